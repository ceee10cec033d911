/*
 * Reads two system properties once when the class loads, from a properties file under the system
 * root before API 26 and otherwise through a reflected static getter, and keeps them lower-cased
 * in the static fields buildTags and kernelVersion. The public checks compare those fields,
 * Build.BRAND, MODEL, MANUFACTURER and BOARD against decoded marker strings, or query an app op or
 * an application flag. The two kernel-version checks parse the first version match in
 * kernelVersion and also require hasSuspiciousBoardOrVersion to hold. checkRooted only tests the
 * screen size and keeps its first answer in two static flags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RootDetector {

    private static final String testKeysTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String superuserPathMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String buildPropKeyRo = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String versionMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * emulatorModelMarker is read by hasModelMarker and simulatorModelMarker by isModelMatch, both
     * as substrings of the lower-cased Build.MODEL.
     */
    private static final String emulatorModelMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String simulatorModelMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String brandMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * isBoardInList compares Build.BOARD against each entry by exact, case-sensitive equality.
     */
    private static final String[] boardNames = {};
    /**
     * resultCached and cachedResult together form a once-only cache for checkRooted, and
     * cachedResult means something only after resultCached is true.
     */
    private static boolean resultCached = false;
    private static boolean cachedResult = false;
    /**
     * Build.BRAND is lower-cased once at class load with the default locale, so every brand check
     * is a case-insensitive substring test.
     */
    private static final String brandLowerCase = Build.BRAND.toLowerCase();
    /**
     * buildTags and kernelVersion are set only in the static block below and are already
     * lower-cased there; both stay null if the reflection lookup fails or a key is found nowhere.
     */
    private static String buildTags;
    private static String kernelVersion;

    static {
        // This stays empty on API 26 and above or when loading fails, and then every lookup goes
        // to the reflected getter.
        Properties properties = new Properties();
        // Before API 26 the values are first looked up in a file under the system root
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fos = null;
            try {
                // The file is resolved against Environment.getRootDirectory(); a failure to open
                // or parse it is logged rather than thrown, so class loading goes on.
                fos = new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode(new byte[] {}, new byte[] {})));
                properties.load(fos);
            } catch (Exception e) {
                ErrorLogger.logError(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        e,
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            } finally {
                // This runs on success and failure alike, and fos is still null here if opening
                // the file threw.
                CommonUtils.closeQuietly(fos);
            }
        }
        try {
            // Missing entries fall back to a static String getter found through reflection
            Class<?> propertiesClass = Class.forName(
                    StringDecoder.decode(
                            new byte[] {
                                'L',
                                'Z',
                                'P',
                                '@',
                                'W',
                                '\\',
                                'Q',
                                24,
                                '^',
                                'D',
                                3,
                                'g',
                                'M',
                                'A',
                                'L',
                                'P',
                                'X',
                                'f',
                                'C',
                                'X',
                                ']',
                                'Q',
                                'F',
                                'F',
                                'Q',
                                'P',
                                'F'
                            },
                            new byte[] {}));
            // The getter takes one String argument and is invoked with a null receiver in
            // getSystemProperty, so it must be static.
            Method get = propertiesClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[] {}, new byte[] {}), String.class);
            buildTags =
                    getSystemProperty(
                            properties,
                            get,
                            StringDecoder.decode(
                                    new byte[] {
                                        '_',
                                        '[',
                                        26,
                                        '_',
                                        'Q',
                                        '@',
                                        '\\',
                                        24,
                                        'D',
                                        '^',
                                        3,
                                        'B',
                                        'Q',
                                        '@',
                                        'K',
                                        '\\',
                                        'Z',
                                        'X',
                                        31,
                                        'Y',
                                        'L',
                                        'Y',
                                        'Q'
                                    },
                                    new byte[] {}));
            // kernelVersion is the value that hasVersionMarker, isKernelVersionTooOld and
            // isKernelVersionBelow8 parse.
            kernelVersion =
                    getSystemProperty(
                            properties,
                            get,
                            StringDecoder.decode(
                                    new byte[] {
                                        '_',
                                        '[',
                                        26,
                                        'P',
                                        'M',
                                        '\\',
                                        'Y',
                                        'R',
                                        31,
                                        'S',
                                        'D',
                                        'G',
                                        'D',
                                        '^',
                                        'Y',
                                        'L',
                                        27,
                                        '_',
                                        'U'
                                    },
                                    new byte[] {}));
        } catch (Exception e) {
            // The failure is logged and not rethrown, so a failed lookup does not stop class
            // initialization and later checks see null fields.
            ErrorLogger.logError(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    e,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean hasTestKeys() {
        // Calling equals on the decoded constant keeps a null buildTags from throwing, and null
        // simply gives false.
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    public static boolean hasKernelVersion() {
        return !TextUtils.isEmpty(buildTags);
    }

    public static boolean manufacturerMatches() {
        // The lower-cased manufacturer must equal the marker exactly, not merely contain it.
        return Build.MANUFACTURER
                .toLowerCase()
                .equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean brandMatches() {
        // This is a substring test, so any brand that contains the marker anywhere counts.
        return brandLowerCase.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean hasTestKeysCheck() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    // From KitKat on the app op 24 is checked, before that an application flag bit
    public static boolean hasAppFlagsCheck(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The result is true only when the app op reports MODE_ALLOWED for this package.
            return checkOpNoThrow(context, 24);
        } else {
            try {
                // Masking with 0x8000000 and comparing with the same value is true only when that
                // one bit is set, and all other flags are ignored.
                if ((context.getApplicationInfo().flags & 0x8000000)
                        == 0x8000000) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                // The exception is printed and control falls through to the final false.
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isModelMatch() {
        String mode = Build.MODEL;
        // A null model gives false before lower-casing could throw.
        return mode != null && mode.toLowerCase().contains(simulatorModelMarker);
    }

    public static boolean hasTestKeysProp() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkOpNoThrow(Context context, int opIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If getSystemService returns null, the getClass call inside the try throws, and the
            // method returns false.
            AppOpsManager manager =
                    ((AppOpsManager)
                            context.getSystemService(
                                    StringDecoder.decode(new byte[] {}, new byte[] {})));
            try {
                // getDeclaredMethod finds only a method declared on the manager's exact runtime
                // class with an (int, int, String) signature, not an inherited one.
                Method method =
                        manager.getClass()
                                .getDeclaredMethod(
                                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                                        int.class,
                                        int.class,
                                        String.class);
                // The Integer result is unboxed, so a null return throws inside the try and gives
                // false; the caller's uid from Binder.getCallingUid() is passed with this package
                // name.
                int property =
                        (Integer)
                                method.invoke(
                                        manager, opIndex, Binder.getCallingUid(), context.getPackageName());
                // Every mode other than MODE_ALLOWED counts as false.
                return property == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean hasVersionMarker() {
        // TextUtils.isEmpty guards against both null and empty before contains runs on the
        // lower-cased value.
        return !TextUtils.isEmpty(kernelVersion) && kernelVersion.contains(versionMarker);
    }

    public static boolean hasTestKeysEnv() {
        return brandLowerCase.contains(brandMarker);
    }

    public static boolean hasBrandMarker() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    public static boolean hasModelMarker() {
        String model = Build.MODEL;
        return (model != null && model.toLowerCase().contains(emulatorModelMarker));
    }

    public static boolean hasTestKeysBuild() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    public static boolean hasSuspiciousBrand() {
        String brand = brandLowerCase;
        // Either of two markers found anywhere in the lower-cased brand is enough, and both are
        // decoded again on every call.
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean hasSuspiciousBrandPair() {
        String brand = brandLowerCase;
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean hasSuspiciousBoardOrVersion() {
        // The || short-circuits, so hasVersionMarker runs only when no board name matches.
        return isBoardInList(boardNames) || hasVersionMarker();
    }

    @Nullable
    private static String getSystemProperty(
            final Properties properties, final Method get, final String key) {
        // A value from the loaded file wins, and the reflected getter is consulted only when the
        // key is absent there.
        String property = properties.getProperty(key);
        if (property == null) {
            try {
                // Any exception from the invocation is swallowed and leaves property null.
                property = (String) get.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        // Lower-casing here means every stored property is compared in lower case, and null passes
        // through unchanged.
        return property != null ? property.toLowerCase() : property;
    }

    // The version part counts when it is at least 5.2.4 or cannot be read as three parts
    public static boolean isKernelVersionTooOld() {
        // A missing or empty kernelVersion starts out flagged.
        boolean flagged = kernelVersion == null || kernelVersion.equals("");

        if (!flagged) {
            // The pattern is compiled on each call, and find uses only the first match in the
            // string.
            Matcher matcher =
                    Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .matcher(kernelVersion);
            if (matcher.find()) {
                String version = matcher.group();

                if (version == null || version.equals("")) flagged = true;
                else {
                    // String.split treats the decoded separator as a regular expression.
                    String[] kernelSplit =
                            version.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (kernelSplit.length == 3) {
                        // parseInt is not guarded, so a non-numeric part throws
                        // NumberFormatException to the caller. For example, parts 5, 2 and 4 are
                        // flagged, parts 5, 2 and 3 are not, parts 5, 10 and 0 are flagged because
                        // 10 > 2, and parts 4, 19 and 1 are not.
                        int major = Integer.parseInt(kernelSplit[0]);
                        if (major > 5) {
                            flagged = true;
                        } else if (major == 5) {
                            int minor = Integer.parseInt(kernelSplit[1]);
                            if (minor > 2 || (minor == 2 && Integer.parseInt(kernelSplit[2]) >= 4)) flagged = true;
                        }
                    } else flagged = true;
                }
            } else {
                flagged = true;
            }
        }

        // Even a flagged version gives false unless hasSuspiciousBoardOrVersion also holds.
        return hasSuspiciousBoardOrVersion() && flagged;
    }

    private static boolean isLargeScreen(Context context) {
        // Only the size bits of screenLayout are kept, so both LARGE and XLARGE pass, since
        // XLARGE's value is greater than LARGE's.
        return (context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean isBoardInList(final String[] hardwareBoards) {
        // A null board gives false at once, without scanning the list.
        String downloadChecks = Build.BOARD;
        if (downloadChecks == null) {
            return false;
        }
        for (String item : hardwareBoards) {
            if (downloadChecks.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKernelVersionBelow8() {
        boolean isOldKernelVersion = false;

        // Unlike isKernelVersionTooOld, a missing, empty or unmatched version leaves the result
        // false here.
        if (kernelVersion != null && !kernelVersion.equals("")) {
            Matcher matcher =
                    Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .matcher(kernelVersion);
            if (matcher.find()) {
                String version = matcher.group();

                if (version != null && !version.equals("")) {
                    String[] kernelSplit =
                            version.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // split can return an empty array when the match holds only separators, and
                    // this check skips parsing then. Only the first part is read: a major part of
                    // 7 gives true, while 8 gives false.
                    if (kernelSplit.length >= 1) {
                        int major = Integer.parseInt(kernelSplit[0]);
                        if (major < 8) isOldKernelVersion = true;
                    }
                }
            }
        }

        // As in isKernelVersionTooOld, an old major version counts only together with
        // hasSuspiciousBoardOrVersion.
        return hasSuspiciousBoardOrVersion() && isOldKernelVersion;
    }

    // The screen size result is computed once and cached
    public static boolean checkRooted(Context context) {
        // After the first call the context argument is ignored, and the first answer is returned
        // for as long as the class stays loaded.
        if (resultCached) {
            return cachedResult;
        }

        boolean exist = isLargeScreen(context);
        cachedResult = exist;
        resultCached = true;
        return exist;
    }
}
