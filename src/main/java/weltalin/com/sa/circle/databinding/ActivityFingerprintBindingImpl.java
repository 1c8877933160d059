/*
 * Keeps the check-in/check-out screen in step with a CheckInOutViewModel and forwards card taps to
 * a CheckInOutActivity. Each setter and each LiveData change callback ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock
 * and re-reads only the LiveData whose bit, the view-model bit or the invalidate-all bit is set.
 * It re-registers observers and writes text, visibility, backgrounds and icons into the views.
 * Both click listeners route through _internalCallbackOnClick, which reads the activity at tap
 * time, so the activity can be set after binding without a rebind.
 */
package weltalin.com.sa.circle.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel;

/**
 * Implementing the callback Listener lets both card listeners share one dispatch method, keyed by
 * the source id each was created with.
 */
public class ActivityFingerprintBindingImpl extends ActivityFingerprintBinding implements weltalin.com.sa.circle.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no child bindings to build and hasPendingBindings
     * has no children to check.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10–16 of the bindings array, for views that carry ids but no
        // binding expressions; mapBindings fills those slots by id lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view5, 10);
        sViewsWithIds.put(R.id.LL_vocationRequest, 11);
        sViewsWithIds.put(R.id.TV_board, 12);
        sViewsWithIds.put(R.id.text_timeline_date, 13);
        sViewsWithIds.put(R.id.tv_check_in, 14);
        sViewsWithIds.put(R.id.tv_check_out, 15);
        sViewsWithIds.put(R.id.BT_send, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * mboundView1–mboundView9 fill slots 1–9. Views 1 and 3 follow loading, 2 shows the loading
     * text, 4 follows lastCheckError and 5 shows check. Views 6/7 are the check-in card and icon,
     * and 8/9 are the check-out card and icon.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 (source id 1) goes on the check-in card mboundView6 and mCallback2 (source id 2)
     * on the check-out card mboundView8; both are built once, in the constructor.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 17-slot array: tagged views go into 0–9, and id-only
     * views go into 10–16 via sViewsWithIds.
     */
    public ActivityFingerprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of LiveData observer slots, which
     * updateLiveDataRegistration uses as indexes 0–4.
     */
    private ActivityFingerprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags that mapBindings used to locate views keeps them off the live view
        // tree.
        this.RLContainer.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so later lookups of the binding from that view find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 2);
        mCallback1 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and listener field is assigned, so the first pass sees a
        // complete object; it replaces the all-ones initial flags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit that attaches the click listeners, and it is part of every
                // section mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xdf), so one pass recomputes every
                // view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the activity and id 4 the view model; any other id returns false so the caller
        // knows the variable was not consumed. A value of the wrong type fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setVerificationActivity((weltalin.com.sa.circle.mvvm.view.checkinout.CheckInOutActivity) variable);
        }
        else if (4 == variableId) {
            setViewModel((weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerificationActivity(@Nullable weltalin.com.sa.circle.mvvm.view.checkinout.CheckInOutActivity verificationActivity) {
        this.mVerificationActivity = verificationActivity;
        synchronized(this) {
            // 0x20 is the one bit left out of the 0xdf mask, so a new activity alone re-reads no
            // view data; the activity is only read when a card is tapped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every section mask, so replacing the view model re-reads all five
            // LiveData and moves every observer slot to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 check, 1 checkInAction,
        // 2 loading, 3 loadingText, 4 lastCheckError. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheck((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckInAction((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastCheckError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-value change of the LiveData. It sets bit 0x1, and returning true tells
     * the base class to schedule a rebind; the handlers below do the same with bits 0x2, 0x4, 0x8
     * and 0x10.
     */
    private boolean onChangeViewModelCheck(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckInAction(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckInAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastCheckError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLastCheckError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one instance. With a null view model every local keeps
        // its default: texts null, loading GONE with actions VISIBLE, error view VISIBLE, and
        // neither card accented.
        CheckInOutViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelCheck = null;
        String viewModelCheckGetValue = null;
        MutableLiveData<Boolean> viewModelCheckInAction = null;
        Boolean viewModelCheckInActionGetValue = null;
        boolean viewModelCheckInActionValue = false;
        boolean viewModelCheckInActionIsNull = false;
        boolean viewModelCheckInActionIsFalse = false;
        int checkInBackgroundColor = 0;
        Drawable checkInDrawable = null;
        int checkOutBackgroundColor = 0;
        Drawable checkOutDrawable = null;
        Drawable checkOutDrawableForValue = null;
        MutableLiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        int loadingVisibility = 0;
        int actionsVisibility = 0;
        MutableLiveData<String> viewModelLoadingText = null;
        String viewModelLoadingTextGetValue = null;
        MutableLiveData<Boolean> viewModelLastCheckError = null;
        boolean viewModelLastCheckErrorGetValue = false;
        int lastCheckErrorVisibility = 0;

        // 0xdf is every request bit except 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.check
                        viewModelCheck = viewModel.getCheck();
                    }
                // Moves observer slot 0 to the current LiveData, or drops it when that is null,
                // before the value is read, so later changes reach onChangeViewModelCheck.
                updateLiveDataRegistration(0, viewModelCheck);

                if (viewModelCheck != null) {
                    // read viewModel.check.value
                    viewModelCheckGetValue = viewModelCheck.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkInAction
                        viewModelCheckInAction = viewModel.getCheckInAction();
                    }
                updateLiveDataRegistration(1, viewModelCheckInAction);

                if (viewModelCheckInAction != null) {
                    // read viewModel.checkInAction.value
                    viewModelCheckInActionGetValue = viewModelCheckInAction.getValue();
                }

                // safeUnbox turns a null Boolean into false, so IsNull is kept separately to tell
                // "no state yet" from "false".
                viewModelCheckInActionValue = ViewDataBinding.safeUnbox(viewModelCheckInActionGetValue);
                viewModelCheckInActionIsNull = viewModelCheckInActionGetValue == null;
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelCheckInActionValue) {
                        // Bits 0x100–0x800000 are set on the local copy only, as markers of which
                        // branch each value took.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if(viewModelCheckInActionValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x40000 marks a non-null check-in state, 0x80000 a missing one
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCheckInActionIsNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // Example: a value of true gives the check-in card the accent background and
                // ic_enter_h; false or null gives colour 0 and ic_enter.
                checkInBackgroundColor = viewModelCheckInActionValue ? getColorFromResource(mboundView6, R.color.colorAccent) : 0;
                checkInDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), viewModelCheckInActionValue ? R.drawable.ic_enter_h : R.drawable.ic_enter);

                // the check-in state is known and false
                viewModelCheckInActionIsFalse = !viewModelCheckInActionIsNull & !viewModelCheckInActionValue;
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelCheckInActionIsFalse) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // Example: a known false gives the check-out card the accent; true or null gives
                // 0. A missing state therefore accents neither card.
                checkOutBackgroundColor = viewModelCheckInActionIsFalse ? getColorFromResource(mboundView8, R.color.colorAccent) : 0;
            }

            // 0xc4 = invalidate-all, view model replaced, or loading changed.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                updateLiveDataRegistration(2, viewModelLoading);
                    // read viewModel.loading.value
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read viewModel.loading.value ? View.VISIBLE : View.GONE
                loadingVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;

                // read viewModel.loading.value ? View.INVISIBLE : View.VISIBLE
                actionsVisibility = viewModelLoadingGetValue ? View.INVISIBLE : View.VISIBLE;
            }

            // 0xc8 covers loadingText; a null LiveData or value leaves the text null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingText
                        viewModelLoadingText = viewModel.getLoadingText();
                    }
                updateLiveDataRegistration(3, viewModelLoadingText);

                if (viewModelLoadingText != null) {
                    // read viewModel.loadingText.value
                    viewModelLoadingTextGetValue = viewModelLoadingText.getValue();
                }
            }
            // 0xd0 covers lastCheckError; as with loading, a null value reads as false.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastCheckError
                    viewModelLastCheckError = viewModel.getLastCheckError();
                }
                updateLiveDataRegistration(4, viewModelLastCheckError);
                // read viewModel.lastCheckError.value
                viewModelLastCheckErrorGetValue = ViewDataBinding.safeUnbox(viewModelLastCheckError != null ? viewModelLastCheckError.getValue() : null);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelLastCheckErrorGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.lastCheckError.value ? View.GONE : View.VISIBLE
                lastCheckErrorVisibility = viewModelLastCheckErrorGetValue ? View.GONE : View.VISIBLE;
            }
        }

        // 0x40000 is set only when checkInAction holds a non-null value. Example: true gives
        // ic_exit, false gives ic_exit_h.
        if ((dirtyFlags & 0x40000L) != 0) {
                checkOutDrawableForValue = viewModelCheckInActionValue ? AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_exit) : AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_exit_h);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // A missing state falls back to ic_exit, so the three cases resolve to: true →
                // ic_exit, false → ic_exit_h, null → ic_exit.
                checkOutDrawable = viewModelCheckInActionIsNull ? AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_exit) : checkOutDrawableForValue;
        }
        // Views are written only for sections whose bits were set; views of untouched sections
        // keep their previous values.
        if ((dirtyFlags & 0xc4L) != 0) {
                mboundView1.setVisibility(loadingVisibility);
                mboundView3.setVisibility(actionsVisibility);
            }
        if ((dirtyFlags & 0xc8L) != 0) {
                // A null string leaves the text view empty.
                TextViewBindingAdapter.setText(this.mboundView2, viewModelLoadingTextGetValue);
            }
        if ((dirtyFlags & 0xd0L) != 0) {
                this.mboundView4.setVisibility(lastCheckErrorVisibility);
            }
        if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, viewModelCheckGetValue);
            }
        if ((dirtyFlags & 0xc2L) != 0) {
                // A colour of 0 becomes a fully transparent ColorDrawable, which is how the
                // non-accented card loses its highlight.
                ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(checkInBackgroundColor));
                ImageViewBindingAdapter.setImageDrawable(this.mboundView7, checkInDrawable);
                ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(checkOutBackgroundColor));
                ImageViewBindingAdapter.setImageDrawable(this.mboundView9, checkOutDrawable);
            }
        // Listeners are attached only on an invalidate-all pass; setViewModel and
        // setVerificationActivity do not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {
                this.mboundView6.setOnClickListener(mCallback1);
                this.mboundView8.setOnClickListener(mCallback2);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 calls checkIn and id 2 calls checkOut. A tap before the activity is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // verificationActivity
                weltalin.com.sa.circle.mvvm.view.checkinout.CheckInOutActivity verificationActivity = mVerificationActivity;
                // verificationActivity != null
                boolean verificationActivityJavaLangObjectNull = false;

                verificationActivityJavaLangObjectNull = (verificationActivity) != (null);
                if (verificationActivityJavaLangObjectNull) {

                    verificationActivity.checkOut();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // verificationActivity
                weltalin.com.sa.circle.mvvm.view.checkinout.CheckInOutActivity verificationActivity = mVerificationActivity;
                // verificationActivity != null
                boolean verificationActivityJavaLangObjectNull = false;

                verificationActivityJavaLangObjectNull = (verificationActivity) != (null);
                if (verificationActivityJavaLangObjectNull) {

                    verificationActivity.checkIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
