/*
 * Shows notification rows in a RecyclerView, choosing the Arabic or English title and content from
 * the stored app language. A caller fills it through setNotificationList and may register a
 * ListPlayerAdapterListener for row taps. A tap on a row's inner layout opens
 * NotificationDetailActivity, but only for seven request types. remove asks
 * HideNotificationPresenter to hide one notification on the server and drops that row from the
 * local list at once. When no rows remain, it shows the caller's empty-state label. Server replies
 * come back as toasts through the HideNotificationInterface methods.
 */
package weltalin.com.sa.circle.UI.Notifications;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationData;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_Notification;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.mvvm.view.notification.NotificationDetailActivity;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationView> implements HideNotificationInterface {
    private Context context;
    /**
     * This list belongs to the adapter. setNotificationList clears it and refills it with the
     * given elements instead of keeping the caller's list object, so later changes the caller
     * makes to its own list do not reach the adapter.
     */
    private List<NotificationData> notificationDatas = new ArrayList<>();
    private ListPlayerAdapterListener listPlayerAdapterListener;
    /**
     * The empty-state label belongs to the enclosing screen. The adapter only ever makes it
     * visible, in remove, and never hides it again.
     */
    private AppCompatTextView noNotification;
    private SessionManager sessionManager;
    private AppResources appResources;
    private HideNotificationPresenter hideNotificationPresenter;


    public NotificationAdapter(Context context, AppCompatTextView noNotification) {
        this.context = context;
        this.noNotification = noNotification;
        sessionManager = new SessionManager(context);
        hideNotificationPresenter = new HideNotificationPresenter(context, this);
        appResources = new AppResources(context);
    }

    /**
     * Null input and empty input both clear every row. Otherwise the old rows are replaced by the
     * given ones. Both paths end with a full notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void setNotificationList(List<NotificationData> notificationDatas) {
        if (notificationDatas == null || CollectionUtils.isEmpty(notificationDatas)) {
            this.notificationDatas.clear();
            notifyDataSetChanged();
        } else {
            if (!CollectionUtils.isEmpty(notificationDatas)) {
                this.notificationDatas.clear();
                this.notificationDatas.addAll(notificationDatas);
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public NotificationView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_notification_swipe, parent, false);
        return new NotificationView(view);
    }

    @Override
    public void onBindViewHolder(final NotificationView holder, final int position) {
        final NotificationData notificationData = notificationDatas.get(position);

        holder.date.setText(notificationData.getDate());

        // The language code "ar" selects the Arabic title and content fields. Any other language
        // value uses the English fields.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.title.setText(notificationData.getTitle());
            // Concatenating with an empty string turns the content value into a String before
            // setText receives it.
            holder.content.setText(notificationData.getContent()+"");

        } else {
            holder.title.setText(notificationData.getEnglishTitle());
            holder.content.setText(notificationData.getEnglishContent()+"");
        }

        // getAdapterPosition is read when the tap happens rather than using the bound position.
        // After remove shifts the rows, the listener still gets the row's current index.
        holder.itemView.setOnClickListener(view -> {
            if (listPlayerAdapterListener != null) {
                listPlayerAdapterListener.onClickListener(holder.getAdapterPosition());
            }

        });

        holder.notLL.setOnClickListener(view -> {
            // Only these seven process types open the detail screen; a tap on any other type does
            // nothing. The whole NotificationData object goes into the intent extra, so putExtra
            // accepts it only because it is Serializable or Parcelable.
            if (notificationData.getProcessType().intValue() == EN_Notification.LeaveRequest.getValue()
                    ||
                    notificationData.getProcessType().intValue() == EN_Notification.ExuseRequest.getValue()
                    ||
                    notificationData.getProcessType().intValue() == EN_Notification.Loan.getValue()
                    ||
                    notificationData.getProcessType().intValue() == EN_Notification.Penality.getValue()
                    ||
                    notificationData.getProcessType().intValue() == EN_Notification.Infraction.getValue()
                    ||
                    notificationData.getProcessType().intValue() == EN_Notification.Reward.getValue()
                    ||
                    notificationData.getProcessType().intValue() == EN_Notification.OVERTIME.getValue()
            ) {
                Intent intent = new Intent(context, NotificationDetailActivity.class);
                intent.putExtra("notification_object", notificationData);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return notificationDatas.size();
    }

    public void setListPlayerAdapterListener(ListPlayerAdapterListener listPlayerAdapterListener) {
        this.listPlayerAdapterListener = listPlayerAdapterListener;
    }

    // the interface, for catching row clicks events
    public interface ListPlayerAdapterListener {
        void onClickListener(int itemId);
    }

    /**
     * Holds the row views, looked up once for each inflated row_notification_swipe layout and
     * reused across every later bind of that holder.
     */
    class NotificationView extends RecyclerView.ViewHolder {

        AppCompatTextView title;
        AppCompatTextView content;
        AppCompatTextView date;
        AppCompatTextView empName;
        AppCompatTextView notes;
        AppCompatTextView hide;

        LinearLayoutCompat notLL;

        private NotificationView(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.TV_notName);
            this.content = itemView.findViewById(R.id.TV_empName);
            this.date = itemView.findViewById(R.id.TV_notDate);
            this.empName = itemView.findViewById(R.id.TV_empName);
            this.notLL = itemView.findViewById(R.id.notName);


        }
    }

    /**
     * Sends the notification id at pos to the server with 0 as the second argument, then removes
     * the row locally without waiting for the reply. When offline, it opens ErrorActivity with the
     * NoNet flag and leaves the list unchanged. pos must be a valid index into the current list.
     */
    public void remove(int pos) {

        if (appResources.isConnectedNetwork()) {
            hideNotificationPresenter.hideNotification(notificationDatas.get(pos).getNotificationId(), 0L);
            notificationDatas.remove(pos);

            if (notificationDatas.isEmpty()) {
                noNotification.setVisibility(View.VISIBLE);
            }

            notifyDataSetChanged();
        } else {
            Intent intent = new Intent(context, ErrorActivity.class);
            intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
            context.startActivity(intent);
        }

    }

    /**
     * Makes every visible row rebind against the current list without changing its contents.
     */
    public void update() {
        this.notifyDataSetChanged();
    }


    /**
     * HideNotificationPresenter calls this after a successful hide. It shows the server's message
     * in the current language as a success toast. A null response shows nothing.
     */
    @Override
    public void setSuccessMessage(HideNotificationResponse hideNotificationResponse) {
        if (hideNotificationResponse != null) {
            if (LocalHelper.getLanguage(context).equals("ar")) {
                FancyToast.makeText(context, hideNotificationResponse.getArabicMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

            } else {
                FancyToast.makeText(context, hideNotificationResponse.getEnglishMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

            }
        }
    }

    /**
     * The server's error text is shown unchanged in an error toast. The row that remove already
     * dropped locally is not put back.
     */
    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(context, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }
}
