package tv.huan.ad.bean;

import java.util.List;

/**
 * One creative of an ad: its type (image, {@link Constants#VIDEOTYPE}), source, landing page and
 * the exposure monitor URLs to ping when it is shown.
 */
public class Content {
    private String type;
    private String src;
    private Ldp ldp;
    private List<String> pvm;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public Ldp getLdp() {
        return ldp;
    }

    public void setLdp(Ldp ldp) {
        this.ldp = ldp;
    }

    public List<String> getPvm() {
        return pvm;
    }

    public void setPvm(List<String> pvm) {
        this.pvm = pvm;
    }
}
