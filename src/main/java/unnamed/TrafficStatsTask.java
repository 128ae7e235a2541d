/*
 * Reads three long values for a network over a time window and writes them into a shared message.
 * execute calls targetMethod statically with the holder's NetworkCapabilities, beginMillis and
 * finishMillis. It parses the returned string into a map, copies entries 0, 1 and 2 into a
 * LongTriple, and then sets the message fields under the builder's lock.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class TrafficStatsTask extends SignalTask {
    public final TaggedHolder network;
    public final long beginMillis;
    public final long finishMillis;

    public TrafficStatsTask(SignalSource task, SignalRecord context, int updateType, TaggedHolder network, long beginMillis, long finishMillis) {
        super(task, "0RGuaC1LZ8p4RZIWK5IFPvVh1XqX7pdLKGQgqTXZ1mkub6VwNtebK8xyUGpHkvMn", "mIfHHxfuLpnD2aRVhLH7mO1nP1mt+jty2OsmyPjq6Lx=", context, updateType, 11);
        this.network = network;
        this.beginMillis = beginMillis;
        this.finishMillis = finishMillis;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        TaggedHolder holder = this.network;
        // With no network holder the task does nothing.
        if (holder != null) {
            String str = (String) targetMethod.invoke(null, (NetworkCapabilities) holder.value, this.beginMillis, this.finishMillis);
            LongTriple values = new LongTriple();
            HashMap map = SettingsPrefs.parseLongMap(str);
            if (map != null) {
                values.first = (Long) map.get(0);
                values.second = (Long) map.get(1);
                values.third = (Long) map.get(2);
            }
            MessageBuilder messageBuilder = this.builder;
            // Locking the builder keeps ensureMutable and the setters together as one step for any
            // thread that locks the same builder.
            synchronized (messageBuilder) {
                long firstValue = values.first;
                messageBuilder.ensureMutable();
                ((SignalMessage) messageBuilder.message).setFirstValue(firstValue);
                // The second and third values are written only when they are 0 or more, so a
                // negative value leaves that field of the message unchanged; the first value is
                // always written.
                if ((Long) values.second >= 0L) {
                    long secondValue = (Long) values.second;
                    messageBuilder.ensureMutable();
                    ((SignalMessage) messageBuilder.message).setSecondValue(secondValue);
                }
                if ((Long) values.third >= 0L) {
                    long thirdValue = (Long) values.third;
                    messageBuilder.ensureMutable();
                    ((SignalMessage) messageBuilder.message).setThirdValue(thirdValue);
                }
            }
        }
    }
}
