/*
 * Submits a new leave request, with attachments and an alternative employee, and reports the
 * outcome to the screen. The constructor builds its own LeavesAndTypesMethod from the context.
 * sendLeaveRequest hands all sixteen values to that API in the same order and adds a listener.
 * That listener forwards the server's success string to setLeaveRequstSuccessMessage, or an error
 * string to setErrorMessage.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Listeners.SendLeaveListener;
import weltalin.com.sa.circle.Data.Remote.LeavesAndTypesMethod;

public class SendLeavePresenter implements SendLeavePresenterInterface {
    private SendLeaveInterface sendLeaveInterface;
    private Context context;
    private LeavesAndTypesMethod leavesAndTypesMethod;

    public SendLeavePresenter(Context context, SendLeaveInterface sendLeaveInterface) {
        this.context = context;
        this.sendLeaveInterface = sendLeaveInterface;
        this.leavesAndTypesMethod = new LeavesAndTypesMethod(context);
    }

    /**
     * No value is checked or derived here. Date strings, the day count and the boxed Boolean flags
     * reach the API exactly as the screen supplies them, nulls included.
     */
    public void sendLeaveRequest(long companyId, String fromDate, Boolean isAdd, long leaveId,
                                 long leaveTypeId, String notes, long numOfDays, String toDate, List<Uri> attachment,
                                 long employeeId, long departmentId, Boolean isActive, Boolean isDeleted, long creatorId, boolean needAlternativeEmployee, long alternativeEmployeeId) {
        leavesAndTypesMethod.sendLeaveRequest(companyId, fromDate, isAdd, leaveId, leaveTypeId, notes,
                numOfDays, toDate, attachment, employeeId, departmentId, isActive, isDeleted, creatorId, needAlternativeEmployee, alternativeEmployeeId,
                new SendLeaveListener() {
                    @Override
                    public void onResponse(String Success) {
                        sendLeaveInterface.setLeaveRequstSuccessMessage(Success);
                    }

                    @Override
                    public void onError(String ErrorMessage) {
                        sendLeaveInterface.setErrorMessage(ErrorMessage);
                    }
                });
    }
}
