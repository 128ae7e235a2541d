/*
 * Base MutableLiveData that mirrors a source LiveData only while it has active observers: onActive
 * subscribes to the source forever and onInactive removes that subscription. Subclasses filter
 * updates through onChange and supply a direct read through readDataBase.
 */
package fenvaro.lib.datasource.accuweather;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public abstract class AccuLiveData<T> extends MutableLiveData<T> {

    public LiveData<T> liveData;
    public Observer<T> mObserver;

    public AccuLiveData(@NonNull LiveData<T> liveData) {
        this.liveData = liveData;
        // With observers attached, a source value is set only when onChange(new, current) returns
        // true; otherwise it is set unconditionally.
        mObserver = new Observer<T>() {
            @Override
            public void onChanged(T data) {
                if (AccuLiveData.this.hasObservers()) {
                    if (AccuLiveData.this.onChange(data, getValue()))
                        AccuLiveData.this.setValue(data);
                } else AccuLiveData.this.setValue(data);
            }
        };
    }

    public abstract T readDataBase();

    public abstract boolean onChange(T newData, T currentData);

    /**
     * Returns null for any LiveData that is not an AccuLiveData; the cast is unchecked, so K must
     * match the subclass's T.
     */
    public static <K> K readFromDataBase(LiveData<K> liveData) {
        if (liveData instanceof AccuLiveData) {
            return ((AccuLiveData<K>) liveData)
                    .readDataBase();
        } else return null;
    }

    @Override
    public void onActive() {
        super.onActive();
        liveData.observeForever(mObserver);
    }

    @Override
    public void onInactive() {
        super.onInactive();
        liveData.removeObserver(mObserver);
    }
}
