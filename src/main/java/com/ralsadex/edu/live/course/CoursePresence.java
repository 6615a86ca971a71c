/*
 * Drives a video detail panel. initViews looks up the views and must run first. setContent shows
 * the first video in the list and lists every video horizontally, including that first one.
 * Focusing an item shows that video's title, detail and cover, and clicking an item plays it. The
 * play button is hidden by setContent, and its click plays whichever video was last displayed.
 */
package com.ralsadex.edu.live.course;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.VodAdapter;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.VodBean;
import com.ralsadex.edu.live.img.ImgLoader;
import com.ralsadex.edu.live.util.PlayUtlis;
import com.ralsadex.edu.live.widget.MyLinearLayoutManager;

import java.util.List;

public class CoursePresence {

    private ImageView mPoster;
    private TextView mCourseName;
    private TextView mIntroTitle;
    private TextView mIntroDescribe;

    private RecyclerView mRecycleView;
    private TextView mRelativeListView;

    private Button mPlay;
    private String mPlayUrl;

    /**
     * Holds the video last passed to updateCourseDisplay; it stays null until then, and the play
     * click skips playback in that case.
     */
    private VodBean mVodBean;

    public void initViews(View root) {
        mPoster = (ImageView) root.findViewById(R.id.frag_detail_poster);
        mCourseName = (TextView) root.findViewById(R.id.frag_detail_title);
        mIntroTitle = (TextView) root.findViewById(R.id.frag_detail_second_title);
        mIntroDescribe = (TextView) root.findViewById(R.id.frag_detail_describe);
        mPlay = (Button) root.findViewById(R.id.frag_detail_play_btn);
        mRelativeListView = (TextView) root.findViewById(R.id.frag_detail_relative_title);
        mRecycleView = (RecyclerView) root.findViewById(R.id.frag_detail_relative_list);
        mRecycleView.setFocusable(false);
    }

    /**
     * The null check lets this be called before initViews without failing. A later setContent call
     * replaces whatever listener was set here.
     */
    public void setPlayListener(View.OnClickListener listener) {
        if (mPlay != null) {
            mPlay.setOnClickListener(listener);
        }
    }

    public void setContent(final BaseActivity context, List<VodBean> mVodbeanList, String mBrief, int lefFocusId) {
        mRelativeListView.setText(mBrief);
        if (mVodbeanList != null && mVodbeanList.size() > 0) {
            // Reads the first video without removing it, so the caller's list is unchanged and the
            // adapter still shows it.
            final VodBean vodBean = mVodbeanList.get(0);
            updateCourseDisplay(context, vodBean);
        }
        // Runs even for a null or empty list, in which case the header views keep whatever they
        // showed before.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(manager);
        final VodAdapter adapter = new VodAdapter(context, mVodbeanList,lefFocusId);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<VodBean>() {

            @Override
            public void onItemClick(View v, VodBean vodBean) {
                PlayUtlis.playVod(context, vodBean);
            }
        });
        adapter.setmOnItemFocusListener(new BaseRecycleViewAdapter.OnItemFocusListener<VodBean>() {

            @Override
            public void onFocusChanged(View v, boolean hasFocus, VodBean vodBean) {
                if (hasFocus) {
                    updateCourseDisplay(context, vodBean);
                }
            }

        });
        // The button is hidden, but its click listener is still installed below.
        mPlay.setVisibility(View.GONE);
        mPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mVodBean != null) {
                    PlayUtlis.playVod(context, mVodBean);
                }
            }
        });
        mPlay.setNextFocusUpId(mPlay.getId());
    }

    /**
     * Writes the same video title into both the title view and the intro title view.
     */
    public void updateCourseDisplay(Context context, VodBean bean) {
        mVodBean = bean;
        mCourseName.setText(bean.getVod_title());
        mIntroTitle.setText(bean.getVod_title());
        mIntroDescribe.setText(bean.getVod_detail());
        mPlayUrl = bean.getVod_url();
        ImgLoader.getInstance(context).loadBigImage(bean.getVod_cover(), mPoster);
    }

}
