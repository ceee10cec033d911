/*
 * Catches uncaught exceptions for an Android app, builds a crash report as key/value properties,
 * writes it to a file, then either passes the crash to the previously installed handler or
 * restarts the process. install must run first: it records the earlier default handler and the
 * context that collectDeviceInfo, listReportFiles and uncaughtException read. reportException
 * drives each report: collectDeviceInfo fills the shared reportProperties, custom parameters and
 * the stack trace are added, saveReport writes everything through writeProperties, and
 * onReportHook runs unless a marker was found in the trace. postReport sends properties as an HTTP
 * form to reportUri, and ReportThread runs cleanLogFiles on its own thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
	private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * Created lazily by getInstance and shared by every caller of it.
	 */
	private static CrashHandler instance;
	/**
	 * Handler that was the default before install; null until install runs. It is put back at the
	 * start of uncaughtException and receives the crash in SILENT mode.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context appContext;
	/**
	 * One Properties object reused for every report, so keys from an earlier report stay until
	 * overwritten; for example the report type set by reportSilently stays for all later reports.
	 */
	private Properties reportProperties = new Properties();
	/**
	 * Joined into one string per report by joinCustomParams; HashMap iteration order is
	 * unspecified.
	 */
	public Map<String, String> customParams = new HashMap<String, String>();
	private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
	private Bundle extras = new Bundle();
	/**
	 * Cached by getReportDir on its first call.
	 */
	private String reportDir = null;
	/**
	 * Set by saveReport from the stack trace text and cleared by reportException before each save;
	 * while either flag is true, onReportHook is skipped.
	 */
	private boolean hasPrimaryMarker = false;
	private boolean hasTertiaryMarker = false;
	/**
	 * Static, so one URI is shared by all instances; postReport builds its URL from it, so
	 * setReportUri must be called before any post.
	 */
	private static Uri reportUri;
	private static final int MAX_RETRY_COUNT = 5;

	private static final String keyVersionName = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyVersionCode = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyReportName = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyPackageName = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyFilesDir = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyModel = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyOsVersion = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyBoard = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyBrand = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyDevice = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyDisplay = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyFingerprint = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyHost = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyBuildId = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyDeviceModel = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyProduct = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyTags = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyBuildTime = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyBuildType = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyUser = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyTotalStorage = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyAvailableStorage = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyCustomParams = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyStackTrace = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String primaryMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String secondaryMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String tertiaryMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyChannel = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyDensity = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String keyMaxMemory = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String reportKeyPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String keyReportType = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String filePrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String fileSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String defaultKey = StringDecoder.decode(new byte[] {}, new byte[] {});


	/**
	 * Synchronized so that two threads asking at once cannot both create an instance.
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Builds the file name as reportDir + prefix + a fixed separator + current millis +
	 * fileSuffix, where the prefix is filePrefix only when a report type is set; at time 123456
	 * with no type this is reportDir + separator + "123456" + fileSuffix. Returns the path, or
	 * null if any step throws.
	 */
	private String saveReport() {
		try {
			LogHelper.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
			long currentTimeMillis = System.currentTimeMillis();
			String reportType = this.reportProperties.getProperty(keyReportType);
			String reportDir = getReportDir();
			String prefix = reportType != null ? filePrefix : "";
			String path = reportDir
					+ prefix
					+ StringDecoder.decode(new byte[] {}, new byte[] {}) + currentTimeMillis + fileSuffix;
			File file = new File(path);
			// Opened in append mode, so a second report with the same millisecond value is added
			// to the same file.
			FileOutputStream fos = new FileOutputStream(file, true);
			LogHelper.infoTagged(logTag, path, this);
			// reportException sets this key before calling here; if it were missing, contains
			// would throw NullPointerException and the method would return null.
			String stackTrace = this.reportProperties.getProperty(keyStackTrace);
			// Markers in the stack trace suppress the report hook afterwards
			if ((stackTrace.contains(primaryMarker)) && (stackTrace.contains(secondaryMarker))) {
				this.hasPrimaryMarker = true;
			} else if (stackTrace.contains(tertiaryMarker)) {
				this.hasTertiaryMarker = true;
			}
			// replaceAll treats the first argument as a regular expression; the result is stored
			// back so the written file holds the rewritten trace.
			stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "\n");
			this.reportProperties.setProperty(keyStackTrace, stackTrace);
			writeProperties(fos, this.reportProperties);
			fos.flush();
			fos.close();
			return path;
		} catch (Exception e) {
			LogHelper.errorWithThrowable(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
		}
		return null;
	}

	/**
	 * Reached from ReportThread.run through cleanLogFilesFor; passes reportPath to
	 * StorageFileUtils.readFile and getLastSegment.
	 */
	private void cleanLogFiles(final Context context, final String reportPath) {
		StorageFileUtils.readFile(reportPath);
		StorageFileUtils.getLastSegment(reportPath);
	}

	/**
	 * Total bytes of the data partition as block count times block size; blockSize is held as long
	 * so the product is computed in long and cannot overflow int, e.g. 1000 blocks of 4096 bytes
	 * gives 4096000.
	 */
	public static long getTotalStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		return stat.getBlockCount() * blockSize;
	}

	/**
	 * Static setter used by ReportThread.ensureContext; returns the context it was given.
	 */
	public static Context setAppContext(CrashHandler paramCrashHandler, Context paramContext) {
		( paramCrashHandler).appContext = paramContext;
		return paramContext;
	}

	/**
	 * Adds three fixed entries to the caller's properties, mutating that object, then posts every
	 * entry as a form to reportUri through HttpFormPoster; encoding, I/O and TLS setup errors
	 * propagate to the caller.
	 */
	private static void postReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
		properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
		URL url = new URL(reportUri.toString());
		LogHelper.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + url.toString());
		HttpFormPoster.postForm(properties, url);

	}

	/**
	 * Free bytes available to the app on the data partition, computed in long the same way as
	 * getTotalStorage.
	 */
	public static long getAvailableStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		return stat.getAvailableBlocks() * blockSize;
	}

	/**
	 * Fills reportProperties with package, build, storage, memory and display data; if any call
	 * throws, filling stops there, the error is logged, and the keys already added remain.
	 */
	private void collectDeviceInfo(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (pi != null) {
				// Properties rejects null values with NullPointerException, so a missing
				// versionName is replaced with a fixed default.
				String versionName = pi.versionName == null ? StringDecoder.decode(new byte[] {}, new byte[] {}) : pi.versionName;
				this.reportProperties.put(keyVersionName, versionName);
				// Values are turned into strings because writeProperties casts every value to
				// String.
				this.reportProperties.put(keyVersionCode, "" + pi.versionCode);
			} else {
				this.reportProperties.put(keyPackageName, StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			this.reportProperties.put(keyPackageName, context.getPackageName());
			this.reportProperties.put(keyModel, Build.MODEL);
			this.reportProperties.put(keyOsVersion, Build.VERSION.RELEASE);
			this.reportProperties.put(keyBoard, Build.BOARD);
			this.reportProperties.put(keyBrand, Build.BRAND);
			this.reportProperties.put(keyDevice, Build.DEVICE);
			this.reportProperties.put(keyDisplay, Build.DISPLAY);
			this.reportProperties.put(keyFingerprint, Build.FINGERPRINT);
			this.reportProperties.put(keyHost, Build.HOST);
			this.reportProperties.put(keyBuildId, Build.ID);
			this.reportProperties.put(keyDeviceModel, Build.MODEL);

			int vCode = AppUtils4.getVersionCode(context, context.getPackageName());

			// The product entry combines Build.PRODUCT, two fixed strings and the version code
			// read through AppUtils4.
			this.reportProperties.put(keyProduct,
					Build.PRODUCT + StringDecoder.decode(new byte[] {}, new byte[] {})
							+ StringDecoder.decode(new byte[] {}, new byte[] {}) + vCode);
			this.reportProperties.put(keyTags, Build.TAGS);
			this.reportProperties.put(keyBuildTime, "" + Build.TIME);
			this.reportProperties.put(keyBuildType, Build.TYPE);
			this.reportProperties.put(keyUser, Build.USER);
			this.reportProperties.put(keyTotalStorage, "" + getTotalStorage());
			this.reportProperties.put(keyAvailableStorage, "" + getAvailableStorage());
			this.reportProperties.put(keyFilesDir, context.getFilesDir().getAbsolutePath());
			// Built from appContext rather than the context parameter; reportException passes
			// appContext, so both are the same there.
			MemoryMonitor memoryMonitor = new MemoryMonitor(this.appContext);

			String memoryInfo = memoryMonitor.describeMemory();
			if (memoryInfo != null) {
				this.reportProperties.put(keyChannel, memoryInfo);
			} else {
				// A fixed placeholder is stored when no memory description is returned, since a
				// null value cannot be put.
				this.reportProperties.put(keyChannel, StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			float displayDensity = context.getResources().getDisplayMetrics().density;
			this.reportProperties.put(keyDensity, String.valueOf(displayDensity));
			// maxMemory is in bytes; dividing by 1024 twice gives whole mebibytes, e.g. 268435456
			// becomes 256, followed by a fixed suffix.
			this.reportProperties.put(keyMaxMemory, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L)) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		} catch (Exception e) {
			LogHelper.errorWithThrowable(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
		}
	}

	/**
	 * Builds the directory once from the external storage root, the app directory name from
	 * AppConfigs and fixed segments, then creates it if missing; the mkdirs result is not checked,
	 * so a failure only shows when saveReport opens the file.
	 */
	private String getReportDir() {
		if (this.reportDir == null) {
			this.reportDir = (Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[] {}));
			String pkgName = AppConfigs.getInstance().getConfig().getAppDirName();
			this.reportDir += pkgName + StringDecoder.decode(new byte[] {}, new byte[] {});
			this.reportDir += StringDecoder.decode(new byte[] {}, new byte[] {});
			File dirFile = new File(this.reportDir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
		}
		return this.reportDir;
	}

	/**
	 * Static bridge that lets ReportThread reach the private cleanLogFiles.
	 */
	public static void cleanLogFilesFor(CrashHandler paramCrashHandler, Context paramContext, String reportPath) {
		paramCrashHandler.cleanLogFiles(paramContext, reportPath);
	}

	/**
	 * Produces one "key", separator, "value", newline group per entry, e.g. {a=1} gives "a" +
	 * separator + "1\n"; an empty map gives "".
	 */
	private String joinCustomParams() {
		String ret = "";
		for (Map.Entry<String, String> item : this.customParams.entrySet()) {
			String key = item.getKey();
			String value = item.getValue();
			ret = ret + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + value + "\n";
		}
		return ret;
	}

	public static Context getAppContext(CrashHandler paramCrashHandler) {
		return paramCrashHandler.appContext;
	}

	/**
	 * Deletes, by name inside getFilesDir(), whatever listReportFiles returns; with no context
	 * nothing is deleted.
	 */
	public  void deleteReportFiles() {
		String[] reportFiles = listReportFiles();
		if (reportFiles != null)
			for (String reportFile : reportFiles)
				new File(this.appContext.getFilesDir(), reportFile).delete();
	}

	/**
	 * Writes a fixed header followed by the current date, then one key=value line per entry in
	 * Hashtable order. Unlike Properties.store nothing is escaped, so a multi-line value such as
	 * the stack trace spans several lines. Every key and value must be a String or the cast
	 * throws. The writer is flushed but not closed, so the caller still owns and closes the
	 * stream.
	 */
	public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {
		if (properties == null) {
			return;
		}
		String lineSeparator = System.getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}));

		// Falls back to "\n" when the system property is absent.
		if (lineSeparator == null) {
			lineSeparator = "\n";
		}
		StringBuilder content = new StringBuilder(200);
		OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[] {}, new byte[] {}));
		writer.write(StringDecoder.decode(new byte[] {}, new byte[] {}));
		writer.write((new Date()).toString());
		writer.write(lineSeparator);
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			content.append((String) entry.getKey());
			content.append('=');
			content.append((String) entry.getValue());
			content.append(lineSeparator);
			writer.write(content.toString());
			// The builder is cleared so it can be reused for the next entry.
			content.setLength(0);
		}

		writer.flush();
	}

	/**
	 * Instance method writing the static field; the lock is this instance.
	 */
	public synchronized void setReportUri(Uri uri) {
		this.reportUri = uri;
	}

	/**
	 * A null mode falls back to the configured one, and a null throwable is replaced by a new
	 * Exception with a fixed message, so a report is written in both cases.
	 */
	public void reportException(Throwable e, ReportingInteractionMode interactionMode) {
		if (interactionMode == null) {
			interactionMode = this.interactionMode;
		}

		if (e == null) {
			e = new Exception(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		collectDeviceInfo(this.appContext);
		this.reportProperties.put(keyCustomParams, joinCustomParams());
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		// PrintWriter.append writes the text "null" when the message is null.
		printWriter.append(e.getMessage());
		e.printStackTrace(printWriter);
		LogHelper.getStackTraceString(e);
		Throwable cause;
		// printStackTrace already includes the cause chain, so each cause is printed again after
		// the full trace.
		for (cause = e.getCause(); cause != null; cause = cause.getCause()) {
			cause.printStackTrace(printWriter);
		}
		this.reportProperties.put(keyStackTrace, result.toString());
		printWriter.close();
		// Cleared before saving so markers from a previous report cannot suppress this one.
		this.hasPrimaryMarker = false;
		this.hasTertiaryMarker = false;
		String reportPath = saveReport();
		LogHelper.infoTagged(logTag, reportPath, this);
		// The hook runs only when no marker was found and the mode is SILENT or TOAST, and it
		// receives a null filename.
		if ((!this.hasPrimaryMarker) && (!this.hasTertiaryMarker)) {
			if ((interactionMode == ReportingInteractionMode.SILENT) || (interactionMode == ReportingInteractionMode.TOAST)) {
				onReportHook(this.appContext, null);
			}
		}
	}

	/**
	 * Does nothing before install, when no earlier handler was recorded.
	 */
	public void restoreDefaultHandler() {
		if (this.defaultHandler != null)
			Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
	}

	public void setInteractionMode(ReportingInteractionMode interactionMode) {
		this.interactionMode = interactionMode;
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	/**
	 * The new thread has no reportPath set, so run passes null to cleanLogFiles.
	 */
	public void sendInBackground() {
		new ReportThread().start();
	}

	/**
	 * Returns bare file names, not paths, from getFilesDir() that end with a fixed suffix; null
	 * when there is no context, no directory, or File.list fails.
	 */
	public String[] listReportFiles() {
		if (this.appContext == null) {
			return null;
		}
		File f = this.appContext.getFilesDir();
		if (f == null) {
			return null;
		}
		String[] files = f.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name != null) {
					return name.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return false;
			}
		});
		return files;
	}

	public void putCustomParam(String key, String value) {
		this.customParams.put(key, value);
	}

	public void handleException(Throwable e) {
		reportException(e, this.interactionMode);
	}

	/**
	 * Sets the report type, which makes saveReport use filePrefix for this and every later report,
	 * and forces SILENT handling.
	 */
	public void reportSilently(Throwable e) {
		this.reportProperties.put(keyReportType, StringDecoder.decode(new byte[] {}, new byte[] {}));
		reportException(e, ReportingInteractionMode.SILENT);
	}

	/**
	 * Returns true for an empty array; a null array or element throws NullPointerException.
	 */
	public boolean allStartWithPrefix(String[] values) {
		for (String value : values) {
			if (!value.startsWith(filePrefix))
				return false;
		}
		return true;
	}

	/**
	 * The earlier default handler must be read before replacing it, otherwise
	 * restoreDefaultHandler and SILENT delegation would get this handler back.
	 */
	public void install(Context context) {
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.appContext = context;
	}

	/**
	 * The default handler is restored first so a crash during reporting goes to the earlier
	 * handler instead of back here. Exceptions from reporting are swallowed, but Errors are not.
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		try {
			restoreDefaultHandler();
			handleException(e);
		} catch (Exception e1) {
		}
		// In TOAST mode the crashing thread waits 4000 ms before continuing.
		if (this.interactionMode == ReportingInteractionMode.TOAST) {
			try {
				Thread.sleep(4000L);
			} catch (InterruptedException ie) {
				LogHelper.errorWithThrowable(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), ie);
			}
		}
		// SILENT delegates to the handler recorded by install, which must not be null here.
		if (this.interactionMode == ReportingInteractionMode.SILENT)
			this.defaultHandler.uncaughtException(t, e);
		else {
			StringDecoder.decode(new byte[] {}, new byte[] {});
			try {
				CharSequence applicationName = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0).loadLabel(appContext.getPackageManager());
				LogHelper.errorWithThrowable(logTag, applicationName + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage(), e);
			} catch (PackageManager.NameNotFoundException e1) {
				LogHelper.errorWithThrowable(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}), e1);
			} finally {
				// Runs in finally, so the process restarts through ProcessPhoenix even when the
				// application label cannot be loaded.
				LogHelper.infoTagged(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + android.os.Process.myPid(), this);
				// Restart the app process after the crash has been logged
				ProcessPhoenix.triggerRebirth(appContext);
			}
		}
	}

	/**
	 * Empty by default; a subclass may override it to act after a report is saved.
	 */
	public void onReportHook(Context appContext, String filename) {

	}


	/**
	 * Inner, not static, so it works on the CrashHandler instance that created it.
	 */
	public final class ReportThread extends Thread {
		private String reportName = null;
		private String reportPath = null;

		public ReportThread() {

		}

		public void setReportName(String name) {
			this.reportName = name;
		}

		/**
		 * Sets the context only when none is stored, so a context given to install is kept.
		 */
		public void ensureContext(Context ctx) {
			if (CrashHandler.getAppContext(CrashHandler.this) == null)
				CrashHandler.setAppContext(CrashHandler.this, ctx);
		}

		public void setReportPath(String reportPath) {
			this.reportPath = reportPath;
		}

		@Override
		public void run() {
			try {
				CrashHandler.cleanLogFilesFor(CrashHandler.this, CrashHandler.getAppContext(CrashHandler.this), this.reportPath);
			} catch (Exception e) {
				LogHelper.errorTagged(StringDecoder.decode(new byte[] {}, new byte[] {}), "", this);
			}
		}
	}
}
