/*
 * Callback pair through which ContactUsPresenter reports either a send response or an error text.
 */
package weltalin.com.sa.circle.UI.Helper;

import weltalin.com.sa.circle.Data.Network.Model.ContactUs.ContactUsResponse;

public interface ContactUsInterface {
    void setMessageSentResponse(ContactUsResponse contactUsResponse);
    void setErrorMessage(String errorMessage);
}
