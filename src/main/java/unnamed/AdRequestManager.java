/*
 * Tracks one ad position's request lifecycle in a single AdRequestState and sends that state
 * through ReportUploader when a load starts, when it fails, and when a final result is known.
 * Callers fill the state with bindPositionConfig and one of the bind-strategy methods.
 * markRequestTime then drives ensureReady, which may assign a request id and start loadAd. Loader
 * outcomes come back through onLoaderReady or handleLoadResult into handleResponse. That method
 * derives codes by walking the AdChainNode list through getNext, then may clear the flags and
 * report the final status. Two AtomicBoolean flags, loaded and loading, are shared across these
 * calls and decide whether a new id is generated and whether another load starts.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager {

    /**
     * Tag passed to every Logger call in this class; its text comes from IIi1Ill.li1llI1ll and is
     * used as-is.
     */
    public static final String logTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Set once in the constructor; bindPositionConfig copies it back into adState and getStartTime
     * logs it.
     */
    private final String positionKey;
    /**
     * The one mutable record every method reads and writes; it is the object handed to each
     * ReportUploader call, so any field set before a report goes out with that report, and
     * getAdState returns this same instance.
     */
    private final AdRequestState adState;
    /**
     * Boxed so that null means no start recorded; markRequestTime sets it once, reset clears it,
     * and getStartTime substitutes the current uptime while it is null.
     */
    private Long startTime;

    /**
     * True once reportLoaded has assigned a request id; handleResponse clears it when it reports,
     * so the next ensureReady call generates a fresh id.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by loadAd only after it passes its early returns, and cleared with loaded in
     * handleResponse; when both flags are true, ensureReady starts nothing.
     */
    private final AtomicBoolean loading;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;


    // 构造函数，用于接收并初始化位置信息
    public AdRequestManager(String positionKey) {
        this.positionKey = positionKey; // 将传入的位置参数保存到实例变量中
        adState = new AdRequestState(); // 初始化广告运行数据对象
        // The key is on the state from construction, so reports sent before bindPositionConfig
        // already carry it.
        adState.setPositionKey(positionKey); // 设置广告位ID
        loaded = new AtomicBoolean(false); // 初始化加载状态为false
        loading = new AtomicBoolean(false); // 初始化加载状态为false
    }

    // 生成请求ID并标记为已加载
    private void reportLoaded() {
        long st = System.currentTimeMillis(); // 开始时间
        // Each call replaces the id, so handleFailure, which calls this before its report, sends
        // the failure with a new id.
        adState.setRequestId(IdGenerator.generateUniqueId()); // 生成并设置唯一标识符
        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adState.getRequestInfo()); // 记录调试信息
        // The flag is raised only after the id is stored, so a reader that sees loaded true also
        // finds an id.
        loaded.set(true); // 设置加载状态为true
        // Every method repeats this timing pattern: wall-clock milliseconds since entry, printed
        // to stdout only when they exceed the fixed constant.
        long st2 = System.currentTimeMillis() - st; // 计算耗时
        // 如果耗时过长，打印耗时
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    // 处理响应结果，必要时重置状态并上报最终结果
    private void handleResponse(AdSlotManager slotManager) {
        long st = System.currentTimeMillis(); // 记录开始时间

        // Starts true; only the 500 branch below can clear it.
        boolean needReport = true;

        // 响应码为 500 时，检查对应配置是否已处理过
        if (adState.getResponseCode() == 500) {
            String positionName = adState.getSourceName();
            if (!TextUtils.isEmpty(positionName)) {
                AdRecord profile = slotManager.getSlotState(positionName);

                // 未处理过则标记为已处理，本次不再上报
                if (!profile.isDone()) {
                    profile.setDone(true); // 设置完成状态
                    needReport = false;
                }
            }
        }

        // The result code is stored even when the report is suppressed, so adState always holds
        // the latest evaluation of the chain.
        adState.setResultCode(resolveResultCode(AdSlotManager.getAdChain(slotManager) // 设置响应代码
                )); // 解析结果代码

        // 如果需要报告，重置加载标记并上报
        if (needReport) {
            // Both flags are cleared before reporting, so the next markRequestTime cycle gets a
            // new request id and a new load.
            loading.set(false); // 设置加载状态为false
            loaded.set(false); // 设置加载状态为false
            // The final status is computed separately by resolveAdStatus, so the same chain can
            // yield different result and final codes.
            applyResult(AdSlotManager.getAdChain(slotManager)); // 应用结果
        } else {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 记录日志
        }

        long st2 = System.currentTimeMillis() - st; // 计算耗时
        // 如果耗时过长，打印耗时
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the final status before reportFinal so the upload includes it; used by handleResponse
     * and by onResultReceived.
     */
    private void applyResult(AdChainNode chain) {
        long st = System.currentTimeMillis();
        adState.setFinalStatus(resolveAdStatus(chain));
        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        ReportUploader.reportFinal(adState);
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only ensureReady calls this; it logs and then runs loadAd.
     */
    private void processRequest(AdSlotManager slotManager) {
        long st = System.currentTimeMillis();
        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        loadAd(slotManager);
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void ensureReady(AdSlotManager slotManager) {
        long st = System.currentTimeMillis();
        // Possible outcomes: loaded false means a new id and then a load; loaded true with loading
        // false means a log and a load only; both true means nothing, so an active load is not
        // restarted.
        boolean needReport = loaded.get();
        boolean needApi = loading.get();

        if (!needReport || !needApi) {
            if (!needReport) {
                Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                reportLoaded();
            } else {
                Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // Runs in both branches, so even when an id already exists a load is attempted as long
            // as loading is false.
            processRequest(slotManager);
        }
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the slot's source tag, or null when slotState is null; loadAd passes the result to
     * dispatchCallback as the error text.
     */
    private String extractToken(AdSlotState slotState) {
        long st = System.currentTimeMillis();
        String preBuildInfo = null;
        if (slotState != null) {
            preBuildInfo = slotState.getSourceTag();
        }
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return preBuildInfo;
    }

    private int resolveResultCode(AdChainNode chain) {
        long st = System.currentTimeMillis(); // 获取当前时间戳
        Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Returned only when the walk runs past the end; a closed last node changes it to -2
        // before the walk leaves.
        int fallback = -1;

        // 如果 chain 为 null，狀態碼為 -1
        if (chain == null) {
            Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long st2 = System.currentTimeMillis() - st; // 计算执行时间
            // 检查执行时间是否超过上限
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印超时日志
            }
            return -1;
        }

        // 解包后为 null，狀態碼為 -2
        AdChainNode node = unwrapAd(chain); // 解包广告对象
        // Exits that do not assign code return this -2, such as a settled last node.
        int code = -2; // 初始化狀態碼为 -2
        if (node == null) {
            Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long st2 = System.currentTimeMillis() - st; // 计算执行时间
            // 检查执行时间是否超过上限
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印超时日志
            }
            return -2;
        }

        boolean rep = false;
        // 遍歷廣告鏈
        while (true) {
            Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + node.getCode());
            boolean filled = node.isFilled(); // 检查是否填充
            // Closed nodes are skipped rather than judged.
            rep = node.isClosed();

            if (filled) {
                Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + node.getCode());
                break;
            }

            if (rep) {
                // A closed node that is last sets fallback to -2; node then becomes null and the
                // check at the bottom returns it.
                if (node.getNext() == null) {
                    // 已是最后一个节点，狀態碼为 -2
                    Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                node = node.getNext();
            } else {
                // needReport means the node has not settled yet; needCall means it succeeded.
                boolean needReport = !node.isAllSettled();
                boolean needCall = node.isSuccess();

                // Success ends the walk with 0 only when the whole chain is bidding or this node
                // is an AdLoadController; otherwise a successful node falls through to the settle
                // checks.
                if (needCall && (chain.isBidding() || node instanceof AdLoadController)) {
                    code = 0;
                    Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + "0");
                    break; // 结束循环
                }

                // An unsettled node decides the result: a non-bidding node gives its own code,
                // while a bidding node gives its head loader's status code, or -2 when there is no
                // head loader.
                if (needReport) {
                    if (!node.isBidding()) {
                        code = node.getCode();
                        Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code);
                        break; // 结束循环
                    } else {
                        // 从加载器获取狀態碼
                        AdLoader lo = node.headLoader;
                        if (lo != null) {
                            code = lo.getStatusCode();
                        }
                        Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code);
                        break; // 结束循环
                    }

                } else {
                    // A settled, unsuccessful node is passed over; if it is the last one, the walk
                    // stops with code still -2.
                    if (node.getNext() == null) {
                        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        break; // 结束循环
                    } else {
                        node = node.getNext(); // 获取下一个节点
                    }
                }
            }

            // 链表走完，使用备用狀態碼
            if (node == null) {
                code = fallback;
                break;
            }
        }

        long st2 = System.currentTimeMillis() - st; // 计算总执行时间
        // 检查总时间是否超过上限
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印超时日志
        }
        return code; // 返回广告狀態碼
    }

    /**
     * Acts only when the app config exists and the bootstrap has finished. Every such call turns
     * preload on; type 1 with empty request info also reports a failure through handleFailure,
     * which then sees preload as already on.
     */
    private void dispatchCallback(int type, String error) {
        long st = System.currentTimeMillis();

        AdConfig2 cfg = AppBootstrap.getAppConfig();
        if (cfg != null && AppBootstrap.isInitialized()) {
            cfg.setPreload(true);
            if (type == 1) {
                if (TextUtils.isEmpty(adState.getRequestInfo())) {
                    handleFailure(error); // 处理失败
                }
            }
        }

        long st2 = System.currentTimeMillis() - st;

        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印超时日志
        }
    }

    private AdChainNode unwrapAd(AdChainNode wb) {
        long st = System.currentTimeMillis();

        // 狀態碼为 0 且是包装类型时，取出内部节点
        if (wb.getCode() == 0 && wb instanceof AdLoadController2) {
            wb = ((AdLoadController2) wb).getParent2();
        }

        long st2 = System.currentTimeMillis() - st;

        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印超时日志
        }
        return wb;
    }

    /**
     * 广告过期时间
     */
    public void setExpireTime(long time) {
        // 記錄方法執行的開始時間
        long st = System.currentTimeMillis();
        // 將過期時間設置到廣告狀態中
        adState.setExpireTime(time);
        // 計算方法執行的總時間
        long st2 = System.currentTimeMillis() - st;
        // 檢查執行時間是否超過最大限制
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 处理广告加载失败结果
     *
     * @param slotManager 广告槽管理器
     * @param lo 广告加载器
     * @param lr 加载失败信息，包含错误码和错误信息
     */
    public void handleLoadResult(AdSlotManager slotManager, AdLoader lo, KeyValueInfo lr) {
        long st = System.currentTimeMillis(); // 获取当前时间戳

        // 错误码为 701 时直接返回
        if (lr != null && lr.getCode() == 701) {
            long st2 = System.currentTimeMillis() - st; // 计算方法执行时间
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return; // 返回，不处理结果
        }

        // 请求信息为 null 或未开启预加载时不处理
        if (!(adState.getRequestInfo() != null && AppBootstrap.getAppConfig().isPreload())) {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 记录日志
            long st2 = System.currentTimeMillis() - st; // 计算方法执行时间
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return; // 返回，不处理结果
        }

        // Without a loader, the prices stay as loadAd last set them.
        if (lo != null) {
            adState.setEcpm(lo.getEcpm());
            adState.setOriginEcpm(lo.getPrice());
        }

        // Success is set to false before handleResponse so the final report carries the failure; a
        // null lr leaves the previous error code and message in place.
        adState.setSuccess(false);
        if (lr != null) {
            adState.setErrorCode(lr.getCode()); // 设置错误码
            adState.setErrorMessage(lr.getMessage()); // 设置错误信息
        }

        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 记录日志
        handleResponse(slotManager); // 调用处理响应方法

        // 计算方法执行时间
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long st = System.currentTimeMillis(); // 记录方法开始时间

        // Returns the request info string itself, which other methods test for null or emptiness
        // as their precondition.
        String adItemId = this.adState.getRequestInfo();

        long st2 = System.currentTimeMillis() - st; // 计算方法执行时间
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印提示信息
        }
        return adItemId;
    }


    public void onLoaderReady(AdSlotManager slotManager, AdLoader lo) {
        long st = System.currentTimeMillis();

        // Same gate as handleLoadResult: the result is ignored unless request info exists and
        // preload is on.
        if (!(adState.getRequestInfo() != null && AppBootstrap.getAppConfig().isPreload())) {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long st2 = System.currentTimeMillis() - st;
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (lo != null) {
            adState.setEcpm(lo.getEcpm());
            adState.setOriginEcpm(lo.getPrice());
        }
        // Marks success with sub code 0 and status 200 and clears the error message before
        // handleResponse derives and reports the result.
        adState.setSuccess(true);
        adState.setSubCode(0);
        adState.setStatusCode(200);
        adState.setErrorMessage("");

        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        handleResponse(slotManager);

        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * 重置广告状态
     */
    public void reset() {
        // 记录方法开始执行的时间
        long st = System.currentTimeMillis();

        // Clears per-cycle data, but leaves the loaded and loading flags and the request id
        // untouched.
        this.adState.setExpireTime(0L);
        this.startTime = null;

        // Mode 2 differs from the 0 and 1 set by bindStrategy and bindAutoStrategy, so loadAd's
        // fallback for a missing source keeps the old source fields and sets weight 0.
        this.adState.setStrategyMode(2);

        // 重置时间戳，设置为null
        this.adState.setFirstLoadTime(null);
        this.adState.setFirstRequestTime(null);
        // -1 is the same value resolveResultCode returns for a null chain.
        this.adState.setResultCode(-1);

        this.adState.setEcpm(0.0);
        this.adState.setOriginEcpm(0.0);

        this.adState.setWeight(-1.0);

        this.adState.setSourceId("");
        this.adState.setSourceKey("");
        this.adState.setLoadMode(0);

        // 计算方法执行的时间，如果超时，打印信息
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告位配置写入广告状态
     *
     * @param po 广告位配置
     * @param posId 广告位ID
     */
    public void bindPositionConfig(PositionConfigBean po, String posId) {
        long st = System.currentTimeMillis(); // 获取当前时间的毫秒表示

        // po must be non-null; the constructor's key is written again so this binding carries it.
        this.adState.setPositionKey(this.positionKey);

        this.adState.setAdPosName(po.getAdPosName()); // 广告位名称
        this.adState.setAdPositionType(po.getAdPositionType()); // 广告位类型
        this.adState.setAdPositionTypeName(po.getAdPositionTypeName()); // 广告位类型名称
        this.adState.setVAdPosId(po.getVAdPosId()); // 广告位ID
        this.adState.setVadPosName(po.getVadPosName()); // 广告位名称
        this.adState.setStgId(po.getStgId()); // 策略ID
        this.adState.setStgName(po.getStgName()); // 策略名称
        this.adState.setCrowdId(po.getCrowdId()); // 人群ID
        this.adState.setPosId(posId);

        // 取最后一个广告配置项，没有配置则为 null
        PositionConfigBean.PositionConfigItem config = (po.getAdConfig() != null && po.getAdConfig().size() > 0)
                ? po.getAdConfig().get(po.getAdConfig().size() - 1)
                : null;

        int configPriority = config != null ? config.getPriorityS() : 0;

        this.adState.setPriority(configPriority);

        long st2 = System.currentTimeMillis() - st; // 计算方法执行的耗时
        // 如果执行耗时超过最大限制，则输出警告信息
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 分析加载结果的方法
     *
     * @param forRes 加载结果链
     * @return 表示加载结果的狀態碼
     */
    public int resolveAdStatus(AdChainNode forRes) {
        long st = System.currentTimeMillis(); // 获取当前时间作为方法开始执行的时间
        Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 记录方法被调用的日志
        // -1 is the result when no node has an error or a fill, and also when the chain is null.
        int c = -1; // 初始化狀態碼为-1

        // 检查forRes是否为null
        if (forRes == null) {
            Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long st2 = System.currentTimeMillis() - st; // 计算方法执行的时间
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印方法执行时间超过最大限制的警告
            }
            return c;
        }

        AdChainNode node = unwrapAd(forRes);
        // 检查解包结果是否为null
        if (node == null) {
            c = -2;
            Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long st2 = System.currentTimeMillis() - st; // 计算方法执行的时间
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印方法执行时间超过最大限制的警告
            }
            return c;
        }

        // An unwrapped AdLoadController always yields -1 without walking the chain.
        if (node instanceof AdLoadController) {
            c = -1;
            Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long st2 = System.currentTimeMillis() - st; // 计算方法执行的时间
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印方法执行时间超过最大限制的警告
            }
            return c;
        }
        // 遍历广告链，每次循环处理一个节点
        do {
            Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + node.getCode());
            // The first node with an error wins and its code is returned, even if a later node is
            // filled.
            if (node.hasError()) {
                c = node.getCode();
                Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + c);
                break; // 退出循环
            }

            boolean isLast;

            boolean isLoading;

            isLast = node.getNext() == null;
            isLoading = node.isLoading();

            // 最后一个节点仍在加载，返回-1狀態碼
            if (isLast && isLoading) {
                Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long st2 = System.currentTimeMillis() - st; // 计算方法执行的时间
                if (st2 > 1716205786989L) {
                    System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印方法执行时间超过最大限制的警告
                }
                return -1; // 返回-1狀態碼
            }

            // 检查广告是否已经填充
            if (node.isFilled()) {
                c = node.getCode();
                Logger.verbose(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + c);
                break; // 退出循环
            }

            node = node.getNext();
        } while (node != null); // 当node不为null时继续循环

        long st2 = System.currentTimeMillis() - st; // 计算方法执行的时间
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); // 打印方法执行时间超过最大限制的警告
        }
        return c; // 返回广告加载结果的狀態碼
    }

    /**
     * 报错误
     * @param error 错误信息
     */
    public void reportError(String error) {
        // 获取开始时间
        long st = System.currentTimeMillis();
        // With type 0, dispatchCallback never reaches handleFailure, so the message is not
        // recorded here; the only effect is turning preload on when the config is ready.
        dispatchCallback(0, error);

        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // 计算方法执行时间
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从结果中取出策略ID，与当前值不同时更新
     *
     * @param ar 结果对象
     */
    public void applyAdId(AdSelector.AdResult ar) {
        long st = System.currentTimeMillis();
        // A null result or an empty id leaves the stored strategy id unchanged.
        String adId = ar != null ? ar.id : null;
        if (TextUtils.isEmpty(adId)) {
            long st2 = System.currentTimeMillis() - st;
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }


        String adItemId = adState.getAutoStrategyId();

        // A differing or empty stored id is replaced; an equal one is left as it is.
        if (TextUtils.isEmpty(adItemId) || !adId.equals(adItemId)) {
            this.adState.setAutoStrategyId(adId);
        }

        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 获取预加载开始时间
     *
     * @param key 广告的键值
     * @return 已记录的开始时间，未记录时为当前 uptime
     */
    public long getStartTime(String key) {
        long st = System.currentTimeMillis(); // 记录当前时间
        // The uptime fallback is only returned, not stored, so repeated calls before
        // markRequestTime return different values; the key is used only in the log.
        long startTime = this.startTime != null ? this.startTime : SystemClock.uptimeMillis();
        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.positionKey
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + startTime);
        // 计算方法执行的时间
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }


    /**
     * 绑定广告策略数据的方法
     *
     * @param po 广告位配置，包含策略ID、类型、配置等
     */
    public void bindStrategy(PositionConfigBean po) {
        // 记录方法开始执行的时间
        long st = System.currentTimeMillis();

        // Mode 0 affects loadAd's handling of a missing source: weight becomes 0 and the previous
        // source fields are kept.
        this.adState.setStrategyMode(0);

        this.adState.setAutoStrategyId(po.getAutoStrategyId());
        this.adState.setAutoStrategyType(po.getAutoStrategyType());

        // 根据是否有广告配置设置加载模式
        boolean is = po.getAdConfig() != null && po.getAdConfig().size() > 0;
        if (is) {
            this.setStatusReady();
        } else {
            this.setStatusFailed();
        }

        // 计算方法执行的时间
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public AdRequestState getAdState() {
        // 记录方法开始执行的时间
        long st = System.currentTimeMillis();
        // 返回广告状态对象
        AdRequestState tmp = adState;
        // 计算方法执行的时间
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public void loadAd(AdSlotManager slotManager) {
        long st = System.currentTimeMillis();
        // A non-null active loader marks a ready slot as served from cache further down.
        AdLoader lo = slotManager.getActiveLoader();
        AdSlotState slotState = AdSlotManager.getConfigProvider(slotManager);

        // 安全地取出加载链名称
        String loName = AdSlotManager.getAdChain(slotManager) != null ?
                AdSlotManager.getAdChain(slotManager).getSlotId() :
                "";

        // This runs before the gates, so a load with no request info may first report a failure
        // that uses the source tag as its message.
        dispatchCallback(1, extractToken(slotState));

        // Returns before loading is set, so a later ensureReady can try again.
        if (!(adState.getRequestInfo() != null)) {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // 计算方法执行的时间
            long st2 = System.currentTimeMillis() - st;
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 加载链名称为空时直接返回
        if (TextUtils.isEmpty(loName)) {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // 计算方法执行的时间
            long st2 = System.currentTimeMillis() - st;
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置加载状态为true
        loading.set(true);

        long curTime = SystemClock.uptimeMillis(); // 获取系统当前时间

        // The last request time is updated on every call; the first request time is set once until
        // reset clears it.
        this.adState.setLastRequestTime(curTime);
        if (this.adState.getFirstRequestTime() == null) {
            this.adState.setFirstRequestTime(curTime);
        }
        // Both durations are only logged.
        long elt = adState.getEndTime() - adState.getBeginTime();
        long sust = adState.getDuration();
        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + elt
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sust);

        // 根据加载链名称取配置，并写入广告状态
        AdPositionConfig poConfig = slotManager.getSlotState(loName).getTarget();
        // A target with a source key supplies prices, weight and source; without one, strategy
        // mode 1 clears the source and sets weight -1, while other modes set weight 0 and keep the
        // previous source.
        if (poConfig != null && !TextUtils.isEmpty(poConfig.getSourceKey())) {
            this.adState.setEcpm(poConfig.getEcpm());
            this.adState.setOriginEcpm(poConfig.getOriginEcpm());
            this.adState.setWeight(poConfig.getWeight());
            this.adState.setSourceKey(poConfig.getSourceKey());
            this.adState.setSourceId(poConfig.getSourceId());
        } else {
            if (this.adState.getStrategyMode() == 1) {
                this.adState.setWeight(-1.0);
                this.adState.setSourceKey("");
                this.adState.setSourceId("");
            } else {
                this.adState.setWeight(0.0);
            }
        }

        // Defaults to not cached; only the ready branch with a loader sets it.
        this.adState.setFromCache(false);


        // A ready slot is recorded as result -2, with load mode 4 and from-cache when a loader is
        // active, or mode 3 without one; otherwise the chain is evaluated by resolveResultCode and
        // the time it took is logged.
        if (new AdSlotManager.AdActionHelper(slotManager).isReady()) {
            if (lo != null) {
                this.adState.setFromCache(true);
                this.adState.setLoadMode(4);
            } else {
                this.adState.setLoadMode(3);
            }
            this.adState.setLoadResult(-2);
        } else {
            long stLoadRes = System.currentTimeMillis(); // 获取开始解析结果的时间
            int rs = resolveResultCode(AdSlotManager.getAdChain(slotManager)); // 返回加载结果的狀態码
            this.adState.setLoadResult(rs);
            long loadResT = System.currentTimeMillis() - stLoadRes; // 计算解析结果花费的时间
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.adState.getLoadResult()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loadResT
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // The first load time is taken from the state's creation time once, until reset clears it.
        if (this.adState.getFirstLoadTime() == null) {
            this.adState.setFirstLoadTime(this.adState.getCreateTime());
        }

        // 首次加载时标记已加载
        if (loaded.compareAndSet(false, true)) {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            reportLoaded();
        }

        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // A load-state report is sent on every call that gets past the gates.
        ReportUploader.reportLoadState(this.adState);

        // 计算方法总执行的时间
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 绑定自动广告策略数据的方法
     *
     * @param po 广告位配置，包含策略ID、类型、配置等
     */
    public void bindAutoStrategy(PositionConfigBean po) {
        // 记录方法开始执行的时间
        long st = System.currentTimeMillis();

        // Mode 1 makes loadAd clear the source fields and set weight -1 when the slot target has
        // no source key.
        this.adState.setStrategyMode(1);

        this.adState.setAutoStrategyId(po.getAutoStrategyId());
        this.adState.setAutoStrategyType(po.getAutoStrategyType());

        // 根据是否有广告配置设置加载模式
        boolean is = po.getAdConfig() != null && po.getAdConfig().size() > 0;
        if (is) {
            this.setStatusReady();
        } else {
            this.setStatusFailed();
        }

        // 计算方法执行的时间
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记预加载开始并记录开始时间的方法
     *
     * @param po 广告槽管理器
     * @param key 广告的键值
     * @param posId 广告位ID
     */
    public void markRequestTime(AdSlotManager po, String key, String posId) {
        long st = System.currentTimeMillis(); // 记录当前时间

        // 未开启预加载时直接返回
        if (!AppBootstrap.getAppConfig().isPreload()) {
            long st2 = System.currentTimeMillis() - st;
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs before the start time is recorded, so the load and its id come first.
        ensureReady(po);

        // The start time is kept from the first call; later calls only log it next to the current
        // uptime.
        if (this.startTime == null) {
            long curTime = SystemClock.uptimeMillis(); // 获取系统当前时间
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + posId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + curTime);
            this.startTime = curTime;
        } else {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + posId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.startTime);
        }

        long st2 = System.currentTimeMillis() - st; // 计算方法执行的时间
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置加载模式为 1
     */
    public void setStatusReady() {
        long st = System.currentTimeMillis();
        this.adState.setLoadMode(1);
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 接收加载结果并上报最终状态
     *
     * @param orLoad 加载结果链
     */
    public void onResultReceived(AdChainNode orLoad) {
        long st = System.currentTimeMillis(); // 获取当前时间的毫秒表示
        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // Unlike handleResponse, this reports the final status without clearing the loaded and
        // loading flags.
        applyResult(orLoad);

        long st2 = System.currentTimeMillis() - st; // 计算方法执行的耗时
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置加载模式为 2
     */
    public void setStatusFailed() {
        long st = System.currentTimeMillis();
        this.adState.setLoadMode(2);
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载失败的方法
     *
     * 记录失败信息和失败时间，开启预加载时上报
     */
    public void handleFailure(String error) {
        // 获取当前时间戳
        long st = System.currentTimeMillis();
        // The message is stored even when preload is off, but it is reported only when preload is
        // on.
        if (!TextUtils.isEmpty(error)) {
            // 记录错误信息
            adState.setFailMessage(error);
        }

        // 未开启预加载时直接返回
        if (!AppBootstrap.getAppConfig().isPreload()) {
            Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // 计算方法执行的耗时
            long st2 = System.currentTimeMillis() - st;
            if (st2 > 1716205786989L) {
                System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 记录失败时间
        adState.setFailTime(SystemClock.uptimeMillis());
        Logger.debug(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The new id is assigned and loaded is set before reportFailure, so the failure report
        // carries the new id and ensureReady will not generate another.
        reportLoaded();
        ReportUploader.reportFailure(adState);

        // 计算方法执行的耗时
        long st2 = System.currentTimeMillis() - st;
        if (st2 > 1716205786989L) {
            System.out.println(st2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
