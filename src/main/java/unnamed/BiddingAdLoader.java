/*
 * Base ad loader for bidding positions. It builds Baidu request parameters from cached bid-record
 * report parameters, turns a price string into a scaled double and describes it, and reports
 * failures to the listener. The price field is shared state: parsePrice writes it and
 * getPriceDescription reads it, so the description reflects the latest parse, or the untouched
 * default if parsePrice was never called. printResponseFields takes a data object from fetchData,
 * which subclasses override, reads named fields off it by reflection and copies the string values
 * into AdTextUtil. isStateReady, a check of loadState, feeds both the report-parameter lookup and
 * the price description.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BiddingAdLoader extends AdLoader {
    /**
     * Sentinel stored and returned when parsePrice gets null or an empty string;
     * getPriceDescription tests for it by the literal -1d.
     */
    private static final double INVALID_PRICE = -1d;
    /**
     * Double.MIN_VALUE is the smallest positive double, not zero, so a parsed "0" (0.0) never
     * matches it; the price field holds this value only until the first parsePrice call.
     */
    private static final double ZERO_PRICE_FLAG = Double.MIN_VALUE;//作为默认值
    /**
     * Sentinel for a string that Double.parseDouble rejects, e.g. "abc"; getPriceDescription has
     * no branch of its own for it, so it is described like a real price.
     */
    private static final double PARSE_FAILED_PRICE = -2d;
    /**
     * 最近一次解析得到的价格（传入值除以100）
     */
    private double price = ZERO_PRICE_FLAG;

    /**
     * Passes every argument unchanged to AdLoader; this class adds no construction state beyond
     * the price default.
     */
    public BiddingAdLoader(Context context, BaseAdController adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adLoaderListener,
                           AdSlotState state, String instanceId) {
        super(context, adContext, positionConfigItem, adLoaderListener, state, instanceId);
    }

    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder requestParameterBuilder = new RequestParameters.Builder();
        // Looks up report parameters for this loader's position type, with the current readiness
        // from isStateReady() as part of the lookup.
        ArrayMap<String, String> adtReportPkgParams =
                BidRecordCache.getInstance().buildReportParams(getPosType(), isStateReady());
        Logger.verbose(logTag, new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(positionId)
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(isStateReady())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(sessionId)
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(null == adtReportPkgParams ? "" : adtReportPkgParams.toString())
                .toString());
        // When the cache returns null, the builder is returned with no custom extension entries
        // and AdTextUtil.setReportParams is not called.
        if (null != adtReportPkgParams) {
            // Copies four entries from the map into the builder's custom extensions, each under
            // its own key; a key missing from the map gives null from ArrayMap.get, and that null
            // is passed on as is.
            requestParameterBuilder
                    .addCustExt(StringCipher.decrypt(new byte[]{}, new byte[]{}), adtReportPkgParams.get(StringCipher.decrypt(new byte[]{}, new byte[]{})))
                    .addCustExt(StringCipher.decrypt(new byte[]{}, new byte[]{}), adtReportPkgParams.get(StringCipher.decrypt(new byte[]{}, new byte[]{})))
                    .addCustExt(StringCipher.decrypt(new byte[]{}, new byte[]{}), adtReportPkgParams.get(StringCipher.decrypt(new byte[]{}, new byte[]{})))
                    .addCustExt(StringCipher.decrypt(new byte[]{}, new byte[]{}), adtReportPkgParams.get(StringCipher.decrypt(new byte[]{}, new byte[]{})));
            // Records the whole map's string form in AdTextUtil, after the builder has been
            // filled.
            AdTextUtil.setReportParams(adtReportPkgParams.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return requestParameterBuilder;
    }

    /** The report parameters of this request, handed to a platform as its extra info. */
    public java.util.Map<String, String> buildExtraInfo(boolean stateReady) {
        // Same cache lookup as buildRequestParameters, but readiness comes from the caller instead
        // of isStateReady(), and nothing is added to a builder or recorded in AdTextUtil.
        return BidRecordCache.getInstance().buildReportParams(getPosType(), stateReady);
    }

    /**
     * 解析price为double值
     *
     * @param price price 字符串
     * @return double - 为空返回-1，解析异常返回-2，否则返回解析值除以100
     */
    public final double parsePrice(@Nullable String price) {
        long startTime = System.currentTimeMillis();
        // The empty check comes before parsing, so null and "" give -1 rather than the -2 of a
        // parse failure.
        if (price == null || price.isEmpty()) {
            this.price = INVALID_PRICE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return INVALID_PRICE;
        }

        try {
            // Divides by 100, so "250" gives 2.5 and "0" gives 0.0. Double.parseDouble trims
            // surrounding whitespace and also accepts forms such as "1e3" (giving 10.0) or "NaN".
            this.price = Double.parseDouble(price) / 100d;
        } catch (Exception e) {
            // Any exception from parsing, such as NumberFormatException for "12a", sets both the
            // field and the result to -2.
            this.price = PARSE_FAILED_PRICE;
        }

        double curPrice = this.price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return curPrice;
    }

    /**
     * 打印对象的字段
     *
     * @param obj obj
     * @return String
     */
    public String dumpFields(Object obj) {
        long startTime = System.currentTimeMillis();
        // A null obj fails here with NullPointerException before any output is built.
        Class<?> clazz = obj.getClass();

        StringBuilder result = new StringBuilder();
        // Each line ends with the value of this system property; if the property is absent,
        // StringBuilder appends the text null instead.
        String newLine = System.getProperty(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        result.append(clazz.getName());
        result.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        result.append(newLine);

        // determine fields declared in this class only (no fields of superclass)
        Field[] fields = clazz.getDeclaredFields();

        // print field names paired with their values
        for (Field field : fields) {
            // Makes private fields readable by the get call below.
            field.setAccessible(true);
            result.append("  ");
            result.append(field.getName());
            result.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            //requires access to private field:
            Object value = null;
            try {
                // If reading still fails, value stays null and is written as the text null, so
                // every declared field, static ones included, still gets a line.
                value = field.get(obj);
            } catch (IllegalAccessException e) {
                //ignore
            }
            result.append(value);
            result.append(newLine);
        }
        String dump = result.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return dump;
    }


    /**
     * 统计字段 形成map
     *
     * @return HashMap<String, Object>
     */
    public HashMap<String, Object> buildStatsMap(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> statsParams = new HashMap<>();
        // A null loader yields an empty map rather than an exception.
        if (loader != null) {
            // The win rate is scaled to a percentage, and the int cast truncates it toward zero:
            // 0.456 becomes 45.6 and is stored as 45.
            double percent = loader.getWinRate() * 100;
            statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), (int) percent);

            String quotaType = loader.getSourceInfo().getPlatformName();

            // 按广告源类型映射为数字
            if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(quotaType)) {
                statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 1);
            } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(quotaType)) {
                statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 2);
            } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(quotaType)) {
                statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 3);
            } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(quotaType)) {
                statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 4);
            } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(quotaType)) {
                statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 5);
            } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(quotaType)) {
                statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 9);
            } else {
                // Any unlisted platform name, including null, maps to 10.
                statsParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 10);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return statsParams;
    }

    /**
     * The validity check always passes here; a subclass that needs a real check must override it
     * again.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 当前加载状态是否为 5
     */
    public final boolean isStateReady() {
        long startTime = System.currentTimeMillis();
        // Ready means loadState equals 5 exactly. This result selects the report parameters in
        // buildRequestParameters and chooses between two texts in getPriceDescription.
        boolean checkIfCanShow = (loadState == 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return checkIfCanShow;
    }

    /**
     * Bidding请求广告出错
     */
    public void reportError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        // With no listener, the error is dropped.
        if (listener != null) {
            // Bidding 监听器接收错误码和信息，其他监听器只收到失败回调
            if (listener instanceof AdLoaderBiddingListener) {
                ((AdLoaderBiddingListener) listener).onBiddingFailed(new BiddingError(code, msg));
            } else {
                // Non-bidding listeners get only the message; the code is lost.
                listener.onAdFailed(msg);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 返回供反射读取字段的广告数据对象，默认返回 null
     */
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Returning null makes printResponseFields skip reflection and pass null to every
        // AdTextUtil setter.
        return null;
    }
    /**
     * 打印获取的广告信息，并保存到 AdTextUtil
     */

    @Override
    public void printResponseFields() {
        long startTime = System.currentTimeMillis();
        Object data = null;
        try {
            // A throwing fetchData is logged and then handled like a null result.
            data = fetchData();
        } catch (Throwable e) {
            Logger.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        String interactionValue = null;
        String adTypeValue = null;
        String packageNameKey = null;
        String oriNameValue = null;
        String packageNameValue = null;

        if (null != data) {
            // Six fields are read by name from the data object. The first five are kept only if
            // they hold a String; the sixth is only logged.
            ReflectUtils ru = ReflectUtils.reflect(data);
            Object interactionField = ru.field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
            Object adTypeField = ru.field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
            Object packageNameKeyField = ru.field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
            Object oriNameField = ru.field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
            Object packageNameField = ru.field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
            Object oriPicValue = ru.field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
            // A null or non-String field value leaves its variable null.
            if (interactionField instanceof String) {
                interactionValue = (String) interactionField;
            }
            if (adTypeField instanceof String) {
                adTypeValue = (String) adTypeField;
            }
            if (packageNameKeyField instanceof String) {
                packageNameKey = (String) packageNameKeyField;
            }
            if (oriNameField instanceof String) {
                oriNameValue = (String) oriNameField;
            }
            if (packageNameField instanceof String) {
                packageNameValue = (String) packageNameField;
            }
            Logger.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + interactionValue
                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + adTypeValue
                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + packageNameKey
                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + oriNameValue
                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + packageNameValue
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + oriPicValue);
        }

        // These setters run even when data was null or fetching failed, so the five AdTextUtil
        // values are overwritten with null rather than keeping earlier ones.
        AdTextUtil.setPackageNameKey(packageNameKey);
        AdTextUtil.setPackageNameValue(packageNameValue);
        AdTextUtil.setOriName(oriNameValue);
        AdTextUtil.setAdType(adTypeValue);
        AdTextUtil.setInteraction(interactionValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public final String getPriceDescription() {
        long startTime = System.currentTimeMillis();
        // There are three outcomes. -1 from an empty price picks the first text. The untouched
        // default picks one of two texts by isStateReady(). Anything else, including -2 from a
        // failed parse and 0.0 from "0", picks the last text.
        String description = price == -1d ?
                StringCipher.decrypt(new byte[]{}, new byte[]{}) :
                price == ZERO_PRICE_FLAG ?
                        (isStateReady() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{})) :
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786373L) System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return description;
    }
}
