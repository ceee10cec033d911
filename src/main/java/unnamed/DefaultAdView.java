/*
 * Maps each slot a BannerPresenter asks for (title, subtitle, click button, close button,
 * countdown, ad tag, title image and banner container) to a view found by id in rootView, within
 * the layout named by getLayoutId. createImageView and getLogoView return null instead.
 * initShakeView installs an ImageStripBinder as the listener, and the binder renders an ad's
 * pictures. An ad with more than one image URL fills a horizontal row with up to three cropped
 * thumbnails loaded through Universal Image Loader; any other ad gets a BannerImageRender that
 * draws into the banner container. Every getter dereferences rootView, so rootView must be set
 * before any of them runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class DefaultAdView extends BannerPresenter {
    /**
     * Caps how many URLs bindMultiImages turns into thumbnails: with seven URLs only the first
     * three are considered.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public DefaultAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getSubTitleView(){
        long l = System.currentTimeMillis();
        // The cast requires the view with this id to be a TextView, otherwise a ClassCastException
        // is thrown.
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView createImageView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returns null, so this layout supplies no separately created image view and callers must
        // accept null.
        return null;
    }

    @Override
    public void initShakeView() {
        long l = System.currentTimeMillis();
        // Calls getBannerContainer here, so rootView must already hold the layout. If the row id
        // is absent, the binder gets a null row and bindMultiImages then does nothing.
        setListener(new ImageStripBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 只负责图片渲染的绑定器
     */
    public static class ImageStripBinder extends AspectRatioBase {
        /**
         * May be null when the layout has no thumbnail row. bindMultiImages checks for this before
         * touching it.
         */
        private LinearLayout imageRow;
        private ViewGroup container;
        /**
         * Read once when the binder is constructed and reused for every thumbnail load.
         */
        private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = AdInitializer.getDefaultConfig();

        public ImageStripBinder(ViewGroup container, LinearLayout imageRow) {
            this.container = container;
            this.imageRow = imageRow;
        }

        private void bindMultiImages(NativeAdBase<?> nativeAd) {

            long l = System.currentTimeMillis();
            if (imageRow == null) {

                long l2 = System.currentTimeMillis();
                if (l2 -l>1716205787085L){
                    System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            // Clears earlier thumbnails so binding a second ad replaces the row instead of
            // appending to it.
            imageRow.removeAllViews();
            List<String> images = nativeAd.getImageUrls();
            // bindAd only calls this after checking that the list is non-null with more than one
            // entry. Two URLs give a showCount of 2, and five give 3.
            int showCount = Math.min(images.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < showCount; i++) {
                String url = images.get(i);
                // Null or empty URLs are skipped but still use one of the three slots, so [a, "",
                // b, c] shows only a and b.
                if (TextUtils.isEmpty(url)) continue;
                ImageView imageView = new ImageView(imageRow.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageRow.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));

                // The view is added before getLayoutParams is read because LinearLayout attaches
                // default LinearLayout.LayoutParams on add. Reading them earlier would return null
                // and break the cast.
                imageRow.addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height fills the row. The fixed width and the uneven side margins (2.5 left,
                // 2.0 right) go through DensityUtil2.floatToIntRound before being used as layout
                // sizes.
                params.width = DensityUtil2.floatToIntRound(104.0f);
                params.setMargins(DensityUtil2.floatToIntRound(2.5f),0,DensityUtil2.floatToIntRound(2.0f),0);
                imageView.setLayoutParams(params);
                // Universal Image Loader loads the image asynchronously, so the view shows its
                // background colour until the bitmap arrives.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                        .displayImage(url, imageView, imageOptions);
            }
            // The row is made visible even when every URL was empty, which leaves it shown but
            // empty.
            ViewVisibility.show(imageRow);

            long l2 = System.currentTimeMillis();
            if (l2 -l>1716205787085L){
                System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Builds a fresh BannerImageRender over the stored container on every call, sets image
         * style 1 on it, lets it bind the ad, and then makes the container visible.
         */
        private void bindSingleImage(NativeAdBase<?> nativeAd) {

            long l = System.currentTimeMillis();
            BannerImageRender render = new BannerImageRender(container);
            render.setImageStyle(1);
            render.bindAd(nativeAd);

            ViewVisibility.show(container);

            long l2 = System.currentTimeMillis();
            if (l2 -l>1716205787085L){
                System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void bindAd(NativeAdBase<?> nativeAd) {

            long l = System.currentTimeMillis();
            if (nativeAd == null) {

                long l2 = System.currentTimeMillis();
                if (l2 -l>1716205787085L){
                    System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            List<String> imageUrls = nativeAd.getImageUrls();
            if (imageUrls != null && imageUrls.size() > 1) {
                bindMultiImages(nativeAd);
            } else {
                bindSingleImage(nativeAd);
            }

            long l2 = System.currentTimeMillis();
            if (l2 -l>1716205787085L){
                System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // The view with this id must be a ViewGroup, because it is the container that the
        // single-image render draws into.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }



    @Override
    public TextView getAdClickButton() {

        long l = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);

        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    /**
     * The annotation promises a non-null result, so the layout must contain this id, since
     * findViewById returns null for a missing one.
     */
    @NonNull
    @Override
    public View getTitleImageView() {
        long l = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.interction_title_img);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long l = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return imageView;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The layout in which every id looked up by this class must exist.
        return R.layout.yg_sdk_interction_style_1;
    }

@Override
    public TextView getTitleView(){
        long l = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long l = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return  view;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787085L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no logo slot, so null is returned.
        return null;
    }
}
