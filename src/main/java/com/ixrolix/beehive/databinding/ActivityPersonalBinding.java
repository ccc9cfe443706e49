/*
 * Connects the personal screen to a PersonalViewModel. Three observable strings (Phone,
 * Authentication, Status) feed text views, and four click commands (back, license authentication,
 * personal info, logout) are attached to views. Dirty bits are 0x1 Phone, 0x2 Status, 0x4
 * Authentication, 0x8 model replaced and 0x10 invalidate-all. Construction maps the views and
 * calls invalidateAll. executeBindings then takes and clears the mask, re-reads only the flagged
 * parts, moves its listeners onto the current observables, and writes the views.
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
import com.ixrolix.beehive.viewModel.main.personal.PersonalViewModel;

public class ActivityPersonalBinding extends ViewDataBinding {
  @Nullable
      private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
          null;
  @Nullable
      private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // bg, icon1, more and icon2 have no bound values. They are found by id in slots 8 to 11, and
      // their tags are not cleared.
      sViewsWithIds.put(R.id.bg, 8);
      sViewsWithIds.put(R.id.icon1, 9);
      sViewsWithIds.put(R.id.more, 10);
      sViewsWithIds.put(R.id.icon2, 11);
  }
  // views
  @NonNull
      public final android.widget.ImageView bg;
  @NonNull
      public final android.widget.ImageView icon1;
  @NonNull
      public final android.widget.ImageView icon2;
  /**
   * Unexposed views in slots 0 to 7. Each has its tag cleared after lookup, and all but the root
   * receive a value or a click command.
   */
  @NonNull
      private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
      private final android.widget.ImageView mboundView1;
  @NonNull
      private final android.widget.TextView mboundView2;
  @NonNull
      private final android.widget.TextView mboundView3;
  @NonNull
      private final android.support.constraint.ConstraintLayout mboundView4;
  @NonNull
      private final android.widget.TextView mboundView5;
  @NonNull
      private final android.support.constraint.ConstraintLayout mboundView6;
  @NonNull
      private final android.widget.Button mboundView7;
  @NonNull
      public final android.widget.ImageView more;
  // variables
  @Nullable
      private PersonalViewModel mViewModel;
  // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPersonalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Three observable slots: 0 Phone, 1 Status, 2 Authentication.
      super(bindingComponent, root, 3);
      // Fills a 12-slot array from the inflated tree.
      final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
      this.bg = (android.widget.ImageView) bindings[8];
      this.icon1 = (android.widget.ImageView) bindings[9];
      this.icon2 = (android.widget.ImageView) bindings[11];
      this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (android.widget.ImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (android.widget.TextView) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (android.widget.TextView) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (android.support.constraint.ConstraintLayout) bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView7 = (android.widget.Button) bindings[7];
      this.mboundView7.setTag(null);
      this.more = (android.widget.ImageView) bindings[10];
      setRootTag(root);
      invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask tested in executeBindings, so setting it alone
                // re-reads everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so only this mask counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // viewModel variable id
            case 7 :
                setViewModel((PersonalViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every read mask, so a new model refreshes all three texts and all four
     * commands. A null model clears the texts, sets null commands and drops the listeners.
     */
    public void setViewModel(@Nullable PersonalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding know that its viewModel property changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public PersonalViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow registration order, not screen order: Status is slot 1 but is shown
        // in mboundView5, and Authentication is slot 2 but is shown in mboundView3.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthentication((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 (whole value replaced) sets a bit. Returning true requests a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            // Status change sets bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAuthentication(android.databinding.ObservableField<java.lang.String> ViewModelAuthentication, int fieldId) {
        switch (fieldId) {
            // Authentication change sets bit 0x4.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so that updates arriving during the pass schedule a
        // new one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the model keeps this pass consistent if setViewModel runs at the same
        // time.
        com.ixrolix.beehive.viewModel.main.personal.PersonalViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> logoutCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> toPersonalInfoCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> backCommand = null;
        java.lang.String viewModelAuthenticationGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAuthentication = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> licenseAuthenticationClickCommand = null;
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus = null;

        // 0x1f covers bits 0x1 through 0x10. When none are set, every block below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means Phone changed, the model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Moves the slot-0 listener to this observable. A null value leaves slot 0
                    // unobserved.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.Phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Commands are plain getters and are not observed, so only 0x8 or 0x10 refreshes them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLogoutCommand()
                        logoutCommand = viewModel.getLogoutCommand();
                        // read viewModel.getToPersonalInfoCommand()
                        toPersonalInfoCommand = viewModel.getToPersonalInfoCommand();
                        // read viewModel.getLicenseAuthenticationClickCommand()
                        licenseAuthenticationClickCommand = viewModel.getLicenseAuthenticationClickCommand();
                        // read viewModel.getBackCommand()
                        backCommand = viewModel.getBackCommand();
                    }
            }
            // 0x1a means a Status, model or full refresh. Status is re-registered on slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(1, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.Status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            // 0x1c means an Authentication, model or full refresh. Authentication is re-registered
            // on slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Authentication
                        viewModelAuthentication = viewModel.getAuthentication();
                    }
                    updateRegistration(2, viewModelAuthentication);


                    if (viewModelAuthentication != null) {
                        // read viewModel.Authentication.get()
                        viewModelAuthenticationGet = viewModelAuthentication.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Back goes on mboundView1, license authentication on mboundView4, personal info on
            // mboundView6, and logout on the button in mboundView7. All four receive null when the
            // model is null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, backCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, licenseAuthenticationClickCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, toPersonalInfoCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, logoutCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The phone text reaches mboundView2, or null when no observable is present.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The authentication text goes to mboundView3 on the same 0x1c mask that read it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAuthenticationGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The status text goes to mboundView5 on the same 0x1a mask that read it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelStatusGet);
        }
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally attach it to root, and build the
        // binding.
        return (ActivityPersonalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the new root.
        return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects any root that was not inflated from this layout, with a
        // RuntimeException.
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalBinding(bindingComponent, view);
    }
}
