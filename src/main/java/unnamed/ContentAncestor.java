/*
 * Declares launch, which takes an activity, a RequestOptions2 and a ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 能按请求参数（RequestOptions2）打开内容页的模块。
 */
public interface ContentAncestor {
    void launch(Activity activity, RequestOptions2 requestOptions, ContentConfig contentConfig);
}
