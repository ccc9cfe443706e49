/*
 * Gives callers typed access to the img and hint views of the wait-for-distribution layout. The
 * constructor maps the view tree once, casts slots 1 and 2 into those fields and ties the binding
 * to the root. It binds no data, so executeBindings only clears the 0x1 flag that invalidateAll
 * sets. Callers reach it through the static inflate overloads or through bind, and bind throws
 * unless the view carries this layout's root tag.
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
 * Binds fragment_wait_for_distribution, shown while a subscribed car is not yet delivered. It
 * has no variables: the fragment sets img and hint itself.
 */
public class FragmentWaitForDistributionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 and 2 after the root in slot 0, and the casts in the constructor
        // rely on this.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.hint, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView hint;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentWaitForDistributionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched, hence the 0.
        super(bindingComponent, root, 0);
        // Three slots: the root, img and hint.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hint = (android.widget.TextView) bindings[2];
        this.img = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the binding tag from the root; img and hint were located by id and carry none.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation just overwrites the flags with the single bit this layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start at -1 and invalidateAll sets 0x1, so this is true from construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            // Read and clear together under the lock; afterwards hasPendingBindings is false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static FragmentWaitForDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWaitForDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil into the given parent lets the parent's layout params
        // apply to the root.
        return DataBindingUtil.<FragmentWaitForDistributionBinding>inflate(inflater, R.layout.fragment_wait_for_distribution, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWaitForDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWaitForDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_wait_for_distribution, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWaitForDistributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWaitForDistributionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatch, including the null tag left on a view this class already bound, throws
        // instead of returning a binding.
        if (!"layout/fragment_wait_for_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWaitForDistributionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
