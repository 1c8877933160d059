/*
 * Maps layout resource ids and view tags to the binding class that fits each inflated view.
 * getDataBinder turns an R layout id into a local code from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to pick the binding class, including
 * the sw600dp variant where one exists. getLayoutId goes the other way, from tag string to R
 * layout id, and convertBrIdToString turns a BR id back into its name. The two nested tables are
 * built once, when the class is first touched, and are only read afterwards.
 */
package weltalin.com.sa.circle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import weltalin.com.sa.circle.databinding.ActivityCheckInOutBindingImpl;
import weltalin.com.sa.circle.databinding.ActivityEmployeeOverTimeBindingImpl;
import weltalin.com.sa.circle.databinding.ActivityEmployeeOverTimeBindingSw600dpImpl;
import weltalin.com.sa.circle.databinding.ActivityEmployeeOverTimeRequestBindingImpl;
import weltalin.com.sa.circle.databinding.ActivityFingerprintBindingImpl;
import weltalin.com.sa.circle.databinding.ActivityMyOverTimeBindingImpl;
import weltalin.com.sa.circle.databinding.ActivityOverTimeAssignmentBindingImpl;
import weltalin.com.sa.circle.databinding.ActivityOverTimeBindingImpl;
import weltalin.com.sa.circle.databinding.ActivityOverTimeBindingSw600dpImpl;
import weltalin.com.sa.circle.databinding.ActivityVerificationCheckBindingImpl;
import weltalin.com.sa.circle.databinding.RowOverTimeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYCHECKINOUT = 1;

  private static final int LAYOUT_ACTIVITYEMPLOYEEOVERTIME = 2;

  private static final int LAYOUT_ACTIVITYEMPLOYEEOVERTIMEREQUEST = 3;

  private static final int LAYOUT_ACTIVITYFINGERPRINT = 4;

  private static final int LAYOUT_ACTIVITYMYOVERTIME = 5;

  private static final int LAYOUT_ACTIVITYOVERTIME = 6;

  private static final int LAYOUT_ACTIVITYOVERTIMEASSIGNMENT = 7;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCHECK = 8;

  private static final int LAYOUT_ROWOVERTIME = 9;

  /**
   * Sized for nine entries, one for each layout handled here, keyed by R layout id with a local
   * code as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_check_in_out, LAYOUT_ACTIVITYCHECKINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_employee_over_time, LAYOUT_ACTIVITYEMPLOYEEOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_employee_over_time_request, LAYOUT_ACTIVITYEMPLOYEEOVERTIMEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_fingerprint, LAYOUT_ACTIVITYFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_my_over_time, LAYOUT_ACTIVITYMYOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_over_time, LAYOUT_ACTIVITYOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_over_time_assignment, LAYOUT_ACTIVITYOVERTIMEASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.activity_verification_check, LAYOUT_ACTIVITYVERIFICATIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(weltalin.com.sa.circle.R.layout.row_over_time, LAYOUT_ROWOVERTIME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put into the table above comes back as 0, which skips the switch and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the layout folder and file name with a "_0" suffix, and it decides which
      // binding class is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag strings; a known layout whose tag matches none of them
      // throws instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKINOUT: {
          if ("layout/activity_check_in_out_0".equals(tag)) {
            return new ActivityCheckInOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPLOYEEOVERTIME: {
          if ("layout/activity_employee_over_time_0".equals(tag)) {
            return new ActivityEmployeeOverTimeBindingImpl(component, view);
          }
          // Tablet layouts are told apart only by tag:
          // "layout-sw600dp/activity_employee_over_time_0" gives the Sw600dp binding, while
          // "layout/..." gives the default one.
          if ("layout-sw600dp/activity_employee_over_time_0".equals(tag)) {
            return new ActivityEmployeeOverTimeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_employee_over_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPLOYEEOVERTIMEREQUEST: {
          if ("layout/activity_employee_over_time_request_0".equals(tag)) {
            return new ActivityEmployeeOverTimeRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_employee_over_time_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINT: {
          if ("layout/activity_fingerprint_0".equals(tag)) {
            return new ActivityFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYOVERTIME: {
          if ("layout/activity_my_over_time_0".equals(tag)) {
            return new ActivityMyOverTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_over_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERTIME: {
          // The sw600dp tag is checked first here, but the two tags are different strings, so
          // swapping the order would not change the result.
          if ("layout-sw600dp/activity_over_time_0".equals(tag)) {
            return new ActivityOverTimeBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_over_time_0".equals(tag)) {
            return new ActivityOverTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_over_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERTIMEASSIGNMENT: {
          if ("layout/activity_over_time_assignment_0".equals(tag)) {
            return new ActivityOverTimeAssignmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_over_time_assignment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONCHECK: {
          if ("layout/activity_verification_check_0".equals(tag)) {
            return new ActivityVerificationCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOVERTIME: {
          if ("layout/row_over_time_0".equals(tag)) {
            return new RowOverTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_over_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to no local code.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and it must not be null; after
    // that check the method returns null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Both variant tags map to one id: "layout/activity_over_time_0" and
    // "layout-sw600dp/activity_over_time_0" each return R.layout.activity_over_time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4, so unknown ids come back as null and
    // not as a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, holding a single new instance of the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys and names must match the BR constants one for one; a new BR field needs a matching entry
   * here, or its name will resolve to null. Because it is a nested class, the table is filled only
   * when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "overTimeActivity");
      sKeys.put(2, "overtime");
      sKeys.put(3, "verificationActivity");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holds eleven tag strings for nine layouts, because activity_employee_over_time and
   * activity_over_time each have a default tag and an sw600dp tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_check_in_out_0", weltalin.com.sa.circle.R.layout.activity_check_in_out);
      sKeys.put("layout/activity_employee_over_time_0", weltalin.com.sa.circle.R.layout.activity_employee_over_time);
      sKeys.put("layout-sw600dp/activity_employee_over_time_0", weltalin.com.sa.circle.R.layout.activity_employee_over_time);
      sKeys.put("layout/activity_employee_over_time_request_0", weltalin.com.sa.circle.R.layout.activity_employee_over_time_request);
      sKeys.put("layout/activity_fingerprint_0", weltalin.com.sa.circle.R.layout.activity_fingerprint);
      sKeys.put("layout/activity_my_over_time_0", weltalin.com.sa.circle.R.layout.activity_my_over_time);
      sKeys.put("layout-sw600dp/activity_over_time_0", weltalin.com.sa.circle.R.layout.activity_over_time);
      sKeys.put("layout/activity_over_time_0", weltalin.com.sa.circle.R.layout.activity_over_time);
      sKeys.put("layout/activity_over_time_assignment_0", weltalin.com.sa.circle.R.layout.activity_over_time_assignment);
      sKeys.put("layout/activity_verification_check_0", weltalin.com.sa.circle.R.layout.activity_verification_check);
      sKeys.put("layout/row_over_time_0", weltalin.com.sa.circle.R.layout.row_over_time);
    }
  }
}
