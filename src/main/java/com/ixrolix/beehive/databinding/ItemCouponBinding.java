/*
 * Binds one coupon list row to an item view model: three text views show balance, description and
 * time, a check box follows the checked flag and is shown or hidden by the show-check flag, and a
 * tap on the inner layout reports the coupon to a click listener. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and
 * clears those bits, refreshes just the views whose bits are set, and re-registers listeners on
 * whichever observables the current view model returns. The static inflate and bind methods create
 * instances, and bind requires the layout's root tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.CouponViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel;

/**
 * Implements the callback listener so the single OnClickListener built in the constructor can
 * route taps back into _internalCallbackOnClick.
 */
public class ItemCouponBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Guideline guideline;
    @Nullable
    private ItemCouponViewModel mItemViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final CheckBox mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final ConstraintLayout yuan;
    @Nullable
    private CouponViewModel.OnItemClickListener mItemClick;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Pending-update bits, read and written under synchronized(this): 1 time, 2 description, 4
     * balance, 8 show-check flag, 16 checked flag, 32 view model replaced, 64 click listener
     * replaced, 128 full refresh.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get slots 6 and 7, after the bound
        // views 0 to 5, so mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yuan, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public ItemCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves observer slots 0 to 4, one per observable watched through
        // updateRegistration and dispatched by onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // 8 is the total number of view slots: bound views 0 to 5 plus the two id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.yuan = (ConstraintLayout) bindings[6];
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; the listener is built
        // once here and attached in executeBindings on a full refresh.
        this.mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 128 alone is enough: every mask tested in
            // executeBindings includes 128, so all views are rewritten.
            this.mDirtyFlags = 128;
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
     * Id 6 sets the item view model and id 5 the click listener, the same ids the setters pass to
     * notifyPropertyChanged; any other id returns false, telling the caller the variable was not
     * taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItemViewModel((ItemCouponViewModel) variable);
        } else if (5 != variableId) {
            variableSet = false;
        } else {
            setItemClick((CouponViewModel.OnItemClickListener) variable);
        }
        return variableSet;
    }

    /**
     * Bit 32 is part of every per-field mask, so the next bind re-reads all five observables from
     * the new model and moves their registrations off the old one; with null the views get null
     * text, unchecked and GONE.
     */
    public void setItemViewModel(@Nullable ItemCouponViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItemCouponViewModel getItemViewModel() {
        return this.mItemViewModel;
    }

    /**
     * Bit 64 is in no mask, so a new listener updates no view; it is read only when a click
     * arrives.
     */
    public void setItemClick(@Nullable CouponViewModel.OnItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public CouponViewModel.OnItemClickListener getItemClick() {
        return this.mItemClick;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; returning true
     * makes the base class schedule a rebind, false ignores the event.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelTime((ObservableField) object, fieldId);
            case 1:
                return onChangeItemViewModelDesc((ObservableField) object, fieldId);
            case 2:
                return onChangeItemViewModelBalance((ObservableField) object, fieldId);
            case 3:
                return onChangeItemViewModelIsShowCheck((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeItemViewModelChecked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the whole-value change an ObservableField reports on set, marks the time
     * dirty; any other id returns false and causes no rebind.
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

    private boolean onChangeItemViewModelDesc(ObservableField<String> ItemViewModelDesc, int fieldId) {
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

    private boolean onChangeItemViewModelIsShowCheck(ObservableBoolean ItemViewModelIsShowCheck, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItemViewModelChecked(ObservableBoolean ItemViewModelChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Flags are copied and zeroed inside the lock, so a change that arrives during this bind sets
     * fresh bits and gets its own later pass instead of being lost.
     */
    protected void executeBindings() {
        String ItemViewModelDescGet = null;
        long dirtyFlags;
        String ItemViewModelTimeGet = null;
        long itemViewModelIsShowCheckChecked = 0;
        String ItemViewModelBalanceGet = null;
        int itemViewModelIsShowCheckGetJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemCouponViewModel ItemViewModel = this.mItemViewModel;
        CouponViewModel.OnItemClickListener ItemClick = this.mItemClick;
        boolean itemViewModelIsShowCheckGet = false;
        boolean itemViewModelCheckedGet = false;
        // 191 is every bit except 64; when only the click listener changed, no observable is read
        // and the view writes below are all skipped.
        if ((dirtyFlags & 191) != 0) {
            String itemViewModelTimeGet;
            String itemViewModelBalanceGet;
            // Mask 161 is 128 + 32 + 1: time is re-read on a full refresh, a new view model or a
            // time change. Example: flags 1 run only this block and the mboundView5 write.
            if ((dirtyFlags & 161) != 0) {
                ObservableField<String> ItemViewModelTime;
                if (ItemViewModel != null) {
                    ItemViewModelTime = ItemViewModel.getTime();
                } else {
                    ItemViewModelTime = null;
                }
                // Registering the current field, or null, moves the slot-0 listener to it, so
                // later changes to a replaced model's field no longer mark this binding dirty.
                updateRegistration(0, ItemViewModelTime);
                if (ItemViewModelTime != null) {
                    itemViewModelTimeGet = ItemViewModelTime.get();
                } else {
                    itemViewModelTimeGet = null;
                }
                ItemViewModelTimeGet = itemViewModelTimeGet;
            }
            if ((dirtyFlags & 162) != 0) {
                ObservableField<String> ItemViewModelDesc;
                if (ItemViewModel != null) {
                    ItemViewModelDesc = ItemViewModel.getDesc();
                } else {
                    ItemViewModelDesc = null;
                }
                updateRegistration(1, ItemViewModelDesc);
                if (ItemViewModelDesc != null) {
                    ItemViewModelDescGet = ItemViewModelDesc.get();
                } else {
                    ItemViewModelDescGet = null;
                }
            }
            if ((dirtyFlags & 164) != 0) {
                ObservableField<String> ItemViewModelBalance;
                if (ItemViewModel != null) {
                    ItemViewModelBalance = ItemViewModel.getBalance();
                } else {
                    ItemViewModelBalance = null;
                }
                updateRegistration(2, ItemViewModelBalance);
                if (ItemViewModelBalance != null) {
                    itemViewModelBalanceGet = ItemViewModelBalance.get();
                } else {
                    itemViewModelBalanceGet = null;
                }
                ItemViewModelBalanceGet = itemViewModelBalanceGet;
            }
            if ((dirtyFlags & 168) != 0) {
                ObservableBoolean ItemViewModelIsShowCheck;
                if (ItemViewModel != null) {
                    ItemViewModelIsShowCheck = ItemViewModel.isShowCheck();
                } else {
                    ItemViewModelIsShowCheck = null;
                }
                updateRegistration(3, ItemViewModelIsShowCheck);
                if (ItemViewModelIsShowCheck != null) {
                    itemViewModelIsShowCheckGet = ItemViewModelIsShowCheck.get();
                }
                if ((dirtyFlags & 168) != 0) {
                    if (itemViewModelIsShowCheckGet) {
                        itemViewModelIsShowCheckChecked = 512;
                    } else {
                        itemViewModelIsShowCheckChecked = 256;
                    }
                    dirtyFlags |= itemViewModelIsShowCheckChecked;
                }
                // 0 is View.VISIBLE and 8 is View.GONE; a null model or null flag leaves the value
                // false, so the check box is hidden.
                if (itemViewModelIsShowCheckGet) {
                    itemViewModelIsShowCheckGetJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE = 0;
                } else {
                    itemViewModelIsShowCheckGetJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE = 8;
                }
            }
            if ((dirtyFlags & 176) != 0) {
                ObservableBoolean ItemViewModelChecked;
                if (ItemViewModel != null) {
                    ItemViewModelChecked = ItemViewModel.getChecked();
                } else {
                    ItemViewModelChecked = null;
                }
                updateRegistration(4, ItemViewModelChecked);
                if (ItemViewModelChecked != null) {
                    itemViewModelCheckedGet = ItemViewModelChecked.get();
                }
            }
        } else {
            ItemViewModelDescGet = null;
            ItemViewModelBalanceGet = null;
        }
        // Attached only on a full refresh because mCallback3 never changes and reads the current
        // listener and model at click time.
        if ((dirtyFlags & 128) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback3);
        }
        // Each write repeats its read mask, so a view is touched only when its own source or the
        // whole model changed; flags 16, for example, update only the check box state.
        if ((dirtyFlags & 164) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ItemViewModelBalanceGet);
        }
        if ((dirtyFlags & 162) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ItemViewModelDescGet);
        }
        if ((dirtyFlags & 176) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, itemViewModelCheckedGet);
        }
        if ((dirtyFlags & 168) != 0) {
            this.mboundView4.setVisibility(itemViewModelIsShowCheckGetJavaLangObjectNullBooleanBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 161) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, ItemViewModelTimeGet);
        }
    }

    /**
     * The tap is forwarded only when both listener and view model are set, otherwise it is
     * dropped; sourceId is not checked since only one callback exists.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean itemClickJavaLangObjectNull = false;
        boolean itemViewModelJavaLangObjectNull = false;
        ItemCouponViewModel itemViewModel = this.mItemViewModel;
        CouponViewModel.OnItemClickListener itemClick = this.mItemClick;
        if (itemClick != null) {
            itemClickJavaLangObjectNull = true;
        }
        if (itemClickJavaLangObjectNull) {
            if (itemViewModel != null) {
                itemViewModelJavaLangObjectNull = true;
            }
            if (itemViewModelJavaLangObjectNull) {
                itemClick.onItemClick(itemViewModel.getCoupon());
            }
        }
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCouponBinding) DataBindingUtil.inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound, so the inflated root must carry the tag that bind
        // checks.
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, throws a
        // RuntimeException naming the tag found.
        if ("layout/item_coupon_0".equals(view.getTag())) {
            return new ItemCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
