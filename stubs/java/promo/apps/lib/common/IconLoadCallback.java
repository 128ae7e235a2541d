// Stand-in for the icon-load callback of the in-house promotion SDK, which cannot be had. No icon
// is loaded in this build, so nothing is reported to it.
package promo.apps.lib.common;

public class IconLoadCallback {
}
