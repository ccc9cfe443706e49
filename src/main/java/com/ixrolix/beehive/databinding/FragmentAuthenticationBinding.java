/*
 * Connects the fragment_authentication layout to an AuthenticationViewModel by turning the view
 * model's two commands into click handlers. The constructor finds every view once, and
 * invalidateAll schedules the first pass. After that, setViewModel sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings reads the bits and reattaches the handlers. Until a view
 * model is set, both handlers are given null commands. The inflate overloads that take no parent,
 * and both bind overloads, reach the constructor through bind, which checks the root's layout tag
 * first.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.authentication.AuthenticationViewModel;

public class FragmentAuthenticationBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    public final TextView authenticationTip;
    @NonNull

    public final Button buttonDark;
    @NonNull

    public final CardView idcardContainer;
    @NonNull

    public final ImageView idcardImg;
    @NonNull

    public final ImageView idcardTaken;
    @NonNull

    private final ConstraintLayout mboundView0;
    @NonNull

    private final ConstraintLayout mboundView2;
    @NonNull

    public final ImageView stepAudit;
    @NonNull

    public final ImageView stepAuthentication;
    @NonNull

    public final ImageView stepLicense;
    @NonNull

    public final TextView stepText;
    @Nullable
    private AuthenticationViewModel mViewModel;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything is invalid. The value
     * starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.step_license, 3);
        sViewsWithIds.put(R.id.step_authentication, 4);
        sViewsWithIds.put(R.id.step_audit, 5);
        sViewsWithIds.put(R.id.step_text, 6);
        sViewsWithIds.put(R.id.authentication_tip, 7);
        sViewsWithIds.put(R.id.idcard_container, 8);
        sViewsWithIds.put(R.id.idcard_img, 9);
        sViewsWithIds.put(R.id.idcard_taken, 10);
    }

    public FragmentAuthenticationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding watches, because the view model is
        // read once per pass and never observed.
        super(bindingComponent, root, 0);
        // 11 is the total slot count, which covers the three tagged views plus the eight id-only
        // views in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.authenticationTip = (TextView) bindings[7];
        this.buttonDark = (Button) bindings[1];
        // Views found through a binding tag have that tag cleared once they are stored.
        this.buttonDark.setTag(null);
        this.idcardContainer = (CardView) bindings[8];
        this.idcardImg = (ImageView) bindings[9];
        this.idcardTaken = (ImageView) bindings[10];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.stepAudit = (ImageView) bindings[5];
        this.stepAuthentication = (ImageView) bindings[4];
        this.stepLicense = (ImageView) bindings[3];
        this.stepText = (TextView) bindings[6];
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs the bit, but since executeBindings tests the mask 0x3,
                // this bit alone is enough to rebind both handlers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this binding uses for its viewModel variable. Any other id returns false so
        // the caller knows the variable was not taken.
        if (7 == variableId) {
            setViewModel((AuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public AuthenticationViewModel getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is ever registered, matching the 0 passed to
        // super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and then clears, so bits set while the views are being updated
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Command<Void> commitCommandAuthenticationViewModel = null;
        AuthenticationViewModel viewModel = mViewModel;
        Command<Void> takePhotoCommandAuthenticationViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model both commands stay null, and clickCommand receives null for
                // the button and the inner layout.
                if (viewModel != null) {
                    // read viewModel.takePhotoCommand
                    takePhotoCommandAuthenticationViewModel = viewModel.getTakePhotoCommand();
                    // read viewModel.commitCommand
                    commitCommandAuthenticationViewModel = viewModel.getCommitCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button runs the commit command, and the inner layout in slot 2 runs the
            // take-photo command.
            ViewBindingAdapter.clickCommand(this.buttonDark, commitCommandAuthenticationViewModel);

            ViewBindingAdapter.clickCommand(this.mboundView2, takePhotoCommandAuthenticationViewModel);
        }
    }

    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAuthenticationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_authentication,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout parameters are applied before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_authentication, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view is not this layout's root, for example a view
        // inflated from another layout whose tag differs.
        if (!"layout/fragment_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuthenticationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
