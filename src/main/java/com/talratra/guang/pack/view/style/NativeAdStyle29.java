/*
 * Binds the style-29 layout to the base ad view by returning its child views by id, with no video
 * view. Its image area gets a BannerImageRender built with 0. The four setters fill the developer,
 * version, privacy and permission fields. An empty value hides its field, and a non-empty link
 * makes the field open that address when tapped.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.BannerImageRender;
import unnamed.NativeAdBaseView;

/**
 * Native ad style 29: image, title and description, with the advertised app's compliance details under it
 * (developer, version, privacy agreement and permission list), as download ads must show them.
 */
public class NativeAdStyle29 extends NativeAdBaseView {

    public NativeAdStyle29(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public void initShakeView() {
        setBannerRender(new BannerImageRender(getBannerContainer(), 0));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootLayout.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return rootLayout.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootLayout.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        return rootLayout.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getLogoView() {
        return rootLayout.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getVideoView() {
        // This layout has no video view, so null is returned.
        return null;
    }

    @Override
    public View getButtonView() {
        return rootLayout.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return rootLayout.findViewById(R.id.iv_close);
    }

    public void setAuthorName(String authorName) {
        showText(R.id.tv_ad_author, authorName);
    }

    public void setVersionName(String versionName) {
        showText(R.id.tv_ad_version, versionName);
    }

    public void setPrivacyAgreement(String privacyUrl) {
        showLink(R.id.tv_ad_privacy, privacyUrl);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        showLink(R.id.tv_ad_permissions, permissionsUrl);
    }

    /**
     * A view missing from the layout is skipped. Null or empty text hides the view with GONE, so
     * it takes no space.
     */
    private void showText(int id, String text) {
        TextView view = rootLayout.findViewById(id);
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the url as the field's text through showText, then makes a tap open it. With an empty
     * url, no new listener is added.
     */
    private void showLink(int id, String url) {
        showText(id, url);
        TextView view = rootLayout.findViewById(id);
        if (view != null && !TextUtils.isEmpty(url)) {
            view.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the activity start from a context that may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any failure to start is swallowed, so the tap then does nothing.
                try {
                    v.getContext().startActivity(intent);
                } catch (Exception ignored) {
                    // no browser to open it
                }
            });
        }
    }
}
