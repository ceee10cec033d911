/*
 * Decides whether an event should be swallowed, acting as one link in a chain of EventInterceptor
 * objects. intercept reads the whitelist from the AppHolder service, plus two integer fields and
 * one boolean field from the event's JSON. It then classifies the event as one of three named
 * special events or as an ordinary one. A match returns true without calling next; otherwise the
 * same event and JSON go to next, or false is returned when next is null.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 事件过滤拦截器，根据白名单和事件类型判断事件是否需要拦截。
 *
 * <p>拦截规则：</p>
 * <ul>
 *     <li>普通事件：在白名单中则拦截。</li>
 *     <li>三个特定事件各按自己的条件拦截：在白名单中；整型字段为0且布尔字段未置位；在白名单中且另一整型字段非200。</li>
 * </ul>
 * <p>若事件未被拦截，则传递给责任链中的下一个拦截器。</p>
 *
 */
public class EventFilter implements EventInterceptor {

    /**
     * 责任链中的下一个拦截器
     */
    private final EventInterceptor next;

    /**
     * 构造方法，初始化责任链中的下一个拦截器。
     *
     * @param next 责任链中的下一个拦截器
     */
    public EventFilter(EventInterceptor next) {
        this.next = next;
    }

    /**
     * 判断给定事件是否需要拦截。
     *
     * @param event 当前事件名
     * @param jsonObject 事件携带的JSON数据
     * @return 如果事件被拦截，返回true；否则将调用责任链中的下一个拦截器
     */
    @Override
    public boolean intercept(String event, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // 获取白名单
        List<String> whiteList = ServiceRegistry.getService(AppHolder.class).getWhitelist();
        // 读取整型字段，缺省为0
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 整型字段为0且布尔字段未置位
        boolean zeroCodeUnflagged = 0 == code
                && !jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 判断事件是否在白名单中
        boolean inWhiteList = null != whiteList && whiteList.size() > 0 && whiteList.contains(event);
        // 判断事件是否在白名单且另一整型字段非200
        boolean inWhiteListNotOk = inWhiteList && jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        // 三个特定事件
        boolean isWhiteListEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event);
        boolean isZeroCodeEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event);
        boolean isCodeCheckedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event);
        // Ordinary events are judged by whitelist membership alone. In the branch below, && binds
        // tighter than ||, so each special event is tested only against its own condition.
        if (!isZeroCodeEvent && !isCodeCheckedEvent && !isWhiteListEvent) {
            // 普通事件：在白名单中即拦截
            if (inWhiteList) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (isZeroCodeEvent && zeroCodeUnflagged || isCodeCheckedEvent && inWhiteListNotOk || isWhiteListEvent && inWhiteList) {
            // 特定事件满足各自条件时拦截
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 若事件未被拦截，则传递给责任链的下一个拦截器
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Later links receive the same event and JSON object; with no next link the chain ends
        // with false.
        return null == next ? false : next.intercept(event, jsonObject);
    }
}
