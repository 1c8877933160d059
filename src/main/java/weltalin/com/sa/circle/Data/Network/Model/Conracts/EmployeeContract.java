/*
 * Gson model for an employee's contract. It holds an identifying code and type, contract and work
 * dates as text, manager names and id, nested job, branch, department and salary structure
 * objects, a test period, the "Wadge" amount, and lists of ContractDocumet and LeafTypes. The
 * type-name, manager, date, testPeriod and wadge getters replace null with "" or zero and store
 * that in the field. The id, code, type, nested objects and lists come back raw and may be null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Conracts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;

public class EmployeeContract {
    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("code")
    @Expose
    public String code;
    /**
     * The numeric type and its two name fields arrive separately, and nothing here checks that
     * they agree.
     */
    @SerializedName("type")
    @Expose
    public Long type;
    @SerializedName("typeArabicName")
    @Expose
    public String typeArabicName;
    @SerializedName("typeEnglishName")
    @Expose
    public String typeEnglishName;
    /**
     * The three dates are kept as the server's strings with no parsing, and their getters store ""
     * for a missing value.
     */
    @SerializedName("contractDate")
    @Expose
    public String contractDate;
    @SerializedName("expectedStartWorkDate")
    @Expose
    public String expectedStartWorkDate;
    @SerializedName("actualWorkingDate")
    @Expose
    public String actualWorkingDate;
    @SerializedName("managerArabicName")
    @Expose
    public String managerArabicName;
    @SerializedName("managerEnglishName")
    @Expose
    public String managerEnglishName;
    @SerializedName("job")
    @Expose
    public Job job;
    /**
     * managerId is a String, unlike the Long id fields, and getManagerId turns null into a stored
     * "".
     */
    @SerializedName("managerId")
    @Expose
    public String managerId;

    @SerializedName("branch")
    @Expose
    public Branch branch;
    @SerializedName("department")
    @Expose
    public Department department;
    @SerializedName("testPeriod")
    @Expose
    public Long testPeriod;
    /**
     * The JSON key "Wadge" starts with a capital letter, and Gson matches keys case-sensitively,
     * so a key "wadge" would leave this field null.
     */
    @SerializedName("Wadge")
    @Expose
    public Double wadge;
    @SerializedName("salaryStructure")
    @Expose
    public SalaryStructure salaryStructure;
    /**
     * Both lists stay null when their keys are absent. The getters return the lists themselves, so
     * callers must null-check, and any change made through them alters this contract.
     */
    @SerializedName("contractDocumets")
    @Expose
    public List<ContractDocumet> contractDocumets = null;
    @SerializedName("leaves")
    @Expose
    public List<LeafTypes> leaves = null;

    /**
     * Stores "" into the field when it is null, so repeated reads and direct field access agree.
     * The manager-name, date and manager-id getters follow the same pattern.
     */
    public String getTypeArabicName() {
        if (typeArabicName==null)
            typeArabicName="";
        return typeArabicName;
    }

    public void setTypeArabicName(String typeArabicName) {
        this.typeArabicName = typeArabicName;
    }

    public String getTypeEnglishName() {
        if (typeEnglishName==null)
            typeEnglishName="";
        return typeEnglishName;
    }

    public void setTypeEnglishName(String typeEnglishName) {
        this.typeEnglishName = typeEnglishName;
    }

    public String getManagerArabicName() {
        if (managerArabicName==null)
            managerArabicName="";
        return managerArabicName;
    }

    public void setManagerArabicName(String managerArabicName) {
        this.managerArabicName = managerArabicName;
    }

    public String getManagerEnglishName() {
        if (managerEnglishName==null)
            managerEnglishName="";
        return managerEnglishName;
    }

    public void setManagerEnglishName(String managerEnglishName) {
        this.managerEnglishName = managerEnglishName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getContractDate() {
        if (contractDate==null)
            contractDate="";
        return contractDate;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public String getExpectedStartWorkDate() {
        if (expectedStartWorkDate==null)
            expectedStartWorkDate="";
        return expectedStartWorkDate;
    }

    public void setExpectedStartWorkDate(String expectedStartWorkDate) {
        this.expectedStartWorkDate = expectedStartWorkDate;
    }

    public String getActualWorkingDate() {
        if (actualWorkingDate==null)
            actualWorkingDate="";
        return actualWorkingDate;
    }

    public void setActualWorkingDate(String actualWorkingDate) {
        this.actualWorkingDate = actualWorkingDate;
    }

    /**
     * Nested objects come back as Gson built them and are null when the reply lacks them. Branch,
     * department and salary structure behave the same way.
     */
    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public String getManagerId() {
        if (managerId==null)
            managerId="";
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    /**
     * Stores 0L on a null read, so afterwards a missing test period cannot be told apart from an
     * explicit 0.
     */
    public Long getTestPeriod() {
        if (testPeriod==null)
            testPeriod=0L;
        return testPeriod;
    }

    public void setTestPeriod(Long testPeriod) {
        this.testPeriod = testPeriod;
    }

    /**
     * Stores 0.0 on a null read, so afterwards a missing amount and a zero amount look the same.
     */
    public Double getWadge() {
        if (wadge==null)
            wadge=0.0;
        return wadge;
    }

    public void setWadge(Double wadge) {
        this.wadge = wadge;
    }

    public SalaryStructure getSalaryStructure() {
        return salaryStructure;
    }

    public void setSalaryStructure(SalaryStructure salaryStructure) {
        this.salaryStructure = salaryStructure;
    }

    public List<ContractDocumet> getContractDocumets() {
        return contractDocumets;
    }

    public void setContractDocumets(List<ContractDocumet> contractDocumets) {
        this.contractDocumets = contractDocumets;
    }

    public List<LeafTypes> getLeaves() {
        return leaves;
    }

    public void setLeaves(List<LeafTypes> leaves) {
        this.leaves = leaves;
    }
}
