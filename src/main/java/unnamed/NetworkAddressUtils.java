/*
 * Finds the device's current IPv4 address as text, picking the method by the type of the active
 * connection. getLocalIpAddress reads that type from ConnectivityManager. On mobile it scans the
 * network interfaces through getMobileIpAddress; on Wi-Fi it formats the integer from WifiInfo
 * with intToIpAddress. Every other case, including no connection, yields null.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkAddressUtils {

    /**
     * Returns the first non-loopback IPv4 address found on any interface, not only a cellular one.
     * It returns null when the active network is not a connected mobile network, or when no such
     * address exists.
     */
    public static String getMobileIpAddress() {
        Context context = AppUtils3.getApplication();
        // The result is cast to ConnectivityManager, so the decoded service name must resolve to
        // that service or the cast throws.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                // The failure is only printed, and control falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Reads the lowest byte as the first octet, then the next three bytes in turn. Each is masked
     * to 0..255, so the sign extension of >> never shows. Example: 0x0100A8C0 gives 192, 168, 0
     * and 1, joined by the decoded separators.
     */
    public static String intToIpAddress(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ipInt >> 8 & 0xFF).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ipInt >> 16 & 0xFF).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ipInt >> 24 & 0xFF);
        return sb.toString();
    }
    public static String getLocalIpAddress() {
        Context context = AppUtils3.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifi = (WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                return intToIpAddress(ipAddress);
            }
        }
        return null;
    }
}
