/*
 * Connects the fragment_charging layout, a map with a detail panel, to a ChargingViewModel; the
 * only value driven by data is the map camera. executeBindings reads the view model's mapStatus
 * field, watches it as observation slot 0 and passes its current value to animateCamera on the
 * map. When that field changes, onFieldChange sets a dirty bit and the library schedules another
 * pass, which moves the camera again. Setting a new view model sets a different bit, and each bit
 * triggers the same full read. The other views are only found and exposed as fields for the
 * fragment's own code.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.common.AnimateCameraWrapper;
import com.ixrolix.beehive.viewModel.main.ChargingViewModel;

public class FragmentChargingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    public final TextView chargingQuickMoney;
    @NonNull

    public final ImageView chargingSlowlyIcon;
    @NonNull

    public final TextView chargingSlowlyInfo;
    @NonNull

    public final ConstraintLayout constraintLayout;
    @NonNull

    public final TextView cost;
    @NonNull

    public final TextView distance;
    @NonNull

    public final ImageView ivPic;
    @NonNull

    public final TextView locationText;
    @NonNull

    public final MapView map;
    @NonNull

    private final CoordinatorLayout mboundView0;
    @NonNull

    public final TextView naviText;
    @NonNull

    public final ImageView openIcon;
    @NonNull

    public final TextView openType;
    @NonNull

    public final ImageView parkingIcon;
    @NonNull

    public final TextView plate;
    @NonNull

    public final ConstraintLayout viewChargingDetail;
    @NonNull

    public final ImageView walkingIcon;
    @Nullable
    private ChargingViewModel mViewModel;

    /**
     * Bit 0x1 means mapStatus changed, 0x2 means the view model changed and 0x4 means everything
     * is invalid. The starting value of -1 marks all of them until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_charging_detail, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.plate, 5);
        sViewsWithIds.put(R.id.cost, 6);
        sViewsWithIds.put(R.id.parking_icon, 7);
        sViewsWithIds.put(R.id.location_text, 8);
        sViewsWithIds.put(R.id.open_icon, 9);
        sViewsWithIds.put(R.id.open_type, 10);
        sViewsWithIds.put(R.id.walking_icon, 11);
        sViewsWithIds.put(R.id.distance, 12);
        sViewsWithIds.put(R.id.charging_slowly_icon, 13);
        sViewsWithIds.put(R.id.charging_slowly_info, 14);
        sViewsWithIds.put(R.id.charging_quick_money, 15);
        sViewsWithIds.put(R.id.navi_text, 16);
    }

    public FragmentChargingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observation slot, which executeBindings fills with the mapStatus
        // field.
        super(bindingComponent, root, 1);
        // 17 slots cover the root, the map and the fifteen id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.chargingQuickMoney = (TextView) bindings[15];
        this.chargingSlowlyIcon = (ImageView) bindings[13];
        this.chargingSlowlyInfo = (TextView) bindings[14];
        this.constraintLayout = (ConstraintLayout) bindings[3];
        this.cost = (TextView) bindings[6];
        this.distance = (TextView) bindings[12];
        this.ivPic = (ImageView) bindings[4];
        this.locationText = (TextView) bindings[8];
        this.map = (MapView) bindings[1];
        // The map is found through its binding tag, which is then cleared. The detail views keep
        // their ids.
        this.map.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.naviText = (TextView) bindings[16];
        this.openIcon = (ImageView) bindings[9];
        this.openType = (TextView) bindings[10];
        this.parkingIcon = (ImageView) bindings[7];
        this.plate = (TextView) bindings[5];
        this.viewChargingDetail = (ConstraintLayout) bindings[2];
        this.walkingIcon = (ImageView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside the mask 0x7 tested in executeBindings, so the next pass reads
                // mapStatus again and moves the camera.
                mDirtyFlags = 0x4L;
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
        // 7 is the viewModel variable id. Other ids are refused with false.
        if (7 == variableId) {
            setViewModel((ChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChargingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getMapStatus from the new object rather than the
            // old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ChargingViewModel getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the mapStatus field in executeBindings, so
                // the cast matches what was registered.
                return onChangeViewModelMapStatus((ObservableField<AnimateCameraWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapStatus(ObservableField<AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        // ObservableField.set reports its change with field id 0, so this branch is what a new
        // camera value reaches. Any other id is ignored and returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the lock, so a mapStatus change that arrives mid-pass sets
            // 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        ChargingViewModel viewModel = mViewModel;
        AnimateCameraWrapper viewModelMapStatusGet = null;
        ObservableField<AnimateCameraWrapper> viewModelMapStatus = null;

        // All three bits share one mask, so any change re-reads the full chain. For example,
        // mapStatus.set(x) sets only 0x1, yet the pass still fetches the field from the view model
        // before reading x.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mapStatus
                    viewModelMapStatus = viewModel.getMapStatus();
                }
                // Points observation slot 0 at whichever field is current, so after a view model
                // swap, changes to the old object's field no longer mark this binding dirty.
                updateRegistration(0, viewModelMapStatus);


            if (viewModelMapStatus != null) {
                // read viewModel.mapStatus.get()
                viewModelMapStatusGet = viewModelMapStatus.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model, its field or the field's value is null. What the
            // map does with null depends on animateCamera.
            ViewBindingAdapter.animateCamera(this.map, viewModelMapStatusGet);
        }
    }

    @NonNull
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChargingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_charging, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_charging, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChargingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag by throwing a RuntimeException.
        if (!"layout/fragment_charging_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mapStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
