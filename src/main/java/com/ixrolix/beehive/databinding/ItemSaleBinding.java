/*
 * Binds one sale-package row, inflated from item_sale, to an ItemPackageViewModel, an index and a
 * click listener. Setters store a variable and set a dirty bit. The view model's observable fields
 * report changes through onFieldChange. executeBindings then reads the dirty bits once, re-reads
 * only the affected values, and pushes them into the title, payment texts, remarks, background and
 * check box. Clicks on the row root go through _internalCallbackOnClick to the current listener,
 * which gets the current view model. Instances come from the static inflate and bind methods,
 * which also check the root's layout tag.
 */
package com.ixrolix.beehive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixrolix.beehive.R;

/**
 * Implements the click callback listener, so the single listener object made in the constructor
 * can forward root clicks back into this binding.
 */
public class ItemSaleBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expressions are found by id and land in slots 8 and 9 of the
        // bindings array; slots 0 to 7 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_detail, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    /**
     * Created once in the constructor and attached to the root only on a full rebind, the first
     * one or one after invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    /**
     * Dirty bits are 0x1 remarks, 0x2 periods, 0x4 firstPayment, 0x8 name, 0x10 selected and 0x20
     * monthlyPayment for the six observed fields, then 0x40 view model, 0x80 index, 0x100 click
     * listener and 0x200 full rebind. The value starts as all ones, so nothing counts as clean
     * before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView firstPayment;
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    @NonNull
    private final android.widget.CheckBox selectBox;
    @NonNull
    public final android.widget.TextView monthly;
    @NonNull
    public final android.widget.TextView monthlyPayment;
    @NonNull
    public final android.support.constraint.ConstraintLayout paymentDetail;
    @NonNull
    public final android.widget.LinearLayout remarks;
    @NonNull
    public final android.widget.TextView title;

    @Nullable
    private com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener mItemClick;
    @Nullable
    private java.lang.Integer mIndex;
    @Nullable
    private com.ixrolix.beehive.viewModel.share.ItemPackageViewModel mItemViewModel;

    public ItemSaleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 6 is the number of observable slots, local field ids 0 to 5, that updateRegistration
        // and onFieldChange use for the view model's fields.
        super(bindingComponent, root, 6);
        // Collects the root and the nine other views into a 10-slot array, using their binding
        // tags and the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.content = (android.widget.FrameLayout) bindings[1];
        // Clears the layout's binding tag now that the view has been located.
        this.content.setTag(null);

        // divider and paymentDetail were found by id and have no binding tag to clear.
        this.divider = (android.view.View) bindings[9];
        this.firstPayment = (android.widget.TextView) bindings[3];
        this.firstPayment.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.selectBox = (android.widget.CheckBox) bindings[7];
        this.selectBox.setTag(null);
        this.monthly = (android.widget.TextView) bindings[5];
        this.monthly.setTag(null);
        this.monthlyPayment = (android.widget.TextView) bindings[4];
        this.monthlyPayment.setTag(null);
        this.paymentDetail = (android.support.constraint.ConstraintLayout) bindings[8];
        this.remarks = (android.widget.LinearLayout) bindings[6];
        this.remarks.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);

        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only 0x200 rather than OR-ing it in. Every mask in
                // executeBindings includes 0x200, so each value is re-read and each view updated.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x100 for the click listener, which no view
            // uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 6, 3 and 5 match those passed to notifyPropertyChanged in the setters below. For
        // any other id nothing is stored and false is returned, telling the caller this layout has
        // no such variable.
        if (6 == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.share.ItemPackageViewModel) variable);
        }
        else if (3 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setItemClick((com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.ixrolix.beehive.viewModel.share.ItemPackageViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x40 is in every view mask, so a new view model re-reads all six fields and
            // re-registers their listeners on the new object.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the variable changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.share.ItemPackageViewModel getItemViewModel() {
        return mItemViewModel;
    }
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // 0x80 feeds only the title mask 0x2c8, so a new index rewrites just the title.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }
    public void setItemClick(@Nullable com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x100 lies outside 0x2ff and every view mask, so executeBindings changes no view;
            // the click handler reads mItemClick at the moment of the click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 remarks, 1
        // periods, 2 firstPayment, 3 name, 4 selected, 5 monthlyPayment. Unknown slots return
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelRemarks((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelPeriods((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelFirstPayment((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemViewModelMonthlyPayment((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelRemarks(android.databinding.ObservableField<java.lang.String> ItemViewModelRemarks, int fieldId) {
        // An ObservableField reports a change of its whole value with field id 0. Only that id
        // marks remarks dirty and returns true, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPeriods(android.databinding.ObservableField<java.lang.String> ItemViewModelPeriods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelFirstPayment(android.databinding.ObservableField<java.lang.String> ItemViewModelFirstPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelName(android.databinding.ObservableField<java.lang.String> ItemViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the string fields, here for the selection flag that drives both the background
     * and the check box.
     */
    private boolean onChangeItemViewModelSelected(android.databinding.ObservableBoolean ItemViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelMonthlyPayment(android.databinding.ObservableField<java.lang.String> ItemViewModelMonthlyPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelRemarksGet = null;
        java.lang.String itemIndex = null;
        java.lang.String itemViewModelPeriodsGet = null;
        boolean itemViewModelSelected = false;
        java.lang.String itemViewModelNameGet = null;
        // Variables are copied into locals once, so a setter running on another thread cannot swap
        // them halfway through the pass.
        com.ixrolix.beehive.viewModel.share.ItemPackageViewModel ItemViewModel = mItemViewModel;
        java.lang.Integer Index = mIndex;
        java.lang.String itemViewModelFirstPaymentGet = null;
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener ItemClick = mItemClick;
        java.lang.String itemViewModelMonthlyPaymentGet = null;
        android.graphics.drawable.Drawable drawableContentAndroi = null;

        // 0x2ff is every bit except the click listener's 0x100. For example, after only
        // setItemClick the flags are 0x100 and all view model reads are skipped.
        if (((0x2ffL & dirtyFlags) != 0)) {


            // Runs when remarks, the view model or a full rebind is dirty. With a null view model
            // the slot is registered with null and the text stays null.
            if ((dirtyFlags & 0x241L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemViewModelRemarks = null;
                if (ItemViewModel != null) {
                    // read itemViewModel.remarks
                    itemViewModelRemarks = ItemViewModel.getRemarks();
                }
                // Moves slot 0's change listener to the current remarks field, dropping the one on
                // any previous view model, so later set calls on it reach onFieldChange.
                updateRegistration(0, itemViewModelRemarks);
                if (itemViewModelRemarks != null) {
                    itemViewModelRemarksGet = itemViewModelRemarks.get();
                }
            }
            if ((dirtyFlags & 0x242L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemViewModelPeriods = null;
                if (ItemViewModel != null) {
                    // read itemViewModel.periods
                    itemViewModelPeriods = ItemViewModel.getPeriods();
                }
                updateRegistration(1, itemViewModelPeriods);
                if (itemViewModelPeriods != null) {
                    itemViewModelPeriodsGet = itemViewModelPeriods.get();
                }
            }
            if ((dirtyFlags & 0x244L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemViewModelFirstPayment = null;
                if (ItemViewModel != null) {
                    // read itemViewModel.firstPayment
                    itemViewModelFirstPayment = ItemViewModel.getFirstPayment();
                }
                updateRegistration(2, itemViewModelFirstPayment);
                if (itemViewModelFirstPayment != null) {
                    itemViewModelFirstPaymentGet = itemViewModelFirstPayment.get();
                }
            }
            // 0x2c8 includes the index bit 0x80, so the name is re-read on an index change too,
            // because the title needs both.
            if ((dirtyFlags & 0x2c8L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemViewModelName = null;
                if (ItemViewModel != null) {
                    // read itemViewModel.name
                    itemViewModelName = ItemViewModel.getName();
                }
                updateRegistration(3, itemViewModelName);
                if (itemViewModelName != null) {
                    itemViewModelNameGet = itemViewModelName.get();
                }
            }
            if ((dirtyFlags & 0x250L) != 0) {
                android.databinding.ObservableBoolean itemViewModelSelectedObservable = null;
                if (ItemViewModel != null) {
                    // read itemViewModel.selected
                    itemViewModelSelectedObservable = ItemViewModel.getSelected();
                }
                updateRegistration(4, itemViewModelSelectedObservable);
                if (itemViewModelSelectedObservable != null) {
                    itemViewModelSelected = itemViewModelSelectedObservable.get();
                }
            }
            if ((dirtyFlags & 0x260L) != 0) {
                android.databinding.ObservableField<java.lang.String> itemViewModelMonthlyPayment = null;
                if (ItemViewModel != null) {
                    // read itemViewModel.monthlyPayment
                    itemViewModelMonthlyPayment = ItemViewModel.getMonthlyPayment();
                }
                updateRegistration(5, itemViewModelMonthlyPayment);
                if (itemViewModelMonthlyPayment != null) {
                    itemViewModelMonthlyPaymentGet = itemViewModelMonthlyPayment.get();
                }
            }


                if ((dirtyFlags & 0x250L) != 0) {
                    if(itemViewModelSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                } if ((dirtyFlags & 0x250L) != 0) {
                    // Selected rows get car_detail_bg_selected and others get car_detail_bg. A
                    // null view model leaves itemViewModelSelected false and so picks
                    // car_detail_bg.
                    if(itemViewModelSelected) {
                            drawableContentAndroi = getDrawableFromResource(content, R.drawable.car_detail_bg_selected);
                    } else {
                            drawableContentAndroi = getDrawableFromResource(content, R.drawable.car_detail_bg);
                    }
                }
        }
        if ((dirtyFlags & 0x2c8L) != 0) {
                // Java string concatenation of name and index: name "Plan" with index 2 gives the
                // title "Plan2".
                itemIndex = itemViewModelNameGet + Index;
        }

        if ((dirtyFlags & 0x250L) != 0) {
            // The background and the check box share the selected mask, so they always change
            // together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.content, drawableContentAndroi);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, itemViewModelSelected);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstPayment, itemViewModelFirstPaymentGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only the full-rebind bit attaches the listener; it is the same object every time, so
            // one attach per full rebind is enough.
            this.root.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthly, itemViewModelPeriodsGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPayment, itemViewModelMonthlyPaymentGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The remarks string goes to a project adapter that fills the LinearLayout, rather
            // than being set as text.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.addRemarks(this.remarks, itemViewModelRemarksGet);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemIndex);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        com.ixrolix.beehive.viewModel.share.ItemPackageViewModel ItemViewModel = mItemViewModel;
        // itemClick != null
        boolean ItemClickJavaLangObjectNull = false;
        // itemClick
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener ItemClick = mItemClick;



        // sourceId is not consulted; the constructor created the only click source, with id 1.
        // Both fields are read at click time, so the listener gets the view model current when the
        // row is tapped, or null if none is set; with no listener the click does nothing.
        ItemClickJavaLangObjectNull = (ItemClick) != (null);
        if (ItemClickJavaLangObjectNull) {



            ItemClick.onItemClick(ItemViewModel);
        }
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_sale, creates this binding from the inflated root, and
        // adds it to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemSaleBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_sale, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout attributes have no container to resolve
        // against, then binds the result.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_sale, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSaleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSaleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_sale_0"; any other view fails here with a
        // RuntimeException naming the tag it had.
        if (!"layout/item_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSaleBinding(bindingComponent, view);
    }
}
