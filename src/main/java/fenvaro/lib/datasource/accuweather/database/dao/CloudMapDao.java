/*
 * Declares the data access calls for cached cloud map images per city: read as a list or as
 * LiveData, bulk insert, delete by city, and delete entries older than a time.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;

import java.util.List;

public interface CloudMapDao {
    List<CloudMapEntity> queryCloudMaps(int cityId);

    LiveData<List<CloudMapEntity>> queryCloudMapsLiveData(int cityId);

    void insertCloudMaps(Iterable<CloudMapEntity> entities);

    void deleteCloudMaps(int cityId);

    /**
     * CloudMapDao_Impl deletes rows whose lastUpdateTime is strictly below the argument.
     */
    void deleteOutdated(long lastUpdateTime);

}
