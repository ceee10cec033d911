/*
 * Forwards events whose names appear in a fixed list to the event service obtained from
 * ComponentManager, and may add one extra parameter first. Whether that parameter is added depends
 * on a reflective field check on RequestConfig.StatusCodes. The check runs once per instance and
 * its result is cached.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter5 implements AppService {
    private static final List<String> eventNames = Arrays.asList(
            new String[]{}
    );

    /**
     * Null until hasTargetField first runs, then holds its result so the reflective lookup runs
     * only once per instance.
     */
    private Boolean fieldChecked = null;

    private boolean hasTargetField() {
        if (fieldChecked != null) {
            return fieldChecked;
        }

        try {
            Class clazz = RequestConfig.StatusCodes.class;
            clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldChecked = true;
        } catch (Throwable ignored) {
            fieldChecked = false;
        }
        return fieldChecked;
    }

    @Override
    public void report(Context context, String eventName, JSONObject eventParams) {
        if (eventNames.contains(eventName)) {
            // Failures while adding the parameter are swallowed, so the event is still forwarded
            // unchanged.
            try {
                if (hasTargetField() && eventParams != null) {
                    eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable ignored) {
            }
            ComponentManager.Holder.getInstance().getEventService().onEvent(eventName, eventParams);
        }
    }
}
