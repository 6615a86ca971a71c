/*
 * Gates parent-control changes behind a quiz shown in a TV list. A click on the right option
 * depends on the is_unlocked extra: it either switches parent control off and starts
 * ParentsControlService, or opens ParentControlSettingActivity, and then the screen closes.
 * Questions arrive through fillQuestionData, which stores the model that the click check reads.
 * Both onCreate and the next-question button ask the presenter for a question. Leaving with back
 * posts a PlayerFinishEvent, and D-pad down at the list border jumps to the next-question button.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.QuestionAdapter;
import com.lorvirel.edu.lexue.frontend.models.QuestionModel;
import com.lorvirel.edu.lexue.frontend.presenter.QuestionPresenter;
import com.lorvirel.edu.lexue.frontend.service.ParentsControlService;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.Preferences;
import com.lorvirel.edu.tvplayer.PlayerFinishEvent;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_parentscontrol)
public class ParentControlQuestionActivity extends BaseActivity<QuestionView, QuestionPresenter> implements
        QuestionView, View.OnClickListener, View.OnFocusChangeListener {

    @ViewInject(R.id.question)
    private TextView mQuestionTitleTxt;
    @ViewInject(R.id.tv_recyclerview)
    private TvRecyclerView mRecyclerView;
    @ViewInject(R.id.btn_next_question)
    private LinearLayout mNextQuestionBtn;
    private QuestionAdapter mAdapter;
    private QuestionModel mQuestionModel;
    /**
     * Read from the is_unlocked extra and used only by the item-click listener: true means a right
     * answer turns parent control off, false means it opens the settings screen.
     */
    private boolean mIsUnLocked;

    /**
     * The flag goes into the is_unlocked extra, which onCreate reads with a default of false when
     * it is absent.
     */
    public static Intent newIntent(Context context, boolean isUnLockerd) {
        Intent intent = new Intent(context, ParentControlQuestionActivity.class);
        intent.putExtra("is_unlocked", isUnLockerd);
        return intent;
    }

    private static final String UMENG_TAG = "ParentControlQuestionActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);
        initView();
        mIsUnLocked = getIntent().getBooleanExtra("is_unlocked", false);
        // This is the same presenter call the next-question button makes, so opening the screen
        // and asking for another question share one path.
        mPresenter.onCreated();
    }

    @Override
    public QuestionPresenter initPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Posts a PlayerFinishEvent carrying true on the default EventBus before the activity
        // closes, so it is sent whenever the quiz is left with back.
        EventBus.getDefault().post(new PlayerFinishEvent(true));
        super.onBackPressed();
    }

    private void initView() {
        mAdapter = new QuestionAdapter(getApplicationContext(), mRecyclerView);
        mRecyclerView.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x16), getResources().getDimensionPixelOffset(R.dimen
                .x16));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnFocusChangeListener(this);
        mNextQuestionBtn.setOnClickListener(this);
        // Preselection resets an item's scale to 1, and selection grows it to 1.1 only if it
        // actually holds focus. Both animations take 130 ms.
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleY(1).scaleX(1).setDuration(130).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                if (itemView.hasFocus()) {
                    itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // The answer is right when the model's flag equals the letter for the clicked
                // position. For example, the second item (position 1) maps to "C", so it matches
                // only a flag of "C". The check relies on fillQuestionData having set
                // mQuestionModel.
                if (mQuestionModel.getFlag().equals(getLetterByPositon(position))) {
                    Log.i("ygx","启动家长设置页面");
                    if (mIsUnLocked) {
                        GlobalMethod.showToast(getApplicationContext(), "回答正确，已帮您关闭家长控制哦！");
                        // 关闭家长控制
                        Preferences.saveBoolean(getApplicationContext(), "parents_control_switch", false);
                        Intent intent = new Intent(getApplicationContext(), ParentsControlService.class);
                        startService(intent);
                    } else {
                        // 启动家长设置页面
                        startActivity(new Intent(getApplicationContext(), ParentControlSettingActivity.class));
                    }
                    // Both right-answer paths close the quiz. A wrong answer only shows a toast,
                    // so the user can retry or take the next question.
                    finish();
                } else {
                    GlobalMethod.showToast(getApplicationContext(), "回答错误，请试试下一题吧！");
                }
            }

            @Override
            public void onReviseFocusFollow(TvRecyclerView parent, View itemView, int position) {
            }
        });
        // At the list border, D-pad down moves focus to the next-question button and consumes the
        // key. Every other key returns false and goes to default handling.
        mRecyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int keyCode, KeyEvent event) {
                boolean result = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        mNextQuestionBtn.requestFocus();
                        result = true;
                        break;
                }
                return result;
            }
        });
    }

    @Override
    public void fillQuestionData(QuestionModel data) {
        mQuestionModel = data;
        mQuestionTitleTxt.setText(mQuestionModel.title);
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        // Focus is requested 300 ms later, giving the list time to lay out the new options after
        // notifyDataSetChanged so the default item can take focus.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.requestDefaultFocus();
            }
        }, 300);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_question:
                // Makes the same presenter call as onCreate to fetch another question.
                mPresenter.onCreated();
                break;
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    /**
     * Positions 0 to 3 map to the letters A, C, B, D in that order. Any other position gives "Z",
     * which matches only a flag of "Z".
     */
    private String getLetterByPositon(int positon) {
        String answer = "Z";
        switch (positon) {
            case 0:
                answer = "A";
                break;
            case 1:
                answer = "C";
                break;
            case 2:
                answer = "B";
                break;
            case 3:
                answer = "D";
                break;
        }
        return answer;
    }
}
