/*
 * Opens an MMKV store for the given path by delegating to MmkvCache.getMmkv and returning its
 * result unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * MMKV的提供者
 */
public class MmkvProvider {
    public static MMKV openStore(String path) {
        final long st = System.currentTimeMillis();
        MMKV mmkv = MmkvCache.getMmkv(path);
        final long ct = System.currentTimeMillis() - st;
        if (ct > 1716205787023L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
