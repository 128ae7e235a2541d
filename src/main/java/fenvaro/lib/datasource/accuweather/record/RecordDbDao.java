/*
 * Declares the record operations: delete an error by id, insert an API record or an error, and
 * read all errors directly or as LiveData.
 */
package fenvaro.lib.datasource.accuweather.record;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface RecordDbDao {

    void delete(int id);

    void insertApiRecord(ApiRecordEntity apiRecordEntity);

    void insertError(ErrorEntity errorEntity);

    List<ErrorEntity> getErrorEntityList();

    LiveData<List<ErrorEntity>> getErrorEntityListLiveData();
}
