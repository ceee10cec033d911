package unnamed;

/**
 * 聚享玩场景模块（IJuXiangWanSceneModule）的监听者。
 */
public interface SceneListener {
}
