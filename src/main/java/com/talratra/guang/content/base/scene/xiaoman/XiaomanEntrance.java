/*
 * Defines how callers request one or several Material entries and report click and show
 * statistics, either generally or for one specific Material. Loading is callback-based: each load
 * call hands its outcome to a listener, which gets either a non-null result or an error code and
 * message. FunctionXiaomanEntrance is a do-nothing implementation whose methods neither load nor
 * record anything, so listeners passed to it are never called.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

/**
 * 小满楼入口定义类
 * <p>
 * 提供素材的加载以及对应统计方法
 * <p>
 */
@Keep
public interface XiaomanEntrance {
    /**
     * 请求一个入口
     *
     * @param listener 结果监听
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 请求多个入口
     *
     * @param listener 结果监听
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 数据统计
     * 点击
     */
    void statClick();

    /**
     * 数据统计
     * 展示
     */
    void statShow();

    /**
     * 数据统计
     * 点击
     */
    void statClick(Material material);

    /**
     * 数据统计
     * 展示
     */
    void statShow(Material material);


    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull Material material);

        /**
         * Failure comes as a string code plus a message, not as an exception object.
         */
        void onError(String code, String message);
    }

    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<Material> materials);

        void onError(String code, String message);
    }

    //空实现类
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {
        /**
         * Never calls the listener, so with this implementation a caller that waits for onSuccess
         * or onError before going on keeps waiting.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793041L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same as loadMaterial: the MaterialsListener gets no callback at all.
         */
        @Override
        public void loadMaterials(MaterialsListener listener) {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793041L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Statistics calls record nothing here, whether or not a Material is passed.
         */
        @Override
        public void statClick() {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793041L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793041L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(Material material) {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793041L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793041L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
