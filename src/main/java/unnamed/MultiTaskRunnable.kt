/*
 * Runs one of many unrelated UI, database and background jobs behind a single Runnable: taskId
 * picks a branch of run(), and that branch casts target to the object it works on. Branches 4, 18
 * and 25 post this same instance again, so one object drives a per-frame or timed loop until that
 * branch's own stop test holds. Branch 17 and queryInvalidatedTableIds work together: the branch
 * opens a write transaction under the database close lock, and the helper reads and resets the
 * invalidated table ids inside it before observers are told.
 */
package unnamed

import android.database.sqlite.SQLiteException
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain
import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase
import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView
import com.fenvaro.weather.view.widget.GoWeatherWebView
import com.fenvaro.weather.view.widget.RadarWebView
import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase

import java.lang.ref.ReferenceQueue
import java.util.Calendar

import weather.forecast.alerts.widget.R

/**
 * taskId is fixed at construction and picks the branch of run(); target is typed Any? and each
 * branch casts it, so a target of the wrong type for its taskId fails with ClassCastException when
 * run.
 */
class MultiTaskRunnable(val taskId: Int, val target: Any?) : java.lang.Runnable {

    /** Reads the ids of all invalidated tables and resets their invalidation flags. */
    fun queryInvalidatedTableIds(): Set<Int> {
        // Valid only when target is a RoomInvalidationTracker; branch 17 calls this inside its
        // open write transaction, so the read and the reset below commit or roll back together.
        val tracker = target as RoomInvalidationTracker
        val invalidatedTableIds = buildSet {
            tracker.database.query(
                SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 of each row is taken as the table id, and a repeated id is kept
                    // once in the set.
                    add(cursor.getInt(0))
                }
            }
        }
        // With no invalidated rows the cleanup statement is skipped, so a check that finds nothing
        // writes nothing.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val statement = requireNotNull(tracker.cleanupStatement)
            statement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }

    /**
     * Each call runs exactly one branch, and a taskId outside 0 to 28 falls to the final else.
     */
    override fun run() {
        when(taskId){
            0->{
                val target = target as AppContext
                // This loop runs until the thread is interrupted. remove() blocks until a tracked reference is enqueued, so
                // this task needs a thread of its own.
                while (true) {
                    try {
                        target.cleanupReference((target.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again before returning, because catching
                        // InterruptedException cleared it and the thread's owner may still check
                        // it.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            1->{
                val activity = (target as AstronomicalLoadCallback).owner as ActivityTodayAstronomicalBase
                val binding = activity.binding as ActivityTodayAstronomicalBinding
                // Shows the failure text and the error layout and hides the progress bar.
                binding.errorTextTv.text = activity.getString(R.string.updating_failed)
                binding.loadingErrorLayout.visibility = View.VISIBLE
                binding.loadingPb.visibility = View.GONE
            }
            2->{
                val activity = target as ActivityWeatherMain
                try {
                    // Nothing is touched once the activity is destroyed, and any exception from
                    // the badge or helper setup is printed and swallowed, so it never leaves
                    // run().
                    if (!activity.isDestroyed) {
                        // The widget dot appears whenever the stored value differs from 4,
                        // including when the key is missing and the default -1 is read.
                        if (AppGlobals.application.getSharedPreferences("WeatherRemoteApi", 0)
                                .getInt("WIDGET_THEME_VERSION", -1) != 4) {
                            (activity.binding as ActivityWeatherMainBinding).btnWidget.setImageResource(R.drawable.ic_widget_dot)
                        }
                        // The default true means the more-button dot also shows when the flag was
                        // never stored.
                        if (PreferenceUtils.getBoolean(SettingsStore.preferences, "has_mars_weather", true)) {
                            (activity.binding as ActivityWeatherMainBinding).btnMore.setImageResource(R.drawable.ic_more_dot)
                        }
                        MainActivityHelper.initialize(activity)
                        MainActivityHelper.bind(activity, activity)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            3->{
                val task = target as PagerSwitchTask
                (task.activityRef.get() as ActivityWeatherMain).setCurrentPager(task.page)
            }
            4->{
                val helper = target as DropDownAutoScroller
                val listTarget = helper.target
                val scroller = helper.scroller
                // When animating is false nothing runs and this runnable is not posted again,
                // which ends the frame loop.
                if (helper.animating) {
                    // A reset restarts the scroller clock: startTime and deltaTime become now, and
                    // stopTime -1 keeps the timeout test below from firing.
                    if (helper.needsReset) {
                        helper.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.deltaTime = now
                        scroller.stopValue = 0.5f
                    }
                    // The loop stops once a stop time is set and its ramp-down has fully passed,
                    // or when shouldAnimate() reports false; e.g. stopTime 1000 with
                    // rampDownDuration 500 keeps it running until the clock passes 1500.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        // A one-time synthetic touch event at zero coordinates is sent to the
                        // target view and recycled at once.
                        if (helper.needsCancel) {
                            helper.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            listTarget.onTouchEvent(event)
                            event.recycle()
                        }
                        // A deltaTime of 0 means the scroller was never started; after a reset it
                        // holds the reset time, so this check passes.
                        if (scroller.deltaTime != 0L) {
                            val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                            val value = scroller.valueAt(currentAnimationTimeMillis)
                            // elapsed is the time since the previous frame, and deltaTime moves to
                            // now so the next frame measures from here.
                            val elapsed = currentAnimationTimeMillis - scroller.deltaTime
                            scroller.deltaTime = currentAnimationTimeMillis
                            // Scroll by the interpolated distance covered since the previous frame
                            val deltaY = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY).toInt()
                            helper.listView.scrollListBy(deltaY)
                            // Posting this same instance for the next animation frame keeps the
                            // scroll going until the stop test above ends it.
                            listTarget.postOnAnimation(this)
                        } else {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                    }
                }
            }
            5->{
                val tracker = target as SettleTracker
                // isPosted is cleared first, so it already reads false while this settle step
                // runs.
                tracker.isPosted = false
                val behavior = tracker.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                // A null drag helper is handled like one that has finished settling.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (behavior.L == 2) {
                    behavior.D(tracker.targetState)
                }
            }
            6->{
                (target as CityLocationMapView).refreshView()
            }
            7->{
                val fragment = target as DialogHostFragment
                fragment.dismissListener.onDismiss(fragment.dialog)
            }
            8->{
                val listView = target as DropDownList
                listView.resolveHoverRunnable = null
                listView.drawableStateChanged()
            }
            9->{
                // The city list is read on whichever thread runs this branch, then handed to the
                // city list view's queue inside a DelayedPostTask together with this runnable.
                val list = CityDataSource.getCities()
                (target as EmptyCityTipsView).binding.rvListCity.post(DelayedPostTask(23, this, list))
            }
            10->{
                val fastScroller = target as RecyclerFastScroller
                fastScroller.showHideAnimator.apply {
                    // State 1 cancels the running animator before the hide starts, state 2 starts
                    // the hide directly, and any other state leaves the animator alone and
                    // returns.
                    when (fastScroller.animationState) {
                        1 -> {
                            cancel()
                        }
                        2 -> {}
                        else->{
                            return
                        }
                    }
                    // State 3 is stored before start(), and the animation runs from the current
                    // animated value down to 0 over 500 ms.
                    fastScroller.animationState = 3
                    setFloatValues(animatedValue as Float, 0f)
                    duration = 500
                    start()
                }
            }
            11->{
                val callbacks = target as ForegroundCallbacks
                // The switch to background happens only while both flags hold, and clearing
                // foreground makes a repeat run do nothing until it is set again.
                if (callbacks.foreground && callbacks.paused){
                    callbacks.foreground = false
                    for (listener in callbacks.listeners) {
                        try {
                            NotificationWorkerState.inForeground = false
                            Log.i("NotifiWorker-fore", "enter background")
                        } catch (e: Exception) {
                            Log.i("ForegroundCallbacks", e.message)
                        }
                    }
                }
            }
            12->{
                (target as DeferredAction).perform()
            }
            13->{
                (target as androidx.fragment.app.d).y(true)
            }
            14->{
                val updater = target as DeferredUpdater
                // pending is cleared before update(), so it already reads false while the update
                // runs.
                updater.pending = false
                updater.update()
            }
            15->{
                val dialog = target as DateListDialog
                val adapter = dialog.adapter
                val dateFormat = dialog.dateFormat
                val list = dialog.dates
                val items = adapter.items
                // Only the first run fills the adapter; initialized is set afterwards, so later
                // runs change nothing even if dates differ.
                if (!adapter.initialized) {
                    adapter.dateFormat = dateFormat
                    items.clear()
                    items.addAll(list)
                    // The change notice covers positions 0 up to the new item count.
                    adapter.notifyItemsChanged(0, adapter.items.size)
                    adapter.initialized = true
                }
            }
            // The script finds the first element with the named class, does nothing when none
            // exists, and reports true to _onSettingsVisibilityChanged only when its display style
            // is exactly block.
            16->{
                (target as GoWeatherWebView).loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('setting_warpper_mobile');if (ele.length == 0){return;}var vi = ele[0].style.display;if(vi !='block'){window.android._onSettingsVisibilityChanged(false);} else {window.android._onSettingsVisibilityChanged(true);}})();")
            }
            17->{
                val tracker = target as RoomInvalidationTracker
                // The close lock is held for the whole read so the database cannot be closed
                // mid-query; every path, including the early return, releases it in the finally
                // block.
                val lock = tracker.database.`getCloseLock$room_runtime_release`()
                lock.lock()
                var set: Set<Int>
                try {
                    // Checks run in order: if initialization fails the pending flag stays set for
                    // a later run; compareAndSet consumes the flag so concurrent runs refresh
                    // once; while the database is in a transaction the refresh is skipped although
                    // the flag is already consumed.
                    if (!(tracker.ensureInitialization() && tracker.pendingRefresh.compareAndSet(true, false)
                                && !tracker.database.inTransaction())) {
                        return
                    }
                    val writableDatabase = tracker.database.openHelper.writableDatabase
                    // The read and the flag reset in queryInvalidatedTableIds share one
                    // non-exclusive transaction and are committed only if both succeed.
                    writableDatabase.beginTransactionNonExclusive()
                    try {
                        set = queryInvalidatedTableIds()
                        writableDatabase.setTransactionSuccessful()
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    // A closed or failing database yields an empty set, so no observer is
                    // notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    set = emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    set = emptySet()
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the close lock is released, under the observerMap
                // lock, each receiving the same id set.
                if (set.isNotEmpty()) {
                    synchronized(tracker.observerMap) {
                        val iterator = tracker.observerMap.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().value.notifyInvalidatedTables(set)
                        }
                    }
                }
            }
            18->{
                val helper = target as ItemDragHelper
                // Without a selected item nothing happens and the loop is not posted again.
                if (helper.selected != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val startTime = helper.dragScrollStartTime
                    // Long.MIN_VALUE marks that no auto-scroll is in progress, so the duration
                    // starts at 0.
                    val scrollDuration = if (startTime != Long.MIN_VALUE) currentTimeMillis - startTime else 0L
                    val layoutManager = helper.recyclerView.layoutManager
                    // tmpRect is allocated once and reused on every frame.
                    if (helper.tmpRect == null) {
                        helper.tmpRect = Rect()
                    }
                    val itemView = helper.selected!!.itemView
                    val rect = helper.tmpRect!!
                    val parent = layoutManager.recyclerView
                    // With no RecyclerView attached to the layout manager the rect is zero on all
                    // sides.
                    if (parent == null) {
                        rect.set(0, 0, 0, 0)
                    } else {
                        rect.set(parent.M(itemView))
                    }
                    // Horizontal distance by which the dragged item leaves the visible area
                    var scrollX: Int
                    if (layoutManager.canScrollHorizontally()) {
                        val curX = (helper.selectedStartX + helper.dx).toInt()
                        scrollX = curX - rect.left - helper.recyclerView.paddingLeft
                        val dx = helper.dx
                        // Moving left keeps a negative scrollX only when the item passes the
                        // padded left bound; e.g. selectedStartX 10 and dx -30 give curX -20, and
                        // with rect.left and paddingLeft 0 scrollX is -20.
                        if (!(dx < 0.0f) || scrollX >= 0) {
                            if (!(dx > 0.0f)) {
                                scrollX = 0
                            } else {
                                // Moving right measures the overshoot past the padded right bound;
                                // e.g. item width 100, curX 250, rect.right 0 and a 300-wide view
                                // with no padding give 50.
                                scrollX = helper.selected!!.itemView.width + curX + rect.right -
                                        (helper.recyclerView.width - helper.recyclerView.paddingRight)
                                if (scrollX <= 0) {
                                    scrollX = 0
                                }
                            }
                        }
                    } else {
                        scrollX = 0
                    }
                    // Vertical distance by which the dragged item leaves the visible area
                    var scrollY = 0
                    if (layoutManager.canScrollVertically()) {
                        val curY = (helper.selectedStartY + helper.dy).toInt()
                        var delta = curY - rect.top - helper.recyclerView.paddingTop
                        val dy = helper.dy
                        // Vertical overshoot follows the same rules: a negative delta is kept only
                        // when moving up, a positive one only when moving down.
                        if (!(dy < 0.0f) || delta >= 0) {
                            if (dy > 0.0f) {
                                delta = helper.selected!!.itemView.height + curY + rect.bottom -
                                        (helper.recyclerView.height - helper.recyclerView.paddingBottom)
                                if (delta > 0) {
                                    scrollY = delta
                                }
                            }
                        } else {
                            scrollY = delta
                        }
                    }
                    if (scrollX != 0) {
                        val width = helper.selected!!.itemView.width
                        // The callback scales the raw overshoot using the item size and how long
                        // auto-scroll has run.
                        scrollX = helper.callback.interpolateOutOfBoundsScroll(helper.recyclerView, width, scrollX, scrollDuration)
                    }
                    if (scrollY != 0) {
                        val height = helper.selected!!.itemView.height
                        scrollY = helper.callback.interpolateOutOfBoundsScroll(helper.recyclerView, height, scrollY, scrollDuration)
                    }
                    // With no scroll needed the start time returns to the sentinel, so the next
                    // overshoot starts its duration from 0.
                    if (scrollX == 0 && scrollY == 0) {
                        helper.dragScrollStartTime = Long.MIN_VALUE
                    } else {
                        if (helper.dragScrollStartTime == Long.MIN_VALUE) {
                            helper.dragScrollStartTime = currentTimeMillis
                        }
                        helper.recyclerView.scrollBy(scrollX, scrollY)
                        val selected = helper.selected
                        if (selected != null) {
                            helper.moveIfNecessary(selected)
                        }
                        // Any pending scrollRunnable is removed before this instance is posted for
                        // the next animation frame.
                        helper.recyclerView.removeCallbacks(helper.scrollRunnable)
                        helper.recyclerView.postOnAnimation(this)
                    }
                }
            }
            19->{
                val liveData = target as LiveData<Any?>
                // The pending value is read and reset to NOT_SET under mDataLock, and setValue
                // runs after the lock is released; the reset marks that no posted value is
                // waiting.
                synchronized(liveData.mDataLock) {
                    liveData.mPendingData.also { liveData.mPendingData = LiveData.NOT_SET }
                }.let {
                    liveData.setValue(it)
                }
            }
            20->{
                val activity = target as MapSearchActivityBase
                // The previous lookup is flagged cancelled before a new one starts, and the
                // selection is cleared with the confirm button disabled.
                activity.geocodeTask?.cancelled = true
                activity.selectedAddress = null
                activity.confirmButton.isEnabled = false
                activity.geocodeTask = AddressLookupTask(activity.applicationContext, activity.map.S0().r, activity.lookupCallback).apply {
                    // The lookup runs on the background executor, and the status text switches to
                    // loading right after it is queued.
                    TaskExecutors.background.execute(this)
                }
                activity.statusText.setText(R.string.Accu_Loading)
            }
            21->{
                val activity = (target as MoonPhaseNavigator).activity
                val moonLastTime = activity.binding.divMoon.getMoonLastTime()
                // The view first moves one day past its last shown time; the search below then
                // replaces that time.
                activity.binding.divMoon.showTime(moonLastTime + 24L * 60 * 60 * 1000, true, true)
                val divMoon = activity.binding.divMoon
                val calculator = activity.moonCalculator
                val instance = Calendar.getInstance()
                // The search starts at 00:01 of the last shown day in the default time zone.
                instance.timeInMillis = moonLastTime
                instance.set(Calendar.HOUR_OF_DAY, 0)
                instance.set(Calendar.MINUTE, 1)
                var timeInMillis = instance.timeInMillis
                // Step forward one day at a time, for at most a month, until phase index 15 is reached
                for (day in 1 until 32) {
                    timeInMillis += 24L * 60 * 60 * 1000
                    if (calculator.phaseSource.getPhaseIndex(timeInMillis, null) == 15) {
                        break
                    }
                }
                // If none of the 31 days tried matches, the view shows the 31st; e.g. a match on
                // the third step shows 00:01 three days after the start day.
                divMoon.showTime(timeInMillis, true, true)
            }
            22->{
                val resetter = target as DelayedStateReset
                // Removing the scheduled reset first means state becomes 0 now, and the queued
                // reset does not also run later.
                resetter.handler.removeCallbacks(resetter.resetRunnable)
                resetter.state.setValue(0)
            }
            23->{
                val task = target as CompletionTask
                val worker = task.worker
                try {
                    // worker is disposed in the finally block, so it is released even when
                    // onComplete throws.
                    task.downstream.onComplete()
                } finally {
                    worker.dispose()
                }
            }
            24->{
                (target as DisposeTask).disposable.dispose()
            }
            25->{
                val webView = target as RadarWebView
                webView.loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('setting_warpper_mobile');if (ele.length == 0){return;}var vi = ele[0].style.display;if(vi !='block'){window.android._onSettingsVisibilityChanged(false);} else {window.android._onSettingsVisibilityChanged(true);}})();")
                // While the view stays attached the check repeats every 60 ms; removing callbacks
                // first keeps only one copy queued, and once detached it stops rescheduling.
                if (webView.isAttachedToWindow) {
                    webView.removeCallbacks(this)
                    webView.postDelayed(this, 60L)
                }
            }
            26->{
                val task = target as QueuedTask
                task.queue.complete(task)
            }
            27->{
                val searchView = target as SearchAutoComplete
                // Only a pending request opens the keyboard, so repeated posts show it at most
                // once per request.
                if (searchView.mHasPendingShowSoftInputRequest) {
                    val inputMethodManager = searchView.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(searchView, 0)
                    // The pending request has been served.
                    searchView.mHasPendingShowSoftInputRequest = false
                }
            }
            28->{
                (target as StaggeredGridLayoutManager).checkForGaps()
            }
            else->{
                // Any taskId not matched above, including negative values, lands here and requires
                // a TextInputLayout target.
                with((target as TextInputLayout).t.x) {
                    performClick()
                    jumpDrawablesToCurrentState()
                }
            }
        }
    }

}
