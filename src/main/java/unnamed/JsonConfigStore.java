/*
 * Persists one JSON object as a string under a single key, in a SharedPrefsStore built from the
 * application at construction. saveJson writes it and loadJson reads it back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {
    private final SharedPrefsStore storage;

    public JsonConfigStore() {
        super();
        this.storage = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a new empty object when nothing or an empty string is stored, and the parsed object
     * otherwise. Returns null when the stored text is not valid JSON, so callers must check for
     * null.
     */
    public JSONObject loadJson() {
        long millis = System.currentTimeMillis();
        String stored = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = TextUtils.isEmpty(stored) ? new JSONObject() : null;
        if(json == null) {
            try {
                json = new JSONObject(stored);
            }
            catch(JSONException e) {
                e.printStackTrace();
                json = null;
            }
        }

        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787110L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * A null argument throws at json.toString() before anything is stored.
     */
    public void saveJson(JSONObject json) {
        long millis = System.currentTimeMillis();
        this.storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787110L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
