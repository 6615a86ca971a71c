/*
 * Adapts a custom Presenter to items that arrive wrapped in WrappedItem. Each bind unwraps
 * mRawData, records the holder's view on the model when it is a BaseModel, and then hands only the
 * raw data to the wrapped presenter. View creation, unbinding, attach, detach and click wiring are
 * forwarded unchanged.
 */
package solradex.waterfall;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import solradex.leanback.Presenter;

/**
 * wrapper presenter mainly treat with data binding by  invoking {@link BaseModel#setBoundView} for every
 * bound view holder, then delegates to the custom presenter
 */
class AdapterItemPresenterWrapper extends Presenter {


    public static final String TAG = "CompPresenterWrapper";

    protected AdapterItemPresenterWrapper(Presenter presenter) {
        customPresenter = presenter;
    }

    /**
     * The delegate that receives every call; it is set once in the constructor and cannot change
     * afterwards.
     */
    final Presenter customPresenter;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return customPresenter.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Every item bound through this presenter must be a WrappedItem; any other object makes
        // this cast throw ClassCastException.
        WrappedItem wrappedItem = (WrappedItem) item;
        bindElement(viewHolder, wrappedItem);
        if (wrappedItem.mRawData instanceof ComponentModel) {
            ((ComponentModel) wrappedItem.mRawData).setBoundView(viewHolder.view);
        }
        // The custom presenter receives the unwrapped model, never the WrappedItem itself.
        customPresenter.onBindViewHolder(viewHolder, wrappedItem.mRawData);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
        customPresenter.onUnbindViewHolder(holder);
    }

    /**
     * Stores the holder's view on the model so model code can reach the view it is shown in.
     * Non-BaseModel data is left untouched, and each such bind is logged at debug level.
     */
    private void bindElement(ViewHolder viewHolder, WrappedItem item) {
        if (item.mRawData instanceof BaseModel) {
            BaseModel rawData = (BaseModel) item.mRawData;
            Log.d(TAG, "bindElement element:" + rawData + " view:" + viewHolder.view);
            rawData.setBoundView(viewHolder.view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item, List<Object> payloads) {
        WrappedItem wrappedItem = (WrappedItem) item;
        bindElement(viewHolder, wrappedItem);
        // A partial rebind with payloads also refreshes the bound view first, then passes the
        // payloads through to the delegate unchanged.
        customPresenter.onBindViewHolder(viewHolder, wrappedItem.mRawData, payloads);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        customPresenter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        customPresenter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void setOnClickListener(ViewHolder holder, View.OnClickListener listener) {
        customPresenter.setOnClickListener(holder, listener);
    }

    @Override
    public String toString() {
        return "AdapterItemPresenterWrapper{" +
                "customPresenter=" + customPresenter +
                '}';
    }
}
