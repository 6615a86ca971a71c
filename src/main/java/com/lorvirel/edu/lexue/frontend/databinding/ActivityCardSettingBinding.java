/*
 * Abstract data-binding class for the card setting layout. It holds final references to the
 * layout's views that have ids, the bound CardSettingViewModel, and static factories that inflate
 * or bind R.layout.activity_card_setting. A concrete subclass fills the view fields through the
 * protected constructor and implements setViewModel. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which go through
 * ViewDataBinding's internal inflate or bind.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.CardSettingViewModel;
import com.lorvirel.edu.lexue.frontend.widget.NiceImageView;

public abstract class ActivityCardSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindInfoLl;

  @NonNull
  public final Button btnUnbindCard;

  @NonNull
  public final TextView cardSettingAgreement;

  @NonNull
  public final LinearLayout cardSettingBottomPayLl;

  @NonNull
  public final RelativeLayout cardSettingCardInfoRl;

  @NonNull
  public final RelativeLayout cardSettingContentRl;

  @NonNull
  public final Button cardSettingPayBtn;

  @NonNull
  public final TextView cardSettingPayTitle;

  @NonNull
  public final LinearLayout cardSettingQrcodeLl;

  @NonNull
  public final TextView cardSettingTitle;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final NiceImageView imgHeader;

  @NonNull
  public final LinearLayout llInfoBind;

  @NonNull
  public final LinearLayout payInfoLl;

  @NonNull
  public final TextView rulesTv;

  @NonNull
  public final TextView tvPleaseBindCard;

  @NonNull
  public final TextView tvSettingCreditCardNumber;

  @NonNull
  public final TextView tvSettingIdentificationNumber;

  @NonNull
  public final TextView tvSettingPhoneNumber;

  @Bindable
  protected CardSettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; each view argument is
   * stored unchanged in the final field of the same name.
   */
  protected ActivityCardSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindInfoLl, Button btnUnbindCard, TextView cardSettingAgreement,
      LinearLayout cardSettingBottomPayLl, RelativeLayout cardSettingCardInfoRl,
      RelativeLayout cardSettingContentRl, Button cardSettingPayBtn, TextView cardSettingPayTitle,
      LinearLayout cardSettingQrcodeLl, TextView cardSettingTitle, ImageView codeImg,
      NiceImageView imgHeader, LinearLayout llInfoBind, LinearLayout payInfoLl, TextView rulesTv,
      TextView tvPleaseBindCard, TextView tvSettingCreditCardNumber,
      TextView tvSettingIdentificationNumber, TextView tvSettingPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindInfoLl = bindInfoLl;
    this.btnUnbindCard = btnUnbindCard;
    this.cardSettingAgreement = cardSettingAgreement;
    this.cardSettingBottomPayLl = cardSettingBottomPayLl;
    this.cardSettingCardInfoRl = cardSettingCardInfoRl;
    this.cardSettingContentRl = cardSettingContentRl;
    this.cardSettingPayBtn = cardSettingPayBtn;
    this.cardSettingPayTitle = cardSettingPayTitle;
    this.cardSettingQrcodeLl = cardSettingQrcodeLl;
    this.cardSettingTitle = cardSettingTitle;
    this.codeImg = codeImg;
    this.imgHeader = imgHeader;
    this.llInfoBind = llInfoBind;
    this.payInfoLl = payInfoLl;
    this.rulesTv = rulesTv;
    this.tvPleaseBindCard = tvPleaseBindCard;
    this.tvSettingCreditCardNumber = tvSettingCreditCardNumber;
    this.tvSettingIdentificationNumber = tvSettingIdentificationNumber;
    this.tvSettingPhoneNumber = tvSettingPhoneNumber;
  }

  /**
   * Implementations store the model and schedule a rebind; with null, the next binding pass writes
   * null texts to the bound views.
   */
  public abstract void setViewModel(@Nullable CardSettingViewModel viewModel);

  @Nullable
  public CardSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout is bound to this class; with attachToRoot true the
    // inflated root view is added to root.
    return (ActivityCardSettingBinding)ViewDataBinding.<ActivityCardSettingBinding>inflateInternal(inflater, R.layout.activity_card_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the root view itself.
    return (ActivityCardSettingBinding)ViewDataBinding.<ActivityCardSettingBinding>inflateInternal(inflater, R.layout.activity_card_setting, null, false, component);
  }

  public static ActivityCardSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree instead of inflating one; the view must come from
    // activity_card_setting for the cast to hold.
    return (ActivityCardSettingBinding)bind(component, view, R.layout.activity_card_setting);
  }
}
