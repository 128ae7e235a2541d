package common.weather.base.app.util;

import com.fenvaro.weather.utils.SettingConfigure;

/**
 * When a periodic check of a city last ran, kept in SettingConfigure's store (one hour apart).
 */
public class UpdateTimeUtils {

    public static boolean shouldCheckUpdate(String key) {
        return SettingConfigure.isUpdate(key);
    }

    public static void saveUpdateTime(String key, long time) {
        SettingConfigure.setUpdateTime(key, time);
    }
}
