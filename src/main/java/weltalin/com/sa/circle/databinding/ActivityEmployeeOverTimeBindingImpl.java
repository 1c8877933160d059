/*
 * Concrete binding for the employee overtime screen. The constructor locates the layout's views,
 * creates a click callback with source id 1 and invalidates. That makes the first executeBindings
 * attach the callback to BTSearch. The only variable is the overtime activity: setting it marks
 * bit 0x1 and requests a rebind, but no view reads it. A click reads mOvertime at that moment and
 * calls its onClick. With zero observed fields, onFieldChange never schedules work.
 */
package weltalin.com.sa.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weltalin.com.sa.circle.BR;
import weltalin.com.sa.circle.R;

public class ActivityEmployeeOverTimeBindingImpl extends ActivityEmployeeOverTimeBinding implements weltalin.com.sa.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2–20 come from view ids. Slot 0 (the root container) and slot 1 (BTSearch) are
        // located through their binding tags.
        sViewsWithIds.put(R.id.LL_vocationRequest, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.LL_agenda, 4);
        sViewsWithIds.put(R.id.TV_fromDate, 5);
        sViewsWithIds.put(R.id.TV_from, 6);
        sViewsWithIds.put(R.id.TV_toDate, 7);
        sViewsWithIds.put(R.id.TV_to, 8);
        sViewsWithIds.put(R.id.TV_department, 9);
        sViewsWithIds.put(R.id.SP_department, 10);
        sViewsWithIds.put(R.id.TV_name, 11);
        sViewsWithIds.put(R.id.SP_employeeName, 12);
        sViewsWithIds.put(R.id.LL_serch, 13);
        sViewsWithIds.put(R.id.IB_share, 14);
        sViewsWithIds.put(R.id.IV_openLayout, 15);
        sViewsWithIds.put(R.id.RL_normal, 16);
        sViewsWithIds.put(R.id.view_1, 17);
        sViewsWithIds.put(R.id.TV_noResults, 18);
        sViewsWithIds.put(R.id.rv_over_time, 19);
        sViewsWithIds.put(R.id.PB_loading, 20);
    }
    /**
     * Created once in the constructor with source id 1. Its clicks come back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityEmployeeOverTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, covering slots 0–20 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEmployeeOverTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding watches nothing observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[17]
            );
        // Their binding tags are no longer needed once the views are in the array.
        this.BTSearch.setTag(null);
        this.RLContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback8 exists, because the first executeBindings installs it on
        // BTSearch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only a full invalidate installs
                // the click listener.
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
        // Only id 2 is handled. Anything else returns false, and a value that is not an
        // EmployeeOverTimeActivity fails the cast.
        if (2 == variableId) {
            setOvertime((weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOvertime(@Nullable weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity Overtime) {
        this.mOvertime = Overtime;
        synchronized(this) {
            // Bit 0x1 schedules a pass, but executeBindings tests only 0x2, so no view changes.
            // The new activity takes effect on the next click, because the callback reads
            // mOvertime then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.overtime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change reported here ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so bits set during the pass trigger
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity overtime = mOvertime;
        if ((dirtyFlags & 0x2L) != 0) {

            this.BTSearch.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // overtime
        weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity OvertimeJavaLangObjectNull = mOvertime;
        // overtime != null
        boolean OvertimeJavaLangObjectNullOvertime = false;



        // The activity is read once into a local. A click before setOvertime, or after it is set
        // to null, does nothing. sourceId is not checked because this binding has a single
        // callback.
        OvertimeJavaLangObjectNullOvertime = (OvertimeJavaLangObjectNull) != (null);
        if (OvertimeJavaLangObjectNullOvertime) {

            // Hands the clicked view, here BTSearch, straight to the activity's onClick.
            OvertimeJavaLangObjectNull.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): overtime
        flag 1 (0x2L): null
    flag mapping end*/
}
