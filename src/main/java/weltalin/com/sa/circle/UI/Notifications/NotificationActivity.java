package weltalin.com.sa.circle.UI.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class NotificationActivity extends AppCompatActivity implements NotificationInterface,HideNotificationInterface {

    private RelativeLayout backRL,containerRL;
    private RecyclerView notificationRV;
    private NotificationAdapter notificationAdapter;
    private NotificationPresenter notificationPresenter;
    private HideNotificationPresenter hideNotificationPresenter;
    private AppResources appResources;
    private AppCompatTextView noNotification;
    private ProgressBar loadingBar;
    private SessionManager sessionManager;
    private AppCompatTextView hideAll;
    private SwipeToDismiss swipeToDismiss;
    /**
     * Makes onResume open the no-network ErrorActivity at most once per activity instance. It is
     * never reset, so later offline resumes don't reopen it, while the hide-all button has no such
     * limit.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_notification);

        ActionBar actionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_notification_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        hideAll = view.findViewById(R.id.TV_hideAll);
        AppCompatTextView title = view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.notifications));
        hideAll.setText(getResources().getString(R.string.hide_all));
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

        }
        setReferences();
        setActionBarBack();
        onClickListener();
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);

        }
        // These are created after the hide-all listener is set, but that listener reads them only
        // on click, after onCreate has finished.
        appResources = new AppResources(this);
        sessionManager = new SessionManager(this);
        notificationPresenter = new NotificationPresenter(this,this);
        hideNotificationPresenter = new HideNotificationPresenter(this,this);
        // Swipe direction follows reading direction: left for English and right for every other
        // language.
        if (LocalHelper.getLanguage(this).equals("en")) {
            swipeToDismiss = new SwipeToDismiss(this, ItemTouchHelper.LEFT);
        }else {
            swipeToDismiss = new SwipeToDismiss(this, ItemTouchHelper.RIGHT);
        }
        // The adapter also receives the empty-state text view.
        notificationAdapter = new NotificationAdapter(this,noNotification);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        notificationRV.setLayoutManager(layoutManager);
        notificationRV.setAdapter(notificationAdapter);
        notificationAdapter.notifyDataSetChanged();

        // Both sides get the same red background and delete icon, so the look is the same
        // whichever direction is enabled.
        swipeToDismiss.setLeftBackgroundColor(R.color.red);
        swipeToDismiss.setRightBackgroundColor(R.color.red);
        swipeToDismiss.setLeftImg(R.drawable.ic_delete_);
        swipeToDismiss.setRightImg(R.drawable.ic_delete_);
        // The callback is set before the ItemTouchHelper is attached to the RecyclerView.
        swipeToDismiss.setSwipetoDismissCallBack(getCallback(notificationAdapter));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDismiss);
        itemTouchHelper.attachToRecyclerView(notificationRV);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //check internet connection
        if (appResources.isConnectedNetwork()){
            notificationPresenter.getNotification(false);
        }else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }

    }
    /**
     * initialize the XML view component
     */
    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        notificationRV = findViewById(R.id.RV_notifications);
        noNotification = findViewById(R.id.TV_noNotification);
        loadingBar = findViewById(R.id.PB_loading);
    }
    private void setActionBarBack(){
        backRL.setOnClickListener(view -> onBackPressed());
    }

    private void onClickListener(){
        hideAll.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork()) {
                // Hide-all sends 0 as the notification id together with the stored employee id. On
                // success, setSuccessMessage reloads the list.
                hideNotificationPresenter.hideNotification(0, sessionManager.getEmployId());
            } else {
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }

    /**
     * get the response from The notification Presenter
     * and pass data to the notification adapter
     * @param notificationResponse this param is the data from the notification Response
     */
    @Override
    public void setNotificationResponse(NotificationDataResponse notificationResponse) {
        // An empty data list shows the no-notification text and makes hide-all INVISIBLE, which
        // keeps its space in the toolbar. A null response only hides the empty-state text and
        // leaves the list as it was.
        if (notificationResponse != null){
            if (notificationResponse.getData().isEmpty()){
                noNotification.setVisibility(View.VISIBLE);
                hideAll.setVisibility(View.INVISIBLE);
            }else {
                noNotification.setVisibility(View.GONE);
                hideAll.setVisibility(View.VISIBLE);
            }
            notificationAdapter.setNotificationList(notificationResponse.getData());

        }else {
            noNotification.setVisibility(View.GONE);

        }
        // The loading bar is hidden after every response, whether null, empty or filled;
        // setNotificationError hides it too.
        loadingBar.setVisibility(View.GONE);

    }

    /**
     * this method is called when there is an error in the network response
     * @param errorMessage this param is the error message of the api
     */
    @Override
    public void setNotificationError(String errorMessage) {
        FancyToast.makeText(this,errorMessage, Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
        loadingBar.setVisibility(View.GONE);

    }

    /**
     * get the success message of delete notification api
     * @param hideNotificationResponse this param is the success  message of the api
     */
    @Override
    public void setSuccessMessage(HideNotificationResponse hideNotificationResponse) {
        if (hideNotificationResponse != null){
            // The Arabic message is used only for "ar"; every other language gets the English
            // message.
            if (LocalHelper.getLanguage(this).equals("ar")){
                FancyToast.makeText(this,hideNotificationResponse.getArabicMessage(), Toast.LENGTH_SHORT,FancyToast.SUCCESS,false).show();
            }else {
                FancyToast.makeText(this,hideNotificationResponse.getEnglishMessage(), Toast.LENGTH_SHORT,FancyToast.SUCCESS,false).show();
            }
            // The list is reloaded only when online. Otherwise the hidden items stay on screen
            // until the next successful load in onResume.
            if (appResources.isConnectedNetwork()){
                notificationPresenter.getNotification(false);
            }
        }
    }

    /**
     *
     * @param errorMessage this param is the error message of the api
     */
    @Override
    public void setErrorMessage(String errorMessage) {
        // Unlike setNotificationError, this leaves the loading bar untouched.
        FancyToast.makeText(this,errorMessage, Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
    }

    private SwipeToDismiss.SwipetoDismissCallBack getCallback(final NotificationAdapter adapter){

        SwipeToDismiss.SwipetoDismissCallBack swipetoDismissCallBack = new SwipeToDismiss.SwipetoDismissCallBack() {
            @Override
            public void onSwipedLeft(RecyclerView.ViewHolder viewHolder) {
                // Removal happens only in the adapter; no hide request is sent.
                // notifyDataSetChanged then redraws the whole list, and both swipe directions
                // behave the same.
                adapter.remove(viewHolder.getAdapterPosition());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSwipedRight(RecyclerView.ViewHolder viewHolder) {
                adapter.remove(viewHolder.getAdapterPosition());
                adapter.notifyDataSetChanged();
            }
        };
        return swipetoDismissCallBack;
    }
}
