/*
 * Declares loadInfo, which receives a Context rather than an Activity, a TextInfo and a
 * ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 能按资讯参数（TextInfo）加载资讯内容的模块。
 */
public interface ContentFeature {
    void loadInfo(Context context, TextInfo info, ContentConfig config);
}
