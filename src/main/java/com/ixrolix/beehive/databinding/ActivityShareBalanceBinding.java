/*
 * Keeps the share balance screen in step with a ShareBalanceViewModel, in one direction only. Two
 * observables are watched: balance under local id 0 and canWithdraw under local id 1. A change
 * sets bit 0x1 or 0x2, bit 0x4 marks a new view model and bit 0x8 a full refresh. executeBindings
 * clears these bits, then refreshes the balance text, the withdraw button's command and its
 * enabled state, each only when its bits are set.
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
 * Binds activity_share_balance to a ShareBalanceViewModel: the balance, and the withdraw button,
 * enabled by canWithdraw. ShareBalanceActivity adds the withdrawal notes to withdrawInfoContent.
 */
public class ActivityShareBalanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // withdrawInfoContent has an id but nothing bound, so it gets slot 3, after the tagged
        // root, balance and withdraw.
        sViewsWithIds.put(R.id.withdraw_info_content, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView balance;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button withdraw;
    @NonNull
    public final android.widget.LinearLayout withdrawInfoContent;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityShareBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable local ids and 4 view slots. withdrawInfoContent keeps its tag because it
        // was found by id.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[1];
        this.balance.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.withdraw = (android.widget.Button) bindings[2];
        this.withdraw.setTag(null);
        this.withdrawInfoContent = (android.widget.LinearLayout) bindings[3];
        // Links the root to this binding. invalidateAll then queues the first full pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every refresh mask, so it alone redraws everything.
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
        // Only BR.viewModel is accepted. Any other id returns false, and a wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read balance, canWithdraw and the command from the new
            // model. A null model clears the text and disables withdraw.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanWithdraw((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        // Only BR._all, which an ObservableField sends on set, marks balance dirty. Returning true
        // makes the caller request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanWithdraw(android.databinding.ObservableBoolean ViewModelCanWithdraw, int fieldId) {
        // Same rule for canWithdraw, on bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a change made during the pass sets new bits and brings
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelBalance = null;
        java.lang.String viewModelBalanceGet = null;
        android.databinding.ObservableBoolean viewModelCanWithdraw = null;
        boolean viewModelCanWithdrawGet = false;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelRequestWithdrawCommand = null;
        com.ixrolix.beehive.viewModel.main.personal.ShareBalanceViewModel viewModel = mViewModel;

        // Example: canWithdraw set to true gives 0x2, so only the 0xe block and setEnabled(true)
        // run, and balance is untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            // The command is not observed, so it is re-read only for a new model or a full
            // refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestWithdrawCommand
                        viewModelRequestWithdrawCommand = viewModel.getRequestWithdrawCommand();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                    }
                    // Passing null here, when there is no model, unregisters any field of a
                    // previous model.
                    updateRegistration(0, viewModelBalance);


                    if (viewModelBalance != null) {
                        // read viewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canWithdraw
                        viewModelCanWithdraw = viewModel.getCanWithdraw();
                    }
                    // The same unregistering happens here for canWithdraw when there is no model.
                    updateRegistration(1, viewModelCanWithdraw);


                    if (viewModelCanWithdraw != null) {
                        // read viewModel.canWithdraw.get()
                        viewModelCanWithdrawGet = viewModelCanWithdraw.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balance, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The project's click adapter receives the command, or null when there is no model.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.withdraw, viewModelRequestWithdrawCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing model or field leaves false, so withdraw stays disabled.
            this.withdraw.setEnabled(viewModelCanWithdrawGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation uses the given parent and attach choice.
        return DataBindingUtil.<ActivityShareBalanceBinding>inflate(inflater, R.layout.activity_share_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and checked through bind.
        return bind(inflater.inflate(R.layout.activity_share_balance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShareBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws rather than binding a different layout.
        if (!"layout/activity_share_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBalanceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.canWithdraw
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
