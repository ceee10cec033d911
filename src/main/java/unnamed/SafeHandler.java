package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 一个安全的 {@link Handler} 包装类，通过委托目标 handler 的 {@link #handleMessage(Message)} 方法，
 * 捕获并打印消息处理过程中抛出的异常。
 * <p>
 * 该类不改变消息的实际处理逻辑，只提供异常隔离能力。
 */
public class SafeHandler extends Handler {
    /** 被委托的目标 {@link Handler} 实例 */
    private Handler target;

    /**
     * 构造一个安全 Handler，将消息处理委托给指定的目标 Handler。
     *
     * @param target 目标 Handler 实例，消息将由它实际处理
     */
    public SafeHandler(Handler target) {
        this.target = target;
    }

    /**
     * 安全地处理消息，捕获并打印处理消息过程中抛出的异常。
     * <p>
     * 实际消息处理逻辑委托给 {@link #target} 的 {@link #handleMessage(Message)} 方法执行。
     *
     * @param msg 待处理的消息对象
     */
    @Override
    public void handleMessage(Message msg) {
        final long time609e = System.currentTimeMillis();
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long time609f = System.currentTimeMillis();
        if ((time609f - time609e) > 1716205787293L) {
            System.out.println((time609f - time609e) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
