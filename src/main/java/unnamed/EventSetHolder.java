/*
 * Holds a listener set and, when onStart() is called, sends the ON_START callback to it through
 * the inherited dispatch method.
 */
package unnamed;

import java.util.Set;

public final class EventSetHolder extends ListenerRegistry implements StartListener {
    public EventSetHolder(Set set) {
        super(set);
    }

    @Override
    public final void onStart() {
        dispatch(ListenerCallbacks.ON_START);
    }
}
