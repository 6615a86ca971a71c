/*
 * Turns a topic bean into one of several course fragments and hands it the topic's data through
 * arguments. createFragment packs the topic's id, name, brief and content into a Bundle, with the
 * content turned back into a JSON string, and picks a subclass by layout type. onCreate then
 * copies the Bundle into the protected fields, so a subclass that calls super.onCreate first can
 * read them. The left-focus id is set separately and is only read when a subclass builds its
 * views.
 */
package com.ralsadex.edu.live.ui.fragment;

import android.os.Bundle;

import com.ralsadex.edu.live.base.BaseFragment;
import com.ralsadex.edu.live.bean.ChildTopicBean;
import com.ralsadex.edu.live.util.JsonParser;

public class CourseABaseFragment extends BaseFragment {

    public static final String KEY_ID = "key_title";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_BRIEF = "key_bref";
    public static final String KEY_CONTENT = "key_content";

    public static final int FRAGMENT_LAYOUT_VOD = 0;
    public static final int FRAGMENT_LAYOUT_LIVE_COURSE = 1;
    public static final int FRAGMENT_LAYOUT_CHARGE_VOD = 2;

    protected int mTopicId;
    protected String mTopicName;
    protected String mBrief;
    protected String mContentString;
    /**
     * Set through setLeftFocusId; subclasses read it when building views, so it must be set before
     * onCreateView to take effect.
     */
    protected int mNextFocusId;

    public static CourseABaseFragment createFragment(ChildTopicBean bean) {
        JsonParser jsonParser = JsonParser.getInstance();

        Bundle mBundle = new Bundle();
        mBundle.putInt(CourseABaseFragment.KEY_ID, bean.getChltp_id());
        mBundle.putString(CourseABaseFragment.KEY_NAME, bean.getChltp_name());
        mBundle.putString(CourseABaseFragment.KEY_BRIEF, bean.getChltp_brief());
        mBundle.putString(CourseABaseFragment.KEY_CONTENT, jsonParser.toJson(bean.getChltp_content()));
        CourseABaseFragment mFragment = null;
        // Layout 0 gives CourseIntroFragment, 2 gives VodCourseFragment and 3 gives
        // FreeCourseFragment; 1 and every other value, such as 7, fall through to
        // LiveCourseFragment.
        int layoutType = bean.getChltp_layout();
        if (layoutType == FRAGMENT_LAYOUT_VOD) {
            mFragment = new CourseIntroFragment();
            mFragment.setArguments(mBundle);
        } else if (layoutType == FRAGMENT_LAYOUT_CHARGE_VOD) {
            mFragment = new VodCourseFragment();
            mFragment.setArguments(mBundle);
        } else if (layoutType == 3) {// 免费课程
            mFragment = new FreeCourseFragment();
            mFragment.setArguments(mBundle);
        } else {
            mFragment = new LiveCourseFragment();
            mFragment.setArguments(mBundle);
        }
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContent();
    }

    protected void getContent() {
        Bundle mBundle = getArguments();
        // Without arguments the fields keep their defaults: 0 for the id and null for the strings.
        if (mBundle != null) {
            mTopicId = mBundle.getInt(KEY_ID);
            mTopicName = mBundle.getString(KEY_NAME);
            mBrief = mBundle.getString(KEY_BRIEF);
            mContentString = mBundle.getString(KEY_CONTENT);
        }
    }

    public void setLeftFocusId(int nextId) {
        mNextFocusId = nextId;
    }

    @Override
    public void setArguments(Bundle args) {
        // arguments can't be replaced while the fragment is visible
        if (!isVisible()) {
            super.setArguments(args);
        }
    }

}
