// Stand-in for GDT's LiteAbstractAD (the GDT ad SDK is not served by any registry): the base of its ad loaders; with no ad loaded there is no price and nothing to report.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD implements IBidding {
    protected static final int NO_FILL = 5004;
    protected static final String NO_FILL_MESSAGE = "no fill";

    protected static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
