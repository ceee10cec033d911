package unnamed;

/**
 * A view whose height follows its width by a ratio.
 */
public interface AspectRatioSetter {

    /**
     * Sets the ratio the view keeps between its width and height.
     */
    void setAspectRatio(float aspectRatio);

    void bindAd(NativeAdBase<?> nativeAd);
}
