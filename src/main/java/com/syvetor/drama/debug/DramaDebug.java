/*
 * Builds a debug settings panel for the drama module and keeps its values in MediaStoreSettings.
 * Static getters and setters read and write string values under decoded keys, and buildDebugModel
 * wires five panel items to them: a switch, two edit fields, an upload button and a device-number
 * editor. The button fetches every drama through the drama provider, turns the list into a JSON
 * array and posts it through DramaNetModel, with the shared static loadingDialog showing until a
 * response or error arrives. The device-number editor derives a code, posts to an address picked
 * from ConfigConstants.privacyUrl and, on success, stores the number, clears preferences and
 * restarts the process.
 */
package com.syvetor.drama.debug;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils3;
import unnamed.ConfigConstants;
import unnamed.DeviceInfoHelper;
import unnamed.DramaInfo;
import unnamed.JsonHttpHelper;
import unnamed.MainThreadRunner;
import unnamed.MediaStoreSettings;
import unnamed.MessageHelper;
import unnamed.PrefsStore;
import unnamed.ShortCodeUtil;
import unnamed.StringDecoder;

/**
 * All members are static, so the only state is the values kept in MediaStoreSettings plus the
 * single loadingDialog reference.
 */
public class DramaDebug {

    /***
     * 调试开关的key
     */
    private static final String debugSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /*** 浮窗的链接*/
    private static final String floatWindowUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /*** 设备号*/
    private static final String deviceNumberKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /*** 模拟ecpm的key*/
    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores the text exactly as given, with no numeric check, so getEcpm later returns whatever
     * was typed into the ecpm edit item.
     */
    private static void saveEcpm(String ecpm) {
        MediaStoreSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    /***
     * 获取ecpm
     */
    public static String getEcpm() {
        // Returns an empty string when nothing has been saved, and the ecpm edit item then shows
        // an empty field as its default.
        return MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /***
     * 获取 调试开关的状态
     * @return
     */
    public static boolean isDebugSwitchOn() {
        // Boolean.parseBoolean returns true only for the text "true" in any letter case, so any
        // other stored value reads as off. setDebugSwitch is fed Boolean.toString, which keeps
        // this round trip consistent.
        return Boolean.parseBoolean(MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Public entry that forwards to the private saveEcpm.
     */
    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    /**
     * Public entry that forwards to the private saveFloatWindowUrl.
     */
    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    /***
     * 不用外部再做非空判断了就本次交权给本类
     * @param number
     */
    public static void setDeviceNumber(String number) {
        // Forwards to applyDeviceNumber, which also pushes the value into the account and login
        // providers, not just storage.
        applyDeviceNumber(number);
    }

    private static void saveFloatWindowUrl(String url) {
        MediaStoreSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    /**
     * Replaces the held reference and returns the same dialog, so a caller can create, store and
     * use it in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog dialog) {
        loadingDialog = dialog;
        return dialog;
    }

    /**
     * One dialog shared by every click of the upload button. It is rebuilt whenever its owner
     * activity differs from the clicking context.
     */
    private static LoadingV2Dialog loadingDialog;

    /**
     * Stores the raw string. isDebugSwitchOn treats anything other than "true" as off.
     */
    private static void saveDebugSwitch(String value) {
        MediaStoreSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Returns an empty string when unset. The float window edit item then falls back to the
     * recharge page path.
     */
    public static String getFloatWindowUrl() {
        return MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * The number is saved first, then a user name is derived from it. The name stays empty when
     * the number is empty or equals a decoded fixed string, and is the number itself otherwise.
     * For example, "1234" gives updateUserName("1234"), while "" gives updateUserName("").
     */
    private static void applyDeviceNumber(String number) {
        MediaStoreSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        String reSetUserName = "";
        if (!TextUtils.isEmpty(number)) {
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(number)) {
                reSetUserName = number;
            }
        }
        ComponentManager.Companion manager = ComponentManager.Companion;
        // The account provider receives the derived name even when it is empty, so clearing the
        // number also clears the name.
        manager.getInstance().getAccountProvider().updateUserName(reSetUserName);
        //同步更新userId
        DeviceInfoHelper.resetCachedId();

        //登录数据同步更新
        String userId = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // The empty check keeps Integer.parseInt from running on a missing value. A stored value
        // that is not numeric would still throw NumberFormatException here.
        if (!TextUtils.isEmpty(userId)) {
            manager.getInstance().getLoginProvider().syncLogin(Integer.parseInt(userId), null, null);
        }

    }

    public static void setDebugSwitch(String value) {
        saveDebugSwitch(value);
    }

    /**
     * Creates each item with its factory and anonymous callbacks, then chains them into one
     * DebugModel. Every callback reads and writes through the static accessors above, so values
     * persist across panel openings.
     */
    public static DebugModel buildDebugModel() {
        //构造开关对象
        DebugModelItem itemSwitch = new DebugModelItemSwitchFac()
                .createItem(
                        new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                            @Override
                            public boolean defaultValue() {
                                // Reads storage each time it is called, so the switch reflects the
                                // last saved state rather than a value captured at build time.
                                return isDebugSwitchOn();
                            }

                            @Override
                            public void onChangeValue(
                                    Context context,
                                    boolean value
                            ) {
                                //更新
                                DramaDebug
                                        .setDebugSwitch(Boolean
                                                .toString(value));
                                MessageHelper.showToast(
                                        context,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                );
                            }

                            @Override
                            public String showTitle() {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public boolean canClick() {
                                // The switch can always be toggled.
                                return true;
                            }
                        });

        //构造获取浮窗数据对象并新增
        DebugModelItem itemFloatWindow = new DebugModelItemEditFac()
                .createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        // An empty saved address means none was set. The recharge page route from
                        // DramaRouterPath is offered instead.
                        String lastValue = getFloatWindowUrl();
                        if (TextUtils.isEmpty(lastValue)) {
                            return DramaRouterPath.INSTANCE.getRechargePagePath();
                        }
                        return lastValue;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        setFloatWindowUrl(value);
                        MessageHelper.showToast(
                                context,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // Returning true accepts the edit, unlike the device-number item, which
                        // always returns false.
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

        DebugModelItem item2 = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Reuses the dialog only when its owner activity is this same context object.
                    // A dialog left from another activity is replaced by a new cancelable one.
                    if (getLoadingDialog() == null || getLoadingDialog().getOwnerActivity() != context) {
                        DramaDebug.setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }

                    // Shown before the request starts. Both the success and error listeners
                    // dismiss it.
                    getLoadingDialog().show();


                    // The provider hands back the full drama list to this callback, and all JSON
                    // building and posting happen inside it.
                    ComponentManager.Companion.getInstance().getDramaProvider().requestAllDramaList(context, new Function1<List<DramaInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<DramaInfo> gzdpDramas) {

                            JSONArray ja = new JSONArray();
                            Map<Object, Integer> map = new HashMap<>();
                            // Each DramaInfo becomes one JSON object holding its id, title, a
                            // fixed decoded value and its type. A failed put skips only the
                            // remaining fields of that object.
                            for (DramaInfo sb : gzdpDramas) {

                                JSONObject jo = new JSONObject();
                                try {
                                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.id);
                                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.title);
                                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.type);
                                } catch (JSONException ignore) {
                                }

                                // Counts dramas per type. For example, types A, A, B end as {A=2,
                                // B=1}. The containsKey check keeps map.get from unboxing null.
                                int count = map.containsKey(sb.type) ? map.get(sb.type) : 0;
                                map.put(sb.type, ++count);

                                ja.put(jo);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            map.toString();

                            // The whole array goes out as a single request rather than one request
                            // per drama.
                            DramaNetModel.Companion
                                    .getInstance()
                                    .postArray(ja, new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject jsonObject) {
                                            // Dismissing here and in the error listener means the
                                            // dialog closes on either outcome.
                                            getLoadingDialog().dismiss();
                                            MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {
                                            getLoadingDialog().dismiss();
                                            MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    });

                            // Function1 must return Unit, and returning null from Java is accepted
                            // for that.
                            return null;
                        }
                    });


                } catch (Exception ignore) {

                }

            }
        });

        //构造模拟ecpm
        DebugModelItem ecpm = new DebugModelItemEditFac()
                .createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        // Shows the last saved ecpm, or an empty field when none was saved.
                        return getEcpm();
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        setEcpm(value);
                        MessageHelper.showToast(
                                context,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

        // The safe device id is turned into a short code by ShortCodeUtil.buildCode and shown as
        // the editor's initial text.
        String userName = DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication());
        //快捷生成 ,输入数字，点击生成
        DebugModelItem itemDeviceNumberChange = new DebugModelItemEditFac().createItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        ShortCodeUtil.buildCode(userName),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ) {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // The typed value is converted to a code. An empty result is rejected
                        // below before any request is sent.
                        String s = ShortCodeUtil.generateCode(value);
                        String url = null;
                        //根据配置拼接请求地址
                        String privacyUrl = ConfigConstants.privacyUrl;
                        // The base address is chosen by comparing privacyUrl with four decoded
                        // strings in turn. When none match, url stays null and the check below
                        // rejects the edit.
                        if (privacyUrl.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        } else if (privacyUrl.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        } else if (privacyUrl.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        } else if (privacyUrl.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        }

                        try {
                            // The address is checked before the code, so a missing address is
                            // reported even when the code is also empty.
                            if (TextUtils.isEmpty(url)) {
                                MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                            if (TextUtils.isEmpty(s)) {
                                MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                            // Only the success callback acts: it shows a toast, saves the code as
                            // the device number, clears preferences on the top activity, shows a
                            // short toast and schedules a restart. The error callback does
                            // nothing.
                            JsonHttpHelper.postJson(false, url, new JSONObject(), success -> {
                                MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                //保存到本地
                                DramaDebug.setDeviceNumber(s);
                                // The top activity, not the clicking context, is used both for
                                // clearing preferences and for the restart.
                                Activity act = ActivityUtils.getTopActivity();
                                PrefsStore.clearAll(act);
                                //弹出提示
                                MessageHelper.makeToast(act, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                                //重启自己
                                MainThreadRunner.postDelayed(() -> {
                                    // The analytics agent is told the process is ending before
                                    // ProcessPhoenix starts a fresh one.
                                    MobclickAgent.onKillProcess(act.getApplicationContext());
                                    ProcessPhoenix.triggerRebirth(act);
                                }, 2000);
                            }, error -> {
                            });
                        } catch (Exception ignore) {

                        }
                        // False is returned even after the request is sent. Saving the value
                        // happens only in the success callback above.
                        return false;
                    }
                }
        );


        // The panel is titled with a decoded string, and items are appended in this order: switch,
        // float window, upload button, ecpm, device number.
        return DebugModel.newDebugModel(AppUtils3.getApplication(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(itemSwitch)
                .appendItem(itemFloatWindow)
                .appendItem(item2)
                .appendItem(ecpm)
                .appendItem(itemDeviceNumberChange);


    }


}
