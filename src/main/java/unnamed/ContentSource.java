/*
 * Two calls: getType reports the source's ContentType, and onDestroy ends the source.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

/**
 * 一种内容的来源，给出它的内容类型；不再使用时销毁。
 */
public interface ContentSource {
    ContentType getType();

    void onDestroy();
}
