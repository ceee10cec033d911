/*
 * Handles a tap on a drama notification and opens the drama player. It does this only when the
 * intent action equals a decoded constant. In that case it first reports the click using the
 * message fields of the current notification remote views. It then routes to the player: at once,
 * or after a startup listener fires if the startup service is still starting. Routing asks
 * DataCenter for the newest drama id, falls back to the current drama, and otherwise just launches
 * the app. Whatever the action, onCreate collapses the status bar and finishes the activity.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppUtils3;
import unnamed.AppUtils4;
import unnamed.BooleanCallback;
import unnamed.DramaItem;
import unnamed.NotificationSettingsHelper;
import unnamed.StringDecoder;
import unnamed.PushEventTracker;
import unnamed.MainThreadRunner;
import unnamed.OrientationFixer;

public class NotificationPolytechnicActivity extends AppCompatActivity {
    private void jumpToDramaPagePlay() {
        // The id arrives through a callback, so the activity has already finished by the time it
        // runs, and navigation is posted through MainThreadRunner rather than called inline.
        DataCenter.Companion.getInstance().requestNewestDramaId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String dramaId) {
                if (dramaId != null) {
                    Postcard card = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The extra string and int are added only when no DramaPlayActivity is in the
                    // back stack, so a fresh player launch gets them and a route into an existing
                    // player does not.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        card.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                    }
                    MainThreadRunner.post(card::navigation);
                } else {
                    // With no newest id, getCurrentDrama is tried and then getCurrentDrama2; if
                    // both are null, the app is launched by its package name instead of routing.
                    DramaItem currentDrama = DataCenter.Companion.getInstance().getCurrentDrama();
                    if (currentDrama == null) {
                        currentDrama = DataCenter.Companion.getInstance().getCurrentDrama2();
                    }
                    if (currentDrama != null) {
                        Postcard card = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(currentDrama.getDramaId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            card.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                        }
                        MainThreadRunner.post(card::navigation);
                    } else {
                        AppUtils4.launchApp(AppUtils3.getApplication(), AppUtils.getAppPackageName());
                    }
                }

    return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation adjustment is in place before the base
        // activity setup.
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Calling equals on the decoded constant keeps a null action from throwing; any other
        // action skips tracking and navigation and goes straight to collapse and finish.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {


            // 上报通知消息点击
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (remoteViews != null) {
                // The click is reported only when remote views exist; navigation happens either
                // way.
                PushEventTracker.trackPushClicked(remoteViews.messageId,remoteViews.messageTitle,StringDecoder.decode(new byte[]{}, new byte[]{}),remoteViews.messageContent);
            }

            // While startup is in progress, navigation waits for the startup result instead of
            // running now.
            if(ComponentManager.Companion.getInstance().getStartupService().isStarting()){

                ComponentManager.Companion.getInstance().getStartupService().addStartupListener(new BooleanCallback<Boolean>() {
                    private void jumpToDramaPagePlayDelay(){
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean value) {
                        // A false result posts the jump after 100 ms; a true result navigates
                        // nothing here. The listener removes itself in both cases, so it acts on
                        // only the first result.
                        if(!value){
                            MainThreadRunner.postDelayed(this::jumpToDramaPagePlayDelay,100);
                        }
                        ComponentManager.Companion.getInstance().getStartupService().removeStartupListener(this);
                    }
                });
            }else{
                jumpToDramaPagePlay();
            }
            
        }


        //收起来下拉栏
        NotificationSettingsHelper.collapseStatusBar(AppUtils3.getApplication());
        // Called right after navigation is dispatched, without waiting for it to complete.
        finish();
    }


}
