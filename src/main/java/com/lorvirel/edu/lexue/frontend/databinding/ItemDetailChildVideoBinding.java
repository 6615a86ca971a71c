/*
 * Declares the base binding for the media item layout. It exposes textMediaTitle and holds two
 * bindable values, an Integer position and a MediaModel, each with an abstract setter that the
 * subclass implements. Static inflate overloads build the views from
 * R.layout.item_detail_child_video, and bind overloads attach to a view built from it; both use
 * DataBindingUtil's default component unless one is given.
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
import com.lorvirel.edu.lexue.frontend.models.MediaModel;

public abstract class ItemDetailChildVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView textMediaTitle;

    /**
     * Because this is a boxed Integer, the position is null until it is set.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected MediaModel mData;

    protected ItemDetailChildVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textMediaTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textMediaTitle = textMediaTitle;
    }

    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        // Returns the last stored position, or null.
        return mPosition;
    }
    public abstract void setData(@Nullable MediaModel Data);
    @Nullable
    public MediaModel getData() {
        return mData;
    }

    @NonNull
    public static ItemDetailChildVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailChildVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal resolves the concrete binding for the layout id, so callers get the
        // subclass that implements both setters.
        return ViewDataBinding.<ItemDetailChildVideoBinding>inflateInternal(inflater, R.layout.item_detail_child_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDetailChildVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailChildVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached root with no parent layout params.
        return ViewDataBinding.<ItemDetailChildVideoBinding>inflateInternal(inflater, R.layout.item_detail_child_video, null, false, bindingComponent);
    }
    public static ItemDetailChildVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailChildVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_detail_child_video, or the cast fails.
        return (ItemDetailChildVideoBinding)bind(bindingComponent, view, R.layout.item_detail_child_video);
    }
}
