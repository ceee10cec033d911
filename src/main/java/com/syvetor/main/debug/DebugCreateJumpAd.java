/*
 * Builds a debug panel with one edit row that treats the entered text as an ad position id. For
 * each entry it builds a request on the panel's activity, makes a loader from it and starts a
 * load. When the ad arrives, it is shown over that same activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdCallback;
import unnamed.AdLoader2;
import unnamed.AdRequestBuilder;
import unnamed.StringDecoder;

/**
 * 调试面板：输入广告位 id，加载并展示该广告位的广告。
 */
public class DebugCreateJumpAd {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugModelItemEditFac().createItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("",
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})) {
                            @Override
                            public boolean onChangeValue(Context context, String value) {
                                // An empty entry loads nothing and returns false as the handler's
                                // result.
                                if (TextUtils.isEmpty(value)) {
                                    return false;
                                }
                                AdRequestBuilder builder = new AdRequestBuilder();
                                builder.setActivity(activity);
                                builder.setContext(activity);
                                // The typed text is used as the position id exactly as entered,
                                // with no trimming or format check.
                                builder.setPositionId(value);
                                AdLoader2 loader = new AdLoader2(builder);
                                // The callback is set on the builder after the loader has been
                                // made from it. On receipt, it shows the ad over the captured
                                // activity.
                                builder.setCallback(new AdCallback() {
                                    @Override
                                    public void onAdReceived() {
                                        loader.show(activity);
                                    }
                                });
                                // Each confirmed entry starts a new load with its own loader;
                                // nothing here cancels an earlier one.
                                loader.load();
                                // Returns true as soon as the load starts, not when the ad arrives
                                // or is shown.
                                return true;
                            }
                        }));
    }
}
