/*
 * Declares the typed binding for the item_play_history layout: a rounded image view, a name text
 * and a video-name text, plus a bindable PlayHistoryModel whose setter a subclass provides. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from that layout. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

public abstract class ItemPlayHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView itemHisIv;
    @NonNull
    public final TextView itemHisNameTv;
    @NonNull
    public final TextView itemHisVideoNameTv;
    /**
     * Returned by getData and assigned only by the subclass's setData.
     */
    @Bindable
    protected PlayHistoryModel mData;
    /**
     * _localFieldCount is the number of observable objects the subclass tracks. The views are
     * taken from the subclass's mapped bindings array.
     */
    protected ItemPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView itemHisIv
        , TextView itemHisNameTv
        , TextView itemHisVideoNameTv
        ) {
         super(_bindingComponent, _root, _localFieldCount);
         this.itemHisIv = itemHisIv;
         this.itemHisNameTv = itemHisNameTv;
         this.itemHisVideoNameTv = itemHisVideoNameTv;
    }
    public abstract void setData(@Nullable PlayHistoryModel Data);
    @Nullable
    public PlayHistoryModel getData() {
        return mData;
    }
    @NonNull
    public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlayHistoryBinding>inflateInternal(inflater, R.layout.item_play_history, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's XML layout params are ignored
        // until the caller attaches the view.
        return ViewDataBinding.<ItemPlayHistoryBinding>inflateInternal(inflater, R.layout.item_play_history, null, false, component);
    }
    public static ItemPlayHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_play_history; the base bind chooses
        // the binding class by that layout id.
        return (ItemPlayHistoryBinding)bind(component, view, R.layout.item_play_history);
    }
}
