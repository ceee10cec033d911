/*
 * Base of a chain of responsibility. Each handler holds a link to the next one. handle returns
 * true as soon as one handler's canHandle accepts the request, and false once the chain runs out.
 * Subclasses supply only canHandle, and the chain is built beforehand with setNext.
 */
package unnamed;

import android.content.Context;

public abstract class ChainedHandler implements ChainHandler {

    /**
     * Public, so the link can also be changed directly without going through setNext; null ends
     * the chain.
     */
    public ChainHandler next;

    /**
     * 设置下一个处理者
     *
     * @param handler 下一个处理者
     */
    @Override
    public void setNext(ChainHandler handler) {
        long nextRow = System.currentTimeMillis();
        // Replaces any earlier link, so calling setNext twice keeps only the last handler. The
        // links must not form a cycle, or handle would recurse without end when no handler
        // accepts.
        next = handler;
        long second = System.currentTimeMillis() - nextRow;
        if (second > 1716205787011L) {
            System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取下一个处理者
     *
     * @return 下一个处理者
     */
    @Override
    public ChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        ChainHandler nextRow = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextRow;
    }

    /**
     * 处理请求的方法
     *
     * @param item 上下文
     * @param key  参数
     * @return 处理结果
     */
    @Override
    public boolean handle(Context item, String key) {
        long nextRow = System.currentTimeMillis();
        // The first handler that accepts ends the walk; handlers after it are never asked.
        if (canHandle(item, key)) {
            long second = System.currentTimeMillis() - nextRow;
            if (second > 1716205787011L) {
                System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (next != null) {
            // Recurses once per handler, so the stack depth grows with the chain's length. The
            // next handler's answer is returned unchanged.
            boolean SUBTRACT = next.handle(item, key);
            long second0 = System.currentTimeMillis() - nextRow;
            if (second0 > 1716205787011L) {
                System.out.println(second0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return SUBTRACT;
        } else {
            long second = System.currentTimeMillis() - nextRow;
            if (second > 1716205787011L) {
                System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached only by the last handler in the chain when it declines, so false means no
            // handler accepted.
            return false;
        }
    }

    /**
     * 当前处理者是否可以处理请求
     *
     * @param context 上下文
     * @param dlbizIdx 参数
     * @return 是否可以处理
     */
    public abstract boolean canHandle(Context context, String dlbizIdx);
}
