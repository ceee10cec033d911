/*
 * Supplies a fixed name and numeric code for a content module through the SceneModuleQ methods.
 */
package com.talratra.guang.content.base;

import unnamed.ContentBase;
import unnamed.SceneModuleQ;
import unnamed.StringDecoder;

public final class ContentBaseModule extends ContentBase implements SceneModuleQ {
    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is decoded again on every call rather than stored in a field.
        String s = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205793022L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205793022L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant, so every instance reports the same code.
        return 3001;
    }
}
