/*
 * Answers city queries with mostly fixed results. Only getCityName reads real data, taking the
 * current city from the user info that the registered UserService provides. The city id and city
 * level are always -1, the permission check always reports failure, and setApplication only passes
 * the application on to ApplicationBase.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class CityAdProvider extends ApplicationBase implements CityService {

  /**
   * Fetches the UserService from ServiceRegistry on every call, so it reflects the latest user
   * info; with no user info it returns null, and a present user may still yield a null city.
   */
  @Override
  public String getCityName() {
    long startTime = System.currentTimeMillis();
    UserInfo userInfo = ServiceRegistry.getService(UserService.class).getUserInfo();
    if (userInfo != null) {
      String cityName = userInfo.getCurrentCity();
      long cost = System.currentTimeMillis() - startTime;
      if (cost > 1716205787071L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return cityName;
    } else {
      long cost = System.currentTimeMillis() - startTime;
      if (cost > 1716205787071L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
  }

  /**
   * Always -1 whatever the context, so callers get no real city id from this class.
   */
  @Override
  public int getCityId(Context context) {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787071L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return -1;
  }


  /**
   * Adds nothing to ApplicationBase; the override only delegates.
   */
  @Override
  public void setApplication(Application application) {
    long startTime = System.currentTimeMillis();
    super.setApplication(application);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787071L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Never grants permission: a non-null callback always gets onFailure and never a success, and a
   * null callback is simply skipped.
   */
  @Override
  public void checkPermission(Context context, ResultCallback2<Boolean> resultCallback) {
    long startTime = System.currentTimeMillis();
    if (resultCallback != null) {
      resultCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787071L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


  /**
   * Always -1 whatever the context, the same as getCityId.
   */
  @Override
  public int getCityLevel(Context context) {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787071L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return -1;
  }

}
