package unnamed;

import com.tuya.smart.personal.base.bean.MessageMediaBean;
import com.tuya.smart.personal.base.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the message centre: a message (type 2) or a day header (type 1). The cloud sends
 * id, title, imageUrl, dateTime ("yyyy-MM-dd HH:mm:ss") and media; MessageModel fills date, day and
 * time from dateTime.
 */
public class MessageBean implements IDisplayableItem {
    private String id;
    private String title;
    private String imageUrl;
    private String dateTime;
    private List<MessageMediaBean> media = new ArrayList<>();
    private int type = 2;
    private Status status = Status.NORMAL;
    private boolean selected;
    private String date;
    private String day;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<MessageMediaBean> getMedia() {
        return media;
    }

    public void setMedia(List<MessageMediaBean> media) {
        this.media = media;
    }

    /** The row's view type: 1 day header, 2 message. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewType() {
        return type;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(Status status) {
        this.status = status;
    }

    public Status getDisplayMode() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    /** "yyyy-MM-dd". */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** Day of the month, without a leading zero. */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /** Month of the date, without a leading zero. */
    public String getMonth() {
        return String.valueOf(Integer.parseInt(date.substring(5, 7)));
    }

    /** "HH:mm". */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
