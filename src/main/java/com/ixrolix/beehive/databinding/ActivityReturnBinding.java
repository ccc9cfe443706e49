/*
 * Connects the return-rental screen's views to a ReturnViewModel and keeps them in sync in both
 * directions. A per-field bit set in mDirtyFlags records what changed: setViewModel, invalidateAll
 * and the onChange handlers set bits, requestRebind schedules a pass, and executeBindings reads
 * and clears the bits and pushes only the affected values into the views. Three parking photos,
 * their taken markers, the floor, location and spot number flow from the model to the views.
 * Typing in locationEt and numEt flows back into the model's location and parkNum fields through
 * two InverseBindingListeners. The static inflate and bind factories create instances from the
 * activity_return layout.
 */
package com.ixrolix.beehive.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.viewModel.rental.ReturnViewModel;

/**
 * One instance owns the views of one inflated activity_return layout. mViewModel and mDirtyFlags
 * are its shared state, and writes to mDirtyFlags happen under the instance lock.
 */
public class ActivityReturnBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array for views that carry no binding
     * expressions and so can only be found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 22 follow after the expression-bearing views in slots 0 to 14, which
        // together make the 23 slots passed to mapBindings.
        sViewsWithIds.put(R.id.return_info_tip, 15);
        sViewsWithIds.put(R.id.park_imgs, 16);
        sViewsWithIds.put(R.id.park1_img, 17);
        sViewsWithIds.put(R.id.park2_img, 18);
        sViewsWithIds.put(R.id.park3_img, 19);
        sViewsWithIds.put(R.id.return_park_location, 20);
        sViewsWithIds.put(R.id.return_park_floor, 21);
        sViewsWithIds.put(R.id.return_park_num, 22);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Kept private because the only use is attaching the model's location command as its click
     * handler.
     */
    @NonNull
    private final android.widget.ImageView locationIcon;
    @NonNull
    private final android.widget.TextView completeText;
    // variables
    @Nullable
    private ReturnViewModel mViewModel;

    /**
     * Declared as a TextView, so it has no inverse listener; parkFloor only flows from the model
     * into this view, and clicking it runs showFloorCommand.
     */
    @NonNull
    public final android.widget.TextView floorEt;
    /**
     * Called when locationEt's text changes. It reads the current text as a String and stores it
     * in viewModel.location, completing the two-way binding.
     */
    @Nullable
    private final InverseBindingListener locationEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLocation()
            //         is viewModelLocation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(locationEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrolix.beehive.viewModel.rental.ReturnViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.getLocation()
            android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
            // When no model is bound, the typed text is read and then dropped; the view keeps it,
            // but nothing is stored.
            if (viewModelJavaLangObjectNull) {



                // Fetched fresh on each keystroke instead of cached, so a model whose location
                // field was replaced still receives the text.
                viewModelLocation = viewModel.getLocation();

                // viewModel.getLocation() != null
                boolean viewModelLocationJavaLangObjectNull = false;
                viewModelLocationJavaLangObjectNull = (viewModelLocation) != (null);
                if (viewModelLocationJavaLangObjectNull) {




                    // set() notifies with field id 0, which reaches onChangeViewModelLocation,
                    // sets bit 0x80 and schedules a pass that writes the same string back into
                    // locationEt.
                    viewModelLocation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Called when numEt's text changes. It mirrors the location listener but writes into
     * viewModel.parkNum, which then raises bit 0x40 through onChangeViewModelParkNum.
     */
    @Nullable
    private final InverseBindingListener numEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getParkNum()
            //         is viewModelParkNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(numEt);
            // localize variables for thread safety
            // viewModelParkNum
            android.databinding.ObservableField<java.lang.String> viewModelParkNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrolix.beehive.viewModel.rental.ReturnViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.getParkNum()
            viewModelParkNum = null;
            // A null model or a null parkNum field means the edit is not stored anywhere.
            if (viewModelJavaLangObjectNull) {



                viewModelParkNum = viewModel.getParkNum();

                // viewModel.getParkNum() != null
                boolean viewModelParkNumJavaLangObjectNull = false;
                viewModelParkNumJavaLangObjectNull = (viewModelParkNum) != (null);
                if (viewModelParkNumJavaLangObjectNull) {




                    // Stores the raw text, with no trimming or number parsing; an empty field
                    // stores the empty string returned by getTextString.
                    viewModelParkNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public final android.widget.EditText locationEt;
    @NonNull
    public final android.widget.EditText numEt;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Each tappable card is given one of the model's take commands. park1 runs take1, park2 runs
     * the command from getTake2, and park3 runs take3.
     */
    @NonNull
    public final android.support.v7.widget.CardView park1;
    @NonNull
    public final android.widget.ImageView park1Img;
    @NonNull
    public final android.widget.ImageView park1ImgSrc;
    @NonNull
    public final android.widget.ImageView park1Take;
    @NonNull
    public final android.support.v7.widget.CardView park2;
    @NonNull
    public final android.widget.ImageView park2Img;
    @NonNull
    public final android.widget.ImageView park2ImgSrc;
    @NonNull
    public final android.widget.ImageView park2Take;
    @NonNull
    public final android.support.v7.widget.CardView park3;
    @NonNull
    public final android.widget.ImageView park3Img;
    @NonNull
    public final android.widget.ImageView park3ImgSrc;
    @NonNull
    public final android.widget.ImageView park3Take;
    @NonNull
    public final android.widget.LinearLayout parkImgs;
    @NonNull
    public final android.widget.TextView returnInfoTip;
    @NonNull
    public final android.widget.TextView returnParkFloor;
    @NonNull
    public final android.widget.TextView returnParkLocation;
    @NonNull
    public final android.widget.TextView returnParkNum;

    /**
     * Builds the binding over an already inflated root. bind and the inflate overloads call it
     * only after checking the root's layout tag.
     */
    public ActivityReturnBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of observable slots, ids 0 to 8, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 9);
        // Walks the view tree once and fills 23 slots. Tagged views go by their slot number, and
        // the views in sViewsWithIds go by their resource id.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Each expression-bearing view has its layout tag cleared once it has been found, leaving
        // the tag free for other use.
        this.floorEt = ((android.widget.TextView) bindings[12]);
        this.floorEt.setTag(null);
        this.locationEt = ((android.widget.EditText) bindings[10]);
        this.locationEt.setTag(null);
        this.rootLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.locationIcon = ((android.widget.ImageView) bindings[11]);
        this.locationIcon.setTag(null);
        this.completeText = ((android.widget.TextView) bindings[14]);
        this.completeText.setTag(null);
        this.numEt = ((android.widget.EditText) bindings[13]);
        this.numEt.setTag(null);
        this.park1 = ((android.support.v7.widget.CardView) bindings[1]);
        this.park1.setTag(null);
        // Id-mapped views such as this one kept no layout tag, so there is nothing to clear.
        this.park1Img = ((android.widget.ImageView) bindings[17]);
        this.park1ImgSrc = ((android.widget.ImageView) bindings[2]);
        this.park1ImgSrc.setTag(null);
        this.park1Take = ((android.widget.ImageView) bindings[3]);
        this.park1Take.setTag(null);
        this.park2 = ((android.support.v7.widget.CardView) bindings[4]);
        this.park2.setTag(null);
        this.park2Img = ((android.widget.ImageView) bindings[18]);
        this.park2ImgSrc = ((android.widget.ImageView) bindings[5]);
        this.park2ImgSrc.setTag(null);
        this.park2Take = ((android.widget.ImageView) bindings[6]);
        this.park2Take.setTag(null);
        this.park3 = ((android.support.v7.widget.CardView) bindings[7]);
        this.park3.setTag(null);
        this.park3Img = ((android.widget.ImageView) bindings[19]);
        this.park3ImgSrc = ((android.widget.ImageView) bindings[8]);
        this.park3ImgSrc.setTag(null);
        this.park3Take = ((android.widget.ImageView) bindings[9]);
        this.park3Take.setTag(null);
        this.parkImgs = ((android.widget.LinearLayout) bindings[16]);
        this.returnInfoTip = ((android.widget.TextView) bindings[15]);
        this.returnParkFloor = ((android.widget.TextView) bindings[21]);
        this.returnParkLocation = ((android.widget.TextView) bindings[20]);
        this.returnParkNum = ((android.widget.TextView) bindings[22]);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Raises the full-rebind bit so the first executeBindings pass fills every view and
        // attaches the text watchers.
        invalidateAll();
    }

    /**
     * Requests a complete refresh. Bit 0x400 is set in every mask that executeBindings tests, so
     * each section runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x400 already implies every other bit;
                // setting the finer bits as well would change nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any change is recorded and has not yet been consumed by executeBindings, which
     * zeroes mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that binds variables by numeric id. Only id 7 is recognised here, so any
     * other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException instead of being
            // ignored.
            setViewModel((com.ixrolix.beehive.viewModel.rental.ReturnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the whole model. Bit 0x200 lies in every 0x6xx and 0x7xx mask, so the next pass
     * re-reads all commands and fields from the new model and moves each observable registration
     * over to it.
     */
    public void setViewModel(@Nullable com.ixrolix.beehive.viewModel.rental.ReturnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anyone observing this binding that variable 7 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        // A null model is accepted. The next pass then clears every text and image, shows all
        // three taken markers and detaches the click commands.
        super.requestRebind();
    }
    @Nullable
    public com.ixrolix.beehive.viewModel.rental.ReturnViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Receives change events from the observables registered in executeBindings. localFieldId is
     * the slot given to updateRegistration, so each case must keep the same number as its
     * registration call; mismatched numbers would set the wrong dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are not in declaration order. For example, slot 0 is img3 and slot 5 is img1,
        // matching the registration calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImg3((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelParkFloor((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPhoto3Take((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsPhoto1Take((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsPhoto2Take((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelImg1((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 6 :
                return onChangeViewModelParkNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelImg2((android.databinding.ObservableField<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same rule: field id 0, the id these observables use for a
     * change of their whole value, sets that field's single dirty bit and returns true to request
     * a rebind, while any other id is ignored.
     */
    private boolean onChangeViewModelImg3(android.databinding.ObservableField<android.net.Uri> ViewModelImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 for img3 leads only to the park3ImgSrc update in the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkFloor(android.databinding.ObservableField<java.lang.String> ViewModelParkFloor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoto3Take(android.databinding.ObservableBoolean ViewModelIsPhoto3Take, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoto1Take(android.databinding.ObservableBoolean ViewModelIsPhoto1Take, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoto2Take(android.databinding.ObservableBoolean ViewModelIsPhoto2Take, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg1(android.databinding.ObservableField<android.net.Uri> ViewModelImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkNum(android.databinding.ObservableField<java.lang.String> ViewModelParkNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg2(android.databinding.ObservableField<android.net.Uri> ViewModelImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all recorded changes in one pass. It first snapshots and clears the dirty bits, then
     * reads the needed values from the model, and finally writes only to the views whose bits were
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationJavaLangObjectNullViewModelLocationGet = null;
        android.net.Uri viewModelImg1JavaLangObjectNullViewModelImg1Get = null;
        java.lang.String viewModelParkFloorJavaLangObjectNullViewModelParkFloorGet = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelGetLocationCommand = null;
        android.databinding.ObservableBoolean viewModelIsPhoto3Take = null;
        android.net.Uri viewModelImg3JavaLangObjectNullViewModelImg3Get = null;
        android.databinding.ObservableBoolean viewModelIsPhoto1Take = null;
        boolean viewModelIsPhoto2TakeGet = false;
        boolean viewModelIsPhoto1TakeGet = false;
        boolean viewModelIsPhoto3TakeGet = false;
        int viewModelIsPhoto2TakeViewGONEViewVISIBLE = 0;
        com.ixrolix.beehive.viewModel.rental.ReturnViewModel viewModel = mViewModel;
        int viewModelIsPhoto3TakeViewGONEViewVISIBLE = 0;
        int viewModelIsPhoto1TakeViewGONEViewVISIBLE = 0;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelGetTake2 = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelShowFloorCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelTake3 = null;
        java.lang.String viewModelParkNumJavaLangObjectNullViewModelParkNumGet = null;
        android.net.Uri viewModelImg2JavaLangObjectNullViewModelImg2Get = null;
        android.databinding.ObservableField<android.net.Uri> viewModelImg1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelParkNum = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelCompleteCommand = null;
        com.ixrolix.beehive.base.mvvm.command.Command viewModelTake1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelParkFloor = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        android.databinding.ObservableField<android.net.Uri> viewModelImg2 = null;
        android.databinding.ObservableField<android.net.Uri> viewModelImg3 = null;
        android.databinding.ObservableBoolean viewModelIsPhoto2Take = null;

        // 0x7ff covers bits 0 to 10. When none is set, every read is skipped and the view writes
        // below are skipped too, because each write uses a subset of these bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Commands are re-read only when the model itself changed (0x200) or a full rebind
                // was requested (0x400); a single field change never touches the click handlers.
                if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                    // read viewModel.showFloorCommand
                    viewModelShowFloorCommand = viewModel.getShowFloorCommand();
                    // read viewModel.getLocationCommand
                    viewModelGetLocationCommand = viewModel.getGetLocationCommand();
                    // read viewModel.take1
                    viewModelTake1 = viewModel.getTake1();
                    // read viewModel.getTake2
                    viewModelGetTake2 = viewModel.getTake2();
                    // read viewModel.completeCommand
                    viewModelCompleteCommand = viewModel.getCompleteCommand();
                    // read viewModel.take3
                    viewModelTake3 = viewModel.getTake3();
                }
            // Each block masks the model bits 0x600 with one field bit. For example, flags 0x1
            // from an img3 change give 0x601 & 0x1 != 0, so only img3 is re-read and later only
            // park3ImgSrc is reloaded.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.img3
                        viewModelImg3 = viewModel.getImg3();
                    }
                    // Registers this binding on the current img3 field under slot 0 and drops any
                    // earlier registration in that slot, so a replaced field stops reporting. A
                    // null field only removes the listener.
                    updateRegistration(0, viewModelImg3);


                    if (viewModelImg3 != null) {
                        // read viewModel.img3.get()
                        viewModelImg3JavaLangObjectNullViewModelImg3Get = viewModelImg3.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.parkFloor
                        viewModelParkFloor = viewModel.getParkFloor();
                    }
                    updateRegistration(1, viewModelParkFloor);


                    if (viewModelParkFloor != null) {
                        // read viewModel.parkFloor.get()
                        viewModelParkFloorJavaLangObjectNullViewModelParkFloorGet = viewModelParkFloor.get();
                    }
            }
            // isPhoto3Take uses slot 2 and bit 0x4. A null model or field leaves the read value
            // false, which makes the marker VISIBLE.
            if ((dirtyFlags & 0x604L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPhoto3Take
                        viewModelIsPhoto3Take = viewModel.isPhoto3Take();
                    }
                    updateRegistration(2, viewModelIsPhoto3Take);


                    if (viewModelIsPhoto3Take != null) {
                        // read viewModel.isPhoto3Take.get()
                        viewModelIsPhoto3TakeGet = viewModelIsPhoto3Take.get();
                    }
                // Records which branch of the condition applied as bits above 0x7ff in the local
                // flags only; mDirtyFlags never receives them.
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelIsPhoto3TakeGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.isPhoto3Take.get() ? View.GONE : View.VISIBLE
                    viewModelIsPhoto3TakeViewGONEViewVISIBLE = ((viewModelIsPhoto3TakeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Trace for photo 1: set(true) on isPhoto1Take sets bit 0x8, this block reads true and
            // picks GONE, and only park1Take's visibility is updated below.
            if ((dirtyFlags & 0x608L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPhoto1Take
                        viewModelIsPhoto1Take = viewModel.isPhoto1Take();
                    }
                    updateRegistration(3, viewModelIsPhoto1Take);


                    if (viewModelIsPhoto1Take != null) {
                        // read viewModel.isPhoto1Take.get()
                        viewModelIsPhoto1TakeGet = viewModelIsPhoto1Take.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsPhoto1TakeGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.isPhoto1Take.get() ? View.GONE : View.VISIBLE
                    viewModelIsPhoto1TakeViewGONEViewVISIBLE = ((viewModelIsPhoto1TakeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // isPhoto2Take uses slot 4 and bit 0x10, and its result is applied to park2Take.
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPhoto2Take
                        viewModelIsPhoto2Take = viewModel.isPhoto2Take();
                    }
                    updateRegistration(4, viewModelIsPhoto2Take);


                    if (viewModelIsPhoto2Take != null) {
                        // read viewModel.isPhoto2Take.get()
                        viewModelIsPhoto2TakeGet = viewModelIsPhoto2Take.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsPhoto2TakeGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.isPhoto2Take.get() ? View.GONE : View.VISIBLE
                    viewModelIsPhoto2TakeViewGONEViewVISIBLE = ((viewModelIsPhoto2TakeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // img1 (slot 5, bit 0x20) feeds park1ImgSrc. A null field or value passes a null Uri
            // to loadUri.
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.img1
                        viewModelImg1 = viewModel.getImg1();
                    }
                    updateRegistration(5, viewModelImg1);


                    if (viewModelImg1 != null) {
                        // read viewModel.img1.get()
                        viewModelImg1JavaLangObjectNullViewModelImg1Get = viewModelImg1.get();
                    }
            }
            // parkNum (slot 6, bit 0x40) feeds numEt, the same field that
            // numEtandroidTextAttrChanged writes to.
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.parkNum
                        viewModelParkNum = viewModel.getParkNum();
                    }
                    updateRegistration(6, viewModelParkNum);


                    if (viewModelParkNum != null) {
                        // read viewModel.parkNum.get()
                        viewModelParkNumJavaLangObjectNullViewModelParkNumGet = viewModelParkNum.get();
                    }
            }
            // location (slot 7, bit 0x80) feeds locationEt, the same field that
            // locationEtandroidTextAttrChanged writes to.
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateRegistration(7, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationJavaLangObjectNullViewModelLocationGet = viewModelLocation.get();
                    }
            }
            // img2 uses slot 8 and bit 0x100, the highest field bit, which gives mask 0x700.
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.img2
                        viewModelImg2 = viewModel.getImg2();
                    }
                    updateRegistration(8, viewModelImg2);


                    if (viewModelImg2 != null) {
                        // read viewModel.img2.get()
                        viewModelImg2JavaLangObjectNullViewModelImg2Get = viewModelImg2.get();
                    }
            }
        }
        // Attaches the six commands as click handlers. With no model all six are null and passed
        // through as null.
        if ((dirtyFlags & 0x600L) != 0) {

                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.floorEt, viewModelShowFloorCommand);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.locationIcon, viewModelGetLocationCommand);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.completeText, viewModelCompleteCommand);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.park1, viewModelTake1);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.park2, viewModelGetTake2);
                com.ixrolix.beehive.base.mvvm.bindingadapter.view.ViewBindingAdapter.clickCommand(this.park3, viewModelTake3);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The floor text is written only when parkFloor or the model changed. A null value or
            // field passes a null text.
            TextViewBindingAdapter.setText(this.floorEt, viewModelParkFloorJavaLangObjectNullViewModelParkFloorGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.locationEt, viewModelLocationJavaLangObjectNullViewModelLocationGet);
        }
        // The text watchers are attached only on a full rebind, so each EditText gets its inverse
        // listener once; setViewModel alone does not attach them again.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.locationEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.numEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Writes parkNum into numEt. An echo caused by the user's own typing passes through
            // here as the same string.
            TextViewBindingAdapter.setText(this.numEt, viewModelParkNumJavaLangObjectNullViewModelParkNumGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Photo images load through the project's image adapter from the Uri held in the
            // model. Slots 1, 2 and 3 map to park1ImgSrc, park2ImgSrc and park3ImgSrc.
            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadUri(this.park1ImgSrc, viewModelImg1JavaLangObjectNullViewModelImg1Get);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Write order does not matter because each view depends on exactly one field bit plus
            // the model bits.
            this.park1Take.setVisibility(viewModelIsPhoto1TakeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadUri(this.park2ImgSrc, viewModelImg2JavaLangObjectNullViewModelImg2Get);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.park2Take.setVisibility(viewModelIsPhoto2TakeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.ixrolix.beehive.base.mvvm.bindingadapter.image.ViewBindingAdapter.loadUri(this.park3ImgSrc, viewModelImg3JavaLangObjectNullViewModelImg3Get);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.park3Take.setVisibility(viewModelIsPhoto3TakeViewGONEViewVISIBLE);
        }
    }
    /**
     * Inflates activity_return under the given parent using the default binding component.
     */
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class through the constructor,
        // optionally attaching the result to root.
        return (ActivityReturnBinding)android.databinding.DataBindingUtil.<ActivityReturnBinding>inflate(inflater, com.ixrolix.beehive.R.layout.activity_return, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and uses the default binding component.
     */
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReturnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated detached, with no parent and not attached, and then passed
        // through bind, so its tag is checked the same way.
        return bind(inflater.inflate(com.ixrolix.beehive.R.layout.activity_return, null, false), bindingComponent);
    }
    /**
     * Wraps a view that was inflated elsewhere, using the default binding component.
     */
    @NonNull
    public static ActivityReturnBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReturnBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from another layout, or one with no tag,
        // fails here before any slot lookup.
        if (!"layout/activity_return_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReturnBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.img3
        flag 1 (0x2L): viewModel.parkFloor
        flag 2 (0x4L): viewModel.isPhoto3Take
        flag 3 (0x8L): viewModel.isPhoto1Take
        flag 4 (0x10L): viewModel.isPhoto2Take
        flag 5 (0x20L): viewModel.img1
        flag 6 (0x40L): viewModel.parkNum
        flag 7 (0x80L): viewModel.location
        flag 8 (0x100L): viewModel.img2
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
