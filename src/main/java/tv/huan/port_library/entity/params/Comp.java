/*
 * Holds common parameters: module, three part codes, product id, user id, channel id and name, and
 * phone brand. Each getter turns a null field into an empty string, and each setter stores its
 * argument unchanged. The brand field is filled from Build.BRAND when an instance is created, so
 * it carries the device brand until a setter replaces it. No other field has a starting value.
 */
package tv.huan.port_library.entity.params;

import android.os.Build;

/***
 * Function：公共参数
 * Remark：未设置的参数返回空字符串，brand 默认为 Build.BRAND。
 * */
public class Comp {
    //模块id
    private String module;
    //产品简称
    private String part_code_one;
    private String part_code_two;
    private String part_code_three;
    //产品ID
    private String class_id;
    // 用户ID
    private String user_id;
    // 频道ID
    private String cid;
    // 频道名称
    private String cname;
    // 手机品牌（默认Build.BRAND）
    private String brand = Build.BRAND;

    public String getModule() {
        if (module == null) {
            return "";
        }
        return module;
    }

    /**
     * Writes its argument, named app_id, into module. The class has no separate app_id field, so
     * getModule reads back exactly this value.
     */
    public void setModule(String app_id) {
        this.module = app_id;
    }

    public String getPart_code_one() {
        if (part_code_one == null) {
            return "";
        }
        return part_code_one;
    }

    public void setPart_code_one(String part_code_one) {
        this.part_code_one = part_code_one;
    }

    public String getPart_code_two() {
        if (part_code_two == null) {
            return "";
        }
        return part_code_two;
    }

    public void setPart_code_two(String part_code_two) {
        this.part_code_two = part_code_two;
    }

    public String getPart_code_three() {
        if (part_code_three == null) {
            return "";
        }
        return part_code_three;
    }

    public void setPart_code_three(String part_code_three) {
        this.part_code_three = part_code_three;
    }

    public String getClass_id() {
        if (class_id == null) {
            return "";
        }
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getUser_id() {
        if (user_id == null) {
            return "";
        }
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCid() {
        if (cid == null) {
            return "";
        }
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        if (cname == null) {
            return "";
        }
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * Returns the device brand captured at construction unless setBrand replaced it. Calling
     * setBrand(null) makes this return "", not Build.BRAND again.
     */
    public String getBrand() {
        if (brand == null) {
            return "";
        }
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
