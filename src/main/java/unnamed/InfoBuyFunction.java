/*
 * Joins ApplicationHolder and FunctionInnerBuy into one type and adds one decoded constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * InfoBuyFunction接口，同时扩展了ApplicationHolder、FunctionInnerBuy两个接口。
 */
public interface InfoBuyFunction extends ApplicationHolder, FunctionInnerBuy {

    String KEY_1=StringDecoder.decode(new byte[]{},
            new byte[]{});
}
