/*
 * An abstract ad pool node bound to one placement, built on AdPoolBase state. The constructor
 * derives a placement key from a decoded prefix plus the inherited placementId, stores a decoded
 * position key that also becomes the loader manager's session id, and then creates the
 * AdListLoader. setPositionConfig keeps the node and that loader on the same config, and
 * isLoadFinished treats a missing or empty config as having nothing left to load. Apart from the
 * constructor, each method times its own body and prints the duration with a decoded suffix only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdNetworkNode extends AdPoolBase {
    public Card adContext;
    public final String placementKey;
    public PositionConfigBean positionConfig;
    /** The position's bid result, set by the chain's applyBids. */
    public AdSelector.AdResult cachedAd;


    /**
     * super must run first: placementId, positionKey, loaderManager and adSource are not declared
     * here and come from AdPoolBase, so they exist only after the base constructor has run.
     */
    public AdNetworkNode(Card adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
        this.placementKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // One decoded value serves as both positionKey and the loader manager's session id, so the
        // two always start equal.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionKey = value;
        this.adContext = adContext;
        loaderManager.setSessionId(value);
        // adSource is built last, after the key fields are set, and receives isCacheEnabled() as
        // evaluated at this moment.
        adSource = new AdListLoader(this, positionConfig, adContext, isCacheEnabled());
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String placementKey = this.placementKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786919L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return placementKey;
    }

    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        super.onReset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786919L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }



    /**
     * Only stores the value in the inherited loadDelay; what that delay controls is decided by
     * AdPoolBase.
     */
    public void setTimeoutMillis(long timeoutMillis) {
        long start = System.currentTimeMillis();
        loadDelay = timeoutMillis;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786919L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Updates this node's copy and the loader's copy together, so later reads through either
     * agree; a null config is passed on as is.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        adSource.setPositionConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786919L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * True when there is nothing to load: a null config, e.g. after setPositionConfig(null), or
     * one whose isEmpty() reports true.
     */
    @Override
    public boolean isLoadFinished() {
        long start = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = this.positionConfig;
        boolean z = positionConfigBean == null || positionConfigBean.isEmpty();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786919L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return z;
    }
}
