package unnamed;

/**
 * What the ad core asks of ad instance factory, as its implementations give it.
 */
public interface AdInstanceFactory {
    /**
     * The priority of an ad of the given type.
     */
    int getPriority(String type);

    /**
     * Makes the ad of the given type.
     */
    AdChannel createAd(String type);
}
