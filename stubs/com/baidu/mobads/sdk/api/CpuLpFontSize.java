// Stand-in for Baidu Mobads' CpuLpFontSize: the font sizes of content pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
