/*
 * Drives the settings screens, the picker they start and the main screen under Robolectric, with
 * cities saved through MainScreens. setUp resets every preference these tests read: unit 0,
 * 24-hour time, no daily push time, alert mode 1, no draw-over permission and no introduction.
 * Each test therefore sets only what it changes. Screens built through open are recorded and torn
 * down after the test. A picker is built from the intent its row's click actually started, so it
 * receives the extras exactly as sent. Alarms are found by the alarmId extra of their pending
 * intent.
 */
package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvaro.weather.R;
import com.fenvaro.weather.listener.AnythingListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.dialog.IntroductionDialog;
import com.fenvaro.weather.utils.WeatherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;
import weather.data.core.base.model.WeatherData;
import weatherkit.core.base.app.utils.WeatherServiceController;

/**
 * The F1 settings screen and its picker: a unit chosen there changes the weather the app shows,
 * as one chosen in the first-run dialog is stored and spread once (a screen closed with that
 * dialog open asks again, and back closes it),
 * the daily push time picked on the wheels is stored and its alarm set, the pop-up alert mode
 * waits for the draw-over permission, and losing that permission turns the daily push off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @BeforeClass
    public static void service() throws Exception {
        // Starts the shared weather service at most once and sets the library's base URL property
        // to its address.
        MainScreens.startService();
    }

    @Before
    public void setUp() {
        MainScreens.grantLocation();
        // This runs before any screen opens, so posts left by earlier tests are delivered and
        // EventBus's main-thread poster is reset.
        MainScreens.removeCities();
        ActivityStack.getInstance().clear();
        AppPreferences.setShowIntroduction(false);
        // Unit 0 is the start point: the first-run test expects 1 after flipping the switch, and
        // the fahrenheit test expects °F after choosing rb_f.
        AppPreferences.setTempUnit(0);
        AppPreferences.set24HourFormat(true);
        // An empty time means no daily push; the permission test expects "" again after the push
        // is turned off.
        AppPreferences.setDailyPushTime("");
        // Mode 1 is the notification mode that the notification row sets, and mode 2 is the pop-up
        // mode the permission test waits for.
        AppPreferences.setAlertPushMode(1);
        // With overlays denied, choosing the pop-up mode must first ask for permission.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * JUnit creates a new instance for each test, so this list only holds the current test's
     * screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens of a test close with it, so none of them works on in the next tests. */
    @After
    public void tearDown() {
        // Each screen goes through pause, stop and destroy in lifecycle order, so none keeps
        // observing into the next test.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views exist when it
        // is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Taps the row and opens the picker it starts. */
    private SettingDialogActivity openPicker(Activity setting, int row) {
        setting.findViewById(row).performClick();
        // The row click records the picker's intent on the settings activity's shadow; building
        // the picker from it keeps extras such as setting_tag.
        Intent next = shadowOf(setting).getNextStartedActivity();
        return open(SettingDialogActivity.class, next).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ShadowAlarmManager.ScheduledAlarm alarm(int alarmId) {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // Returns the first scheduled alarm whose saved intent carries this alarmId, or null
            // when none does; the tests rely on null after cancelling.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarmId", -1) == alarmId) return alarm;
        }
        return null;
    }

    @Test
    public void fahrenheitChosenInSettingsIsWhatTheMainScreenShows() throws Exception {
        MainScreens.saveCity("London");
        ActivityController<ActivitySetting> settings = open(ActivitySetting.class, null);
        SettingDialogActivity picker = openPicker(settings.get(), R.id.setting_view_8);
        assertEquals("TAMP", picker.getIntent().getStringExtra("setting_tag"));

        ((RadioButton) picker.findViewById(R.id.rb_f)).performClick();
        // Pausing and resuming the settings screen, as happens on return from the picker, makes it
        // show the new unit before its subtitle is read.
        settings.pause().resume();
        assertEquals("°F", text(settings.get(), R.id.setting_sub_title_8));

        ActivityMain main = open(ActivityMain.class, null).get();
        TextView header = main.main_view_pager.getRootView().findViewById(R.id.tv_temp);
        // Waits until the loaded weather has filled the header's temperature text.
        waitFor("London's weather", () -> header != null && header.length() > 0);
        WeatherData london = main.main_page_adapter.getWeatherData(0);
        double celsius = WeatherUtils.filterHourlyWeathers(london.getDailyWeathers(), london.getHourlyWeathers())
                .get(0).getHourlyWeather().getTemperatureC();
        // The header shows the first filtered hour converted and rounded: 20.0 °C gives 20 × 1.8 +
        // 32 = 68, shown as "68°"; 20.5 °C gives 68.9, shown as "69°".
        assertEquals(Math.round(celsius * 1.8 + 32) + "°", header.getText().toString());
    }

    @Test
    public void theDailyPushTimeOnTheWheelsIsStoredAndTheServiceSetsItsAlarm() {
        ActivitySetting settings = open(ActivitySetting.class, null).get();
        SettingDialogActivity picker = openPicker(settings, R.id.setting_view_7);
        // Idling lets the wheels settle on their start value; with no stored time, the test
        // expects 20:00 without turning them.
        shadowOf(Looper.getMainLooper()).idle();

        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("20:00", AppPreferences.getDailyPushTime());
        // Saving the time starts WeatherService rather than setting the alarm from the screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WeatherService.class.getName(), started.getComponent().getClassName());

        // Only creating the service sets the alarm; its trigger time is read back in local hours
        // and minutes.
        Robolectric.buildService(WeatherService.class, started).create();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(256).getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
    }

    @Test
    public void thePopUpAlertModeWaitsForTheDrawOverPermission() {
        ActivitySetting settings = open(ActivitySetting.class, null).get();
        SettingDialogActivity picker = openPicker(settings, R.id.setting_view_20);

        ((RadioButton) picker.findViewById(R.id.rb_alert_dialog)).performClick();
        // With overlays denied, choosing pop-up sends the system's draw-over permission screen
        // instead of storing the mode.
        Intent asked = shadowOf(picker).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        // The stored mode stays 1 until the permission result comes back.
        assertEquals(1, AppPreferences.getAlertPushMode());

        ShadowSettings.setCanDrawOverlays(true);
        // receiveResult calls the picker's onActivityResult; because overlays are now allowed, the
        // picker stores mode 2.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(2, AppPreferences.getAlertPushMode());
    }

    @Test
    public void theNotificationRowSwitchesAlertsFromPopUpToNotification() {
        // Starts in pop-up mode so the row's switch back to notifications is visible.
        AppPreferences.setAlertPushMode(2);
        SettingsActivity settings = open(SettingsActivity.class, null).get();

        settings.findViewById(R.id.setting_view_5).performClick();

        assertEquals(1, AppPreferences.getAlertPushMode());
        assertEquals(settings.getString(R.string.weather_notify_push), text(settings, R.id.setting_sub_title_20));
    }

    @Test
    public void withoutTheDrawOverPermissionTheDailyPushGoesOffAndItsAlarmIsCancelled() {
        // A stored push time is needed before scheduling, or there would be no alarm to cancel.
        AppPreferences.setDailyPushTime("7:30");
        WeatherServiceController.scheduleDailyPush(RuntimeEnvironment.getApplication(), WeatherService.class);
        assertNotNull(alarm(256));

        ActivitySetting settings = open(ActivitySetting.class, null).get();
        // The result is delivered directly, as on return from the permission screen with overlays
        // still denied since setUp.
        settings.onActivityResult(ActivitySetting.GRANT_OVERLAY_DAILY_TIME, Activity.RESULT_CANCELED, null);

        assertEquals("", AppPreferences.getDailyPushTime());
        assertEquals(settings.getString(R.string.fenvaro_capital_off), text(settings, R.id.setting_sub_title_7));
        // Turning the push off also cancels its alarm, not only the stored time.
        assertNull(alarm(256));
    }

    /** The main screen's first-run dialog, once it shows. */
    private static IntroductionDialog firstRunDialog(ActivityMain main) throws Exception {
        // Waits for both the fragment and its view, because the test clicks inside that view.
        waitFor("the first-run dialog", () -> main.getSupportFragmentManager().findFragmentByTag(IntroductionDialog.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(IntroductionDialog.TAG).getView() != null);
        return (IntroductionDialog) main.getSupportFragmentManager().findFragmentByTag(IntroductionDialog.TAG);
    }

    @Test
    public void theUnitChosenInTheFirstRunDialogIsStoredAndSpreadOnce() throws Exception {
        AppPreferences.setShowIntroduction(true);
        MainScreens.saveCity("London");
        // An array lets the anonymous listener increment a count that the test can read
        // afterwards.
        int[] unitChanges = {0};
        AnythingListener units = new AnythingListener("units") {
            @Override
            public void onSettingUnitChange() {
                unitChanges[0]++;
            }
        };
        // The listener is registered globally, so it is removed in finally to keep its counts out
        // of other tests.
        OverallObserver.addListener(units);
        try {
            View shown = firstRunDialog(open(ActivityMain.class, null).get()).getView();
            ((SwitchCompat) shown.findViewById(R.id.switch_temp)).performClick();
            shown.findViewById(R.id.confirmButton).performClick();
            assertEquals(1, AppPreferences.getTempUnit());
            assertFalse(AppPreferences.isShowIntroduction());
            // The unit change is spread exactly once on confirm.
            assertEquals(1, unitChanges[0]);
        } finally {
            OverallObserver.removeListener(units);
        }
    }

    @Test
    public void aMainScreenClosedWithTheFirstRunDialogOpenAsksAgainAndBackClosesIt() throws Exception {
        AppPreferences.setShowIntroduction(true);
        MainScreens.saveCity("London");
        // Built directly rather than through open, because this test destroys it itself and
        // tearDown must not destroy it again.
        ActivityController<ActivityMain> closed = Robolectric.buildActivity(ActivityMain.class).setup();
        firstRunDialog(closed.get());
        closed.pause().stop().destroy();
        // Closing the screen with the dialog open leaves the introduction flag set, so the next
        // main screen asks again.
        assertTrue(AppPreferences.isShowIntroduction());

        IntroductionDialog intro = firstRunDialog(open(ActivityMain.class, null).get());
        // Back is sent as a down and up pair, as a real key press would be.
        intro.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        intro.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Dismissing with back clears the flag the same way confirming does.
        assertFalse(AppPreferences.isShowIntroduction());
    }
}
