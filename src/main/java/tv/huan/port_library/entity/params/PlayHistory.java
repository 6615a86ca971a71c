/*
 * Holds one playback history record: video id and name, play duration, channel id and name, CP id
 * and name, product id and name, and an access-source value. Each getter turns a null field into
 * an empty string, and setters store their argument unchanged. Duration is kept as a string, so no
 * unit or format is checked here. The act value starts at "0" and has no setter.
 */
package tv.huan.port_library.entity.params;

/***
 * Function：播放历史
 * Remark：包含CP信息。
 * */
public class PlayHistory {
    // 影片ID
    private String videoid;
    // 影片名称
    private String videoname;
    // 视频播放时长
    private String duration;
    /**
     * The channel fields are separate from productid and productname. Each pair has its own getter
     * and setter, and setting one pair leaves the other unchanged.
     */
    private String channelid ;
    private String channelname;
    // cpid
    private String cpid;
    // cp名称
    private String  cpname;
    //访问来源
    private String act = "0";

    //产品ID
    private String productid;
    //产品名称
    private String productname ;

    /**
     * Returns "" when productid is unset. The same null-to-empty rule applies to every getter in
     * this class.
     */
    public String getProductid() {
        if(productid == null){
            return "";
        }
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductname() {
        if(productname == null){
            return "";
        }
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getVideoid() {
        if(videoid == null){
            return "";
        }
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoname() {
        if(videoname == null){
            return "";
        }
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    /**
     * Passes the stored text back as is, or "" if it is null. A value such as "120" stays a string
     * and is not parsed or validated.
     */
    public String getDuration() {
        if(duration == null){
            return "";
        }
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getChannelid() {
        if(channelid == null){
            return "";
        }
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getChannelname() {
        if(channelname == null){
            return "";
        }
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public String getCpid() {
        if (cpid == null){
            return "";
        }
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getCpname() {
        if (cpname == null){
            return "";
        }
        return cpname;
    }

    public void setCpname(String cpname) {
        this.cpname = cpname;
    }

    /**
     * No setter exists for act, so a new record reports "0". Here it starts at "0", where
     * CategoryProduct and Search start at "1".
     */
    public String getAct() {
        if (act == null){
            return "";
        }
        return act;
    }
}
