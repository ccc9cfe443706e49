package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.navi.AMapNaviView;
import com.ixrolix.beehive.R;

/**
 * Binding for the navigation layout. It has no variables and no observable fields, so it only
 * captures views.
 */
public class ActivityNavigationBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The navigation view is located by id and stored in slot 1.
        sViewsWithIds.put(R.id.navigation, 1);
    }
    // views
    @NonNull
    public final AMapNaviView navigation;
    /**
     * All bits are set until invalidateAll narrows them to 0x1, the only flag this class uses.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityNavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing is registered for change events.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag is left as is because this view was found by id, not by a binding tag.
        this.navigation = (AMapNaviView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, and the method reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so no change ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass: there are no expressions to evaluate, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the view for this binding.
     *
     * For Activities, applications must call {@link android.app.Activity#setContentView(View)}.
     * This must be done during the onCreate(Bundle) method.
     *
     * <pre>
     * protected void onCreate(Bundle savedInstanceState) {
     *     super.onCreate(savedInstanceState);
     *     MyBinding binding = MyBinding.inflate(getLayoutInflater());
     *     setContentView(binding.getRoot());
     *  }
     * </pre>
     */
    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view for this binding.
     *
     * For Activities, applications must call {@link android.app.Activity#setContentView(View)}.
     * This must be done during the onCreate(Bundle) method.
     *
     * <pre>
     * protected void onCreate(Bundle savedInstanceState) {
     *     super.onCreate(savedInstanceState);
     *     MyBinding binding = MyBinding.inflate(getLayoutInflater());
     *     setContentView(binding.getRoot());
     *  }
     * </pre>
     */
    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; the caller attaches the view and supplies layout parameters.
        return bind(inflater.inflate(R.layout.activity_navigation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNavigationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_navigation, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives the specified view which has been inflated
     * from the layout resource file, and uses it to initialize the Binding.
     *
     * <p><strong>NOTE</strong>: The view MUST have already been bound to
     * the correct Layout resource, or a {@link RuntimeException} will be thrown.</p>
     */
    @NonNull
    public static ActivityNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified view which has been inflated
     * from the layout resource file, and uses it to initialize the Binding.
     *
     * <p><strong>NOTE</strong>: The view MUST have already been bound to
     * the correct Layout resource, or a {@link RuntimeException} will be thrown.</p>
     */
    @NonNull
    public static ActivityNavigationBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The layout resource for this binding is only applicable
        // to a single view.  If the view does not have the appropriate
        // tag, it cannot possibly be bound to this binding.
        if (!"layout/activity_navigation_0".equals(view.getTag())) {
                    // The view is not the root of activity_navigation or lacks its marker tag.
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNavigationBinding(bindingComponent, view);
    }
}
