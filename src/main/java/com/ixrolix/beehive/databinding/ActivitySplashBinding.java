/*
 * Binds the splash screen to a SplashActivity that serves as the view model. Two observables are
 * watched: isSkipShow under local id 0 and imgUrl under local id 1. A change sets bit 0x1 or 0x2,
 * bit 0x4 marks a new view model and bit 0x8 a full refresh. executeBindings then loads the image,
 * wires the click commands of img and skip, and sets the visibility of skip. Data flows only from
 * the activity to the views.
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
 * Binds activity_splash to its SplashActivity, which is its own view model: the promotion
 * image (imgUrl) opens the promotion through splashClickCommand, skip shows once isSkipShow is
 * set and runs skipCommand.
 */
public class ActivitySplashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here is reached through a binding tag, so no id table is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView skip;
    // variables
    @Nullable
    private com.ixrolix.beehive.ui.SplashActivity mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable local ids and 3 view slots: the root, img and skip.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.img = (android.widget.ImageView) bindings[1];
        this.img.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skip = (android.widget.TextView) bindings[2];
        this.skip.setTag(null);
        // Links the root to this binding. invalidateAll then queues the first full pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every refresh mask, so it alone redraws everything.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted. A non-SplashActivity object fails at the cast, and
            // any other id returns false.
            setViewModel((com.ixrolix.beehive.ui.SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.ui.SplashActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read both observables and both commands from the new
            // activity. A null one hides skip and passes null to the image and click adapters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.ui.SplashActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSkipShow((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImgUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSkipShow(android.databinding.ObservableBoolean ViewModelIsSkipShow, int fieldId) {
        // Only BR._all, which ObservableBoolean sends on set, marks isSkipShow dirty. Returning
        // true makes the caller request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(android.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
        // Same rule for imgUrl, on bit 0x2.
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
        // Read and clear under the lock, so a change made mid-pass is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelIsSkipShow = null;
        boolean viewModelIsSkipShowGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        java.lang.String viewModelImgUrlGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelSkipCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelSplashClickCommand = null;
        int viewModelIsSkipShowGetViewVISIBLEViewGONE = 0;
        com.ixrolix.beehive.ui.SplashActivity viewModel = mViewModel;

        // Example: setting isSkipShow to true gives 0x1, so only the 0xd block runs and skip
        // becomes VISIBLE, while the image is not reloaded.
        if ((dirtyFlags & 0xfL) != 0) {

            // The commands are not observed, so they are re-read only for a new activity or a full
            // refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skipCommand
                        viewModelSkipCommand = viewModel.getSkipCommand();
                        // read viewModel.splashClickCommand
                        viewModelSplashClickCommand = viewModel.getSplashClickCommand();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSkipShow
                        viewModelIsSkipShow = viewModel.isSkipShow();
                    }
                    // Passing null here, when there is no activity, unregisters any field from a
                    // previous one.
                    updateRegistration(0, viewModelIsSkipShow);


                    if (viewModelIsSkipShow != null) {
                        // read viewModel.isSkipShow.get()
                        viewModelIsSkipShowGet = viewModelIsSkipShow.get();
                    }


                    // read viewModel.isSkipShow ? View.VISIBLE : View.GONE
                    viewModelIsSkipShowGetViewVISIBLEViewGONE = (viewModelIsSkipShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.getImgUrl();
                    }
                    // The same unregistering happens here for imgUrl when there is no activity.
                    updateRegistration(1, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The project's image adapter receives the URL, or null when the activity or the field
            // is missing.
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img, viewModelImgUrlGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same click adapter wires both views: img to splashClickCommand and skip to
            // skipCommand.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.img, viewModelSplashClickCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.skip, viewModelSkipCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing activity or field leaves false, so skip is GONE.
            this.skip.setVisibility(viewModelIsSkipShowGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation uses the given parent and attach choice.
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and checked through bind.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws rather than binding a different layout.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSkipShow
        flag 1 (0x2L): viewModel.imgUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
