/*
 * Builds the video player's menu as a list of waterfall sections whose data comes from
 * PlayerSettings. getMenuData walks mMenus in order and, for each menu type, calls one private
 * builder that turns settings data into VideoMenuItem models. Those builders cover recommended
 * functions, episodes, qualities and picture scales. Most sections wrap their items in a
 * fixed-size FlowComponent, while episodes use a horizontally scrolling list. Selection state is
 * read from settings at call time, so each call rebuilds the menu from the current settings.
 */
package com.lorvirel.edu.tvplayer.provider

import android.content.Context

import com.lorvirel.edu.tvplayer.PlayerSettings
import com.lorvirel.edu.tvplayer.R
import com.lorvirel.edu.tvplayer.bean.MediaBean
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean
import com.lorvirel.edu.tvplayer.widget.MyHorizontalListComponent

import huan.tv.menuview.MenuType
import huan.tv.menuview.PictureScale
import huan.tv.menuview.RecommendFunc
import huan.tv.menuview.model.VideoMenuItem

import solradex.item.utils.DimensUtil
import solradex.waterfall.BaseModel
import solradex.waterfall.FlowComponent
import solradex.waterfall.ListComponent
import solradex.waterfall.SectionModel

/**
 * 提供视频播放器菜单的数据
 */
class MenuSectionsProvider(val mContext: Context) {

    /**
     * The order of this array is the order of sections returned by getMenuData. A type listed here
     * without a matching branch below still yields an empty section with no title set.
     */
    private var mMenus: Array<MenuType> =
        arrayOf(MenuType.RECOMMEND_FUNC, MenuType.VIDEO_LIST, MenuType.QUALITY, MenuType.PICTURE_SCALE)

    /**
     * Fetched once per provider, but the getters below are read on every getMenuData call, so
     * rebuilding the menu reflects the current settings.
     */
    private var mPlayerSettings: PlayerSettings? = PlayerSettings.getInstance(mContext)

    interface IDataFeedback {

    }

    /**
     * Builds one SectionModel per entry of mMenus, in array order, each with the same title size
     * and bottom margin. The title comes from the menu type's typeName and the content from the
     * matching builder.
     */
    fun getMenuData(): List<SectionModel> {
        val list = ArrayList<SectionModel>()
        mMenus.iterator().forEach {
            val sectionModel = SectionModel()
            sectionModel.setTitleSize(15f)
            sectionModel.setMarginBottom(30)
            when (it) {
                MenuType.RECOMMEND_FUNC -> {
                    sectionModel.title = (it.typeName)
                    val recommendFuncItems = getRecommendFuncItems()
                    val flowComponent = FlowComponent()
                    flowComponent.setHorizontalSpacing(32)
                    flowComponent.width = 1720f
                    flowComponent.height = 80f
                    flowComponent.addAll(recommendFuncItems)
                    sectionModel.add(flowComponent)
                    flowComponent.setMarginTop(30)
                }
                // Episodes go in a horizontally scrolling list instead of a flow. initSelection is
                // set to the current play index, the same index that getVideoListItems marks as
                // selected.
                MenuType.VIDEO_LIST -> {
                    sectionModel.title = (it.typeName)
                    val fragmentItems = getVideoListItems()
                    val listComponent = MyHorizontalListComponent()
                    listComponent.setItemBetweenSpace(DimensUtil.dp2Px(16f))
                    listComponent.width = 1720f
                    listComponent.height = 80f
                    listComponent.setMarginTop(30)
                    listComponent.scrollType = (ListComponent.ScrollType.AndroidDefault)
                    listComponent.addAll(fragmentItems)
                    listComponent.initSelection = (mPlayerSettings!!.getPlayIndex())
                    sectionModel.add(listComponent)
                }
                MenuType.QUALITY -> {
                    sectionModel.title = (it.typeName)
                    val qualityItems = getQualityItems()
                    val flowComponent = FlowComponent()
                    flowComponent.setHorizontalSpacing(32)
                    flowComponent.width = 1720f
                    flowComponent.height = 80f
                    flowComponent.addAll(qualityItems)
                    sectionModel.add(flowComponent)
                    flowComponent.setMarginTop(30)
                }
                MenuType.PICTURE_SCALE -> {
                    sectionModel.title = (it.typeName)
                    val pictureScales = getPictureScaleItems()
                    val flowComponent = FlowComponent()
                    flowComponent.setHorizontalSpacing(32)
                    flowComponent.width = 1720f
                    flowComponent.height = 80f
                    flowComponent.addAll(pictureScales)
                    sectionModel.add(flowComponent)
                    flowComponent.setMarginTop(30)
                }
                else -> {}
            }
            list.add(sectionModel)
        }
        return list
    }

    /**
     * @description 获取选集的数据
     */
    private fun getVideoListItems(): List<BaseModel> {
        val list = ArrayList<BaseModel>()
        val mediaList: List<MediaBean> = mPlayerSettings!!.getMediaList()
        for ((i, mediaBean) in mediaList.withIndex()) {
            val videoMenuItem =
                VideoMenuItem("menuItem", MenuType.VIDEO_LIST)
                    .setExtraData("第${i + 1}集")
                    .setWidth(230f)
                    .setHeight(80f) as VideoMenuItem
            // iconType 1 and 2 pick the free and VIP corner labels; any other value sets the
            // corner resource to 0.
            if (mediaBean.iconType == 1) {//免费
                videoMenuItem.connerResourse = R.drawable.edu_tvplayer_label_mf
            } else if (mediaBean.iconType == 2) {//vip
                videoMenuItem.connerResourse = R.drawable.edu_tvplayer_label_vip
            } else {
                videoMenuItem.connerResourse = 0
            }
            // Only the item at the current play index is selected; an index outside the list
            // selects none.
            if (i == mPlayerSettings!!.getPlayIndex()) {
                videoMenuItem.isSelect = true
            }
            list.add(videoMenuItem)
        }
        return list
    }

    /**
     * @description 获取推荐功能的数据
     */
    private fun getRecommendFuncItems(): List<BaseModel> {
        val list = ArrayList<BaseModel>()
        val funcNext = RecommendFunc.NEXT
        val nextItem =
            VideoMenuItem("menuOrdinaryItem", MenuType.RECOMMEND_FUNC)
                .setExtraData(funcNext.recommendName)
                .setWidth(230f)
                .setHeight(80f) as VideoMenuItem
        nextItem.menuItemType = funcNext
        list.add(nextItem)
        val singleFlag = RecommendFunc.SINGLE_SET
        val signleItem =
            VideoMenuItem(
                "menuCheckBoxItem",
                MenuType.RECOMMEND_FUNC
            )
                .setExtraData(singleFlag.recommendName)
                .setWidth(230f)
                .setHeight(80f) as VideoMenuItem
        // The checkbox state mirrors the single-set play flag from settings.
        signleItem.isSelect = mPlayerSettings!!.isSingleSetPlay()
        signleItem.menuItemType = singleFlag
        // special keeps its default value when there is no current media.
        if (mPlayerSettings!!.getCurrMedia() != null) {
            // 已购买的产品为 -1，未购买为 0
            mPlayerSettings!!.getCurrMedia()?.let { currMedia ->
                signleItem.special = (
                    if (currMedia.productIsBuy)
                        -1
                    else
                        0
                )
            }
        }
        list.add(signleItem)
        return list
    }

    /**
     * @description 获取清晰度的数据
     */
    private fun getQualityItems(): List<BaseModel> {
        val list = ArrayList<BaseModel>()
        val videoSource: List<VideoSourceBean> = mPlayerSettings!!.getVideoSource()
        val quality: Int = mPlayerSettings!!.getQuality()
        for ((i, source) in videoSource.withIndex()) {
            val qualityItem =
                VideoMenuItem(
                    "menuCheckBoxItem",
                    MenuType.QUALITY
                )
                    .setExtraData(source.definition)
                    .setWidth(230f)
                    .setHeight(80f) as VideoMenuItem
            // A saved quality past the last index falls back to the first source; for example,
            // with 3 sources and quality 5, item 0 is selected. A negative quality selects none.
            if (quality > videoSource.size - 1) {
                if (i == 0) {
                    qualityItem.isSelect = true
                }
            } else {
                if (i == mPlayerSettings!!.getQuality()) {
                    qualityItem.isSelect = true
                }
            }
            list.add(qualityItem)
        }
        return list
    }

    /**
     * @description  获取显示比例的数据
     */
    private fun getPictureScaleItems(): List<BaseModel> {
        val list = ArrayList<BaseModel>()
        val pictureScaleSupport =
            mPlayerSettings!!.pictureScaleSupport
        for (pictureScale: PictureScale in pictureScaleSupport) {
            val pictureScaleItem =
                VideoMenuItem(
                    "menuCheckBoxItem",
                    MenuType.PICTURE_SCALE
                )
                    .setExtraData(pictureScale.getNameVal())
                    .setWidth(230f)
                    .setHeight(80f) as VideoMenuItem
            pictureScaleItem.menuItemType = pictureScale
            if (pictureScale == mPlayerSettings!!.getSelectPictureScale()) {
                pictureScaleItem.isSelect = true
            }
            list.add(pictureScaleItem)
        }
        return list
    }
}
