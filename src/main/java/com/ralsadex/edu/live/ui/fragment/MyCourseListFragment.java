/*
 * Lists the courses the user owns in a two-column grid and keeps a course focused whenever the
 * grid lays out. The JSON under key_content in the arguments becomes the adapter's items; a click
 * records the course in mSelectBean and hands it to the host MyCourseActivity through toLesson. A
 * global layout listener, added in onCreateView and removed in onDestroyView, moves focus to the
 * view tagged with mSelectBean, or to the first item when no such view is found. mSelectBean lives
 * on the fragment rather than the view, so a rebuilt view looks up the course chosen last.
 */
package com.ralsadex.edu.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.MyCourseAdapter;
import com.ralsadex.edu.live.base.BaseFragment;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.ui.MyCourseActivity;
import com.ralsadex.edu.live.util.JsonParser;

import java.util.List;

/**
 * 我的拥有课程列表
 */
public class MyCourseListFragment extends BaseFragment {

    private RecyclerView mRecycleView;

    /**
     * The last clicked course, used both as the adapter's selected item and as the tag to refocus
     * after layout.
     */
    private LiveCourseBean mSelectBean;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tcl_live_frag_my_course_list, null);
        findRootViews(v);
        return v;
    }

    private void findRootViews(View v) {
        mRecycleView = (RecyclerView) v.findViewById(R.id.my_course_list);
        mRecycleView.setFocusable(false);
        // Runs on every layout pass of the tree, not just the first, so each pass pulls focus back
        // to the chosen or first item.
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout() {
                View v = null;
                if (null != mSelectBean) {
                    // findViewWithTag compares tags with equals, so this finds the view whose tag
                    // equals the selected bean.
                    v = mRecycleView.findViewWithTag(mSelectBean);
                }

                if (v != null) {
                    v.requestFocus();
                } else {
                    RecyclerView.Adapter adapter = mRecycleView.getAdapter();
                    // Returns without moving focus until an adapter with at least one item is
                    // attached.
                    if (adapter == null) {
                        return;
                    }
                    int itemCount = adapter.getItemCount();
                    if (itemCount <= 0) {
                        return;
                    } else {
                        // Null when position 0 has no attached view, for example after it has
                        // scrolled off, and then focus is left alone.
                        View itemView = mRecycleView.getLayoutManager().findViewByPosition(0);
                        View focusView = mRecycleView.getLayoutManager().getFocusedChild();
                        if (null != itemView) {
                            View focus = itemView.findViewById(R.id.list_item_my_course_layout);
                            if (null != focus) {
                                focus.requestFocus();
                            }
                        }
                    }
                }
            }
        };
        mRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);


        String content = null;
        // No arguments or empty content leaves the grid without an adapter, so the layout listener
        // returns early.
        if (getArguments() == null) {
            content = null;
        } else {
            content = getArguments().getString("key_content");
        }
        if (!TextUtils.isEmpty(content)) {
            JsonParser jsonParser = JsonParser.getInstance();
            List<LiveCourseBean> myList = (List<LiveCourseBean>) jsonParser.parseJson(content, new TypeToken<List<LiveCourseBean>>() {
            }.getType());
            MyCourseAdapter adapter = new MyCourseAdapter(getActivity(), myList, mSelectBean);
            adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<LiveCourseBean>() {

                @Override
                public void onItemClick(View view, LiveCourseBean data) {
                    mSelectBean = data;
                    MyCourseActivity activity = (MyCourseActivity) getActivity();
                    activity.toLesson(data);
                }
            });
            // Two columns, filled row by row from top to bottom, not reversed.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);

            mRecycleView.setLayoutManager(manager);
            mRecycleView.setAdapter(adapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view goes, so it no longer runs against a discarded
        // RecyclerView and a rebuilt view adds a fresh one.
        if (mRecycleView != null && mLayoutListener != null) {
            mRecycleView.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        super.onDestroyView();
    }


}
