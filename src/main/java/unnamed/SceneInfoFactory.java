/*
 * Builds an AdLoader3 for a scene id and times the construction, printing the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

/**
 * Scene Info Factory
 */
public final class SceneInfoFactory {

    /**
     * 根据 sceneId 创建 {@link AdLoader3}
     */
    public static AdLoader3 createSceneInfo(String sceneId) {
        long a = System.currentTimeMillis();
        AdLoader3 info = new AdLoader3(sceneId);

        long b = System.currentTimeMillis();
        if (b - a > 1716205793042L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
