/*
 * Shows one EmployeeApprovedOverTime record in a row, putting its request date, start time, end
 * time and notes into four text views. The constructor finds all 16 view slots once, clears the
 * tags of the five views that take part in binding and requests a full pass. setOvertime stores
 * the record, sets dirty bit 0x1 and requests a rebind; executeBindings then reads the four
 * strings and writes them when either that bit or the full-invalidate bit 0x2 is set. The row's
 * other views are exposed but never written here.
 */
package weltalin.com.sa.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weltalin.com.sa.circle.R;

public class RowOverTimeBindingImpl extends RowOverTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only untagged ids are listed; slots 0 to 4 (the row container and the four bound text
        // views) are found by tag, and the constructor's casts rely on the same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TV_employeeName, 5);
        sViewsWithIds.put(R.id.TV_excuseTV, 6);
        sViewsWithIds.put(R.id.TV_startTitle, 7);
        sViewsWithIds.put(R.id.TV_endTitle, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.TV_statusTitle, 10);
        sViewsWithIds.put(R.id.IV_status, 11);
        sViewsWithIds.put(R.id.TV_status, 12);
        sViewsWithIds.put(R.id.LL_assign, 13);
        sViewsWithIds.put(R.id.TV_assign, 14);
        sViewsWithIds.put(R.id.IV_assign, 15);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RowOverTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RowOverTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.LLOvertime.setTag(null);
        this.TVDate.setTag(null);
        this.TVEndDate.setTag(null);
        this.TVNote.setTag(null);
        this.TVStartDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit; together with 0x1 it makes up the 0x3 mask that
                // executeBindings tests.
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
        // Only variable id 2 is recognised and other ids return false; an object of the wrong type
        // under id 2 makes the cast throw ClassCastException.
        if (2 == variableId) {
            setOvertime((weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOvertime(@Nullable weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime Overtime) {
        this.mOvertime = Overtime;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 test, so the next pass rewrites all four texts; it is
            // set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setOvertime that arrives mid-pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String overtimeRequestOverTimeDate = null;
        weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime overtime = mOvertime;
        java.lang.String overtimeTimeTo = null;
        java.lang.String overtimeTimeFrom = null;
        java.lang.String overtimeNotes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all four strings null, and the setText calls still run, so
                // the texts are cleared rather than keeping the previous record's values.
                if (overtime != null) {
                    // read overtime.requestOverTimeDate
                    overtimeRequestOverTimeDate = overtime.getRequestOverTimeDate();
                    // read overtime.timeTo
                    overtimeTimeTo = overtime.getTimeTo();
                    // read overtime.timeFrom
                    overtimeTimeFrom = overtime.getTimeFrom();
                    // read overtime.notes
                    overtimeNotes = overtime.getNotes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: if setOvertime runs before the constructor's first pass, flags are 0x2 |
            // 0x1 = 0x3, so a single pass writes the date, end, notes and start texts and leaves
            // the flags at 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVDate, overtimeRequestOverTimeDate);
            // The end view takes timeTo and the start view below takes timeFrom.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVEndDate, overtimeTimeTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVNote, overtimeNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVStartDate, overtimeTimeFrom);
        }
    }
}
