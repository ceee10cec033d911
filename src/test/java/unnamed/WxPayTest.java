package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** WeChat pay through the real WeChat SDK: with no WeChat on the device the pay answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxPayTest {

    @Test
    public void payWithoutWeChatAnswersUnpaidAndForgetsTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams params = new PayParams();
        params.appId = "wx-test";
        AtomicReference<Pair<Integer, String>> result = new AtomicReference<>();

        WxPayHelper.startWxPay(activity, params, result::set);

        assertNotNull(result.get());
        assertEquals(3, (int) result.get().first);
        assertNull(PayManager.getInstance().getCallback());
    }

    @Test
    public void sdkPayWithoutWeChatFailsAndNeverSucceeds() {
        AtomicInteger failCode = new AtomicInteger(-1);
        AtomicBoolean paid = new AtomicBoolean(false);

        new WxLoginPayHandler().pay(RuntimeEnvironment.getApplication(), "{\"appid\":\"wx-test\"}", new PayResultCallback() {
            @Override
            public void onSuccess() {
                paid.set(true);
            }

            @Override
            public void onFail(int code, String message) {
                failCode.set(code);
            }
        });

        assertFalse(paid.get());
        assertEquals(2, failCode.get());
    }
}
