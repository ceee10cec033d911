package unnamed;

/**
 * EventBus 事件：内购页关闭。
 */
public class InnerBuyPageDestroyEvent {
}
