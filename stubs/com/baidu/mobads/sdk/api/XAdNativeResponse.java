// Stand-in for Baidu Mobads' XAdNativeResponse: a loaded native ad (never handed out here: loads answer no fill).
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
