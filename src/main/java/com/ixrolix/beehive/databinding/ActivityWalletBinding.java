/*
 * Shows two observable strings from the view model, balance and deposit, as text, and connects six
 * rows to click commands from the same view model. Flags record what changed: 0x1 for the balance
 * field, 0x2 for the deposit field, 0x4 for the view model itself and 0x8 for a full refresh.
 * executeBindings reads again only what those flags reach. A balance change touches only the
 * balance text, while a new view model rewires every command and both texts. Each observable field
 * is registered again whenever it is read, so the watched slots follow whichever ObservableField
 * the current view model holds.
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
 * Binds activity_wallet to a WalletViewModel: the account balance and the deposit, and one row
 * per wallet page (balance detail, coupons, points, share income, invoices, deposit), each running
 * its command.
 */
public class ActivityWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView balance;
    @NonNull
    public final android.widget.TextView balanceDetail;
    @NonNull
    public final android.widget.TextView coupon;
    @NonNull
    public final android.widget.TextView deposit;
    @NonNull
    public final android.widget.TextView integral;
    @NonNull
    public final android.widget.TextView invoice;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView shareBalance;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.WalletViewModel mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the balance field and 1 for the deposit field.
        super(bindingComponent, root, 2);
        // Eight views: the root ScrollView at 0 and the seven TextViews at 1 to 7, as assigned
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.balance = (android.widget.TextView) bindings[1];
        this.balance.setTag(null);
        this.balanceDetail = (android.widget.TextView) bindings[2];
        this.balanceDetail.setTag(null);
        this.coupon = (android.widget.TextView) bindings[3];
        this.coupon.setTag(null);
        // The deposit row is at slot 7 and receives both the deposit text and the deposit command.
        this.deposit = (android.widget.TextView) bindings[7];
        this.deposit.setTag(null);
        this.integral = (android.widget.TextView) bindings[4];
        this.integral.setTag(null);
        this.invoice = (android.widget.TextView) bindings[6];
        this.invoice.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.shareBalance = (android.widget.TextView) bindings[5];
        this.shareBalance.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still passes the 0xc, 0xd and 0xe masks below, so a full refresh
                // rebuilds both texts and all commands.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches every mask below, so a new view model, or null, refreshes everything the
            // layout shows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.WalletViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls in executeBindings: 0 for
                // balance, 1 for deposit.
                return onChangeViewModelBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeposit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        // Only a change reported as BR._all marks the balance text dirty; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeposit(android.databinding.ObservableField<java.lang.String> ViewModelDeposit, int fieldId) {
        // Same rule as for balance, but it sets 0x2, which only the 0xe mask and the full 0xf mask
        // catch.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a flag set while this pass runs triggers
            // another pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelBalance = null;
        java.lang.String viewModelBalanceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDeposit = null;
        java.lang.String viewModelDepositGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelBalanceDetailCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelCouponCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelIntegralCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelShareBalanceCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelInvoiceCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelDepositCommand = null;
        com.ixrolix.beehive.viewModel.main.personal.WalletViewModel viewModel = mViewModel;

        // 0xf is every flag, so this block runs on any pending change.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means a new view model or a full refresh; the commands are not observable, so a
            // field change alone (0x1 or 0x2) skips them.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model every command stays null and that null is passed to
                    // clickCommand below.
                    if (viewModel != null) {
                        // read viewModel.balanceDetailCommand
                        viewModelBalanceDetailCommand = viewModel.getBalanceDetailCommand();
                        // read viewModel.couponCommand
                        viewModelCouponCommand = viewModel.getCouponCommand();
                        // read viewModel.integralCommand
                        viewModelIntegralCommand = viewModel.getIntegralCommand();
                        // read viewModel.shareBalanceCommand
                        viewModelShareBalanceCommand = viewModel.getShareBalanceCommand();
                        // read viewModel.invoiceCommand
                        viewModelInvoiceCommand = viewModel.getInvoiceCommand();
                        // read viewModel.depositCommand
                        viewModelDepositCommand = viewModel.getDepositCommand();
                    }
            }
            // 0xd means the balance field (0x1), the view model (0x4) or a full refresh (0x8); a
            // deposit change alone gives 0x2 & 0xd = 0 and skips this.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                    }
                    // Registers before calling get() so that slot 0 follows the field the view
                    // model holds now, even if it is a different object than before.
                    updateRegistration(0, viewModelBalance);


                    // A null view model or a null field leaves the text value null.
                    if (viewModelBalance != null) {
                        // read viewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            // 0xe is the deposit counterpart of 0xd: 0x2, 0x4 or 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deposit
                        viewModelDeposit = viewModel.getDeposit();
                    }
                    updateRegistration(1, viewModelDeposit);


                    if (viewModelDeposit != null) {
                        // read viewModel.deposit.get()
                        viewModelDepositGet = viewModelDeposit.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read, so the text is written only when its value was just
            // read again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balance, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All six rows are rewired together, and only when the view model changed or
            // everything was invalidated.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.balanceDetail, viewModelBalanceDetailCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.coupon, viewModelCouponCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.integral, viewModelIntegralCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.shareBalance, viewModelShareBalanceCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.invoice, viewModelInvoiceCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.deposit, viewModelDepositCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs after the deposit command is applied in the same pass; the text and the click
            // handler both go to the deposit view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deposit, viewModelDepositGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWalletBinding>inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout has a different tag and is rejected before its views are
        // cast.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.deposit
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
