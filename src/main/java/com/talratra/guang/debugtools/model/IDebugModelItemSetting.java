package com.talratra.guang.debugtools.model;

/**
 * What a debug item shows and does: each kind of item (switch, edit, button) adds its own members.
 */
public interface IDebugModelItemSetting {

    /** The item's title in the debug panel. */
    String showTitle();
}
