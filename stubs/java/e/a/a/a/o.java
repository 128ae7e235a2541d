// Stand-in for a gift helper of the in-house ad SDK (short name o), which cannot be had: the gift
// view is left as it is and promotes nothing.
package e.a.a.a;

import android.app.Activity;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public final class o {

    private o() {
    }

    public static void a(Activity activity, GiftSwitchView view) {
    }
}
