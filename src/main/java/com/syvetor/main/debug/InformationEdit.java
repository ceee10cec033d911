/*
 * Keeps one debug string in the default SharedPreferences and offers an edit row to change it.
 * getSavedValue reads the stored value, and the edit row shows it as its default. Confirming an
 * edit stores the new text and shows a toast. createItem and createDebugModel both build this same
 * row, the second wrapping it in a panel of its own.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MessageHelper;
import unnamed.StringDecoder;

/**
 * 调试面板：编辑并保存一个调试值（激励视频直接发奖时所用的价格，见 RewardAdManager）。
 */
public class InformationEdit {

    /**
     * Preference key shared by the reader and the writer below; changing it leaves any value saved
     * under the old key unread.
     */
    private static final String KEY_SAVED_VALUE = "main_debug_saved_value";

    public static String getSavedValue() {
        // Returns the empty string when nothing has been saved under the key yet.
        return SPUtils.getInstance().getString(KEY_SAVED_VALUE, "");
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getSavedValue();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Every value is stored as typed, with no format check, and the handler returns
                // true in every case.
                SPUtils.getInstance().put(KEY_SAVED_VALUE, value);
                MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * Returns the same kind of row as createEditItem, making a new one on each call.
     */
    public static DebugModelItem createItem(Activity activity) {
        return createEditItem(activity);
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(createEditItem(activity));
    }
}
