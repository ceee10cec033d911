/*
 * Data holder mapped by fastjson, with each @JSONField name matching its field name; toString
 * renders the three fields in one line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 测试匹配信息类
 * 
 * 字段说明：
 * - isMatch: 匹配结果
 * - testName: 测试名称
 * - owner: 所有者
 * 
 */
public class TestMatchInfo {
    /**
     * 匹配状态
     */
    @JSONField(name = "isMatch")
    public int isMatch;
    
    /**
     * 测试名称
     */
    @JSONField(name = "testName")
    public String testName;
    
    /**
     * 所有者
     */
    @JSONField(name = "owner")
    public String owner;

        /**
         * Fields appear in the order isMatch, owner, testName, with a quote after each string. A
         * null field prints as "null" through string concatenation.
         */
        @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isMatch +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + "\'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + "\'" +
                '}';
    }
}
