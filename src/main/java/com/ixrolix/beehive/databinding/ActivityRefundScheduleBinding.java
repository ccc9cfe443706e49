/*
 * Holds the refund schedule layout's ScrollView root and the LinearLayout inside it, with nothing
 * bound to data. The single dirty bit only marks a pending pass, which executeBindings clears
 * without touching any view. The class therefore gives typed access to scheduleList for code that
 * fills it.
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
 * Binds activity_refund_schedule. It has no variables: RefundScheduleActivity adds one
 * item_scheduler row per timeline entry to scheduleList.
 */
public class ActivityRefundScheduleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // The root is tagged at slot 0, so the list lands in bindings[1].
        sViewsWithIds.put(R.id.schedule_list, 1);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout scheduleList;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityRefundScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed fields, and mapBindings fills two slots: the tagged root and the
        // list found by its id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // There is no setTag(null) here because the list was located by id rather than by a
        // binding tag.
        this.scheduleList = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, and it just keeps hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id without storing anything, so setting any variable
        // reports success and has no effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the pass's only work; no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityRefundScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRefundScheduleBinding>inflate(inflater, R.layout.activity_refund_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRefundScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the same tag check and construction as bind.
        return bind(inflater.inflate(R.layout.activity_refund_schedule, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRefundScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws a RuntimeException naming the tag
        // it had.
        if (!"layout/activity_refund_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundScheduleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
