/*
 * Keeps one balance-detail row in step with its view model. Calling setItemViewModel, or calling
 * set on one of the model's three ObservableField strings, raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings then rereads and writes only the texts whose bits are set.
 * Bits 0x1, 0x2 and 0x4 stand for the time, balance and description fields, 0x8 for the view model
 * itself and 0x10 for a full invalidation. Each pass also moves the field listeners onto whatever
 * fields the current model returns, and bind checks the root tag before any instance is built.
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
 * Binds an item_balance_detail row to an ItemBalanceDetailViewModel: description, time and
 * balance of one ledger record.
 */
public class ItemBalanceDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView balance;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView time;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel mItemViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemBalanceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 observed fields are addressed as local ids 0, 1 and 2 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 3);
        // All three texts are found by tag, so no id table is passed; slots 1 to 3 are
        // description, time and balance.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[3];
        // The tags served only to locate the views, so each is cleared once its view is captured.
        this.balance.setTag(null);
        this.description = (android.widget.TextView) bindings[1];
        this.description.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[2];
        this.time.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every read mask (0x19, 0x1a and 0x1c), so a full invalidation
                // refreshes all three texts.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, telling a generic caller the variable was not accepted.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x8 is also in every read mask, so a new or null view model rereads and rewrites all
            // three texts.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of the binding itself that itemViewModel changed; this is separate from
        // the rebind of the views.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is time, 1 is balance and 2 is
        // description.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.databinding.ObservableField<java.lang.String> ItemViewModelTime, int fieldId) {
        // Only a whole-value notification counts. ObservableField.set notifies with BR._all, so
        // any set raises 0x1, and returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelBalance(android.databinding.ObservableField<java.lang.String> ItemViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDescription(android.databinding.ObservableField<java.lang.String> ItemViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshot and clear under the lock; bits raised by another thread during this pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        java.lang.String itemViewModelTimeGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelBalance = null;
        java.lang.String itemViewModelBalanceGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelDescription = null;
        java.lang.String itemViewModelDescriptionGet = null;
        com.ixrolix.beehive.viewModel.main.personal.ItemBalanceDetailViewModel itemViewModel = mItemViewModel;

        // 0x1f is any of the five bits; with none set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is time 0x1, view model 0x8 and full 0x10. For example, after only
            // time.set(...) the flags are 0x1, which passes this test but fails 0x1a and 0x1c, so
            // only the time text is reread and written.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                    // This is called even with a null field, so the slot-0 listener follows the
                    // current model's time field, or is dropped when there is none.
                    updateRegistration(0, itemViewModelTime);


                    // A null model or field leaves the text null, and the view is then given null.
                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.get()
                        itemViewModelTimeGet = itemViewModelTime.get();
                    }
            }
            // 0x1a is balance 0x2 plus the view model and full bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.balance
                        itemViewModelBalance = itemViewModel.getBalance();
                    }
                    updateRegistration(1, itemViewModelBalance);


                    if (itemViewModelBalance != null) {
                        // read itemViewModel.balance.get()
                        itemViewModelBalanceGet = itemViewModelBalance.get();
                    }
            }
            // 0x1c is description 0x4 plus the view model and full bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.description
                        itemViewModelDescription = itemViewModel.getDescription();
                    }
                    updateRegistration(2, itemViewModelDescription);


                    if (itemViewModelDescription != null) {
                        // read itemViewModel.description.get()
                        itemViewModelDescriptionGet = itemViewModelDescription.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so a text is only set in a pass that reread its
        // value.
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemViewModelTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balance, itemViewModelBalanceGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBalanceDetailBinding>inflate(inflater, R.layout.item_balance_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated with no parent and not attached, so its root is returned detached
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.item_balance_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor nulls the root tag, so a view already bound here, or one from another
        // layout, throws.
        if (!"layout/item_balance_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.time
        flag 1 (0x2L): itemViewModel.balance
        flag 2 (0x4L): itemViewModel.description
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
