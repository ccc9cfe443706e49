/*
 * Keeps the image, title and time views of an item_promotion row in step with an
 * ItemPromotionViewModel and routes taps on the row to its clickCommand. setItemViewModel, and a
 * change to any of the three observed ObservableField values, set bits in mDirtyFlags and ask for
 * a rebind; executeBindings later copies and clears those bits and refreshes only the views whose
 * masks they hit. The three fields are watched through updateRegistration slots 0 to 2, which
 * onFieldChange maps back to each field's bit. Instances come from inflate or bind, which rejects
 * a view not tagged as this layout.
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
 * Binds an item_promotion row to an ItemPromotionViewModel: the image, title and time of one
 * promotion; a tap on the row runs clickCommand.
 */
public class ItemPromotionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here carries a binding expression, so mapBindings finds all of them
     * by tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.ItemPromotionViewModel mItemViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemPromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots onFieldChange handles (img, title, time); the 4
        // binding slots hold the root and the three tagged views.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.img = (android.widget.ImageView) bindings[1];
        // Each tagged view's marker tag is cleared once it is mapped, leaving the plain view tag
        // free.
        this.img.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[3];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit no single source sets; with it, every mask in executeBindings
                // (0x18, 0x19, 0x1a, 0x1c) matches, so all four views refresh.
                mDirtyFlags = 0x10L;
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
        // Only BR.itemViewModel is accepted, and a value of another type fails the cast with
        // ClassCastException; any other id returns false.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.main.ItemPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.ixrolix.beehive.viewModel.main.ItemPromotionViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        // 0x8 marks a new view model; it is in all four masks, so every view is refreshed and
        // re-registered against the new model's fields.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.ItemPromotionViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 img, 1 title,
        // 2 time; the result tells the base class whether to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelImg(android.databinding.ObservableField<java.lang.String> ItemViewModelImg, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id sets 0x1; other ids
        // return false and cause no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTitle(android.databinding.ObservableField<java.lang.String> ItemViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for img, with bit 0x2 for title.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.databinding.ObservableField<java.lang.String> ItemViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for img, with bit 0x4 for time.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> itemViewModelImg = null;
        java.lang.String itemViewModelImgGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTitle = null;
        java.lang.String itemViewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        java.lang.String itemViewModelTimeGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command<java.lang.Void> itemViewModelClickCommand = null;
        // All values start null, so with a null view model or field each adapter below receives
        // null.
        com.ixrolix.beehive.viewModel.main.ItemPromotionViewModel itemViewModel = mItemViewModel;

        // 0x1f is any of the five bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a title change leaves dirty as 0x2; 0x2 & 0x18 and 0x2 & 0x19 are 0 while
            // 0x2 & 0x1a is 2, so only the title is re-read and set.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.clickCommand
                        itemViewModelClickCommand = itemViewModel.getClickCommand();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.img
                        itemViewModelImg = itemViewModel.getImg();
                    }
                    // Points slot 0 at the current img field, dropping the listener on any
                    // previous one; with null the slot is cleared.
                    updateRegistration(0, itemViewModelImg);


                    if (itemViewModelImg != null) {
                        // read itemViewModel.img.get()
                        itemViewModelImgGet = itemViewModelImg.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.title
                        itemViewModelTitle = itemViewModel.getTitle();
                    }
                    updateRegistration(1, itemViewModelTitle);


                    if (itemViewModelTitle != null) {
                        // read itemViewModel.title.get()
                        itemViewModelTitleGet = itemViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                    updateRegistration(2, itemViewModelTime);


                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.get()
                        itemViewModelTimeGet = itemViewModelTime.get();
                    }
            }
        }
        // The writes use the same masks as the reads above, so each view is set only from values
        // read in this pass.
        if ((dirtyFlags & 0x18L) != 0) {
            // The tap target is the whole row, the root view.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, itemViewModelClickCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.img, itemViewModelImgGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemViewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemViewModelTimeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPromotionBinding>inflate(inflater, R.layout.item_promotion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_promotion, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPromotionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.img
        flag 1 (0x2L): itemViewModel.title
        flag 2 (0x4L): itemViewModel.time
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
