/*
 * A vertically paged, swipe-to-refresh video feed that holds a RecyclerView and a single shared
 * player view. A page is selected either by the pager callback onPageSelected or by the command
 * path pageSelectByCmd. Both paths pause the old page and resume the new one, and resumePage then
 * calls onPageChanged, which moves mCurPos. The list comes from network requests, guarded by
 * isRequestData, that either replace the data on refresh or append near the end; with isSaveList
 * it is also restored from preferences at start and saved again in onPause. Per-exam timestamps
 * and recent exam ids live in bounded lists, each under its own lock.
 */
package com.syvetor.drama.video;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BooleanCallback;
import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.PreloadManager;
import unnamed.MainThreadRunner;
import unnamed.AppUtils3;
import unnamed.PrefsStore;
import unnamed.VideoControlCallback;
import unnamed.ViewHelper;
import unnamed.PageLifecycleListener;
import unnamed.OnViewPagerListener;
import unnamed.MessageHelper;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Receives page lifecycle, player state, player info, control commands and pager events itself, so
 * all of them share the same mCurPos, player and adapter.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements PageLifecycleListener, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, VideoControlCallback, OnViewPagerListener {
    private WebView webView;
    private RecyclerView mRecyclerView;
    private TikTokController mController;// 视频控制器
    /**
     * -1 means no page has been entered yet; onPageChanged and getVideoOrder treat -1 as "no
     * previous page" or as out of range.
     */
    private int mCurPos = -1;// 记录当前列表的滑动的下标
    private ListVideoAdapter listVideoAdapter;
    /**
     * Used as a count by getReturnPos and by removeLastIntervalResumeIds.
     */
    private int answerInterval;// 回答的间隔
    /**
     * Never holds more than 100 ids, because saveRecentVideoIds drops the oldest id first when the
     * list is full.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();// 最近获取的视频id列表
    private final Object recentVideoIdLock = new Object();
    /**
     * Looked up by exam id string in getVideoOrder to get a timestamp; each getVideoOrder call
     * drops the oldest entry once the list holds 100.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();
    private boolean isNewly;
    private boolean isOnPause;// 本类是否被暂停
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private boolean isSaveList;// 是否保存非答题的视频列表
    /**
     * Set by the enterVideo callback and cleared in onPlayStateChanged for states 3 and -1.
     */
    private boolean waitPlayVideo = false;// 是否正在等待播放视频
    private int waitPlayVideoPos = 0;// 等待播放的视频列表下标
    private boolean isScrollReturn;
    private int returnPos = 0;
    private boolean isVideoShow = true;    // 视频是否显示
    /**
     * Callbacks waiting for a timestamp, keyed by adapter position; getVideoOrder queues them here
     * when no stored bean matches the exam id.
     */
    private final Map<Integer, List<BooleanCallback<Long>>> waitgetVideoOrder = new HashMap<>();
    /**
     * Allows only one network request at a time; every exit path of requestData clears it again.
     */
    private boolean isRequestData;
    /**
     * Set only after onInitComplete has resumed page 0, and until then onResume does nothing.
     */
    private boolean isLaunchStatus; // 是否已完成启动
    /**
     * Jumps to pos for a command and ignores the same page or a position outside the list. After
     * pausing the old page, scrolling and resuming the new one, it prefetches when pos is within
     * the last three items. Example: with 10 items, pos 7 gives 7 >= 10 - 1 - 2, so
     * requestData(false) runs.
     */
    private void scrollToPosByCmd(int pos, boolean smooth) {
        // 条件合法性判断
        if (mCurPos == pos || pos < 0 || pos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[0], new byte[0]);
            String message = StringDecoder.decode(new byte[0], new byte[0]) + pos;
            return;
        }
        // 获取当前 vh 是否需要自动出现手指
        boolean isShowFiger = false;
        // The finger flag is read from the page being left, before pausePage changes it, and is
        // handed on to onPageChanged.
        RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (vh instanceof VideoViewHolder) {
            isShowFiger = ((VideoViewHolder) vh).isShowFinger();
        }

        // 暂停上一页的状态
        pausePage(mCurPos, true);
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else {
            mRecyclerView.scrollToPosition(pos);
        }
        // If the target holder is not laid out yet, findViewHolderForAdapterPosition returns null,
        // so no video starts here, but onPageChanged still moves mCurPos.
        resumePage(pos, true, isShowFiger);
        if (pos >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    /**
     * 暂停页面
     * @param pos 需要暂停的页面
     */
    private void pausePage(int pos, boolean isPageChange) {
        // A pos of -1 passes this check, and the holder lookup then returns null, so nothing is
        // paused.
        if (pos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        // The player is shared by all pages, so it is paused here before the holder pauses its own
        // views.
        if (holder instanceof VideoViewHolder) {
            pauseVideo();
            VideoViewHolder vh = (VideoViewHolder) holder;
            vh.onPause(isPageChange);
        }
    }

    /**
     * On a page change the holder is resumed and playback restarts on the new URL through
     * startPlayVideo. Without a page change, as after onResume or setVideoShow(true), the existing
     * playback only continues. onPageChanged runs for every page change, even when no holder is
     * found.
     */
    private void resumePage(int pos, boolean isPageChange, boolean isShowFiger){
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        if (holder instanceof VideoViewHolder) {
            if (isPageChange) {
                VideoViewHolder vh = (VideoViewHolder) holder;
                vh.onResume(isPageChange);
                startPlayVideo(pos);
            } else {
                resumeVideo();
            }
        }
        if (isPageChange) {
            onPageChanged(mCurPos, pos, isShowFiger);
        }
    }

    /**
     * 获取要回答的位置
     * @param pos 当前pos
     * @return 要回答的位置, 没有则为 -1
     */
    private int getReturnPos(int pos) {
        // Walks back from pos - 1 and counts type 1 items until it reaches one that is already
        // answered. Each match at or past answerInterval overwrites the result with pos - count.
        // Example: answerInterval 2, pos 5, and items 4 and 3 both type 1 and unanswered: the
        // count reaches 2 at index 3, giving 3.
        int returnPos = -1;
        int skipIndex = 0;
        for (int index = pos - 1; index >= 0; index--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(index);
            if (videoShowBean.getType() == 1) {
                // 判断之前的视频是否已回答过
                if (videoShowBean.isAlreadyAnswer()) {
                    break;
                }
                skipIndex++;
                if (skipIndex >= answerInterval) {
                    returnPos = pos - skipIndex;
                }
            }
        }
        return returnPos;
    }

    /**
     * 选中视频问题的正确答案
     * @param videoShowBean 视频回答信息
     */
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean canAnswer, boolean isShowFinger, boolean isSkipReward) {
        //第一个为正确答案则选择值为0， 否则选择值为1
        int index = videoShowBean.getAnswerVos().get(0).isRight() ? 0 : 1;

        //更新状态
        videoShowBean.getAnswerVos().get(index).select();
        // The callback body is empty, so this call's only effects are those of getVideoOrder:
        // trimming the bean list, or queueing the callback when no timestamp exists yet.
        getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
            }
        });
    }

    /**
     * 初始化视频播放器
     */
    private void initMyVideoView() {
        // 设置播放器全局配置
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
            .setLogEnabled(DebugConfig.isEnabled())
            .setPlayerFactory(IjkPlayerFactory.create())
            .build()
        );

        // 设置视频参数
        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);
        // Registers this view so that onPlayStateChanged and onInfoRenderingStart get the player's
        // events.
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        // 初始化控制器
        mController = new TikTokController(getContext());
        // The controller is attached once; each page's own control view is added to it later in
        // startPlayVideo.
        mVideoView.setVideoController(mController);
    }

    private void resumeVideo() {
        // Keeps the player paused while setVideoShow(false) is in effect, even when
        // onPlayStateChanged asks for a resume.
        if (isVideoShow) {
            // 显示情况下，才可以 play
            mVideoView.resume();
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * Sets a transparent background and runs the whole setup, including the first data load.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoExamListRequest) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoExamListRequest);
    }

    /**
     * 初始化视频相关的view
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoExamListRequest) {
        // 初始化 webView 和一些参数
        this.webView = webView;
        StringDecoder.decode(new byte[0], new byte[0]);
        String message = StringDecoder.decode(new byte[0], new byte[0]) + videoExamListRequest;
        // These fields must be set before getData runs at the end of this method, because getData
        // reads isSaveList.
        this.answerInterval = videoExamListRequest.getAnswerInterval();
        this.isNewly = videoExamListRequest.getNewly();
        isSaveList = videoExamListRequest.getSaveList();
        // 禁止下拉
        setEnabled(false);
        // 初始化列表
        initRecyclerView(videoExamListRequest);
        // 初始化视频
        initMyVideoView();
        // 初始化刷新布局
        initRefreshLayout();
        // 加载数据
        getData();
    }

    private void getData() {
        // Restores the unanswered list that setNonAnswerListSp saved; the items are inserted at
        // position 0 into the adapter's list before any network data arrives.
        if (isSaveList) {
            PrefsStore preferences = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
            String videos = preferences.getString(StringDecoder.decode(new byte[0], new byte[0]) , "");
            if (!TextUtils.isEmpty(videos)) {
                List<VideoShowBean> videoShowBeans = JSON.parseArray(videos, VideoShowBean.class);
                if (videoShowBeans != null)    {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    StringDecoder.decode(new byte[0], new byte[0]);
                    videoShowBeans.size();
                    listVideoAdapter.videoList.addAll(videoShowBeans);
                    listVideoAdapter.notifyItemRangeInserted(0, videoShowBeans.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        // Covers a disabled isSaveList, an empty stored string and an empty restored array; in
        // each case the first network load is run as a refresh.
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * 初始化视频列表相关的
     */
    private void initRecyclerView(@NonNull VideoInitBean videoExamListRequest) {
        // The RecyclerView must exist before the layout manager and adapter are attached below.
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), videoExamListRequest);
        // Answer clicks from any page are routed to callBackVideoAnswerToWebView.
        listVideoAdapter.setAnswerClickListener((videoShowBean, canAnswer, isShowFinger, isSkipReward) -> VideoRecyclerView.this.callBackVideoAnswerToWebView(videoShowBean, canAnswer, isShowFinger, isSkipReward));
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        // Sends onInitComplete and onPageSelected back to this view, which drives playback for
        // each page.
        layoutManager.setOnViewPagerListener(VideoRecyclerView.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);

    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        // -1 is MATCH_PARENT for both width and height, so the list fills the refresh layout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        addView(mRecyclerView, lp);
    }

    /**
     * 初始化 刷新布局
     */
    private void initRefreshLayout() {
        // initView calls setEnabled(false), so this listener fires only while the pull gesture is
        // enabled.
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * Lets an outside caller feed touch events into the normal ViewGroup dispatch of this layout
     * and its list.
     */
    @Override
    public void myDispatchTouchEvent(MotionEvent event){
        // 交给父类分发触摸事件
        super.dispatchTouchEvent(event);
    }

    /**
     * 请求下一组视频数据
     * @param isRefresh 是否为刷新
     */
    public void requestData(final boolean isRefresh) {
        // A call made while a request is running returns at once; it is not queued.
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;
            // Adapter changes from the callbacks are posted through MainThreadRunner, while the
            // isRequestData flag and the recent-id list are updated directly in the callbacks.
            DramaNetModel.Companion.getInstance().postSync(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse( JSONObject response) {
                    isNewly = false;
                    // A null body or an empty group only ends the refresh spinner; the list is
                    // left as it is.
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(response.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]))), NextGroupResp.class);
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        MainThreadRunner.post(() -> finishRefresh(isRefresh));
                    } else {
                        if (isRefresh) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (vh instanceof VideoViewHolder) {
                                    ((VideoViewHolder) vh).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean value) {
                                    }
                                });
                            }
                            // Pending preloads are dropped because the posted setData replaces the
                            // whole list.
                            PreloadManager.getInstance(getContext()).cancelAll();
                            MainThreadRunner.post(() -> applyResponse(nextGroupResp));
                        } else {
                            StringDecoder.decode(new byte[0], new byte[0]);
                            StringDecoder.decode(new byte[0], new byte[0]);
                            // The insert position is captured now, before the post. Example: with
                            // 12 items and 5 new ones, the later notify covers positions 12 to 16.
                            final int start = listVideoAdapter.videoList.size();
                            MainThreadRunner.post(() -> appendResponse(nextGroupResp, start));
                        }
                        // 保存最近获取的视频 id
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    // Cleared as soon as parsing ends, without waiting for the posted list
                    // updates, so the next request can start before the list has grown.
                    isRequestData = false;
                }

                private void finishRefresh(boolean isRefresh) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                }

                private void applyResponse(NextGroupResp nextGroupResp) {
                    // Replaces the whole list; mCurPos is not reset here.
                    listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                    onRefreshComplete();
                }

                private void appendResponse(NextGroupResp nextGroupResp, int start) {
                    listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                    listVideoAdapter.notifyItemRangeInserted(start, nextGroupResp.getVideoExamVos().size());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse( VolleyError error) {
                    // The flag is cleared before the toast is posted, so a retry can start at
                    // once.
                    isRequestData = false;
                    StringDecoder.decode(new byte[0], new byte[0]);
                    error.getMessage();
                    MainThreadRunner.post(() -> showError(isRefresh, error));
                }

                private void showError(boolean isRefresh, VolleyError error) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                    MessageHelper.showToast(getContext(), error.getMessage());
                }
            });
        } catch (Exception e) {
            // Covers a failure while the request is being posted: the guard is cleared and the
            // spinner is stopped.
            e.printStackTrace();
            isRequestData = false;
            MainThreadRunner.post(this::onRefreshComplete);
        }
    }

    /**
     * 获取最近获取的视频 id 数组
     * @return JSONArray
     */
    private JSONArray getIdsJsonArray() {
        JSONArray jsonArray = null;
        // The JSONArray is built from the list under the same lock that saveRecentVideoIds holds,
        // so it never sees a half-finished update.
        synchronized (recentVideoIdLock) {
            jsonArray = new JSONArray(recentVideoIds);
        }
        return jsonArray;
    }

    private void saveRecentVideoIds(List<VideoShowBean> list) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videoShowBean: list) {
                // Checks the size before each add, so the list stays at 100. Example: with 100 ids
                // and 3 new ones, the 3 oldest are removed.
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            // 移除 answerInterval 个数量的元素，从最近的开始移除
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval && iterator.hasNext(); i++) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * 在已恢复过的列表中查找选中的视频
     * @param oldPos 上一个位置
     * @param pos 选中的位置
     */
    private void addResumeBean(int oldPos, int pos) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (oldPos != -1) {
            final int examId = listVideoAdapter.videoList.get(pos).getExamId();
            synchronized (alreadyResumeVideoIdLock){
                for (AlreadyResumeVideoBean item : alreadyResumeVideoBeanList) {
                    if (Objects.equals(item.getKey(), String.valueOf(examId))) {
                        return;
                    }
                }
            }
        }
    }

    private boolean isAlreadyResumeVideoId(int pos) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            return false;
        }
        final int examId = listVideoAdapter.videoList.get(pos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    /**
     * 刷新完毕
     */
    private void onRefreshComplete() {
        setRefreshing(false);
    }

    @Override
    public void onInitComplete() {
        // A pending scroll-back resumes returnPos and shows the answer guide. Otherwise page 0 is
        // resumed on the main thread and the launch flag is set.
        if (isScrollReturn) {
            isScrollReturn = false;
            // 移除最近间隔回答次数中的元素
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            // The first resume goes through the component from ComponentManager and then back to
            // the main thread, and only after that does onResume start acting.
            ComponentManager.Companion.getInstance().getComponent().execute(() ->
                MainThreadRunner.post(() -> {
                        resumePage(0, true, false);
                        isLaunchStatus = true;
                    })
            );
        }
    }

    @Override
    public void onPageSelected(boolean isScrollInc, int pos, boolean lastPos) {
        // Repeated callbacks for the current page are ignored; lastPos true means the last page is
        // shown, so more data is fetched.
        if (mCurPos != pos) {
            // 暂停上一页，播放当前页
            pageSelect(isScrollInc, pos);
            if (!lastPos) {
                // 不需要加载更多则返回
                return;
            }
            requestData(false);
        }
    }

    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        StringDecoder.decode(new byte[0], new byte[0]);
        String message = StringDecoder.decode(new byte[0], new byte[0]) + nextPage + StringDecoder.decode(new byte[0], new byte[0]) + lastPage + StringDecoder.decode(new byte[0], new byte[0]) + selectPos;
        // Moves one page relative to mCurPos, and nextPage wins when both flags are set. On the
        // first page a previous-page command gives -1, which scrollToPosByCmd rejects.
        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage){
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * The same pause and resume sequence as scrollToPosByCmd, but without scrolling, because the
     * user's swipe has already moved the list.
     */
    private void pageSelect(boolean isScrollInc, int pos) {
        StringDecoder.decode(new byte[0], new byte[0]);
        String message = StringDecoder.decode(new byte[0], new byte[0]) + mCurPos + StringDecoder.decode(new byte[0], new byte[0]) + pos;

        // 判断当前页
        boolean currentIsShowFiger = false;
        // Guards against a list that shrank after a refresh; a mCurPos of -1 passes, and its
        // lookup returns null.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder vh1 = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (vh1 instanceof VideoViewHolder) {
                currentIsShowFiger = ((VideoViewHolder) vh1).isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        resumePage(pos, true, currentIsShowFiger);
    }

    /**
     * The waiting flag is set only when the action bean is built. If getVideoOrder queued the
     * callback, the flag stays unset until that queued callback runs.
     */
    private void enterVideo(final int tempPos){
        getVideoActionBean(tempPos, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
                waitPlayVideo = true;
                waitPlayVideoPos = tempPos;
            }
        });
    }

    /**
     * Example: -1 to 0 skips the action lookup, sets mCurPos to 0 and calls enterVideo(0). 0 to 0
     * calls enterVideo(0) once and returns before mCurPos changes.
     */
    private void onPageChanged(int lastPos, int nowPos, boolean currentIsShowFiger) {
        // Only reads the list when a previous page exists and the position is valid; it changes no
        // state.
        addResumeBean(lastPos, nowPos);
        if (lastPos == 0 && nowPos == 0) {
            enterVideo(mCurPos);
        }
        if (lastPos == nowPos) {
            return;
        }
        if (lastPos != -1){
            getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean value) {
                }
            });
        }
        // mCurPos changes only here, after the action for the old waiting position has been
        // requested.
        mCurPos = nowPos;

        enterVideo(mCurPos);
    }

    private void startPlayVideo(int position) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;

            // The single player is released and detached from its previous container before it is
            // moved into this page.
            mVideoView.release();
            ViewHelper.detachFromParent(mVideoView);

            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            // The play URL goes through PreloadManager's resolveUrl first, and the unresolved URL
            // is still kept as the origin URL.
            String playUrl = PreloadManager.getInstance(getContext()).resolveUrl(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[0], new byte[0]);
            String message = StringDecoder.decode(new byte[0], new byte[0]) + position + StringDecoder.decode(new byte[0], new byte[0]) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            mController.addControlComponent(viewHolder.videoControlView, true);
            // Index 0 places the player beneath the container's other children.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    private void getVideoActionBean(final int position, BooleanCallback<VideoActionBean> runnable) {
        getVideoOrder(position, new BooleanCallback<Long>() {
            @Override
            public void onResult(Long value) {
                // Negative positions are treated as 0 for the fields, although getVideoOrder has
                // already answered them with 0L. A position past the end leaves the scene and id
                // empty and hasAd null.
                int fixedPos = position >= 0 ? position : 0;
                String firstField = StringDecoder.decode(new byte[0], new byte[0]);
                String thirdField = StringDecoder.decode(new byte[0], new byte[0]);
                String currentScene = "";
                String currentId = "";
                Boolean hasAd = null;
                if (fixedPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(fixedPos);
                    currentScene = StringDecoder.decode(new byte[0], new byte[0]) + videoShowBean.getExamId();
                    currentId = currentScene;
                    hasAd = videoShowBean.getHasAd();
                }
                VideoActionBean videoActionBean = new VideoActionBean(firstField, currentId, thirdField, currentScene, value, hasAd);
                runnable.onResult(videoActionBean);
            }
        });
    }

    /**
     * 通过回调返回视频的时间戳
     * @param pos 视频下标
     * @param runnable 回调
     */
    private void getVideoOrder(int pos, BooleanCallback<Long> runnable) {
        // Out-of-range positions, including -1, are answered at once with 0, so the callback may
        // run synchronously.
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            runnable.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            // Drops at most one entry per call, so the list stays near 100 rather than being
            // trimmed fully.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            final int examId = listVideoAdapter.videoList.get(pos).getExamId();
            AlreadyResumeVideoBean alreadyResumeVideoBean0 = null;
            for (AlreadyResumeVideoBean item : alreadyResumeVideoBeanList) {
                if (Objects.equals(item.getKey(), String.valueOf(examId))) {
                    alreadyResumeVideoBean0 = item;
                    break;
                }
            }
            // When no bean matches, the callback is queued under pos instead of being answered,
            // creating the list if the key is missing or maps to null. The waiting map is also
            // changed only under this lock.
            if (alreadyResumeVideoBean0 == null) {
                List<BooleanCallback<Long>> value = null;
                if (waitgetVideoOrder.containsKey(pos)) {
                    value = waitgetVideoOrder.get(pos);
                    if (value == null) {
                        value = new ArrayList<>();
                        waitgetVideoOrder.put(pos, value);
                    }
                } else {
                    value = new ArrayList<>();
                    waitgetVideoOrder.put(pos, value);
                }
                value.add(runnable);
            } else {
                runnable.onResult(alreadyResumeVideoBean0.getTimestamp());
            }
        }
    }

    private void saveVideoMessage() {
        // Opens the default store, writes the list and commits it in one step from onPause.
        PrefsStore preferences = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        setNonAnswerListSp(preferences);
        preferences.commit2();
    }

    private void setNonAnswerListSp(PrefsStore preferences) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> videoBeans = new LinkedList<>();
        // Saves only from the current page onward. It walks back from the end and stops at the
        // first answered item, keeping type 1 items in their order through addFirst. Example: 10
        // items, mCurPos 6, item 8 answered: only item 9 is checked, and it is kept if it is type
        // 1.
        int start = Math.max(mCurPos, 0);
        if (isSaveList) {
            for (int i = listVideoAdapter.videoList.size() - 1; i >= start && !listVideoAdapter.videoList.get(i).isAlreadyAnswer(); i--) {    //从末尾向前保存未回答的视频卡片，遇到已回答的视频则停止
                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    videoBeans.addFirst(listVideoAdapter.videoList.get(i));
                }
            }
            if (videoBeans.isEmpty()) {
                // An empty string is written so that the next getData skips the restore.
                preferences.putString(StringDecoder.decode(new byte[0], new byte[0]), "");
            } else {
                String videos = JSON.toJSONString(videoBeans);
                String message = StringDecoder.decode(new byte[0], new byte[0]) + videos;
                preferences.putString(StringDecoder.decode(new byte[0], new byte[0]), videos);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // On state 3, a player that was paused by onPause is paused again, and any pending wait
        // flag is cleared once the action bean is built. State 5 asks resumeVideo to continue,
        // which is still subject to isVideoShow. State -1 only clears the wait flag.
        switch (playState) {
            case 3:
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                resumeVideo();
                break;
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onInfoRenderingStart() {
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the shared player and the adapter's resources, and drops the WebView reference
        // when the view leaves the window.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    @Override
    public void onPause() {
        // The flag is set before pausing, so a later state-3 event pauses the player again.
        isOnPause = true;
        pausePage(mCurPos, false);
        // 保存未回答的视频列表
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        // Ignored before onInitComplete has finished, so a resume cannot start playback early.
        if (isLaunchStatus) {
            isOnPause = false;
            // Continues the current page without a page change, so the video is not reloaded.
            resumePage(mCurPos, false, false);
        }

    }

    @Override
    public void setUserLabel(String userAge, String userGender) {

    }

    /**
     * 重置当前视频的答题状态
     */
    @Override
    public void resetVideoAnswer() {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).resetAnswer();
        }
    }

    /**
     * 视频是否显示，对应不可见状态
     */
    @Override
    public void setVideoShow(boolean isShow) {
        // The flag is stored first, so resumeVideo inside resumePage sees the new value.
        isVideoShow = isShow;
        if (isShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    /**
     * 是否可回答
     */
    @Override
    public void videoCanAnswer(boolean isCanAnswer) {
        // Applied through the adapter, so pages bound later also get the new value.
        listVideoAdapter.setCanAnswer(isCanAnswer);
    }

    /**
     * 显示或隐藏答题引导
     */
    @Override
    public void videoGuideAnswer(boolean isGuide) {
        // Acts only on the page at mCurPos, and only if its holder is currently laid out.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            if (isGuide) {
                ((VideoViewHolder) holder).showGuideAnswer();
            } else {
                ((VideoViewHolder) holder).hideGuideAnswer();
            }
        }
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        // Delegates to the same relative navigation as pageSelectByCmd.
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }
}
