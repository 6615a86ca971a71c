/*
 * Serializable value holder for one third-party placement. It holds the poster and title text, the
 * corner badge style, and the content type and id. It also holds how to open the item: by URL with
 * an open mode, or by package, activity, action and intent parameter. There is no logic beyond
 * getters and setters, except two things. getUrl turns a null URL into an empty string. toString
 * prints 18 of the 21 fields under the label HomeArrangePlateConfig.
 */
package com.lorvirel.edu.lexue.frontend.app3rdutil;

import java.io.Serializable;

/**
 * 第三方应用配置项
 *
 */
public class App3rdConfig implements Serializable {

    /**
     * Fixed stream version id: objects serialized with this value stay readable, and changing it
     * makes older serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5496423925339654236L;
    private String poster;                  //小屏海报可以是PNG 或者JPG 格式
    private String posterTitle;             //小屏海报旁文字描述 (meida 的title)
    private String posterSubtitle;          //专辑副标题字段，(第三方:第三方信息-副标题)
    /**
     * The primitive int and long fields start at 0 when no setter or deserializer assigns them. A
     * fresh instance therefore has posterTitleStyle=0, showTitle=0, cornerStyle=0, recommend=0 and
     * contentId=0.
     */
    private int posterTitleStyle;           //样式，标识小海报文字竖列1 或横列2 显示
    private int showTitle;                  //小海报是否展示标题提示(showTitle=1 展示（默认），showTitle=0不展示)
    private String title;                   //投放短标题
    private int contentType;                //投放内容类型（MEDIA(1), LIVEVIDEO(2) ,TEMPLATE(3)，SPECIAL(4)，
    private long contentId;                 //投放内容id
    private int recommend;                  //推荐标志，0：非推荐，1：推荐 默认非 *控制固定位 默认传值0
    private int specialType;                //专辑类型，第三方专辑类型
    private int cornerStyle;                //角标样式  0：无角标，1：图标角标，2：文字角标，3：图文混合角标
    private String cornerContent;           //角标内容 角标样式为2 ，3（文本）：角标最多显示5个字（超出的省略）、
    // 角标样式1（图标）：图标地址，
    private String cornerColor;             //角标颜色 如果为无角标，也需要传这个值，配色值
    private String openType;                //打开方式(空或者0，默认通用浏览器打开，1内置浏览器 ，2exo内部播放器)
    private String url;                     //播放地址
    private String appName;                 //应用名称
    private String packageName;             //包名
    private String activity;                ///ClassName
    private String parameter;               //"M":Intent.setData(Uri.parse(M)) "F":FlagToString(F),
    private String action;                  //'E':Intent.setAction(E);

    private String chlogo;      //  栏目logo 第三方栏目使用
    // 第三方专区使用

    public String getPosterSubtitle() {
        return posterSubtitle;
    }

    public void setPosterSubtitle(String posterSubtitle) {
        this.posterSubtitle = posterSubtitle;
    }

    public int getPosterTitleStyle() {
        return posterTitleStyle;
    }

    public void setPosterTitleStyle(int posterTitleStyle) {
        this.posterTitleStyle = posterTitleStyle;
    }

    public String getChlogo() {
        return chlogo;
    }

    public void setChlogo(String chlogo) {
        this.chlogo = chlogo;
    }

    /**
     * Returns the raw field, so an unset open mode comes back as null. getUrl, by contrast, gives
     * an empty string for an unset value.
     */
    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    /**
     * Only getter that maps null to an empty string, so callers can call string methods on the
     * result without a null check. toString reads the field directly, so an unset URL still prints
     * there as url='null'.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPosterTitle() {
        return posterTitle;
    }

    public void setPosterTitle(String posterTitle) {
        this.posterTitle = posterTitle;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public int getCornerStyle() {
        return cornerStyle;
    }

    public void setCornerStyle(int cornerStyle) {
        this.cornerStyle = cornerStyle;
    }

    public String getCornerContent() {
        return cornerContent;
    }

    public void setCornerContent(String cornerContent) {
        this.cornerContent = cornerContent;
    }

    public String getCornerColor() {
        return cornerColor;
    }

    public void setCornerColor(String cornerColor) {
        this.cornerColor = cornerColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The label says HomeArrangePlateConfig, not this class's name. posterSubtitle,
     * posterTitleStyle and chlogo are not printed, so a new field shows up in this text only if it
     * is added here by hand.
     */
    @Override
    public String toString() {
        return "HomeArrangePlateConfig{" +
                "poster='" + poster + '\'' +
                ", posterTitle='" + posterTitle + '\'' +
                ", showTitle=" + showTitle +
                ", title='" + title + '\'' +
                ", contentType=" + contentType +
                ", contentId=" + contentId +
                ", recommend=" + recommend +
                ", specialType=" + specialType +
                ", cornerStyle=" + cornerStyle +
                ", cornerContent='" + cornerContent + '\'' +
                ", cornerColor='" + cornerColor + '\'' +
                ", action='" + action + '\'' +
                ", openType='" + openType + '\'' +
                ", url='" + url + '\'' +
                ", appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", activity='" + activity + '\'' +
                ", parameter='" + parameter + '\'' +
                '}';
    }
}
