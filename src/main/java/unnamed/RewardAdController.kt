/*
 * Wraps one AdLoaderWrapper for a single ad unit and relays the loader's events to the request's
 * callback through the nested AdEventListener. The constructor builds an AdSlotState from the
 * request (container, optional layout supplier and mute) and hands it to the wrapper once. Later
 * calls reuse that wrapper, and loadAd builds a fresh slot per call. The two request methods go
 * through ActionGate keyed by the ad unit id, then a cancel check and a frequency check, before
 * the wrapper is asked to load or reload. Three private flags on the controller (adShown,
 * rewardPending and finishing) are reached only through companion accessors. These let the
 * listener and the back-key handler send onClose and onSkip at most once until resetAdState clears
 * them, and remove the show record only once per show.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 基于AdLoader的广告实例
 *
 * 负责加载、展示广告，并把AdLoader的事件转发给请求方的回调
 */
class RewardAdController(adRequest: AdRequestBuilder) : AdInstance(adRequest) {
    /** AdLoader封装控制器 */
    private val adController: AdLoaderWrapper
    
    /** 是否已回调关闭 */
    private var adShown = false
    
    /** 是否已回调跳过 */
    private var rewardPending = false
    
    /** 是否已记录本次展示 */
    private var finishing = false

    /**
     * Builds the slot for the wrapper's one construction. The ad unit id is wrapped in a
     * TextHolder, and the container is set only when the request has one. A layout supplier is
     * attached only when the request gives a factory; without one, no listener is set on the slot.
     */
    init {
        val placement = TextHolder(adRequest.getAdUnitId())
        val slot = AdSlotState()
        val viewGroup = adRequest.getContainer()
        if (viewGroup != null) slot.setContainer(viewGroup)
        val factory = adRequest.getLayoutFactory()
        if (factory != null) {
            slot.setListener(AdLayoutSupplier { source, context, container, data ->
                buildAdViewHelper(factory, source, context, container, data)
            })
        }
        
        // A throw from isMute or setMute is swallowed so construction still reaches the wrapper,
        // and the slot keeps its own mute default.
        try {
            //  设置静音状态
            slot.setMute(adRequest.isMute())
        } catch (e: Throwable) {
        }
        // The listener receives this controller so its callbacks can read and flip the
        // controller's private flags.
        adController = AdLoaderWrapper(
            adRequest.getContext(),
            placement,
            slot,
            AdEventListener(adRequest, this)
        )
    }

    /**
     * Builds a new slot from the adRequest argument, not the constructor's request, so container,
     * factory and mute can differ per call. The new slot is passed with the activity to
     * adController.showAd.
     */
    override fun loadAd(activity: Activity?, adRequest: AdRequestBuilder) {
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + request.getAdUnitId() +
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        // Clears ActionGate's state when the current source is a reward video, before the wrapper
        // is called.
        deactivateRewardFlagOf(this)
        val slot = AdSlotState()
        
        val viewGroup = adRequest.getContainer()
        if (viewGroup != null) slot.setContainer(viewGroup)
        val factory = adRequest.getLayoutFactory()
        if (factory != null) {
            slot.setListener(AdLayoutSupplier { source, context, container, data ->
                buildAdView(factory, source, context, container, data)
            })
        }
        
        try {
            slot.setMute(adRequest.isMute())
        } catch (e: Throwable) {

        }
        // Resets the once-only guards so onSkip and onClose can be sent again for the coming show.
        resetAdState()
        adController.showAd(activity, slot)
    }

    /**
     * Clears the reward flag and the once-only guards, then hands the activity to
     * adController.showAdInActivity. stopAd runs the same steps but ends in a different wrapper
     * call.
     */
    override fun pauseAd(activity: Activity?) {
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + request.getAdUnitId() +
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        deactivateRewardFlagOf(this)
        resetAdState()
        adController.showAdInActivity(activity)
    }

    /**
     * Ready only when the wrapper currently holds a loader and that loader reports ready; with no
     * loader the result is false.
     */
    override fun isAdReady(): Boolean {
        val loader = adController.getAdLoader()
        return if (loader != null) loader.isReady() else false
    }

    /**
     * Goes straight to adController.reloadAd, with no gate check and no flag reset.
     */
    override fun showAd() {
        adController.reloadAd()
    }

    /**
     * The gate key is the ad unit id, the same key the listener removes in onAdLoaded and
     * onAdFailed. The deferred work is dispatchRewardShow, which ends in reloadAd.
     */
    override fun requestRewardShow() {
        ActionGate.getInstance().runWhenTagFree(request.getAdUnitId()) {
            dispatchRewardShow(
                this
            )
        }
    }

    override fun resumeAd() {
        adController.clear()
    }

    override fun hideAd() {
        adController.recycle()
    }

    /**
     * Same sequence as pauseAd, except the activity goes to adController.bindActivity.
     */
    override fun stopAd(activity: Activity?) {
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + request.getAdUnitId() +
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        deactivateRewardFlagOf(this)
        resetAdState()
        adController.bindActivity(activity)
    }

    /**
     * Builds a new AdInfoBean on every call; with no loader, every field stays at the bean's
     * defaults. activateRewardFlag and deactivateRewardFlag call this, so each flag toggle
     * rebuilds the bean from the loader.
     */
    override fun getAdInfo(): AdInfoBean {
        val info = AdInfoBean()
        
        val loader = adController.getAdLoader()
        if (loader != null) {
            val registry = loader.getAdController()
            info.setPlatformName(if (registry != null) registry.getPlatformName() else null)
            info.setPriority(loader.getPriority())
            info.setAdId(loader.getPositionId())
            // getSourceInfo is read three times and each result is null-checked on its own. A null
            // snapshot leaves version, app key and name null.
            val snapshot = loader.getSourceInfo()
            info.setVersion(if (snapshot != null) snapshot.getVersion() else null)
            val snapshot2 = loader.getSourceInfo()
            info.setAppKey(if (snapshot2 != null) snapshot2.getAppKey() else null)
            val snapshot3 = loader.getSourceInfo()
            info.setName(if (snapshot3 != null) snapshot3.getName() else null)
            info.setReady(loader.isLoaded())
        }
        
        // The tag and type are filled only when a loader is present, and the type only when the
        // loader's source type is non-null.
        val adData = adController.getAdLoader()
        if (adData != null) {
            info.setTag(adData.getAdTag())
            val type = adData.getAdSourceType()
            if (type != null) {
                // Maps each core AdSourceType to the AInfoAdSourceType of the same name. Because
                // the when is used as an expression, it must cover every AdSourceType value.
                info.setType(
                    when (type) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    })
            }
        }
        
        return info
    }

    override fun closeAd() {
        adController.pause()
    }

    /**
     * Same gate as requestRewardShow, but runs dispatchShow, whose last branch calls loadAd
     * instead of reloadAd.
     */
    override fun requestShowAd() {
        ActionGate.getInstance()
            .runWhenTagFree(request.getAdUnitId()) { dispatchShow(this) }
    }

    /**
     * AdLoader事件监听器
     */
    class AdEventListener(
        private val adRequest: AdRequestBuilder,
        private val controller: RewardAdController
    ) : AdListener2 {
        /** 广告记录 */
        private var adRecord: ActivityEvent? = null

        /**
         * 关闭回调，只回调一次
         */
        private fun handleShowStart() {
            // Sends onClose only while adShown is false and then sets it, so repeated back presses
            // in one show give one onClose. onAdClosed calls onClose directly, without this guard.
            if (!getAdShown(controller)) {
                adRequest.getCallback()?.onClose()
                setAdShown(controller, true)
            }
        }

        /**
         * 跳过回调，只回调一次
         */
        private fun handleRewardPending() {
            // Same pattern with rewardPending and onSkip; onSkippedVideo calls onSkip without
            // checking or setting this flag.
            if (!isRewardPending(controller)) {
                adRequest.getCallback()?.onSkip()
                setRewardPending(controller, true)
            }
        }

        /**
         * Removes the ad unit's tag from ActionGate before notifying the caller; onAdFailed does
         * the same, so both outcomes clear it.
         */
        override fun onAdLoaded() {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.getAdUnitId() +
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            ActionGate.getInstance().removeTag(adRequest.getAdUnitId())
            adRequest.getCallback()?.onLoaded()
        }

        /**
         * Preparing an ad clears the reward-video gate state.
         */
        override fun onAdPrepared() {
            deactivateRewardFlagOf(controller)
        }

        override fun onAdDataReady(data: NativeAdBase<*>?) {
            adRequest.getCallback()?.onDataReady()
        }

        /**
         * The steps run in order. A record is built from the current ad info and pushed onto
         * AdPriorityStack. Then finishing is set, so onAdClosed knows a record is waiting to be
         * removed. The reward gate is also opened before onShowRequest reaches the caller.
         */
        override fun onAdShowRequest() {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.getAdUnitId() +
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val record = ActivityEvent.create(
                controller.getAdInfo()
            )
            adRecord = record
            if (record != null) record.tag = adRequest.getTag()
            AdPriorityStack.getInstance().push(adRecord)
            setFinishing(controller, true)
            activateRewardFlagOf(controller)
            adRequest.getCallback()?.onShowRequest()
            // The show is counted under the ad unit id on every show request, whether or not the
            // back dialog follows.
            ShowCountStore.getInstance().recordShow(adRequest.getAdUnitId())
            // The back-key dialog appears only when the request enables it, the mapped source type
            // is REWARD_VIDEO or FULL_VIDEO, and a top activity exists. For example, a BANNER
            // source or a null top activity skips it. Errors while building or showing the dialog
            // are swallowed, so the show request still completes.
            if (adRequest.isBackDialogEnabled()) {
                val sourceType = controller.getAdInfo().getSourceType()
                if (sourceType != null) {
                    val request = adRequest
                    if (sourceType == AInfoAdSourceType.REWARD_VIDEO || sourceType == AInfoAdSourceType.FULL_VIDEO) {
                        val activity = ActivityUtils.getTopActivity()
                        if (activity != null) {
                            try {
                                val dialog = RewardBackDialog(activity)
                                val listener = this
                                // The key listener captures the top activity and this listener, so
                                // onBackKey can finish that activity and send the guarded
                                // callbacks.
                                dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
                                    onBackKey(activity, request, listener, dialogInterface, keyCode, event)
                                })
                                dialog.show()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }

        override fun onAdShowFinish() {
            adRequest.getCallback()?.onShowFinish()
        }

        override fun onAdClicked() {
            adRequest.getCallback()?.onClick()
        }

        /**
         * The record is removed only while finishing is true, and finishing is then cleared, so a
         * second close does not remove it again. The reward gate is cleared and onClose is
         * forwarded on every close.
         */
        override fun onAdClosed() {
            if (getFinishing(controller)) {
                if (adRecord != null) AdPriorityStack.getInstance().remove(adRecord)
                setFinishing(controller, false)
            }
            
            deactivateRewardFlagOf(controller)
            
            adRequest.getCallback()?.onClose()
        }

        override fun onAdExposed() {
            adRequest.getCallback()?.onExpose()
        }

        override fun onAdDismiss() {
            adRequest.getCallback()?.onDismiss()
        }

        /**
         * Clears the ad unit's tag, then passes msg, which may be null, to onError.
         */
        override fun onAdFailed(msg: String?) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.getAdUnitId() +
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            ActionGate.getInstance().removeTag(adRequest.getAdUnitId())
            adRequest.getCallback()?.onError(msg)
        }

        /**
         * Only when a callback exists is an AuthResultBean built from rewardInfo's message and
         * code and delivered through onRewardEarned.
         */
        override fun onAdRewardEarned(rewardInfo: KeyValueInfo?) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                .append(adRequest.getAdUnitId())
                .append(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                .append(if (rewardInfo == null) "" else StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + rewardInfo)
                .toString()
            val callback = adRequest.getCallback()
            if (callback != null) {
                val info = AuthResultBean()
                var code: Int? = null
                info.setMessage(rewardInfo?.getMessage())
                if (rewardInfo != null) {
                    code = rewardInfo.getCode()
                }
                info.setCode(code!!)
                callback.onRewardEarned(info)
            }
        }

        override fun onAdRewardSkip(rewardInfo: KeyValueInfo?) {
            //  忽略激励跳过回调
        }

        /**
         * Forwards every skip the loader reports. It does not touch rewardPending, so it can fire
         * in addition to a back-key skip.
         */
        override fun onSkippedVideo() {
            //  跳过回调
            adRequest.getCallback()?.onSkip()
        }

        companion object {
            /**
             * 按下返回键时的处理
             */
            private fun onBackKey(
                activity: Activity,
                adRequest: AdRequestBuilder,
                listener: AdEventListener,
                dialog: DialogInterface?,
                keyCode: Int,
                event: KeyEvent?
            ): Boolean {
                // Only the back key acts. dialogShowing is true only while the two guarded
                // callbacks run, and skip is sent before close.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 结束页面并补发跳过与关闭回调
                    try {
                        // A failure to finish the activity is ignored so the skip and close
                        // callbacks still go out.
                        activity.finish()
                    } catch (e: Exception) {
                        // 忽略
                    }
                    adRequest.setDialogShowing(true)
                    listener.handleRewardPending()
                    listener.handleShowStart()
                    adRequest.setDialogShowing(false)
                }
                // 返回 false，不消费按键事件
                return false
            }
        }
    }

    companion object {
        /**
         * 检查拦截条件后展示
         */
        private fun dispatchShow(controller: RewardAdController) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.request.getAdUnitId()
            // The cancel check runs first; if it hits, reportAdCancel is posted and nothing loads.
            // Otherwise, a true from isAllowed posts reportAdStart, and only a false result calls
            // adController.loadAd. For example, a unit that is not cancelled and gets false from
            // the frequency check loads.
            val iscancel = ComponentManager.instance.getAdService()
                .isAdUnitCancelled(controller.request.getAdUnitId())
            // 命中时在主线程回调错误
            if (iscancel) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.request.getAdUnitId()
                MainThreadRunner.post { reportAdCancel(controller) }
            } else {
                val allowed = AdFrequencyController.getInstance()
                    .isAllowed(controller.request.getAdUnitId())
                if (allowed) {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.request.getAdUnitId()
                    MainThreadRunner.post { reportAdStart(controller) }
                } else {
                    controller.adController.loadAd()
                }
            }
        }

        /**
         * 通过回调上报错误
         */
        private fun reportAdStart(controller: RewardAdController) {
            // Each report function sends one error through the callback and does nothing when
            // there is no callback. dispatchShow uses reportAdCancel and reportAdStart, while
            // dispatchRewardShow uses reportAdTimeout and reportAdShow.
            controller.request.getCallback()?.onError(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 通过回调上报错误
         */
        private fun reportAdShow(controller: RewardAdController) {
            controller.request.getCallback()?.onError(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 通过回调上报错误
         */
        private fun reportAdTimeout(controller: RewardAdController) {
            controller.request.getCallback()?.onError(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 通过回调上报错误
         */
        private fun reportAdCancel(controller: RewardAdController) {
            controller.request.getCallback()?.onError(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 构建广告View
         */
        private fun buildAdView(
            factory: AdLayoutFactory,
            source: Int,
            context: Context?,
            container: ViewGroup?,
            data: NativeAdBase<*>?
        ): AdLayout {
            // Slots built in loadAd use buildAdView and the constructor's slot uses
            // buildAdViewHelper. Both make a new AdLayoutBuilder from context, container and
            // factory on every call.
            val builder = AdLayoutBuilder(context, container, factory)
            return builder.build()
        }

        /**
         * 构建广告View
         */
        private fun buildAdViewHelper(
            factory: AdLayoutFactory,
            source: Int,
            context: Context?,
            container: ViewGroup?,
            data: NativeAdBase<*>?
        ): AdLayout {
            val builder = AdLayoutBuilder(context, container, factory)
            return builder.build()
        }

        /**
         * 获取adShown
         */
        private fun getAdShown(controller: RewardAdController): Boolean {
            // These accessors are how the nested listener and onBackKey read and write the
            // controller's private flags.
            return controller.adShown
        }

        /**
         * 设置adShown
         */
        private fun setAdShown(controller: RewardAdController, adShown: Boolean) {
            controller.adShown = adShown
        }

        /**
         * 获取rewardPending
         */
        private fun isRewardPending(controller: RewardAdController): Boolean {
            return controller.rewardPending
        }

        /**
         * 设置rewardPending
         */
        private fun setRewardPending(controller: RewardAdController, rewardPending: Boolean) {
            controller.rewardPending = rewardPending
        }

        /**
         * 检查拦截条件后展示
         */
        private fun dispatchRewardShow(controller: RewardAdController) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.request.getAdUnitId()
            // Mirrors dispatchShow, with different outcomes per branch. A cancelled unit posts
            // reportAdTimeout, and a true from isAllowed posts reportAdShow. Only a false result
            // calls adController.reloadAd.
            val iscancel = ComponentManager.instance.getAdService()
                .isAdUnitCancelled(controller.request.getAdUnitId())
            // 命中时在主线程回调错误
            if (iscancel) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.request.getAdUnitId()
                MainThreadRunner.post { reportAdTimeout(controller) }
            } else {
                val allowed = AdFrequencyController.getInstance()
                    .isAllowed(controller.request.getAdUnitId())
                if (allowed) {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.request.getAdUnitId()
                    MainThreadRunner.post { reportAdShow(controller) }
                } else {
                    controller.adController.reloadAd()
                }
            }
        }

        /**
         * 获取finishing
         */
        private fun getFinishing(controller: RewardAdController): Boolean {
            return controller.finishing
        }

        /**
         * 设置finishing
         */
        private fun setFinishing(controller: RewardAdController, finishing: Boolean) {
            controller.finishing = finishing
        }

        /**
         * 处理激励状态
         */
        private fun activateRewardFlagOf(controller: RewardAdController) {
            controller.activateRewardFlag()
        }

        /**
         * 处理激励状态
         */
        private fun deactivateRewardFlagOf(controller: RewardAdController) {
            controller.deactivateRewardFlag()
        }
    }

    /**
     * 激励视频广告时开启动作门状态
     */
    private fun activateRewardFlag() {
        // Only a REWARD_VIDEO source sets ActionGate's state. A null type or any other type, such
        // as FULL_VIDEO, leaves it unchanged.
        val type = getAdInfo().getSourceType()
        if (type != null) {
            if (type == AInfoAdSourceType.REWARD_VIDEO) {
                ActionGate.getInstance().setState(true)
            }
        }
    }

    /**
     * 激励视频广告时关闭动作门状态
     */
    private fun deactivateRewardFlag() {
        // Called from loadAd, pauseAd, stopAd, onAdPrepared and onAdClosed, with the same
        // REWARD_VIDEO check as activateRewardFlag.
        val type = getAdInfo().getSourceType()
        if (type != null) {
            if (type == AInfoAdSourceType.REWARD_VIDEO) {
                ActionGate.getInstance().setState(false)
            }
        }
    }

    /**
     * 重置广告状态
     */
    private fun resetAdState() {
        // Clears only the onSkip and onClose guards. The finishing flag and the pushed record are
        // managed separately by onAdShowRequest and onAdClosed.
        setRewardPending(this, false)
        setAdShown(this, false)
    }
}
