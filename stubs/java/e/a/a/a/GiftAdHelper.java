// Stand-in for the gift helper of the in-house ad SDK, which cannot be had: the gift view is left
// as it is and promotes nothing.
package e.a.a.a;

import android.app.Activity;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public final class GiftAdHelper {

    private GiftAdHelper() {
    }

    public static void bind(Activity activity, GiftSwitchView view) {
    }
}
