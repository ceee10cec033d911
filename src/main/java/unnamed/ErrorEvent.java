/*
 * Plain data holder; both fields are public and start null.
 */
package unnamed;

/**
 * 配置请求出错时上报的事件：事件类型和出错信息
 */
public class ErrorEvent {
    public String type;
    public String message;
}
