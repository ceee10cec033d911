package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec {

    public static String encode(String param) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(param)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787295L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.aEn1(param);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787295L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String decode(String param) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(param)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716205787295L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.aDe1(param);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716205787295L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
