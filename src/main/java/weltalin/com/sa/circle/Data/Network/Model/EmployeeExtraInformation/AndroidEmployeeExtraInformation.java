/*
 * Holds four lists that Gson fills from the JSON arrays HoppyList, SkillList, LanguageList and
 * QualificationList. Each getter returns its list exactly as stored, so a key missing from the
 * payload leaves null rather than an empty list, and callers must check before iterating.
 */
package weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AndroidEmployeeExtraInformation {
    /**
     * Gson binds this field only from the key HoppyList as spelled here, so changing the key
     * breaks the mapping.
     */
    @SerializedName("HoppyList")
    @Expose
    private List<HobbyList> hoppyList = null;
    @SerializedName("SkillList")
    @Expose
    private List<SkillList> skillList = null;
    @SerializedName("LanguageList")
    @Expose
    private List<LanguageList> languageList = null;
    @SerializedName("QualificationList")
    @Expose
    private List<QualificationList> qualificationList = null;

    public List<HobbyList> getHoppyList() {
        return hoppyList;
    }

    public void setHoppyList(List<HobbyList> hoppyList) {
        this.hoppyList = hoppyList;
    }

    public List<SkillList> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SkillList> skillList) {
        this.skillList = skillList;
    }

    public List<LanguageList> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<LanguageList> languageList) {
        this.languageList = languageList;
    }

    public List<QualificationList> getQualificationList() {
        return qualificationList;
    }

    public void setQualificationList(List<QualificationList> qualificationList) {
        this.qualificationList = qualificationList;
    }
}
