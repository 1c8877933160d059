/*
 * Integer codes for notification kinds, read through getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum  EN_Notification {
    LeaveRequest(1),
    ExuseRequest(2),
    Contract (3),
    Template_Request (4),
    DocumentExpire (5),
    Contract_Transactions(6),
    LoanTransactions(7),
    ContractExpire(8),
    Loan(9),
    attendanceUpdate(10),
    Reward(11),
    Penality(12),
    Infraction(13),
    MedicalEnd(14),
    trainingperiodEnd(15),
    identitiesExpire(16),
    delieverCustody(17),
    recieveCustody(18),
    transferCustody(19),
    endCustody(20),
    /**
     * OVERTIME jumps to 27 while the rest run 1 to 20, so the values are not contiguous and cannot
     * be derived from ordinal().
     */
    OVERTIME(27);

    private final int value;

    private EN_Notification(int value){
        this.value = value;
    }

    public int getValue(){
        return value ;
    }
}
