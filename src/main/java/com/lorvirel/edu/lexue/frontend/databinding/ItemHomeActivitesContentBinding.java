/*
 * Gives typed access to the item_home_activites_content views: a superscript view, a rounded cover
 * image, a title container and two text views. It also holds the PlateDetailModel bound to them.
 * Factories without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate or bind R.layout.item_home_activites_content
 * through ViewDataBinding and cast the result to this type. setData is left to a subclass, which
 * stores the model in mData for getData.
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
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView;
import com.lorvirel.edu.lexue.frontend.widget.PlateTitleView;
import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

public abstract class ItemHomeActivitesContentBinding extends ViewDataBinding {
  @NonNull
  public final PlateSuperscriptView imgSuperscript;

  @NonNull
  public final RoundImageView plateCover;

  @NonNull
  public final PlateTitleView titleContainer;

  @NonNull
  public final TextView titleIntro;

  @NonNull
  public final TextView titlePlate;

  /**
   * Null until setData runs; getData returns this field directly.
   */
  @Bindable
  protected PlateDetailModel mData;

  /**
   * Receives views already found in the inflated hierarchy and passes the local field count
   * straight to ViewDataBinding.
   */
  protected ItemHomeActivitesContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlateSuperscriptView imgSuperscript, RoundImageView plateCover,
      PlateTitleView titleContainer, TextView titleIntro, TextView titlePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSuperscript = imgSuperscript;
    this.plateCover = plateCover;
    this.titleContainer = titleContainer;
    this.titleIntro = titleIntro;
    this.titlePlate = titlePlate;
  }

  public abstract void setData(@Nullable PlateDetailModel data);

  @Nullable
  public PlateDetailModel getData() {
    return mData;
  }

  @NonNull
  public static ItemHomeActivitesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeActivitesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemHomeActivitesContentBinding>inflateInternal(inflater, R.layout.item_home_activites_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHomeActivitesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeActivitesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated layout is returned detached.
    return ViewDataBinding.<ItemHomeActivitesContentBinding>inflateInternal(inflater, R.layout.item_home_activites_content, null, false, bindingComponent);
  }

  public static ItemHomeActivitesContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeActivitesContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever binding ViewDataBinding returns for this layout id.
    return (ItemHomeActivitesContentBinding)bind(bindingComponent, view, R.layout.item_home_activites_content);
  }
}
