/*
 * Numbers the main-screen tiles 1 to 14, from MyAccount to CHECKINOUT; each value currently equals
 * ordinal() + 1, a match that reordering the constants would break.
 */
package weltalin.com.sa.circle.Enumeration;

public enum  EN_Main_Icons{


    MyAccount(1),
    Contract (2),
    Vacations (3),
    Excuses  (4)  ,
    Penalties  (5) ,
    Reward(6),
    AttendanceRecord(7),
    Loans(8),
    OverTime(9),
    MyTraining(10),
    MedicalNetwork (11),
    Salary(12),
    MyExpenses (13),
    CHECKINOUT (14);

    private final int value;

    private EN_Main_Icons(int value){
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
