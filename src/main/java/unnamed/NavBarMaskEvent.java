/*
 * An immutable event: the four final fields are set once in the constructor and read directly.
 */
package unnamed;

/**
 * EventBus 事件：网页要求显示或隐藏底部导航遮罩。
 */
public class NavBarMaskEvent {

    public final boolean show;

    public final String showText;

    public final long animTime;

    public final String url;

    public NavBarMaskEvent(boolean show, String showText, long animTime, String url) {
        this.show = show;
        this.showText = showText;
        this.animTime = animTime;
        this.url = url;
    }
}
