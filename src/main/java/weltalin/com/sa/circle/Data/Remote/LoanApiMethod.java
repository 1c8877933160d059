/*
 * Wraps four loan-related server calls for the signed-in employee: fetching loan types, submitting
 * a loan request, listing the employee's loans and fetching one loan's installments. The
 * constructor builds a Retrofit ApiInterface from the server link stored in SessionManager. Each
 * method then reads ids from that same session, enqueues an asynchronous call and reports the
 * outcome through the listener passed in. Because enqueue returns at once, results only ever reach
 * the caller through the listener's callbacks. Three of the methods report every failure with the
 * null_data string, while sendLoanRequest passes the server's own message on when the reply has a
 * 2xx status.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeLoanListener;
import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeLoansTypesListener;
import weltalin.com.sa.circle.Data.Network.Listeners.InstallmentListener;
import weltalin.com.sa.circle.Data.Network.Listeners.SendLoanListener;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoan;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoanResponse;
import weltalin.com.sa.circle.Data.Network.Model.Loans.InstallmentDetailResponse;
import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetailResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class LoanApiMethod {
    private ApiClient apiClient;
    /**
     * Only assigned in the constructor and left null when no server link is stored, so every
     * request method needs a link to have been saved before this object was created.
     */
    private ApiInterface apiInterface;
    private SessionManager sessionManager;
    /**
     * Read inside the callbacks for string resources and the language setting, so it stays
     * referenced for as long as a request is pending.
     */
    private Context context;

    /**
     * Creates its own ApiClient and SessionManager and reads the server link once here, so a link
     * saved after construction is not picked up by this instance.
     */
    public LoanApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);

        // A null or empty stored link skips client creation.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    /**
     * Asks for the loan types of the employee whose id is stored in the session, and hands the
     * whole LoanDetailResponse to onResponse only when its success field is the text "Yes".
     */
    public void getLoanType(EmployeeLoansTypesListener employeeLoansTypesListener) {
        HashMap<String, String> data = new HashMap<>();
        // The map holds only strings, so the id is turned into text by concatenation; an id of 42
        // is sent as "42".
        data.put("EmployeeId", sessionManager.getEmployId() + "");

        apiInterface.getEmployeeLoansTypes(data).enqueue(new Callback<LoanDetailResponse>() {
            @Override
            public void onResponse(Call<LoanDetailResponse> call, Response<LoanDetailResponse> response) {
                if (response.isSuccessful()) {
                    // The success flag is compared as text and case-sensitively, so "Yes" succeeds
                    // while "yes" or "true" fall into the error branch.
                    if (response.body().getSuccess().equals("Yes"))
                        employeeLoansTypesListener.onResponse(response.body());
                    else
                        employeeLoansTypesListener.onError(context.getResources().getString(R.string.null_data));
                } else {
                    // A non-2xx HTTP status is reported with the same message as a server refusal,
                    // so the listener cannot tell the two apart.
                    employeeLoansTypesListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<LoanDetailResponse> call, Throwable t) {
                // Retrofit calls onFailure when no usable response arrives, for example with no
                // connectivity, and that case ends with the same null_data message.
                employeeLoansTypesListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }

    /**
     * Serializes the EmployeeLoan and posts it; unlike the other loan calls, the listener receives
     * a message string in both outcomes, picked by the app language.
     */
    public void sendLoanRequest(EmployeeLoan employeeLoan, SendLoanListener sendLoanListener) {
        Gson gson = new Gson();
        // Converting to a JsonElement first lets the same tree be logged as text below and then
        // sent as the request payload.
        JsonElement json = gson.toJsonTree(employeeLoan);

        Log.e("sendLoanRequestJson", gson.toJson(json));

        apiInterface.sendLoanRequest(json).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // The underlying OkHttp request, with its method and URL, is logged only when
                    // the reply is 2xx.
                    Log.e("sendLoanRequest", response.raw().request().toString());
                    if (response.body().getSuccess().equals("Yes")) {
                        // Only the exact code "en" selects the English message; any other language
                        // code gets the Arabic text.
                        if (LocalHelper.getLanguage(context).equals("en"))
                            sendLoanListener.onResponse(response.body().getEnglishMessage());
                        else
                            sendLoanListener.onResponse(response.body().getArabicMessage());
                    } else {
                        // A refusal still carries a server message, which is passed to onError
                        // using the same language choice as the success branch.
                        if (LocalHelper.getLanguage(context).equals("en"))
                            sendLoanListener.onError(response.body().getEnglishMessage());
                        else
                            sendLoanListener.onError(response.body().getArabicMessage());
                    }
                } else {
                    sendLoanListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // The listener is told first and the throwable is logged afterwards;
                // String.valueOf turns a null message into the text "null".
                sendLoanListener.onError(context.getResources().getString(R.string.null_data));
                Log.e("sendLoanRequestFail", String.valueOf(t.getMessage()));
            }
        });
    }

    public void getEmployeeLoans(EmployeeLoanListener employeeLoanListener) {
        HashMap<String, String> data = new HashMap<>();
        // Same key and string form as getLoanType.
        data.put("EmployeeId", sessionManager.getEmployId() + "");

        apiInterface.getEmployeeLoans(data).enqueue(new Callback<EmployeeLoanResponse>() {
            @Override
            public void onResponse(Call<EmployeeLoanResponse> call, Response<EmployeeLoanResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("Yes"))
                        employeeLoanListener.onResponse(response.body());
                    else
                        employeeLoanListener.onError(context.getResources().getString(R.string.null_data));
                } else {
                    employeeLoanListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<EmployeeLoanResponse> call, Throwable t) {
                employeeLoanListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }

    /**
     * Unlike the other loan calls, the id comes from the caller rather than the session, so the
     * installments of any loan id can be requested.
     */
    public void getInstallmentDetails(Long loanId, InstallmentListener installmentListener) {
        HashMap<String, String> data = new HashMap<>();
        // loanId is a boxed Long, and concatenation turns a null value into the text "null"
        // instead of throwing.
        data.put("loanId", loanId + "");

        apiInterface.getInstallmentDetails(data).enqueue(new Callback<InstallmentDetailResponse>() {
            @Override
            public void onResponse(Call<InstallmentDetailResponse> call, Response<InstallmentDetailResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("Yes"))
                        installmentListener.onResponse(response.body());
                    else
                        installmentListener.onError(context.getResources().getString(R.string.null_data));
                } else {
                    installmentListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<InstallmentDetailResponse> call, Throwable t) {
                installmentListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }
}
