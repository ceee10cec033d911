/*
 * Wraps android.util.Log so that every level method, plus printWithLevel, first asks the shared
 * static LevelGate whether that level is enabled and drops the message otherwise. Tags are
 * assembled by buildTag; for the Tagged variants it prefixes the caller object's class name and
 * the name of the method that called the logger. isLoggable and getStackTraceString pass straight
 * to Log without consulting the gate.
 */
package unnamed;

import android.util.Log;

/**
 * The LEVEL_ constants reuse android.util.Log's priority values, from VERBOSE 2 through ASSERT 7,
 * so they can be passed directly to printWithLevel and Log.println.
 */
public final class LogHelper {

	/**
	 * Priority constant for the println method; use Log.d.
	 */
	public static final int LEVEL_DEBUG = 3;

	/**
	 * Priority constant for the println method; use Log.e.
	 */
	public static final int LEVEL_ERROR = 6;

	/**
	 * Priority constant for the println method; use Log.i.
	 */
	public static final int LEVEL_INFO = 4;

	/**
	 * Priority constant for the println method. use Log.v.
	 */
	public static final int LEVEL_VERBOSE = 2;

	/**
	 * Priority constant for the println method; use Log.w.
	 */
	public static final int LEVEL_WARN = 5;

	/**
	 * Priority constant for the println method; use Log.wtf.
	 */
	public static final int LEVEL_ASSERT = 7;

	public static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});	

	/**
	 * One gate instance is shared by every method and thread, and each logging call checks its
	 * isAtLeast with the call's own level.
	 */
	private static LevelGate config = new LevelGate();

	public static final boolean isAlwaysEnabled() {
		return config.isAlwaysEnabled();
	}
	
	public static final boolean isDebugMode() {
		return config.isDisabled();
	}

	public static final void error(String tag, String msg) {
		if(config.isAtLeast(LEVEL_ERROR)) {
			Log.e(buildTag(tag, null), msg);
		}
	}
	
	public static final void errorTagged(String tag, String msg, Object caller) {
		if(config.isAtLeast(LEVEL_ERROR)) {
			Log.e(buildTag(tag, caller), msg);
		}
	}

	public static final void errorWithThrowable(String tag, String msg, Throwable tr) {
		if(config.isAtLeast(LEVEL_ERROR)) {
			// The throwable variants pass tr on to Log, which appends its stack trace to the
			// message.
			Log.e(buildTag(tag, null), msg, tr);
		}
	}

	public static final void warn(String tag, String msg) {
		if(config.isAtLeast(LEVEL_WARN)) {
			Log.w(buildTag(tag, null), msg);
		}
	}
	
	public static final void warnTagged(String tag, String msg, Object caller) {
		if(config.isAtLeast(LEVEL_WARN)) {
			Log.w(buildTag(tag, caller), msg);
		}		
	}
	
	public static final void warnWithThrowable(String tag, String msg, Throwable tr) {
		if(config.isAtLeast(LEVEL_WARN)) {
			Log.w(buildTag(tag, null), msg, tr);
		}
	}

	public static final void info(String tag, String msg) {
		if(config.isAtLeast(LEVEL_INFO)) {
			Log.i(buildTag(tag, null), msg);
		}
	}
	
	public static final void infoTagged(String tag, String msg, Object caller) {
		if(config.isAtLeast(LEVEL_INFO)) {
			Log.i(buildTag(tag, caller), msg);
		}		
	}

	public static final void infoWithThrowable(String tag, String msg, Throwable tr) {
		if(config.isAtLeast(LEVEL_INFO)) {
			Log.i(buildTag(tag, null), msg, tr);
		}
	}

	public static final void debug(String tag, String msg) {
		if(config.isAtLeast(LEVEL_DEBUG)) {
			Log.d(buildTag(tag, null), msg);
		}
	}
	
	public static final void debugTagged(String tag, String msg, Object caller) {
		if(config.isAtLeast(LEVEL_DEBUG)) {
			Log.d(buildTag(tag, caller), msg);
		}		
	}
	
	public static final void debugWithThrowable(String tag, String msg, Throwable tr) {
		if(config.isAtLeast(LEVEL_DEBUG)) {
			Log.d(buildTag(tag, null), msg, tr);
		}
	}
	
	public static final void verbose(String tag, String msg) {
		if(config.isAtLeast(LEVEL_VERBOSE)) {
			Log.v(buildTag(tag, null), msg);
		}
	}
	
	public static final void verboseTagged(String tag, String msg, Object caller) {
		if(config.isAtLeast(LEVEL_VERBOSE)) {
			Log.v(buildTag(tag, caller), msg);
		}
	}
	
	public static final void verboseWithThrowable(String tag, String msg, Throwable tr) {
		if(config.isAtLeast(LEVEL_VERBOSE)) {
			Log.v(buildTag(tag, null), msg, tr);
		}
	}
	
	public static final String getStackTraceString(Throwable tr) {
		return Log.getStackTraceString(tr);
	}

	/**
	 * Answers from Android's own per-tag setting only; the gate is not consulted.
	 */
	public static final boolean isLoggable(String tag, int level) {
		return Log.isLoggable(tag, level);
	}	

	/**
	 * Returns Log.println's result (the bytes written) when the gate allows the level, or -1 when
	 * the level is filtered out.
	 */
	public static final int printWithLevel(int level, String tag, String message) {
		if(config.isAtLeast(level)) {
			return Log.println(level, buildTag(tag, null), message);
		} else {
			return -1;
		}
	}

	/**
	Builds the log tag; when a caller is given, its class name and the calling method's name are added
	before the raw tag.
	*/
	private static final String buildTag(String rawTag, Object caller) {
		// The tag grows piece by piece in order; if any step throws, the catch keeps whatever had
		// been appended so far.
		String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
		try {
			Object obj = caller;
			if(obj != null){
				tag += obj.getClass().getName();
				tag += StringDecoder.decode(new byte[]{}, new byte[]{});
				// Stack frame 0 is buildTag and frame 1 is the LogHelper method, so index 2 is the
				// code that called, for example, errorTagged. An extra wrapper layer between them
				// would shift this to the wrong frame.
				tag += new Exception().getStackTrace()[2].getMethodName();
				tag += StringDecoder.decode(new byte[]{}, new byte[]{});
			}
			// A null rawTag is appended as the text "null" by string concatenation.
			tag += rawTag;
		} catch(Exception ignored){ }

		return tag;
	}
}
