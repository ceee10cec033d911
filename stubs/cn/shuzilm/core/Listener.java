// Stand-in for the Shuzilm device-id SDK's Listener: receives an id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
