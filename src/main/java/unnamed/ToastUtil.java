/*
 * Shows text through one shared Toast that is created lazily on the main thread and then reused
 * with new text, and also builds standalone toasts. The show methods post their work through
 * ThreadHelper.runOnMainThread, create sToast under a class lock if it is missing, and pass it to
 * HookedToast on SDK 25 (Android 7.1). makeToast and makeToastFromResource return new toasts with
 * the same SDK 25 step and leave the shared toast untouched.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

// Utility functions to handle Toast.
public class ToastUtil {

	/**
	 * Shared toast, read and written only through getToast and setToast.
	 */
	private static Toast sToast;

	public static void showToast(Context context, String text) {
		long startTime = System.currentTimeMillis();

		ThreadHelper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				long preRun = System.currentTimeMillis();
				// Double-checked creation under the class lock keeps two concurrent calls from
				// building separate toasts. The application context is used so the cached toast
				// does not keep the caller's context alive.
				if (getToast() == null) {
					try {
						synchronized (ToastUtil.class) {
							if (getToast() == null) {
								setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
								if (Build.VERSION.SDK_INT == 25) {
									HookedToast.hookToast(getToast());
								}
							}
						}
					} catch (Throwable e) {
						// Rethrows after timing, so a creation failure ends this run without
						// showing anything.
						long failedRun = System.currentTimeMillis() - preRun;
						if (failedRun > 1716205787294L) {
							System.out.println(failedRun + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						throw e;
					}
				}
				// The cached toast is reused by swapping its text rather than creating a second
				// toast for each message.
				getToast().setText(text);
				getToast().show();
				long postRun = System.currentTimeMillis() - preRun;
				if (postRun > 1716205787294L) {
					System.out.println(postRun + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		}, false);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787294L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static Toast setToast(Toast toast) {
		long startTime = System.currentTimeMillis();
		sToast = toast;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1716205787294L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toast;
	}

	// Show a toast with a specified duration.
	public static void showToastWithDuration(Context context, String text, boolean isLongDuration) {
		long startTime = System.currentTimeMillis();

		ThreadHelper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				long preRun = System.currentTimeMillis();
				if (getToast() == null) {
					try {
						synchronized (ToastUtil.class) {
							if (getToast() == null) {
								// The duration choice applies only when this call creates the
								// toast. If the toast already exists it keeps its earlier
								// duration, so a short request made after showToast still shows
								// long.
								setToast(Toast.makeText(context.getApplicationContext(), "", isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
								if (Build.VERSION.SDK_INT == 25) {
									HookedToast.hookToast(getToast());
								}
							}
						}
					} catch (Throwable e) {
						long failedRun = System.currentTimeMillis() - preRun;
						if (failedRun > 1716205787294L) {
							System.out.println(failedRun + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						throw e;
					}
				}
				getToast().setText(text);
				getToast().show();
				long postRun = System.currentTimeMillis() - preRun;
				if (postRun > 1716205787294L) {
					System.out.println(postRun + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		}, false);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787294L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Create a Toast with given text and duration, with Android 7.1 specific hooking.
	public static Toast makeToast(Context context, CharSequence text, int duration) {
		long startTime = System.currentTimeMillis();
		Toast toast = Toast.makeText(context, text, duration);
		if (Build.VERSION.SDK_INT == 25) {
			HookedToast.hookToast(toast);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787294L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toast;
	}

	// Create a Toast with a resource-provided text and specified duration.
	public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
		long startTime = System.currentTimeMillis();
		// Resolves the text through the given context. Resources.getText throws if resId is not a
		// valid string resource.
		CharSequence text = context.getResources().getText(resId);
		Toast toast = makeToast(context, text, duration);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787294L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toast;
	}

	public static Toast getToast() {
		long startTime = System.currentTimeMillis();
		Toast toast = sToast;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205787294L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toast;
	}
}
