/*
 * Declares typed view handles and a bindable activity reference for the verification check layout,
 * plus static factories that inflate or bind that layout. A subclass fills the final view fields
 * through the protected constructor and decides, in setVerificationActivity, how the activity is
 * kept; getVerificationActivity returns the stored field. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it, and those hand the same layout
 * resource to ViewDataBinding.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.view.checkinout.VerificationCheckActivity;

public abstract class ActivityVerificationCheckBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton BTSend;
    @NonNull
    public final LinearLayoutCompat LLVocationRequest;
    @NonNull
    public final RelativeLayout RLContainer;
    @NonNull
    public final AppCompatTextView TVBoard;
    @NonNull
    public final AppCompatTextView TVHour;
    @NonNull
    public final AppCompatTextView TVHourCount;
    @NonNull
    public final AppCompatTextView TVHourNumberTV;
    @NonNull
    public final AppCompatTextView TVNotes;
    @NonNull
    public final AppCompatTextView TVType;
    @NonNull
    public final LinearLayoutCompat layoutVerification;
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final View view5;
    /**
     * Written only through a subclass's setVerificationActivity, so it is null until then, which
     * is why the getter is Nullable.
     */
    @Bindable
    protected VerificationCheckActivity mVerificationActivity;

    /**
     * Views must arrive in this parameter order, not the layout's order; _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ActivityVerificationCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton BTSend, LinearLayoutCompat LLVocationRequest,
        RelativeLayout RLContainer, AppCompatTextView TVBoard, AppCompatTextView TVHour,
        AppCompatTextView TVHourCount, AppCompatTextView TVHourNumberTV,
        AppCompatTextView TVNotes, AppCompatTextView TVType,
        LinearLayoutCompat layoutVerification, OtpView otpView, View view5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BTSend = BTSend;
        this.LLVocationRequest = LLVocationRequest;
        this.RLContainer = RLContainer;
        this.TVBoard = TVBoard;
        this.TVHour = TVHour;
        this.TVHourCount = TVHourCount;
        this.TVHourNumberTV = TVHourNumberTV;
        this.TVNotes = TVNotes;
        this.TVType = TVType;
        this.layoutVerification = layoutVerification;
        this.otpView = otpView;
        this.view5 = view5;
    }

    public abstract void setVerificationActivity(@Nullable VerificationCheckActivity verificationActivity);

    @Nullable
    public VerificationCheckActivity getVerificationActivity() {
        return mVerificationActivity;
    }

    @NonNull
    public static ActivityVerificationCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view comes back unattached and root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerificationCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVerificationCheckBinding>inflateInternal(inflater, R.layout.activity_verification_check, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVerificationCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerificationCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityVerificationCheckBinding>inflateInternal(inflater, R.layout.activity_verification_check, null, false, component);
    }
    public static ActivityVerificationCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVerificationCheckBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes that view came from
        // activity_verification_check.
        return (ActivityVerificationCheckBinding)bind(component, view, R.layout.activity_verification_check);
    }
}
