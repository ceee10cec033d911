// Stand-in for GDT's ad manager: no buyer id, and no downloaded app waits to be opened or installed.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdManager {
    public String getBuyerId(Map<String, Object> params) {
        return "";
    }

    // the SDK's info for a server-side bid on a position: none here
    public String getSDKInfo(String posId) {
        return "";
    }

    // 0: no app to open or install, so no dialog is shown
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
