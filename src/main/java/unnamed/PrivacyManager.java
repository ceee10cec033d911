/*
 * Manages privacy consent for the whole process through one lazily built singleton. The
 * skip-prompt flag and the policy URL are read from a SharedPrefsStore once, at construction.
 * showIfNeeded is the entry point: it checks UsageGate's notice flag, the skip flag, the app
 * config and SessionManager's user id, then either calls the listener's onProceed, binds the
 * activity to UsageGate, or shows the consent dialog through showPrivacyDialog. Agreeing in that
 * dialog saves the skip flag, so later calls proceed without a prompt. Revoking runs logout, which
 * clears stored state, finishes all activities and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私管理器
 * 管理隐私政策的状态、流程控制以及注销等相关功能
 */
public class PrivacyManager {

    /**
     * 隐私政策管理器单例实例
     */
    private static volatile PrivacyManager instance;

    /**
     * 唯一标识符
     */
    private String uniqueId;

    /**
     * 是否已同意隐私政策
     */
    private boolean agreed = false;

    /**
     * 设置管理器
     */
    private SessionManager settings = SessionManager.getInstance();

    /**
     * 本地存储管理器
     */
    private SharedPrefsStore storage;

    /**
     * 是否跳过提示
     */
    private boolean skipPrompt;

    /**
     * 隐私政策配置URL
     */
    private String policyUrl;

    /**
     * 私有构造函数，初始化各项配置
     */
    private PrivacyManager() {
        // The store name and every key in this class come from StringCipher.codeInjector. The
        // store is opened only here, so later reads and writes all go through this one storage
        // object.
        Application application = AppBootstrap.getApplication();
        String storeName = StringCipher.codeInjector(new byte[]{}, new byte[]{});
        storage = new SharedPrefsStore(application, storeName);
        // A missing key gives false, so a fresh install starts with the prompt enabled.
        skipPrompt = storage.getBooleanOrDefault(StringCipher.codeInjector(new byte[]{}, new byte[]{}), false);
        String urlKey = StringCipher.codeInjector(new byte[]{}, new byte[]{});
        // This may be null or empty if nothing has been saved yet; loadPolicy passes it to
        // requestConfig as it is.
        policyUrl = storage.getString(urlKey);
    }

    /**
     * 根据服务器返回的数据更新隐私政策
     *
     * @param activity Activity实例
     * @param data     服务器返回的数据
     */
    private void applyRemoteConfig(Activity activity, JSONObject data) {
        // Missing keys fall back to defaults: optBoolean returns false, so no change dialog is
        // shown, and optString returns an empty string, which then replaces both policyUrl and the
        // stored URL.
        long timestamp = System.currentTimeMillis();
        boolean showChangeDialog = data.optBoolean(StringCipher.codeInjector(new byte[]{}, new byte[]{}), false);
        String privacyUrl = data.optString(StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        String changeInfo = data.optString(StringCipher.codeInjector(new byte[]{}, new byte[]{}));

        // 保存隐私政策URL并按需显示变更弹窗
        policyUrl = privacyUrl;
        // The change dialog is opened before the URL is saved, so the saved value does not depend
        // on how the dialog is used.
        if (showChangeDialog) {
            PrivacyPolicyVChangeDialog.show(activity, changeInfo);
        }
        // Saving makes the new URL the value the constructor reads when the singleton is next
        // built in a new process.
        storage.saveString(StringCipher.codeInjector(new byte[]{}, new byte[]{}), privacyUrl);
        long cost = System.currentTimeMillis() - timestamp;
        // The print happens only when the measured duration exceeds this fixed constant. The same
        // elapsed-time pattern recurs throughout the class, and it never changes state or return
        // values.
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static wrapper that lets anonymous callbacks set and save the skip flag on a given
     * instance.
     */
    public static void applySkipPrompt(PrivacyManager manager) {
        long timestamp = System.currentTimeMillis();
        manager.setSkipPrompt();
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示隐私政策弹窗
     *
     * @param activity Activity实例
     * @param listener 隐私政策监听器
     */
    private void showPrivacyDialog(Activity activity, ActivityListener listener) {
        long timestamp = System.currentTimeMillis();
        // 检查是否已显示隐私弹窗
        UsageGate.getInstance().checkAccess(new AccessCallback() {
            @Override
            public void onResult(boolean noticeShown) {
                long t = System.currentTimeMillis();
                if (noticeShown) {
                    UsageGate.getInstance().bindActivity(activity, listener);
                    long c = System.currentTimeMillis() - t;
                    if (c > 1716205787040L) {
                        System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Dialog states reported to the listener are 0 before the dialog is shown, 1 after
                // agreeing and 2 after declining.
                listener.onDialogState(0);
                dialog.show(new Runnable() {
                                @Override
                                public void run() {
                                    // 同意隐私弹窗
                                    long t = System.currentTimeMillis();
                                    // The skip flag is saved first, so any later showIfNeeded call
                                    // takes the skipPrompt branch and calls onProceed at once.
                                    // setAgreed is then called with false, so its reset work runs
                                    // only if agreed was true before.
                                    applySkipPrompt(PrivacyManager.this);
                                    setAgreed(false, true);
                                    listener.onDialogState(1);
                                    // onProceed runs last, after the flag and agreement state are
                                    // updated.
                                    listener.onProceed();
                                    long c = System.currentTimeMillis() - t;
                                    if (c > 1716205787040L) {
                                        System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                                    }
                                }
                            },
                        new Runnable() {
                            @Override
                            public void run() {
                                long t = System.currentTimeMillis();
                                // 不同意隐私弹窗
                                listener.onDialogState(2);
                                long c = System.currentTimeMillis() - t;
                                if (c > 1716205787040L) {
                                    System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                long c = System.currentTimeMillis() - t;
                if (c > 1716205787040L) {
                    System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long t = System.currentTimeMillis();
                long c = System.currentTimeMillis() - t;
                if (c > 1716205787040L) {
                    System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置跳过提示并保存
     */
    private void setSkipPrompt() {
        long timestamp = System.currentTimeMillis();
        // Both the field and the stored value are set. isSkipPrompt and showIfNeeded read the
        // field, and the constructor reads the stored value.
        skipPrompt = true;
        storage.saveBoolean(StringCipher.codeInjector(new byte[]{}, new byte[]{}), true);
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static wrapper that lets the revoke Runnable reach the private logout method.
     */
    public static void applyLogout(PrivacyManager manager, Activity activity) {
        long timestamp = System.currentTimeMillis();
        manager.logout(activity);
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static wrapper for showPrivacyDialog, used from the ConsentCallback in showIfNeeded.
     */
    public static void applyShowPrompt(PrivacyManager manager, Activity activity, ActivityListener listener) {
        long timestamp = System.currentTimeMillis();
        manager.showPrivacyDialog(activity, listener);
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取隐私政策管理器单例实例
     *
     * @return 隐私政策管理器实例
     */
    public static PrivacyManager getInstance() {
        {
            long timestamp = System.currentTimeMillis();
            // Double-checked locking on a volatile field. After creation, callers skip the lock,
            // and the second check inside the lock stops two threads from each building an
            // instance.
            if (instance == null) {
                synchronized (PrivacyManager.class) {
                    try {
                        if (instance == null) {
                            instance = new PrivacyManager();
                        }
                    } catch (Throwable e) {
                        long cost = System.currentTimeMillis() - timestamp;
                        if (cost > 1716205787041L) {
                            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
            long cost = System.currentTimeMillis() - timestamp;
            if (cost > 1716205787041L) {
                System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
        }
        return instance;
    }

    private void logout(Activity activity) {
        long timestamp = System.currentTimeMillis();
        // Only the stored copies are reset here (skip flag to false, URL to null). The skipPrompt
        // and policyUrl fields keep their values until the process ends.
        storage.saveBoolean(StringCipher.codeInjector(new byte[]{}, new byte[]{}), false);
        storage.saveString(StringCipher.codeInjector(new byte[]{}, new byte[]{}), null);

        // 执行注销操作
        LogoutTipActivity.logoutOperating(activity);

        // 重置隐私弹窗状态
        UsageGate.getInstance().setNoticeShown(false);

        // 释放隐私弹窗实例
        UsageGate.getInstance().release(false);

        // 关闭所有Activity
        ActivityUtils.finishAllActivities();

        // 延迟100ms后退出APP
        ThreadHelper.postMainDelayed(() -> {
            // Runs on the main thread 100 ms after being posted, after finishAllActivities has
            // been requested, and ends the process with status 0.
            long t = System.currentTimeMillis();
            System.exit(0);
            long c = System.currentTimeMillis() - t;
            if (c > 1716205787041L) {
                System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前是否需要跳过提示
     *
     * @return 是否跳过提示
     */
    public boolean isSkipPrompt() {
        long timestamp = System.currentTimeMillis();
        // Returns the in-memory flag, which was loaded at construction or set later by
        // setSkipPrompt.
        boolean result = skipPrompt;
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置用户是否已同意隐私政策
     *
     * @param agree 用户是否同意
     * @param byDialog 是否通过弹窗方式设置
     */
    public void setAgreed(boolean agree, boolean byDialog) {
        long timestamp = System.currentTimeMillis();
        // Only a change from true to false does any work. Example: if agreed is true,
        // setAgreed(false, false) calls EventReporter4.initialize(false) and flushPending(false)
        // but requests no user info. Any call that starts with agreed false, or that passes true,
        // only assigns the field.
        boolean wasAgreed = agreed;
        agreed = agree;

        // 如果从同意状态变为不同意状态，需要重置相关服务
        if (wasAgreed && !agree) {
            EventReporter4.getInstance().initialize(agree);
            AdStatsManager.getInstance(AppBootstrap.getApplication()).flushPending(agree);
            // 如果通过弹窗设置，需重新请求用户信息
            if (byDialog && !SessionManager.getInstance().isAdEnabled()) {
                SessionManager.getInstance().requestUserInfo(new ConsentCallback() {
                    @Override
                    public void onConfigReady(RequestConfig config) {
                        long t = System.currentTimeMillis();
                        long c = System.currentTimeMillis() - t;
                        if (c > 1716205787040L) {
                            System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用户是否同意隐私政策
     *
     * @return 是否同意
     */
    public boolean isAgreed() {
        long timestamp = System.currentTimeMillis();
        // Starts false and changes only through setAgreed, so it is not kept across process
        // restarts.
        boolean result = agreed;
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载隐私政策配置
     *
     * @param activity Activity实例
     */
    public void loadPolicy(Activity activity) {
        // On success the response goes to applyRemoteConfig with the same activity. The error
        // callback only times itself, so a failed request leaves policyUrl unchanged.
        long timestamp = System.currentTimeMillis();
        // Item 1 is marked done before the request starts, whether or not the request succeeds.
        ConfigChecker.markItemDone(1);

        // 从服务器请求隐私政策配置
        ConfigApiClient.getInstance().requestConfig(policyUrl,
                response -> applyRemoteConfig(activity, response),
                error -> {
                    long t = System.currentTimeMillis();
                    long c = System.currentTimeMillis() - t;
                    if (c > 1716205787041L) {
                        System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                    }
                });
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据用户信息判断是否需要显示隐私弹窗
     *
     * @param config 用户信息配置
     * @return 是否需要显示隐私弹窗
     */
    public boolean shouldPrompt(RequestConfig config) {
        // Decision order: a set skip flag returns false; otherwise, if isPolicyRequired is true,
        // config.isEnabled() decides; otherwise the result is true. Example: skipPrompt false,
        // privacy switch 0 and config disabled gives false.
        long timestamp = System.currentTimeMillis();
        // 如果设置了跳过提示，则不显示弹窗
        if (skipPrompt) {
            long c = System.currentTimeMillis() - timestamp;
            if (c > 1716205787041L) {
                System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 如果需要隐私策略，则由用户信息决定
        if (isPolicyRequired()) {
            // config is used only on this branch, so a null config is tolerated when skipPrompt is
            // set or the policy is not required.
            boolean res = config.isEnabled();
            long c = System.currentTimeMillis() - timestamp;
            if (c > 1716205787041L) {
                System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        // 默认情况下显示隐私弹窗
        long c = System.currentTimeMillis() - timestamp;
        if (c > 1716205787041L) {
            System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 显示隐私撤销弹窗
     *
     * @param activity Activity实例
     */
    public void showRevokeDialog(Activity activity) {
        long timestamp = System.currentTimeMillis();
        // The first Runnable is the cancel action and does nothing beyond timing. The second
        // confirms the revoke.
        RevokePrivacyPolicyDialog.show(activity,
                () -> {
                    // 用户取消撤销，不执行任何操作
                    long t = System.currentTimeMillis();
                    long c = System.currentTimeMillis() - t;
                    if (c > 1716205787041L) {
                        System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        long t = System.currentTimeMillis();
                        // The revoke callback fires before applyLogout, because logout ends the
                        // process 100 ms later. It is skipped when either the config or its
                        // callback is null.
                        AdConfig2 appConfig = AppBootstrap.getAppConfig();
                        // 通知撤销回调
                        if (appConfig != null && appConfig.getRevokeCallback() != null) {
                            appConfig.getRevokeCallback().onRevoke();
                        }
                        // 执行注销操作
                        applyLogout(PrivacyManager.this, activity);
                        long c = System.currentTimeMillis() - t;
                        if (c > 1716205787041L) {
                            System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断当前是否需要隐私政策
     *
     * @return 是否需要隐私政策
     */
    public boolean isPolicyRequired() {
        // Returns true when there is no app config. It returns false when the current user id
        // appears in getGroupIds, and otherwise returns true only when the privacy switch equals
        // 0. Example: switch 1 and a user id not in the list gives false.
        long timestamp = System.currentTimeMillis();
        AdConfig2 appConfig = AppBootstrap.getAppConfig();
        if (appConfig != null) {
            // 检查当前用户是否在排除列表中
            if (appConfig.getGroupIds() != null && !TextUtils.isEmpty(settings.getUserId())) {
                for (String uid : appConfig.getGroupIds()) {
                    if (settings.getUserId().equals(uid)) {
                        // 当前用户在排除列表中
                        long c = System.currentTimeMillis() - timestamp;
                        if (c > 1716205787041L) {
                            System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            // 根据全局开关决定
            boolean res = appConfig.getPrivacySwitch() == 0;
            long c = System.currentTimeMillis() - timestamp;
            if (c > 1716205787041L) {
                System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取用户的唯一标识符
     *
     * @return 唯一ID
     */
    public String getUniqueId() {
        long timestamp = System.currentTimeMillis();
        // 从本地存储获取唯一ID
        uniqueId = storage.getString(StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(uniqueId)) {
            // 生成新的唯一ID
            uniqueId = IdGenerator.generateUniqueId();
            // 保存唯一ID
            storage.saveString(StringCipher.codeInjector(new byte[]{}, new byte[]{}), uniqueId);
        }
        String result = uniqueId;
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前隐私政策版本，始终为0
     *
     * @return 隐私政策版本号
     */
    public int getVersion() {
        long timestamp = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
        // Always 0, whatever the state.
        return 0;
    }

    /**
     * 根据当前状态决定是否显示隐私政策弹窗
     *
     * @param activity Activity实例
     * @param listener 隐私政策监听器
     */
    public void showIfNeeded(Activity activity, ActivityListener listener) {
        // The checks run in a fixed order: notice already shown, then saved skip flag, then custom
        // map, then user id. An earlier match returns before any later check runs.
        long timestamp = System.currentTimeMillis();
        // 如果已经显示过隐私弹窗，直接绑定Activity
        if (UsageGate.getInstance().getNoticeShown()) {
            UsageGate.getInstance().bindActivity(activity, listener);
            long c = System.currentTimeMillis() - timestamp;
            if (c > 1716205787041L) {
                System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果设置了跳过提示，直接执行回调
        if (skipPrompt) {
            listener.onProceed();
            long c = System.currentTimeMillis() - timestamp;
            if (c > 1716205787041L) {
                System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果启用了自定义映射功能，则显示隐私弹窗，并把 2000 存为 BlackBoxManager 的时间值
        AdConfig2 appConfig2 = AppBootstrap.getAppConfig();
        // The config is used directly here, so AppBootstrap.getAppConfig() must be non-null by
        // this point. When custom map is enabled, the dialog is shown even if the user id is
        // known.
        if (appConfig2.isCustomMapEnabled()) {
            showPrivacyDialog(activity, listener);
            // The timestamp is saved right after showPrivacyDialog returns, which can be before
            // the user answers.
            BlackBoxManager.saveTimestamp(2000L);
            long c = System.currentTimeMillis() - timestamp;
            if (c > 1716205787041L) {
                System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果已有用户信息标识
        if (!TextUtils.isEmpty(settings.getUserId())) {
            // 判断是否需要隐私策略
            if (isPolicyRequired()) {
                // 非vip用户跳过提示，vip用户显示隐私弹窗
                if (!settings.isVip()) {
                    // With a known user id and a required policy, a non-VIP user gets the skip
                    // flag saved and proceeds with no dialog. VIP users, and any user for whom the
                    // policy is not required, see the dialog.
                    setSkipPrompt();
                    listener.onProceed();
                    long c = System.currentTimeMillis() - timestamp;
                    if (c > 1716205787041L) {
                        System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                showPrivacyDialog(activity, listener);
            } else {
                // 显示隐私弹窗
                showPrivacyDialog(activity, listener);
            }
        } else {
            // 获取用户信息
            settings.requestUserInfo(new ConsentCallback() {
                @Override
                public void onConfigReady(RequestConfig config) {
                    // Runs when no user id is known yet, and repeats shouldPrompt's rules without
                    // the skip check, which already failed above. Example: policy required and
                    // config disabled saves the skip flag and proceeds; config enabled shows the
                    // dialog.
                    long t = System.currentTimeMillis();
                    // 判断是否需要隐私策略
                    if (isPolicyRequired()) {
                        // 根据用户配置决定是否显示隐私弹窗
                        if (config.isEnabled()) {
                            applyShowPrompt(PrivacyManager.this, activity, listener);
                        } else {
                            applySkipPrompt(PrivacyManager.this);
                            listener.onProceed();
                        }
                    } else {
                        applyShowPrompt(PrivacyManager.this, activity, listener);
                    }
                    long c = System.currentTimeMillis() - t;
                    if (c > 1716205787040L) {
                        System.out.println(c + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        // Measures only the synchronous part: dialogs and user-info requests that finish later are
        // not included.
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1716205787041L) {
            System.out.println(cost + StringCipher.codeInjector(new byte[]{}, new byte[]{}));
        }
    }
}
