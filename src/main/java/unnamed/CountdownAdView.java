/*
 * Builds a countdown-style ad card on top of BannerPresenter. The constructor finds the bottom
 * button, countdown title and scene title image in rootView and starts a pulsing scale animation
 * on the button. The overridden getters hand the base class the views from layout
 * yg_sdk_interction_style_12, and return null where this style has no such view. initView
 * registers a CountdownListener bound to the countdown text; each tick either rewrites that text
 * or, once time runs out, swaps the countdown title for the scene title image. setNativeDate lets
 * the base class render the ad first and then copies the ad's button text onto the bottom button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownAdView extends BannerPresenter {

    /**
     * Cached once in the constructor; getClickableView returns this same instance, and
     * getActionButton looks up the same id again.
     */
    private TextView bottomButton;  //底部按钮

    private LinearLayout countdownTitle; //采用countdown模式时的标题

    private ImageView sceneTitleImage; //采用倒计时模式时的广告素材titleImage


    public CountdownAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // These lookups need rootView to be set by the time super returns; a missing id leaves the
        // field null, and the animation setup below would then throw on bottomButton.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitle = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

        //设置按钮缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE the button grows from 90% to full size about its center and
        // shrinks back, so at 200 ms per pass one full pulse takes 400 ms and it never stops by
        // itself.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the button; the start() call below sets it
        // running.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns null: no image view is created for this style.
     */
    @Override
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looked up fresh on every call rather than cached like the bottom button.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }




    /**
     * Returns null: this style offers no subtitle view.
     */
    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    /**
     * Resolves the same bottom_btn view the constructor cached in bottomButton, so the action
     * button and the clickable view are one view.
     */
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null: no logo view is offered for this style.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Only the bottom button is returned as the clickable area, not the whole card.
     */
    @NonNull
    @Override
    public View getClickableView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        //设置倒计时监听器
        setBannerListener(new CountdownListener(getCountdownText()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-static inner class so onTick can reach the outer countdownTitle and sceneTitleImage
     * fields, which the constructor has already filled.
     */
    public class CountdownListener extends BaseViewHolder2{
        public CountdownListener(TextView countdownText) {
            super(countdownText);
        }

        @Override
        public void onTick(int remainingTime) {
            long startTime = System.currentTimeMillis();
            TextView countdownText = getView();
            if (countdownText != null) {
                // Any positive count, for example 5, is formatted into the countdown text; 0 or a
                // negative value writes no text and switches the visible title instead, again on
                // each such tick.
                if (remainingTime > 0) {
                    countdownText.setText(String.format(StringCipher.decode(new byte[]{}, new byte[]{}), remainingTime));
                } else {
                    //倒计时结束，移除倒计时的标题布局，展示广告素材标题
                    countdownTitle.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716205787086L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fresh lookup on each call; initView passes the result straight into the new listener.
     */
    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    //渲染信息流广告
    @Override
    public void setNativeDate(NativeAdBase<?> relatedAd) {
        long startTime = System.currentTimeMillis();
        // A null ad still reaches the base class; only the button text update below is skipped.
        super.setNativeDate(relatedAd);
        if (relatedAd != null) {
            bottomButton.setText(relatedAd.getButtonText());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787086L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
