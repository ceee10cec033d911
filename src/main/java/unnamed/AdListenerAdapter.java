/*
 * Supplies a do-nothing implementation of each AdEventListener callback it overrides, so it can be
 * passed wherever a listener is required while reacting to no ad event. Every callback has the
 * same shape: it reads the wall clock twice around an empty body and prints the elapsed
 * milliseconds plus a decoded suffix only when that difference exceeds a fixed threshold. No
 * fields exist and nothing is shared between callbacks, so they may be invoked in any order, from
 * any caller, any number of times.
 */
package unnamed;

/**
 * The class is not final, so a subclass can override just the events it needs and inherit the
 * empty behaviour for the rest.
 */
public class AdListenerAdapter implements AdEventListener {
    @Override
    public void onAdShow() {
        // Both readings come from System.currentTimeMillis, so the difference is wall-clock time;
        // if the clock is set back between them the difference is negative and cannot pass the
        // greater-than test.
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExpired() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDismissed() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdResult(Object result) {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String message) {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786911L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
