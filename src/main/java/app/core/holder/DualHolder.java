/*
 * A two-slot holder whose untyped fields mean something different to each method, which casts them
 * to the types it needs, so an instance only supports the methods that match how it was built. The
 * context constructor either opens the app's Room database (context plus database) or, for kind
 * 15, pairs the app Resources with a package name used for string lookups. getInstance keeps one
 * database-backed holder. Other methods read the slots as a marked stream and buffer pool, two
 * result listeners, a class to allocate, or a label and a fragment for a network reply.
 */
package app.core.holder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.common.internal.Preconditions;
import com.google.gson.internal.UnsafeAllocator;
import com.pelrorex.vijayibhawa.database.AppDatabase;
import com.vijayibhawa.R;

import app.callback2.ResultListener;

import app.network2.ResponseListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.league.JoinedTeamsFragment;

import app.common.AppHelper;

public final class DualHolder implements ResponseListener {
    /**
     * Shared holder created lazily by getInstance and reused on every later call.
     */
    public static DualHolder instance;
    public Object primary;
    public Object secondary;

    public DualHolder() {
        this.primary = new SimpleArrayMap();
        this.secondary = new LongSparseArray();
    }

    public DualHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The kind argument is never read; the argument order is the only difference from the
     * two-argument constructor.
     */
    public DualHolder(Object secondary, Object primary, int kind) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Every kind except 15 takes the database path, so the 0 passed by getInstance opens the
     * database; the migration is added before build() so that it applies to the database that is
     * built.
     */
    public DualHolder(Context context, int kind) {
        if (kind != 15) {
            this.primary = context;
            RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "vijayibhawa.db");
            builder.addMigrations(AppDatabase.MIGRATION);
            this.secondary = (AppDatabase) builder.build();
        } else {
            Preconditions.checkNotNull(context);
            Resources resources = context.getResources();
            this.primary = resources;
            // The package is taken from a known Play services string resource and later serves as
            // the package argument to getIdentifier.
            this.secondary = resources.getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        }
    }

    public DualHolder(int first, int second) {
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static synchronized DualHolder getInstance(Context context) {
        DualHolder appInstance;
        synchronized (DualHolder.class) {
            if (instance == null) {
                instance = new DualHolder(context, 0);
            }
            appInstance = instance;
        }
        return appInstance;
    }

    /**
     * Needs primary to be a List of keys and secondary a Map from key to list; a repeated key is
     * not added twice and gets back the stored list, so callers append to shared state.
     */
    public final synchronized List getOrCreateList(String key) {
        List list;
        if (!((List) this.primary).contains(key)) {
            ((List) this.primary).add(key);
        }
        list = (List) ((Map) this.secondary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.secondary).put(key, list);
        }
        return list;
    }

    public final String getStringResource(String name) {
        int identifier = ((Resources) this.primary).getIdentifier(name, "string", (String) this.secondary);
        // getIdentifier returns 0 when the package has no string with that name, and this is
        // reported as null rather than as an error.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * Needs primary to be a stream that is already marked; the finally reset runs even when
     * parsing throws, so the next reader starts again at the mark.
     */
    public final int decode(ImageHeaderParser imageTypeParser) throws IOException {
        try {
            return imageTypeParser.getOrientation((InputStream) this.primary, (ArrayPool) this.secondary);
        } finally {
            ((InputStream) this.primary).reset();
        }
    }

    public final void onMessage(int id, Bundle bundle) {
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        // Level 2 is Log.VERBOSE, so the message is built on every call but written only when
        // verbose logging is on.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // Params whose _o is "clx" go to the primary listener and all others to the secondary;
            // missing params become an empty bundle and therefore go to the secondary. A message
            // with no name is ignored.
            ResultListener resultListener = (ResultListener) ("clx".equals(params.getString("_o")) ? primary : secondary);
            if (resultListener != null) {
                resultListener.onResult(params, string);
            }
        }
    }

    public final Object createInstance() {
        try {
            // Creates the object without running any constructor; any failure is rethrown
            // unchecked along with hints.
            return UnsafeAllocator.INSTANCE.newInstance((Class) this.primary);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.primary) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public final void onResponse(JSONObject response, int requestCode) {
        try {
            // On status "200", a pageIndex of 1 shows the primary text, while pageIndex 3 gives
            // "Joined With 3 teams"; the loading flag is then cleared and teams reload from "0".
            if (response.getString("status").equalsIgnoreCase("200")) {
                if (((JoinedTeamsFragment) this.secondary).pageIndex == 1) {
                    ((JoinedTeamsFragment) this.secondary).joinWithLabel.setText("Joined With " + ((String) this.primary));
                } else {
                    ((JoinedTeamsFragment) this.secondary).joinWithLabel.setText("Joined With " + ((JoinedTeamsFragment) this.secondary).pageIndex + " teams");
                }
                ((JoinedTeamsFragment) this.secondary).isLoading = false;
                ((JoinedTeamsFragment) this.secondary).loadTeams("0");
            }
            // The msg snackbar appears for every status; any exception, such as a missing key,
            // ends the method without showing anything.
            String message = response.getString("msg");
            AppHelper.showSnackbar(((JoinedTeamsFragment) this.secondary).requireActivity().findViewById(R.id.main_content), message);
        } catch (Exception ignored) {
        }
    }

}
