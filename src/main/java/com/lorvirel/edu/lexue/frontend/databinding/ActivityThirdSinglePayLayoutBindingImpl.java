/*
 * Pushes the state of a ThirdSinglePayViewModel into the single-pay screen: product name,
 * introduction and poster, the user's avatar and nickname, two price lines and an agreement text.
 * Each of the model's six LiveData fields owns one dirty bit and one observer slot. setViewModel
 * sets bit 0x40 and invalidateAll sets 0x80, and either one forces every section to run. A watched
 * LiveData change lands in onFieldChange, which sets only that field's bit; the scheduled
 * executeBindings then re-reads and re-applies only the sections whose masks share a bit with its
 * snapshot. All flag updates happen under the instance lock.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.ThirdSinglePayViewModel;
import com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView;

public class ActivityThirdSinglePayLayoutBindingImpl extends ActivityThirdSinglePayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 14 hold views found by id only, slots 1 to 8 hold the views that carry
        // expressions, and slot 0 is the root, which gives the 15 slots passed to mapBindings.
        sViewsWithIds.put(R.id.user_info, 9);
        sViewsWithIds.put(R.id.text1, 10);
        sViewsWithIds.put(R.id.text5, 11);
        sViewsWithIds.put(R.id.pay_code, 12);
        sViewsWithIds.put(R.id.not_login_scan_hint, 13);
        sViewsWithIds.put(R.id.pay_scan_hint, 14);
    }
    /**
     * These views have no ids but still receive values from executeBindings; they are reachable
     * only through the bindings array slot given by their number.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RotatingCircleView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public ActivityThirdSinglePayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityThirdSinglePayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, matching the LiveData slots 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags on the views that carry expressions; these tags are how the layout
        // marked them for mapBindings.
        this.buyName.setTag(null);
        this.buyPoster.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // This runs after the field initializer, so the starting all-ones flags become just 0x80,
        // which every section mask still includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in all six masks (0xc1 through 0xe0), so the next pass re-reads
                // every LiveData and rewrites every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass, and again after
            // any flag is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the same id setViewModel announces through notifyPropertyChanged, is
        // accepted; any other id returns false so the caller knows nothing was stored.
        if (9 == variableId) {
            setViewModel((ThirdSinglePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThirdSinglePayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in all six masks, so a new model, including null, makes every
            // section re-read its LiveData and re-register observers on the new instances.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding that the model property changed, then schedules a
        // pass rather than running one now.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, a new value
        // posted to viewModel.user reaches case 1, sets 0x2 and returns true, so a rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementModel((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User>) object, fieldId);
            case 2 :
                return onChangeViewModelRealPayInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelSinglePayModel((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel.ThirdSinglePayQrCodeModel>) object, fieldId);
            case 4 :
                return onChangeViewModelScanPayInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelPayInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry>) object, fieldId);
        }
        // Unknown slots report no change, so no pass is scheduled.
        return false;
    }
    private boolean onChangeViewModelAgreementModel(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel> ViewModelAgreementModel, int fieldId) {
        // Field id 0 is the id a LiveData observer reports for a new value; any other id leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealPayInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> ViewModelRealPayInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSinglePayModel(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel.ThirdSinglePayQrCodeModel> ViewModelSinglePayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanPayInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> ViewModelScanPayInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry> ViewModelPayInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a null model, a null LiveData or a null value all flow
        // through as null to the view setters below.
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> viewModelUser = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry> viewModelPayInfo = null;
        com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo viewModelScanPayInfoValue = null;
        java.lang.String viewModelPayInfoGetVerticalPoster = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> viewModelScanPayInfo = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> viewModelRealPayInfo = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel.ThirdSinglePayQrCodeModel> viewModelSinglePayModel = null;
        com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel.ThirdSinglePayQrCodeModel viewModelSinglePayModelValue = null;
        com.lorvirel.edu.lexue.frontend.models.AgreementModel viewModelAgreementModelValue = null;
        com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry viewModelPayInfoValue = null;
        java.lang.String viewModelUserGetHeadImage = null;
        java.lang.String viewModelUserGetNickname = null;
        java.lang.String viewModelSinglePayModelGetName = null;
        com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo viewModelRealPayInfoValue = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel> viewModelAgreementModel = null;
        com.lorvirel.edu.lexue.frontend.architecture.repository.request.User viewModelUserValue = null;
        java.lang.String viewModelSinglePayModelGetIntroduce = null;

        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        ThirdSinglePayViewModel viewModel = mViewModel;

        // 0xff covers all eight bits; if none is set, nothing is read and no view is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01, so this section runs on full invalidation, a new model
            // or an agreementModel change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementModel
                        viewModelAgreementModel = viewModel.agreementModel;
                    }
                    // Registers slot 0 on the current LiveData and swaps out the previous one, so
                    // a model replaced by setViewModel stops feeding this view.
                    updateLiveDataRegistration(0, viewModelAgreementModel);


                    if (viewModelAgreementModel != null) {
                        // read viewModel.agreementModel.getValue()
                        viewModelAgreementModelValue = viewModelAgreementModel.getValue();
                    }
            }
            // Example: a user update leaves only 0x2 set. 0x2 & 0xc2 is nonzero here while every
            // other mask gives zero, so only the avatar and nickname are refreshed.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.user;
                    }
                    updateLiveDataRegistration(1, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserValue = viewModelUser.getValue();
                    }


                    // With no user value, both strings stay null and the avatar and nickname
                    // setters receive null.
                    if (viewModelUserValue != null) {
                        // read viewModel.user.getValue().getHeadImage()
                        viewModelUserGetHeadImage = viewModelUserValue.getHeadImage();
                        // read viewModel.user.getValue().getNickname()
                        viewModelUserGetNickname = viewModelUserValue.getNickname();
                    }
            }
            // 0xc4 adds bit 0x4 for realPayInfo, and its value object goes to the setter whole,
            // not field by field.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realPayInfo
                        viewModelRealPayInfo = viewModel.realPayInfo;
                    }
                    updateLiveDataRegistration(2, viewModelRealPayInfo);


                    if (viewModelRealPayInfo != null) {
                        // read viewModel.realPayInfo.getValue()
                        viewModelRealPayInfoValue = viewModelRealPayInfo.getValue();
                    }
            }
            // 0xc8 uses bit 0x8. The name and introduction come from the same value, so one change
            // refreshes two text views.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singlePayModel
                        viewModelSinglePayModel = viewModel.singlePayModel;
                    }
                    updateLiveDataRegistration(3, viewModelSinglePayModel);


                    if (viewModelSinglePayModel != null) {
                        // read viewModel.singlePayModel.getValue()
                        viewModelSinglePayModelValue = viewModelSinglePayModel.getValue();
                    }


                    if (viewModelSinglePayModelValue != null) {
                        // read viewModel.singlePayModel.getValue().getIntroduce()
                        viewModelSinglePayModelGetIntroduce = viewModelSinglePayModelValue.getIntroduce();
                        // read viewModel.singlePayModel.getValue().getName()
                        viewModelSinglePayModelGetName = viewModelSinglePayModelValue.getName();
                    }
            }
            // 0xd0 uses bit 0x10 for scanPayInfo, which is read apart from realPayInfo although
            // both hold the same value type.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanPayInfo
                        viewModelScanPayInfo = viewModel.scanPayInfo;
                    }
                    updateLiveDataRegistration(4, viewModelScanPayInfo);


                    if (viewModelScanPayInfo != null) {
                        // read viewModel.scanPayInfo.getValue()
                        viewModelScanPayInfoValue = viewModelScanPayInfo.getValue();
                    }
            }
            // 0xe0 uses bit 0x20, and only the vertical poster string is taken from the pay info.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payInfo
                        viewModelPayInfo = viewModel.payInfo;
                    }
                    updateLiveDataRegistration(5, viewModelPayInfo);


                    if (viewModelPayInfo != null) {
                        // read viewModel.payInfo.getValue()
                        viewModelPayInfoValue = viewModelPayInfo.getValue();
                    }


                    if (viewModelPayInfoValue != null) {
                        // read viewModel.payInfo.getValue().getVerticalPoster()
                        viewModelPayInfoGetVerticalPoster = viewModelPayInfoValue.getVerticalPoster();
                    }
            }
        }
        // Each write reuses its read mask, so a view is touched only when the values computed for
        // it above are current.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyName, viewModelSinglePayModelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSinglePayModelGetIntroduce);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Loading the poster image is left to PlateBinding.displayImage, which is given the
            // poster string read above.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.buyPoster, viewModelPayInfoGetVerticalPoster);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The avatar view is a RotatingCircleView, and displayHeadImg receives it together
            // with the head image string.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayHeadImg(this.mboundView1, viewModelUserGetHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserGetNickname);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both price lines go through setPriceText with the whole value: realPayInfo here and
            // scanPayInfo below.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setPriceText(this.mboundView6, viewModelRealPayInfoValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setPriceText(this.mboundView7, viewModelScanPayInfoValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The agreement view receives the whole AgreementModel value, or null when none is
            // set.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setAgreementInfo(this.mboundView8, viewModelAgreementModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agreementModel
        flag 1 (0x2L): viewModel.user
        flag 2 (0x4L): viewModel.realPayInfo
        flag 3 (0x8L): viewModel.singlePayModel
        flag 4 (0x10L): viewModel.scanPayInfo
        flag 5 (0x20L): viewModel.payInfo
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
