/*
 * Maps a BannerPresenter onto the interaction ad layout named by getLayoutId. Each getter looks up
 * one child of the inherited container by resource id, so it only finds views once that container
 * holds that layout. The close icon and description slots return null. initShakeView extends the
 * parent's setup by sizing a status bar spacer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder extends BannerPresenter {
    public InteractionAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Returns the inner group that holds the banner content, not the root container. findViewById
     * yields null if the layout lacks this id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long millis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.container.findViewById(R.id.advanced_view_container);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    /**
     * Marked non-null, so the click button id must exist in the layout from getLayoutId, because
     * findViewById returns null for a missing id.
     */
    @Override
    @NonNull
    public View getClickButton() {
        long millis = System.currentTimeMillis();
        View view = this.container.findViewById(R.id.naive_interction_ad_click_btn);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseButton() {
        long millis = System.currentTimeMillis();
        View view = this.container.findViewById(R.id.naive_interction_ad_close_btn);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Always null here, so the view from getCloseButton is the only close control this holder
     * exposes.
     */
    @Override
    public ImageView getCloseIconView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long millis = System.currentTimeMillis();
        ImageView view = (ImageView)this.container.findViewById(R.id.native_interction_ad_tag);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Returns the fixed style value 1 for every instance, whatever the layout or ad content.
     */
    @Override
    public int getImageStyle() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 1;
    }

    /**
     * Nothing is built despite the name. It returns the existing icon ImageView from the inflated
     * layout, so repeated calls give the same view.
     */
    @Override
    public ImageView createImageView() {
        long millis = System.currentTimeMillis();
        ImageView view = (ImageView)this.container.findViewById(R.id.iv_ad_icon);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTitleView() {
        long millis = System.currentTimeMillis();
        TextView view = (TextView)this.container.findViewById(R.id.naive_interction_title_tv);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Always null, so no description text is bound for this style, although a title and a subtitle
     * are.
     */
    @Override
    public TextView getDescriptionView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getSubTitleView() {
        long millis = System.currentTimeMillis();
        TextView view = (TextView)this.container.findViewById(R.id.naive_interction_subTitle_tv);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getActionTextView() {
        long millis = System.currentTimeMillis();
        TextView view = (TextView)this.container.findViewById(R.id.tv_action_text);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Supplies the layout resource whose ids every lookup in this class expects. Replacing it
     * needs a layout with the same child ids.
     */
    @Override
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_13;
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    /**
     * Runs the parent setup first. It then sets the height in the existing layout params of the
     * tv_status_bar view to the cached status bar height taken from the context's resources, so
     * the spacer matches the status bar. This throws a NullPointerException if the layout has no
     * such view.
     */
    @Override
    public void initShakeView() {
        long millis = System.currentTimeMillis();
        super.initShakeView();
        this.container.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils2.getCachedStatusBarHeight(this.getContext().getResources());
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787086L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
