/*
 * Bridges JavaScript calls from a DWebView page to native code: the page calls the
 * @JavascriptInterface methods, which either change the UI and post EventBus events, or ask
 * DataCenter for drama data and answer through a dsbridge CompletionHandler. Each data request
 * reads a count (default 10) and an isCache flag (default true) from the argument and passes them,
 * with the handler, to a callback object. The static handle methods take the same count, handler
 * and a list, trim and adjust that list, and complete the handler with fastjson output. onCreate
 * supplies the view and inject container that the tab-mask and touch-area methods depend on.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaItem;
import unnamed.StringDecoder;
import unnamed.JsInjectContainer;
import unnamed.JsBridgeModule;
import unnamed.FloatWindowEvent;
import unnamed.PlayerStopEvent;
import unnamed.DramaType;
import unnamed.HeatFirstListCallback;
import unnamed.BalanceRefreshEvent;
import unnamed.HeatListCallback;
import unnamed.NavBarMaskEvent;
import unnamed.DramaHistoryCallback;
import unnamed.VideoTouchAreaReceiver;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements JsBridgeModule {

    /**
     * Set only by onCreate; until then controlMainTabMask returns without doing anything.
     */
    private DWebView dWebView;
    /**
     * Touch-area lists reach this container only when it also implements VideoTouchAreaReceiver.
     */
    private JsInjectContainer injectJSContainer;

    /**
     * Reads an action, a text, a delay (default 0) and an animation time (default 250) from the
     * argument, then after the delay either posts a NavBarMaskEvent or recolours the navigation
     * bar. An action matching neither expected value does nothing.
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject arg) {
        if (arg == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }
        // log tag and message are built but never printed
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String LOG_TAG = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(arg.toString());
        ThreadUtils.runOnUiThread(() -> {
            // Read inside the UI-thread runnable, because Android requires WebView methods to be
            // called on the UI thread.
            String strUrl = dWebView.getOriginalUrl();
            String action = arg.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String showText = arg.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long delayTime = arg.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            long animTime = arg.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 250);
            // Whether to post an event or recolour the bar is decided when this runnable runs, not
            // when the delayed step fires.
            if (ComponentManager.Companion.getInstance().getAppComponent().isTabMaskHandledByEvent()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new NavBarMaskEvent(true, showText, animTime, strUrl));
                    } else if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new NavBarMaskEvent(false, showText, animTime, strUrl));
                    }
                }, delayTime);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // Looked up after the delay, so the bar of whichever activity is on top at
                    // that moment is recoloured; with no activity, nothing happens.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        return;
                    }
                    if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, delayTime);
            }
        });
    }

    /**
     * Passes Long.MAX_VALUE as the first DataCenter argument when isCache is true, and 30000 when
     * the page sends false.
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject arg, final CompletionHandler callback) {
        int count = arg.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean isCache = arg.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);


        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(isCache ? Long.MAX_VALUE : 30000L, new HeatListCallback(count, callback));
    }

    /**
     * Same count and isCache handling as requestAllDramaListByHeatType, against the
     * first-heat-type request.
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject arg, final CompletionHandler callback) {
        int count = arg.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean isCache = arg.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(isCache ? Long.MAX_VALUE : 30000L, new HeatFirstListCallback(count, callback));
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject arg) {
        if (arg == null) {
            return;
        }
        // log tag and message are built but never printed
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String LOG_TAG = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(arg.toString());
        String action = arg.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Stored for every non-empty action, including one that matches none of the checks below.
        DramaCommonWebView.Companion.getInstance().setFloatWindowState(action);
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(action)) {
            EventBus.getDefault().post(new BalanceRefreshEvent());
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(action)) {
            EventBus.getDefault().post(new BalanceRefreshEvent());
        }
        // These checks are separate ifs rather than else-ifs, so the action is tested against each
        // of them in turn.
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(action)) {
            EventBus.getDefault().post(new FloatWindowEvent());
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(action)) {
            // The stop event is posted before the play activity is finished.
            EventBus.getDefault().post(new PlayerStopEvent());
            DramaCommonWebView.Companion.getInstance().finishActivity(DramaPlayActivity.class.getSimpleName());
        }
    }

    /**
     * Parses the argument's data string as a JSON array of DisableTouchAreaBean on the calling
     * thread, then hands the list over on the UI thread.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject arg) {
        if (arg == null) {
            return;
        }
        // log tag and message are built but never printed
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String LOG_TAG = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(arg.toString());
        String data = arg.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        List<DisableTouchAreaBean> list = JSON.parseArray(data, DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            if (injectJSContainer instanceof VideoTouchAreaReceiver) {
                ((VideoTouchAreaReceiver) injectJSContainer).updateDisableTouchAreas(list);
            }
        });
    }

    /**
     * Keeps at most count items, swaps coverUrl for imageUrl on items whose id passes
     * startsWithPrefix, and completes the handler with the JSON text. Returns null as the Kotlin
     * Unit value.
     */
    public static Unit handleDramaHistory(int count, CompletionHandler callback, List<? extends DramaItem> list) {
        List<DramaItem> history = new ArrayList<>();
        // With 15 items and count 10, the first 10 are copied; with 4 items, all 4 are copied.
        if (list.size() > count) {
            history.addAll(list.subList(0, count));
        } else {
            history.addAll(list);
        }

        // Only references were copied, so the coverUrl change lands on the same DramaItem objects
        // the caller's list holds.
        for (DramaItem drama : history) {
            if (DramaUtil.instance.startsWithPrefix(drama.getDramaId())) {
                drama.coverUrl = drama.getImageUrl();
            }
        }
        callback.complete(JSON.toJSONString(history));
        return null;
    }

    /**
     * Trims each type's dramas to count and rewrites cover URLs before serialising the whole list.
     * The types passed in are changed in place.
     */
    public static Unit handleHeatTypeList(int count, CompletionHandler callback, List<? extends DramaType> list) {
        for (DramaType type : list) {
            if (type.dramas.size() > count) {
                // subList returns a view backed by the original list rather than a separate copy.
                type.dramas = type.dramas.subList(0, count);
            }
            for (DramaItem drama : type.dramas) {
                if (DramaUtil.instance.startsWithPrefix(drama.getDramaId())) {
                    drama.coverUrl = drama.getImageUrl();
                }
            }
        }
        callback.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Same trimming and cover rewrite as handleHeatTypeList, used with the first-heat-type data.
     */
    public static Unit handleFirstHeatTypeList(int count, CompletionHandler callback, List<? extends DramaType> list) {
        for (DramaType type : list) {
            if (type.dramas.size() > count) {
                type.dramas = type.dramas.subList(0, count);
            }
            for (DramaItem drama : type.dramas) {
                if (DramaUtil.instance.startsWithPrefix(drama.getDramaId())) {
                    drama.coverUrl = drama.getImageUrl();
                }
            }
        }
        callback.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Uses the same count and isCache handling as the heat-type requests, against the history
     * list.
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject arg, final CompletionHandler callback) {
        int count = arg.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean isCache = arg.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        DataCenter.Companion.getInstance().requestDramaListHistory(isCache ? Long.MAX_VALUE : 30000L, new DramaHistoryCallback(count, callback));
    }

    /**
     * Completes the handler with the boolean serialised by fastjson, for example the text true.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject arg, final CompletionHandler callback) {
        DataCenter.Companion.getInstance().isMemberUser(aBoolean -> {
            callback.complete(JSON.toJSONString(aBoolean));
            return null;
        });
    }

    /**
     * Same reply shape as isMemberUser, with its value taken from isMemberUserEffective.
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject arg, final CompletionHandler callback) {
        DataCenter.Companion.getInstance().isMemberUserEffective(aBoolean -> {
            callback.complete(JSON.toJSONString(aBoolean));
            return null;
        });
    }

    @Override
    public void onCreate(DWebView view, JsInjectContainer injectContainer) {
        // Both fields are replaced on each call; every later bridge call uses the last pair given.
        this.dWebView = view;
        this.injectJSContainer = injectContainer;
    }

    /**
     * Leaves both fields set; nothing is released here.
     */
    @Override
    public void onDestroy(DWebView view) {

    }
}
