/*
 * Exposes four static entry points, each of which fetches the AdManager singleton through
 * getInstance and passes its arguments through unchanged to one AdManager method. Each call is
 * timed with the system clock. Only queryFlag returns a value, the int from tryHandle. The other
 * three return nothing. No state is kept here, so any rules about call order belong to AdManager.
 */
package unnamed;

import java.util.List;

public class AdConfigFacade {

	/**
	 * 转发给AdManager.tryHandle，返回其结果
	 */
	public static int queryFlag(String channel, String adPlatform, String codeId, boolean showForce,
	                            boolean allowDraw) {
		// Start time in wall-clock milliseconds. After the call, the difference is compared
		// against a fixed threshold before any message is printed.
		long startTime = java.lang.System.currentTimeMillis();
		int ret = AdManager.getInstance()
				.tryHandle(channel, adPlatform, codeId, showForce, allowDraw);
		long elapsed = java.lang.System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786907L) {
			java.lang.System.out.println(elapsed + StringDecoder.decode
				(
						new byte[]{  }, new byte[]{  }));
		}
		// The result from tryHandle is returned whether or not the timing message was printed.
		return ret;
	}

	/**
	 * 转发给AdManager.dispatchEvent
	 */
	public static void recordEntry(String channel, String adPlatform, String codeId) {
		long startTime = java.lang.System.currentTimeMillis();
		AdManager.getInstance()
				.dispatchEvent(channel, adPlatform, codeId);
		long elapsed = java.lang.System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786907L) {
			java.lang.System.out.println(elapsed + StringDecoder.decode
				(
						new byte[]{  }, new byte[]{  }));
		}
	}

	/**
	 * 转发给AdManager.dispatchCounts
	 */
	public static void applyBatch(int streamAdCount, int popAdCount, int nocacheCount, List<String> codeIds) {
		// The codeIds list reference is handed on as given; this method neither reads it nor
		// checks it for null.
		long startTime = java.lang.System.currentTimeMillis();
		AdManager.getInstance()
				.dispatchCounts(streamAdCount, popAdCount, nocacheCount, codeIds);
		long elapsed = java.lang.System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786907L) {
			java.lang.System.out.println(elapsed + StringDecoder.decode
				(
						new byte[]{  }, new byte[]{  }));
		}
	}

	/**
	 * 转发给AdManager.dispatchReport
	 */
	public static void updateEntry(String channel, String adPlatform, String codeId, int action,
	                               String codeParams) {
		long startTime = java.lang.System.currentTimeMillis();
		AdManager.getInstance()
				.dispatchReport(channel, adPlatform, codeId, action, codeParams);
		long elapsed = java.lang.System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786907L) {
			java.lang.System.out.println(elapsed + StringDecoder.decode
				(
						new byte[]{  }, new byte[]{  }));
		}
	}
}
