/*
 * Sends the signed-in employee's edited Arabic name, English name and email to the server,
 * optionally with a file from disk, and relays the server's message in the app's current language.
 * The constructor builds the Retrofit service once from the server link held by SessionManager.
 * updateEmployeeData reuses that service together with the employee id stored in the same session.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.UpDateDataListener;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class UpdateDataApiMethod {
    private Context context;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private SessionManager sessionManager;

    public UpdateDataApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager=new SessionManager(context);
        // apiInterface stays null when no link is stored, so updateEmployeeData should only be
        // called on an instance created after a server link was saved.
        if (sessionManager.getServerLink()!=null&&!sessionManager.getServerLink().equals("")){
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }

    }

    public void updateEmployeeData(String ar_Name, String en_Name, String email,String filePath, final UpDateDataListener upDateDataListener) {
        Map<String, String> map = new HashMap<>();
        // The employee id comes from the session, not the caller; concatenating with "" turns, for
        // example, 42 into "42".
        map.put("employeeId", "" + sessionManager.getEmployId());
        map.put("arabicName", ar_Name);
        map.put("englishName", en_Name);
        map.put("email", email);


        Call<LoginResponse> call;
        // A null or empty path selects the plain request; any other value is treated as a file
        // path and sent as multipart. Both variants carry the same map as query parameters.
        if (filePath!=null&&!filePath.isEmpty()){
            String name = filePath.substring(filePath.lastIndexOf(".") + 1);

            String randStr = UUID.randomUUID().toString();
            File file = new File(filePath);
            // OkHttp reads the file when the request body is written, so the file must still exist
            // when the queued call actually runs. The media type is the same whatever kind of file
            // it is.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("myfile", file.getName(), requestBody);
            // Goes out as the text form field that the interface names "imagePath".
            RequestBody reqFileName = RequestBody.create(MultipartBody.FORM, "description yuhu");

            call = apiInterface.upDateEmployeeDataWithImage(map, body, reqFileName);

        }else {
            call = apiInterface.upDateEmployeeData(map);
        }
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getSuccess().equals("Yes")){
                        // Language "en" picks the English message; any other stored language, such
                        // as "ar", picks the Arabic one. A "Yes" reply goes to onResponse and any
                        // other value to onError.
                        if (LocalHelper.getLanguage(context).equals("en")){
                            upDateDataListener.onResponse(response.body().getEnglishMessage());
                        }else{
                            upDateDataListener.onResponse(response.body().getArabicMessage());
                        }

                    }else{
                        if (LocalHelper.getLanguage(context).equals("en")){
                            upDateDataListener.onError(response.body().getEnglishMessage());
                        }else{
                            upDateDataListener.onError(response.body().getArabicMessage());
                        }
                    }
                }else{
                    // A non-2xx status and a network failure both map to the generic data_fail
                    // text. The server's own message is therefore shown only when a 2xx body
                    // arrived.
                    upDateDataListener.onError(context.getResources().getString(R.string.data_fail));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                upDateDataListener.onError(context.getResources().getString(R.string.data_fail));

            }
        });

    }
}
