/*
 * Gathers many unrelated Android callback and helper roles into one class: the final int type
 * selects the role and wrapped holds the object that role works on, cast in each method to the
 * type it expects. Each constructor pairs a type with a wrapped value: type 0 wraps a shared
 * VendorIdStore, 10 a crash reporting component, 26 a Stack of byte ropes, 29 a normalized item
 * list, and others a caller-supplied object or an empty HashMap. A method must only be called on a
 * holder whose wrapped value has the type that method casts to, or it fails with
 * ClassCastException. Several methods update positions, flags and layout state on a wrapped
 * RecyclerView's attached and cached view holders.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.WeakHashMap;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import weather.forecast.alerts.widget.R;

public final class DispatchHolder implements InsetsListener, ValueConsumer, RunnableAction, Mapper, PermissionCallback, DownloadListener, ResultEmitter, ServiceMarker, ValueSupplier, ZipFunction, ItemSelectionListener, ResultListener, EventListener {
    // selects which of the shared callbacks this instance serves
    public final int type;
    /**
     * Role-specific target object; every method that reads it casts it without checking, so its
     * runtime type must match the method being called.
     */
    public Object wrapped;

    /**
     * Lazily created type-0 singleton, written and read only under the DispatchHolder.class
     * monitor in getInstance.
     */
    public static DispatchHolder instance;

    /**
     * Creates the shared VendorIdStore with argument 27 only if none exists yet, so every type-0
     * holder wraps the same store; it also initializes CitySearchListener with the same context.
     */
    public DispatchHolder(Context context){
        type = 0;
        if (VendorIdStore.shared == null) {
            VendorIdStore.shared = new VendorIdStore(context, 27);
        }
        this.wrapped = VendorIdStore.shared;
        CitySearchListener.init(context);
    }

    /**
     * Locking the class monitor makes concurrent first calls build a single holder; once the
     * instance exists, the context passed in later calls is ignored.
     */
    public static final DispatchHolder getInstance(Context context){
        DispatchHolder holder;
        synchronized (DispatchHolder.class){
            if(instance == null){
                instance = new DispatchHolder(context);
            }
            holder = instance;
        }
        return holder;
    }

    /**
     * Removes the id and its creation time together under the same class lock that getInstance
     * uses. Only valid on the type-0 holder, whose wrapped value is the VendorIdStore.
     */
    public void clearVendorGpid(){
        synchronized (DispatchHolder.class){
            VendorIdStore store = (VendorIdStore) wrapped;
            store.remove("vendor_scoped_gpid_v2_id");
            store.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    /**
     * Leaves wrapped null, unlike the int-only constructor, so only roles that never read wrapped
     * (such as the profile diagnostic log) can use this holder.
     */
    public DispatchHolder(int type, boolean ignored){
        this.type = type;
    }

    @Override
    public void onEvent(String v){

    }

    /**
     * Type 10 is the role onAppSettings expects, reading the component's core from wrapped.
     */
    public DispatchHolder(CrashlyticsComponent crashlyticsComponent, String v){
        super();
        this.type = 10;
        this.wrapped = crashlyticsComponent;
    }

    /**
     * Type 26 gets an empty Stack for balance; every other type gets an empty HashMap.
     */
    public DispatchHolder(int type){
        this.type = type;
        switch (this.type){
            case 26:
                this.wrapped = new Stack<>();
                break;
            default:
                this.wrapped = new HashMap<>();
        }
    }

    /**
     * Only type 25 adds the wrapped fragment holder to the default identity string.
     */
    @Override
    public String toString(){
        switch (this.type){
            case 25:
                return super.toString() + "{fragment=" + ((FragmentHolder) this.wrapped) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Type 29 stores the message's items. When bit 0 of bitField0 is set, value is a start index:
     * items before it are kept as they are, and each item at or after it is rebuilt with bit 2 set
     * in its builder. For example, value 2 over four items keeps items 0 and 1 and rebuilds items
     * 2 and 3. Without that bit, the original iterable is stored unchanged.
     */
    public DispatchHolder(ItemListMessage va){
        this.type = 29;
        va.getClass();
        Iterable<ItemMessage> itemMessages = va.items;
        boolean hasDefaultInstance = (va.bitField0 & 1) == 1;
        int defaultInstanceIndex = 0;
        if (hasDefaultInstance){
            defaultInstanceIndex = va.value;
            itemMessages.getClass();
            // The capacity helper is given 10 as its default size hint for the copied list.
            ArrayList<ItemMessage> normalizedItems = new ArrayList<>(CollectionUtils.capacityFor(itemMessages, 10));
            int index = 0;
            for (ItemMessage item : itemMessages){
                int currentIndex = index++;
                // The counter goes negative only after Integer.MAX_VALUE items have been counted;
                // that overflow is reported as an error.
                if (currentIndex < 0){
                    CollectionErrors.throwOverflow();
                    throw null;
                }
                ItemMessage message = item;
                if (currentIndex >= defaultInstanceIndex){
                    message.getClass();
                    ItemBuilder builder = ItemMessage.builderOf(message);
                    int bitfield = builder.bits;
                    builder.bits = bitfield |= 2;
                    builder.dirty = true;

                    ItemMessage defaultInstance = builder.build();
                    message = defaultInstance;
                    // A rebuilt item that fails its initialization check aborts construction with
                    // InvalidDataException, so no partly normalized list is stored.
                    if (!defaultInstance.isInitialized()){
                        throw new InvalidDataException();
                    }
                }
                normalizedItems.add(message);
            }
            itemMessages = normalizedItems;
        }
        itemMessages.getClass();
        this.wrapped = itemMessages;
    }

    public DispatchHolder(int type, Object wrapped){
        this.type = type;
        this.wrapped = wrapped;
    }

    /**
     * Keeps the insets only while the app bar fits system windows and otherwise stores null.
     * Drawing, willNotDraw and layout are updated only when the stored value actually changes, so
     * repeated identical insets cost no layout pass. Drawing stays enabled only when field M is
     * non-null and the top inset is positive. The incoming insets are returned unchanged.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets){
        AppBarLayout appBarLayout = ((AppBarLayout) wrapped);
        WeakHashMap animators = ViewCompatState.animatorMap;
        boolean fitsSystemWindows = appBarLayout.getFitsSystemWindows();
        InsetsCompat lastInsets = fitsSystemWindows ? insets : null;
        if(!Objects.equals(appBarLayout.x, lastInsets)){
            appBarLayout.x = lastInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.M != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onNext(Object value){
        ItemEvent event = (ItemEvent) value;

    }

    @Override
    public void hideView(){
        FrameLayout frameLayout = (FrameLayout) wrapped;
        // 8 is View.GONE, so the frame is hidden and takes no layout space.
        frameLayout.setVisibility(8);
    }

    /**
     * Type 14 runs the wrapped Action and ignores value. Every other type wraps a non-null value
     * in a ValueNotification and forwards it to the wrapped emitter; a null value fails with the
     * message "value is null" before anything is emitted.
     */
    @Override
    public void accept(Object value) throws Exception{
        switch (type){
            case 14:
                ((Action) wrapped).run();
                return;
            default: {
                ResultEmitter emitter = (ResultEmitter) wrapped;
                NullChecks.requireNonNull(value, "value is null");
                emitter.accept(new ValueNotification(value));
                return;
            }
        }
    }

    /**
     * Zips the list of sources with the wrapped zip function, passing false and the library's
     * default buffer size.
     */
    @Override
    public Object apply(Object ae){
        List iterable = (List) ae;
        ZipFunction zipFunction = (ZipFunction) this.wrapped;
        int bufferSize = ObservableCore.bufferSize();
        return ObservableCore.zipIterable(iterable, zipFunction, false, bufferSize);
    }

    /**
     * Returns false and leaves the view untouched when the behavior's check rejects it. Otherwise
     * it slides the view one width sideways, makes it fully transparent and notifies the dismiss
     * listener if one is set. For example, on a 300-pixel view with e == 0 in left-to-right
     * layout, the offset is +300; with e == 0 in right-to-left layout, it is -300.
     */
    @Override
    public boolean swipeOut(View view){
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) wrapped;
        boolean canSwipe = swipeDismissBehavior.s(view);
        if(canSwipe){
            WeakHashMap animators = ViewCompatState.animatorMap;
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.e;
            boolean swipeRightDirection = direction == 0 && isRtl ||
                    direction == 1 && !isRtl;
            view.offsetLeftAndRight(swipeRightDirection ?
                    -view.getWidth() :
                    view.getWidth());
            view.setAlpha(0.0f);
            DismissListener listener = swipeDismissBehavior.b;
            if(listener != null){
                listener.onDismiss(view);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A granted permission schedules the profile installer work. A denied one opens the app's
     * notification settings only when the activity asked to prompt and no rationale should be
     * shown, which is the case where the system dialog will not appear again.
     */
    @Override
    public void onPermissionResult(Object res){
        boolean hasPermission = (Boolean) res;
        BaseActivity activity = (BaseActivity) wrapped;
        if(hasPermission){
            ProfileInstallerHelper.schedule(activity.getApplicationContext());
            return;
        }
        boolean isRequestPermissionNotifiyMessage =
                activity.promptNotificationPermission &&
                        !WeatherCodes.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS");
        if(isRequestPermissionNotifiyMessage){
            AppUtils.showNotificationSettings(activity);
        }
    }

    /**
     * Looks up the adapter item at the selected position and passes it to the view's own city
     * selection.
     */
    @Override
    public void onItemSelected(int position){
        JpCityListSelectView jpCityListSelectView = (JpCityListSelectView) wrapped;
        CityItem item = ((CityItem) jpCityListSelectView.adapter.getItem(position));
        jpCityListSelectView.selectCity(item);
    }

    @Override
    public Object get(){
        return wrapped;
    }

    @Override
    public void onProfileCompressed(){
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Command 1 adds, 2 removes, 4 updates and 8 moves, each forwarding positionStart and
     * itemCount to the view's D object; any other command is ignored.
     */
    public void applyUpdate(ListUpdate listUpdate){
        RecyclerView recyclerView = (RecyclerView) wrapped;
        switch(listUpdate.cmd){
            case 1:
                recyclerView.D.onItemsAdded(listUpdate.positionStart, listUpdate.itemCount);
                break;
            case 2:
                recyclerView.D.onItemsRemoved(listUpdate.positionStart, listUpdate.itemCount);
                break;
            case 4:
                recyclerView.D.onItemsUpdated(listUpdate.positionStart, listUpdate.itemCount);
                break;
            case 8:
                recyclerView.D.onItemsMoved(listUpdate.positionStart, listUpdate.itemCount);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the installer result code into its name for logging. Code 9 and unknown codes log an
     * empty message.
     */
    @Override
    public void onResult(int resultCode, Object extras){
        String msg;
        switch (resultCode) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                msg = "";
        }
        // Codes 6 to 8 are errors, so extras is cast to Throwable and must be a Throwable or null.
        // The result code is then set on the wrapped receiver.
        if ((resultCode == 6) || (resultCode == 7) || (resultCode == 8)) {
            Log.e("ProfileInstaller", msg, (Throwable) extras);
        } else {
            Log.d("ProfileInstaller", msg);
        }
        ((ProfileInstallReceiver) wrapped).setResultCode(resultCode);
    }

    /**
     * Merges the given byte sequence into the stack so that neighbouring ropes
     * stay within the minimum lengths of their depth.
     */
    public void balance(Bytes root){
        // A balanced node is placed on the stack as a single unit. An unbalanced rope is split,
        // visiting left before right, so pieces reach the stack in byte order.
        if (root.isBalanced()) {
            int size = root.size();
            int[] minLengths = RopeBytes.minLengthByDepth;
            // If size lies strictly between table entries i and i+1, the search returns -(i+1)-1 =
            // -i-2. The next two steps give -(-i-2+1)-1 = i, the index of the largest minimum
            // length below size. An exact match keeps its own index.
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            // If the stack top is shorter than the minimum for the next depth, the two would leave
            // an unbalanced neighbour, so they are merged instead of simply pushed.
            int nextLength = minLengths[depth + 1];
            Stack stack = (Stack) this.wrapped;
            if (!stack.isEmpty() && ((Bytes) stack.peek()).size() < nextLength) {
                int depthLength = minLengths[depth];
                Bytes newTree = (Bytes) stack.pop();
                // Each popped entry holds earlier bytes, so it becomes the left child. This keeps
                // the byte order while absorbing entries shorter than this depth's minimum.
                while (!stack.isEmpty() && ((Bytes) stack.peek()).size() < depthLength) {
                    Bytes left = (Bytes) stack.pop();
                    newTree = new RopeBytes(left, newTree);
                }
                RopeBytes rope = new RopeBytes(newTree, root);
                // Goes on absorbing earlier entries while the top is shorter than the minimum for
                // one depth above the rope's own. It stops once the stack is empty or the top is
                // long enough.
                while (!stack.isEmpty()) {
                    int[] lengths = RopeBytes.minLengthByDepth;
                    int ropeDepth = Arrays.binarySearch(lengths, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    int ropeLength = lengths[ropeDepth];
                    if (((Bytes) stack.peek()).size() >= ropeLength) {
                        break;
                    }
                    Bytes left = (Bytes) stack.pop();
                    rope = new RopeBytes(left, rope);
                }
                stack.push(rope);
                return;
            }
            // The top is already long enough, or the stack is empty, so root is pushed without
            // merging.
            stack.push(root);
            return;
        }
        if (root instanceof RopeBytes) {
            RopeBytes rope = (RopeBytes) root;
            balance(rope.left);
            balance(rope.right);
            return;
        }
        // Neither balanced nor a rope is an unknown subtype, and it is rejected with
        // IllegalArgumentException naming its class.
        String className = String.valueOf(root.getClass());
        ErrorUtils.throwIllegalArgument(StringUtils.appendToString(new StringBuilder(className.length() + 49), "Has a new type of ByteString been created? Found ", className));
    }

    /**
     * Scans every raw child, hidden ones included, and returns the first holder that is not
     * removed, has the given position, and whose view is not in hiddenViews. A match whose view is
     * hidden is recorded in vh but never returned, so the result is null when no visible match
     * exists.
     */
    public ViewHolderBase findViewHolderByPosition(int position){
        RecyclerView recyclerView = (RecyclerView) wrapped;
        int childCount = recyclerView.v.getRawChildCount();
        ViewHolderBase vh = null;
        for(int i = 0; i < childCount; i++){
            View view = recyclerView.v.getRawChildAt(i);
            ViewHolderBase viewHolder = RecyclerView.L(view);
            if(viewHolder != null && !viewHolder.isRemoved() && viewHolder.position == position){
                if(!((ArrayList) recyclerView.v.hiddenViews).contains(viewHolder.itemView)){
                    return viewHolder;
                } else {
                    vh = viewHolder;
                }
            }
        }
        if(vh != null && !((ArrayList) recyclerView.v.hiddenViews).contains(vh.itemView)){
            return vh;
        } else {
            return null;
        }
    }

    /**
     * A null resource passes through as null; otherwise the resource is wrapped lazily with the
     * wrapped Resources.
     */
    @Override
    public ResourceHandle wrap(ResourceHandle resource, LoadOptions options){
        Resources resources = (Resources) wrapped;
        if(resource == null){
            return null;
        } else {
            return new LazyDrawableResource(resources, resource);
        }
    }

    /**
     * Null settings log a warning and yield a task already finished with null. Otherwise it
     * returns a task that waits for both finalizing the session and submitting all reports, with a
     * null session id and the background worker's executor.
     */
    @Override
    public CrashlyticsSettings onAppSettings(Object settingsData){
        AppSettings appSettings = (AppSettings) settingsData;
        CrashReporterCore crashlyticsCore = ((CrashlyticsComponent) wrapped).core;
        if(appSettings == null){
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        } else {
            String sessionId = null;
            return TaskUtils.whenAll(Arrays.asList(new PendingTask[]{
                    CrashReporterCore.finalizeSession(crashlyticsCore),
                    crashlyticsCore.controller.submitAllReports(sessionId, (SessionSettings) crashlyticsCore.backgroundWorker.executor)}));
        }
    }

    /**
     * Valid on the type-29 holder; position indexes the normalized item list, so out-of-range
     * positions throw as List.get does.
     */
    public ItemMessage getItemAt(int position){
        return (ItemMessage) ((List) wrapped).get(position);
    }

    /**
     * Affects holders whose position lies in [positionStart, positionStart + itemCount), so start
     * 5 and count 3 touch positions 5, 6 and 7. Each affected holder gets flag 2. A null payload
     * adds flag 1024 for a full rebind; otherwise the payload is appended unless 1024 is already
     * set. The payload list and its unmodifiable view are created together the first time.
     */
    public void notifyRangeChanged(int positionStart, Object payload, int itemCount){
        RecyclerView recyclerView = (RecyclerView) wrapped;
        int childCount = recyclerView.v.getRawChildCount();
        int positionEnd = positionStart + itemCount;
        for(int i = 0; i < childCount; i++){
            View v = recyclerView.v.getRawChildAt(i);
            ViewHolderBase vh = RecyclerView.L(v);
            if(vh != null && !vh.shouldIgnore()){
                if(vh.position >= positionStart && vh.position < positionEnd){
                    vh.addFlags(2);
                    if(payload == null){
                        vh.addFlags(1024);
                    } else if((vh.flags & 1024) == 0){
                        if(vh.payloads == null){
                            vh.payloads = new ArrayList<>();
                            vh.unmodifiablePayloads = Collections.unmodifiableList((List) vh.payloads);
                        }
                        vh.payloads.add(payload);
                    }
                    ((LayoutParamsBase) v.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        RecyclerRecycler recycler = recyclerView.s;
        ArrayList<ViewHolderBase> al = (ArrayList<ViewHolderBase>) recycler.cachedViews;
        // Cached holders in the range are flagged and recycled out of the cache, walking from the
        // end. Afterwards B0 is set on the view.
        for(int i = al.size() - 1; i >= 0; i--){
            ViewHolderBase h = al.get(i);
            if(h != null){
                if(h.position >= positionStart && h.position < positionEnd){
                    h.addFlags(2);
                    recycler.recycleCachedViewAt(i);
                }
            }
        }
        recyclerView.B0 = true;
    }

    /**
     * Cancel and failure (below) both report false to the tips view's search callback, success
     * reports true, and nothing happens when no callback is set.
     */
    @Override
    public void onCancel(LocationInfo location){
        SearchCallback callback = ((EmptyCityTipsView) wrapped).searchCallback;
        if(callback != null){
            ((CitySearchListener) callback).onSearchResult(false);
        }
    }

    @Override
    public void onFailed(LocationInfo location){
        SearchCallback callback = ((EmptyCityTipsView) wrapped).searchCallback;
        if(callback != null){
            ((CitySearchListener) callback).onSearchResult(false);
        }
    }

    @Override
    public void onSucceed(LocationInfo location, LocationEntry localEntry){
        SearchCallback callback = ((EmptyCityTipsView) wrapped).searchCallback;
        if(callback != null){
            ((CitySearchListener) callback).onSearchResult(true);
        }
    }

    /**
     * Shifts every holder at or after positionStart by itemCount, both attached ones (skipping
     * ignored holders) and cached ones. For example, inserting 2 at position 4 turns holders 4 and
     * 5 into 6 and 7 and leaves 3 alone. Attached changes mark the structure as changed; layout is
     * then requested and A0 set.
     */
    public void offsetPositions(int positionStart, int itemCount){
        RecyclerView recyclerView = (RecyclerView) wrapped;
        int childCount = recyclerView.v.getRawChildCount();
        for(int i = 0; i < childCount; i++){
            View v = recyclerView.v.getRawChildAt(i);
            ViewHolderBase vh = RecyclerView.L(v);
            if(vh != null && !vh.shouldIgnore() && vh.position >= positionStart){
                vh.offsetPosition(itemCount, false);
                recyclerView.x0.structureChanged = true;
            }
        }
        RecyclerRecycler recycler = recyclerView.s;
        ArrayList<ViewHolderBase> cachedviewholders = (ArrayList<ViewHolderBase>) recycler.cachedViews;
        int viewholderCount = cachedviewholders.size();
        for(int i = 0; i < viewholderCount; i++){
            ViewHolderBase vh = cachedviewholders.get(i);
            if(vh != null && vh.position >= positionStart){
                vh.offsetPosition(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.A0 = true;
    }

    /**
     * The moved holder jumps by to - from, and holders strictly between the two positions shift
     * one step toward the vacated slot. For example, a move from 2 to 5 makes holder 2 into 5 and
     * holders 3 to 5 into 2 to 4; a move from 5 to 2 makes holder 5 into 2 and holders 2 to 4 into
     * 3 to 5.
     */
    public void offsetPositionsForMove(int from, int to){
        RecyclerView recyclerView = (RecyclerView) wrapped;
        int childCount = recyclerView.v.getRawChildCount();
        int start;
        int end;
        int inBetweenOffset;
        if(from < to){
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for(int i = 0; i < childCount; i++){
            View v = recyclerView.v.getRawChildAt(i);
            ViewHolderBase vh = RecyclerView.L(v);
            if(vh == null){
                continue;
            }
            if(vh.position >= start && vh.position <= end){
                if(vh.position == from){
                    vh.offsetPosition(to - from, false);
                } else {
                    vh.offsetPosition(inBetweenOffset, false);
                }
                recyclerView.x0.structureChanged = true;
            }
        }
        RecyclerRecycler recycler = recyclerView.s;
        if(from < to){
            start = from;
            end = to;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        ArrayList<ViewHolderBase> cachedviewholders = (ArrayList<ViewHolderBase>) recycler.cachedViews;
        int viewholderCount = cachedviewholders.size();
        for(int i = 0; i < viewholderCount; i++){
            ViewHolderBase vh = cachedviewholders.get(i);
            if(vh != null && vh.position >= start && vh.position <= end){
                if(vh.position == from){
                    vh.offsetPosition(to - from, false);
                } else {
                    vh.offsetPosition(inBetweenOffset, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.A0 = true;
    }

    /**
     * Binds a theme row from its download state. Status -3 or -1 shows the failure text, -2 low
     * storage, 0 or 3 the name plus the formatted size, 1 downloading with a percentage, 2 the
     * plain name, and 4 downloading without a percentage; other codes leave the text as it was. A
     * null holder is a no-op.
     */
    public void bindThemeItem(ViewHolderBase holder, ThemeItem themeItem){
        ThemeManager themeManager = (ThemeManager) wrapped;
        if(holder == null){
            return;
        }
        ThemeItemViewHolder viewHolder = (ThemeItemViewHolder) holder;
        //判断当前主题名称显示
        AppCompatTextView textView = (AppCompatTextView) ThemeItemViewHolder.findView(viewHolder, R.id.wrv_fg_theme_item_name);
        DownloadState downloadState = themeItem.downloadState;
        int themeNameResId = themeItem.nameResId;
        // With no download in progress, the row shows just the name and the progress container is
        // hidden.
        if (downloadState == null) {
            textView.setText(themeManager.getString(themeNameResId));
            View divProgressBar = ThemeItemViewHolder.findView(viewHolder, R.id.wrv_fg_theme_item_div_progress_bar);
            if (divProgressBar.getVisibility() != View.GONE)
                divProgressBar.setVisibility(View.GONE);
        } else {
            String dialText;
            switch (downloadState.status) {
                case -3:
                case -1:
                    dialText = themeManager.getString(R.string.fenvaro_download_failed);
                    textView.setText(dialText);
                    break;
                case -2:
                    textView.setText(themeManager.getString(R.string.fenvaro_low_internal_storage));
                    break;
                case 0:
                case 3:
                    dialText = themeManager.getString(themeNameResId) + "(" + ToastHelper.formatSize(downloadState.totalSize) + ")";
                    textView.setText(dialText);
                    break;
                case 1:
                    dialText = themeManager.getString(R.string.co_downloading) + " " + downloadState.progress + "%";
                    textView.setText(dialText);
                    break;
                case 2:
                    textView.setText(themeManager.getString(themeNameResId));
                    break;
                case 4:
                    dialText = themeManager.getString(R.string.co_downloading);
                    textView.setText(dialText);
                    break;
                default:
                    break;
            }

            //判断进度条显示
            View progressBar = ThemeItemViewHolder.findView(viewHolder, R.id.wrv_fg_theme_item_div_progress_bar);
            // The progress container is visible only for statuses 1 and 4. It is changed only when
            // it differs, avoiding redundant visibility updates.
            int progressVisibility = (downloadState.status == 1
                    || downloadState.status == 4) ?
                    View.VISIBLE : View.GONE;
            if (progressBar.getVisibility() != progressVisibility)
                progressBar.setVisibility(progressVisibility);

            ContentLoadingProgressBar progress = (ContentLoadingProgressBar) ThemeItemViewHolder.findView(viewHolder, R.id.wrv_fg_theme_item_ProgressBar);
            progress.setProgress(downloadState.progress);
        }

        //判断选中状态
        ThemeItem compareItem = themeManager.getCurrentItem();
        View checkMarkView = ThemeItemViewHolder.findView(viewHolder, R.id.wrv_fg_theme_item_iv_check_mark);
        // The check mark appears only when this item equals the manager's current theme item.
        if (themeItem.equals(compareItem)) {
            checkMarkView.setVisibility(View.VISIBLE);
        } else {
            checkMarkView.setVisibility(View.GONE);
        }

        //判断vip显示
        View vipMarkView = ThemeItemViewHolder.findView(viewHolder, R.id.wrv_fg_theme_item_iv_vip_mark);
        ThemeUtils.init();
        // The VIP mark is always hidden after the init call, whatever the item.
        vipMarkView.setVisibility(View.GONE);
    }

    /**
     * Runs two JavaScript snippets in the radar WebView, both built from the stored layer id. The
     * first calls changeLayer with that id and 'none'. The second hides every .unit element, then
     * shows only the unit under that layer whose data-unit matches the page's setting_obj entry,
     * and calls change_setting_action for it.
     */
    public void changeLayer(){
        WebView webView = ((GoWeatherRadarLayout) wrapped).webView;
        Log.d("RadarWebView", "changeLayer: \njavascript:changeLayer('rain-layout','none');");
        webView.loadUrl("javascript:changeLayer('" + RadarLayerPrefs.getLayerId() + "','none');");
        webView.loadUrl("javascript:(function(){ $('.unit').hide();\n\t\t\tvar cur_layout_id = '" + RadarLayerPrefs.getLayerId()
                + "';\nconsole.log('cur_layout_id ' + cur_layout_id );\t\t\tvar unit_id = \"#unit-\" + cur_layout_id + ' > .unit';\nconsole.log('unit_id ' + unit_id );\t\t\t$(unit_id).each(function(){\n\t\t\t\tvar cur_unit = $(this).attr('data-unit');\nconsole.log('cur_unit ' + cur_unit );\t\t\t\tif(cur_unit == setting_obj['unit-' + cur_layout_id]){\n\t\t\t\t\t$(this).show();\n\t\t\t\t\tchange_setting_action();\n\t\t\t\t}\n\t\t\t});\n})();");
    }

    /**
     * Prepares the launch, starts it with the stored target, and sets launchStarted only after
     * startLaunch returns.
     */
    public void onLaunchReady(){
        AbstractLaunchActivity activity = (AbstractLaunchActivity) wrapped;
        int launchState = AbstractLaunchActivity.launchState;
        activity.prepareLaunch();
        activity.startLaunch(activity.launchTarget);
        activity.launchStarted = true;
    }

    /**
     * Logs the name and the item, then adds the item's location to the search activity.
     */
    public void onItemSelectResultFinish(String name, CityItem cityItem){
        Log.d("ActivityCitiesSearchBas", StringUtils.concatBuilder("onItemSelectResultFinish: ", name, "   ").append(cityItem.toString()).toString());
        ActivityCitiesSearchBase activity = (ActivityCitiesSearchBase) wrapped;
        LocationInfo location = cityItem.location;
        int addNewLocation = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
        activity.addLocation(location);
    }
}
