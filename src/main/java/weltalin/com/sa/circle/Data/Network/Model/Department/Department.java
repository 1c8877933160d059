/*
 * A department with its id, Arabic and English names and the employees in it, read by Gson from
 * the JSON keys named in SerializedName.
 */
package weltalin.com.sa.circle.Data.Network.Model.Department;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;

public class Department {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;
    /**
     * Public as well as reached through getEmployees and setEmployees, so it can be replaced
     * directly; it stays null when the reply has no "employees" key.
     */
    @SerializedName("employees")
    @Expose
    public List<Employee> employees = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArabicName() {
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employee> employees) {
        this.employees = employees;
    }
}
