package com.talratra.guang.base;

/**
 * Root of the content SDK's activities: the app's base activity.
 */
public class BaseActivity extends com.syvetor.basis.base.activity.BaseActivity {
}
