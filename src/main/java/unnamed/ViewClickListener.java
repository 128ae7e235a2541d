/*
 * Serves as one click listener for many unrelated views. kind is fixed at construction and selects
 * a branch in onClick, and target is cast to the type that branch expects. The two typed
 * constructors set kinds 14 and 15 and reject a null target, while the general one accepts any
 * pair. A target of the wrong type therefore fails with ClassCastException only on click. Any kind
 * outside 0 to 16 falls to the ClickTracker branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.typhoon._JpTyphoonWebView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.widget.view.GiftBadgeActionView;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(PlaybackOverlay target) {
        kind = 15;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ExpandedMenuItem expandedItem = null;
        Message message = null;
        switch (kind) {
            case 0:
                ((ActionModeHandle) this.target).finish();
                return;
            // Opens the consent form. It initializes ads and gets the form loader and consent info
            // from the activity's ConsentComponent. Failures reach the DismissListener as a
            // FormErrorPoster posted to the main-thread handler: 0 for no consent info, 2 for
            // consent status 2, 3 when a form is pending but the loader holds none, and 1
            // otherwise.
            case 1:
                {
                    ActivityWeatherSettingsBase activity = (ActivityWeatherSettingsBase) this.target;
                    ApplicationWeatherBase instance = ApplicationWeatherBase.getInstance();
                    FormSettings settings = FormSettingsRegistry.DEFAULT;
                    AdsInitializer.initialize(instance);
                    DismissListener listener = new DismissListener();
                    ConsentFormLoader formLoader = (ConsentFormLoader) ((LazyProvider) ConsentComponent.from(activity).formLoaderProvider).obtain();
                    MainThread.check();
                    ConsentInfo consentInfo = (ConsentInfo) ((LazyProvider) ConsentComponent.from(activity).consentInfoProvider).obtain();
                    if (consentInfo == null) {
                        MainThread.handler.post(new FormErrorPoster(listener, 0));
                    } else if (consentInfo.formState.pendingForm.get() != null || consentInfo.getConsentStatus() == 2) {
                        if (consentInfo.getConsentStatus() == 2) {
                            MainThread.handler.post(new FormErrorPoster(listener, 2));
                        } else {
                            ConsentForm form = (ConsentForm) formLoader.formReference.get();
                            if (form == null) {
                                MainThread.handler.post(new FormErrorPoster(listener, 3));
                            } else {
                                form.show(activity, listener);
                                formLoader.executor.execute(new LoaderTask(23, formLoader));
                            }
                        }
                    } else {
                        // Code 1 is posted even when a retry follows. A retry starts only if
                        // consent info has been updated and no retry is marked in progress. The
                        // mark is set under the lock before the ConsentRequestTask is queued, so
                        // later clicks while it stays set only log the warning below.
                        MainThread.handler.post(new FormErrorPoster(listener, 1));
                        if (consentInfo.isConsentInfoUpdated()) {
                            boolean retrying;
                            synchronized (consentInfo.lock) {
                                retrying = consentInfo.retryInProgress;
                            }
                            if (!retrying) {
                                synchronized (consentInfo.lock) {
                                    consentInfo.retryInProgress = true;
                                }
                                ConsentComponent component = consentInfo.component;
                                ConsentRequestParams params = consentInfo.requestParams;
                                SuccessHandler onSuccess = new SuccessHandler(21, consentInfo);
                                FailureHandler onFailure = new FailureHandler(25, consentInfo);
                                ConsentRequestTask request = new ConsentRequestTask(component, activity, params, onSuccess, onFailure, 9);
                                ((Executor) component.executor).execute(request);
                                return;
                            }
                        }
                        boolean updated = consentInfo.isConsentInfoUpdated();
                        boolean retrying;
                        synchronized (consentInfo.lock) {
                            retrying = consentInfo.retryInProgress;
                        }
                        Log.w("UserMessagingPlatform",
                                "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updated
                                + ", retryRequestIsInProgress=" + retrying);
                    }
                    return;
                }
            case 2:
                {
                    // Sends a copy, made with Message.obtain, of the stored message for whichever
                    // of the three buttons was clicked, leaving the stored message reusable. It
                    // then always sends what 1 with the dialog to the controller's handler, even
                    // for other views or for buttons without a message.
                    DialogButtonController controller = (DialogButtonController) this.target;
                    Message positiveMessage;
                    if (view == controller.positiveButton && (positiveMessage = controller.positiveMessage) != null) {
                        message = Message.obtain(positiveMessage);
                    } else {
                        Message negativeMessage;
                        if (view == controller.negativeButton && (negativeMessage = controller.negativeMessage) != null) {
                            message = Message.obtain(negativeMessage);
                        } else if (view == controller.neutralButton) {
                            Message neutralMessage = controller.neutralMessage;
                            if (neutralMessage != null) {
                                message = Message.obtain(neutralMessage);
                            }
                        }
                    }
                    if (message != null) {
                        message.sendToTarget();
                    }
                    controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                    return;
                }
            case 3:
                {
                    // Opens the system app details screen for this app's own package, taken from
                    // the fragment's context.
                    androidx.fragment.app.b fragment = (SettingsPromptFragment) this.target;
                    Intent intent = new Intent();
                    intent.addFlags(268435456);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
                    fragment.startActivity(intent);
                    return;
                }
            case 4:
                {
                    // Starts the animator only when the list has items; a null list or a missing
                    // animator does nothing.
                    AnimatedListView listView = (AnimatedListView) this.target;
                    ArrayList items = listView.items;
                    if (items != null && items.size() > 0) {
                        ValueAnimator animator = listView.animator;
                        if (animator != null) {
                            animator.start();
                        }
                    }
                    return;
                }
            case 5:
                {
                    View badgeView = (GiftBadgeActionView) this.target;
                    badgeView.getContext().startActivity(new Intent(badgeView.getContext(), GiftWithGameActivity.class));
                    return;
                }
            case 6:
                {
                    // Swaps y0 value 2 for 1 and 1 for 2 by calling x; any other value is left
                    // alone.
                    com.google.android.material.datepicker.l picker = (com.google.android.material.datepicker.l) this.target;
                    int inputMode = picker.y0;
                    if (inputMode == 2) {
                        picker.x(1);
                    } else if (inputMode == 1) {
                        picker.x(2);
                    }
                    return;
                }
            case 7:
                ((BaseCpMoonCalendarLayoutBinding) this.target).getRoot().setVisibility(8);
                return;
            case 8:
                {
                    // Collapses the item currently expanded in the toolbar's g0 presenter, if
                    // there is one.
                    ExpandedMenuPresenter presenter = ((Toolbar) this.target).g0;
                    if (presenter != null) {
                        expandedItem = presenter.currentItem;
                    }
                    if (expandedItem != null) {
                        expandedItem.collapseActionView();
                    }
                    return;
                }
            case 9:
                {
                    TabItem tab = (TabItem) this.target;
                    // Selects the tab only while it is attached to a layout and has a non-negative
                    // position.
                    if (tab.parentLayout != null && tab.getPosition() >= 0) {
                        tab.parentLayout.selectTab(tab);
                    }
                    return;
                }
            // Both web view kinds reload only when ClickThrottle does not report the click as too
            // frequent, so rapid repeated taps are dropped.
            case 10:
                if (!ClickThrottle.isTooFrequent()) {
                    ((_JmaReportWebView) this.target).reload();
                }
                return;
            case 11:
                if (!ClickThrottle.isTooFrequent()) {
                    ((_JpTyphoonWebView) this.target).reload();
                }
                return;
            case 12:
                ((ConfirmDialog) this.target).v(false, false);
                return;
            case 13:
                ((NoticeDialog) this.target).v(false, false);
                return;
            case 14:
                ((OverlayCloseHandler) this.target).close();
                return;
            case 15:
                ((PlaybackOverlay) this.target).finish(true);
                return;
            case 16:
                {
                    // closeReason is recorded before finish is called, so it is already set when
                    // the activity closes.
                    OverlayActivityDelegate delegate = (OverlayActivityDelegate) this.target;
                    delegate.closeReason = 2;
                    delegate.activity.finish();
                    return;
                }
            // Any kind not listed above, as set through the general constructor, marks the
            // ClickTracker state as clicked.
            default:
                ((ClickTracker) this.target).state.clicked = true;
                return;
        }
    }

    /**
     * Used for every kind without a typed constructor; it does not check that target matches the
     * kind.
     */
    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ViewClickListener(OverlayCloseHandler target) {
        kind = 14;
        Objects.requireNonNull(target);
        this.target = target;
    }
}
