/*
 * Handles logging out from the home screen and reports the outcome as localized text through two
 * LiveData objects the screen observes. logOut sends the stored employee id to the server link
 * kept in the session. It then posts either the server's message or a generic null-data string.
 * Subscriptions are held in a CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package weltalin.com.sa.circle.UI.Home;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.Map;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.repository.main.ApiServiceMainScreen;

public class MainViewModel extends AndroidViewModel {


    private Context context;
    /**
     * Collects the logout subscription so onCleared can dispose it together with any others.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<String> successMessage = new MutableLiveData<>();

    private SessionManager sessionManager;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // The application context outlives any activity, so holding it here does not keep a screen
        // alive after the ViewModel.
        context = application.getApplicationContext();
        sessionManager=new SessionManager(context);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getSuccessMessage() {
        return successMessage;
    }

    @Override
    protected void onCleared() {
        // clear() disposes pending requests but keeps the container usable. This stops a late
        // response from writing to LiveData after the owner is gone.
        compositeDisposable.clear();
        super.onCleared();
    }

    /**
     * The request body is a one-entry map with the employee id from the session. The server
     * address also comes from the session.
     */
    public void logOut() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("employeeId",sessionManager.getEmployId());
        compositeDisposable.add(ApiServiceMainScreen.open(sessionManager.getServerLink()).logOut(map)
                .subscribe((response, throwable) -> {
                    // A non-null response with a null body or a non-success HTTP status gets the
                    // generic null_data message.
                    if (response != null) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Success is decided by the body's success field being the exact
                            // string "true". Any other value takes the error path with the
                            // server's message.
                            if (response.body().getSuccess().equals("true")) {
                                // Here only "en" picks the English text. Every other language code
                                // gets the Arabic message.
                                if (LocalHelper.getLanguage(context).equals("en")) {
                                    successMessage.setValue(response.body().getEnglishMessage());
                                } else
                                    successMessage.setValue(response.body().getArbicMessage());
                            } else {
                                Log.e("fail",response.body().getArbicMessage());
                                if (LocalHelper.getLanguage(context).equals("en")) {
                                    getErrorMessage().setValue(response.body().getEnglishMessage());
                                } else
                                    getErrorMessage().setValue(response.body().getArbicMessage());
                            }
                        } else {
                            getErrorMessage().setValue(context.getString(R.string.null_data));
                        }
                    } if (throwable != null) {
                        getErrorMessage().setValue(context.getString(R.string.null_data));
                    }
                }));

    }
}
