/*
 * Binds the invoice detail screen to an InvoiceDetailActivity held as its view model, showing a
 * request time and a success-or-waiting state. A new view model, or a change in either of its two
 * observables, sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears
 * the bits under the lock, reads requestTime and isSuccess, and re-registers listeners on them. It
 * then writes the time text, a status image and a status string. The other views have no binding
 * expressions and are exposed as public fields found by id.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter;
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceDetailActivity;

public class ActivityInvoiceDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight views with ids but no expressions are found by id into slots 4 to 11; slots 0 to 3
        // come from binding tags.
        sViewsWithIds.put(R.id.invoice_header, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tax, 7);
        sViewsWithIds.put(R.id.tax_divider, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.amount, 10);
        sViewsWithIds.put(R.id.time, 11);
    }
    // views
    @NonNull
    public final SuperTextView amount;
    @NonNull
    public final SuperTextView content;
    @NonNull
    public final SuperTextView email;
    @NonNull
    public final ConstraintLayout invoiceHeader;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Status image, chosen from isSuccess.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Shows the requestTime text.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Status text, chosen from isSuccess.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final SuperTextView tax;
    @NonNull
    public final View taxDivider;
    @NonNull
    public final SuperTextView time;
    @NonNull
    public final SuperTextView title;
    // variables
    @Nullable
    private InvoiceDetailActivity mViewModel;
    // dirty flags, see flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInvoiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for requestTime and 1 for isSuccess, matching onFieldChange.
        super(bindingComponent, root, 2);
        // Twelve slots in all, indices 0 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.amount = (SuperTextView) bindings[10];
        this.content = (SuperTextView) bindings[9];
        this.email = (SuperTextView) bindings[5];
        this.invoiceHeader = (ConstraintLayout) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the four tagged views have their tags cleared; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tax = (SuperTextView) bindings[7];
        this.taxDivider = (View) bindings[8];
        this.time = (SuperTextView) bindings[11];
        this.title = (SuperTextView) bindings[6];
        setRootTag(root);
        // Starts with everything dirty so the first pass writes the time, image and status text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xd and 0xe, so a full invalidation runs every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id returns false so the caller knows this
        // layout has no such variable.
        if (7 == variableId) {
            setViewModel((InvoiceDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InvoiceDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes all three views and moves both
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public InvoiceDetailActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots given to updateRegistration: 0 requestTime, 1 isSuccess.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSuccess((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRequestTime(ObservableField<String> ViewModelRequestTime, int fieldId) {
        // Only a change reported with field id 0 sets 0x1 and returns true so a rebind follows;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSuccess(ObservableBoolean ViewModelIsSuccess, int fieldId) {
        // Same rule, setting 0x2 so the image and status string are recomputed.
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
            // Copying and clearing under the lock lets a change that arrives mid-pass set fresh
            // bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or an observable is null: null time text and
        // isSuccess false, which picks the waiting drawable and waiting string.
        String ViewModelRequestTimeGet = null;
        boolean ViewModelIsSuccessGet = false;
        ObservableField<String> ViewModelRequestTime = null;
        ObservableBoolean ViewModelIsSuccess = null;
        Drawable viewBindingAdapterSetImageDrawableMboundView1AndroidDrawableInvoiceSuccessMboundView1AndroidDrawableInvoiceWaitingfor = null;
        String stringValueOfMboundView3MboundView3AndroidStringTextAlreadyCheckedStringValueOfMboundView3MboundView3AndroidStringTextWaitingChecked = null;
        InvoiceDetailActivity ViewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model or a requestTime change.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.requestTime
                    ViewModelRequestTime = ViewModel.getRequestTime();
                }
                // Moves the slot 0 listener to the observable just read; null leaves the slot with
                // no source.
                updateRegistration(0, ViewModelRequestTime);
                if (ViewModelRequestTime != null) {
                    // read ViewModel.requestTime.get()
                    ViewModelRequestTimeGet = ViewModelRequestTime.get();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2: a full refresh, a new view model or an isSuccess change.
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isSuccess
                    ViewModelIsSuccess = ViewModel.isSuccess();
                }
                // Moves the slot 1 listener to the isSuccess observable just read.
                updateRegistration(1, ViewModelIsSuccess);
                if (ViewModelIsSuccess != null) {
                    // read ViewModel.isSuccess.get()
                    ViewModelIsSuccessGet = ViewModelIsSuccess.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(ViewModelIsSuccessGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewModel.isSuccess ? @drawable/invoice_success : @drawable/invoice_waitingfor
                    viewBindingAdapterSetImageDrawableMboundView1AndroidDrawableInvoiceSuccessMboundView1AndroidDrawableInvoiceWaitingfor = ViewModelIsSuccessGet ? getDrawableFromResource(mboundView1, R.drawable.invoice_success) : getDrawableFromResource(mboundView1, R.drawable.invoice_waitingfor);
                    // read ViewModel.isSuccess ? @string/text_already_checked : @string/text_waiting_checked
                    stringValueOfMboundView3MboundView3AndroidStringTextAlreadyCheckedStringValueOfMboundView3MboundView3AndroidStringTextWaitingChecked = ViewModelIsSuccessGet ? mboundView3.getResources().getString(R.string.text_already_checked) : mboundView3.getResources().getString(R.string.text_waiting_checked);
            }
        }
        // Example: isSuccess turning true sets 0x2; 0x2 & 0xe is non-zero, so the success drawable
        // and the already-checked string are written, while the time text is left alone.
        if ((dirtyFlags & 0xeL) != 0) {
            // The image and status text are written together because both come from the same
            // isSuccess value.
            ViewBindingAdapter.setImageDrawable(this.mboundView1, viewBindingAdapterSetImageDrawableMboundView1AndroidDrawableInvoiceSuccessMboundView1AndroidDrawableInvoiceWaitingfor);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfMboundView3MboundView3AndroidStringTextAlreadyCheckedStringValueOfMboundView3MboundView3AndroidStringTextWaitingChecked);
        }
        // Example: a requestTime change sets 0x1; 0x1 & 0xd is non-zero but 0x1 & 0xe is zero, so
        // only the time text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelRequestTimeGet);
        }
    }
    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent; attachToRoot decides whether the new view is added to
        // it.
        return (ActivityInvoiceDetailBinding)DataBindingUtil.<ActivityInvoiceDetailBinding>inflate(inflater, R.layout.activity_invoice_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view directly.
        return bind(inflater.inflate(R.layout.activity_invoice_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout fails here with a
        // RuntimeException rather than at a later cast.
        if (!"layout/activity_invoice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.requestTime
        flag 1 (0x2L): viewModel.isSuccess
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isSuccess ? @drawable/invoice_success : @drawable/invoice_waitingfor
        flag 5 (0x20L): viewModel.isSuccess ? @drawable/invoice_success : @drawable/invoice_waitingfor
        flag 6 (0x40L): viewModel.isSuccess ? @string/text_already_checked : @string/text_waiting_checked
        flag 7 (0x80L): viewModel.isSuccess ? @string/text_already_checked : @string/text_waiting_checked
    flag mapping end*/
}
