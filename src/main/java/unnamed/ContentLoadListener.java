/*
 * On success the loader is non-null and arrives with its list of channel names; on failure only an
 * error text is given.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 内容模块加载的结果：加载好了内容源及其频道，或者出错。
 */
public interface ContentLoadListener {

    void onLoaded(@NonNull FragmentContentSource loader, List<String> channels);

    void onLoadedError(String error);
}
