package unnamed;

import org.json.JSONObject;

/**
 * Looks at an analytics event before it is reported; answers true when the event is taken and goes no further.
 */
public interface EventInterceptor {

    /**
     * Returning false lets the event be reported as usual.
     */
    boolean intercept(String event, JSONObject jsonObject);
}
