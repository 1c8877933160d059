/*
 * Connects the overtime menu layout to an OverTimeActivity. Three rows get click listeners, and
 * each click on them goes to the activity's onClick together with the clicked view. The
 * constructor maps the hierarchy into 15 slots, clears layout tags, creates one listener per row
 * numbered 1 to 3, and invalidates everything so the first pass attaches them. A dirty-flag long
 * guarded by the instance lock links setOverTimeActivity and invalidateAll to executeBindings. The
 * activity is read when a click happens, not captured when listeners are attached.
 */
package weltalin.com.sa.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;

public class ActivityOverTimeBindingImpl extends ActivityOverTimeBinding implements weltalin.com.sa.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 14 are found by view id. Slots 0 to 3, the root and the three clickable rows,
        // are absent here and are located through their tags.
        sViewsWithIds.put(R.id.LL_attendance, 4);
        sViewsWithIds.put(R.id.TV_attendance, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.CV_my_over_time, 7);
        sViewsWithIds.put(R.id.TV_myOfferTime, 8);
        sViewsWithIds.put(R.id.LL_manager, 9);
        sViewsWithIds.put(R.id.TV_manager, 10);
        sViewsWithIds.put(R.id.CV_over_time_request, 11);
        sViewsWithIds.put(R.id.TV_TV_leaveBoard, 12);
        sViewsWithIds.put(R.id.CV_employee_over_time, 13);
        sViewsWithIds.put(R.id.TV_myAgenda, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback5, mCallback6 and mCallback7 go to LLMyOverTime, LLOverTimeRequest and
     * LLEmployeeOverTime, numbered 1, 2 and 3 in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityOverTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOverTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that were used to find slots 0 to 3 during mapping.
        this.LLEmployeeOverTime.setTag(null);
        this.LLMyOverTime.setTag(null);
        this.LLOverTimeRequest.setTag(null);
        this.RLContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 3);
        mCallback5 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 1);
        mCallback6 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings attaches all
        // three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted and other ids return false. A value that is not
        // an OverTimeActivity fails the cast with ClassCastException; null passes.
        if (1 == variableId) {
            setOverTimeActivity((weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverTimeActivity(@Nullable weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity OverTimeActivity) {
        this.mOverTimeActivity = OverTimeActivity;
        synchronized(this) {
            // Bit 0x1 only, and no binding step depends on it. Set before the first pass, the
            // flags are 0x3 and the listeners are attached; set afterwards, they are 0x1, no view
            // is touched, and the next click still reaches the new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity overTimeActivity = mOverTimeActivity;

        // Listeners are attached only on full invalidation (0x2); they are final objects, so a new
        // activity needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.LLEmployeeOverTime.setOnClickListener(mCallback7);
            this.LLMyOverTime.setOnClickListener(mCallback5);
            this.LLOverTimeRequest.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity overTimeActivity = mOverTimeActivity;
        // overTimeActivity != null
        boolean overTimeActivityJavaLangObjectNull = false;



        // All three cases forward the clicked view to the same onClick, so the activity receives
        // which row was tapped. A sourceId outside 1 to 3 matches no case and does nothing, and
        // with no activity set the click is dropped.
        switch(sourceId) {
            case 1: {
                // overTimeActivity != null
                overTimeActivityJavaLangObjectNull = (overTimeActivity) != (null);
                if (overTimeActivityJavaLangObjectNull) {




                    overTimeActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // overTimeActivity != null
                overTimeActivityJavaLangObjectNull = (overTimeActivity) != (null);
                if (overTimeActivityJavaLangObjectNull) {




                    overTimeActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // overTimeActivity != null
                overTimeActivityJavaLangObjectNull = (overTimeActivity) != (null);
                if (overTimeActivityJavaLangObjectNull) {




                    overTimeActivity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overTimeActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
