/*
 * Hosts an information-feed content page. It reads a title, content id and session id from the
 * launching Intent and binds the action bar, loading and error views. It then fetches a
 * ContentConfig over the network and swaps a fragment chosen by the config's type and platform
 * into the content container. Loading and error views are kept mutually exclusive, both here and
 * through the LoadingListener methods that hosted fragments reach via setLoading(this). The back
 * button finishes the activity, the error view's refresh button repeats the fetch, and onNewIntent
 * re-reads the new Intent and reloads.
 */
package com.talratra.guang.content.core;

import com.android.volley.Response;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdContainer;
import unnamed.ContentLoaderFactory;
import unnamed.LogUtil;
import unnamed.LoadingListener;
import unnamed.ServiceLocator2;
import unnamed.StringDecoder;
import unnamed.TextInfo;
import unnamed.ViewVisibility;

/**
 * 信息流的内容页
 *
 */
public class ContentActivity extends BaseActivity implements LoadingListener {

    /**
     * 标题的UI
     */
    private CommonActionBar mActionBar;

    /**
     * 加载中的UI
     */
    private View mLayoutLoading;

    /**
     * 错误异常的UI
     */
    private CommonErrorView mLayoutError;

    /**
     * 标题
     */
    private String mTitle;

    /**
     * 内容ID
     */
    private String mContentId;

    /**
     * sessionId
     */
    private String mSessionId;





    @Override
    public void changeError(int type) {
        long timeStart = System.currentTimeMillis();
        ViewVisibility.hide(mLayoutLoading);
        if (type == View.VISIBLE) {
            ViewVisibility.show(mLayoutError);
        } else {
            ViewVisibility.hide(mLayoutError);

        }
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int type) {
        long timeStart = System.currentTimeMillis();
        ViewVisibility.hide(mLayoutError);
        if (type == View.VISIBLE) {
            ViewVisibility.show(mLayoutLoading);
        } else {
            ViewVisibility.hide(mLayoutLoading);

        }
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    @Override
    public void finish() {
        long timeStart = System.currentTimeMillis();
        super.finish();
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化数据信息
     */
    private void initData() {
        long timeStart = System.currentTimeMillis();
        // Only copies Intent extras into fields and touches no views, which is why onCreate can
        // run it before setContentView.
        Intent i = getIntent();
        parseData(i);
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化组件设置
     */
    private void initSetup() {
        long timeStart = System.currentTimeMillis();
        // initView must already have run, since these listeners and reset dereference mActionBar
        // and mLayoutError.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long timeStart = System.currentTimeMillis();
                // Closes the page directly; the click is reported to Sensors Data after finishing.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long timeDelay = System.currentTimeMillis() - timeStart;
                if (timeDelay > 1716205786469L) {
                    System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long timeStart = System.currentTimeMillis();
                // Retry repeats the whole fetch with the current mContentId, and
                // loadDataFromNetwork switches the page back from the error view to the loading
                // view.
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long timeDelay = System.currentTimeMillis() - timeStart;
                if (timeDelay > 1716205786470L) {
                    System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Applies the title and may start the first load, now that views and listeners are in
        // place.
        reset();
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化用户界面
     */
    private void initView() {
        long timeStart = System.currentTimeMillis();
        // These views come from content_sdk_activity_content, so this must follow setContentView
        // or findViewById returns null.
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从网络去加载数据
     */
    private void loadDataFromNetwork() {
        long timeStart = System.currentTimeMillis();
        // Error is hidden and loading shown before the request, so a retry tapped from the error
        // view shows progress at once.
        ViewVisibility.hide(mLayoutError);
        ViewVisibility.show(mLayoutLoading);
        // A new controller is built on each call and carries the session id; both listeners are
        // attached before execute() is called.
        ContentNetworkController mContentNetworkController = new ContentNetworkController(this);
        mContentNetworkController.setSessionId(mSessionId);
        mContentNetworkController.getContentConfig(mContentId).setSuccessListener(new Response.Listener<ContentConfig>() {

            @Override
            public void onResponse(ContentConfig response) {
                long timeStart = System.currentTimeMillis();
                // A null config on the success path is handled like a failed request: loading is
                // hidden, error is shown, and nothing is placed in the content container.
                if (response == null) {
                    // 返回的数据有问题
                    ViewVisibility.hide(mLayoutLoading);
                    ViewVisibility.show(mLayoutError);
                    long timeDelay = System.currentTimeMillis() - timeStart;
                    if (timeDelay > 1716205786470L) {
                        System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The Intent's session id is stamped onto the config before showContent, so the
                // fragment or loader that receives this config sees it too.
                response.setSessionId(mSessionId);
                showContent(response);
                long timeDelay = System.currentTimeMillis() - timeStart;
                if (timeDelay > 1716205786470L) {
                    System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                long timeStart = System.currentTimeMillis();
                // On a network failure the error view is shown (its refresh button calls
                // loadDataFromNetwork again) and the VolleyError is logged.
                ViewVisibility.hide(mLayoutLoading);
                ViewVisibility.show(mLayoutError);
                LogUtil.logException(error);
                long timeDelay = System.currentTimeMillis() - timeStart;
                if (timeDelay > 1716205786470L) {
                    System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).execute();
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析数据
     */
    private void parseData(Intent i) {
        long timeStart = System.currentTimeMillis();
        // A null Intent leaves all three fields as they were; otherwise each field is overwritten,
        // with null when its extra is absent.
        if (i == null) {
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205786471L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mTitle = i.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = i.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = i.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置
     */
    private void reset() {
        long timeStart = System.currentTimeMillis();
        // An empty title keeps whatever the action bar already shows; for example, a new Intent
        // without a title keeps the previous page's title.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        // With no content id no request is made, so the loading and error views keep the
        // visibility that the layout or an earlier load gave them.
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据配置显示内容
     */
    private void showContent(ContentConfig config) {
        long timeStart = System.currentTimeMillis();
        // Guards direct callers, since the network callback already filters out a null config.
        if (config == null) {
            ViewVisibility.hide(mLayoutLoading);
            ViewVisibility.show(mLayoutError);
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205786471L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String type = config.type;
        String platform = config.platform;
        String posId = config.contentPosId;
        // A fragment is built only for the INFO and HOT_SEARCH types on the BAIDU platform; any
        // other combination only logs and leaves the loading view as loadDataFromNetwork set it.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle b = new Bundle();
                // The whole config travels to the fragment as a Serializable argument, which the
                // FragmentManager keeps across fragment recreation; setLoading(this) then lets the
                // fragment drive this activity's loading and error views.
                b.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(b);
                fragment.setLoading(this);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // replace removes any fragment an earlier load put in the container, so reloads
                // from retry or onNewIntent don't stack pages. commitAllowingStateLoss lets the
                // change commit even when the response arrives after the activity saved its state,
                // at the cost that the change may not be restored.
                ft.replace(R.id.content_sdk_content_layout_content, fragment);
                ft.commitAllowingStateLoss();
            } else {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // Hot-search content comes from the ContentLoaderFactory module found through
                // ServiceLocator2, keyed by the config's contentPosId wrapped in a TextInfo.
                TextInfo info = TextInfo.newBuilder(posId).build();
                Fragment fragment = ServiceLocator2.getModule(ContentLoaderFactory.class).createLoader(this, info, config).createFragment(String.valueOf(1090));
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, fragment);
                ft.commitAllowingStateLoss();
                // Only an AdContainer fragment can report loading state back; for any other
                // fragment nothing else would hide the loading view, so it is hidden here right
                // after the commit.
                if (fragment instanceof AdContainer) {
                    AdContainer container = (AdContainer) fragment;
                    container.setLoading(this);
                } else {
                    ViewVisibility.hide(mLayoutLoading);
                }
            } else {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        long timeStart = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        long timeStart = System.currentTimeMillis();
        super.onNewIntent(intent);
        parseData(intent);
        reset();
        long timeDelay = System.currentTimeMillis() - timeStart;
        if (timeDelay > 1716205786471L) {
            System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
