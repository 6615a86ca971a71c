/*
 * Holds search request fields as strings whose getters return "" instead of null; the channel is
 * filled in when the object is created and has no setter.
 */
package com.lorvirel.edu.lexue.frontend.http.server;

import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;

public class SearchParam {
    private String searchName;

    private String type;

    private String pageNo;

    private String pageSize;

    /**
     * Evaluated once per instance, before the constructor body runs, and then fixed for that
     * object's lifetime.
     */
    private String channel = ChannelUtil.getChannelName(ContextWrapper.getContext());

    public SearchParam() {
    }

    public String getSearchName() {
        return searchName == null ? "" : searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPageNo() {
        return pageNo == null ? "" : pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize == null ? "" : pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

}
