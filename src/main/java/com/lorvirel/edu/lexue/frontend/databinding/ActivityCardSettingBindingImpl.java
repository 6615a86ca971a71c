/*
 * Concrete binding for the card setting layout that keeps its views in step with a
 * CardSettingViewModel through a bitmask of dirty flags. Four observables are tracked as local
 * fields 0 to 3 (user, qrCode, haveCard, payInfo), each with its own bit. setViewModel adds 0x10
 * and invalidateAll sets 0x20. Change callbacks and setters only set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock, re-registers observers, reads
 * values and writes only the groups of views whose mask matches.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityCardSettingBindingImpl extends ActivityCardSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_setting_title, 10);
        sViewsWithIds.put(R.id.card_setting_pay_title, 11);
        sViewsWithIds.put(R.id.card_setting_content_rl, 12);
        sViewsWithIds.put(R.id.bind_info_ll, 13);
        sViewsWithIds.put(R.id.card_setting_qrcode_ll, 14);
        sViewsWithIds.put(R.id.card_setting_card_info_rl, 15);
        sViewsWithIds.put(R.id.tv_setting_credit_card_number, 16);
        sViewsWithIds.put(R.id.tv_setting_identification_number, 17);
        sViewsWithIds.put(R.id.tv_setting_phone_number, 18);
        sViewsWithIds.put(R.id.pay_info_ll, 19);
        sViewsWithIds.put(R.id.rules_tv, 20);
        sViewsWithIds.put(R.id.card_setting_bottom_pay_ll, 21);
        sViewsWithIds.put(R.id.card_setting_pay_btn, 22);
        sViewsWithIds.put(R.id.card_setting_agreement, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView6 to 9 have no ids and are reached only through these fields: 6 shows the
     * nickname, 7 the formatted buy name, 8 the order number and 9 the price.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityCardSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 24-slot array, using the id table to place views
        // 10 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCardSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching cases 0 to 3 in onFieldChange; each
        // cast takes the view from its slot in the array.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.lorvirel.edu.lexue.frontend.widget.NiceImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Once views are mapped their binding tags are cleared, and setRootTag then attaches this
        // binding to the root view.
        this.btnUnbindCard.setTag(null);
        this.codeImg.setTag(null);
        this.imgHeader.setTag(null);
        this.llInfoBind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPleaseBindCard.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so views get values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of OR-ing into it; 0x20 is inside all four section
                // masks (0x31, 0x32, 0x34, 0x38), so this bit alone refreshes every group of
                // views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those waiting for the scheduled pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts, the same id passed to
        // notifyPropertyChanged; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.CardSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.CardSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all four section masks, so a new model makes every observable be read
            // again and registered again, which moves the observers off the previous model's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User>) object, fieldId);
            case 1 :
                return onChangeViewModelQrCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHaveCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPayInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> ViewModelUser, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true lets the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQrCode, int fieldId) {
        // Same rule as for user, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveCard(androidx.databinding.ObservableBoolean ViewModelHaveCard, int fieldId) {
        // Same rule, using bit 0x4, which refreshes the button and both visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry> ViewModelPayInfo, int fieldId) {
        // Same rule, using bit 0x8, which refreshes the three pay texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a change that arrives while this
        // method runs sets fresh bits and triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHaveCardBoolean = 0;
        int viewModelHaveCardViewVisibleViewInvisible = 0;
        java.lang.String viewModelUserNickname = null;
        java.lang.String mboundView8AndroidStringQrCodeOrderNumPayInfoOrderNum = null;
        java.lang.String viewModelQrCodeGetValue = null;
        java.lang.String viewModelUserHeadImage = null;
        java.lang.String mboundView7AndroidStringKeepMonthNamePayInfoBuyName = null;
        java.lang.String viewModelHaveCardBoolean1ViewModelBtnUnbindCardAndroidStringTextUnbindCardViewModelBtnUnbindCardAndroidStringTextBindCard = null;
        com.lorvirel.edu.lexue.frontend.viewModel.CardSettingViewModel viewModel = mViewModel;
        com.lorvirel.edu.lexue.frontend.architecture.repository.request.User viewModelUserGetValue = null;
        boolean viewModelHaveCardGet = false;
        java.lang.String mboundView9AndroidStringPayPricePayInfoBuyPrice = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry> viewModelPayInfo = null;
        com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry viewModelPayInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> viewModelUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQrCode = null;
        androidx.databinding.ObservableBoolean viewModelHaveCard = null;
        java.lang.String viewModelPayInfoPayInfoBuyName = null;
        java.lang.String viewModelPayInfoPayInfoOrderNum = null;
        java.lang.String viewModelPayInfoPayInfoBuyPrice = null;

        // 0x3f covers bits 0x1 to 0x20; every write mask below lies within it, so with none of
        // these bits set nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new user value sets 0x1 and only 0x31 matches, so just the avatar and
            // nickname refresh; a null model or null value leaves both strings null.
            if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.user
                        viewModelUser = null;
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.user;
                    }
                    // Registering a null LiveData drops whatever observer was held at index 0, so
                    // replacing the model does not leave the old one observed.
                    updateLiveDataRegistration(0, viewModelUser);

                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().getHeadImage()
                        viewModelUserHeadImage = viewModelUserGetValue.getHeadImage();
                        // read viewModel.user.getValue().getNickname()
                        viewModelUserNickname = viewModelUserGetValue.getNickname();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    // read viewModel.qrCode
                    viewModelQrCode = null;
                if (viewModel != null) {
                    // read viewModel.qrCode
                    viewModelQrCode = viewModel.qrCode;
                }
                updateLiveDataRegistration(1, viewModelQrCode);

                if (viewModelQrCode != null) {
                    // read viewModel.qrCode.getValue()
                    viewModelQrCodeGetValue = viewModelQrCode.getValue();
                }
            }
            // When haveCard is true the hint is GONE, the info block VISIBLE and the button shows
            // text_unbind_card; when false or missing, the hint is VISIBLE, the info block
            // INVISIBLE but still taking its space, and the button shows text_bind_card.
            if ((dirtyFlags & 0x34L) != 0) {



                    // read viewModel.haveCard
                    viewModelHaveCard = null;
                if (viewModel != null) {
                    // read viewModel.haveCard
                    viewModelHaveCard = viewModel.haveCard;
                }
                updateRegistration(2, viewModelHaveCard);


                    // read viewModel.haveCard.get()
                    viewModelHaveCardGet = false;
                if (viewModelHaveCard != null) {
                    // read viewModel.haveCard.get()
                    viewModelHaveCardGet = viewModelHaveCard.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelHaveCardGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        if((dirtyFlags & 0x34L) != 0) {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        if((dirtyFlags & 0x34L) != 0) {
                            dirtyFlags |= 0x400L;
                        }
                    }
                }


                // read viewModel.haveCard.get() ? View.GONE : View.VISIBLE
                viewModelHaveCardBoolean = viewModelHaveCardGet ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.haveCard.get() ? View.VISIBLE : View.INVISIBLE
                viewModelHaveCardViewVisibleViewInvisible = viewModelHaveCardGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read viewModel.haveCard.get() ? btnUnbindCard.getResources().getString(R.string.text_unbind_card) : btnUnbindCard.getResources().getString(R.string.text_bind_card)
                viewModelHaveCardBoolean1ViewModelBtnUnbindCardAndroidStringTextUnbindCardViewModelBtnUnbindCardAndroidStringTextBindCard = ((viewModelHaveCardGet) ? (btnUnbindCard.getResources().getString(R.string.text_unbind_card)) : (btnUnbindCard.getResources().getString(R.string.text_bind_card)));
            }
            // The three strings are formatted even when payInfo or its value is null, in which
            // case each format gets a null argument.
            if ((dirtyFlags & 0x38L) != 0) {



                    // read viewModel.payInfo
                    viewModelPayInfo = null;
                if (viewModel != null) {
                    // read viewModel.payInfo
                    viewModelPayInfo = viewModel.payInfo;
                }
                updateLiveDataRegistration(3, viewModelPayInfo);

                if (viewModelPayInfo != null) {
                    // read viewModel.payInfo.getValue()
                    viewModelPayInfoGetValue = viewModelPayInfo.getValue();
                }


                if (viewModelPayInfoGetValue != null) {
                    // read viewModel.payInfo.getValue().getBuyName()
                    viewModelPayInfoPayInfoBuyName = viewModelPayInfoGetValue.getBuyName();
                    // read viewModel.payInfo.getValue().getBuyPrice()
                    viewModelPayInfoPayInfoBuyPrice = viewModelPayInfoGetValue.getBuyPrice();
                    // read viewModel.payInfo.getValue().getOrderNum()
                    viewModelPayInfoPayInfoOrderNum = viewModelPayInfoGetValue.getOrderNum();
                }

                    // read @string/pay_price
                    mboundView9AndroidStringPayPricePayInfoBuyPrice = mboundView9.getResources().getString(R.string.pay_price, viewModelPayInfoPayInfoBuyPrice);
                    // read @string/keep_month_name
                    mboundView7AndroidStringKeepMonthNamePayInfoBuyName = mboundView7.getResources().getString(R.string.keep_month_name, viewModelPayInfoPayInfoBuyName);
                    // read @string/qr_code_order_num
                    mboundView8AndroidStringQrCodeOrderNumPayInfoOrderNum = mboundView8.getResources().getString(R.string.qr_code_order_num, viewModelPayInfoPayInfoOrderNum);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUnbindCard, viewModelHaveCardBoolean1ViewModelBtnUnbindCardAndroidStringTextUnbindCardViewModelBtnUnbindCardAndroidStringTextBindCard);
            this.llInfoBind.setVisibility(viewModelHaveCardViewVisibleViewInvisible);
            this.tvPleaseBindCard.setVisibility(viewModelHaveCardBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Receives the LiveData object itself rather than a value read here, even though its
            // value was read above.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayQrCode(this.codeImg, viewModelQrCode);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayHeadImg(this.imgHeader, viewModelUserHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidStringKeepMonthNamePayInfoBuyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringQrCodeOrderNumPayInfoOrderNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringPayPricePayInfoBuyPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
