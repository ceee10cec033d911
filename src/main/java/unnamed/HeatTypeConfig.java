/*
 * Both lists are public and null until filled in.
 */
package unnamed;

import java.util.List;

/**
 * 热度分组配置：首要与次要分组。
 */
public class HeatTypeConfig {

    public List<String> primaryTypes;

    public List<String> secondaryTypes;
}
