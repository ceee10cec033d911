package unnamed;

/**
 * EventBus 事件：播放状态，0 暂停，1 继续。
 */
public class DramaEvent {

    public final int status;

    /**
     * The constructor accepts any int; no check limits status to 0 or 1.
     */
    public DramaEvent(int status) {
        this.status = status;
    }
}
