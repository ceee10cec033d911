/*
 * Implements every callback of AdListener2 with the same body: each reads the clock twice,
 * subtracts the readings, and prints the difference followed by a decoded string when it exceeds a
 * fixed threshold. None of the callbacks read their arguments, touch shared state or call one
 * another. They can therefore be invoked in any order, any number of times, with no lasting
 * effect.
 */
package unnamed;

/**
 * The class keeps no fields, so one instance can be shared across ads, and its callbacks may run
 * concurrently without affecting one another.
 */
public class AdListenerLogger implements AdListener2 {
	@Override
	public void onAdShowed() {
		// Both clock reads happen back to back with nothing between them, so elapsed measures only
		// the gap between the two calls to System.currentTimeMillis; for example, readings of 1000
		// and 1001 give 1.
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		// The print runs only when that gap exceeds the threshold constant used by every callback
		// here; otherwise the method returns having done nothing else.
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdExposed() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	/**
	 * The adData argument is never read; the body is the same timing check as in the other
	 * callbacks.
	 */
	@Override
	public void onAdDataReady(NativeAdBase<?> adData) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdShowRequest() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdShowed(KeyValueInfo keyValueInfo) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onVideoFinish() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdRewardSkip(KeyValueInfo keyValueInfo) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdPrepared() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdClicked() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdClosed() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	/**
	 * The failure message s is ignored and does not appear in the printed text.
	 */
	@Override
	public void onAdFailed(String s) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdLoaded() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onSkippedVideo() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}
}
