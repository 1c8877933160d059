/*
 * Binds the over-time list layout to a MyOverTimeActivity. The root view is mapped into a 17-slot
 * array, the slots are cast into the parent's view fields, and only the search button gets
 * behaviour. A long of dirty bits records what must be applied again: setters and invalidateAll
 * set bits and request a rebind, and executeBindings later takes and clears them under the same
 * lock. Search-button clicks come back through _internalCallbackOnClick, which forwards them to
 * whichever activity is stored when the click happens.
 */
package weltalin.com.sa.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;

public class ActivityMyOverTimeBindingImpl extends ActivityMyOverTimeBinding implements weltalin.com.sa.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 16 are found by view id. Slots 0 and 1, the root and the search button, are
        // absent from this table and are located through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view5, 2);
        sViewsWithIds.put(R.id.LL_vocationRequest, 3);
        sViewsWithIds.put(R.id.TV_board, 4);
        sViewsWithIds.put(R.id.LL_agenda, 5);
        sViewsWithIds.put(R.id.TV_fromDate, 6);
        sViewsWithIds.put(R.id.TV_from, 7);
        sViewsWithIds.put(R.id.TV_toDate, 8);
        sViewsWithIds.put(R.id.TV_to, 9);
        sViewsWithIds.put(R.id.LL_serch, 10);
        sViewsWithIds.put(R.id.IV_openLayout, 11);
        sViewsWithIds.put(R.id.RL_normalAgenda, 12);
        sViewsWithIds.put(R.id.view_1, 13);
        sViewsWithIds.put(R.id.TV_noResults, 14);
        sViewsWithIds.put(R.id.rv_over_time, 15);
        sViewsWithIds.put(R.id.PB_loading, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ActivityMyOverTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills one array entry per slot; 17 covers indices 0 through
        // 16, and entries are then cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMyOverTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that were used to find these two views during mapping, now that the
        // views are held in fields.
        this.BTSearch.setTag(null);
        this.RLContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new weltalin.com.sa.circle.generated.callback.OnClickListener(this, 1);
        // The dirty field starts as all ones from its initializer; this replaces it with 0x2, so
        // the first executeBindings pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other pending bit, which costs nothing
                // because the only view update is gated on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised and every other id returns false. A value of another
        // type throws ClassCastException on the cast, while null passes and clears the activity.
        if (2 == variableId) {
            setOvertime((weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOvertime(@Nullable weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity Overtime) {
        this.mOvertime = Overtime;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed, but no binding step is keyed on it because
            // clicks read mOvertime when they happen. Set before the first pass, the flags are 0x3
            // and the listener is attached; set later, they are 0x1 and no view is touched.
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
            // Copying and zeroing under the lock means a bit set by another thread after this
            // point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity overtime = mOvertime;

        if ((dirtyFlags & 0x2L) != 0) {
            // mCallback12 is created once in the constructor, so attaching it only on full
            // invalidation is enough.
            this.BTSearch.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity overtime = mOvertime;
        // overtime != null
        boolean overtimeJavaLangObjectNull = false;



        // With no activity stored the click is ignored instead of throwing; sourceId is not
        // consulted since this binding creates only one callback, numbered 1.
        overtimeJavaLangObjectNull = (overtime) != (null);
        if (overtimeJavaLangObjectNull) {




            overtime.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overtime
        flag 1 (0x2L): null
    flag mapping end*/
}
