/*
 * Builds a debug-panel model with a single edit item, and each new value is opened as an
 * ACTION_VIEW intent from the given activity. onChangeValue returns true once startActivity
 * returns, and false for empty input or when no app handles the URI, the latter after showing a
 * toast.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MessageHelper;
import unnamed.StringDecoder;

/**
 * 调试面板：输入链接（网址或 scheme），跳转过去。
 */
public class DebugCreateJump {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugModelItemEditFac().createItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("",
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})) {
                            @Override
                            public boolean onChangeValue(Context context, String value) {
                                // TextUtils.isEmpty covers both null and empty text.
                                if (TextUtils.isEmpty(value)) {
                                    return false;
                                }
                                try {
                                    // Uri.parse does not validate its input, so whether the link
                                    // works is only known when startActivity finds a handler for
                                    // it or fails to find one.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return false;
                                }
                            }
                        }));
    }
}
