/*
 * Connects the pay-deposit screen's views to a PayDepositViewModel. The constructor collects the
 * views, then marks everything dirty so that the first pass reads every value. A long bitmask
 * records what has changed. onFieldChange sets bits 0x1 to 0x10 when one of five observed
 * view-model fields fires, setViewModel sets 0x20, and invalidateAll sets 0x40. executeBindings
 * takes and clears that mask, re-reads only the parts whose bits are set, moves its listeners onto
 * the current observables, and then writes the results into the views.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.PayDepositViewModel;

public class ActivityPayDepositBinding extends ViewDataBinding {
  /**
   * No included sub-layouts are bound, so mapBindings gets null here.
   */
  @Nullable
      private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
          null;
  /**
   * Maps a view id to its slot in the bindings array, for views that are found by id instead of by
   * binding tag. Here wepay goes to slot 7 and alipay to slot 8.
   */
  @Nullable
      private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      sViewsWithIds.put(R.id.wepay, 7);
      sViewsWithIds.put(R.id.alipay, 8);
  }
  // views
  @NonNull
      public final com.allen.library.SuperTextView alipay;
  @NonNull
      public final android.widget.Button btnDeposit;
  @NonNull
      public final android.widget.TextView creditDes;
  /**
   * Root layout at slot 0, held only so that its tag can be cleared.
   */
  @NonNull
      private final android.widget.LinearLayout mboundView0;
  /**
   * Container whose visibility follows the view model's IsHidden flag.
   */
  @NonNull
      private final android.widget.LinearLayout mboundView4;
  @NonNull
      public final android.widget.TextView tvDeposit;
  @NonNull
      public final android.widget.TextView tvHint;
  @NonNull
      public final android.widget.TextView verifyCredit;
  @NonNull
      public final com.allen.library.SuperTextView wepay;
  // variables
  @Nullable
      private PayDepositViewModel mViewModel;
  // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPayDepositBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The 5 is the number of observable slots, numbered 0 to 4, that updateRegistration and
      // onFieldChange use.
      super(bindingComponent, root, 5);
      // Walks the inflated tree into a 9-slot array, indexed the same way as the assignments
      // below.
      final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.alipay = (com.allen.library.SuperTextView) bindings[8];
      this.btnDeposit = (android.widget.Button) bindings[3];
      // Views found by binding tag have their tag cleared after lookup. alipay and wepay were
      // found by id through sViewsWithIds, so their tags are left alone.
      this.btnDeposit.setTag(null);
      this.creditDes = (android.widget.TextView) bindings[5];
      this.creditDes.setTag(null);
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView4 = (android.widget.LinearLayout) bindings[4];
      this.mboundView4.setTag(null);
      this.tvDeposit = (android.widget.TextView) bindings[1];
      this.tvDeposit.setTag(null);
      this.tvHint = (android.widget.TextView) bindings[2];
      this.tvHint.setTag(null);
      this.verifyCredit = (android.widget.TextView) bindings[6];
      this.verifyCredit.setTag(null);
      this.wepay = (com.allen.library.SuperTextView) bindings[7];
      // Attaches this binding to the root view so that it can later be looked up from that view.
      setRootTag(root);
      // Schedules the first full bind.
      invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every mask tested in
                // executeBindings (0x7f, 0x61, 0x60, 0x62, 0x64, 0x68, 0x70) contains 0x40, so
                // every block reruns.
                mDirtyFlags = 0x40L;
        }
        // Defers the work to executeBindings instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so pending work means only that some dirty bit is still
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 7 leaves the binding untouched and returns false. A wrong object type
        // for id 7 fails the cast with ClassCastException.
        switch (variableId) {
            // viewModel variable id
            case 7 :
                setViewModel((PayDepositViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every read mask, so replacing the model re-reads all fields and
     * commands. With a null model, the texts become null, the container becomes VISIBLE, both
     * clicks get null commands, and verifyCredit is disabled and shows text_verified.
     */
    public void setViewModel(@Nullable PayDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding know that its viewModel property changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public PayDepositViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 isEnable, 1 CreditDescription,
        // 2 IsHidden, 3 PayBalance, 4 RechargeDescription. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCreditDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsHidden((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPayBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRechargeDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(android.databinding.ObservableBoolean ViewModelIsEnable, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1. Any other id is ignored and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1. A change of the whole value sets bit 0x2.
     */
    private boolean onChangeViewModelCreditDescription(android.databinding.ObservableField<java.lang.String> ViewModelCreditDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2. A change of the whole value sets bit 0x4.
     */
    private boolean onChangeViewModelIsHidden(android.databinding.ObservableBoolean ViewModelIsHidden, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3. A change of the whole value sets bit 0x8.
     */
    private boolean onChangeViewModelPayBalance(android.databinding.ObservableField<java.lang.String> ViewModelPayBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4. A change of the whole value sets bit 0x10.
     */
    private boolean onChangeViewModelRechargeDescription(android.databinding.ObservableField<java.lang.String> ViewModelRechargeDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives while this pass runs
        // sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verifyCreditText = null;
        // Reads mViewModel once, so the whole pass works from a single model even if setViewModel
        // runs meanwhile.
        com.ixrolix.beehive.viewModel.main.personal.PayDepositViewModel viewModel = mViewModel;
        boolean ViewModelIsHidden = false;
        java.lang.String ViewModelCreditDescription = null;
        java.lang.String ViewModelRechargeDescription = null;
        boolean viewModelIsEnableGet = false;
        java.lang.String ViewModelPayBalance = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreditDescription = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayBalance = null;
        android.databinding.ObservableBoolean viewModelIsHidden = null;
        android.databinding.ObservableBoolean viewModelIsEnable = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> antCertificateAuthCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> prePayCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelRechargeDescription = null;

        // 0x7f covers bits 0x1 through 0x40. When none are set, nothing is read and every write
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Rerun when isEnable fired (0x1), the model changed (0x20), or all bindings were
            // invalidated (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable
                        viewModelIsEnable = viewModel.isEnable();
                    }
                    // Moves the slot-0 listener to the current observable. When the value is null,
                    // the old listener is dropped, so a replaced model stops driving this view.
                    updateRegistration(0, viewModelIsEnable);


                    // When the model or its observable is null, viewModelIsEnableGet stays false.
                    // The verify text then resolves to text_verified and the view is disabled.
                    // true gives text_verify and an enabled view.
                    if (viewModelIsEnable != null) {
                        // read viewModel.isEnable.get()
                        viewModelIsEnableGet = viewModelIsEnable.get();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsEnableGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.isEnable.get() ? @string/text_verify : @string/text_verified
                        verifyCreditText = ((viewModelIsEnableGet) ? (verifyCredit.getResources().getString(R.string.text_verify)) : (verifyCredit.getResources().getString(R.string.text_verified)));
            }
            // Commands are read with plain getters and are not observed, so only a model change
            // (0x20) or full invalidation (0x40) refreshes them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAntCertificateAuthCommand()
                        antCertificateAuthCommand = viewModel.getAntCertificateAuthCommand();
                        // read viewModel.getPrePayCommand()
                        prePayCommand = viewModel.getPrePayCommand();
                    }
            }
            // CreditDescription reruns on 0x2, 0x20 or 0x40, and uses slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CreditDescription
                        viewModelCreditDescription = viewModel.getCreditDescription();
                    }
                    updateRegistration(1, viewModelCreditDescription);


                    if (viewModelCreditDescription != null) {
                        // read viewModel.CreditDescription.get()
                        ViewModelCreditDescription = viewModelCreditDescription.get();
                    }
            }
            // IsHidden reruns on 0x4, 0x20 or 0x40, and uses slot 2. A null value counts as false.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.IsHidden
                        viewModelIsHidden = viewModel.isHidden();
                    }
                    updateRegistration(2, viewModelIsHidden);


                    if (viewModelIsHidden != null) {
                        // read viewModel.IsHidden.get()
                        ViewModelIsHidden = viewModelIsHidden.get();
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(ViewModelIsHidden) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
            }
            // PayBalance reruns on 0x8, 0x20 or 0x40, and uses slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PayBalance
                        viewModelPayBalance = viewModel.getPayBalance();
                    }
                    updateRegistration(3, viewModelPayBalance);


                    if (viewModelPayBalance != null) {
                        // read viewModel.PayBalance.get()
                        ViewModelPayBalance = viewModelPayBalance.get();
                    }
            }
            // RechargeDescription reruns on 0x10, 0x20 or 0x40, and uses slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.RechargeDescription
                        viewModelRechargeDescription = viewModel.getRechargeDescription();
                    }
                    updateRegistration(4, viewModelRechargeDescription);


                    if (viewModelRechargeDescription != null) {
                        // read viewModel.RechargeDescription.get()
                        ViewModelRechargeDescription = viewModelRechargeDescription.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Wires taps on the deposit button and the verify view to their commands. When the
            // model is null, both commands are null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnDeposit, prePayCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.verifyCredit, antCertificateAuthCommand);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditDes, ViewModelCreditDescription);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // true gives GONE, so the container takes no space. false, or no model, gives VISIBLE.
            this.mboundView4.setVisibility((ViewModelIsHidden) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeposit, ViewModelPayBalance);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, ViewModelRechargeDescription);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The enabled state and the text come from the same isEnable value, so they always
            // change together.
            this.verifyCredit.setEnabled(viewModelIsEnableGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCredit, verifyCreditText);
        }
    }

    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate handles the optional parent and the attach flag, then returns
        // this binding type.
        return (ActivityPayDepositBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_pay_deposit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPayDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDepositBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout is rejected with a
        // RuntimeException instead of being wrongly cast into slots.
        if (!"layout/activity_pay_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayDepositBinding(bindingComponent, view);
    }
}
