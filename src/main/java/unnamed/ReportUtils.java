/*
 * Sends three kinds of result reports. Each method fills a JSONObject with entries under keys
 * produced by StringDecoder.decode and passes it to ReportUploader.postJson along with a path
 * produced the same way. The nested interfaces only hold constants, and their key strings are
 * decoded once, when each interface is first used.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {

  public static void reportStageResult(int stageLevel, int stageResult) {
    long start = System.currentTimeMillis();
    final JSONObject params = new JSONObject();
    // If a put throws, for example because a decoded key is null, the exception is printed and the
    // remaining puts are skipped, yet the partly filled object is still posted below.
    try {
      params.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), stageResult);
      // For reportStageResult(3, 1), the object gets stageResult 1 under the first key and
      // stageLevel 3 under the second.
      params.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), stageLevel);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ReportUploader.postJson(StringDecoder.decode(
            new byte[]{},
            new byte[]{}), params);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787103L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  public static void reportUserSession(int result) {
    long start = System.currentTimeMillis();
    final JSONObject params = new JSONObject();
    try {
      params.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), result);
      // TextUtils.isEmpty is true for both null and an empty string, so the description entry is
      // added only when the app config holds some text; getAppConfig is called a second time to
      // read the value.
      if (!TextUtils.isEmpty(AppBootstrap.getAppConfig().getDescription())) {
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AppBootstrap.getAppConfig().getDescription());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ReportUploader.postJson(StringDecoder.decode(
            new byte[]{},
            new byte[]{}), params);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787103L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  public static void reportRewardResult(int rewardLevel, int rewardResult) {
    long start = System.currentTimeMillis();
    final JSONObject params = new JSONObject();
    try {
      params.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), rewardResult);
      // Same two-entry shape as the stage report, with rewardResult written first and rewardLevel
      // second.
      params.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), rewardLevel);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ReportUploader.postJson(StringDecoder.decode(
            new byte[]{},
            new byte[]{}), params);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787103L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  public interface CodeTypes {

    /**
     * Interface fields are implicitly public static final, so these int values are compile-time
     * constants that callers copy in when they compile.
     */
    int TYPE_A = 1;
    int TYPE_B = 2;
  }

  public interface UserKeys {

    /**
     * Unlike the int constants, these strings are assigned at run time when the interface is
     * initialized on first access.
     */
    String keyUserId = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String keyToken = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
  }

  public interface ReportKeys {

    String keyUser = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String keyAction = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String keyTimestamp = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String keyScore = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
  }

  public interface LevelTypes {

    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;
    int LEVEL_6 = 6;
  }

  public interface StateTypes {

    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
  }
}
