/*
 * Renders one feed item (article, image set, video or ad) in a RelativeLayout inflated from a
 * fixed layout. The constructors inflate the layout and cache its child views. bindData copies
 * fields from a TimedContentProxy into private staging strings, picks up to three image URLs, and
 * picks an author and subtitle pair by item type. It then calls updateViews, which pushes the
 * staged values into the cached views. Ad items also get click listeners that open URLs through
 * openUrlFromView and openUrl, and applyStyle recolours and resizes text independently of binding,
 * relying on the views initViews cached.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.LogUtil;
import unnamed.StringDecoder;
import unnamed.TimedContentProxy;

/**
 * Shows nothing meaningful until bindData runs. Image visibility and the video overlay are
 * recomputed from the staged fields on every bind, so a reused view shows the latest item's
 * images.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {
    /**
     * Thresholds for formatRelativeTime, in seconds: minute 60, hour 3,600, day 86,400, month 30
     * days = 2,592,000, and year 365 days = 31,536,000, assigned in the static block below.
     */
    private static final long YEAR_SECONDS;
    private static final long MONTH_SECONDS = TimeUnit.DAYS.toSeconds(30L);
    private static final long DAY_SECONDS = TimeUnit.DAYS.toSeconds(1L);
    private static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    private static final long MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1L);
    /**
     * View references found once in initViews and reused by bindData, updateViews and applyStyle.
     */
    private View appDownloadLayout;
    private View bottomLayout;
    private ImageView imageBig;
    private ImageView imageLeft;
    private ImageView imageMid;
    private ImageView imageRight;
    private View itemView;
    private TextView tvAppName;
    private TextView tvAppPermissionLink;
    private TextView tvAppPublisher;
    private TextView tvAppVersion;
    private TextView tvExplain;
    private ImageView adLogo;
    private TextView tvExplain2;
    private TextView tvLabel;
    private TextView tvPrivacyLink;
    private TextView tvTitle;
    private TextView tvVideoDuration;
    private ImageView videoPlayIcon;

    /**
     * Chooses the ad branch in bindData, the source of author and subtitle for other items, and
     * whether updateViews shows the video play icon and duration.
     */
    private InfoType infoType;

    /**
     * Staging fields written by bindData and read by updateViews. imageUrlMid and imageUrlRight
     * hold "" when unused, which makes updateViews fall back to the single big image.
     */
    private String title;
    private String imageUrlLeft;
    private String imageUrlMid;
    private String imageUrlRight;
    private String label;
    private String videoDuration;
    /**
     * Shown in tvExplain; for ads it holds the content id or a decoded default, and otherwise the
     * proxy's author.
     */
    private String author;
    /**
     * Shown in tvExplain2: a decoded fixed text for ads, a relative update time for INFO and
     * IMAGE, or a formatted like count for VIDEO.
     */
    private String subtitle;

    static {
        YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365L);
    }

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initViews always runs after super and the child
     * views exist before bindData or applyStyle is called.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the LayoutInflater through the system service named by the decoded string.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With attachToRoot true, inflate returns the root, so itemView is this view itself and
        // the layout's children are added under it.
        View inflate = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        itemView = inflate;
        tvTitle = inflate.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        imageLeft = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        imageMid = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        imageRight = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        imageBig = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        tvVideoDuration = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        tvLabel = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        tvExplain = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        tvExplain2 = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        tvAppName = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        tvAppVersion = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        tvPrivacyLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        tvAppPermissionLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        tvAppPublisher = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786464L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a timestamp string into an elapsed-time label. It parses with a decoded pattern in
     * Locale.US and returns the input unchanged when parsing yields null, the time lies in the
     * future, or anything throws (a bad format or null input). A fresh SimpleDateFormat is built
     * on each call, so no formatter instance is shared between calls.
     */
    private String formatRelativeTime(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Date date = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).parse(str);
            if (date == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716205786465L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }
            long publishTime = date.getTime();
            long now = System.currentTimeMillis();
            if (now < publishTime) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1716205786465L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }
            // Integer division drops the milliseconds, so 59,999 ms gives 59 s and lands in the
            // under-a-minute bucket.
            long elapsedSeconds = (now - publishTime) / 1000;
            // Buckets are checked from smallest to largest, and each label is the whole count of
            // the bucket's unit plus that bucket's suffix. For example, 7,200 s is not under 3,600
            // but is under 86,400, so it gives 7,200 / 3,600 = 2. Forty days, 3,456,000 s, falls
            // in the month bucket and gives 3,456,000 / 2,592,000 = 1.
            if (elapsedSeconds < MINUTE_SECONDS) {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1716205786465L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (elapsedSeconds < HOUR_SECONDS) {
                String result = (int) (elapsedSeconds / MINUTE_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 > 1716205786465L) {
                    System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (elapsedSeconds < DAY_SECONDS) {
                String result = (int) (elapsedSeconds / HOUR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis8 > 1716205786465L) {
                    System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (elapsedSeconds < MONTH_SECONDS) {
                String result = (int) (elapsedSeconds / DAY_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis9 > 1716205786465L) {
                    System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (elapsedSeconds < YEAR_SECONDS) {
                String result = (int) (elapsedSeconds / MONTH_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis10 > 1716205786465L) {
                    System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Anything of a year or more is counted in 365-day years, so 800 days gives 69,120,000
            // / 31,536,000 = 2.
            String result = (int) (elapsedSeconds / YEAR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis11 > 1716205786465L) {
                System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable unused) {
            long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis12 > 1716205786465L) {
                System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }

    /**
     * Formats video length with a decoded pattern taking minutes and then seconds. Minutes are not
     * wrapped into hours, so 3,725 s gives 62 and 5. Java's truncating / and % make -5 give 0 and
     * -5.
     */
    private String formatDuration(int totalSeconds) {
        long currentTimeMillis = System.currentTimeMillis();
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        String format = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(minutes), Integer.valueOf(seconds));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786465L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Builds a like-count label after a decoded prefix. Negative counts print 0 and counts below
     * 10,000 print as they are. Larger counts print the whole ten-thousands, then, if there is a
     * remainder, a decoded separator and the thousands digit of that remainder, and finally a
     * decoded unit suffix.
     */
    private String formatCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count >= 10000) {
            sb.append(count / 10000);
            if (count % 10000 > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append((count % 10000) / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(count);
        }
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786465L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Must run after bindData has set the staging fields, which it only reads.
     */
    private void updateViews() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isVideo = InfoType.VIDEO.equals(this.infoType);
        setTextOrHide(tvTitle, title);
        // The three-image row is used only when both mid and right URLs are non-empty. Two URLs
        // therefore fall to the big image showing only the left URL, and the mid URL is not
        // displayed.
        if (!TextUtils.isEmpty(imageUrlMid) && !TextUtils.isEmpty(imageUrlRight)) {
            // An empty left URL in this branch makes loadImage hide just the left slot while mid
            // and right still load.
            loadImage(imageLeft, imageUrlLeft);
            loadImage(imageMid, imageUrlMid);
            loadImage(imageRight, imageUrlRight);
            imageBig.setVisibility(View.GONE);
        } else {
            imageLeft.setVisibility(View.GONE);
            imageMid.setVisibility(View.GONE);
            imageRight.setVisibility(View.GONE);
            loadImage(imageBig, imageUrlLeft);
        }
        videoPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The duration text is set for every type but is visible only for VIDEO.
        tvVideoDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        tvVideoDuration.setText(videoDuration);
        setTextOrHide(tvLabel, label);
        setTextOrHide(tvExplain, author);
        setTextOrHide(tvExplain2, subtitle);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786465L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a null view. A null or empty text hides the view and leaves its old text in place,
     * hidden; otherwise the view is shown with the new text.
     */
    private void setTextOrHide(TextView textView, String text) {
        long currentTimeMillis = System.currentTimeMillis();
        if (textView == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786465L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205786465L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an activity for the URL using the decoded action and this view's context. Any
     * failure, such as no activity handling the intent, is logged through LogUtil.error and
     * swallowed, so a click never crashes the view.
     */
    private void openUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable th) {
            LogUtil.error(th);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786465L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hides the view for a null or empty URL; otherwise it makes the view visible and starts an
     * asynchronous Glide load. Glide.with(imageView) ties the request to the lifecycle the view
     * belongs to.
     */
    private void loadImage(ImageView imageView, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        if (imageView == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786465L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).load(url).into(imageView);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205786465L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null proxy returns early and keeps whatever the previous bind staged and displayed.
     */
    public void bindData(final TimedContentProxy timedContentProxy) {
        long currentTimeMillis = System.currentTimeMillis();
        if (timedContentProxy == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786464L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        infoType = timedContentProxy.getInfoType();
        title = timedContentProxy.getTitle();
        label = timedContentProxy.getLabel();
        // Computed for every type even though updateViews shows it only for VIDEO.
        videoDuration = formatDuration(timedContentProxy.getVideoDuration());
        List<String> tags = timedContentProxy.getTags();
        List<String> imageUrls = timedContentProxy.getImageUrls();
        // Image sources are tried in order: imageUrls of exactly 1, 2 or 3 entries, then tags of
        // exactly 1, 2 or 3 entries used as URLs, then the description as the single left URL. A
        // list of 0 or more than 3 entries is skipped, so if imageUrls has 4 entries and tags has
        // 3, the three tags are used.
        if (imageUrls != null && imageUrls.size() == 1) {
            imageUrlLeft = imageUrls.get(0);
            imageUrlMid = "";
            imageUrlRight = "";
        } else if (imageUrls != null && imageUrls.size() == 2) {
            imageUrlLeft = imageUrls.get(0);
            imageUrlMid = imageUrls.get(1);
            imageUrlRight = "";
        } else if (imageUrls != null && imageUrls.size() == 3) {
            imageUrlLeft = imageUrls.get(0);
            imageUrlMid = imageUrls.get(1);
            imageUrlRight = imageUrls.get(2);
        } else if (tags != null && tags.size() == 1) {
            imageUrlLeft = tags.get(0);
            imageUrlMid = "";
            imageUrlRight = "";
        } else if (tags != null && tags.size() == 2) {
            imageUrlLeft = tags.get(0);
            imageUrlMid = tags.get(1);
            imageUrlRight = "";
        } else if (tags == null || tags.size() != 3) {
            imageUrlLeft = timedContentProxy.getDescription();
            imageUrlMid = "";
            imageUrlRight = "";
        } else {
            imageUrlLeft = tags.get(0);
            imageUrlMid = tags.get(1);
            imageUrlRight = tags.get(2);
        }
        // The ad branch fills author and subtitle, shows the ad logo and wires the link listeners.
        // isLiked swaps between the bottom text row and the app download panel, so exactly one of
        // the two is visible.
        if (infoType == InfoType.Ad) {
            String contentId = timedContentProxy.getContentId();
            author = TextUtils.isEmpty(contentId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : contentId;
            subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogo.setVisibility(View.VISIBLE);
            // The ad logo and tvExplain2 open fixed decoded URLs. The privacy and permission links
            // below read their URLs from the captured proxy when clicked, not when bound. Each
            // listener also reports the click through SensorsDataAutoTrackHelper.
            adLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlFromView(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716205786463L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            tvExplain2.setClickable(true);
            tvExplain2.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlFromView(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716205786463L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            bottomLayout.setVisibility(timedContentProxy.isLiked() ? View.GONE : View.VISIBLE);
            appDownloadLayout.setVisibility(timedContentProxy.isLiked() ? View.VISIBLE : View.GONE);
            // The app panel reuses the content id as the app name, matching the author fallback
            // above.
            tvAppName.setText(timedContentProxy.getContentId());
            // The version text is a decoded prefix joined to the proxy's app version.
            tvAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + timedContentProxy.getAppVersion());
            tvAppPublisher.setText(timedContentProxy.getAppPublisher());
            tvPrivacyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlFromView(ContentBaiduInfoItemBaiduView.this, timedContentProxy.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716205786463L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            tvAppPermissionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlFromView(ContentBaiduInfoItemBaiduView.this, timedContentProxy.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716205786464L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Non-ad items always hide the download panel and ad logo and show the bottom row.
            // Types other than INFO, IMAGE and VIDEO leave author and subtitle as the previous
            // bind set them.
            appDownloadLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            adLogo.setVisibility(View.GONE);
            if (infoType == InfoType.INFO) {
                author = timedContentProxy.getAuthor();
                // INFO and IMAGE take the same path: the author plus the update time as a relative
                // label, or the raw string if parsing fails.
                subtitle = formatRelativeTime(timedContentProxy.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = timedContentProxy.getAuthor();
                subtitle = formatRelativeTime(timedContentProxy.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = timedContentProxy.getAuthor();
                // VIDEO shows the like count in place of a time.
                subtitle = formatCount(timedContentProxy.getLikeCount());
            }
        }
        // Runs last so that every staging field, including those set in the ad branch, is in place
        // before the views are updated.
        updateViews();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205786465L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point the click listeners use; it only forwards to the given view's openUrl.
     */
    public static void openUrlFromView(ContentBaiduInfoItemBaiduView view, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        view.openUrl(url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786465L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restyles the item for a background colour and base text size. Title and app-panel text use
     * textSizeSp, the two explain lines use textSizeSp - 4, and the label uses textSizeSp - 6, so
     * 18 gives 18, 14 and 12.
     */
    public void applyStyle(int backgroundColor, int textSizeSp) {
        long currentTimeMillis = System.currentTimeMillis();
        // Exact match with opaque Color.WHITE. A near-white or translucent white takes the other
        // branch, where primary and secondary text both use the decoded parsed colour. White gives
        // black primary and gray secondary text.
        boolean whiteBackground = backgroundColor == Color.WHITE;
        int parseColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int primaryTextColor = whiteBackground ? Color.BLACK : parseColor;
        int secondaryTextColor = whiteBackground ? Color.GRAY : parseColor;
        // itemView is this view, so the whole item takes the background; the bottom row and
        // download panel are set too so they match it.
        itemView.setBackgroundColor(backgroundColor);
        tvTitle.setTextColor(primaryTextColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        bottomLayout.setBackgroundColor(backgroundColor);
        tvExplain.setTextColor(secondaryTextColor);
        tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 4);
        tvExplain2.setTextColor(secondaryTextColor);
        tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 4);
        appDownloadLayout.setBackgroundColor(backgroundColor);
        tvAppName.setTextColor(primaryTextColor);
        tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvAppVersion.setTextColor(primaryTextColor);
        tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvPrivacyLink.setTextColor(primaryTextColor);
        tvPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvAppPermissionLink.setTextColor(primaryTextColor);
        tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvAppPublisher.setTextColor(primaryTextColor);
        tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 6);
        // Only the sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1.0 and 1.5. Any other size
        // leaves the scale from the previous call.
        if (textSizeSp != 13) {
            if (textSizeSp == 18) {
                adLogo.setScaleX(1.0f);
                adLogo.setScaleY(1.0f);
            } else if (textSizeSp == 23) {
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
            }
        } else {
            adLogo.setScaleX(0.7f);
            adLogo.setScaleY(0.7f);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786464L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
