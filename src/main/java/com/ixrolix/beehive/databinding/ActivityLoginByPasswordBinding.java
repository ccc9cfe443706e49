/*
 * Binds the password login screen to a LoginBPViewModel. It keeps references to eight views,
 * watches four observable fields of the view model, and pushes their values and five commands onto
 * the views. setViewModel, invalidateAll and the onChange handlers record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates each view group whose mask matches. Text typed into the password field flows
 * back the other way, through an inverse listener that writes it into the view model's mPassword
 * field. Instances come from the static inflate and bind factories, which check the root view's
 * layout tag before constructing.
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
import android.support.constraint.ConstraintLayout;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.LoginBPViewModel;

public class ActivityLoginByPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private LoginBPViewModel mViewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // login_password_hint and agreement take slots 6 and 7 of the eight-slot array, after the
        // root and the five tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.login_password_hint, 6);
        sViewsWithIds.put(R.id.agreement, 7);
    }

    @NonNull
    public final TextView agreement;
    @NonNull
    public final ImageView hideShow;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final EditText loginPassword;
    @NonNull
    public final TextView loginPasswordHint;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Starts at -1L, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginByPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, which matches localFieldId 0 to 3 in
        // onFieldChange and the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 4);
        // Fills an eight-slot array from the view tree: tagged views go to their tag index, and
        // the id-only views go to the indices in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.agreement = (TextView) bindings[7];
        this.hideShow = (ImageView) bindings[3];
        // Each tagged view has its tag cleared once it is mapped; agreement and loginPasswordHint,
        // found by id, keep theirs.
        this.hideShow.setTag(null);
        this.loginBtn = (Button) bindings[5];
        this.loginBtn.setTag(null);
        this.loginPassword = (EditText) bindings[1];
        this.loginPassword.setTag(null);
        this.loginPasswordHint = (TextView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Marks a full rebind so the first executeBindings runs every branch, including the text
        // watcher that is installed only under 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing. Every mask tested in executeBindings (0x3f, 0x30, 0x31,
            // 0x32, 0x34, 0x38, 0x20) contains 0x20, so this bit alone refreshes everything.
            mDirtyFlags = 0x20L;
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
        // Variable id 7 is the viewModel variable, the same id notifyPropertyChanged reports in
        // setViewModel; any other id returns false so the caller knows the variable was not taken.
        if (7 == variableId) {
            setViewModel((LoginBPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. Traced through executeBindings with a null view model, every command is
     * null, the clear icon is GONE, the login button is disabled, and the password is masked with
     * the input_hide_pass drawable.
     */
    public void setViewModel(@Nullable LoginBPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public LoginBPViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * All four handlers react only to fieldId 0, the whole-value change that ObservableBoolean and
     * ObservableField report. Each one sets the bit for its slot (0x1, 0x2, 0x4 or 0x8).
     */
    private boolean onChangeViewModelIsShowClear(ObservableBoolean ViewModelIsShowClear, int fieldId) {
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
        // The flags are taken and zeroed together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsShowClear = null;
        boolean viewModelIsShowClearGet = false;
        Drawable hideShowAndroidDrawableHideShowIntViewModelIsShowPassDrawableInputShowPassHideShowGetDrawableHideShowDrawableInputHidePass = null;
        ObservableField<String> viewModelMPassword = null;
        ObservableBoolean viewModelIsLoginEnable = null;
        boolean viewModelIsLoginEnableGet = false;
        ObservableBoolean viewModelIsShowPass = null;
        boolean viewModelIsShowPassGet = false;
        Command<Void> viewModelSwitchShowPassStatusCommand = null;
        Command<Void> viewModelLoginCommand = null;
        Command<Void> viewModelForgotPasswordCommand = null;
        Command<Void> viewModelClearCommand = null;
        int viewModelIsShowClearViewVISIBLEViewGONE = 0;
        int viewModelIsShowPassInputType = 0;
        LoginBPViewModel viewModel = mViewModel;
        Command<String> viewModelPasswordChangeCommand = null;
        String viewModelMPassword1 = null;

        // bits 0x1..0x8: observable fields, 0x10: view model, 0x20: initial binding
        if ((dirtyFlags & 0x3fL) != 0) {
            // The commands are plain getters, not observables, so they are fetched again only when
            // the view model changes or a full rebind runs (0x10 or 0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelClearCommand = viewModel.getClearCommand();
                        viewModelPasswordChangeCommand = viewModel.getPasswordChangeCommand();
                        viewModelForgotPasswordCommand = viewModel.getForgotPasswordCommand();
                        viewModelLoginCommand = viewModel.getLoginCommand();
                        viewModelSwitchShowPassStatusCommand = viewModel.getSwitchShowPassStatusCommand();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelIsShowClear = viewModel.isShowClear();
                    }
                    // Registers slot 0 before reading it, so later changes to this
                    // ObservableBoolean come back through onFieldChange. When it is given null,
                    // the slot keeps no observable.
                    updateRegistration(0, viewModelIsShowClear);
                    if (viewModelIsShowClear != null) {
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

                // For example, if isShowClear holds true, the result is View.VISIBLE and the clear
                // icon mboundView4 shows; if it holds false or is null, the icon is GONE.
                viewModelIsShowClearViewVISIBLEViewGONE = viewModelIsShowClearGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelMPassword = viewModel.getMPassword();
                    }
                    // Registers slot 1. A null mPassword leaves viewModelMPassword1 null, so the
                    // field is given null text.
                    updateRegistration(1, viewModelMPassword);
                    if (viewModelMPassword != null) {
                        viewModelMPassword1 = viewModelMPassword.get();
                    }
                }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelIsLoginEnable = viewModel.isLoginEnable();
                    }
                    updateRegistration(2, viewModelIsLoginEnable);
                    if (viewModelIsLoginEnable != null) {
                        viewModelIsLoginEnableGet = viewModelIsLoginEnable.get();
                    }
                }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelIsShowPass = viewModel.isShowPass();
                    }
                    // Slot 3 drives two outputs: the eye drawable on hideShow and the input type
                    // of loginPassword.
                    updateRegistration(3, viewModelIsShowPass);
                    if (viewModelIsShowPass != null) {
                        viewModelIsShowPassGet = viewModelIsShowPass.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsShowPassGet) {
                            dirtyFlags |= 0x80L
                                    |0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L
                                    |0x100L;
                    }
                }

                // When isShowPass holds true, hideShow shows input_show_pass; otherwise it shows
                // input_hide_pass.
                hideShowAndroidDrawableHideShowIntViewModelIsShowPassDrawableInputShowPassHideShowGetDrawableHideShowDrawableInputHidePass = viewModelIsShowPassGet ? getDrawableFromResource(hideShow, R.drawable.input_show_pass) : getDrawableFromResource(hideShow, R.drawable.input_hide_pass);

                    // plain text when the password is shown, masked password otherwise
                    viewModelIsShowPassInputType = viewModelIsShowPassGet ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                }
        }
        // The click and text-change commands are reapplied only when the view model changes or a
        // full rebind runs. With a null view model, null commands are passed.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.clickCommand(this.hideShow, viewModelSwitchShowPassStatusCommand);
            ViewBindingAdapter.clickCommand(this.loginBtn, viewModelLoginCommand);
            // The first two command slots of the edit-text adapter are passed null; only the
            // text-change command is given.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.loginPassword, (Command) null, (Command) null, viewModelPasswordChangeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelForgotPasswordCommand);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelClearCommand);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.hideShow, hideShowAndroidDrawableHideShowIntViewModelIsShowPassDrawableInputShowPassHideShowGetDrawableHideShowDrawableInputHidePass);
            // setInputType is called only when the build SDK level is at least 3.
            if(getBuildSdkInt() >= 3) {
                this.loginPassword.setInputType(viewModelIsShowPassInputType);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.loginBtn.setEnabled(viewModelIsLoginEnableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Gets the value read back from mPassword. Typing therefore goes out through the
            // inverse listener, sets bit 0x2 through onFieldChange, and arrives here again.
            TextViewBindingAdapter.setText(this.loginPassword, viewModelMPassword1);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener field never changes, so the watcher is installed only on a full rebind,
            // with null passed for the before and on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView4.setVisibility(viewModelIsShowClearViewVISIBLEViewGONE);
        }
    }
    // writes the edited text back into viewModel.mPassword
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's current text into mPassword. If the view model or its mPassword is
        // null, the edit is not stored.
        @Override
        public void onChange() {
            String viewModelMPasswordJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(loginPassword);
            LoginBPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMPassword = viewModel.getMPassword();
                if (viewModelMPassword != null) {
                    viewModelMPassword.set(viewModelMPasswordJavaLangStringCallbackArg0);
                }
            }
        }
    };
    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginByPasswordBinding)DataBindingUtil.<ActivityLoginByPasswordBinding>inflate(inflater, R.layout.activity_login_by_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login_by_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginByPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginByPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, for example a root inflated from
        // another layout, by throwing a RuntimeException.
        if (!"layout/activity_login_by_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginByPasswordBinding(bindingComponent, view);
    }
}
