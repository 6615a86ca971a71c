/*
 * Declares the binding type for the titlebar_del layout. It exposes the layout's root
 * ConstraintLayout, its clear and delete TextViews and a CustomFontTextView title, all passed in
 * by a subclass. It keeps one bindable Boolean, isDeleting, which the abstract setIsDeleting must
 * store and apply to the views. The static inflate and bind factories all pass
 * R.layout.titlebar_del to ViewDataBinding.inflateInternal or the base bind. When no component is
 * given they use DataBindingUtil's default.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView;

public abstract class TitlebarDelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout titleBarDel;
    @NonNull
    public final TextView titlebarClearTv;
    @NonNull
    public final TextView titlebarDeleteTv;
    @NonNull
    public final CustomFontTextView titlebarTitle;

    @Bindable
    protected Boolean mIsDeleting;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * four views are found by the subclass before this runs.
     */
    protected TitlebarDelBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout titleBarDel, TextView titlebarClearTv,
                                 TextView titlebarDeleteTv, CustomFontTextView titlebarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarDel = titleBarDel;
        this.titlebarClearTv = titlebarClearTv;
        this.titlebarDeleteTv = titlebarDeleteTv;
        this.titlebarTitle = titlebarTitle;
    }

    /**
     * Subclasses must store the value in mIsDeleting and schedule a rebind; this type does not
     * read the flag itself.
     */
    public abstract void setIsDeleting(@Nullable Boolean IsDeleting);

    @Nullable
    public Boolean getIsDeleting() {
        return mIsDeleting;
    }

    @NonNull
    public static TitlebarDelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component so that the three-argument and four-argument
        // inflations behave the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.titlebar_del, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static TitlebarDelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.titlebar_del selects the concrete binding class that inflateInternal returns.
        return ViewDataBinding.<TitlebarDelBinding>inflateInternal(inflater, R.layout.titlebar_del, root, attachToRoot, component);
    }

    @NonNull
    public static TitlebarDelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment of the returned root to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.titlebar_del, null, false, component)
     */
    @Deprecated
    @NonNull
    public static TitlebarDelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // attachToRoot is false and root is null, so the inflated tree belongs to no container
        // yet.
        return ViewDataBinding.<TitlebarDelBinding>inflateInternal(inflater, R.layout.titlebar_del, null, false, component);
    }

    public static TitlebarDelBinding bind(@NonNull View view) {
        // For a title bar view already inflated from titlebar_del; the default component is
        // supplied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static TitlebarDelBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        // The cast depends on the base bind producing this type's subclass for the titlebar_del
        // layout id.
        return (TitlebarDelBinding) bind(component, view, R.layout.titlebar_del);
    }
}
