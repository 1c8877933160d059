/*
 * Runs the overtime network calls: loading approved overtime for a date range, submitting a new
 * overtime request, and accepting or rejecting a request. Each call reads the server link and
 * employee id from SessionManager and sends its parameters through ApiServiceOverTime. Results
 * come back through LiveData as the loaded list, a success message or an error message. Server
 * messages are picked in English or Arabic from the stored language. Every subscription is held in
 * one CompositeDisposable that is cleared with the view model.
 */
package weltalin.com.sa.circle.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.OverTimeRequest;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.OverTimeResponse;
import weltalin.com.sa.circle.mvvm.repository.overtime.ApiServiceOverTime;

public class MyOverTimeViewModel extends AndroidViewModel {
    /**
     * Holds the application context, not an activity, and is set once in the constructor.
     */
    private MutableLiveData<Context> context;
    private CompositeDisposable compositeDisposable;
    private MutableLiveData<List<EmployeeApprovedOverTime>> employeeOverTimeList;
    private MutableLiveData<String> errorMessage;
    private MutableLiveData<String> successMessage;
    private SessionManager sessionManager;

    public MyOverTimeViewModel(@NonNull Application application) {
        super(application);
        context = new MutableLiveData<>();
        compositeDisposable = new CompositeDisposable();
        employeeOverTimeList = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        successMessage = new MutableLiveData<>();
        context.setValue(application.getApplicationContext());
        // Applies the stored locale to the application context so that
        // getString(R.string.null_data) in the callbacks returns localized text.
        LocalHelper.setLocale(context.getValue(), LocalHelper.getLanguage(context.getValue()));
        sessionManager = new SessionManager(context.getValue());
    }

    public MutableLiveData<List<EmployeeApprovedOverTime>> getEmployeeOverTimeList() {
        return employeeOverTimeList;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getSuccessMessage() {
        return successMessage;
    }

    /**
     * The dates are passed through as given; no format check is done here.
     */
    public void getOverTime(String dateFrom, String dateTo, long employeeId) {
        // -1 means the logged-in employee
        if (employeeId == -1)
            employeeId = sessionManager.getEmployId();
        // LinkedHashMap keeps the keys in insertion order when the map is serialized as the
        // request body.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("dateFrom", dateFrom);
        map.put("dateTo", dateTo);
        map.put("employeeId", employeeId);
        compositeDisposable.add(ApiServiceOverTime.open(sessionManager.getServerLink()).getOverTime(map)
                .subscribe((response, throwable) -> {
                    // A response counts only when it is non-null, HTTP-successful and has a body.
                    // Otherwise, if no exception was raised, the generic null_data text is posted.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        // Success is the string "Yes". Any other value is treated as a server-side
                        // failure, and the localized name field is posted as the error.
                        if (response.body().getSuccess().equals("Yes"))
                            employeeOverTimeList.setValue(response.body().getEmployeeApprovedOverTime());
                        else {
                            // Only the exact code "en" selects the English text; any other
                            // language selects the Arabic one.
                            if (LocalHelper.getLanguage(context.getValue()).equals("en"))
                                errorMessage.setValue(response.body().getEnglishName());
                            else
                                errorMessage.setValue(response.body().getArabicName());
                        }
                    } else if (throwable == null) {
                        errorMessage.setValue(context.getValue().getString(R.string.null_data));
                    }

                    // On a network or parse failure the response is null, so only this branch
                    // runs, posting and logging the exception's own message.
                    if (throwable != null) {
                        errorMessage.setValue(throwable.getLocalizedMessage());
                        Log.e("errrrr", String.valueOf(throwable.getLocalizedMessage()));
                    }
                }));
    }

    /**
     * The request object is turned into a Gson JsonElement so it is sent as a JSON tree; the
     * logged string is that same tree serialized.
     */
    public void overTimeRequest(OverTimeRequest overTimeRequest) {
        Gson gson = new Gson();
        JsonElement overTimeJson = gson.toJsonTree(overTimeRequest);
        Log.e("overTimeJson", gson.toJson(overTimeJson));
        compositeDisposable.add(ApiServiceOverTime.open(sessionManager.getServerLink()).overTimeRequest(overTimeJson)
                .subscribe((response, throwable) -> {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        if (response.body().getSuccess().equals("Yes")) {
                            if (LocalHelper.getLanguage(context.getValue()).equals("en"))
                                successMessage.setValue(response.body().getEnglishMessage());
                            else
                                successMessage.setValue(response.body().getArabicMessage());
                        } else {
                            if (LocalHelper.getLanguage(context.getValue()).equals("en"))
                                errorMessage.setValue(response.body().getEnglishMessage());
                            else
                                errorMessage.setValue(response.body().getArabicMessage());
                        }
                    } else if (throwable == null) {
                        errorMessage.setValue(context.getValue().getString(R.string.null_data));
                    }
                    // Unlike the other two calls, a thrown exception here posts the generic
                    // null_data text rather than the exception message.
                    if (throwable != null) {
                        errorMessage.setValue(context.getValue().getString(R.string.null_data));
                    }
                }));
    }

    /**
     * The acting employee is always the logged-in one from the session, and notes are sent as
     * given, including null.
     */
    public void acceptOrRejectOverTime(long requestId, long statusId, String notes) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("employeeId", sessionManager.getEmployId());
        map.put("requestId", requestId);
        map.put("statusId", statusId);
        map.put("notes", notes);
        compositeDisposable.add(ApiServiceOverTime.open(sessionManager.getServerLink()).acceptOrRejectOverTime(map)
                .subscribe((response, throwable) -> {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        // This endpoint signals success with "true", not the "Yes" the other two
                        // calls check for. A "Yes" here would be posted as an error.
                        if (response.body().getSuccess().equals("true")) {
                            if (LocalHelper.getLanguage(context.getValue()).equals("en"))
                                successMessage.setValue(response.body().getEnglishMessage());
                            else
                                successMessage.setValue(response.body().getArabicMessage());
                        } else {
                            if (LocalHelper.getLanguage(context.getValue()).equals("en"))
                                errorMessage.setValue(response.body().getEnglishMessage());
                            else
                                errorMessage.setValue(response.body().getArabicMessage());
                        }
                    } else if (throwable == null) {
                        errorMessage.setValue(context.getValue().getString(R.string.null_data));
                    }
                    if (throwable != null) {
                        errorMessage.setValue(throwable.getLocalizedMessage());
                        Log.e("errrrr", String.valueOf(throwable.getLocalizedMessage()));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // clear disposes every pending call so no callback writes to LiveData after the view model
        // is gone, and it leaves the container usable.
        compositeDisposable.clear();
        super.onCleared();
    }
}
