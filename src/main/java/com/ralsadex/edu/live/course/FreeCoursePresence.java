/*
 * Drives the free-course intro panel. initViews binds the views and must run before setContent,
 * which stores the activity, shows the first course of the list and fills a horizontal
 * related-course list. Focusing a list item calls updateCourseDisplay, which rewrites title,
 * description, poster, term text and state row, and records the item in mCourseBean and its pay
 * URL in mPayUrl. Clicking an item or the state row calls showBuyDialog. Depending on the user
 * permission value, it plays and enrolls in the background, enrolls first and then plays or
 * refreshes, or shows a QR-code dialog for mPayUrl. getFocusBean hands the recorded course back to
 * callers.
 */
package com.ralsadex.edu.live.course;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.FreeCourseAdapter;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.img.ImgLoader;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.PlayUtlis;
import com.ralsadex.edu.live.widget.MyLinearLayoutManager;
import com.ralsadex.edu.live.widget.NoPermissionDialog;
import com.ralsadex.edu.live.widget.QrCodeDialog;

import java.util.List;

/**
 * 课程简介页面逻辑
 * @class_name FreeCoursePresence
 */
public class FreeCoursePresence
{
	// 课程简介
	private ImageView mPoster;
	private TextView mIntroTitle, mIntroDescribe, mRelativeListView;
	private RecyclerView mRecycleView;
	private ImageView mFree;
	private TextView mTeacher;
	private LinearLayout mLiveStateLayout;
	private ImageView mStateImg;
	private TextView mStateText;
	private TextView mStateBtn;

	private LinearLayout mChapterLayout;
	private TextView mChapter;
	private ImageView mChapterPermission;
	private TextView mChapterName;

	/**
	 * Pay URL of the course last shown by updateCourseDisplay; the QR-code branch of showBuyDialog
	 * reads this, not the clicked item's own URL.
	 */
	private String mPayUrl;
    /**
     * Course last shown by updateCourseDisplay; it stays null until setContent gets a non-empty
     * list, and until then a click on the state row does nothing.
     */
    private LiveCourseBean mCourseBean;
    /**
     * Activity set by setContent; the image loader, playback, dialogs and refresh all go through
     * it, so setContent must run before any of them.
     */
    private BaseActivity mContext;
	
	/**
	 * Must run before setContent and updateCourseDisplay, which write into these views without
	 * null checks.
	 */
	public void initViews(View v)
	{
        // 课程简介
        mPoster = (ImageView) v.findViewById(R.id.frag_detail_poster);
        mIntroTitle = (TextView) v.findViewById(R.id.frag_detail_second_title);
        mIntroDescribe = (TextView) v.findViewById(R.id.frag_detail_describe);
        mRelativeListView = (TextView) v.findViewById(R.id.frag_detail_relative_title);
        mRecycleView = (RecyclerView) v.findViewById(R.id.frag_detail_relative_list);
        // The RecyclerView itself is not focusable; focus is meant for its items, whose focus
        // events drive updateCourseDisplay.
        mRecycleView.setFocusable(false);
        mFree = (ImageView) v.findViewById(R.id.frag_detail_is_free);

        mTeacher = (TextView) v.findViewById(R.id.frag_detail_teacher);

		mLiveStateLayout = (LinearLayout) v.findViewById(R.id.frag_detail_state_layout);
        mLiveStateLayout.setVisibility(View.VISIBLE);
		mStateImg = (ImageView) v.findViewById(R.id.frag_detail_state_img);
		mStateText = (TextView) v.findViewById(R.id.frag_detail_state_text);
		mStateBtn = (TextView) v.findViewById(R.id.frag_detail_state_btn);

		// The state row acts on mCourseBean, the course whose details are on screen, which after
		// focus moves need not be the first list entry.
		mLiveStateLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showBuyDialog(mCourseBean);
			}
		});

		mChapterLayout = (LinearLayout) v.findViewById(R.id.frag_detail_chapter_layout);
		mChapter = (TextView) v.findViewById(R.id.frag_detail_chapter);
		mChapterPermission = (ImageView) v.findViewById(R.id.frag_detail_chapter_permission);
		mChapterName = (TextView) v.findViewById(R.id.frag_detail_chapter_name);

        // The chapter row is shown here, with the permission icon hidden.
        mChapterLayout.setVisibility(View.VISIBLE);
        mChapterPermission.setVisibility(View.GONE);

        // Pointing the up-focus target at itself keeps D-pad up on the state row instead of moving
        // focus elsewhere.
        mLiveStateLayout.setNextFocusUpId(mLiveStateLayout.getId());
	}

    /**
     * Branches on getUser_permission(). A value of 1 plays at once and enrolls in the background,
     * and 2 enrolls first and acts only after the response. Any other value shows the QR-code pay
     * dialog. A null bean does nothing.
     */
    private void showBuyDialog(final LiveCourseBean bean)
    {
        if(bean != null)
        {
            int right = bean.getUser_permission();
            final int liveState = bean.getLesson_live_state();
            if (right == 1) // 已经购买或者voucher已使用
            {
                // The play helpers take a lesson, so one is built from the course fields, with the
                // course name doubling as the lesson name.
                LessonBean lessonBean = new LessonBean();
                lessonBean.setLesson_id(bean.getLesson_id());
                lessonBean.setLesson_name(bean.getCourse_name());
                lessonBean.setLesson_start_time(bean.getLesson_start_time());
                lessonBean.setLesson_end_time(bean.getLesson_end_time());

                // Playback has already started when this enrollment runs, so the callback ignores
                // every outcome.
                StringInterface enrollCallback = new StringInterface()
                {
                    @Override
                    public void onPrepare()
                    {

                    }

                    @Override
                    public void onSuccess(String content)
                    {
                    }

                    @Override
                    public void onFailure(int code, Exception e)
                    {
                    }
                };

                // Only state 5 (VOD) and states 2 or 3 (live) play and enroll; any other state,
                // such as 0 or 4, does nothing in this branch.
                if(liveState == 5)
                {
                    PlayUtlis.playLessonVod(mContext, lessonBean, bean.getCourse_name(), bean.getCourse_id());
                    ServiceimManager.enrollOpenCourse(enrollCallback, String.valueOf(bean.getCourse_id()), getEnrollType(bean.getLesson_live_state()));
                }
                else if(liveState == 2 || liveState == 3)
                {
                    PlayUtlis.playLessonLiving(mContext, lessonBean, bean.getCourse_name(), bean.getCourse_id(), false);
                    ServiceimManager.enrollOpenCourse(enrollCallback, String.valueOf(bean.getCourse_id()), getEnrollType(bean.getLesson_live_state()));
                }

            }
            else if (right == 2) // 使用voucher购买
            {
                StringInterface stringInterface = new StringInterface()
                {
                    @Override
                    public void onPrepare()
                    {
						// The loading dialog opened here is closed in both onSuccess and
						// onFailure.
						mContext.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String readContentFromGet)
                    {
						mContext.cancelLoadingDialog();
                        // The body is parsed as a GeneralResponse wrapping a LessonBean, but only
                        // isSuccess() is used; playback is built from the course fields, not from
                        // the payload.
                        GeneralResponse<LessonBean> responseBean = (GeneralResponse<LessonBean>) JsonParser.getInstance()
                                                                             .parseJson(readContentFromGet, new TypeToken<GeneralResponse<LessonBean>>()
                                                                            {

                                                                            }.getType());
                        if (responseBean.isSuccess())
                        {
                            LessonBean lessonBean = new LessonBean();
                            lessonBean.setLesson_id(bean.getLesson_id());
                            lessonBean.setLesson_name(bean.getCourse_name());
                            lessonBean.setLesson_start_time(bean.getLesson_start_time());
                            lessonBean.setLesson_end_time(bean.getLesson_end_time());

                            if(liveState == 5)
                            {
                                PlayUtlis.playLessonVod(mContext, lessonBean, bean.getCourse_name(), bean.getCourse_id());
                            }
                            else if(liveState == 2 || liveState == 3)
                            {
                                PlayUtlis.playLessonLiving(mContext, lessonBean, bean.getCourse_name(), bean.getCourse_id(), false);
                            }
                            else if(liveState == 4)//直播完成
                            {
                                // State 4, like any state that is not 2, 3 or 5, reloads the
                                // activity instead of playing.
                                mContext.refresh();
                            }
                            else //即将上线
                            {
                                mContext.refresh();
                            }
                        }
                        else
                        {
                            // An unsuccessful response and a request failure both end in
                            // NoPermissionDialog type 6.
                            NoPermissionDialog dialog = new NoPermissionDialog(mContext, 6);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(int code, Exception e)
                    {
		                mContext.cancelLoadingDialog();
                        NoPermissionDialog dialog = new NoPermissionDialog(mContext, 6);
                        dialog.show();
                    }
                };
                // The request takes the course id and state from mCourseBean, the course last
                // shown by updateCourseDisplay, while the callback plays using bean.
                ServiceimManager.enrollOpenCourse(stringInterface, String.valueOf(mCourseBean.getCourse_id()), getEnrollType(mCourseBean.getLesson_live_state()));

            }
            else
            //显示二维码
            {
                // The dialog shows mPayUrl from the last displayed course; dismissing it refreshes
                // the activity when mContext is set.
                QrCodeDialog dialog = new QrCodeDialog(mContext, mPayUrl);
                dialog.setDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        if(mContext != null)
                        {
                            mContext.refresh();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Maps a lesson live state to the enroll type sent to enrollOpenCourse. State 5 gives 2,
     * states 2 and 3 give 1, and 0, 1, 4 or any unlisted value give 0. For example, a lesson in
     * state 3 enrolls with type 1.
     */
    private int getEnrollType(int liveState)
    {
        int enrollType = 0;
        if(liveState == 5) //点播中
        {
            enrollType = 2;
        }
        else if(liveState == 0)//即将开始
        {
            enrollType = 0;
        }
        else if(liveState == 2)//直播中
        {
            enrollType = 1;
        }
        else if(liveState == 3)//即将点播
        {
            enrollType = 1;
        }
        else if(liveState == 4)//点播上传中
        {
            enrollType = 0;
        }
        else if(liveState == 1)//正在生成串码
        {
            enrollType = 0;
        }
        return enrollType;
    }

	/**
	 * Stores the activity, puts mBrief into the related-list title and sets the state row's left
	 * focus target. With a null or empty list nothing else changes, so mCourseBean keeps its
	 * previous value, which is null on first use.
	 */
	public void setContent(final BaseActivity context, List<LiveCourseBean> list, String mBrief, int lefFocusId)
	{
		mContext = context;
        mRelativeListView.setText(mBrief);
        mLiveStateLayout.setNextFocusLeftId(lefFocusId);
        if (list != null && list.size() > 0)
        {
            // The first course is shown at the start, and later focus moves replace it.
            final LiveCourseBean bean = list.get(0);
            updateCourseDisplay(bean);

            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycleView.setLayoutManager(layoutManager);
            FreeCourseAdapter adapter = new FreeCourseAdapter(context, list, lefFocusId, mLiveStateLayout.getId());
            mRecycleView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<LiveCourseBean>()
            {
                @Override
                public void onItemClick(View view, LiveCourseBean source)
                {
                    showBuyDialog(source);
                }
            });

            // Only focus gains update the display; losing focus leaves the last course in place,
            // so mCourseBean follows the most recently focused item.
            adapter.setmOnItemFocusListener(new BaseRecycleViewAdapter.OnItemFocusListener<LiveCourseBean>()
            {
                @Override
                public void onFocusChanged(View view, boolean isFocus, LiveCourseBean source)
                {
                    if (isFocus)
                    {
	                    updateCourseDisplay(source);
                    }
                }
            });
            // 课程简介
            if (bean.isCourse_free())
            {
                mFree.setVisibility(View.VISIBLE);
            }
            else
            {
                mFree.setVisibility(View.GONE);
            }
            // The free badge and teacher come from the first course only; updateCourseDisplay does
            // not refresh them on focus changes.
            mTeacher.setText(bean.getCourse_teacher());
        }
	}

    /**
     * Records bean as mCourseBean along with its pay URL, then refreshes title, description, term
     * text, poster and state row from it. It needs a non-null bean and the mContext that
     * setContent stores for the image loader.
     */
    public void updateCourseDisplay(LiveCourseBean bean)
    {
	    Log.i("bbbbbb", "updateCourseDisplay");
	    mCourseBean = bean;
        mIntroTitle.setText(bean.getCourse_name());
        mIntroDescribe.setText(bean.getCourse_detail());

        mPayUrl = bean.getPay_url();
        // 课程章节
        mChapter.setText(R.string.class_time);
        mChapterName.setText(bean.getCourse_term_desc());
        ImgLoader.getInstance(mContext).loadBigImage(mCourseBean.getCourse_cover(), mPoster);
        updateLiveState(bean.getUser_permission(), bean.getLesson_live_state());
    }

    /**
     * Passes the user permission as courseRight and the lesson live state as right.
     */
    private void updateLiveState(int courseRight, int right)
    {
        setLiveState(courseRight, right, mStateImg, mStateText, mStateBtn);
    }

    /**
     * Picks the icon, status text and action label from the live state in right: 5 is replay, 0
     * and 1 are coming soon, 2 and 3 are living, and 4 is uploading. For 0 and 1 a positive
     * courseRight, such as permission 2, shows already_sign_up instead of sign_up. Any other state
     * leaves the three views as the previous course set them.
     */
    private void setLiveState(int courseRight, int right, ImageView icon, TextView text, TextView action)
    {
        if (right == 5) // 点播结束
        {
            icon.setImageResource(R.drawable.tcl_live_frag_vod);
            text.setText(R.string.living_end);
            action.setText(R.string.course_replay);
        }
        else if (right == 0) // 即将上线
        {
            icon.setImageResource(R.drawable.tcl_live_frag_coming_soon);
            text.setText(R.string.coming_soon);
            if (courseRight > 0)
            {
                action.setText(R.string.already_sign_up);
            }
            else
            {
                action.setText(R.string.sign_up);
            }
        }
        else if (right == 2) // 直播中
        {
            icon.setImageResource(R.drawable.tcl_live_frag_living);
            text.setText(R.string.living);
            action.setText(R.string.enter_living);
        }
        else if(right == 3)//即将点播
        {
            icon.setImageResource(R.drawable.tcl_live_frag_living);
            text.setText(R.string.living);
            action.setText(R.string.enter_living);
        }
        else if(right == 4)//专辑上传中
        {
            icon.setImageResource(R.drawable.tcl_live_frag_vod);
            text.setText(R.string.living_end);
            action.setText(R.string.vod_uploading);
        }
        else if (right == 1) // 正在生成串码
        {
            icon.setImageResource(R.drawable.tcl_live_frag_coming_soon);
            text.setText(R.string.coming_soon);
            if (courseRight > 0)
            {
                action.setText(R.string.already_sign_up);
            }
            else
            {
                action.setText(R.string.sign_up);
            }
        }
    }

    /**
     * Returns the course last displayed, which after focus moves is the focused list item; it is
     * null before any non-empty setContent.
     */
    public LiveCourseBean getFocusBean()
    {
        return mCourseBean;
    }
}
