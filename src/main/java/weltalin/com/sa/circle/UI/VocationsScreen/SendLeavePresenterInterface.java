/*
 * Contract for submitting a leave request from sixteen values, including string dates, attachment
 * URIs and an alternative employee id with its flag.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.net.Uri;

import java.util.List;

public interface SendLeavePresenterInterface {
    void sendLeaveRequest(long companyId, String fromDate, Boolean isAdd,
                          long leaveId, long leaveTypeId, String notes, long numOfDays, String toDate,
                          List<Uri> attachment, long employeeId, long departmentId, Boolean isActive, Boolean isDeleted
            , long creatorId , boolean needAlternativeEmployee , long alternativeEmployeeId);
}
