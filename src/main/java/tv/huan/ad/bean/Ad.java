package tv.huan.ad.bean;

import java.util.List;

/**
 * An ad of one slot (pid) with its creatives.
 */
public class Ad {
    private String pid;
    private List<Content> content;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }
}
