/*
 * Holds its values through weak references, so a stored object can be garbage-collected once
 * nothing else refers to it. get removes an entry whose value is gone and returns null, while
 * keySet keeps listing such keys until get is called for them.
 */
package fenvaro.lib.datasource.accuweather.utils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WeakValueHashMap<K, V> {

    public Map<K, WeakReference<V>> hashMap = Collections.synchronizedMap(new HashMap<K, WeakReference<V>>());

    public V get(K k) {
        if (!hashMap.containsKey(k)) return null;
        WeakReference<V> vWeakReference = hashMap.get(k);
        if (vWeakReference == null) return null;
        V v = vWeakReference.get();
        if (v == null) {
            hashMap.remove(k);
            return null;
        }
        return v;
    }

    public Set<K> keySet(){
        return hashMap.keySet();
    }

    public void put(K k, V v) {
        hashMap.put(k, new WeakReference<>(v));
    }

}
