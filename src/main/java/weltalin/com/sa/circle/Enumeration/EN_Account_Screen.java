/*
 * Pairs of English and Arabic display labels for the account screen's sections, each section
 * having an EN and an AR constant whose text getValue returns.
 */
package weltalin.com.sa.circle.Enumeration;

public enum  EN_Account_Screen {
    SkillEN ("Personal Skills"),
    SkillAR ("المهارات الشخصيه"),
    AddressEN  ("The Address"),
    AddressAR ("العنوان"),
    DocumentEN("Documents"),
    DocumentAR ("الوثائق"),
    ContactEN("Contacts"),
    ContactAR("جهات الاتصال"),
    SocialInsEN ("Social Insurance"),
    SocialInsAR("التأمين الاجتماعي"),
    MedicalInsEN("Medical Insurance"),
    MedicalInsAR ("التأمين الطبي");

    /**
     * Label text is fixed for each constant.
     */
    private final String value;

    private EN_Account_Screen(String value){
        this.value = value;
    }
    public String getValue(){
        return value;
    }
}
