/*
 * Two type constants, SCENE and CONTENT, computed by StringDecoder.decode when the type is
 * initialized.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
