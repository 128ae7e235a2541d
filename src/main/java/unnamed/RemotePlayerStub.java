/*
 * Exposes a player-controller interface backed by two local sources. Duration and current time are
 * read from the PlayerMetrics and fall back to 0 when it is null. Callbacks are read from, and
 * attached through, the CallbackSource under a private lock. Every other state query and control
 * call throws RemoteException to the caller.
 */
package unnamed;

import android.os.RemoteException;

public final class RemotePlayerStub extends PlayerControllerStub {
    /**
     * Guards getCallbacks and setCallbacks, so that reading and attaching callbacks never
     * interleave across threads.
     */
    public final Object lock = new Object();
    public final PlayerMetrics player;
    public final CallbackSource remoteSource;

    public RemotePlayerStub(CallbackSource remoteSource, PlayerMetrics player) {
        this.remoteSource = remoteSource;
        this.player = player;
    }

    /**
     * Like the play, pause, stop, setMuted and isExpandEnabled calls below, this query always
     * fails with RemoteException instead of returning a value.
     */
    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() {
        PlayerMetrics player = this.player;
        if (player != null) {
            return player.duration();
        }
        // With no player, the duration reads as 0, so callers receive a number rather than an
        // exception.
        return 0.0f;
    }

    @Override
    public final float getCurrentTime() {
        PlayerMetrics player = this.player;
        if (player != null) {
            return player.currentTime();
        }
        return 0.0f;
    }

    @Override
    public final PlaybackCallbacks getCallbacks() {
        synchronized (this.lock) {
            CallbackSource source = this.remoteSource;
            if (source != null) {
                return source.currentCallbacks();
            }
            // null means no callback source exists; setCallbacks likewise does nothing in that
            // case.
            return null;
        }
    }

    @Override // unnamed.PlayerControllerStub
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override // unnamed.PlayerControllerStub
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override // unnamed.PlayerControllerStub
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override // unnamed.PlayerControllerStub
    public final boolean isExpandEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override // unnamed.PlayerControllerStub
    public final void setMuted(boolean muted) throws RemoteException {
        throw new RemoteException();
    }

    @Override // unnamed.PlayerControllerStub
    public final void setCallbacks(PlaybackCallbacks callbacks) {
        synchronized (this.lock) {
            CallbackSource source = this.remoteSource;
            if (source != null) {
                source.attachCallbacks(callbacks);
            }
        }
    }
}
