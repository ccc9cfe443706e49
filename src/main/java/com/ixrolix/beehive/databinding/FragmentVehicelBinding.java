/*
 * Connects the vehicle screen's layout views to a VehicleViewModel, keeping text, images,
 * visibility, the map camera, a switch and click commands in step with it. The constructor locates
 * every view once, keeps them in fields, and schedules a full bind. Each of 19 observables read
 * from the view model has its own bit in mDirtyFlags; two more bits stand for "view model
 * replaced" and "invalidate everything". Change callbacks only set bits, and executeBindings later
 * takes and clears those bits, re-reads just the matching observables and pushes their values into
 * the views. The static inflate and bind methods are the entry points that produce an instance.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.amap.api.maps.TextureMapView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.common.AnimateCameraWrapper;
import com.ixrolix.beehive.viewModel.main.VehicleViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewDataBinding drives the cycle used below: requestRebind leads to executeBindings, and a
 * change on a registered observable arrives at onFieldChange with the local id it was registered
 * under.
 */
public class FragmentVehicelBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag; they take indices 27 to 43, after
     * the 27 views at indices 0 to 26 that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout balance;
    @NonNull
    private final ImageView call;
    @NonNull
    private final ImageView carImg;
    @NonNull
    private final TextView carStatus;
    @NonNull
    public final ConstraintLayout clSharing;
    @NonNull
    public final ConstraintLayout contactInfoContainer;
    @NonNull
    public final View dash;
    @NonNull
    public final View dash1;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final LinearLayout hour;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final SuperTextView location;
    @NonNull
    public final ConstraintLayout locationContainer;
    @NonNull
    public final TextView locationHint;
    @NonNull
    public final TextureMapView map;
    @NonNull
    private final TextView maintainDays;
    @NonNull
    private final TextView maintainFuel;
    @NonNull
    private final TextView taskBalance;
    @NonNull
    private final TextView taskBalanceLink;
    /**
     * Bits 0x1 to 0x40000 are the 19 observables (bit = 1 << local field id), 0x80000 marks a new
     * view model and 0x100000 means rebind everything. The starting value of -1 has every bit set,
     * so hasPendingBindings reports true until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    /**
     * Read once per pass in executeBindings; null is allowed and leaves every bound value at its
     * default.
     */
    @Nullable
    private VehicleViewModel mViewModel;
    @NonNull
    private final ConstraintLayout rootContainer;
    @NonNull
    public final ConstraintLayout parkInfoContainer;
    @NonNull
    private final TextView lastOrderTime;
    @NonNull
    private final TextView licensePlate;
    @NonNull
    public final TextView parkInfoHint;
    @NonNull
    public final ScrollView scroller;
    @NonNull
    public final TextView seeallTask;
    @NonNull
    public final ImageView shareImg;
    @NonNull
    private final TextView shareBalance;
    @NonNull
    public final SuperTextView sharingSwitch;
    @NonNull
    private final TextView sharingHint;
    @NonNull
    private final TextView sharingHour;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final ConstraintLayout taskContainer;
    @NonNull
    public final ImageView taskImg;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeHint;
    @NonNull
    public final View userDivider;
    @NonNull
    public final TextView userName;
    @NonNull
    private final TextView renew;

    static {
        // Each entry pairs a view id with its slot in the bindings array that mapBindings fills;
        // the constructor then reads the same slots, so an index here must match the cast there.
        sViewsWithIds.put(R.id.scroller, 27);
        sViewsWithIds.put(R.id.status_container, 28);
        sViewsWithIds.put(R.id.cl_sharing, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.tv_time_hint, 31);
        sViewsWithIds.put(R.id.guideline, 32);
        sViewsWithIds.put(R.id.share_img, 33);
        sViewsWithIds.put(R.id.hour, 34);
        sViewsWithIds.put(R.id.dash, 35);
        sViewsWithIds.put(R.id.task_container, 36);
        sViewsWithIds.put(R.id.task_img, 37);
        sViewsWithIds.put(R.id.balance, 38);
        sViewsWithIds.put(R.id.dash1, 39);
        sViewsWithIds.put(R.id.user_divider, 40);
        sViewsWithIds.put(R.id.park_info_hint, 41);
        sViewsWithIds.put(R.id.location_container, 42);
        sViewsWithIds.put(R.id.location_hint, 43);
    }

    /**
     * Runs only after bind has checked the root tag; every view is located in one traversal and
     * then cast from its fixed index.
     */
    public FragmentVehicelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of observable slots, matching local field ids 0 to 18 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 19);
        // 44 is the array size, one slot for each index from 0 to 43 (27 tagged views plus the 17
        // id-mapped ones above).
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Views at index 27 or higher come from sViewsWithIds and keep their tags; views below 27
        // had their tags cleared after lookup.
        this.balance = (LinearLayout) bindings[38];
        this.call = (ImageView) bindings[19];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again
        // once located.
        this.call.setTag(null);
        this.carImg = (ImageView) bindings[1];
        this.carImg.setTag(null);
        this.carStatus = (TextView) bindings[5];
        this.carStatus.setTag(null);
        this.clSharing = (ConstraintLayout) bindings[29];
        this.contactInfoContainer = (ConstraintLayout) bindings[15];
        this.contactInfoContainer.setTag(null);
        this.dash = (View) bindings[35];
        this.dash1 = (View) bindings[39];
        this.divider = (View) bindings[30];
        this.guideline = (Guideline) bindings[32];
        this.head = (CircleImageView) bindings[16];
        this.head.setTag(null);
        this.hour = (LinearLayout) bindings[34];
        this.img1 = (ImageView) bindings[21];
        this.img1.setTag(null);
        this.img2 = (ImageView) bindings[22];
        this.img2.setTag(null);
        this.img3 = (ImageView) bindings[23];
        this.img3.setTag(null);
        this.ivMore = (ImageView) bindings[8];
        this.ivMore.setTag(null);
        this.location = (SuperTextView) bindings[25];
        this.location.setTag(null);
        this.locationContainer = (ConstraintLayout) bindings[42];
        this.locationHint = (TextView) bindings[43];
        this.map = (TextureMapView) bindings[24];
        this.map.setTag(null);
        this.parkInfoContainer = (ConstraintLayout) bindings[20];
        this.parkInfoContainer.setTag(null);
        // Index 0 is the layout's root container, the same view passed in as root.
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.lastOrderTime = (TextView) bindings[18];
        this.lastOrderTime.setTag(null);
        this.licensePlate = (TextView) bindings[2];
        this.licensePlate.setTag(null);
        this.maintainDays = (TextView) bindings[3];
        this.maintainDays.setTag(null);
        this.maintainFuel = (TextView) bindings[4];
        this.maintainFuel.setTag(null);
        this.parkInfoHint = (TextView) bindings[41];
        this.scroller = (ScrollView) bindings[27];
        this.seeallTask = (TextView) bindings[14];
        this.seeallTask.setTag(null);
        this.shareImg = (ImageView) bindings[33];
        this.shareBalance = (TextView) bindings[10];
        this.shareBalance.setTag(null);
        this.sharingSwitch = (SuperTextView) bindings[6];
        this.sharingSwitch.setTag(null);
        this.sharingHint = (TextView) bindings[11];
        this.sharingHint.setTag(null);
        this.sharingHour = (TextView) bindings[9];
        this.sharingHour.setTag(null);
        this.statusContainer = (LinearLayout) bindings[28];
        this.taskBalance = (TextView) bindings[12];
        this.taskBalance.setTag(null);
        this.taskBalanceLink = (TextView) bindings[13];
        this.taskBalanceLink.setTag(null);
        this.taskContainer = (ConstraintLayout) bindings[36];
        this.taskImg = (ImageView) bindings[37];
        this.tvTime = (TextView) bindings[7];
        this.tvTime.setTag(null);
        this.tvTimeHint = (TextView) bindings[31];
        this.userDivider = (View) bindings[40];
        this.userName = (TextView) bindings[17];
        this.userName.setTag(null);
        this.renew = (TextView) bindings[26];
        this.renew.setTag(null);
        // Attaches this binding to the root view so the library can later find it from the view.
        this.setRootTag(root);
        // Without this first invalidation no values reach the views until some observable changes.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because 0x100000 is included in every mask
            // tested in executeBindings, so all other bits become redundant.
            this.mDirtyFlags = 0x100000;
        }
        // Only schedules executeBindings; the views change later, not inside this call.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            this.setViewModel((VehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x80000, which every mask in executeBindings includes, so
     * all commands and observables are re-fetched from the new object.
     */
    public void setViewModel(@Nullable VehicleViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it only after taking and
        // clearing the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x80000;
        }
        // Notifies listeners of this binding that variable 7 changed, before the rebind is
        // scheduled.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public VehicleViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, and each case sets bit 1 <<
        // id; for example slot 6 (map status) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextOrderTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastOrderParkImg2((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNeedShowLastOrder((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCarStatus((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastOrderParkImg1((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSharingHint((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelMapStatus((ObservableField<AnimateCameraWrapper>) object, fieldId);
            case 7 :
                return onChangeViewModelSharingHour((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLastOrderAddress((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelLastUserName((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelMaintainFuel((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelMaintainDays((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelTaskBalance((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelLastUserHead((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelSharing((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelLastOrderTime((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelCarLicensePlate((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelLastOrderParkImg3((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelCarImg((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }

    /**
     * All 19 handlers follow this shape: on fieldId 0 they set their own dirty bit under the lock
     * and return true, otherwise they return false.
     */
    private boolean onChangeViewModelNextOrderTime(ObservableField<String> ViewModelNextOrderTime, int fieldId) {
        // fieldId 0 is what ObservableField and ObservableBoolean report when their value is set;
        // other property ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastOrderParkImg2(ObservableField<String> ViewModelLastOrderParkImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 later decides the visibility of both last-order containers.
     */
    private boolean onChangeViewModelIsNeedShowLastOrder(ObservableBoolean ViewModelIsNeedShowLastOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCarStatus(ObservableField<String> ViewModelCarStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastOrderParkImg1(ObservableField<String> ViewModelLastOrderParkImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSharingHint(ObservableField<String> ViewModelSharingHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 leads to a camera update on the map view, not a text update.
     */
    private boolean onChangeViewModelMapStatus(ObservableField<AnimateCameraWrapper> ViewModelMapStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSharingHour(ObservableField<String> ViewModelSharingHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastOrderAddress(ObservableField<String> ViewModelLastOrderAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastUserName(ObservableField<String> ViewModelLastUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMaintainFuel(ObservableField<String> ViewModelMaintainFuel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMaintainDays(ObservableField<String> ViewModelMaintainDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaskBalance(ObservableField<String> ViewModelTaskBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastUserHead(ObservableField<String> ViewModelLastUserHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 drives the checked state of sharingSwitch.
     */
    private boolean onChangeViewModelSharing(ObservableBoolean ViewModelSharing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 rebuilds lastOrderTime's text, which includes a string resource prefix.
     */
    private boolean onChangeViewModelLastOrderTime(ObservableField<String> ViewModelLastOrderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8000;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCarLicensePlate(ObservableField<String> ViewModelCarLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10000;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastOrderParkImg3(ObservableField<String> ViewModelLastOrderParkImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20000;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40000 is 1 << 18, the highest observable bit; the next bit, 0x80000, belongs to the view
     * model.
     */
    private boolean onChangeViewModelCarImg(ObservableField<String> ViewModelCarImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40000;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every value starts at null, false or 0, and that default is what reaches a view when the
        // view model or its observable is null.
        java.lang.String viewModelNextOrderTimeJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderParkImg2 = null;
        java.lang.String viewModelLastOrderParkImg2Get = null;
        android.databinding.ObservableBoolean viewModelIsNeedShowLastOrder = null;
        boolean viewModelIsNeedShowLastOrderGet = false;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelImg2ClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarStatus = null;
        java.lang.String viewModelCarStatusJavaLangStringGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelRenewCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderParkImg1 = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelCallCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToShareBalanceCommand = null;
        java.lang.String viewModelLastOrderParkImg1Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelSharingHint = null;
        int lastOrderVisibility = 0;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToTaskCommand = null;
        android.databinding.ObservableField<com.ixrolix.beehive.common.AnimateCameraWrapper> viewModelMapStatus = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelImg3ClickCommand = null;
        com.ixrolix.beehive.common.AnimateCameraWrapper viewModelMapStatusGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelSetUseTimeCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelSharingHour = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelImg1ClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastUserName = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelToTaskBalanceCommand = null;
        java.lang.String viewModelLastUserNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaintainFuel = null;
        java.lang.String viewModelMaintainFuelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaintainDays = null;
        java.lang.String viewModelMaintainDaysGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTaskBalance = null;
        java.lang.String viewModelTaskBalanceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastUserHead = null;
        android.databinding.ObservableBoolean viewModelSharing = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderTime = null;
        java.lang.String viewModelLastOrderTimeJavaLangStringGet = null;
        java.lang.String viewModelLastOrderAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarLicensePlate = null;
        java.lang.String viewModelLastOrderParkImg3Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastOrderParkImg3 = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarImg = null;
        java.lang.String viewModelSharingHourJavaLangStringGet = null;
        java.lang.String viewModelSharingHintJavaLangStringGet = null;
        java.lang.String viewModelCarImgJavaLangStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNextOrderTime = null;

        // One read of the field keeps this pass on a single view model even if setViewModel runs
        // at the same time.
        com.ixrolix.beehive.viewModel.main.VehicleViewModel viewModel = mViewModel;
        boolean viewModelSharingGet = false;
        java.lang.String viewModelCarLicensePlateJavaLangStringGet = null;
        java.lang.String viewModelLastUserHeadGet = null;

        // 0x1fffff covers every defined bit (0x1 up to 0x100000), so with no bits set the whole
        // read phase is skipped.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Commands are not observable, so they are fetched again only when the view model is
            // replaced or all bindings are invalidated.
            if (((dirtyFlags & 0x180000L) != 0)) {
                // With a null view model every command stays null, and the null is then passed to
                // clickCommand for each view.
                if (viewModel != null) {
                    viewModelImg2ClickCommand = viewModel.getImg2ClickCommand();
                }
                if (viewModel != null) {
                    viewModelRenewCommand = viewModel.getRenewCommand();
                }
                if (viewModel != null) {
                    viewModelCallCommand = viewModel.getCallCommand();
                }
                if (viewModel != null) {
                    viewModelToShareBalanceCommand = viewModel.getToShareBalanceCommand();
                }
                if (viewModel != null) {
                    viewModelToTaskCommand = viewModel.getToTaskCommand();
                }
                if (viewModel != null) {
                    viewModelImg3ClickCommand = viewModel.getImg3ClickCommand();
                }
                if (viewModel != null) {
                    viewModelSetUseTimeCommand = viewModel.getSetUseTimeCommand();
                }
                if (viewModel != null) {
                    viewModelImg1ClickCommand = viewModel.getImg1ClickCommand();
                }
                if (viewModel != null) {
                    viewModelToTaskBalanceCommand = viewModel.getToTaskBalanceCommand();
                }
            }
            // Each observable block uses its own bit plus 0x180000; here 0x180001 means next order
            // time changed, a new view model was set, or all bindings were invalidated.
            if (((dirtyFlags & 0x180001L) != 0)) {


                        if (viewModel != null) {
                            viewModelNextOrderTime = viewModel.getNextOrderTime();
                        }
                        // Re-registers slot 0 against the observable just fetched, so after a view
                        // model swap the listener follows the new observable; a null observable
                        // leaves the slot with nothing to watch.
                        updateRegistration(0, viewModelNextOrderTime);


                        // A null observable leaves the text as null, which is what setText
                        // receives.
                        if (viewModelNextOrderTime != null) {
                            viewModelNextOrderTimeJavaLangStringGet = viewModelNextOrderTime.get();
                        }
                    }
            if (((dirtyFlags & 0x180002L) != 0)) {


                        if (viewModel != null) {
                            viewModelLastOrderParkImg2 = viewModel.getLastOrderParkImg2();
                        }
                        updateRegistration(1, viewModelLastOrderParkImg2);


                        if (viewModelLastOrderParkImg2 != null) {
                            viewModelLastOrderParkImg2Get = viewModelLastOrderParkImg2.get();
                        }
                    }
            // The visibility defaults to false, so a null view model or observable hides both
            // last-order containers (View.GONE); only a true value shows them.
            if (((dirtyFlags & 0x180004L) != 0)) {


                        if (viewModel != null) {
                            viewModelIsNeedShowLastOrder = viewModel.isNeedShowLastOrder();
                        }
                        updateRegistration(2, viewModelIsNeedShowLastOrder);


                        if (viewModelIsNeedShowLastOrder != null) {
                            viewModelIsNeedShowLastOrderGet = viewModelIsNeedShowLastOrder.get();
                        }
                if((dirtyFlags & 0x180004L) != 0) {
                    if(viewModelIsNeedShowLastOrderGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                        // viewModel.isNeedShowLastOrder() ? View.VISIBLE : View.GONE
                        lastOrderVisibility = viewModelIsNeedShowLastOrderGet ? View.VISIBLE : View.GONE;
                    }
            if (((dirtyFlags & 0x180008L) != 0)) {


                        if (viewModel != null) {
                            viewModelCarStatus = viewModel.getCarStatus();
                        }
                        updateRegistration(3, viewModelCarStatus);


                        if (viewModelCarStatus != null) {
                            viewModelCarStatusJavaLangStringGet = viewModelCarStatus.get();
                        }
                    }
            if (((dirtyFlags & 0x180010L) != 0)) {


                        if (viewModel != null) {
                            viewModelLastOrderParkImg1 = viewModel.getLastOrderParkImg1();
                        }
                        updateRegistration(4, viewModelLastOrderParkImg1);


                        if (viewModelLastOrderParkImg1 != null) {
                            viewModelLastOrderParkImg1Get = viewModelLastOrderParkImg1.get();
                        }
                    }
            if (((dirtyFlags & 0x180020L) != 0)) {


                        if (viewModel != null) {
                            viewModelSharingHint = viewModel.getSharingHint();
                        }
                        updateRegistration(5, viewModelSharingHint);


                        if (viewModelSharingHint != null) {
                            viewModelSharingHintJavaLangStringGet = viewModelSharingHint.get();
                        }
                    }
            // The map receives the camera wrapper object itself, not text; a null view model
            // passes null to animateCameraTexture.
            if (((dirtyFlags & 0x180040L) != 0)) {


                        if (viewModel != null) {
                            viewModelMapStatus = viewModel.getMapStatus();
                        }
                        updateRegistration(6, viewModelMapStatus);


                        if (viewModelMapStatus != null) {
                            viewModelMapStatusGet = viewModelMapStatus.get();
                        }
                    }
            if (((dirtyFlags & 0x180080L) != 0)) {


                        if (viewModel != null) {
                            viewModelSharingHour = viewModel.getSharingHour();
                        }
                        updateRegistration(7, viewModelSharingHour);


                        if (viewModelSharingHour != null) {
                            viewModelSharingHourJavaLangStringGet = viewModelSharingHour.get();
                        }
                    }
            if (((dirtyFlags & 0x180100L) != 0)) {


                        if (viewModel != null) {
                            viewModelLastOrderAddress = viewModel.getLastOrderAddress();
                        }
                        updateRegistration(8, viewModelLastOrderAddress);


                        if (viewModelLastOrderAddress != null) {
                            viewModelLastOrderAddressGet = viewModelLastOrderAddress.get();
                        }
                    }
            if (((dirtyFlags & 0x180200L) != 0)) {


                        if (viewModel != null) {
                            viewModelLastUserName = viewModel.getLastUserName();
                        }
                        updateRegistration(9, viewModelLastUserName);


                        if (viewModelLastUserName != null) {
                            viewModelLastUserNameGet = viewModelLastUserName.get();
                        }
                    }
            if (((dirtyFlags & 0x180400L) != 0)) {


                        if (viewModel != null) {
                            viewModelMaintainFuel = viewModel.getMaintainFuel();
                        }
                        updateRegistration(10, viewModelMaintainFuel);


                        if (viewModelMaintainFuel != null) {
                            viewModelMaintainFuelGet = viewModelMaintainFuel.get();
                        }
                    }
            if (((dirtyFlags & 0x180800L) != 0)) {


                        if (viewModel != null) {
                            viewModelMaintainDays = viewModel.getMaintainDays();
                        }
                        updateRegistration(11, viewModelMaintainDays);


                        if (viewModelMaintainDays != null) {
                            viewModelMaintainDaysGet = viewModelMaintainDays.get();
                        }
                    }
            if (((dirtyFlags & 0x181000L) != 0)) {


                        if (viewModel != null) {
                            viewModelTaskBalance = viewModel.getTaskBalance();
                        }
                        updateRegistration(12, viewModelTaskBalance);


                        if (viewModelTaskBalance != null) {
                            viewModelTaskBalanceGet = viewModelTaskBalance.get();
                        }
                    }
            if (((dirtyFlags & 0x182000L) != 0)) {


                        if (viewModel != null) {
                            viewModelLastUserHead = viewModel.getLastUserHead();
                        }
                        updateRegistration(13, viewModelLastUserHead);


                        if (viewModelLastUserHead != null) {
                            viewModelLastUserHeadGet = viewModelLastUserHead.get();
                        }
                    }
            // A missing view model or observable leaves the switch value false.
            if (((dirtyFlags & 0x184000L) != 0)) {


                        if (viewModel != null) {
                            viewModelSharing = viewModel.getSharing();
                        }
                        updateRegistration(14, viewModelSharing);


                        if (viewModelSharing != null) {
                            viewModelSharingGet = viewModelSharing.get();
                        }
                    }
            // The displayed text is the R.string.text_time_back resource followed by the value; by
            // Java string concatenation a null value is appended as the characters "null".
            if (((dirtyFlags & 0x188000L) != 0)) {


                        if (viewModel != null) {
                            viewModelLastOrderTime = viewModel.getLastOrderTime();
                        }
                        updateRegistration(15, viewModelLastOrderTime);


                        if (viewModelLastOrderTime != null) {
                            viewModelLastOrderTimeJavaLangStringGet = viewModelLastOrderTime.get();
                        }


                        // R.string.text_time_back followed by viewModel.lastOrderTime
                        viewModelLastOrderTimeJavaLangStringGet = lastOrderTime.getResources().getString(R.string.text_time_back) + viewModelLastOrderTimeJavaLangStringGet;
                    }
            // 0x190000 is 0x10000 (license plate) combined with 0x180000.
            if (((dirtyFlags & 0x190000L) != 0)) {


                        if (viewModel != null) {
                            viewModelCarLicensePlate = viewModel.getCarLicensePlate();
                        }
                        updateRegistration(16, viewModelCarLicensePlate);


                        if (viewModelCarLicensePlate != null) {
                            viewModelCarLicensePlateJavaLangStringGet = viewModelCarLicensePlate.get();
                        }
                    }
            // 0x1a0000 is 0x20000 (third park image) combined with 0x180000.
            if (((dirtyFlags & 0x1a0000L) != 0)) {


                        if (viewModel != null) {
                            viewModelLastOrderParkImg3 = viewModel.getLastOrderParkImg3();
                        }
                        updateRegistration(17, viewModelLastOrderParkImg3);


                        if (viewModelLastOrderParkImg3 != null) {
                            viewModelLastOrderParkImg3Get = viewModelLastOrderParkImg3.get();
                        }
                    }
            // 0x1c0000 is 0x40000 (car image) combined with 0x180000.
            if (((dirtyFlags & 0x1c0000L) != 0)) {


                        if (viewModel != null) {
                            viewModelCarImg = viewModel.getCarImg();
                        }
                        updateRegistration(18, viewModelCarImg);


                        if (viewModelCarImg != null) {
                            viewModelCarImgJavaLangStringGet = viewModelCarImg.get();
                        }
                    }
        }


           // The write phase tests the same masks as the read phase, so a view is touched only
           // when its value was just recomputed.
           if((dirtyFlags & 0x180004L) != 0) {

               // One flag controls two containers, so the contact section and the park section are
               // always shown or hidden together.
               this.contactInfoContainer.setVisibility(lastOrderVisibility);
               this.parkInfoContainer.setVisibility(lastOrderVisibility);
           }
           // The user head image is loaded from the string value through the project's image
           // adapter.
           if((dirtyFlags & 0x182000L) != 0) {

               com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.head, viewModelLastUserHeadGet);
           }
           // All ten command links are rebound together, and only when the view model is replaced
           // or everything is invalidated.
           if((dirtyFlags & 0x180000L) != 0) {

               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.img1, viewModelImg1ClickCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.img2, viewModelImg2ClickCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.img3, viewModelImg3ClickCommand);
               // ivMore and tvTime, the next-order time text, both receive the same set-use-time
               // command.
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivMore, viewModelSetUseTimeCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.shareBalance, viewModelToShareBalanceCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.taskBalanceLink, viewModelToTaskBalanceCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.call, viewModelCallCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.renew, viewModelRenewCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.seeallTask, viewModelToTaskCommand);
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvTime, viewModelSetUseTimeCommand);
           }
           // Each park image view loads its own observable's string, so one image changing does
           // not reload the other two.
           if((dirtyFlags & 0x180010L) != 0) {

               com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img1, viewModelLastOrderParkImg1Get);
           }
           if((dirtyFlags & 0x180002L) != 0) {

               com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img2, viewModelLastOrderParkImg2Get);
           }
           if((dirtyFlags & 0x1a0000L) != 0) {

               com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img3, viewModelLastOrderParkImg3Get);
           }
           if((dirtyFlags & 0x180100L) != 0) {

               // The address goes through the project's superLeftText adapter into the location
               // SuperTextView.
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.superLeftText(this.location, viewModelLastOrderAddressGet);
           }
           if((dirtyFlags & 0x180040L) != 0) {

               // Only this call moves the map camera; it runs on a map status change, a view model
               // swap or a full invalidation.
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.animateCameraTexture(this.map, viewModelMapStatusGet);
           }
           if((dirtyFlags & 0x1c0000L) != 0) {

               // The car image loads from its own observable, using the 0x1c0000 mask from the
               // read phase.
               com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.carImg, viewModelCarImgJavaLangStringGet);
           }
           if((dirtyFlags & 0x180020L) != 0) {

               // Plain text views use the standard TextViewBindingAdapter.setText with the value
               // read above, null included.
               android.databinding.adapters.TextViewBindingAdapter.setText(this.sharingHint, viewModelSharingHintJavaLangStringGet);
           }
           if((dirtyFlags & 0x181000L) != 0) {

               android.databinding.adapters.TextViewBindingAdapter.setText(this.taskBalance, viewModelTaskBalanceGet);
           }
           if((dirtyFlags & 0x188000L) != 0) {

               // Uses the prefixed string built in the 0x188000 block, not the raw observable
               // value.
               android.databinding.adapters.TextViewBindingAdapter.setText(this.lastOrderTime, viewModelLastOrderTimeJavaLangStringGet);
           }
           if((dirtyFlags & 0x190000L) != 0) {

               android.databinding.adapters.TextViewBindingAdapter.setText(this.licensePlate, viewModelCarLicensePlateJavaLangStringGet);
           }
           if((dirtyFlags & 0x180800L) != 0) {

               android.databinding.adapters.TextViewBindingAdapter.setText(this.maintainDays, viewModelMaintainDaysGet);
           }
           if((dirtyFlags & 0x180400L) != 0) {

               android.databinding.adapters.TextViewBindingAdapter.setText(this.maintainFuel, viewModelMaintainFuelGet);
           }
           if((dirtyFlags & 0x180008L) != 0) {

               android.databinding.adapters.TextViewBindingAdapter.setText(this.carStatus, viewModelCarStatusJavaLangStringGet);
           }
           if((dirtyFlags & 0x180080L) != 0) {

               android.databinding.adapters.TextViewBindingAdapter.setText(this.sharingHour, viewModelSharingHourJavaLangStringGet);
           }
           if((dirtyFlags & 0x184000L) != 0) {

               // The boolean from the sharing observable sets the switch's checked state through
               // the superChecked adapter.
               com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.superChecked(this.sharingSwitch, viewModelSharingGet);
           }
           if((dirtyFlags & 0x180001L) != 0) {

               // tvTime shows the next order time, while its click action comes from the commands
               // block.
               android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelNextOrderTimeJavaLangStringGet);
           }
           if((dirtyFlags & 0x180200L) != 0) {

               android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelLastUserNameGet);
           }
    }
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // attachToRoot is true.
        return (FragmentVehicelBinding)DataBindingUtil.<FragmentVehicelBinding>inflate(inflater, R.layout.fragment_vehicel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVehicelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, and then goes through bind, including
        // its tag check.
        return bind(inflater.inflate(R.layout.fragment_vehicel, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVehicelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view; it must be the root of this layout, or the tag check throws.
     */
    @NonNull
    public static FragmentVehicelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag "layout/fragment_vehicel_0" identifies this layout; any other tag,
        // including null, throws a RuntimeException that shows the tag found.
        if (!"layout/fragment_vehicel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the view lookup and schedules the first bind; no values are written
        // to the views until executeBindings runs.
        return new FragmentVehicelBinding(bindingComponent, view);
    }
}
