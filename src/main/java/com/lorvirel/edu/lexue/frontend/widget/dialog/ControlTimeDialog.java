/*
 * Offers five fixed durations in a dialog and stores the one the user picks. Builder.setTimes
 * fills the ControlTime list from TIMES. Builder.create binds each list entry to one of five
 * TextViews by index, tags each view with that index and moves focus to the entry matching the
 * previously chosen minutes. A click reads the tag back, saves the minutes under
 * "parents_control_first_time" through EPPreferencesUtil, hands the label to the optional listener
 * and dismisses the dialog.
 */
package com.lorvirel.edu.lexue.frontend.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ControlTimeDialog extends Dialog {

    public ControlTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface IOnTimeSetFinishListener{
        void finish(String timeShow);
    }

    /**
     * Pairs a minute count with the label shown for it.
     */
    public static class ControlTime{
        private int time;
        private String timeShow;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getTimeShow() {
            // Never returns null; an unset label reads as an empty string.
            return timeShow == null ? "" : timeShow;
        }

        public void setTimeShow(String timeShow) {
            this.timeShow = timeShow;
        }
    }

    public static class Builder implements View.OnClickListener{

        /**
         * Order must match the five TextViews added in create, since entries and views are paired
         * by index.
         */
        private final int[] TIMES = new int[]{15,30,45,60,90};
        private Context context;
        private List<ControlTime> times = new ArrayList<>();
        private ControlTimeDialog dialog;
        private IOnTimeSetFinishListener mOnTimeSetFinishListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Call once before create; each call appends five more entries, and create reads indices 0
         * to 4 only.
         */
        public Builder setTimes() {
            for (int i=0; i<TIMES.length; i++) {
               ControlTime mTime = new ControlTime();
               int time = TIMES[i];
               // e.g. 45 becomes "45分钟".
               String time_text = time + "分钟";
               mTime.setTime(time);
               mTime.setTimeShow(time_text);
               times.add(mTime);
            }

            return this;
        }

        public Builder setOnSetTimeFinishListener(IOnTimeSetFinishListener listener){
            mOnTimeSetFinishListener = listener;
            return this;
        }

        /**
         * parentsControlFirstTime is a minute value, not an index; the switch below maps it to the
         * matching position.
         */
        public ControlTimeDialog create(int parentsControlFirstTime, Activity activity) {
            int parentsControlPosition = 0;

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ControlTimeDialog(context, R.style.ControlQuestionDialog);
            View layout = inflater.inflate(R.layout.dialog_control_time_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            List<TextView> tvList = new ArrayList<>();
            tvList.add((TextView)layout.findViewById(R.id.dialog_time_15));
            tvList.add((TextView)layout.findViewById(R.id.dialog_time_30));
            tvList.add((TextView)layout.findViewById(R.id.dialog_time_45));
            tvList.add((TextView)layout.findViewById(R.id.dialog_time_60));
            tvList.add((TextView)layout.findViewById(R.id.dialog_time_90));

            switch (parentsControlFirstTime) {
                case 15:
                    parentsControlPosition = 0;
                    break;
                case 30:
                    parentsControlPosition = 1;
                    break;
                case 45:
                    parentsControlPosition = 2;
                    break;
                case 60:
                    parentsControlPosition = 3;
                    break;
                case 90:
                    parentsControlPosition = 4;
                    break;
                default:
                    // Any value outside the five choices, e.g. 20, puts focus on the 15-minute
                    // entry.
                    parentsControlPosition = 0;
                    break;
            }

            for(int i=0;i<tvList.size();i++){
                TextView textView = tvList.get(i);
                textView.setText(times.get(i).timeShow);
                // The tag is the list index that onClick casts back to an int to find the chosen
                // entry.
                textView.setTag(i);
                textView.setOnClickListener(this);
            }

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);

            // Focus starts on the saved choice so key navigation opens there.
            tvList.get(parentsControlPosition).requestFocus();

            return dialog;
        }

        @Override
        public void onClick(View v) {
            // e.g. a tag of 3 stores 60 and passes "60分钟" to the listener.
            int position = (int)v.getTag();

            EPPreferencesUtil.putInt("parents_control_first_time", times.get(position).getTime());
            if(mOnTimeSetFinishListener != null){
                mOnTimeSetFinishListener.finish(times.get(position).getTimeShow());
            }

            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
}
