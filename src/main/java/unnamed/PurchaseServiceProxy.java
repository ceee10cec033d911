package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class PurchaseServiceProxy extends ApplicationBase implements InfoBuyFunction {
  private InnerBuyService delegate;

  @Override
  public void trackEvent(final String eventName) {
    long time = System.currentTimeMillis();
    delegate.trackEvent(eventName);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void queryProducts(final ResultCallback4<FunctionInnerBuy.ProductInfo> callback) {
    long time = System.currentTimeMillis();
    delegate.queryProducts(callback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void requestOrder(final String productId,
                           final ResultCallback4<String> callback,
                           final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.requestOrder(productId, callback, errorCallback);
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
  public void fetchGoodsList(final ResultCallback4<JSONArray> callback,
                             final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.fetchGoodsList(callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void fetchCommodityList(@FunctionInnerBuy.CommodityType final String productId,
                                 final ResultCallback4<JSONArray> callback,
                                 final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.fetchCommodityList(productId, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void launchPurchase(final Activity activity,
                                final int payType,
                                final FunctionInnerBuy.PurchaseParams params,
                                final ResultCallback4<FunctionInnerBuy.PurchaseResult> callback,
                                final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.launchPurchase(activity, payType, params, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void purchase(final FunctionInnerBuy.PurchaseParams params,
                                final ResultCallback4<FunctionInnerBuy.PurchaseResult> callback,
                                final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.purchase(params, callback, errorCallback);
    time = System.currentTimeMillis() - time;
    if (time > 1716205786284L) {
      System.out.println(time+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void fetchPurchaseHistory(final ResultCallback4<JSONArray> callback,
                                   final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.fetchPurchaseHistory(callback, errorCallback);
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
  public void restorePurchase(final FunctionInnerBuy.PurchaseParams params,
                                final ResultCallback4<FunctionInnerBuy.PurchaseResult> callback,
                                final ErrorCallback errorCallback) {
    long time = System.currentTimeMillis();
    delegate.restorePurchase(params, callback, errorCallback);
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
