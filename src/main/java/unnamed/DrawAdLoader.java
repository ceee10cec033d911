/*
 * Loads one draw-style ad through the KsAdSDK load manager and attaches its view to a slot
 * container when asked to show it. runLoadTask hands loadDrawAd2 to runWhenReady, and loadDrawAd2
 * requests ads with the scene built by the base class. On success it keeps the first ad in drawAd
 * and wires an interaction listener that forwards clicks and impressions to adListener. A null or
 * empty result, or an SDK error, instead clears the load state and reports a failure. showAd and
 * getAdInfo both work on drawAd, so they only have an ad to act on after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdLoader extends KsBaseAdLoader {

    /**
     * The first ad from the latest successful load. This class assigns it only in onDrawAdLoad, so
     * it stays null until then.
     */
    private KsDrawAd drawAd;
    /**
     * Kept in a field so showAd can attach the same listener again each time the view is added.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;

    /**
     * Passes every argument unchanged to the base loader, which owns the shared fields used below,
     * such as positionId, adListener and slotState.
     */
    public DrawAdLoader(Context context,
                        BaseAdController adController,
                        PositionConfigBean.PositionConfigItem config,
                        AdListener3 listener,
                        AdSlotState slotState,
                        String slotId) {
        super(context, adController, config, listener, slotState, slotId);
    }

    @Override
    public void runLoadTask() {

        long task_timestamp = System.currentTimeMillis();

        // The load is not started here; runWhenReady decides when loadDrawAd2 runs.
        runWhenReady(this::loadDrawAd2);

        long task_end = System.currentTimeMillis();

        if (task_end - task_timestamp > 1716205786410L) {
            System.out.println(task_end - task_timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns once the request is issued. The outcome arrives later through exactly one of the two
     * listener callbacks.
     */
    private void loadDrawAd2() {

        long script_timestamp = System.currentTimeMillis();

        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {

                long debug_validate_hash = System.currentTimeMillis();

                Logger.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Guards against a null list, an empty list and a null first entry. Only index 0
                // is used, so with three ads returned the other two are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {

                    drawAd = list.get(0);

                    // The SDK's media extra info goes to the base class before the listener is
                    // built and before success is reported.
                    handleExtraData(drawAd.getMediaExtraInfo());

                    // Clicks and impressions are forwarded to adListener. The video playback
                    // callbacks below only log.
                    adInteractionListener = new KsDrawAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {

                            long sdk_trace_marker_2 = System.currentTimeMillis();
                            Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            // adListener may be null, so every forward is guarded and becomes a
                            // no-op without a listener.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }

                            long err_stack_frame_0_2 = System.currentTimeMillis();

                            if (err_stack_frame_0_2 - sdk_trace_marker_2 > 1716205786409L) {
                                System.out.println(err_stack_frame_0_2 - sdk_trace_marker_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {

                            long coverage_log_tag_2 = System.currentTimeMillis();
                            Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            if (adListener != null) {
                                adListener.onAdShow();
                            }

                            long err_stack_frame_0_2 = System.currentTimeMillis();

                            if (err_stack_frame_0_2 - coverage_log_tag_2 > 1716205786409L) {
                                System.out.println(err_stack_frame_0_2 - coverage_log_tag_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Playback end, error, pause, resume and start are not passed on to
                        // adListener, so callers hear nothing about video progress.
                        @Override
                        public void onVideoPlayEnd() {

                            long debug_log_4 = System.currentTimeMillis();

                            Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long container_wrap_end_3 = System.currentTimeMillis();

                            if (container_wrap_end_3 - debug_log_4 > 1716205786408L) {
                                System.out.println(container_wrap_end_3 - debug_log_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {

                            long app_state_mark_2 = System.currentTimeMillis();

                            Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long err_stack_frame_3 = System.currentTimeMillis();

                            if (err_stack_frame_3 - app_state_mark_2 > 1716205786409L) {
                                System.out.println(err_stack_frame_3 - app_state_mark_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {

                            long log_abort_4 = System.currentTimeMillis();
                            Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long log_segment_end_1 = System.currentTimeMillis();

                            if (log_segment_end_1 - log_abort_4 > 1716205786408L) {
                                System.out.println(log_segment_end_1 - log_abort_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {

                            long container_wrap_leave_2 = System.currentTimeMillis();

                            Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long log_abort_5 = System.currentTimeMillis();

                            if (log_abort_5 - container_wrap_leave_2 > 1716205786408L) {
                                System.out.println(log_abort_5 - container_wrap_leave_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {

                            long debug_timestamp_8 = System.currentTimeMillis();

                            Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long scope_marker_marker_1 = System.currentTimeMillis();

                            if (scope_marker_marker_1 - debug_timestamp_8 > 1716205786408L) {
                                System.out.println(scope_marker_marker_1 - debug_timestamp_8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                    };

                    // The listener is set before onAdLoaded is signalled, so it is already in
                    // place if the caller shows the ad straight from that callback.
                    drawAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {

                    // This is the same two-step failure path as in onError, so an empty result and
                    // an SDK error leave the loader in the same state.
                    clearLoadState();
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long err_stack_trace_18 = System.currentTimeMillis();

                if (err_stack_trace_18 - debug_validate_hash > 1716205786409L) {
                    System.out.println(err_stack_trace_18 - debug_validate_hash + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // i is the SDK error code and s its message. Both are logged and then combined into
            // the failure reason.
            @Override
            public void onError(int i, String s) {

                long trace_label_17 = System.currentTimeMillis();

                Logger.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                clearLoadState();
                reportLoadFailure(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                long err_stack_top_4 = System.currentTimeMillis();

                if (err_stack_top_4 - trace_label_17 > 1716205786409L) {
                    System.out.println(err_stack_top_4 - trace_label_17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long err_stack_frame_9 = System.currentTimeMillis();

        if (err_stack_frame_9 - script_timestamp > 1716205786410L) {
            System.out.println(err_stack_frame_9 - script_timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {

        long marker_timestamp_stage_stack_runtime_1 = System.currentTimeMillis();

        // The SDK keeps its ad template in a private field, so it is read via reflection
        Class c = drawAd.getClass();
        // getDeclaredField searches only drawAd's own runtime class, not its superclasses. If the
        // field is absent, NoSuchFieldException propagates through the throws clause. drawAd must
        // be non-null here, or getClass throws NullPointerException.
        Field adTemplateField = c.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading a private field throws IllegalAccessException.
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(drawAd);
        AdInfo info = null;
        // Returns null when no template is set or it holds no AdInfo. Otherwise only the first
        // entry is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            info = adTemplate.adInfoList.get(0);
        }

        long err_stack_tail_33 = System.currentTimeMillis();

        if (err_stack_tail_33 - marker_timestamp_stage_stack_runtime_1 > 1716205786410L) {
            System.out.println(err_stack_tail_33 - marker_timestamp_stage_stack_runtime_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }

    /**
     * Always reports true, whatever the load state.
     */
    @Override
    public boolean isPreloadable() {

        long monitor_token_13 = System.currentTimeMillis();

        long coverage_log_tag_2 = System.currentTimeMillis();

        if (coverage_log_tag_2 - monitor_token_13 > 1716205786410L) {
            System.out.println(coverage_log_tag_2 - monitor_token_13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public void showAd(Activity window) {

        long trace_lock_3 = System.currentTimeMillis();

        // The parent check prevents adding a view that already sits in a container, which
        // Android's addView rejects with IllegalStateException. A second showAd after a successful
        // attach therefore does nothing. getDrawView is called before the slotState checks, so a
        // null slotState still requests the view.
        if (drawAd != null && window != null
                && drawAd.getDrawView(window).getParent() == null
                && slotState != null && slotState.getContainer() != null) {

            // The listener is attached again before the view is added, so events from this showing
            // reach adListener.
            drawAd.setAdInteractionListener(adInteractionListener);
            slotState.getContainer().addView(drawAd.getDrawView(window));
        }

        long marker_tail_55 = System.currentTimeMillis();

        if (marker_tail_55 - trace_lock_3 > 1716205786410L) {
            System.out.println(marker_tail_55 - trace_lock_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
