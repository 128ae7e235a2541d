package lib.weather.core.data.migrate;

/**
 * Moves the cities and weather of the AccuWeather database into the repository's store. The
 * repository (WeatherData) keeps its cities in AccuWeatherLib's own database, so there is no
 * other store to fill: nothing needs migrating, and a migration asked for anyway succeeds at once.
 */
public class MigrationHelper {

    public interface MigrateCallback {
        void onFailure();

        void onSuccess();
    }

    public static boolean needMigrate() {
        return false;
    }

    public static void migrate(MigrateCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
