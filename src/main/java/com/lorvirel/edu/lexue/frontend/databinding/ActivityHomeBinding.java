/*
 * Declares the data-binding contract for the home screen. It exposes eleven views, among them the
 * app bar, search button, tab layout, view pager, ad and network-state images and time text, plus
 * one bindable HomeViewModel. Instances come from the inflate and bind overloads for
 * R.layout.activity_home. A subclass stores the view model and drives the views from it.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.HomeViewModel;
import com.lorvirel.edu.lexue.frontend.widget.CustomAppBarLayout;
import com.lorvirel.edu.lexue.frontend.widget.CustomHomeCoordinatorLayout;
import com.lorvirel.edu.lexue.frontend.widget.CustomViewPager;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final CustomAppBarLayout actionBar;

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final FrameLayout childTabContent;

    @NonNull
    public final ImageView homeAdIv;

    @NonNull
    public final ImageView homeNetStateIv;

    /**
     * Typed as the custom coordinator layout so its background drawable can be bound from the view
     * model.
     */
    @NonNull
    public final CustomHomeCoordinatorLayout homeRoot;

    @NonNull
    public final CoordinatorLayout homeTabLayout;

    @NonNull
    public final CollapsingToolbarLayout homeTitleLayout;

    @NonNull
    public final TvTabLayout tab;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Set only through setData; stays null until then, and the views then take their empty
     * defaults.
     */
    @Bindable
    protected HomeViewModel mData;

    /**
     * The subclass passes the views in exactly this parameter order; swapping two of the same type
     * would bind the wrong view silently.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomAppBarLayout actionBar, ImageButton btnSearch, FrameLayout childTabContent,
            ImageView homeAdIv, ImageView homeNetStateIv,
            CustomHomeCoordinatorLayout homeRoot, CoordinatorLayout homeTabLayout,
            CollapsingToolbarLayout homeTitleLayout, TvTabLayout tab, TextView textTime,
            CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnSearch = btnSearch;
        this.childTabContent = childTabContent;
        this.homeAdIv = homeAdIv;
        this.homeNetStateIv = homeNetStateIv;
        this.homeRoot = homeRoot;
        this.homeTabLayout = homeTabLayout;
        this.homeTitleLayout = homeTitleLayout;
        this.tab = tab;
        this.textTime = textTime;
        this.viewPager = viewPager;
    }

    /**
     * Implementations must store the view model and mark all data-derived views dirty.
     */
    public abstract void setData(@Nullable HomeViewModel data);

    @Nullable
    public HomeViewModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated root.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller places the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above, with an explicit binding component.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of activity_home.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
