/*
 * Callback that passes a DocumentResponse object to onResponse, or a String message to onError.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Document.DocumentResponse;

public interface DocumentListener {
    public void onResponse(DocumentResponse documentResponse);

    public void onError(String message);
}
