package unnamed;

/**
 * What the news tabs ask the news provider for: the content module by its name, in the current news channel.
 */
public class ChannelRequest {
    /**
     * The module name the provider matches; channelId is the news channel it loads in.
     */
    public String name;
    public int channelId;
}
