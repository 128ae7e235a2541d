/*
 * For each emitted app id, scans the shared constellation list for the first entry whose appId
 * matches, or null when none does. It logs the result and posts it to the shared LiveData only
 * when it differs from the current value, so a repeated id does not notify observers again.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ConstellationCollector implements FlowValue {
    public static final ConstellationCollector INSTANCE = new ConstellationCollector();

    public ConstellationCollector() {
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value must be a Number; any fractional part is dropped by intValue.
        int appId = ((Number) value).intValue();
        Object found;
        // The list is initialised before iteration, so the scan never runs over an unprepared
        // list.
        ConstellationUtils.initConstellations();
        Iterator iterator = ConstellationUtils.constellations.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (((ConstellationInfo) found).appId == appId) {
                break;
            }
        }
        ConstellationInfo constellationInfo = (ConstellationInfo) found;
        Log.i("kwb-constell", "conInfo = " + constellationInfo);
        LiveData helper = ConstellationUtils.helper;
        if (!ValueEquality.areEqual(helper.getValue(), constellationInfo)) {
            helper.i(constellationInfo);
        }
        return UnitValue.INSTANCE;
    }
}
