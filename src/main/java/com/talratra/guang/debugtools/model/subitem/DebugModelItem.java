package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * One row of a debug page, made by a factory from its setting: it shows a label and acts when clicked.
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {

    private T setting;

    /**
     * The setting must be set before the row is shown or clicked, since subclasses read it through
     * getSetting.
     */
    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getSetting() {
        return setting;
    }

    /** The row's text: the title and, where the item has one, its value. */
    public String getLabel() {
        // Empty, not null, before a setting is set, so subclasses can append to it.
        return setting == null ? "" : setting.showTitle();
    }

    /** Called when the row is clicked; {@code onDone} is run when the item has changed. */
    public abstract void onItemClick(Context context, Runnable onDone);
}
