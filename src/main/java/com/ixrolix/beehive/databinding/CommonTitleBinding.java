/*
 * Gives the title bar's views as fields and binds no data to them. mapBindings walks the inflated
 * tree once, putting the root in slot 0 and the eight id views in slots 1 to 8, and the
 * constructor casts each slot into its field. The constructor then calls invalidateAll. That
 * schedules one pass of executeBindings, which finds nothing to bind and only zeroes the dirty
 * flag. The static inflate and bind methods all lead to a binding for the common_title layout, and
 * bind checks the root's tag before it constructs one.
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
 * Binds common_title, the title bar that CommonTitle inflates into itself. It has no variables:
 * CommonTitle sets the images, texts and click handlers of the left, middle and right slots.
 */
public class CommonTitleBinding extends ViewDataBinding {

    /**
     * No layout is included into common_title, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array that receives the view with that id. Slot 0
        // is the root, so these run from 1 to 8.
        sViewsWithIds.put(R.id.title_left_container, 1);
        sViewsWithIds.put(R.id.title_left_btn, 2);
        sViewsWithIds.put(R.id.title_mid_container, 3);
        sViewsWithIds.put(R.id.title_center_text, 4);
        sViewsWithIds.put(R.id.title_center_img, 5);
        sViewsWithIds.put(R.id.title_right_container, 6);
        sViewsWithIds.put(R.id.title_right_btn, 7);
        sViewsWithIds.put(R.id.title_right_text, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView titleCenterImg;
    @NonNull
    public final android.widget.TextView titleCenterText;
    @NonNull
    public final android.widget.ImageView titleLeftBtn;
    @NonNull
    public final android.widget.RelativeLayout titleLeftContainer;
    @NonNull
    public final android.widget.RelativeLayout titleMidContainer;
    @NonNull
    public final android.widget.ImageView titleRightBtn;
    @NonNull
    public final android.widget.RelativeLayout titleRightContainer;
    @NonNull
    public final android.widget.TextView titleRightText;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public CommonTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding watches, so no local field id is
        // ever registered here.
        super(bindingComponent, root, 0);
        // Size 9 must reach the highest slot used, 8 for title_right_text. A smaller size would
        // leave the array too short for the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root carried the layout tag that bind checks. Clearing it means that calling bind
        // again on this same view fails the check and throws.
        this.mboundView0.setTag(null);
        this.titleCenterImg = (android.widget.ImageView) bindings[5];
        this.titleCenterText = (android.widget.TextView) bindings[4];
        this.titleLeftBtn = (android.widget.ImageView) bindings[2];
        this.titleLeftContainer = (android.widget.RelativeLayout) bindings[1];
        this.titleMidContainer = (android.widget.RelativeLayout) bindings[3];
        this.titleRightBtn = (android.widget.ImageView) bindings[7];
        this.titleRightContainer = (android.widget.RelativeLayout) bindings[6];
        this.titleRightText = (android.widget.TextView) bindings[8];
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and clears the flags under the same lock, so a call from another
        // thread is not lost between that read and that clear.
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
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
        // With nothing bound, this pass only clears the flag. hasPendingBindings then returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommonTitleBinding>inflate(inflater, R.layout.common_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes have no parent to be turned into
        // layout params. The view then goes straight to bind and its tag check.
        return bind(inflater.inflate(R.layout.common_title, null, false), bindingComponent);
    }
    @NonNull
    public static CommonTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of common_title, inflated for data binding, carries this tag. Any other
        // view throws, and so does a root already bound here, because the constructor cleared its
        // tag.
        if (!"layout/common_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
