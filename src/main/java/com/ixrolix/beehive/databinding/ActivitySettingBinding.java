/*
 * Connects the settings layout to a SettingActivity instance that serves as the view model, wiring
 * nine SuperTextView rows to the click commands it exposes. Nothing on the view model is observed,
 * so the only change bits are 0x1 (view model set) and 0x2 (full invalidation). Whenever either
 * bit is set, executeBindings re-reads all nine commands and rebinds every click handler.
 * Construction locates the views by tag and requests a first full bind; setViewModel requests a
 * rebind with the new instance's commands.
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

import com.ixrolix.beehive.ui.main.personal.SettingActivity;

public class ActivitySettingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id; all ten are located through their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final com.allen.library.SuperTextView clearCache;
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  private final com.allen.library.SuperTextView mboundView1;
  @NonNull
  private final com.allen.library.SuperTextView mboundView2;
  @NonNull
  private final com.allen.library.SuperTextView mboundView3;
  @NonNull
  private final com.allen.library.SuperTextView mboundView4;
  @NonNull
  private final com.allen.library.SuperTextView mboundView5;
  @NonNull
  private final com.allen.library.SuperTextView mboundView6;
  @NonNull
  private final com.allen.library.SuperTextView mboundView7;
  @NonNull
  private final com.allen.library.SuperTextView mboundView8;
  // variables
  @Nullable
  private SettingActivity mViewModel;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this value with
   * 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 0 observed slots, since the layout reads no observable values.
      super(bindingComponent, root, 0);
    // Ten slots: the root at 0, rows at 1 to 8 and clearCache at 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.clearCache = (com.allen.library.SuperTextView) bindings[9];
    this.clearCache.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.allen.library.SuperTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.allen.library.SuperTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.allen.library.SuperTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.allen.library.SuperTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.allen.library.SuperTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.allen.library.SuperTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (com.allen.library.SuperTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.allen.library.SuperTextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Schedules the first bind. Until a view model is set, every row is bound with a null command.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-invalidation bit, and the 0x3 mask in executeBindings includes it.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has consumed the pending bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 7 is accepted. Any other id returns false, and a value that is not a
    // SettingActivity fails the cast.
    if (7 == variableId) {
      setViewModel((SettingActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 alone is enough to rebind all rows, because the only mask used is 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Nullable
  public SettingActivity getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because no observables are registered, so every notification returns
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot is taken and cleared under the lock, so bits set during this pass are kept
      // for the next one.
      mDirtyFlags = 0;
    }
    com.ixrolix.beehive.base.mvvm.command.Command viewModelClearCommand = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelQACommand = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelPecancyProcess = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelPricePolicy = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelIntegralPolicy = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelUserAgreement = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelPlatformPolicy = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelLegalInformation = null;
    com.ixrolix.beehive.base.mvvm.command.Command viewModelServiceCall = null;
    // viewModel
    SettingActivity viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all nine commands stay null and are still handed to
                // clickCommand below.
                if (viewModel != null) {



                viewModelClearCommand = viewModel.getClearCommand();
                viewModelQACommand = viewModel.getQACommand();
                viewModelPecancyProcess = viewModel.getPecancyProcess();
                viewModelPricePolicy = viewModel.getPricePolicy();
                viewModelIntegralPolicy = viewModel.getIntegralPolicy();
                viewModelUserAgreement = viewModel.getUserAgreement();
                viewModelPlatformPolicy = viewModel.getPlatformPolicy();
                viewModelLegalInformation = viewModel.getLegalInformation();
                viewModelServiceCall = viewModel.getServiceCall();
            }
    }
    // Same mask as the read step, so the handlers are written exactly when the commands were
    // re-read.
    if ((dirtyFlags & 0x3L) != 0) {

        // Row-to-command order does not follow the field order: for example, mboundView4 gets the
        // price-policy command and mboundView7 the one read by getPecancyProcess.
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.clearCache, viewModelClearCommand);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelQACommand);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelUserAgreement);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelPlatformPolicy);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelPricePolicy);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelIntegralPolicy);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelLegalInformation);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelPecancyProcess);
        com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelServiceCall);
    }
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.ixrolix.beehive.R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind, which checks the root
    // tag.
    return bind(inflater.inflate(com.ixrolix.beehive.R.layout.activity_setting, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view whose tag is not this layout's root tag, including a null tag, by throwing
    // RuntimeException.
    if (!"layout/activity_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySettingBinding(bindingComponent, view);
  }
}
