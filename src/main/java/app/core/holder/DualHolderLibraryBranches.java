// Library branches of the R8-merged DualHolder (Glide fetch and decode internals, RecyclerView
// view-info and bounds records, FragmentManager lifecycle dispatch, OkHttp headers, gRPC
// round-robin balancing, Cashfree checkout callbacks, Firebase in-app messaging, crash-analytics
// and messaging internals), as the first commit had them. They are left out of the build: they
// reach private or package-private members of those libraries, or SDKs that cannot be had. The
// app branches (the database holder, the switch-team reply, and the parts that map to public
// library API) stay in DualHolder.java.
package app.core.holder;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.media.f_2;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.data.DataFetcher;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import balancer.LoadBalancerState;
import balancer.RoundRobinBalancer;
import bitmap.DecodeListener;
import bitmap.RewindableStream;
import callback.StateRunnable;
import channel.ConnectivityState;
import channel.ConnectivityUpdate;
import channel.Defaults;
import channel.StateListener;
import channel.SubchannelKey;
import channel.SubchannelRef;
import checkout.ComponentHolder;
import collection.LongSparseArray;
import collection.SimpleArrayMap;
import common.ErrorReporter;
import common.TaskSource;
import connector.AnalyticsMessageListener;
import dispatcher.EventDispatcher;
import app.descriptor.FieldDescriptor;
import engine.CacheKey;
import engine.EngineCallback;
import engine.ImageConfig;
import engine.ImageRequest;
import engine.Strategy;
import event.LifecycleEvent;
import font.StateInfo;
import http.HeaderBuilder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import json.JsonField;
import json.JsonPayload;
import listener.ListenerA;
import listener.ListenerB;
import load.DataFetcherCallback;
import load.DataSource;
import load.ImageTypeParser;
import load.Key;
import loader.LoadRequest;
import locator.ServiceLocator2;
import measurement.AnalyticsCore;
import message.ActionModel;
import message.ButtonModel;
import message.TextModel;
import messaging.DirectExecutor;
import messaging.ResponseExtractor;
import messaging.TaskFilter;
import org.json.JSONArray;
import org.json.JSONException;
import payload.Payload;
import payload.ResultPayload;
import payment.ClientHolder;
import persistence.DatabaseFactory;
import pool.ByteArrayPool;
import pool.Callback;
import proto.Factory;
import proto.RequestMarker;
import recycler.CaptainSaveClickListener;
import recycler.CaptainToggleClickListener;
import recycler.LayoutInfo;
import recycler.PlayerImageClickListener;
import reflect.FailureSource;
import reflect.UnsafeAllocator;
import registry.RegistryEntry;
import resource.ResourceHolder;
import resources.StringIds;
import source.ConfigEvent;
import source.EventSource;
import source.GmsHelper;
import source.ShowEvent;
import status.StatusBody;
import storage.DatabaseBuilder;
import stream.ExceptionHolder;
import task.ErrorRunnable;
import work.ContinuationTask;

/**
 * Holder of two untyped slots whose roles depend on the constructor used and on which method is
 * called. Each method casts primary and secondary to the types it expects, so calling a method on
 * a holder built for another role throws ClassCastException. Callers must pair each constructor
 * with its matching methods.
 */
final class DualHolderLibraryBranches {
    /**
     * First slot. Depending on the role it holds a key list, a listener, a view-holder map, a load
     * request, a name string and so on.
     */
    public Object primary;
    /**
     * Second slot, the partner of primary. It may stay null, for example in the kind-13 holder and
     * in the primary-only roles.
     */
    public Object secondary;


    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The generic parameter is inferred from the call site, and erasure leaves the cast
        // unchecked. Any Throwable therefore leaves through a method that declares no checked
        // exceptions, and no ClassCastException is raised. The declared RuntimeException return is
        // never produced; it only lets callers write "throw".
        throw (T) e;
    }

    // kind selects which pair of objects this holder wraps
    public DualHolderLibraryBranches(int kind) {
        // Traced by kind: 10 gives an ArrayList key list and a HashMap, used by
        // findMatchingSubscribers. 13 skips every branch, so both slots stay null. 17 gives two
        // fresh Rects. 28 sets only secondary, to a HeaderBuilder, for addHeader. Any other value,
        // for example 5, gives an a0_2 and an EventDispatcher.
        if (kind == 10) {
            this.primary = new ArrayList();
            this.secondary = new HashMap();
        } else if (kind != 13) {
            if (kind != 17) {
                if (kind != 28) {
                    this.primary = new a0_2();
                    this.secondary = new EventDispatcher();
                    // This must come after both slots are assigned, because dispatchLifecycleEvent
                    // casts both of them.
                    dispatchLifecycleEvent(EventSource.DEFAULT_EVENT);
                    return;
                }
                this.secondary = new HeaderBuilder(4);
                return;
            }
            this.primary = new Rect();
            this.secondary = new Rect();
        }
    }

    /**
     * Sets up the holder for findChildInRange and isViewCompletelyVisible. The
     * CaptainSaveClickListener is created here and reused by every later call, with its flags
     * starting at 0.
     */
    public DualHolderLibraryBranches(PlayerImageClickListener playerImageClickListener) {
        this.primary = playerImageClickListener;
        CaptainSaveClickListener captainSaveClickListener = new CaptainSaveClickListener();
        captainSaveClickListener.flags = 0;
        this.secondary = captainSaveClickListener;
    }

    /**
     * Builds a DualHolder, not this class: secondary gets the "url" string, or null when that key
     * is null, and primary gets the parsed params. Malformed input or a missing key surfaces as
     * JSONException.
     */
    public static DualHolder fromJson(ServiceLocator2 serviceLocator, String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        DualHolder dualHolder = new DualHolder(0, 0);
        ArrayList params = new ArrayList();
        dualHolder.secondary = object.isNull("url") ? null : object.getString("url");
        JSONArray array = object.isNull("params") ? null : object.getJSONArray("params");
        // A null or empty "params" array still leaves primary as an empty list rather than null.
        // Array items that JsonPayload.get returns as null are skipped without error.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = (JSONObject) JsonPayload.get(array, i);
                if (item != null) {
                    params.add((JsonField) JsonPayload.fromJsonString(item.toString(), serviceLocator, JsonField.class));
                }
            }
        }
        dualHolder.primary = params;
        return dualHolder;
    }

    /**
     * When the FragmentManager in secondary has a parent Fragment, the same step first runs
     * through that parent with recursive set to true. Outer levels are therefore handled before
     * this manager's own entries in primary. The other propagate methods follow this same order.
     */
    public final void propagateA(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateA(true);
        }
        // The CopyOnWriteArrayList iterator walks a snapshot, so entries added during the walk do
        // not raise ConcurrentModificationException. Because the test is "if" and not "while",
        // only the first entry is reached: it goes to ErrorReporter.report and the method then
        // ends by throwing.
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    /**
     * Reads the numeric status from the payload body and forwards it to the client's
     * updateOrderStatus. The body must be a StatusBody or the cast fails.
     */
    @Override
    public final void onPayload(Payload payload) {
        ComponentHolder componentHolder = (ComponentHolder) this.primary;
        int code = ((StatusBody) payload.body).code;
        ((ClientHolder) componentHolder.client).updateOrderStatus(code);
    }

    /**
     * Same parent-first order as propagateA, using the parent chain's propagateC.
     */
    public final void propagateC(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateC(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateD(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateD(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateE(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateE(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateF(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateF(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateG(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateG(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    /**
     * Walks indexes from fromIndex toward toIndex, excluding toIndex, in whichever direction
     * toIndex lies. The first child that matches preferredFlags is returned at once. Otherwise the
     * result is the last child that matched acceptableFlags, because each match overwrites view.
     * If fromIndex equals toIndex, the result is null.
     */
    public View findChildInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        View view = null;
        PlayerImageClickListener playerImageClickListener = (PlayerImageClickListener) this.primary;
        int parentStart = playerImageClickListener.getParentStart();
        int parentEnd = playerImageClickListener.getParentEnd();
        // Example: fromIndex 0 and toIndex 3 check children 0, 1 and 2. If no child matches the
        // preferred flags and children 1 and 2 both match the acceptable flags, child 2 is
        // returned. fromIndex 3 and toIndex 0 check 3, 2 and 1 instead.
        int step = toIndex > fromIndex ? 1 : -1;
        while (fromIndex != toIndex) {
            View child = playerImageClickListener.getChildAt(fromIndex);
            int childStart = playerImageClickListener.getChildStart(child);
            int childEnd = playerImageClickListener.getChildEnd(child);
            CaptainSaveClickListener captainSaveClickListener = (CaptainSaveClickListener) this.secondary;
            // Parent bounds are read once before the loop, but they are written into the shared
            // CaptainSaveClickListener on every pass along with the child's bounds. Calls on one
            // holder must therefore not overlap.
            captainSaveClickListener.rvStart = parentStart;
            captainSaveClickListener.rvEnd = parentEnd;
            captainSaveClickListener.childStart = childStart;
            captainSaveClickListener.childEnd = childEnd;
            // A flags value of 0 turns that check off entirely. With both set to 0 the loop only
            // visits children and returns null.
            if (preferredFlags != 0) {
                captainSaveClickListener.flags = preferredFlags;
                if (captainSaveClickListener.boundsMatch()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                captainSaveClickListener.flags = acceptableFlags;
                if (captainSaveClickListener.boundsMatch()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    /**
     * Uses the kind-10 layout: primary is the ordered key list and secondary maps each key to
     * RegistryEntry lists. It is synchronized on the holder so that readers holding the same lock
     * see a stable list and map.
     */
    public final synchronized ArrayList findMatchingSubscribers(Class sourceClass, Class targetClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String key : (List<String>) this.primary) {
            List list = (List) ((Map) this.secondary).get(key);
            if (list != null) {
                for (RegistryEntry registryEntry : (List<RegistryEntry>) list) {
                    // An entry qualifies when its eventType is sourceClass or a supertype of it,
                    // and its handlerType is targetClass or a subtype of it. The contains check
                    // drops repeated handler types, so the result keeps first-seen order: by key,
                    // then by entry.
                    if (registryEntry.eventType.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(registryEntry.handlerType) && !arrayList.contains(registryEntry.handlerType)) {
                        arrayList.add(registryEntry.handlerType);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Uses the kind-28 layout. namesAndValues is one flat list that alternates name, value, name,
     * value, so names sit at even indexes.
     */
    public final void addHeader(String name, String value) {
        HeaderBuilder headerBuilder = (HeaderBuilder) this.secondary;
        // The getClass() call throws NullPointerException when secondary was never set, as in
        // holders of kinds other than 28.
        headerBuilder.getClass();
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        int position = 0;
        for (int index = 0; index < length; index++) {
            char charAt = name.charAt(index);
            // Only printable ASCII from 0x20 to 0x7E passes, so a tab or a non-ASCII letter is
            // rejected. The message shows the character with %#04x, for example 0x0a for a line
            // feed.
            if (charAt <= 31 || charAt >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(index), name));
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = value.length();
        for (int index = 0; index < valueLength; index++) {
            char valueChar = value.charAt(index);
            if (valueChar <= 31 || valueChar >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(valueChar), Integer.valueOf(index), value));
            }
        }
        // drop earlier entries with the same name, then append the new pair
        while (true) {
            List headers = headerBuilder.namesAndValues;
            if (position >= headers.size()) {
                List appended = headerBuilder.namesAndValues;
                appended.add(name);
                // The value is checked before trimming and stored trimmed; the name is stored
                // exactly as given.
                appended.add(value.trim());
                return;
            }
            // Names are compared ignoring case. Removing twice at the same index drops the name
            // and then its value. Stepping back 2 before the usual +2 rechecks the pair that has
            // moved into this slot. Example: adding "ACCEPT" to [Accept, a, X, b, accept, c]
            // leaves [X, b], then appends to give [X, b, ACCEPT, v].
            if (name.equalsIgnoreCase((String) headers.get(position))) {
                List removed = headerBuilder.namesAndValues;
                removed.remove(position);
                removed.remove(position);
                position -= 2;
            }
            position += 2;
        }
    }

    /**
     * Loads the parent's and the view's start and end into the shared CaptainSaveClickListener,
     * then asks boundsMatch under a fixed flag set.
     */
    public final boolean isViewCompletelyVisible(View view) {
        CaptainSaveClickListener captainSaveClickListener = (CaptainSaveClickListener) this.secondary;
        PlayerImageClickListener playerImageClickListener = (PlayerImageClickListener) this.primary;
        int parentStart = playerImageClickListener.getParentStart();
        int parentEnd = playerImageClickListener.getParentEnd();
        int childStart = playerImageClickListener.getChildStart(view);
        int childEnd = playerImageClickListener.getChildEnd(view);
        captainSaveClickListener.rvStart = parentStart;
        captainSaveClickListener.rvEnd = parentEnd;
        captainSaveClickListener.childStart = childStart;
        captainSaveClickListener.childEnd = childEnd;
        // child starts at or after the parent start and ends at or before the parent end
        captainSaveClickListener.flags = 24579;
        return captainSaveClickListener.boundsMatch();
    }

    /**
     * Every event goes to the a0_2 in primary. Only ShowEvent and ConfigEvent also reach the
     * EventDispatcher, and ShowEvent is tested first. Any other event type stops after primary.
     */
    public final void dispatchLifecycleEvent(LifecycleEvent lifecycleEvent) {
        ((a0_2) this.primary).h(lifecycleEvent);
        if (lifecycleEvent instanceof ShowEvent) {
            ((EventDispatcher) this.secondary).dispatchShow((ShowEvent) lifecycleEvent);
        } else if (lifecycleEvent instanceof ConfigEvent) {
            ((EventDispatcher) this.secondary).dispatchConfig(((ConfigEvent) lifecycleEvent).config);
        }
    }

    /**
     * checkThread runs before any state changes. The pending flag is cleared before
     * registerNextTrigger so that the next trigger registration is allowed to start. The failure
     * is logged only after the queue has moved on.
     */
    public final void onRegisterTriggerFailed(Throwable throwable) {
        ((AnalyticsCore) this.secondary).checkThread();
        Object core = this.secondary;
        ((AnalyticsCore) core).triggerRegistrationPending = false;
        ((AnalyticsCore) core).registerNextTrigger();
        ((AnalyticsCore) this.secondary).getLogger().error.log("registerTriggerAsync failed with throwable", throwable);
    }

    /**
     * A code of 0 posts an f_2 that carries the state's result. Any other code posts a
     * StateRunnable that carries the code itself. Both run later on the Handler's thread, not
     * inside this callback.
     */
    public final void onProviderState(StateInfo stateInfo) {
        int code = stateInfo.code;
        if (code == 0) {
            ComponentHolder componentHolder = (ComponentHolder) this.primary;
            ((Handler) this.secondary).post(new f_2(this, componentHolder, stateInfo.result, 1));
        } else {
            ComponentHolder componentHolder = (ComponentHolder) this.primary;
            ((Handler) this.secondary).post(new StateRunnable(this, componentHolder, code, 4));
        }
    }

    /**
     * Returns null when the holder has no record or when the requested bit is not set. The flag
     * must be 4, for preInfo, or 8, for postInfo.
     */
    public final LayoutInfo popViewHolderInfo(RecyclerView.ViewHolder viewHolder, int flag) {
        CaptainToggleClickListener captainToggleClickListener;
        LayoutInfo layoutInfo;
        SimpleArrayMap simpleArrayMap = (SimpleArrayMap) this.primary;
        int index = simpleArrayMap.indexOfKey(viewHolder);
        if (index < 0 || (captainToggleClickListener = (CaptainToggleClickListener) simpleArrayMap.valueAt(index)) == null) {
            return null;
        }
        int oldFlags = captainToggleClickListener.flags;
        if ((oldFlags & flag) == 0) {
            return null;
        }
        int newFlags = oldFlags & (~flag);
        captainToggleClickListener.flags = newFlags;
        if (flag == 4) {
            layoutInfo = captainToggleClickListener.preInfo;
        } else if (flag != 8) {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        } else {
            layoutInfo = captainToggleClickListener.postInfo;
        }
        // Example: flags 13 (1|4|8) popped with 4 become 9 and return preInfo, and the record
        // stays because 9&12 is 8. Popping 8 next leaves 1. Since 1&12 is 0, the record is removed
        // and pooled even though bit 1 is still set.
        if ((newFlags & 12) == 0) {
            simpleArrayMap.removeAt(index);
            captainToggleClickListener.flags = 0;
            captainToggleClickListener.preInfo = null;
            captainToggleClickListener.postInfo = null;
            // The record is reset before it goes back to the pool, so a later obtain() never sees
            // stale layout info.
            CaptainToggleClickListener.pool.release(captainToggleClickListener);
        }
        return layoutInfo;
    }

    /**
     * Clears only bit 1, because -2 is ~1. The record stays in the map even when its flags drop to
     * 0.
     */
    public final void clearPendingAppear(RecyclerView.ViewHolder viewHolder) {
        CaptainToggleClickListener captainToggleClickListener = (CaptainToggleClickListener) ((SimpleArrayMap) this.primary).getOrDefault(viewHolder, null);
        if (captainToggleClickListener == null) {
            return;
        }
        captainToggleClickListener.flags &= -2;
    }

    /**
     * Scans from the highest index down and compares by identity (==), not equals. It stops at the
     * first match, so at most one slot is changed.
     */
    public final void removeViewHolder(RecyclerView.ViewHolder viewHolder) {
        LongSparseArray oldChangedHolders = (LongSparseArray) this.secondary;
        int index = oldChangedHolders.size() - 1;
        while (true) {
            if (index < 0) {
                break;
            } else if (viewHolder == oldChangedHolders.valueAt(index)) {
                Object[] values = oldChangedHolders.c;
                Object value = values[index];
                Object deleted = LongSparseArray.e;
                // The slot is only overwritten, and a only set, when the slot does not already
                // hold LongSparseArray.e.
                if (value != deleted) {
                    values[index] = deleted;
                    oldChangedHolders.a = true;
                }
                break;
            } else {
                index--;
            }
        }
        // The holder's layout record is dropped whether or not the scan above found anything. Its
        // fields are cleared before it returns to the pool.
        CaptainToggleClickListener captainToggleClickListener = (CaptainToggleClickListener) ((SimpleArrayMap) this.primary).remove(viewHolder);
        if (captainToggleClickListener != null) {
            captainToggleClickListener.flags = 0;
            captainToggleClickListener.preInfo = null;
            captainToggleClickListener.postInfo = null;
            CaptainToggleClickListener.pool.release(captainToggleClickListener);
        }
    }

    /**
     * Creates the map lazily on first use. The key is always RequestMarker.class, so a later call
     * replaces the earlier factory instead of adding a second one.
     */
    public final void putListener(Factory factory) {
        if (((Map) this.secondary) == null) {
            this.secondary = new HashMap();
        }
        ((Map) this.secondary).put(RequestMarker.class, factory);
    }

    /**
     * Callbacks from a subchannel that the balancer no longer maps under these addresses are
     * ignored. This is an identity check against this exact SubchannelRef.
     */
    @Override
    public final void onStateChanged(ConnectivityUpdate connectivityUpdate) {
        HashMap subchannels = ((RoundRobinBalancer) this.secondary).subchannels;
        SubchannelRef subchannelRef = (SubchannelRef) this.primary;
        if (subchannels.get(new SubchannelKey(subchannelRef.getAddresses().addresses, Defaults.EMPTY)) == subchannelRef) {
            ConnectivityState currentState = connectivityUpdate.state;
            ConnectivityState transientFailure = ConnectivityState.TRANSIENT_FAILURE;
            ConnectivityState idle = ConnectivityState.IDLE;
            // TRANSIENT_FAILURE or IDLE asks the helper to refresh name resolution. IDLE also asks
            // the subchannel to reconnect.
            if (currentState == transientFailure || currentState == idle) {
                RoundRobinBalancer balancer = (RoundRobinBalancer) this.secondary;
                balancer.helper.refreshNameResolution();
            }
            ConnectivityState newState = connectivityUpdate.state;
            if (newState == idle) {
                subchannelRef.requestConnection();
            }
            LoadBalancerState stateRef = RoundRobinBalancer.getStateRef(subchannelRef);
            // a subchannel stuck in transient failure stays there until it becomes ready
            if (!((ConnectivityUpdate) stateRef.value).state.equals(transientFailure) || (!newState.equals(ConnectivityState.CONNECTING) && !newState.equals(idle))) {
                stateRef.value = connectivityUpdate;
                ((RoundRobinBalancer) this.secondary).updateBalancingState();
            }
        }
    }

    /**
     * The error's details are not read. Only the checkout activity, reached through the client's
     * host, is acted on, and that happens on the UI thread through ErrorRunnable.
     */
    @Override
    public final void onError(CFErrorResponse cFErrorResponse) {
        CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) ((ClientHolder) ((ComponentHolder) this.primary).client).host;
        cashfreeNativeCheckoutActivity.getClass();
        ThreadUtil.runOnUIThread(new ErrorRunnable(cashfreeNativeCheckoutActivity, 2));
    }

    /**
     * Takes a pooled record when the holder has none and sets bit 1, the same bit that
     * clearPendingAppear clears.
     */
    public final void markViewHolderChanged(RecyclerView.ViewHolder viewHolder) {
        Object holderMap = this.primary;
        CaptainToggleClickListener captainToggleClickListener = (CaptainToggleClickListener) ((SimpleArrayMap) holderMap).getOrDefault(viewHolder, null);
        if (captainToggleClickListener == null) {
            captainToggleClickListener = CaptainToggleClickListener.obtain();
            ((SimpleArrayMap) holderMap).put(viewHolder, captainToggleClickListener);
        }
        captainToggleClickListener.flags |= 1;
    }

    /**
     * The listener receives the result first; only then is the resource's pending reference
     * cleared.
     */
    @Override
    public final void onComplete(ResultPayload resultPayload) {
        ((ListenerB) this.primary).onComplete(resultPayload);
        ((ResourceHolder) this.secondary).pending = null;
    }

    /**
     * If no IOException was recorded, the bitmap is left with the caller. Otherwise the bitmap
     * goes back to the pool before the stored exception is thrown. That exception is caught right
     * away and rethrown unchecked, because this method declares none.
     */
    @Override
    public final void onResourceReady(Bitmap bitmap, Callback bitmapPool) {
        try {
            IOException exception = ((ExceptionHolder) this.secondary).exception;
            if (exception == null) {
                return;
            }
            if (bitmap != null) {
                bitmapPool.recycle(bitmap);
            }
            throw exception;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    /**
     * The failure is only reported while this load is still the request's current one, compared by
     * identity. Failures from superseded loads are dropped.
     */
    @Override
    public final void onLoadFailed(Exception exception) {
        ImageRequest imageRequest = (ImageRequest) this.secondary;
        LoadRequest loadRequest = (LoadRequest) this.primary;
        LoadRequest currentLoad = imageRequest.currentLoad;
        if (currentLoad != null && currentLoad == loadRequest) {
            ImageRequest request = (ImageRequest) this.secondary;
            LoadRequest load = (LoadRequest) this.primary;
            EngineCallback engineCallback = request.callback;
            CacheKey originalKey = request.originalKey;
            DataFetcher fetcher = load.fetcher;
            engineCallback.onFetchFailed(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public final void cleanup() {
        ((ListenerB) this.primary).cleanup();
        ((ResourceHolder) this.secondary).pending = null;
    }

    /**
     * Same current-load identity check as onLoadFailed. Null data skips the caching decision and
     * is reported at once. In every branch originalKey ends up as the request's original key.
     */
    @Override
    public final void onDataReady(Object data) {
        CacheKey originalKey;
        ImageRequest imageRequest = (ImageRequest) this.secondary;
        LoadRequest loadRequest = (LoadRequest) this.primary;
        LoadRequest currentLoad = imageRequest.currentLoad;
        if (currentLoad != null && currentLoad == loadRequest) {
            ImageRequest request = (ImageRequest) this.secondary;
            CacheKey requestKey = request.originalKey;
            LoadRequest load = (LoadRequest) this.primary;
            ImageConfig imageConfig = request.helper.diskCacheStrategy;
            if (data != null) {
                DataSource dataSource = load.fetcher.getDataSource();
                // keep the data for caching when the strategy allows it for this source
                switch (((Strategy) imageConfig).mode) {
                    case 1:
                        originalKey = requestKey;
                        break;
                    case 2:
                        originalKey = requestKey;
                        if (dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE) {
                            request.dataToCache = data;
                            request.callback.reschedule();
                            return;
                        }
                        break;
                    default:
                        originalKey = requestKey;
                        if (dataSource == DataSource.REMOTE) {
                            request.dataToCache = data;
                            request.callback.reschedule();
                            return;
                        }
                        break;
                }
            } else {
                originalKey = requestKey;
            }
            EngineCallback engineCallback = request.callback;
            Key sourceKey = load.sourceKey;
            DataFetcher fetcher = load.fetcher;
            engineCallback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), originalKey);
        }
    }

    /**
     * Stores the post-layout info and sets bit 8. popViewHolderInfo(holder, 8) later reads it and
     * clears that bit.
     */
    public final void setPostLayoutInfo(RecyclerView.ViewHolder viewHolder, LayoutInfo layoutInfo) {
        SimpleArrayMap simpleArrayMap = (SimpleArrayMap) this.primary;
        CaptainToggleClickListener captainToggleClickListener = (CaptainToggleClickListener) simpleArrayMap.getOrDefault(viewHolder, null);
        if (captainToggleClickListener == null) {
            captainToggleClickListener = CaptainToggleClickListener.obtain();
            simpleArrayMap.put(viewHolder, captainToggleClickListener);
        }
        captainToggleClickListener.postInfo = layoutInfo;
        captainToggleClickListener.flags |= 8;
    }

    /**
     * Stores the pre-layout info and sets bit 4, the counterpart that popViewHolderInfo(holder, 4)
     * reads and clears.
     */
    public final void setPreLayoutInfo(RecyclerView.ViewHolder viewHolder, LayoutInfo layoutInfo) {
        SimpleArrayMap simpleArrayMap = (SimpleArrayMap) this.primary;
        CaptainToggleClickListener captainToggleClickListener = (CaptainToggleClickListener) simpleArrayMap.getOrDefault(viewHolder, null);
        if (captainToggleClickListener == null) {
            captainToggleClickListener = CaptainToggleClickListener.obtain();
            simpleArrayMap.put(viewHolder, captainToggleClickListener);
        }
        captainToggleClickListener.preInfo = layoutInfo;
        captainToggleClickListener.flags |= 4;
    }

    public final ActionModel buildRequest() {
        return new ActionModel((String) this.primary, (ButtonModel) this.secondary);
    }

    /**
     * The colour in secondary must be non-empty, and TextUtils.isEmpty also rejects null. The text
     * in primary is not checked.
     */
    public final TextModel buildTextModel() {
        if (!TextUtils.isEmpty((String) this.secondary)) {
            return new TextModel((String) this.primary, (String) this.secondary);
        }
        throw new IllegalArgumentException("Text model must have a color");
    }

    /**
     * The property map is copied into an unmodifiable map, so later changes to secondary do not
     * reach the built descriptor. A null map becomes an empty map.
     */
    public final FieldDescriptor buildEvent() {
        Map properties;
        String name = (String) this.primary;
        Map propertyMap = (Map) this.secondary;
        if (propertyMap == null) {
            properties = Collections.emptyMap();
        } else {
            properties = Collections.unmodifiableMap(new HashMap(propertyMap));
        }
        return new FieldDescriptor(name, properties);
    }

    public final void propagateQ(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateQ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    /**
     * Same parent-first order as propagateA, with propagateS on the parent chain.
     */
    public final void propagateS(boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.secondary;
        Context context = fragmentManager.p.b;
        Fragment parent = fragmentManager.r;
        if (parent != null) {
            parent.w().m.propagateS(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateT(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateT(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    /**
     * The result must be a Boolean. The returned task is the one the dispatcher schedules: a
     * kind-5 ContinuationTask that carries this holder and the flag.
     */
    @Override
    public final Task then(Object result) {
        Boolean enabled = (Boolean) result;
        return ((TaskSource) this.secondary).dispatcher.schedule(new ContinuationTask(5, this, enabled));
    }

    /**
     * Runs under the stream's own lock and sets markLimit to the whole buffer length.
     */
    @Override
    public final void reset() {
        RewindableStream rewindableStream = (RewindableStream) this.primary;
        synchronized (rewindableStream) {
            rewindableStream.markLimit = rewindableStream.buffer.length;
        }
    }

    public final void propagateV(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateV(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateW(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateW(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateX(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateX(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    /**
     * Same parent-first order as propagateA, with propagateY on the parent chain.
     */
    public final void propagateY(boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.secondary;
        Context context = fragmentManager.p.b;
        Fragment parent = fragmentManager.r;
        if (parent != null) {
            parent.w().m.propagateY(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    public final void propagateZ(boolean recursive) {
        Fragment parent = ((FragmentManager) this.secondary).r;
        if (parent != null) {
            parent.w().m.propagateZ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            ErrorReporter.report(it.next());
            throw null;
        }
    }

    /**
     * A failed task, or a successful one whose Bundle is null or lacks the "google.messenger" key,
     * is returned unchanged. Otherwise a new fetch with the stored bundle is chained through
     * ResponseExtractor on DirectExecutor, so the extraction runs on the thread that completes the
     * fetch.
     */
    @Override
    public final Object then(Task task) {
        TaskFilter taskFilter = (TaskFilter) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        taskFilter.getClass();
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            if (result == null || !result.containsKey("google.messenger")) {
                return task;
            }
            return taskFilter.fetch(bundle).onSuccessTask(DirectExecutor.INSTANCE, ResponseExtractor.INSTANCE);
        }
        return task;
    }
}
