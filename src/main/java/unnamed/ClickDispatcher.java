/*
 * One listener class serves many screens: the kind given at construction picks the action, and the
 * target is cast to the type that action needs. Most kinds send the click to the target activity's
 * back-pressed dispatcher, so it goes through the same back handling as the system back action.
 * Others open another screen, force-finish the app, refresh a panel or rebind list rows. The kind
 * and the target must match, because a mismatched target makes the cast throw ClassCastException
 * when the click arrives, not at construction.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.app06.base.ui.activity.ActivitySmartInfoSetting;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityBackgroundAlphaBase;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherClothRecommendBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;
import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;
import com.quavitia.lib_kotlin_common.ui.BaseCommonTitleBar;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own actions, and any other value,
     * negatives included, falls to the default map web view branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        int i = kind;
        Object obj = target;
        switch (i) {
            // Kind 0 is the only branch that accepts a null target, and then it just ignores the
            // click.
            case 0: ClickAction action = (ClickAction)obj;
                              if (action == null) return;
                              action.run();
                              break;
            case 1: ((AbstractLaunchActivity)obj).handleClick(); break;
            case 2: ((ActivityAlertWithEarthquakeBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 3: ((ActivityBackgroundAlphaBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 4: ((ActivityJmaReportBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 5: ((ActivityJmaVolcanoBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 6: ((ActivityMsnNewsBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 7: ((ActivityMsnRadarBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 8: ((ActivitySmartInfoSetting)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 9: ((ActivityWeatherAlarmBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 10:((ActivityWeatherClothRecommendBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            // Kind 11 opens the health screen from the current-weather screen instead of going
            // back.
            case 11:ActivityNavigator.open((ActivityWeatherCurrent)obj, ActivityWeatherHealth.class); break;
            case 12:((ActivityWeatherCurrentBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 13:((ActivityWeatherDailyBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 14: ((ActivityWeatherEarthquakeBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 15: ((ActivityWeatherHealth)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 16: ((ActivityWeatherHealthBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 17: ((ActivityWeatherHourlyBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 18: ActivityWeatherLaunchBase base = (ActivityWeatherLaunchBase)obj;
                // The launch screen is finished first, and then the app-wide controller is
                // notified through the application taken from that same activity.
                base.forceFinish();
                Application application = base.getApplication();
                AppController.getInstance(application).onForceFinish(); break;
            case 19: ((ActivityWeatherRadarBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 20: ActivityWeatherSettings settings = (ActivityWeatherSettings)obj;
                // Opens the smart-info setting screen with an explicit intent, sent through
                // IntentLauncher.
                IntentLauncher.launch(settings, new Intent(settings, ActivitySmartInfoSetting.class)); break;
            case 21: ((ActivityWeatherWindyRadarBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 22: ((ActivityWeatherWindyRadarBase2)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 23: ((ActivityWidgetNotificationBase)obj).getOnBackPressedDispatcher().onBackPressed(); break;
            case 24: ((SettingsHost) obj).panel.refresher.refresh(); break;
            case 25: UnitAdapter adapter = ((UnitHost)obj).adapter;
                // Marks every row as changed, passing the payload string so payload-aware binding
                // can update rows partly instead of fully rebinding. With no items the range is
                // empty.
                adapter.notifyItemRangeChanged(0, adapter.items.size(), "ChangedTempUnit"); break;
            case 26: ((MessageHost)obj).panel.reloader.refresh(); break;
            // The title bar reaches the hosting activity through its context. That context must
            // itself be an AppCompatActivity, not a wrapper around one, or the cast throws.
            case 27: Context context = ((BaseCommonTitleBar)obj).getContext();
                ((AppCompatActivity) context).getOnBackPressedDispatcher().onBackPressed(); break;
            // Opens the earthquake screen with the holder's item view context, so no activity
            // reference is needed.
            case 28: ActivityNavigator.open(((EarthQuakeHolder)obj).view.getContext(), ActivityWeatherEarthquake.class); break;
            default: ((_JmaMapWebView)obj).handleClick(); break;
        }
    }
}
