/*
 * Sends the logged-in employee's address and contact requests to the server saved in the session,
 * and reports each outcome to a listener. The constructor builds the Retrofit service once from
 * the saved server link. Each public method then builds a request, queues it asynchronously and
 * maps the reply in its callback. A reply whose success field is "Yes" counts as success. Any
 * other value yields the server's message in English or Arabic, depending on the current app
 * language. HTTP errors and network failures yield the generic null_data string resource.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.AddaddressListener;
import weltalin.com.sa.circle.Data.Network.Listeners.AddressListener;
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactList;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddressResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class AddressApiMethod {
    private Context context;
    /**
     * Stays null when the session holds no server link, so every request method needs a non-empty
     * link stored before this object is built.
     */
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private SessionManager sessionManager;

    public AddressApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // Both checks matter: a null link and an empty link both leave apiInterface unset instead
        // of being passed to getClientUrl.
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }

    /**
     * Fetches the addresses of the employee whose id is stored in the session. On success the
     * whole response body goes to onResponse, and the caller reads the address list from it. The
     * listener is called only later, after this method has returned.
     */
    public void getEmployeeAddresses(final AddressListener addressListener) {
        Map<String,String> data=new HashMap<>();
        // The id is sent as its decimal text under the key EmployeeId; for example, 42 becomes
        // "42".
        data.put("EmployeeId",String.valueOf(sessionManager.getEmployId()));
        apiInterface.getEmployeeAddresses(data).enqueue(new Callback<EmployeeAddressResponse>() {
            @Override
            public void onResponse(Call<EmployeeAddressResponse> call, final Response<EmployeeAddressResponse> response) {
                if (response.isSuccessful())
                {
                    // Only the exact, case-sensitive string "Yes" means success, so "yes" or
                    // "true" fall through to the error branch.
                    if (response.body().getSuccess().equals("Yes"))
                    {
                        addressListener.onResponse(response.body());
                    }
                    else
                    {
                        // Any language other than "en" picks the Arabic message, so a locale of
                        // "fr" would show Arabic text.
                        if (LocalHelper.getLanguage(context).equals("en"))
                        {
                            addressListener.onError(response.body().getEnglishMessage());

                        }else
                        {
                            addressListener.onError(response.body().getArabicMessage());
                        }
                    }

                }else
                {
                    // A non-2xx HTTP status carries no server message to show, so the localized
                    // null_data resource is used instead.
                    addressListener.onError(context.getResources().getString(R.string.null_data));

                }

            }

            @Override
            public void onFailure(Call<EmployeeAddressResponse> call, Throwable t) {
                // Network and parsing failures end here. The throwable is dropped, and the
                // listener gets the same text as for an HTTP error.
                addressListener.onError(context.getResources().getString(R.string.null_data));

            }
        });

    }

    /**
     * Posts the address as a JSON tree that Gson builds from the EmployeeAddress fields. Unlike
     * getEmployeeAddresses, success also carries a message: onSuccess gets the server's English or
     * Arabic text.
     */
    public void addAddress(final EmployeeAddress employeeAddress, final AddaddressListener addaddressListener) {
        Gson gson=new Gson();
        JsonElement json=gson.toJsonTree(employeeAddress);
        // Logs the request JSON under the tag addAddressJson at error level, so it appears in
        // logcat.
        Log.e("addAddressJson",gson.toJson(json));
        apiInterface.addAddress(json).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                if (response.isSuccessful())
                {
                    if (response.body().getSuccess().equals("Yes"))
                    {
                        // Success and failure choose the message by the same rule: "en" gives
                        // English, and every other language gives Arabic.
                        if (LocalHelper.getLanguage(context).equals("en"))
                        {
                            addaddressListener.onSuccess(response.body().getEnglishMessage());

                        }else
                        {
                            addaddressListener.onSuccess(response.body().getArabicMessage());
                        }
                    }else{
                        if (LocalHelper.getLanguage(context).equals("en"))
                        {
                            addaddressListener.onError(response.body().getEnglishMessage());
                        }else
                        {
                            addaddressListener.onError(response.body().getArabicMessage());
                        }
                    }

                }else
                {
                    addaddressListener.onError(context.getResources().getString(R.string.null_data));

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                addaddressListener.onError(context.getResources().getString(R.string.null_data));

            }
        });
    }

    /**
     * Follows the same flow as addAddress, but serializes a ContactList and calls the addContact
     * endpoint. Results go to the same listener type, so the UI can handle both with one set of
     * callbacks.
     */
    public void addContact(final ContactList contactList, final AddaddressListener addaddressListener) {
        Gson gson=new Gson();
        JsonElement json=gson.toJsonTree(contactList);
        Log.e("addContactJson",gson.toJson(json));
        apiInterface.addContact(json).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                if (response.isSuccessful())
                {
                    if (response.body().getSuccess().equals("Yes"))
                    {
                        if (LocalHelper.getLanguage(context).equals("en"))
                        {
                            addaddressListener.onSuccess(response.body().getEnglishMessage());

                        }else
                        {
                            addaddressListener.onSuccess(response.body().getArabicMessage());
                        }
                    }else{
                        if (LocalHelper.getLanguage(context).equals("en"))
                        {
                            addaddressListener.onError(response.body().getEnglishMessage());
                        }else
                        {
                            addaddressListener.onError(response.body().getArabicMessage());
                        }
                    }

                }else
                {
                    addaddressListener.onError(context.getResources().getString(R.string.null_data));

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                addaddressListener.onError(context.getResources().getString(R.string.null_data));

            }
        });
    }

    /**
     * Serializes the given address with Gson and queues it, then reports the outcome through the
     * same onSuccess and onError rules as addAddress.
     */
    public void deleteAddress(EmployeeAddress employeeAddress, final AddaddressListener addaddressListener) {
        Gson gson=new Gson();
        JsonElement json=gson.toJsonTree(employeeAddress);
        gson.toJson(json);
        apiInterface.addAddress(json).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                if (response.isSuccessful())
                {
                    if (response.body().getSuccess().equals("Yes"))
                    {
                        if (LocalHelper.getLanguage(context).equals("en"))
                        {
                            addaddressListener.onSuccess(response.body().getEnglishMessage());

                        }else
                        {
                            addaddressListener.onSuccess(response.body().getArabicMessage());
                        }
                    }else{
                        if (LocalHelper.getLanguage(context).equals("en"))
                        {
                            addaddressListener.onError(response.body().getEnglishMessage());
                        }else
                        {
                            addaddressListener.onError(response.body().getArabicMessage());
                        }
                    }

                }else
                {
                    addaddressListener.onError(context.getResources().getString(R.string.null_data));

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                addaddressListener.onError(context.getResources().getString(R.string.null_data));

            }
        });
    }
}
