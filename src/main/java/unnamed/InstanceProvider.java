/*
 * Lazily builds one shared AppService using double-checked locking and hands it out from
 * getInstance. On first use, createInstance asks ServiceRegistry for an AppHolder and instantiates
 * the holder's configured class by reflection. It uses DefaultEventReporter instead when the
 * holder is disabled, names no class, or its class fails to construct.
 */
package unnamed;

public class InstanceProvider {
	/**
	 * Declaring the field volatile makes the instance assigned inside the lock visible to threads
	 * that read it on the unlocked fast path.
	 */
	private static volatile AppService instance;

	public static AppService getInstance() {
		long startTime = System.currentTimeMillis();
		if (instance == null) {
			synchronized (AppService.class) {
				try {
					if (instance == null) {
						createInstance();
					}
				} catch (Throwable e) {
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1716205786333L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{},
								new byte[]{}));
					}
					// Any failure, including a NullPointerException when ServiceRegistry returns
					// no holder, is rethrown with instance still null, so the next call tries
					// creation again.
					throw e;
				}
			}
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716205786333L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return instance;
	}

	private static void createInstance() {
		long startTime = System.currentTimeMillis();
		AppHolder holder = ServiceRegistry.getService(AppHolder.class);
		if (!holder.isDisabled()
				&& holder.getServiceClass() != null) {
			Class<? extends AppService> clazz = holder
					.getServiceClass();
			try {
				instance = clazz.newInstance();
			} catch (Exception e) {
				// A configured class that cannot be instantiated falls back to
				// DefaultEventReporter instead of making getInstance fail.
				instance = new DefaultEventReporter();
			}
			long elapsed = System.currentTimeMillis()
					- startTime;
			if (elapsed > 1716205786333L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{},
						new byte[]{}));
				return;
			}
			return;
		}
		instance = new DefaultEventReporter();
		long elapsed = System.currentTimeMillis()
				- startTime;
		if (elapsed > 1716205786333L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
	}
}
