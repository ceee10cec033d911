/*
 * A user's experience points and level, read from same-named JSON fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户经验与等级。
 */
public class UserExpLevel {

    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "userLevel")
    public int userLevel;
}
