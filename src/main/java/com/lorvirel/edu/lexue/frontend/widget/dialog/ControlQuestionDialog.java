/*
 * Shows a parental-control quiz dialog with a digit keypad and checks the typed answer against a
 * generated question. Builder.setQuestion fetches a question from ParentControlUtils.
 * Builder.create then inflates the layout, wires twelve key views to the Builder as click listener
 * and returns the dialog, or finishes the given activity and returns null when no question was
 * fetched. A correct answer posts CloseActivityEvent(true) on the default EventBus and dismisses
 * the dialog, while a wrong one clears the input and swaps in a new question. Back or Escape
 * notifies the optional finish listener.
 */
package com.lorvirel.edu.lexue.frontend.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.ParentControlUtils;
import com.lorvirel.edu.tvplayer.CloseActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ControlQuestionDialog extends Dialog {

    /**
     * Optional; while null, Back and Escape are left to the default Dialog handling only.
     */
    private IOnDialogFinishListener mOnDialogFinish;

    public interface IOnDialogFinishListener {
        void onFinish();
    }

    public ControlQuestionDialog(@NonNull Context context) {
        super(context);
    }

    public ControlQuestionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Only this constructor, the one create uses, turns off cancelling by Back; the
        // one-argument constructor keeps the Dialog default.
        setCancelable(false);
    }

    public void setOnDialogFinishListener(IOnDialogFinishListener listener) {
        mOnDialogFinish = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener runs before the superclass sees the key, and the key is still passed on, so
        // the returned value is always the superclass's.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            if(mOnDialogFinish != null){
                mOnDialogFinish.onFinish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class Builder implements View.OnClickListener{

        private Context context;

        /**
         * Ten digit keys, then the clear key, then the confirm key, in the order create adds them;
         * every one uses this Builder as its click listener.
         */
        private List<TextView> answers = new ArrayList<>();
        /**
         * Current question; replaced after each wrong answer, so the expected answer changes too.
         */
        private ParentControlUtils.ControlQuestion mQuestion;

        private ControlQuestionDialog dialog;

        private TextView question_dialog_question_tv;
        private TextView question_dialog_answer_tv;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must run before create, which reads mQuestion to fill the question text and finishes the
         * activity when it is still null.
         */
        public void setQuestion() {
            mQuestion = ParentControlUtils.getInstance().generateQuestion();
            LogUtil.d("question----- : " + mQuestion.getQuestion() + "\t answer----- : " + mQuestion.getAnswer());
        }

        public ControlQuestionDialog create(final Activity activity) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ControlQuestionDialog(context, R.style.ControlQuestionDialog);
            View layout = inflater.inflate(R.layout.dialog_control_question_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            question_dialog_question_tv = (TextView) layout.findViewById(R.id.question_dialog_question_tv);
            question_dialog_answer_tv = (TextView) layout.findViewById(R.id.question_dialog_answer_tv);

            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_0));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_1));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_2));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_3));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_4));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_5));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_6));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_7));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_8));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_9));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_empty));
            answers.add((TextView) layout.findViewById(R.id.question_dialog_answer_confirm));

            // No question available: close the hosting activity
            if (!setQuestionTv() && activity != null) {
                activity.finish();
                // Callers get null instead of a dialog in this case and must check before calling
                // show().
                return null;
            }

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);

            // Keys are wired only after the question check passes, so the early return leaves them
            // without listeners.
            for (TextView view : answers) {
                view.setOnClickListener(this);
            }

            return dialog;
        }

        /**
         * Writes only the question text and reports whether a question exists; the typed answer is
         * left as it is.
         */
        private boolean setQuestionTv() {
            if (mQuestion != null) {
                question_dialog_question_tv.setText(mQuestion.getQuestion());
            } else {
                return false;
            }

            return true;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.question_dialog_answer_empty) {
                question_dialog_answer_tv.setText("");
            } else if (v.getId() == R.id.question_dialog_answer_confirm) {
                String cur = question_dialog_answer_tv.getText().toString();
                String tips = "";
                // Exact string match on the typed digits, e.g. an answer of "12" accepts "12" but
                // not "012".
                if(mQuestion.getAnswer().equals(cur)){
                    tips = ContextWrapper.getString(R.string.answer_correct);
                    EventBus.getDefault().post(new CloseActivityEvent(true));
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                }else{
                    tips = ContextWrapper.getString(R.string.answer_error);
                    question_dialog_answer_tv.setText("");
                    // A wrong answer keeps the dialog open with a fresh question, so guessing the
                    // same digits again does not carry over.
                    setQuestion();
                    setQuestionTv();
                }
                // The toast is shown for both outcomes, after the dialog is dismissed or the
                // question replaced.
                GlobalMethod.showToast(ContextWrapper.getContext(), tips);
            } else {
                String cur = question_dialog_answer_tv.getText().toString();
                // Any other key is a digit key whose label is appended, e.g. pressing "1" then "2"
                // shows "12".
                String target = cur + ((TextView)v).getText().toString();
                question_dialog_answer_tv.setText(target);
            }
        }
    }
}
