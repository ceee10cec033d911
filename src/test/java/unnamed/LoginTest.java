/*
 * Tests sign-in and session handling under Robolectric. WeChat and Alipay sign-in start on a real
 * activity, and their callbacks add words to lists that a helper polls while running the main
 * looper. The Alipay success path and the account verification path are entered through
 * reflection, at the anonymous callback and the private method a real answer would reach. Web-page
 * logout is checked through the bridge's completion handler and a fresh session singleton. The
 * Alipay auth code one test stores is cleared in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/** Sign-in answers its failure path to the caller (the stand-ins never sign in); logout from the web page resets the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs queued main-thread work and sleeps 10 ms between checks until the list gets an entry or
     * five seconds pass. On timeout it returns without failing, so callers must assert on the list
     * afterwards; an empty list makes wx.get(0) throw.
     */
    private static void await(List<String> heard) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * WeChat's sign-in must answer "error" first, while Alipay's only has to answer something
     * other than success, so either cancel or error passes.
     */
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
    public void aSucceededAlipayAuthorisationKeepsItsAuthCodeForTheSessionRequest() throws Exception {
        // The authorisation cannot succeed here (its result keys are hidden strings): its answer is handed to the
        // callback authWithAlipay gives the sign-in, as the Alipay helper would.
        List<String> heard = new ArrayList<>();
        AlipayAuthCallback caller = new AlipayAuthCallback() {
            @Override public void onSuccess(AlipayAuthBean authBean) { heard.add("success"); }
            @Override public void onCancel() { heard.add("cancel"); }
            @Override public void onError(String message) { heard.add("error"); }
        };
        Class<?> inner = null;
        // Anonymous classes are numbered from $1, so the loop tries each in turn until one's
        // enclosing method is authWithAlipay. If none matches, Class.forName throws
        // ClassNotFoundException and the test fails.
        for (int i = 1; inner == null; i++) {
            Class<?> candidate = Class.forName("unnamed.UserSessionManager$" + i);
            Method enclosing = candidate.getEnclosingMethod();
            if (enclosing != null && enclosing.getName().equals("authWithAlipay")) inner = candidate;
        }
        Constructor<?> constructor = inner.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        // The arguments are the enclosing UserSessionManager and the caller's callback, in that
        // order. Taking getDeclaredConstructors()[0] assumes the class declares a single
        // constructor.
        AlipayAuthCallback given = (AlipayAuthCallback) constructor.newInstance(UserSessionManager.getInstance(), caller);
        try {
            given.onSuccess(new AlipayAuthBean("auth-code-1", "token-1"));
            // One success answer must both store the auth code on the account provider and pass
            // exactly one success on to the caller.
            assertEquals("auth-code-1", ComponentManager.Companion.getInstance().getAccountProvider().getAlipayAuthCode());
            assertEquals(List.of("success"), heard);
        } finally {
            // Clears the stored code so later tests do not start with it.
            ComponentManager.Companion.getInstance().getAccountProvider().setAlipayAuthCode(null);
        }
    }

    @Test
    public void aVerifiedAccountIsSubmittedToTheAccountService() throws Exception {
        // The verification request's url is made of hidden strings, so it never answers: its success is entered here.
        Method onVerifySuccess = SessionCache.class.getDeclaredMethod("onVerifySuccess", String.class,
                Callbacks.ResultCallback.class, JSONObject.class);
        onVerifySuccess.setAccessible(true);
        // Reflection wraps whatever the method throws in InvocationTargetException. The test
        // expects one, then searches the cause's stack to show the call reached
        // UserApiClient.submitAccount.
        InvocationTargetException stop = assertThrows(InvocationTargetException.class,
                () -> onVerifySuccess.invoke(SessionCache.getInstance(), "13800000000", null, new JSONObject()));
        // The account service's submit stops where its request reads the device info: the window service is asked
        // for by a hidden name ("").
        assertTrue(Arrays.stream(stop.getCause().getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(UserApiClient.class.getName()) && frame.getMethodName().equals("submitAccount")));
    }

    @Test
    public void webPageLogoutResetsTheSessionAndAnswers() {
        UserSessionManager before = UserSessionManager.getInstance();
        List<String> answers = new ArrayList<>();
        // Both complete overloads record an answer, so the size check proves logout answered
        // exactly once before returning. assertNotSame then shows getInstance now returns a new
        // session object.
        JsBridgeApi.logoutUser(AppBootstrap.getApplication(), new CompletionHandler<String>() {
            @Override public void complete(String retValue) { answers.add(retValue); }
            @Override public void complete() { answers.add(""); }
            @Override public void setProgressData(String value) { }
        });
        assertEquals(1, answers.size());
        assertNotSame(before, UserSessionManager.getInstance());
    }
}
