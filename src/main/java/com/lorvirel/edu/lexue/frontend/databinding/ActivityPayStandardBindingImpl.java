/*
 * Binds a PayStandardViewModel to the views of a payment screen, so that changes in six of the
 * model's LiveData fields show up as text, images, prices, agreement info and a QR code. The views
 * are found once in the constructor. Change notices only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later reads and clears those bits under the instance lock and refreshes
 * only the view groups whose bits are set. Bits 0x1 to 0x20 stand for the six LiveData fields,
 * 0x40 for the view model variable itself and 0x80 for a full invalidation.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityPayStandardBindingImpl extends ActivityPayStandardBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 15 of the bindings
        // array, and the base class receives them as typed fields; slots 0 to 9 are found through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 10);
        sViewsWithIds.put(R.id.text1, 11);
        sViewsWithIds.put(R.id.text5, 12);
        sViewsWithIds.put(R.id.divider_2, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.agreement_text, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The mboundView fields hold bound views that have no id and are kept by their slot index; for
     * example, slot 1 is the head-image circle and slot 9 is the agreement text.
     */
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Every bit starts set. The constructor's invalidateAll then replaces this with 0x80, which
     * every mask in executeBindings includes, so the first pass fills every view.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-slot array, one slot for each
        // index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPayStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable fields. It matches the registration ids 0 to 5
        // used by updateLiveDataRegistration and handled by onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Once a tagged view has been captured, its tag is cleared, because mapBindings needed the
        // tag only to locate it.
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payCode.setTag(null);
        // Links the root view to this binding, so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed because 0x80 already selects every
                // section, which makes any other pending bits redundant.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh, even when the only set
            // bit is the view model bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel) variable);
        }
        else {
            // Unknown ids leave nothing changed and return false, so the caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every section mask in executeBindings contains 0x40, so a new view model rebinds all
            // six sections and re-registers the LiveData of the new model.
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners on the binding itself that the viewModel variable (id 9)
        // changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration, and id n maps
        // to dirty bit 1<<n; for example, qrCode is id 3, which gives bit 0x8. A return of true
        // means a rebind is wanted, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementModel((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User>) object, fieldId);
            case 2 :
                return onChangeViewModelRealPayInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelQrCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelScanPayInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelPayInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgreementModel(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel> ViewModelAgreementModel, int fieldId) {
        // A LiveData observer reports its value change as field 0; any other field id is ignored
        // and does not mark the view dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> ViewModelUser, int fieldId) {
        // Same pattern as above: a change to the user value marks bit 0x2, which covers the head
        // image and nickname.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealPayInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> ViewModelRealPayInfo, int fieldId) {
        // A realPayInfo value change marks bit 0x4, which refreshes only the price text in
        // mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQrCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanPayInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> ViewModelScanPayInfo, int fieldId) {
        // A scanPayInfo value change marks bit 0x10, which refreshes only the price text in
        // mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry> ViewModelPayInfo, int fieldId) {
        // A payInfo value change marks bit 0x20, which covers the name, poster and introduction
        // views.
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
        // The flags are copied and cleared inside the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNickname = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> viewModelRealPayInfo = null;
        com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo realPayInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo> viewModelScanPayInfo = null;
        java.lang.String viewModelQrCodeGetValue = null;
        java.lang.String viewModelPayInfoVerticalPoster = null;
        java.lang.String viewModelUserHeadImage = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel> viewModelAgreementModel = null;
        com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel.PriceTextInfo scanPayInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> viewModelUser = null;
        com.lorvirel.edu.lexue.frontend.architecture.repository.request.User viewModelUserGetValue = null;
        com.lorvirel.edu.lexue.frontend.models.AgreementModel viewModelAgreementModelGetValue = null;
        // The field is read once into a local, so that all sections of this pass use the same view
        // model even if setViewModel runs meanwhile.
        com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQrCode = null;
        java.lang.String viewModelPayInfoIntroduce = null;
        java.lang.String viewModelPayInfoBuyName = null;
        com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry viewModelPayInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry> viewModelPayInfo = null;

        // 0xff covers all eight bits; with no bit set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each section mask is its field bit plus 0xc0. For example, a qrCode change alone
            // gives flags 0x8, so only the 0xc8 section runs: 0x8 & 0xc1 is 0, but 0x8 & 0xc8 is
            // not.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.agreementModel
                        viewModelAgreementModel = viewModel.agreementModel;
                    }
                    // Registration runs even when the LiveData is null. This drops the observer on
                    // the LiveData of a previous view model and keeps id 0 in step with
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelAgreementModel);


                    if (viewModelAgreementModel != null) {
                        // read ViewModel.agreementModel.getValue()
                        viewModelAgreementModelGetValue = viewModelAgreementModel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.user
                        viewModelUser = viewModel.user;
                    }
                    updateLiveDataRegistration(1, viewModelUser);


                    if (viewModelUser != null) {
                        // read ViewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    // When the user value is null, both nickname and head image stay null and are
                    // passed on as null to their views.
                    if (viewModelUserGetValue != null) {
                        // read ViewModel.user.getValue().nickname
                        viewModelUserNickname = viewModelUserGetValue.getNickname();
                        // read ViewModel.user.getValue().headImage
                        viewModelUserHeadImage = viewModelUserGetValue.getHeadImage();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.realPayInfo
                        viewModelRealPayInfo = viewModel.realPayInfo;
                    }
                    updateLiveDataRegistration(2, viewModelRealPayInfo);


                    if (viewModelRealPayInfo != null) {
                        // read ViewModel.realPayInfo.getValue()
                        realPayInfoGetValue = viewModelRealPayInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.qrCode
                        viewModelQrCode = viewModel.qrCode;
                    }
                    updateLiveDataRegistration(3, viewModelQrCode);


                    if (viewModelQrCode != null) {
                        // read ViewModel.qrCode.getValue()
                        viewModelQrCodeGetValue = viewModelQrCode.getValue();
                    }
            }
            // 0xd0 is scanPayInfo's bit 0x10 plus 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.scanPayInfo
                        viewModelScanPayInfo = viewModel.scanPayInfo;
                    }
                    updateLiveDataRegistration(4, viewModelScanPayInfo);


                    if (viewModelScanPayInfo != null) {
                        // read ViewModel.scanPayInfo.getValue()
                        scanPayInfoGetValue = viewModelScanPayInfo.getValue();
                    }
            }
            // One payInfo entry supplies three view values, so all three are read together under
            // bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.payInfo
                        viewModelPayInfo = viewModel.payInfo;
                    }
                    updateLiveDataRegistration(5, viewModelPayInfo);


                    if (viewModelPayInfo != null) {
                        // read ViewModel.payInfo.getValue()
                        viewModelPayInfoGetValue = viewModelPayInfo.getValue();
                    }


                    // If the entry is null, the name, poster and introduction are all passed on as
                    // null.
                    if (viewModelPayInfoGetValue != null) {
                        // read ViewModel.payInfo.getValue().buyName
                        viewModelPayInfoBuyName = viewModelPayInfoGetValue.getBuyName();
                        // read ViewModel.payInfo.getValue().verticalPoster
                        viewModelPayInfoVerticalPoster = viewModelPayInfoGetValue.getVerticalPoster();
                        // read ViewModel.payInfo.getValue().introduce
                        viewModelPayInfoIntroduce = viewModelPayInfoGetValue.getIntroduce();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // Views are written only after all reads are done. With a null view model, every value
            // here is still null and is handed to the adapters as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyName, viewModelPayInfoBuyName);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.buyPoster, viewModelPayInfoVerticalPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPayInfoIntroduce);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The head image and nickname share bit 0x2 because both come from the same User
            // value.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayHeadImg(this.mboundView1, viewModelUserHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNickname);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Both price views go through the same adapter but hang on separate bits (0x4 and
            // 0x10), so one can change without redrawing the other.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setPriceText(this.mboundView6, realPayInfoGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setPriceText(this.mboundView7, scanPayInfoGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The whole AgreementModel value is handed to the adapter, which is called whenever
            // bit 0x1, 0x40 or 0x80 is set.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setAgreementInfo(this.mboundView9, viewModelAgreementModelGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The QR string from viewModel.qrCode is passed on as it is, and payCode refreshes
            // only under bit 0x8, 0x40 or 0x80.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displaydecodeImage(this.payCode, viewModelQrCodeGetValue);
        }
    }
}
