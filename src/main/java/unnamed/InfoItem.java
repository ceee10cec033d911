package unnamed;

/**
 * An item of the Baidu info feed list: a content item (TimedContentProxy) or an ad slot (StaticStringSupplier).
 */
public interface InfoItem {
}
