/*
 * Registers four fixed service bindings by passing each pair through one private helper. Each
 * binding is keyed by the canonical name of the first class and points at the second class.
 */
package unnamed;

public class ClassAliasRegistrar2 {
    public ClassAliasRegistrar2() {
    }

    private static void registerAlias(Class<?> plugin, Class<?> service) {
        long t0 = System.currentTimeMillis();
        String pluginName = plugin.getCanonicalName();
        service.getCanonicalName();
        // The class object of the service is passed, not its name, so the registry receives the
        // class itself under the plugin's name.
        ServiceRegistry.registerService(pluginName, service);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205787070L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void registerAliases() {
        long t0 = System.currentTimeMillis();
        registerAlias(AppHolder.class, AppConfigBridge.class);
        registerAlias(CityService.class, CityAdProvider.class);
        registerAlias(Callbacks.class, TimedAdProxy.class);
        registerAlias(UserService.class, UserServiceImpl.class);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205787070L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
