/*
 * Declares the base binding for the recommendation item layout. It exposes the image, the title
 * TextView and the PlateTitleView, and holds the bindable RecommendModel that a subclass writes
 * into them. Static inflate overloads build the views from R.layout.item_detail_child_recommend,
 * and bind overloads wrap a view already built from it. The overloads without a component argument
 * fall back to DataBindingUtil's default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.RecommendModel;
import com.lorvirel.edu.lexue.frontend.widget.PlateTitleView;

public abstract class ItemDetailChildRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgRecommend;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final PlateTitleView titleContainer;

    @Bindable
    protected RecommendModel mData;

    /**
     * The subclass reads these views from its mapped bindings array and passes them in; this
     * constructor stores them in the public final fields.
     */
    protected ItemDetailChildRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgRecommend
        , TextView textTitle
        , PlateTitleView titleContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRecommend = imgRecommend;
        this.textTitle = textTitle;
        this.titleContainer = titleContainer;
    }

    public abstract void setData(@Nullable RecommendModel Data);
    /**
     * Returns whatever setData last stored, which may be null.
     */
    @Nullable
    public RecommendModel getData() {
        return mData;
    }

    @NonNull
    public static ItemDetailChildRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root; when it is false, root is
        // used only for layout params, if it is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailChildRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemDetailChildRecommendBinding>inflateInternal(inflater, R.layout.item_detail_child_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDetailChildRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailChildRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the result is detached and gets no parent layout params.
        return ViewDataBinding.<ItemDetailChildRecommendBinding>inflateInternal(inflater, R.layout.item_detail_child_recommend, null, false, bindingComponent);
    }
    public static ItemDetailChildRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailChildRecommendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view coming from item_detail_child_recommend.
        return (ItemDetailChildRecommendBinding)bind(bindingComponent, view, R.layout.item_detail_child_recommend);
    }
}
