package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** WeChat sign-in through Umeng: no platform can sign in here, so the login answers not signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialLoginManagerTest {

    @Test
    public void weChatLoginAnswersNotSignedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean signedIn = new AtomicBoolean(false);
        AtomicBoolean failed = new AtomicBoolean(false);

        SocialLoginManager.getInstance().loginWithSdk(activity, new LoginCallback3() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                signedIn.set(true);
            }

            @Override
            public void onCancel() {
                failed.set(true);
            }

            @Override
            public void onError(String message) {
                failed.set(true);
            }
        });

        assertFalse(signedIn.get());
        assertTrue(failed.get());
    }
}
