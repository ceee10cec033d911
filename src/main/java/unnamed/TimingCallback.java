/*
 * Implements the four TimingListener callbacks with the same body. Each one reads the clock twice,
 * takes the difference as elapsed milliseconds, and prints it with a decoded suffix only when it
 * exceeds a fixed threshold. None of the callbacks reads its argument.
 */
package unnamed;

public class TimingCallback implements TimingListener {

    @Override
    public void onMessage(String message) {
        // The two clock reads happen back to back, so the difference covers only the time between
        // them.
        long startTime = System.currentTimeMillis();
        long remainingTime = System.currentTimeMillis() - startTime;
        if (remainingTime > 1716205787028L) {
            System.out.println(remainingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCode(int code) {
        long startTime = System.currentTimeMillis();
        long remainingTime = System.currentTimeMillis() - startTime;
        if (remainingTime > 1716205787028L) {
            System.out.println(remainingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWarning(String message) {
        long startTime = System.currentTimeMillis();
        long remainingTime = System.currentTimeMillis() - startTime;
        if (remainingTime > 1716205787028L) {
            System.out.println(remainingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long remainingTime = System.currentTimeMillis() - startTime;
        if (remainingTime > 1716205787028L) {
            System.out.println(remainingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
