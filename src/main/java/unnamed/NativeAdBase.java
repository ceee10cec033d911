/*
 * Wraps an ad object of type T and passes its lifecycle events (load, click, impression, close) to
 * a listener on the main thread. Each post method queues a private notify method through
 * ThreadHelper. Each notify method reads the listener only when it runs, so a destroy() in between
 * silences it. bindAdView runs prepareViews at once, then 200 ms later bindDelayed hands the view
 * list to bindViewList, which registers views only on its first call. Subclasses supply the ad
 * content through abstract getters, and toJson gathers some of them into one JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdBase<T> {
  /**
   * Class-wide tag string, produced once when the class loads.
   */
  public static final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * The wrapped object given to the constructor; subclasses pick its type through T.
   */
  public T host;

  /**
   * Written only through setAdView; nothing in this class reads it.
   */
  public AdLayout adView;

  public AdListener3 listener;

  public List<String> keywords;

  /**
   * Built on the main looper in the constructor, so posts run on the main thread whatever thread
   * made the ad. bindAdView queues its delayed bind here, and bindViewList clears it.
   */
  public Handler mainHandler;

  // Set once the views have been registered, so registration happens only once
  private boolean attached;

  /**
   * The first argument reaches prepareViews and later becomes the container for registration. The
   * second is the single view put in the registered list.
   */
  public void bindAdView(@NonNull ViewGroup adContainer, @NonNull View carrierView) {
    long _classInitStart = System.currentTimeMillis();
    prepareViews(adContainer, carrierView);
    // The bind runs on the main thread 200 ms later. If bindViewList is called directly before
    // then, its removeCallbacksAndMessages drops this pending post, so this path does not bind a
    // second time.
    this.mainHandler.postDelayed(() -> bindDelayed(carrierView, adContainer), 200L);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  /**
   * Empty in this class. It runs before the delayed bind, on the caller's thread, and gets
   * bindAdView's arguments in the same order.
   */
  public void prepareViews(@NonNull ViewGroup carrierView, @NonNull View imageView) {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  /**
   * The parameters are swapped relative to the call in bindAdView. The View goes into a
   * one-element list, and the ViewGroup is the container passed to bindViewList.
   */
  private void bindDelayed(View imageView, ViewGroup carrierView) {
    long _classInitStart = System.currentTimeMillis();
    List<View> views = new ArrayList<>();
    views.add(imageView);
    bindViewList(carrierView, views);
    Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  /**
   * Returns null in this class for any argument.
   */
  public ViewGroup findAdContainer(ViewGroup adContainer) {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return null;
  }

  public NativeAdBase(T host, @Nullable AdListener3 listener) {
    this.host = host;
    // Goes through setListener, so a subclass override of it also runs during construction.
    setListener(listener);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.attached = false;
  }

  @Nullable
  public AdListener3 getListener() {
    long _classInitStart = System.currentTimeMillis();
    AdListener3 currentListener = this.listener;
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return currentListener;
  }

  /** The loader that made this ad is destroyed: the ad tells no one any more. */
  public void destroy() {
    // Notifications already queued by the post methods still run, but they find a null listener
    // and do nothing.
    this.listener = null;
  }

  public void setListener(AdListener3 listener) {
    long _classInitStart = System.currentTimeMillis();
    this.listener = listener;
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  public void setAdView(AdLayout adView) {
    long _classInitStart = System.currentTimeMillis();
    this.adView = adView;
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  public void postAdLoaded(KeyValueInfo adList) {
    long _classInitStart = System.currentTimeMillis();
    // The load callback runs on the main thread whatever the calling thread. dispatchLoad reads
    // the listener at that time, not now.
    ThreadHelper.runOnMainThread(() -> dispatchLoad(adList), false);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  public void postAdClosed() {
    long _classInitStart = System.currentTimeMillis();
    ThreadHelper.runOnMainThread(this::notifyAdClosed, false);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  public void postAdImpression() {
    long _classInitStart = System.currentTimeMillis();
    ThreadHelper.runOnMainThread(this::notifyImpression, false);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  public void postAdClicked() {
    long _classInitStart = System.currentTimeMillis();
    ThreadHelper.runOnMainThread(this::notifyAdClicked, false);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  private void dispatchLoad(KeyValueInfo adInfo) {
    long _classInitStart = System.currentTimeMillis();
    // A null listener, for example after destroy(), drops the event. A listener that is an
    // AdListener2 gets onAdLoaded through that type, and any other gets it through AdListener3.
    if (this.listener != null)
      if (this.listener instanceof AdListener2) {
        ((AdListener2) this.listener).onAdLoaded();
      } else {
        this.listener.onAdLoaded();
      }
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  private void notifyAdClicked() {
    long _classInitStart = System.currentTimeMillis();
    // The null check lets clicks arriving after destroy() be ignored; the impression and close
    // notifiers below follow the same rule.
    if (this.listener != null)
      this.listener.onAdClicked();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  private void notifyImpression() {
    long _classInitStart = System.currentTimeMillis();
    if (this.listener != null)
      this.listener.onAdImpression();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  private void notifyAdClosed() {
    long _classInitStart = System.currentTimeMillis();
    if (this.listener != null)
      this.listener.onAdClosed();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  /**
   * Returns the same resource id for every instance, used as a view tag key.
   */
  public int getRenderTagId() {
    long _classInitStart = System.currentTimeMillis();
    int renderTagId = R.id.tag_native_render;
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return renderTagId;
  }

  public void bindViewList(@NonNull ViewGroup imageContainer, @NonNull List<View> clickableViews) {
    long _classInitStart = System.currentTimeMillis();
    // Removes every pending callback and message on mainHandler, including the delayed bindDelayed
    // post from bindAdView.
    this.mainHandler.removeCallbacksAndMessages(null);
    // Only the first call registers. Each later call just logs a warning, whichever container or
    // list it is given.
    if (!this.attached) {
      this.attached = true;
      registerViews(imageContainer, clickableViews);
    } else {
      Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  /**
   * Empty in this class. bindViewList calls it at most once per instance, so an override gets the
   * container and the clickable views a single time.
   */
  public void registerViews(@NonNull ViewGroup imageContainer, @NonNull List<View> clickableViews) {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
  }

  public JSONObject toJson() {
    long _classInitStart = System.currentTimeMillis();
    JSONObject adObject = new JSONObject();
    // A JSONException is caught and ignored, so the keys put before the failing one stay and the
    // object is still returned. Under org.json a getter returning null leaves its key out, because
    // put with a null value removes that name.
    try {
      adObject.put(StringDecoder.decode(new byte[] {},
          new byte[] {}),
          getTitle());
      adObject.put(StringDecoder.decode(new byte[] {},
          new byte[] {}),
          getIconUrl());
      adObject.put(StringDecoder.decode(new byte[] {},
          new byte[] {}),
          getAdvertiserName());
      adObject.put(StringDecoder.decode(new byte[] {},
          new byte[] {}),
          getImageUrls());
      adObject.put(StringDecoder.decode(new byte[] {},
          new byte[] {}), getButtonText());
    } catch (JSONException e) {
    }
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return adObject;
  }

  public abstract boolean isVideoAd();

  /**
   * The default returns null; a subclass may override it to give a type.
   */
  public String getAdType() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return null;
  }

  /**
   * toJson reads getTitle, getIconUrl, getAdvertiserName, getImageUrls and getButtonText from
   * these abstract getters.
   */
  public abstract String getIconUrl();

  public abstract String getCallToAction();

  public abstract void render();

  @DrawableRes
  public abstract int getIconRes();

  public abstract List<String> getImageUrls();

  public abstract String getAdvertiserName();

  public abstract String getButtonText();

  public abstract String getStoreName();

  public abstract View getAdIconView();

  public abstract String getTitle();

  /**
   * The default returns null, separate from the abstract getTitle that toJson uses.
   */
  public String getTitleText() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return null;
  }

  /**
   * The default returns null and does not fall back to getImageUrls.
   */
  public String getImageUrl() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return null;
  }

  /**
   * The default returns null.
   */
  public String getDesc() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205786904L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(new byte[] {},
          new byte[] {}));
    return null;
  }
}
