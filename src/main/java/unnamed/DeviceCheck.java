/*
 * Answers channel questions for the app from fixed decoded strings. isRestricted prefers an
 * override from the component manager's app config and otherwise matches the installed channel
 * against five constants. isUnlisted compares a configured value with a list, and getPresetValues
 * returns four constants.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Device Compatibility Checker.
 * 設備兼容性檢測器。
 */
public class DeviceCheck {

    /**
     * Checks whether the current channel is restricted, unless an override is set.
     * 檢查當前渠道是否受限（若已設置覆蓋值則以其為準）。
     */
    public static boolean isRestricted() {

        Boolean isVerifiedCustomer = ComponentManager.Companion.getInstance().getAppConfig().getRestrictedOverride();

        // A non-null override decides the result outright, so the channel is read only when the
        // config leaves the override null.
        if (null != isVerifiedCustomer) {
            return isVerifiedCustomer.booleanValue();
        }

        String channel = ChannelReader.getChannel(AppUtils3.getApplication());

        // equals is called on each constant, so a null channel fails every comparison and the
        // method returns false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ||
            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ||
            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ||
            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ||
            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        return false;
    }

    /**
     * Checks if the current channel is missing from the listed channels.
     * 檢查當前渠道是否不在列表中。
     */
    public static boolean isUnlisted() {

        String appChannel = ConfigConstants.crashEndpoint;
        // The list is built from an empty array, so the loop body never runs and the method
        // returns true for any value.
        List<String> allowedChannels = Arrays.asList(new String[]{});

        for (String channel : allowedChannels) {
            if (appChannel.equals(channel)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message =
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    appChannel +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) +
            appChannel +
            StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Returns a fixed list of preset strings.
     * 返回固定的預設字符串列表。
     */
    public static List<String> getPresetValues() {

        // A new mutable ArrayList is built on each call, so callers may change it without
        // affecting later calls.
        List<String> values = new ArrayList<>();
        values.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return values;
    }
}
