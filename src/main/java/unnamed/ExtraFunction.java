package unnamed;

/**
 * 交给小满页面（XiaomanFragment）的附加功能。
 */
public interface ExtraFunction {
}
