/*
 * Binds a native ad's slots to child views of the inherited rootView and styles its action button.
 * Title, description, icon, tag, banner container, click view and button are found by id, while
 * logo and media slots return null. getActionButton applies the stored gradient and text color
 * each time it is called, so the two setters only affect later calls. initShakeView wraps the
 * banner container in a BannerImageRender, gives it the style from getImageStyle and registers it
 * through setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdView extends NativeAdBaseView {
    /**
     * Default pair of button gradient colors, kept at two entries so that getActionButton's length
     * > 1 check passes without calling setGradientColors.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Starts from Color.parseColor on a decoded string; parseColor throws IllegalArgumentException
     * on text it cannot parse, which would fail construction.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public BannerAdView(Context context, ViewGroup clickView) {
        super(context, clickView);
    }

    @Override
    public TextView getDescView() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // findViewById returns null when rootView has no such id, so callers receive null rather
        // than an exception.
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public ImageView createImageView() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.ad_icon);
    }

    @ImageStyle
    public int getImageStyle() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value that initShakeView hands to BannerImageRender.setImageStyle.
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.ad_title);
    }

    @Override
    public ImageView getTagView() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getLogoView() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this view supplies no logo slot.
        return null;
    }

    @Override
    public View getMediaView() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this view supplies no media slot.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_video_draw_style_layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The container found here is also the view BannerImageRender draws into in initShakeView.
        return rootView.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // The button is used directly below, so a layout without this id ends in a
        // NullPointerException at setBackground or setTextColor.
        TextView button = rootView.findViewById(R.id.ad_btn);
        // A new drawable is built on every call, running from bottom-left to top-right, with
        // corners of 22 dp converted to pixels.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(DensityUtil.dpToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            button.setBackground(gradientDrawable);
        }
        // Zero means no override, so the button keeps its layout color; fully transparent black
        // (0) cannot be applied this way.
        if (textColor != 0) {
            button.setTextColor(textColor);
        }
        long endTime = System.currentTimeMillis();
        long execute = (endTime - startTime);
        if (execute > 1716205787101L) {
            System.out.println(execute + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    /**
     * 按钮颜色渐变色
     *
     * @param gradientColors 颜色组
     */
    public void setGradientColors(int[] gradientColors) {
        long startTimestamp = System.currentTimeMillis();
        // Two or more colors replace the array as given; for example {red, blue} is stored
        // unchanged.
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按钮文字色
     *
     * @param textColor 颜色
     */
    public void setTextColor(int textColor) {
        long startTimestamp = System.currentTimeMillis();
        // The value is only stored; the button changes on the next getActionButton call.
        this.textColor = textColor;
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        // The container is looked up at this moment, so rootView must already hold the
        // ad_view_container id.
        BannerImageRender render = new BannerImageRender(getBannerContainer());
        // The style is set before setListener so the render is configured when the base class
        // starts using it.
        render.setImageStyle(getImageStyle());
        setListener(render);
        long endTime = System.currentTimeMillis();
        long execute = (endTime - startTime);
        if (execute > 1716205787101L) {
            System.out.println(execute + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long executeTime = (endTimestamp - startTimestamp);
        if (executeTime > 1716205787101L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Marked @NonNull, which relies on the layout containing click_view, because findViewById
        // itself can return null.
        return rootView.findViewById(R.id.click_view);
    }
}
