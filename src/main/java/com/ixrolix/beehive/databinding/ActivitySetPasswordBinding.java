/*
 * Ties the set-password layout to a SetPasswordViewModel. The binding finds the views once,
 * watches four observable values on the view model, and writes their current state into the views
 * when a rebind runs. Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll
 * and onFieldChange: 0x1 isShowClear, 0x2 mPassword, 0x4 isLoginEnable, 0x8 isShowPass, 0x10 view
 * model swapped, 0x20 full invalidation. executeBindings reads and clears those bits to decide
 * which views to touch. Text typed into the password field flows back into the view model through
 * an inverse listener that is attached during a full invalidation.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.SetPasswordViewModel;

public class ActivitySetPasswordBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views that have no binding expressions are found by resource id. The values 5 and 6 are
    // their slots in the array that mapBindings fills.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.login_password_hint, 5);
    sViewsWithIds.put(R.id.agreement, 6);
  }
  // views
  @NonNull
  public final android.widget.TextView agreement;
  @NonNull
  public final android.widget.ImageView hideShow;
  @NonNull
  public final android.widget.Button loginBtn;
  @NonNull
  public final android.widget.EditText loginPassword;
  @NonNull
  public final android.widget.TextView loginPasswordHint;
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  /**
   * This image runs the clear command when clicked, and its visibility follows isShowClear.
   */
  @NonNull
  private final android.widget.ImageView mboundView3;
  // variables
  @Nullable
  private SetPasswordViewModel mViewModel;
  // listeners
  private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
    // Copies the EditText's current text into viewModel.mPassword. If there is no view model, or
    // its mPassword is null, the typed text is dropped and the view model is left as it was.
    @Override
    public void onChange() {
      // Inverse of viewModel.mPassword.get()
      //         is viewModel.mPassword.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
      // localize variables for thread safety
      // viewModel.mPassword
      ObservableField<String> viewModelMPassword = null;
      // viewModel
      SetPasswordViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelMPassword = viewModel.getMPassword();

        boolean viewModelMPasswordJavaLangObjectNull = false;
        viewModelMPasswordJavaLangObjectNull = (viewModelMPassword) != (null);
        if (viewModelMPasswordJavaLangObjectNull) {




          // When this changes the stored value, the registered observer routes it to onFieldChange
          // with local id 1. That marks 0x2, so the next rebind writes the text back to
          // loginPassword.
          viewModelMPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll immediately replaces
   * this value with 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 4 matches the four observed slots, local ids 0 to 3, used by updateRegistration and
      // onFieldChange.
      super(bindingComponent, root, 4);
    // Fills a 7-slot array from the tree under root: tagged views land at indices 0 to 4 and the
    // two id-mapped views at 5 and 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.agreement = (android.widget.TextView) bindings[6];
    this.hideShow = (android.widget.ImageView) bindings[2];
    this.hideShow.setTag(null);
    this.loginBtn = (android.widget.Button) bindings[4];
    this.loginBtn.setTag(null);
    this.loginPassword = (android.widget.EditText) bindings[1];
    this.loginPassword.setTag(null);
    this.loginPasswordHint = (android.widget.TextView) bindings[5];
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. With no view model yet, that pass gives: all commands null,
    // clear icon GONE, input type 129, the hide-pass drawable, login button disabled and null
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x20 alone is enough for a full pass because every mask tested in executeBindings
            // includes it (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38, 0x20). Assigning instead of OR-ing
            // also drops any pending partial bits, since the full pass covers them.
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any change bit is still waiting for executeBindings to clear it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 7 is accepted, and any other id returns false. A value that is not a
    // SetPasswordViewModel fails the cast with ClassCastException.
    if (7 == variableId) {
      setViewModel((SetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SetPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 makes the next rebind re-read the commands and every observable from the new view
      // model and re-register the observers. It does not re-attach the text watcher, which only
      // 0x20 triggers.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Nullable
  public SetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a notification by the local id given to updateRegistration: 0 isShowClear, 1
    // mPassword, 2 isLoginEnable, 3 isShowPass. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowClear((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelMPassword((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsLoginEnable((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelIsShowPass((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsShowClear(ObservableBoolean ViewModelIsShowClear, int fieldId) {
    // Only a notification with field id 0 sets the bit and returns true; any other id leaves the
    // flags alone. The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMPassword(ObservableField<String> ViewModelMPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoginEnable(ObservableBoolean ViewModelIsLoginEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowPass(ObservableBoolean ViewModelIsShowPass, int fieldId) {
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
      // The snapshot is taken and cleared under the lock. A change that arrives while the views
      // are being updated therefore sets fresh bits for the following pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsShowClearViewVISIBLEViewGONE = 0;
    Command<Void> viewModelClearCommand = null;
    Command<Void> viewModelSwitchShowPassStatusCommand = null;
    Command<String> viewModelPasswordChangeCommand = null;
    Command<Void> viewModelLoginCommand = null;
    boolean viewModelIsShowClearGet = false;
    boolean viewModelIsShowPassGet = false;
    boolean viewModelIsLoginEnableGet = false;
    ObservableField<String> viewModelMPassword = null;
    ObservableBoolean viewModelIsShowClear = null;
    ObservableBoolean viewModelIsLoginEnable = null;
    ObservableBoolean viewModelIsShowPass = null;
    Drawable viewModelIsShowPassHideShowAndroidDrawableInputShowPassHideShowAndroidDrawableInputHidePass = null;
    int viewModelIsShowPassInt1Int129 = 0;
    String viewModelMPasswordGet = null;
    // viewModel
    SetPasswordViewModel viewModel = mViewModel;

    // 0x3f covers all six change bits. If none is set, nothing is read from the view model here.
    if ((dirtyFlags & 0x3fL) != 0) {

        // The commands only change along with the view model itself, so they are re-read only on
        // 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    viewModelClearCommand = viewModel.getClearCommand();
                    viewModelPasswordChangeCommand = viewModel.getPasswordChangeCommand();
                    viewModelLoginCommand = viewModel.getLoginCommand();
                    viewModelSwitchShowPassStatusCommand = viewModel.getSwitchShowPassStatusCommand();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowClear()
                    viewModelIsShowClear = viewModel.isShowClear();
                }
                // Points observer slot 0 at the current observable. After a view-model swap this
                // may be a different object, or null when there is no view model.
                updateRegistration(0, viewModelIsShowClear);

                if (viewModelIsShowClear != null) {
                    // read viewModel.isShowClear().get()
                    viewModelIsShowClearGet = viewModelIsShowClear.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsShowClearGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewModel.isShowClear().get() ? View.VISIBLE : View.GONE
                viewModelIsShowClearViewVISIBLEViewGONE = ((viewModelIsShowClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPassword
                    viewModelMPassword = viewModel.getMPassword();
                }
                updateRegistration(1, viewModelMPassword);

                if (viewModelMPassword != null) {
                    // read viewModel.mPassword.get()
                    viewModelMPasswordGet = viewModelMPassword.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoginEnable()
                    viewModelIsLoginEnable = viewModel.isLoginEnable();
                }
                updateRegistration(2, viewModelIsLoginEnable);

                if (viewModelIsLoginEnable != null) {
                    // read viewModel.isLoginEnable().get()
                    viewModelIsLoginEnableGet = viewModelIsLoginEnable.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowPass()
                    viewModelIsShowPass = viewModel.isShowPass();
                }
                // Slot 3 follows isShowPass. Changes to it mark 0x8, which redraws the toggle icon
                // and resets the input type.
                updateRegistration(3, viewModelIsShowPass);

                if (viewModelIsShowPass != null) {
                    // read viewModel.isShowPass().get()
                    viewModelIsShowPassGet = viewModelIsShowPass.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsShowPassGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.isShowPass().get() ? R.drawable.input_show_pass : R.drawable.input_hide_pass
                viewModelIsShowPassHideShowAndroidDrawableInputShowPassHideShowAndroidDrawableInputHidePass = getDrawableFromResource(this.hideShow, viewModelIsShowPassGet ? R.drawable.input_show_pass : R.drawable.input_hide_pass);
                // read viewModel.isShowPass().get() ? 1 : 129
                viewModelIsShowPassInt1Int129 = ((viewModelIsShowPassGet) ? (1) : (129));
        }
    }
    // Each clickable view gets its command: hideShow the show-password toggle, loginBtn login,
    // mboundView3 clear. loginPassword receives only the text-change command; its first two
    // command slots are null.
    if ((dirtyFlags & 0x30L) != 0) {

        ViewBindingAdapter.clickCommand(this.hideShow, viewModelSwitchShowPassStatusCommand);
        ViewBindingAdapter.clickCommand(this.loginBtn, viewModelLoginCommand);
        com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.loginPassword, (com.ixrolix.beehive.base.mvvm.command.Command) null, (com.ixrolix.beehive.base.mvvm.command.Command) null, viewModelPasswordChangeCommand);
        ViewBindingAdapter.clickCommand(this.mboundView3, viewModelClearCommand);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.hideShow, viewModelIsShowPassHideShowAndroidDrawableInputShowPassHideShowAndroidDrawableInputHidePass);
        // setInputType runs only when the binding's build SDK int is at least 3; otherwise the
        // input type is left unchanged.
        if(getBuildSdkInt() >= 3) {
            this.loginPassword.setInputType(viewModelIsShowPassInt1Int129);
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // With no view model or observable, the button is disabled because the default read value
        // is false.
        this.loginBtn.setEnabled(viewModelIsLoginEnableGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.loginPassword, viewModelMPasswordGet);
    }
    // The inverse text watcher is attached only on a full invalidation, which the constructor
    // triggers. It reads mViewModel when the text changes, so it keeps working across later
    // setViewModel calls.
    if ((dirtyFlags & 0x20L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.loginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // Applies the VISIBLE or GONE value worked out from isShowClear above.
        this.mboundView3.setVisibility(viewModelIsShowClearViewVISIBLEViewGONE);
    }
  }
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with the given parent and lets DataBindingUtil create and return the binding.
    return DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, com.ixrolix.beehive.R.layout.activity_set_password, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind, which checks the root
    // tag.
    return bind(inflater.inflate(com.ixrolix.beehive.R.layout.activity_set_password, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view whose tag is not this layout's root tag, including a null tag, by throwing
    // RuntimeException before any binding is built.
    if (!"layout/activity_set_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySetPasswordBinding(bindingComponent, view);
  }
}
