/*
 * Declares the life-index storage operations keyed by city id: blocking and LiveData reads, a
 * single first-row lookup, batch insert, and deletes by city or by age cutoff.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import java.util.List;

public interface LifeIndexDao {
    List<LifeIndexEntity> queryLifeIndexes(int cityId);

    LiveData<List<LifeIndexEntity>> queryLifeIndexesLiveData(int cityId);

    LifeIndexEntity queryFirstLifeIndex(int cityId);

    void insertLifeIndexes(Iterable<LifeIndexEntity> lifeIndexEntities);

    void deleteLifeIndexes(int cityId);

    void deleteOutdated(long outdated);
}
