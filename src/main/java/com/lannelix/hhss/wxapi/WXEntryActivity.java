/*
 * Adds no members; all behaviour is inherited from com.syvetor.basis.wx.WXEntryActivity.
 */
package com.lannelix.hhss.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
