/*
 * Sends a password change for the logged-in user to the server saved in the session, and reports
 * the result through a ChangePasswordListener. The constructor builds the Retrofit service only
 * when a non-empty server link is stored. changePassword then posts the user id with both
 * passwords and maps the asynchronous reply. A success field of "Yes" yields onSuccess and any
 * other value yields onError, each with the server message in the app's language.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.ChangePasswordListener;
import weltalin.com.sa.circle.Data.Network.Model.Login.ChangePasswordResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class ChangePasswordApiMethod {
    private Context context;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private SessionManager sessionManager;

    public ChangePasswordApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }

    public void changePassword(String oldPassword, String newPassword, final ChangePasswordListener changePasswordListener) {
        Map data=new HashMap();
        // Appending "" turns the stored user id into text; for example, 7 becomes "7". Because the
        // map is raw, the compiler does not check that keys and values are strings.
        data.put("userId",sessionManager.getUserId()+"");
        data.put("oldPassword",oldPassword);
        data.put("newPassword",newPassword);
        apiInterface.changePassword(data).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, final Response<ChangePasswordResponse> response) {
                if (response.isSuccessful())
                {
                   if (response.body().getSuccess().equals("Yes"))
                   {
                       // Here "ar" picks Arabic and every other language picks English, the
                       // reverse of the address calls' default. A locale of "fr" therefore shows
                       // the English message.
                       if (LocalHelper.getLanguage(context).equals("ar"))
                       {
                           changePasswordListener.onSuccess(response.body().getArabicMessage());
                       }else
                       {
                           changePasswordListener.onSuccess(response.body().getEnglishMessage());
                       }
                   }else
                   {
                       if (LocalHelper.getLanguage(context).equals("ar"))
                       {
                           changePasswordListener.onError(response.body().getArabicMessage());
                       }else
                       {
                           changePasswordListener.onError(response.body().getEnglishMessage());
                       }
                   }
                }else
                {
                    // HTTP errors and network failures both fall back to the password_notChanged
                    // resource, because no server message is available.
                    changePasswordListener.onError(context.getResources().getString(R.string.password_notChanged));
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                changePasswordListener.onError(context.getResources().getString(R.string.password_notChanged));
            }
        });

    }
}
