/*
 * Binds one rental-item row layout to an item view model and a click listener. Setters and
 * observable-field callbacks only record changes as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. The view model's observable fields are registered under local slots 0 to 4, so their
 * changes come back through onFieldChange. A click on the root layout goes through
 * _internalCallbackOnClick to the item click listener, together with the current view model.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrolix.beehive.BR;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.share.ItemPackageViewModel;
import com.ixrolix.beehive.viewModel.share.PackageDetailViewModel;

public class ItemRentalBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds only views carrying binding tags, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final TextView curPrice;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView title;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    /**
     * Wraps this binding as a click listener; clicks arrive in _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private ItemPackageViewModel mItemViewModel;
    @Nullable
    private PackageDetailViewModel.OnItemClickListener mItemClick;
    /**
     * Change bits: 0x1 remarks, 0x2 original price, 0x4 current price, 0x8 name, 0x10 selected,
     * 0x20 view model replaced, 0x40 click listener replaced, 0x80 full rebind. The field starts
     * as -1 until the constructor's invalidateAll sets it to 0x80. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemRentalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots (0 to 4) later used by updateRegistration.
        super(bindingComponent, root, 5);
        // 7 is the number of bound views; the indexes 0 to 6 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[1];
        // Clears the tag mapBindings used to find this view, so the view no longer carries it.
        this.content.setTag(null);
        this.curPrice = (TextView) bindings[4];
        this.curPrice.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.originalPrice = (TextView) bindings[5];
        this.originalPrice.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets every view and the root click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 is contained in every mask checked in
                // executeBindings, so any pending per-field bits are covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or field change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 5 are the ids of this layout's two variables. Any other id returns false, so the
        // caller can tell the variable is not part of this layout.
        if (6 == variableId) {
            setItemViewModel((ItemPackageViewModel) variable);
        }
        else if (5 == variableId) {
            setItemClick((PackageDetailViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable ItemPackageViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x20 is part of every field mask, so a new view model causes all its fields to be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemPackageViewModel getItemViewModel() {
        return mItemViewModel;
    }

    public void setItemClick(@Nullable PackageDetailViewModel.OnItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x40 is excluded from every mask in executeBindings (0xbf leaves it out), so a new
            // listener updates no view; it is read only when the row is clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PackageDetailViewModel.OnItemClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the binding is now dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelRemarks((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelOriginalPrice((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelCurPrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelRemarks(ObservableField<String> ItemViewModelRemarks, int fieldId) {
        // Only BR._all, the id sent when the whole value changes, marks remarks dirty; other ids
        // return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelOriginalPrice(ObservableField<String> ItemViewModelOriginalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCurPrice(ObservableField<String> ItemViewModelCurPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelName(ObservableField<String> ItemViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelSelected(ObservableBoolean ItemViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes arriving during this pass set fresh
        // bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelRemarksGet = null;
        Command<Void> clickCommandItemViewModelRemarkClickCommand = null;
        java.lang.String itemViewModelOriginalPriceGet = null;
        java.lang.String itemViewModelCurPriceGet = null;
        ItemPackageViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelNameGet = null;
        boolean itemViewModelSelectedGet = false;
        Drawable contentJavaLangObjectNullContentAndroidGraphicsDrawableCarDetailBgSelectedContentAndroidGraphicsDrawableCarDetailBg = null;

        // 0xbf is every bit except 0x40, so a change to the click listener alone skips all reads.
        if ((dirtyFlags & 0xbfL) != 0) {

                // 0xa1 is full rebind 0x80, new view model 0x20 or remarks 0x1. Example: a set()
                // on remarks raises only 0x1, so only this block and the remarks setText run.
                if ((dirtyFlags & 0xa1L) != 0) {
                    ObservableField<java.lang.String> itemViewModelRemarks = null;
                    if (itemViewModel != null) {
                        // read itemViewModel.remarks
                        itemViewModelRemarks = itemViewModel.getRemarks();
                    }
                    // Must run even when the view model is null. Registering null drops the
                    // listener on the old field, and a new field gets the listener, so its later
                    // changes reach slot 0.
                    updateRegistration(0, itemViewModelRemarks);

                    // With no view model or no field, the text stays null and setText below clears
                    // the view.
                    if (itemViewModelRemarks != null) {
                        // read itemViewModel.remarks.get()
                        itemViewModelRemarksGet = itemViewModelRemarks.get();
                    }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    ObservableField<java.lang.String> itemViewModelOriginalPrice = null;
                    if (itemViewModel != null) {
                        // read itemViewModel.originalPrice
                        itemViewModelOriginalPrice = itemViewModel.getOriginalPrice();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or original-price changes would
                    // mark the wrong bit.
                    updateRegistration(1, itemViewModelOriginalPrice);

                    if (itemViewModelOriginalPrice != null) {
                        // read itemViewModel.originalPrice.get()
                        itemViewModelOriginalPriceGet = itemViewModelOriginalPrice.get();
                    }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    ObservableField<java.lang.String> itemViewModelCurPrice = null;
                    if (itemViewModel != null) {
                        // read itemViewModel.curPrice
                        itemViewModelCurPrice = itemViewModel.getCurPrice();
                    }
                    // Slot 2 pairs with bit 0x4, the current price.
                    updateRegistration(2, itemViewModelCurPrice);

                    if (itemViewModelCurPrice != null) {
                        // read itemViewModel.curPrice.get()
                        itemViewModelCurPriceGet = itemViewModelCurPrice.get();
                    }
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    ObservableField<java.lang.String> itemViewModelName = null;
                    if (itemViewModel != null) {
                        // read itemViewModel.name
                        itemViewModelName = itemViewModel.getName();
                    }
                    // Slot 3 pairs with bit 0x8, the name.
                    updateRegistration(3, itemViewModelName);

                    if (itemViewModelName != null) {
                        // read itemViewModel.name.get()
                        itemViewModelNameGet = itemViewModelName.get();
                    }
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                    ObservableBoolean itemViewModelSelected = null;
                    if (itemViewModel != null) {
                        // read itemViewModel.selected
                        itemViewModelSelected = itemViewModel.getSelected();
                    }
                    // Slot 4 pairs with bit 0x10; the same value feeds both the background and the
                    // checkbox.
                    updateRegistration(4, itemViewModelSelected);

                    if (itemViewModelSelected != null) {
                        // read itemViewModel.selected.get()
                        itemViewModelSelectedGet = itemViewModelSelected.get();
                    }
                }


                if ((dirtyFlags & 0xb0L) != 0) {

                        if (itemViewModelSelectedGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                // Example: selected true gives car_detail_bg_selected. Selected false, or a null
                // view model or field, gives car_detail_bg, because itemViewModelSelectedGet stays
                // false.
                if ((dirtyFlags & 0xb0L) != 0) {

                        // read itemViewModel.selected ? @drawable/car_detail_bg_selected : @drawable/car_detail_bg
                        contentJavaLangObjectNullContentAndroidGraphicsDrawableCarDetailBgSelectedContentAndroidGraphicsDrawableCarDetailBg = itemViewModelSelectedGet ? getDrawableFromResource(content, R.drawable.car_detail_bg_selected) : getDrawableFromResource(content, R.drawable.car_detail_bg);
                }
                // The remark command is a plain getter, not observable, so it is re-read only when
                // the view model is replaced or on a full rebind, and it has no registration slot.
                if ((dirtyFlags & 0xa0L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.remarkClickCommand
                            clickCommandItemViewModelRemarkClickCommand = itemViewModel.getRemarkClickCommand();
                        }
                }
        }
        // The background and the checkbox come from one selected value, so they always change
        // together.
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.content, contentJavaLangObjectNullContentAndroidGraphicsDrawableCarDetailBgSelectedContentAndroidGraphicsDrawableCarDetailBg);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, itemViewModelSelectedGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.curPrice, itemViewModelCurPriceGet);
        }
        // Only a full rebind sets the root click listener, since mCallback4 is final and never
        // replaced.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Project adapter that attaches the command to the remark text view; the command is
            // null when there is no view model.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, clickCommandItemViewModelRemarkClickCommand);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemViewModelRemarksGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, itemViewModelOriginalPriceGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemViewModelNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel.OnItemClickListener itemClick = mItemClick;
        // Copies the fields into locals, so a setter on another thread cannot null the listener
        // between the check and the call. The view model may be null and is passed as it is.
        com.ixrolix.beehive.viewModel.share.ItemPackageViewModel itemViewModel = mItemViewModel;
        boolean itemClickJavaLangObjectNull = false;



        // itemClick != null
        itemClickJavaLangObjectNull = (itemClick) != (null);
        // A click does nothing while no item click listener is set.
        if (itemClickJavaLangObjectNull) {




                itemClick.onItemClick(itemViewModel);
        }
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_rental under root, attaching it only if attachToRoot is
        // true, and returns this binding for the new view.
        return (ItemRentalBinding)DataBindingUtil.<ItemRentalBinding>inflate(inflater, R.layout.item_rental, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_rental, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRentalBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of item_rental carries this tag; any other view, including one with no tag,
        // throws before any binding is built.
        if (!"layout/item_rental_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRentalBinding(bindingComponent, view);
    }
}
