/*
 * Presents the header of a product detail page: it inflates the header layout and fills the
 * poster, title, labels, introduction, price, and the play, buy, collection, praise and promotion
 * buttons from a ProductDetailModel. The host reacts to the buttons through the
 * DetailHeaderBtnClickCallback, which also gets a scroll-to-top request whenever a header button
 * takes focus. Each bind stores the header's child views and the current model in presenter
 * fields. The public methods such as praiseAdd, setPlayBtn, goneBuyBtn, notifyCollectionBtn and
 * the focus requests act on those fields, so they only affect the most recently bound header and
 * do nothing before the first bind. onBindFinish fires once, and reset arms it again.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.utils.HtmlUtil
import com.lorvirel.edu.lexue.frontend.utils.TextUtils
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.DetailHeaderBtnClickCallback
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.HeaderBtnView
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.HeaderPriceView
import com.lorvirel.edu.tvplayer.widget.MarqueeTextView

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.CommonExposureAnalyzeManager
import solradex.analysis.EventID
import solradex.item.host.RelativeLayoutHostView
import solradex.leanback.Presenter

/**
 *  @Description 详情 ---> 头部 view 的表示层
 */
class HeaderItemPresenter(_callback: DetailHeaderBtnClickCallback, val supportSmallWindowPlay: Boolean) : Presenter() {

    /**
     * Nullable and mutable, and every click and focus handler reads it at event time, so setting
     * it to null silences all later callbacks without rebinding.
     */
    var callback: DetailHeaderBtnClickCallback? = _callback



    companion object {
        const val DETAIL_HEADER = "detail_header"
    }

    /**
     * Latest bound model. notifyCollectionBtn writes its collection flag, and setBuyBtn reads the
     * price fields from here rather than from its parameter.
     */
    private var mProductDetailModel: ProductDetailModel? = null

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // The layout is inflated with a null root, and a null parent gives a null context to
        // View.inflate.
        val view = View.inflate(parent?.context, R.layout.item_waterfall_detail_header, null)
        return MyHolder(view)
    }

    /**
     * These view references are overwritten on every bind, so they always point into the last
     * bound holder.
     */
    private var introView: RelativeLayoutHostView? = null
    private var textIntro: TextView? = null
    private var singleIsBuy: TextView? = null
    private var btnFullScreen: HeaderBtnView? = null
    private var btnPromotion: RelativeLayoutHostView? = null
    private var btnBuy: HeaderBtnView? = null
    private var btnCollection: HeaderBtnView? = null
    private var btnPraise: HeaderBtnView? = null
    private var priceView: HeaderPriceView? = null

    /**
     * The praise count shown on the button. Each bind sets it from the model, and praiseAdd then
     * increments it locally.
     */
    private var curPraise = 0

    /**
     * Guards onBindFinish so it runs on the first bind only, until reset() sets it back to true.
     */
    private var isFirst = true

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val view: View? = viewHolder?.view
        // The item must be a HeaderItemPresenter.Item; any other type fails the cast with
        // ClassCastException before anything is bound.
        val productDetailModel: ProductDetailModel = (item as Item).productDetailModel
        mProductDetailModel = productDetailModel
        val rightButtonResource = productDetailModel.rightButtonResource

        view?.let {
            val posterView = view.findViewById<ImageView>(R.id.img_poster)
            // Only when small-window play is unsupported does the seat view get the horizontal
            // poster as its splash background; otherwise it is left untouched.
            if(!supportSmallWindowPlay){
                PlateBinding.setSplashBackground(view.findViewById(R.id.seat_view), productDetailModel.horizontalPoster)
            }
            val titleView = view.findViewById<MarqueeTextView>(R.id.text_title)
            introView = view.findViewById(R.id.intro_view)
            textIntro = view.findViewById<TextView>(R.id.text_intro)
            btnFullScreen = view.findViewById(R.id.btn_full_screen)
            btnBuy = view.findViewById(R.id.btn_buy)
            priceView = view.findViewById(R.id.detail_header_price_view)
            btnCollection = view.findViewById(R.id.btn_collection)
            btnPraise = view.findViewById(R.id.btn_praise)
            btnPromotion = view.findViewById(R.id.btn_promotion)
            singleIsBuy = view.findViewById(R.id.single_is_buy)
            val promotionIv: ImageView = view.findViewById(R.id.promotion_iv)
            val detailLabelLL: LinearLayout = view.findViewById(R.id.detail_label_ll)

            // 详情标签：有图片则显示图片，否则显示文字
            val context: Context = detailLabelLL.context
            // Old labels are cleared only when infoList is non-null, so a null list keeps whatever
            // labels an earlier bind added.
            productDetailModel.infoList?.let { infoList ->
                detailLabelLL.removeAllViews()
                infoList.forEachIndexed { index, productDetailLabel ->
                    productDetailLabel?.let {
                        // An image label wins over text. A label with an empty image and an empty
                        // text adds no view.
                        when {
                            "" != productDetailLabel.label_img -> {
                                val imageView = ImageView(context)
                                // Image labels are fixed at 26dp high with the width wrapping the
                                // loaded image.
                                val imageLayoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        DensityUtil.dip2px(context, 26F)
                                    )
                                // The margin keys on the list index, not on how many views were
                                // added. For labels [empty, text], the text is the first visible
                                // view yet still gets the 6dp left margin.
                                if (index > 0) {
                                    imageLayoutParams.leftMargin = DensityUtil.dip2px(context, 6F)
                                }
                                imageView.layoutParams = imageLayoutParams
                                detailLabelLL.addView(imageView)
                                PlateBinding.displayImage(imageView, productDetailLabel.label_img)
                            }
                            "" != productDetailLabel.label_text -> {
                                val textView = TextView(context)
                                textView.textSize = 14F
                                val layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                if (index > 0) {
                                    layoutParams.leftMargin = DensityUtil.dip2px(context, 6F)
                                }
                                textView.layoutParams = layoutParams
                                // Label text is parsed as HTML, so markup such as font colour in
                                // label_text is rendered instead of shown literally.
                                textView.text = Html.fromHtml(productDetailLabel.label_text)
                                detailLabelLL.addView(textView)
                            }
                        }
                    }
                }
            }

            // 点赞数>0 则直接显示
            curPraise = getInt(productDetailModel.incrementHits, 0)
            // incrementHits goes through getInt with 0 as the fallback. "12" shows "12", while 0
            // or a negative count shows the placeholder 点赞 instead of a number.
            btnPraise?.setBtnViewTvText(if(curPraise > 0) curPraise.toString() else "点赞")
            PlateBinding.displayImage(posterView, productDetailModel.verticalPoster)
            titleView.text = productDetailModel.name
            val introduction: String = productDetailModel.introduction
            setIntroShow(introduction)
            // The non-null assertion throws if the layout has no btn_promotion view.
            setRightBtn(btnPromotion!!, promotionIv, rightButtonResource)
            setBuyBtn(productDetailModel)

            notifyCollectionBtn(mProductDetailModel!!.isCollection)
            notifyCollectionBtn(productDetailModel.isCollection)

            // The click passes the model captured at this bind, not mProductDetailModel, along
            // with the clicked view.
            btnFullScreen?.setOnClickListener {
                callback?.onPlayOrFullScreenPlayClick(productDetailModel, it)
            }

            // 按钮focus
            btnFullScreen?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) callback?.onNeedScrollToTop()
            }
            btnCollection?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) callback?.onNeedScrollToTop()
            }
            btnPraise?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) callback?.onNeedScrollToTop()
            }
            btnBuy?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) callback?.onNeedScrollToTop()
            }
            // Each tracked button logs its click event under the detail page tags before the
            // callback runs, so the event is recorded even when callback is null.
            btnBuy?.setOnClickListener {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.DETAIL_BUY_CLICK_EVENT_ID.getEventId(),
                    EventID.DETAIL_BUY_CLICK_EVENT_ID.getEventName(), "detail", "详情页")
                callback?.onBuyClick()
            }
            btnCollection?.setOnClickListener {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.DETAIL_COLLECTION_CLICK_EVENT_ID.getEventId(),
                    EventID.DETAIL_COLLECTION_CLICK_EVENT_ID.getEventName(), "detail", "详情页")
                callback?.onCollectionClick()
            }
            btnPraise?.setOnClickListener {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.DETAIL_PRAISE_CLICK_EVENT_ID.getEventId(),
                    EventID.DETAIL_PRAISE_CLICK_EVENT_ID.getEventName(), "detail", "详情页")
                callback?.onPraiseClick(it)
            }
        }

        // Runs after the view block even when the holder had no view, so onBindFinish can fire
        // without anything being bound.
        if (isFirst) {
            isFirst = false
            callback?.onBindFinish()
        }
    }

    /**
     * 产品状态
     * @param productDetailModel ProductDetailModel
     * @return String
     */
    private fun getProductState(productDetailModel: ProductDetailModel) : String {
        val state: String
        val total = productDetailModel.total
        val mediaList: List<MediaModel>? = productDetailModel.mediaList
        val validTotal: Int = getInt(if (getInt(total, 0) < 1) {
            (mediaList?.size ?: 0).toString()
        } else {
            total
        }, 0)
        state = if (validTotal < 1) {
            "已完结"
        } else if (mediaList == null ||
            validTotal != mediaList.size) {
            "更新中"
        } else {
            "已完结"
        }
        return state
    }


    /**
     * 介绍的显示与隐藏
     * @param introduction String
     */
    private fun setIntroShow(introduction: String) {
        // Only the empty string counts as no introduction. Whitespace-only text takes the decode
        // branch.
        if (introduction == "") {
            textIntro?.text = "暂无简介"
        } else {
            // The text is shown HTML-decoded, then toggleEllipsize is given the intro container, a
            // 2-line limit, the raw introduction, a 更多 > suffix and the colour #FFFFFF.
            textIntro?.text = HtmlUtil.htmlDecode(introduction)
            TextUtils.toggleEllipsize(textIntro, introView, 2, introduction, "更多 >", "#FFFFFF")

            // The intro click handler is set only in this branch, so an empty introduction gets no
            // handler from this bind.
            introView?.setOnClickListener {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.DETAIL_INTRO_CLICK_EVENT_ID.getEventId(),
                    EventID.DETAIL_INTRO_CLICK_EVENT_ID.getEventName(), "detail", "详情页")
                callback?.onIntroClick()
            }
        }
    }

    /**
     * 点赞数量
     */
    fun praiseAdd() {
        // Nothing changes when no header has been bound. Otherwise the count is shown as a number
        // even when it reaches 1 from the 点赞 placeholder.
        btnPraise?.let {
            curPraise++
            it.setBtnViewTvText(curPraise.toString())
        }
    }

    /**
     * Call before binding a fresh page so the next onBindViewHolder reports onBindFinish again.
     */
    fun reset(){
        isFirst = true
    }

    /**
     * 设置右侧按钮
     * @param btnPromotion RelativeLayoutHostView
     * @param promotionIv ImageView
     * @param rightButtonResource ResourceModel?
     */
    private fun setRightBtn(
        btnPromotion: RelativeLayoutHostView,
        promotionIv: ImageView,
        rightButtonResource: ResourceModel?
    ) {
        // With a resource, its poster is loaded into the image and an exposure event starts on
        // every bind. Without one, the button is made non-focusable, so focus navigation skips it.
        rightButtonResource?.let {

            promotionIv.let { promotion ->
                PlateBinding.displayImage(promotion, rightButtonResource.poster)
                CommonExposureAnalyzeManager.getInstance().onStartExposureEvent(
                    EventID.DETAIL_PRODUCT_AD_EXPOSURE_EVENT_ID.getEventId(),
                    EventID.DETAIL_PRODUCT_AD_EXPOSURE_EVENT_ID.getEventName(), "detail", "详情页")
            }
            //有推广资源时可获取焦点
            btnPromotion?.isFocusable = true
        }?:let {
            //无推广资源时不可获取焦点
            btnPromotion?.isFocusable = false
        }
        // The click handler forwards the same resource that was bound here to onPromotionClick.
        rightButtonResource?.let {
            btnPromotion?.setOnClickListener {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.DETAIL_ACTIVITY_CLICK_EVENT_ID.getEventId(),
                    EventID.DETAIL_ACTIVITY_CLICK_EVENT_ID.getEventName(), "detail", "详情页")
                callback?.onPromotionClick(rightButtonResource)
            }
        }
    }

    /**
     * @param productDetailModel ProductDetailModel
     */
    private fun setBuyBtn(productDetailModel: ProductDetailModel) {
        // Whether the user already holds the right (isDeal) selects both the visible views and the
        // button label below.
        val checkProRight: CheckProRightModel = productDetailModel.checkProRightModel
        val userHasBuy: Boolean = checkProRight.isDeal

        var btnText = "购买课程"
        var btnResourceId = R.drawable.icon_detail_buy_course

        // 单点播放相关隐藏
        singleIsBuy?.visibility = View.INVISIBLE

        // VIP mode hides the price and always shows the buy button. The label reads 续费VIP for a
        // user who already holds the right and 购买VIP otherwise, with the VIP icon.
        if (productDetailModel.vipPattern()) {
            priceView?.visibility = View.INVISIBLE
            btnBuy?.visibility = View.VISIBLE
            btnText = if (userHasBuy) "续费VIP" else "购买VIP"
            btnResourceId = R.drawable.icon_detail_buy_vip
        } else {
            if (userHasBuy) {
                singleIsBuy?.visibility = View.VISIBLE
                btnBuy?.visibility = View.GONE

                //价格隐藏
                priceView?.visibility = View.INVISIBLE
                // The expiry comes from checkProRightModel.endTime, inserted into the text as is.
                singleIsBuy?.text = "已购买本课程，有效期至${productDetailModel.checkProRightModel?.endTime}"

                // 已购买则不显示购买按钮
                return
            }else{
                // 价格逻辑
                priceView?.let {
                    // Missing values fall back to activity type "0" and empty strings for
                    // discount, price, old price and the limit-free description before reaching
                    // the price view.
                    val activityType = mProductDetailModel?.activityType ?: "0"
                    val discount = mProductDetailModel?.discount ?: ""
                    val price = mProductDetailModel?.price ?: ""
                    val oldPrice = mProductDetailModel?.oldPrice ?: ""
                    val limitFreeDesc = mProductDetailModel?.limitFreeDesc ?: ""
                    it.setPriceViewData(activityType,discount,price,oldPrice,limitFreeDesc)
                }
                btnBuy?.visibility = View.VISIBLE
            }
        }
        // Reached by the VIP path and the not-bought path. For a non-VIP, not-bought course the
        // button shows 购买课程 with the course icon.
        btnBuy?.setBtnViewIvResourceId(btnResourceId)
        btnBuy?.setBtnViewTvText(btnText)
    }


    /**
     * 设置播放按钮图片
     */
    fun setPlayBtn(@DrawableRes resourceId: Int, text: String) {
        btnFullScreen?.setBtnViewIvResourceId(resourceId)
        btnFullScreen?.setBtnViewTvText(text)
    }

    /**
     * 获取焦点
     */
    fun playRequestFocus() {
        // These focus requests go to the views of the last bind and do nothing before one.
        btnFullScreen?.requestFocus()
    }
    fun buyRequestFocus() {
        btnBuy?.requestFocus()
    }
    fun introRequestFocus() {
        introView?.requestFocus()
    }
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}


    /**
     * Item 不保持view
     */
    class Item (type : String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {
        /**
         * Starts as an empty ProductDetailModel, so the item can be added before its real data is
         * assigned.
         */
        var productDetailModel: ProductDetailModel = ProductDetailModel()
    }

    open class MyHolder(rootView: View) : ViewHolder(rootView)

    /**
     * 隐藏购买按钮
     */
    fun goneBuyBtn() {
        /**
         * GONE removes the buy button from layout. The next bind sets its visibility again in
         * setBuyBtn.
         */
        btnBuy?.visibility = View.GONE
    }

    /**
     * 通知收藏按钮
     */
    fun notifyCollectionBtn(isCollection: Boolean) {
        // Updates the stored model first so its collection flag matches the button, then swaps the
        // icon and reads the label from string resources through ContextWrapper.
        mProductDetailModel?.isCollection = isCollection
        val collectionImgResource: Int
        val collectionText =
                if (isCollection) {
            collectionImgResource = R.drawable.ic_is_collection
            ContextWrapper.getString(R.string.is_collection)
        } else {
            collectionImgResource = R.drawable.ic_collection
            ContextWrapper.getString(R.string.collection)
        }
        btnCollection?.setBtnViewIvResourceId(collectionImgResource)
        btnCollection?.setBtnViewTvText(collectionText)
    }

    fun setClassName(className: String) {
    }
}
