/*
 * Decides whether a raw JSON string is a content-open command and, if it is, launches
 * ContentActivity with values read from it. canHandle first compares a type field with one
 * expected value and returns false on a mismatch, so other handlers in the chain can try the
 * input. On a match, a nested string is parsed with fastjson into ContentParams, and four of its
 * fields become intent extras. After the type matches, the method reports the input as handled
 * even when the payload is null or the launch throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentOpener extends ChainedHandler {

    @Override
    public boolean canHandle(Context context, String rawContent) {
        long timeStart = System.currentTimeMillis();
        ContentParams content;
        try {
            JSONObject contentObject = new JSONObject(rawContent);
            // 判断是否是内容
            String type = contentObject.optString(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            // org.json's optString returns an empty string for a missing key, so input without the
            // type field fails this comparison and returns false instead of throwing.
            if (!IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}).equals(type)) {
                long timeEnd = System.currentTimeMillis();
                // The elapsed time is printed only when the measured milliseconds exceed this
                // fixed threshold; otherwise the timing has no effect on the result.
                if (timeEnd - timeStart > 1716205786475L) {
                    System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 解析为对象
            content = JSON.parseObject(contentObject.optString(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{})), ContentParams.class);
        } catch (Exception e) {
            // Malformed JSON, or a payload fastjson cannot map, ends up here; it is logged, and
            // false lets the chain continue.
            LogUtil.logExceptionSilently(e);
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716205786475L) {
                System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A null payload still returns true, so the command counts as consumed even though no
        // activity is started.
        if (content == null) {
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716205786475L) {
                System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            // field names of ContentParams are bound to JSON keys by fastjson
            intent.putExtra(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), content.lIii1i);
            intent.putExtra(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), content.li1llI1ll);
            intent.putExtra(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), content.illIIl);
            intent.putExtra(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), content.l1I1);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it Android throws at startActivity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            // A launch failure is only logged, and the method still falls through to return true.
            LogUtil.logExceptionSilently(e);
        }

        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716205786475L) {
            System.out.println((timeEnd - timeStart) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return true;
    }
}
