/*
 * Declares a content view that extends ContentSource with a visibility hint, a Fragment accessor
 * and a content-state setter. EmptyContentView is a placeholder implementation that reports an
 * unknown type and otherwise does nothing but hand out blank Fragments, so callers can use it
 * where no real view exists.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentView extends ContentSource {
    void setUserVisibleHint(boolean z);

    Fragment getFragment();
    void setContentState(ContentState contentState);

    /**
     * Holds no state: content-state and visibility calls are ignored, so nothing set on it can be
     * read back.
     */
    final class EmptyContentView
            implements
            ContentView {
        /**
         * Returns ContentType.UNKNOWN on every call, which lets callers tell the placeholder apart
         * from real content by its type.
         */
        @Override
        public ContentType getType() {
            long t = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long t1 = System.currentTimeMillis();
            long ti = t1 - t;
            if (ti > 1716205793044L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return type;
        }

        @Override
        public void setContentState(ContentState contentState) {
            long t = System.currentTimeMillis();
            long t1 = System.currentTimeMillis();
            long ti = t1 - t;
            if (ti > 1716205793044L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public Fragment getFragment() {
            long t = System.currentTimeMillis();
            // A new blank Fragment is built on every call, so two calls never return the same
            // instance; a caller that attaches one must keep its own reference.
            Fragment fragment = new Fragment();
            long t1 = System.currentTimeMillis();
            long ti = t1 - t;
            if (ti > 1716205793044L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fragment;
        }

        @Override
        public void onDestroy() {
            long t = System.currentTimeMillis();
            long t1 = System.currentTimeMillis();
            long ti = t1 - t;
            if (ti > 1716205793044L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void setUserVisibleHint(boolean visible) {
            long t = System.currentTimeMillis();
            long t1 = System.currentTimeMillis();
            long ti = t1 - t;
            if (ti > 1716205793044L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
