/*
 * Describes the payment options for one 分班: its name, id, keyId and background image, plus a list
 * of PriceList entries, each with an image, price, type and three text fields. Every getter
 * replaces null with an empty string, and getList with a fresh empty list, so a response that
 * omits a field reads as empty. PriceList also classifies its own type, comparing the lower-cased
 * type against fixed keywords.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.common.newtwork.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 支付方式model
 */
public class PayTypeModel extends BaseEntity {

    /**
     * 分班名称
     */
    private String className;
    /**
     *分班id
     */
    private String classId;
    /**
     *分班keyid
     */
    private String keyId;
    /**
     * 背景图
     */
    private String bgImg;
    /**
     * 支付类型list
     */
    private ArrayList<PriceList> list;

    public ArrayList<PriceList> getList() {
        // A new list is returned on each null read, so items added to it are not kept; call
        // setList to store a list.
        return list==null?new ArrayList<PriceList>():list;
    }
    public void setList(ArrayList<PriceList> list) {
        this.list = list;
    }

    public String getBgImg() {
        return bgImg==null?"":bgImg;
    }
    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getClassName() {
        return className==null?"":className;
    }
    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassId() {
        return classId==null?"":classId;
    }
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getKeyId() {
        return keyId==null?"":keyId;
    }
    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    /**
     * It is a static nested class, so it can be built without a PayTypeModel instance.
     */
    public static class PriceList{
        /**
         *图片
         */
        private String img;
        /**
         *价格
         */
        private String price;
        /**
         *支付方式
         */
        private String type;
        /**
         *支付方式介绍
         */
        private String channelIntroduce;
        /**
         *支付方式简介
         */
        private String introduce;
        /**
         *支付方式描述
         */
        private String description;

        public String getImg() {
            return img==null?"":img;
        }
        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price==null?"":price;
        }
        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type==null?"":type;
        }
        public void setType(String type) {
            this.type = type;
        }

        public String getChannelIntroduce() {
            return channelIntroduce==null?"":channelIntroduce;
        }
        public void setChannelIntroduce(String channelIntroduce) {
            this.channelIntroduce = channelIntroduce;
        }

        public String getIntroduce() {
            return introduce==null?"":introduce;
        }
        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getDescription() {
            return description==null?"":description;
        }
        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isKeepMonth() {
            // The match ignores case, so a type of "KeepMonth" or "KEEPMONTH" returns true. A null
            // type reads as "" and returns false.
            return "keepmonth".equals(getType().toLowerCase());
        }

        public boolean isKeepSeason() {
            // Follows the same rule as isKeepMonth; the two never both return true, since type
            // holds a single value.
            return "keepseason".equals(getType().toLowerCase());
        }
    }
}
