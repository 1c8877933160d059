/*
 * Binds the large-screen variant of the employee overtime layout. The constructor maps the
 * inflated view tree into typed fields, and one click listener on BTSearch forwards taps to the
 * EmployeeOverTimeActivity stored as the Overtime variable. Pending work is kept in mDirtyFlags,
 * guarded by synchronizing on this. invalidateAll and setOvertime raise bits and request a rebind,
 * and executeBindings later consumes them. Only the invalidate-all bit attaches the listener, and
 * the listener reads mOvertime when the click happens, so swapping the variable needs no new
 * listener.
 */
package weltalin.com.sa.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;

public class ActivityEmployeeOverTimeBindingSw600dpImpl extends ActivityEmployeeOverTimeBinding implements weltalin.com.sa.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // the constructor reads them as the root layout and the search button.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.IV_openLayout, 14);
        sViewsWithIds.put(R.id.RL_normal, 15);
        sViewsWithIds.put(R.id.view_1, 16);
        sViewsWithIds.put(R.id.TV_noResults, 17);
        sViewsWithIds.put(R.id.rv_over_time, 18);
        sViewsWithIds.put(R.id.PB_loading, 19);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityEmployeeOverTimeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 is needed so the highest slot in the map, 19, fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEmployeeOverTimeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order, so each cast must match the
        // view type at its slot. One parameter gets null, so that field stays null in this
        // binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[16]
            );
        // Clears the tags that were used to locate these two views while mapping, so app code can
        // use the tag freely.
        this.BTSearch.setTag(null);
        this.RLContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending Overtime bit (0x1) is dropped. That
                // changes nothing, because executeBindings acts only on 0x2.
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
        if (2 == variableId) {
            setOvertime((weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOvertime(@Nullable weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity Overtime) {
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
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // raises a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity Overtime = mOvertime;

        // Example: after only setOvertime the flags are 0x1, and 0x1 & 0x2 is 0, so the listener
        // is left alone. After invalidateAll the flags are 0x2 and the listener is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.BTSearch.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Overtime
        weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity Overtime = mOvertime;
        // Overtime != null
        boolean OvertimeJavaLangObjectNull = false;



        // Reading mOvertime once into a local keeps a concurrent setOvertime(null) from causing a
        // NullPointerException between the check and the call. When no activity is set, the tap is
        // dropped, and sourceId is not consulted.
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
