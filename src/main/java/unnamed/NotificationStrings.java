/*
 * Channel-related string tags, each decoded once when the interface is initialized.
 */
package unnamed;

public interface NotificationStrings {
    String CHANNEL_ID_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String CHANNEL_NAME_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CHANNEL_DESC_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
