/*
 * Connects the activity_next layout to a NextActivity view model: three buttons get click commands
 * from it, and two text views show its week and date observable strings. Changes are recorded as
 * bits in mDirtyFlags by setViewModel, invalidateAll, or the two observed fields through
 * onFieldChange. A later executeBindings pass consumes those bits and refreshes only the views
 * whose bits are set. The static inflate and bind methods are the entry points, and bind accepts
 * only a root view carrying this layout's expected tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.ui.main.NextActivity;

public class ActivityNextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final ImageButton ivNext;
    @NonNull
    public final ImageButton ivPrevious;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TimePicker pickTime;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvWeek;
    /**
     * Dirty bits: 1 means the week field changed, 2 the date field, 4 a replaced view model, and 8
     * a full refresh. The field starts at -1, so every bit is already set before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = (long) -1;
    @Nullable
    private NextActivity mViewModel;

    static {
        sIncludes = null;
        // Only pick_time is listed here, so it is looked up by its id and placed at index 6 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pick_time, 6);
    }

    public ActivityNextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the number of observable fields this binding can register, matching local
        // ids 0 (week) and 1 (date) used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2);
        // Seven slots, indices 0 to 6, one for each view cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[5];
        this.btnSure.setTag(null);
        this.ivNext = (ImageButton) bindings[3];
        this.ivNext.setTag(null);
        this.ivPrevious = (ImageButton) bindings[2];
        this.ivPrevious.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickTime = (TimePicker) bindings[6];
        this.tvDate = (TextView) bindings[1];
        this.tvDate.setTag(null);
        this.tvWeek = (TextView) bindings[4];
        this.tvWeek.setTag(null);
        setRootTag(root);
        // Sets bit 8 so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing them, because bit 8 alone already
            // satisfies every mask tested in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (7 == variableId) {
            setViewModel((NextActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NextActivity ViewModel) {
        // The reference is written outside the lock; only the dirty bit is synchronized.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 makes the next executeBindings re-read both observables and all three commands
            // from the new view model, including when it is null.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public NextActivity getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // These ids are the local ids passed to updateRegistration in executeBindings.
            case 0:
                return onChangeViewModelWeek((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDate((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelWeek(ObservableField<String> viewModelWeek, int fieldId) {
        // Only fieldId 0 marks the week text dirty. Any other id is ignored and reported as no
        // change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelDate(ObservableField<String> viewModelDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Command<Void> viewModelMinusCommand;
        String viewModelWeekGet = null;
        Command<Void> viewModelPlusCommand;
        String viewModelDateGet = null;
        Command<Void> viewModelSetNextUseTimeCommand;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes that arrive during the
            // rest of this pass set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NextActivity viewModel = this.mViewModel;
        // The masks are 13 = 8|4|1 for week, 12 = 8|4 for the commands, and 14 = 8|4|2 for date,
        // so 15 covers any pending work. For example, after setViewModel the flags are 4, and each
        // mask matches.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> viewModelWeek = viewModel != null ? viewModel.getWeek() : null;
                // Registers the week field under local id 0, which onFieldChange maps back to bit
                // 1.
                updateRegistration(0, viewModelWeek);
                if (viewModelWeek != null) {
                    viewModelWeekGet = viewModelWeek.get();
                }
            }
            // The commands depend only on the view model itself, so an observable text change
            // never re-fetches them.
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    viewModelMinusCommand = viewModel.getMinusCommand();
                } else {
                    viewModelMinusCommand = null;
                }
                if (viewModel != null) {
                    viewModelSetNextUseTimeCommand = viewModel.getSetNextUseTimeCommand();
                } else {
                    viewModelSetNextUseTimeCommand = null;
                }
                viewModelPlusCommand = viewModel != null ? viewModel.getPlusCommand() : null;
            } else {
                viewModelPlusCommand = null;
                viewModelSetNextUseTimeCommand = null;
                viewModelMinusCommand = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> viewModelDate = viewModel != null ? viewModel.getDate() : null;
                // Registers the date field under local id 1, which onFieldChange maps back to bit
                // 2.
                updateRegistration(1, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                }
            }
        } else {
            viewModelPlusCommand = null;
            viewModelSetNextUseTimeCommand = null;
            viewModelMinusCommand = null;
        }
        // Click commands are reapplied only on a full refresh or a new view model. A null view
        // model installs null commands on all three buttons.
        if ((12 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.btnSure, viewModelSetNextUseTimeCommand);
            ViewBindingAdapter.clickCommand(this.ivNext, viewModelPlusCommand);
            ViewBindingAdapter.clickCommand(this.ivPrevious, viewModelMinusCommand);
        }
        // For example, a date change alone gives flags 2: 2 & 14 is nonzero, so tvDate updates,
        // while 2 & 13 and 2 & 12 are zero, so tvWeek and the buttons are skipped.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, viewModelDateGet);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.tvWeek, viewModelWeekGet);
        }
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the other overloads without a component do the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_next, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and wraps the new view through bind.
        return bind(inflater.inflate(R.layout.activity_next, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag string. Any other view, including an
        // untagged one, causes a RuntimeException.
        if ("layout/activity_next_0".equals(view.getTag())) {
            return new ActivityNextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
