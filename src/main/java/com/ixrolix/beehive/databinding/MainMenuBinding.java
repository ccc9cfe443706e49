/*
 * Binds the thirteen views of the main_menu layout to a MainMenuViewModel. The model's four
 * observable fields (phone, unread message count, authentication, showUnreadCount) drive text and
 * visibility, and seven Command objects become click handlers. setViewModel, setVariable,
 * invalidateAll and the onChange handlers reached through onFieldChange record pending work as
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose inputs the bits cover. The static inflate and bind
 * methods create the binding, and bind rejects a root view whose tag is not the expected layout
 * tag.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.R;

public class MainMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView bg;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView12;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView9;
    @android.support.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView usercenterHead;
    @android.support.annotation.NonNull
    public final android.widget.TextView usercenterPhone;

    private com.ixrolix.beehive.viewModel.main.MainMenuViewModel mViewModel;
    /**
     * Bit map of pending work: 0x1 phone, 0x2 unread count, 0x4 authentication, 0x8
     * showUnreadCount, 0x10 view model replaced, 0x20 full invalidation. It starts at -1 (all bits
     * set), but the constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MainMenuBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 is the number of observable slots. It matches localFieldId 0 to 3 in onFieldChange and
        // the four updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4);
        // 13 is the view count, so bindings[0] to bindings[12] are read below; there are no
        // included layouts and no id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bg = (android.widget.ImageView) bindings[1];
        this.bg.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.usercenterHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.usercenterHead.setTag(null);
        this.usercenterPhone = (android.widget.TextView) bindings[3];
        this.usercenterPhone.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll must come after all field
        // assignments because it schedules executeBindings, which uses them.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x20 alone falls inside every mask tested
            // in executeBindings (0x30, 0x31, 0x32, 0x34 and 0x38), so the next pass refreshes
            // every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is recognised, and its value is cast to MainMenuViewModel, so a
        // non-null value of another type throws. Any other id leaves the state untouched and
        // returns false.
        if (7 == variableId) {
            setViewModel((com.ixrolix.beehive.viewModel.main.MainMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.ixrolix.beehive.viewModel.main.MainMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 lies in every field mask, so a new model, or null, makes executeBindings
            // re-read all fields and commands and move each observable registration to the new
            // model's fields.
            mDirtyFlags |= 0x10L;
        }
        // Id 7 is the same variable id that setVariable accepts, so listeners on this binding
        // learn that the view model changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public com.ixrolix.beehive.viewModel.main.MainMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 phone, 1
        // unread count, 2 authentication, 3 showUnreadCount. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelUnreadMessageCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelAuthentication((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelShowUnreadCount((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; any other property id is ignored.
        // The three handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnreadMessageCount(android.databinding.ObservableField<java.lang.String> ViewModelUnreadMessageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthentication(android.databinding.ObservableField<java.lang.String> ViewModelAuthentication, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowUnreadCount(android.databinding.ObservableBoolean ViewModelShowUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelUnreadMessageCountGet = null;
        int viewModelShowUnreadCountVisibilityViewGoneViewVISIBLE = 0;
        java.lang.String viewModelAuthenticationGet = null;
        com.ixrolix.beehive.viewModel.main.MainMenuViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUnreadMessageCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelAuthentication = null;
        boolean viewModelShowUnreadCountGet = false;
        android.databinding.ObservableBoolean viewModelShowUnreadCount = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToPersonalCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToMessageCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToSettingCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToItineraryCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToWalletCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToPromotionCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command<Void> viewModelToInviteCommand = null;

        // 0x3f is the union of all six dirty bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Commands change only with the view model itself, so they are re-read only for bits
            // 0x10 or 0x20. With a null model they stay null, and the click bindings below receive
            // null.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read the click commands of viewModel
                    viewModelToSettingCommand = viewModel.getToSettingCommand();
                    viewModelToMessageCommand = viewModel.getToMessageCommand();
                    viewModelToItineraryCommand = viewModel.getToItineraryCommand();
                    viewModelToInviteCommand = viewModel.getToInviteCommand();
                    viewModelToPromotionCommand = viewModel.getToPromotionCommand();
                    viewModelToPersonalCommand = viewModel.getToPersonalCommand();
                    viewModelToWalletCommand = viewModel.getToWalletCommand();
                }
            }
            // Example: a phone change alone gives dirtyFlags 0x1. 0x1 & 0x31 is nonzero, so this
            // block runs, while 0x1 & 0x30 is zero, so commands and click bindings are skipped.
            // Only usercenterPhone's text is then set at the end.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Registration runs even when viewModelPhone is null, so slot 0 follows whatever
                // field the current model provides. A later phone change then comes back through
                // onFieldChange as bit 0x1.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unreadMessageCount
                    viewModelUnreadMessageCount = viewModel.getUnreadMessageCount();
                }
                // Slot 1 is registered the same way for the unread count; its value is shown as
                // text in mboundView11.
                updateRegistration(1, viewModelUnreadMessageCount);


                if (viewModelUnreadMessageCount != null) {
                    // read viewModel.unreadMessageCount.get()
                    viewModelUnreadMessageCountGet = viewModelUnreadMessageCount.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authentication
                    viewModelAuthentication = viewModel.getAuthentication();
                }
                // Slot 2 follows the authentication field; its string ends up in mboundView5.
                updateRegistration(2, viewModelAuthentication);


                if (viewModelAuthentication != null) {
                    // read viewModel.authentication.get()
                    viewModelAuthenticationGet = viewModelAuthentication.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showUnreadCount
                    viewModelShowUnreadCount = viewModel.getShowUnreadCount();
                }
                // Slot 3 follows showUnreadCount. A null field leaves viewModelShowUnreadCountGet
                // false, which hides the counter.
                updateRegistration(3, viewModelShowUnreadCount);


                if (viewModelShowUnreadCount != null) {
                    // read viewModel.showUnreadCount.get()
                    viewModelShowUnreadCountGet = viewModelShowUnreadCount.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelShowUnreadCountGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // unread counter is shown only when showUnreadCount is set
                viewModelShowUnreadCountVisibilityViewGoneViewVISIBLE = viewModelShowUnreadCountGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // One command can serve several views: toPersonalCommand goes to bg, mboundView4,
            // mboundView5, usercenterHead and usercenterPhone.
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.bg, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelToMessageCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelToSettingCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelToItineraryCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelToWalletCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelToPromotionCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelToInviteCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.usercenterHead, viewModelToPersonalCommand);
            com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.usercenterPhone, viewModelToPersonalCommand);
        }
        // mboundView11 gets its visibility from showUnreadCount (mask 0x38) and its text from
        // unreadMessageCount (mask 0x32). Each is updated independently, so changing one leaves
        // the other as it was.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView11.setVisibility(viewModelShowUnreadCountVisibilityViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelUnreadMessageCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAuthenticationGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The phone string, or null when the model or field is missing, is passed to
            // TextViewBindingAdapter.setText for usercenterPhone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usercenterPhone, viewModelPhoneGet);
        }
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a DataBindingComponent pass the default component. This variant
        // lets DataBindingUtil inflate the layout into root and create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (MainMenuBinding) DataBindingUtil.inflate(inflater, R.layout.main_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is checked there.
        return bind(inflater.inflate(R.layout.main_menu, null, false), bindingComponent);
    }

    @NonNull
    public static MainMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/main_menu_0. Any other tag, including null, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/main_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainMenuBinding(bindingComponent, view);
    }

}
