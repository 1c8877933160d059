/*
 * Sends a contact-us message from the logged-in employee, with an optional attached file, and
 * reports the outcome through a ContactUsListener. contactUs picks one of two calls: a multipart
 * upload when a file path is given, and a plain form post otherwise. Both calls share one
 * callback. Success requires an HTTP 2xx reply whose success flag is true; every other outcome
 * yields the sent_fail string resource.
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

import weltalin.com.sa.circle.Data.Network.Listeners.ContactUsListener;
import weltalin.com.sa.circle.Data.Network.Model.ContactUs.ContactUsResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class ContactUsApiMethod {
    private Context context;
    private ApiInterface apiInterface;
     private ApiClient apiClient;
    private SessionManager sessionManager;

    public ContactUsApiMethod(Context context) {
        this.context = context;
        apiClient=new ApiClient();
        sessionManager=new SessionManager(context);
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
    }

    public void contactUs(String title, String message, String uri, final ContactUsListener contactUsListener) {
        Map data=new HashMap();
        data.put("EmployeeId",sessionManager.getEmployId()+"");
        data.put("title",title);
        data.put("description",message);
        final Call<ContactUsResponse>call;
        // A null or empty path means no attachment. Any other value is passed straight to File, so
        // it is read as a local file path.
        if (uri!=null&&!uri.isEmpty())
        {
            String fileExtension = uri.substring(uri.lastIndexOf(".")+1);
            String name= UUID.randomUUID().toString();
            File file = new File(uri);
            // The file is sent as generic binary data under the form field myfile, keeping its own
            // name; for example, /sdcard/a/photo.jpg is sent as photo.jpg.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("myfile", file.getName(), requestFile);
            RequestBody formData = RequestBody.create(MultipartBody.FORM, "description yuhu");
             call=apiInterface.contactUsWithImage(data,body,formData);

        }else
        {
            call=apiInterface.contactUs(data);
        }

       // The call chosen above is queued here, so one callback handles both request kinds. On
       // success onResponse passes the whole body on, leaving the caller to read its fields.
       call.enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                if (response.isSuccessful())
                {
                    if (response.body().getSucess())
                    {
                        contactUsListener.onResponse(response.body());

                    }else
                    {
                        contactUsListener.onError(context.getResources().getString(R.string.sent_fail));
                    }
                }else
                {
                    contactUsListener.onError(context.getResources().getString(R.string.sent_fail));

                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                contactUsListener.onError(context.getResources().getString(R.string.sent_fail));

            }
        });

    }
}
