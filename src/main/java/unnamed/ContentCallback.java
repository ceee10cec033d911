/*
 * Declares loadContent, which receives an activity together with both a Config and a
 * ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 按内容配置在 activity 上加载一种内容（视频、商城……）的模块。
 */
public interface ContentCallback {
    void loadContent(Activity activity, Config config, ContentConfig contentConfig);
}
