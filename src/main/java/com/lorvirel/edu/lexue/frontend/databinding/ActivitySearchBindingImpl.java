/*
 * Binds the search screen to a SearchViewModel and an IOnBindItem callback and hands both down to
 * the included searchContent and searchHotSearch bindings. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, pushes only the changed values into the two includes, then runs pending bindings
 * on all three includes. Changes in the included bindings come back through onFieldChange and set
 * their own bits. invalidateAll and hasPendingBindings also recurse into the includes, so the
 * screen counts as settled only when it and every include are.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the 7 binding slots that mapBindings fills: slot 1 holds the
        // include placed in slot 4, and slot 2 holds the two includes placed in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_search_left"},
            new int[] {4},
            new int[] {com.lorvirel.edu.lexue.frontend.R.layout.item_search_left});
        sIncludes.setIncludes(2, 
            new String[] {"item_search_hot_search", "item_search_content"},
            new int[] {5, 6},
            new int[] {com.lorvirel.edu.lexue.frontend.R.layout.item_search_hot_search,
                com.lorvirel.edu.lexue.frontend.R.layout.item_search_content});
        // Null means mapBindings gets no id-to-slot table here, so every slot comes from view tags
        // and the include table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout searchContentRl;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 7-entry slot array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: the three included bindings, which
        // onFieldChange handles as ids 0 to 2. Slots 6, 5, 4, 3, 2 and 0 go to the public fields
        // in the parent class.
        super(bindingComponent, root, 3
            , (com.lorvirel.edu.lexue.frontend.databinding.ItemSearchContentBinding) bindings[6]
            , (com.lorvirel.edu.lexue.frontend.databinding.ItemSearchHotSearchBinding) bindings[5]
            , (com.lorvirel.edu.lexue.frontend.databinding.ItemSearchLeftBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Slot 1 has no public field in the parent class, so it is kept only here.
        this.searchContentRl = (android.widget.RelativeLayout) bindings[1];
        // These tags were needed only by mapBindings to find each view; clearing them leaves the
        // view tag free for other use.
        this.searchContentRl.setTag(null);
        this.searchRightLoading.setTag(null);
        this.searchRightRl.setTag(null);
        this.searchRootView.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled here, so the views show the current variables without a
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Both masks in executeBindings (0x28 and 0x30)
                // contain it, so the next pass pushes the callback and the view model to the
                // includes.
                mDirtyFlags = 0x20L;
        }
        // The includes must also be invalidated, because their own bindings are not rerun by this
        // binding's flags.
        searchLeft.invalidateAll();
        searchHotSearch.invalidateAll();
        searchContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are read under the same lock the setters use; the includes are
        // checked after that, and the first busy one returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLeft.hasPendingBindings()) {
            return true;
        }
        if (searchHotSearch.hasPendingBindings()) {
            return true;
        }
        if (searchContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 9 are the variable ids this layout declares. Any other id returns false, so
        // the caller can tell that the variable was not taken.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        // The field is written before its bit is set, so a pass that sees 0x8 also reads the new
        // callback. The push to the includes happens later, in executeBindings.
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel ViewModel) {
        // Sets bit 0x10. The mask 0x30 in executeBindings matches it, and the next pass hands the
        // model to both includes.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchLeft.setLifecycleOwner(lifecycleOwner);
        searchHotSearch.setLifecycleOwner(lifecycleOwner);
        searchContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the included binding: 0 is content, 1 is hot search and 2
        // is left. Returning true reports that the change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchContent((com.lorvirel.edu.lexue.frontend.databinding.ItemSearchContentBinding) object, fieldId);
            case 1 :
                return onChangeSearchHotSearch((com.lorvirel.edu.lexue.frontend.databinding.ItemSearchHotSearchBinding) object, fieldId);
            case 2 :
                return onChangeSearchLeft((com.lorvirel.edu.lexue.frontend.databinding.ItemSearchLeftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchContent(com.lorvirel.edu.lexue.frontend.databinding.ItemSearchContentBinding SearchContent, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Neither mask in executeBindings tests
        // it, but it still makes hasPendingBindings return true.
        if (fieldId == com.lorvirel.edu.lexue.frontend.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchHotSearch(com.lorvirel.edu.lexue.frontend.databinding.ItemSearchHotSearchBinding SearchHotSearch, int fieldId) {
        if (fieldId == com.lorvirel.edu.lexue.frontend.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLeft(com.lorvirel.edu.lexue.frontend.databinding.ItemSearchLeftBinding SearchLeft, int fieldId) {
        if (fieldId == com.lorvirel.edu.lexue.frontend.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass and its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel viewModel = mViewModel;
        // 0x28 is the callback bit (0x8) or the full-refresh bit (0x20). For example, after only
        // setViewModel, dirtyFlags is 0x10: 0x10 & 0x28 is 0, so this block is skipped, and 0x10 &
        // 0x30 is nonzero, so the model is pushed.
        if ((dirtyFlags & 0x28L) != 0) {

            this.searchContent.setOnRecyclerCall(onRecyclerCall);
            this.searchHotSearch.setOnRecyclerCall(onRecyclerCall);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.searchContent.setViewModel(viewModel);
            this.searchHotSearch.setViewModel(viewModel);
        }
        // The includes run after they receive their new values, so they bind those values in this
        // same pass and not one frame later.
        executeBindingsOn(searchLeft);
        executeBindingsOn(searchHotSearch);
        executeBindingsOn(searchContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchContent
        flag 1 (0x2L): searchHotSearch
        flag 2 (0x4L): searchLeft
        flag 3 (0x8L): onRecyclerCall
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
