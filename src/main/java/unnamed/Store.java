/*
 * Callbacks for each stage of an ad's life, from load through show, click, reward and close. Each
 * one is given the ad's data as a map, and onError also gets a code and a message.
 */
package unnamed;

import java.util.Map;

/**
 * Receives an ad's life events with the ad's data.
 */
public interface Store {

    void onLoad(Map<String, Object> model);

    void onStart(Map<String, Object> model);

    void onShow(Map<String, Object> model);

    void onExposure(Map<String, Object> model);

    void onClick(Map<String, Object> model);

    void onSkip(Map<String, Object> model);

    void onReward(Map<String, Object> model);

    void onComplete(Map<String, Object> model);

    void onClose(Map<String, Object> model);

    void onError(int code, String msg, Map<String, Object> model);
}
