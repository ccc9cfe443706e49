/*
 * Connects the activity_captcha layout to a CaptchaViewModel. The constructor captures the views.
 * A new model (setViewModel) or a change in one of its three observables (onFieldChange) only sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and rereads just the values whose bits are set. It then re-registers listeners on
 * the observables it read and writes enabled states, the resend text and command handlers into the
 * views. The static inflate and bind methods create an instance from a layout inflater or from an
 * already inflated view whose tag names this layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.common.view.VerificationCodeEditText;
import com.ixrolix.beehive.viewModel.main.personal.CaptchaViewModel;

public class ActivityCaptchaBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id instead of a binding tag, each mapped to its slot in the bindings array:
     * 4 for the hint text and 5 for the code entry. Slots 0 to 3 hold the root and the tagged
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_captcha_hint, 4);
        sViewsWithIds.put(R.id.captcha, 5);
    }

    /**
     * Located by id only; executeBindings writes nothing to this view.
     */
    @NonNull
    public final VerificationCodeEditText captcha;
    @NonNull
    public final Button loginBtn;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView registerCaptchaHint;
    @NonNull
    public final EditText registerInviteCode;
    @NonNull
    public final TextView resend;
    /**
     * May be null; executeBindings then binds defaults: false for both enabled states, and null
     * for the resend text and every command.
     */
    private CaptchaViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCaptchaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches the three local field ids, 0 to 2, used with updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3);
        // Six slots, 0 to 5, are filled from the view tree by binding tags and by the
        // sViewsWithIds ids. Each cast below relies on the layout putting the matching widget type
        // in that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.captcha = (VerificationCodeEditText) bindings[5];
        this.loginBtn = (Button) bindings[3];
        // Tagged views have their tag cleared once captured; the two views found by id keep
        // theirs.
        this.loginBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerCaptchaHint = (TextView) bindings[4];
        this.registerInviteCode = (EditText) bindings[2];
        this.registerInviteCode.setTag(null);
        this.resend = (TextView) bindings[1];
        this.resend.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the catch-all bit. Every mask tested in executeBindings (0x19, 0x1a, 0x1c,
            // 0x18, 0x1f) contains it, so assigning it alone, rather than OR-ing, still forces
            // every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, that is, until executeBindings has consumed them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.CaptchaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CaptchaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18, so a new model, or null, rereads
            // every observable and command. For example, 0x8 & 0x1a = 0x8, which is non-zero.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners on this binding that variable 7 changed, then schedules
        // the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public CaptchaViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is nextEnable, 1 is
        // captchaBtnText and 2 is captchaEnable. A true result reports that a dirty bit was set;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNextEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCaptchaBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelCaptchaEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNextEnable(android.databinding.ObservableBoolean ViewModelNextEnable, int fieldId) {
        // Only fieldId 0 sets the bit; a change reported with any other id returns false and
        // leaves mDirtyFlags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaptchaBtnText(android.databinding.ObservableField<java.lang.String> ViewModelCaptchaBtnText, int fieldId) {
        // Bit 0x2 drives only the resend text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaptchaEnable(android.databinding.ObservableBoolean ViewModelCaptchaEnable, int fieldId) {
        // Bit 0x4 drives only resend's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change arriving while the views are
        // written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or an observable is null.
        boolean viewModelNextEnableGet = false;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelFetchCaptchaCommand = null;
        java.lang.String viewModelCaptchaBtnTextGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelNextCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.String> viewModelInviteCodeChangeCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelCaptchaBtnText = null;
        boolean viewModelCaptchaEnableGet = false;
        android.databinding.ObservableBoolean viewModelNextEnable = null;
        com.ixrolix.beehive.viewModel.main.personal.CaptchaViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelCaptchaEnable = null;

        // 0x1f covers bits 0 to 4, so any dirty state reaches the reads below; each inner mask
        // pairs one observable bit with 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = nextEnable 0x1 + model 0x8 + all 0x10. For example, if only nextEnable
            // changed, flags are 0x1, so only this block and the loginBtn update run and the other
            // reads are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextEnable
                    viewModelNextEnable = viewModel.getNextEnable();
                }
                // Runs even when the value is null, so the listener moves from the previous
                // observable to the current one, or is dropped when there is none.
                updateRegistration(0, viewModelNextEnable);


                if (viewModelNextEnable != null) {
                    // read viewModel.nextEnable.get()
                    viewModelNextEnableGet = viewModelNextEnable.get();
                }
            }
            // 0x1a = captchaBtnText 0x2 + model 0x8 + all 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.captchaBtnText
                    viewModelCaptchaBtnText = viewModel.getCaptchaBtnText();
                }
                updateRegistration(1, viewModelCaptchaBtnText);


                if (viewModelCaptchaBtnText != null) {
                    // read viewModel.captchaBtnText.get()
                    viewModelCaptchaBtnTextGet = viewModelCaptchaBtnText.get();
                }
            }
            // 0x1c = captchaEnable 0x4 + model 0x8 + all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.captchaEnable
                    viewModelCaptchaEnable = viewModel.getCaptchaEnable();
                }
                updateRegistration(2, viewModelCaptchaEnable);


                if (viewModelCaptchaEnable != null) {
                    // read viewModel.captchaEnable.get()
                    viewModelCaptchaEnableGet = viewModelCaptchaEnable.get();
                }
            }
        }
        // Commands are plain values rather than observables, so they are rebound only for a new
        // model or a full invalidation (0x18).
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inviteCodeChangeCommand
                    viewModelInviteCodeChangeCommand = viewModel.getInviteCodeChangeCommand();
                    // read viewModel.fetchCaptchaCommand
                    viewModelFetchCaptchaCommand = viewModel.getFetchCaptchaCommand();
                    // read viewModel.nextCommand
                    viewModelNextCommand = viewModel.getNextCommand();
                }

            // With a null model, null commands are passed to the adapters.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.loginBtn, viewModelNextCommand);
            // Only the last command argument is supplied, so text changes in the invite-code field
            // go to inviteCodeChangeCommand; the other two are passed as null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.registerInviteCode, (com.ixrolix.beehive.base.mvvm.command.Command) null, (com.ixrolix.beehive.base.mvvm.command.Command) null, viewModelInviteCodeChangeCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.resend, viewModelFetchCaptchaCommand);
        }
        // Views are written only after all reads, each under the same mask that guarded its read.
        if ((dirtyFlags & 0x19L) != 0) {

            this.loginBtn.setEnabled(viewModelNextEnableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.resend.setEnabled(viewModelCaptchaEnableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Resend shows captchaBtnText, or null when the model or the field is missing.
            TextViewBindingAdapter.setText(this.resend, viewModelCaptchaBtnTextGet);
        }
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCaptchaBinding) DataBindingUtil.<ActivityCaptchaBinding>inflate(inflater, com.ixrolix.beehive.R.layout.activity_captcha, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.activity_captcha, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCaptchaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptchaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/activity_captcha_0. Any other view, including
        // one with a null tag, is rejected with a RuntimeException before the constructor runs.
        if (!"layout/activity_captcha_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaptchaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nextEnable
        flag 1 (0x2L): viewModel.captchaBtnText
        flag 2 (0x4L): viewModel.captchaEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
