/*
 * Implements AppConfig2 mostly with values fixed in code: int and long literals, constants read
 * from ApiConstants and AppConstants.Settings2, strings from StringDecoder.decode, empty strings
 * and two nulls. Only getApplicationContext uses instance state, returning the Application given
 * to the constructor. Only getMetaValue depends on the installed app: it looks up a manifest
 * meta-data entry under a decoded key. Only getTextOrFallback calls another getter of this class.
 * None of the getters changes state, so they can be called in any order.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * 应用配置的固定实现，各方法返回固定值、解码后的字符串或 meta-data 值
 */
public class AppConfigProvider implements AppConfig2 {

    /**
     * Held only so getApplicationContext can return it; no other method reads it.
     */
    private Application application;

    /**
     * The reference is stored as given with no null check, so a null app makes
     * getApplicationContext return null.
     */
    public AppConfigProvider(Application app) {
        this.application = app;
    }

    // 基础配置
    @Override public int getVersionCode() { return ApiConstants.maxPayloadBytes; }
    /**
     * Returns whatever AppConstants.Settings2.PORT holds; editing that constant changes this log
     * level too.
     */
    @Override public int getLogLevel() { return AppConstants.Settings2.PORT; }

    /**
     * Each decoded getter builds fresh byte arrays and calls StringDecoder.decode on every call;
     * nothing is cached, so the result is whatever the decoder returns for those arrays.
     */
    @Override public String getDecodedText1() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    /**
     * The key is decoded first and then looked up in the application's manifest meta-data via
     * MetaDataUtils.getMetaDataInApp, so the result depends on the installed manifest rather than
     * on this class.
     */
    @Override public String getMetaValue() { return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})); }
    @Override public Application getApplicationContext() { return this.application; }
    @Override public String getDecodedText2() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    // 其他字符串返回
    @Override public String getDecodedText3() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText4() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText5() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText6() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    /**
     * Reads ApiConstants.maxRetries, so changing that constant changes this channel type as well.
     */
    @Override public int getChannelType() { return ApiConstants.maxRetries; }


    /**
     * getDecodedText14 is called as an overridable method, so a subclass that overrides it changes
     * this result too.
     */
    @Override
    public String getTextOrFallback() {
        // 空字符串判断恒为真，因此总是返回 getDecodedText14()
        return TextUtils.isEmpty("") ? getDecodedText14() : "";
    }

    @Override public String getDecodedText7() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText8() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText9() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText10() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText11() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText12() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    @Override public String getDecodedText13() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    /**
     * Also the source of getTextOrFallback's result, so a change here alters both getters.
     */
    @Override public String getDecodedText14() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    // 其他返回空字符串
    @Override public String getBlankText1() { return ""; }
    @Override public String getBlankText2() { return ""; }
    @Override public String getBlankText3() { return ""; }
    @Override public String getBlankText4() { return ""; }
    @Override public String getBlankText5() { return ""; }
    @Override public String getBlankText6() { return ""; }
    @Override public String getBlankText7() { return ""; }

    // 返回 null
    @Override public Float getNullFloat() { return null; }

    // 其他字符串返回
    @Override public String getBlankText8() { return ""; }
    @Override public String getBlankText9() { return ""; }
    @Override public String getBlankText10() { return ""; }
    @Override public String getBlankText11() { return ""; }
    @Override public String getBlankText12() { return ""; }
    @Override public String getBlankText13() { return ""; }
    @Override public String getBlankText14() { return ""; }
    @Override public String getBlankText15() { return ""; }
    @Override public String getBlankText16() { return ""; }
    @Override public String getBlankText17() { return ""; }
    @Override public String getBlankText18() { return ""; }
    @Override public String getBlankText19() { return ""; }
    /**
     * Returns null, unlike the empty-string getters around it; callers must check for null before
     * using the value.
     */
    @Override public String getNullText1() { return null; }
    @Override public String getBlankText20() { return ""; }

    /**
     * 600000 ms is 600 s, or 10 minutes.
     */
    @Override public long getTimeoutMillis() { return 600000L; }

    // 其他字符串返回
    @Override public String getBlankText21() { return ""; }
    @Override public String getBlankText22() { return ""; }
    @Override public String getBlankText23() { return ""; }
    @Override public String getBlankText24() { return ""; }
    @Override public String getBlankText25() { return ""; }
    @Override public String getBlankText26() { return ""; }
    @Override public String getBlankText27() { return ""; }
    @Override public String getBlankText28() { return ""; }
    @Override public String getBlankText29() { return ""; }
    @Override public String getBlankText30() { return ""; }
    @Override public String getBlankText31() { return ""; }
    @Override public String getBlankText32() { return ""; }
    @Override public String getBlankText33() { return ""; }
    @Override public String getBlankText34() { return ""; }

    @Override public String getBlankText35() { return ""; }
    /**
     * The literal 101, independent of the ApiConstants.maxRetries value that getChannelType
     * returns.
     */
    @Override public int getRetryCount() { return 101; }

    // 其他字符串返回
    @Override public String getBlankText36() { return ""; }
    @Override public String getBlankText37() { return ""; }
    @Override public String getBlankText38() { return ""; }
    @Override public String getBlankText39() { return ""; }
    @Override public String getBlankText40() { return ""; }
    @Override public String getBlankText41() { return ""; }
    /**
     * Null again, like getNullText1, so callers must handle a missing value here too.
     */
    @Override public String getNullText2() { return null; }
    @Override public String getBlankText42() { return ""; }
}
