package unnamed;

/**
 * One row of table_l: the event name is stored as eventId, the content as log.
 */
public class AnalyticsRecord {
    private Long id;
    private String eventId;
    private String log;
    private long timestamp;

    public Long getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventName(String eventName) {
        this.eventId = eventName;
    }

    public String getLog() {
        return log;
    }

    public void setContent(String content) {
        this.log = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
