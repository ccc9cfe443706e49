/*
 * Keeps the bill payment screen in step with a BillPaymentViewModel. Eight observable string
 * fields and two click commands are read from the model and pushed into TextViews and clickable
 * rows. Field changes and model swaps only set bits in a shared dirty mask under the object lock
 * and request a rebind. executeBindings later takes and clears that mask and refreshes just the
 * views whose bits are set. The static inflate and bind methods create instances, and the
 * constructor wires the view references from the bindings array, then invalidates everything so
 * the first pass fills every view.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.rental.BillPaymentViewModel;

/**
 * Views with binding expressions sit at bindings indexes 0 to 11 and have their tags cleared in
 * the constructor; views that only carry an id sit at 12 to 24 and are only stored.
 */
public class ActivityBillPaymentBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array for views that have an id but no
        // binding expression. mapBindings uses it to place them at indexes 12 to 24, and the
        // constructor casts by those same indexes, so both sides must change together or a field
        // gets the wrong view or the cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bill_detail, 12);
        sViewsWithIds.put(R.id.milestone_fee, 13);
        sViewsWithIds.put(R.id.dash1, 14);
        sViewsWithIds.put(R.id.time_fee, 15);
        sViewsWithIds.put(R.id.dash2, 16);
        sViewsWithIds.put(R.id.total_bill, 17);
        sViewsWithIds.put(R.id.dash3, 18);
        sViewsWithIds.put(R.id.dash4, 19);
        sViewsWithIds.put(R.id.account_balance, 20);
        sViewsWithIds.put(R.id.wepay, 21);
        sViewsWithIds.put(R.id.alipay, 22);
        sViewsWithIds.put(R.id.total, 23);
        sViewsWithIds.put(R.id.total_divider, 24);
    }

    // views
    @NonNull
    public final com.allen.library.SuperTextView accountBalance;
    @NonNull
    public final com.allen.library.SuperTextView alipay;
    @NonNull
    public final android.support.constraint.ConstraintLayout billDetail;
    @NonNull
    public final com.allen.library.SuperTextView coupon;
    @NonNull
    public final TextView couponCount;
    @NonNull
    public final View dash1;
    @NonNull
    public final View dash2;
    @NonNull
    public final View dash3;
    @NonNull
    public final View dash4;
    @NonNull
    public final TextView milestoneFee;
    @NonNull
    public final TextView timeFee;
    @NonNull
    public final android.support.constraint.ConstraintLayout total;
    @NonNull
    public final TextView totalBill;
    @NonNull
    public final View totalDivider;
    @NonNull
    public final TextView totalFee;
    @NonNull
    public final com.allen.library.SuperTextView wepay;
    // variables
    @Nullable
    private BillPaymentViewModel mViewModel;
    // runtime
    @NonNull
    private final android.support.constraint.ConstraintLayout rootView;
    /**
     * These views are not in sViewsWithIds and are reached only through their binding index, so
     * they stay private and are read only by executeBindings.
     */
    @NonNull
    private final TextView milestoneDetailView;
    @NonNull
    private final TextView payView;
    @NonNull
    private final TextView accountPayView;
    @NonNull
    private final TextView timeDetailView;
    @NonNull
    private final TextView milestoneFeeView;
    @NonNull
    private final TextView timeFeeView;
    @NonNull
    private final TextView totalAmountView;
    @NonNull
    private final TextView totalBillView;
    // status
    private long mDirtyFlags = -1L;

    /**
     * Takes a root that bind has already checked, stores a reference for each view it needs out of
     * the 25 mapped, and ends by scheduling the first full binding.
     */
    public ActivityBillPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sets how many observable slots the base class keeps, one per local field id 0 to 7
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the view tree under root and returns 25 entries indexed by the binding tags and by
        // the sViewsWithIds slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.accountBalance = (com.allen.library.SuperTextView) bindings[20];
        this.alipay = (com.allen.library.SuperTextView) bindings[22];
        this.billDetail = (android.support.constraint.ConstraintLayout) bindings[12];
        this.coupon = (com.allen.library.SuperTextView) bindings[6];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free once the reference is held.
        this.coupon.setTag(null);
        this.couponCount = (TextView) bindings[7];
        this.couponCount.setTag(null);
        this.dash1 = (View) bindings[14];
        this.dash2 = (View) bindings[16];
        this.dash3 = (View) bindings[18];
        this.dash4 = (View) bindings[19];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.milestoneDetailView = (TextView) bindings[1];
        this.milestoneDetailView.setTag(null);
        this.accountPayView = (TextView) bindings[10];
        this.accountPayView.setTag(null);
        this.payView = (TextView) bindings[11];
        this.payView.setTag(null);
        this.timeDetailView = (TextView) bindings[3];
        this.timeDetailView.setTag(null);
        this.milestoneFeeView = (TextView) bindings[2];
        this.milestoneFeeView.setTag(null);
        this.timeFeeView = (TextView) bindings[4];
        this.timeFeeView.setTag(null);
        this.totalAmountView = (TextView) bindings[5];
        this.totalAmountView.setTag(null);
        this.totalBillView = (TextView) bindings[8];
        this.totalBillView.setTag(null);
        this.milestoneFee = (TextView) bindings[13];
        this.timeFee = (TextView) bindings[15];
        this.total = (android.support.constraint.ConstraintLayout) bindings[23];
        this.totalBill = (TextView) bindings[17];
        this.totalDivider = (View) bindings[24];
        this.totalFee = (TextView) bindings[9];
        this.totalFee.setTag(null);
        this.wepay = (com.allen.library.SuperTextView) bindings[21];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every field is assigned so the rebind it requests finds each view reference
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 alone is enough because every mask checked in
            // executeBindings includes it (each is 0x3xx), so a full pass refreshes every view and
            // re-reads both commands. It also replaces the -1 the field starts with.
            mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the lone 0x200 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id leaves state untouched and returns false. A value of another type makes the
        // cast throw ClassCastException.
        if (7 == variableId) {
            setViewModel((BillPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BillPaymentViewModel ViewModel) {
        // Null is accepted; the next pass then clears every bound text and click command and
        // unregisters every observed field.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 marks the model itself as replaced; every mask in executeBindings includes
            // it, so all the new model's fields are re-read and re-registered.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public BillPaymentViewModel getViewModel() {
        // Returns the last value given to setViewModel, which may be null.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration: 0 is timeDetail, 1
        // actualPayment, and so on up to 7 totalFee. The casts hold because only
        // ObservableField<String> objects are registered in those slots.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimeDetail((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelActualPayment((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMilestoneDetail((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelAccountPay((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelMilestoneFee((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelCouponCount((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelTimeFee((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelTotalFee((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }

    private boolean onChangeViewModelTimeDetail(ObservableField<String> ViewModelTimeDetail, int fieldId) {
        // fieldId 0 means the field as a whole changed, which is what a set on the ObservableField
        // reports; other ids are ignored. Returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActualPayment(ObservableField<String> ViewModelActualPayment, int fieldId) {
        // Same pattern with bit 0x2, which executeBindings reads to refresh the totalFee view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMilestoneDetail(ObservableField<String> ViewModelMilestoneDetail, int fieldId) {
        // Bit 0x4 refreshes only milestoneDetailView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountPay(ObservableField<String> ViewModelAccountPay, int fieldId) {
        // Bit 0x8 refreshes only accountPayView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMilestoneFee(ObservableField<String> ViewModelMilestoneFee, int fieldId) {
        // Bit 0x10 refreshes only milestoneFeeView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCount(ObservableField<String> ViewModelCouponCount, int fieldId) {
        // Bit 0x20 refreshes only couponCount.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeFee(ObservableField<String> ViewModelTimeFee, int fieldId) {
        // Bit 0x40 refreshes only timeFeeView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalFee(ObservableField<String> ViewModelTotalFee, int fieldId) {
        // Bit 0x80 refreshes both totalAmountView and totalBillView, since both show totalFee.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A field that changes while this pass runs
        // sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalFeeGet = null;
        Command<Void> viewModelSelectCouponCommand = null;
        java.lang.String viewModelTimeDetailGet = null;
        java.lang.String viewModelActualPaymentGet = null;
        Command<Void> viewModelPayCommand = null;
        java.lang.String viewModelMilestoneDetailGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAccountPay = null;
        android.databinding.ObservableField<java.lang.String> viewModelCouponCount = null;
        java.lang.String viewModelAccountPayGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMilestoneDetail = null;
        android.databinding.ObservableField<java.lang.String> viewModelActualPayment = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeDetail = null;
        android.databinding.ObservableField<java.lang.String> viewModelMilestoneFee = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeFee = null;
        java.lang.String viewModelTimeFeeGet = null;
        java.lang.String viewModelMilestoneFeeGet = null;
        java.lang.String viewModelCouponCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalFee = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        BillPaymentViewModel viewModel = mViewModel;

        // 0x3ff covers all ten flags. With nothing set, every local stays null and none of the
        // later blocks match either.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask joins one field bit with 0x100 and 0x200. Example: a timeFee change sets
            // only 0x40, so 0x301 & 0x40 is zero and this block is skipped. 0x340 matches, so only
            // the time fee is re-read and set.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeDetail
                        viewModelTimeDetail = viewModel.getTimeDetail();
                    }
                    // Points slot 0 at the model's current field and drops any listener on a field
                    // from an earlier model; null only unregisters. It runs before get() so later
                    // changes to this field keep setting bit 0x1.
                    updateRegistration(0, viewModelTimeDetail);


                    // A null model or null field leaves the text null, which clears the view
                    // below.
                    if (viewModelTimeDetail != null) {
                        // read ViewModel.timeDetail.get()
                        viewModelTimeDetailGet = viewModelTimeDetail.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.actualPayment
                        viewModelActualPayment = viewModel.getActualPayment();
                    }
                    updateRegistration(1, viewModelActualPayment);


                    if (viewModelActualPayment != null) {
                        // read ViewModel.actualPayment.get()
                        viewModelActualPaymentGet = viewModelActualPayment.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.milestoneDetail
                        viewModelMilestoneDetail = viewModel.getMilestoneDetail();
                    }
                    updateRegistration(2, viewModelMilestoneDetail);


                    if (viewModelMilestoneDetail != null) {
                        // read ViewModel.milestoneDetail.get()
                        viewModelMilestoneDetailGet = viewModelMilestoneDetail.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.accountPay
                        viewModelAccountPay = viewModel.getAccountPay();
                    }
                    updateRegistration(3, viewModelAccountPay);


                    if (viewModelAccountPay != null) {
                        // read ViewModel.accountPay.get()
                        viewModelAccountPayGet = viewModelAccountPay.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.milestoneFee
                        viewModelMilestoneFee = viewModel.getMilestoneFee();
                    }
                    updateRegistration(4, viewModelMilestoneFee);


                    if (viewModelMilestoneFee != null) {
                        // read ViewModel.milestoneFee.get()
                        viewModelMilestoneFeeGet = viewModelMilestoneFee.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.couponCount
                        viewModelCouponCount = viewModel.getCouponCount();
                    }
                    updateRegistration(5, viewModelCouponCount);


                    if (viewModelCouponCount != null) {
                        // read ViewModel.couponCount.get()
                        viewModelCouponCountGet = viewModelCouponCount.get();
                    }
            }
            // The commands are not observed, so they are read only when the model is replaced or
            // everything is invalidated. A command swapped on the same model is not picked up
            // until one of those happens.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectCouponCommand
                        viewModelSelectCouponCommand = viewModel.getSelectCouponCommand();
                        // read ViewModel.payCommand
                        viewModelPayCommand = viewModel.getPayCommand();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeFee
                        viewModelTimeFee = viewModel.getTimeFee();
                    }
                    updateRegistration(6, viewModelTimeFee);


                    if (viewModelTimeFee != null) {
                        // read ViewModel.timeFee.get()
                        viewModelTimeFeeGet = viewModelTimeFee.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.totalFee
                        viewModelTotalFee = viewModel.getTotalFee();
                    }
                    updateRegistration(7, viewModelTotalFee);


                    if (viewModelTotalFee != null) {
                        // read ViewModel.totalFee.get()
                        viewModelTotalFeeGet = viewModelTotalFee.get();
                    }
            }
        }
        // Both click commands are bound in the same pass that read them, so a null model passes
        // null commands to both views.
        if ((dirtyFlags & 0x300L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.coupon, viewModelSelectCouponCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.payView, viewModelPayCommand);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.couponCount, viewModelCouponCountGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.milestoneDetailView, viewModelMilestoneDetailGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.accountPayView, viewModelAccountPayGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.milestoneFeeView, viewModelMilestoneFeeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.timeDetailView, viewModelTimeDetailGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.timeFeeView, viewModelTimeFeeGet);
        }
        // One value feeds two views, so they always show the same total.
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.totalAmountView, viewModelTotalFeeGet);
            TextViewBindingAdapter.setText(this.totalBillView, viewModelTotalFeeGet);
        }
        // The totalFee view shows actualPayment, while the model's totalFee is shown by
        // totalAmountView and totalBillView above.
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.totalFee, viewModelActualPaymentGet);
        }
    }

    @NonNull
    public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and the binding lookup to DataBindingUtil, so root and attachToRoot
        // behave as with LayoutInflater. The cast relies on this layout mapping to this class.
        return (ActivityBillPaymentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bill_payment, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_bill_payment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBillPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout fails here with a RuntimeException showing
        // the tag it found, before any cast in the constructor can fail.
        if (!"layout/activity_bill_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding; nothing here checks whether the view already has one.
        return new ActivityBillPaymentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.timeDetail
        flag 1 (0x2L): viewModel.actualPayment
        flag 2 (0x4L): viewModel.milestoneDetail
        flag 3 (0x8L): viewModel.accountPay
        flag 4 (0x10L): viewModel.milestoneFee
        flag 5 (0x20L): viewModel.couponCount
        flag 6 (0x40L): viewModel.timeFee
        flag 7 (0x80L): viewModel.totalFee
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
