/*
 * Starts a WeChat pay under Robolectric with only appId set and checks two things: the callback
 * gets a pair whose first value is 3, and PayManager.getInstance() holds no callback once the pay
 * has answered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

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

        // result::set records the pair, and the assertions read it straight after this call, so
        // the test needs the answer to arrive before startWxPay returns.
        WxPayHelper.startWxPay(activity, params, result::set);

        assertNotNull(result.get());
        assertEquals(3, (int) result.get().first);
        assertNull(PayManager.getInstance().getCallback());
    }
}
