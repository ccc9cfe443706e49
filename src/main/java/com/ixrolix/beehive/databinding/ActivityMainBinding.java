/*
 * Binds the main screen, a DrawerLayout that holds a NoScrollViewPager and an included menu
 * layout, and holds a MainViewModel reference. Rebinding, pending-binding checks and the lifecycle
 * owner are all forwarded to the nested MainMenuBinding. executeBindings clears this binding's
 * flags and then runs the menu binding. Instances come from the inflate and bind factories, which
 * check the root tag.
 */
package com.ixrolix.beehive.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.view.NoScrollViewPager;
import com.ixrolix.beehive.viewModel.main.MainViewModel;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 0 (usercenter) includes the main_menu layout, whose binding fills slot
        // 1 of the three-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"main_menu"},
            new int[] {1},
            new int[] {R.layout.main_menu});
        sViewsWithIds = new SparseIntArray();
        // main_vp is found by id and takes slot 2.
        sViewsWithIds.put(R.id.main_vp, 2);
    }

    @NonNull
    public final NoScrollViewPager mainVp;
    @Nullable
    public final MainMenuBinding menu;
    @NonNull
    public final DrawerLayout usercenter;
    private long mDirtyFlags = -1L;
    @Nullable
    private MainViewModel mViewModel;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the menu binding as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainVp = (NoScrollViewPager) bindings[2];
        this.menu = (MainMenuBinding) bindings[1];
        // Registers menu as a child binding of this one.
        setContainedBinding(this.menu);
        this.usercenter = (DrawerLayout) bindings[0];
        this.usercenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The menu is invalidated too, so a full rebind covers both bindings.
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included menu has work left.
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the menu binding so both use one lifecycle.
        menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((MainMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(MainMenuBinding Menu, int fieldId) {
        // Only fieldId 0 counts as a change to the menu and sets bit 0x1.
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the included menu after this binding's own flags have been
        // cleared.
        executeBindingsOn(menu);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
