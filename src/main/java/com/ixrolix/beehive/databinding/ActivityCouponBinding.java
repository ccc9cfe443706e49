/*
 * Connects the activity_coupon layout to a CouponViewModel. setViewModel and changes to the three
 * observed values (the show-add flag, the item list and the activate flag) only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * rereads the matching values and re-registers listeners. It then updates the activate button, the
 * code entry's command, the coupon RecyclerView's adapter and the visibility of the add section.
 * The RecyclerView's layout manager is set only on a full invalidation. The static inflate and
 * bind methods build an instance from an inflater or from a view tagged with this layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.CouponViewModel;

public class ActivityCouponBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views and their slots: the add hint is 5 and the coupon hint is 6. Slots 0 to 4 are
     * the root, the inner container and the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_coupon_hint, 5);
        sViewsWithIds.put(R.id.coupon_hint, 6);
    }

    @NonNull
    public final TextView activate;
    @NonNull
    public final TextView addCouponHint;
    @NonNull
    public final EditText couponCode;
    @NonNull
    public final TextView couponHint;
    /**
     * Receives a linear layout manager on each full invalidation, and a new adapter whenever the
     * list or the model changes.
     */
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Inner container whose visibility follows isShowAdd.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * May be null; the views then fall back to defaults, which hide the add section, disable
     * activate and pass a null list to the adapter.
     */
    private CouponViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches local field ids 0 to 2 used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Seven slots, 0 to 6; each cast below relies on the layout putting the matching widget
        // type in that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activate = (TextView) bindings[3];
        // Tagged views have their tag cleared once captured; the two id-only views keep theirs.
        this.activate.setTag(null);
        this.addCouponHint = (TextView) bindings[5];
        this.couponCode = (EditText) bindings[2];
        this.couponCode.setTag(null);
        this.couponHint = (TextView) bindings[6];
        this.couponList = (RecyclerView) bindings[4];
        this.couponList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Everything starts dirty so the first pass writes every view and sets the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits in every mask tested in executeBindings, including 0x10 alone for the
            // layout manager, so setting it forces every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 7 is accepted; other ids return false. A non-null variable of another type fails
        // the cast.
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.CouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CouponViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 appears in masks 0x19, 0x1a, 0x18 and 0x1c but not in the 0x10-only
            // layout-manager check. A new model therefore rebinds values and commands without
            // replacing the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public CouponViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 is isShowAdd, 1 is mItemViewModels and 2 is
        // isActivateEnable. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowAdd((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelMItemViewModels((android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel>) object, fieldId);
            case 2:
                return onChangeViewModelIsActivateEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsShowAdd(android.databinding.ObservableBoolean ViewModelIsShowAdd, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMItemViewModels(android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel> ViewModelMItemViewModels, int fieldId) {
        // Bit 0x2 makes executeBindings reread the list and its item binding and hand both to
        // setAdapter again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsActivateEnable(android.databinding.ObservableBoolean ViewModelIsActivateEnable, int fieldId) {
        // Bit 0x4 drives only activate's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply for a null model or observable. The visibility value is only
        // written to the view under 0x19, where it is always computed first.
        int viewModelIsShowAddViewVISIBLEViewGONE = 0;
        boolean viewModelIsActivateEnableGet = false;
        android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel> viewModelMItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel> viewModelI = null;
        android.databinding.ObservableBoolean viewModelIsActivateEnable = null;
        boolean viewModelIsShowAddViewGONE = false;
        android.databinding.ObservableBoolean viewModelIsShowAdd = null;
        com.ixrolix.beehive.viewModel.main.personal.CouponViewModel viewModel = mViewModel;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelActivateCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.String> viewModelActivateCodeChangeCommand = null;

        // 0x1f spans bits 0 to 4, so any dirty state enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = isShowAdd 0x1 + model 0x8 + all 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowAdd
                    viewModelIsShowAdd = viewModel.isShowAdd();
                }
                // Registered even for null, so the listener follows the current observable or is
                // dropped.
                updateRegistration(0, viewModelIsShowAdd);


                if (viewModelIsShowAdd != null) {
                    // read viewModel.isShowAdd.get()
                    viewModelIsShowAddViewGONE = viewModelIsShowAdd.get();
                }
                if(viewModelIsShowAddViewGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read viewModelIsShowAdd.get() ? View.VISIBLE : View.GONE
                viewModelIsShowAddViewVISIBLEViewGONE = (viewModelIsShowAddViewGONE) ? (View.VISIBLE) : (View.GONE);
            }
            // 0x1a = list 0x2 + model 0x8 + all 0x10. The item binding from getI is read here too
            // but is not observed, so a change to it alone is picked up only when one of these
            // bits is set.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mItemViewModels
                    viewModelMItemViewModels = viewModel.getMItemViewModels();
                    // read viewModel.i
                    viewModelI = viewModel.getI();
                }
                // Registers a listener on the list itself, so changes to its contents reach
                // onFieldChange under slot 1.
                updateRegistration(1, viewModelMItemViewModels);
            }
            // Commands are plain values, so only a new model or a full invalidation (0x18) rereads
            // them.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activateCommand
                    viewModelActivateCommand = viewModel.getActivateCommand();
                    // read viewModel.activateCodeChangeCommand
                    viewModelActivateCodeChangeCommand = viewModel.getActivateCodeChangeCommand();
                }
            }
            // 0x1c = isActivateEnable 0x4 + model 0x8 + all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isActivateEnable
                    viewModelIsActivateEnable = viewModel.isActivateEnable();
                }
                updateRegistration(2, viewModelIsActivateEnable);


                if (viewModelIsActivateEnable != null) {
                    // read viewModel.isActivateEnable.get()
                    viewModelIsActivateEnableGet = viewModelIsActivateEnable.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Activate is disabled when the model or its flag is missing.
            this.activate.setEnabled(viewModelIsActivateEnableGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.activate, viewModelActivateCommand);
            // Text changes in couponCode go to activateCodeChangeCommand; the two other command
            // arguments stay null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.couponCode, (com.ixrolix.beehive.base.mvvm.command.Command) null, (com.ixrolix.beehive.base.mvvm.command.Command) null, viewModelActivateCodeChangeCommand);
        }
        // Bit 0x10 alone, so the linear layout manager is set on the first pass and after
        // invalidateAll, but not on a new model or a list change.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.couponList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Builds the item binding from viewModelI and pairs it with the observable list. With
            // a null model, both the list and the item source are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.couponList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelI), viewModelMItemViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows or hides the whole add section with a single call on its container.
            this.mboundView1.setVisibility(viewModelIsShowAddViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for this layout; the cast
        // narrows it to this type.
        return (ActivityCouponBinding) DataBindingUtil.<ActivityCouponBinding>inflate(inflater, com.ixrolix.beehive.R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies bind's tag check.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.activity_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not layout/activity_coupon_0,
        // including a view whose tag is null.
        if (!"layout/activity_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowAdd
        flag 1 (0x2L): viewModel.mItemViewModels
        flag 2 (0x4L): viewModel.isActivateEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isShowAdd.get() == false
        flag 6 (0x40L): viewModel.isShowAdd.get() == true
    flag mapping end*/
}
