/*
 * Shows a TV navigation list of subclasses and, in a child container, a HomeTemplateFragment for
 * the chosen entry. The presenter reloads the list on every resume and calls back through
 * HomeSubclassView to fill the list and set the first selection. Selection changes are debounced
 * through mHandler, and showCurrSubclassGrid then swaps the child fragment, tagged with the list
 * position. mShowGridFinished, which the handler and the key listener share, keeps right-key focus
 * in the list until the grid for the current position has been swapped in.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.HomeSubclassNavAdapter;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.presenter.HomeSubclassPresenter;
import com.lorvirel.edu.lexue.frontend.widget.SimapleRecyclerItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_home_subclass)
public class HomeSubclassFragment extends BaseFragment<HomeSubclassView, HomeSubclassPresenter> implements HomeSubclassView {

    private static final String TAG = HomeSubclassFragment.class.getSimpleName();

    private static final int MSG_SUBCLASS_CHANGED = 100;

    @ViewInject(R.id.tv_recyclerview_list)
    private TvRecyclerView mRecyclerView;

    @ViewInject(R.id.loading_layout)
    private ViewGroup mLoadingLayout;
    @ViewInject(R.id.empty_data_layout)
    private ViewGroup mEmptyDataLayout;

    /**
     * Set only by newInstance and not stored in the arguments; init checks it for null before use.
     */
    private RecyclerView.RecycledViewPool mSubClassPool;

    private HomeSubclassNavAdapter mListAdapter;

    private RecyclerView.RecycledViewPool mTemplatePool;


    /**
     * The child fragment shown in the container at the last swap; it may be null if the swap found
     * no model.
     */
    private Fragment mCurrFragment;

    /**
     * False from any selection change until showCurrSubclassGrid runs; while false, the right key
     * cannot leave the list.
     */
    private boolean mShowGridFinished = false;
    /**
     * Starts true so that the first requestFocus call focuses the list, and it is set true again
     * when the up key leaves the list at its border.
     */
    private boolean mSubclassFocus = true;


    /**
     * The list position whose grid should be shown; it is compared with the presenter's selected
     * position to pass preselection data.
     */
    private int mNavPosition = 0;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUBCLASS_CHANGED:
                    showCurrSubclassGrid();
                    break;
            }
        }
    };

    public static HomeSubclassFragment newInstance(String tagInfo, String classId, RecyclerView.RecycledViewPool subClassPool, RecyclerView.RecycledViewPool templatePool) {
        return newInstance(tagInfo, classId, null, subClassPool, templatePool);
    }

    public static HomeSubclassFragment newInstance(String tagInfo, String classId, String selectedSubclassId, RecyclerView.RecycledViewPool subClassPool, RecyclerView.RecycledViewPool templatePool) {
        // The selected subclass id is stored under "secondClassKeyId"; the template position and
        // pid stay null.
        return newInstance(tagInfo, classId, selectedSubclassId, null, null, subClassPool, templatePool);
    }

    public static HomeSubclassFragment newInstance(String tagInfo, String classId, String selectedSecondClassKeyId, String selectedTemplateItemPosition, String selectedPid, RecyclerView.RecycledViewPool subClassPool, RecyclerView.RecycledViewPool templatePool) {
        Bundle bundle = new Bundle();
        bundle.putString("tagInfo", tagInfo);
        bundle.putString("classId", classId);
        bundle.putString("secondClassKeyId", selectedSecondClassKeyId);
        bundle.putString("selectedTemplateItemPosition", selectedTemplateItemPosition);
        bundle.putString("pid", selectedPid);
        HomeSubclassFragment mInstance = new HomeSubclassFragment();
        mInstance.setArguments(bundle);
        mInstance.mSubClassPool = subClassPool;
        mInstance.mTemplatePool = templatePool;
        return mInstance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        registerListener();
        // The presenter already exists here because the base onCreateView created it before this
        // callback.
        mPresenter.onCreated(getArguments());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, not only the first.
        mPresenter.loadSubclass();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending grid switch so that no child transaction runs after the view is gone.
        mHandler.removeMessages(MSG_SUBCLASS_CHANGED);
        super.onDestroyView();
    }

    private void init() {
        // The same pixel spacing is used both horizontally and vertically.
        int spacing = getResources().getDimensionPixelOffset(R.dimen.x16);
        mRecyclerView.setSpacingWithMargins(spacing, spacing);

        if (mSubClassPool != null) {
            mRecyclerView.setRecycledViewPool(mSubClassPool);
        }
    }

    private void registerListener() {

        mRecyclerView.setOnItemListener(new SimapleRecyclerItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // A focus move only schedules the swap: moving across three items within 500 ms
                // builds the grid for the last one only.
                mNavPosition = position;
                mShowGridFinished = false;
                mHandler.removeMessages(MSG_SUBCLASS_CHANGED);
                mHandler.sendEmptyMessageDelayed(MSG_SUBCLASS_CHANGED, 500);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Clicking the position already shown does nothing, so its grid is not rebuilt.
                if (mNavPosition == position) {
                    return;
                }
                mRecyclerView.setItemActivated(position);
                mNavPosition = position;
                mShowGridFinished = false;
                mHandler.removeMessages(MSG_SUBCLASS_CHANGED);
                // A click uses a shorter 100 ms delay than a focus move, because the choice is
                // explicit.
                mHandler.sendEmptyMessageDelayed(MSG_SUBCLASS_CHANGED, 100);
            }
        });

        mRecyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so focus stays in the list.
                boolean consume = false;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Down is always consumed at the border, so focus never leaves the list
                        // downward.
                        consume = true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Up is not consumed and lets focus leave, and it marks the list to take
                        // focus on the next requestFocus call.
                        mSubclassFocus = true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Hold focus in the list until the grid for the current position is shown
                        consume = !mShowGridFinished;
                        break;
                    default:
                        break;
                }

                return consume;
            }
        });
    }

    private void showCurrSubclassGrid() {
        if (mRecyclerView != null) {
            // Child fragments are tagged with their position string; a match with mCurrFragment
            // means this position's grid is already on screen.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(String.valueOf(mNavPosition));

            if (mCurrFragment != null && mCurrFragment == fragment) {
                mShowGridFinished = true;
                return;
            }

            FragmentTransaction mFt = getChildFragmentManager().beginTransaction();

            // The grid is built only when the adapter has a model at this position; otherwise an
            // empty transaction is committed and mCurrFragment becomes the looked-up fragment,
            // which may be null.
            ClassModel model = mListAdapter.getItem(mNavPosition);
            if (model != null) {
                fragment = getFragment(model);
                mFt.replace(R.id.fragment_container, fragment, String.valueOf(mNavPosition));
            }

            // The commit comes from a delayed message that can arrive after state is saved, so the
            // state-loss variant is used instead of commit.
            mFt.commitAllowingStateLoss();

            mCurrFragment = fragment;
        }

        // Set on every path, including a null list, so the right key is never blocked for good.
        mShowGridFinished = true;
    }

    private Fragment getFragment(ClassModel model) {
        Fragment fragment;
        // Preselection data goes only to the position the presenter marked as selected, and only
        // when it has a template position other than -1 or a non-empty pid.
        if (mNavPosition == mPresenter.mSelectedSubclassPosition && (-1 != mPresenter.mSelectedTemplateItemPosition || !TextUtils.isEmpty(mPresenter.mSelectedPid))) {
            // The child tag joins the parent tag and the model's pinyin, for example "home" and
            // "math" give "home_math".
            fragment = HomeTemplateFragment.newInstance(tagInfo + "_" + model.pinyin, String.valueOf(model.keyId), String.valueOf(mPresenter.mSelectedTemplateItemPosition), mPresenter.mSelectedPid, mTemplatePool);
        } else {
            fragment = HomeTemplateFragment.newInstance(tagInfo + "_" + model.pinyin, String.valueOf(model.keyId), mTemplatePool);
        }
        return fragment;
    }

    @Override
    public HomeSubclassPresenter initPresenter() {
        return new HomeSubclassPresenter();
    }

    @Override
    public void showLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubclassList(List<ClassModel> subclassList) {
        // The empty view is hidden first so that a non-empty result clears an earlier empty or
        // failed state.
        mEmptyDataLayout.setVisibility(View.GONE);
        if (subclassList == null || subclassList.isEmpty()) {
            mEmptyDataLayout.setVisibility(View.VISIBLE);
        } else {
            // The adapter is created once, and later results are appended to it.
            if (mListAdapter == null) {
                mListAdapter = new HomeSubclassNavAdapter(getContext());
                mRecyclerView.setAdapter(mListAdapter);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mListAdapter.appendDatas(subclassList);
        }
    }

    @Override
    public void loadSubclassFailured() {
        mEmptyDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initFocus(final int selectedSubclassPosition, boolean isRequestFocus) {

        // Without a focus request, the item is activated and its grid shown at once, bypassing the
        // debounce.
        if (!isRequestFocus) {
            mRecyclerView.setItemActivated(selectedSubclassPosition);
            mNavPosition = selectedSubclassPosition;
            showCurrSubclassGrid();
        } else {
            // With a focus request, the list takes focus and selects the position after 600 ms.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.requestFocus();
                    mRecyclerView.setSelection(selectedSubclassPosition);
                }
            }, 600);
        }
    }

    public boolean requestFocus() {
        boolean reuestResult;
        // The list takes focus only once per set flag, and only when it has children; otherwise
        // the base default of false is returned.
        if (mSubclassFocus && mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
            mRecyclerView.requestFocus();
            mSubclassFocus = false;
            reuestResult = true;
        } else {
            reuestResult = super.requestFocus();
        }
        return reuestResult;
    }
}
