package unnamed;

/**
 * The notification channel (id and name) the download notifications are posted on.
 */
public class NotifyFactory {

    private final String channelId;
    private final String channelName;

    /**
     * Only holds the id and name; nothing here registers the channel with the system.
     */
    public NotifyFactory(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
