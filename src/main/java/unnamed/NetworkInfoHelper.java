/*
 * Turns the connection type reported by NetworkUtils into a label string, with one branch for each
 * listed NetworkType constant and a default. Each branch gets its label from StringDecoder.decode
 * and returns it directly, so no case falls through into the next. The context parameter is never
 * read, because NetworkUtils.getNetworkType takes no arguments.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkInfoHelper {
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        // The type is queried once at call time, so the returned label is a snapshot. A later call
        // can return a different label if the connection changes.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Switching on a null enum value would throw NullPointerException before any case is
        // chosen.
        switch (networkType) {
            // The order of cases does not affect the result, because a switch jumps straight to
            // the matching constant.
            case NETWORK_ETHERNET:
                String ethernetName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long ethernetElapsed = System.currentTimeMillis() - startTime;
                if (ethernetElapsed > 1716205787111L) {
                    System.out.println(ethernetElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ethernetName;
            case NETWORK_WIFI:
                String wifiName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long wifiElapsed = System.currentTimeMillis() - startTime;
                if (wifiElapsed > 1716205787111L) {
                    System.out.println(wifiElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return wifiName;
            case NETWORK_4G:
                String name4g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed4g = System.currentTimeMillis() - startTime;
                if (elapsed4g > 1716205787111L) {
                    System.out.println(elapsed4g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name4g;
            case NETWORK_3G:
                String name3g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed3g = System.currentTimeMillis() - startTime;
                if (elapsed3g > 1716205787111L) {
                    System.out.println(elapsed3g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name3g;
            case NETWORK_2G:
                String name2g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed2g = System.currentTimeMillis() - startTime;
                if (elapsed2g > 1716205787111L) {
                    System.out.println(elapsed2g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name2g;
            case NETWORK_UNKNOWN:
                String unknownName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long unknownElapsed = System.currentTimeMillis() - startTime;
                if (unknownElapsed > 1716205787111L) {
                    System.out.println(unknownElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return unknownName;
            case NETWORK_NO:
                String noNetworkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long noNetworkElapsed = System.currentTimeMillis() - startTime;
                if (noNetworkElapsed > 1716205787111L) {
                    System.out.println(noNetworkElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noNetworkName;
            // Catches any NetworkType constant not listed above, so the method returns a label for
            // every non-null value and never reaches the end without returning.
            default:
                String defaultName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long defaultElapsed = System.currentTimeMillis() - startTime;
                if (defaultElapsed > 1716205787111L) {
                    System.out.println(defaultElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultName;
        }
    }
}
