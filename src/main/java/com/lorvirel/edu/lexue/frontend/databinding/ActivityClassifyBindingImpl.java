/*
 * Binds a classify screen layout to a ClassifyViewModel and two adapter-callback variables, and
 * pushes view-model values into text, visibility and two recycler adapters. Setters and
 * observed-field callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, then refreshes only the views whose
 * masks overlap them. Bits 0x1 to 0x20 follow the six StateField ids, 0x40, 0x80 and 0x100 follow
 * the three variables, and 0x200 means a full invalidate, so every refresh mask contains 0x200.
 * Inside executeBindings the LiveData and observable-list registrations are renewed whenever the
 * view model or that field changes.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * classifyContent, classifyContentRv, classifyLoading, subClassifyListRv, mLinkerView,
 * mOnRecyclerCall and mViewModel are not declared here; they come from ActivityClassifyBinding
 * through the super constructor.
 */
public class ActivityClassifyBindingImpl extends ActivityClassifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // These views carry an id but no binding expression; each value is the slot mapBindings
        // fills for it, here 7 and 8, after the tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classify_search_ll, 7);
        sViewsWithIds.put(R.id.classify_title_rl, 8);
    }
    // views
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView mboundView2;
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    // StateField:
    //      0: viewModel.empty
    //      1: viewModel.num
    //      2: viewModel.subClassifyList
    //      3: viewModel.subTitle
    //      4: viewModel.isLoading
    //      5: viewModel.classifyContentList
    private static final int sLocalFieldId_viewModel_Empty_viewModel = 0;
    private static final int sLocalFieldId_viewModel_Num_viewModel = 1;
    private static final int sLocalFieldId_viewModel_SubClassifyList_viewModel = 2;
    private static final int sLocalFieldId_viewModel_SubTitle_viewModel = 3;
    private static final int sLocalFieldId_viewModel_IsLoading_viewModel = 4;
    private static final int sLocalFieldId_viewModel_ClassifyContentList_viewModel = 5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    public ActivityClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array: tagged views go by their tag index, and
        // the two id-only views go to slots 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields and matches the six StateField ids; each array
        // slot is cast to the view type the base constructor expects.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        // Clears the binding tags mapBindings read from these views, once each view has been
        // stored.
        this.classifyContent.setTag(null);
        this.classifyContentRv.setTag(null);
        this.classifyLoading.setTag(null);
        // Views the bindings update but the base constructor does not receive are kept in private
        // fields here.
        this.mboundView2 = (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.subClassifyListRv.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Queues the first full pass; without it no view would get a value until a setter or field
        // change asked for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough because every refresh mask in
                // executeBindings contains it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, field change or invalidate until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (12 == variableId) {
            setLinkerView((com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) variable);
        }
        else if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.ClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkerView(@Nullable com.lorvirel.edu.lexue.frontend.adapter.ILinkerView LinkerView) {
        // Each setter stores the value, sets its own dirty bit, notifies listeners of this
        // binding's property, then schedules executeBindings.
        this.mLinkerView = LinkerView;
        synchronized(this) {
            // 0x40 falls only under mask 0x3e0, so a new linker view only redoes the content-list
            // adapter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // 0x80 also falls only under 0x3e0, because the callback goes only into the
            // content-list adapter.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.ClassifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every refresh mask, so a new view model makes the pass re-read and
            // re-register all six fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The registered observers call this with the local field id, and each cast matches the
        // type registered for that id in executeBindings. Returning true, which happens only when
        // a dirty bit was set, makes the base class schedule a rebind.
        switch (localFieldId) {
            case sLocalFieldId_viewModel_Empty_viewModel :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case sLocalFieldId_viewModel_Num_viewModel :
                return onChangeViewModelNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case sLocalFieldId_viewModel_SubClassifyList_viewModel :
                return onChangeViewModelSubClassifyList((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SubClassifyModel>) object, fieldId);
            case sLocalFieldId_viewModel_SubTitle_viewModel :
                return onChangeViewModelSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case sLocalFieldId_viewModel_IsLoading_viewModel :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case sLocalFieldId_viewModel_ClassifyContentList_viewModel :
                return onChangeViewModelClassifyContentList((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.ProductListModel.Product>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // fieldId 0 is the whole-value change that the LiveData and list observers report; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears only in mask 0x311, so an empty change redoes just mboundView5's
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only mask 0x302, the formatted count text in mboundView3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubClassifyList(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SubClassifyModel> ViewModelSubClassifyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only mask 0x304, the sub-classify adapter.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 reaches only mask 0x308, the subtitle text in mboundView2.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is in both 0x310 and 0x311, because mboundView5's visibility depends on
                    // isLoading as well as empty.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassifyContentList(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.ProductListModel.Product> ViewModelClassifyContentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 reaches only mask 0x3e0, the content-list adapter.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being updated
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one consistent set
        // of values.
        com.lorvirel.edu.lexue.frontend.adapter.ILinkerView linkerView = mLinkerView;
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        java.lang.String viewModelNum = null;
        boolean viewModelIsLoadingBoolean = false;
        java.lang.String viewModelNumJavaLangStringFormatMboundView3AndroidStringClassifyListCount = null;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.ProductListModel.Product> viewModelClassifyContentList = null;
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingBooleanViewInt4Int0 = 0;
        int viewModelIsLoadingViewInt0Int4 = 0;
        int viewModelEmptyInt3EdirtyFlagInt2 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTitleInt = null;
        boolean viewModelEmpty1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNum1 = null;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SubClassifyModel> viewModelSubClassifyList = null;
        java.lang.Boolean viewModelEmptyBoolean = null;
        java.lang.Boolean viewModelIsLoadingBoolean2 = null;
        java.lang.String viewModelSubTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmpty2 = null;
        com.lorvirel.edu.lexue.frontend.viewModel.ClassifyViewModel viewModel = mViewModel;

        // 0x3ff covers every bit that setters, field changes and invalidateAll can set; bits 0x400
        // and above are only set locally during this pass.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Re-reads empty when it, isLoading, the view model or everything changed; 0x10 is
            // included because the combined visibility below needs a fresh empty value.
            if ((dirtyFlags & 0x311L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty2 = viewModel.empty;
                    }
                    // Renews the observer for slot 0; passing null when there is no view model
                    // drops the old registration, so a replaced view model stops triggering this
                    // binding.
                    updateLiveDataRegistration(sLocalFieldId_viewModel_Empty_viewModel, viewModelEmpty2);


                    // safeUnbox below turns a missing view model or a null value into false.
                    if (viewModelEmpty2 != null) {
                        // read viewModel.empty.getValue()
                        viewModelEmptyBoolean = viewModelEmpty2.getValue();
                    }


                    // read viewModel.empty.getValue()
                    viewModelEmpty1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyBoolean);
                if((dirtyFlags & 0x311L) != 0) {
                    if(viewModelEmpty1) {
                            // 0x2000 records that empty is true; only then does the later block
                            // read isLoading again to build !isLoading.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Example: num holding "12" becomes the single format argument of classify_list_count;
            // with no view model or no value, null is passed instead.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum1 = viewModel.num;
                    }
                    updateLiveDataRegistration(sLocalFieldId_viewModel_Num_viewModel, viewModelNum1);


                    if (viewModelNum1 != null) {
                        // read viewModel.num.getValue()
                        viewModelNum = viewModelNum1.getValue();
                    }


                // read @string/classify_list_count
                viewModelNumJavaLangStringFormatMboundView3AndroidStringClassifyListCount = mboundView3.getResources().getString(R.string.classify_list_count, viewModelNum);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subClassifyList
                        viewModelSubClassifyList = viewModel.subClassifyList;
                    }
                    // updateRegistration observes list edits as well as replacement, so adding or
                    // removing items marks 0x4.
                    updateRegistration(sLocalFieldId_viewModel_SubClassifyList_viewModel, viewModelSubClassifyList);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTitle
                        viewModelSubTitleInt = viewModel.subTitle;
                    }
                    updateLiveDataRegistration(sLocalFieldId_viewModel_SubTitle_viewModel, viewModelSubTitleInt);


                    if (viewModelSubTitleInt != null) {
                        // read viewModel.subTitle.getValue()
                        viewModelSubTitle = viewModelSubTitleInt.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.isLoading;
                    }
                    // The same isLoading value drives both the recycler/loading-view swap here and
                    // mboundView5 through the 0x2000 block.
                    updateLiveDataRegistration(sLocalFieldId_viewModel_IsLoading_viewModel, viewModelIsLoading1);


                    if (viewModelIsLoading1 != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingBoolean2 = viewModelIsLoading1.getValue();
                    }


                    // read viewModel.isLoading.getValue()
                    viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingBoolean2);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // content list is hidden while loading
                    viewModelIsLoadingBooleanViewInt4Int0 = (viewModelIsLoading) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    // loading indicator is shown while loading
                    viewModelIsLoadingViewInt0Int4 = (viewModelIsLoading) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // Mask 0x3e0 joins the list with the linker view, the recycler callback and the view
            // model, because all four go into the same setAdapter call.
            if ((dirtyFlags & 0x3e0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classifyContentList
                        viewModelClassifyContentList = viewModel.classifyContentList;
                    }
                    updateRegistration(sLocalFieldId_viewModel_ClassifyContentList_viewModel, viewModelClassifyContentList);
            }
        }
        // Runs only when empty was true in this pass. When empty is false the combined condition
        // is false whatever isLoading holds, so isLoading is not needed for it.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.isLoading;
                }
                updateLiveDataRegistration(sLocalFieldId_viewModel_IsLoading_viewModel, viewModelIsLoading1);


                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingBoolean2 = viewModelIsLoading1.getValue();
                }


                // read viewModel.isLoading.getValue()
                viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingBoolean2);
            if((dirtyFlags & 0x310L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read !viewModel.isLoading.getValue()
                viewModelIsLoadingBoolean = !viewModelIsLoading;
        }

        // Example: empty true and isLoading false set 0x2000, so !isLoading is true and
        // mboundView5 becomes VISIBLE; empty false, or empty true with isLoading true, gives
        // INVISIBLE.
        if ((dirtyFlags & 0x311L) != 0) {

                // read viewModel.empty.getValue() ? !viewModel.isLoading.getValue() : false
                boolean emptyAndNotLoading = (viewModelEmpty1) ? (viewModelIsLoadingBoolean) : false;
            if((dirtyFlags & 0x311L) != 0) {
                dirtyFlags |= emptyAndNotLoading ? 0x20000L : 0x10000L;
            }
                viewModelEmptyInt3EdirtyFlagInt2 = emptyAndNotLoading ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // safeUnbox maps a missing or null isLoading to false, so with no view model the list
        // shows and the loading view is hidden.
        if ((dirtyFlags & 0x310L) != 0) {

            this.classifyContentRv.setVisibility(viewModelIsLoadingBooleanViewInt4Int0);
            this.classifyLoading.setVisibility(viewModelIsLoadingViewInt0Int4);
        }
        if ((dirtyFlags & 0x3e0L) != 0) {

            // Hands BindingCommand.setAdapter the list (null when there is no view model), the
            // item_classify_v row layout, the recycler callback, false, and the linker view.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.classifyContentRv, viewModelClassifyContentList, R.layout.item_classify_v, onRecyclerCall, (boolean)false, linkerView);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The subtitle is null when the view model or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full invalidate (0x200), so the font_syst style is applied once per
            // invalidate and not on every subtitle change.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setTextStyle(this.mboundView2, this.mboundView2.getResources().getString(R.string.font_syst));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Uses the string formatted in the 0x302 block, which covers changes to num, to the
            // view model and full invalidates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNumJavaLangStringFormatMboundView3AndroidStringClassifyListCount);
        }
        if ((dirtyFlags & 0x311L) != 0) {

            // Applies the visibility computed at the 0x311 step from empty and !isLoading.
            this.mboundView5.setVisibility(viewModelEmptyInt3EdirtyFlagInt2);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The sub-classify list gets item_sub_classify with a null callback and a null linker
            // view, so only list or view-model changes (0x304) redo it.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.subClassifyListRv, viewModelSubClassifyList, R.layout.item_sub_classify, (com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) null, (boolean)false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
    }
}
