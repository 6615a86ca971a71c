/*
 * Declares the views and bindable variables of the play history layout, which nests a title bar
 * binding. It also provides the static inflate and bind methods for activity_play_history. Callers
 * set a PlayHistoryViewModel and an IOnBindItem callback through the abstract setters, while the
 * getters only return the stored values.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.PlayHistoryViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityPlayHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout historyRoot;
    /**
     * The binding of the included title bar layout, through which its views are reached.
     */
    @NonNull
    public final TitlebarDelBinding historyTitle;
    @NonNull
    public final ConstraintLayout playHistoryRoot;
    @NonNull
    public final TvRecyclerView playHistoryTvRecyclerView;
    /**
     * Written only by the subclass's setter, which is also responsible for marking it dirty.
     */
    @Bindable
    protected IOnBindItem mOnRecyclerCall;
    @Bindable
    protected PlayHistoryViewModel mViewModel;
    /**
     * localFieldCount is the number of observable sources the subclass tracks. The views come from
     * the subclass's bindings array.
     */
    protected ActivityPlayHistoryBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout historyRoot, TitlebarDelBinding historyTitle, ConstraintLayout playHistoryRoot, TvRecyclerView playHistoryTvRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.historyRoot = historyRoot;
        this.historyTitle = historyTitle;
        // Links the title bar binding to this one, so its rebind requests are forwarded here and
        // handled in this binding's pass.
        setContainedBinding(this.historyTitle);;
        this.playHistoryRoot = playHistoryRoot;
        this.playHistoryTvRecyclerView = playHistoryTvRecyclerView;
    }
    public abstract void setOnRecyclerCall(@Nullable IOnBindItem OnRecyclerCall);
    @Nullable
    public IOnBindItem getOnRecyclerCall() {
        return mOnRecyclerCall;
    }
    public abstract void setViewModel(@Nullable PlayHistoryViewModel ViewModel);
    @Nullable
    public PlayHistoryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_play_history under root, attaching it only when attachToRoot is true,
        // and returns the binding created for the inflated view.
        return androidx.databinding.ViewDataBinding.<ActivityPlayHistoryBinding>inflateInternal(inflater, R.layout.activity_play_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must attach the returned
        // root view.
        return androidx.databinding.ViewDataBinding.<ActivityPlayHistoryBinding>inflateInternal(inflater, R.layout.activity_play_history, null, false, component);
    }
    public static ActivityPlayHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPlayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the layout id tells DataBindingUtil which binding to
        // create for it.
        return (ActivityPlayHistoryBinding)bind(component, view, R.layout.activity_play_history);
    }
}
