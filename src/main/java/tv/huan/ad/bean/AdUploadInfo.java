/*
 * Plain holder for an exposure still to be reported: the monitor values pvm and pvtpm, the ad
 * title and its cookie. It has no logic; each field has a getter and setter that pass values
 * through unchanged.
 */
package tv.huan.ad.bean;

/**
 * Exposure of a shown ad that is still to be reported.
 */
public class AdUploadInfo {
    private String pvm;
    private String pvtpm;
    private String ad_title;
    private String ad_cookie;

    public String getPvm() {
        return pvm;
    }

    public void setPvm(String pvm) {
        this.pvm = pvm;
    }

    public String getPvtpm() {
        return pvtpm;
    }

    public void setPvtpm(String pvtpm) {
        this.pvtpm = pvtpm;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public String getAd_cookie() {
        return ad_cookie;
    }

    public void setAd_cookie(String ad_cookie) {
        this.ad_cookie = ad_cookie;
    }
}
