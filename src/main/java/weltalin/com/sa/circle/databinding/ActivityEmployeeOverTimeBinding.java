/*
 * Abstract binding for the activity_employee_over_time layout. It holds a final reference to each
 * view with an id, plus the bindable overtime activity. Its static inflate and bind methods create
 * the binding for that layout or attach one to an existing view. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those pass
 * R.layout.activity_employee_over_time on to ViewDataBinding.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity;

public abstract class ActivityEmployeeOverTimeBinding extends ViewDataBinding {
  /**
   * Search button. The subclass attaches a click callback to it that forwards to the overtime
   * activity.
   */
  @NonNull
  public final AppCompatButton BTSearch;

  @NonNull
  public final ImageButton IBShare;

  @NonNull
  public final AppCompatImageView IVOpenLayout;

  @NonNull
  public final LinearLayoutCompat LLAgenda;

  @NonNull
  public final LinearLayoutCompat LLSerch;

  @NonNull
  public final LinearLayoutCompat LLVocationRequest;

  @NonNull
  public final ProgressBar PBLoading;

  @NonNull
  public final RelativeLayout RLContainer;

  @NonNull
  public final RelativeLayout RLNormal;

  @NonNull
  public final Spinner SPDepartment;

  @NonNull
  public final Spinner SPEmployeeName;

  @NonNull
  public final AppCompatTextView TVDepartment;

  @NonNull
  public final AppCompatTextView TVFrom;

  @NonNull
  public final AppCompatTextView TVFromDate;

  @NonNull
  public final AppCompatTextView TVName;

  @NonNull
  public final AppCompatTextView TVNoResults;

  @NonNull
  public final AppCompatTextView TVTo;

  @NonNull
  public final AppCompatTextView TVToDate;

  @NonNull
  public final RecyclerView rvOverTime;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @Bindable
  protected EmployeeOverTimeActivity mOvertime;

  /**
   * _localFieldCount is the number of observable-field slots the subclass tracks. The views arrive
   * already located in the inflated hierarchy.
   */
  protected ActivityEmployeeOverTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton BTSearch, ImageButton IBShare, AppCompatImageView IVOpenLayout,
      LinearLayoutCompat LLAgenda, LinearLayoutCompat LLSerch, LinearLayoutCompat LLVocationRequest,
      ProgressBar PBLoading, RelativeLayout RLContainer, RelativeLayout RLNormal, Spinner SPDepartment,
      Spinner SPEmployeeName, AppCompatTextView TVDepartment, AppCompatTextView TVFrom,
      AppCompatTextView TVFromDate, AppCompatTextView TVName, AppCompatTextView TVNoResults,
      AppCompatTextView TVTo, AppCompatTextView TVToDate, RecyclerView rvOverTime, View view,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BTSearch = BTSearch;
    this.IBShare = IBShare;
    this.IVOpenLayout = IVOpenLayout;
    this.LLAgenda = LLAgenda;
    this.LLSerch = LLSerch;
    this.LLVocationRequest = LLVocationRequest;
    this.PBLoading = PBLoading;
    this.RLContainer = RLContainer;
    this.RLNormal = RLNormal;
    this.SPDepartment = SPDepartment;
    this.SPEmployeeName = SPEmployeeName;
    this.TVDepartment = TVDepartment;
    this.TVFrom = TVFrom;
    this.TVFromDate = TVFromDate;
    this.TVName = TVName;
    this.TVNoResults = TVNoResults;
    this.TVTo = TVTo;
    this.TVToDate = TVToDate;
    this.rvOverTime = rvOverTime;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * The subclass implements this; it stores the activity, marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setOvertime(@Nullable EmployeeOverTimeActivity overtime);

  @Nullable
  public EmployeeOverTimeActivity getOvertime() {
    return mOvertime;
  }

  @NonNull
  public static ActivityEmployeeOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmployeeOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmployeeOverTimeBinding>inflateInternal(inflater, R.layout.activity_employee_over_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmployeeOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the result must be added to a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmployeeOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmployeeOverTimeBinding>inflateInternal(inflater, R.layout.activity_employee_over_time, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout. The cast in the deprecated overload
   * assumes the view came from activity_employee_over_time.
   */
  public static ActivityEmployeeOverTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmployeeOverTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmployeeOverTimeBinding)bind(component, view, R.layout.activity_employee_over_time);
  }
}
