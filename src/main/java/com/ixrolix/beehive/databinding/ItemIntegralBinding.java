/*
 * Binds one row of the item_integral layout to an ItemIntegralViewModel: three text views and a
 * button show the view model's observable string fields, and the button is wired to its exchange
 * command. Setters and observable change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object's lock and refreshes
 * just the views whose bits are set. Each observable is tracked through a numbered registration
 * slot, and onFieldChange maps a slot number back to the bit for that field. Instances come from
 * the static inflate and bind helpers, all of which end in the constructor.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel;

/**
 * Holds the bound views as final fields plus the single view model variable. mDirtyFlags is shared
 * by the setters, the change callbacks and executeBindings, and each access to it inside the
 * methods is synchronized on this.
 */
public class ItemIntegralBinding extends ViewDataBinding  {

    /**
     * Null because this binding tracks no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound expression are found by id. The numbers are their slots in the array
        // that mapBindings returns, after the tagged views at slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrolix.beehive.R.id.yuan, 5);
        sViewsWithIds.put(com.ixrolix.beehive.R.id.guideline, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final android.widget.TextView typeText;
    @NonNull
    private final android.widget.Button exchangeButton;
    @NonNull
    private final android.widget.TextView descriptionText;
    /**
     * Public and never written by executeBindings; callers can reach these two views directly.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout yuan;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    // variables
    @Nullable
    private ItemIntegralViewModel mItemViewModel;

    // runtime
    private long mDirtyFlags = -1L;


    /**
     * Wraps an already inflated row. The 4 passed to the superclass is the number of observable
     * registration slots, matching cases 0 to 3 in onFieldChange, and 7 is the number of view
     * slots mapBindings fills.
     */
    public ItemIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once it has been looked up; yuan and guideline were found by
        // id, so their tags are left as they are.
        this.root.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.balanceText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.exchangeButton = (android.widget.Button) bindings[3];
        this.exchangeButton.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.yuan = (android.support.constraint.ConstraintLayout) bindings[5];
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // Ends with a full invalidation so the first executeBindings pass fills every view even
        // before a view model is set; with a null view model, every text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any pending bits instead of adding to them. 0x20 alone
                // passes every section mask (0x31, 0x32, 0x34, 0x38, 0x30), so every view is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false so the caller can tell the
        // variable was not taken, and the value is never cast.
        if (6 == variableId) {
            setItemViewModel((ItemIntegralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every section mask, so the next pass rereads all four fields and the
     * command from the new object and moves each registration slot to the new observables. The
     * field is stored before the lock, and notifyPropertyChanged(6) tells this binding's own
     * observers that the variable changed.
     */
    public void setItemViewModel(@Nullable ItemIntegralViewModel itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemIntegralViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these case
        // numbers must stay in step with those calls; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelBalance((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelType(ObservableField<String> itemViewModelType, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1 and returns true; any other id
        // returns false and leaves the type text untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDescription(ObservableField<String> itemViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelBalance(ObservableField<String> itemViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPrice(ObservableField<String> itemViewModelPrice, int fieldId) {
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
        // The bits are copied and cleared in one locked step. A change that arrives while views
        // are being written therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelType = null;
        com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelDescription = null;
        java.lang.String itemViewModelBalance = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelType1 = null;
        com.ixrolix.beehive.base.mvvm.command.Command exchangeCommand = null;
        java.lang.String itemViewModelPriceGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelDescription1 = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelBalance1 = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelPrice = null;

        // 0x3f is the union of all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: a type change sets 0x1, and 0x1 & 0x31 is nonzero, so this section and
                // the type text update run. 0x1 & 0x32 is zero, so the description is not reread.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.type
                            itemViewModelType1 = itemViewModel.getType();
                        }
                        // Runs even when the view model is null. Registering slot 0 with the
                        // current observable, or with null, moves the listener to that object, so
                        // later changes reach onFieldChange case 0 and a replaced view model's
                        // field is no longer followed.
                        updateRegistration(0, itemViewModelType1);

                        if (itemViewModelType1 != null) {
                            // read itemViewModel.type.get()
                            itemViewModelType = itemViewModelType1.get();
                        }
                }
                // The command is not observable, so it is reread only when the view model itself
                // changes or on a full invalidation (0x30).
                if ((dirtyFlags & 0x30L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.exchangeCommand
                            exchangeCommand = itemViewModel.getExchangeCommand();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.description
                            itemViewModelDescription1 = itemViewModel.getDescription();
                        }
                        updateRegistration(1, itemViewModelDescription1);

                        if (itemViewModelDescription1 != null) {
                            // read itemViewModel.description.get()
                            itemViewModelDescription = itemViewModelDescription1.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.balance
                            itemViewModelBalance1 = itemViewModel.getBalance();
                        }
                        updateRegistration(2, itemViewModelBalance1);

                        if (itemViewModelBalance1 != null) {
                            // read itemViewModel.balance.get()
                            itemViewModelBalance = itemViewModelBalance1.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.price
                            itemViewModelPrice = itemViewModel.getPrice();
                        }
                        updateRegistration(3, itemViewModelPrice);

                        if (itemViewModelPrice != null) {
                            // read itemViewModel.price.get()
                            itemViewModelPriceGet = itemViewModelPrice.get();
                        }
                }
        }
        // All view writes come after all reads and use the same masks, so a view is written only
        // when its value was just read. A null view model or a null field gives null text.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, itemViewModelBalance);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemViewModelType);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The button gets the exchange command through the project's clickCommand adapter,
            // which receives null when there is no view model.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.exchangeButton, exchangeCommand);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The same button also shows the price text on its own bit 0x8, so a price change does
            // not hand the command to the button again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeButton, itemViewModelPriceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemViewModelDescription);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemViewModel.type
        flag 1 (0x2L): itemViewModel.description
        flag 2 (0x4L): itemViewModel.balance
        flag 3 (0x8L): itemViewModel.price
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form inflates item_integral under
        // the given parent through DataBindingUtil, which builds the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemIntegralBinding)DataBindingUtil.<ItemIntegralBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_integral, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks and binds the resulting view.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_integral, null, false), bindingComponent);
    }
    @NonNull
    public static ItemIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from the item_integral layout lacks this root tag and is rejected
        // with a RuntimeException before the constructor casts any child.
        if (!"layout/item_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIntegralBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.type
        flag 1 (0x2L): itemViewModel.description
        flag 2 (0x4L): itemViewModel.balance
        flag 3 (0x8L): itemViewModel.price
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
