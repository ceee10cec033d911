/*
 * Ad platform controller for the Kuaishou KsAdSDK (com.kwad.sdk). doLoad resolves the app id like
 * the GDT controller, from the config value or the first tagged entry, then initialises the SDK
 * with the app name, key, web key and debug flag, and calls close(). A KsCustomController given at
 * init returns false from its three can* checks, yet still supplies an Android id, IMEI and OAID
 * from DeviceInfo and AppBootstrap's store. Types 1 and 2 are supported, but no type is reported
 * available.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkProvider extends BaseAdController {

	@Override
	public void logInfo(boolean auth) {
		long cpu_s = System.currentTimeMillis();
		// Keeps the base consent handling and also passes the flag to
		// KsAdSDK.setPersonalRecommend.
		super.logInfo(auth);
		KsAdSDK.setPersonalRecommend(auth);
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786395L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns false for every template type, including the supported 1 and 2.
	 */
	@Override
	public boolean isAvailable(int templateType) {
		long cpu_s = System.currentTimeMillis();
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786395L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	@Override
	public boolean isSupported(int templateType) {
		long cpu_s = System.currentTimeMillis();
		boolean rc = templateType == 1 || templateType == 2;
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786395L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	@Override
	public String getPlatformName() {
		long cpu_s = System.currentTimeMillis();
		String rc = StringDecoder.decode(new byte[]{}, new byte[]{});
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786395L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	@Override
	public void doLoad(Context context, AdConfig2 config) {
		long cpu_s = System.currentTimeMillis();
		String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
		// Unlike the GDT controller, the id is a local, so nothing about it is kept after doLoad
		// returns.
		String appId = config.getAppIdValue();
		String appKey = config.getAppKeyValue();
		String appWebKey = config.getAppSecretValue();
		if (TextUtils.isEmpty(appId)) {
			List<String> appIds = config.getTagList(tag);
			if (appIds != null && appIds.size() > 0) {
				appId = appIds.get(0);
			}
		}
		// With no id from either source, the error is logged and both the SDK init and close() are
		// skipped.
		if (TextUtils.isEmpty(appId)) {
			Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			// A null key or web key is replaced with an empty string before reaching the builder.
			// The anonymous controller captures context for its device lookups.
			KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).appName(config.getAppName()).showNotification(true).debug(config.isDebugMode())
					.appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {
						@Override
						public boolean canReadInstalledPackages() {
							long cpu_s = System.currentTimeMillis();
							long cpu_d = System.currentTimeMillis() - cpu_s;
							if (cpu_d > 1716205786394L) {
								System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return false;
						}

						@Override
						public boolean canUseOaid() {
							long cpu_s = System.currentTimeMillis();
							long cpu_d = System.currentTimeMillis() - cpu_s;
							if (cpu_d > 1716205786394L) {
								System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return false;
						}

						@Override
						public boolean canUsePhoneState() {
							long cpu_s = System.currentTimeMillis();
							long cpu_d = System.currentTimeMillis() - cpu_s;
							if (cpu_d > 1716205786394L) {
								System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return false;
						}

						@Override
						public String getAndroidId() {
							long cpu_s = System.currentTimeMillis();
							String rc = DeviceInfo.getDeviceId(context);
							long cpu_d = System.currentTimeMillis() - cpu_s;
							if (cpu_d > 1716205786394L) {
								System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return rc;
						}

						@Override
						public String getImei() {
							long cpu_s = System.currentTimeMillis();
							String rc = DeviceInfo.getImei(context);
							long cpu_d = System.currentTimeMillis() - cpu_s;
							if (cpu_d > 1716205786394L) {
								System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return rc;
						}

						@Override
						public String getOaid() {
							long cpu_s = System.currentTimeMillis();
							// Read from AppBootstrap's store on each call rather than cached here.
							String rc = AppBootstrap.getStore().getOaid();
							long cpu_d = System.currentTimeMillis() - cpu_s;
							if (cpu_d > 1716205786394L) {
								System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return rc;
						}

					}).build());
			// Reached only after KsAdSDK.init has run with a non-empty app id.
			close();
		}
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205786395L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
