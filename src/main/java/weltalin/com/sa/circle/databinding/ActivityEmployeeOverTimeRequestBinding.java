/*
 * Declares the typed view fields and the Overtime variable for the overtime request layout, plus
 * the static entry points that inflate or bind that layout. Every inflate and bind overload ends
 * in ViewDataBinding with R.layout.activity_employee_over_time_request. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() as the component. Subclasses must supply
 * setOvertime, which stores the value that getOvertime returns.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeRequestActivity;

public abstract class ActivityEmployeeOverTimeRequestBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton BTSend;

  @NonNull
  public final AppCompatEditText ETNotes;

  @NonNull
  public final LinearLayoutCompat LLVocationRequest;

  @NonNull
  public final ProgressBar PBLoading;

  @NonNull
  public final RelativeLayout RLContainer;

  @NonNull
  public final Spinner SPDepartment;

  @NonNull
  public final Spinner SPEmployeeName;

  @NonNull
  public final AppCompatTextView TVDate;

  @NonNull
  public final AppCompatTextView TVFrom;

  @NonNull
  public final AppCompatTextView TVHour;

  @NonNull
  public final AppCompatTextView TVHourCount;

  @NonNull
  public final AppCompatTextView TVHourNumberTV;

  @NonNull
  public final AppCompatTextView TVTo;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final View view5;

  /**
   * Only setOvertime in a subclass writes this field, and it stays null until then. The
   * implementation's click handling does nothing while it is null.
   */
  @Bindable
  protected EmployeeOverTimeRequestActivity mOvertime;
  protected ActivityEmployeeOverTimeRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton BTSend, AppCompatEditText ETNotes,
      LinearLayoutCompat LLVocationRequest, ProgressBar PBLoading, RelativeLayout RLContainer,
      Spinner SPDepartment, Spinner SPEmployeeName, AppCompatTextView TVDate,
      AppCompatTextView TVFrom, AppCompatTextView TVHour, AppCompatTextView TVHourCount,
      AppCompatTextView TVHourNumberTV, AppCompatTextView TVTo, AppCompatEditText etDescription,
      View view5) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.BTSend = BTSend;
    this.ETNotes = ETNotes;
    this.LLVocationRequest = LLVocationRequest;
    this.PBLoading = PBLoading;
    this.RLContainer = RLContainer;
    this.SPDepartment = SPDepartment;
    this.SPEmployeeName = SPEmployeeName;
    this.TVDate = TVDate;
    this.TVFrom = TVFrom;
    this.TVHour = TVHour;
    this.TVHourCount = TVHourCount;
    this.TVHourNumberTV = TVHourNumberTV;
    this.TVTo = TVTo;
    this.etDescription = etDescription;
    this.view5 = view5;
  }

  public abstract void setOvertime(@Nullable EmployeeOverTimeRequestActivity Overtime);

  @Nullable
  public EmployeeOverTimeRequestActivity getOvertime() {
    return mOvertime;
  }

  @NonNull
  public static ActivityEmployeeOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can skip it. The inflated view is attached to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmployeeOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the request layout and returns the binding object created for its root view.
    return ViewDataBinding.<ActivityEmployeeOverTimeRequestBinding>inflateInternal(inflater, R.layout.activity_employee_over_time_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmployeeOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmployeeOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<ActivityEmployeeOverTimeRequestBinding>inflateInternal(inflater, R.layout.activity_employee_over_time_request, null, false, component);
  }

  @NonNull
  public static ActivityEmployeeOverTimeRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmployeeOverTimeRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for this layout id, and the cast
    // narrows it to this type.
    return (ActivityEmployeeOverTimeRequestBinding)bind(component, view, R.layout.activity_employee_over_time_request);
  }
}
