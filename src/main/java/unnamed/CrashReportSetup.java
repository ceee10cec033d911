/*
 * Reads an on/off switch from the default SharedPreferences and installs or removes the
 * CrashHandler singleton to match. init must run first because it stores the context and
 * preferences that initCrashReporter and the listener read. It also registers this object as a
 * listener, so a later change to the switch key reinstalls the reporter or restores the default
 * handler. The report URI, interaction mode and extras come from public getters that
 * initCrashReporter calls, so a subclass can change what is passed to CrashHandler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener{

	public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String reportUrlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String reportUrlTail = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String packageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String deviceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String appVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	private static final String switchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Set by init; initCrashReporter dereferences it, so calling that path before init throws
	 * NullPointerException.
	 */
	private Context context = null;

	public SharedPreferences sharedPreferences = null;

	public String getReportPath() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	private void initCrashReporter() {
		// Logged before the handler is configured; the message wraps the package name between two
		// decoded fragments.
		DebugLog.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
		CrashHandler reporter = CrashHandler.getInstance();
		reporter.setReportUri(getReportUri());
		reporter.setInteractionMode(getInteractionMode());
		reporter.setExtras(getExtraData());
		// The application context is passed so the handler does not hold the Context given to
		// init, which may be an Activity.
		reporter.install(context.getApplicationContext());
		reporter.sendInBackground();
	}

	/**
	 * The preferences hold registered listeners weakly, so the caller has to keep this instance
	 * referenced for later switch changes to take effect.
	 */
	public void init(Context context) {
		this.context = context;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		Boolean isInstallCrashReportUtils = false;
		try {
			// A missing key defaults to true, so crash reporting is on unless the switch is
			// explicitly stored as false; if the read throws, the value stays false.
			isInstallCrashReportUtils = sharedPreferences.getBoolean(switchKey, true);
		} catch (Exception e){}
		if (isInstallCrashReportUtils) {
			initCrashReporter();
		} else {
			DebugLog.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public ReportingInteractionMode getInteractionMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}

	public Uri getReportUri() {
		// The full URI is a decoded prefix, then getReportPath(), then a decoded tail.
		return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public Bundle getExtraData() {
		// Returns a new empty Bundle on each call, so no extras are sent unless a subclass
		// overrides this.
		Bundle data = new Bundle();
		return data;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Changes to any other key are ignored.
		if(switchKey.equals(key)){
			Boolean isInstallCrashReporter;
			try {
				// Reads from the field set in init rather than from the callback argument; a read
				// error counts as switched off.
				isInstallCrashReporter = this.sharedPreferences.getBoolean(switchKey, true);
			} catch (Exception e){
				isInstallCrashReporter = false;
			}
			if (isInstallCrashReporter) {
				// Each switch back to true runs the whole setup again on the singleton, including
				// install and sendInBackground.
				initCrashReporter();
			}else{
				CrashHandler.getInstance().restoreDefaultHandler();
			}
		}
	}
}
