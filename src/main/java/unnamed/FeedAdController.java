/*
 * Shows feed ads inside a FeedAdContainerView for a caller that talks in JSON, and reports each ad
 * event back as a JSON string through a JsCallback. loadAd creates or reuses one AdInstance per
 * view id and wraps it in a FrameLayout. adItems, exposedFlags and visibilityMap are all keyed by
 * that id. exposedFlags is reset to false on every load and set to true once the ad has loaded,
 * and updateAdPosition only moves containers whose flag is true. Positions arrive in dp and are
 * offset by the container's window location, which is cached at construction. destroy sets a flag
 * that onAdLoaded, onAdFailed, updateAdPosition and updateVisibility check before touching views.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {
    /**
     * Ad instances keyed by the view id from loadAd; an entry is added on the first load of an id,
     * removed by updateVisibility and cleared by destroy.
     */
    private HashMap<String, AdInstance> adItems = new HashMap<>();
    /**
     * Per-id flag set to false at each loadAd and to true in onAdLoaded; a missing or false entry
     * makes updateAdPosition skip that ad.
     */
    private HashMap<String, Boolean> exposedFlags = new HashMap<>();
    /**
     * Last visibility reported by updateAdPosition for each id; it is read when an ad container is
     * removed, and a missing entry counts as false.
     */
    private HashMap<String, Boolean> visibilityMap = new HashMap<>();
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 视图容器
    private FeedAdContainerView containerView;
    /**
     * Used to build the FrameLayout and the request and passed to render; loadAd returns null when
     * it is null.
     */
    private Activity activity;
    // containerView 的窗口坐标，在构造时缓存
    private final int[] windowLocation;
    /**
     * Set only by destroy and never reset, so a controller cannot be reused once destroyed.
     */
    private boolean destroyed;

    /**
     * @param containerView 视图容器
     * @param activity      Activity
     */
    public FeedAdController(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        // 缓存 containerView 的窗口坐标
        windowLocation = new int[]{0, 0};
        // Measured only once, here; updateAdPosition adds these offsets, so later moves of the
        // container in its window are not picked up.
        containerView.getLocationInWindow(windowLocation);
    }

    /**
     * 更新广告位置与可见状态
     *
     * @param data 数据
     */
    public void updateAdPosition(JSONObject data) {
        if (data == null) {
            return;
        }
        // Left and top arrive in dp and are converted to pixels before the window offset is added.
        int left = DensityUtil.dpToPx((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DensityUtil.dpToPx((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean viewVisible = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean canExpose = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 记录可见状态
        visibilityMap.put(adId, viewVisible);
        // Visibility has already been recorded above even when the ad is unknown or not yet
        // loaded, so a later close or removal still uses the caller's latest value.
        AdInstance adInstance = adItems.get(adId);
        if (adInstance != null
                && Boolean.TRUE.equals(exposedFlags.get(adId))) {
            // Checked before containerView is used, because destroy sets containerView to null.
            if (destroyed) {
                return;
            }
            AdRequestBuilder builder = adInstance.getParams();
            if (builder != null) {
                ViewGroup viewGroup = builder.getContainer();
                if (viewGroup != null) {
                    // Example: a left of 20 px with the container at window x 30 places the child
                    // at x 50.
                    containerView.updateChildPosition(viewGroup, left + windowLocation[0], top + windowLocation[1], viewVisible, canExpose);
                }
            }
        }
    }

    /**
     * 隐藏广告
     *
     * @param info 隐藏的相关信息
     * @return 返回是否处理
     */
    public boolean hideAd(JSONObject info) {
        // Returns true only when the id is non-empty and matches a stored ad; an unknown id gives
        // false, so the caller can tell that nothing was hidden.
        if (info == null) {
            return false;
        }
        String adId = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdInstance adInstance = adItems.get(adId);
            if (adInstance != null) {
                adInstance.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 显示广告
     *
     * @param info 显示相关的信息
     * @return 是否被处理
     */
    public boolean showAd(JSONObject info) {
        // Same lookup as hideAd, but calls show on the matching ad.
        if (info == null) {
            return false;
        }
        String adId = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdInstance adInstance = adItems.get(adId);
            if (adInstance != null) {
                adInstance.show();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 加载广告
     */
    public AdInstance loadAd(JSONObject data, JsCallback callback) throws JSONException {
        if (data == null || activity == null) {
            return null;
        }
        // The id is the key for all three maps and is also copied into the event JSON sent back to
        // the caller.
        String viewId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width is given in dp and converted to px; zero or less means no fixed width, and the
        // container then gets MATCH_PARENT.
        int width = DensityUtil.dpToPx((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // One JSON object per load is shared by every listener callback, and each callback
        // overwrites fields before sending it. Fields written by an earlier event, such as width
        // and height, therefore stay in later messages.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewId);

        // 查看一下是否已经存在
        AdInstance adInstance = adItems.get(viewId);
        //一定要记得重置
        exposedFlags.put(viewId, false);
        // A new FrameLayout and AdInstance are created only for an unseen id; a repeated load
        // reuses the stored instance but still replaces its listener and loads again.
        if (adInstance == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            if (width > 0) {
                // Gives the frame a provisional width before any layout pass happens.
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setActivity(activity);
            builder.setPosition(viewId);
            builder.setContainer(frameLayout);
            adInstance = ComponentManager.Companion.getInstance().getAdProvider().createAd(builder);
            adItems.put(viewId, adInstance);
            String loadLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewId;
        }
        // 设置广告回调
        adInstance.setAdListener(new AdCallback() {
            @Override
            public void onAdLoaded() {
                // A load result that arrives after destroy is dropped without calling back or
                // touching any view.
                if (destroyed) {
                    return;
                }
                // Marking the id as exposed is what lets updateAdPosition start moving this
                // container.
                exposedFlags.put(viewId, true);
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                // Looks the instance up again instead of using the captured one, so an ad removed
                // meanwhile by updateVisibility or destroy is skipped.
                AdInstance instance = adItems.get(viewId);
                if (instance == null) {
                    return;
                }
                AdRequestBuilder builder = instance.getParams();
                if (containerView == null) {
                    return;
                }
                if (builder != null) {
                    ViewGroup group = builder.getContainer();
                    if (group == null) {
                        return;
                    }
                    // The container is handed to the host view first, then its old children are
                    // cleared and its width is set before render fills it.
                    containerView.addAdView(width, group);
                    group.removeAllViews();
                    // 修改一下大小
                    ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
                    // For example, a width of 300 px stays 300, while a width of 0 becomes
                    // MATCH_PARENT.
                    layoutParams.width = (width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT);
                    group.setLayoutParams(layoutParams);
                    instance.render(activity);
                    // 上报长宽
                    int finalWidth = width;
                    // Posted so that the height is read after the rendered ad has had a chance to
                    // lay out; the width is reported back converted to dp.
                    group.post(() -> {
                        try {
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(finalWidth));

                            int height = group.getHeight();
                            // If the height is still zero, the report waits for the next global
                            // layout. The listener is kept in the group's tag so that only one is
                            // pending per group, and it removes itself after reporting once.
                            if (height <= 0) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                ViewTreeObserver.OnGlobalLayoutListener callback1 = () -> {
                                    int h2 = group.getHeight();
                                    try {
                                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(h2));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String readyMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewId
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalWidth
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + h2;
                                        if (callback != null) {
                                            callback.call(jsonObject.toString());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Self-removal goes through the tag, because the lambda cannot
                                    // refer to itself.
                                    Object tag = group.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        group.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        group.setTag(null);
                                    }
                                };
                                // Any listener left pending from an earlier render of this group
                                // is removed before the new one is registered.
                                Object tag = group.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    group.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                }
                                group.setTag(callback1);
                                group.getViewTreeObserver().addOnGlobalLayoutListener(callback1);
                            } else {
                                // The height is already known, so it is reported in dp right away,
                                // together with the width.
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(height));
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String callbackMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalWidth
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                if (callback != null) {
                                    callback.call(jsonObject.toString());
                                }
                            }
                        } catch (JSONException e) {
                        }
                    });
                }
            }

            @Override
            public void onAdClosed() {
                // Reports the close, then removes the container using the last visibility from
                // updateAdPosition, or false if none was ever reported. The instance stays in
                // adItems.
                boolean defaultVisible = false;
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdInstance instance = adItems.get(viewId);
                if (instance != null) {
                    ViewGroup group = instance.getParams().getContainer();
                    Boolean viewVisible = visibilityMap.get(viewId);
                    boolean visible = viewVisible != null ? viewVisible : defaultVisible;
                    containerView.removeAdView(group, visible);
                }
            }

            @Override
            public void onAdFailed(String message) {
                // A failure after destroy is ignored. Otherwise only the status is reported, and
                // the instance stays in adItems, so a later loadAd with the same id reuses it.
                if (destroyed) {
                    return;
                }
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String failLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            }

            @Override
            public void onAdClicked() {
                // Click and show events only report a status through the shared JSON.
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShowed() {
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(jsonObject.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The listener is attached before load is called; the same instance is returned to the
        // caller.
        adInstance.load();
        return adInstance;
    }

    /**
     * 更新可见性
     *
     * @param data 数据
     */
    public void updateVisibility(JSONObject data) {
        // Removes the ad for the given id: it is taken out of adItems, its container is detached
        // using the last reported visibility, and the instance is destroyed. The exposedFlags and
        // visibilityMap entries are kept.
        if (destroyed || adItems == null) {
            return;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdInstance instance = adItems.remove(adId);
        if (instance != null) {
            ViewGroup group = instance.getParams().getContainer();
            Boolean viewVisible = visibilityMap.get(adId);
            containerView.removeAdView(group, viewVisible == null ? false : viewVisible);
            instance.destroy();
        }
    }

    /**
     * 资源回收
     */
    public void destroy() {
        // The flag is set first, so callbacks that run afterwards return early. adItems is only
        // emptied here, without calling destroy on each instance.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;
        if (adItems != null) {
            adItems.clear();
        }
    }

    /**
     * These static accessors return the live fields, not copies, so changes made through the
     * returned maps affect this controller.
     */
    public static boolean isDestroyed(FeedAdController feedAdController) {
        return feedAdController.destroyed;
    }

    public static HashMap getExposedFlags(FeedAdController feedAdController) {
        return feedAdController.exposedFlags;
    }

    public static HashMap getVisibilityMap(FeedAdController feedAdController) {
        return feedAdController.visibilityMap;
    }

    public static FeedAdContainerView getContainerView(FeedAdController feedAdController) {
        return feedAdController.containerView;
    }

    public static HashMap getAdItems(FeedAdController feedAdController) {
        return feedAdController.adItems;
    }

    public static Activity getActivity(FeedAdController feedAdController) {
        return feedAdController.activity;
    }
}
