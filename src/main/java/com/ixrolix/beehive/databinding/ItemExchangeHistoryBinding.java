/*
 * Binds one exchange-history list row to its item view model, writing balance, description,
 * content and time into four text views. Setting the view model, or a change to one of its
 * observable strings, only sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits, re-reads the affected fields, moves its observer registrations to
 * the current fields and writes just the changed text views. The static inflate and bind methods
 * build instances and require the root's layout tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.ItemExchangeHistoryViewModel;

/**
 * Holds no click handling: one view-model variable feeding four text views.
 */
public class ItemExchangeHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout info;
    @Nullable
    private ItemExchangeHistoryViewModel mItemViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Pending-update bits, guarded by synchronized(this): 1 time, 2 description, 4 balance, 8
     * content, 16 view model replaced, 32 full refresh.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views info and divider take slots 5 and 6, after the bound views 0 to 4.
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public ItemExchangeHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observer slots 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // 7 view slots: five bound views plus the two id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[6];
        this.info = (ConstraintLayout) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough because every mask in executeBindings (49, 50, 52, 56, 63)
            // contains it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 6, the id setItemViewModel passes to notifyPropertyChanged, is accepted; any other
     * id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItemViewModel((ItemExchangeHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 16 is in all four field masks, so a new or null model makes the next bind re-read every
     * field and move each registration; a null model clears all four texts.
     */
    public void setItemViewModel(@Nullable ItemExchangeHistoryViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItemExchangeHistoryViewModel getItemViewModel() {
        return this.mItemViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration; returning true schedules a rebind,
     * false ignores the change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelTime((ObservableField) object, fieldId);
            case 1:
                return onChangeItemViewModelDescription((ObservableField) object, fieldId);
            case 2:
                return onChangeItemViewModelBalance((ObservableField) object, fieldId);
            case 3:
                return onChangeItemViewModelContent((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the whole-value change reported when the field is set, marks the time dirty;
     * other ids return false.
     */
    private boolean onChangeItemViewModelTime(ObservableField<String> ItemViewModelTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemViewModelDescription(ObservableField<String> ItemViewModelDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemViewModelBalance(ObservableField<String> ItemViewModelBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeItemViewModelContent(ObservableField<String> ItemViewModelContent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Flags are copied and zeroed under the lock so changes arriving mid-bind set new bits and get
     * a later pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String ItemViewModelBalanceGet = null;
        String ItemViewModelDescriptionGet = null;
        String ItemViewModelContentGet = null;
        String ItemViewModelTimeGet = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemExchangeHistoryViewModel ItemViewModel = this.mItemViewModel;
        // 63 covers every bit, so any pending flag enters this block, but each field below still
        // has its own mask.
        if ((dirtyFlags & 63) != 0) {
            String itemViewModelTimeGet;
            String itemViewModelDescriptionGet;
            // 49 is 32 + 16 + 1. Example: a content change sets bit 8; 8 & 63 is nonzero, yet only
            // the 56 block and the mboundView3 write run.
            if ((dirtyFlags & 49) != 0) {
                ObservableField<String> ItemViewModelTime;
                if (ItemViewModel != null) {
                    ItemViewModelTime = ItemViewModel.getTime();
                } else {
                    ItemViewModelTime = null;
                }
                updateRegistration(0, ItemViewModelTime);
                if (ItemViewModelTime != null) {
                    itemViewModelTimeGet = ItemViewModelTime.get();
                } else {
                    itemViewModelTimeGet = null;
                }
                ItemViewModelTimeGet = itemViewModelTimeGet;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<String> ItemViewModelDescription;
                if (ItemViewModel != null) {
                    ItemViewModelDescription = ItemViewModel.getDescription();
                } else {
                    ItemViewModelDescription = null;
                }
                updateRegistration(1, ItemViewModelDescription);
                if (ItemViewModelDescription != null) {
                    itemViewModelDescriptionGet = ItemViewModelDescription.get();
                } else {
                    // A null description field leaves the value at its initial null, so the text
                    // view is cleared.
                    itemViewModelDescriptionGet = ItemViewModelDescriptionGet;
                }
            } else {
                itemViewModelDescriptionGet = ItemViewModelDescriptionGet;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> ItemViewModelBalance;
                if (ItemViewModel != null) {
                    ItemViewModelBalance = ItemViewModel.getBalance();
                } else {
                    ItemViewModelBalance = null;
                }
                // Registering the current field, or null, moves the slot-2 listener off any
                // replaced model's field.
                updateRegistration(2, ItemViewModelBalance);
                if (ItemViewModelBalance != null) {
                    ItemViewModelBalanceGet = ItemViewModelBalance.get();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> ItemViewModelContent;
                if (ItemViewModel != null) {
                    ItemViewModelContent = ItemViewModel.getContent();
                } else {
                    ItemViewModelContent = null;
                }
                updateRegistration(3, ItemViewModelContent);
                if (ItemViewModelContent != null) {
                    ItemViewModelContentGet = ItemViewModelContent.get();
                }
            }
            // Copies the description chosen above into the variable the write below uses.
            ItemViewModelDescriptionGet = itemViewModelDescriptionGet;
        }
        // View order differs from slot order: balance goes to view 1, description to 2, content to
        // 3 and time to 4.
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ItemViewModelBalanceGet);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ItemViewModelDescriptionGet);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ItemViewModelContentGet);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, ItemViewModelTimeGet);
        }
    }

    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding it
        // creates for it.
        return (ItemExchangeHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.item_exchange_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound, so the inflated root must carry the tag that bind
        // checks.
        return bind(inflater.inflate(R.layout.item_exchange_history, null, false), bindingComponent);
    }

    @NonNull
    public static ItemExchangeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangeHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, throws a
        // RuntimeException naming the tag found.
        if ("layout/item_exchange_history_0".equals(view.getTag())) {
            return new ItemExchangeHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
