/*
 * Wraps two Umeng UMShareAPI calls for the WeChat platform and reports their results to a
 * LoginCallback3. revokeWeixinAuth deletes the stored authorisation and reports success with a
 * null payload. fetchUserInfo requests the platform profile and copies eleven decoded keys from
 * the result map into a new LoginInfo. In both methods, the completion, error and cancel paths
 * forward to the callback only when it is non-null, and onStart does nothing. Results arrive
 * asynchronously through UMAuthListener rather than as return values.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {
    /**
     * The activity is used both to obtain the UMShareAPI instance and as the argument to
     * deleteOauth. With a null callback the outcome is simply dropped.
     */
    public static void revokeWeixinAuth(Activity activity, LoginCallback3 callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Revocation yields no user data, so onSuccess receives null; callers must
                    // accept a null payload here.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable th) {
                if (callback != null) {
                    // The error code and Throwable are discarded, and only a fixed decoded message
                    // reaches the caller.
                    callback.onError(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchUserInfo(Activity activity, LoginCallback3 callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // A key absent from the map leaves the matching LoginInfo field null, because
                    // Map.get returns null for missing keys.
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.openId = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.accessToken = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.refreshToken = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.expiresIn = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.scope = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.unionId = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.nickname = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.gender = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.province = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.city = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    loginInfo.headImgUrl = map.get(StringDecoder.decode(new byte[0], new byte[0]));
                    callback.onSuccess(loginInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable th) {
                if (callback != null) {
                    // The message is the decoded prefix, the numeric code, a decoded separator,
                    // then the Throwable's message, or an empty string when there is no Throwable.
                    // For example, code 2008 with message "timeout" gives prefix + "2008" +
                    // separator + "timeout". A Throwable whose getMessage is null appends the text
                    // "null".
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(i);
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(th != null ? th.getMessage() : "");
                    callback.onError(sb.toString());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
