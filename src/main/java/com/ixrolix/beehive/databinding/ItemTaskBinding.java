/*
 * Binds one task row's views to an ItemTaskViewModel, turning its observable fields into title,
 * content, fee and icon text or images, a progress image with a status label, a red-packet image
 * and a single action button. Changes reach the binding in two ways: setItemViewModel swaps the
 * whole model, while onFieldChange reacts to one of eight observed fields. Both only set bits in
 * the shared mDirtyFlags mask and request a rebind. Later, executeBindings takes a snapshot of the
 * mask, re-reads only the groups whose bits are set, re-registers listeners on the current
 * observables and pushes the new values into the views.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.common.view.RotateTextView;
import com.ixrolix.beehive.viewModel.main.personal.ItemTaskViewModel;

/**
 * Views come from the item_task layout through mapBindings, and the public fields are the views a
 * caller can reach directly.
 */
public class ItemTaskBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding needs is found through its binding tag, not by a plain
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView progress;
    @NonNull
    public final RotateTextView progressContent;
    @NonNull
    public final ImageView redpacket;
    @NonNull
    public final ImageView share;
    @NonNull
    public final TextView title;
    /**
     * The root layout; it is bound but nothing in executeBindings writes to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows the task fee string.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Acts as the action button: executeBindings sets its text, background, enabled state,
     * visibility and click command.
     */
    @NonNull
    private final TextView mboundView8;
    @Nullable
    private ItemTaskViewModel mItemViewModel;
    /**
     * Bits 0x1 to 0x80 mark the eight observed fields (slots 0 to 7 in onFieldChange), 0x100 marks
     * a new view model and 0x200 marks a full refresh. Starting at -1 sets every bit until the
     * constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public ItemTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 tells the base class how many observable listener slots to reserve, one for each
        // slot used by updateRegistration.
        super(bindingComponent, root, 8);
        // Collects the nine tagged views into an array indexed 0 to 8, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[5];
        // Each bound view's tag is cleared after it is found, so the binding tags do not remain on
        // the views.
        this.content.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progress = (ImageView) bindings[1];
        this.progress.setTag(null);
        this.progressContent = (RotateTextView) bindings[3];
        this.progressContent.setTag(null);
        this.redpacket = (ImageView) bindings[6];
        this.redpacket.setTag(null);
        this.share = (ImageView) bindings[2];
        this.share.setTag(null);
        this.title = (TextView) bindings[4];
        this.title.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules a first full bind, so the views show defaults even before a view model is set.
        invalidateAll();
    }

    /**
     * Uses the default DataBindingComponent; inflation and binding are delegated to
     * DataBindingUtil with the item_task layout.
     */
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTaskBinding>inflate(inflater, R.layout.item_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root has no layout params from a container
        // until the caller adds it.
        return bind(inflater.inflate(R.layout.item_task, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_task carries this tag on its root; binding any other view
        // fails at once instead of casting the wrong views in the constructor.
        if (!"layout/item_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone is enough, because every group mask in
            // executeBindings includes 0x200.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings to clear it.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts; for any other id it returns false and
        // leaves the state unchanged.
        if (6 == variableId) {
            setItemViewModel((ItemTaskViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable ItemTaskViewModel ItemViewModel) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // always reads the new model.
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x100 is part of every group mask, so a new model, or null, refreshes every view.
            mDirtyFlags |= 0x100L;
        }
        // Notifies with the same id 6 that setVariable accepts, so anyone observing this binding
        // sees the model change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItemTaskViewModel getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * The local field id is the slot number given to updateRegistration in executeBindings, which
     * is how each slot maps to its own dirty bit. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelCanAware((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemViewModelTaskName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItemViewModelIsComplete((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeItemViewModelTaskContent((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeItemViewModelButtonType((ObservableInt) object, fieldId);
            case 5:
                return onChangeItemViewModelIsShowButton((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeItemViewModelIcon((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeItemViewModelTaskFee((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, meaning the whole value changed, sets the bit. Other ids return false and
     * do not trigger a rebind; the seven handlers below follow the same pattern with their own
     * bits.
     */
    private boolean onChangeItemViewModelCanAware(ObservableBoolean ItemViewModelCanAware, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTaskName(ObservableField<String> ItemViewModelTaskName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelIsComplete(ObservableBoolean ItemViewModelIsComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTaskContent(ObservableField<String> ItemViewModelTaskContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelButtonType(ObservableInt ItemViewModelButtonType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelIsShowButton(ObservableBoolean ItemViewModelIsShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelIcon(ObservableField<String> ItemViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTaskFee(ObservableField<String> ItemViewModelTaskFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemTaskViewModel itemViewModel = mItemViewModel;
        String itemViewModelButtonTypeText = null;
        Command itemViewModelAwareCommand = null;
        String itemViewModelTaskFeeGet = null;
        int itemViewModelIsShowButtonVisibility = 0;
        boolean itemViewModelCanAwareGet = false;
        Drawable itemViewModelCanAwareBackground = null;
        String itemViewModelIconGet = null;
        String itemViewModelIsCompleteText = null;
        Drawable itemViewModelIsCompleteRedpacket = null;
        Drawable itemViewModelIsCompleteProgress = null;
        String itemViewModelTaskContentGet = null;
        String itemViewModelTaskNameGet = null;

        // 0x3ff covers all ten low bits; when none is set, no value is read and no view is
        // written.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Example: after only the task name changes, the mask is 0x2, 0x2 & 0x301 is 0, so
            // this group is skipped and only the 0x302 group runs.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean itemViewModelCanAware = null;
                if (itemViewModel != null) {
                    // read itemViewModel.getCanAware()
                    itemViewModelCanAware = itemViewModel.getCanAware();
                }
                // Points slot 0 at the current observable, or clears it when that observable is
                // null, so a replaced model's field stops marking this binding dirty.
                updateRegistration(0, itemViewModelCanAware);
                if (itemViewModelCanAware != null) {
                    itemViewModelCanAwareGet = itemViewModelCanAware.get();
                }
                // This test repeats the outer one, so it always passes; the bits it ORs go only
                // into the local copy and never back into mDirtyFlags.
                if ((dirtyFlags & 0x301L) != 0) {
                    if (itemViewModelCanAwareGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read itemViewModel.getCanAware() ? @drawable/vi_rect : @drawable/vi_gray
                itemViewModelCanAwareBackground = (itemViewModelCanAwareGet) ? (getDrawableFromResource(mboundView8, R.drawable.vi_rect)) : (getDrawableFromResource(mboundView8, R.drawable.vi_gray));
            }

            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> itemViewModelTaskName = null;
                if (itemViewModel != null) {
                    // read itemViewModel.getTaskName()
                    itemViewModelTaskName = itemViewModel.getTaskName();
                }
                updateRegistration(1, itemViewModelTaskName);
                if (itemViewModelTaskName != null) {
                    itemViewModelTaskNameGet = itemViewModelTaskName.get();
                }
            }

            // With no model, or a null isComplete, the value stays false, giving the gray progress
            // image, the disabled red packet and the not-yet text.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean itemViewModelIsComplete = null;
                boolean itemViewModelIsCompleteGet = false;
                if (itemViewModel != null) {
                    // read itemViewModel.isComplete()
                    itemViewModelIsComplete = itemViewModel.isComplete();
                }
                updateRegistration(2, itemViewModelIsComplete);
                if (itemViewModelIsComplete != null) {
                    itemViewModelIsCompleteGet = itemViewModelIsComplete.get();
                }
                // One flag picks three outputs: the status text, the progress image and the
                // red-packet image.
                if ((dirtyFlags & 0x304L) != 0) {
                    if (itemViewModelIsCompleteGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read itemViewModel.isComplete() ? @string/text_finished : @string/text_noyet
                itemViewModelIsCompleteText = (itemViewModelIsCompleteGet) ? (progressContent.getResources().getString(R.string.text_finished)) : (progressContent.getResources().getString(R.string.text_noyet));
                // read itemViewModel.isComplete() ? @drawable/task_red : @drawable/task_gray
                itemViewModelIsCompleteProgress = (itemViewModelIsCompleteGet) ? (getDrawableFromResource(progress, R.drawable.task_red)) : (getDrawableFromResource(progress, R.drawable.task_gray));
                // read itemViewModel.isComplete() ? @drawable/task_redpacket_enable : @drawable/task_redpacket_disable
                itemViewModelIsCompleteRedpacket = (itemViewModelIsCompleteGet) ? (getDrawableFromResource(redpacket, R.drawable.task_redpacket_enable)) : (getDrawableFromResource(redpacket, R.drawable.task_redpacket_disable));
            }

            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> itemViewModelTaskContent = null;
                if (itemViewModel != null) {
                    // read itemViewModel.getTaskContent()
                    itemViewModelTaskContent = itemViewModel.getTaskContent();
                }
                updateRegistration(3, itemViewModelTaskContent);
                if (itemViewModelTaskContent != null) {
                    itemViewModelTaskContentGet = itemViewModelTaskContent.get();
                }
            }

            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt itemViewModelButtonType = null;
                if (itemViewModel != null) {
                    // read itemViewModel.getButtonType()
                    itemViewModelButtonType = itemViewModel.getButtonType();
                }
                updateRegistration(4, itemViewModelButtonType);
                // A missing ButtonType reads as 0, so the button shows text_go; only the value 1
                // gives text_get_money.
                int itemViewModelButtonTypeGet = itemViewModelButtonType != null ? itemViewModelButtonType.get() : 0;
                // read itemViewModel.getButtonType() == 1
                boolean itemViewModelButtonTypeInt1 = itemViewModelButtonTypeGet == 1;
                if ((dirtyFlags & 0x310L) != 0) {
                    if (itemViewModelButtonTypeInt1) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read itemViewModel.getButtonType() == 1 ? @string/text_get_money : @string/text_go
                itemViewModelButtonTypeText = (itemViewModelButtonTypeInt1) ? (mboundView8.getResources().getString(R.string.text_get_money)) : (mboundView8.getResources().getString(R.string.text_go));
            }

            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean itemViewModelIsShowButton = null;
                boolean itemViewModelIsShowButtonGet = false;
                if (itemViewModel != null) {
                    // read itemViewModel.isShowButton()
                    itemViewModelIsShowButton = itemViewModel.isShowButton();
                }
                updateRegistration(5, itemViewModelIsShowButton);
                if (itemViewModelIsShowButton != null) {
                    itemViewModelIsShowButtonGet = itemViewModelIsShowButton.get();
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (itemViewModelIsShowButtonGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read itemViewModel.isShowButton() ? View.VISIBLE : View.GONE
                itemViewModelIsShowButtonVisibility = ((itemViewModelIsShowButtonGet) ? (View.VISIBLE) : (View.GONE));
            }

            // The command is not an observable, so it is re-read only for a new model or a full
            // refresh (0x300), never for a field change.
            if ((dirtyFlags & 0x300L) != 0 && itemViewModel != null) {
                // read itemViewModel.getAwareCommand()
                itemViewModelAwareCommand = itemViewModel.getAwareCommand();
            }

            // The icon string is passed to the project's load adapter for the share image view.
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> itemViewModelIcon = null;
                if (itemViewModel != null) {
                    // read itemViewModel.getIcon()
                    itemViewModelIcon = itemViewModel.getIcon();
                }
                updateRegistration(6, itemViewModelIcon);
                if (itemViewModelIcon != null) {
                    itemViewModelIconGet = itemViewModelIcon.get();
                }
            }

            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> itemViewModelTaskFee = null;
                if (itemViewModel != null) {
                    // read itemViewModel.getTaskFee()
                    itemViewModelTaskFee = itemViewModel.getTaskFee();
                }
                updateRegistration(7, itemViewModelTaskFee);
                if (itemViewModelTaskFee != null) {
                    itemViewModelTaskFeeGet = itemViewModelTaskFee.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x308L) != 0) {
            // Views are written only after every value has been read, each under the same mask
            // that gated its read. A skipped group therefore never pushes its null or default
            // value.
            TextViewBindingAdapter.setText(this.content, itemViewModelTaskContentGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, itemViewModelTaskFeeGet);
        }
        // A null model passes a null command to clickCommand.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView8, itemViewModelAwareCommand);
        }
        // Background and enabled state come from the same canAware value, so a button that cannot
        // be used is gray and also cannot be clicked.
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, itemViewModelCanAwareBackground);
            this.mboundView8.setEnabled(itemViewModelCanAwareGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, itemViewModelButtonTypeText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView8.setVisibility(itemViewModelIsShowButtonVisibility);
        }
        // All three isComplete outputs are written together, because they share the 0x304 mask.
        if ((dirtyFlags & 0x304L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.progress, itemViewModelIsCompleteProgress);
            TextViewBindingAdapter.setText(this.progressContent, itemViewModelIsCompleteText);
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.setImageDrawable(this.redpacket, itemViewModelIsCompleteRedpacket);
        }
        // Re-run for a new icon string, a new model or a full refresh; with no model, null is
        // passed to load.
        if ((dirtyFlags & 0x340L) != 0) {
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.load(this.share, itemViewModelIconGet);
        }
        // Example: invalidateAll leaves 0x200, 0x200 & 0x302 is nonzero, so the title is re-read
        // and re-set along with every other view.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemViewModelTaskNameGet);
        }
    }
}
