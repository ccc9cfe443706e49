/*
 * Gives the share sheet's views as fields and binds no data to them. The constructor maps the root
 * to slot 0, the four share targets to slots 1 to 4 and cancel to slot 5. It then clears the
 * root's layout tag and marks one full pass, which only zeroes the dirty flag. The static inflate
 * and bind methods all reach the constructor through the tag check in bind or through
 * DataBindingUtil.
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
 * Binds dialog_share, the share sheet. It has no variables: showShare sets the click handlers of
 * the four targets and of cancel.
 */
public class DialogShareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the five views that have an id but no binding expression, so mapBindings finds them by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // The four share targets take slots 1 to 4 and cancel takes slot 5. Each cast in the
        // constructor relies on these numbers.
        sViewsWithIds.put(R.id.share_to_wechat, 1);
        sViewsWithIds.put(R.id.share_to_wechat_circle, 2);
        sViewsWithIds.put(R.id.share_to_qq, 3);
        sViewsWithIds.put(R.id.share_to_qzone, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView shareToQq;
    @NonNull
    public final android.widget.TextView shareToQzone;
    @NonNull
    public final android.widget.TextView shareToWechat;
    @NonNull
    public final android.widget.TextView shareToWechatCircle;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable field is watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id views. The highest slot used is 5, for cancel.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancel = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind call on the same view fail the check.
        this.mboundView0.setTag(null);
        this.shareToQq = (android.widget.TextView) bindings[3];
        this.shareToQzone = (android.widget.TextView) bindings[4];
        this.shareToWechat = (android.widget.TextView) bindings[1];
        this.shareToWechatCircle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor until the first executeBindings pass has run.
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
        // Copying and zeroing happen under one lock, matching the lock in invalidateAll. After
        // this, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogShareBinding>inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params
        // before bind checks the tag.
        return bind(inflater.inflate(R.layout.dialog_share, null, false), bindingComponent);
    }
    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_share, inflated for data binding, has this tag. Anything else
        // throws.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
