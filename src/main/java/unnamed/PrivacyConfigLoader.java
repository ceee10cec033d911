/*
 * Looks up a privacy category name in a JSON asset and stores a formatted label for it in an
 * MmkvCache store. The guard check runs on the calling thread. Reading, parsing and storing run
 * inside a task passed to TaskExecutor.post, so callers should not expect the value to be stored
 * when saveCategoryConfig returns.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {
    public static void saveCategoryConfig(String name) {
        long _stMs = System.currentTimeMillis();
        // Nothing is posted when the prompt is skipped or the name is null or empty.
        if (PrivacyManager.getInstance().isSkipPrompt() || TextUtils.isEmpty(name)) {
            long _edMs = System.currentTimeMillis();
            long _cost = _edMs - _stMs;
            if (_cost > 1716205787102L) {
                System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TaskExecutor.post(() -> {
            long _stMs2 = System.currentTimeMillis();
            String json = ResourceUtils.readAssets2String(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (json != null) {
                try {
                    List<PrivacyConfigBean> privacyConfigBeans = JSON.parseArray(json, PrivacyConfigBean.class);
                    for (PrivacyConfigBean bean : privacyConfigBeans) {
                        // Only the first bean whose categoryIn equals the name is used, and the
                        // format receives categoryOut and then content. With no match nothing is
                        // written, and any earlier value stays.
                        if (bean != null && name.equals(bean.categoryIn)) {
                            String finalName = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    bean.categoryOut, bean.content);
                            MmkvCache.getMmkv(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                    .encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), finalName);
                            break;
                        }

                    }

                } catch (Exception e) {
                    // Parse or store failures are printed and dropped, leaving the stored value as
                    // it was.
                    e.printStackTrace();
                }
            }
            long _edMs2 = System.currentTimeMillis();
            long _cost2 = _edMs2 - _stMs2;
            if (_cost2 > 1716205787102L) {
                System.out.println(_cost2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        });
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787102L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
