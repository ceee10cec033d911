/*
 * Nests the three-value Type enum: no app, install, or open.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通"安装或打开已下载应用"弹窗所针对的动作。
 */
public class GdtApkType {

    public enum Type {
        /** 没有可处理的应用 */
        NO_APP,
        /** 安装已下载的应用 */
        INSTALL,
        /** 打开已安装的应用 */
        OPEN
    }
}
