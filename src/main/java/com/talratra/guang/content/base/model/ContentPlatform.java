/*
 * Platform name constants declared in an annotation type, which makes them implicitly public
 * static final; each is computed by StringDecoder.decode when the type is first initialized.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 区分当前调用的是哪个平台
 */
public @interface ContentPlatform {
    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KUAISHOU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String XIAOMAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String JUXIANGWAN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
