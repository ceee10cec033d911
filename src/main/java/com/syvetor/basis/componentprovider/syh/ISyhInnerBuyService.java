package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BooleanCallback;

/**
 * Inner-buy (pay) service: orders a commodity and pays for it.
 */
public interface ISyhInnerBuyService {

    /**
     * Values for PayMode; SOURCE retention means only lint checks it, and any int passes at run
     * time.
     */
    int PAY_MODE_WECHAT = 1;
    int PAY_MODE_ALIPAY = 2;

    @IntDef({PAY_MODE_WECHAT, PAY_MODE_ALIPAY})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /**
     * Orders the commodity of {@code params} and pays it with {@code payMode}; {@code resultCallback} gets the
     * order result (null on failure), {@code statusCallback} the failure status.
     */
    void pay(Activity activity, Params params, @PayMode int payMode, BooleanCallback<JSONObject> resultCallback, BooleanCallback<JSONObject> statusCallback);

    /**
     * Both fields start unset: commodityId null, payType 0.
     */
    class Params {
        private String commodityId;
        private int payType;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
