/*
 * Stateless, so the single INSTANCE serves every caller. invoke forwards the code to the static
 * handler and returns its Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通知栏点击统计的分组回调：把分组结果交给 DramaNotificationManagement.onNotificationGroupResult。
 */
public class NotificationGroupCallback implements Function1<Integer, Unit> {

    public static final NotificationGroupCallback INSTANCE = new NotificationGroupCallback();

    @Override
    public Unit invoke(Integer code) {
        return DramaNotificationManagement.onNotificationGroupResult(code);
    }
}
