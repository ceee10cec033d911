/*
 * Supplies the application Context from the ContentLoaderFactory module of ServiceLocator2, plus a
 * 16-character ID persisted through SharedPrefsStore. getUniqueId reads the stored ID and, when
 * none is present, derives one from a random UUID and saves it, so later reads return the stored
 * value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/*
애플리케이션 컨텍스트와 저장된 고유 ID를 제공한다.
 */
public final class UniqueIds {
    private UniqueIds() {
        // Throws even when invoked through reflection, so the class is used only through its
        // static methods.
        throw new RuntimeException(UniqueIds.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext(){
        long longTime_XY = System.currentTimeMillis();
        // The locator is queried on every call; nothing is cached here.
        Context content = ServiceLocator2.getModule(ContentLoaderFactory.class).getApplicationContent();
        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205793059L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return content;
    }
    
    public static String getUniqueId() {
        long longTime_XY = System.currentTimeMillis();
        // A new store wrapper is built on every call, and each one reads through the same context.
        final SharedPrefsStore store = new SharedPrefsStore(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats both null and "" as absent, so either case triggers generation.
        if (TextUtils.isEmpty(id)) {
            // Keeps the first 16 characters of the UUID text after the replace.
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
            store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }

        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205793059L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }
}
