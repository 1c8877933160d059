/*
 * Callbacks the document screen implements to receive either a fetch result or an error message.
 */
package weltalin.com.sa.circle.UI.DocumentScreen;

import weltalin.com.sa.circle.Data.Network.Model.Document.DocumentResponse;

public interface DocumentInterface {
    void setDocumentList(DocumentResponse documentList);

    void setErrorMessage(String message);
}
