package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * Which JuXiangWan game modules a scene shows.
 */
public class JuXiangWanLabel {
}
