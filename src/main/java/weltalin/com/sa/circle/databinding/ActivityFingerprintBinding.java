/*
 * Declares the typed view fields of the fingerprint layout and two bindable variables, a
 * CheckInOutActivity and a CheckInOutViewModel. It also provides static methods that inflate or
 * bind R.layout.activity_fingerprint. Subclasses supply both setters, and the getters return the
 * stored fields, which are null until set. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() and delegate either to the deprecated ones or to
 * ViewDataBinding directly.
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
import weltalin.com.sa.circle.mvvm.view.checkinout.CheckInOutActivity;
import weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel;

public abstract class ActivityFingerprintBinding extends ViewDataBinding {

  /**
   * This field is typed as an AppCompatImageView, not a button, despite its name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView BTSend;

  @NonNull
  public final LinearLayoutCompat LLVocationRequest;

  @NonNull
  public final RelativeLayout RLContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView TVBoard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTimelineDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCheckIn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCheckOut;

  @NonNull
  public final View view5;

  /**
   * The two variables are set independently through their own setters, so either one may be null
   * while the other is set.
   */
  @Bindable
  protected CheckInOutActivity mVerificationActivity;
  @Bindable
  protected CheckInOutViewModel mViewModel;
  /**
   * Subclasses must pass the views in exactly this parameter order, since each argument is stored
   * by position into the matching field.
   */
  protected ActivityFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView BTSend, LinearLayoutCompat LLVocationRequest, RelativeLayout RLContainer,
      AppCompatTextView TVBoard, AppCompatTextView textTimelineDate, AppCompatTextView tvCheckIn,
      AppCompatTextView tvCheckOut, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BTSend = BTSend;
    this.LLVocationRequest = LLVocationRequest;
    this.RLContainer = RLContainer;
    this.TVBoard = TVBoard;
    this.textTimelineDate = textTimelineDate;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.view5 = view5;
  }

  public abstract void setVerificationActivity(@Nullable CheckInOutActivity VerificationActivity);

  @Nullable
  public CheckInOutActivity getVerificationActivity() {
    return mVerificationActivity;
  }

  @Nullable
  public CheckInOutViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CheckInOutViewModel ViewModel);

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view with no parent layout params.
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, null, false, component);
  }

  @NonNull
  public static ActivityFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (ActivityFingerprintBinding)bind(component, view, R.layout.activity_fingerprint);
  }
}
