/*
 * Groups a single tag string, built by StringDecoder, under a nested Tags interface.
 */
package unnamed;

/**
 * 应用程序字符串
 */
public interface AppStrings {

    interface Tags {
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
