package app.common.ui.core.drag;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.fenvaro.weather.widget.other.ItemDragCallback;

/**
 * The city lists' drag callback: ItemDragCallback, whose rows up to the fixed position (the
 * located city at the top, or -1 for none) cannot be moved.
 */
public class CityDragCallback extends ItemDragCallback {

    public CityDragCallback(BaseItemDraggableAdapter<?, ?> adapter) {
        super(adapter);
    }

    public void setFixedPosition(int position) {
        startPos = position;
    }
}
