/*
 * Shows the four answer options of a QuestionModel as grid cells two columns wide. setData stores
 * the question, and each bind writes one labelled option chosen by position. The options are
 * placed in the order A, C, B, D.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.QuestionModel;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class QuestionAdapter extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    /**
     * Always four cells, whether or not a model has been set.
     */
    private final static int COUNT = 4;

    private final Context mContext;
    private final TvRecyclerView mRecyclerView;
    private QuestionModel mModel;

    public QuestionAdapter(Context context, TvRecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Only stores the model; cells show it the next time they are bound.
     */
    public void setData(QuestionModel data) {
        mModel = data;
    }

    public QuestionModel getData() {
        return mModel;
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonRecyclerViewHolder.get(mContext, parent, R.layout.item_test_library);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        // With no model, cells stay as inflated and no span is set.
        if (mModel != null){
            View itemView = holder.itemView;

            SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            // Each option cell spans two grid columns; the cast assumes
            // SpannableGridLayoutManager.
            lp.colSpan = 2;
            itemView.setLayoutParams(lp);

            // Positions map to options out of letter order: 0 is A, 1 is C, 2 is B and 3 is D.
            switch (position){
                case 0:
                    holder.getHolder().setText(R.id.txt_option, "A、" + mModel.getA());
                    break;
                case 1:
                    holder.getHolder().setText(R.id.txt_option, "C、" + mModel.getC());
                    break;
                case 2:
                    holder.getHolder().setText(R.id.txt_option, "B、" + mModel.getB());
                    break;
                case 3:
                    holder.getHolder().setText(R.id.txt_option, "D、" + mModel.getD());
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
