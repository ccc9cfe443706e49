/*
 * Binds one invoice row of the item_invoice layout to an ItemInvoiceViewModel: the row shows its
 * time, fee and location strings and its checked state in a checkbox, and clicks on the whole row
 * go to an item click listener. Setters and observable change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the object's
 * lock and rewrites only the views whose bits are set. Row clicks pass through one OnClickListener
 * callback that reads the current view model and listener at click time, so replacing the listener
 * needs no view update. Instances come from the static inflate and bind helpers.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel;

/**
 * Implements OnClickListener.Listener so the shared callback object can route row clicks back into
 * _internalCallbackOnClick.
 */
public class ItemInvoiceBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views: all five views come from the tagged slots 0 to
        // 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    /**
     * checkbox and fee are public, the other views private; executeBindings writes all five.
     */
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView fee;
    @NonNull
    private final android.widget.TextView locationText;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel mItemViewModel;
    /**
     * Never read by executeBindings; only the click callback reads it, at the moment the row is
     * clicked.
     */
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel.OnItemClickListener mItemClick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    // runtime
    private long mDirtyFlags = -1L;


    /**
     * The 4 is the count of observable registration slots, matching onFieldChange cases 0 to 3,
     * and 5 is the number of view slots.
     */
    public ItemInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.fee = (android.widget.TextView) bindings[3];
        this.fee.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[4];
        this.locationText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // The callback must exist before invalidateAll. The pass run with bit 0x40 is the only one
        // that attaches it to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes every field section mask (0x51, 0x52, 0x54, 0x58) and the 0x40
                // listener mask, so all views are refreshed and the row click listener is
                // attached.
                mDirtyFlags = 0x40L;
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
        // Two variable ids are accepted, 6 for the view model and 5 for the click listener; any
        // other id returns false and nothing is stored.
        if (6 == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel) variable);
        }
        else if (5 == variableId) {
            setItemClick((com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every field section mask, so the next pass rereads time, fee, location and
     * checked from the new object and moves each registration slot to its observables.
     */
    public void setItemViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * Sets bit 0x20, which no mask in executeBindings contains (0x5f leaves it out), so the
     * requested pass updates no view. The new listener still takes effect because the click
     * callback reads mItemClick when the row is clicked.
     */
    public void setItemClick(@Nullable com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel.OnItemClickListener itemClick) {
        this.mItemClick = itemClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel.OnItemClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateRegistration. Slot 3 holds an
        // ObservableBoolean rather than a string field, hence its different cast.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelFee((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelLocation((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(ObservableField<String> itemViewModelTime, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1 and returns true; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelFee(ObservableField<String> itemViewModelFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelLocation(ObservableField<String> itemViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelChecked(ObservableBoolean itemViewModelChecked, int fieldId) {
        // As with the string fields, only field id 0 counts. Bit 0x8 drives both the checked read
        // and the checkbox update.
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
        // Copy and clear under the lock, so a change that lands mid-pass sets new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelTimeGet = null;
        java.lang.String itemViewModelFeeGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        android.databinding.ObservableBoolean itemViewModelChecked = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelFee = null;
        com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel.OnItemClickListener itemClick = mItemClick;
        android.databinding.ObservableField<java.lang.String> itemViewModelLocation = null;
        com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel itemViewModel = mItemViewModel;
        // Default used when there is no view model or no checked field; the checkbox is then set
        // unchecked.
        boolean itemViewModelCheckedGet = false;
        java.lang.String itemViewModelLocationGet = null;

        // Example: with only the listener changed, dirtyFlags is 0x20, and 0x20 & 0x5f is 0, so no
        // field is read. 0x20 also fails every view mask below, so nothing is written.
        if ((dirtyFlags & 0x5fL) != 0) {


                // Runs for the time bit, the view model bit or a full invalidation, since 0x51 =
                // 0x40 | 0x10 | 0x1.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.time
                            itemViewModelTime = itemViewModel.getTime();
                        }
                        // Called even with a null view model, so slot 0 follows whichever time
                        // observable is current, or none.
                        updateRegistration(0, itemViewModelTime);

                        if (itemViewModelTime != null) {
                            // read itemViewModel.time.get()
                            itemViewModelTimeGet = itemViewModelTime.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.fee
                            itemViewModelFee = itemViewModel.getFee();
                        }
                        updateRegistration(1, itemViewModelFee);

                        if (itemViewModelFee != null) {
                            // read itemViewModel.fee.get()
                            itemViewModelFeeGet = itemViewModelFee.get();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.location
                            itemViewModelLocation = itemViewModel.getLocation();
                        }
                        updateRegistration(2, itemViewModelLocation);

                        if (itemViewModelLocation != null) {
                            // read itemViewModel.location.get()
                            itemViewModelLocationGet = itemViewModelLocation.get();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.checked
                            itemViewModelChecked = itemViewModel.getChecked();
                        }
                        // Slot 3 follows the checked observable, so a change to it reaches
                        // onFieldChange case 3, marks 0x8 and updates the checkbox on the next
                        // pass.
                        updateRegistration(3, itemViewModelChecked);

                        if (itemViewModelChecked != null) {
                            // read itemViewModel.checked.get()
                            itemViewModelCheckedGet = itemViewModelChecked.get();
                        }
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // This class only pushes the model value into the checkbox; it contains no path that
            // writes a tap on the checkbox back into the view model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, itemViewModelCheckedGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fee, itemViewModelFeeGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidation (0x40). It stays attached afterwards because
            // the callback looks up the current variables itself.
            this.root.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemViewModelTimeGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, itemViewModelLocationGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // a click on the row is passed to the item click listener with this row's view model
        ItemInvoiceViewModel itemViewModel = mItemViewModel;
        // With a null listener the click does nothing. Otherwise the view model is passed as
        // stored, which is null when none was set.
        InvoiceViewModel.OnItemClickListener itemClick = mItemClick;
        if (itemClick != null) {
            itemClick.onItemClick(itemViewModel);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemViewModel.time
        flag 1 (0x2L): itemViewModel.fee
        flag 2 (0x4L): itemViewModel.location
        flag 3 (0x8L): itemViewModel.checked
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): itemClick
        flag 6 (0x40L): null
    flag mapping end*/
    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form inflates item_invoice under
        // the given parent through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInvoiceBinding)DataBindingUtil.<ItemInvoiceBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_invoice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks and binds the view.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_invoice, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag matches the item_invoice layout is accepted. Any other throws
        // a RuntimeException, and no binding is built.
        if (!"layout/item_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.time
        flag 1 (0x2L): itemViewModel.fee
        flag 2 (0x4L): itemViewModel.location
        flag 3 (0x8L): itemViewModel.checked
        flag 4 (0x10L): itemViewModel
        flag 5 (0x20L): itemClick
        flag 6 (0x40L): null
    flag mapping end*/
}
