package common.weather.app.base.widget.decoration;

import common.weather.base.core.widget.divider.RecyclerDividerFactory;

/**
 * RecyclerDividerFactory's divider lines under the name the CitySelector screens use.
 */
public class DividerItemDecoration extends RecyclerDividerFactory {
}
