/*
 * An immutable value pairing an int event type with its string content; both fields are final and
 * set only by the constructor.
 */
package unnamed;

/**
 * 网页发出的一个事件（类型与内容），经 EventBus 发给订阅者（WebViewUtils.postWebEvent）。
 */
public class WebEvent {

    private final int eventType;
    private final String content;

    public WebEvent(int eventType, String content) {
        this.eventType = eventType;
        this.content = content;
    }

    public int getEventType() {
        return eventType;
    }

    public String getContent() {
        return content;
    }
}
