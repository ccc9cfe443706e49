/*
 * Holds direct references to the six views of the main_tabhost layout and has no bound variables
 * or observable fields, so its binding pass changes no view. mapBindings puts the root in slot 0
 * and the views keyed in sViewsWithIds in slots 1 to 5. The static inflate and bind methods create
 * the binding, and bind rejects a root whose tag differs from the expected layout tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;

public class MainTabhostBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView charging;
    @android.support.annotation.NonNull
    public final android.widget.TextView go;
    @android.support.annotation.NonNull
    public final android.widget.ImageView line;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView share;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvParking;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296486, 1);
        sViewsWithIds.put(2131296768, 2);
        sViewsWithIds.put(2131296890, 3);
        sViewsWithIds.put(2131296376, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    public MainTabhostBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observable slots are needed, since nothing is ever registered and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five views located through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.charging = (android.widget.TextView) bindings[4];
        this.go = (android.widget.TextView) bindings[1];
        this.line = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the five child views are found through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.share = (android.widget.TextView) bindings[2];
        this.tvParking = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit used. It keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags is all this pass does, so afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (MainTabhostBinding) DataBindingUtil.inflate(inflater, R.layout.main_tabhost, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.main_tabhost, null, false), bindingComponent);
    }

    @NonNull
    public static MainTabhostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabhostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/main_tabhost_0, including one whose tag is null, throws a
        // RuntimeException naming the tag it found.
        if (!"layout/main_tabhost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabhostBinding(bindingComponent, view);
    }

}
