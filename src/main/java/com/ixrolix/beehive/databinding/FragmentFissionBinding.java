/*
 * Drives a SuspendButtonLayout in the fragment_fission layout from a FissionFragment that serves
 * as the view model. Two ObservableBoolean fields are watched in slots 0 and 1. isSubscribed shows
 * or hides the button, isMine picks its icon, and getToggleFragment supplies its click command.
 * Each source has its own dirty bit, and executeBindings tests a separate mask per output, so a
 * change to one boolean updates only the button property that depends on it. When no view model is
 * set, the button is hidden, shows ic_my_car and gets a null command.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.suspendbuttonview.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.ui.main.fragment.FissionFragment;
import com.ixrolix.beehive.util.view.SuspendButtonLayout;

public class FragmentFissionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    public final FrameLayout content;
    @NonNull

    public final SuspendButtonLayout layout;
    @NonNull

    private final ConstraintLayout mboundView0;
    @Nullable
    private FissionFragment mViewModel;

    /**
     * Bits 0x1 isMine, 0x2 isSubscribed, 0x4 view model and 0x8 invalidate are stored here. Bits
     * 0x10 to 0x80 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.content, 2);
    }

    public FragmentFissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two observation slots used for isMine and isSubscribed.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[2];
        this.layout = (SuspendButtonLayout) bindings[1];
        this.layout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside every mask (0xd, 0xe and 0xc), so a full invalidate recomputes
                // visibility, icon and command.
                mDirtyFlags = 0x8L;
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
        // 7 is the viewModel variable id. Any other id returns false.
        if (7 == variableId) {
            setViewModel((FissionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FissionFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in every mask, because all three outputs are read through the view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public FissionFragment getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with isMine and slot 1 with isSubscribed in executeBindings, which
        // matches these casts.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMine((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubscribed((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMine(ObservableBoolean ViewModelIsMine, int fieldId) {
        // ObservableBoolean reports its change with field id 0, so only that id marks isMine
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(ObservableBoolean ViewModelIsSubscribed, int fieldId) {
        // Same rule for isSubscribed, using bit 0x2.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        Command toggleFragmentFissionFragment = null;
        Drawable viewModelIsMineDrawable = null;
        int layoutViewVISIBLEViewGONE = 0;
        FissionFragment viewModel = mViewModel;
        ObservableBoolean viewModelIsMine = null;
        ObservableBoolean viewModelIsSubscribed = null;
        boolean viewModelIsMineGet = false;
        boolean viewModelIsSubscribedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isMine, view model and invalidate. A change to isSubscribed alone (0x2) skips
            // this block and leaves the icon as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMine
                        viewModelIsMine = viewModel.isMine();
                    }
                    // Re-registers slot 0 with the current field, so a swapped-out view model's
                    // isMine stops marking this binding dirty.
                    updateRegistration(0, viewModelIsMine);


                if (viewModelIsMine != null) {
                    // read viewModel.isMine.get()
                    viewModelIsMineGet = viewModelIsMine.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsMineGet) {
                            // These bits are OR'd into the local copy only, recording which branch
                            // was taken. mDirtyFlags is never changed here.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // viewModelIsMineGet ? ic_cars : ic_my_car
                    viewModelIsMineDrawable = viewModelIsMineGet
                        ? getDrawableFromResource(layout, R.drawable.ic_cars)
                        : getDrawableFromResource(layout, R.drawable.ic_my_car);
            }
            // 0xe is isSubscribed, view model and invalidate. For example, isSubscribed.set(true)
            // sets 0x2, so this block runs and the 0xd and 0xc blocks do not.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubscribed
                        viewModelIsSubscribed = viewModel.isSubscribed();
                    }
                    updateRegistration(1, viewModelIsSubscribed);


                if (viewModelIsSubscribed != null) {
                    // read viewModel.isSubscribed.get()
                    viewModelIsSubscribedGet = viewModelIsSubscribed.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsSubscribedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModelIsSubscribed.get() ? View.VISIBLE : View.GONE
                    layoutViewVISIBLEViewGONE = (viewModelIsSubscribedGet) ? View.VISIBLE : View.GONE;
            }
            // 0xc is only view model and invalidate, because the toggle command is not observable
            // and is re-read only when the view model is replaced.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toggleFragment
                    toggleFragmentFissionFragment = viewModel.getToggleFragment();
                }
            }
        }
        // Each setter is guarded by the same mask as the block that computed its value, so it
        // never receives a default value that was not recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.isShowButton(this.layout, layoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.buttonIconChange(this.layout, viewModelIsMineDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when no view model is set.
            ViewBindingAdapter.clickButtonCommand(this.layout, toggleFragmentFissionFragment);
        }
    }

    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFissionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fission, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_fission, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag causes a RuntimeException.
        if (!"layout/fragment_fission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFissionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isMine
        flag 1 (0x2L): viewModel.isSubscribed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModelIsSubscribedGet ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModelIsSubscribedGet ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModelIsMineGet ? @drawable/ic_cars : @drawable/ic_my_car
        flag 7 (0x80L): viewModelIsMineGet ? @drawable/ic_cars : @drawable/ic_my_car
    flag mapping end*/
}
