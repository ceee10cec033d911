/*
 * Forwards every InfoBuyFunction call for in-app purchases to one InnerBuyService, which
 * setApplication creates from the Application it receives. The proxy adds no logic of its own:
 * arguments pass through unchanged, results reach the caller only through the callbacks it
 * supplies, and getUserId returns whatever the service returns. The delegate field is the only
 * state, and it stays null until setApplication runs, so setApplication must be called before any
 * other method or the forwarding call throws a NullPointerException. Each method also reads the
 * wall clock before and after forwarding to measure how long the delegate call took.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class PurchaseServiceProxy extends ApplicationBase implements InfoBuyFunction {
  /**
   * Assigned only in setApplication; a second setApplication call replaces it with a new service,
   * and later calls go to the new one.
   */
  private InnerBuyService delegate;

  /**
   * The eventName parameter is forwarded as the user id; getUserId later reads the value back from
   * the same delegate.
   */
  @Override
  public void setUserId(final String eventName) {
    long time = System.currentTimeMillis();
    delegate.setUserId(eventName);
    // The time variable is reused: it first holds the start timestamp, then the elapsed
    // milliseconds, so a start of 1000 and an end of 1004 leave 4.
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void queryInnerBuy(final ResultCallback4<FunctionInnerBuy.InnerBuyResult> callback) {
    long time = System.currentTimeMillis();
    delegate.queryInnerBuy(callback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  /**
   * Both callbacks go to the service untouched, so InnerBuyService alone decides which one fires
   * and on which thread.
   */
  @Override
  public void verifyOrder(final String productId,
                           final ResultCallback4<String> callback,
                           final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.verifyOrder(productId, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public String getUserId() {
    long time = System.currentTimeMillis();
    // Held in a local variable so the timing step can finish before the service's value is
    // returned.
    final String userId = delegate.getUserId();
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return userId;
  }

  @Override
  public void fetchAllOrders(final ResultCallback4<JSONArray> callback,
                             final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.fetchAllOrders(callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  /**
   * productId carries the FunctionInnerBuy.CommodityType annotation and is passed on exactly as
   * given.
   */
  @Override
  public void fetchOrders(@FunctionInnerBuy.CommodityType final String productId,
                                 final ResultCallback4<JSONArray> callback,
                                 final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.fetchOrders(productId, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  /**
   * The only purchase method that takes an Activity and a payType; purchaseOnTop and startPay
   * forward just the request and the two callbacks.
   */
  @Override
  public void purchase(final Activity activity,
                                final int payType,
                                final FunctionInnerBuy.PayRequest params,
                                final ResultCallback4<FunctionInnerBuy.PayResult> callback,
                                final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.purchase(activity, payType, params, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void purchaseOnTop(final FunctionInnerBuy.PayRequest params,
                                final ResultCallback4<FunctionInnerBuy.PayResult> callback,
                                final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.purchaseOnTop(params, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void fetchUserOrders(final ResultCallback4<JSONArray> callback,
                                   final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.fetchUserOrders(callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void setApplication(final Application application) {
    long time = System.currentTimeMillis();
    // The base class receives the Application first, and the service is then built from the same
    // instance; every other method depends on this delegate existing.
    super.setApplication(application);
    delegate = new InnerBuyService(application);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void startPay(final FunctionInnerBuy.PayRequest params,
                                final ResultCallback4<FunctionInnerBuy.PayResult> callback,
                                final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.startPay(params, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void queryOrderStatus(final String orderId,
                               final ResultCallback4<FunctionInnerBuy.OrderStatus> callback,
                               final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.queryOrderStatus(orderId, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }
}
