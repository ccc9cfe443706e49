/*
 * Holds direct references to the seven id'd views of the item_package layout so callers can fill
 * them by hand; nothing in it is bound from data. The constructor walks the inflated tree once
 * through mapBindings, which puts the root at slot 0 and each view of sViewsWithIds at its slot,
 * then casts each slot into a field. The dirty-flag methods only track whether a pass is pending,
 * and executeBindings clears that flag without touching any view. Instances come from inflate or
 * bind, and bind rejects a view not tagged as this layout.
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
 * Binds item_package, one car type of the share page. It has no variables: the "packages"
 * binding adapter inflates it and fills the views by id.
 */
public class ItemPackageBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 must line up with the bindings[] indexes cast in the constructor; moving a
        // slot here means changing the matching index there.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.car_type, 2);
        sViewsWithIds.put(R.id.imgMarker, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.tv_location_logo, 5);
        sViewsWithIds.put(R.id.original_price, 6);
        sViewsWithIds.put(R.id.price, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView carType;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.TextView imgMarker;
    /**
     * The root ConstraintLayout at slot 0; callers reach the same view through getRoot().
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView originalPrice;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView tag;
    @NonNull
    public final android.widget.TextView tvLocationLogo;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super means no observable fields are watched; the array size 8 covers the
     * root plus the seven slots of sViewsWithIds.
     */
    public ItemPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.carType = (android.widget.TextView) bindings[2];
        this.img = (android.widget.ImageView) bindings[1];
        this.imgMarker = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the layout marker string that mapBindings read, so a later
        // bind() on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.originalPrice = (android.widget.TextView) bindings[6];
        this.price = (android.widget.TextView) bindings[7];
        this.tag = (android.widget.TextView) bindings[4];
        this.tvLocationLogo = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag; it marks a pass as pending until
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

    /**
     * Stores nothing, as this binding has no variables; the result is true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are registered, so there is never a change to act on; false asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock makes hasPendingBindings turn false; there
        // are no views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, DataBindingUtil inflates and binds in one step; attachToRoot decides whether
     * the view is added to root.
     */
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPackageBinding>inflate(inflater, R.layout.item_package, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root element's layout params are not resolved against one,
     * then goes through bind for the tag check.
     */
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_package, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check keeps this binding from casting the slots of another layout; a null tag
        // also fails and throws.
        if (!"layout/item_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPackageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
