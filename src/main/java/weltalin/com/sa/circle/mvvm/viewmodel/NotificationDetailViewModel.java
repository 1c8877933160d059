/*
 * Loads the detail of one notification for the logged-in employee and exposes it as LiveData.
 * getNotificationDetail sends the process id, the process type and the session employee id through
 * ApiServiceNotificationDetail. On success it posts the first detail; otherwise it sets a Boolean
 * error flag that observers react to. Any pending call is disposed in onCleared.
 */
package weltalin.com.sa.circle.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDetail;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDetailResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.mvvm.repository.notification.ApiServiceNotificationDetail;

public class NotificationDetailViewModel extends AndroidViewModel {
    private MutableLiveData<Context> context;
    private CompositeDisposable compositeDisposable;
    private MutableLiveData<NotificationDetail> notificationDetail;
    /**
     * Carries no message text. It is only ever set to true, so observers treat any emitted value
     * as a failure.
     */
    private MutableLiveData<Boolean> errorMessage;
    private SessionManager sessionManager;

    public NotificationDetailViewModel(@NonNull Application application) {
        super(application);
        context = new MutableLiveData<>();
        compositeDisposable = new CompositeDisposable();
        notificationDetail = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        // Uses the application's base context, from which SessionManager reads the server link and
        // employee id.
        context.setValue(application.getBaseContext());
        sessionManager = new SessionManager(context.getValue());
    }

    public MutableLiveData<NotificationDetail> getNotificationDetail() {
        return notificationDetail;
    }

    public MutableLiveData<Boolean> getErrorMessage() {
        return errorMessage;
    }

    public void getNotificationDetail(long processId, int processType) {
        long employeeId = sessionManager.getEmployId();
        // The key order is kept in the request body.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("processId", processId);
        map.put("processType", processType);
        map.put("employeeId", employeeId);
        compositeDisposable.add(ApiServiceNotificationDetail.open(sessionManager.getServerLink()).getNotificationDetail(map)
                .subscribe((response, throwable) -> {
                    // Always true; it is the value posted on every failure path below.
                    Boolean errorFlag = true;
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        // Only the first element of the details list is used. For example, a list
                        // of three details posts just the first one, while an empty or null list
                        // posts the error flag instead.
                        if (response.body().getSuccess().equals("Yes")) {
                            if (!CollectionUtils.isEmpty(response.body().getNotificationDetails()))
                                notificationDetail.setValue(response.body().getNotificationDetails().get(0));
                            else
                                errorMessage.setValue(errorFlag);
                        } else {
                            errorMessage.setValue(errorFlag);
                        }
                    } else if (throwable == null) {
                        errorMessage.setValue(errorFlag);
                    }
                    // On failure the response is null, so the flag is set only here and not by the
                    // else branch.
                    if (throwable != null) {
                        errorMessage.setValue(errorFlag);
                    }
                }));

    }

    @Override
    protected void onCleared() {
        // Stops any pending request so its callback cannot post to LiveData after the view model
        // is cleared.
        compositeDisposable.clear();
        super.onCleared();
    }
}
