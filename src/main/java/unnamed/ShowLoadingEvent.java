package unnamed;

/**
 * EventBus 事件：播放页显示加载提示，status 为 -1 时显示 hint。
 */
public class ShowLoadingEvent {

    /**
     * Nothing in this class sets status or hint, so hint may stay null.
     */
    public int status;

    public String hint;
}
