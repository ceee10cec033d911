/*
 * Groups dramas under one theatre category: its numeric type, display name and list.
 */
package unnamed;

import java.util.List;

/**
 * 一个剧场分类及其下的短剧列表。
 */
public class DramaType {

    public int type;

    public String typeName;

    public List<DramaItem> dramas;
}
