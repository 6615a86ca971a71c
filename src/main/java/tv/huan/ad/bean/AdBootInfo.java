/*
 * Plain holder for one boot ad kept on the device: local file name, source URL, stored MD5, type,
 * title, cookie key and the two monitor values pvm and pvtpm. It has no logic; each field has a
 * getter and setter that pass values through unchanged.
 */
package tv.huan.ad.bean;

/**
 * A boot ad file kept on the device, with its monitor URLs.
 */
public class AdBootInfo {
    /**
     * Name of the local copy, as opposed to ad_url, the remote source.
     */
    private String file_name;
    private String pvm;
    private String pvtpm;
    private String ad_url;
    /**
     * Only stored here; nothing in this class computes or checks it against the file.
     */
    private String ad_md5;
    private String ad_type;
    private String ad_title;
    private String cookie_key;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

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

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAd_md5() {
        return ad_md5;
    }

    public void setAd_md5(String ad_md5) {
        this.ad_md5 = ad_md5;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public String getCookie_key() {
        return cookie_key;
    }

    public void setCookie_key(String cookie_key) {
        this.cookie_key = cookie_key;
    }
}
