/*
 * Presents loading placeholders using the item_fill_width_loading layout, inflated with the
 * parent's layout params but not attached to it. Creation is logged, and bind and unbind do
 * nothing, so the view shows no item data.
 */
package solradex.waterfall;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solradex.leanback.Presenter;

public class LoadingPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        /**
         * 这里，我们返回一个用自定义的xml创建的View
         */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_width_loading, parent, false);
        Log.e("LoadingRowPresenter", "LoadingRowPresenter onCreateViewHolder");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
