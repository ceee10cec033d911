/*
 * Builds a debug panel of button rows showing app and device facts: package name, version name
 * with code, Android ID, and maker, model and OS release. Each row comes from createInfoItem. It
 * shows the label and value joined, and on a tap it copies only the value and shows a toast.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.MessageHelper;
import unnamed.StringDecoder;

/**
 * 调试面板：展示应用与设备信息，点击一行复制其值。
 */
public class InformationDisplay {

    /**
     * Values are read once, while the panel is built; for example version name 1.2.0 with code 12
     * gives the value 1.2.0(12).
     */
    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(createInfoItem(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppPackageName()))
                .appendItem(createInfoItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(createInfoItem(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getAndroidID()))
                .appendItem(createInfoItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Build.MANUFACTURER + " " + Build.MODEL + " / " + Build.VERSION.RELEASE));
    }

    private static DebugModelItem createInfoItem(String label, String value) {
        // Label and value are joined with no separator, so any spacing must come from the label
        // itself.
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(label + value) {
            @Override
            public void onClick(Context context) {
                // Only the value is copied, without its label.
                ClipboardUtils.copyText(value);
                MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
