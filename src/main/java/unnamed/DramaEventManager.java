/*
 * Supplies the filing number shown under the home list, and opens the filing lookup page when that
 * number is tapped. One shared instance serves all callers. Both methods read their text through
 * StringDecoder at the moment of the call, and nothing is cached.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 首页列表底部的备案号：取备案号文案，点击时打开备案查询页。
 */
public class DramaEventManager {

    private static final DramaEventManager INSTANCE = new DramaEventManager();

    public static DramaEventManager getInstance() {
        return INSTANCE;
    }

    /** 取备案号，交给 callback 显示 */
    public void loadCaseNumber(Function1<String, Unit> callback) {
        callback.invoke(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 点击备案号：在浏览器中打开备案查询页 */
    public void onCaseNumberClick() {
        Activity activity = ActivityUtils.getTopActivity();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // With no top activity there is nothing to start the viewer from, and an empty address has
        // nothing to open, so the tap does nothing in either case.
        if (activity == null || url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // 没有可打开网页的应用时忽略
        }
    }
}
