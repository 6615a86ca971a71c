/*
 * Binds the pay-type screen's views to a PayTypeViewModel and an item-binding callback. Setters
 * and observed LiveData or list changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view-model
 * values whose bits are set, and writes them into the background image, expiration text, agreement
 * text, price list adapter, avatar and nickname. Each observed source owns one local field id from
 * 0 to 4, whose change callback sets its own bit, so one LiveData update refreshes only the views
 * that depend on it.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityPayTypeBindingImpl extends ActivityPayTypeBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored in slots 7 to 9 of the
        // bindings array. These slots come after the root at 0 and the six tagged views, so
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_renew_top_ll, 7);
        sViewsWithIds.put(R.id.cancel_keep, 8);
        sViewsWithIds.put(R.id.cancel_keep_text, 9);
    }
    /**
     * These views are bound by expressions but are held only in this class; executeBindings writes
     * to bgImg and expirationTime.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView bgImg;
    @NonNull
    private final android.widget.TextView expirationTime;

    public ActivityPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 10 views, indexed by their binding
        // tag or by the sViewsWithIds table. The private constructor then casts each slot to its
        // widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, ids 0 to 4 in onFieldChange. Each cast must
        // match the view that sits in that slot, or it throws ClassCastException here.
        super(bindingComponent, root, 5
            , (solradex.item.host.RelativeLayoutHostView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[3]
            , (com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.expirationTime = (android.widget.TextView) bindings[6];
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so later code that reads view tags does not see them.
        this.expirationTime.setTag(null);
        this.payTypeAgreementTv.setTag(null);
        this.payTypeContentRv.setTag(null);
        this.renewHeaderIv.setTag(null);
        this.renewNickName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgImg = (android.widget.ImageView) bindings[1];
        this.bgImg.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        // Runs after field initialization, so it narrows mDirtyFlags to the invalidateAll bit 0x80
        // and schedules the first pass. Because 0x80 is part of every mask in executeBindings, all
        // view groups are bound on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because 0x80 alone already matches every mask
                // in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now. Changes made before that pass only
        // add bits, so they merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because the layout has no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones that the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout has no such variable.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.PayTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears only in the price list mask 0xe2, so setting the callback rebinds just the
     * RecyclerView adapter.
     */
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every group's mask, because a new view model changes every source read from
     * it. The next pass then moves all five observers to the new model's fields.
     */
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.PayTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id under which executeBindings registered each source. The
        // return value tells the base class whether to request a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckClassModel((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.CheckProRightModel>) object, fieldId);
            case 1 :
                return onChangeViewModelDataList((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PayTypeModel.PriceList>) object, fieldId);
            case 2 :
                return onChangeViewModelMUser((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User>) object, fieldId);
            case 3 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayTypeModel>) object, fieldId);
            case 4 :
                return onChangeViewModelAgreementInfo((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckClassModel(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.CheckProRightModel> ViewModelCheckClassModel, int fieldId) {
        // A value change of the registered LiveData arrives with fieldId 0. Bit 0x1 makes the next
        // pass reload endTime for the expiration text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataList(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PayTypeModel.PriceList> ViewModelDataList, int fieldId) {
        // A change to the observed list arrives with fieldId 0. Bit 0x2 makes the next pass hand
        // the list to the adapter again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMUser(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> ViewModelMUser, int fieldId) {
        // Bit 0x4 makes the next pass re-read both the nickname and the head image from the user
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayTypeModel> ViewModelData, int fieldId) {
        // Bit 0x8 makes the next pass re-read bgImg for the background image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementInfo(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel> ViewModelAgreementInfo, int fieldId) {
        // Bit 0x10 makes the next pass pass the new AgreementModel to the agreement text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass then sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        com.lorvirel.edu.lexue.frontend.viewModel.PayTypeViewModel viewModel = mViewModel;
        java.lang.String viewModelDataBgImg = null;
        java.lang.String viewModelCheckClassModelGetValueEndTime = null;
        java.lang.String expirationTimeText = null;
        com.lorvirel.edu.lexue.frontend.models.CheckProRightModel viewModelCheckClassModelGetValue = null;
        java.lang.String viewModelMUserNickname = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.CheckProRightModel> viewModelCheckClassModel = null;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PayTypeModel.PriceList> viewModelDataList = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> viewModelMUser = null;
        com.lorvirel.edu.lexue.frontend.architecture.repository.request.User viewModelMUserGetValue = null;
        java.lang.String viewModelMUserHeadImage = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.PayTypeModel> viewModelData = null;
        com.lorvirel.edu.lexue.frontend.models.PayTypeModel viewModelDataGetValue = null;
        com.lorvirel.edu.lexue.frontend.models.AgreementModel viewModelAgreementInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.AgreementModel> viewModelAgreementInfo = null;

        // 0xff covers all eight flags. When none is set, every read is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is checkClassModel 0x1, viewModel 0x40 and invalidateAll 0x80, so the
            // expiration text is recomputed only when its source, the model or everything changed.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkClassModel
                        viewModelCheckClassModel = viewModel.checkClassModel;
                    }
                    // This runs even when the LiveData is null, so an observer left on a previous
                    // model's LiveData is dropped. Registration is what later routes that
                    // LiveData's changes into onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelCheckClassModel);


                    if (viewModelCheckClassModel != null) {
                        // read viewModel.checkClassModel.getValue()
                        viewModelCheckClassModelGetValue = viewModelCheckClassModel.getValue();
                    }

                if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelCheckClassModelGetValue != null) {
                        // read viewModel.checkClassModel.getValue()?.endTime
                        viewModelCheckClassModelGetValueEndTime = viewModelCheckClassModelGetValue.getEndTime();
                    }

                        // endTime is formatted into the expiration_time string resource. It stays
                        // null when the view model, its LiveData or the value is null, and it is
                        // passed to the format even then.
                        expirationTimeText = expirationTime.getResources().getString(R.string.expiration_time, viewModelCheckClassModelGetValueEndTime);
                }
            }
            // 0xe2 also holds 0x20 because the adapter call takes onRecyclerCall as well as the
            // list. For example, setOnRecyclerCall alone leaves flags 0x20; 0x20 & 0xe2 is
            // non-zero while 0x20 & 0xc1 is zero, so only this group runs.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataList
                        viewModelDataList = viewModel.dataList;
                    }
                    // updateRegistration is used instead of updateLiveDataRegistration because
                    // dataList is an ObservableArrayList, which is observed through list-change
                    // callbacks.
                    updateRegistration(1, viewModelDataList);
            }
            // 0xc4 covers mUser. The nickname and the head image both come from the same user
            // value, so they are always refreshed together.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mUser
                        viewModelMUser = viewModel.mUser;
                    }
                    updateLiveDataRegistration(2, viewModelMUser);


                    if (viewModelMUser != null) {
                        // read viewModel.mUser.getValue()
                        viewModelMUserGetValue = viewModelMUser.getValue();
                    }

                if ((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelMUserGetValue != null) {
                        // read viewModel.mUser.getValue()?.nickname
                        viewModelMUserNickname = viewModelMUserGetValue.getNickname();
                        // read viewModel.mUser.getValue()?.headImage
                        viewModelMUserHeadImage = viewModelMUserGetValue.getHeadImage();
                    }
                }
            }
            // 0xc8 covers data. Only its bgImg is read, and it is null when any link in the chain
            // is null.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    updateLiveDataRegistration(3, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.getValue()
                        viewModelDataGetValue = viewModelData.getValue();
                    }

                if ((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelDataGetValue != null) {
                        // read viewModel.data.getValue()?.bgImg
                        viewModelDataBgImg = viewModelDataGetValue.getBgImg();
                    }
                }
            }
            // 0xd0 covers agreementInfo. The whole AgreementModel value is kept for
            // setAgreementInfo instead of a single field.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.agreementInfo
                        viewModelAgreementInfo = viewModel.agreementInfo;
                    }
                    updateLiveDataRegistration(4, viewModelAgreementInfo);


                    if (viewModelAgreementInfo != null) {
                        // read viewModel.agreementInfo.getValue()
                        viewModelAgreementInfoGetValue = viewModelAgreementInfo.getValue();
                    }
            }
        }
        // All reads finish before any view is written. A group whose bit is clear keeps whatever
        // it last showed.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setLayoutImage(this.bgImg, viewModelDataBgImg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationTime, expirationTimeText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setAgreementInfo(this.payTypeAgreementTv, viewModelAgreementInfoGetValue);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // The call passes the item layout item_pay_type, false and a null ILinkerView along
            // with the list and the callback. With no view model, the list argument is null.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.payTypeContentRv, viewModelDataList, R.layout.item_pay_type, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayHeadImg(this.renewHeaderIv, viewModelMUserHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.renewNickName, viewModelMUserNickname);
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x80. Every other access happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkClassModel
        flag 1 (0x2L): viewModel.dataList
        flag 2 (0x4L): viewModel.mUser
        flag 3 (0x8L): viewModel.data
        flag 4 (0x10L): viewModel.agreementInfo
        flag 5 (0x20L): onRecyclerCall
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
