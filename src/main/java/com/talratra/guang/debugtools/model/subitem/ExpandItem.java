package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * One choice of an expanding debug item, listed by the ExpandItemDialog.
 */
public interface ExpandItem extends IDebugModelItemSetting {
}
