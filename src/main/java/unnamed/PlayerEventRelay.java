/*
 * Turns player callbacks into numbered events for a listener collection, attaching to each an h88
 * snapshot of where the event happened and where the player is now. Each callback picks a lookup:
 * the queue's current period v, its playlist period s, a period taken from an exception, or a
 * given window and period. It builds the snapshot through createPlaybackInfo and passes it to
 * sendEvent with an event id and an event object. setPlayer must run before any callback, because
 * every lookup dereferences player and throws NullPointerException until a player is set.
 * mediaPeriodQueue maps period ids to timelines, and every lookup consults it.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerEventRelay implements g95, nk8, dh8 {
    public final cf1 clock;
    public final pc5 periodRecord;
    public final dd5 windowRecord;
    public final pj7 mediaPeriodQueue;
    /**
     * Holds the latest snapshot for each event id; a later event with the same id, such as id 10
     * from both g0 and i0, replaces the earlier one.
     */
    public final SparseArray eventPlaybackInfos;
    public jq6 playerHandler;
    public vg6 listeners;

    public b88 player;
    public boolean pendingReset;

    public PlayerEventRelay(cf1 clock)
    {
        clock.getClass();
        this.clock = clock;
        String ignored = ls6.a;
        // Listeners start out bound to the calling thread's looper, or to the main looper's thread
        // when the caller has no looper.
        Looper looper = Looper.myLooper();
        this.listeners = new vg6((looper != null ? looper : Looper.getMainLooper()).getThread());
        this.periodRecord = new pc5();
        this.windowRecord = new dd5();
        this.mediaPeriodQueue = new pj7(this.periodRecord);
        this.eventPlaybackInfos = new SparseArray();
    }

    public final void setPlayer(b88 player, Looper looper)
    {
        // The condition passed to vi7.G holds only when no player was set before or the queue's t
        // collection is empty, so a player can be replaced only while that collection is empty.
        vi7.G(this.player == null || ((q97) this.mediaPeriodQueue.t).isEmpty());
        this.player = player;
        cf1 currentClock = this.clock;
        this.playerHandler = currentClock.C0(looper, null);
        // The new vg6 reuses the old listener set d and flag i, so listeners registered earlier
        // stay registered; it now runs on the player's looper and thread, with an lj7 built for
        // this player.
        vg6 oldListeners = this.listeners;
        lj7 listenerEvent = new lj7(this, player);
        oldListeners.getClass();
        Thread thread = looper.getThread();
        boolean checkThreads = oldListeners.i;
        CopyOnWriteArraySet listenerSet = oldListeners.d;
        this.listeners = new vg6(listenerSet, looper, thread, currentClock, listenerEvent, checkThreads);
    }

    @Override
    public final void C()
    {
        h88 info = this.getPlaybackInfoForPlaylist();
        this.sendEvent(info, 23, new ea8(3));
    }

    @Override
    public final void a() {}

    @Override
    public final void b()
    {
        this.sendEvent(this.getCurrentPlaybackInfo(), 14, new ca8(3));
    }

    @Override
    public final void c()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 3, new ca8(0));
    }

    @Override
    public final void d()
    {
        b88 currentPlayer = this.player;
        currentPlayer.getClass();
        pj7 queue = this.mediaPeriodQueue;
        // v is recomputed from the player before the snapshot, so the event carries the updated
        // current period; the player's timeline from s3 is then handed to queue.u.
        queue.v = pj7.w(currentPlayer, (q97) queue.t, (ek8) queue.w, (pc5) queue.r);
        queue.u(currentPlayer.s3());
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 0, new sk7(29));
    }

    @Override
    public final void e()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, -1, new ba8(1));
    }

    @Override
    public final void e0(int state)
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 4, new y4((Object)info, state, 12));
    }

    @Override
    public final void f()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 1, new tk7(29));
    }

    @Override
    public final void f0(po5 update)
    {
        h88 info = this.getPlaybackInfoForPlaylist();
        this.sendEvent(info, 25, new ty7(info, update));
    }

    @Override
    public final void g()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 13, new ea8(0));
    }

    @Override
    public final void g0(u08 playbackException)
    {
        // When the exception carries a media period in y, the event is attributed to that period
        // instead of the current one.
        h88 info = (playbackException != null && playbackException.y != null) ?
                this.getPlaybackInfoForMediaPeriod(playbackException.y) :
                this.getCurrentPlaybackInfo();
        this.sendEvent(info, 10, new ea8(2));
    }

    @Override
    public final void h()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 5, new ca8(1));
    }

    @Override
    public final void h0(int reason, sa5 oldPositionInfo, sa5 newPositionInfo)
    {
        // Reason 1 clears pendingReset; reassigning reason leaves its value unchanged.
        if (reason == 1) {
            this.pendingReset = false;
            reason = 1;
        }
        b88 currentPlayer = this.player;
        currentPlayer.getClass();
        pj7 queue = this.mediaPeriodQueue;
        // As in d(), v is refreshed first so the snapshot reflects the position after the
        // discontinuity.
        queue.v = pj7.w(currentPlayer, (q97) queue.t, (ek8) queue.w, (pc5) queue.r);
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 11, new y4(info, reason, oldPositionInfo, newPositionInfo));
    }

    @Override
    public final void i()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 7, new ca8(2));
    }

    @Override
    public final void i0(u08 playbackException)
    {
        h88 info = (playbackException != null && playbackException.y != null) ?
                this.getPlaybackInfoForMediaPeriod(playbackException.y) :
                this.getCurrentPlaybackInfo();
        this.sendEvent(info, 10, new hs7(5, info, playbackException));
    }

    @Override
    public final void j(int windowIndex, ek8 mediaPeriodId, rj8 loadInfo, zj8 loadData, int value)
    {
        // The load callbacks j, n, o, r and q resolve the snapshot from the window index and
        // period id they receive, and use ids in the 1000 range: 1000 here, then 1002, 1001, 1004
        // and 1003 below.
        h88 info = this.getPlaybackInfoForWindow(windowIndex, mediaPeriodId);
        this.sendEvent(info, 1000, new rk7((byte)0, 28));
    }

    @Override
    public final void k()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 6, new ea8(1));
    }

    @Override
    public final void l()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 2, new ba8(0));
    }

    @Override
    public final void m()
    {
        h88 info = this.getPlaybackInfoForPlaylist();
        this.sendEvent(info, 21, new ba8(4));
    }

    @Override
    public final void n(int windowIndex, ek8 mediaPeriodId, rj8 loadInfo, zj8 loadData)
    {
        h88 info = this.getPlaybackInfoForWindow(windowIndex, mediaPeriodId);
        this.sendEvent(info, 1002, new tk7(28));
    }

    @Override
    public final void o(int windowIndex, ek8 mediaPeriodId, rj8 loadInfo, zj8 loadData)
    {
        h88 info = this.getPlaybackInfoForWindow(windowIndex, mediaPeriodId);
        this.sendEvent(info, 1001, new sk7(28));
    }

    @Override
    public final void p()
    {
        h88 info = this.getCurrentPlaybackInfo();
        this.sendEvent(info, 12, new ba8(3));
    }

    @Override
    public final void q(int windowIndex, ek8 mediaPeriodId, zj8 loadData)
    {
        h88 info = this.getPlaybackInfoForWindow(windowIndex, mediaPeriodId);
        this.sendEvent(info, 1004, new lj7(info, loadData));
    }

    @Override
    public final void r(int windowIndex, ek8 mediaPeriodId, rj8 loadInfo, zj8 loadData, IOException error, boolean wasCanceled)
    {
        h88 info = this.getPlaybackInfoForWindow(windowIndex, mediaPeriodId);
        this.sendEvent(info, 1003, new v98(info, loadInfo, loadData, error, wasCanceled));
    }

    public final void sendEvent(h88 info, int eventId, xe6 event)
    {
        // The snapshot is recorded first, and only then is the event handed to the listeners
        // through c and then d.
        this.eventPlaybackInfos.put(eventId, info);
        vg6 currentListeners = this.listeners;
        currentListeners.c(eventId, event);
        currentListeners.d();
    }

    public final h88 getCurrentPlaybackInfo()
    {
        return this.getPlaybackInfoForMediaPeriod((ek8) this.mediaPeriodQueue.v);
    }

    public final h88 createPlaybackInfo(ae5 timeline, int windowIndex, ek8 mediaPeriodId)
    {
        // A timeline for which g() is true drops the period id, so such events carry no period.
        ek8 periodId = true == timeline.g() ? null : mediaPeriodId;
        // getClass() only null-checks clock; the timestamp comes from SystemClock.elapsedRealtime.
        this.clock.getClass();
        long realtimeMs = SystemClock.elapsedRealtime();
        // The event counts as current only when the timeline equals the player's and the window
        // index also matches w3().
        boolean isCurrentWindow = timeline.equals(this.player.s3()) && windowIndex == this.player.w3();
        long eventPosition = 0L;
        // For a period id where b() is true, the position is E3() only if the window is current
        // and the id's b and c fields match h0() and H3(); otherwise it stays 0.
        if (periodId != null && periodId.b()) {
            if (isCurrentWindow && this.player.h0() == periodId.b
                    && this.player.H3() == periodId.c) {
                eventPosition = this.player.E3();
            }
        } else if (isCurrentWindow) {
            b88 currentPlayer = this.player;
            currentPlayer.u.b();
            x38 internalPlayer = currentPlayer.t;
            internalPlayer.A1();
            eventPosition = internalPlayer.I3(internalPlayer.o0);
        } else if (!timeline.g()) {
            timeline.b(windowIndex, this.windowRecord, 0L).getClass();
            eventPosition = ls6.t(0L);
        }

        // These fields always describe the player's present state, whatever timeline and window
        // the event itself refers to.
        ek8 currentPeriodId = (ek8) this.mediaPeriodQueue.v;
        ae5 currentTimeline = this.player.s3();
        int currentWindowIndex = this.player.w3();
        long currentPosition = this.player.E3();
        b88 playerRef = this.player;
        playerRef.u.b();
        long bufferedDuration = playerRef.t.Y3();
        return new h88(realtimeMs, timeline, windowIndex, periodId, eventPosition, currentTimeline, currentWindowIndex, currentPeriodId, currentPosition, bufferedDuration);
    }

    public final h88 getPlaybackInfoForMediaPeriod(ek8 mediaPeriodId)
    {
        player.getClass();
        // A null period id, or one absent from map u, falls through to the player's current window
        // below.
        ae5 timeline = mediaPeriodId == null ? null : (ae5) ((ta7) mediaPeriodQueue.u).get(mediaPeriodId);
        int windowIndex;
        ae5 eventTimeline;
        ek8 eventPeriodId;
        if (mediaPeriodId != null && timeline != null) {
            pc5 period = this.periodRecord;
            // The window index is read from periodRecord after timeline.o fills it for the
            // period's a field.
            windowIndex = timeline.o(mediaPeriodId.a, period).c;
            eventTimeline = timeline;
            eventPeriodId = mediaPeriodId;
        } else {
            windowIndex = this.player.w3();
            ae5 playerTimeline = this.player.s3();
            // An index at or past the timeline's a() count swaps in ae5.a: for example, index 3
            // with a() returning 3.
            eventTimeline = windowIndex >= playerTimeline.a() ? ae5.a : playerTimeline;
            eventPeriodId = null;
        }

        return this.createPlaybackInfo(eventTimeline, windowIndex, eventPeriodId);
    }

    @Override
    public final void w()
    {
        h88 info = this.getPlaybackInfoForPlaylist();
        this.sendEvent(info, 22, new tk7(24));
    }

    public final h88 getPlaybackInfoForPlaylist()
    {
        return this.getPlaybackInfoForMediaPeriod((ek8) mediaPeriodQueue.s);
    }

    @Override
    public final void y()
    {
        h88 info = this.getPlaybackInfoForPlaylist();
        this.sendEvent(info, 24, new tk7(27));
    }

    public final h88 getPlaybackInfoForWindow(int windowIndex, ek8 mediaPeriodId)
    {
        player.getClass();
        ae5 timeline;
        if (mediaPeriodId != null) {
            // A known period id defers to the period lookup; an unknown one keeps the given window
            // index but uses ae5.a as the timeline.
            if ((ae5) ((ta7) mediaPeriodQueue.u).get(mediaPeriodId) != null) {
                return this.getPlaybackInfoForMediaPeriod(mediaPeriodId);
            }
            timeline = ae5.a;
        } else {
            ae5 playerTimeline = this.player.s3();
            timeline = windowIndex >= playerTimeline.a() ? ae5.a : playerTimeline;
        }

        return this.createPlaybackInfo(timeline, windowIndex, mediaPeriodId);
    }
}
