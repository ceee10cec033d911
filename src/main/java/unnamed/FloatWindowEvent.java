package unnamed;

/**
 * EventBus 事件：浮窗状态变化。
 */
public class FloatWindowEvent {
}
