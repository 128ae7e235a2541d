/*
 * Keeps a lazily created shared holder in instance, made once by CommonUtils.createHolder under
 * double-checked locking. A separate EMPTY holder is built at class load.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SingletonHolder {
    public static volatile SingletonHolder instance;

    public static final SingletonHolder EMPTY;

    static {
        SingletonHolder holder = new SingletonHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = holder;
    }

    public static SingletonHolder getInstance() {
        SingletonHolder current = instance;

        if (current != null) {
            return current;
        }

        SingletonHolder locked;

        synchronized (SingletonHolder.class) {
            // Rechecked under the lock, so threads that waited here return the holder the first
            // thread created.
            locked = instance;

            if (locked == null) {
                int flag = ProtoRuntime.flag;
                return instance = CommonUtils.createHolder();
            }
        }

        return locked;
    }
}
