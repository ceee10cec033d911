package unnamed;

import org.json.JSONObject;

/**
 * Queues events by name and sends the queue when flushed.
 */
public interface MessageListener {

    void dispatch(String eventName, JSONObject data);

    /**
     * Sends what dispatch has queued; until this runs, queued events stay unsent.
     */
    void flush();
}
