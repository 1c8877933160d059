/*
 * Fetches the server's expected mobile version and the main-screen feature icons, and hands the
 * results to the splash screen through LiveData. The constructor keeps the application context,
 * applies the stored locale to it and builds a SessionManager, whose server link is the base for
 * the request. getVersionAndMainScreenIcons posts either the version string to successMessage or a
 * message to errorMessage. The subscription is held in compositeDisposable until onCleared.
 */
package weltalin.com.sa.circle.UI.Splash;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.repository.main.ApiServiceMainScreen;

public class SplashViewModel extends AndroidViewModel {
    /**
     * Holds the application context rather than an activity, so the view model does not keep a
     * screen alive.
     */
    private MutableLiveData<Context> context = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable= new CompositeDisposable();
    private MutableLiveData<List<MainScreen>> mainScreenList = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<String> successMessage= new MutableLiveData<>();
    private SessionManager sessionManager;

    public SplashViewModel(@NonNull Application application) {
        super(application);
        context.setValue(application.getApplicationContext());
        // The locale is applied to the application context so the null_data messages come out in
        // the stored language.
        LocalHelper.setLocale(context.getValue(),LocalHelper.getLanguage(context.getValue()));
        sessionManager = new SessionManager(context.getValue());
    }


    public MutableLiveData<List<MainScreen>> getMainScreenList() {
        return mainScreenList;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getSuccessMessage() {
        return successMessage;
    }

    public void getVersionAndMainScreenIcons() {
        // If throwable is set and response is null, errorMessage gets only the throwable's
        // message. setValue must be called on the main thread.
        compositeDisposable.add(ApiServiceMainScreen.open(sessionManager.getServerLink()).getVersionAndMainScreenIcons().subscribe((response, throwable) -> {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        // success is compared as the string "true"; any other value counts as
                        // failure even when the response itself succeeded.
                        if(response.body().getSuccess().equals("true")) {
                            successMessage.setValue(response.body().getMobileVersion());
                            // The icons are saved only on success, after the version has been
                            // posted.
                            sessionManager.saveMainScreensIcons(response.body().getSystemFeatue());
                        }else {
                            errorMessage.setValue(context.getValue().getString(R.string.null_data));
                        }
                    } else if (throwable == null) {
                        errorMessage.setValue(context.getValue().getString(R.string.null_data));
                    }
                    if(throwable != null)
                        errorMessage.setValue(throwable.getLocalizedMessage());
                }
        ));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes the pending request, so its callback does not run after the screen is
        // gone.
        compositeDisposable.clear();
    }

}
