package unnamed;

/**
 * The content SDK's base module (ContentBaseModule), registered in ServiceLocator2.
 */
public interface SceneModuleQ extends SdkProvider {
}
