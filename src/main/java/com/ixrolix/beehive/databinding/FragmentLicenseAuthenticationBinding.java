/*
 * Connects the license-authentication layout's views to a LicenseAuthViewModel. Three EditTexts
 * show the model's name, licenseNum and licenseValidity observable fields, and inverse listeners
 * write text the user types back into those same fields. Three clickable views are wired to the
 * model's commands. setViewModel, the field-change callbacks and invalidateAll record what changed
 * as bits in mDirtyFlags; executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Instances come from the static inflate and bind factories, and bind
 * checks the root view's tag before it constructs anything.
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

import com.ixrolix.beehive.R;

public class FragmentLicenseAuthenticationBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 7–16 of the bindings array for views that are only looked up by id.
     * Slots 0–6 hold the root and the views that carry binding expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_license, 7);
        sViewsWithIds.put(R.id.step_authentication, 8);
        sViewsWithIds.put(R.id.step_audit, 9);
        sViewsWithIds.put(R.id.step_text, 10);
        sViewsWithIds.put(R.id.license_photo, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.license_front_img, 13);
        sViewsWithIds.put(R.id.license_front_img_take, 14);
        sViewsWithIds.put(R.id.license_vice_img, 15);
        sViewsWithIds.put(R.id.license_information, 16);
    }
    // views
    @NonNull
    public final android.widget.Button buttonDark;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.v7.widget.CardView licenseBack;
    @NonNull
    public final android.support.v7.widget.CardView licenseFront;
    @NonNull
    public final android.widget.ImageView licenseFrontImg;
    @NonNull
    public final android.widget.ImageView licenseFrontImgTake;
    @NonNull
    public final android.support.v7.widget.CardView licenseInformation;
    @NonNull
    public final android.support.v7.widget.CardView licensePhoto;
    @NonNull
    public final android.widget.ImageView licenseViceImg;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.ImageView stepAudit;
    @NonNull
    public final android.widget.ImageView stepAuthentication;
    @NonNull
    public final android.widget.ImageView stepLicense;
    @NonNull
    public final android.widget.TextView stepText;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            android.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;


            // The same boolean is reused for both null checks. Each level must be non-null before
            // the next getter or set() is reached.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the name listener, but it copies mboundView5's text into
     * viewModel.licenseNum, which leads to flag 0x1.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.licenseNum.getValue()
            //         is viewModel.licenseNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.licenseNum
            android.databinding.ObservableField<java.lang.String> viewModelLicenseNum = null;
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLicenseNum = viewModel.getLicenseNum();

                viewModelJavaLangObjectNull = (viewModelLicenseNum) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelLicenseNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, copying mboundView6's text into viewModel.licenseValidity, which leads
     * to flag 0x2.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.licenseValidity.getValue()
            //         is viewModel.licenseValidity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.licenseValidity
            android.databinding.ObservableField<java.lang.String> viewModelLicenseValidity = null;
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLicenseValidity = viewModel.getLicenseValidity();

                viewModelJavaLangObjectNull = (viewModelLicenseValidity) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelLicenseValidity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLicenseAuthenticationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observable registration slots. These are the local field ids 0, 1 and 2
        // that updateRegistration and onFieldChange use for licenseNum, licenseValidity and name.
        super(bindingComponent, root, 3);
        // Walks the view tree into a 17-element array. The highest slot used is 16, from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.buttonDark = (android.widget.Button) bindings[1];
        // Only views in slots 0–6 have their tag cleared. Views found through sViewsWithIds keep
        // their tag as it is.
        this.buttonDark.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[12];
        this.licenseBack = (android.support.v7.widget.CardView) bindings[3];
        this.licenseBack.setTag(null);
        this.licenseFront = (android.support.v7.widget.CardView) bindings[2];
        this.licenseFront.setTag(null);
        this.licenseFrontImg = (android.widget.ImageView) bindings[13];
        this.licenseFrontImgTake = (android.widget.ImageView) bindings[14];
        this.licenseInformation = (android.support.v7.widget.CardView) bindings[16];
        this.licensePhoto = (android.support.v7.widget.CardView) bindings[11];
        this.licenseViceImg = (android.widget.ImageView) bindings[15];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.stepAudit = (android.widget.ImageView) bindings[9];
        this.stepAuthentication = (android.widget.ImageView) bindings[8];
        this.stepLicense = (android.widget.ImageView) bindings[7];
        this.stepText = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Schedules the first pass. The constructor relies on invalidateAll to bind every view and
        // to install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only flag 4 (0x10). That bit is part
                // of every mask in executeBindings, so it forces a full pass. It is also the only
                // bit that installs the text watchers (mask 0x10).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including one set after a pass started, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id of viewModel. Any other id returns false and changes nothing. A
        // value of the wrong type for id 7 fails at the cast with ClassCastException.
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 3 (0x8) marks a replaced view model. For example, if only 0x8 is set, 0x8 &
            // 0x18 is nonzero, so the commands are re-read. 0x8 also overlaps 0x19, 0x1a and 0x1c,
            // so all three fields are re-read and re-registered. 0x8 & 0x10 is zero, so the
            // watchers are not installed again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that its viewModel property (id 7) changed. The
        // rebind request then follows.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true result reports
        // that the change needs a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicenseNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLicenseValidity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLicenseNum(android.databinding.ObservableField<java.lang.String> ViewModelLicenseNum, int fieldId) {
        // fieldId 0 is the whole-value change reported by the ObservableField. Any other property
        // id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseValidity(android.databinding.ObservableField<java.lang.String> ViewModelLicenseValidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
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
        // Takes the flags and zeroes them under the lock. A change that arrives during this pass
        // then sets fresh bits for another pass instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLicenseValidityGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLicenseValidity = null;
        java.lang.String viewModelLicenseNumGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelNextCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelLicenseNum = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelTakeLicenseFrontCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelTakeLicenseViseCommand = null;
        com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGet = null;

        // 0x1f is all five flags, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewModel commands
                if ((dirtyFlags & 0x18L) != 0) {
                    // The commands sit behind mask 0x18 (view model or initial). A field change
                    // alone, such as 0x1, does not re-read or rebind the click handlers.
                    viewModelTakeLicenseFrontCommand = (((viewModel) != (null)) ? (viewModel.getTakeLicenseFrontCommand()) : (null));
                    viewModelTakeLicenseViseCommand = (((viewModel) != (null)) ? (viewModel.getTakeLicenseViseCommand()) : (null));
                    viewModelNextCommand = (((viewModel) != (null)) ? (viewModel.getNextCommand()) : (null));
                }
                // read viewModel.licenseNum
                if ((dirtyFlags & 0x19L) != 0) {
                    // With a null view model every field reads as null. updateRegistration then
                    // gets null and the EditText gets null text.
                    viewModelLicenseNum = (((viewModel) != (null)) ? (viewModel.getLicenseNum()) : (null));
                    // Moves slot 0's listener onto the current licenseNum field, replacing any
                    // earlier one. Later set() calls on that field then arrive as localFieldId 0.
                    updateRegistration(0, viewModelLicenseNum);


                    // read viewModel.licenseNum.get()
                    viewModelLicenseNumGet = ((viewModelLicenseNum != null) ? (viewModelLicenseNum.get()) : (null));
                }
                // read viewModel.licenseValidity
                if ((dirtyFlags & 0x1aL) != 0) {
                    viewModelLicenseValidity = (((viewModel) != (null)) ? (viewModel.getLicenseValidity()) : (null));
                    // Slot 1 tracks licenseValidity, matching case 1 in onFieldChange.
                    updateRegistration(1, viewModelLicenseValidity);


                    // read viewModel.licenseValidity.get()
                    viewModelLicenseValidityGet = ((viewModelLicenseValidity != null) ? (viewModelLicenseValidity.get()) : (null));
                }
                // read viewModel.name
                if ((dirtyFlags & 0x1cL) != 0) {
                    viewModelName = (((viewModel) != (null)) ? (viewModel.getName()) : (null));
                    // Slot 2 tracks name, matching case 2 in onFieldChange.
                    updateRegistration(2, viewModelName);


                    // read viewModel.name.get()
                    viewModelNameGet = ((viewModelName != null) ? (viewModelName.get()) : (null));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // buttonDark runs nextCommand, licenseBack runs the vise command and licenseFront runs
            // the front command. All three are passed null when there is no view model.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.buttonDark, viewModelNextCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.licenseBack, viewModelTakeLicenseViseCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.licenseFront, viewModelTakeLicenseFrontCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // For example, typing in mboundView5 sets only 0x1. 0x1 & 0x1c is zero, so this name
            // EditText is not touched, while mask 0x19 below re-sets mboundView5 from licenseNum.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only on the initial pass. Because each listener reads
            // mViewModel when the text changes, edits go to whichever view model is current at
            // that moment, even after setViewModel replaces it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Triggered by 0x1 (licenseNum), 0x8 (view model) or 0x10 (initial).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLicenseNumGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Triggered by 0x2 (licenseValidity), 0x8 or 0x10.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLicenseValidityGet);
        }
    }

    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which may attach the view to root when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLicenseAuthenticationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_license_authentication, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then goes through bind, so the tag check below
     * applies.
     */
    @NonNull
    public static FragmentLicenseAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_license_authentication, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLicenseAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLicenseAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's expected tag, such as the root of a
        // different layout, by throwing a RuntimeException that includes the actual tag.
        if (!"layout/fragment_license_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLicenseAuthenticationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.licenseNum
        flag 1 (0x2L): viewModel.licenseValidity
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
