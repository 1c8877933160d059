/*
 * Fetches the logged-in employee's contacts from the server saved in the session and hands the
 * result to a ContactListener. The constructor sets up the Retrofit service only for a non-empty
 * server link. getEmployeeContacts then queues a lookup keyed by the employee id. A success field
 * of "Yes" passes the whole response to onResponse, and any other value passes the server's
 * message to setError. HTTP or network failures pass the null_data resource.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.ContactListener;
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactsResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class ContactsApiMethod {
    private Context context;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private SessionManager sessionManager;

    public ContactsApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }

    public void getEmployeeContacts(final ContactListener contactListener) {
        Map data = new HashMap();
        data.put("EmployeeId", sessionManager.getEmployId()+"");
        apiInterface.getEmployeeContacts(data).enqueue(new Callback<ContactsResponse>() {
            @Override
            public void onResponse(Call<ContactsResponse> call, Response<ContactsResponse> response) {
                if (response.isSuccessful()) {
                    // The comparison is exact and case-sensitive, so only "Yes" counts as success.
                    if (response.body().getSuccess().equals("Yes")) {
                        contactListener.onResponse(response.body());
                    } else {
                        // Here "ar" chooses Arabic and every other language chooses English; for
                        // example, "en" and "fr" both show the English message.
                        if (LocalHelper.getLanguage(context).equals("ar")) {
                            contactListener.setError(response.body().getArabicMessage());
                        } else {
                            contactListener.setError(response.body().getEnglishMessage());
                        }

                    }
                } else {
                    contactListener.setError(context.getResources().getString(R.string.null_data));

                }
            }

            @Override
            public void onFailure(Call<ContactsResponse> call, Throwable t) {
                // The throwable's details are dropped, and the listener sees the same text as for
                // an HTTP error.
                contactListener.setError(context.getResources().getString(R.string.null_data));


            }
        });
    }
}
