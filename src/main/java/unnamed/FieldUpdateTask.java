/*
 * Runnable that applies one of two updates to a shared PendingStateHolder: index 0 copies pending
 * into current, and any other index clears pending.
 */
package unnamed;

import java.util.Objects;

public final class FieldUpdateTask implements Runnable {
    public final int switch_index;
    public final PendingStateHolder param;

    /**
     * Both branches store the holder and the index the same way. A null holder is rejected here by
     * Objects.requireNonNull, not later in run().
     */
    public FieldUpdateTask(PendingStateHolder holder, int i) {

        switch (i) {
            case 0:
            default:
                this.param = holder;
                this.switch_index = i;
                Objects.requireNonNull(this.param);
                return;
            case 1:
                this.param = holder;
                this.switch_index = 1;
                Objects.requireNonNull(this.param);
                return;
        }
    }

    @Override
    public final void run() {
        switch (switch_index) {
            case 0:
                // Copies without clearing, so afterwards current and pending refer to the same
                // value until a task with another index clears pending.
                param.current = param.pending;
                return;
            default:
                param.pending = null;
                return;
        }
    }
}
