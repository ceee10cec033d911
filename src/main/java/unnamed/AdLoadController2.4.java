package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdChainNode implements Observer {
    private static final int MAX_ATTEMPTS = 25;
    private AdLoader cachedLoader;
    public boolean configured;
    private boolean isLoading;
    public AdLoader currentLoader;
    public boolean allowFallback;
    public boolean adReady;
    public boolean active;
    private double biddingFloor = -1.0;

    private void startLoad() {
        long start = System.currentTimeMillis();
        if (this.adReady) {
            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getSource() != null) {
                getSource().notifyAdReady(this.providerName);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
            	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.active || verifyChain()) {
            boolean hasBidding;
            boolean useCurrent;
            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader findBestRealtimeLoader = findBestAvailableLoader();
            AdLoader findBestBiddingLoader = findBestLoader();
            if (findBestBiddingLoader == null) {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestBiddingLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestBiddingLoader.getEcpm());
            }
            if (!this.configured) {
                Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                double bestEcpm;
                if (this.biddingFloor >= 0.0d && findBestBiddingLoader != null && (bestEcpm = findBestBiddingLoader.getEcpm()) >= this.biddingFloor) {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.biddingFloor + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasBidding = true;
                } else {
                    hasBidding = false;
                }
                if (!hasBidding) {
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716205786914L) {
                    	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                useCurrent = false;
            } else {
                boolean hasRealtime = findBestRealtimeLoader != null;
                useCurrent = hasRealtime && !this.allowFallback && this.currentLoader.getBidEcpm() > findBestRealtimeLoader.getEcpm();
                if (useCurrent) {
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestRealtimeLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                } else if (!hasRealtime) {
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                hasBidding = false;
            }
            if (useCurrent) {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestRealtimeLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                this.filled = true;
                AdChainNode rootNode = this.currentLoader.getOwnerNode();
                if (rootNode != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    rootNode.removeFromChain(this.currentLoader, false);
                }
                addLoader(this.currentLoader);
            } else if (hasBidding) {
                if (findBestBiddingLoader.isCacheEnabled() && findBestBiddingLoader.hasLoadedAd()) {
                    this.isLoading = true;
                }
                addLoader(findBestBiddingLoader);
            } else if (isChainReady2() || this.active) {
                if (findBestBiddingLoader != null) {
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                    if (this.configured && this.allowFallback) {
                        Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                        if (findBestBiddingLoader.isCacheEnabled() && findBestBiddingLoader.hasLoadedAd()) {
                            this.isLoading = true;
                        }
                        addLoader(findBestBiddingLoader);
                    } else {
                        Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestBiddingLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.ordered);
                        if (findBestBiddingLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                            if (findBestBiddingLoader.isCacheEnabled() && findBestBiddingLoader.hasLoadedAd()) {
                                this.isLoading = true;
                            }
                            addLoader(findBestBiddingLoader);
                        } else {
                            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                            this.filled = true;
                            if (this.currentLoader != null) {
                                AdChainNode rootNodeBidding = this.currentLoader.getOwnerNode();
                                if (rootNodeBidding != null) {
                                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    rootNodeBidding.removeFromChain(this.currentLoader, false);
                                }
                            }
                            addLoader(this.currentLoader);
                        }
                    }
                } else {
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                    if (this.allowFallback) {
                        startLoading2();
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716205786914L) {
                        	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, this.ordered);
                    this.filled = true;
                    if (this.currentLoader != null) {
                        AdChainNode rootNode2 = this.currentLoader.getOwnerNode();
                        if (rootNode2 != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            rootNode2.removeFromChain(this.currentLoader, false);
                        }
                    }
                    addLoader(this.currentLoader);
                }
            } else {
                Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716205786914L) {
                	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (this.isLoading) {
                this.filled = findBestLoader() != null;
                AdLoader curr = getCachedLoader();
                if ((curr instanceof BiddingAdLoader2) && curr.isCacheEnabled() && curr.hasLoadedAd()) {
                    this.cachedLoader = curr;
                }
            }
            processCurrentAd();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786914L) {
            	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205786914L) {
        	System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
