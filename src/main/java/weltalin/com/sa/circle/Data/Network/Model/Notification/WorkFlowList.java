/*
 * One step of a notification's workflow history, filled by Gson from the items of workFlowList.
 * Both names and both message texts start as "", so an absent key leaves them empty, while
 * actionTime has no default and stays null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkFlowList implements Serializable {

    @SerializedName("employeeArName")
    @Expose
    public String employeeArName="";
    @SerializedName("employeeEnName")
    @Expose
    public String employeeEnName="";
    /**
     * messageContent fills workFlowArDetails, and englishContent fills workFlowEnDetails.
     */
    @SerializedName("messageContent")
    @Expose
    public String workFlowArDetails="";
    @SerializedName("englishContent")
    @Expose
    public String workFlowEnDetails="";
    @SerializedName("creationDate")
    @Expose
    public String actionTime;

    /**
     * The name getters have no null guard. A JSON null or a null passed to the setter replaces the
     * "" default, and null is returned.
     */
    public String getEmployeeArName() {
        return employeeArName;
    }

    public void setEmployeeArName(String employeeAr) {
        this.employeeArName = employeeAr;
    }

    public String getEmployeeEnName() {
        return employeeEnName;
    }

    public void setEmployeeEnName(String employeeEn) {
        this.employeeEnName = employeeEn;
    }

    /**
     * A null text is replaced by "" and stored before it is returned. For example,
     * {"messageContent":null} overwrites the default with null, and the first read restores "".
     */
    public String getWorkFlowArDetails() {
        if (workFlowArDetails == null){
            workFlowArDetails = "";
        }
        return workFlowArDetails;
    }

    public void setWorkFlowArDetails(String workFlowArDetails) {
        this.workFlowArDetails = workFlowArDetails;
    }

    public String getWorkFlowEnDetails() {
        if (workFlowEnDetails == null){
            workFlowEnDetails = "";
        }
        return workFlowEnDetails;
    }

    public void setWorkFlowEnDetails(String workFlowEnDetails) {
        this.workFlowEnDetails = workFlowEnDetails;
    }

    /**
     * actionTime is the raw creationDate String and is not parsed here.
     */
    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }
}
