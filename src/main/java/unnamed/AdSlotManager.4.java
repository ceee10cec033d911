package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载管理类。
 */
public class AdSlotManager {

	@Deprecated
	public static final String logTag2 = StringDecoder.decode(
			new byte[] {},
			new byte[] {});
	public static long timeoutMillis = 5000;
	private static final int FLAG_2 = 2;
	private static final int FLAG_16 = 16;
	private static final int BIT_1 = 1;
	private static final int BIT_4 = 4;
	private static final int FLAG_1024 = 1024;
	private static final int FLAG_2048 = 2048;
	private final String slotName;
	private AdSlotState configProvider;
	// 广告位
	private final String positionId;
	private String adId;

	private final AtomicBoolean busy = new AtomicBoolean();

	private long loadStartTime;
	private BottomAdItemHolder listener;
	private boolean active;
	private AdLoader cachedLoader2;

	// 加载链
	private LoaderChain adConfig4;

	private String adScene;
	private final AdRequestManager reporter;
	private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
	private Context context;

	private long elapsedTime;
	private int adPositionType;

	private Record adConfig2;
	private AdConfig4 adConfig3;
	private AdListenerChain adCallback;
	private List<AdListener3> listeners = new CopyOnWriteArrayList<>();

	private TextHolder adConfig;

	private String logTag;

	private final AtomicBoolean registerPending;

	private long lastRequestTime;

	private int flags = 0;
	private boolean cancelled;

	private void startLoad(PositionConfigBean cfg, AdLoader loader, String modelId) {
		long s = System.currentTimeMillis();

		// 1. 构建广告卡片
		Card card = new Card();
		card.setOwner(this);
		card.setSummary(positionId);
		card.setListener(adCallback);
		card.setContext(context);
		card.setParent(configProvider);
		card.setTitle(cfg.getStgId());
		card.setSize(cfg.getAdPositionType());
		card.setUrl(modelId);
		card.setPosition(loader.getResourceType() == 0 ? 0 : 1);

		AdSlotManager chained2 = loader.getSlotManager();
		if (chained2 != null) {
			chained2.active = true;
			if (!chained2.isMaskSet4() && !chained2.isFlag64Set()) {
				if (cfg.isLocalCacheConfig()) {
					loader.getReportParams().setHost(StringDecoder.decode(
							new byte[] {},
							new byte[] {}));
				} else {
					loader.getReportParams().setHost(StringDecoder.decode(
							new byte[] {},
							new byte[] {}));
				}
			} else if (chained2.isFlag64Set()) {
				loader.getReportParams().setPrefix(cfg.getModuleId());
				loader.getReportParams().setSummary(cfg.getModuleName());
				loader.getReportParams().setAdPosName(cfg.getAdPosName());
				loader.getReportParams().setAdPositionType(cfg.getAdPositionType());
				loader.getReportParams().setAdPositionTypeName(cfg.getAdPositionTypeName());
			}
		}

		// 2. 创建加载控制器 + 启动
		adConfig4 = AdLoadController.create(card, loader);
		active = true;
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getAdSource().getSourceName());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getResourceType());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getLoadState());
		appendLog(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getExtraInfo());

		reporter.bindAutoStrategy(cfg);
		adConfig4.onReset();
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void postResult() {
		long s = System.currentTimeMillis();
		ThreadHelper.postToMainThread(() -> dispatchResult());
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void startLoadWithoutSource(PositionConfigBean cfg, AdLoader loader) {
		long s = System.currentTimeMillis();
		Card card = new Card();
		card.setOwner(this);
		card.setSummary(positionId);
		card.setListener(adCallback);
		card.setContext(context);
		card.setParent(configProvider);

		card.setTitle(cfg.getStgId());
		card.setSize(cfg.getAdPositionType());
		card.setPosition(loader.getResourceType() == 0 ? 0 : 1);
		card.setUrl(loader.getModelId());

		adConfig4 = AdLoadController.create(card, loader);
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getAdSource().getSourceName());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getResourceType());
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getLoadState());
		appendLog(StringDecoder.decode(
				new byte[] {},
				new byte[] {}));
		appendLog(StringDecoder.decode(new byte[] {},
				new byte[] {}) + loader.getExtraInfo());

		reporter.bindStrategy(cfg);
		adConfig4.onReset();
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void postInit() {
		long s = System.currentTimeMillis();
		ThreadHelper.postToMainThread(() -> dispatchResponse());
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static String setPositionKey2(AdSlotManager adSlotManager, String key) {
		long s = System.currentTimeMillis();
		adSlotManager.adId = key;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return key;
	}

	public static AdConfig4 getResultListener(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		AdConfig4 adConfig3 = adSlotManager.adConfig3;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return adConfig3;
	}

	public static AdRequestManager getAdReporter(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		AdRequestManager reporter = adSlotManager.reporter;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return reporter;
	}

	private void reportChainState(String key) {
		long s = System.currentTimeMillis();
		LoaderChain head = adConfig4;
		boolean waterfall = head instanceof AdLoadController2;

		// 遍历加载链，记录是否存在单个/多个加载器的节点
		boolean hasSingle = false, hasMulti = false;
		for (LoaderChain p = head; p != null; p = p.getParent()) {
			if (p.countLoaders() < 2)
				hasSingle = true;
			else
				hasMulti = true;
			if (hasSingle && hasMulti)
				break;
		}

		String name =
				(hasMulti) ? waterfall ? StringDecoder.decode(new byte[] {},
						new byte[] {})
						: StringDecoder.decode(new byte[] {},
								new byte[] {})
						: waterfall ? StringDecoder.decode(new byte[] {},
								new byte[] {})
								: StringDecoder.decode(new byte[] {},
										new byte[] {});

		getSlotState(key).setName(name);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786995L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * 分发高价广告位配置结果；没有结果时通知加载失败。
	 */
	private void dispatchResult() {
		long s = System.currentTimeMillis();

		if (highEcpmItem != null) {
			String key = ReportUploader.getSnapshot();
			getSlotState(key).setCount(elapsedTime);
			if (highEcpmItem.isSuccess()) {
				new AdFailureHandler(this, key).reportSuccess(highEcpmItem);
			} else
				new AdFailureHandler(this, key).onEvent(-1,
						highEcpmItem.errorMsg);
		} else {
			if (adCallback != null)
				adCallback.onAdFailed(StringDecoder.decode(new byte[] {},
						new byte[] {}));

		}
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static boolean isCancelled(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		boolean cancelled = adSlotManager.cancelled;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return cancelled;
	}

	public static String getPositionCode(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		String positionId = adSlotManager.positionId;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return positionId;
	}

	public static void launchLoad(AdSlotManager adSlotManager, PositionConfigBean positionConfigBean, AdLoader loader) {
			long s = System.currentTimeMillis();
		adSlotManager.startLoadWithoutSource(positionConfigBean, loader);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static void runDeferredSetup(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		adSlotManager.cancelPending();
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void registerForAds() {
		long s = System.currentTimeMillis();
		registerPending.compareAndSet(true, false);
		if (!cancelled)
			AdCache.getInstance().failAll(this);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static void beginLoad(AdSlotManager adSlotManager, PositionConfigBean positionConfigBean, AdLoader loader,
			String str) {
			long s = System.currentTimeMillis();
		adSlotManager.startLoad(positionConfigBean, loader, str);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * 组装广告位信息并上报事件。
	 */
	private void reportAdPosition(PositionConfigBean cfg, int mode) {
			long s = System.currentTimeMillis();
		AdPositionConfig cfg1 = new AdPositionConfig();
		AdSlotState provider = configProvider;
		if (provider != null) {
			cfg1.setAdId(provider.getAdId());
			cfg1.setPositionId(positionId);
			cfg1.setAuthor(configProvider.getAdId());
			cfg1.setPayload(configProvider.getJson());

		}

		if (cfg == null) {
			cfg = AdConfigCache.getPositionConfig(positionId);

		}
		if (cfg != null) {
			cfg1.setCpAdPosId(cfg.getCpAdPosId());
			cfg1.setVAdPosId(cfg.getVAdPosId());
			cfg1.setVadPosName(cfg.getVadPosName());
			cfg1.setAdPosName(cfg.getAdPosName());
			cfg1.setAdPositionType(cfg.getAdPositionType());
			cfg1.setAdPositionTypeName(cfg.getAdPositionTypeName());
			cfg1.setGroup(StringDecoder.decode(new byte[] {}, new byte[] {}));
			cfg1.setTarget(String.valueOf(mode));
			cfg1.setHost(StringDecoder.decode(new byte[] {}, new byte[] {}));
			cfg1.setStgId(cfg.getStgId());
			cfg1.setNote(cfg.getStgName());
			cfg1.setSubtitle2(cfg.getCrowdId());
			cfg1.setPrefix(cfg.getModuleId());
			cfg1.setSummary(cfg.getModuleName());
			cfg1.setPriority2(cfg.getEcpmLimit());
			cfg1.setAdScene(adScene);
		}

		ReportUploader.reportEvent(cfg1, fetchResultState(), 701,
				StringDecoder.decode(new byte[] {}, new byte[] {}));
			long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void reportRequest(KeyValueInfo meta) {
			long s = System.currentTimeMillis();
		reporter.handleLoadResult(this, getActiveLoader(), meta);

		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void addFlags(int code) {
			long s = System.currentTimeMillis();
		this.flags = flags | code;

			long e = System.currentTimeMillis();
        if (e - s > 1716205786995L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	private void fillReportStatus(AdPositionConfig params, ResponseInfo responseInfo) {
			long s = System.currentTimeMillis();
		params.setLlTag(responseInfo.getBody());

		if (isMaskSet4()) {
			params.setLevelIndex(3);
		} else if (isFlag64Set()) {
			params.setLevelIndex(4);
		} else if (isStateBitTwo() || isStateBitThirtyTwo()) {
			if (isFlag256Set()) {
				params.setLevelIndex(1);
			} else if (isMaskSet512()) {
				params.setLevelIndex(2);
			} else if (isMaskSet2048()) {
				params.setLevelIndex(2);
			} else {
				params.setLevelIndex(0);
			}
		} else {
			params.setLevelIndex(0);
		}
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static void applyResponse(AdSlotManager adSlotManager, KeyValueInfo meta) {
		long s = System.currentTimeMillis();
		adSlotManager.runOnWorker(meta);
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static LoaderChain getAdChain(AdSlotManager adSlotManager) {
		long s = System.currentTimeMillis();
		LoaderChain loaderChain = adSlotManager.adConfig4;
		long e = System.currentTimeMillis();
        if (e - s > 1716205786996L) System.out.println((e-s) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return loaderChain;
	}

}
