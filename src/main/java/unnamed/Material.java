package unnamed;

/**
 * 小满入口（XiaomanEntrance）加载出的一份素材，展示和点击时按它统计。
 */
public interface Material {
}
