package unnamed

/**
 * 页面标题栏的设置；页面返回 null 时不显示标题栏（搜索页、播放页都是这样）。
 */
class TitleBarOptions
