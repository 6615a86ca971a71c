/*
 * Holds the column id, type and name of a search, plus an access source that starts at "1". Each
 * getter returns "" in place of null.
 */
package tv.huan.port_library.entity.params;

/***
 * Function：搜索
 * */
public class Search {
    //栏目ID
    private String cid;
    //栏目类型
    private String ctype;
    //栏目名称
    private String cname;
    //访问来源
    private String act = "1";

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

    /**
     * No setter is declared, so a new instance reports "1".
     */
    public String getAct() {
        if (act == null){
            return "";
        }
        return act;
    }

}
