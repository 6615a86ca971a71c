/*
 * Presenter that inflates the empty_item layout for every view holder and ignores bind and unbind,
 * so each item it receives shows the same fixed view.
 */
package solradex.waterfall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solradex.leanback.Presenter;

public class EmptyPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.empty_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
