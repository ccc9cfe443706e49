/*
 * Connects activity_invite to an InviteActivity instance that acts as the view model. Its
 * observable invitationCode string is shown in the invitationCode text view and also decides
 * whether the invite button is enabled, and its inviteCommand is handed to the button's click
 * binding. mDirtyFlags records changes: 0x1 for the code field, 0x2 for the model and 0x4 for a
 * full refresh. setViewModel, the field callback and invalidateAll set bits and request a rebind,
 * and executeBindings consumes the mask and updates only the affected views. The static inflate
 * and bind methods build instances, after checking the root's layout tag.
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
 * Binds activity_invite to its InviteActivity, which is its own view model: the invitation code
 * text and the invite button's command, the button enabled only once the code is there.
 */
public class ActivityInviteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView invitationCode;
    @NonNull
    public final android.widget.Button invite;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.ixrolix.beehive.ui.main.personal.InviteActivity mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is watched: local id 0 is invitationCode.
        super(bindingComponent, root, 1);
        // Three slots hold the root, the code text and the button. All of them are tagged views,
        // so no id table is needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.invitationCode = (android.widget.TextView) bindings[1];
        // Clears the binding tag used for the lookup, leaving the view's tag free.
        this.invitationCode.setTag(null);
        this.invite = (android.widget.Button) bindings[2];
        this.invite.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings (0x7 and 0x6), so this one bit
                // drives a complete pass.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted; any other id returns false without storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.ui.main.personal.InviteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.ui.main.personal.InviteActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside both 0x7 and 0x6, so a new model rereads the code and rebinds the
            // click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.ui.main.personal.InviteActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvitationCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvitationCode(android.databinding.ObservableField<java.lang.String> ViewModelInvitationCode, int fieldId) {
        // Only BR._all marks the code dirty; any other field id is ignored and returns false.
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
        synchronized(this) {
            // The mask is read and zeroed under the lock, so changes arriving mid-pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelInvitationCode = null;
        java.lang.String viewModelInvitationCodeGet = null;
        boolean textUtilsIsEmptyViewModelInvitationCodeGet = false;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelInviteCommand = null;
        com.ixrolix.beehive.ui.main.personal.InviteActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // The command is reread only for a model change or a full refresh. A change to the
            // code field alone gives 0x1 & 0x6 = 0 and leaves the click binding untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inviteCommand
                        viewModelInviteCommand = viewModel.getInviteCommand();
                    }
            }
            // Any bit at all leads to rereading the code, because 0x7 covers all three flags.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitationCode
                        viewModelInvitationCode = viewModel.getInvitationCode();
                    }
                    // Points the id-0 listener at the code field the model now returns, so a field
                    // the model no longer returns stops triggering rebinds.
                    updateRegistration(0, viewModelInvitationCode);


                    // A null model or a null field leaves the string null. TextUtils.isEmpty
                    // treats both null and "" as empty, so either case disables the button, and
                    // any non-empty code enables it.
                    if (viewModelInvitationCode != null) {
                        // read viewModel.invitationCode.get()
                        viewModelInvitationCodeGet = viewModelInvitationCode.get();
                    }
                    // read TextUtils.isEmpty(viewModel.invitationCode.get())
                    textUtilsIsEmptyViewModelInvitationCodeGet = android.text.TextUtils.isEmpty(viewModelInvitationCodeGet);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text and the enabled state are always written together from the same read, so
            // the button state cannot drift from the shown code.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invitationCode, viewModelInvitationCodeGet);
            this.invite.setEnabled(!textUtilsIsEmptyViewModelInvitationCodeGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the button and the command to the project's clickCommand binding adapter;
            // with a null model the command passed is null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.invite, viewModelInviteCommand);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInviteBinding>inflate(inflater, R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and bind then checks its root tag.
        return bind(inflater.inflate(R.layout.activity_invite, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/activity_invite_0" is rejected with a RuntimeException
        // that names the tag it found.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.invitationCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
