/*
 * Binds the package detail screen's views to two variables: an activity object that supplies
 * observable car name, info, power type, gearbox, image list and tag list, and a view model that
 * supplies click commands, the package list with its item binding, a selector visibility flag, a
 * map camera state and a sales text. Setters and observable-change callbacks only set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the sources whose bits are set, re-registers listeners on the
 * observables it read, and pushes the values to views through binding adapters. Instances come
 * from the static inflate and bind factories, which require the root view to carry the layout tag
 * checked in bind.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.share.PackageDetailActivity;
import com.ixrolix.beehive.viewModel.share.PackageDetailViewModel;

public class ActivityPackageDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have an id but no bound expression to their slot in the
     * bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 15 to 20 follow the slots 0 to 14 of bound views, and the constructor reads them
        // back at the same indexes, e.g. option from bindings[15].
        sViewsWithIds.put(R.id.option, 15);
        sViewsWithIds.put(R.id.scroller, 16);
        sViewsWithIds.put(R.id.car_info, 17);
        sViewsWithIds.put(R.id.location_hint, 18);
        sViewsWithIds.put(R.id.location, 19);
        sViewsWithIds.put(R.id.back, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final com.ixrolix.beehive.common.view.banner.Banner banner;
    @NonNull
    public final android.support.constraint.ConstraintLayout carInfo;
    @NonNull
    public final android.widget.TextView carType;
    @NonNull
    public final android.widget.TextView detail;
    @NonNull
    public final android.widget.TextView electronic;
    @NonNull
    public final android.widget.TextView gearboxType;
    @NonNull
    public final android.widget.TextView imgMarker;
    @NonNull
    public final com.allen.library.SuperTextView location;
    @NonNull
    public final com.allen.library.SuperTextView locationHint;
    @NonNull
    public final com.amap.api.maps.MapView map;
    /**
     * Bound views without a public id keep private fields named by slot: slot 0 is the root
     * layout, 1 and 2 receive the call and pay commands, and 12 follows the selector visibility
     * flag.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout option;
    @NonNull
    public final android.support.v7.widget.RecyclerView packages;
    @NonNull
    public final com.allen.library.SuperTextView pickTime;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scroller;
    @NonNull
    public final android.widget.LinearLayout services;
    @NonNull
    public final android.widget.ImageView share;
    // variables
    @Nullable
    private PackageDetailActivity mActivity;
    /**
     * Both variables may be null; executeBindings then leaves every value read from them null or
     * false and pushes those defaults to the views.
     */
    @Nullable
    private PackageDetailViewModel mViewModel;
    /**
     * Bits: 0x1 info, 0x2 item list, 0x4 images, 0x8 name, 0x10 power type, 0x20 selector flag,
     * 0x40 gearbox, 0x80 map status, 0x100 tags, 0x200 sales text, 0x400 activity replaced, 0x800
     * view model replaced, 0x1000 full refresh. The starting -1 is overwritten with 0x1000 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPackageDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 10);
        // 21 slots, indexes 0 to 20; a cast below fails if the layout puts a different view type
        // in a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[20];
        this.banner = (com.ixrolix.beehive.common.view.banner.Banner) bindings[3];
        // Clears the tag that was used to locate this view; the views found by id through
        // sViewsWithIds skip this step.
        this.banner.setTag(null);
        this.carInfo = (android.support.constraint.ConstraintLayout) bindings[17];
        this.carType = (android.widget.TextView) bindings[4];
        this.carType.setTag(null);
        this.detail = (android.widget.TextView) bindings[8];
        this.detail.setTag(null);
        this.electronic = (android.widget.TextView) bindings[6];
        this.electronic.setTag(null);
        this.gearboxType = (android.widget.TextView) bindings[5];
        this.gearboxType.setTag(null);
        this.imgMarker = (android.widget.TextView) bindings[7];
        this.imgMarker.setTag(null);
        this.location = (com.allen.library.SuperTextView) bindings[19];
        this.locationHint = (com.allen.library.SuperTextView) bindings[18];
        this.map = (com.amap.api.maps.MapView) bindings[13];
        this.map.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.support.constraint.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.option = (android.widget.LinearLayout) bindings[15];
        this.packages = (android.support.v7.widget.RecyclerView) bindings[10];
        this.packages.setTag(null);
        this.pickTime = (com.allen.library.SuperTextView) bindings[11];
        this.pickTime.setTag(null);
        this.scroller = (android.support.v4.widget.NestedScrollView) bindings[16];
        this.services = (android.widget.LinearLayout) bindings[9];
        this.services.setTag(null);
        this.share = (android.widget.ImageView) bindings[14];
        this.share.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, no view shows data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 alone is enough, because every mask tested in
                // executeBindings includes it, so all sources are re-read; it is also the only bit
                // that installs the layout manager.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it immediately, so several changes can
        // merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by observable changes that no pass
            // has handled yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 7 are the ids this binding uses for activity and viewModel, the same ones sent
        // through notifyPropertyChanged in the setters. A value of the wrong type throws
        // ClassCastException; an unknown id returns false so the caller can tell that the variable
        // is not part of this layout.
        if (1 == variableId) {
            setActivity((PackageDetailActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((PackageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before 0x400 is marked, so the pass started by requestRebind sees
     * the new object. 0x400 is in every activity mask (0x1401, 0x1404 and so on), so all six
     * activity observables are re-read and their slots re-registered, replacing listeners on the
     * old object's fields.
     */
    public void setActivity(@Nullable PackageDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PackageDetailActivity getActivity() {
        return mActivity;
    }
    /**
     * Same pattern for the view model with bit 0x800, which is in every view model mask such as
     * 0x1802 and 0x1820.
     */
    public void setViewModel(@Nullable PackageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public PackageDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case number must match
        // the slot used for that observable in executeBindings; slot 5, for example, is the
        // selector flag. Returning true makes the base class request a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMItemViewModels((android.databinding.ObservableList<com.ixrolix.beehive.viewModel.share.ItemPackageViewModel>) object, fieldId);
            case 2 :
                return onChangeActivityImages((android.databinding.ObservableField<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeActivityName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActivityPowerType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowTimeAndLocationSelector((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeActivityGearBox((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMapStatus((android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper>) object, fieldId);
            case 8 :
                return onChangeActivityTags((android.databinding.ObservableField<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeViewModelSalesModelString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, the whole-value change that ObservableField.set
     * reports; other ids return false and cause no rebind. On id 0 it ORs in its own bit, so
     * several changes before the next pass merge into one rebind.
     */
    private boolean onChangeActivityInfo(android.databinding.ObservableField<java.lang.String> ActivityInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 makes the next pass re-read the item list and item binding and hand them to the
     * RecyclerView adapter again.
     */
    private boolean onChangeViewModelMItemViewModels(android.databinding.ObservableList<com.ixrolix.beehive.viewModel.share.ItemPackageViewModel> ViewModelMItemViewModels, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 reaches only the banner images in executeBindings.
     */
    private boolean onChangeActivityImages(android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> ActivityImages, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeActivityName(android.databinding.ObservableField<java.lang.String> ActivityName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeActivityPowerType(android.databinding.ObservableField<java.lang.String> ActivityPowerType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 drives the visibility of both the mboundView12 container and pickTime.
     */
    private boolean onChangeViewModelShowTimeAndLocationSelector(android.databinding.ObservableBoolean ViewModelShowTimeAndLocationSelector, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeActivityGearBox(android.databinding.ObservableField<java.lang.String> ActivityGearBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 0x80 makes the next pass re-read the camera state and animate the map with it.
     */
    private boolean onChangeViewModelMapStatus(android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeActivityTags(android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> ActivityTags, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Bit 0x200 updates only the imgMarker text.
     */
    private boolean onChangeViewModelSalesModelString(android.databinding.ObservableField<java.lang.String> ViewModelSalesModelString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so bits set by another thread
        // during this pass stay in mDirtyFlags and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0 and are filled only inside blocks whose masks match;
        // each view is written only under the same mask, so a default never reaches a view whose
        // source did not change.
        int viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE = 0;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelPayCommand = null;
        android.databinding.ObservableList<com.ixrolix.beehive.viewModel.share.ItemPackageViewModel> viewModelMItemViewModels = null;
        com.ixrolix.beehive.common.AnimateCameraWrapper viewModelMapStatus = null;
        java.util.ArrayList activityImages = null;
        android.databinding.ObservableBoolean viewModelShowTimeAndLocationSelector = null;
        // The variables are read once into locals so that a setter running during the pass cannot
        // switch objects halfway through.
        com.ixrolix.beehive.ui.share.PackageDetailActivity activity = mActivity;
        com.ixrolix.beehive.viewModel.share.PackageDetailViewModel viewModel = mViewModel;
        java.lang.String activityInfo = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelPickTimeCommand = null;
        java.util.ArrayList activityTags = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        java.lang.String activityGearBox = null;
        android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> activityTags1 = null;
        android.databinding.ObservableField<java.lang.String> activityPowerType1 = null;
        java.lang.String activityPowerType = null;
        android.databinding.ObservableField<java.util.ArrayList<java.lang.String>> activityImages1 = null;
        java.lang.String viewModelSalesModelStringGetValue = null;
        android.databinding.ObservableField<java.lang.String> activityGearBox1 = null;
        java.lang.String activityName1 = null;
        android.databinding.ObservableField<java.lang.String> activityName2 = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelCallCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelShareCommand = null;
        android.databinding.ObservableField<java.lang.String> activityInfo1 = null;
        boolean viewModelShowTimeAndLocationSelectorGet = false;
        android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> viewModelMapStatus1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelSalesModelString = null;

        // 0x155d is the union of every activity field bit with 0x400 and 0x1000. Example: if only
        // the selector flag changed, the flags are 0x20, 0x20 & 0x155d is 0, and the whole
        // activity section is skipped.
        if ((dirtyFlags & 0x155dL) != 0) {


            // Each sub-block mask is one field bit plus 0x400 and 0x1000, e.g. 0x1401 = info |
            // activity replaced | full refresh.
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (activity != null) {
                        // read activity.info
                        activityInfo1 = activity.getInfo();
                    }
                    // Registration happens even when the observable is null, which clears any
                    // listener left in slot 0 by a previous activity.
                    updateRegistration(0, activityInfo1);


                    // A missing activity or observable leaves activityInfo null, and detail is
                    // then given null text.
                    if (activityInfo1 != null) {
                        // read activity.info.get()
                        activityInfo = activityInfo1.get();
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (activity != null) {
                        // read activity.images
                        activityImages1 = activity.getImages();
                    }
                    updateRegistration(2, activityImages1);


                    if (activityImages1 != null) {
                        // read activity.images.get()
                        activityImages = activityImages1.get();
                    }
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                    if (activity != null) {
                        // read activity.name
                        activityName2 = activity.getName();
                    }
                    updateRegistration(3, activityName2);


                    if (activityName2 != null) {
                        // read activity.name.get()
                        activityName1 = activityName2.get();
                    }
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (activity != null) {
                        // read activity.powerType
                        activityPowerType1 = activity.getPowerType();
                    }
                    updateRegistration(4, activityPowerType1);


                    if (activityPowerType1 != null) {
                        // read activity.powerType.get()
                        activityPowerType = activityPowerType1.get();
                    }
            }
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (activity != null) {
                        // read activity.gearBox
                        activityGearBox1 = activity.getGearBox();
                    }
                    updateRegistration(6, activityGearBox1);


                    if (activityGearBox1 != null) {
                        // read activity.gearBox.get()
                        activityGearBox = activityGearBox1.get();
                    }
            }
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (activity != null) {
                        // read activity.tags
                        activityTags1 = activity.getTags();
                    }
                    updateRegistration(8, activityTags1);


                    if (activityTags1 != null) {
                        // read activity.tags.get()
                        activityTags = activityTags1.get();
                    }
            }
        }
        // 0x1aa2 is the union of the view model field bits with 0x800 and 0x1000, so the view
        // model section is skipped when only activity bits are set.
        if ((dirtyFlags & 0x1aa2L) != 0) {


            // The four commands are plain values with no registration, so they are re-read only
            // when the view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareCommand
                        viewModelShareCommand = viewModel.getShareCommand();
                        // read viewModel.callCommand
                        viewModelCallCommand = viewModel.getCallCommand();
                        // read viewModel.pickTimeCommand
                        viewModelPickTimeCommand = viewModel.getPickTimeCommand();
                        // read viewModel.payCommand
                        viewModelPayCommand = viewModel.getPayCommand();
                    }
            }
            // The list and its item binding are read together because the adapter call needs both,
            // but only the list is registered (slot 1).
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mItemViewModels
                        viewModelMItemViewModels = viewModel.getMItemViewModels();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    updateRegistration(1, viewModelMItemViewModels);
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTimeAndLocationSelector
                        viewModelShowTimeAndLocationSelector = viewModel.getShowTimeAndLocationSelector();
                    }
                    updateRegistration(5, viewModelShowTimeAndLocationSelector);


                    // A null view model or flag observable leaves the flag false, which hides the
                    // selector views.
                    if (viewModelShowTimeAndLocationSelector != null) {
                        // read viewModel.showTimeAndLocationSelector.get()
                        viewModelShowTimeAndLocationSelectorGet = viewModelShowTimeAndLocationSelector.get();
                    }


                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelShowTimeAndLocationSelectorGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showTimeAndLocationSelector.get() ? View.VISIBLE : View.GONE
                    viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE = ((viewModelShowTimeAndLocationSelectorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The camera state is re-read when its observable changes (0x80), the view model is
            // replaced, or on a full refresh.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapStatus
                        viewModelMapStatus1 = viewModel.getMapStatus();
                    }
                    updateRegistration(7, viewModelMapStatus1);


                    if (viewModelMapStatus1 != null) {
                        // read viewModel.mapStatus.get()
                        viewModelMapStatus = viewModelMapStatus1.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // The sales text observable is registered in slot 9 so that later changes set
                    // bit 0x200.
                    if (viewModel != null) {
                        // read viewModel.salesModelString
                        viewModelSalesModelString = viewModel.getSalesModelString();
                    }
                    updateRegistration(9, viewModelSalesModelString);


                    if (viewModelSalesModelString != null) {
                        // read viewModel.salesModelString.get()
                        viewModelSalesModelStringGetValue = viewModelSalesModelString.get();
                    }
            }
        }
        // From here each view is updated only when its own source mask matches; a name change
        // (0x8), for example, reaches only carType.
        if ((dirtyFlags & 0x1404L) != 0) {

            // The banner receives the list as read, which is null when the activity or its images
            // observable is absent.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setBannerImages(this.banner, activityImages);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carType, activityName1);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detail, activityInfo);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.electronic, activityPowerType);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.gearboxType, activityGearBox);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.imgMarker, viewModelSalesModelStringGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.animateCamera(this.map, viewModelMapStatus);
        }
        // All four click commands are rebound together because they are read under the same 0x1800
        // mask.
        if ((dirtyFlags & 0x1800L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCallCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelPayCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.pickTime, viewModelPickTimeCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.share, viewModelShareCommand);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Both views follow the same flag: true gives View.VISIBLE, while false or a missing
            // flag gives View.GONE.
            this.mboundView12.setVisibility(viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE);
            this.pickTime.setVisibility(viewModelShowTimeAndLocationSelectorViewVISIBLEViewGONE);
        }
        // Bit 0x1000 alone: the linear layout manager is installed only on a full refresh, not on
        // variable or list changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.packages, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // toItemBinding wraps the view model's OnItemBind; no custom adapter, item id provider
            // or view holder factory is supplied. The call repeats whenever the list changes or
            // the view model is replaced.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.packages, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMItemViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            // The tag list, which may be null, is handed to addService to fill the services
            // container.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.addService(this.services, activityTags);
        }
    }
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_package_detail under root and returns the binding for
        // that layout, which is cast to this type.
        return (ActivityPackageDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_package_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component and no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_package_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPackageDetailBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPackageDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout; any other view is rejected with a
        // RuntimeException before any view is cast.
        if (!"layout/activity_package_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views into fields and schedules the first full bind.
        return new ActivityPackageDetailBinding(bindingComponent, view);
    }
}
