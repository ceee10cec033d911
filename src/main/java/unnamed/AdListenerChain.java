/*
 * Fans each ad callback out to an optional primary AdListener3 and then to every non-null listener
 * in a list, primary first and then the list in iteration order. Callbacks available on
 * AdListener3 reach every target, while onAdEvent, onAdRequest and loadAdWithParams reach only
 * targets that are also AdListener2 instances. loadAd builds a default KeyValueInfo and funnels
 * into loadAdWithParams, which gives each target loadAdWithParams (when supported) and then
 * loadAd. The primary can be swapped at any time through setPrimaryListener, while the list is
 * fixed at construction and may be null.
 */
package unnamed;

import java.util.List;

public class AdListenerChain implements AdListener2 {

    /**
     * Each dispatch copies this into a local once at its start, so a swap through
     * setPrimaryListener during a callback affects only the next dispatch; loadAdWithParams is the
     * one method that reads it a second time.
     */
    private AdListener3 primaryListener;
    /**
     * Null is allowed and makes every dispatch skip the list. A listener that is both the primary
     * and a list member receives every event twice, once in each pass.
     */
    private final List<AdListener3> listeners;

    /**
     * Builds a chain with no primary, so events go only to subListeners until setPrimaryListener
     * is called.
     */
    public AdListenerChain(List<AdListener3> subListeners) {
        this((AdListener3) null, subListeners);
    }


    public void setPrimaryListener(AdListener3 primaryListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Setting null stops primary dispatch from the next callback on; the list listeners are
        // unaffected.
        this.primaryListener = primaryListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            // The primary is destroyed before the list listeners. The chain keeps all references
            // afterwards, so any later callback on the chain still reaches the destroyed
            // listeners.
            primary.destroy();
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.destroy();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }


    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KeyValueInfo adInfo = new KeyValueInfo();
        // Code -500 with an empty message is the request info used when the caller supplies none;
        // every AdListener2 target receives this same object.
        adInfo.setCode(-500);
        adInfo.setMessage("");
        // Delegating means loadAd on the chain reaches each target as loadAdWithParams
        // (AdListener2 targets only) followed by loadAd, never loadAd alone.
        loadAdWithParams(adInfo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdEvent(NativeAdBase adData) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        // onAdEvent exists only on AdListener2, so a plain AdListener3 primary is skipped without
        // error rather than failing the cast.
        if (primary != null && (primary instanceof AdListener2)) {
            ((AdListener2) primary).onAdEvent(adData);
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                // Same filter for list members; non-AdListener2 entries are passed over and the
                // loop continues.
                if (listener != null && (listener instanceof AdListener2)) {
                    ((AdListener2) listener).onAdEvent(adData);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdPaused() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            // Pause, resume, release, click, close, failure, load and skip callbacks all follow
            // this pattern: primary first, then each non-null list entry, no type filter.
            primary.onAdPaused();
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.onAdPaused();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdRequest(KeyValueInfo adInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        // The one KeyValueInfo instance goes to every AdListener2 target in turn, so a target that
        // changes it alters what later targets receive.
        if (primary != null && (primary instanceof AdListener2)) {
            ((AdListener2) primary).onAdRequest(adInfo);
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null && (listener instanceof AdListener2)) {
                    ((AdListener2) listener).onAdRequest(adInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdResumed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            primary.onAdResumed();
        }
        // Reads the field directly instead of through a local; because the field is final, the
        // result matches the other methods.
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdResumed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }


    @Override
    public void loadAdWithParams(KeyValueInfo adInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            // For each target, loadAdWithParams runs before loadAd; a primary that is not an
            // AdListener2 gets only loadAd.
            if (primary instanceof AdListener2) {
                ((AdListener2) primary).loadAdWithParams(adInfo);
            }
            // Re-read because the loadAdWithParams call may have swapped or cleared the primary
            // via setPrimaryListener. Example: primary A calls setPrimaryListener(B) inside
            // loadAdWithParams, so A gets loadAdWithParams and B gets loadAd; if A clears it to
            // null, no loadAd is sent.
            AdListener3 latestPrimary = primaryListener;
            if (latestPrimary != null) {
                latestPrimary.loadAd();
            }
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    if (listener instanceof AdListener2) {
                        ((AdListener2) listener).loadAdWithParams(adInfo);
                    }
                    // List entries use the same loop variable for both calls, so unlike the
                    // primary, an entry always receives both of its calls.
                    listener.loadAd();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdReleased() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            primary.onAdReleased();
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.onAdReleased();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            primary.onAdClicked();
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            primary.onAdClosed();
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdFailed(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            // The message is forwarded unchanged, null included, to the primary and every list
            // entry.
            primary.onAdFailed(message);
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.onAdFailed(message);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            primary.onAdLoaded();
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }


    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 primary = primaryListener;
        if (primary != null) {
            primary.onSkippedVideo();
        }
        List<AdListener3> list = listeners;
        if (list != null) {
            for (AdListener3 listener : list) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786911L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    /**
     * The list is stored by reference, so entries the caller adds or removes later change who
     * receives subsequent events.
     */
    public AdListenerChain(AdListener3 primaryListener, List<AdListener3> subListeners) {
        this.primaryListener = primaryListener;
        this.listeners = subListeners;
    }
}
