/*
 * Fetches the signed-in employee's documents and the user guide list from the server whose base
 * link is stored in the session, and passes each outcome to a listener. The constructor builds one
 * Retrofit service from that link. Both request methods queue an asynchronous call on it and
 * return at once. A successful HTTP reply with a positive flag goes to onResponse. A reply with a
 * negative flag goes to onError with the server's message in the app language. An HTTP error or a
 * transport failure goes to onError with the generic null_data string.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.DocumentListener;
import weltalin.com.sa.circle.Data.Network.Listeners.GuideListener;
import weltalin.com.sa.circle.Data.Network.Model.Document.DocumentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Document.UserGuideResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class DocumentsApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private Context context;
    private SessionManager sessionManager;


    public DocumentsApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // The service is built only when a non-empty link is stored. The link is read once, here,
        // so it must be saved before this object is created, and a link changed later is not seen
        // by this instance.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals(""))
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
    }

    public void getDocuments(final DocumentListener documentListener) {
        Map documentMap = new HashMap<>();
        // The id comes from the session, not the caller, and is turned into text by concatenation,
        // so an id of 42 is sent as "42".
        documentMap.put("EmployeeId", "" + sessionManager.getEmployId());
        apiInterface.getDocument(documentMap).enqueue(new Callback<DocumentResponse>() {
            @Override
            public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
                if (response.isSuccessful()) {

                    // This endpoint marks success with the exact string "Yes"; any other value,
                    // including "yes", takes the error branch.
                    if (response.body().getSuccess().equals("Yes"))
                        documentListener.onResponse(response.body());
                    else {
                        // Only "ar" selects the Arabic text; any other language code, such as "en"
                        // or "fr", gets the English message.
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            documentListener.onError(response.body().getArabicMessage());
                        else
                            documentListener.onError(response.body().getEnglishMessage());
                    }
                } else {
                    documentListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<DocumentResponse> call, Throwable t) {
                documentListener.onError(context.getResources().getString(R.string.null_data));


            }
        });


    }

    public void getGuides(final GuideListener guideListener) {
        apiInterface.getUserGuide().enqueue(new Callback<UserGuideResponse>() {
            @Override
            public void onResponse(Call<UserGuideResponse> call, Response<UserGuideResponse> response) {
                if (response.isSuccessful()) {
                    // Here the flag is read directly as a truth value, and the listener gets only
                    // the data part of the body, not the whole response.
                    if (response.body().getSucess())
                        guideListener.onResponse(response.body().getData());
                    else
                    { if (LocalHelper.getLanguage(context).equals("ar"))
                        guideListener.onError(response.body().getArabicMessage());
                    else
                        guideListener.onError(response.body().getEnglishMessage());
                    }
                } else {
                    guideListener.onError(context.getResources().getString(R.string.null_data));

                }
            }

            @Override
            public void onFailure(Call<UserGuideResponse> call, Throwable t) {
                // The throwable's message may be null, so String.valueOf turns it into "null" for
                // the log.
                Log.e("DocumentFail", String.valueOf(t.getMessage()));
                guideListener.onError(context.getResources().getString(R.string.null_data));

            }
        });
    }
}
