/*
 * Relays a contact-us submission to ContactUsApiMethod and passes its outcome to a
 * ContactUsInterface. The API helper is created once, in the constructor, from the given context.
 * Each call to setContactUs registers a fresh listener that forwards the response or the error
 * string unchanged.
 */
package weltalin.com.sa.circle.UI.Helper;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.ContactUsListener;
import weltalin.com.sa.circle.Data.Network.Model.ContactUs.ContactUsResponse;
import weltalin.com.sa.circle.Data.Remote.ContactUsApiMethod;

public class ContactUsPresenter {

    private ContactUsApiMethod contactUsApiMethod;
    private ContactUsInterface contactUsInterface;

    public ContactUsPresenter(Context context,ContactUsInterface contactUsInterface) {
        this.contactUsInterface = contactUsInterface;
        contactUsApiMethod = new ContactUsApiMethod(context);
    }

    /**
     * Returns at once; the result arrives later through the listener, which calls
     * setMessageSentResponse on success or setErrorMessage on failure.
     */
    public void setContactUs(String title,String message,String imgUrl){

        contactUsApiMethod.contactUs(title, message, imgUrl, new ContactUsListener() {
            @Override
            public void onResponse(ContactUsResponse contactUsResponse) {
                contactUsInterface.setMessageSentResponse(contactUsResponse);
            }

            @Override
            public void onError(String errorMessage) {
                contactUsInterface.setErrorMessage(errorMessage);
            }
        });
    }
}
