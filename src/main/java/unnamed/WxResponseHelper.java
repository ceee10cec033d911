package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信回调的默认处理，当前为空实现
 */
public final class WxResponseHelper {

    /**
     * 处理微信返回的结果（不做任何处理）
     *
     * @param resultCallback 回调接口
     * @param response       微信返回的结果
     */
    public static void handleWxResponse(LoginCallback2 resultCallback, BaseResp response) {
    }
}
