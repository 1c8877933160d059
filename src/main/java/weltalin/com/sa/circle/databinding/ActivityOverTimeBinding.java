/*
 * Holds typed references to the overtime menu layout's cards, rows, labels and a divider view, as
 * public final fields set once in the constructor. It also carries one bindable variable, the
 * OverTimeActivity in mOverTimeActivity, which the implementing class assigns in
 * setOverTimeActivity and reads when handling clicks. The static inflate and bind overloads all
 * resolve to R.layout.activity_over_time, with the non-deprecated ones filling in
 * DataBindingUtil's default component.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity;

public abstract class ActivityOverTimeBinding extends ViewDataBinding {
  @NonNull
  public final CardView CVEmployeeOverTime;

  @NonNull
  public final CardView CVMyOverTime;

  @NonNull
  public final CardView CVOverTimeRequest;

  @NonNull
  public final LinearLayoutCompat LLAttendance;

  @NonNull
  public final LinearLayoutCompat LLEmployeeOverTime;

  @NonNull
  public final LinearLayoutCompat LLManager;

  @NonNull
  public final LinearLayoutCompat LLMyOverTime;

  @NonNull
  public final LinearLayoutCompat LLOverTimeRequest;

  @NonNull
  public final RelativeLayout RLContainer;

  @NonNull
  public final AppCompatTextView TVAttendance;

  @NonNull
  public final AppCompatTextView TVManager;

  @NonNull
  public final AppCompatTextView TVMyAgenda;

  @NonNull
  public final AppCompatTextView TVMyOfferTime;

  @NonNull
  public final AppCompatTextView TVTVLeaveBoard;

  @NonNull
  public final View view;

  @Bindable
  protected OverTimeActivity mOverTimeActivity;

  /**
   * Stores each view reference once, with argument order matching field order. _localFieldCount
   * sizes the base class's tracking of observable fields.
   */
  protected ActivityOverTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView CVEmployeeOverTime, CardView CVMyOverTime, CardView CVOverTimeRequest,
      LinearLayoutCompat LLAttendance, LinearLayoutCompat LLEmployeeOverTime,
      LinearLayoutCompat LLManager, LinearLayoutCompat LLMyOverTime,
      LinearLayoutCompat LLOverTimeRequest, RelativeLayout RLContainer,
      AppCompatTextView TVAttendance, AppCompatTextView TVManager, AppCompatTextView TVMyAgenda,
      AppCompatTextView TVMyOfferTime, AppCompatTextView TVTVLeaveBoard, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CVEmployeeOverTime = CVEmployeeOverTime;
    this.CVMyOverTime = CVMyOverTime;
    this.CVOverTimeRequest = CVOverTimeRequest;
    this.LLAttendance = LLAttendance;
    this.LLEmployeeOverTime = LLEmployeeOverTime;
    this.LLManager = LLManager;
    this.LLMyOverTime = LLMyOverTime;
    this.LLOverTimeRequest = LLOverTimeRequest;
    this.RLContainer = RLContainer;
    this.TVAttendance = TVAttendance;
    this.TVManager = TVManager;
    this.TVMyAgenda = TVMyAgenda;
    this.TVMyOfferTime = TVMyOfferTime;
    this.TVTVLeaveBoard = TVTVLeaveBoard;
    this.view = view;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted
   * and leaves clicks with no receiver.
   */
  public abstract void setOverTimeActivity(@Nullable OverTimeActivity overTimeActivity);

  @Nullable
  public OverTimeActivity getOverTimeActivity() {
    // Returns whatever was last passed to setOverTimeActivity, or null before any call.
    return mOverTimeActivity;
  }

  @NonNull
  public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with a null root, attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns, so the cast type
    // matches.
    return ViewDataBinding.<ActivityOverTimeBinding>inflateInternal(inflater, R.layout.activity_over_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<ActivityOverTimeBinding>inflateInternal(inflater, R.layout.activity_over_time, null, false, component);
  }

  public static ActivityOverTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a hierarchy inflated from activity_over_time,
    // since bind resolves by that layout id.
    return (ActivityOverTimeBinding)bind(component, view, R.layout.activity_over_time);
  }
}
