package lib.weather.core.app.drag;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.fenvaro.weather.widget.other.ItemDragCallback;

/**
 * The manage screen's drag callback: ItemDragCallback, whose rows up to the given position
 * (0 keeps the top row in place, -1 none) cannot be moved.
 */
public class ManageItemDragCallback extends ItemDragCallback {

    public ManageItemDragCallback(BaseItemDraggableAdapter<?, ?> adapter) {
        super(adapter);
    }

    public void setDragFlags(int fixedPosition) {
        startPos = fixedPosition;
    }
}
