/*
 * Ties the personal information layout's root, nickname EditText and gender TextView to a
 * PersonalInformationActivity view model. Changes arrive in three ways: setViewModel replaces the
 * model, the model's nickname or gender ObservableField notifies through onFieldChange, or the
 * user types into nickname and the inverse listener writes the text back. Each of these only sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears the bits
 * under the object's lock and reapplies only the bindings whose mask overlaps them.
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
 * Binds activity_personal_information to its PersonalInformationActivity, which is its own
 * view model: the nickname field is two-way bound to nickname, the gender row shows gender and
 * opens the picker through selectGenderCommand.
 */
public class ActivityPersonalInformationBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views found only by id, so every bound view is located
     * by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView gender;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText nickname;
    // variables
    @Nullable
    private com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nicknameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it in viewModel.nickname. If the model or
        // its nickname field is null, the typed text is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.get()
            //         is viewModel.nickname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickname);
            // localize variables for thread safety
            // viewModel
            com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickname
            android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNickname = viewModel.getNickname();

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {
                    viewModelNickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to the super constructor is the number of observed fields: slot 0 for nickname
     * and slot 1 for gender. The 3 given to mapBindings is the number of tagged views: root at
     * index 0, nickname at 1 and gender at 2.
     */
    public ActivityPersonalInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gender = (android.widget.TextView) bindings[2];
        // The tag is cleared once the view is held in a field, so it no longer carries its binding
        // tag.
        this.gender.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname = (android.widget.EditText) bindings[1];
        this.nickname.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x8, overwriting the initial -1L rather than or-ing into it.
                // Every mask in executeBindings includes 0x8, so the next pass rebinds everything
                // and also installs the text watcher, which no other flag triggers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one left by invalidateAll, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel is refused with false. A value of the wrong type
        // for viewModel fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity ViewModel) {
        // Flag 0x4 is in all three view-model masks (0xc, 0xd, 0xe), so a new model rereads the
        // command, nickname and gender. A null model clears both texts and passes a null command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for nickname and 1 for gender.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGender((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Only whole-value notifications (BR._all) mark the nickname dirty. Example: one sets 0x1,
        // and in executeBindings 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1 & 0xc are zero, so
        // only the nickname text is set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(android.databinding.ObservableField<java.lang.String> ViewModelGender, int fieldId) {
        // Same pattern with bit 0x2, which only the 0xe mask selects, so only the gender text is
        // refreshed.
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
        // Taking and zeroing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGender = null;
        java.lang.String viewModelGenderGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelSelectGenderCommand = null;
        com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectGenderCommand
                        viewModelSelectGenderCommand = viewModel.getSelectGenderCommand();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    // This runs even when the model is null, so slot 0 always follows whatever
                    // nickname field the current model has, and later changes to that field reach
                    // onFieldChange.
                    updateRegistration(0, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.getGender();
                    }
                    // Same for slot 1 with the gender field.
                    updateRegistration(1, viewModelGender);


                    if (viewModelGender != null) {
                        // read viewModel.gender.get()
                        viewModelGenderGet = viewModelGender.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is installed only on the 0x8 pass and carries the inverse listener, so
            // edits flow back to viewModel.nickname. Passing null for the three other callbacks
            // adds no handlers of their own.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nicknameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gender, viewModelGenderGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Rebound only when the model changes or everything is invalidated; nickname or gender
            // changes leave the click command as it is.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.gender, viewModelSelectGenderCommand);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPersonalInformationBinding>inflate(inflater, R.layout.activity_personal_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and binds the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_personal_information, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's own root tag; a view from any other layout fails here
        // with a RuntimeException naming the tag it had.
        if (!"layout/activity_personal_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInformationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nickname
        flag 1 (0x2L): viewModel.gender
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
