/*
 * Builds and holds the directory paths the app uses on shared storage, along with groups of string
 * constants that are each produced by a StringCipher.decode call when their holder is first
 * initialized. ExternalPaths starts from the external storage root and derives a base directory,
 * then data, package and cache directories under it, joining each segment with sharedSuffix.
 * Callers that need the correct location on newer Android should call updatePaths with a Context
 * before reading these fields, because it may move the whole tree to the app's documents
 * directory.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StoragePaths {
    /**
     * The fields are mutable statics with no synchronization, so every caller sees whatever
     * updatePaths last assigned. Until updatePaths runs, they hold the values from class
     * initialization.
     */
    public class ExternalPaths {
        public static String rootPath = Environment.getExternalStorageDirectory().getPath();
        /**
         * This depends on rootPath being declared above it: static initializers run in textual
         * order, and each later field builds on baseDir the same way.
         */
        public static String baseDir = rootPath + sharedSuffix + StringCipher.decode(
                new byte[]{},
                new byte[]{}
        );
        public static String dataDir = baseDir + sharedSuffix + StringCipher.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * This is the only path that includes the running app's package name, taken from AppUtils,
         * so it differs between apps sharing this code.
         */
        public static String packageDir = baseDir + sharedSuffix + AppUtils.getAppPackageName() + StringCipher.decode(
                new byte[]{},
                new byte[]{}
        );
        public static String cacheDir = baseDir + sharedSuffix + StringCipher.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * The annotation only silences the lint check for the API 30 call below. Safety on older
         * devices comes from the runtime SDK_INT test, which is checked before
         * isExternalStorageManager is reached.
         */
        @TargetApi(30)
        public static void updatePaths(Context context) {
            long start = System.currentTimeMillis();

            // Without all-files access on API 30+, fall back to the app's documents directory.
            if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    // This reassigns all five fields in the same order and with the same formulas
                    // as their initializers, so repeated calls under the same conditions give the
                    // same result.
                    rootPath = AppFileDirs
                            .getStorageDir(context, Environment.DIRECTORY_DOCUMENTS)
                            .getAbsolutePath();
                    baseDir = rootPath + sharedSuffix + StringCipher.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    dataDir = baseDir + sharedSuffix + StringCipher.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    packageDir = baseDir + sharedSuffix + AppUtils.getAppPackageName() + StringCipher.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    cacheDir = baseDir + sharedSuffix + StringCipher.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                }
            }

            long stop = System.currentTimeMillis();
            // Prints the elapsed milliseconds, followed by a decoded string, only when the elapsed
            // time exceeds this constant. Otherwise the timing has no effect.
            if ((stop - start) > 1716205787255L) {
                System.out.println((stop - start) + StringCipher.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Each of these thirty interface fields is implicitly public static final. Each is computed by
     * its own decode call when the interface is first initialized.
     */
    public interface CipherStringsA {
        String cipherA01 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA02 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA03 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA04 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA05 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA06 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA07 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA08 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA09 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA10 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA11 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA12 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA13 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA14 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA15 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA16 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA17 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA18 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA19 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA20 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA21 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA22 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA23 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA24 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA25 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA26 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA27 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA28 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA29 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherA30 = StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These twelve constants are likewise computed together on the first access to any of them.
     */
    public interface CipherStringsB {
        String cipherB01 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB02 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB03 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB04 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB05 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB06 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB07 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB08 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB09 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB10 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB11 = StringCipher.decode(new byte[]{}, new byte[]{});
        String cipherB12 = StringCipher.decode(new byte[]{}, new byte[]{});
    }

    public static final String encPrefixA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String encPrefixB = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String encPrefixC = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String encPrefixD = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * This is placed between every pair of path segments in ExternalPaths. Reading it from there
     * initializes this interface first, which also computes the four prefixes above.
     */
    public static final String sharedSuffix = ConfigConstants2.SECONDARY_VALUE;
}
