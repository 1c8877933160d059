/*
 * Arabic and English display labels for the main screen's features, declared as AR and EN pairs
 * whose text getValue returns.
 */
package weltalin.com.sa.circle.Enumeration;

public enum  EN_Main_Screen {

    MyAccountAR ("حسابي"),
    MyAccountEN ("My Account"),
    ContractAR ("العقد"),
    ContractEN ("The contract"),
    VacationAR ("الأجازات"),
    VacationEN ("vacations"),
    ExcuseAR("الأذونات"),
    ExcuseEN ("Excuses"),
    SalaryAR ("الراتب"),
    SalaryEN ("Salary"),
    LoanAR("السلف"),
    LoanEN ("Loans"),
    MyExpensesAR ("مصروفاتي"),
    MyExpensesEN ("My Expenses"),
    RewardAR( "مكافأه"),
    RewardEN("Reward"),
    AttendanceAR ("سجل الحضور"),
    AttendanceEN ("Attendance Record"),
    PenalityAR ("مخالفات"),
    PenalityEN ("Penalties"),
    TrainingAR ("تدريباتي"),
    TrainingEN ("My Training"),
    MedicalAR ("الشبكة الطبيه"),
    MedicalEN ("Medical Network"),
    /**
     * The OverTime pair is declared EN before AR, unlike the pairs above it, so code must not rely
     * on a fixed AR-then-EN order.
     */
    OverTimeEN ("Over Time"),
    OverTimeAR ("وقت إضافي");


    private final String value;

    private EN_Main_Screen(String value){
        this.value = value;
    }

    public String getValue(){
        return value ;
    }
}
