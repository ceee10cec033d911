/*
 * Checks that AdCallback routes each ad event to every one of its names once, whatever name the
 * event arrives under. A Recorder records the names it overrides, always after calling super, and
 * a Wrapper passes its own names on to a Recorder. Each test sends events under names that neither
 * subclass overrides and compares the exact list heard.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The ad code sends an event under one name; each callback hears it once under the name it overrides. */
public class AdCallbackTest {

    /** Like the drama callbacks: overrides some of the names of the same events. */
    private static class Recorder extends AdCallback {
        /**
         * The entries keep the order in which the base class reached the overrides, and both tests
         * assert that order exactly.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            heard.add("loaded");
        }

        @Override
        public void onShow() {
            super.onShow();
            heard.add("show");
        }

        @Override
        public void onClose() {
            super.onClose();
            heard.add("close");
        }

        @Override
        public void onFailed(String msg) {
            super.onFailed(msg);
            heard.add("failed:" + msg);
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            heard.add("finish");
        }
    }

    /** Like AdLoader2's ListenerWrapper: passes its own names on to a delegate. */
    private static class Wrapper extends AdCallback {
        private final AdCallback delegate;

        Wrapper(AdCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onAdReceived() {
            super.onAdReceived();
            delegate.onAdReceived();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            delegate.onAdFailed(msg);
        }
    }

    @Test
    public void eachEventReachesEveryNameOnce() {
        Recorder r = new Recorder();
        r.onLoaded();
        r.onAdClosed();
        r.onError("no fill");
        r.onRewardEarned(new AuthResultBean());
        // Four calls give five records, so one event reaches two of the overridden names, while
        // each name still appears only once.
        assertEquals(List.of("loaded", "show", "close", "failed:no fill", "finish"), r.heard);
    }

    @Test
    public void aWrapperPassesEachEventOnToItsDelegateOnce() {
        Recorder r = new Recorder();
        Wrapper w = new Wrapper(r);
        w.onLoaded();
        w.onClose();
        w.onError("timeout");
        // No reward event is sent here, so finish is absent. Each other name is heard once, even
        // though both the Wrapper's super calls and the forwarded calls pass through the base
        // class.
        assertEquals(List.of("loaded", "show", "close", "failed:timeout"), r.heard);
    }
}
