package unnamed;

/**
 * EventBus 事件：余额需要刷新。
 */
public class BalanceRefreshEvent {
}
