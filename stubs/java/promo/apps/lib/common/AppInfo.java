// Stand-in for the promoted-app entry of the in-house promotion SDK, which cannot be had. No app
// list is loaded in this build, so none is made.
package promo.apps.lib.common;

public class AppInfo {

    public String title;
    public String description;
}
