/*
 * Factory for debug rows whose setting is an MISettingButton. Each new item is an anonymous
 * DebugModelItem that calls the setting's onClick when the row is clicked.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes button rows: a click runs the setting's action.
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> newItem(MISettingButton setting) {
        // The setting argument is not attached here. onItemClick needs setIDebugModelItemSetting
        // to have been called first, or getSetting() returns null.
        return new DebugModelItem<MISettingButton>() {
            @Override
            public void onItemClick(Context context, Runnable onDone) {
                // onDone is not run, so a click on a button row does not refresh its label.
                getSetting().onClick(context);
            }
        };
    }

    /** A button with its title and the action it runs. */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
