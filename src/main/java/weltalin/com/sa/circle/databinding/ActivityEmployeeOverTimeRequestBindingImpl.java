/*
 * Implements the overtime request binding. The constructor maps a 15-slot view array into the
 * parent's typed fields, and one click listener on BTSend forwards taps to the
 * EmployeeOverTimeRequestActivity stored as Overtime. Pending work is kept in mDirtyFlags, guarded
 * by synchronizing on this. invalidateAll and setOvertime raise bits and request a rebind, and
 * executeBindings consumes them. Only the invalidate-all bit changes any view, by attaching the
 * listener, because the listener looks up mOvertime when the click happens.
 */
package weltalin.com.sa.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;

public class ActivityEmployeeOverTimeRequestBindingImpl extends ActivityEmployeeOverTimeRequestBinding implements weltalin.com.sa.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 14. Slots 0 and 1 are not listed; the constructor reads
        // them as the root RelativeLayout and the send button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view5, 2);
        sViewsWithIds.put(R.id.LL_vocationRequest, 3);
        sViewsWithIds.put(R.id.SP_department, 4);
        sViewsWithIds.put(R.id.SP_employeeName, 5);
        sViewsWithIds.put(R.id.TV_date, 6);
        sViewsWithIds.put(R.id.et_description, 7);
        sViewsWithIds.put(R.id.TV_from, 8);
        sViewsWithIds.put(R.id.TV_to, 9);
        sViewsWithIds.put(R.id.TV_hourNumberTV, 10);
        sViewsWithIds.put(R.id.TV_hourCount, 11);
        sViewsWithIds.put(R.id.TV_hour, 12);
        sViewsWithIds.put(R.id.ET_notes, 13);
        sViewsWithIds.put(R.id.PB_loading, 14);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityEmployeeOverTimeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 entries cover slots 0 to 14, the highest index used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEmployeeOverTimeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, ETNotes takes
        // slot 13 and etDescription takes slot 7, so reordering one list without the other would
        // swap views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that were used to locate these two views, so app code can use the tag
        // freely.
        this.BTSend.setTag(null);
        this.RLContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 outright, so a pending 0x1 bit is dropped. That changes
                // nothing, since executeBindings reacts only to 0x2.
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
        // Id 2 is the only variable known here, and any other id returns false. A value of another
        // type fails the cast with ClassCastException.
        if (2 == variableId) {
            setOvertime((weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeRequestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOvertime(@Nullable weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeRequestActivity Overtime) {
        this.mOvertime = Overtime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Clearing the flags under the lock before using them lets a setter running during
            // this pass schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeRequestActivity Overtime = mOvertime;

        // With flags of 0x1 from setOvertime alone, 0x1 & 0x2 is 0 and nothing runs. The listener
        // attached at the first pass keeps working.
        if ((dirtyFlags & 0x2L) != 0) {

            this.BTSend.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Overtime
        weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeRequestActivity Overtime = mOvertime;
        // Overtime != null
        boolean OvertimeJavaLangObjectNull = false;



        // The local copy keeps a concurrent setOvertime(null) from causing a NullPointerException
        // between the check and the call. With no activity set, the tap is ignored.
        OvertimeJavaLangObjectNull = (Overtime) != (null);
        if (OvertimeJavaLangObjectNull) {


            Overtime.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Overtime
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
