/*
 * Bundles three small callbacks into one ValueFunction, with `kind` choosing how both `captured`
 * and the argument are cast and used. Kind 0 logs a failed flag commit for the captured
 * committer's package. Kind 1 returns a rebuilt ConfigMap in which the captured key's entry holds
 * "" among its values and as its current value. Every other kind writes a FlagSnapshot's data and
 * then its metadata through the captured SnapshotStore. Each branch casts without checking, so the
 * creator must pair every kind with matching captured and input types.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;

public final class ActionFunction implements ValueFunction {
    /**
     * Selects the branch in apply: 0 and 1 have their own cases, and any other value takes the
     * snapshot-writing path.
     */
    public final int kind;
    public final Object captured;

    public ActionFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // unnamed.ValueFunction
    public final Object apply(Object obj) {
        Object captured = this.captured;
        int kind = this.kind;
        Object input = obj;
        switch (kind) {
            case 0:
                FlagCommitter committer = (FlagCommitter) captured;
                Throwable error = (Throwable) input;
                Log.w("FlagStore", "Failed to commit to updated flags for " + String.valueOf(committer.packageName), error);
                return null;
            default:
                if (kind != 1) {
                    SnapshotStore store = (SnapshotStore) captured;
                    FlagSnapshot snapshot = (FlagSnapshot) input;
                    WriteOption option = new WriteOption(17, false);
                    // The caller's thread policy is saved, then relaxed to allow disk writes for
                    // this thread only; the finally block restores it even when a write throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
                    try {
                        // The snapshot is cached in store.snapshotData only after its write
                        // returns. Metadata is written afterwards under a separate lock, so the
                        // two writes are not one atomic step.
                        synchronized (SnapshotStore.SNAPSHOT_LOCK) {
                            ProtoDataStore dataStore = (ProtoDataStore) store.dataStore.get();
                            Uri uri = store.snapshotUri;
                            WriteRequest request = new WriteRequest(snapshot.getSnapshotData());
                            request.options = new WriteOption[]{option};
                            dataStore.write(uri, request);
                            store.snapshotData = snapshot.getSnapshotData();
                        }
                        synchronized (SnapshotStore.METADATA_LOCK) {
                            ProtoDataStore metadataStore = (ProtoDataStore) store.dataStore.get();
                            Uri metadataUri = store.metadataUri;
                            WriteRequest metadataRequest = new WriteRequest(snapshot.getMetadata());
                            metadataRequest.options = new WriteOption[]{option};
                            metadataStore.write(metadataUri, metadataRequest);
                            snapshot.getMetadata();
                        }
                    } catch (IOException e) {
                        // apply cannot declare IOException, so it is rethrown unchecked; if the
                        // snapshot write fails, the metadata write is never attempted.
                        throw new RuntimeException(e);
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    return null;
                } else {
                    ConfigMap configMap = (ConfigMap) input;
                    FlagContext flagContext = FlagStoreSupport.DEFAULT;
                    String key = (String) captured;
                    // A key missing from the map starts from the default ConfigEntry, so the
                    // result always contains an entry for the key.
                    MessageBuilder entryBuilder = (ConfigEntryBuilder) configMap.getEntryOrDefault(key, ConfigEntry.getDefaultInstance()).toBuilder();
                    // "" is added only when absent, so it appears once: values ["a"] become ["a",
                    // ""], while ["a", ""] stay unchanged.
                    if (!Collections.unmodifiableList(((ConfigEntry) entryBuilder.instance).getValues()).contains("")) {
                        // The builder copies its instance before each mutation, so the entry held
                        // by the input map is left untouched.
                        entryBuilder.copyOnWrite();
                        ((ConfigEntry) entryBuilder.instance).addValue("");
                    }
                    MessageBuilder mapBuilder = (ConfigMapBuilder) configMap.toBuilder();
                    entryBuilder.copyOnWrite();
                    ((ConfigEntry) entryBuilder.instance).setCurrentValue("");
                    ConfigEntry entry = (ConfigEntry) entryBuilder.build();
                    mapBuilder.copyOnWrite();
                    ConfigMap builtMap = (ConfigMap) mapBuilder.instance;
                    // put replaces any existing entry for the key; the input map is not changed
                    // and the newly built map is returned.
                    builtMap.mutableEntries().put(key, entry);
                    return (ConfigMap) mapBuilder.build();
                }
        }
    }
}
