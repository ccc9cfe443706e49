/*
 * Binds the fragment_go layout to two view models. It looks up the layout's views once, watches 19
 * observable values and writes their current contents into texts, visibilities, icons, click
 * commands, images and map state. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, reads only the values
 * whose bits are set and writes only the affected views. Bits 0x1 to 0x40000 follow observable
 * slots 0 to 18, 0x80000 and 0x100000 the two model variables, and 0x200000 a full invalidation;
 * higher bits live only on the local copy inside executeBindings.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrolix.beehive.R;

/**
 * Holds every bound view and both models. All pending work is kept in mDirtyFlags, and each method
 * that reads or writes that field does so inside synchronized (this), so a mark made on another
 * thread cannot interleave with the snapshot-and-clear step of a rebind.
 */
public class FragmentGoBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings gets null here and hasPendingBindings
     * only has to inspect this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; mapBindings finds them by id and
     * stores each at the array index given here rather than by a tag index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indices 27 to 29 sit just past the highest tag index the constructor reads (26), which
        // is why the bindings array is sized 30; adding another id-only view needs the next free
        // index and a larger size.
        sViewsWithIds.put(R.id.car_control, 27);
        sViewsWithIds.put(R.id.controllers, 28);
        sViewsWithIds.put(R.id.parkImgs, 29);
    }

    // views
    @NonNull
    public final android.widget.TextView btn;
    /**
     * Visibility comes from viewModel.buttonStatusVisible and text from btnAuthText, in two
     * separate masks, while clicks run authCommand.
     */
    @NonNull
    public final android.widget.Button btnAuth;
    /**
     * Only its click command is bound, taken from viewModel.connectOwner; no text or visibility
     * expression touches it.
     */
    @NonNull
    public final android.widget.Button btnConnect;
    /**
     * Clicks run toMyLocationCommand, which is re-bound only when the screen model is replaced or
     * everything is invalidated.
     */
    @NonNull
    public final android.widget.Button btnMyLocation;
    /**
     * Clicks run callCommand from the screen model.
     */
    @NonNull
    public final android.widget.Button btnService;
    /**
     * Found by id through sViewsWithIds, so the constructor neither casts it from a tag slot nor
     * clears its tag, and no expression writes to it.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout carControl;
    /**
     * Its open or closed state comes from viewModel.isOpen through the carDetailStates adapter,
     * with false used when the observable is absent.
     */
    @NonNull
    public final android.support.v4.view.ViewPager carDetailList;
    /**
     * Shown only while the shared state equals RENTING, in step with control.
     */
    @NonNull
    public final android.support.v7.widget.CardView carRentCost;
    /**
     * Shown only when the state is RENTING and isShowUseCarTips is true; both conditions must
     * hold, and outside RENTING the tip flag is not even read.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clNextTime;
    /**
     * Shown only in RENTING, with the same visibility value as carRentCost.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView control;
    /**
     * Found by id with no binding expression, so it only gives code a typed reference.
     */
    @NonNull
    public final android.widget.LinearLayout controllers;
    /**
     * Shows the same location string as locationText; both are written in one step from
     * viewModel.location.
     */
    @NonNull
    public final android.widget.TextView licensePlate;
    /**
     * Receives three independent inputs, camera moves, the car list and car clusters, each applied
     * only when its own bit is set.
     */
    @NonNull
    public final com.amap.api.maps.MapView map;
    /**
     * Clicks run naviCommand from the screen model.
     */
    @NonNull
    public final android.widget.TextView navigation;
    /**
     * Found by id with no binding expression; the three park image views are bound on their own.
     */
    @NonNull
    public final android.widget.LinearLayout parkImgs;
    /**
     * Visible only when viewModel.userStatusVisible is true and the shared state equals RELEASE.
     */
    @NonNull
    public final android.widget.RelativeLayout rlyAuthStatus;
    /**
     * Slot 0 of the bindings array and the view that bind checks for the fragment_go layout tag;
     * the constructor clears that tag and then stores the binding on it.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    /**
     * Text from viewModel.currentRentalTime, updated under mask 0x300020.
     */
    @NonNull
    private final android.widget.TextView rentalTimeText;
    /**
     * Text from viewModel.currentRentalCost, updated under mask 0x310000.
     */
    @NonNull
    private final android.widget.TextView rentalCostText;
    /**
     * Text from viewModel.orderUseCarTips, updated under mask 0x301000.
     */
    @NonNull
    private final android.widget.TextView useCarTipsText;
    /**
     * The left icon switches between unlock and unlock_ble as controlViewModel.connected changes,
     * and clicks run unlockCommand.
     */
    @NonNull
    private final com.allen.library.SuperTextView unlockView;
    /**
     * The left icon switches between lock and lock_ble with the connection flag, and clicks run
     * lockCommand.
     */
    @NonNull
    private final com.allen.library.SuperTextView lockView;
    /**
     * The left icon switches between flash and flash_ble with the connection flag, and clicks run
     * vagueCommand.
     */
    @NonNull
    private final com.allen.library.SuperTextView flashView;
    /**
     * Clicks run returnCommand; it has no text expression.
     */
    @NonNull
    private final android.widget.TextView returnText;
    /**
     * Loads the image named by the parkImg1 string through the image loadImage adapter; each of
     * the three park images has its own slot and bit.
     */
    @NonNull
    private final android.widget.ImageView parkImg1View;
    /**
     * Loaded from parkImg2 (slot 1, bit 0x2).
     */
    @NonNull
    private final android.widget.ImageView parkImg2View;
    /**
     * Loaded from parkImg3 (slot 15, bit 0x8000).
     */
    @NonNull
    private final android.widget.ImageView parkImg3View;
    @NonNull
    private final android.widget.TextView locationText;
    /**
     * Has the inverse visibility of carRentCost: hidden in RENTING and shown in every other state,
     * including a null state.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rentalInfoLayout;
    /**
     * Text from viewModel.tvAuthText; it sits under rlyAuthStatus, whose visibility is computed
     * separately.
     */
    @NonNull
    private final android.widget.TextView authStatusText;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.rental.CarControlViewModel mControlViewModel;
    /**
     * Supplies slots 1 to 7 and 9 to 18. Slot 0 belongs to the car-control model and slot 8 to the
     * shared GoExtensionKt state, which neither model owns.
     */
    @Nullable
    private com.ixrolix.beehive.viewModel.main.GoViewModel mViewModel;
    // holder for index flags
    private long mDirtyFlags = -1L;
    // getters
    @Nullable
    public com.ixrolix.beehive.viewModel.rental.CarControlViewModel getControlViewModel() {
        // Returns the last value passed to setControlViewModel or to setVariable with id 2, and
        // null until one is set.
        return mControlViewModel;
    }

    @Nullable
    public com.ixrolix.beehive.viewModel.main.GoViewModel getViewModel() {
        // Returns the last value passed to setViewModel or to setVariable with id 7, and null
        // until one is set.
        return mViewModel;
    }

    /**
     * Wires all views from the inflated tree, then schedules a full first bind. The fields must be
     * assigned before invalidateAll, because the rebind it requests reads them.
     */
    public FragmentGoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of observable slots (0 to 18) used by updateRegistration and
        // onFieldChange; every slot index used there must stay below this count.
        super(bindingComponent, root, 19);
        // Returns 30 entries: tag-indexed views at 0 to 26 and the id-mapped views at 27 to 29. A
        // cast below throws ClassCastException if the layout's view at an index is of another
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Clearing the tag drops the lookup tag that mapBindings matched on, which leaves the
        // view's plain tag free for other code. The three id-mapped views are not cleared.
        this.btn = (android.widget.TextView) bindings[6];
        this.btn.setTag(null);
        this.btnAuth = (android.widget.Button) bindings[8];
        this.btnAuth.setTag(null);
        this.btnConnect = (android.widget.Button) bindings[14];
        this.btnConnect.setTag(null);
        this.btnMyLocation = (android.widget.Button) bindings[4];
        this.btnMyLocation.setTag(null);
        this.btnService = (android.widget.Button) bindings[5];
        this.btnService.setTag(null);
        // No setTag(null) follows, because carControl was found through sViewsWithIds and not
        // through a binding tag.
        this.carControl = (android.support.constraint.ConstraintLayout) bindings[27];
        this.carDetailList = (android.support.v4.view.ViewPager) bindings[2];
        this.carDetailList.setTag(null);
        this.carRentCost = (android.support.v7.widget.CardView) bindings[10];
        this.carRentCost.setTag(null);
        this.clNextTime = (android.support.constraint.ConstraintLayout) bindings[13];
        this.clNextTime.setTag(null);
        this.control = (android.support.v4.widget.NestedScrollView) bindings[16];
        this.control.setTag(null);
        this.controllers = (android.widget.LinearLayout) bindings[28];
        this.licensePlate = (android.widget.TextView) bindings[24];
        this.licensePlate.setTag(null);
        this.map = (com.amap.api.maps.MapView) bindings[1];
        this.map.setTag(null);
        this.navigation = (android.widget.TextView) bindings[25];
        this.navigation.setTag(null);
        this.parkImgs = (android.widget.LinearLayout) bindings[29];
        this.rlyAuthStatus = (android.widget.RelativeLayout) bindings[7];
        this.rlyAuthStatus.setTag(null);
        // The root's layout tag has already been checked in bind; clearing it here makes room for
        // setRootTag.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rentalTimeText = (android.widget.TextView) bindings[11];
        this.rentalTimeText.setTag(null);
        this.rentalCostText = (android.widget.TextView) bindings[12];
        this.rentalCostText.setTag(null);
        this.useCarTipsText = (android.widget.TextView) bindings[15];
        this.useCarTipsText.setTag(null);
        this.unlockView = (com.allen.library.SuperTextView) bindings[17];
        this.unlockView.setTag(null);
        this.lockView = (com.allen.library.SuperTextView) bindings[18];
        this.lockView.setTag(null);
        this.flashView = (com.allen.library.SuperTextView) bindings[19];
        this.flashView.setTag(null);
        this.returnText = (android.widget.TextView) bindings[20];
        this.returnText.setTag(null);
        this.parkImg1View = (android.widget.ImageView) bindings[21];
        this.parkImg1View.setTag(null);
        this.parkImg2View = (android.widget.ImageView) bindings[22];
        this.parkImg2View.setTag(null);
        this.parkImg3View = (android.widget.ImageView) bindings[23];
        this.parkImg3View.setTag(null);
        this.locationText = (android.widget.TextView) bindings[26];
        this.locationText.setTag(null);
        this.rentalInfoLayout = (android.support.constraint.ConstraintLayout) bindings[3];
        this.rentalInfoLayout.setTag(null);
        this.authStatusText = (android.widget.TextView) bindings[9];
        this.authStatusText.setTag(null);
        // Stores this binding on the root view so later lookups of the binding for that view can
        // return it.
        setRootTag(root);
        // Sets only the full-invalidation bit and requests a rebind, so the first executeBindings
        // writes every bound view even before any model is set; with null models the texts get
        // null, the commands get null and the icons take the plain drawables.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Every mask tested at the top level of executeBindings contains
     * 0x200000, so this one bit already forces every read and every view write, and earlier bits
     * add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the all-ones starting value before the
     * constructor's invalidateAll; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 2 to the car-control model and 7 to the screen model. Any other
     * id returns false, so the caller knows the layout does not declare it. A value of the wrong
     * class for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setControlViewModel((com.ixrolix.beehive.viewModel.rental.CarControlViewModel) variable);
        } else if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.GoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then marks 0x80000, which appears in masks 0x280001 and 0x280000.
     * The next pass re-reads and re-registers connected on slot 0, recomputes the three icons and
     * re-binds the three control commands. Passing null detaches the model: connected then reads
     * as false and the plain icons come back.
     */
    public void setControlViewModel(@Nullable com.ixrolix.beehive.viewModel.rental.CarControlViewModel ControlViewModel) {
        this.mControlViewModel = ControlViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        // Reports the change under the same id 2 that setVariable uses, so listeners on this
        // binding learn which variable changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Marks 0x100000, which is part of every screen-model mask (0x300000 plus one field bit), so
     * every screen observable is re-read and re-registered. It is also part of 0x320100 and
     * 0x340100, so clNextTime and rlyAuthStatus are recomputed even though the shared state did
     * not change.
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.GoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Receives the slot index that was passed to updateRegistration. Each case only marks that
     * slot's bit, and its cast matches the type registered in executeBindings. An unknown slot
     * returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeControlViewModelConnected((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelParkImg2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelTvAuthText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelCarClusters((android.databinding.ObservableField<java.util.Map<java.lang.Integer, java.util.List<com.ixrolix.beehive.entity.Car.CarDetail>>>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelIsOpen((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelCurrentRentalTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelBtnAuthText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelParkImg1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 8: {
                return onChangeGoExtensionKtState((android.databinding.ObservableField<com.ixrolix.beehive.viewModel.main.GoViewModel.STATE>) object, fieldId);
            }
            case 9: {
                return onChangeViewModelMapStatus((android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper>) object, fieldId);
            }
            case 10: {
                return onChangeViewModelBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 11: {
                return onChangeViewModelCars((android.databinding.ObservableField<java.util.List<com.ixrolix.beehive.entity.Car.CarDetail>>) object, fieldId);
            }
            case 12: {
                return onChangeViewModelOrderUseCarTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 13: {
                return onChangeViewModelButtonStatusVisible((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 14: {
                return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 15: {
                return onChangeViewModelParkImg3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 16: {
                return onChangeViewModelCurrentRentalCost((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 17: {
                return onChangeViewModelIsShowUseCarTips((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 18: {
                return onChangeViewModelUserStatusVisible((android.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    /**
     * A field id of 0 is what ObservableBoolean and ObservableField send when their whole value
     * changes; any other id leaves the flags alone and returns false. Returning true makes the
     * base class schedule a rebind.
     */
    private boolean onChangeControlViewModelConnected(android.databinding.ObservableBoolean ControlViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks 0x2, which appears only in mask 0x300002, so only parkImg2View reloads.
     */
    private boolean onChangeViewModelParkImg2(android.databinding.ObservableField<java.lang.String> ViewModelParkImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvAuthText(android.databinding.ObservableField<java.lang.String> ViewModelTvAuthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 marks 0x8, so only the clusters adapter on the map runs again; the car list and the
     * camera stay as they are.
     */
    private boolean onChangeViewModelCarClusters(android.databinding.ObservableField<java.util.Map<java.lang.Integer, java.util.List<com.ixrolix.beehive.entity.Car.CarDetail>>> ViewModelCarClusters, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 marks 0x10, which leads only to carDetailStates on carDetailList.
     */
    private boolean onChangeViewModelIsOpen(android.databinding.ObservableBoolean ViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentRentalTime(android.databinding.ObservableField<java.lang.String> ViewModelCurrentRentalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnAuthText(android.databinding.ObservableField<java.lang.String> ViewModelBtnAuthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkImg1(android.databinding.ObservableField<java.lang.String> ViewModelParkImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the shared state. Bit 0x100 sits in 0x200100, 0x320100 and 0x340100, so one change
     * reaches btn, carRentCost, control, rentalInfoLayout, clNextTime and rlyAuthStatus.
     */
    private boolean onChangeGoExtensionKtState(android.databinding.ObservableField<com.ixrolix.beehive.viewModel.main.GoViewModel.STATE> GoExtensionKtState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 marks 0x200, and only animateCamera runs on the next pass.
     */
    private boolean onChangeViewModelMapStatus(android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(android.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCars(android.databinding.ObservableField<java.util.List<com.ixrolix.beehive.entity.Car.CarDetail>> ViewModelCars, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderUseCarTips(android.databinding.ObservableField<java.lang.String> ViewModelOrderUseCarTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 marks 0x2000, which re-evaluates only btnAuth's visibility.
     */
    private boolean onChangeViewModelButtonStatusVisible(android.databinding.ObservableBoolean ViewModelButtonStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkImg3(android.databinding.ObservableField<java.lang.String> ViewModelParkImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentRentalCost(android.databinding.ObservableField<java.lang.String> ViewModelCurrentRentalCost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is in mask 0x320100 but not in 0x35fffe; the new tip value is read only through
     * the path that opens when the state is RENTING.
     */
    private boolean onChangeViewModelIsShowUseCarTips(android.databinding.ObservableBoolean ViewModelIsShowUseCarTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 drives mask 0x340100; when the new value is true, the RELEASE test it needs is
     * read again lazily further down.
     */
    private boolean onChangeViewModelUserStatusVisible(android.databinding.ObservableBoolean ViewModelUserStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the pending bits under the lock, reads each needed observable into a
     * local, then writes the views. Reads and registrations all come before any view write, and
     * each write uses the same mask as the reads that feed it, so a skipped read never leaks its
     * default into a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock means a change that lands while this method runs sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so a setter running during this pass cannot swap a model
        // halfway through it.
        com.ixrolix.beehive.viewModel.rental.CarControlViewModel controlViewModel = mControlViewModel;
        com.ixrolix.beehive.viewModel.main.GoViewModel viewModel = mViewModel;
        // Every local starts at null, false or 0; each read path below leaves it there when the
        // model or the observable is null.
        android.databinding.ObservableBoolean controlViewModelConnected = null;
        boolean controlViewModelConnectedGet = false;
        android.graphics.drawable.Drawable controlViewModelConnectedViewLockViewLock = null;
        android.graphics.drawable.Drawable controlViewModelConnectedViewUnlockViewUnlock = null;
        android.graphics.drawable.Drawable controlViewModelConnectedViewFlashViewFlash = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> controlViewModelLockCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> controlViewModelUnlockCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> controlViewModelVagueCommand = null;
        android.databinding.ObservableField<com.ixrolix.beehive.viewModel.main.GoViewModel.STATE> goExtensionKtState = null;
        com.ixrolix.beehive.viewModel.main.GoViewModel.STATE goExtensionKtStateGet = null;
        boolean stateRenting = false;
        boolean stateRelease = false;
        int stateRentingViewVISIBLEViewGONE = 0;
        int stateRentingViewGONEViewVISIBLE = 0;
        int stateReleaseViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelParkImg2 = null;
        java.lang.String viewModelParkImg2Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelTvAuthText = null;
        java.lang.String viewModelTvAuthTextGet = null;
        android.databinding.ObservableField<java.util.Map<java.lang.Integer, java.util.List<com.ixrolix.beehive.entity.Car.CarDetail>>> viewModelCarClusters = null;
        java.util.Map<java.lang.Integer, java.util.List<com.ixrolix.beehive.entity.Car.CarDetail>> viewModelCarClustersGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelAuthCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelCallCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelNaviCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelReturnCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToMyLocationCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelGoCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelConnectOwner = null;
        android.databinding.ObservableBoolean viewModelIsOpen = null;
        boolean viewModelIsOpenGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentRentalTime = null;
        java.lang.String viewModelCurrentRentalTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBtnAuthText = null;
        java.lang.String viewModelBtnAuthTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelParkImg1 = null;
        java.lang.String viewModelParkImg1Get = null;
        android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> viewModelMapStatus = null;
        com.ixrolix.beehive.common.AnimateCameraWrapper viewModelMapStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBtnText = null;
        java.lang.String viewModelBtnTextGet = null;
        android.databinding.ObservableField<java.util.List<com.ixrolix.beehive.entity.Car.CarDetail>> viewModelCars = null;
        java.util.List<com.ixrolix.beehive.entity.Car.CarDetail> viewModelCarsGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderUseCarTips = null;
        java.lang.String viewModelOrderUseCarTipsGet = null;
        android.databinding.ObservableBoolean viewModelButtonStatusVisible = null;
        boolean viewModelButtonStatusVisibleGet = false;
        int viewModelButtonStatusVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelLocationGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelParkImg3 = null;
        java.lang.String viewModelParkImg3Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentRentalCost = null;
        java.lang.String viewModelCurrentRentalCostGet = null;
        android.databinding.ObservableBoolean viewModelUserStatusVisible = null;
        boolean viewModelUserStatusVisibleGet = false;
        android.databinding.ObservableField<com.ixrolix.beehive.viewModel.main.GoViewModel.STATE> goExtensionKtState1 = null;
        android.databinding.ObservableBoolean viewModelIsShowUseCarTips = null;
        boolean viewModelIsShowUseCarTipsGet = false;
        boolean isShowUseCarTipsGet = false;
        int clnextTimeVISIBLE = 0;
        boolean userStatusVisibleRelease = false;
        int rlyAuthVISIBLE = 0;

        // Mask 0x280001 means a full invalidation, a replaced controlViewModel, or a change on
        // slot 0 (connected).
        if ((dirtyFlags & 0x280001L) != 0) {



                if (controlViewModel != null) {
                    // read controlViewModel.connected
                    controlViewModelConnected = controlViewModel.getConnected();
                }
                // Registers even when the value is null, so a listener left on a previous model's
                // connected observable is dropped and that model stops causing rebinds.
                updateRegistration(0, controlViewModelConnected);


                if (controlViewModelConnected != null) {
                    // read controlViewModel.connected.get()
                    controlViewModelConnectedGet = controlViewModelConnected.get();
                }
            // On the local copy only, the branch bits record whether the connected or the
            // disconnected icon set was chosen; they never reach mDirtyFlags.
            if((dirtyFlags & 0x280001L) != 0) {
                if(controlViewModelConnectedGet) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }


                // Picks the _ble drawables while connected and the plain ones otherwise. For
                // example, a null controlViewModel gives connected false, so lock, unlock and
                // flash get R.drawable.lock, R.drawable.unlock and R.drawable.flash.
                controlViewModelConnectedViewLockViewLock = getDrawableFromResource(this.lockView, controlViewModelConnectedGet ? R.drawable.lock_ble : R.drawable.lock);
                controlViewModelConnectedViewUnlockViewUnlock = getDrawableFromResource(this.unlockView, controlViewModelConnectedGet ? R.drawable.unlock_ble : R.drawable.unlock);
                controlViewModelConnectedViewFlashViewFlash = getDrawableFromResource(this.flashView, controlViewModelConnectedGet ? R.drawable.flash_ble : R.drawable.flash);


                // Commands have no slot, so they are re-read only on full invalidation or a new
                // controlViewModel (0x280000), never when connected alone flips.
                if ((dirtyFlags & 0x280000L) != 0) {


                    if (controlViewModel != null) {
                        // read controlViewModel.vagueCommand
                        controlViewModelVagueCommand = controlViewModel.getVagueCommand();
                        // read controlViewModel.lockCommand
                        controlViewModelLockCommand = controlViewModel.getLockCommand();
                        // read controlViewModel.unlockCommand
                        controlViewModelUnlockCommand = controlViewModel.getUnlockCommand();
                    }
            }
        }
        // Mask 0x320100 covers full invalidation, a new viewModel, isShowUseCarTips and the state.
        // The state is read even when only the tip flag changed, because clNextTime needs RENTING
        // as well.
        if ((dirtyFlags & 0x320100L) != 0) {



                // read GoExtensionKt.state
                goExtensionKtState = com.ixrolix.beehive.common.extension.GoExtensionKt.getState();
                // The state comes from a static accessor and belongs to neither model, yet it
                // still gets slot 8, so its changes mark 0x100 like any other observable.
                updateRegistration(8, goExtensionKtState);


                if (goExtensionKtState != null) {
                    // read GoExtensionKt.state.get()
                    goExtensionKtStateGet = goExtensionKtState.get();
                }


                // read (GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RENTING)
                stateRenting = (goExtensionKtStateGet) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RENTING);
            // Bits 0x800000/0x8000000 or 0x400000/0x4000000 note the RENTING outcome on the local
            // copy for the visibility values below.
            if((dirtyFlags & 0x200100L) != 0) {
                if(stateRenting) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // 0x800000000 is set only when the state is RENTING, and it later gates the read of
            // isShowUseCarTips; outside RENTING that observable is not read or registered on this
            // pass.
            if((dirtyFlags & 0x320100L) != 0) {
                if(stateRenting) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // Visibilities are computed only on full invalidation or a state change (0x200100). A
            // new viewModel alone leaves btn, carRentCost, control and rentalInfoLayout untouched,
            // because none of them reads the model.
            if ((dirtyFlags & 0x200100L) != 0) {
                // read (GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RENTING) ? View.VISIBLE : View.GONE
                stateRentingViewVISIBLEViewGONE = ((stateRenting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RENTING) ? View.GONE : View.VISIBLE
                stateRentingViewGONEViewVISIBLE = ((stateRenting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read (GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RELEASE)
                stateRelease = (goExtensionKtStateGet) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RELEASE);
                // Bit 0x80000000 for RELEASE and 0x40000000 for any other state are kept on the
                // local copy only.
                if((dirtyFlags & 0x200100L) != 0) {
                    if(stateRelease) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read (GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RELEASE) ? View.VISIBLE : View.GONE
                stateReleaseViewVISIBLEViewGONE = ((stateRelease) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }


        // Mask 0x35fffe covers every screen-model field bit except isShowUseCarTips (0x20000). It
        // also covers the state bit, because the userStatusVisible result depends on the state,
        // plus a new viewModel and full invalidation.
        if((dirtyFlags & 0x35fffeL) != 0) {

                // Each inner block follows one pattern: fetch the observable from viewModel,
                // register it on its slot, then read its value. Here the observable is parkImg2 on
                // slot 1.
                if ((dirtyFlags & 0x300002L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.parkImg2
                        viewModelParkImg2 = viewModel.getParkImg2();
                    }
                    updateRegistration(1, viewModelParkImg2);


                    if (viewModelParkImg2 != null) {
                        // read viewModel.parkImg2.get()
                        viewModelParkImg2Get = viewModelParkImg2.get();
                    }
                }
                if ((dirtyFlags & 0x300004L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.tvAuthText
                        viewModelTvAuthText = viewModel.getTvAuthText();
                    }
                    updateRegistration(2, viewModelTvAuthText);


                    if (viewModelTvAuthText != null) {
                        // read viewModel.tvAuthText.get()
                        viewModelTvAuthTextGet = viewModelTvAuthText.get();
                    }
                }
                if ((dirtyFlags & 0x300008L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.carClusters
                        viewModelCarClusters = viewModel.getCarClusters();
                    }
                    updateRegistration(3, viewModelCarClusters);


                    if (viewModelCarClusters != null) {
                        // read viewModel.carClusters.get()
                        viewModelCarClustersGet = viewModelCarClusters.get();
                    }
                }
                // These commands have no slot, so only a new viewModel or a full invalidation
                // (0x300000) refreshes them; with a null model all seven stay null.
                if ((dirtyFlags & 0x300000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.authCommand
                        viewModelAuthCommand = viewModel.getAuthCommand();
                        // read viewModel.callCommand
                        viewModelCallCommand = viewModel.getCallCommand();
                        // read viewModel.naviCommand
                        viewModelNaviCommand = viewModel.getNaviCommand();
                        // read viewModel.returnCommand
                        viewModelReturnCommand = viewModel.getReturnCommand();
                        // read viewModel.toMyLocationCommand
                        viewModelToMyLocationCommand = viewModel.getToMyLocationCommand();
                        // read viewModel.goCommand
                        viewModelGoCommand = viewModel.getGoCommand();
                        // read viewModel.connectOwner
                        viewModelConnectOwner = viewModel.getConnectOwner();
                    }
                }
                if ((dirtyFlags & 0x300010L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isOpen
                        viewModelIsOpen = viewModel.isOpen();
                    }
                    updateRegistration(4, viewModelIsOpen);


                    if (viewModelIsOpen != null) {
                        // read viewModel.isOpen.get()
                        viewModelIsOpenGet = viewModelIsOpen.get();
                    }
                }
                if ((dirtyFlags & 0x300020L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.currentRentalTime
                        viewModelCurrentRentalTime = viewModel.getCurrentRentalTime();
                    }
                    updateRegistration(5, viewModelCurrentRentalTime);


                    if (viewModelCurrentRentalTime != null) {
                        // read viewModel.currentRentalTime.get()
                        viewModelCurrentRentalTimeGet = viewModelCurrentRentalTime.get();
                    }
                }
                if ((dirtyFlags & 0x300040L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.btnAuthText
                        viewModelBtnAuthText = viewModel.getBtnAuthText();
                    }
                    updateRegistration(6, viewModelBtnAuthText);


                    if (viewModelBtnAuthText != null) {
                        // read viewModel.btnAuthText.get()
                        viewModelBtnAuthTextGet = viewModelBtnAuthText.get();
                    }
                }
                if ((dirtyFlags & 0x300080L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.parkImg1
                        viewModelParkImg1 = viewModel.getParkImg1();
                    }
                    updateRegistration(7, viewModelParkImg1);


                    if (viewModelParkImg1 != null) {
                        // read viewModel.parkImg1.get()
                        viewModelParkImg1Get = viewModelParkImg1.get();
                    }
                }
                // The camera wrapper read here is handed to animateCamera only under the same
                // mask, 0x300200, so an unchanged value is not applied again.
                if ((dirtyFlags & 0x300200L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.mapStatus
                        viewModelMapStatus = viewModel.getMapStatus();
                    }
                    updateRegistration(9, viewModelMapStatus);


                    if (viewModelMapStatus != null) {
                        // read viewModel.mapStatus.get()
                        viewModelMapStatusGet = viewModelMapStatus.get();
                    }
                }
                if ((dirtyFlags & 0x300400L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    updateRegistration(10, viewModelBtnText);


                    if (viewModelBtnText != null) {
                        // read viewModel.btnText.get()
                        viewModelBtnTextGet = viewModelBtnText.get();
                    }
                }
                if ((dirtyFlags & 0x300800L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cars
                        viewModelCars = viewModel.getCars();
                    }
                    updateRegistration(11, viewModelCars);


                    if (viewModelCars != null) {
                        // read viewModel.cars.get()
                        viewModelCarsGetValue = viewModelCars.get();
                    }
                }
                if ((dirtyFlags & 0x301000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.orderUseCarTips
                        viewModelOrderUseCarTips = viewModel.getOrderUseCarTips();
                    }
                    updateRegistration(12, viewModelOrderUseCarTips);


                    if (viewModelOrderUseCarTips != null) {
                        // read viewModel.orderUseCarTips.get()
                        viewModelOrderUseCarTipsGet = viewModelOrderUseCarTips.get();
                    }
                }
                // Besides the VISIBLE/GONE value, branch bits 0x2000000 or 0x1000000 are recorded
                // locally; only the int value leaves this block.
                if ((dirtyFlags & 0x302000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.buttonStatusVisible
                        viewModelButtonStatusVisible = viewModel.getButtonStatusVisible();
                    }
                    updateRegistration(13, viewModelButtonStatusVisible);


                    if (viewModelButtonStatusVisible != null) {
                        // read viewModel.buttonStatusVisible.get()
                        viewModelButtonStatusVisibleGet = viewModelButtonStatusVisible.get();
                    }
                if((dirtyFlags & 0x302000L) != 0) {
                    if(viewModelButtonStatusVisibleGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.buttonStatusVisible.get() ? View.VISIBLE : View.GONE
                    viewModelButtonStatusVisibleViewVISIBLEViewGONE = ((viewModelButtonStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x304000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateRegistration(14, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationGet = viewModelLocation.get();
                    }
                }
                if ((dirtyFlags & 0x308000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.parkImg3
                        viewModelParkImg3 = viewModel.getParkImg3();
                    }
                    updateRegistration(15, viewModelParkImg3);


                    if (viewModelParkImg3 != null) {
                        // read viewModel.parkImg3.get()
                        viewModelParkImg3Get = viewModelParkImg3.get();
                    }
                }
                if ((dirtyFlags & 0x310000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.currentRentalCost
                        viewModelCurrentRentalCost = viewModel.getCurrentRentalCost();
                    }
                    updateRegistration(16, viewModelCurrentRentalCost);


                    if (viewModelCurrentRentalCost != null) {
                        // read viewModel.currentRentalCost.get()
                        viewModelCurrentRentalCostGet = viewModelCurrentRentalCost.get();
                    }
                }
                // Mask 0x340100 includes the state bit, so a state change re-reads
                // userStatusVisible even when its own value is unchanged; the combined visibility
                // needs both values.
                if ((dirtyFlags & 0x340100L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.userStatusVisible
                        viewModelUserStatusVisible = viewModel.getUserStatusVisible();
                    }
                    updateRegistration(18, viewModelUserStatusVisible);


                    if (viewModelUserStatusVisible != null) {
                        // read viewModel.userStatusVisible.get()
                        viewModelUserStatusVisibleGet = viewModelUserStatusVisible.get();
                    }
                // 0x8000000000 is set only when userStatusVisible is true, and it gates a second
                // state read further down; when the flag is false, RELEASE does not matter because
                // the result is GONE.
                if((dirtyFlags & 0x340100L) != 0) {
                    if(viewModelUserStatusVisibleGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                }

        }

            // Reached only when userStatusVisible is true. If that flag alone changed, the state
            // block above did not run and goExtensionKtStateGet is still null, so the state is
            // fetched here. Example: with state RELEASE, userStatusVisible flips to true, only
            // 0x40000 is set, this block reads RELEASE, and rlyAuthStatus becomes VISIBLE.
            if ((dirtyFlags & 0x8000000000L) != 0) {



                    // read GoExtensionKt.state
                    goExtensionKtState1 = com.ixrolix.beehive.common.extension.GoExtensionKt.getState();
                    updateRegistration(8, goExtensionKtState1);


                    // read (GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RELEASE), falling back to the state read above
                    stateRelease = ((goExtensionKtState1 != null) ? (goExtensionKtState1.get()) : (goExtensionKtStateGet)) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RELEASE);
                if((dirtyFlags & 0x200100L) != 0) {
                    if(stateRelease) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
        }
            // Set only in the RENTING branch, so isShowUseCarTips is read and registered on slot
            // 17 only in that state; with a null viewModel the tip flag stays false.
            if ((dirtyFlags & 0x800000000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isShowUseCarTips
                        viewModelIsShowUseCarTips = viewModel.isShowUseCarTips();
                    }
                    updateRegistration(17, viewModelIsShowUseCarTips);


                    if (viewModelIsShowUseCarTips != null) {
                        // read viewModel.isShowUseCarTips.get()
                        viewModelIsShowUseCarTipsGet = viewModelIsShowUseCarTips.get();
                    }
            }

            // Combines state and tip flag. Example: RENTING with isShowUseCarTips true gives
            // VISIBLE, while RELEASE with the tip flag true gives GONE, since the flag is not read
            // there.
            if((dirtyFlags & 0x320100L) != 0) {




                // read ((GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RENTING)) ? (viewModel.isShowUseCarTips.get()) : (false)
                isShowUseCarTipsGet = ((stateRenting)) ? (viewModelIsShowUseCarTipsGet) : (false);
                // Branch bits 0x80000000000 or 0x40000000000 mark the combined result on the local
                // copy only.
                if((dirtyFlags & 0x320100L) != 0) {
                    if(isShowUseCarTipsGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                // read ((GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RENTING)) ? (viewModel.isShowUseCarTips.get()) : (false) ? View.VISIBLE : View.GONE
                clnextTimeVISIBLE = ((isShowUseCarTipsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: userStatusVisible true with state RENTING gives false, so rlyAuthStatus is
            // GONE. stateRelease keeps its default false only when no state read ran, and that
            // happens only when userStatusVisible is false, so the result is already false.
            if((dirtyFlags & 0x340100L) != 0) {




                // read (viewModel.userStatusVisible.get()) ? ((GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RELEASE)) : (false)
                userStatusVisibleRelease = ((viewModelUserStatusVisibleGet)) ? (stateRelease) : (false);
                if((dirtyFlags & 0x340100L) != 0) {
                    if(userStatusVisibleRelease) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                // read (viewModel.userStatusVisible.get()) ? ((GoExtensionKt.state.get()) == (com.ixrolix.beehive.viewModel.main.GoViewModel.STATE.RELEASE)) : (false) ? View.VISIBLE : View.GONE
                rlyAuthVISIBLE = ((userStatusVisibleRelease) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // View writes start here, each behind the mask of the reads that produced its value. The
        // seven screen-model commands are re-bound together because they are always read together.
        if ((dirtyFlags & 0x300000L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btn, viewModelGoCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnAuth, viewModelAuthCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnConnect, viewModelConnectOwner);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnMyLocation, viewModelToMyLocationCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnService, viewModelCallCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.returnText, viewModelReturnCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.navigation, viewModelNaviCommand);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            // btn's text comes from btnText under mask 0x300400; its visibility comes from the
            // RELEASE test under a separate mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btn, viewModelBtnTextGet);
        }
        // Example: RENTING gives btn GONE, carRentCost and control VISIBLE and rentalInfoLayout
        // GONE. RELEASE gives btn and rentalInfoLayout VISIBLE and the other two GONE. Any other
        // state, null included, matches RELEASE except that btn is GONE.
        if ((dirtyFlags & 0x200100L) != 0) {

            this.btn.setVisibility(stateReleaseViewVISIBLEViewGONE);
            this.carRentCost.setVisibility(stateRentingViewVISIBLEViewGONE);
            this.control.setVisibility(stateRentingViewVISIBLEViewGONE);
            this.rentalInfoLayout.setVisibility(stateRentingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            this.btnAuth.setVisibility(viewModelButtonStatusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnAuth, viewModelBtnAuthTextGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // carDetailStates receives a plain boolean; when isOpen or viewModel is null it
            // receives false.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.carDetailStates(this.carDetailList, viewModelIsOpenGet);
        }
        if ((dirtyFlags & 0x320100L) != 0) {

            this.clNextTime.setVisibility(clnextTimeVISIBLE);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            // One location string fills both licensePlate and locationText, so the two always show
            // the same text after a pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.licensePlate, viewModelLocationGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            // The map gets three separate adapter calls, each behind its own bit, so a camera move
            // does not redraw the cars or the clusters.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.animateCamera(this.map, viewModelMapStatusGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.cars(this.map, viewModelCarsGetValue);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.carClusters(this.map, viewModelCarClustersGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentalTimeText, viewModelCurrentRentalTimeGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentalCostText, viewModelCurrentRentalCostGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.useCarTipsText, viewModelOrderUseCarTipsGet);
        }
        if ((dirtyFlags & 0x280000L) != 0) {

            // Unlock, lock and flash are wired to unlockCommand, lockCommand and vagueCommand; a
            // connected change alone never reaches this block.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.unlockView, controlViewModelUnlockCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.lockView, controlViewModelLockCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.flashView, controlViewModelVagueCommand);
        }
        if ((dirtyFlags & 0x280001L) != 0) {

            // Applies the icons chosen from the connection flag; these three calls run whenever
            // connected changes, even when the commands do not.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setLeftIcon(this.unlockView, controlViewModelConnectedViewUnlockViewUnlock);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setLeftIcon(this.lockView, controlViewModelConnectedViewLockViewLock);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.setLeftIcon(this.flashView, controlViewModelConnectedViewFlashViewFlash);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            // Passes the string as read, which is null when viewModel or parkImg1 is null.
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadImage(this.parkImg1View, viewModelParkImg1Get);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadImage(this.parkImg2View, viewModelParkImg2Get);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadImage(this.parkImg3View, viewModelParkImg3Get);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.authStatusText, viewModelTvAuthTextGet);
        }
        // Applies the userStatusVisible-and-RELEASE result; a change in either input reaches this
        // write through mask 0x340100.
        if ((dirtyFlags & 0x340100L) != 0) {

            this.rlyAuthStatus.setVisibility(rlyAuthVISIBLE);
        }
    }

    /**
     * Inflates under the given parent using the default binding component.
     */
    @NonNull
    public static FragmentGoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_go and builds this binding for it; root and attachToRoot
        // behave as they do for LayoutInflater.inflate.
        return android.databinding.DataBindingUtil.<FragmentGoBinding>inflate(inflater, R.layout.fragment_go, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent using the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root view gets no layout
        // params from a parent, then binds the result.
        return bind(inflater.inflate(R.layout.fragment_go, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGoBinding bind(@NonNull View view) {
        // Binds an existing view using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag marks it as the root of fragment_go; any other view throws
     * RuntimeException with its tag in the message. On success the new binding clears that tag and
     * schedules the first full bind.
     */
    @NonNull
    public static FragmentGoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_go_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoBinding(bindingComponent, view);
    }
}
