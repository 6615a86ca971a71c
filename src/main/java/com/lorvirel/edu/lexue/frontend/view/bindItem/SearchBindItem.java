/*
 * Turns a click on a search result or hot-search entry into a detail-page URI and routes to it. It
 * also records analytics events and, for search results, reports the click through PortUtil. The
 * item list comes from bind or setDataList, whichever ran last. cType decides whether a
 * SearchModel is read as a course or as a topic, and it must be set before the click.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.HotSearch;
import com.lorvirel.edu.lexue.frontend.models.SearchModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.PortUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.huan.port_library.entity.params.Search;

import solradex.analysis.CommonClickAnalyzeManager;
import solradex.analysis.EventID;

public class SearchBindItem implements IOnBindItem {
    /**
     * Starts empty, so a click before any data is set does nothing.
     */
    private List mDatas = new ArrayList();
    /**
     * "1" selects the topic branch in onItemClick; any other value, including this default "0", is
     * read as a course.
     */
    private String cType = "0";

    public void setcType(String cType) {
        this.cType = cType;
    }

    @Override
    public void bind(ViewDataBinding binding, List list, Object bean, int position) {
        this.mDatas = list;
    }

    public void setDataList(List datas) {
        this.mDatas = datas;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        String playType = (String) itemView.getTag();

        Search search = new Search();
        search.setCtype(cType);
        String detailAction = ContextWrapper.getString(R.string.detail_action);
        // These ids stay "0" and topicId stays empty when the item is of neither model type or
        // when no matching class is found.
        String packageId = "0";
        String muscicVideoId = "0";
        String groupId = "0";
        String topicId = "";
        // Nothing is routed when there are no items, not even with the default ids.
        if (mDatas != null && !mDatas.isEmpty()) {
            if (mDatas.get(position) instanceof SearchModel) {
                SearchModel dao = (SearchModel) mDatas.get(position);
                search.setCid(String.valueOf(dao.getId()));
                search.setCname(dao.getName());
                search.setCtype(cType);
                if (!"1".equals(cType)) {//课程
                    packageId = String.valueOf(dao.getId());
                    List<SearchModel.ClassList> classList = dao.getClassList();
                    // Takes the first class whose id starts with "18": its key id becomes the
                    // video id and its own id becomes the group id, and if no class matches both
                    // stay "0".
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).getId().startsWith("18")) {
                            muscicVideoId = String.valueOf(classList.get(i).getKeyId());
                            groupId = classList.get(i).getId();
                            break;
                        }
                    }
                    // The event id and event name each get the package id or item name added as a
                    // suffix, so every item is logged under its own event key.
                    CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.SEARCH_CONTENT_CLICK_EVENT_ID.getEventId() + "_" + packageId, EventID.SEARCH_CONTENT_CLICK_EVENT_ID.getEventName() + "_" + dao.getName(),
                            "search", "搜索");
                } else {//专题
                    // For a topic, the item's own id is the topic id, and the package and class
                    // come from its nested getProList entry.
                    topicId = String.valueOf(dao.getId());
                    packageId = String.valueOf(dao.getProList().getId());
                    SearchModel.ClassList cl = dao.getProList().getClassList();
                    // If the topic has no class, the group and video ids keep their "0" defaults.
                    if (cl != null) {
                        groupId = String.valueOf(cl.getId());
                        muscicVideoId = String.valueOf(cl.getKeyId());
                    }
                    CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.SEARCH_MEDIA_CLICK_EVENT_ID.getEventId() + "_" + packageId, EventID.SEARCH_MEDIA_CLICK_EVENT_ID.getEventName() + "_" + dao.getName(),
                            "search", "搜索");
                }


                // The search-click report is sent only for SearchModel items; hot-search clicks
                // are logged only through the analytics manager.
                PortUtil.portSearchClick(search);
            } else if (mDatas.get(position) instanceof HotSearch) {
                // Hot-search entries already carry the content, parent and parent key ids, so no
                // class lookup is needed.
                HotSearch dao = (HotSearch) mDatas.get(position);
                packageId = dao.getContentId();
                groupId = dao.getContentParentId();
                muscicVideoId = dao.getContentParentKeyId();
                CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.HOT_SEARCH_CLICK_EVENT_ID.getEventId() + "_" + packageId, EventID.HOT_SEARCH_CLICK_EVENT_ID.getEventName() + "_" + dao.getContentName(),
                        "search", "搜索");
            }

            // Placeholder order is package, video, group, topic and an empty fifth; e.g. a course
            // with id 5 whose first "18..." class has key id 7 gives format(detail, "5", "7", that
            // class id, "", "").
            String playAction = String.format(detailAction, packageId, muscicVideoId, groupId, topicId, "");
            playAction = playAction + "&from_scene=搜索";
            NavHelper.router(parent.getContext(), Uri.parse(playAction));
        }
    }
}
