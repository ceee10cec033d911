/*
 * Factory for debug rows that edit a string. Each DebugModelItemEdit reads its value lazily from
 * the setting's defaultValue and shows it in its label. A click opens an AlertDialog holding an
 * EditText filled with that value. The positive button passes the text to onChangeValue; the value
 * is kept and onDone runs only when that call returns true.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes edit rows: a click opens an input dialog with the current value; its button hands the new value to the
 * setting, which says whether it took it.
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> newItem(DebugModelItemEdit.ISettingEdit setting) {
        // As in the button factory, the setting is not attached here. The item needs
        // setIDebugModelItemSetting before getValue, getLabel or a click.
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        /**
         * Null until first read, then the default. After that it changes only to values the
         * setting accepted.
         */
        private String value;

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            /**
             * Returns whether the new value is accepted. On false the row keeps its old value and
             * onDone does not run.
             */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        /** An edit setting whose texts are fixed when it is made. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String dialogTitle;
            private final String buttonText;
            private final String title;

            public JumpTestISettingEdit(String defaultValue, String dialogTitle, String buttonText, String title) {
                this.defaultValue = defaultValue;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
                this.title = title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }

            @Override
            public String showTitle() {
                return title;
            }
        }

        /**
         * Asks defaultValue only while value is null. If defaultValue itself returns null, it is
         * asked again on the next call.
         */
        public String getValue() {
            if (value == null) {
                value = getSetting().defaultValue();
            }
            return value;
        }

        @Override
        public String getLabel() {
            // E.g. title "Host" with value "a" gives "Host: a"; a null default shows as "Host:
            // null".
            return super.getLabel() + ": " + getValue();
        }

        @Override
        public void onItemClick(Context context, Runnable onDone) {
            EditText input = new EditText(context);
            input.setText(getValue());
            // No negative button is set, so the dialog is dismissed with Back or a tap outside it,
            // and nothing changes.
            new AlertDialog.Builder(context)
                    .setTitle(getSetting().editDialogTitleShow())
                    .setView(input)
                    .setPositiveButton(getSetting().rightButtonShow(), (dialog, which) -> {
                        String newValue = input.getText().toString();
                        // The positive button closes the dialog either way. A rejected value is
                        // dropped and the dialog is not opened again.
                        if (getSetting().onChangeValue(context, newValue)) {
                            value = newValue;
                            onDone.run();
                        }
                    })
                    .show();
        }
    }
}
