/*
 * Binds the wide-screen overtime screen's views to an OverTimeActivity and sends taps on three of
 * its layouts to that activity. The constructor finds every view once, clears the lookup tags,
 * creates three numbered click callbacks and runs invalidateAll to request a first pass.
 * executeBindings attaches those callbacks only when the full-invalidate bit is set. The activity
 * reference is shared state: setOverTimeActivity stores it, and _internalCallbackOnClick reads it
 * at click time, so the activity may be set before or after that pass.
 */
package weltalin.com.sa.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weltalin.com.sa.circle.R;

public class ActivityOverTimeBindingSw600dpImpl extends ActivityOverTimeBinding implements weltalin.com.sa.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each untagged view id to its slot in the array that mapBindings fills. Slots 0 to 3
        // are absent because those views are found by their tags, and the constructor casts all 15
        // slots by index, so an index changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback carries its own id (3, 1 or 2), which is how the single handler below tells
     * the three layouts apart.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityOverTimeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOverTimeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // These four views are slots 0 to 3, the tagged ones; their tags are cleared once the
        // views are in their fields, and the root then gets its own tag.
        this.LLEmployeeOverTime.setTag(null);
        this.LLMyOverTime.setTag(null);
        this.LLOverTimeRequest.setTag(null);
        this.RLContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 3);
        mCallback1 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 1);
        mCallback2 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 2);
        // The first pass this schedules is where the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, so any pending 0x1 bit is dropped; the full pass that
                // follows covers it.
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
        if (1 == variableId) {
            setOverTimeActivity((weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOverTimeActivity(@Nullable weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity OverTimeActivity) {
        this.mOverTimeActivity = OverTimeActivity;
        synchronized(this) {
            // executeBindings never tests this bit, because no view reads the activity; the bit
            // only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so this returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity overTimeActivity = mOverTimeActivity;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: flags of 0x1 from setOverTimeActivity alone fail the 0x2 test and change
            // nothing, which is enough because each callback looks up the activity only when
            // tapped.
            this.LLEmployeeOverTime.setOnClickListener(mCallback3);
            this.LLMyOverTime.setOnClickListener(mCallback1);
            this.LLOverTimeRequest.setOnClickListener(mCallback2);
        }
    }
    /**
     * Each of the source ids 1, 2 and 3 passes the tapped view to the activity's onClick; a null
     * activity means the tap is ignored, and any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // overTimeActivity != null
        boolean overTimeActivityJavaLangObjectNull = false;
        // overTimeActivity
        weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity overTimeActivity = mOverTimeActivity;



        switch(sourceId) {
            case 3: {
                // Checks the local copy rather than the field, so a setOverTimeActivity call
                // cannot null it between this check and the call.
                overTimeActivityJavaLangObjectNull = (overTimeActivity) != (null);
                if (overTimeActivityJavaLangObjectNull) {


                    overTimeActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                overTimeActivityJavaLangObjectNull = (overTimeActivity) != (null);
                if (overTimeActivityJavaLangObjectNull) {


                    overTimeActivity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                overTimeActivityJavaLangObjectNull = (overTimeActivity) != (null);
                if (overTimeActivityJavaLangObjectNull) {


                    overTimeActivity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
