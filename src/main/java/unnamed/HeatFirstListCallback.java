/*
 * Adapts the first heat-type list result, a Kotlin Function1, to the web bridge. It keeps the
 * page's item limit and completion handler, and forwards both with the list to
 * DramaWebInterface.handleFirstHeatTypeList, returning its result.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wendu.dsbridge.CompletionHandler;

/**
 * 网页取列表的回调：取到列表后交给 DramaWebInterface.handleFirstHeatTypeList 回给网页（最多 count 条）。
 */
public class HeatFirstListCallback implements Function1<List<? extends DramaType>, Unit> {

    private final int count;

    private final CompletionHandler callback;

    public HeatFirstListCallback(int count, CompletionHandler callback) {
        this.count = count;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<? extends DramaType> list) {
        return DramaWebInterface.handleFirstHeatTypeList(count, callback, list);
    }
}
