/*
 * Wraps a Baidu CpuAdView content feed in a FrameLayout and passes host lifecycle, key and status
 * events between the two. createView builds the container, then loadAd creates the CpuAdView from
 * the LoadRequest's source id, channel and request params, starts its data request and attaches
 * it. An anonymous status listener updates the optional loading view, sends ReportManager events,
 * records the content config with ActivityLifecycleTracker on clicks, and forwards each callback
 * to the request's AdEventListener when one is set. The hasPendingImpression flag is raised on
 * each load and makes the first content impression after it send one extra report. The lifecycle
 * methods do nothing until createView has run, because cpuAdView stays null until then.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

/**
 * AdContainer implementation; setLoading is its override, and callers obtain the view through
 * createView before using the other methods.
 */
public final class CpuAdViewHolder implements AdContainer {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Supplies the source id, channel, request params, content config and style listener; the
     * callbacks read it through getConfig each time they fire.
     */
    private final LoadRequest config;

    /**
     * Assigned in createView just before loadAd runs, so it is non-null whenever loadAd attaches
     * the ad view.
     */
    private FrameLayout container;
    /**
     * Null until createView runs, which is why each forwarding method checks it first.
     */
    private CpuAdView cpuAdView;
    /**
     * Optional; because callbacks read it at call time, a loading view set after createView still
     * receives state changes.
     */
    private LoadingListener loadingView;
    /**
     * Raised at the start of every load and cleared by the first content impression that follows
     * it.
     */
    private boolean hasPendingImpression;

    /**
     * Only stores the request; no view or ad is created until createView.
     */
    public CpuAdViewHolder(LoadRequest config) {
        this.config = config;
    }

    /**
     * Static accessor used by the anonymous listener to reach the request; holder must be
     * non-null.
     */
    public static LoadRequest getConfig(CpuAdViewHolder holder) {
        final long startTime = System.currentTimeMillis();
        final LoadRequest result = holder.config;
        final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        return result;
    }

    /**
     * Order matters: the flag is raised, the listener built, the CpuAdView created with it, its
     * data requested, and only then is it added to the container.
     */
    private void loadAd(Context context) {
        final long startTime = System.currentTimeMillis();
        // Set before the request starts so that the first onContentImpression of this load sends
        // the extra report.
        hasPendingImpression = true;

        final CpuAdView.CpuAdViewInternalStatusListener styleListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String message) {
                final long startTime = System.currentTimeMillis();
                // On load failure the message is logged, the loading view is switched to error
                // state 0, and the message is passed on to the style listener.
                LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message));

                if (getLoadingView(CpuAdViewHolder.this) != null) {
                    getLoadingView(CpuAdViewHolder.this).changeError(0);
                }
                // The style listener is optional; each callback forwards only when one is present.
                AdEventListener style = getConfig(CpuAdViewHolder.this).getStyle();
                if (style != null) {
                    style.loadDataError(message);
                }
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logVerboseWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Records the content config with ActivityLifecycleTracker before notifying the
                // style listener.
                ActivityLifecycleTracker.setContentConfig(getConfig(CpuAdViewHolder.this).getContentConfig());
                AdEventListener style = getConfig(CpuAdViewHolder.this).getStyle();
                if (style != null) {
                    style.onAdClick();
                }
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String message) {
                final long startTime = System.currentTimeMillis();
                // INVISIBLE hides the loading indicator but keeps its layout space, unlike GONE.
                if (getLoadingView(CpuAdViewHolder.this) != null) {
                    getLoadingView(CpuAdViewHolder.this).changeLoading(View.INVISIBLE);
                }

                LogUtil.logVerboseWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message));
                AdEventListener style = getConfig(CpuAdViewHolder.this).getStyle();
                if (style != null) {
                    style.onAdImpression(message);
                }
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                final long startTime = System.currentTimeMillis();
                LogUtil.logVerboseWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{})));

                // A content click sends one report carrying the content config, then records that
                // config and forwards the click.
                ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(getConfig(CpuAdViewHolder.this).getContentConfig())
                        .send();
                ActivityLifecycleTracker.setContentConfig(getConfig(CpuAdViewHolder.this).getContentConfig());
                AdEventListener style = getConfig(CpuAdViewHolder.this).getStyle();
                if (style != null) {
                    style.onContentClick();
                }
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String message) {
                final long startTime = System.currentTimeMillis();
                if (getLoadingView(CpuAdViewHolder.this) != null) {
                    getLoadingView(CpuAdViewHolder.this).changeLoading(View.INVISIBLE);
                }

                LogUtil.logVerboseWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message));

                // the message carries the number of impressions; defaults to one
                int count = 1;

                // Any message that is not an integer, such as null, empty or "abc", leaves count
                // at 1; "3" gives 3, and zero or a negative value gives 0, so the loop below sends
                // nothing.
                try {
                    count = Integer.parseInt(message);
                } catch (Exception e) {
                }

                // Only the first content impression after a load sends this extra event; with
                // message "3" that first call sends 1 + 3 = 4 reports and each later call sends 3.
                if (isPendingImpression(CpuAdViewHolder.this)) {
                    ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(getConfig(CpuAdViewHolder.this).getContentConfig())
                            .send();
                    setPendingImpression(CpuAdViewHolder.this, false);
                }

                // One report per counted impression, each with the same content config.
                for (int i = 0; i < count; ++i) {
                    ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(getConfig(CpuAdViewHolder.this).getContentConfig())
                            .send();
                }
                AdEventListener style = getConfig(CpuAdViewHolder.this).getStyle();
                if (style != null) {
                    style.onContentImpression(message);
                }
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The landing page exit and status callbacks are not forwarded to the style listener.
            @Override
            public void onExitLp() {
                final long startTime = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                final long startTime = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793058L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The listener is handed over at construction, so the status callbacks above are bound to
        // this view instance.
        cpuAdView = new CpuAdView(context, config.getSourceId(), config.getChannel(), config.createWebAdRequestParam(), styleListener);
        cpuAdView.requestData();

        // Guards the attach; the ad view has already been created and has started requesting data
        // even if no container exists.
        if (container != null) {
            container.addView(cpuAdView);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for the impression flag; returns the value it stored.
     */
    public static boolean setPendingImpression(CpuAdViewHolder holder, boolean pending) {
        final long startTime = System.currentTimeMillis();
        holder.hasPendingImpression = pending;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    /**
     * Static read of the impression flag; the listener uses it to pick the first impression.
     */
    public static boolean isPendingImpression(CpuAdViewHolder holder) {
        final long startTime = System.currentTimeMillis();
        final boolean pending = holder.hasPendingImpression;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    /**
     * May return null when setLoading was never called, so callers check the result before using
     * it.
     */
    public static LoadingListener getLoadingView(CpuAdViewHolder holder) {
        final long startTime = System.currentTimeMillis();
        final LoadingListener result = holder.loadingView;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the pause to the ad view; a no-op before createView.
     */
    public void onPause() {
        final long startTime = System.currentTimeMillis();
        if (cpuAdView != null)
            cpuAdView.onPause();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the resume to the ad view; a no-op before createView.
     */
    public void onResume() {
        final long startTime = System.currentTimeMillis();
        if (cpuAdView != null)
            cpuAdView.onResume();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until createView has run.
     */
    public CpuAdView getCpuAdView() {
        final long startTime = System.currentTimeMillis();
        final CpuAdView result = cpuAdView;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Requests data again on the existing view without raising hasPendingImpression, so the extra
     * first-impression report follows only a load that createView starts.
     */
    public void requestAd() {
        final long startTime = System.currentTimeMillis();
        if (cpuAdView != null)
            cpuAdView.requestData();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no ad view exists; otherwise returns the ad view's answer, letting the
     * host decide whether the key event was consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final long startTime = System.currentTimeMillis();
        final boolean handled = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    /**
     * Passes destruction to the ad view when one exists.
     */
    public void onDestroy() {
        final long startTime = System.currentTimeMillis();
        if (cpuAdView != null)
            cpuAdView.onDestroy();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new container and a new ad view and returns the container with the ad view
     * already added.
     */
    public View createView(Context context) {
        final long startTime = System.currentTimeMillis();
        container = new FrameLayout(context);
        loadAd(context);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Stores the loading view that the status callbacks show or hide; passing null stops those
     * updates.
     */
    @Override
    public void setLoading(LoadingListener view) {
        final long startTime = System.currentTimeMillis();
        loadingView = view;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793058L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
