package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.recyclerview.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel;
import com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds the itinerary list screen to a MyItineraryViewModel. The bits are the same as in the flag
 * mapping below: 0x1 list, 0x2 refreshing flag, 0x4 model swap, 0x8 full rebind.
 */
public class ActivityMyItineraryBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RecyclerView actList;
    @NonNull
    public final SwipeRefreshLayout actSwipeSrl;
    // variables
    @Nullable
    private MyItineraryViewModel mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMyItineraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 is the item list and 1 the Boolean refreshing field.
        super(bindingComponent, root, 2);
        // Three tagged views: root at 0, swipe layout at 1, list at 2. No view is found by id
        // alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actList = (RecyclerView) bindings[2];
        this.actList.setTag(null);
        this.actSwipeSrl = (SwipeRefreshLayout) bindings[1];
        this.actSwipeSrl.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces any partial bits, since it already covers every
                // binding.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // 7 is the id of the "viewModel" variable
        if (7 == variableId) {
            setViewModel((MyItineraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyItineraryViewModel ViewModel) {
        // Set before the dirty bit so the next pass sees it. A null model binds null commands, an
        // empty adapter source and refreshing false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public MyItineraryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMItemViewModels((ObservableList<ItineraryItemViewModel>) object, fieldId);
            case 1 :
                // Here the refreshing flag is an ObservableField<Boolean>, so its value may be
                // null.
                return onChangeViewModelIsRefreshing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMItemViewModels(ObservableList<ItineraryItemViewModel> MItemViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> IsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock keeps changes that arrive during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Command<Void> onRefreshCommand = null;
        ObservableList<ItineraryItemViewModel> viewModelMItemViewModels = null;
        boolean viewModelIsRefreshingGet = false;
        MyItineraryViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsRefreshing = null;
        ItemBinding<ItineraryItemViewModel> viewModelItemView = null;
        Command<Integer> viewModelOnLoadMoreCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc: commands are read only when the model reference changes or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    onRefreshCommand = viewModel.getOnRefreshCommand();
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                }
            }
            // 0xd: the list and item binding follow list changes, model swaps and full rebinds.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.MItemViewModels
                    viewModelMItemViewModels = viewModel.getMItemViewModels();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Called even with a null model so the old list's listener is removed.
                updateRegistration(0, viewModelMItemViewModels);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                        // Registering null detaches the previous refreshing field.
                        updateRegistration(1, viewModelIsRefreshing);


                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The layout manager is applied only on a full rebind.
            BindingRecyclerViewAdapters.setLayoutManager(this.actList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.onLoadMoreCommand(this.actList, viewModelOnLoadMoreCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.actSwipeSrl, onRefreshCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // No custom adapter, item ids or view holder factory are supplied.
            BindingRecyclerViewAdapters.setAdapter(this.actList, viewModelItemView, viewModelMItemViewModels, (BindingRecyclerViewAdapter<ItineraryItemViewModel>) null, (BindingRecyclerViewAdapter.ItemIds<ItineraryItemViewModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The refreshing state is applied last, after the adapter update.
            this.actSwipeSrl.setRefreshing(viewModelIsRefreshingGet);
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
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are not applied here.
        return bind(inflater.inflate(R.layout.activity_my_itinerary, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyItineraryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_itinerary, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives the specified view which has been inflated
     * from the layout resource file, and uses it to initialize the Binding.
     *
     * <p><strong>NOTE</strong>: The view MUST have already been bound to
     * the correct Layout resource, or a {@link RuntimeException} will be thrown.</p>
     */
    @NonNull
    public static ActivityMyItineraryBinding bind(@NonNull View view) {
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
    public static ActivityMyItineraryBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The layout resource for this binding is only applicable
        // to a single view.  If the view does not have the appropriate
        // tag, it cannot possibly be bound to this binding.
        if (!"layout/activity_my_itinerary_0".equals(view.getTag())) {
                    // The view is not the root of activity_my_itinerary or has lost its marker
                    // tag.
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyItineraryBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.MItemViewModels
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
