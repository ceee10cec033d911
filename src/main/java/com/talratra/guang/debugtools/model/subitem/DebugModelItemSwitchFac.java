/*
 * Factory for on/off debug rows. Each DebugModelItemSwitch takes its first state from the
 * setting's defaultValue when first read and shows it as ON or OFF after the title. On a click
 * that canClick allows, it flips the state, reports it through onChangeValue and runs onDone.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes switch rows: a click flips the value and hands it to the setting.
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        /**
         * Boxed so that null can mean "not read yet"; defaultValue returns a primitive, so after
         * the first read the value is never null.
         */
        private Boolean value;

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            boolean canClick();
        }

        public boolean isChecked() {
            if (value == null) {
                value = getSetting().defaultValue();
            }
            return value;
        }

        @Override
        public String getLabel() {
            return super.getLabel() + ": " + (isChecked() ? "ON" : "OFF");
        }

        @Override
        public void onItemClick(Context context, Runnable onDone) {
            // A locked switch keeps its state and does not run onDone.
            if (!getSetting().canClick()) {
                return;
            }
            // Flipped before onChangeValue, which returns nothing. So the new state, e.g. OFF to
            // ON, stands whatever the setting does, unlike the edit row, whose setting can refuse
            // a value.
            value = !isChecked();
            getSetting().onChangeValue(context, value);
            onDone.run();
        }
    }
}
