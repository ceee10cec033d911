/*
 * Adds no members; all behaviour is inherited from the guang pack WXEntryActivity it extends.
 */
package com.lannelix.hhss.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
