/*
 * Binds one invoice history row to an ItemInvoiceHistoryViewModel: the root ConstraintLayout gets
 * the view model's click command, and three TextViews show its date, detail and status strings.
 * One bit field, mDirtyFlags, records what has changed. The setter and the observable-change
 * callbacks set bits and request a rebind. executeBindings then reads and clears the bits under
 * the same lock and refreshes only the views whose bits are set. The static inflate and bind
 * methods create the binding, and bind rejects any view whose tag does not name this layout.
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
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceHistoryViewModel;

public class ItemInvoiceHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 status, 2 date and 4 detail (observable slots 0 to 2), 8 for a replaced view model,
     * 16 for a full refresh. The constructor's call to invalidateAll replaces the -1 start value
     * with 16.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 16 is in every mask that executeBindings tests, so all
            // views refresh and other pending bits would add nothing.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Nullable
    private ItemInvoiceHistoryViewModel mItemViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemInvoiceHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is how many observables this binding can listen to at once: status, date and detail,
        // in local slots 0 to 2.
        super(bindingComponent, root, 3);
        // Collects the four tagged views into slots 0 to 3; this layout has no includes and no
        // id-only views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Makes the first pass fill every view even if no view model is ever set; the texts are
        // then null.
        this.invalidateAll();
    }

    /**
     * Returns false for any variable id other than 6, so callers can tell that the layout lacks
     * that variable; a value of the wrong type for id 6 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                this.setItemViewModel((ItemInvoiceHistoryViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItemViewModel(@Nullable ItemInvoiceHistoryViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(6);
        // Bit 8 is in every mask, so the click command and all three texts are re-read from the
        // new model, and a null model clears the texts.
        super.requestRebind();
    }

    @Nullable
    public ItemInvoiceHistoryViewModel getItemViewModel() {
        return this.mItemViewModel;
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration (0 status, 1
     * date, 2 detail); a true result makes the base class request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeItemViewModelStatus((ObservableField)object, fieldId);
            case 1:
                return this.onChangeItemViewModelDate((ObservableField)object, fieldId);
            case 2:
                return this.onChangeItemViewModelDetail((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemViewModelStatus(ObservableField<String> ItemViewModelStatus, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; other ids return
        // false and mark nothing.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelDate(ObservableField<String> ItemViewModelDate, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelDetail(ObservableField<String> ItemViewModelDetail, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String itemViewModelStatusGet = null;
        ItemInvoiceHistoryViewModel itemViewModel = this.mItemViewModel;
        String itemViewModelDateGet = null;
        ObservableField<String> itemViewModelStatus = null;
        Command itemViewModelClickCommand = null;
        String itemViewModelDetailGet = null;
        ObservableField<String> itemViewModelDate = null;
        ObservableField<String> itemViewModelDetail = null;
        // 31 covers all five bits. The masks below are 25 for status (16|8|1), 24 for the click
        // command (16|8), 26 for date (16|8|2) and 28 for detail (16|8|4). Example: only the date
        // observable fires, so flags are 2. Then 2 & 26 is nonzero and the date is re-read, while
        // 2 & 25 and 2 & 28 are zero, so status and detail are skipped.
        if((dirtyFlags & 31L) != 0L) {
            if((dirtyFlags & 25L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelStatus = itemViewModel.getStatus();
                }

                // Moves slot 0's listener onto the current status observable; when there is no
                // view model the argument is null and that slot is left unregistered.
                this.updateRegistration(0, itemViewModelStatus);
                if(itemViewModelStatus != null) {
                    itemViewModelStatusGet = itemViewModelStatus.get();
                }
            }

            // Has no observable bit because the command comes from a plain getter; it changes only
            // with a new view model or a full refresh.
            if((dirtyFlags & 24L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelClickCommand = itemViewModel.getClickCommand();
                }
            }

            if((dirtyFlags & 26L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelDate = itemViewModel.getDate();
                }

                this.updateRegistration(1, itemViewModelDate);
                if(itemViewModelDate != null) {
                    itemViewModelDateGet = itemViewModelDate.get();
                }
            }

            if((dirtyFlags & 28L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelDetail = itemViewModel.getDetail();
                }

                this.updateRegistration(2, itemViewModelDetail);
                if(itemViewModelDetail != null) {
                    itemViewModelDetailGet = itemViewModelDetail.get();
                }
            }
        }

        if((dirtyFlags & 24L) != 0L) {
            ViewBindingAdapter.clickCommand(this.mboundView0, itemViewModelClickCommand);
        }

        if((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, itemViewModelDateGet);
        }

        if((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, itemViewModelDetailGet);
        }

        if((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, itemViewModelStatusGet);
        }

    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInvoiceHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_invoice_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_invoice_history, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemInvoiceHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Data binding sets this tag on the layout's root; a view from any other layout fails here
        // with a RuntimeException.
        if(!"layout/item_invoice_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemInvoiceHistoryBinding(bindingComponent, view);
        }
    }
}
