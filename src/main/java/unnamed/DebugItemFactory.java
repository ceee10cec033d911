/*
 * Builds debug model items. Subclasses construct the item in newItem, and createItem then attaches
 * the setting to it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试项工厂
 *
 * @param <T> 调试项的设置类型
 */
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    /**
     * Must return a non-null item, because createItem calls a method on the result.
     */
    public abstract DebugModelItem<T> newItem(T setting);

    public DebugModelItem createItem(T setting) {
        long currentTimeMillis = System.currentTimeMillis();

        DebugModelItem<T> newItem = newItem(setting);
        // The setting is attached after construction, so it replaces any setting newItem may have
        // stored.
        newItem.setIDebugModelItemSetting(setting);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205788201L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newItem;
    }
}
