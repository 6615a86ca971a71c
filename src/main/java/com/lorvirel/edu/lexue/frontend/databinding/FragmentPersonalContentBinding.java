/*
 * Exposes the fragment_personal_content layout as a typed binding. The root RelativeLayout and the
 * TvRecyclerView from that layout are held as public final fields. Three bindable values are kept
 * in protected fields: a ListViewModel, an IOnBindItem callback and an ILinkerView. A subclass
 * implements the setters and schedules the rebind that pushes these values into the views. The
 * static inflate and bind factories hand the layout id to ViewDataBinding, and the overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentPersonalContentBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView personRecycler;

  @NonNull
  public final RelativeLayout personRoot;

  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @Bindable
  protected ILinkerView mLinkerView;

  @Bindable
  protected ListViewModel mData;

  /**
   * Subclasses pass in views they have already located in the inflated layout; the local field
   * count tells ViewDataBinding how many observable slots to reserve for this binding.
   */
  protected FragmentPersonalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView personRecycler, RelativeLayout personRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personRecycler = personRecycler;
    this.personRoot = personRoot;
  }

  /**
   * Implementations store the value in mOnRecyclerCall and mark it dirty, so the getter returns it
   * only after this setter has run.
   */
  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  public abstract void setLinkerView(@Nullable ILinkerView linkerView);

  @Nullable
  public ILinkerView getLinkerView() {
    return mLinkerView;
  }

  public abstract void setData(@Nullable ListViewModel data);

  @Nullable
  public ListViewModel getData() {
    return mData;
  }

  /**
   * Convenience overload that supplies the default binding component; attachToRoot decides whether
   * the inflated root is added to the parent.
   */
  @NonNull
  public static FragmentPersonalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_personal_content and returns the binding attached to the new view
    // tree.
    return ViewDataBinding.<FragmentPersonalContentBinding>inflateInternal(inflater, R.layout.fragment_personal_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentPersonalContentBinding>inflateInternal(inflater, R.layout.fragment_personal_content, null, false, component);
  }

  public static FragmentPersonalContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree; the view is expected to be the root of
    // fragment_personal_content, since that layout id is what is passed along.
    return (FragmentPersonalContentBinding)bind(component, view, R.layout.fragment_personal_content);
  }
}
