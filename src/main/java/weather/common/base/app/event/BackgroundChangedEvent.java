package weather.common.base.app.event;

import lib.common.base.app.model.BackgroundColorEvent;

/**
 * The background event under the name the CitySelector screens use.
 */
public class BackgroundChangedEvent extends BackgroundColorEvent {

    public BackgroundChangedEvent(int backgroundResId) {
        super(backgroundResId);
    }
}
