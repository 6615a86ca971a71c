/*
 * Declares the binding type for the activity_topic layout. It exposes the TvRecyclerView and
 * LinearLayout taken from that layout and holds the bindable callback and TopicViewModel. It also
 * offers static inflate and bind entry points that all end in ViewDataBinding with the layout id
 * activity_topic. The setters are abstract so that the implementing class can mark its own dirty
 * bits, while the getters just return the stored fields.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.TopicViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityTopicBinding extends ViewDataBinding {
    @NonNull
    public final TvRecyclerView recyclerCommon;
    @NonNull
    public final LinearLayout topicRootView;

    /**
     * This field holds whatever the last setOnRecyclerCall call stored and is null until then.
     * getOnRecyclerCall returns it unchanged.
     */
    @Bindable
    protected IOnBindItem mOnRecyclerCall;
    @Bindable
    protected TopicViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observable slots to track. The two views are
     * passed in already cast from the inflated layout.
     */
    protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TvRecyclerView recyclerCommon, LinearLayout topicRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerCommon = recyclerCommon;
        this.topicRootView = topicRootView;
    }
    public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);
    @Nullable
    public IOnBindItem getOnRecyclerCall() {
        return mOnRecyclerCall;
    }
    public abstract void setViewModel(@Nullable TopicViewModel viewModel);
    @Nullable
    public TopicViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks the default binding component through DataBindingUtil and then inflates
        // activity_topic with the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for its
        // root view.
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated with a null root and attachToRoot false,
        // and the returned view is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
    }
    public static ActivityTopicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_topic, because the base
        // bind creates the binding for that layout id.
        return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
    }
}
