package unnamed;

public class BaseNativeAd {
}
