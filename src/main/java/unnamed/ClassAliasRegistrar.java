/*
 * Registers five fixed pairs of classes with ServiceRegistry. Each pair is stored under the
 * canonical name of its first class and maps to the second class object. registerAll performs
 * every registration in a single call, with the same timing check as elsewhere.
 */
package unnamed;

/**
 * 类别名注册器，用于注册接口与其实现类之间的映射关系
 */
public class ClassAliasRegistrar {
    /**
     * getCanonicalName returns null for anonymous and local classes, so such a first argument
     * would be registered under a null name.
     */
    private static void registerMapping(Class<?> beta, Class<?> delegate) {
        long startTime = System.currentTimeMillis();
        String canonicalName = beta.getCanonicalName();
        delegate.getCanonicalName();
        ServiceRegistry.registerService(canonicalName, delegate);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786285L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The pairs are fixed here; calling registerAll again registers the same five names with the
     * same classes again.
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerMapping(AuthActions.class, AuthManager.class);
        registerMapping(InfoBuyFunction.class, PurchaseServiceProxy.class);
        registerMapping(SdkBridge.class, AppSdkInitializer.class);
        registerMapping(ContextListener.class, AdActivityLauncher.class);
        registerMapping(RewardAdService.class, WxLoginPayHandler.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786285L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }
}
