/*
 * Shows a dialog with four labelled lines: the device SDK level, the app's target SDK, the app
 * version name and the supported ABIs.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

import unnamed.StringDecoder;

/**
 * 调试面板：以对话框展示系统 SDK 与应用的目标 SDK 信息。
 */
public class SdkInformationDisplay {

    public static void show(Activity activity) {
        // ABIs are joined with commas, so a device with arm64-v8a and armeabi-v7a shows
        // arm64-v8a,armeabi-v7a.
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT
                + "\n" + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getApplicationInfo().targetSdkVersion
                + "\n" + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppVersionName()
                + "\n" + StringDecoder.decode(new byte[]{}, new byte[]{}) + String.join(",", Build.SUPPORTED_ABIS);
        // The OK button has no listener, so all it does is close the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
