/*
 * Shows watch history in a five-column grid. Items of view type 0 are title rows: they span the
 * full row, get no left gap, and a click on one opens the item after it. The HistoryView callbacks
 * fill the grid with a new adapter, append to it, or switch to the empty layout. mCurrentPositon
 * holds the last focused position, and initFocus restores it. onKeyDown asks the presenter which
 * row the focus is in, then shows or hides the clear button and moves focus between that button
 * and the grid.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.HistoryAdapter;
import com.lorvirel.edu.lexue.frontend.models.HistoryMediaModel;
import com.lorvirel.edu.lexue.frontend.presenter.HistoryPresenter;
import com.lorvirel.edu.lexue.frontend.utils.CHLauncherPlayHistoryUtil;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.widget.SimapleRecyclerItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_history)
public class HistoryActivity extends BaseActivity<HistoryView, HistoryPresenter> implements HistoryView {

    private static final String UMENG_TAG = "HistoryActivity";

    /**
     * Replaced by a new adapter on every fillHistoryView and null before the first one. The clear
     * button and the LEFT key check for null; refreshHistoryView and SpanSize assume it is set.
     */
    private HistoryAdapter mAdapter;

    @ViewInject(R.id.button_clear)
    private Button                mButtonClear;
    @ViewInject(R.id.button_go_to_see)
    private Button                mButtonSwitch;
    private Context               mContext;
    /**
     * Restore target for initFocus; only focused selections update it.
     */
    private int                   mCurrentPositon;
    @ViewInject(R.id.empty_layout)
    private LinearLayout          mEmtpyLayout;
    /**
     * Kept so SpanSize can read the span count.
     */
    private GridLayoutManager     mGridManager;
    @ViewInject(R.id.recyclerview)
    private TvRecyclerView        mHistoryRvGrid;


    public HistoryActivity() {
        // The first restore target is position 1, not 0.
        mCurrentPositon = 1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used by the item-click handler to start DetailActivity.
        mContext = this;
        setPageFlag(UMENG_TAG);
        mPresenter.start();
        initView();
    }

    @Override
    protected void onRestart() {

        super.onRestart();

        // Reloads on every return to this screen, so the list is fetched again each time.
        mPresenter.start();
    }

    private void initView() {
        // Five spans; SpanSize gives each title row all five.
        mGridManager = new GridLayoutManager(HistoryActivity.this, 5);
        mHistoryRvGrid.setLayoutManager(mGridManager);
        mGridManager.setSpanSizeLookup(new SpanSize());
        mHistoryRvGrid.addItemDecoration((new SpaceItemDecoration((int) getResources().getDimension(R.dimen.x12))));
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The adapter is cleared locally first, if there is one, then the presenter clears
                // its history and the launcher records are deleted.
                if (HistoryActivity.this.mAdapter != null) {
                    HistoryActivity.this.mAdapter.clearData();
                }
                mPresenter.clearHistory();
                CHLauncherPlayHistoryUtil.deleteAll(); //清除桌面播放记录
            }
        });
        mHistoryRvGrid.setOnItemListener(new SimapleRecyclerItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Returns the item body to normal scale before selection moves on.
                LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_body);
                if (linearLayout != null) {
                    linearLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130L).start();
                }
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Only a focused item records its position and grows to 1.1 scale over 130 ms.
                if (itemView.hasFocus()) {
                    HistoryActivity.this.mCurrentPositon = position;
                    LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_body);
                    if (linearLayout != null) {
                        linearLayout.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130L).start();
                    }
                }
                return;
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                HistoryMediaModel model = (HistoryMediaModel) HistoryActivity.this.mAdapter.getItem(position);
                // A title row has no target of its own, so the click opens the item right after
                // it.
                if (model.isTitle()) {
                    model = (HistoryMediaModel) HistoryActivity.this.mAdapter.getItem(position + 1);
                }
                // Opens detail only when the item has a pid, passing subKeyId when it is non-empty
                // and keyId otherwise.
                if (model != null && !TextUtils.isEmpty(model.pid)) {
                    mContext.startActivity(DetailActivity.newIntent(mContext, model.pid,
                            TextUtils.isEmpty(model.subKeyId) ? model.keyId : model.subKeyId));
                }
            }
        });
        mButtonSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HistoryActivity.this.startActivity(HomeActivity.newIntent(HistoryActivity.this.getApplicationContext(),
                        true));
            }
        });
    }

    @Override
    public HistoryPresenter initPresenter() {
        return new HistoryPresenter(this);
    }

    /**
     * The 200 ms delay lets the grid lay out its new items before the selection is applied.
     */
    private void initFocus() {
        mHistoryRvGrid.postDelayed(new Runnable() {
            public void run() {
                HistoryActivity.this.mHistoryRvGrid.setSelection(HistoryActivity.this.mCurrentPositon);
            }
        }, 200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Adapter position of the focused grid child, which the presenter's row checks use.
        int index = this.mHistoryRvGrid.getChildLayoutPosition(this.mHistoryRvGrid.getFocusedChild());
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Moving up into the second row shows the clear button; UP from the first row
                // moves focus to the button and consumes the key.
                if (mPresenter.isSecondRow(index)) {
                    this.mButtonClear.setVisibility(View.VISIBLE);
                }
                if (mPresenter.isFistRow(index)) {
                    this.mButtonClear.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // DOWN from the first row hides the button again; DOWN while the button has focus
                // returns to the saved grid position instead.
                if (mPresenter.isFistRow(index)) {
                    this.mButtonClear.setVisibility(View.GONE);
                }
                if (this.mButtonClear.hasFocus()) {
                    initFocus();
                    return true;
                }
                // A non-zero row from hasDealRow becomes the grid selection, and the key still
                // goes on to super.
                int dealRow = mPresenter.hasDealRow(index);
                if (dealRow != 0) {
                    this.mHistoryRvGrid.setSelection(dealRow);
                    break;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (this.mAdapter == null) {
                    break;
                }
                Log.e("lexue_log:", this.mAdapter.showLine(this.mCurrentPositon) + " " + this.mCurrentPositon);
                // On a CH channel, LEFT is consumed while the grid has focus and showLine is true
                // for the current position.
                if (ChannelUtil.isCHChannel(this) && mHistoryRvGrid.hasFocus() && this.mAdapter.showLine
                        (this.mCurrentPositon)) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setEmptyView() {
        mEmtpyLayout.setVisibility(View.VISIBLE);
        mButtonClear.setVisibility(View.GONE);
        mHistoryRvGrid.setVisibility(View.GONE);
        // Focus moves to the go-to-see button because the grid is hidden.
        mButtonSwitch.requestFocus();
    }

    @Override
    public void fillHistoryView(List<HistoryMediaModel> data) {
        // A new adapter is built on every fill, which drops any data appended before.
        this.mAdapter = new HistoryAdapter(this);
        this.mAdapter.setDatas(data);
        mEmtpyLayout.setVisibility(View.GONE);
        mHistoryRvGrid.setVisibility(View.VISIBLE);
        this.mHistoryRvGrid.setAdapter(this.mAdapter);
        initFocus();
    }

    @Override
    public void refreshHistoryView(List<HistoryMediaModel> data) {
        this.mAdapter.appendDatas(data);
        // The range is computed after appending: for example, 20 items after adding 5 notifies
        // positions 15 to 19.
        this.mAdapter.notifyItemRangeInserted(this.mAdapter.getItemCount() - data.size(), data.size());
    }

    @Override
    public void showProgressDialog() {
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtil.cancelProgressDialog();
    }

    /**
     * Adds only a left offset, and only to items that are not titles.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 类型 0 为标题项，不加左间距
            if (parent.getChildViewHolder(view).getItemViewType() != 0) {
                outRect.left = this.space;
            }
        }
    }


    class SpanSize extends GridLayoutManager.SpanSizeLookup {
        /**
         * A title row takes all five spans and any other item takes one; mAdapter must be set
         * before layout asks.
         */
        public int getSpanSize(int position) {
            // 标题项占满整行
            return mAdapter.getItemViewType(position) == 0 ? mGridManager.getSpanCount() : 1;
        }
    }
}
