/*
 * Builds the section shown on a player menu page: a 1920 by 120 horizontal row of 230 by 80 items
 * whose selection mirrors PlayerSettings. getDataList reads the tab attached to the page tag and
 * fills the row with either quality items or episode items. It then passes a one-section list to
 * the feedback callback. The item builders mark their selected item themselves, and getDataList
 * sets the component's initial selection to the same index. useCache returns false for every page.
 */
package com.lorvirel.edu.tvplayer.provider;

import android.content.Context;

import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.VideoMenuListItem;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;

import huan.tv.menuview.MenuType;
import huan.tv.menuview.model.VideoMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import solradex.blueprint.app.DataTabItem;
import solradex.blueprint.app.mod.IDataModPresenter;
import solradex.waterfall.BaseModel;
import solradex.waterfall.HorizontalListComponent;
import solradex.waterfall.SectionModel;
import solradex.waterfall.app.PageTag;
import solradex.waterfall.app.WaterfallPagePresenter;

public class MenuDataProvider implements WaterfallPagePresenter.WaterfallPageDataProvider {

    private Context mContext;
    private PlayerSettings mPlayerSettings;

    public MenuDataProvider(Context context) {
        mContext = context;
        mPlayerSettings = PlayerSettings.getInstance(mContext);
    }

    @Override
    public void getDataList(boolean init, @Nullable Object pageObj, @NotNull IDataModPresenter.ListDataFeedback onDataFeedBack) {
        // pageObj is cast to PageTag without a check, so it is expected to be a non-null PageTag.
        // Its data item must be a DataTabItem or null.
        PageTag pageTag = (PageTag) pageObj;
        DataTabItem dataTab = (DataTabItem) pageTag.obtainDataItem();
        LogUtil.d("MenuDataProvider", "getComponent dataTab:" + (dataTab == null ? null : dataTab.getTitle()) + ",init :" + init);
        List list = new ArrayList<>();

        HorizontalListComponent component = new HorizontalListComponent()
                .setItemBetweenSpace(32);
        component.setWidth(1920);
        component.setHeight(120);
        SectionModel section = new SectionModel(component);
        // With no tab the method returns before the feedback is invoked, so nothing is delivered
        // for that page.
        if (dataTab == null) {
            return;
        }
        // A tab titled 清晰度 gets the quality items. Every other tab gets the episode list, with the
        // current play index as its initial selection.
        if ("清晰度".equals(dataTab.getTitle())) {
            component.addAll(getQualityItems());
            // An out-of-range stored quality index falls back to the first source, matching
            // the item marked in getQualityItems.
            int quality = mPlayerSettings.getQuality();
            component.setInitSelection(quality > mPlayerSettings.getVideoSource().size() - 1 ? 0 : quality);
        } else {
            component.addAll(getVideoListItems());
            component.setInitSelection(mPlayerSettings.getPlayIndex());
        }
        list.add(section);
        onDataFeedBack.invoke(list, null, pageObj);
    }

    private List<BaseModel> getQualityItems() {
        List<BaseModel> qualities = new ArrayList<>();

        List<VideoSourceBean> items = mPlayerSettings.getVideoSource();

        int quality = mPlayerSettings.getQuality();
        // For example, with 3 sources and a stored quality of 4, the item at index 0 is marked
        // selected; with a quality of 1, the item at index 1 is.
        for (int index = 0; index < items.size(); index++) {
            VideoSourceBean item = items.get(index);
            VideoMenuItem menuItem = (VideoMenuItem) new VideoMenuItem("menuItem", MenuType.QUALITY)
                    .setExtraData(item.definition)
                    .setWidth(230)
                    .setHeight(80);

            // an out-of-range stored quality falls back to the first source
            if (quality > items.size() - 1) {
                if (index == 0) {
                    menuItem.setSelect(true);
                }
            } else {
                if (index == (mPlayerSettings.getQuality())) {
                    menuItem.setSelect(true);
                }
            }
            qualities.add(menuItem);
        }
        return qualities;
    }

    private List<BaseModel> getVideoListItems() {
        List<BaseModel> items = new ArrayList<>();
        int index = 0;
        List<MediaBean> list = mPlayerSettings.getMediaList();
        // Labels count episodes from 1, so the item at index 0 is labelled as episode 1. The item
        // whose index equals the play index is marked selected.
        while (index < list.size()) {
            MediaBean mediaItem = list.get(index);
            VideoMenuListItem menuItem = (VideoMenuListItem) new VideoMenuListItem("menuItem", MenuType.VIDEO_LIST)
                    .setExtraData("第" + (index + 1) + "集").setWidth(230).setHeight(80);
            int res = 0;
            // Icon types 1 and 2 each pick a corner drawable. Type 0, or any other value, leaves
            // res at 0.
            switch (mediaItem.iconType) {
                case 1:
                    res = R.drawable.edu_tvplayer_label_mf;
                    break;

                case 2:
                    res = R.drawable.edu_tvplayer_label_vip;
                    break;

                case 0:
                default:
                    break;
            }
            menuItem.setConnerResourse(res);
            if (index == mPlayerSettings.getPlayIndex()) {
                menuItem.setSelect(true);
            }

            items.add(menuItem);
            index += 1;
        }
        return items;
    }

    @Override
    public boolean useCache(@Nullable Object pageObj) {
        return false;
    }
}
