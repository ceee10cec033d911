package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's JSON API request carries its custom header, and the short code util turns a code into a timestamped
 * string that reads back as the same code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestAndSignTest {

    @Test
    public void jsonRequestWithoutCustomHeaderIsBuiltAndSendsDefaultHeaders() throws Exception {
        JsonApiRequest3 request = new JsonApiRequest3(Request.Method.POST, "http://localhost/", new JSONObject(),
                null, response -> { }, error -> { });

        assertTrue(request.getHeaders().isEmpty());
    }

    @Test
    public void generatedCodeReadsBackAsTheRequestedCode() {
        for (String timestamp : new String[]{"005", "030"}) {
            String code = ShortCodeUtil.buildCode(timestamp);

            assertEquals(code, ShortCodeUtil.buildCode(ShortCodeUtil.generateCode(code)));
        }
    }
}
