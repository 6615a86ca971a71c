/*
 * Holds string fields that describe a channel, a device and an app, and renders them as a
 * URL-encoded query string. Every field starts as an empty string, and each getter turns a null
 * passed to its setter back into an empty string, so toString never hands null to
 * URLEncoder.encode. Subclasses add their own fields and override toString so that it writes only
 * their own fields, each prefixed by '&'.
 */
package tv.huan.port_library.entity;

import java.net.URLEncoder;

public class BasePortEntity {
    /**
     * These empty defaults mean a fresh instance still writes every key, each with an empty value.
     */
    private String cid = "";//渠道id
    private String ctype = "";//渠道类型
    private String cname = "";//渠道名称

    private String act = "";//触发行为
    private String mf = "";//机顶盒厂家
    private String model = "";//机顶盒型号
    private String huanid = "";
    private String user_id = "";//设备id
    private String dnum = "";//设备唯一号
    private String mac = "";//mac地址
    private String mac1 = "";//wlan地址
    private String province = "";//省份
    private String city = "";//城市
    private String la = "";
    private String lo = "";
    private String packagename = "";//应用包名
    private String chcode = "";//内建渠道id
    private String vername = "";//版本名
    private String vercode = "";//版本号

    public String getCid() {
        // Every getter in this class maps null to an empty string, so callers and toString always
        // get a non-null value even though the setters store whatever they are given.
        return cid == null ? "" : cid;
    }

    public void setCid(String cid) {
        // Accepts null; the matching getter hides it as an empty string.
        this.cid = cid;
    }

    public String getCtype() {
        return ctype == null ? "" : ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getAct() {
        return act == null ? "" : act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getMf() {
        return mf == null ? "" : mf;
    }

    public void setMf(String mf) {
        this.mf = mf;
    }

    public String getModel() {
        return model == null ? "" : model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getHuanid() {
        return huanid == null ? "" : huanid;
    }

    public void setHuanid(String huanid) {
        this.huanid = huanid;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDnum() {
        return dnum == null ? "" : dnum;
    }

    public void setDnum(String dnum) {
        this.dnum = dnum;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac1() {
        return mac1 == null ? "" : mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLa() {
        return la == null ? "" : la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getLo() {
        return lo == null ? "" : lo;
    }

    public void setLo(String lo) {
        this.lo = lo;
    }

    public String getPackagename() {
        return packagename == null ? "" : packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getChcode() {
        return chcode == null ? "" : chcode;
    }

    public void setChcode(String chcode) {
        this.chcode = chcode;
    }

    public String getVername() {
        return vername == null ? "" : vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getVercode() {
        return vercode == null ? "" : vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    @Override
    public String toString() {
        // Builds key=value pairs joined by '&' in a fixed field order, starting with cid and with
        // no leading '&'. The single-argument URLEncoder.encode uses the platform default charset
        // and form encoding, so a space becomes '+' and an '&' or '=' inside a value becomes %26
        // or %3D, which keeps the pairs separable. Example: cid set to "a b" with every other
        // field empty gives "cid=a+b&ctype=&cname=&act=..." with every key present.
        return
                "cid=" + URLEncoder.encode(getCid()) +
                        "&ctype=" + URLEncoder.encode(getCtype()) +
                        "&cname=" + URLEncoder.encode(getCname()) +
                        "&act=" + URLEncoder.encode(getAct()) +
                        "&mf=" + URLEncoder.encode(getMf()) +
                        "&model=" + URLEncoder.encode(getModel()) +
                        "&huanid=" + URLEncoder.encode(getHuanid()) +
                        "&user_id=" + URLEncoder.encode(getUser_id()) +
                        "&dnum=" + URLEncoder.encode(getDnum()) +
                        "&mac=" + URLEncoder.encode(getMac()) +
                        "&mac1=" + URLEncoder.encode(getMac1()) +
                        "&province=" + URLEncoder.encode(getProvince()) +
                        "&city=" + URLEncoder.encode(getCity()) +
                        "&la=" + URLEncoder.encode(getLa()) +
                        "&lo=" + URLEncoder.encode(getLo()) +
                        "&packagename=" + URLEncoder.encode(getPackagename()) +
                        "&chcode=" + URLEncoder.encode(getChcode()) +
                        "&vername=" + URLEncoder.encode(getVername()) +
                        "&vercode=" + URLEncoder.encode(getVercode());
    }
}
