/*
 * requestData starts a load, and getContentView returns the Baidu CpuAdView that shows the
 * content.
 */
package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 按需请求内容数据的页面：请求数据，并给出展示内容的视图。
 */
public interface DataRequester {
    CpuAdView getContentView();

    void requestData();
}
