/*
 * A link in a handler chain: handle gets a context and key and returns a boolean, while setNext
 * and getNext join the links.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链上的一个处理者：能处理就处理，否则交给下一个。
 */
public interface ChainHandler {

    void setNext(ChainHandler handler);

    ChainHandler getNext();

    boolean handle(Context context, String key);
}
