package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.mvvm.bindingadapter.swiperefresh.ViewBindingAdapter;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.viewModel.main.personal.MessageItemViewModel;
import com.ixrolix.beehive.viewModel.main.personal.MessageViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds the message screen layout to a MessageViewModel. The dirty bits follow the flag mapping at
 * the end of the class: 0x1 means the item list changed, 0x2 the refreshing flag changed, 0x4 the
 * view model was replaced, and 0x8 a full rebind. Each mask in executeBindings is the set of bits
 * that can change one group of views.
 */
public class ActivityMessageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tab host has an id but no binding tag, so it is found by id and stored in slot 5 of
        // the bindings array.
        sViewsWithIds.put(R.id.tabhost, 5);
    }
    // views
    @NonNull
    public final SwipeRefreshLayout actSwipeSrl;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView privateMessage;
    @NonNull
    public final RelativeLayout tabhost;
    // variables
    @Nullable
    private MessageViewModel mViewModel;
    /**
     * All bits are set at first; the constructor's invalidateAll then narrows them to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 is the item list and slot 1 the refreshing flag, matching
        // the updateRegistration calls.
        super(bindingComponent, root, 2);
        // Six slots, indices 0 to 5: the tagged views fill 0 to 4 and the id-only tab host fills
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actSwipeSrl = (SwipeRefreshLayout) bindings[3];
        // The binding marker tag is cleared once the view has been captured.
        this.actSwipeSrl.setTag(null);
        this.list = (RecyclerView) bindings[4];
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[1];
        this.message.setTag(null);
        this.privateMessage = (TextView) bindings[2];
        this.privateMessage.setTag(null);
        // There is no setTag(null) here because the tab host was found by id, not by tag.
        this.tabhost = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping partial bits, because the full-rebind bit
                // already covers every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised while a pass is running.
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
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        // The field is written before the dirty bit so the next pass reads the new model. Null is
        // accepted and binds null commands, no list, and refreshing false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item list and slot 1 the refreshing flag, as registered in
                // executeBindings.
                return onChangeViewModelMItemViewModels((ObservableList<MessageItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMItemViewModels(ObservableList<MessageItemViewModel> MItemViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(ObservableBoolean IsRefreshing, int fieldId) {
        // Same rule as the list: only fieldId 0 raises the refreshing bit.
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
            // Flags are copied and cleared under the lock, so a change arriving mid-pass raises
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefreshingGet = false;
        Command<Void> viewModelPrivateMessageCommand = null;
        MessageViewModel viewModel = mViewModel;
        Command<Void> viewModelOnRefreshCommand = null;
        Command<Integer> viewModelLoadMoreCommand = null;
        ItemBinding<MessageItemViewModel> viewModelMItemView = null;
        ObservableList<MessageItemViewModel> viewModelMItemViewModels = null;
        Command<Void> viewModelPublicMessageCommand = null;
        ObservableBoolean viewModelIsRefreshing = null;

        // 0xf: nothing is read unless at least one bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc: the commands depend only on the model reference, so they are reread only on a
            // model swap or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.privateMessageCommand
                    viewModelPrivateMessageCommand = viewModel.getPrivateMessageCommand();
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                    // read viewModel.publicMessageCommand
                    viewModelPublicMessageCommand = viewModel.getPublicMessageCommand();
                }
            }
            // 0xd: the list and its item binding are reread when the list reports a change, the
            // model changes, or everything is rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.MItemView
                    viewModelMItemView = viewModel.getMItemView();
                    // read viewModel.MItemViewModels
                    viewModelMItemViewModels = viewModel.getMItemViewModels();
                }
                // This runs even with a null model, so the listener on the previous list is
                // dropped.
                updateRegistration(0, viewModelMItemViewModels);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                        // Registering null here likewise detaches the previous refreshing
                        // observable.
                        updateRegistration(1, viewModelIsRefreshing);


                        // With no model or no flag, the value stays false and the spinner is
                        // switched off.
                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.get()
                            viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                        }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.onRefreshCommand(this.actSwipeSrl, viewModelOnRefreshCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.list, viewModelLoadMoreCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.message, viewModelPublicMessageCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.privateMessage, viewModelPrivateMessageCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.actSwipeSrl.setRefreshing(viewModelIsRefreshingGet);
        }
        // The linear layout manager is set only on a full rebind, not on a model swap.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // No custom adapter, item ids or view holder factory are supplied.
            BindingRecyclerViewAdapters.setAdapter(this.list, viewModelMItemView, viewModelMItemViewModels, (BindingRecyclerViewAdapter<MessageItemViewModel>) null, (BindingRecyclerViewAdapter.ItemIds<MessageItemViewModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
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
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied until the caller
        // attaches the view.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives the specified view which has been inflated
     * from the layout resource file, and uses it to initialize the Binding.
     *
     * <p><strong>NOTE</strong>: The view MUST have already been bound to
     * the correct Layout resource, or a {@link RuntimeException} will be thrown.</p>
     */
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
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
    public static ActivityMessageBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The layout resource for this binding is only applicable
        // to a single view.  If the view does not have the appropriate
        // tag, it cannot possibly be bound to this binding.
        if (!"layout/activity_message_0".equals(view.getTag())) {
                    // The view came from another layout or lacks the root marker tag.
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.MItemViewModels
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
