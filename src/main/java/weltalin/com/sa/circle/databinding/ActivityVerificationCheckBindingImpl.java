/*
 * Fills ActivityVerificationCheckBinding's view fields from the inflated verification layout and
 * keeps the activity reference, but writes no data into any view. The constructor finds all 12
 * view slots once, clears the root tag and runs invalidateAll, whose pass in executeBindings only
 * clears the dirty flags.
 */
package weltalin.com.sa.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weltalin.com.sa.circle.R;

public class ActivityVerificationCheckBindingImpl extends ActivityVerificationCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root container and slots 1 to 11 come from these ids; the
        // constructor's casts read the same indices, so both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view5, 1);
        sViewsWithIds.put(R.id.LL_vocationRequest, 2);
        sViewsWithIds.put(R.id.TV_board, 3);
        sViewsWithIds.put(R.id.TV_type, 4);
        sViewsWithIds.put(R.id.TV_hourNumberTV, 5);
        sViewsWithIds.put(R.id.TV_hourCount, 6);
        sViewsWithIds.put(R.id.TV_hour, 7);
        sViewsWithIds.put(R.id.layout_verification, 8);
        sViewsWithIds.put(R.id.TV_notes, 9);
        sViewsWithIds.put(R.id.otp_view, 10);
        sViewsWithIds.put(R.id.BT_send, 11);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVerificationCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.mukesh.OtpView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.RLContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set in this class, because setVerificationActivity
                // leaves the flags alone.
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
        // Only variable id 3 is accepted and other ids return false; an object of the wrong type
        // under id 3 makes the cast throw ClassCastException.
        if (3 == variableId) {
            setVerificationActivity((weltalin.com.sa.circle.mvvm.view.checkinout.VerificationCheckActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVerificationActivity(@Nullable weltalin.com.sa.circle.mvvm.view.checkinout.VerificationCheckActivity VerificationActivity) {
        // Stores the reference without setting a dirty bit or asking for a rebind, since no view
        // in this layout reads the activity.
        this.mVerificationActivity = VerificationActivity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
