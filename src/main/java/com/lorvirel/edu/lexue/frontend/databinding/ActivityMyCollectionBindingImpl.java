/*
 * Keeps the collection screen in step with a MyCollectionViewModel. The empty view's visibility
 * follows success, the recycler's adapter receives the collections list and the item callback, and
 * the included title bar receives isDeleting. Setters and change listeners only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads and
 * re-registers only the view-model fields whose bits are set, and pushes the results to the views.
 * LiveData changes arrive only after a lifecycle owner is set; setLifecycleOwner also passes that
 * owner to the title bar.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityMyCollectionBindingImpl extends ActivityMyCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The titlebar_del layout is included inside the view at slot 1, and
        // its binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"titlebar_del"},
            new int[] {4},
            new int[] {com.lorvirel.edu.lexue.frontend.R.layout.titlebar_del});
        // No id map: all four views are found through their binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3 holds the empty view, whose visibility tracks viewModel.success.
     */
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.EmptyView mboundView3;

    public ActivityMyCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 is success, 1 is collections, 2 is the title bar and 3 is
        // isDeleting, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding) bindings[4]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.collectionRoot.setTag(null);
        this.collectionTvRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.lorvirel.edu.lexue.frontend.widget.EmptyView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the all-dirty bit, so the first executeBindings reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 success, 0x2 collections, 0x4 title bar, 0x8 isDeleting, 0x10
                // onRecyclerCall, 0x20 viewModel. Bit 0x40 means everything and is included in
                // each mask that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        collectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the title bar has some, because its bindings run
        // from this binding's executeBindings.
        if (collectionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 9 match the ids the two setters pass to notifyPropertyChanged. A variable of
        // the wrong type throws ClassCastException, and any other id is reported as not set.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.MyCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        // Bit 0x10 appears only in the 0x72 mask, so the next rebind rebuilds the recycler adapter
        // without re-reading success or isDeleting.
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.MyCollectionViewModel ViewModel) {
        // Bit 0x20 appears in all three masks, so a new view model re-reads success, collections
        // and isDeleting and moves each registration to the new object's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData bound inside the title bar can be observed too.
        collectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the library schedule a rebind; an unknown localFieldId returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCollections((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MyCollectionModel>) object, fieldId);
            case 2 :
                return onChangeCollectionTitle((com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSuccess, int fieldId) {
        // Field id 0 is the whole-value change that LiveData and list listeners report; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollections(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MyCollectionModel> ViewModelCollections, int fieldId) {
        // Sets bit 0x2, which only the 0x72 mask contains, so only the adapter is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionTitle(com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding CollectionTitle, int fieldId) {
        // Bit 0x4 is outside every mask in executeBindings; the title bar refreshes through
        // executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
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
        synchronized(this) {
            // Swaps the flags out under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so every branch below sees the same values.
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        com.lorvirel.edu.lexue.frontend.viewModel.MyCollectionViewModel viewModel = mViewModel;

        java.lang.Boolean viewModelSuccessGetValue = null;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MyCollectionModel> viewModelCollections = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleting = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSuccess = null;
        java.lang.Boolean viewModelIsDeletingGetValue = null;
        int viewModelSuccessViewINVISIBLEViewVISIBLE = 0;

        // 0x7b is the union of the three field masks. The block is skipped when the only bit set
        // is the title bar's 0x4.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Example: when success posts a new value, bit 0x1 is set. 0x1 & 0x61 is non-zero
            // while the 0x72 and 0x68 tests fail, so only the empty view is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.success;
                    }
                    // Moves observation to the current view model's success, or stops observing
                    // when the view model is null.
                    updateLiveDataRegistration(0, viewModelSuccess);


                    if (viewModelSuccess != null) {
                        // read viewModel.success.getValue()
                        viewModelSuccessGetValue = viewModelSuccess.getValue();
                    }


                    // Null becomes false, so a missing view model or an unset success leaves the
                    // empty view shown.
                    viewModelSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelSuccessGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModelSuccess ? View.INVISIBLE : View.VISIBLE
                    viewModelSuccessViewINVISIBLEViewVISIBLE = ((viewModelSuccessGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Tests collections and also onRecyclerCall, because both are handed to the adapter
            // together.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collections
                        viewModelCollections = viewModel.collections;
                    }
                    // Observes the list as field 1, so any change to the list sets 0x2 and runs
                    // the adapter setup again.
                    updateRegistration(1, viewModelCollections);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleting
                        viewModelIsDeleting = viewModel.isDeleting;
                    }
                    // Observes isDeleting as field 3; a null view model unregisters it.
                    updateLiveDataRegistration(3, viewModelIsDeleting);


                    // A null value here is passed on to the title bar unchanged.
                    if (viewModelIsDeleting != null) {
                        // read viewModel.isDeleting.getValue()
                        viewModelIsDeletingGetValue = viewModelIsDeleting.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.collectionTitle.setIsDeleting(viewModelIsDeletingGetValue);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // Uses item_collection as the item layout. This runs again whenever the list, the
            // callback or the view model changes.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.collectionTvRecyclerView, viewModelCollections, R.layout.item_collection, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView)null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: success true gives INVISIBLE, while false or null gives VISIBLE.
            this.mboundView3.setVisibility(viewModelSuccessViewINVISIBLEViewVISIBLE);
        }
        // Runs the title bar's pending bindings after its isDeleting input was updated above.
        executeBindingsOn(collectionTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
