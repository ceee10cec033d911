/*
 * A distinct loader type that takes every behaviour from AdLoaderType1; it declares only a
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲第 23 类广告位：与第 1 类一样不在本端加载，报告后交给链上的下一个加载器
 */
public class AdLoaderType23 extends AdLoaderType1 {

    /**
     * All six arguments pass unchanged to AdLoaderType1.
     */
    public AdLoaderType23(Context context, BaseAdController adController,
                          PositionConfigBean.PositionConfigItem adConfigBean,
                          AdListener3 adListener, AdSlotState adLoaderSource, String source) {
        super(context, adController, adConfigBean, adListener, adLoaderSource, source);
    }
}
