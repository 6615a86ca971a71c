/*
 * Defines the layout grid and type codes for the home waterfall, and sizes items and components on
 * it. Sizes come from a span count: each span is one unit wide, and spans are joined by the 29
 * gap, so 24 spans plus 23 gaps fill the 1720 design width (24 x 43.875 + 23 x 29 = 1053 + 667).
 * The computeSizeWithSpan overloads use that design unit, while computeSizeWithSpanWithScreenWidth
 * uses a unit derived from the real screen. The config helpers write these sizes into items and
 * component models, adding title height where an item has a title.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item;

import solradex.waterfall.ComponentModel;
import solradex.waterfall.FlowComponent;
import solradex.waterfall.HorizontalListComponent;

/**
 * 常量配置
 */

public class Constance {
    /**
     * 开发机宽度
     */
    public static final float WATERFALL_DEV_WIDTH = 1720f;

    /**
     * 默认最小单位
     */
    public static final float WATERFALL_ITEM_UNITY = 43.875f;

    /**
     * 真实环境宽度
     */
    public static final float WATERFALL_DEV_WIDTH_REAL = DensityUtil.getScreenWidth(ContextWrapper.getContext()) - DensityUtil.dip2px(ContextWrapper.getContext(), 100f);

    /**
     * 真实环境最小单位，横向24单位
     */
    public static final float WATERFALL_ITEM_UNITY_REAL = (WATERFALL_DEV_WIDTH_REAL - 667f) / 24;

    /**
     * Gap in pixels between adjacent spans and between items in a flow component; every size
     * formula adds it once for each span after the first.
     */
    public static final int WATERFALL_ITEM_GAP = 29;

    /**
     * item标题所占的高度
     */
    public static final int WATERFALL_ITEM_EXTRA_TEXT_HEIGHT = 30;
    /**
     * item标题所占的高度的上下间隙
     */
    public static final int WATERFALL_ITEM_EXTRA_TEXT_MARGIN_COVER = 12;
    /**
     * item标题距离边缘的间隙
     */
    public static final int WATERFALL_ITEM_EXTRA_TEXT_MARGIN_EDGE = 6;

    /**
     * item标题所占的高度加上间隙
     */
    public static final int WATERFALL_ITEM_EXTRA_TEXT_HEIGHT_TOTAL = 48;


    /**
     * 单行组件高度
     */
    public static final float HEIGHT_COMPONENT_SINGLE_LINE = 398;

    /**
     * 双行组件item高度
     */
    public static final float HEIGHT_TWO_LINE_TITLE = 260;

    public static final float WIDTH_TWO_LINE_TITLE = 398;

    /**
     * 按真实屏幕宽度计算跨度对应的尺寸
     */
    public static int computeSizeWithSpanWithScreenWidth(float span) {
        // Same formula as computeSizeWithSpan but with the real unit, which is the real width
        // minus 667 (23 gaps of 29) split 24 ways, so a span of 24 fills the real width exactly.
        // The real width is read once when the class loads (screen width less 100 dp in pixels),
        // so a later change of screen size is not seen.
        return (int) (WATERFALL_ITEM_UNITY_REAL * span + (span - 1) * WATERFALL_ITEM_GAP);
    }


    //组件宽高缩放值
    public static final int HARD_CODE_DESIGN_HEIGHT_UNIT = 160;

    //组件高度适配值
    public static final int WATERFALL_SECTION_GAP = 40;



    //区块名称
    public static final String SECTION_NAME_SINGLE_ORDER = "section_single_order";

    //组件名称
    public static final String COMMENT_NAME_SINGLE_ORDER = "comment_single_order";

    //区块名称
    public static final String SECTION_NAME_HISTORY = "history";


    //区块名称
    public static final String SECTION_NAME_LOGOUT = "section_logout";

    //组件名称
    public static final String COMMENT_NAME_LOGOUT = "comment_logout";

    //区块名称
    public static final String SECTION_NAME_VIP_INFO = "section_vip_info";

    //组件名称
    public static final String COMMENT_NAME_VIP_INFO = "comment_vip_info";

    //组件名称
    public static final String COMMENT_NAME_HISTORY ="comment_history";

    //组件名称
    public static final String COMMENT_NAME_USER = "comment_user";


    /**
     * Item type codes are strings, so numeric codes such as "0" and "5" are compared as text, not
     * numbers; numeric and word codes share one value space, and each value here is distinct.
     */
    public static final String TYPE_ITEM_SIMPLE = "0";//简单
    public static final String TYPE_ITEM_SIMPLE_TYPE_1 = "1";//简单类型
    public static final String TYPE_ITEM_SIMPLE_TYPE_UNKNOWN = "unknown";
    public static final String TYPE_ITEM_SPECIAL = "2";//特殊
    public static final String TYPE_ITEM_PLACE = "3";//占位
    public static final String TYPE_ITEM_DONT_CENTER = "99";//占位不居中（百叶窗图占位不居中）
    public static final String TYPE_ITEM_TOW_PICTURE = "4";//二图
    public static final String TYPE_ITEM_PLAYER = "5";//视频
    public static final String TYPE_ITEM_WATCH_RECENTLY = "6";//观看历史
    public static final String TYPE_ITEM_FUNC= "7";//功能item
    public static final String TYPE_ITEM_DINGZHI_FUNC = "9";//定制item
    public static final String TYPE_ITEM_STANDARD = "standItem";//标准item
    public static final String TYPE_ITEM_STANDARD_NO_TITLE = "standNoTitle";//标准无标题item
    public static final String TYPE_ITEM_TWO_LINE_TITLE = "TwoLineTitle";//双标题
    public static final String TYPE_ITEM_SEE_MORE ="seeMore"; //查看更多
    public static final String TYPE_ITEM_VIRTUAL_PLACE = "virtual";//虚拟占位item
    public static final String TYPE_ITEM_LOGIN = "10";//登录item
    public static final String TYPE_ITEM_SLIDE_SHOW = "17";//幻灯片

    /**
     * Component types come in two forms, the two string codes here and the int codes below, which
     * are separate value spaces.
     */
    public static final String TYPE_COMPONENT_PENDING_LIST = "pending_list";//listView
    public static final String TYPE_COMPONENT_FLOW_VERTICAL  = "flow_vertical";//纵向
    public static final int TYPE_COMPONENT_FLOW = 0;
    public static final int TYPE_COMPONENT_FLOW_HORIZONTAL = 0;
    public static final int TYPE_COMPONENT_DATA = 1;
    public static final int TYPE_COMPONENT_SHORT_VIDEO = 5; //视频
    public static final int TYPE_COMPONENT_SINGLE_LINE = 6; //单行

    public static final String TYPE_PAGE_MINE = "mine";

    /**
     * Equals the 24 divisor in WATERFALL_ITEM_UNITY_REAL and the 24 spans that fill the design
     * width; those formulas use the literal, so changing this constant alone does not change any
     * size.
     */
    public static final int WATERFALL_DEV_HORIZONTAL_SPAN_COUNT = 24;


    /**
     * Width goes through the design-unit span formula, but height is passed on unchanged, so
     * heightWeight must already be a size, not a span. Unboxing a null widthWeight throws
     * NullPointerException.
     */
    public static void configItemWidthWeightOrHeight(Item item, Float widthWeight, Float heightWeight) {
        item.setWidth(computeSizeWithSpan(widthWeight.floatValue()));
        item.setHeight(heightWeight);
    }

    /**
     * Same split as configItemWidthWeightOrHeight, applied to a component model: span-derived
     * width, raw height.
     */
    public static void configComponentModelWidthWeightOrHeight(ComponentModel model, Float widthWeight, Float heightWeight) {
        model.setWidth(computeSizeWithSpan(widthWeight.floatValue()));
        model.setHeight(heightWeight);
    }

    public static void configComponent(FlowComponent component) {
        // Uses the same 29 gap as the span formula, so neighbours roughly match larger spans: two
        // 1-span items (43 each) plus one gap cover 115, while a 2-span item is 116.
        component.setVerticalSpacing(WATERFALL_ITEM_GAP);
        component.setHorizontalSpacing(WATERFALL_ITEM_GAP);
    }

    public static void configComponent(HorizontalListComponent component) {
    }

    /**
     * With int arguments Java picks this overload over the float one, but both give the same
     * pixels; span 2 gives 2 x 43.875 + 29 = 116.75, truncated to 116.
     */
    public static void configItemWidthSpan(Item item, int widthSpan, int heightSpan) {
        item.setWidth(computeSizeWithSpan(widthSpan));
        item.setHeight(computeSizeWithSpan(heightSpan));
    }

    public static void configItemWidthSpan(Item item, float widthSpan, float heightSpan) {
        item.setWidth(computeSizeWithSpan(widthSpan));
        item.setHeight(computeSizeWithSpan(heightSpan));
    }


    /**
     * WATERFALL_ITEM_EXTRA_TEXT_HEIGHT_TOTAL is 48: a 30 title height, plus a 12 cover margin,
     * plus a 6 edge margin. A null or empty title adds nothing.
     */
    public static void configItemWidthSpanWithTitle(Item item, float widthSpan, float heightSpan) {
        item.setWidth(computeSizeWithSpan(widthSpan));
        item.setHeight(computeSizeWithSpan(heightSpan));

        // The base height is set first so the 48 lands on top of the span height: heightSpan 2
        // gives 116, or 164 with a title. A title of only spaces is not empty, so it still adds
        // the extra height.
        if (!TextUtils.isEmpty(item.getTitle())) {
            item.setHeight(item.getHeight() + WATERFALL_ITEM_EXTRA_TEXT_HEIGHT_TOTAL);
        }
    }

    /**
     * The cast truncates toward zero, dropping fractions of a pixel; span 1 gives 43, and span 0
     * gives -29 because one gap is subtracted.
     */
    public static int computeSizeWithSpan(float span) {
        return (int) (WATERFALL_ITEM_UNITY * span + (span - 1) * WATERFALL_ITEM_GAP);
    }

    public static int computeSizeWithSpan(int span) {
        return (int) (span * WATERFALL_ITEM_UNITY + (span - 1) * WATERFALL_ITEM_GAP);
    }


    /****组件标题的字号*****/
    public static final float WATERFALL_SECTION_TITLE_SIZE = 23;
	
	//vip判断字段
    public static final String VIP_IN = "vipin";//vip用户-在vip时间内
    public static final String VIP_OUT = "vipout";//vip用户-不在vip时间内
    public static final String VIP_NO = "novip";//非vip用户

    /***真云直播打开百叶窗type*/
    public static final String ZEROLIVE_OPENTYPE_ACTION = "ACTION";
    public static final String ZEROLIVE_OPENTYPE_URL = "URL";

    /***长虹、TCL机型 启动相关包名与action */
    public static final  String CH_TENCENT_PACKGENAME = "com.ktcp.csvideo";
    public static final  String TCL_TENCENT_PACKGENAME = "com.ktcp.svideo";
    /**
     * Despite the _PACKAGENAME suffix, these two hold intent action strings, while the two
     * constants above hold package names.
     */
    public static final  String CH_QIYI_PACKAGENAME = "com.qiyi.tv.changhongappstore.action.ACTION_DETAIL";
    public static final  String TCL_QIYI_PACKAGENAME = "com.ralsadex.qiyiguo.action.ACTION_DETAIL";

}
