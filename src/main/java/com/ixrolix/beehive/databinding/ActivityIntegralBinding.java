/*
 * Connects the activity_integral layout to an IntegralViewModel: the model's observable total
 * string goes into the total text view, and its observable items list with its itemBinding feeds
 * an adapter on the list RecyclerView. mDirtyFlags is a bit mask of changed inputs: 0x1 total, 0x2
 * items, 0x4 the model itself and 0x8 a full refresh. setViewModel, the observable callbacks
 * routed through onFieldChange, and invalidateAll each set bits and ask for a rebind.
 * executeBindings then takes and clears the mask under the lock, rereads only the inputs whose
 * bits are set, and pushes them into the views. The static inflate and bind methods build
 * instances, and bind first checks the root view's layout tag.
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
 * Binds activity_integral to an IntegralViewModel: total shows the points and list the goods
 * (item_integral) through itemBinding. back, title and history are the page's own title bar,
 * handled by IntegralActivity.
 */
public class ActivityIntegralBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression; they take the slots after the tagged views.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the constructor reads back; slots 0 to 2 are
        // the root, total and list, which are found by their binding tags.
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.history, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView history;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView total;
    // variables
    @Nullable
    private com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel mViewModel;
    // values
    // listeners
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding can watch: local id 0 is total and
        // id 1 is items, matching onFieldChange and updateRegistration.
        super(bindingComponent, root, 2);
        // Walks the inflated tree into 6 slots: tagged views fill slots 0 to 2 and the id-only
        // views fill slots 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[3];
        this.history = (android.widget.TextView) bindings[5];
        this.list = (android.support.v7.widget.RecyclerView) bindings[2];
        // Clears the binding tag the lookup relied on, leaving the view's tag free; back, title
        // and history are found by id and carry no such tag.
        this.list.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.total = (android.widget.TextView) bindings[1];
        this.total.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit is needed for a full pass, because every mask in
                // executeBindings (0xd, 0xe and 0x8) contains it; any bits already pending are
                // replaced.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been asked for but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout, so any other id returns false and nothing
        // is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model rereads total, items and itemBinding. A
            // null model clears the text and passes null list arguments to the adapter call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here are the ones passed to updateRegistration: 0 for the total field and 1 for
        // the items list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotal(android.databinding.ObservableField<java.lang.String> ViewModelTotal, int fieldId) {
        // Only BR._all marks total dirty; any other field id returns false, so no rebind is asked
        // for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Any change reported by the list sets 0x2, which falls under the 0xe mask and
                    // makes the pass reread items and itemBinding and call setAdapter again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTotal = null;
        java.lang.String viewModelTotalGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel> viewModelItemBinding = null;
        android.databinding.ObservableList<com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel> viewModelItems = null;
        com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // itemBinding has no bit of its own, so it is reread only with items, the model or a
            // full refresh: 0xe is 0x2, 0x4 and 0x8 together.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    // Moves the id-0 listener to whichever total field the model now returns, so a
                    // field the model no longer returns stops causing rebinds.
                    updateRegistration(0, viewModelTotal);


                    // With a null model or a null field the string stays null, and setText
                    // receives null.
                    if (viewModelTotal != null) {
                        // read viewModel.total.get()
                        viewModelTotalGet = viewModelTotal.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        // 0xd covers a total change, a model change or a full refresh. An items-only change (0x2)
        // gives 0x2 & 0xd = 0 and leaves the text alone.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.total, viewModelTotalGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The layout manager is set only on a full refresh (0x8), which happens at
            // construction or through invalidateAll, and not when the model or its data change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The three trailing nulls leave the adapter, item ids and view holder factory to the
            // library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.ixrolix.beehive.viewModel.main.personal.ItemIntegralViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it.
        return DataBindingUtil.<ActivityIntegralBinding>inflate(inflater, R.layout.activity_integral, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container; going through
        // bind keeps the tag check.
        return bind(inflater.inflate(R.layout.activity_integral, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_integral_0". A view with any
        // other tag, or with none, is rejected with a RuntimeException that names the tag it
        // found.
        if (!"layout/activity_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.total
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
