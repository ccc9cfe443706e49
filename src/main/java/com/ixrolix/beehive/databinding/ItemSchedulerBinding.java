/*
 * Locates the views of the item_scheduler layout and exposes most of them as public fields, with
 * no bound variables or observed values. The constructor maps the root and five views found by id
 * into a six-slot array and schedules one bind. executeBindings only clears the dirty flag, so any
 * text or image in content, time, ok or the two lines is set by the caller through the public
 * fields. Instances come from the inflate and bind methods, which check the root's layout tag.
 */
package com.ixrolix.beehive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixrolix.beehive.R;

public class ItemSchedulerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All five child views are found by id; only the root, in slot 0, is located by binding
        // tag.
        sViewsWithIds.put(R.id.ok, 1);
        sViewsWithIds.put(R.id.line_top, 2);
        sViewsWithIds.put(R.id.line_bottom, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.time, 5);
    }

    // views
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.view.View lineBottom;
    @NonNull
    public final android.view.View lineTop;
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    @NonNull
    public final android.widget.ImageView ok;
    @NonNull
    public final android.widget.TextView time;

    private long mDirtyFlags = -1L;

    public ItemSchedulerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Zero observable slots, since nothing in this layout is observed; onFieldChange therefore
        // never has work.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.content = (android.widget.TextView) bindings[4];
        this.lineBottom = (android.view.View) bindings[3];
        this.lineTop = (android.view.View) bindings[2];
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.ok = (android.widget.ImageView) bindings[1];
        this.time = (android.widget.TextView) bindings[5];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending rebind; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSchedulerBinding>inflate(inflater, com.ixrolix.beehive.R.layout.item_scheduler, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchedulerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.item_scheduler, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSchedulerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchedulerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be "layout/item_scheduler_0"; otherwise a RuntimeException reports
        // the tag that was found.
        if (!"layout/item_scheduler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSchedulerBinding(bindingComponent, view);
    }
}
