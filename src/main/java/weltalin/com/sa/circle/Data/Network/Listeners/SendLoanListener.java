package weltalin.com.sa.circle.Data.Network.Listeners;

/**
 * Callback whose onResponse and onError methods each take only a String.
 */
public interface SendLoanListener {
    public void onResponse(String sentLoan);

    public void onError(String errorMessage);
}
