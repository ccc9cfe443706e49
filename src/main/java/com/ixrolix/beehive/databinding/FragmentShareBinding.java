/*
 * Keeps a banner and a package list in step with a ShareViewModel. setViewModel stores the model
 * and sets bit 0x4. The model's images field and cars list are watched under local ids 0 and 1,
 * and a change in either sets bit 0x1 or 0x2 through onFieldChange. executeBindings copies and
 * clears the bits, then reads only the values whose masks are hit. When the model may have
 * changed, it re-registers both observables, and it passes only non-null values to the banner and
 * package adapters.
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
 * Binds fragment_share to a ShareViewModel: the banner shows images and reports a click to
 * bannerClickCommand, packages lists the car types in cars.
 */
public class FragmentShareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone: banner and packages come from their binding tags, at slots 1
     * and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.ixrolix.beehive.common.view.banner.Banner banner;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout packages;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.ShareViewModel mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable fields are watched: viewModel.images under local id 0 and viewModel.cars
        // under id 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.banner = (com.ixrolix.beehive.common.view.banner.Banner) bindings[1];
        this.banner.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.packages = (android.widget.LinearLayout) bindings[2];
        // The binding tags are cleared after mapping. The root's layout tag is among them, so
        // binding this view again through bind throws.
        this.packages.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below (0xf, 0xc, 0xd and 0xe), so a full invalidation reads
                // and writes everything.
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
        // viewModel is the only variable here, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.ShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within 0xc, 0xd and 0xe. A new model therefore re-reads the click command
            // and both observables, and moves the watches to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.ShareViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the first argument of the two updateRegistration calls in
        // executeBindings. A mismatch would send changes to the wrong handler and the wrong cast.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImages((android.databinding.ObservableField<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelCars((android.databinding.ObservableArrayList<com.ixrolix.beehive.entity.Package.Detail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImages(android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> ViewModelImages, int fieldId) {
        // A set on images reports BR._all. It marks 0x1, so only the banner images are written
        // again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCars(android.databinding.ObservableArrayList<com.ixrolix.beehive.entity.Package.Detail> ViewModelCars, int fieldId) {
        // Changes to the cars list arrive with BR._all. Marking 0x2 makes the next pass re-read
        // cars and hand the list to initPackages again.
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
        // Copying and zeroing in one locked step means a bit set after this point survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> viewModelImages = null;
        java.util.ArrayList<java.lang.String> viewModelImagesGet = null;
        android.databinding.ObservableArrayList<com.ixrolix.beehive.entity.Package.Detail> viewModelCars = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Integer> viewModelBannerClickCommand = null;
        com.ixrolix.beehive.viewModel.main.ShareViewModel viewModel = mViewModel;

        // 0xf matches any bit. With none set, the whole read phase is skipped.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc: the click command is read only for a new model or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerClickCommand
                        viewModelBannerClickCommand = viewModel.getBannerClickCommand();
                    }
            }
            // 0xd: images are read for a change to images, a new model or a full rebind. For
            // example, flags 0x1 match 0xd but not 0xc or 0xe, so only setBannerImages runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.images
                        viewModelImages = viewModel.getImages();
                    }
                    // This runs even with null. It moves the watch from the old images field to
                    // the new one, or drops it, so a stale model's images no longer trigger
                    // passes.
                    updateRegistration(0, viewModelImages);


                    if (viewModelImages != null) {
                        // read viewModel.images.get()
                        viewModelImagesGet = viewModelImages.get();
                    }
            }
            // 0xe: cars are read for a list change, a new model or a full rebind. A change to
            // images alone (0x1) skips this.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cars
                        viewModelCars = viewModel.getCars();
                    }
                    // As with images, this moves or drops the list watch to match the current
                    // model.
                    updateRegistration(1, viewModelCars);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter takes a non-null parameter, so nothing is set while the value is null.
            if (viewModelImagesGet != null) {
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setBannerImages(this.banner, viewModelImagesGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The adapter takes a non-null parameter, so nothing is set while the value is null.
            if (viewModelBannerClickCommand != null) {
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setBannerOnClick(this.banner, viewModelBannerClickCommand);
            }
        }
        // A change to any element of cars sets 0x2, so the whole list is passed to initPackages
        // again, not just the changed item.
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter takes a non-null parameter, so nothing is set while the value is null.
            if (viewModelCars != null) {
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.initPackages(this.packages, viewModelCars);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShareBinding>inflate(inflater, R.layout.fragment_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the NestedScrollView root's layout_ attributes are not turned into
        // layout params before bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_share, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_share, inflated for data binding, carries this tag. Any other
        // view throws.
        if (!"layout/fragment_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.images
        flag 1 (0x2L): viewModel.cars
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
