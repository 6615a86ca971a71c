/*
 * Holds the string fields of a category product record: column, product, entry module and access
 * source. Each getter turns a null field into an empty string, so callers can read any field
 * without a null check. Setters store values as given, including null. The act value starts at
 * "1".
 */
package tv.huan.port_library.entity.params;

/**
 * Function：栏目产品
 * */
public class CategoryProduct {
    //栏目ID
    private String cid;
    //栏目类型
    private String ctype;
    //栏目名称
    private String cname;
    //产品ID
    private String channelid;
    //产品名称
    private String channelname;
    //入口模块ID
    private String categoryid;
    //入口模块类型
    private String categoryname;
    //访问来源
    private String act = "1";

    /**
     * Returns "" rather than null when cid was never set or was set to null. The other getters
     * here follow the same rule, so the getter can never hand back null.
     */
    public String getCid() {
        if(cid == null){
            return "";
        }
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCtype() {
        if(ctype == null){
            return "";
        }
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCname() {
        if(cname == null){
            return "";
        }
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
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

    public String getCategoryid() {
        if(categoryid == null){
            return "";
        }
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        if(categoryname == null){
            return "";
        }
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    /**
     * No setter is declared for act, so a new instance reports "1". The null check matches the
     * other getters.
     */
    public String getAct() {
        if (act == null){
            return "";
        }
        return act;
    }
}
