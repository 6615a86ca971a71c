/*
 * Connects the account-setting screen's views to an AccountSettingViewModel. The constructor finds
 * the views through mapBindings. A change to the view model, or to one of its three observed
 * MutableLiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock. It re-reads only the LiveData whose bits are set,
 * re-registers observers on them, and writes the results into the option button, the text views
 * and the head image. The change callbacks and executeBindings share the flag field, so a bit set
 * after the swap is kept for the next pass.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityAccountSettingLayoutBindingImpl extends ActivityAccountSettingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views take slots 6 to 8 of the bindings array. Slots 0 to 5 hold the root
        // and the five views whose tags the private constructor clears, which is why the array
        // size passed below is 9.
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.bind_wchar_layout, 7);
        sViewsWithIds.put(R.id.bind_third_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAccountSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array of views. The private constructor then casts each slot
        // to its view type, so the slot numbers here and in sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the localFieldId cases 0 to 2 in
        // onFieldChange. Each cast depends on the slot that mapBindings gave that view.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Views found by their tags during mapBindings have their tags reset to null once the
        // fields hold them.
        this.bindOptionBtn.setTag(null);
        this.bindThirdAccount.setTag(null);
        this.bindWcharAccount.setTag(null);
        this.bindWcharHeader.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userAccount.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x10 is flag 4, which lies
                // in each of the masks 0x19, 0x1a and 0x1c, so a full invalidate refreshes all
                // three groups of views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is unprocessed. executeBindings zeroes the field, so this turns
            // false after a pass and stays false until the next change.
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
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.AccountSettingViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.AccountSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is also in all three masks (0x19, 0x1a, 0x1c). So a new view model
            // re-reads all three LiveData values and moves the observers onto the new instances.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of bindable id 9 before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration: 0
        // for bindThirdAccount, 1 for isBindAccount, 2 for loginUser. Any other slot marks nothing
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindThirdAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBindAccount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginUser((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User>) object, fieldId);
        }
        return false;
    }
    // field id 0 means all properties changed
    private boolean onChangeViewModelBindThirdAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindThirdAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) is only in mask 0x19, so the next pass re-reads and sets only
                    // the bindThirdAccount text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBindAccount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBindAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 (0x2) is only in mask 0x1a, so only the option button label is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginUser(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> ViewModelLoginUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 (0x4) is only in mask 0x1c. That refreshes the nickname text, the
                    // head image and the user ID text together.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // sets fresh bits for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginUserNickname = null;
        com.lorvirel.edu.lexue.frontend.viewModel.AccountSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindThirdAccount = null;
        java.lang.String viewModelBindThirdAccountGetValue = null;
        java.lang.String viewModelLoginUserUserId = null;
        java.lang.Boolean viewModelIsBindAccountGetValue = null;
        boolean viewModelIsBindAccountSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBindAccount = null;
        java.lang.String viewModelIsBindAccountBindBtn = null;
        java.lang.String viewModelLoginUserUserIdBinding = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.architecture.repository.request.User> viewModelLoginUser = null;
        com.lorvirel.edu.lexue.frontend.architecture.repository.request.User viewModelLoginUserValue = null;
        java.lang.String viewModelLoginUserHeadImage = null;
        java.lang.String viewModelLoginUserNicknameBinding = null;

        // 0x1f covers flags 0 to 4. When none of them is set, nothing is read and the views below
        // are left alone, because their masks are subsets of this one.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindThirdAccount
                        viewModelBindThirdAccount = viewModel.getBindThirdAccount();
                    }
                    // Runs even when the view model or its LiveData is null, so slot 0 always
                    // tracks whatever the current view model provides.
                    updateLiveDataRegistration(0, viewModelBindThirdAccount);


                    if (viewModelBindThirdAccount != null) {
                        // read viewModel.bindThirdAccount.getValue()
                        viewModelBindThirdAccountGetValue = viewModelBindThirdAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBindAccount
                        viewModelIsBindAccount = viewModel.isBindAccount();
                    }
                    updateLiveDataRegistration(1, viewModelIsBindAccount);


                    if (viewModelIsBindAccount != null) {
                        // read viewModel.isBindAccount.getValue()
                        viewModelIsBindAccountGetValue = viewModelIsBindAccount.getValue();
                    }
                    // safeUnbox maps a null Boolean to false. A missing view model, LiveData or
                    // value therefore selects the false branch of the label below.
                    viewModelIsBindAccountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBindAccountGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsBindAccountSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.isBindAccount.getValue() ? "\u89e3\u9664\u5173\u8054" : "\u5173\u8054"
                viewModelIsBindAccountBindBtn = ((viewModelIsBindAccountSafeUnbox) ? ("\u89e3\u9664\u5173\u8054") : ("\u5173\u8054"));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginUser
                        viewModelLoginUser = viewModel.getLoginUser();
                    }
                    updateLiveDataRegistration(2, viewModelLoginUser);


                    if (viewModelLoginUser != null) {
                        // read viewModel.loginUser.getValue()
                        viewModelLoginUserValue = viewModelLoginUser.getValue();
                    }


                // With no user value the three strings stay null. The concatenations below then
                // give each prefix followed by the text null.
                if (viewModelLoginUserValue != null) {
                    // read viewModel.loginUser.getValue().nickname
                    viewModelLoginUserNickname = viewModelLoginUserValue.getNickname();
                    // read viewModel.loginUser.getValue().userId
                    viewModelLoginUserUserId = viewModelLoginUserValue.getUserId();
                    // read viewModel.loginUser.getValue().headImage
                    viewModelLoginUserHeadImage = viewModelLoginUserValue.getHeadImage();
                }


                // read "\u5173\u8054\u5fae\u4fe1\u8d26\u53f7\uff1a" + viewModel.loginUser.getValue().nickname
                viewModelLoginUserNicknameBinding = "\u5173\u8054\u5fae\u4fe1\u8d26\u53f7\uff1a" + viewModelLoginUserNickname;
                // read "\u7528\u6237ID\uff1a" + viewModel.loginUser.getValue().userId
                viewModelLoginUserUserIdBinding = "\u7528\u6237ID\uff1a" + viewModelLoginUserUserId;
            }
        }
        // View updates use the same masks as the reads, so a view is set only when its source was
        // re-read in this pass. For example, flags 0x2 alone touch only bindOptionBtn.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindOptionBtn, viewModelIsBindAccountBindBtn);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Hands the LiveData object itself, not its value, to PlateBinding.setHtmlText.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setHtmlText(this.bindThirdAccount, viewModelBindThirdAccount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindWcharAccount, viewModelLoginUserNicknameBinding);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayHeadImg(this.bindWcharHeader, viewModelLoginUserHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAccount, viewModelLoginUserUserIdBinding);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindThirdAccount
        flag 1 (0x2L): viewModel.isBindAccount
        flag 2 (0x4L): viewModel.loginUser
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isBindAccount.getValue() is false
        flag 6 (0x40L): viewModel.isBindAccount.getValue() is true
    flag mapping end*/
}
