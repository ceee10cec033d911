package unnamed;

/**
 * The view that hosts a web page and hands itself to the page's JS modules, so that a module can reach the
 * features the host offers (as further interfaces the host implements).
 */
public interface JsInjectContainer {
}
