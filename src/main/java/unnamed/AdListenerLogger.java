package unnamed;

public class AdListenerLogger implements AdListener2 {
	@Override
	public void onAdShown() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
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

	@Override
	public void onAdReceived(NativeAdBase adData) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdStarted() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdDisplayed(KeyValueInfo keyValueInfo) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdCompleted() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdDismissed(KeyValueInfo keyValueInfo) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786910L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}

	@Override
	public void onAdPreload() {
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
