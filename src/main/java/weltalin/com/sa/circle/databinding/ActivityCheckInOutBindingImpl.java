/*
 * Binds the check-in/out screen's views to a CheckInOutViewModel. The constructor maps the
 * inflated layout into a bindings array and marks everything stale. Setters and LiveData callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those
 * bits and updates only the views whose inputs changed. The four LiveData fields it reads
 * (loading, check, loadingText, lastCheckError) each keep a fixed observer slot 0–3, and
 * onFieldChange turns a change in slot n into dirty bit 1<<n. A new view model raises bit 0x20,
 * which every read mask contains, so all four are re-read and re-registered.
 */
package weltalin.com.sa.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weltalin.com.sa.circle.BR;
import weltalin.com.sa.circle.R;

public class ActivityCheckInOutBindingImpl extends ActivityCheckInOutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view found only by id to its slot in the bindings array: slots 8–15. Slots 0–7
        // (the root and the seven bound views) are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view5, 8);
        sViewsWithIds.put(R.id.LL_vocationRequest, 9);
        sViewsWithIds.put(R.id.TV_board, 10);
        sViewsWithIds.put(R.id.text_timeline_date, 11);
        sViewsWithIds.put(R.id.TV_type, 12);
        sViewsWithIds.put(R.id.radio_check_in, 13);
        sViewsWithIds.put(R.id.radio_check_out, 14);
        sViewsWithIds.put(R.id.BT_send, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RadioGroup mboundView7;
    // listeners
    private OnCheckedChangeListenerImpl mOnCheckedChangeListener;

    /**
     * Each bit marks one input as stale, as listed in the flag mapping at the end. It starts with
     * every bit set, and the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityCheckInOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array; the constructor below reads slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCheckInOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, one for each LiveData registered in
        // executeBindings. The superclass receives the id-only views from slots 8–15.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        // The binding tags were only needed to locate these views, so they are cleared once the
        // array is filled.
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
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioGroup) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so a later lookup for the same view returns it.
        setRootTag(root);
        // Forces the first executeBindings to set every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask that executeBindings tests (0x6f, 0x61, 0x60,
                // 0x62, 0x64, 0x68), so the next pass rewrites all views. Assigning it instead of
                // OR-ing is enough because it already covers every narrower bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The read uses the same lock as the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any unhandled id returns false, so the caller can tell the variable was not applied. A
        // value of the wrong type for ids 3 or 4 fails the cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setVerificationActivity((weltalin.com.sa.circle.mvvm.view.checkinout.VerificationCheckActivity) variable);
        }
        else if (4 == variableId) {
            setViewModel((weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVerificationActivity(@Nullable weltalin.com.sa.circle.mvvm.view.checkinout.VerificationCheckActivity VerificationActivity) {
        // Only stores the reference: no dirty bit is raised and executeBindings never reads this
        // field, so no rebind follows.
        this.mVerificationActivity = VerificationActivity;
    }
    public void setViewModel(@Nullable weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every LiveData from the new model and move the
            // observer slots to it. A null model sends every view back to its defaults: loading
            // false, texts null, error false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0 is
        // loading, 1 check, 2 loadingText, 3 lastCheckError. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCheck((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastCheckError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Only those set the bit, and returning true
        // asks the base class to schedule a rebind; the three handlers below follow the same
        // pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheck(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoadingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastCheckError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLastCheckError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null: 0 equals View.VISIBLE,
        // booleans are false and texts are null.
        int viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCheck = null;
        int viewModelLastCheckErrorViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoadingText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLastCheckError = null;
        boolean viewModelLastCheckErrorGetValue = false;
        CharSequence viewModelLoadingTextGetValue = null;
        String viewModelCheckGetValue = null;
        OnCheckedChangeListenerImpl viewModelOnSplitTypeChanged = null;

        // 0x6f covers bits 0–3, 5 and 6, so any stale input enters the read phase.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Runs on a full invalidate, a new view model or a change in loading
                // (0x40|0x20|0x1).
                if((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registers the current loading LiveData in slot 0 so its later changes come
                    // back through onFieldChange with localFieldId 0. This is called even when the
                    // LiveData is null.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // safeUnbox turns a null value into false, so an unset loading LiveData counts
                    // as not loading.
                    if(viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelLoadingGetValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.loading.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingViewINVISIBLEViewVISIBLE = ((viewModelLoadingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    viewModelLoadingViewINVISIBLEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingViewINVISIBLEViewVISIBLE);
                    viewModelLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingViewVISIBLEViewGONE);
                }
            // The listener depends only on the view model itself, so it is rebuilt on a full
            // invalidate or a new model (0x60), never on a LiveData change.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read (viewModel)::onSplitTypeChanged
                    if (mOnCheckedChangeListener == null) {
                        mOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null model. With a null model
                    // this branch is skipped and the local stays null.
                    viewModelOnSplitTypeChanged = mOnCheckedChangeListener.setValue(viewModel);
                }
            }


                // Runs on 0x40, 0x20 or a change in check (0x2). The value read here becomes
                // mboundView5's text.
                if((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.check
                        viewModelCheck = viewModel.getCheck();
                    }
                    // Slot 1 routes later check changes to onChangeViewModelCheck.
                    updateLiveDataRegistration(1, viewModelCheck);


                    if (viewModelCheck != null) {
                        // read viewModel.check.getValue()
                        viewModelCheckGetValue = viewModelCheck.getValue();
                    }
                }


                // Runs on 0x40, 0x20 or a change in loadingText (0x4). The value read here becomes
                // mboundView2's text, through slot 2.
                if((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingText
                        viewModelLoadingText = viewModel.getLoadingText();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingText);


                    if (viewModelLoadingText != null) {
                        // read viewModel.loadingText.getValue()
                        viewModelLoadingTextGetValue = viewModelLoadingText.getValue();
                    }
                }


                // Runs on 0x40, 0x20 or a change in lastCheckError (0x8). Its value drives the
                // visibility of mboundView4 and mboundView6, through slot 3.
                if((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastCheckError
                        viewModelLastCheckError = viewModel.getLastCheckError();
                    }
                    updateLiveDataRegistration(3, viewModelLastCheckError);


                    // A null lastCheckError value unboxes to false, which leaves both views
                    // VISIBLE.
                    if(viewModelLastCheckError != null) {
                        // read viewModel.lastCheckError.getValue()
                        viewModelLastCheckErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastCheckError.getValue());
                    }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelLastCheckErrorGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.lastCheckError.getValue() ? View.GONE : View.VISIBLE
                    viewModelLastCheckErrorViewGONEViewVISIBLE = ((viewModelLastCheckErrorGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    viewModelLastCheckErrorViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastCheckErrorViewGONEViewVISIBLE);
                }
        }
        // Write phase: each view is touched only when its own mask matched. A change in check, for
        // example, leaves the visibility views alone.
        if ((dirtyFlags & 0x61L) != 0) {

            // For example, loading true makes mboundView1 VISIBLE and mboundView3 INVISIBLE
            // (hidden but still taking space). Loading false makes mboundView1 GONE and
            // mboundView3 VISIBLE.
            this.mboundView1.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Receives null text when there is no view model or no loadingText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLoadingTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // lastCheckError true hides both views with GONE; false or null shows both.
            this.mboundView4.setVisibility(viewModelLastCheckErrorViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelLastCheckErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCheckGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The check listener is null when there is no view model. The inverse listener is
            // always null.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView7, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelOnSplitTypeChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model that check changes are forwarded to; set by executeBindings through
         * setValue.
         */
        private weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel value;
        public OnCheckedChangeListenerImpl setValue(weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass no listener to the RadioGroup.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and the checked id unchanged to the model last given to setValue.
            this.value.onSplitTypeChanged(arg0, arg1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.check
        flag 2 (0x4L): viewModel.loadingText
        flag 3 (0x8L): viewModel.lastCheckError
        flag 4 (0x10L): verificationActivity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.lastCheckError.getValue() is false
        flag 8 (0x100L): viewModel.lastCheckError.getValue() is true
        flag 9 (0x200L), flag 11 (0x800L): viewModel.loading.getValue() is false
        flag 10 (0x400L), flag 12 (0x1000L): viewModel.loading.getValue() is true
    flag mapping end*/
}
