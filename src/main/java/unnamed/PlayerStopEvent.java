package unnamed;

/**
 * EventBus 事件：停止播放。
 */
public class PlayerStopEvent {
}
