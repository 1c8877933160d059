/*
 * Keeps the login session and app settings in two SharedPreferences files. SessionPref holds the
 * server link, company names, policy link and status, the push token, the notification flag and
 * the cached main screen icons. DataPrefName holds the user, employee, manager and company ids,
 * the credentials, remember-me, the saved Employee as JSON and the login flag. logoutUser clears
 * only the data file, so server and company settings stay, while clearPref wipes both. Every save
 * method reuses the two editors created once in the constructor.
 */
package weltalin.com.sa.circle.Data.Prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;
import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.UI.Login.LoginActivity;

public class SessionManager {

    public static final String PREF_NAME = "SessionPref";
    public static final String DATA_PREF_NAME = "DataPrefName";

    Context context;

    SharedPreferences pref;
    SharedPreferences dataPref;
    SharedPreferences.Editor editor;
    SharedPreferences.Editor dataEditor;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so both files are readable only by this app.
     */
    int PRIVATE_MODE = 0;

    private static final String IS_LOGIN = "IsLoggedIn";

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        dataPref = context.getSharedPreferences(DATA_PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        dataEditor = dataPref.edit();
    }

    public void saveServerLink(String serverLink) {
        editor.putString("server_link", serverLink);
        editor.apply();
    }

    public String getServerLink() {
        return pref.getString("server_link", "");
    }

    public void saveCompanyArabicName(String companyArabicName) {

        editor.putString("company_arabic_name", companyArabicName);
        editor.apply();

    }

    /**
     * commit writes synchronously, so both files are already empty on disk when this returns.
     */
    public void clearPref(){
         editor.clear();
         dataEditor.clear();
         editor.commit();
         dataEditor.commit();
    }

    public void saveCompanyEnglishName(String companyEnglishName) {

        editor.putString("company_english_name", companyEnglishName);
        editor.apply();

    }

    public void savePolicyDocument(String policyDocumentLink) {

        editor.putString("policy_document", policyDocumentLink);
        editor.apply();
    }

    public String getPolicyDocumentLink() {

        return pref.getString("policy_document", "");
    }

    public void savePolicyStatus(boolean isconfirmed) {

        editor.putBoolean("policy_status", isconfirmed);
        editor.apply();

    }

    public Boolean getPolicyDocumentStatus() {
        return pref.getBoolean("policy_status", false);
    }

    public String getCompanyArabicName() {
        return pref.getString("company_arabic_name", "");
    }

    public String getCompanyEnglishName() {
        return pref.getString("company_english_name", "");
    }

    /**
     * Puts every field and the login flag in one apply, so readers in this process see them
     * together at once while the disk write runs in the background.
     */
    public void createLoginSession(long userId, long employeeId, String userName, String userPassword, long managerId) {
        dataEditor.putLong("userId", userId);
        dataEditor.putLong("employeeId", employeeId);
        dataEditor.putString("userName", userName);
        dataEditor.putString("userPassword", userPassword);
        dataEditor.putLong("managerId", managerId);
        dataEditor.putBoolean(IS_LOGIN, true);
        dataEditor.apply();
    }

    public String getUserPic() {
        return dataPref.getString("userPic", "");
    }

    public void setUserPic(String url) {
        dataEditor.putString("userPic", url).apply();
    }

    public void saveCompanyId(long companyId) {
        dataEditor.putLong("companyId", companyId);
        dataEditor.apply();
    }

    public void saveRememberCheck(boolean isRemember) {
        dataEditor.putBoolean("remember_me", isRemember).apply();
    }

    public boolean getStoredRememberCheck() {
        return dataPref.getBoolean("remember_me", false);
    }

    /**
     * -1 means no session was stored; getCompanyId, getEmployId and getManagerId use the same
     * default.
     */
    public Long getUserId() {
        return dataPref.getLong("userId", -1);
    }

    public Boolean isLogIn() {
        return dataPref.getBoolean(IS_LOGIN, false);
    }

    public void setIsNotification(boolean isNotification) {
        editor.putBoolean("is_notification", isNotification);
        editor.commit();
    }

    public Boolean isManagerToAssign() {
        return dataPref.getBoolean("is_manager_assign", false);
    }

    /**
     * Uses commit, so the value is on disk before this returns, unlike the apply calls in most
     * other setters.
     */
    public void setIsManagerToAssign(boolean isAssignManager) {
        dataEditor.putBoolean("is_manager_assign", isAssignManager);
        dataEditor.commit();
    }

    public Long getCompanyId() {
        return dataPref.getLong("companyId", -1);
    }

    public long getEmployId() {
        return dataPref.getLong("employeeId", -1);
    }

    public long getManagerId() {
        return dataPref.getLong("managerId", -1);
    }

    public String getPassword() {
        return dataPref.getString("userPassword", "");
    }

    public String getUserName() {
        return dataPref.getString("userName", "");
    }

    /**
     * Precondition: context must be an Activity, because the last step casts it in order to finish
     * the screen.
     */
    public void logoutUser() {
        // Clearing the session data preferences
        dataEditor.clear();
        // Committed synchronously, so isLogIn already returns false by the time LoginActivity
        // starts.
        dataEditor.commit();
        Intent i = new Intent(context, LoginActivity.class);
        // CLEAR_TOP removes activities above an existing LoginActivity in its task, and NEW_TASK
        // lets the start work from any Context.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        // Removes the launcher icon badge count once the user is logged out.
        ShortcutBadger.removeCount(context);
        ((Activity) context).finish();
    }

    public void saveEmployeeData(Employee employee) {
        Gson gson = new Gson();
        String json = gson.toJson(employee);
        dataEditor.putString("employee", json);
        dataEditor.commit();
    }

    public Employee getEmployerData() {
        Gson gson = new Gson();
        // With no stored JSON, the empty default makes Gson return null, so callers get null
        // before saveEmployeeData runs or after logout.
        String empString = dataPref.getString("employee", "");
        return gson.fromJson(empString, Employee.class);
    }

    public void saveFireBaseToken(String token) {
        editor.putString("token", token);
        editor.apply();
    }

    public String getUserToken() {
        return pref.getString("token", "");
    }

    public void saveMainScreensIcons(List<MainScreen> mainScreens) {
        Gson gson = new Gson();
        String json = gson.toJson(mainScreens);
        Log.e("jsonInfo", json);
        editor.putString("main_screen_icons", json).apply();
    }

    public List<MainScreen> getMainScreensIcons() {
        Gson gson = new Gson();
        String json = pref.getString("main_screen_icons", "");
        // An empty or missing value makes Gson return a null array, which the branch below turns
        // into an empty list.
        MainScreen[] mainScreenArray = gson.fromJson(json, MainScreen[].class);
        if (mainScreenArray != null) {
            // Copies into an ArrayList because Arrays.asList returns a fixed-size list that cannot
            // grow.
            return new ArrayList<MainScreen>(Arrays.asList(mainScreenArray));
        } else {
            return new ArrayList<>();
        }
    }
}
