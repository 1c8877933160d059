/*
 * Callback that passes a ContactUsResponse to onResponse, or a plain String message to onError.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.ContactUs.ContactUsResponse;

public interface ContactUsListener {
    public void onResponse(ContactUsResponse contactUsResponse);

    public void onError(String message);
}
