/*
 * The single operation a document presenter offers: starting a document fetch.
 */
package weltalin.com.sa.circle.UI.DocumentScreen;

public interface DocumentPresenterInterface {
    void getDocuments();
}
