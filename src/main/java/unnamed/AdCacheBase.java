package unnamed;

public interface AdCacheBase {
}
