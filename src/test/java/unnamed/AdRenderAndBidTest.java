/*
 * Robolectric checks for three separate pieces, each built fresh against the application context.
 * A content item view is shown twice and then released. A banner render resizes its container
 * after its ad view's layout passes. A bidding loader converts prices to cents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Baidu item view outside an activity, a banner's fit to its ad view's ratio and a bid price in cents. */
@RunWith(RobolectricTestRunner.class)
public class AdRenderAndBidTest {

    /**
     * This is the application context, not an activity, so the first test builds its view with no
     * activity behind it.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aBaiduItemViewOutsideAnActivityShowsWithoutCrashing() {
        ContentBaiduInfoItemXmView view = new ContentBaiduInfoItemXmView(context);
        StaticStringSupplier item = new StaticStringSupplier("p");
        // The same item is shown twice in a row; the test passes as long as neither call nor the
        // release throws.
        view.showAd(item);
        view.showAd(item);
        view.release();
    }

    @Test
    public void theBannerFitsItsAdViewOnceTheAdViewHasASize() {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(400, 300));
        container.layout(0, 0, 400, 300);
        View adView = new View(context);
        container.addView(adView);
        BannerImageRender render = new BannerImageRender(container);

        // The fit is requested before the ad view has any size, so it can only take effect on a
        // later layout pass.
        render.fitViewRatio(adView);
        // The first pass gives the ad view zero height, a size with no usable ratio.
        adView.layout(0, 0, 200, 0);
        adView.getViewTreeObserver().dispatchOnGlobalLayout();
        // The second pass gives a 200 by 100 view, a 2:1 ratio.
        adView.layout(0, 0, 200, 100);
        adView.getViewTreeObserver().dispatchOnGlobalLayout();

        // The expected 200 matches the container's width of 400 at the ad view's 2:1 ratio: 400 *
        // 100 / 200 = 200.
        assertEquals(200, container.getLayoutParams().height);
    }

    @Test
    public void theLowerLoadersEcpmKeepsItsCentsInTheBidPrice() {
        // The null collaborators and the emptied hooks keep the loader from loading anything, so
        // only the conversion runs.
        BiddingAdLoader2 loader = new BiddingAdLoader2(null, null, null, null, null, "r") {
            @Override
            public void runLoadTask() {
            }

            @Override
            public void prepareUpperBid() {
            }

            @Override
            public void prepareLowerBid() {
            }
        };
        // The test compares a difference rather than one value: 157 - 100 = 57 cents. A lost
        // fraction in either conversion would change the result.
        assertEquals(57, loader.convertToCents(1.57) - loader.convertToCents(1.0));
    }
}
