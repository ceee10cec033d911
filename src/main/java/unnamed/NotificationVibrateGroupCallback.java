/*
 * Binds one DramaNotificationManagement instance at construction. Each invoke forwards the group
 * code to that instance and returns its Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通知栏管理的分组回调：把振动提醒分组的结果交给 DramaNotificationManagement.onVibrateTestResult。
 */
public class NotificationVibrateGroupCallback implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public NotificationVibrateGroupCallback(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer code) {
        return management.onVibrateTestResult(code);
    }
}
