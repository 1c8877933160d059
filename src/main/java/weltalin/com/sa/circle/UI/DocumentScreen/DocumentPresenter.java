/*
 * Connects the document screen to DocumentsApiMethod. getDocuments starts a request and passes its
 * response or error message unchanged to the view callbacks.
 */
package weltalin.com.sa.circle.UI.DocumentScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.DocumentListener;
import weltalin.com.sa.circle.Data.Network.Model.Document.DocumentResponse;
import weltalin.com.sa.circle.Data.Remote.DocumentsApiMethod;

public class DocumentPresenter implements DocumentPresenterInterface {


    private DocumentInterface documentInterface;
    private DocumentsApiMethod documentsApiMethod;

    public DocumentPresenter(Context context, DocumentInterface documentInterface) {
        this.documentInterface = documentInterface;
        // The API helper is built once per presenter from the context given to the constructor.
        this.documentsApiMethod = new DocumentsApiMethod(context);

    }


    @Override
    public void getDocuments() {
        documentsApiMethod.getDocuments(new DocumentListener() {
            @Override
            public void onResponse(DocumentResponse documents) {

                // The response is passed on as received, and setDocumentList handles a null or
                // empty one.
                documentInterface.setDocumentList(documents);
            }

            @Override
            public void onError(String message) {
                documentInterface.setErrorMessage(message);
            }
        });
    }
}
