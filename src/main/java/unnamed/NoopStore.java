/*
 * Implements the Store callbacks as methods with no observable effect. None of them reads, changes
 * or keeps the model map or the error arguments, and the class has no fields. So the callbacks may
 * be called in any order, any number of times, from any thread, with a null or empty map.
 */
package unnamed;

import java.util.Map;

public class NoopStore implements Store {
    public NoopStore() {
    }

    /**
     * A click reaches no other object: the map is never read, so its contents, and whether it is
     * null, make no difference.
     */
    @Override
    public void onClick(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onShow(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStart(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onExposure(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkip(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A reward event is dropped as well; nothing here grants, counts or records it.
     */
    @Override
    public void onReward(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Load events leave the map untouched, so the same map can go on to later callbacks unchanged.
     */
    @Override
    public void onLoad(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onComplete(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Closing has nothing to release, as the instance holds no resources or fields.
     */
    @Override
    public void onClose(Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The error code and message are ignored just like the model, so any code, zero or negative
     * included, and a null message are accepted without effect.
     */
    @Override
    public void onError(int code, String msg, Map<String, Object> model) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793043L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
