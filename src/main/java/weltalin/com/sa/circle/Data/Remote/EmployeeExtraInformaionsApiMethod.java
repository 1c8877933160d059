/*
 * Wraps three profile-related server calls: loading an employee's extra information, adding a
 * hobby list, and loading all grades. The constructor builds one Retrofit service from the
 * session's server link, and each method queues an asynchronous call on it. The extra-information
 * call reports failures as numeric codes from EN_requestFailType, separating server-side failure,
 * connectivity loss and other failures. The other two report text instead: the server's message in
 * English or Arabic, or the generic null_data string when the HTTP call or transport fails.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.AddaddressListener;
import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeExtraInformaionsListener;
import weltalin.com.sa.circle.Data.Network.Listeners.GradeListener;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.EmployeeExtraInformaionsResponse;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.HobbyList;
import weltalin.com.sa.circle.Data.Network.Model.Grade.AllgradeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.Enumeration.EN_requestFailType;
import weltalin.com.sa.circle.R;

public class EmployeeExtraInformaionsApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private Context context;
    private SessionManager sessionManager;

    public EmployeeExtraInformaionsApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // The service exists only if a non-empty server link was stored when this object was
        // built; the link is read just once, here.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals(""))
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
    }

    /**
     * The employee id comes from the caller rather than the session, so any employee's record can
     * be requested. A null Long becomes the text "null" through String.valueOf.
     */
    public void callEmployeeExtraInformaionsApiMethod(Long employId, final EmployeeExtraInformaionsListener employeeExtraInformaionsListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("EmployeeId", String.valueOf(employId));
        apiInterface.getEmployeeExtraInformaions(map).enqueue(new Callback<EmployeeExtraInformaionsResponse>() {
            @Override
            public void onResponse(Call<EmployeeExtraInformaionsResponse> call, final Response<EmployeeExtraInformaionsResponse> response) {
                if (response.isSuccessful()) {
                    // A flag other than "Yes" and a non-2xx HTTP reply both map to ServerCodeFail,
                    // so the listener sees the same code for either.
                    if (response.body().getSuccess().equals("Yes"))

                        employeeExtraInformaionsListener.getEmployeeExtraInformaionsResponse(response.body());
                    else
                        employeeExtraInformaionsListener.failRequest(EN_requestFailType.ServerCodeFail.getValue());
                } else
                    employeeExtraInformaionsListener.failRequest(EN_requestFailType.ServerCodeFail.getValue());

                }


            @Override
            public void onFailure(Call<EmployeeExtraInformaionsResponse> call, Throwable t) {

                // Retrofit reports network-level problems such as no connection or a timeout as
                // IOException, and these map to InternetConnectionFail. Anything else, such as a
                // body that could not be parsed, maps to ConversionIssueFail.
                if (t instanceof IOException) {
                    employeeExtraInformaionsListener.failRequest(EN_requestFailType.InternetConnectionFail.getValue());
                } else {
                    employeeExtraInformaionsListener.failRequest(EN_requestFailType.ConversionIssueFail.getValue());
                }


            }
        });

    }

    /**
     * The hobby list is turned into a Gson tree and sent as the request body. The reply is read as
     * a LoginResponse, whose success flag and English and Arabic messages are the only parts used.
     */
    public void callAddHobbyApiMethod(HobbyList hobbyList, final AddaddressListener addaddressListener) {
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(hobbyList);
        gson.toJson(element);
        apiInterface.addHobby(element).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("Yes")) {

                        // Here only "en" selects English, so any other code, such as "ar" or "fr",
                        // gets Arabic. On success the listener receives a message string, not the
                        // body.
                        if (LocalHelper.getLanguage(context).equals("en"))
                            addaddressListener.onSuccess(response.body().getEnglishMessage());
                        else
                            addaddressListener.onSuccess(response.body().getArabicMessage());

                    } else {
                        if (LocalHelper.getLanguage(context).equals("en"))
                            addaddressListener.onError(response.body().getEnglishMessage());
                        else
                            addaddressListener.onError(response.body().getArabicMessage());

                    }
                } else {
                    // A non-2xx reply has no usable body here, so the generic null_data text
                    // stands in for a server message.
                    addaddressListener.onError(context.getResources().getString(R.string.null_data));
                }

            }


            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                addaddressListener.onError(context.getResources().getString(R.string.null_data));

            }
        });


    }

    public void getAllGrades(final GradeListener gradeListener) {
        apiInterface.getAllGrades().enqueue(new Callback<AllgradeResponse>() {
            @Override
            public void onResponse(Call<AllgradeResponse> call, final Response<AllgradeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("Yes"))
                        gradeListener.onResponse(response.body());
                    else {
                        // The same language rule applies as for the hobby call: "en" gives English
                        // and anything else gives Arabic.
                        if (LocalHelper.getLanguage(context).equals("en"))
                            gradeListener.onError(response.body().getEnglishMessage());
                        else
                            gradeListener.onError(response.body().getArabicMessage());
                    }
                } else {
                    gradeListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<AllgradeResponse> call, Throwable t) {
                gradeListener.onError(context.getResources().getString(R.string.null_data));
            }
        });


    }
}
