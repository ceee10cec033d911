package unnamed;

/**
 * A service of the ServiceRegistry (see ApplicationHolder).
 */
public interface BaseFunction extends ApplicationHolder {
}
