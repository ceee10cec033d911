/*
 * Extends ContentSource with loading content by a string key into a ContentCallback2 and with
 * creating a Fragment for that key. EmptyContentSource is a do-nothing implementation that reports
 * ContentType.UNKNOWN and keeps no state.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentContentSource extends ContentSource {

    void loadContent(String str, ContentCallback2 contentCallback);

    Fragment createFragment(String str);

    /**
     * Placeholder source: none of its methods load anything or touch a callback.
     */
    final class EmptyContentSource implements FragmentContentSource {
        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType contentType = ContentType.UNKNOWN;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205793026L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Never calls the callback, so a caller waiting on it gets neither content nor an error.
         */
        @Override
        public void loadContent(String str, ContentCallback2 contentCallback) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205793026L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment(String str) {
            long startTime = System.currentTimeMillis();
            // Returns a new blank Fragment on each call and ignores the argument.
            Fragment fragment = new Fragment();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205793026L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205793026L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
