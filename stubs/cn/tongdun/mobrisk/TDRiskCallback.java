// Stand-in for Tongdun's TDRiskCallback: receives the risk "black box" string.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
