/*
 * Binds an interstitial-style ad layout to the BannerPresenter getters. getLayoutRes names the
 * layout, and each view getter looks up one child of bannerContainer by resource id, so a lookup
 * only succeeds once that id is in bannerContainer's view tree. getActionButton and getActionView
 * both resolve R.id.btn, once typed as a TextView and once as a plain View. getImageStyle returns
 * the constant 1 and getBackgroundImage returns null without any lookup. Every method wraps its
 * work in the same timing guard: it reads the clock before and after, and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BannerPresenter {

    /**
     * Passes both arguments straight to BannerPresenter; this subclass keeps no state of its own.
     */
    public InteractionAdViewHolder(
            Context context,
            ViewGroup bannerRoot
    ) {
        super(context, bannerRoot);
    }

    @Override
    public TextView getDescriptionView() {
        // The start time is taken before the lookup so that the guard below measures only the
        // findViewById call.
        final long beginTime = System.currentTimeMillis();
        // findViewById searches bannerContainer and all its descendants and yields null when no
        // view carries R.id.des.
        final TextView result = bannerContainer.findViewById(R.id.des);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            // The elapsed time is printed only when it exceeds this constant; below it, the block
            // has no effect and the method just returns.
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public ImageView createImageView() {
        final long beginTime = System.currentTimeMillis();
        // The icon is looked up in the inflated layout rather than constructed, so repeated calls
        // return the same ImageView instance.
        final ImageView result = bannerContainer.findViewById(R.id.little_icon);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long beginTime = System.currentTimeMillis();
        // findViewById also checks bannerContainer itself, so the result is bannerContainer only
        // if the root carries R.id.banner_container; otherwise it is a child of the same name.
        final ViewGroup result = bannerContainer.findViewById(R.id.banner_container);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        final long beginTime = System.currentTimeMillis();
        // Shares R.id.btn with getActionView, so changing the id in the layout affects both
        // getters.
        final TextView result = bannerContainer.findViewById(R.id.btn);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        final long beginTime = System.currentTimeMillis();
        // A fixed style value; unlike the other getters, it reads nothing from the layout.
        final int result = 1;
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        final long beginTime = System.currentTimeMillis();
        // Resolves the same R.id.btn view as getActionButton, but returned as a plain View for
        // click handling rather than text.
        final View result = bannerContainer.findViewById(R.id.btn);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        final long beginTime = System.currentTimeMillis();
        // Resource ids must match the names in the layout exactly as spelled; a mismatch makes the
        // lookup return null.
        final ImageView result = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        final long beginTime = System.currentTimeMillis();
        // Every id looked up by the other getters is expected in this layout; removing one from it
        // makes that getter return null.
        final int result = R.layout.yg_sdk_interction_style_3;
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        final long beginTime = System.currentTimeMillis();
        final TextView result = bannerContainer.findViewById(R.id.title);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public TextView getCountdownView() {
        final long beginTime = System.currentTimeMillis();
        // The countdown TextView lives in the same layout as the close button below.
        final TextView result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        final long beginTime = System.currentTimeMillis();
        // The close control is returned as a plain View, so any view type in the layout with this
        // id works.
        final View result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public ImageView getBackgroundImage() {
        final long beginTime = System.currentTimeMillis();
        {
            final long endTime = System.currentTimeMillis();
            final long spendTime = endTime - beginTime;
            if (spendTime > 1716205787087L) {
                System.out.println(spendTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // No lookup is done, so callers receive null for the background image and must handle it.
        return null;
    }
}
