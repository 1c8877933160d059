/*
 * Declares the view references and a bindable MyOverTimeActivity for the activity_my_over_time
 * layout, plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id and casts the result to this
 * type. The overloads without a component argument pass DataBindingUtil's default component. A
 * concrete subclass supplies setOvertime.
 */
package weltalin.com.sa.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import weltalin.com.sa.circle.R;

/**
 * Each view field is public final and is assigned once, from the constructor's matching argument.
 */
public abstract class ActivityMyOverTimeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton BTSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView IVOpenLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat LLAgenda;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat LLSerch;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat LLVocationRequest;
    @NonNull
    public final android.widget.ProgressBar PBLoading;
    @NonNull
    public final android.widget.RelativeLayout RLContainer;
    @NonNull
    public final android.widget.RelativeLayout RLNormalAgenda;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVBoard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVFrom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVFromDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVNoResults;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVTo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVToDate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOverTime;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view5;
    @Bindable
    protected weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity mOvertime;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the observer slots for observable fields
     * the layout reads.
     */
    protected ActivityMyOverTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton BTSearch,
        androidx.appcompat.widget.AppCompatImageView IVOpenLayout,
        androidx.appcompat.widget.LinearLayoutCompat LLAgenda,
        androidx.appcompat.widget.LinearLayoutCompat LLSerch,
        androidx.appcompat.widget.LinearLayoutCompat LLVocationRequest,
        android.widget.ProgressBar PBLoading,
        android.widget.RelativeLayout RLContainer,
        android.widget.RelativeLayout RLNormalAgenda,
        androidx.appcompat.widget.AppCompatTextView TVBoard,
        androidx.appcompat.widget.AppCompatTextView TVFrom,
        androidx.appcompat.widget.AppCompatTextView TVFromDate,
        androidx.appcompat.widget.AppCompatTextView TVNoResults,
        androidx.appcompat.widget.AppCompatTextView TVTo,
        androidx.appcompat.widget.AppCompatTextView TVToDate,
        androidx.recyclerview.widget.RecyclerView rvOverTime,
        android.view.View view1,
        android.view.View view5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BTSearch = BTSearch;
        this.IVOpenLayout = IVOpenLayout;
        this.LLAgenda = LLAgenda;
        this.LLSerch = LLSerch;
        this.LLVocationRequest = LLVocationRequest;
        this.PBLoading = PBLoading;
        this.RLContainer = RLContainer;
        this.RLNormalAgenda = RLNormalAgenda;
        this.TVBoard = TVBoard;
        this.TVFrom = TVFrom;
        this.TVFromDate = TVFromDate;
        this.TVNoResults = TVNoResults;
        this.TVTo = TVTo;
        this.TVToDate = TVToDate;
        this.rvOverTime = rvOverTime;
        this.view1 = view1;
        this.view5 = view5;
    }

    /**
     * getOvertime returns mOvertime, so an implementation must write that field for the getter to
     * see the value.
     */
    public abstract void setOvertime(@Nullable weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity overtime);

    @Nullable
    public weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity getOvertime() {
        return mOvertime;
    }

  /**
   * root supplies the layout parameters; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ActivityMyOverTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMyOverTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOverTimeBinding>inflateInternal(inflater, R.layout.activity_my_over_time, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMyOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMyOverTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOverTimeBinding>inflateInternal(inflater, R.layout.activity_my_over_time, null, false, component);
  }
  /**
   * Wraps an already inflated view using the default component; the cast assumes the view came
   * from activity_my_over_time.
   */
  public static ActivityMyOverTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyOverTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here, passing the same layout id as the inflate routes.
    return (ActivityMyOverTimeBinding)bind(component, view, R.layout.activity_my_over_time);
  }
}
