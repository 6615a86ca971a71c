/*
 * Write-only parameter block: it has setters and no getters, so its values are read only when the
 * object is serialized into a request.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

/**
 * Parameter block of a request: paging, codes and a free params object.
 */
public class RequestParam {
    /**
     * start and rows are ints, so unset paging values go out as 0. An unset String field stays
     * null, which Gson leaves out by default.
     */
    private int start;
    private int rows;
    private String clientCode;
    private String channelCode;
    private String contentId;
    private String classId;
    private String tags;
    /**
     * Typed Object, so Gson writes whatever is set here by its runtime type.
     */
    private Object params;

    public void setStart(int start) {
        this.start = start;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setParams(Object params) {
        this.params = params;
    }
}
