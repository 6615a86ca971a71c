/*
 * Abstract binding for the splash layout. It exposes the screen's ad, loading, background and
 * version views as final fields and holds a bindable SplashViewModel, whose setter a subclass
 * supplies. Each inflate overload reaches inflateInternal with R.layout.activity_splash. Each bind
 * overload attaches to a view that is already inflated, using the same layout id. The overloads
 * without a component argument pass DataBindingUtil's default component, and the deprecated ones
 * pass the caller's component through as given.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final TextView adTimeTv;

    @NonNull
    public final VideoView adVideoView;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView splashDefault;

    @NonNull
    public final ProgressBar splashProgressBar;

    @NonNull
    public final TextView splashUpdateLoadingText;

    @NonNull
    public final TextView splashVersionNumber;

    /**
     * The observed-field count goes to the base class. The views come from the subclass's slot
     * array in the order of the parameters, and each field is set once here.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adTimeTv, VideoView adVideoView, ConstraintLayout loadingLayout
        , ConstraintLayout rootLayout, ImageView splashDefault, ProgressBar splashProgressBar
        , TextView splashUpdateLoadingText, TextView splashVersionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adTimeTv = adTimeTv;
        this.adVideoView = adVideoView;
        this.loadingLayout = loadingLayout;
        this.rootLayout = rootLayout;
        this.splashDefault = splashDefault;
        this.splashProgressBar = splashProgressBar;
        this.splashUpdateLoadingText = splashUpdateLoadingText;
        this.splashVersionNumber = splashVersionNumber;
    }

    /**
     * The concrete class stores the model, marks it dirty, notifies listeners and schedules a
     * rebind.
     */
    public abstract void setData(@Nullable SplashViewModel data);

    @Nullable
    public SplashViewModel getData() {
        return mData;
    }

    @Bindable
    protected SplashViewModel mData;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attach, so the caller adds the returned root view to the
        // screen.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
    
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base result, which the library looks up by layout id, to this type.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
    
}
