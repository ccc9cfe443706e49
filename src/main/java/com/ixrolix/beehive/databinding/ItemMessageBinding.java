/*
 * Keeps one message row in step with its view model. Assigning the model, or calling set on its
 * title, time or content ObservableField, raises a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then rereads and writes only the affected texts. Bit 0x1 is title, 0x2 is time,
 * 0x4 is content, 0x8 is the model and 0x10 is a full invalidation. Each read also re-points the
 * matching field listener at the model's current field, and bind checks the root tag before
 * building an instance.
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
 * Binds an item_message row to a MessageItemViewModel: title, content and time of one
 * message.
 */
public class ItemMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel mItemViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields, with local ids 0 to 2 for title, time and content.
        super(bindingComponent, root, 3);
        // Slots 1 to 3 are title, content and time, all found by tag, so no id table is needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[2];
        this.content.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root and each text view have their locating tags cleared once captured.
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[3];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        // Ties this binding to the root so a lookup from that view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-invalidation bit; each of 0x19, 0x1a and 0x1c contains it, so
                // all three texts are rewritten.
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
        // Any other id is refused with false.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // This is the model bit, present in all three read masks, so swapping the model
            // refreshes every text, including to null when the model is null.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on the binding object that its itemViewModel property changed.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases line up with updateRegistration: 0 is title, 1 is time and 2 is content.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTitle(android.databinding.ObservableField<java.lang.String> ItemViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(android.databinding.ObservableField<java.lang.String> ItemViewModelTime, int fieldId) {
        // A set on the time field notifies with BR._all, raising 0x2; other field ids are ignored,
        // and false means no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelContent(android.databinding.ObservableField<java.lang.String> ItemViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Atomic snapshot and reset; bits set concurrently after this point wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> itemViewModelTitle = null;
        java.lang.String itemViewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelTime = null;
        java.lang.String itemViewModelTimeGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelContent = null;
        java.lang.String itemViewModelContentGet = null;
        com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel itemViewModel = mItemViewModel;

        // All reads are skipped when none of the five bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines title 0x1 with the model and full bits. For example, a
            // setItemViewModel call alone leaves 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c
            // are all 8, so title, time and content are all reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.title
                        itemViewModelTitle = itemViewModel.getTitle();
                    }
                    // This runs with null too, so the slot-0 listener tracks the current title
                    // field and is released when the model or field is null.
                    updateRegistration(0, itemViewModelTitle);


                    if (itemViewModelTitle != null) {
                        // read itemViewModel.title.get()
                        itemViewModelTitleGet = itemViewModelTitle.get();
                    }
            }
            // 0x1a is time 0x2 with the model and full bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.time
                        itemViewModelTime = itemViewModel.getTime();
                    }
                    // Same pattern for slot 1, the time field.
                    updateRegistration(1, itemViewModelTime);


                    if (itemViewModelTime != null) {
                        // read itemViewModel.time.get()
                        itemViewModelTimeGet = itemViewModelTime.get();
                    }
            }
            // 0x1c is content 0x4 with the model and full bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.content
                        itemViewModelContent = itemViewModel.getContent();
                    }
                    updateRegistration(2, itemViewModelContent);


                    // Without a model or field, the text stays null and is written as null below.
                    if (itemViewModelContent != null) {
                        // read itemViewModel.content.get()
                        itemViewModelContentGet = itemViewModelContent.get();
                    }
            }
        }
        // Write masks mirror the read masks, so only texts reread in this pass are changed.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemViewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemViewModelContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemViewModelTimeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attach, the root is inflated detached, and bind then verifies its
        // tag.
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root tag, so a view bound once cannot pass this check again.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.title
        flag 1 (0x2L): itemViewModel.time
        flag 2 (0x4L): itemViewModel.content
        flag 3 (0x8L): itemViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
