/*
 * Declares typed view handles for one overtime row and the bindable EmployeeApprovedOverTime it
 * shows, plus static factories that inflate or bind the row layout. A subclass passes every view
 * into the protected constructor and supplies setOvertime, which decides how a new record reaches
 * the views; getOvertime returns whatever was last stored. The factories without a component
 * argument use DataBindingUtil's default component and delegate to the overloads that take one.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime;

public abstract class RowOverTimeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView IVAssign;
    @NonNull
    public final AppCompatImageView IVStatus;
    @NonNull
    public final RelativeLayout LLAssign;
    @NonNull
    public final LinearLayoutCompat LLOvertime;
    @NonNull
    public final AppCompatTextView TVAssign;
    @NonNull
    public final AppCompatTextView TVDate;
    @NonNull
    public final AppCompatTextView TVEmployeeName;
    @NonNull
    public final AppCompatTextView TVEndDate;
    @NonNull
    public final AppCompatTextView TVEndTitle;
    @NonNull
    public final AppCompatTextView TVExcuseTV;
    @NonNull
    public final AppCompatTextView TVNote;
    @NonNull
    public final AppCompatTextView TVStartDate;
    @NonNull
    public final AppCompatTextView TVStartTitle;
    @NonNull
    public final AppCompatTextView TVStatus;
    @NonNull
    public final AppCompatTextView TVStatusTitle;
    @NonNull
    public final AppCompatTextView tvDescription;
    /**
     * Null until a subclass stores a record through setOvertime.
     */
    @Bindable
    protected EmployeeApprovedOverTime mOvertime;

    /**
     * Sixteen views in the listed order, starting with the assign and status images and the assign
     * container and ending with tvDescription; callers must match each position.
     */
    protected RowOverTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView IVAssign, AppCompatImageView IVStatus, RelativeLayout LLAssign,
        LinearLayoutCompat LLOvertime, AppCompatTextView TVAssign, AppCompatTextView TVDate,
        AppCompatTextView TVEmployeeName, AppCompatTextView TVEndDate,
        AppCompatTextView TVEndTitle, AppCompatTextView TVExcuseTV, AppCompatTextView TVNote,
        AppCompatTextView TVStartDate, AppCompatTextView TVStartTitle,
        AppCompatTextView TVStatus, AppCompatTextView TVStatusTitle,
        AppCompatTextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.IVAssign = IVAssign;
        this.IVStatus = IVStatus;
        this.LLAssign = LLAssign;
        this.LLOvertime = LLOvertime;
        this.TVAssign = TVAssign;
        this.TVDate = TVDate;
        this.TVEmployeeName = TVEmployeeName;
        this.TVEndDate = TVEndDate;
        this.TVEndTitle = TVEndTitle;
        this.TVExcuseTV = TVExcuseTV;
        this.TVNote = TVNote;
        this.TVStartDate = TVStartDate;
        this.TVStartTitle = TVStartTitle;
        this.TVStatus = TVStatus;
        this.TVStatusTitle = TVStatusTitle;
        this.tvDescription = tvDescription;
    }

    /**
     * Implementations decide whether storing a record also marks it dirty and refreshes the row's
     * views.
     */
    public abstract void setOvertime(@Nullable EmployeeApprovedOverTime overtime);

    @Nullable
    public EmployeeApprovedOverTime getOvertime() {
        return mOvertime;
    }

    @NonNull
    public static RowOverTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent with attachToRoot false gives the row layout parameters from that parent
        // without adding the row to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowOverTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowOverTimeBinding>inflateInternal(inflater, R.layout.row_over_time, root, attachToRoot, component);
    }
    @NonNull
    public static RowOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowOverTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<RowOverTimeBinding>inflateInternal(inflater, R.layout.row_over_time, null, false, component);
    }
    public static RowOverTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowOverTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a row view that is already inflated; the cast assumes it came from row_over_time.
        return (RowOverTimeBinding)bind(component, view, R.layout.row_over_time);
    }
}
