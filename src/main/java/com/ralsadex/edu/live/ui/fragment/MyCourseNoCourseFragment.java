/*
 * Shows a phone number and a horizontal strip of related courses read from the fragment arguments,
 * and turns a click on a course into a live-course request that opens the course-info screen. The
 * "key_content" argument carries a JSON array of CourseBean; without it no layout manager or
 * adapter is attached and the list stays empty. A click calls ServiceimManager.getLiveCourse with
 * the item's id: onPrepare shows the host activity's loading dialog, and both success and failure
 * cancel it. A successful response is handed on unchanged as "key_content" to
 * LiveCourseInfoActivity. The lifecycle overrides only delegate to the base class.
 */
package com.ralsadex.edu.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.LiveCourseAdapter;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseFragment;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.CourseBean;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.ui.LiveCourseInfoActivity;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.TLog;

import java.util.List;

public class MyCourseNoCourseFragment extends BaseFragment {
    /**
     * Argument key for the phone number; the text view is only overwritten when the value is
     * non-empty, so the layout's own text stays otherwise.
     */
    public static final String KEY_PHONE_NUM = "key_phone_num";

    private TextView mPhoneView;
    private RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.tcl_live_frag_my_course_no_course, null);

        findRootViews(view);

        return view;
    }

    private void findRootViews(View view) {
        mPhoneView = (TextView) view.findViewById(R.id.my_course_no_course_phone);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_course_relate_list);

        // getArguments() may be null when the fragment was created without a Bundle; both lookups
        // guard against that.
        String courseContent = getArguments() == null ? null : getArguments().getString("key_content");

        // All list setup, including the click handling, hangs on this content; a missing
        // "key_content" leaves the RecyclerView with no adapter.
        if (courseContent != null) {
            String phoneNum = getArguments() == null ? null : getArguments().getString(KEY_PHONE_NUM);
            if (!TextUtils.isEmpty(phoneNum)) {
                mPhoneView.setText(phoneNum);
            }

            List<CourseBean> list = JsonParser.getInstance().parseJson(courseContent,
                    new TypeToken<List<CourseBean>>() {}.getType());

            //设置RecyclerView 布局管理器为1row
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
            // Horizontal orientation lays the courses out as a single row, as the comment above
            // says.
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            final LiveCourseAdapter adapter = new LiveCourseAdapter(getActivity(), list);
            mRecyclerView.setAdapter(adapter);
            // The list container itself does not take focus.
            mRecyclerView.setFocusable(false);

            // Captured once for the dialog calls in the network callbacks; the cast requires the
            // host to be a BaseActivity.
            final BaseActivity activity = (BaseActivity) getActivity();

            adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<CourseBean>() {
                @Override
                public void onItemClick(View v, CourseBean bean) {
                    // The item's course id is converted with Integer.valueOf for the request.
                    ServiceimManager.getLiveCourse(Integer.valueOf(bean.getCourse_id()), new StringInterface() {
                        @Override
                        public void onPrepare() {
                            activity.showLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String str) {
                            // The dialog is cancelled before parsing, so it closes whatever the
                            // response holds.
                            activity.cancelLoadingDialog();
                            JsonParser parser = JsonParser.getInstance();
                            GeneralResponse<LiveCourseBean> response = parser.parseJson(str,
                                    new TypeToken<GeneralResponse<LiveCourseBean>>() {}.getType());
                            // An unsuccessful response only closes the dialog; the user stays on
                            // this screen.
                            if (response.isSuccess()) {
                                LiveCourseBean liveBean = response.getData();
                                TLog.i("LiveCourse", "course name" + liveBean.getCourse_name());
                                Bundle bundle = new Bundle();
                                // The raw response string is passed rather than the parsed bean,
                                // so the receiving activity parses it again.
                                bundle.putString("key_content", str);
                                // The host is fetched again here because the callback may arrive
                                // after the fragment is detached, when getActivity() returns null
                                // and nothing is opened.
                                BaseActivity hostActivity = (BaseActivity) MyCourseNoCourseFragment.this.getActivity();
                                if (hostActivity != null) {
                                    hostActivity.openActivity(LiveCourseInfoActivity.class, bundle);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorType, Exception e) {
                            activity.cancelLoadingDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * These lifecycle overrides add nothing beyond the superclass call.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
