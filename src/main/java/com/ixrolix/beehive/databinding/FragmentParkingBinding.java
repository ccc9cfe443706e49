/*
 * Connects the parking layout to a ParkingViewModel through a single binding: the map view's
 * camera follows the view model's mapStatus observable field. The other views are looked up by id
 * and exposed as fields for code outside this class. Dirty bits 0x1 (mapStatus), 0x2 (viewModel)
 * and 0x4 (initial) all lead to the same pass in executeBindings, which re-reads mapStatus and
 * hands its value to animateCamera. Instances come from the inflate and bind factories, and bind
 * checks the root view's tag.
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

public class FragmentParkingBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2–13. Slot 0 is the root and slot 1 is the map, the two views with binding
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_park_detail, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.plate, 5);
        sViewsWithIds.put(R.id.free, 6);
        sViewsWithIds.put(R.id.parking_icon, 7);
        sViewsWithIds.put(R.id.location_text, 8);
        sViewsWithIds.put(R.id.park_icon, 9);
        sViewsWithIds.put(R.id.parking_type, 10);
        sViewsWithIds.put(R.id.walking_icon, 11);
        sViewsWithIds.put(R.id.distance, 12);
        sViewsWithIds.put(R.id.navi_text, 13);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView distance;
    @NonNull
    public final android.widget.TextView free;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.TextView locationText;
    @NonNull
    public final com.amap.api.maps.MapView map;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.TextView naviText;
    @NonNull
    public final android.widget.ImageView parkIcon;
    @NonNull
    public final android.widget.ImageView parkingIcon;
    @NonNull
    public final android.widget.TextView parkingType;
    @NonNull
    public final android.widget.TextView plate;
    @NonNull
    public final android.support.constraint.ConstraintLayout viewParkDetail;
    @NonNull
    public final android.widget.ImageView walkingIcon;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.ParkingViewModel mViewModel;

    public FragmentParkingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one registration slot, for mapStatus.
        super(bindingComponent, root, 1);
        // The array has 14 slots, covering indices 0–13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[3];
        this.distance = (android.widget.TextView) bindings[12];
        this.free = (android.widget.TextView) bindings[6];
        this.ivPic = (android.widget.ImageView) bindings[4];
        this.locationText = (android.widget.TextView) bindings[8];
        this.map = (com.amap.api.maps.MapView) bindings[1];
        // Only the map and the root have their tag cleared. The views found by id keep theirs.
        this.map.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.naviText = (android.widget.TextView) bindings[13];
        this.parkIcon = (android.widget.ImageView) bindings[9];
        this.parkingIcon = (android.widget.ImageView) bindings[7];
        this.parkingType = (android.widget.TextView) bindings[10];
        this.plate = (android.widget.TextView) bindings[5];
        this.viewParkDetail = (android.support.constraint.ConstraintLayout) bindings[2];
        this.walkingIcon = (android.widget.ImageView) bindings[11];
        setRootTag(root);
        // Sets only the initial bit, so the first pass runs animateCamera once even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of mask 0x7, so it forces the first pass.
                mDirtyFlags = 0x4L;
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
        // 7 identifies viewModel. Any other id returns false and leaves state unchanged.
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.ParkingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.ParkingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 marks a replaced view model. The next pass re-reads mapStatus from it and moves
            // the registration onto the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.ParkingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the mapStatus field registered in executeBindings. Any other slot
                // returns false.
                return onChangeViewModelMapStatus((android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapStatus(android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        // Only a whole-value change (fieldId 0) of mapStatus marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a later mapStatus change sets a new bit instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrolix.beehive.common.AnimateCameraWrapper viewModelMapStatusGet = null;
        // variable mapStatus
        android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> viewModelMapStatus = null;
        // variable viewModel
        com.ixrolix.beehive.viewModel.main.ParkingViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads mapStatus. For example, setting a new
        // camera wrapper on mapStatus sets 0x1, this block runs, and the new wrapper reaches
        // animateCamera. A null view model yields a null wrapper.
        if ((dirtyFlags & 0x7L) != 0) {



                // read mapStatus
                viewModelMapStatus = (((viewModel) != (null)) ? (viewModel.getMapStatus()) : (null));
                // Moves slot 0's listener onto the current mapStatus field, or drops it when the
                // field is null.
                updateRegistration(0, viewModelMapStatus);


                // read mapStatus.get()
                viewModelMapStatusGet = ((viewModelMapStatus != null) ? (viewModelMapStatus.get()) : (null));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that has a dirty bit, including a view model swap, so the current
            // wrapper is handed to the map again even if it did not change.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.animateCamera(this.map, viewModelMapStatusGet);
        }
    }

    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root when attachToRoot is true.
        return (FragmentParkingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_parking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_parking, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentParkingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParkingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view is not the root of
        // this layout.
        if (!"layout/fragment_parking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParkingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
