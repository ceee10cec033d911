/*
 * Binds one DramaNotificationManagement instance at construction. Every invoke forwards the code
 * to that same instance's handler.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通知栏管理的分组回调：把登录后的用户分组复查结果交给 DramaNotificationManagement.onRecheckResult。
 */
public class NotificationRecheckCallback implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public NotificationRecheckCallback(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer code) {
        return management.onRecheckResult(code);
    }
}
