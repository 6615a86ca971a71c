/*
 * Declares the data-binding contract for the error-collection screen. It exposes the root
 * ConstraintLayout, the included title bar's own binding and a TvRecyclerView, plus two bindable
 * variables: an IOnBindItem callback and an ErrorCollectionViewModel. Callers get an instance from
 * the inflate or bind overloads, which resolve R.layout.activity_error_collection through
 * ViewDataBinding. A subclass implements the two setters, which store the value and schedule a
 * rebind. The getters return whatever was last stored.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.ErrorCollectionViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityErrorCollectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout errorCollectionRoot;

    /**
     * A binding object for the included title bar layout, not a view; its own variables are set
     * through it.
     */
    @NonNull
    public final TitlebarDelBinding errorCollectionTitle;

    @NonNull
    public final TvRecyclerView errorCollectionTvRecyclerView;

    /**
     * Holds the item-bind callback; it stays null until setOnRecyclerCall stores it.
     */
    @Bindable
    protected IOnBindItem mOnRecyclerCall;

    /**
     * Holds the view model whose members feed the views; it stays null until setViewModel stores
     * it.
     */
    @Bindable
    protected ErrorCollectionViewModel mViewModel;

    protected ActivityErrorCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout errorCollectionRoot, TitlebarDelBinding errorCollectionTitle,
            TvRecyclerView errorCollectionTvRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorCollectionRoot = errorCollectionRoot;
        this.errorCollectionTitle = errorCollectionTitle;
        // Registers the title bar binding as contained in this one, so its rebind requests are
        // scheduled through this binding.
        setContainedBinding(this.errorCollectionTitle);
        this.errorCollectionTvRecyclerView = errorCollectionTvRecyclerView;
    }

    /**
     * Implementations must store the value into mOnRecyclerCall and mark it dirty, or the recycler
     * keeps its old callback.
     */
    public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

    @Nullable
    public IOnBindItem getOnRecyclerCall() {
        return mOnRecyclerCall;
    }

    /**
     * Implementations must store the value into mViewModel and mark every view-model-derived view
     * dirty.
     */
    public abstract void setViewModel(@Nullable ErrorCollectionViewModel viewModel);

    @Nullable
    public ErrorCollectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityErrorCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the application-wide default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityErrorCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityErrorCollectionBinding>inflateInternal(inflater, R.layout.activity_error_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityErrorCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityErrorCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<ActivityErrorCollectionBinding>inflateInternal(inflater, R.layout.activity_error_collection, null, false, component);
    }

    public static ActivityErrorCollectionBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityErrorCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of activity_error_collection; the result is cast to
        // this type.
        return (ActivityErrorCollectionBinding)bind(component, view, R.layout.activity_error_collection);
    }
}
