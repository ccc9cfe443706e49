/*
 * Keeps the coupon entry box in step with a Boolean variable, a CouponViewModel variable and the
 * model's isActivateEnable flag. Each setter stores its value, sets its own dirty bit and asks for
 * a rebind. executeBindings later copies and clears the bits, reads only the values the set bits
 * call for, and then writes visibility, the click and text-change commands and the enabled state.
 * isActivateEnable is watched under local field id 0. When it changes, onFieldChange sets bit 0x1,
 * and only the enabled state is written again.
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
 * Binds coupon_header, the box for redeeming a coupon code, to a CouponViewModel; isShowAdd
 * shows or hides the whole box. The code field reports each change to activateCodeChangeCommand,
 * activate is enabled by isActivateEnable and runs activateCommand.
 */
public class CouponHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone: activate and couponCode are found by their binding tags, at
     * slots 2 and 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView activate;
    @NonNull
    public final android.widget.EditText couponCode;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private java.lang.Boolean mIsShowAdd;
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.CouponViewModel mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public CouponHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is watched: viewModel.isActivateEnable, under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activate = (android.widget.TextView) bindings[2];
        // The binding tags are cleared once the views are mapped, which leaves the views' own tag
        // slot empty.
        this.activate.setTag(null);
        this.couponCode = (android.widget.EditText) bindings[1];
        this.couponCode.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the three value bits. Every mask in executeBindings
                // includes it, so a full invalidation runs every block.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.isShowAdd == variableId) {
            setIsShowAdd((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowAdd(@Nullable java.lang.Boolean IsShowAdd) {
        this.mIsShowAdd = IsShowAdd;
        // Only 0x2 is set, so the next pass writes visibility alone and leaves the commands and
        // the enabled state as they were.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The binding is itself observable, and this tells its listeners that isShowAdd changed.
        notifyPropertyChanged(BR.isShowAdd);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsShowAdd() {
        return mIsShowAdd;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.CouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within the masks 0xc and 0xd. A new model therefore rebinds both commands,
            // moves the watch to its isActivateEnable and rewrites the enabled state, but leaves
            // visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.CouponViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the id passed to updateRegistration for isActivateEnable. No other id is
        // registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsActivateEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsActivateEnable(android.databinding.ObservableBoolean ViewModelIsActivateEnable, int fieldId) {
        // A set on an ObservableBoolean reports BR._all, and that marks 0x1. Returning true makes
        // the library ask for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A setter that runs after this keeps
        // its bit for the next pass instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelIsActivateEnable = null;
        boolean viewModelIsActivateEnableGet = false;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelActivateCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.String> viewModelActivateCodeChangeCommand = null;
        int androidDatabindingViewDataBindingSafeUnboxIsShowAddViewVISIBLEViewGONE = 0;
        java.lang.Boolean isShowAdd = mIsShowAdd;
        com.ixrolix.beehive.viewModel.main.personal.CouponViewModel viewModel = mViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxIsShowAdd = false;

        // 0xa covers isShowAdd or a full rebind. For example, setIsShowAdd(null) sets 0x2,
        // safeUnbox gives false and the box gets View.GONE; setIsShowAdd(true) gives View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                    // read android.databinding.ViewDataBinding.safeUnbox(isShowAdd)
                    androidDatabindingViewDataBindingSafeUnboxIsShowAdd = android.databinding.ViewDataBinding.safeUnbox(isShowAdd);


                    // read isShowAdd ? View.VISIBLE : View.GONE
                    androidDatabindingViewDataBindingSafeUnboxIsShowAddViewVISIBLEViewGONE = (androidDatabindingViewDataBindingSafeUnboxIsShowAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc covers a new model or a full rebind. A change of isActivateEnable alone (0x1)
            // skips re-reading the commands.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no model, both commands stay null and are passed on as null.
                    if (viewModel != null) {
                        // read viewModel.activateCommand
                        viewModelActivateCommand = viewModel.getActivateCommand();
                        // read viewModel.activateCodeChangeCommand
                        viewModelActivateCodeChangeCommand = viewModel.getActivateCodeChangeCommand();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActivateEnable
                        viewModelIsActivateEnable = viewModel.isActivateEnable();
                    }
                    // This runs even with null. It moves the watch from the old model's flag to
                    // the new one's, or drops it, before the value is read.
                    updateRegistration(0, viewModelIsActivateEnable);


                    // A null model or a null flag leaves the value false, so activate ends up
                    // disabled.
                    if (viewModelIsActivateEnable != null) {
                        // read viewModel.isActivateEnable.get()
                        viewModelIsActivateEnableGet = viewModelIsActivateEnable.get();
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setVisibility(androidDatabindingViewDataBindingSafeUnboxIsShowAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.activate, viewModelActivateCommand);
            // couponCode gets null in two of the adapter's command slots and the model's
            // code-change command in the last one.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.couponCode, (com.ixrolix.beehive.base.mvvm.command.Command) null, (com.ixrolix.beehive.base.mvvm.command.Command) null, viewModelActivateCodeChangeCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This also runs for 0x1 alone, so flipping isActivateEnable updates the button
            // without touching visibility or the commands.
            this.activate.setEnabled(viewModelIsActivateEnableGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CouponHeaderBinding>inflate(inflater, R.layout.coupon_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the ConstraintLayout root's layout_ attributes are not turned
        // into layout params before the tag check in bind.
        return bind(inflater.inflate(R.layout.coupon_header, null, false), bindingComponent);
    }
    @NonNull
    public static CouponHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of coupon_header, inflated for data binding, carries this tag. The
        // constructor clears it, so binding the same view a second time throws.
        if (!"layout/coupon_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isActivateEnable
        flag 1 (0x2L): isShowAdd
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
