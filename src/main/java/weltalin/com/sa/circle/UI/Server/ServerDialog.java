/*
 * Asks the user for a server address in a non-cancelable dialog and checks it through
 * ServerPresenter. On success it stores the address and company names, then restarts the splash
 * screen. The address is built from a prefix spinner and two text fields, cleaned, validated as a
 * URL and extended with "/AndroidAPI/". While a check runs, the inputs are disabled and a progress
 * bar replaces the search button; setErrorAction undoes this. serverLink carries the checked
 * address from the click handler to setSuccessActin.
 */
package weltalin.com.sa.circle.UI.Server;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Main.CheckConnection;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;

public class ServerDialog implements ServerInterface{

    private ServerPresenter serverPresenter;
    private Context context;
    private AppCompatButton searchButton;
    private AppCompatEditText link,linkEnd;
    private Spinner linkPrefix;
    /**
     * Holds the prefix last reported by the spinner's selection listener and is prepended to the
     * typed parts.
     */
    private String linkPrefixString ="";
    private ProgressBar progressBar;
    /**
     * Address sent for checking, kept so setSuccessActin can save the same value.
     */
    private String serverLink;
    private SessionManager sessionManager;
    private AppResources appResources;
    public ServerDialog(Context context) {
        this.context = context;
        serverPresenter = new ServerPresenter(context,this);
        sessionManager = new SessionManager(context);
        appResources = new AppResources(context);
    }

    public void showServerDialog(){
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_server);
        //region set dialog layout size , gravity
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only width, height, offset and gravity
        // change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y = 200;
        layoutParams.gravity= Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close the dialog, and this class never dismisses it, so it
        // goes away with its activity.
        dialog.setCancelable(false);
        //endregion
        RelativeLayout container = dialog.findViewById(R.id.RL_container);
        searchButton = dialog.findViewById(R.id.BT_search);
        link = dialog.findViewById(R.id.link);
        linkEnd = dialog.findViewById(R.id.link_end);
        progressBar = dialog.findViewById(R.id.PB_loadingPort);
        linkPrefix = dialog.findViewById(R.id.link_start);
        // Two fixed choices; onItemSelected maps the selected index straight back into this list.
        List<String> prefixList = new LinkedList<>();
        prefixList.add("https://");
        prefixList.add("http://");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.row_drop_down_list, prefixList);
        linkPrefix.setAdapter(arrayAdapter);
        linkPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                linkPrefixString = prefixList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only Arabic switches the container to right-to-left; other languages keep the layout's
        // own direction.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        searchButton.setOnClickListener(v -> {
            // Without a network, the user is sent to ErrorActivity with the NoNet code instead of
            // seeing a toast.
            if(appResources.isConnectedNetwork()){
                // Both text fields must be non-empty; otherwise a toast is shown and nothing is
                // disabled.
                if (!link.getText().toString().equals("") && !linkEnd.getText().toString().equals("")) {
                    String linkUrl = linkPrefixString + link.getText().toString() + linkEnd.getText().toString();
                    linkPrefix.setEnabled(false);
                    link.setEnabled(false);
                    linkEnd.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    searchButton.setVisibility(View.INVISIBLE);
                    // Removes every whitespace character, not only those at the ends, so a middle
                    // part typed as "my host" becomes "myhost".
                    linkUrl = linkUrl.trim().replaceAll("\\s","");
                    if (isValid(linkUrl)) {
                        // The API path is appended only after validation, and the saved link keeps
                        // it; SettingActivity strips it again for display.
                        linkUrl += "/AndroidAPI/";
                        serverPresenter.checkConnection(linkUrl);
                        serverLink = linkUrl;
                    } else {
                        FancyToast.makeText(context, context.getResources().getString(R.string.invailedUrl), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                        progressBar.setVisibility(View.GONE);
                        linkPrefix.setEnabled(true);
                        link.setEnabled(true);
                        linkEnd.setEnabled(true);
                        searchButton.setVisibility(View.VISIBLE);
                    }
                }else {
                    FancyToast.makeText(context, context.getResources().getString(R.string.invailedUrl), FancyToast.LENGTH_SHORT, FancyToast.CONFUSING, false).show();
                }
            }else {
                Intent intent = new Intent(context, ErrorActivity.class);
                intent.putExtra("flagCheck",EN_Error.NoNet.getValue());
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * A link counts as valid when java.net.URL accepts its protocol and form and toURI accepts its
     * characters; either exception returns false.
     */
    public boolean isValid(String link){
        try {
            new URL(link).toURI();
            return true;
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public void setSuccessActin(CheckConnection checkConnection) {
        if(checkConnection != null){
            sessionManager.saveServerLink(serverLink);
            sessionManager.saveCompanyArabicName(checkConnection.getCompanyArabicName());
            sessionManager.saveCompanyEnglishName(checkConnection.getCompanyEnglishName());
            FancyToast.makeText(context, context.getResources().getString(R.string.success_server_info), FancyToast.LENGTH_SHORT, FancyToast.CONFUSING, false).show();
            ((SplashActivity)context).finish();
            context.startActivity(new Intent(context,SplashActivity.class));
        }
    }

    @Override
    public void setErrorAction(String message) {
        // Shows the server's message and restores the same enabled state that the invalid-URL
        // branch restores.
        FancyToast.makeText(context, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        progressBar.setVisibility(View.GONE);
        linkPrefix.setEnabled(true);
        link.setEnabled(true);
        linkEnd.setEnabled(true);
        searchButton.setVisibility(View.VISIBLE);
    }
}
