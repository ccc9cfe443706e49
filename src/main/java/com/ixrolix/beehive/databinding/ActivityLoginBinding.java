/*
 * Binds activity_login to a LoginViewModel in both directions. From the model, mPhone sets the
 * phone text, isShowClear shows or hides clear, isNextEnable enables next, and three commands go
 * to the phone's text command binding and to the click bindings of clear and next. From the view,
 * a text watcher installed once on a full refresh runs phoneandroidTextAttrChanged, which writes
 * the typed text back into mPhone. mDirtyFlags uses 0x1 for isShowClear, 0x2 for mPhone, 0x4 for
 * isNextEnable, 0x8 for the model and 0x10 for a full refresh. executeBindings clears the mask
 * under the lock and updates only the views tied to set bits.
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
 * Binds activity_login to a LoginViewModel: the phone field is two-way bound to mPhone and
 * reports each change to phoneChangeCommand, clear empties it, next is enabled by isNextEnable.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView clear;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.Button next;
    @NonNull
    public final android.widget.EditText phone;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.LoginViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener phoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change: it reads the EditText's current text and stores it in mPhone.
        // If the model or its mPhone field is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone
            android.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;

            // The model is read from a local copy, so a setViewModel call during this callback
            // cannot swap it between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMPhone = viewModel.getMPhone();

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {
                    // Setting the field fires its change listener, which sets flag 0x2 through
                    // onChangeViewModelMPhone, so the next pass writes mPhone back into phone.
                    viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable fields are watched: id 0 isShowClear, id 1 mPhone and id 2
        // isNextEnable.
        super(bindingComponent, root, 3);
        // Four tagged slots: the root, phone, clear and next.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clear = (android.widget.ImageView) bindings[2];
        // Clears the binding tag used for the lookup; the same is done for each tagged view below.
        this.clear.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next = (android.widget.Button) bindings[3];
        this.next.setTag(null);
        this.phone = (android.widget.EditText) bindings[1];
        this.phone.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c and
                // 0x10), so this single bit drives a complete pass, including the watcher setup.
                mDirtyFlags = 0x10L;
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
        // viewModel is the only accepted variable; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in 0x18, 0x19, 0x1a and 0x1c, so a new model rereads every value and
            // command. It is not in 0x10, so the text watcher already installed stays in place.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the ones used with updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowClear((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNextEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowClear(android.databinding.ObservableBoolean ViewModelIsShowClear, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false, and the same rule
        // holds for the two handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(android.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextEnable(android.databinding.ObservableBoolean ViewModelIsNextEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask together under the lock keeps any change made during
            // this pass, such as a write from the text watcher, for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelIsShowClear = null;
        boolean viewModelIsShowClearGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
        java.lang.String viewModelMPhoneGet = null;
        android.databinding.ObservableBoolean viewModelIsNextEnable = null;
        boolean viewModelIsNextEnableGet = false;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.String> viewModelPhoneChangeCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelClearCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelNextCommand = null;
        int viewModelIsShowClearGetViewVISIBLEViewGONE = 0;
        com.ixrolix.beehive.viewModel.main.personal.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The three commands are reread only on a model change or a full refresh (0x18);
            // changes to the observable fields alone skip them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneChangeCommand
                        viewModelPhoneChangeCommand = viewModel.getPhoneChangeCommand();
                        // read viewModel.clearCommand
                        viewModelClearCommand = viewModel.getClearCommand();
                        // read viewModel.nextCommand
                        viewModelNextCommand = viewModel.getNextCommand();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowClear
                        viewModelIsShowClear = viewModel.isShowClear();
                    }
                    // Points the id-0 listener at the isShowClear field the model now returns, so
                    // a field it no longer returns stops triggering rebinds.
                    updateRegistration(0, viewModelIsShowClear);


                    // With a null model or a null field the value stays false, so clear is set to
                    // GONE. It is VISIBLE only when the field holds true.
                    if (viewModelIsShowClear != null) {
                        // read viewModel.isShowClear.get()
                        viewModelIsShowClearGet = viewModelIsShowClear.get();
                    }


                    // read viewModel.isShowClear ? View.VISIBLE : View.GONE
                    viewModelIsShowClearGetViewVISIBLEViewGONE = (viewModelIsShowClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1a covers an mPhone change, a model change or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPhone
                        viewModelMPhone = viewModel.getMPhone();
                    }
                    // Points the id-1 listener at the current mPhone field; this listener is what
                    // turns the watcher's write-back into a rebind.
                    updateRegistration(1, viewModelMPhone);


                    if (viewModelMPhone != null) {
                        // read viewModel.mPhone.get()
                        viewModelMPhoneGet = viewModelMPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNextEnable
                        viewModelIsNextEnable = viewModel.isNextEnable();
                    }
                    // Registers the id-2 listener on the current isNextEnable field.
                    updateRegistration(2, viewModelIsNextEnable);


                    // A null model or a null field leaves the value false, so next ends up
                    // disabled.
                    if (viewModelIsNextEnable != null) {
                        // read viewModel.isNextEnable.get()
                        viewModelIsNextEnableGet = viewModelIsNextEnable.get();
                    }
            }
        }
        // The watcher is installed only on a full refresh. It reads mViewModel each time it runs,
        // so it follows later model changes without being installed again.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for both a model change and an mPhone change, including a change the watcher
            // itself caused by writing typed text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelMPhoneGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes phoneChangeCommand as the third command argument of the project's
            // editTextCommand adapter, leaving the first two null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.phone, (com.ixrolix.beehive.base.mvvm.command.Command) null, (com.ixrolix.beehive.base.mvvm.command.Command) null, viewModelPhoneChangeCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.clear, viewModelClearCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.next, viewModelNextCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the visibility value computed under the same 0x19 mask, so it is written only
            // when isShowClear or the model has changed, or on a full refresh.
            this.clear.setVisibility(viewModelIsShowClearGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A change to isNextEnable alone gives 0x4 & 0x1c, which is nonzero, so only this
            // enabled state is updated.
            this.next.setEnabled(viewModelIsNextEnableGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/activity_login_0" is rejected with a RuntimeException
        // that names the tag it found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowClear
        flag 1 (0x2L): viewModel.mPhone
        flag 2 (0x4L): viewModel.isNextEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
