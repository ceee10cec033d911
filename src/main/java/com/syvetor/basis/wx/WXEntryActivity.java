package com.syvetor.basis.wx;

/**
 * The WeChat entry of the base module: the SDK's WeChat entry, which hands WeChat's answers to the sign-in and
 * pay service.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
