// Stand-in for GDT's IBidding: the bidding result calls of an ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
