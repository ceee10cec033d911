package unnamed;

public class BaseAd {
}
