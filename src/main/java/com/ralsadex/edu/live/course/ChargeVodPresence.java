/*
 * Drives a paid-course detail panel. initViews looks up the poster, text, price, buy, play and
 * chapter views from a root view, and must run first, because setContent writes to them without
 * null checks. setContent then shows the first course of a list and lists that course's lessons
 * horizontally. Focusing a lesson switches the panel into lesson mode and hides the play button;
 * only updateCourseDisplay shows it again. The buy button opens a QR dialog for the course's pay
 * URL and asks the activity to refresh when the dialog closes.
 */
package com.ralsadex.edu.live.course;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.ChargeVodAdapter;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.bean.VodBean;
import com.ralsadex.edu.live.img.ImgLoader;
import com.ralsadex.edu.live.ui.CourseActivity;
import com.ralsadex.edu.live.util.PlayUtlis;
import com.ralsadex.edu.live.widget.MyLinearLayoutManager;
import com.ralsadex.edu.live.widget.NoPermissionDialog;
import com.ralsadex.edu.live.widget.QrCodeDialog;

import java.util.List;

public class ChargeVodPresence {

    private ImageView mPoster;
    private TextView mIntroTitle;
    private TextView mIntroDescribe;

    private RecyclerView mRecycleView;
    private TextView mRelativeListView;

    private TextView mPrice;
    private Button mBuy;
    private Button mPlay;
    private ImageView mFree;
    private TextView mTeacher;
    private String mPayUrl;
    /**
     * Holds the current course's propaganda URL, read by the play button; an empty or null value
     * makes that click do nothing.
     */
    private String mPlayUrl;
    private LinearLayout mPriceLayout;
    private TextView mBought;

    private TextView mChapter;
    private TextView mChapterName;

    /**
     * Stays null until setContent runs; the buy dialog's dismiss handler checks for this before
     * refreshing.
     */
    private BaseActivity mContext;

    private LinearLayout mDescribeLayout;

    private LinearLayout mChapterLayout;

    private TextView mIntroDescribeTitle;

    /**
     * Holds the course currently shown; the play click takes its cover and name from here.
     */
    private LiveCourseBean mCourseBean;

    private ImageView mChapterPermission;
    private LessonBean mLessonBean;

    public void initViews(View root) {
        mPoster = (ImageView) root.findViewById(R.id.frag_detail_poster);
        mIntroTitle = (TextView) root.findViewById(R.id.frag_detail_second_title);
        mIntroDescribe = (TextView) root.findViewById(R.id.frag_detail_describe);
        mIntroDescribeTitle = (TextView) root.findViewById(R.id.frag_detail_describe_title);
        mRelativeListView = (TextView) root.findViewById(R.id.frag_detail_relative_title);
        mRecycleView = (RecyclerView) root.findViewById(R.id.frag_detail_relative_list);
        // The list container itself does not take focus, so D-pad focus can only land on its item
        // views.
        mRecycleView.setFocusable(false);

        mFree = (ImageView) root.findViewById(R.id.frag_detail_is_free);
        mTeacher = (TextView) root.findViewById(R.id.frag_detail_teacher);
        mPriceLayout = (LinearLayout) root.findViewById(R.id.frag_detail_price_layout);
        mPrice = (TextView) root.findViewById(R.id.frag_detail_price);
        mBuy = (Button) root.findViewById(R.id.frag_detail_btn_buy);

        mBought = (TextView) root.findViewById(R.id.frag_detail_btn_already_buy);

        // Attached before setContent, but the dialog reads mContext and mPayUrl, which only
        // setContent fills in.
        mBuy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showBuyDialog();
            }
        });
        mDescribeLayout = (LinearLayout) root.findViewById(R.id.frag_detail_describe_layout);
        mChapterLayout = (LinearLayout) root.findViewById(R.id.frag_detail_chapter_layout);
        mChapter = (TextView) root.findViewById(R.id.frag_detail_chapter);
        mChapterPermission = (ImageView) root.findViewById(R.id.frag_detail_chapter_permission);
        mChapterName = (TextView) root.findViewById(R.id.frag_detail_chapter_name);
        mPlay = (Button) root.findViewById(R.id.frag_detail_play_btn);

    }

    private void showBuyDialog() {
        QrCodeDialog dialog = new QrCodeDialog(mContext, mPayUrl);
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mContext != null) {
                    // Reloads through the activity every time the dialog closes, whether or not
                    // anything was bought.
                    mContext.refresh();
                }
            }
        });
        dialog.show();
    }

    /**
     * The brief text is always set. Every other view is filled only when the list has at least one
     * course, and the context must be a CourseActivity.
     */
    public void setContent(final BaseActivity context, List<LiveCourseBean> mVodbeanList, String mBrief, int lefFocusId) {
        mContext = context;
        mRelativeListView.setText(mBrief);
        if (mVodbeanList != null && mVodbeanList.size() > 0) {
            CourseActivity activity = (CourseActivity) context;
            // Points the activity's right-hand focus at the play button while the panel is in
            // course mode.
            activity.setRightFocus(mPlay.getId());
            // Removes the first course from the caller's list rather than reading it, so a list of
            // 3 courses is left with 2 afterwards.
            final LiveCourseBean vodBean = mVodbeanList.remove(0);
            updateCourseDisplay(context, vodBean);
            mPayUrl = vodBean.getPay_url();
            MyLinearLayoutManager manager = new MyLinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycleView.setLayoutManager(manager);
            final ChargeVodAdapter adapter = new ChargeVodAdapter(context, vodBean.getLesson(),lefFocusId);
            mRecycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<LessonBean>() {

                @Override
                public void onItemClick(View v, LessonBean t) {
                    // A lesson is locked when it is not free and its permission is 0 or less. For
                    // example, a paid lesson with permission 0 opens the no-permission dialog,
                    // while any free lesson plays whatever its permission.
                    if (!t.isLesson_free() && t.getUser_permission() <= 0) {
                        NoPermissionDialog dialog = new NoPermissionDialog(context, 5);
                        dialog.show();
                    } else {
                        PlayUtlis.playLessonVod(context, t, vodBean.getCourse_name(), vodBean.getCourse_id());
                    }
                }
            });
            adapter.setmOnItemFocusListener(new BaseRecycleViewAdapter.OnItemFocusListener<LessonBean>() {

                @Override
                public void onFocusChanged(View v, boolean hasFocus, LessonBean lessonBean) {
                    if (hasFocus) {
                        updateLessonDisplay(lessonBean);
                    }
                }

            });
            String price = vodBean.getCourse_current_price();
            // A null or empty price hides the whole price row instead of showing a blank amount.
            if (TextUtils.isEmpty(price)) {
                mPriceLayout.setVisibility(View.GONE);
            } else {
                mPriceLayout.setVisibility(View.VISIBLE);
                mPrice.setText(price);
            }

            if (vodBean.isCourse_free()) {
                mFree.setVisibility(View.VISIBLE);
            } else {
                mFree.setVisibility(View.GONE);
            }
            mTeacher.setText(vodBean.getCourse_teacher());

            mBuy.setNextFocusLeftId(lefFocusId);
            // Setting a button's up-focus to itself keeps Up presses on that button instead of
            // leaving the panel.
            mBuy.setNextFocusUpId(mBuy.getId());
            mPlay.setNextFocusUpId(mPlay.getId());
            mPlay.setNextFocusLeftId(lefFocusId);
            mPlay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // mCourseBean is already set by updateCourseDisplay before this listener
                    // exists, so only an empty URL stops playback.
                    if (!TextUtils.isEmpty(mPlayUrl)) {
                        VodBean vodBean = new VodBean();
                        vodBean.setVod_url(mPlayUrl);
                        vodBean.setVod_cover(mCourseBean.getCourse_cover());
                        vodBean.setVod_name(mCourseBean.getCourse_name());
                        vodBean.setVod_title(mCourseBean.getCourse_name());
                        PlayUtlis.playVod(mContext, vodBean);
                    }
                }
            });
        }
    }

    /**
     * Puts the panel into course mode, undoing any lesson mode. A permission of exactly 1 shows
     * the bought label; any other value, such as 0, 2 or -1, shows the buy button.
     */
    public void updateCourseDisplay(Context context, LiveCourseBean bean) {
        mCourseBean = bean;
        mIntroTitle.setText(bean.getCourse_name());
        mIntroDescribe.setText(bean.getCourse_detail());
        mChapterLayout.setVisibility(View.VISIBLE);
        mIntroDescribeTitle.setText(R.string.course_detail);

        mChapter.setText(R.string.des_person);
        mChapterName.setText(bean.getFor_people());
        mPlayUrl = bean.getPropaganda_url();
        ImgLoader.getInstance(context).loadBigImage(mCourseBean.getCourse_cover(), mPoster);
        if (mCourseBean.getUser_permission() == 1) {
            mBuy.setVisibility(View.GONE);
            mBought.setVisibility(View.VISIBLE);
        } else {
            mBuy.setVisibility(View.VISIBLE);
            mBought.setVisibility(View.GONE);
        }
        mPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the panel into lesson mode and hides the play button. It casts mContext to
     * CourseActivity, so it relies on setContent having stored one.
     */
    private void updateLessonDisplay(LessonBean bean) {
        mLessonBean = bean;
        mChapterLayout.setVisibility(View.VISIBLE);
        mChapter.setText(bean.getLesson_section());
        mChapterName.setText(bean.getLesson_name());
        mPlay.setVisibility(View.GONE);
        ImgLoader.getInstance(mContext).loadBigImage(mLessonBean.getLesson_poster(), mPoster);
        mIntroDescribe.setText(bean.getLesson_brief());
        mIntroDescribeTitle.setText(R.string.course_dec);
        CourseActivity activity = (CourseActivity) mContext;
        // Passes 0 to the activity in place of the play button id used in course mode, since play
        // is hidden here.
        activity.setRightFocus(0);

        // The badge mirrors the click rule: free lessons show the free icon, paid lessons with
        // permission 0 or less show a lock, and paid lessons with a positive permission show
        // nothing.
        if (bean.isLesson_free()) {
            mChapterPermission.setVisibility(View.VISIBLE);
            mChapterPermission.setImageResource(R.drawable.tcl_live_lesson_free);
        } else {
            if (bean.getUser_permission() <=0) {
                mChapterPermission.setVisibility(View.VISIBLE);
                mChapterPermission.setImageResource(R.drawable.tcl_live_lesson_lock);
            } else {
                mChapterPermission.setVisibility(View.GONE);
            }
        }
    }
}
