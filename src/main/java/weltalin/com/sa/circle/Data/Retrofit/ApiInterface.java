/*
 * Declares the Retrofit service whose methods map to the server's endpoints; each method returns a
 * Call that callers such as the ApiMethod classes enqueue. Paths are relative and resolve against
 * whatever base URL ApiClient.getClientUrl was given, so one interface serves any configured
 * server. Parameters travel in three ways: @QueryMap entries become URL query parameters even on
 * POST, @Body maps or JsonElement trees are serialized as the request body by the client's
 * converter, and @Multipart methods add file and text parts. Several paths appear twice, once
 * plain and once multipart.
 */
package weltalin.com.sa.circle.Data.Retrofit;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import weltalin.com.sa.circle.Data.Network.Model.Address.CityResponse;
import weltalin.com.sa.circle.Data.Network.Model.Address.CountryResponse;
import weltalin.com.sa.circle.Data.Network.Model.Address.DistrictResponse;
import weltalin.com.sa.circle.Data.Network.Model.Attendance.AttendaceResponse;
import weltalin.com.sa.circle.Data.Network.Model.Conracts.EmployeeContractResponse;
import weltalin.com.sa.circle.Data.Network.Model.ContactUs.ContactUsResponse;
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactsResponse;
import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Document.DocumentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Document.UserGuideResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddressResponse;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.EmployeeExtraInformaionsResponse;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseRequestResponse;
import weltalin.com.sa.circle.Data.Network.Model.Grade.AllgradeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.AllowedDaysResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveBalanceResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequestResponse;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoanResponse;
import weltalin.com.sa.circle.Data.Network.Model.Loans.InstallmentDetailResponse;
import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetailResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.ChangePasswordResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.PolicyResponse;
import weltalin.com.sa.circle.Data.Network.Model.Main.CheckConnection;
import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsResponse;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.WorkFlow.UserActions;

/**
 * Retrofit builds the implementation at runtime through create(ApiInterface.class). Changing a
 * path or an annotation here changes the request for every caller of that method at once.
 */
public interface ApiInterface {


    //*********************************************ServerLink*******************************************************************
    @POST("CheckConnection")
    Call<CheckConnection> checkConnection();


    //*********************************************Login*******************************************************************
    @POST("LogIn")
    Call<LoginResponse> logIn(@Body Map<String, String> body);


    //***********************************************ContactUs*****************************************************************
    @POST("ContactUs")
    Call<ContactUsResponse> contactUs(@Body Map<String, String> body);

    /**
     * Uses the same ContactUs path as the plain variant, but the map moves from the body into the
     * query string. The picture goes as a part whose field name is fixed by the MultipartBody.Part
     * passed in, and the RequestBody is sent as the form field "image".
     */
    @Multipart
    @POST("ContactUs")
    Call<ContactUsResponse> contactUsWithImage(@QueryMap Map<String,String> map, @Part MultipartBody.Part imagePath, @Part("image") RequestBody description);



    //***********************************************Attendance*****************************************************************
    @POST("GetEmployeeAttendance")
    Call<AttendaceResponse> getAttendance(@QueryMap Map<String, String> map);



    //*****************************************OfficialHolidays***********************************************************************
    @POST("GetOfficalHolidaies")
    Call<HolidaysResponse> getHolidays();


    //*********************************************Document*******************************************************************
    @POST("getEmployeeDocuments")
    Call<DocumentResponse> getDocument(@QueryMap Map<String,String> map);


    //*********************************************UserGuide*******************************************************************
    @GET("UserGuid")
    Call<UserGuideResponse> getUserGuide();


    //*********************************************Department*******************************************************************
    @POST("GetEmployeesAndDepatments")
    Call<EmployeeDepartmentResponse> getDepartmentEmployee(@QueryMap Map<String, String> map);



    //***************************************************Contract*************************************************************
    @POST("GetEmployeeContract")
    Call<EmployeeContractResponse> GetEmployeeContract(@Body Map<String, String> map);

   //***********************************************Rewards*****************************************************************
    @POST("GetEmployeeRewardes")
    Call<RewardsResponse> GetEmployeeRewards(@QueryMap Map<String, String> map);


    //***********************************************Punishment*****************************************************************
    @POST("GetEmployeeInfractions")
    Call<PunishmentResponse> GetEmployeePunishments(@QueryMap Map<String, String> map);


    //*********************************************Contacts*******************************************************************
    @POST("getEmployeeContacts")
    Call<ContactsResponse> getEmployeeContacts(@QueryMap Map<String, String> map);


    //*********************************************Addresses************************************************************************
    @POST("GetCountries")
    Call<CountryResponse> getCoutries(@QueryMap Map<String, String> map);

    /**
     * The address lookups all take their filters as query parameters; the keys sent are whatever
     * the calling code puts in the map.
     */
    @POST("GetCities")
    Call<CityResponse> getCities(@QueryMap Map<String, String> map);

    @POST("GetDistricts")
    Call<DistrictResponse> getDistricts(@QueryMap Map<String, String> map);

    @POST("GetEmployeeAddresses")
    Call<EmployeeAddressResponse> getEmployeeAddresses(@QueryMap Map<String, String> map);

//***********************************************ChangePassword*****************************************************************

    @POST("ChangePassword")
    Call<ChangePasswordResponse> changePassword(@QueryMap Map<String, String> map);


    //*********************************************Notification*******************************************************************
    @POST("myNotifications")
    Call<NotificationDataResponse> getNotifications(@Body Map<String, String> map);

    @POST("hideNotification")
    Call<HideNotificationResponse> hideNotification(@Body Map<String, String> map);


    //***********************************************Rewards*****************************************************************
    @POST("GetRewardesTypes")
    Call<RewardsTypesResponse> getRewardsTypes(@Body Map<String, String> map);


    //*********************************************Punishments*******************************************************************
    @POST("GetEmployeePenalitiesTypes")
    Call<PunishmentTypesResponse> getPunishmentTypes(@Body Map<String, String> map);


    //*********************************************Loans*******************************************************************
    @POST("GetEmployeeLoansTypes")
    Call<LoanDetailResponse> getEmployeeLoansTypes(@Body Map<String, String> map);

    /**
     * Response types do not follow the path names. GetEmployeeLoansTypes returns
     * LoanDetailResponse, while GetLoanDetails returns InstallmentDetailResponse.
     */
    @POST("GetEmployeeLoans")
    Call<EmployeeLoanResponse> getEmployeeLoans(@Body Map<String, String> map);


    //*********************************************Excuses*******************************************************************
    @POST("GetExecusesTypes")
    Call<ExcuseTypesResponse> getExcuseTypes(@Body Map<String, String> map);


    /**
     * Unlike GetExecusesTypes above, this excuse lookup sends its map as query parameters.
     */
    @POST("GetEmployeeExcuse")
    Call<ExecuseRequestResponse> getEmployeeExcuse(@QueryMap Map<String, String> map);


    //*********************************************Leaves*******************************************************************
    @POST("GetLeaveAndTypes")
    Call<LeavesAndTypesResponse> getLeaveAndTypes(@QueryMap Map<String, String> map);


    /**
     * A GET with Map<String, Object>: Retrofit turns each value into text with its string form, so
     * numbers can be put in directly. A null value makes Retrofit reject the map when the request
     * is built.
     */
    @GET("GetAlternativeEmployee")
    Call<AlternativeEmployeeResponse> getAlternativeEmployee(@QueryMap Map<String, Object> map);

    //*********************************************Loans*******************************************************************
    @POST("GetLoanDetails")
    Call<InstallmentDetailResponse> getInstallmentDetails(@Body Map<String, String> map);

    //*********************************************Leaves*******************************************************************
    @POST("GetEmployeeLeaves")
    Call<LeavesRequestResponse> getLeavesRequest(@QueryMap Map<String, String> map);


    //*********************************************loginData*******************************************************************
    @POST("getEmployeeExtraInformaions")
    Call<EmployeeExtraInformaionsResponse> getEmployeeExtraInformaions(@QueryMap Map<String, String> map);

    @POST("GetEmployeeAllBalance")
    Call<LeaveBalanceResponse> getEmployeeLeaveBalance(@QueryMap Map<String, String> map);


    //*********************************************Policy****************************************************************************
    @POST("UpdatePolicies")
    Call<GeneralResponse> UpdatePolicies(@QueryMap Map<String, String> map);

   /**
    * Fetched with GET, while UpdatePolicies above posts; both take their arguments from the query
    * string.
    */
   @GET("SendPdfFile")
    Call<PolicyResponse> getPolicyFile(@QueryMap Map<String, String> map);

    //*********************************************Grades****************************************************************************
    @POST("getAllGrade")
    Call<AllgradeResponse> getAllGrades();


    //*******************************************Add Data**************************************************************************
    @POST("SaveExcuseRequest")
    Call<LoginResponse> sendExcuseRequest(@Body JsonElement body);


    /**
     * Shares its path with the multipart variant below. This one sends only query parameters, so
     * no attachment reaches the server.
     */
    @POST("SaveLeaveRequest")
    Call<GeneralResponse> sendLeaveRequest(@QueryMap Map<String, String> map);

    /**
     * Each element of the list becomes its own part, so several attachments can go in one request,
     * and an empty list adds no file parts. The RequestBody is sent as a text field under the name
     * written here, exactly as spelled.
     */
    @Multipart
    @POST("SaveLeaveRequest")
    Call<GeneralResponse> sendLeaveRequestWithAttachment(@QueryMap Map<String,String> map, @Part List<MultipartBody.Part> attachmentPath, @Part("attatchments") RequestBody attatchment);


    /**
     * The save endpoints take a prebuilt JsonElement, so callers build the whole body tree
     * themselves. The reply reuses LoginResponse for its success flag and its English and Arabic
     * messages.
     */
    @POST("SaveEmployeeLoan")
    Call<LoginResponse> sendLoanRequest(@Body JsonElement body);

    /**
     * The hobby, contact and address saves below follow the same JsonElement-in, LoginResponse-out
     * pattern as the loan save.
     */
    @POST("SaveHoppy")
    Call<LoginResponse> addHobby(@Body JsonElement body);

    @POST("SaveContact")
    Call<LoginResponse> addContact(@Body JsonElement body);

    @POST("SaveAddress")
    Call<LoginResponse> addAddress(@Body JsonElement body);

    //*********************************************Approve OR Reject Requests****************************************************************************
    @POST("UpdateLeaveStatus")
    Call<GeneralResponse> acceptOrRejectVacation(@QueryMap Map<String, String> map);


    /**
     * The approve and reject endpoints send all their arguments as query parameters and reply with
     * GeneralResponse.
     */
    @POST("UpdateExcuseStatus")
    Call<GeneralResponse> acceptOrRejectExcuse(@QueryMap Map<String, String> map);


    //*********************************************Delete Requests****************************************************************************
    @POST("DeleteExcuseRequest")
    Call<GeneralResponse> deleteExcuse(@QueryMap Map<String, String> map);

    /**
     * Deletions likewise take their arguments from the query map only.
     */
    @POST("DeleteLeaveRequest")
    Call<GeneralResponse> deleteVacation(@QueryMap Map<String, String> map);


    /**
     * Read with GET, so apart from the path the map forms the whole request.
     */
    @GET("GetNumberOfDaysAllowedToEnterEmployeeMovements")
    Call<AllowedDaysResponse> getNumberOfDaysAllowedT(@QueryMap Map<String, String> map);

    //*********************************************User Actions****************************************************************************
    @POST("CheckActions")
    Call<UserActions> CheckActions(@Body Map<String, String> map);


    //**************************************************Update Data*******************************************************************

    @POST("UpdateeEmployee")
    Call<LoginResponse> upDateEmployeeData(@QueryMap Map<String, String> map);

    /**
     * UpdateDataApiMethod uses this when a file path is given. The map stays in the query string,
     * the file part carries its own field name ("myfile" there), and the RequestBody goes as the
     * field "imagePath". Plain upDateEmployeeData uses the same path without parts.
     */
    @Multipart
    @POST("UpdateeEmployee")
    Call<LoginResponse> upDateEmployeeDataWithImage(@QueryMap Map<String,String> map, @Part MultipartBody.Part imagePath, @Part("imagePath") RequestBody description);

}
