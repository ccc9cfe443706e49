/*
 * Connects the invoice list screen's views to an InvoiceViewModel through the Android data binding
 * framework. Setting the view model, or a change in one of its four observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and reads only the view model values whose bits are set. It re-registers listeners
 * on the observables it read and pushes the values into the recycler view, the select-all row and
 * checkbox, the total text and the next button. The static inflate and bind methods build
 * instances after checking the root's layout tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemInvoiceViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityInvoiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are looked up by resource id rather than by a binding tag, with the
     * bindings-array slot each one fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The total row has no binding expression, so it is found by id and stored in slot 6.
        sViewsWithIds.put(R.id.total, 6);
    }
    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout total;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Gets the view model's selectAllCommand as its click command in executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Its checked state is written from isSelectedAll; nothing here reads the box back into the
     * view model.
     */
    @NonNull
    private final CheckBox mboundView3;
    /**
     * Shows the text held in totalInfo.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Runs nextCommand on click and is enabled only while isNextEnable holds true; a null view
     * model or observable leaves it disabled.
     */
    @NonNull
    private final Button mboundView5;
    // variables
    @Nullable
    private InvoiceViewModel mViewModel;
    // dirty flags, see flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 4 as the number of observable slots, matching the four cases in onFieldChange and
        // slots 0 to 3 given to updateRegistration.
        super(bindingComponent, root, 4);
        // Walks the inflated tree once and fills seven slots: 0 to 5 from views carrying binding
        // tags, 6 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[1];
        // The tag is cleared once the view is found; total is not cleared because it was located
        // by id.
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.total = (LinearLayout) bindings[6];
        // Stores this binding on the root so later lookups on that view can return it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the layout manager and every
        // bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every mask in executeBindings includes 0x20, so all
                // branches run; this replaces the all-ones starting value of the field.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone 0x20, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id returns false, telling the caller this
        // layout has no such variable.
        if (7 == variableId) {
            setViewModel((InvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so swapping the view model refreshes all bound values and
            // moves every listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public InvoiceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so these cases must match those
        // calls: 0 isSelectedAll, 1 totalInfo, 2 the item list, 3 isNextEnable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelectedAll((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTotalInfo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMItemViewModels((ObservableList<ItemInvoiceViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNextEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectedAll(ObservableBoolean ViewModelIsSelectedAll, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true so a rebind
        // follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalInfo(ObservableField<String> ViewModelTotalInfo, int fieldId) {
        // Same rule, setting 0x2 so only the total text branch reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMItemViewModels(ObservableList<ItemInvoiceViewModel> ViewModelMItemViewModels, int fieldId) {
        // Same rule, setting 0x4 so the list adapter binding is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextEnable(ObservableBoolean ViewModelIsNextEnable, int fieldId) {
        // Same rule, setting 0x8 so only the next button's enabled state is rewritten.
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
            // Flags are copied and cleared under the lock, so a change that lands during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: unchecked box, null
        // text, disabled button, null commands and list.
        boolean ViewModelIsSelectedAllGet = false;
        ObservableBoolean ViewModelIsSelectedAll = null;
        String ViewModelTotalInfoGet = null;
        OnItemBind<ItemInvoiceViewModel> ViewModelItemView = null;
        InvoiceViewModel ViewModel = mViewModel;
        ObservableList<ItemInvoiceViewModel> ViewModelMItemViewModels = null;
        ObservableField<String> ViewModelTotalInfo = null;
        boolean ViewModelIsNextEnableGet = false;
        Command<Void> ViewModelSelectAllCommand = null;
        Command<Void> ViewModelNextCommand = null;
        ObservableBoolean ViewModelIsNextEnable = null;

        // 0x3f is the union of all six bits; the view model is read only inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The commands are not observed, so they are re-read only on a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.selectAllCommand
                    ViewModelSelectAllCommand = ViewModel.getSelectAllCommand();
                    // read ViewModel.nextCommand
                    ViewModelNextCommand = ViewModel.getNextCommand();
                }
            }
            // Example: a toggle of isSelectedAll sets 0x1, and 0x1 & 0x31 is non-zero, so this
            // branch and setChecked run while the text, list and button branches are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isSelectedAll
                    ViewModelIsSelectedAll = ViewModel.isSelectedAll();
                }
                // Re-registering with the value just read moves the slot 0 listener to it; a null
                // value leaves slot 0 with no source.
                updateRegistration(0, ViewModelIsSelectedAll);
                if (ViewModelIsSelectedAll != null) {
                    // read ViewModel.isSelectedAll.get()
                    ViewModelIsSelectedAllGet = ViewModelIsSelectedAll.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.totalInfo
                    ViewModelTotalInfo = ViewModel.getTotalInfo();
                }
                updateRegistration(1, ViewModelTotalInfo);
                if (ViewModelTotalInfo != null) {
                    // read ViewModel.totalInfo.get()
                    ViewModelTotalInfoGet = ViewModelTotalInfo.get();
                }
            }
            // The list and its item binding are read together because the adapter needs both,
            // though only the list is observed.
            if ((dirtyFlags & 0x34L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.mItemViewModels
                    ViewModelMItemViewModels = ViewModel.getMItemViewModels();
                    // read ViewModel.itemView
                    ViewModelItemView = ViewModel.getItemView();
                }
                updateRegistration(2, ViewModelMItemViewModels);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isNextEnable
                    ViewModelIsNextEnable = ViewModel.isNextEnable();
                }
                updateRegistration(3, ViewModelIsNextEnable);
                if (ViewModelIsNextEnable != null) {
                    // read ViewModel.isNextEnable.get()
                    ViewModelIsNextEnableGet = ViewModelIsNextEnable.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The layout manager is set only on a full invalidation, so a new view model keeps the
            // existing one.
            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.<ItemInvoiceViewModel>toItemBinding(ViewModelItemView), ViewModelMItemViewModels, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both click commands share mask 0x30, so they are rebound together.
            ViewBindingAdapter.clickCommand(this.mboundView2, ViewModelSelectAllCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, ViewModelNextCommand);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, ViewModelIsSelectedAllGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelTotalInfoGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView5.setEnabled(ViewModelIsNextEnableGet);
        }
    }
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInvoiceBinding)DataBindingUtil.<ActivityInvoiceBinding>inflate(inflater, R.layout.activity_invoice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view directly.
        return bind(inflater.inflate(R.layout.activity_invoice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout fails here with a
        // RuntimeException rather than at a later cast.
        if (!"layout/activity_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectedAll
        flag 1 (0x2L): viewModel.totalInfo
        flag 2 (0x4L): viewModel.mItemViewModels
        flag 3 (0x8L): viewModel.isNextEnable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
