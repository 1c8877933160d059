/*
 * Maps the overtime-assignment layout into a 16-slot array and hands each slot, cast to its view
 * type, to the parent constructor, which stores them. No variables or listeners are bound. The
 * dirty-flag cycle only records that a pass is pending, and executeBindings merely clears it.
 */
package weltalin.com.sa.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;

public class ActivityOverTimeAssignmentBindingImpl extends ActivityOverTimeAssignmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 are found by view id. Slot 0, the LinearLayoutCompat root stored as
        // layoutOvertime, is missing here and is located through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LL_vocationRequest, 1);
        sViewsWithIds.put(R.id.TV_title, 2);
        sViewsWithIds.put(R.id.IV_work_flow, 3);
        sViewsWithIds.put(R.id.LL_over_time, 4);
        sViewsWithIds.put(R.id.TV_overtime_employee, 5);
        sViewsWithIds.put(R.id.TV_overtime_description, 6);
        sViewsWithIds.put(R.id.TV_overtime_date, 7);
        sViewsWithIds.put(R.id.TV_overtime_from, 8);
        sViewsWithIds.put(R.id.TV_overtime_to, 9);
        sViewsWithIds.put(R.id.TV_overtime_notes, 10);
        sViewsWithIds.put(R.id.RL_action, 11);
        sViewsWithIds.put(R.id.rejectPB, 12);
        sViewsWithIds.put(R.id.acceptPB, 13);
        sViewsWithIds.put(R.id.BT_accept, 14);
        sViewsWithIds.put(R.id.BT_reject, 15);
    }

    public ActivityOverTimeAssignmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 through 15, matching the highest id-mapped slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOverTimeAssignmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            );
        // Clears the root's tag used during mapping; setRootTag then records this binding on root.
        this.layoutOvertime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag 0x1 stands for "everything pending"; hasPendingBindings reports
                // true from here until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next binding pass, since nothing else
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since the parent declares no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so this reports no
        // change for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates to apply; the pass only resets the flags so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
