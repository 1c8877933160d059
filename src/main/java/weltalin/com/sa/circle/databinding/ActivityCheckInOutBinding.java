/*
 * Holds typed references to the views of the activity_check_in_out layout, plus two bindable
 * variables: a verification activity and a check-in/out view model. Static inflate and bind
 * factories create an instance from a LayoutInflater or an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
 * The setters are abstract, so a concrete subclass decides how a new value reaches the layout's
 * expressions, while the getters only return the stored field.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.view.checkinout.VerificationCheckActivity;
import weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel;

public abstract class ActivityCheckInOutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView BTSend;

  @NonNull
  public final LinearLayoutCompat LLVocationRequest;

  @NonNull
  public final RelativeLayout RLContainer;

  @NonNull
  public final AppCompatTextView TVBoard;

  @NonNull
  public final AppCompatTextView TVType;

  @NonNull
  public final AppCompatRadioButton radioCheckIn;

  @NonNull
  public final AppCompatRadioButton radioCheckOut;

  @NonNull
  public final AppCompatTextView textTimelineDate;

  @NonNull
  public final View view5;

  /**
   * Set only through setVerificationActivity and may be null until that is called.
   */
  @Bindable
  protected VerificationCheckActivity mVerificationActivity;

  /**
   * Null until setViewModel is called, so getViewModel returns null before then.
   */
  @Bindable
  protected CheckInOutViewModel mViewModel;

  /**
   * Stores each view that the layout's ids resolve to; the base constructor receives the root view
   * and the count of locally observed fields.
   */
  protected ActivityCheckInOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView BTSend, LinearLayoutCompat LLVocationRequest, RelativeLayout RLContainer,
      AppCompatTextView TVBoard, AppCompatTextView TVType, AppCompatRadioButton radioCheckIn,
      AppCompatRadioButton radioCheckOut, AppCompatTextView textTimelineDate, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BTSend = BTSend;
    this.LLVocationRequest = LLVocationRequest;
    this.RLContainer = RLContainer;
    this.TVBoard = TVBoard;
    this.TVType = TVType;
    this.radioCheckIn = radioCheckIn;
    this.radioCheckOut = radioCheckOut;
    this.textTimelineDate = textTimelineDate;
    this.view5 = view5;
  }

  /**
   * The concrete subclass implements this and is expected to store the value in
   * mVerificationActivity for the getter to return.
   */
  public abstract void setVerificationActivity(
      @Nullable VerificationCheckActivity verificationActivity);

  @Nullable
  public VerificationCheckActivity getVerificationActivity() {
    return mVerificationActivity;
  }

  public abstract void setViewModel(@Nullable CheckInOutViewModel viewModel);

  @Nullable
  public CheckInOutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component; attachToRoot follows
   * LayoutInflater's meaning for the given root.
   */
  @NonNull
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_check_in_out through ViewDataBinding, which creates the binding and its
    // view tree in one step.
    return ViewDataBinding.<ActivityCheckInOutBinding>inflateInternal(inflater, R.layout.activity_check_in_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the view is created with no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckInOutBinding>inflateInternal(inflater, R.layout.activity_check_in_out, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than inflating a new one; the view is expected to
   * come from activity_check_in_out.
   */
  public static ActivityCheckInOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckInOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was built from this layout, since the layout id is passed
    // to ViewDataBinding's bind.
    return (ActivityCheckInOutBinding)bind(component, view, R.layout.activity_check_in_out);
  }
}
