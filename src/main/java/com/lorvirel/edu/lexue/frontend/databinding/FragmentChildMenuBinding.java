/*
 * Gives typed access to the single TvTabLayout, childTab, of the fragment_child_menu layout.
 * Inflation goes through ViewDataBinding.inflateInternal for that layout id, and attaching to an
 * existing tree goes through ViewDataBinding.bind. Each path falls back to the default component
 * when none is passed.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;

public abstract class FragmentChildMenuBinding extends ViewDataBinding {
  @NonNull
  public final TvTabLayout childTab;

  /**
   * childTab is supplied already resolved from the view tree, and _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected FragmentChildMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvTabLayout childTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childTab = childTab;
  }

  @NonNull
  public static FragmentChildMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // view.
    return ViewDataBinding.<FragmentChildMenuBinding>inflateInternal(inflater, R.layout.fragment_child_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<FragmentChildMenuBinding>inflateInternal(inflater, R.layout.fragment_child_menu, null, false, component);
  }

  public static FragmentChildMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_child_menu tree.
    return (FragmentChildMenuBinding)bind(component, view, R.layout.fragment_child_menu);
  }
}
