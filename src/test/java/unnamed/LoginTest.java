package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

/** Sign-in answers its failure path to the caller (the stand-ins never sign in); logout from the web page resets the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static void await(List<String> heard) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void weChatAndAlipaySignInAnswerTheirFailurePath() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> wx = new ArrayList<>();
        ComponentManager.Companion.getInstance().getAccountService().login(activity, new LoginCallback3() {
            @Override public void onSuccess(LoginInfo loginInfo) { wx.add("success"); }
            @Override public void onCancel() { wx.add("cancel"); }
            @Override public void onError(String message) { wx.add("error"); }
        });
        await(wx);
        assertEquals("error", wx.get(0));

        List<String> ali = new ArrayList<>();
        UserSessionManager.getInstance().authWithAlipay(activity, new AlipayAuthCallback() {
            @Override public void onSuccess(AlipayAuthBean authBean) { ali.add("success"); }
            @Override public void onCancel() { ali.add("cancel"); }
            @Override public void onError(String message) { ali.add("error"); }
        });
        await(ali);
        assertFalse(ali.isEmpty());
        assertFalse(ali.contains("success"));
    }

    @Test
    public void webPageLogoutResetsTheSessionAndAnswers() {
        UserSessionManager before = UserSessionManager.getInstance();
        List<String> answers = new ArrayList<>();
        JsBridgeApi.logoutUser(AppBootstrap.getApplication(), new CompletionHandler<String>() {
            @Override public void complete(String retValue) { answers.add(retValue); }
            @Override public void complete() { answers.add(""); }
            @Override public void setProgressData(String value) { }
        });
        assertEquals(1, answers.size());
        assertNotSame(before, UserSessionManager.getInstance());
    }
}
