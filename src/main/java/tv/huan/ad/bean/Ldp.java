package tv.huan.ad.bean;

/**
 * Landing page of an ad content: what opening the ad leads to.
 */
public class Ldp {
    private String ldpType;
    private String ldpValue;

    public String getLdpType() {
        return ldpType;
    }

    public void setLdpType(String ldpType) {
        this.ldpType = ldpType;
    }

    public String getLdpValue() {
        return ldpValue;
    }

    public void setLdpValue(String ldpValue) {
        this.ldpValue = ldpValue;
    }
}
