// Stand-in for Pangle content (DP) SDK's DPWidgetNewsParams: the options of a news page.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    private String channelCategory;
    private boolean showRefreshAnim;
    private IDPNewsListener listener;
    private IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams channelCategory(String category) {
        this.channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        this.showRefreshAnim = show;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
