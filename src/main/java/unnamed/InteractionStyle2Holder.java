/*
 * Maps the accessors of BannerPresenter onto named views of one interstitial-style layout. The
 * title, description, button, small icon, ad-tag icon, countdown text, close button and inner
 * banner container are each found in rootView by id. Only getImageView returns null, and
 * getImageStyle returns a fixed 1. Each lookup searches rootView anew on every call instead of
 * caching, so rootView must already hold the layout from getLayoutResId. Otherwise the calls throw
 * NullPointerException or, when an id is missing from the layout, return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle2Holder extends BannerPresenter {
    public InteractionStyle2Holder(Context parent, ViewGroup adContainer) {
        super(parent, adContainer);
    }

    @Override
    public TextView getDescription() {
        long startTime = System.currentTimeMillis();
        // The view with id des must be a TextView, or the cast throws ClassCastException. A
        // missing id yields null instead.
        TextView view = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        // findViewById is generic, so the ImageView type is inferred from the variable and no
        // explicit cast is written. A view of another type still fails with ClassCastException at
        // this assignment.
        ImageView view = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the inner container, not the root, so anything placed into the banner container
        // stays inside that sub-tree of the layout.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getButton() {
        long startTime = System.currentTimeMillis();
        // The same btn id is used by getClickView, so the button and the click target are one
        // view. Changing the id in one method but not the other would split them.
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 1 on every call. The value is interpreted wherever getImageStyle is read, not
        // here.
        return 1;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Only the button registers clicks, unlike a layout whose click view is the whole root.
        // Despite @NonNull, this returns null if btn is missing from the layout.
        View view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getNativeAdTagIcon() {
        long startTime = System.currentTimeMillis();
        // Ids are used exactly as spelled in the generated R class, such as
        // native_interction_ad_tag. Renaming one in the layout resource requires the same rename
        // here.
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        // The countdown label is a separate TextView from the title and description, so updating
        // it does not disturb the other text views.
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // This id must match the layout entry character for character, because a mismatch yields
        // null and leaves no close control to attach to.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, and the small icon is exposed through createImageView instead.
        return null;
    }
}
