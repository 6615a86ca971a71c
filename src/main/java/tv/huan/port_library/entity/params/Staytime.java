/*
 * Holds a page-stay record: page id or name, tab id or name, a duration as a long, and an access
 * source that starts at "0".
 */
package tv.huan.port_library.entity.params;

/***
 * Function：页面停留
 * */
public class Staytime{

    // 进入页面ID或名称
    private String _acti ;
    // tab ID或名称
    private String _tab ;
    // 持续时间
    private long _d;

    // 访问来源
    private String act = "0";

    /**
     * Unlike getAct, the _acti and _tab getters return null when unset, and get_d returns 0 until
     * set_d is called.
     */
    public String get_acti() {
        return _acti;
    }

    public void set_acti(String _acti) {
        this._acti = _acti;
    }

    public String get_tab() {
        return _tab;
    }

    public void set_tab(String _tab) {
        this._tab = _tab;
    }

    public long get_d() {
        return _d;
    }

    public void set_d(long _d) {
        this._d = _d;
    }


    public String getAct() {
        if (act == null){
            return "";
        }
        return act;
    }
}
