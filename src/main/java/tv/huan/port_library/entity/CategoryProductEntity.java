/*
 * Adds parent and child column ids and names to the base port fields, and renders only these four
 * fields as URL-encoded query pairs.
 */
package tv.huan.port_library.entity;

import java.net.URLEncoder;

public class CategoryProductEntity extends BasePortEntity {
    /**
     * Unlike the base fields, these start as null, and the getters turn that into empty strings.
     */
    private String channelid;//父栏目id
    private String channelname;//父栏目名称
    private String categoryid;//子栏目id
    private String categoryname;//子栏目名称

    public String getChannelid() {
        return channelid == null ? "" : channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getChannelname() {
        return channelname == null ? "" : channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public String getCategoryid() {
        return categoryid == null ? "" : categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        return categoryname == null ? "" : categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    @Override
    public String toString() {
        // The output begins with '&' and holds only these four keys; the inherited base fields are
        // not written, because super.toString is not called.
        return "&channelid=" + URLEncoder.encode(getChannelid()) +
                "&channelname=" + URLEncoder.encode(getChannelname()) +
                "&categoryid=" + URLEncoder.encode(getCategoryid()) +
                "&categoryname=" + URLEncoder.encode(getCategoryname());
    }
}
