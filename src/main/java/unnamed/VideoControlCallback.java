package unnamed;

import android.view.MotionEvent;

/**
 * The commands the host page sends to the video list: touches, answers, visibility and paging.
 */
public interface VideoControlCallback {
    void myDispatchTouchEvent(MotionEvent event);

    void setUserLabel(String userAge, String userGender);

    void resetVideoAnswer();

    void setVideoShow(boolean isShow);

    void videoCanAnswer(boolean isCanAnswer);

    void videoGuideAnswer(boolean isGuide);

    /**
     * Direction flags and the new position arrive together in one call.
     */
    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);
}
