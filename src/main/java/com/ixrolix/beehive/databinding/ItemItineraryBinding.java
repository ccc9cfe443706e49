/*
 * Binds one itinerary row to an ItineraryItemViewModel. Ten observables feed the date, start and
 * end times, start and end address, total time and distance, actual pay, and two money lines whose
 * text and visibility come from double values. Each observable has its own bit in mDirtyFlags,
 * plus one bit for a new view model and one for a full refresh. setItemViewModel and the change
 * callbacks set bits and request a rebind. executeBindings snapshots and clears the bits, re-reads
 * only the affected observables and updates only their views. Views without an expression are
 * public fields, and bind accepts only views tagged with this layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel;

public class ItemItineraryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views with an id but no binding expression, mapped after the bound views
    static {
        // Slots 11 to 13 follow the bound views' slots 0 to 10, which is why mapBindings is asked
        // for 14 entries.
        sViewsWithIds.put(R.id.item_itinerary_progress, 11);
        sViewsWithIds.put(R.id.dash, 12);
        sViewsWithIds.put(R.id.actual_pay_hint, 13);
    }

    /**
     * Public fields give outside code direct access to the views. Views that have a binding
     * expression are overwritten by executeBindings, so text set on them from outside lasts only
     * until the next pass covering their bit.
     */
    public final TextView accountPay;
    public final TextView actualPayHint;
    public final TextView couponPay;
    public final View dash;
    public final ImageView itemItineraryProgress;
    public final TextView itineraryDate;
    public final TextView itineraryEndAddress;
    public final TextView itineraryEndTime;
    public final TextView itineraryStartTime;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    public final TextView totalFee;
    /**
     * Bits 1 to 512 mark observables 0 to 9 (total distance, end address, end time, total time,
     * actual pay, start address, coupon pay, date, account pay, start time). 1024 marks a new view
     * model and 2048 a full refresh; -1 lasts only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            // 2048 is in every mask tested in executeBindings, so this bit alone refreshes all ten
            // text views.
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Nullable
    private ItineraryItemViewModel mItemViewModel;

    public ItemItineraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of observable slots, one per local id 0 to 9 used in executeBindings.
        super(bindingComponent, root, 10);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.accountPay = (TextView)bindings[10];
        this.accountPay.setTag(null);
        // The id-only views in slots 11 to 13 keep their tags untouched, since mapBindings finds
        // them by id rather than by a binding tag.
        this.actualPayHint = (TextView)bindings[13];
        this.couponPay = (TextView)bindings[9];
        this.couponPay.setTag(null);
        this.dash = (View)bindings[12];
        this.itemItineraryProgress = (ImageView)bindings[11];
        this.itineraryDate = (TextView)bindings[1];
        this.itineraryDate.setTag(null);
        this.itineraryEndAddress = (TextView)bindings[6];
        this.itineraryEndAddress.setTag(null);
        this.itineraryEndTime = (TextView)bindings[5];
        this.itineraryEndTime.setTag(null);
        this.itineraryStartTime = (TextView)bindings[3];
        this.itineraryStartTime.setTag(null);
        // The root holds slot 0 but has no expression in executeBindings; it is kept here so its
        // binding tag can be cleared.
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag(null);
        this.totalFee = (TextView)bindings[2];
        this.totalFee.setTag(null);
        this.setRootTag(root);
        // Makes the first pass fill all ten text views; with no view model the texts are null and
        // both pay lines are hidden.
        this.invalidateAll();
    }

    /**
     * Only variable id 6 is accepted and anything else returns false; a value of another type for
     * id 6 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                this.setItemViewModel((ItineraryItemViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 1024 is part of every mask, so every observable is re-read and each listener moves from
     * the old model's observables to the new model's.
     */
    public void setItemViewModel(@Nullable ItineraryItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItineraryItemViewModel getItemViewModel() {
        return this.mItemViewModel;
    }

    /**
     * localFieldId matches the first argument given to updateRegistration. Slots 6 and 8 hold
     * ObservableDouble and the rest hold ObservableField of String, so each cast depends on this
     * switch staying in step with the registration order in executeBindings.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeItemViewModelTotalDistance((ObservableField)object, fieldId);
            case 1:
                return this.onChangeItemViewModelEndAddress((ObservableField)object, fieldId);
            case 2:
                return this.onChangeItemViewModelEndTime((ObservableField)object, fieldId);
            case 3:
                return this.onChangeItemViewModelTotalTime((ObservableField)object, fieldId);
            case 4:
                return this.onChangeItemViewModelActualPay((ObservableField)object, fieldId);
            case 5:
                return this.onChangeItemViewModelStartAddress((ObservableField)object, fieldId);
            case 6:
                return this.onChangeItemViewModelCouponPay((ObservableDouble)object, fieldId);
            case 7:
                return this.onChangeItemViewModelDate((ObservableField)object, fieldId);
            case 8:
                return this.onChangeItemViewModelAccountPay((ObservableDouble)object, fieldId);
            case 9:
                return this.onChangeItemViewModelStartTime((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is what an observable reports when its value is set. The nine handlers below
     * follow the same pattern with bits 2 to 512, and a true result lets the base class request a
     * rebind.
     */
    private boolean onChangeItemViewModelTotalDistance(ObservableField<String> ItemViewModelTotalDistance, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelEndAddress(ObservableField<String> ItemViewModelEndAddress, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelEndTime(ObservableField<String> ItemViewModelEndTime, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelTotalTime(ObservableField<String> ItemViewModelTotalTime, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelActualPay(ObservableField<String> ItemViewModelActualPay, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelStartAddress(ObservableField<String> ItemViewModelStartAddress, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelCouponPay(ObservableDouble ItemViewModelCouponPay, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelDate(ObservableField<String> ItemViewModelDate, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelAccountPay(ObservableDouble ItemViewModelAccountPay, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemViewModelStartTime(ObservableField<String> ItemViewModelStartTime, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItineraryItemViewModel itemViewModel = this.mItemViewModel;
        double itemViewModelAccountPayGet1 = 0.0D;
        ObservableField<String> itemViewModelActualPay = null;
        String itemViewModelStartAddressGet = null;
        ObservableDouble itemViewModelCouponPay1 = null;
        ObservableField<String> itemViewModelEndAddress1 = null;
        String itemViewModelEndTimeGet = null;
        ObservableField<String> itemViewModelTotalTime2 = null;
        String itemViewModelEndAddressGet = null;
        ObservableField<String> itemViewModelStartTime2 = null;
        int itemViewModelCouponPayInt1 = 0;
        ObservableField<String> itemViewModelDate = null;
        String itemViewModelDateGet1 = null;
        String itemViewModelTotalTimeGet = null;
        ObservableField<String> itemViewModelTotalDistance1 = null;
        String itemViewModelTotalDistanceGet = null;
        double itemViewModelCouponPayGet1 = 0.0D;
        ObservableField<String> itemViewModelStartAddress2 = null;
        String itemViewModelStartTimeGet1 = null;
        String itemViewModelActualPayGet1 = null;
        String itemViewModelAccountPayGet = null;
        ObservableDouble itemViewModelAccountPay2 = null;
        ObservableField<String> itemViewModelEndTime2 = null;
        int itemViewModelAccountPayInt = 0;
        String itemViewModelCouponPayGet2 = null;
        // 4095 covers bits 1 through 2048. Each mask below is 3072 (new model or full refresh)
        // plus one observable's bit, for example 3073 = 3072 + 1 for total distance. Example: only
        // the end time observable fires, so flags are 4. Then 4 & 3076 is nonzero and end time is
        // re-read, while every other mask gives zero and those views stay as they are.
        if((dirtyFlags & 4095L) != 0L) {
            if((dirtyFlags & 3073L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelTotalDistance1 = itemViewModel.getTotalDistance();
                }

                // Moves slot 0's listener onto the current observable; with no view model the
                // argument is null and that slot is left unregistered.
                this.updateRegistration(0, itemViewModelTotalDistance1);
                if(itemViewModelTotalDistance1 != null) {
                    itemViewModelTotalDistanceGet = itemViewModelTotalDistance1.get();
                }
            }

            if((dirtyFlags & 3074L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelEndAddress1 = itemViewModel.getEndAddress();
                }

                this.updateRegistration(1, itemViewModelEndAddress1);
                if(itemViewModelEndAddress1 != null) {
                    itemViewModelEndAddressGet = itemViewModelEndAddress1.get();
                }
            }

            if((dirtyFlags & 3076L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelEndTime2 = itemViewModel.getEndTime();
                }

                this.updateRegistration(2, itemViewModelEndTime2);
                if(itemViewModelEndTime2 != null) {
                    itemViewModelEndTimeGet = itemViewModelEndTime2.get();
                }
            }

            if((dirtyFlags & 3080L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelTotalTime2 = itemViewModel.getTotalTime();
                }

                this.updateRegistration(3, itemViewModelTotalTime2);
                if(itemViewModelTotalTime2 != null) {
                    itemViewModelTotalTimeGet = itemViewModelTotalTime2.get();
                }
            }

            if((dirtyFlags & 3088L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelActualPay = itemViewModel.getActualPay();
                }

                this.updateRegistration(4, itemViewModelActualPay);
                if(itemViewModelActualPay != null) {
                    // Actual pay is a String shown as it is, unlike the two double amounts below,
                    // which are wrapped in resource strings.
                    itemViewModelActualPayGet1 = itemViewModelActualPay.get();
                }
            }

            if((dirtyFlags & 3104L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelStartAddress2 = itemViewModel.getStartAddress();
                }

                this.updateRegistration(5, itemViewModelStartAddress2);
                if(itemViewModelStartAddress2 != null) {
                    itemViewModelStartAddressGet = itemViewModelStartAddress2.get();
                }
            }

            if((dirtyFlags & 3136L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelCouponPay1 = itemViewModel.getCouponPay();
                }

                this.updateRegistration(6, itemViewModelCouponPay1);
                if(itemViewModelCouponPay1 != null) {
                    itemViewModelCouponPayGet1 = itemViewModelCouponPay1.get();
                }

                // Any non-zero coupon amount shows the line, including a negative one; exactly 0.0
                // hides it.
                boolean cond = itemViewModelCouponPayGet1 != 0.0D;
                // String concatenation formats the double with Double.toString. An amount of 5
                // gives the text_pay_used string followed by "5.0", and text_yuan is appended
                // below.
                String resolve = this.couponPay.getResources().getString(R.string.text_pay_used) + itemViewModelCouponPayGet1;
                if((dirtyFlags & 3136L) != 0L) {
                    if(cond) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so a zero coupon takes the line out of
                // the layout rather than leaving a blank gap.
                if(cond) {
                    itemViewModelCouponPayInt1 = 0;
                } else {
                    itemViewModelCouponPayInt1 = 8;
                }

                // The text is built whether or not the line is shown; with no view model it wraps
                // "0.0" in the two resource strings while the line stays gone.
                itemViewModelCouponPayGet2 = resolve + this.couponPay.getResources().getString(R.string.text_yuan);
            }

            if((dirtyFlags & 3200L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelDate = itemViewModel.getDate();
                }

                this.updateRegistration(7, itemViewModelDate);
                if(itemViewModelDate != null) {
                    itemViewModelDateGet1 = itemViewModelDate.get();
                }
            }

            if((dirtyFlags & 3328L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelAccountPay2 = itemViewModel.getAccountPay();
                }

                this.updateRegistration(8, itemViewModelAccountPay2);
                if(itemViewModelAccountPay2 != null) {
                    itemViewModelAccountPayGet1 = itemViewModelAccountPay2.get();
                }

                // Same scheme as the coupon line: the text_pay_need prefix, the double's
                // Double.toString form, then text_yuan. For example, 12.5 puts "12.5" between the
                // two strings.
                String resolve1 = this.accountPay.getResources().getString(R.string.text_pay_need) + itemViewModelAccountPayGet1;
                java.lang.Boolean itemViewModelAccountPayBoolean = itemViewModelAccountPayGet1 != 0.0D;
                if((dirtyFlags & 3328L) != 0L) {
                    if(itemViewModelAccountPayBoolean) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                // Visible for any non-zero amount and gone for exactly 0.0, which is also the
                // result when the view model or its observable is null.
                itemViewModelAccountPayInt = itemViewModelAccountPayBoolean ? 0 : 8;
                itemViewModelAccountPayGet = resolve1 + this.accountPay.getResources().getString(R.string.text_yuan);
            }

            if((dirtyFlags & 3584L) != 0L) {
                if(itemViewModel != null) {
                    itemViewModelStartTime2 = itemViewModel.getStartTime();
                }

                this.updateRegistration(9, itemViewModelStartTime2);
                if(itemViewModelStartTime2 != null) {
                    itemViewModelStartTimeGet1 = itemViewModelStartTime2.get();
                }
            }
        }

        // Visibility and text are set under the same mask, so both always reflect the same amount.
        if((dirtyFlags & 3328L) != 0L) {
            this.accountPay.setVisibility(itemViewModelAccountPayInt);
            TextViewBindingAdapter.setText(this.accountPay, itemViewModelAccountPayGet);
        }

        if((dirtyFlags & 3136L) != 0L) {
            TextViewBindingAdapter.setText(this.couponPay, itemViewModelCouponPayGet2);
            this.couponPay.setVisibility(itemViewModelCouponPayInt1);
        }

        if((dirtyFlags & 3200L) != 0L) {
            TextViewBindingAdapter.setText(this.itineraryDate, itemViewModelDateGet1);
        }

        if((dirtyFlags & 3074L) != 0L) {
            TextViewBindingAdapter.setText(this.itineraryEndAddress, itemViewModelEndAddressGet);
        }

        if((dirtyFlags & 3076L) != 0L) {
            TextViewBindingAdapter.setText(this.itineraryEndTime, itemViewModelEndTimeGet);
        }

        if((dirtyFlags & 3584L) != 0L) {
            TextViewBindingAdapter.setText(this.itineraryStartTime, itemViewModelStartTimeGet1);
        }

        if((dirtyFlags & 3104L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, itemViewModelStartAddressGet);
        }

        // mboundView7 shows total time and mboundView8 total distance; these masks fix which view
        // gets which value.
        if((dirtyFlags & 3080L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, itemViewModelTotalTimeGet);
        }

        if((dirtyFlags & 3073L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, itemViewModelTotalDistanceGet);
        }

        if((dirtyFlags & 3088L) != 0L) {
            TextViewBindingAdapter.setText(this.totalFee, itemViewModelActualPayGet1);
        }

    }

    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil binds R.layout.item_itinerary to this class.
        return (ItemItineraryBinding)DataBindingUtil.inflate(inflater, R.layout.item_itinerary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_itinerary, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemItineraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItineraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout, so any other view, including a child of this
        // layout, fails with a RuntimeException naming its tag.
        if(!"layout/item_itinerary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemItineraryBinding(bindingComponent, view);
        }
    }
}
