/*
 * Shows a live-course topic. The course list from the arguments is sorted with recommended items
 * first; the first one becomes the headline with title, description, image and free badge, and the
 * rest fill a horizontal list below. Pressing the info or enter button, or a list item, fetches
 * the course from the server through ServiceimManager, and the reply opens MyCourseActivity when
 * the user has permission, else LiveCourseInfoActivity. mCourseLiveBean holds the fetched headline
 * course between that fetch and the second pass of getLiveCourseInfo that acts on it, and
 * mCourseBean keeps the headline across view rebuilds.
 */
package com.ralsadex.edu.live.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.LiveCourseAdapter;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.CourseBean;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.event.LiveCourseGetEvent;
import com.ralsadex.edu.live.img.ImgLoader;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.ui.LiveCourseInfoActivity;
import com.ralsadex.edu.live.ui.MyCourseActivity;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.TLog;
import com.ralsadex.edu.live.util.ToastUtils;
import com.ralsadex.edu.live.widget.MyLinearLayoutManager;
import com.ralsadex.edu.live.widget.NoPermissionDialog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播课Fragment
 */
public class LiveCourseFragment extends CourseABaseFragment {

    private static final String TAG = "LiveCourseFragment";

    /**
     * Callback kinds for getLiveCourseInfo: a list item click, the info button and the enter
     * button.
     */
    private static final int CB_GENERAL_COURSE_INFO = 0;

    private static final int CB_MAIN_ENTER_INFO = 1;

    private static final int CB_MAIN_ENTER_LESSON = 2;

    private TextView mCourseTitle;
    private TextView mCourseDescribe;
    private Button mInfo;
    private Button mLive;
    private ImageView mContentImg;
    private TextView mRelativeTitle;
    private RecyclerView mListView;

    /**
     * The current headline; it is taken out of mLiveCourseList while shown and reset to null in
     * onCreate when a fresh list is parsed.
     */
    private CourseBean mCourseBean;

    /**
     * Server copy of the headline course, set by a successful fetch and cleared on each button
     * press.
     */
    private LiveCourseBean mCourseLiveBean;
    private List<CourseBean> mLiveCourseList;

    private ImageView mFree;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tcl_live_frag_live_course, null);
        findRootViews(v);
        return v;
    }

    private void findRootViews(View v) {
        mCourseTitle = (TextView) v.findViewById(R.id.frag_detail_second_title);
        mCourseDescribe = (TextView) v.findViewById(R.id.frag_detail_describe);
        mInfo = (Button) v.findViewById(R.id.frag_live_course_course_info);
        mLive = (Button) v.findViewById(R.id.frag_live_course_enter_course);
        mRelativeTitle = (TextView) v.findViewById(R.id.frag_detail_relative_title);
        mContentImg = (ImageView) v.findViewById(R.id.frag_live_course_content_img);
        mListView = (RecyclerView) v.findViewById(R.id.frag_live_course_content_list);
        mListView.setFocusable(false);
        mFree = (ImageView) v.findViewById(R.id.frag_detail_is_free);
        initData();
        // Pressing left from the list moves focus to the view with mNextFocusId.
        mListView.setNextFocusLeftId(mNextFocusId);
    }

    private void initData() {
        // The view may be rebuilt while the list survives, so the previous headline goes back in.
        if (null != mCourseBean) {
            mLiveCourseList.add(0, mCourseBean);
        }
        // Nothing is shown when the list is null or empty, but the button listeners are still
        // attached below.
        if (null != mLiveCourseList && mLiveCourseList.size() > 0) {

            // The stable sort puts recommended courses first: [A, B*, C] becomes [B*, A, C], so B
            // becomes the headline and [A, C] go to the list.
            Collections.sort(mLiveCourseList, new Comparator<CourseBean>() {
                @Override
                public int compare(CourseBean lhs, CourseBean rhs) {
                    return lhs.isCourse_recommend() && !rhs.isCourse_recommend() ? -1 :
                            (!lhs.isCourse_recommend() && rhs.isCourse_recommend() ? 1 : 0);
                }
            });

            // The headline is removed so the adapter shows only the remaining courses;
            // updateCourseInfo records it in mCourseBean.
            CourseBean bean = mLiveCourseList.remove(0);
            updateCourseInfo(bean);

            if (mLiveCourseList.size() > 0) {
                MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mListView.setLayoutManager(manager);
                LiveCourseAdapter adapter = new LiveCourseAdapter(getActivity(), mLiveCourseList, mNextFocusId);
                mListView.setAdapter(adapter);
                mListView.setFocusable(false);
                adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<CourseBean>() {

                    @Override
                    public void onItemClick(View view, CourseBean data) {
                        getLiveCourseInfo(data.getCourse_id(), CB_GENERAL_COURSE_INFO);
                    }
                });
                mRelativeTitle.setText(mBrief);
            } else {
                // With a single course there is no list, so the related title is cleared and no
                // adapter is set.
                mRelativeTitle.setText("");
            }

        }
        // Attached even for an empty list; the listener ignores presses while mCourseBean is null.
        mLive.setOnClickListener(mOnClickListener);
        mInfo.setOnClickListener(mOnClickListener);
    }


    private void updateCourseInfo(CourseBean bean) {
        mCourseBean = bean;
        mCourseTitle.setText(bean.getCourse_name());
        mCourseDescribe.setText(bean.getCourse_detail());

        // The poster is used when present; the cover is used only when the poster is null or
        // empty.
        if (!TextUtils.isEmpty(bean.getCourse_poster())) {
            ImgLoader.getInstance(getActivity()).loadBigImage(bean.getCourse_poster(), mContentImg);
        } else {
            ImgLoader.getInstance(getActivity()).loadBigImage(bean.getCourse_cover(), mContentImg);
        }

        if (bean.isCourse_free()) {
            mFree.setVisibility(View.VISIBLE);
        } else {
            mFree.setVisibility(View.GONE);
        }
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each press fetches the current course state again.
            mCourseLiveBean = null;
            if (view.getId() == R.id.frag_live_course_course_info) {
                if (null != mCourseBean) {
                    getLiveCourseInfo(mCourseBean.getCourse_id(), CB_MAIN_ENTER_INFO);
                }
            } else if (view.getId() == R.id.frag_live_course_enter_course){
                if (null != mCourseBean) {
                    getLiveCourseInfo(mCourseBean.getCourse_id(), CB_MAIN_ENTER_LESSON);
                }
            }
        }
    };

    /**
     * Works in two passes for the buttons. With no cached course it fetches, stores the reply in
     * mCourseLiveBean and calls itself again with the same arguments, which then takes the cached
     * branch. List clicks always fetch and act on the reply directly, without touching the cache.
     */
    private void getLiveCourseInfo(final int courseId, final int cbType) {
        // reuse the cached course for the main buttons, otherwise fetch it
        if (mCourseLiveBean != null && cbType != CB_GENERAL_COURSE_INFO) {
            if (cbType == CB_MAIN_ENTER_INFO) {
                // The cached bean is wrapped in a GeneralResponse and serialized, so enterLiveInfo
                // gets the same JSON shape as a server reply.
                GeneralResponse<LiveCourseBean> response = new GeneralResponse<LiveCourseBean>();
                response.setData(mCourseLiveBean);
                enterLiveInfo(JsonParser.getInstance().toJson(response));
            } else if (cbType == CB_MAIN_ENTER_LESSON) {
                // A permission above 0 opens the course. Otherwise a dialog is shown, and closing
                // it calls this method again as an info request, which finds the cache still set
                // and opens the info screen.
                if (mCourseLiveBean.getUser_permission() > 0) {
                    enterCourse(mCourseLiveBean);
                } else {
                    final NoPermissionDialog npDialog = new NoPermissionDialog(getActivity());
                    npDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getLiveCourseInfo(courseId, CB_MAIN_ENTER_INFO);
                        }
                    });
                    npDialog.show();
                }
            }
        } else {
            // The host is captured once; the callbacks use it to show and hide the loading dialog.
            final BaseActivity mActivity = (BaseActivity) (getActivity());
            ServiceimManager.getLiveCourse(courseId, new StringInterface() {
                @Override
                public void onPrepare() {
                    mActivity.showLoadingDialog();
                }

                @Override
                public void onSuccess(String content) {
                    mActivity.cancelLoadingDialog();
                    JsonParser jsonParser = JsonParser.getInstance();
                    GeneralResponse<LiveCourseBean> response = (GeneralResponse<LiveCourseBean>) jsonParser.parseJson(content, new TypeToken<GeneralResponse<LiveCourseBean>>() {
                    }.getType());
                    // An unsuccessful reply only closes the dialog, with no message and nothing
                    // opened.
                    if (response.isSuccess()) {
                        if (cbType == CB_GENERAL_COURSE_INFO) {
                            LiveCourseBean bean = response.getData();
                            if (bean.getUser_permission() > 0) {
                                enterCourse(bean);
                            } else {
                                // The raw reply string is passed on unchanged as the info screen's
                                // content.
                                enterLiveInfo(content);
                            }
                        } else {
                            mCourseLiveBean = response.getData();
                            getLiveCourseInfo(courseId, cbType);
                        }
                    }

                }

                @Override
                public void onFailure(int errorCode, Exception exception) {
                    mActivity.cancelLoadingDialog();
                    // Error code 1 shows the no-network message; every other code shows the
                    // generic load-failure message.
                    if (errorCode == 1) {
                        ToastUtils.showToast(mActivity, R.string.no_net_work);
                    } else {
                        ToastUtils.showToast(mActivity, R.string.get_course_failed);
                    }
                }
            });
        }
    }

    /**
     * Opens MyCourseActivity with the course as JSON and key_type 1, and does nothing once the
     * fragment is detached and getActivity returns null.
     */
    private void enterCourse(LiveCourseBean liveCourseBean) {
        String courseJson = JsonParser.getInstance().toJson(liveCourseBean);
        Activity activity = getActivity();
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", 1);
            bundle.putString("key_content", courseJson);

            ((BaseActivity) activity).openActivity(
                    MyCourseActivity.class, bundle);
        }
    }

    /**
     * Opens LiveCourseInfoActivity with the reply JSON under key_content, and skips it when the
     * fragment is detached.
     */
    private void enterLiveInfo(String content) {
        Activity activity = getActivity();
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key_content", content);
            ((BaseActivity) activity).openActivity(
                    LiveCourseInfoActivity.class, bundle);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription covers the whole
        // fragment life, including times with no view.
        EventBus.getDefault().register(this);
        TLog.i(TAG,"content : "+mContentString);
        if (null != mContentString) {
            mLiveCourseList = (List<CourseBean>) JsonParser.getInstance().parseJson(mContentString, new TypeToken<List<CourseBean>>() {
            }.getType());
            // The fresh list holds the headline again, so initData must not put it back.
            mCourseBean = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseGetEvent(LiveCourseGetEvent event) {
    }
}
