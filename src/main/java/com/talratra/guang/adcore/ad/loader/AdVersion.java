/*
 * Holds one constant per ad platform, each an immutable pair of an int code and a name with two
 * getters. Every constant here is built with code 0 and a name from StringDecoder, so among these
 * constants only the name can differ.
 */
package com.talratra.guang.adcore.ad.loader;

import unnamed.StringDecoder;

/**
 * The version of each ad platform's adapter that this ad core is built against.
 */
public class AdVersion {
    /**
     * All constants are built when the class is first loaded, so each decode call runs once at
     * that point.
     */
    public static final AdVersion CSJ = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion GDT = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion KuaiShou = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion MOBVISTA = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion BAIDU = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion Sigmob = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion Vloveplay = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion MUSTANG = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion CSJMediation = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion TopOn = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion Bingomobi = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion OPPO = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion VIVO = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion TANX = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final AdVersion ZJ = new AdVersion(0, StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Both fields are final and set only in the constructor, so an AdVersion never changes once
     * made.
     */
    private final int targetCode;
    private final String targetName;

    /**
     * Public, so other code can create versions besides the constants; neither argument is
     * checked, and a null name is kept as it is.
     */
    public AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    /**
     * Returns the code given to the constructor, which is 0 for every constant above.
     */
    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
