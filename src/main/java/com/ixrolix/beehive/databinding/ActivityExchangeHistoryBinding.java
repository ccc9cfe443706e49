/*
 * Connects the RecyclerView in activity_exchange_history to an ExchangeHistoryViewModel. Three
 * flag bits drive executeBindings: 0x1 when the observed items list reports a change, 0x2 after
 * setViewModel, and 0x4 after invalidateAll. Any of these makes the pass read itemBinding and
 * items again, move the list listener to the current items and refresh the adapter; only 0x4 also
 * installs a linear layout manager. Because getItems is read only during a pass, replacing the
 * items list inside the view model is picked up only on the next pass.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.BR;
import com.ixrolix.beehive.R;

/**
 * Binds activity_exchange_history to an ExchangeHistoryViewModel: the list shows its items
 * through itemBinding (item_exchange_history).
 */
public class ActivityExchangeHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityExchangeHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observer slot, number 0, for the items list.
        super(bindingComponent, root, 1);
        // Both slots come from binding tags: 0 for the root and 1 for list; sViewsWithIds is null
        // because no view is found by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[1];
        this.list.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 0x4, so the first pass matches
                // both 0x4 and 0x7 and installs the layout manager and the adapter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so a caller setting variables for several layouts can tell that
        // this one has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed; the next pass then gives the adapter a null item binding and
     * list and drops the list listener.
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's viewModel property are told first; the rebind itself is
        // scheduled, not run here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, matching updateRegistration(0, viewModelItems).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableArrayList<com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableArrayList<com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel> ViewModelItems, int fieldId) {
        // Only BR._all is handled: it marks 0x1 and returns true, which makes the base class
        // request a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and then zeroing under the lock means a change that arrives mid-pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel> viewModelItemBinding = null;
        android.databinding.ObservableArrayList<com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel> viewModelItems = null;
        com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Runs even when viewModel is null, in which case passing null drops the
                    // listener on the previous list.
                    updateRegistration(0, viewModelItems);
            }
        }
        // Only a pass with 0x4 dirty reaches this; a setViewModel pass with flags 0x2 skips it and
        // keeps the manager already set.
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter, item ids and view holder factory are passed as null, so
            // BindingRecyclerViewAdapters chooses them; it receives whatever itemBinding and items
            // were read, null included.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityExchangeHistoryBinding>inflate(inflater, R.layout.activity_exchange_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds through the tag
        // check below.
        return bind(inflater.inflate(R.layout.activity_exchange_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityExchangeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExchangeHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_exchange_history_0" is accepted; other views throw
        // RuntimeException naming the tag they carry.
        if (!"layout/activity_exchange_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExchangeHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
