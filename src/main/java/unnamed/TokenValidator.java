/*
 * Judges SignalToken values against a version supplied by a ValueSource and an expiry margin,
 * logging a separate event code for each outcome. isUsable checks only that a token is present and
 * matches the version. needsRefresh also treats a token whose expiry falls within maxAgeMs of now
 * as stale.
 */
package unnamed;

public final class TokenValidator
        implements TokenChecker {
    public final ValueSource clock;
    public final EventLogger logger;
    public final long maxAgeMs;

    public TokenValidator(ValueSource source, EventLogger eventLogger, long maxAge) {

        clock = source;
        logger = eventLogger;
        maxAgeMs = maxAge;
    }

    @Override
    public final boolean isUsable(SignalToken token) {
        // A null token and the default instance are treated alike as absent.
        if (token != null && !token.equals(SignalToken.getDefaultInstance())) {
            if (token.getVersion() != clock.provide()) {
                logger.log(15103);
                return false;
            }
            return true;
        }
        logger.log(15102);
        return false;
    }

    @Override
    public final boolean needsRefresh(SignalToken token) {
        boolean refresh;
        if (token != null && !token.equals(SignalToken.getDefaultInstance())) {
            if (token.getVersion() != clock.provide()) {
                logger.log(15105);
                return true;
            }
            // Expiry is held in seconds and converted to milliseconds. With maxAgeMs 60000 and
            // expiry 30 seconds away, 30000 <= 60000, so a refresh is requested. An already
            // expired token gives a negative difference and also refreshes.
            refresh = token.getExpiry().getSeconds() * 1000L - System.currentTimeMillis() <= maxAgeMs;
            if (refresh) {
                logger.log(15106);
            }
            return refresh;
        }
        logger.log(15104);
        return true;
    }

}
