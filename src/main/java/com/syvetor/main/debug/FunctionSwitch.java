/*
 * Builds a debug panel, on the application context, with a single switch that turns log output on
 * and off. The switch reads its initial state from a static flag. Each toggle writes that flag and
 * passes the same value to both Logger and LogUtil, so all three follow the switch.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppUtils3;
import unnamed.LogUtil;
import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * 调试面板：功能开关（日志输出）。
 */
public class FunctionSwitch {

    /**
     * Held only in a static field and never saved, so each new process starts with it false and
     * the switch shows off.
     */
    private static boolean logEnabled;

    public static DebugModel createDebugModel() {
        DebugModelItem logSwitch = new DebugModelItemSwitchFac().createItem(
                new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return logEnabled;
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        // The flag is written first, so a panel built later shows the new state
                        // through defaultValue.
                        logEnabled = value;
                        Logger.setEnabled(value);
                        LogUtil.setEnabled(value);
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
        return DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(logSwitch);
    }
}
