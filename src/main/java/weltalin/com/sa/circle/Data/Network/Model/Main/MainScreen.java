/*
 * Describes one main-menu entry read from JSON: a numeric id, Arabic and English names, and an
 * allow flag. getDrawable picks the entry's icon from the id, while getIcon returns only what
 * setIcon stored.
 */
package weltalin.com.sa.circle.Data.Network.Model.Main;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import weltalin.com.sa.circle.R;

public class MainScreen {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    /**
     * A primitive boolean, so an entry without "isAllow" reads as false.
     */
    @SerializedName("isAllow")
    @Expose
    private boolean isAllow;

    public boolean isAllow() {
        return isAllow;
    }

    public void setAllow(boolean allow) {
        isAllow = allow;
    }

    /**
     * The id is also the value that getDrawable switches on to choose the icon.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIcon2(int icon2) {
        this.icon2 = icon2;
    }

    @SerializedName("englishName")
    @Expose
    private String englishName;
    private int icon;
    private int icon2;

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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Maps the id to a drawable resource: ids 2 to 14 each get their own icon, and any other id,
     * including 1 or the default 0 when the key is missing, falls to ic_account. For example, id 9
     * returns ic_over_time and id 15 returns ic_account.
     */
    public int getDrawable() {

        switch (id) {
            case 2:
                return R.drawable.ic_contract;
            case 3:
                return R.drawable.ic_vacancies;
            case 4:
                return R.drawable.ic_permissions;
            case 5:
                return R.drawable.ic_punish;
            case 6:
                return R.drawable.ic_reward;
            case 7:
                return R.drawable.ic_attaimtance;
            case 8:
                return R.drawable.ic_rent;
            case 9:
                return R.drawable.ic_over_time;
            case 10:
                return R.drawable.ic_training;
            case 11:
                return R.drawable.ic_medical;

            case 12:
                return R.drawable.ic_salaries;
            case 13:
                return R.drawable.ic_budget;
            case 14:
                return R.drawable.ic_fingerprint__;
            default:
                return R.drawable.ic_account;

        }


    }

    /**
     * Returns the wrench drawable for every entry, whatever its id.
     */
    public int getIcon2() {
        return R.drawable.ic_wrench;
    }


}
