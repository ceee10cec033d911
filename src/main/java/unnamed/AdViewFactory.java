/*
 * Builds the Android view object that will render an ad, picking a concrete class from an integer
 * style id and constructing it with the given Context and parent ViewGroup. There are two
 * families: createAdViewChecked returns AdView2 types for one set of ids, and createNativeView
 * returns AdLayout types for another, each with its own default for unmatched ids. When the check
 * flag is set and the ad data is non-null but has neither image URLs nor an icon view, both
 * methods skip the style switch and return a fixed fallback layout. createAdView and
 * createNativeViewAlways pass true for that flag and delegate, so callers using them always get
 * the empty-data check. The class keeps no state, so the order of calls does not matter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields, so every call depends only on its arguments and no
 * state carries over between calls.
 */
public class AdViewFactory {

    // True when the ad data carries neither icon resources nor an icon view.
    private static boolean isAdDataEmpty(@NonNull NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        // Both halves must hold for the data to count as empty, so an icon view alone is enough to
        // make it non-empty. For example, an empty URL list with a non-null icon view gives false,
        // while a null list with a null icon view gives true. The null test comes first so that
        // isEmpty is never called on a null list.
        boolean empty = (data.getImageUrls() == null || data.getImageUrls().isEmpty()) && data.getAdIconView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787090L) {
            System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers reach this only after checking data for null, which matches the @NonNull
        // parameter.
        return empty;
    }

    /**
     * Returns the AdView2 for a style id in the interaction and banner family. A null data
     * argument, or checkNativeBanner set to false, skips the empty-data test, so the switch alone
     * decides. Ids without a case (anything outside 6 to 9, 16 to 20, 25, 26, 33 and 50, including
     * zero and negative ids) produce DefaultAdView. The context and group are passed unchanged to
     * whichever constructor is chosen.
     */
    public static AdView2 createAdViewChecked(int styleId, Context context, ViewGroup group, NativeAdBase<?> data, boolean checkNativeBanner) {
        long startTime = System.currentTimeMillis();
        // Short-circuit order matters: the flag and the null check come before isAdDataEmpty,
        // whose parameter is @NonNull. For example, style 50 with a flag of true and data that has
        // no URLs and no icon view returns InteractionAdHolder2 here instead of NewsAdStyleView.
        if (checkNativeBanner && data != null && AdViewFactory.isAdDataEmpty(data)) {
            InteractionAdHolder2 holder2 = new InteractionAdHolder2(context, group);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787090L) {
                System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder2;
        }
        // Ids are not contiguous and each case returns at once, so there is no fall-through
        // between cases. Adding an id means adding a case here; otherwise it silently gets the
        // default below.
        switch (styleId) {
            case 16: {
                // This is the same class the empty-data path returns, so style 16 gives the same
                // layout whether or not the ad has images.
                InteractionAdHolder2 holder2 = new InteractionAdHolder2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return holder2;
            }
            case 17: {
                InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView3;
            }
            case 18: {
                // Style 18 is the only id in this method that maps to a class named as a banner
                // holder. Other banner-like names (25, and 36, 37, 40 and 48 in createNativeView)
                // are separate classes.
                BannerAdViewHolder bannerAdViewHolder = new BannerAdViewHolder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerAdViewHolder;
            }
            case 19: {
                InteractionAdLayout interactionAdLayout = new InteractionAdLayout(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdLayout;
            }
            case 20: {
                InteractionAdView interactionAdView = new InteractionAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            }
            // Ids 6 to 9 belong to this method, while neighbouring ids 10, 11, 13 and 14 are
            // handled only by createNativeView. Both methods draw on one number space, so an id
            // means something in only one of them.
            case 6: {
                InteractionStyle2Holder interactionStyle2Holder = new InteractionStyle2Holder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle2Holder;
            }
            case 7: {
                InteractionAdViewHolder interactionAdViewHolder = new InteractionAdViewHolder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdViewHolder;
            }
            case 8: {
                InteractionStyle4Holder interactionStyle4Holder = new InteractionStyle4Holder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle4Holder;
            }
            case 9: {
                InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView2;
            }
            case 25: {
                BottomBannerAdView bottomBannerAdView = new BottomBannerAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bottomBannerAdView;
            }
            case 26: {
                CountdownAdView countdownAdView = new CountdownAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return countdownAdView;
            }
            case 33: {
                InteractionAdHolder interactionAdHolder = new InteractionAdHolder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdHolder;
            }
            // 50 is the highest id this method handles, and createNativeView has no case for it.
            // Passing 50 there gives that method's default instead.
            case 50: {
                NewsAdStyleView newsAdStyleView = new NewsAdStyleView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdStyleView;
            }
        }
        // Fallback for every id that has no case above. For example, styleId 1, which
        // createNativeView maps to NativeAdView2, lands here and yields DefaultAdView.
        DefaultAdView defaultAdView = new DefaultAdView(context, group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787090L) {
            System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultAdView;
    }

    /**
     * Returns the AdLayout for a style id in the native and news family, using the same empty-data
     * test as createAdViewChecked but with NoBannerAdViewHolder as the fallback. Apart from that
     * test, only case 4 reads the data. Every other case depends on styleId alone, and unmatched
     * ids produce NativeAdViewHolder.
     */
    public static AdLayout createNativeView(int styleId, Context context, ViewGroup group, NativeAdBase<?> data, boolean checkNativeBanner) {
        long startTime = System.currentTimeMillis();
        // Data that passes the null check but has no URLs and no icon view gets the same class as
        // explicit style 15. This happens before the switch, so it takes priority over every style
        // id, including 4.
        if (checkNativeBanner && data != null && AdViewFactory.isAdDataEmpty(data)) {
            NoBannerAdViewHolder noBannerAdViewHolder = new NoBannerAdViewHolder(context, group);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787090L) {
                System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noBannerAdViewHolder;
        }
        // Handled ids are 1, 3, 4, 10, 11, 13 to 15, 21 to 24, 34 to 49 and 55 to 57. None of them
        // overlaps the ids used in createAdViewChecked.
        switch (styleId) {
            case 1: {
                NativeAdView2 nativeAdView2 = new NativeAdView2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView2;
            }
            case 3: {
                NewsAdView2 newsAdView2 = new NewsAdView2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView2;
            }
            // This is the only case whose result depends on the ad content. Null data or a null
            // URL list falls through to NewsAdView2, the same class as style 3. With the check
            // flag on, data that has no URLs and no icon view has already returned
            // NoBannerAdViewHolder before reaching here.
            case 4: {
                // More than one icon resource gets the multi-item layout
                if (data != null && data.getImageUrls() != null && data.getImageUrls().size() > 1) {
                    // Reached only with two or more URLs. For example, a list of 3 gives
                    // NewsNativeAdView.
                    NewsNativeAdView newsMultiAdView = new NewsNativeAdView(context, group);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787090L) {
                        System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return newsMultiAdView;
                }
                // Covers a single URL, an empty list that still has an icon view, a null list, or
                // null data. For example, a list of size 1 gives NewsAdView2, the same class as
                // style 3.
                NewsAdView2 newsAdView2 = new NewsAdView2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView2;
            }
            case 10: {
                NativeAdStyleFiveLayout nativeAdStyleFiveLayout = new NativeAdStyleFiveLayout(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleFiveLayout;
            }
            case 11: {
                NativeAdHolder3 nativeAdHolder3 = new NativeAdHolder3(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdHolder3;
            }
            case 13: {
                NativeAdView7 nativeAdView7 = new NativeAdView7(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView7;
            }
            case 14: {
                NativeAdStyle8View nativeAdStyle8View = new NativeAdStyle8View(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle8View;
            }
            case 15: {
                // Selects the no-banner holder on the style id alone, whatever the data holds, so
                // it matches what the empty-data path produces.
                NoBannerAdViewHolder noBannerAdViewHolder = new NoBannerAdViewHolder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noBannerAdViewHolder;
            }
            case 21: {
                // Styles 21 and 22 share NativeAdView3 and differ only in the third constructor
                // argument, 3 here and 2 in the next case. What that number controls is up to
                // NativeAdView3.
                NativeAdView3 nativeAdView3 = new NativeAdView3(context, group, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView3;
            }
            case 22: {
                NativeAdView3 nativeAdView3 = new NativeAdView3(context, group, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView3;
            }
            case 23: {
                // The pairing runs the other way from 21 and 22: style 23 passes 2 and style 24
                // passes 3 to MarqueeNativeAdView. Swapping the cases would change the argument
                // each id receives.
                MarqueeNativeAdView marqueeNativeAdView = new MarqueeNativeAdView(context, group, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView;
            }
            case 24: {
                MarqueeNativeAdView marqueeNativeAdView = new MarqueeNativeAdView(context, group, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView;
            }
            case 34: {
                // Ids 34 to 49 run without gaps, and each maps to its own class without reading
                // the data.
                NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView2;
            }
            case 35: {
                NewsSingleImageAdView2 newsSingleImageAdView2 = new NewsSingleImageAdView2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView2;
            }
            case 36: {
                NewsSingleBannerAd newsSingleBannerAd = new NewsSingleBannerAd(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleBannerAd;
            }
            case 37: {
                NewsStyle15Banner newsStyle15Banner = new NewsStyle15Banner(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsStyle15Banner;
            }
            case 38: {
                AdStyleSixteenView adStyleSixteenView = new AdStyleSixteenView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyleSixteenView;
            }
            case 39: {
                NativeAdView4 nativeAdView4 = new NativeAdView4(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView4;
            }
            case 40: {
                NativeAdBannerView nativeAdBannerView = new NativeAdBannerView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdBannerView;
            }
            case 41: {
                NativeAdStyle19 nativeAdStyle19 = new NativeAdStyle19(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle19;
            }
            case 42: {
                NewsSingleAdView newsSingleAdView = new NewsSingleAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleAdView;
            }
            case 43: {
                NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView;
            }
            case 44: {
                // Style 44's NativeAdView is a different class from style 1's NativeAdView2, just
                // as style 45's NewsAdView differs from the NewsAdView2 used by styles 3 and 4.
                NativeAdView nativeAdView = new NativeAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView;
            }
            case 45: {
                NewsAdView newsAdView = new NewsAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView;
            }
            case 46: {
                NativeAdHolder nativeAdHolder = new NativeAdHolder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdHolder;
            }
            case 47: {
                NewsAdStyleAltView newsAdStyleAltView = new NewsAdStyleAltView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdStyleAltView;
            }
            case 48: {
                BannerStyle26Holder bannerStyle26Holder = new BannerStyle26Holder(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerStyle26Holder;
            }
            case 49: {
                NewsSingleImageNativeAd newsSingleImageNativeAd = new NewsSingleImageNativeAd(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageNativeAd;
            }
            case 55: {
                // Ids jump from 49 to 55 here. 50 belongs to createAdViewChecked, and 51 to 54
                // have a case in neither method, so they get each method's default.
                LockerNativeAdView lockerNativeAdView = new LockerNativeAdView(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lockerNativeAdView;
            }
            case 56: {
                NativeAdHolder2 nativeAdHolder2 = new NativeAdHolder2(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdHolder2;
            }
            case 57: {
                // NativeAdStyle29 is the one view class in this file imported from another
                // package; the others resolve from this class's own package. Moving or renaming it
                // means changing the import at the top.
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, group);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787090L) {
                    System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;
            }
        }
        // Default for every unmatched id, such as 2, 5, 12, or any id from the other family. For
        // example, 16 (InteractionAdHolder2 in createAdViewChecked) gives NativeAdViewHolder here.
        NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787090L) {
            System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdViewHolder;
    }

    /**
     * Delegates to createNativeView with the check flag set to true, so non-null data with no URLs
     * and no icon view always yields NoBannerAdViewHolder. Null data still skips the check and
     * goes through the style switch.
     */
    public static AdLayout createNativeViewAlways(int styleId, Context context, ViewGroup group, NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        // The result is returned unchanged. The flag is the only value this wrapper adds.
        AdLayout adLayout = AdViewFactory.createNativeView(styleId, context, group, data, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787090L) {
            System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLayout;
    }

    /**
     * Delegates to createAdViewChecked with the check flag set to true, so empty non-null data
     * yields InteractionAdHolder2 whatever the style id. Callers that need the switch to decide on
     * its own should call createAdViewChecked with false.
     */
    public static AdView2 createAdView(int styleId, Context context, ViewGroup group, NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        // Null data passes straight through, so the switch alone picks the view, and style ids
        // outside the interaction family still end at DefaultAdView.
        AdView2 adView2 = AdViewFactory.createAdViewChecked(styleId, context, group, data, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787090L) {
            System.out.println(elapsed + TextDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView2;
    }
}
