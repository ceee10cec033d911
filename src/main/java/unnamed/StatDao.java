package unnamed;

import androidx.room.Dao;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * Access to the cached stats (implemented by {@link StatDaoImpl}).
 */
@Dao
public interface StatDao {
    void insertAll(List<Stat> stats);

    void insert(Stat stat);

    void deleteAll();

    /**
     * Removes by session id, unlike deleteByKeys, which removes by stat key.
     */
    void deleteByIds(List<String> sessionIds);

    void deleteByKeys(List<String> statKeys);

    List<Stat> getAll();

    /**
     * Gives the row count without loading the rows, as getAll does.
     */
    int count();

    void clear();
}
