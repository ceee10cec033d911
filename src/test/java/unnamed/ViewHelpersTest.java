/*
 * These tests check three view helpers with Robolectric. They check that rounded-corner
 * transformations with different radii differ in both equality and disk cache key, that the
 * load-more footer shows the texts it was given, and how text is wrapped to a width of 1 pixel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.security.MessageDigest;
import java.util.Arrays;

/** Small view helpers: a rounded-corner image transformation, a load-more footer and text wrapped to a width. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHelpersTest {

    @Test
    public void roundedCornersWithOtherRadiusIsAnotherCacheEntry() throws Exception {
        RoundedCornersTransformation five = new RoundedCornersTransformation(5);
        RoundedCornersTransformation ten = new RoundedCornersTransformation(10);

        assertFalse(five.equals(ten));
        // Each key is the SHA-256 of what the transformation writes into the digest. Equal keys
        // would let a cached image for one radius be served for the other.
        assertFalse(Arrays.equals(diskKey(five), diskKey(ten)));
    }

    @Test
    public void loadMoreFooterShowsCustomTexts() {
        Application app = ApplicationProvider.getApplicationContext();
        SimpleLoadMoreView2 footer = new SimpleLoadMoreView2();
        footer.setNoMoreDataText("all shown");
        footer.setFailPrompt("try later");
        // The footer's layout is inflated without a parent, so its views can be looked up directly
        // after convert fills them.
        View item = LayoutInflater.from(app).inflate(footer.getLayoutId(), null);

        footer.convert(new BaseViewHolder(item));

        assertEquals("all shown", ((TextView) item.findViewById(com.syvetor.syhsdk.R.id.tv_no_more_data)).getText().toString());
        assertEquals("try later", ((TextView) item.findViewById(com.syvetor.syhsdk.R.id.tv_fail_prompt)).getText().toString());
    }

    @Test(timeout = 20000)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textWrapsToWidthNarrowerThanOneCharacter() {
        TextView view = new TextView(ApplicationProvider.getApplicationContext());

        SpanTextUtils.wrapTextToWidth(view, "abc", 1);

        // Since no character fits in 1 pixel, each character is put on a line of its own.
        assertEquals("a\nb\nc", view.getText().toString());
    }

    private static byte[] diskKey(RoundedCornersTransformation transformation) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
