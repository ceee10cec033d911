/*
 * Builds a debug-panel model with one edit item. When the item's value changes, a value shaped
 * like a route path is opened through ARouter, and the item's callback returns whether anything
 * was opened.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.StringDecoder;

/**
 * 调试面板：输入路由路径，打开对应页面。
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugModelItemEditFac().createItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("",
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})) {
                            @Override
                            public boolean onChangeValue(Context context, String value) {
                                // Only a non-empty value that starts with a slash is taken: "/a/b"
                                // opens, while "a/b" or an empty entry returns false and nothing
                                // opens.
                                if (TextUtils.isEmpty(value) || !value.startsWith("/")) {
                                    return false;
                                }
                                // Navigation starts from the activity captured in getDebugModel,
                                // not from the context the callback receives.
                                ARouter.getInstance().build(value).navigation(activity);
                                return true;
                            }
                        }));
    }
}
