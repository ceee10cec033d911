package com.talratra.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ErrorCallback;
import unnamed.ResultCallback4;

/**
 * The SDK's inner-buy function: the user's membership (expiry and sign), the orders, and paying a commodity
 * (InnerBuyService does the work; the InfoBuyFunction service hands it on).
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    /**
     * Unlike the order and pay calls, queryInnerBuy takes no ErrorCallback, so any failure can
     * only reach its listener.
     */
    void queryInnerBuy(ResultCallback4<InnerBuyResult> listener);

    void verifyOrder(String sign, ResultCallback4<String> listener, ErrorCallback errorListener);

    void fetchAllOrders(ResultCallback4<JSONArray> resultListener, ErrorCallback errorListener);

    /**
     * CommodityType has SOURCE retention: only lint sees it, and any string passes at run time.
     */
    void fetchOrders(@CommodityType String orderId, ResultCallback4<JSONArray> resultListener, ErrorCallback errorListener);

    /**
     * Only purchase takes an Activity and a payMethod. purchaseOnTop and startPay take the order
     * data and callbacks alone.
     */
    void purchase(Activity activity, int payMethod, PayRequest orderData, ResultCallback4<PayResult> resultListener,
                  ErrorCallback errorListener);

    void purchaseOnTop(PayRequest orderData, ResultCallback4<PayResult> resultListener, ErrorCallback errorListener);

    void fetchUserOrders(ResultCallback4<JSONArray> resultListener, ErrorCallback errorListener);

    void startPay(PayRequest orderData, ResultCallback4<PayResult> resultListener, ErrorCallback errorListener);

    void queryOrderStatus(String orderNo, ResultCallback4<OrderStatus> resultListener, ErrorCallback errorListener);

    /** The kind of commodity a list is asked for. */
    @StringDef({})
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** The user's membership: when it expires and the server's sign of it. */
    class InnerBuyResult {
        /**
         * An unset expiry reads as 0 and an unset sign as null.
         */
        private long expireTime;
        private String sign;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /** A commodity to pay: its id, its kind and the extra data the order carries. */
    class PayRequest {
        private String productId;
        /**
         * productName holds an int, 0 when unset.
         */
        private int productName;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getProductName() {
            return productName;
        }

        public void setProductName(int productName) {
            this.productName = productName;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** A paid order: its token. */
    class PayResult {
        /**
         * A PayResult carries only this token; queryOrderStatus is asked by an orderNo string.
         */
        private String orderToken;

        public String getOrderToken() {
            return orderToken;
        }

        public void setOrderToken(String orderToken) {
            this.orderToken = orderToken;
        }
    }

    /** An order's state as the server answers it (read from its JSON). */
    class OrderStatus {
    }
}
