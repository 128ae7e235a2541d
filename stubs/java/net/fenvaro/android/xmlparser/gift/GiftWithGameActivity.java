// Stand-in for the gift page with a mini game of the in-house ad SDK, which cannot be had. It
// promotes nothing: it closes as soon as it opens.
package net.fenvaro.android.xmlparser.gift;

import net.fenvaro.android.xmlparser.GiftActivity;

public class GiftWithGameActivity extends GiftActivity {
}
