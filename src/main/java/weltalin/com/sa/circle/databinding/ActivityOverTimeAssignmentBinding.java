/*
 * Holds typed references to the views of the overtime-assignment layout, each kept in a public
 * final field set once by the constructor. The static inflate and bind methods produce instances
 * for that layout. The non-deprecated overloads pass DataBindingUtil's default component to their
 * deprecated counterparts, so every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_over_time_assignment. No bindable variable is declared, so callers read and
 * change these views directly through the fields.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;

public abstract class ActivityOverTimeAssignmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BTAccept;

  @NonNull
  public final AppCompatButton BTReject;

  @NonNull
  public final AppCompatImageView IVWorkFlow;

  @NonNull
  public final LinearLayoutCompat LLOverTime;

  @NonNull
  public final LinearLayoutCompat LLVocationRequest;

  @NonNull
  public final RelativeLayout RLAction;

  @NonNull
  public final AppCompatTextView TVOvertimeDate;

  @NonNull
  public final AppCompatTextView TVOvertimeDescription;

  @NonNull
  public final AppCompatTextView TVOvertimeEmployee;

  @NonNull
  public final AppCompatTextView TVOvertimeFrom;

  /**
   * Unlike the other TVOvertime fields, this one holds an AppCompatEditText, so its text can be
   * edited by the user and not only set in code.
   */
  @NonNull
  public final AppCompatEditText TVOvertimeNotes;

  @NonNull
  public final AppCompatTextView TVOvertimeTo;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final ProgressBar acceptPB;

  @NonNull
  public final LinearLayoutCompat layoutOvertime;

  @NonNull
  public final ProgressBar rejectPB;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The view
   * arguments arrive in the same order as the fields are declared and are stored unchanged.
   */
  protected ActivityOverTimeAssignmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton BTAccept, AppCompatButton BTReject,
      AppCompatImageView IVWorkFlow, LinearLayoutCompat LLOverTime,
      LinearLayoutCompat LLVocationRequest, RelativeLayout RLAction,
      AppCompatTextView TVOvertimeDate, AppCompatTextView TVOvertimeDescription,
      AppCompatTextView TVOvertimeEmployee, AppCompatTextView TVOvertimeFrom,
      AppCompatEditText TVOvertimeNotes, AppCompatTextView TVOvertimeTo,
      AppCompatTextView TVTitle, ProgressBar acceptPB, LinearLayoutCompat layoutOvertime,
      ProgressBar rejectPB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BTAccept = BTAccept;
    this.BTReject = BTReject;
    this.IVWorkFlow = IVWorkFlow;
    this.LLOverTime = LLOverTime;
    this.LLVocationRequest = LLVocationRequest;
    this.RLAction = RLAction;
    this.TVOvertimeDate = TVOvertimeDate;
    this.TVOvertimeDescription = TVOvertimeDescription;
    this.TVOvertimeEmployee = TVOvertimeEmployee;
    this.TVOvertimeFrom = TVOvertimeFrom;
    this.TVOvertimeNotes = TVOvertimeNotes;
    this.TVOvertimeTo = TVOvertimeTo;
    this.TVTitle = TVTitle;
    this.acceptPB = acceptPB;
    this.layoutOvertime = layoutOvertime;
    this.rejectPB = rejectPB;
  }

  @NonNull
  public static ActivityOverTimeAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater rules apply: with a null root, attachToRoot has no effect and the returned
    // binding's root is left unparented.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverTimeAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id to inflateInternal is what selects the concrete binding for
    // activity_over_time_assignment.
    return ViewDataBinding.<ActivityOverTimeAssignmentBinding>inflateInternal(inflater, R.layout.activity_over_time_assignment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverTimeAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller places the root,
    // for example as the activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverTimeAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the returned root to the
    // caller.
    return ViewDataBinding.<ActivityOverTimeAssignmentBinding>inflateInternal(inflater, R.layout.activity_over_time_assignment, null, false, component);
  }

  public static ActivityOverTimeAssignmentBinding bind(@NonNull View view) {
    // Binds an existing hierarchy instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverTimeAssignmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a hierarchy inflated from
    // activity_over_time_assignment, because bind resolves the binding by that layout id.
    return (ActivityOverTimeAssignmentBinding)bind(component, view, R.layout.activity_over_time_assignment);
  }
}
