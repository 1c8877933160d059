/*
 * Gson model of one notification: its id, the id and type number of the process it refers to, a
 * date string, and a title and content in two versions, title and content alongside englishTitle
 * and englishContent. It implements Serializable, so it can be put into an Intent or Bundle whole.
 */
package weltalin.com.sa.circle.Data.Network.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationData implements Serializable {

    @SerializedName("notificationId")
    @Expose
    private Long notificationId;
    @SerializedName("processId")
    @Expose
    private Long processId;
    /**
     * Kept as a raw Integer code; this class gives no meaning to its values.
     */
    @SerializedName("processType")
    @Expose
    private Integer processType;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("englishTitle")
    @Expose
    private String englishTitle;
    @SerializedName("englishContent")
    @Expose
    private String englishContent;

    public Long getNotificationId() {
        return notificationId;
    }

    public Long getProcessId() {
        return processId;
    }

    public Integer getProcessType() {
        return processType;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getEnglishContent() {
        return englishContent;
    }
}
