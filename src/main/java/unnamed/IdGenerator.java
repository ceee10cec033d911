/*
 * Produces identifiers: an MD5 hex string mixing the Android ID with fresh randomness, and a
 * nine-digit random int.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * ID生成器
 */
public final class IdGenerator {

    public static String generateUniqueId() {
        long currentTimeMillis = System.currentTimeMillis();
        String androidId = "";
        try {
            // Any failure looking up the Android ID leaves it empty. The hash still differs per
            // call because of the UUID, wall clock and elapsed nanoseconds.
            androidId = DeviceInfo.getAndroidId(ServiceRegistry.getService(AppHolder.class).getApplication());
        } catch (Exception e) {
        }
        String md5 = Md5Utils.md5Hex(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787286L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return md5;
    }

    public static int generateRandomNumber() {
        long currentTimeMillis = System.currentTimeMillis();
        Random random = new Random(System.nanoTime());
        // nextInt(899999999) gives 0 through 899999998. Adding 100000000 yields 100000000 through
        // 999999998, always nine digits.
        int randomNumber = random.nextInt(899999999) + 100000000;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787286L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return randomNumber;
    }
}
