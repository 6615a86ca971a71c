package com.lorvirel.edu.lexue.frontend.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;
import com.lorvirel.edu.tvplayer.bean.CenterAdBean;

import org.xutils.http.annotation.HttpResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * the type Product detail model.
 */
@HttpResponse(parser = Json2ModelParser.class)
public class ProductDetailModel implements Serializable {
    /**
     * 分班id
     */
    private String classId;
    /**
     * 分班名称
     */
    private String className;
    /**
     * 分班关键字,内部字段
     */
    private String keyWord;
    /**
     * 分班keyid
     */
    private String classKeyid;
    /**
     * 分班状态 ON_LINE为在线
     */
    private String status;
    /**
     * id
     */
    private int id;
    /**
     * 促销类型
     */
    private String saletype;
    /**
     * 在线属性
     */
    private boolean onLine;

    /**
     * 媒体属性
     */
    private String mediaProperty;

    /**
     * SEARCH_KEY ，内部字段
     */
    private String searchKey;
    /**
     * 视频总集数
     */
    private String total;
    /**
     * 试看集数
     */
    private int freeTotal;
    /**
     * 是否下线（现在弃用）
     */
    @Deprecated
    private boolean isDeal;
    /**
     * 集数
     */
    private int mediaCount;
    /**
     * 是否免费观看
     */
    public boolean isFree() {
        // Reads the field, not getMediaList. A null list gives false, while an empty list gives
        // true for any freeTotal of zero or more. Example: 5 episodes with freeTotal 5 is free;
        // with freeTotal 4 it is not.
        return mediaList != null&&mediaList.size()<=freeTotal;
    }

    private final String ON_LINE = "ON_LINE";
    /**
     * 是否在线
     *
     * @return boolean boolean
     */
    public boolean isOnline() {
        // A null or empty status is offline. The match is exact and case-sensitive, so "on_line"
        // is offline.
        return !TextUtils.isEmpty(status)&&status.equals(ON_LINE);
    }
    /**
     * 是否下线（现在弃用）
     *
     * @return boolean boolean
     */
    @Deprecated
    public boolean isDeal() {
        return isDeal;
    }
    /**
     * 设置是否下线（现在弃用）
     *
     * @param isDeal the deal
     */
    @Deprecated
    public void setDeal(boolean isDeal) {
        this.isDeal = isDeal;
    }

    /**
     * VIP属性（novip免费，多合一vipin/单卖vipout）
     */
    private String vipProp;
    /**
     * copyright
     */
    private String copyright;

    /**
     * 竖向海报
     */
    @SerializedName("vertical")
    private String verticalPoster;
    /**
     * 横向海报
     */
    @SerializedName("horizontal")
    private String horizontalPoster;

    /**
     * 名称
     */
    private String name;
    /**
     * 简介
     */
    private String introduction = "";
    /**
     * 视频集list
     */
    private List<MediaModel> mediaList;

    /**
     * 支付方式
     */
    private String paymode;
    /**
     * 支付方式中文
     */
    private String paymodeZH;
    /**
     * 支付金额
     */
    private String price;
    /**
     * 原价
     */
    private String oldPrice;
    /**
     * 运营商cpid
     */
    private String cpid;
    /**
     * 运营商cpname
     */
    private String cpname;
    /**
     * 渠道名称
     */
    private String channelName;
    /**
     * 渠道ID
     */
    private String channelId;
    /**
     * 渠道KeyId
     */
    private String channelKeyId;
    /**
     * 播放次数
     */
    private long playCount;
    /**
     * 广告标签
     */
    private String advertisement;
    /**
     * 广告集合
     */
    private ArrayList<CenterAdBean> centerAds;
    private ArrayList<ProductDetailLabel> infoList;
    /**
     * 是否收藏
     */
    public boolean isCollection;

    /** 付费按钮的资源*/
    public ResourceModel rightButtonResource;

    private PlayHistory playHistory_map;//最近播放的

    public CheckProRightModel checkProRightModel;

    private String activityType;

    private String discount;

    private String incrementHits;

    private String limitFreeDesc;

    /**
     * Unlike most getters here, returns keyId as stored, possibly null.
     */
    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    private String keyId;

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getTotal() {
        // Only null becomes "0". An empty string is returned as is, so numeric parsing still needs
        // a check.
        return total == null ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Maps activityType and saletype to one code: "0" with isDiscount gives "0", "0" with
     * limitFree gives "3", "1" with isDiscount gives "1", "1" with limitFree gives "2". Any other
     * pair, null included, gives "-1". The raw activityType is never returned.
     */
    public String getActivityType() {
        if ("0".equals(activityType)) {
            if ("isDiscount".equals(saletype)) {
                return "0";
            } else if ("limitFree".equals(saletype)) {
                return "3";
            }
        } else if ("1".equals(activityType)) {
            if ("isDiscount".equals(saletype)) {
                return "1";
            } else if ("limitFree".equals(saletype)) {
                return "2";
            }
        }
        return "-1";
    }

    /**
     * True exactly when saletype is limitFree and activityType is "0" or "1".
     */
    public boolean isLimitFree() {
        return getActivityType().equals("3") || getActivityType().equals("2");
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * saletype has no getter; it is read only through getActivityType.
     */
    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public String getDiscount() {
        // Null and empty both give "", so callers test isEmpty.
        return (discount == null || discount.isEmpty()) ? "" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOldPrice() {
        // Unlike getDiscount, empty collapses to null, so one null check covers both absent and
        // empty; callers must make that check.
        return (oldPrice == null || oldPrice.isEmpty()) ? null : oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getLimitFreeDesc() {
        return limitFreeDesc == null ? "" : limitFreeDesc;
    }

    public void setLimitFreeDesc(String limitFreeDesc) {
        this.limitFreeDesc = limitFreeDesc;
    }

    public String getIncrementHits() {
        return incrementHits == null ? "" : incrementHits;
    }

    public void setIncrementHits(String incrementHits) {
        this.incrementHits = incrementHits;
    }

    public ArrayList<ProductDetailLabel> getInfoList() {
        // A null list returns a new empty list on each call; changes to it are not kept.
        return infoList==null?new ArrayList<ProductDetailLabel>() :infoList;
    }

    public void setInfoList(ArrayList<ProductDetailLabel> infoList) {
        this.infoList = infoList;
    }

    /**
     * 是否免费视频
     *
     * @return boolean boolean
     */
    public boolean vipPattern() {
        // True only for exactly "novip". vipPattern, towWay and single are mutually exclusive; a
        // null or unknown vipProp makes all three false.
        return !TextUtils.isEmpty(vipProp)&&vipProp.equals("novip");
    }

    /**
     * 是否多合一收费视频
     *
     * @return boolean boolean
     */
    public boolean towWay() {
        // Matches exactly "vipin", the bundled paid mode.
        return !TextUtils.isEmpty(vipProp)&&vipProp.equals("vipin");
    }

    /**
     * 是否单卖收费视频
     *
     * @return boolean boolean
     */
    public boolean single() {
        // Matches exactly "vipout", the single-sale paid mode.
        return !TextUtils.isEmpty(vipProp)&&vipProp.equals("vipout");
    }

    /**
     * 获取播放次数
     *
     * @return play count
     */
    public long getPlayCount() {
        // playCount is a long defaulting to 0, while incrementHits is text and "" when unset.
        return playCount;
    }
    /**
     * 设置播放次数
     *
     * @param playCount the play count
     */
    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }
    /**
     * 获取分班状态
     *
     * @return status status
     */
    public String getStatus() {
        // Returns the raw status, possibly null; isOnline handles null and empty.
        return status;
    }
    /**
     * 设置分班状态
     *
     * @param status the status
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * 获取VIP属性
     *
     * @return vip prop
     */
    public String getVipProp() {
        // Raw value, possibly null; the three mode checks above guard against that.
        return vipProp;
    }
    /**
     * 设置VIP属性
     *
     * @param vipProp the vip prop
     */
    public void setVipProp(String vipProp) {
        this.vipProp = vipProp;
    }
    /**
     * 获取SEARCH_KEY
     *
     * @return the search key
     */
    public String getSearchKey() {
        return searchKey;
    }
    /**
     * 设置SEARCH_KEY
     *
     * @param searchKey the search key
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
    /**
     * 获取媒体属性
     *
     * @return media property
     */
    public String getMediaProperty() {
        return mediaProperty;
    }
    /**
     * 设置媒体属性
     *
     * @param mediaProperty the media property
     */
    public void setMediaProperty(String mediaProperty) {
        this.mediaProperty = mediaProperty;
    }
    /**
     * 获取分班关键字
     *
     * @return the key word
     */
    public String getKeyWord() {
        return keyWord;
    }
    /**
     * 设置分班关键字
     *
     * @param keyWord the key word
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    /**
     * 获取id
     *
     * @return id id
     */
    public int getId() {
        return id;
    }
    /**
     * 设置id
     *
     * @param id the id
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * 获取集数
     *
     * @return media count
     */
    public int getMediaCount() {
        return mediaCount;
    }
    /**
     * 设置集数
     *
     * @param mediaCount the media count
     */
    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }
    /**
     * 获取支付方式
     *
     * @return paymode paymode
     */
    public String getPaymode() {
        return paymode==null?"":paymode;
    }

    /**
     * 设置 支付方式
     *
     * @param paymode the paymode
     */
    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    /**
     * 获取支付方式中文
     *
     * @return paymodeZH
     */
    public String getPaymodeZH() {
        return paymodeZH==null?"":paymodeZH;
    }
    /**
     * 设置支付方式中文
     *
     * @param paymodeZH the paymode zh
     */
    public void setPaymodeZH(String paymodeZH) {
        this.paymodeZH = paymodeZH;
    }
    /**
     * 获取支付金额
     *
     * @return price
     */
    public String getPrice() {
        return  price==null?"":price;
    }
    /**
     * 设置支付金额
     *
     * @param price the price
     */
    public void setPrice(String price) {
        this.price = price;
    }
    /**
     * 获取分班名称
     *
     * @return name
     */
    public String getClassName() {
        return className==null?"":className;
    }
    /**
     * 设置分班名称
     *
     * @param className the class Name
     */
    public void setClassName(String className) {
        this.className = className;
    }
    /**
     * 获取分班keyid
     *
     * @return class keyid
     */
    public String getClassKeyid() {
        return classKeyid ==null?"": classKeyid;
    }
    /**
     * 设置分班keyid
     *
     * @param classKeyid the class keyid
     */
    public void setClassKeyid(String classKeyid) {
        this.classKeyid = classKeyid;
    }
    /**
     * 获取分班id
     *
     * @return class id
     */
    public String getClassId() {
        return classId ==null?"": classId;
    }
    /**
     * 设置分班id
     *
     * @param classId the class id
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }
    /**
     * 获取纵向海报
     *
     * @return the vertical poster
     */
    public String getVerticalPoster() {
        // Filled from the JSON key "vertical" through @SerializedName. Renaming the field keeps
        // parsing, but changing the annotation value breaks it. Returned as stored, possibly null.
        return verticalPoster;
    }
    /**
     * 设置纵向海报
     *
     * @param verticalPoster the vertical poster
     */
    public void setVerticalPoster(String verticalPoster) {
        this.verticalPoster = verticalPoster;
    }
    /**
     * 获取横向海报
     *
     * @return the horizontal poster
     */
    public String getHorizontalPoster() {
        // Filled from the JSON key "horizontal". May be null, unlike the String getters that map
        // null to "".
        return horizontalPoster;
    }
    /**
     * 设置横向海报
     *
     * @param horizontalPoster the horizontal poster
     */
    public void setHorizontalPoster(String horizontalPoster) {
        this.horizontalPoster = horizontalPoster;
    }
    /**
     * 获取名称
     *
     * @return the name
     */
    public String getName() {
        // Returned as stored, possibly null.
        return name;
    }
    /**
     * 设置名称
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取试看集数
     *
     * @return the free total
     */
    public int getFreeTotal() {
        return freeTotal;
    }
    /**
     * 设置试看集数
     *
     * @param freeTotal the free total
     */
    public void setFreeTotal(int freeTotal) {
        this.freeTotal = freeTotal;
    }
    /**
     * 获取简介
     *
     * @return the introduction
     */
    public String getIntroduction() {
        // Starts as "", but setIntroduction can store null, so the getter guards again.
        return introduction==null?"":introduction;
    }
    /**
     * 设置简介
     *
     * @param introduction the introduction
     */
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    /**
     * 获取视频集list
     *
     * @return the media list
     */
    public List<MediaModel> getMediaList() {
        // A null list returns a new empty list on each call. isFree reads the field itself, so
        // null and empty differ there.
        return mediaList==null?new ArrayList<MediaModel>():mediaList;
    }
    /**
     * 设置视频集list
     *
     * @param mediaList the MediaModel  list
     */
    public void setMediaList(List<MediaModel> mediaList) {
        this.mediaList = mediaList;
    }
    /**
     * 获取运营商ID
     *
     * @return the cpid
     */
    public String getCpid() {
        return cpid ==null?"" : cpid;
    }
    /**
     * 设置运营商ID
     *
     * @param cpid the cpid
     */
    public void setCpid(String cpid) {
        this.cpid = cpid;
    }
    /**
     * 获取运营商名称
     *
     * @return the cpname
     */
    public String getCpname() {
        return cpname ==null?"" : cpname;
    }
    /**
     * 设置运营商名称
     *
     * @param cpname the cpname
     */
    public void setCpname(String cpname) {
        this.cpname = cpname;
    }
    /**
     * 获取渠道名称
     *
     * @return the channel name
     */
    public String getChannelName() {
        return channelName ==null?"" : channelName;
    }
    /**
     * 设置渠道名称
     *
     * @param channelName the channel name
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    /**
     * 获取渠道ID
     *
     * @return the channel id
     */
    public String getChannelId() {
        return channelId ==null?"" : channelId;
    }
    /**
     * 设置渠道ID
     *
     * @param channelId the channel id
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    /**
     * 获取渠道KeyId
     *
     * @return the channel key id
     */
    public String getChannelKeyId() {
        return channelKeyId ==null?"" : channelKeyId;
    }
    /**
     * 设置渠道KeyId
     *
     * @param channelKeyId the channel key id
     */
    public void setChannelKeyId(String channelKeyId) {
        this.channelKeyId = channelKeyId;
    }
    /**
     * 获取广告标签
     *
     * @return the advertisement
     */
    public String getAdvertisement() {
        return advertisement ==null?"" : advertisement;
    }
    /**
     * 设置广告标签
     *
     * @param advertisement the advertisement
     */
    public void setAdvertisement(String advertisement) {
        this.advertisement = advertisement;
    }
    /**
     * 获取广告集合
     *
     * @return the center ads
     */
    public ArrayList<CenterAdBean> getCenterAds() {
        return centerAds==null?new ArrayList<CenterAdBean>() :centerAds;
    }
    /**
     * 设置广告集合
     *
     * @param centerAds the center ads
     */
    public void setCenterAds(ArrayList<CenterAdBean> centerAds) {
        this.centerAds = centerAds;
    }

    public PlayHistory getPlayHistory_map() {
        return playHistory_map;
    }
    public void setPlayHistory_map(PlayHistory playHistory_map) {
        this.playHistory_map = playHistory_map;
    }

    /**
     * Inner, not static, class, so an instance needs an enclosing ProductDetailModel.
     */
    public class PlayHistory implements Serializable{
        /**
         *视频ID
         */
        private String mediaId;
        /**
         *当前播放时间
         */
        private String currentplaytime;
        public String getMediaId() {
            return mediaId==null?"":mediaId;
        }
        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        /**
         * Play position kept as text and "" when unset; parse it only after checking.
         */
        public String getCurrentplaytime() {
            return currentplaytime==null?"":currentplaytime;
        }
        public void setCurrentplaytime(String currentplaytime) {
            this.currentplaytime = currentplaytime;
        }

    }

    /**
     * The package fields of the older detail screen (edu_queryPackageDetail): its pid, name,
     * poster, zone and class keys, state, counts, open order, activity and episodes.
     */
    public String pid;
    public String pname;
    public String poster;
    public String subKeyId;
    public String condition;
    public String hits;
    public String summary;
    public OrderInfoModel orderInfo;
    public ActivityInfoModel activityInfo;
    public List<MediaModel> mediaDetailInfoList;

    public List<MediaModel> getMediaDetailInfoList() {
        return mediaDetailInfoList;
    }

    public ActivityInfoModel getActivityInfoModel() {
        return activityInfo;
    }
}
