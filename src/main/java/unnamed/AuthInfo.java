/*
 * Holds a login result of three strings (openId, nickName, token) taken from a key/value map. The
 * constructor matches each entry's key against three decoded key names and stores the matching
 * value. The getters and toString only read those fields afterwards.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthInfo {
    private String openId;
    private String nickName;
    private String token;

    public AuthInfo(Map<String, String> dataMap) {
        // A null map leaves all three fields null, as does any map whose keys match none of the
        // decoded names.
        if (dataMap == null)
            return;

        for (Map.Entry<String, String> item : dataMap.entrySet()) {
            // TextUtils.equals treats two nulls as equal, so a null key is compared without
            // throwing; keys matching none of the three names are skipped.
            if (TextUtils.equals(item.getKey(), StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ))) {
                openId = item.getValue();
            } else if (TextUtils.equals(item.getKey(), StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ))) {
                nickName = item.getValue();
            } else if (TextUtils.equals(item.getKey(), StringDecoder.decode(
					new byte[] {},
					new byte[] {}
            ))) {
                token = item.getValue();
            }
        }
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // Joins decoded labels with the values in the order openId, token, nickName; a field never
        // set prints as "null".
        return StringDecoder.decode(
				new byte[] {},
				new byte[] {}
        ) + openId + StringDecoder.decode(
				new byte[] {},
				new byte[] {}
        ) + token + StringDecoder.decode(
				new byte[] {},
				new byte[] {}
        ) + nickName + StringDecoder.decode(
				new byte[] {},
				new byte[] {}
        );
    }
}
