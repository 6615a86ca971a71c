/*
 * Describes one played item as nine string fields covering product, video, duration, sub-column
 * and content provider, and renders them as URL-encoded query pairs. Unlike the other entities
 * here it does not extend BasePortEntity, so it carries no channel, device or app fields, and its
 * output contains only these nine keys.
 */
package tv.huan.port_library.entity;

import java.net.URLEncoder;

public class PlayHistoryEntity {
    /**
     * All fields start as empty strings, and the getters also map a null set later back to an
     * empty string.
     */
    private String productid = "";//产品(频道包)id
    private String productname = "";//产品(频道包)名称
    private String videoid = "";//节目Id
    private String videoname = "";//节目名称
    /**
     * Held as a string, so no numeric check is made; whatever text is set is URL-encoded as it
     * stands.
     */
    private String duration = "";//时长，秒
    private String channelid = "";//子栏目id
    private String channelname = "";//子栏目名称
    private String cpid = "";//cpId
    private String cpname = "";//cp名称

    public String getProductid() {
        return productid == null ? "" : productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname == null ? "" : productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getVideoid() {
        return videoid == null ? "" : videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoname() {
        return videoname == null ? "" : videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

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

    public String getCpid() {
        return cpid == null ? "" : cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getCpname() {
        return cpname == null ? "" : cpname;
    }

    public void setCpname(String cpname) {
        this.cpname = cpname;
    }

    @Override
    public String toString() {
        // The output starts with '&' and follows field order. Encoding keeps each value intact
        // even when it contains separators, so a videoname of "A&B" is written as
        // "&videoname=A%26B" and a name with spaces gets '+' in their place.
        return "&productid=" + URLEncoder.encode(getProductid()) +
                "&productname=" + URLEncoder.encode(getProductname()) +
                "&videoid=" + URLEncoder.encode(getVideoid()) +
                "&videoname=" + URLEncoder.encode(getVideoname()) +
                "&duration=" + URLEncoder.encode(getDuration()) +
                "&channelid=" + URLEncoder.encode(getChannelid()) +
                "&channelname=" + URLEncoder.encode(getChannelname()) +
                "&cpid=" + URLEncoder.encode(getCpid()) +
                "&cpname=" + URLEncoder.encode(getCpname());
    }
}
