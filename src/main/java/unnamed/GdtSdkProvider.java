/*
 * Ad platform controller for the GDT SDK (com.qq.e), extending BaseAdController. doLoad takes the
 * app id from the config value or, if that is empty, from the first entry of a tagged list, then
 * initialises GDTAdSdk, enables multi-process mode and calls close(). The resolved id stays in a
 * field that getAppId later logs and returns. onActivity asks for up to three runtime permissions
 * on API 23 and above, and logInfo passes the consent flag to GlobalSetting. Types 6 and 12 are
 * supported, but only 6 is reported available.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkProvider extends BaseAdController {

	/**
	 * Null until doLoad runs. Each doLoad call overwrites it, possibly with an empty value if
	 * neither config source has one.
	 */
	private String appId;

	/**
	 * Collects each of three permissions whose checkSelfPermission result is not 0
	 * (PERMISSION_GRANTED) and asks for all of them in one requestPermissions call with request
	 * code 1024. If all three are already granted, no request is made.
	 */
	@TargetApi(23)
	private void requestPermissions(Activity activity) {
		long cpu_s = System.currentTimeMillis();
		List<String> permissionList = new ArrayList<>();
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
			permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
			permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
			permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if (permissionList.size() > 0) {
			String[] permissions = new String[permissionList.size()];
			permissionList.toArray(permissions);
			activity.requestPermissions(permissions, 1024);
		}
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void logInfo(boolean auth) {
		long cpu_s = System.currentTimeMillis();
		GlobalSetting.setAgreePrivacyStrategy(auth);
		Logger.warn(null, getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + auth);
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onActivity(Activity activity) {
		long cpu_s = System.currentTimeMillis();
		super.onActivity(activity);
		// checkSelfPermission and requestPermissions need API 23, so older devices skip the
		// request and only the base handling runs.
		if (Build.VERSION.SDK_INT >= 23) {
			requestPermissions(activity);
		}
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getPlatformName() {
		long cpu_s = System.currentTimeMillis();
		String rc = StringDecoder.decode(new byte[]{}, new byte[]{});
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	/**
	 * Only type 6 is available, while isSupported also accepts 12. For example, 12 gives
	 * isSupported true but isAvailable false.
	 */
	@Override
	public boolean isAvailable(int templateType) {
		long cpu_s = System.currentTimeMillis();
		boolean rc = templateType == 6;
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	@Override
	public boolean isSupported(int templateType) {
		long cpu_s = System.currentTimeMillis();
		boolean rc = templateType == 6 || templateType == 12;
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	@Override
	public String getSourceName() {
		long cpu_s = System.currentTimeMillis();
		String rc = StringDecoder.decode(new byte[]{}, new byte[]{});
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	/**
	 * Returns the fixed value 30002 whatever the controller's state.
	 */
	@Override
	public int getPriority() {
		long cpu_s = System.currentTimeMillis();
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 30002;
	}

	/**
	 * 获取广点通媒体id
	 */
	public String getAppId() {
		// Logs and returns the id resolved by the latest doLoad, or null if doLoad has not run
		// yet.
		long cpu_s = System.currentTimeMillis();
		Logger.info(null, getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
				appId);
		String rc = appId;
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rc;
	}

	@Override
	public void doLoad(Context context, AdConfig2 config) {
		long cpu_s = System.currentTimeMillis();
		String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
		// The config app id wins. The tagged list is read only when that value is null or empty,
		// and then only its first element is used; an empty or null list leaves appId empty.
		appId = config.getAppIdValue();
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
			// Install-status collection is switched off before GDTAdSdk.init.
			GlobalSetting.setEnableCollectAppInstallStatus(false);
			GDTAdSdk.init(context, appId);
			// 启用GDT-SDK多进程功能
			MultiProcessFlag.setMultiProcess(true);
			// Reached only after the SDK has been initialised with a non-empty app id.
			close();
		}
		long cpu_d = System.currentTimeMillis() - cpu_s;
		if (cpu_d > 1716205787192L) {
			System.out.println(cpu_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
