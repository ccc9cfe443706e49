/*
 * Connects the activity_authentication_status views to an AuthenticationStatusActivity held as the
 * viewModel variable. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later clears those bits, reads recommitCommand and status, and applies them to
 * the recommit button. Nothing observable is watched, so a new status shows only after
 * setViewModel or invalidateAll runs again. Instances come from the static inflate and bind
 * methods.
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
 * Binds activity_authentication_status to its AuthenticationStatusActivity, which is its own
 * view model. The activity sets img and authTitle for the status; the layout binds the recommit
 * button to recommitCommand and hides it while the licence is under review (status 2).
 */
public class ActivityAuthenticationStatusBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts: img is read from bindings[2] and
        // authTitle from bindings[3].
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.auth_title, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView authTitle;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.Button recommit;
    // variables
    @Nullable
    private com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAuthenticationStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills 4 slots: the root and recommit by their binding tags
        // (slots 0 and 1), and the rest through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.authTitle = (android.widget.TextView) bindings[3];
        this.img = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommit = (android.widget.Button) bindings[1];
        this.recommit.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the initial -1, with 0x2 alone; the 0x3 mask in
                // executeBindings covers that bit, so the button is rebound in full.
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value that
     * is not an AuthenticationStatusActivity makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then clears the click command and shows the button.
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame lead to a single pass.
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity getViewModel() {
        return mViewModel;
    }

    /**
     * No observable field is registered, so no change is ever reported here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then reads the view model outside it; a
     * setViewModel call during the pass sets a new bit and causes another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelRecommitCommand = null;
        int viewModelStatus = 0;
        int viewModelStatusInt2ViewGONEViewVISIBLE = 0;
        com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // Example: status 2 gives View.GONE, while status 1, or a null viewModel that
                    // leaves status at 0, gives View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.recommitCommand
                        viewModelRecommitCommand = viewModel.getRecommitCommand();
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }

                    // read viewModel.status == 2 ? View.GONE : View.VISIBLE
                    viewModelStatusInt2ViewGONEViewVISIBLE = ((viewModelStatus) == (2)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // Runs only when bit 0x1 or 0x2 was dirty; the command and the visibility are always
        // applied together.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.recommit, viewModelRecommitCommand);
            this.recommit.setVisibility(viewModelStatusInt2ViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAuthenticationStatusBinding>inflate(inflater, R.layout.activity_authentication_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks and binds the
        // result.
        return bind(inflater.inflate(R.layout.activity_authentication_status, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the tag "layout/activity_authentication_status_0" is accepted; a
        // view from any other layout throws RuntimeException.
        if (!"layout/activity_authentication_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
