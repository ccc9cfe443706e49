/*
 * Keeps the invoice request screen and a RequestInvoiceViewModel in step in both directions. Five
 * observables of the view model (email, invoiceTitle, amount, isCompany and taxIDNum) are watched
 * under local ids 0 to 4. A change to one of them sets its bit in mDirtyFlags and asks for a
 * rebind, and executeBindings later reads and clears the bits and refreshes only the views tied to
 * them. Bit 0x20 marks a new view model and bit 0x40 a full refresh, and every refresh mask
 * includes both of them. In the other direction, three inverse listeners copy what the user types
 * in invoiceTitle, taxIdNum and email back into the matching ObservableField.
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
 * Binds activity_request_invoice to a RequestInvoiceViewModel: the title type (personal or
 * company, reported to titleTypeCommand with the checked button's id), the invoice title, tax
 * number (shown for a company only) and email fields, two-way bound, the amount, and the commit
 * button.
 */
public class ActivityRequestInvoiceBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no child bindings to attach below this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // The constructor reads personal and company back from slots 8 and 9. It leaves their tags
        // alone, because they are found by id rather than by a binding tag.
        sViewsWithIds.put(R.id.personal, 8);
        sViewsWithIds.put(R.id.company, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView amount;
    @NonNull
    public final android.widget.Button commit;
    @NonNull
    public final android.widget.RadioButton company;
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    public final android.widget.EditText invoiceTitle;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RadioButton personal;
    @NonNull
    public final android.widget.LinearLayout taxContainer;
    @NonNull
    public final android.widget.EditText taxIdNum;
    @NonNull
    public final android.widget.RadioGroup titleType;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener invoiceTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // This listener takes effect only after executeBindings has passed it to setTextWatcher
        // during a full refresh. From then on it runs on every edit of invoiceTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.invoiceTitle.get()
            //         is viewModel.invoiceTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(invoiceTitle);
            // localize variables for thread safety
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.invoiceTitle
            android.databinding.ObservableField<java.lang.String> viewModelInvoiceTitle = null;
            // viewModel.invoiceTitle != null
            boolean viewModelInvoiceTitleJavaLangObjectNull = false;

            // With no view model, or with a null invoiceTitle field, the typed text is dropped
            // rather than throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInvoiceTitle = viewModel.getInvoiceTitle();

                viewModelInvoiceTitleJavaLangObjectNull = (viewModelInvoiceTitle) != (null);
                if (viewModelInvoiceTitleJavaLangObjectNull) {
                    // Setting the field notifies this binding through local id 1, so bit 0x2 is
                    // set and a rebind writes the same text back. TextViewBindingAdapter.setText
                    // leaves a view alone when its text is unchanged, so this round trip does not
                    // loop.
                    viewModelInvoiceTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the invoiceTitle listener: the text of taxIdNum goes into
     * viewModel.taxIDNum, and nothing happens if the model or the field is null.
     */
    private android.databinding.InverseBindingListener taxIdNumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxIDNum.get()
            //         is viewModel.taxIDNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(taxIdNum);
            // localize variables for thread safety
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.taxIDNum
            android.databinding.ObservableField<java.lang.String> viewModelTaxIDNum = null;
            // viewModel.taxIDNum != null
            boolean viewModelTaxIDNumJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTaxIDNum = viewModel.getTaxIDNum();

                viewModelTaxIDNumJavaLangObjectNull = (viewModelTaxIDNum) != (null);
                if (viewModelTaxIDNumJavaLangObjectNull) {
                    viewModelTaxIDNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, for email into viewModel.email. Its write-back comes through local id 0
     * and bit 0x1.
     */
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel
            com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * 5 is the number of observable local ids (0 to 4) that onFieldChange dispatches. 10 is the
     * number of view slots: tagged views 0 to 7 plus the two radio buttons held in sViewsWithIds.
     */
    public ActivityRequestInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.amount = (android.widget.TextView) bindings[6];
        // Each view found by its binding tag has that tag cleared once it is stored. personal and
        // company are not cleared because they were found by id.
        this.amount.setTag(null);
        this.commit = (android.widget.Button) bindings[7];
        this.commit.setTag(null);
        this.company = (android.widget.RadioButton) bindings[9];
        this.email = (android.widget.EditText) bindings[5];
        this.email.setTag(null);
        this.invoiceTitle = (android.widget.EditText) bindings[2];
        this.invoiceTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.personal = (android.widget.RadioButton) bindings[8];
        this.taxContainer = (android.widget.LinearLayout) bindings[3];
        this.taxContainer.setTag(null);
        this.taxIdNum = (android.widget.EditText) bindings[4];
        this.taxIdNum.setTag(null);
        this.titleType = (android.widget.RadioGroup) bindings[1];
        this.titleType.setTag(null);
        // Links the root view to this binding. invalidateAll then schedules the first full bind,
        // so the views stay unfilled until that pass runs.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone is enough for a full pass, because every mask in
                // executeBindings includes it. It is also the only bit that installs the text
                // watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flags are checked, since this layout has no child bindings to ask.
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
        // Only BR.viewModel is accepted. Any other id returns false to show the variable is not
        // part of this layout, and an object of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every observable and command from the new model
            // and move each registration over to it. A null model unregisters them, blanks the
            // texts and hides taxContainer.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own viewModel property before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the first argument of each updateRegistration call in
        // executeBindings. An unknown id returns false, so nothing is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInvoiceTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCompany((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTaxIDNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Only a BR._all notification, the id ObservableField and ObservableBoolean send on set,
        // marks email dirty. Returning true makes the caller request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceTitle(android.databinding.ObservableField<java.lang.String> ViewModelInvoiceTitle, int fieldId) {
        // Same rule for invoiceTitle, on bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        // Same rule for amount, on bit 0x4. amount has no inverse listener, so it changes only
        // from the model side.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCompany(android.databinding.ObservableBoolean ViewModelIsCompany, int fieldId) {
        // Same rule for isCompany, on bit 0x8, which drives the visibility of taxContainer.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxIDNum(android.databinding.ObservableField<java.lang.String> ViewModelTaxIDNum, int fieldId) {
        // Same rule for taxIDNum, on bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelInvoiceTitle = null;
        java.lang.String viewModelInvoiceTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountGet = null;
        android.databinding.ObservableBoolean viewModelIsCompany = null;
        boolean viewModelIsCompanyGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelTaxIDNum = null;
        java.lang.String viewModelTaxIDNumGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Integer> viewModelTitleTypeCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> viewModelCommitCommand = null;
        int viewModelIsCompanyGetViewVISIBLEViewGONE = 0;
        // A local copy keeps one view model for the whole pass, even if setViewModel runs in the
        // meantime.
        com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits. Example: typing in email sets only 0x1, so of the blocks
        // below only the 0x61 read and the email setText run.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The commands are not observed, so they are re-read only for a new model (0x20) or a
            // full refresh (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTypeCommand
                        viewModelTitleTypeCommand = viewModel.getTitleTypeCommand();
                        // read viewModel.commitCommand
                        viewModelCommitCommand = viewModel.getCommitCommand();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Registration runs even when viewModelEmail is null, which drops the listener
                    // left on a previous model's field.
                    updateRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invoiceTitle
                        viewModelInvoiceTitle = viewModel.getInvoiceTitle();
                    }
                    updateRegistration(1, viewModelInvoiceTitle);


                    if (viewModelInvoiceTitle != null) {
                        // read viewModel.invoiceTitle.get()
                        viewModelInvoiceTitleGet = viewModelInvoiceTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateRegistration(2, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            // isCompany true gives VISIBLE. A false value, or a missing model or field, leaves the
            // default false and gives GONE, so the tax fields are hidden.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCompany
                        viewModelIsCompany = viewModel.isCompany();
                    }
                    updateRegistration(3, viewModelIsCompany);


                    if (viewModelIsCompany != null) {
                        // read viewModel.isCompany.get()
                        viewModelIsCompanyGet = viewModelIsCompany.get();
                    }


                    // read viewModel.isCompany ? View.VISIBLE : View.GONE
                    viewModelIsCompanyGetViewVISIBLEViewGONE = (viewModelIsCompanyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxIDNum
                        viewModelTaxIDNum = viewModel.getTaxIDNum();
                    }
                    updateRegistration(4, viewModelTaxIDNum);


                    if (viewModelTaxIDNum != null) {
                        // read viewModel.taxIDNum.get()
                        viewModelTaxIDNumGet = viewModelTaxIDNum.get();
                    }
            }
        }
        // The command read above, or null if there is no model, is handed to the project's radio
        // group and click adapters.
        if ((dirtyFlags & 0x60L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.radiugroup.ViewBindingAdapter.onRadioChange(this.titleType, viewModelTitleTypeCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.commit, viewModelCommitCommand);
        }
        // The three listener objects never change, so the watchers are attached only on a full
        // refresh. A new view model alone does not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invoiceTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, invoiceTitleandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxIdNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, taxIdNumandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailandroidTextAttrChanged);
        }
        // Each setText uses the same mask as its read, so the value it writes is the one just read
        // in this pass, or null when the model or the field is absent.
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTitle, viewModelInvoiceTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.taxContainer.setVisibility(viewModelIsCompanyGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxIdNum, viewModelTaxIDNumGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // amount is written only from the model, on bit 0x4, 0x20 or 0x40.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelAmountGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation uses the given parent and attach choice, and DataBindingUtil builds the
        // binding for the resulting root.
        return DataBindingUtil.<ActivityRequestInvoiceBinding>inflate(inflater, R.layout.activity_request_invoice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRequestInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and bound through
        // bind.
        return bind(inflater.inflate(R.layout.activity_request_invoice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRequestInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRequestInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies which layout the view came from. Any other tag, null included,
        // throws instead of binding the wrong layout.
        if (!"layout/activity_request_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRequestInvoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.invoiceTitle
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel.isCompany
        flag 4 (0x10L): viewModel.taxIDNum
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
