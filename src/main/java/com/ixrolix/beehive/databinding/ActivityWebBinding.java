/*
 * Passes a string from the activity's observable html field to a binding adapter that loads it
 * into the WebView. setViewModel stores the activity and sets flag 0x2. A change to the html field
 * sets 0x1 through watched slot 0, and a full invalidation sets 0x4. Each of these falls inside
 * the 0x7 mask, so any pending change reads the field again, registers it again and passes its
 * current value to loadUrl.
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
 * Binds activity_web to its WebActivity, which is its own view model: web loads the url held in
 * html (nothing is loaded while it is empty).
 */
public class ActivityWebBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.webkit.WebView web;
    // variables
    @Nullable
    private com.ixrolix.beehive.ui.main.WebActivity mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, for the activity's html field.
        super(bindingComponent, root, 1);
        // Two slots: the root LinearLayout at 0 and the WebView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.web = (android.webkit.WebView) bindings[1];
        this.web.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag, so the first pass passes the html value to
                // loadUrl.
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
        if (BR.viewModel == variableId) {
            // The value must be a WebActivity; anything else throws ClassCastException at this
            // cast.
            setViewModel((com.ixrolix.beehive.ui.main.WebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.ui.main.WebActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new activity; notifyPropertyChanged informs callbacks on this binding,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.ui.main.WebActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the html field registered in executeBindings.
                return onChangeViewModelHtml((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHtml(android.databinding.ObservableField<java.lang.String> ViewModelHtml, int fieldId) {
        // Only a change reported as BR._all marks html dirty; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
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
            // Snapshot and reset under the lock, so a flag set while this pass runs triggers
            // another pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelHtml = null;
        java.lang.String viewModelHtmlGet = null;
        com.ixrolix.beehive.ui.main.WebActivity viewModel = mViewModel;

        // 0x7 covers all three flags; the nested check repeats the same mask, so every pending
        // change reads html again.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    // With a null activity, html stays null, the watch in slot 0 is dropped and
                    // null is passed to loadUrl.
                    if (viewModel != null) {
                        // read viewModel.html
                        viewModelHtml = viewModel.getHtml();
                    }
                    // Registers before get() so that slot 0 follows the field the activity holds
                    // now.
                    updateRegistration(0, viewModelHtml);


                    if (viewModelHtml != null) {
                        // read viewModel.html.get()
                        viewModelHtmlGet = viewModelHtml.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // No comparison with the last value is made, so the same string is passed again after,
            // for example, setViewModel with the same activity.
            com.ixrolix.beehive.base.mvvm.bindingadapter.webview.ViewBindingAdapter.loadUrl(this.web, viewModelHtmlGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout has a different tag and is rejected before its views are
        // cast.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.html
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
