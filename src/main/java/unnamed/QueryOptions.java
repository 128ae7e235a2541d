/*
 * Immutable set of query settings that copies every field from the builder. It shares the
 * builder's entries array as is.
 */
package unnamed;

public final class QueryOptions {
    public final Bound lowerBound;
    public final int maxCount;
    public final Entry[] entries;
    public final int count;
    public final Bound upperBound;
    public final long expiryTime;
    public final long startTime;
    public final long endTime;
    public final QueryConfig config;
    public final int priority;
    public final boolean enabled;
    public final int retryCount;
    public final int sizeLimit;
    public final long timeoutMillis;

    public QueryOptions(Builder b) {
        sizeLimit = b.sizeLimit;
        maxCount = b.maxCount;
        timeoutMillis = b.timeoutMillis;
        startTime = b.startTime;
        endTime = b.endTime;
        expiryTime = b.expiryTime;
        QueryConfig config = b.config;
        // getClass throws NullPointerException on a null config, so a builder without a config
        // fails here instead of later.
        config.getClass();
        this.config = config;
        priority = b.priority;
        entries = b.entries;
        count = b.count;
        lowerBound = b.lowerBound;
        upperBound = b.upperBound;
        enabled = b.enabled;
        retryCount = b.retryCount;
    }
}
