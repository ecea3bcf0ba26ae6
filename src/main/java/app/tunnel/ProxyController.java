/*
 * Packs many unrelated roles into one class: each constructor records a kind tag and fills two
 * untyped slots, primary and secondary, and every method casts those slots to the types its role
 * expects, so a method only works on an instance built by the matching constructor. Roles include
 * a tree-walking evaluator with a name-to-handler registry, a cross-process file lock, a tun2socks
 * process launcher, Room queries over work dependencies, EditText input helpers, a cached
 * Gservices reader, and callbacks for HTTP replies, tasks, fonts and analytics. After
 * construction, only getVolleyCacheDir and startTun2socks reassign a slot.
 */
package app.tunnel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.android.volley.Response;
import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.u_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.syrobex.safetyseedvpn.R;

import dev.dev7.lib.v2ray.services.SEEDVPNService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.EventLogger;
import androidx.core.provider.FontsContractCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import checks.Checks;
import core.Helpers;
import interpreter.Scope;
import limits.Limit;
import listeners.Listener;
import messaging.ServiceClient;
import messaging.Status;
import observers.ChangeObserver;
import receivers.DeferredCall;
import receivers.LogValue;
import receivers.TunnelReceiver;
import results.PostRunnable;
import results.ResultInfo;
import runners.TaskRunner;
import styles.Styleable;
import tasks.Callback;
import tasks.Continuation;
import tasks.Task;
import tasks.Task2;
import text.EditTextHelper;
import ui.RateDialogHelper;
import vpn.ServiceLogger;
import workers.DatabaseTask;

/**
 * Implements several callback interfaces at once so the same object can be handed to Volley, the
 * task framework and other listener slots. Which interface method is meaningful depends on the
 * constructor that built the instance, since each method reads primary and secondary with its own
 * casts.
 */
public final class ProxyController implements d9_2, Callback, Continuation, Listener, Response.Listener<String> {

    /**
     * Role tag set by each constructor: 10 evaluator, 4 cache directory, 1 EditText, 18 logger, 13
     * limit pair, 9 parameter list, 6 URL load, 15 task runner, 16 lock from acquireLock, 3
     * identity set, or whatever the caller passes to the generic and Room constructors. Among the
     * methods shown, only toString reads it.
     */
    public final int kind;
    /**
     * First untyped slot. Its type depends on the role, for example a handler map for the
     * evaluator, a FileChannel for the lock, an Intent for the HTTP reply handler, or a
     * RoomDatabase for the query methods.
     */
    public Object primary;
    /**
     * Second untyped slot, paired with primary: the default handler group, the Context, the
     * FileLock, the EditTextHelper, the started tun2socks Process, and so on. A wrong pairing only
     * shows up later, as a ClassCastException in the method that casts it.
     */
    public Object secondary;

    /**
     * Builds the evaluator only when kind is 10. For any other value both slots stay null, so only
     * methods that never read the slots can be used.
     */
    public ProxyController(int kind) {
        this.kind = kind;
        if (kind != 10) {
            return;
        }
        // Registration order matters: registerFunctions overwrites map entries, so if two groups
        // list the same operation name, the group registered later wins. s_2(6) is never put in
        // the map; it is kept in secondary as the fallback evaluateExpression uses for names with
        // no map entry.
        primary = new HashMap<>();
        secondary = new s_2(6);
        registerFunctions(new s_2(0));
        registerFunctions(new s_2(1));
        registerFunctions(new s_2(2));
        registerFunctions(new s_2(3));
        registerFunctions(new s_2(4));
        registerFunctions(new s_2(5));
        registerFunctions(new s_2(7));
    }

    /**
     * Kind 4: primary starts null and is filled lazily by getVolleyCacheDir from this Context.
     */
    public ProxyController(Context context) {
        kind = 4;
        secondary = context;
        primary = null;
    }

    /**
     * Kind 1: the EditText stays in primary for readInputAttributes. The helper wrapped around it
     * in secondary serves filterKeyListener, readInputAttributes and wrapInputConnection.
     */
    public ProxyController(EditText editText) {
        kind = 1;
        this.primary = editText;
        secondary = new EditTextHelper(editText);
    }

    /**
     * Kind 18: only primary is set; secondary stays null.
     */
    public ProxyController(ServiceLogger logger) {
        kind = 18;
        this.primary = logger;
    }

    /**
     * Kind 13: stores the two limits in order, the first in primary and the second in secondary.
     */
    public ProxyController(Limit first, Limit second) {
        kind = 13;
        // Never true: the lower bound is fixed at zero
        if ((0.0F <= 0.0F ? 1 : 0) == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 9: checkNotNull runs before any field is set. The empty list in primary collects
     * entries from addParam, which toString later prints under the target's simple class name.
     */
    public ProxyController(Object target) {
        kind = 9;
        Checks.checkNotNull(target);
        this.secondary = target;
        primary = new ArrayList<>();
    }

    /**
     * Generic constructor: the caller picks kind and both slots, and nothing is checked.
     * acquireLock uses it with kind 16 to pair a FileChannel with its FileLock.
     */
    public ProxyController(Object first, int kind, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 6: the URL is only used in the error message built by onLoadError, and the receiver is
     * told the outcome there.
     */
    public ProxyController(String url, TunnelReceiver receiver) {
        kind = 6;
        primary = url;
        secondary = receiver;
    }

    /**
     * Kind 3 pairs the database with an empty set built on IdentityHashMap, which compares members
     * by reference, so two equal but distinct objects are both kept. Every other kind gets an
     * InsertionAdapter built from this instance and the database. Both branches put the
     * RoomDatabase in primary, which getDependentWorkIds and hasNoUnfinishedPrerequisites rely on.
     */
    public ProxyController(RoomDatabase database, int kind) {
        this.kind = kind;
        if (kind != 3) {
            this.primary = database;
            secondary = new InsertionAdapter(this, database, 0);
            return;
        }
        this.primary = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        secondary = set;
    }

    /**
     * Kind 15: chainTask submits work to this runner's worker; the task is kept in primary.
     */
    public ProxyController(TaskRunner runner, Task2 task) {
        kind = 15;
        secondary = runner;
        primary = task;
    }

    // Takes a cross-process file lock; returns null when it cannot be acquired.
    public static ProxyController acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The file lives in the app's private files directory, so every process of this app
            // that calls this method contends for the same lock file. Mode rw creates the file if
            // it is missing.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            // FileChannel.lock blocks until the whole file can be locked exclusively. If this
            // process already holds an overlapping lock through another channel, it throws
            // OverlappingFileLockException instead of waiting.
            lock = channel.lock();
            // The lock is held until the returned controller is passed to releaseLock.
            return new ProxyController(channel, 16, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup reverses the acquisition order: release the lock if one was obtained, then
            // close the channel. Each step swallows its own IOException so the method still
            // returns null.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Asks which package owns a known string resource, which can differ from getPackageName when
     * the application id is changed at build time. If the resource is missing, it falls back to
     * the app's own package name.
     */
    public static String resolvePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources()
                    .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    /**
     * Kind 9 only: appends one key=value entry to the list that toString prints. String
     * concatenation turns a null value into the text null, so addParam(null, "id") stores id=null.
     * Duplicate keys are kept as separate entries, in call order.
     */
    public final void addParam(Object obj, String key) {
        String entry = key + "=" + obj;
        ((List) this.primary).add(entry);
    }

    /**
     * Kind 4: the first call builds a volley subdirectory path under the app cache directory and
     * stores it in primary; later calls return that same File. Only the path is computed here; the
     * directory itself is not created.
     */
    public final File getVolleyCacheDir() {
        if ((File) primary == null) {
            primary = new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }

    // Kind 17 is the Volley success listener APICenter hands to its request; d parses the reply.
    @Override
    public final void onResponse(String response) {
        d(response);
    }

    /**
     * Parses the reply text as JSON. An integer code and a message string are read from two nested
     * objects and copied into the Intent in primary, then one more extra is chosen from the code.
     * A JSONException adds a fallback extra instead, and extras added before the failing lookup
     * stay on the Intent. So a reply with a valid code but a missing message carries both the code
     * and the fallback.
     */
    @Override
    public final void d(Object data) {
        try {
            JSONObject res = new JSONObject((String) data);
            int responseCode = res.getJSONObject(be1.u(-3856491893934431572L)).getInt(be1.u(-3856491932589137236L));
            ((Intent) primary).putExtra(be1.u(-3856491962653908308L), String.valueOf(responseCode));
            ((Intent) primary).putExtra(be1.u(-3856491992718679380L), res.getJSONObject(be1.u(-3856492031373385044L)).getString(be1.u(-3856492070028090708L)));
            // Three outcomes: code 1, code 800, and any other code, negative ones included. For
            // example, a reply whose code is 800 takes the middle branch.
            if (responseCode == 1) {
                ((Intent) primary).putExtra(be1.u(-3856492091502927188L), be1.u(-3856492134452600148L));
            } else if (responseCode == 800) {
                ((Intent) primary).putExtra(be1.u(-3856492151632469332L), be1.u(-3856492194582142292L));
            } else {
                ((Intent) primary).putExtra(be1.u(-3856492250416717140L), be1.u(-3856492293366390100L));
            }
        } catch (JSONException e) {
            ((Intent) primary).putExtra(be1.u(-3856492349200964948L), be1.u(-3856492392150637908L));
            e.printStackTrace();
        }
        // The broadcast runs after the try/catch, so a listener registered with
        // LocalBroadcastManager receives the Intent whether parsing succeeded or not. The Intent
        // object is reused, so extras from an earlier reply remain unless a later one overwrites
        // them.
        LocalBroadcastManager.getInstance((Context) secondary).sendBroadcast((Intent) primary);
    }

    /**
     * Primary is the ServiceClient and secondary the request Bundle. A successful task whose
     * result Bundle contains google.messenger triggers a second send of the same Bundle, chained
     * through RateDialogHelper.CONTINUATION on Status.EXECUTOR. A failed task, a null result, or a
     * result without that key is returned unchanged.
     */
    @Override
    public final Object processResultBundle(Task task) {
        ServiceClient serviceClient = (ServiceClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = serviceClient.send(bundle).continueWithTask(Status.EXECUTOR, RateDialogHelper.CONTINUATION);
            }
        }
        return task;
    }

    /**
     * Routes an analytics event to one of two loggers: primary when the params carry _o equal to
     * clx, secondary otherwise. A message without a name is ignored, a missing params Bundle
     * becomes an empty one, and a null logger on the chosen side drops the event.
     */
    public final void onAnalyticsMessage(int origin, Bundle extras) {
        String logString = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", origin, extras);
        // Level 2 is Log.VERBOSE, so the message is printed only when verbose logging is enabled
        // for this tag. It is formatted with Locale.US before this check either way.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", logString, null);
        }
        String name = extras.getString("name");
        if (name != null) {
            Bundle params = extras.getBundle("params");
            if (params == null) params = new Bundle();
            EventLogger logger = "clx".equals(params.getString("_o")) ? (EventLogger) this.primary : (EventLogger) this.secondary;
            if (logger != null) logger.logEvent(name, params);
        }
    }

    /**
     * Reports a font request outcome on the Handler in secondary, so the callback in primary runs
     * on that Handler's thread rather than the caller's. Code 0 posts the value through
     * PostRunnable. Any other code posts a runnable that carries the code itself; code 1, for
     * example, is passed through unchanged.
     */
    public final void onStateChanged(ResultInfo resultInfo) {
        int code = resultInfo.code;
        if (code == 0) {
            FontsContractCompat.FontRequestCallback presenter = (FontsContractCompat.FontRequestCallback) this.primary;
            ((Handler) secondary).post(new PostRunnable(this, presenter, resultInfo.value, 0));
        } else {
            FontsContractCompat.FontRequestCallback presenter = (FontsContractCompat.FontRequestCallback) this.primary;
            ((Handler) secondary).post(new androidx.activity.i_2(this, presenter, code, 4, 0));
        }
    }

    /**
     * Kind 16 only. Release comes before close, and both sit in one try, so close runs only if
     * release succeeded. Any IOException is logged and not rethrown.
     */
    public final void releaseLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Launches the tun2socks binary shipped in the app's native library directory. Primary must be
     * the SEEDVPNService used for logging, and on success secondary holds the running Process.
     */
    public final void startTun2socks(int socksPort, Context context) {
        ArrayList<String> cmdList = new ArrayList<>(Arrays.asList(
                new File(context.getApplicationInfo().nativeLibraryDir, "libtun2socks.so").getAbsolutePath(),
                "--netif-ipaddr", "26.26.26.2",
                "--netif-netmask", "255.255.255.252",
                "--socks-server-addr", "127.0.0.1:" + socksPort,
                "--tunmtu", "1500",
                "--sock-path", "sock_path",
                "--enable-udprelay",
                "--loglevel", "error"));
        ((SEEDVPNService) primary).e("T2S Start Commands => " + cmdList);
        try {
            ProcessBuilder processBuilder = new ProcessBuilder(cmdList);
            // The working directory is the app files directory, so the relative sock_path argument
            // names a path inside it.
            processBuilder.directory(context.getApplicationContext().getFilesDir());
            // The Process is stored before the threads start, so each thread can reach it through
            // this controller as soon as it runs.
            secondary = processBuilder.start();
            // Each of the three threads gets this controller and a distinct DatabaseTask mode, 0,
            // 1 or 2. No reference to them is kept here, so this class cannot join them.
            new Thread(new DatabaseTask(this, 0), "t2s_output_thread").start();
            new Thread(new DatabaseTask(this, 1), "t2s_error_thread").start();
            new Thread(new DatabaseTask(this, 2), "t2s_main_thread").start();
        } catch (Exception e) {
            ((SEEDVPNService) primary).e("Tun2socks Run Error =>> " + e);
            // On any startup failure, a partly started process is destroyed and secondary is
            // cleared, so later readers of secondary see no process.
            if (secondary != null) {
                ((Process) secondary).destroy();
            }
            secondary = null;
        }
    }

    /**
     * Kind 1: a NumberKeyListener is returned untouched, and any other listener is wrapped by the
     * helper inside the EditTextHelper. Null is not a NumberKeyListener, so it also goes to the
     * wrapper.
     */
    public final KeyListener filterKeyListener(KeyListener baseKeyListener) {
        return !(baseKeyListener instanceof NumberKeyListener) ? ((RateDialogHelper) ((EditTextHelper) this.secondary).helper).wrapKeyListener(baseKeyListener) : baseKeyListener;
    }

    /**
     * Kind 15: the token must be a Boolean or the cast fails, and a null token passes a null flag
     * on. The returned Task2 comes from the runner's worker, which is given a DeferredCall in mode
     * 6 built with this controller and the flag.
     */
    @Override
    public final Task2 chainTask(Object token) {
        Boolean flag = (Boolean) token;
        return ((TaskRunner) this.secondary).worker.submit(new DeferredCall(this, flag, 6));
    }

    /**
     * Kind 6: logs the failing URL with the error text, then delivers null to the receiver so
     * whoever waits on it still gets an answer when the load fails.
     */
    @Override
    public final void onLoadError(e9_2 error) {
        String description = error.toString();
        String message = "Failed to load URL: " + ((String) this.primary) + "\n" + description;
        LogValue.logError(message);
        ((TunnelReceiver) this.secondary).deliver(null);
    }

    /**
     * Lists the work_spec_id of every dependency row whose prerequisite is the given id. A null id
     * binds SQL NULL, and NULL compared with = matches nothing, so the result is empty. NULL
     * column values come back as null list entries.
     */
    public final ArrayList getDependentWorkIds(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * True when the given work has no prerequisite whose workspec state is other than 2. Example:
     * prerequisites B in state 2 and C in state 0 give COUNT 1, so the SQL yields 0 and this
     * returns false; with only B it yields 1 and returns true. A null id matches no rows, so COUNT
     * is 0 and the result is true.
     */
    public final boolean hasNoUnfinishedPrerequisites(String id) {
        String sql = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)";
        int argCount = 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        if (id == null) {
            query.bindNull(argCount);
        } else {
            query.bindString(1, id);
        }
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false, null);
        try {
            // COUNT without GROUP BY returns exactly one row, so the SQL boolean decides the
            // result. The moveToFirst guard only covers an empty cursor.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads undo/redo support from the styled attributes, using i as the default style attribute.
     * Index 14 of Styleable.ATTRS enables the feature when absent or true and disables it only
     * when explicitly false. The TypedArray is recycled in finally because it is pooled.
     */
    public final void readInputAttributes(AttributeSet attrs, int i) {
        Context ctx = ((EditText) this.primary).getContext();
        TypedArray array = ctx.obtainStyledAttributes(attrs, Styleable.ATTRS, i, 0);
        boolean isCapableOfUndoRedo;
        try {
            isCapableOfUndoRedo = !array.hasValue(14) || array.getBoolean(14, true);
        } finally {
            array.recycle();
        }
        ((RateDialogHelper) ((EditTextHelper) this.secondary).helper).setEnabled(isCapableOfUndoRedo);
    }

    /**
     * A null connection returns null, so a view that offers no connection still offers none.
     * Otherwise the helper wraps the connection with the same EditorInfo.
     */
    public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
        EditTextHelper editTextHelper = (EditTextHelper) this.secondary;
        if (connection == null) {
            return null;
        }
        return ((RateDialogHelper) editTextHelper.helper).createInputConnection(connection, editorInfo);
    }

    // Evaluates a call by dispatching it to the handler group registered for its operation.
    public final n_2 evaluateExpression(Scope context, n_2 expression) {
        // The scope is required. Only q_2 calls are evaluated here; every other node is returned
        // as is.
        Helpers.requireNonNull(context);
        if (!(expression instanceof q_2)) {
            return expression;
        }
        q_2 value = (q_2) expression;
        // Arguments are the raw, unevaluated nodes, and each branch decides which to evaluate and
        // when. That is what gives AND, OR, TERNARY and the loops their lazy behaviour.
        ArrayList arguments = value.y;
        Map functions = (Map) this.primary;
        String name = value.x;
        // Operations without a registered group fall back to the default group
        s_2 ops = (s_2) (functions.containsKey(name) ? (u_2) functions.get(name) : (s_2) this.secondary);
        // The group's b field picks the branch. Within a branch the operation name is parsed again
        // to select the exact operation, and a name the branch does not handle goes to ops.a.
        switch (ops.b) {
            case 0:
                // Bitwise operators convert operands to 32-bit integers and return the result as a
                // double in g_2. The left operand is evaluated before the right.
                switch (Helpers.parseOperation(name)) {
                    case BITWISE_AND: {
                        Helpers.checkArgCount(f0_2.BITWISE_AND, 2, arguments);
                        int left = Helpers.toInt32(context.evaluate((n_2) arguments.get(0)).b());
                        return new g_2((double) (Helpers.toInt32(context.evaluate((n_2) arguments.get(1)).b()) & left));
                    }
                    case BITWISE_LEFT_SHIFT:
                        Helpers.checkArgCount(f0_2.BITWISE_LEFT_SHIFT, 2, arguments);
                        // Shift counts keep only their low five bits, so a count of 33 shifts by 1
                        // and a count of 32 shifts by 0.
                        return new g_2((double) (Helpers.toInt32(context.evaluate((n_2) arguments.get(0)).b())
                                << (int) (Helpers.toUint32(context.evaluate((n_2) arguments.get(1)).b()) & 0x1fL)));
                    case BITWISE_NOT:
                        Helpers.checkArgCount(f0_2.BITWISE_NOT, 1, arguments);
                        return new g_2((double) ~Helpers.toInt32(context.evaluate((n_2) arguments.get(0)).b()));
                    case BITWISE_OR: {
                        Helpers.checkArgCount(f0_2.BITWISE_OR, 2, arguments);
                        int left = Helpers.toInt32(context.evaluate((n_2) arguments.get(0)).b());
                        return new g_2((double) (Helpers.toInt32(context.evaluate((n_2) arguments.get(1)).b()) | left));
                    }
                    case BITWISE_RIGHT_SHIFT:
                        Helpers.checkArgCount(f0_2.BITWISE_RIGHT_SHIFT, 2, arguments);
                        return new g_2((double) (Helpers.toInt32(context.evaluate((n_2) arguments.get(0)).b())
                                >> (int) (Helpers.toUint32(context.evaluate((n_2) arguments.get(1)).b()) & 0x1fL)));
                    case BITWISE_UNSIGNED_RIGHT_SHIFT:
                        Helpers.checkArgCount(f0_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, arguments);
                        // Unlike the other bitwise cases, the left operand goes through toUint32,
                        // so a negative input is shifted as an unsigned value.
                        return new g_2((double) (Helpers.toUint32(context.evaluate((n_2) arguments.get(0)).b())
                                >>> (int) (Helpers.toUint32(context.evaluate((n_2) arguments.get(1)).b()) & 0x1fL)));
                    case BITWISE_XOR: {
                        Helpers.checkArgCount(f0_2.BITWISE_XOR, 2, arguments);
                        int left = Helpers.toInt32(context.evaluate((n_2) arguments.get(0)).b());
                        return new g_2((double) (Helpers.toInt32(context.evaluate((n_2) arguments.get(1)).b()) ^ left));
                    }
                    default: ops.a(name); throw null;
                }
            case 1: {
                // Comparisons take exactly two arguments and evaluate both, left then right,
                // before choosing the operator.
                Helpers.checkArgCountByName(Helpers.parseOperation(name).name(), 2, arguments);
                n_2 v1 = context.evaluate((n_2) arguments.get(0));
                n_2 v2 = context.evaluate((n_2) arguments.get(1));
                boolean res;
                switch (Helpers.parseOperation(name)) {
                    case EQUALS: res = s_2.d(v1, v2); break;
                    // Greater-than forms reuse the less-than helpers with operands swapped: a > b
                    // is computed as b < a, and a >= b as b <= a.
                    case GREATER_THAN: res = s_2.e(v2, v1); break;
                    case GREATER_THAN_EQUALS: res = s_2.f(v2, v1); break;
                    case IDENTITY_EQUALS: res = Helpers.strictEquals(v1, v2); break;
                    case IDENTITY_NOT_EQUALS: res = !Helpers.strictEquals(v1, v2); break;
                    case LESS_THAN: res = s_2.e(v1, v2); break;
                    case LESS_THAN_EQUALS: res = s_2.f(v1, v2); break;
                    case NOT_EQUALS: res = !s_2.d(v1, v2); break;
                    default: ops.a(name); throw null;
                }
                // The result is one of two shared constants, n_2.m for true and n_2.n for false,
                // so no new object is made per comparison.
                return res ? n_2.m : n_2.n;
            }
            case 2:
                switch (Helpers.parseOperation(name)) {
                    // Apply evaluates the target, the method name and the argument list. The list
                    // must be an e_2 and the name non-empty; the call is then delegated to the
                    // target's q.
                    case APPLY: {
                        Helpers.checkArgCount(f0_2.APPLY, 3, arguments);
                        n_2 funcNameVal = context.evaluate((n_2) arguments.get(0));
                        String funcName = context.evaluate((n_2) arguments.get(1)).g();
                        n_2 funcExpressionsVal = context.evaluate((n_2) arguments.get(2));
                        if (!(funcExpressionsVal instanceof e_2))
                            throw new IllegalArgumentException(
                                    String.format("Function arguments for Apply are not a list found %s",
                                            funcExpressionsVal.getClass().getCanonicalName()));
                        if (funcName.isEmpty()) throw new IllegalArgumentException("Function name for apply is undefined");
                        return funcNameVal.q(funcName, context, ((e_2) funcExpressionsVal).A());
                    }
                    case BLOCK:
                        // A block runs in a fresh child scope, so names declared inside it are not
                        // visible after it ends.
                        return context.createChild().evaluateBlock(new e_2(arguments));
                    case BREAK:
                        Helpers.checkArgCount(f0_2.BREAK, 0, arguments);
                        // Break and continue return the shared markers n_2.k and n_2.j without
                        // evaluating anything.
                        return n_2.k;
                    case CASE:
                    case DEFAULT:
                        // A case or default whose first argument evaluates to an e_2 runs that
                        // block in the current scope. Otherwise control falls out to the n_2.h
                        // result below.
                        if (!arguments.isEmpty()) {
                            n_2 blockVal = context.evaluate((n_2) arguments.get(0));
                            if (blockVal instanceof e_2) {
                                return context.evaluateBlock((e_2) blockVal);
                            }
                        }
                        break;
                    case CONTINUE:
                        Helpers.checkArgCount(f0_2.BREAK, 0, arguments);
                        return n_2.j;
                    case DEFINE_FUNCTION: {
                        Helpers.checkMinArgCount(f0_2.DEFINE_FUNCTION, 2, arguments);
                        // DEFINE_FUNCTION and FN build the function the same way, through s_2.c.
                        // Only DEFINE_FUNCTION binds it in the scope, under the empty name when
                        // the function has none.
                        o_2 fv = s_2.c(context, arguments);
                        String functionName = fv.x;
                        context.set(functionName == null ? "" : functionName, fv);
                        return fv;
                    }
                    case FN:
                        return s_2.c(context, arguments);
                    case IF: {
                        Helpers.checkMinArgCount(f0_2.IF, 2, arguments);
                        // Both branch arguments are evaluated before the condition is tested. They
                        // yield blocks, and only the chosen block is then run with evaluateBlock.
                        n_2 cond = context.evaluate((n_2) arguments.get(0));
                        n_2 ifVal = context.evaluate((n_2) arguments.get(1));
                        n_2 elseVal = arguments.size() > 2 ? context.evaluate((n_2) arguments.get(2)) : null;
                        n_2 res = n_2.h;
                        if (cond.j()) res = context.evaluateBlock((e_2) ifVal);
                        else if (elseVal != null) res = context.evaluateBlock((e_2) elseVal);
                        // Only an h_2 control result from the block propagates, so a return inside
                        // an if reaches the caller. Any plain value is dropped and n_2.h is
                        // returned.
                        return res instanceof h_2 ? res : n_2.h;
                    }
                    case QUOTE:
                        // Quote returns its arguments unevaluated as an e_2, which is how blocks
                        // reach IF, SWITCH and the loops as values.
                        return new e_2(arguments);
                    case RETURN: {
                        // A bare return yields n_2.l. With one argument, the value is wrapped in
                        // an h_2 tagged return.
                        if (arguments.isEmpty()) return n_2.l;
                        Helpers.checkArgCount(f0_2.RETURN, 1, arguments);
                        return new h_2("return", context.evaluate((n_2) arguments.get(0)));
                    }
                    case SWITCH: {
                        Helpers.checkArgCount(f0_2.SWITCH, 3, arguments);
                        n_2 switchVal = context.evaluate((n_2) arguments.get(0));
                        n_2 casesVal = context.evaluate((n_2) arguments.get(1));
                        n_2 cases = context.evaluate((n_2) arguments.get(2));
                        if (!(casesVal instanceof e_2))
                            throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                        if (!(cases instanceof e_2))
                            throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                        e_2 casesList = (e_2) casesVal;
                        e_2 caseStatements = (e_2) cases;
                        // matchFound gives fall-through: once a case matches, every later case
                        // body runs too, until a body returns an h_2. A break h_2 ends the switch
                        // with n_2.h; any other h_2, such as return, is passed up.
                        boolean matchFound = false;
                        int i = 0;
                        while (i < casesList.t()) {
                            if (matchFound || switchVal.equals(context.evaluate(casesList.r(i)))) {
                                n_2 res = context.evaluate(caseStatements.r(i));
                                if (res instanceof h_2) {
                                    return !((h_2) res).y.equals("break") ? res : n_2.h;
                                }
                                matchFound = true;
                            }
                            i++;
                        }
                        // A default body exists when there is exactly one more statement than case
                        // values, and it runs after the loop, even after fall-through. Example:
                        // cases [1, 2], statements [s0, s1, s2] and value 1 run s0, s1 and then
                        // the default s2, unless one of them returned an h_2. Only return or
                        // continue from the default is passed up.
                        if (casesList.t() + 1 == caseStatements.t()) {
                            n_2 defaultResult = context.evaluate(caseStatements.r(casesList.t()));
                            if (defaultResult instanceof h_2) {
                                String ctype = ((h_2) defaultResult).y;
                                if (ctype.equals("return") || ctype.equals("continue")) {
                                    return defaultResult;
                                }
                            }
                        }
                        return n_2.h;
                    }
                    case TERNARY: {
                        Helpers.checkArgCount(f0_2.TERNARY, 3, arguments);
                        n_2 tern = context.evaluate((n_2) arguments.get(0));
                        // Unlike IF, only the chosen branch is evaluated.
                        return context.evaluate((n_2) (tern.j().booleanValue() ? arguments.get(1) : arguments.get(2)));
                    }
                    default: ops.a(name); throw null;
                }
                return n_2.h;
            case 3:
                switch (Helpers.parseOperation(name)) {
                    case AND: {
                        Helpers.checkArgCount(f0_2.AND, 2, arguments);
                        n_2 firstAnd = context.evaluate((n_2) arguments.get(0));
                        // AND returns its first operand when that is falsy and never evaluates the
                        // second; otherwise the shared return below yields the second operand's
                        // value. OR mirrors this with a truthy first operand.
                        if (!firstAnd.j()) return firstAnd;
                        break;
                    }
                    case NOT:
                        Helpers.checkArgCount(f0_2.NOT, 1, arguments);
                        return new f_2(!context.evaluate((n_2) arguments.get(0)).j());
                    case OR: {
                        Helpers.checkArgCount(f0_2.OR, 2, arguments);
                        n_2 firstOp = context.evaluate((n_2) arguments.get(0));
                        if (firstOp.j()) return firstOp;
                        break;
                    }
                    default: ops.a(name); throw null;
                }
                return context.evaluate((n_2) arguments.get(1));
            case 4: {
                n_2 iterable;
                n_2 statement;
                c0_2 bindFcn;
                switch (Helpers.parseOperation(name)) {
                    case FOR_IN: {
                        Helpers.checkArgCount(f0_2.FOR_IN, 3, arguments);
                        // The loop variable name is checked on the raw node, so it must be a p
                        // literal, not an expression that computes a string.
                        if (!(arguments.get(0) instanceof p))
                            throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                        String varName = ((n_2) arguments.get(0)).g();
                        n_2 object = context.evaluate((n_2) arguments.get(1));
                        n_2 body = context.evaluate((n_2) arguments.get(2));
                        // The three FOR_IN forms differ only in the binder passed to s_2.b, which
                        // also receives object.d() and the body block.
                        c0_2 binder = new w4_2(context, varName);
                        return s_2.b(binder, object.d(), body);
                    }
                    case FOR_IN_CONST: {
                        Helpers.checkArgCount(f0_2.FOR_IN_CONST, 3, arguments);
                        if (!(arguments.get(0) instanceof p))
                            throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                        String varName = ((n_2) arguments.get(0)).g();
                        n_2 object = context.evaluate((n_2) arguments.get(1));
                        n_2 body = context.evaluate((n_2) arguments.get(2));
                        c0_2 binder = new UploadResultHandler(context, 11, varName);
                        return s_2.b(binder, object.d(), body);
                    }
                    case FOR_IN_LET: {
                        Helpers.checkArgCount(f0_2.FOR_IN_LET, 3, arguments);
                        if (!(arguments.get(0) instanceof p))
                            throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                        String varName = ((n_2) arguments.get(0)).g();
                        n_2 object = context.evaluate((n_2) arguments.get(1));
                        n_2 body = context.evaluate((n_2) arguments.get(2));
                        c0_2 binder = new SessionTimer(context, 11, varName);
                        return s_2.b(binder, object.d(), body);
                    }
                    case FOR_LET: {
                        Helpers.checkArgCount(f0_2.FOR_LET, 4, arguments);
                        // FOR_LET takes the variable-name list, a condition, an afterthought and a
                        // body. The condition and afterthought are kept as nodes so they are
                        // re-evaluated on every pass.
                        n_2 vars = context.evaluate((n_2) arguments.get(0));
                        if (!(vars instanceof e_2))
                            throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                        e_2 varNames = (e_2) vars;
                        n_2 condition = (n_2) arguments.get(1);
                        n_2 afterthought = (n_2) arguments.get(2);
                        n_2 statement1 = context.evaluate((n_2) arguments.get(3));
                        // The listed variables are copied from the current scope into a child
                        // scope before the first pass.
                        Scope scope = context.createChild();
                        int i = 0;
                        while (i < varNames.t()) {
                            String varName = varNames.r(i).g();
                            scope.set(varName, context.get(varName));
                            i++;
                        }
                        // A break h_2 exits the loop, a return h_2 is passed up, and any other
                        // result continues to the afterthought.
                        while (context.evaluate(condition).j()) {
                            n_2 res = context.evaluateBlock((e_2) statement1);
                            if (res instanceof h_2) {
                                h_2 cv = (h_2) res;
                                if ("break".equals(cv.y)) break;
                                if ("return".equals(cv.y)) return cv;
                            }
                            // Each pass creates a new child scope seeded with the previous scope's
                            // values and runs the afterthought there. That scope then becomes the
                            // source for the next pass.
                            Scope scope2 = context.createChild();
                            for (int j = 0; j < varNames.t(); j++) {
                                String vName = varNames.r(j).g();
                                scope2.set(vName, scope.get(vName));
                            }
                            scope2.evaluate(afterthought);
                            scope = scope2;
                        }
                        return n_2.h;
                    }
                    case FOR_OF: {
                        Helpers.checkArgCount(f0_2.FOR_OF, 3, arguments);
                        if (!(arguments.get(0) instanceof p))
                            throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                        String varName = ((n_2) arguments.get(0)).g();
                        iterable = context.evaluate((n_2) arguments.get(1));
                        statement = context.evaluate((n_2) arguments.get(2));
                        bindFcn = new w4_2(context, varName);
                        break;
                    }
                    case FOR_OF_CONST: {
                        Helpers.checkArgCount(f0_2.FOR_OF_CONST, 3, arguments);
                        if (!(arguments.get(0) instanceof p))
                            throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                        String varName = ((n_2) arguments.get(0)).g();
                        iterable = context.evaluate((n_2) arguments.get(1));
                        statement = context.evaluate((n_2) arguments.get(2));
                        bindFcn = new UploadResultHandler(context, 11, varName);
                        break;
                    }
                    case FOR_OF_LET: {
                        Helpers.checkArgCount(f0_2.FOR_OF_LET, 3, arguments);
                        if (!(arguments.get(0) instanceof p))
                            throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                        String varName = ((n_2) arguments.get(0)).g();
                        iterable = context.evaluate((n_2) arguments.get(1));
                        statement = context.evaluate((n_2) arguments.get(2));
                        bindFcn = new SessionTimer(context, 11, varName);
                        break;
                    }
                    case WHILE: {
                        // Argument positions: 0 is the loop test, 1 runs after each pass, 2 is a
                        // flag tested once up front, and 3 is the body. When the flag is truthy,
                        // the body runs once before the first test, giving do-while behaviour; a
                        // break there ends the loop with no further passes.
                        Helpers.checkArgCount(f0_2.WHILE, 4, arguments);
                        n_2 loopCondition = (n_2) arguments.get(0);
                        n_2 condition = (n_2) arguments.get(1);
                        n_2 afterthought = (n_2) arguments.get(2);
                        n_2 statement1 = context.evaluate((n_2) arguments.get(3));
                        if (context.evaluate(afterthought).j()) {
                            n_2 res = context.evaluateBlock((e_2) statement1);
                            if (res instanceof h_2) {
                                h_2 cv = (h_2) res;
                                if ("break".equals(cv.y)) return n_2.h;
                                if ("return".equals(cv.y)) return cv;
                            }
                        }
                        while (context.evaluate(loopCondition).j()) {
                            n_2 res = context.evaluateBlock((e_2) statement1);
                            if (res instanceof h_2) {
                                h_2 cv = (h_2) res;
                                if ("break".equals(cv.y)) break;
                                if ("return".equals(cv.y)) return cv;
                            }
                            context.evaluate(condition);
                        }
                        return n_2.h;
                    }
                    default: ops.a(name); throw null;
                }
                // The FOR_OF forms share this tail. The evaluated iterable must implement
                // java.lang.Iterable, and its iterator is handed to s_2.b with the binder and
                // body.
                if (!(iterable instanceof Iterable))
                    throw new IllegalArgumentException("Non-iterable type in for...of loop.");
                return s_2.b(bindFcn, ((Iterable) iterable).iterator(), statement);
            }
            case 5:
                switch (Helpers.parseOperation(name)) {
                    case ADD: {
                        Helpers.checkArgCount(f0_2.ADD, 2, arguments);
                        n_2 add0 = context.evaluate((n_2) arguments.get(0));
                        n_2 add1 = context.evaluate((n_2) arguments.get(1));
                        // If either operand is an i_2 or a p, both are turned into text with g()
                        // and concatenated. Only when neither is does the sum use b().
                        return (add0 instanceof i_2
                                || add0 instanceof p
                                || add1 instanceof i_2
                                || add1 instanceof p)
                                ? new p(add0.g() + add1.g())
                                : new g_2(add0.b() + add1.b());
                    }
                    // Arithmetic follows Java double rules. Dividing by zero gives Infinity or NaN
                    // instead of throwing, and % keeps the dividend's sign, so -7 % 3 gives -1.0.
                    case DIVIDE:
                        Helpers.checkArgCount(f0_2.DIVIDE, 2, arguments);
                        return new g_2(
                                context.evaluate((n_2) arguments.get(0)).b() / context.evaluate((n_2) arguments.get(1)).b());
                    case MODULUS:
                        Helpers.checkArgCount(f0_2.MODULUS, 2, arguments);
                        return new g_2(
                                context.evaluate((n_2) arguments.get(0)).b() % context.evaluate((n_2) arguments.get(1)).b());
                    case MULTIPLY:
                        Helpers.checkArgCount(f0_2.MULTIPLY, 2, arguments);
                        return new g_2(
                                context.evaluate((n_2) arguments.get(0)).b() * context.evaluate((n_2) arguments.get(1)).b());
                    case NEGATE:
                        Helpers.checkArgCount(f0_2.NEGATE, 1, arguments);
                        return new g_2(context.evaluate((n_2) arguments.get(0)).b() * -1.0);
                    case POST_DECREMENT:
                    case POST_INCREMENT: {
                        // Postfix forms take two nodes: the first gives the old value, the second
                        // performs the update, and the old value is returned. Prefix forms take
                        // one node that already performs the update and return its result.
                        Helpers.checkArgCountByName(name, 2, arguments);
                        n_2 previous = context.evaluate((n_2) arguments.get(0));
                        context.evaluate((n_2) arguments.get(1));
                        return previous;
                    }
                    case PRE_DECREMENT:
                    case PRE_INCREMENT:
                        Helpers.checkArgCountByName(name, 1, arguments);
                        return context.evaluate((n_2) arguments.get(0));
                    case SUBTRACT: {
                        Helpers.checkArgCount(f0_2.SUBTRACT, 2, arguments);
                        n_2 arg1 = context.evaluate((n_2) arguments.get(0));
                        // Subtraction is computed as the first operand plus the negated second,
                        // with the first operand evaluated first: 10 and 4 give 10 + (-4) = 6.
                        Double negated = context.evaluate((n_2) arguments.get(1)).b() * -1.0;
                        Double aDouble = negated == null ? Double.valueOf(Double.NaN) : negated;
                        double minuend = arg1.b();
                        return new g_2(aDouble + minuend);
                    }
                    default: ops.a(name); throw null;
                }
            case 6: {
                // This branch looks the name up in the scope. The name must be bound to a j_2,
                // which receives the scope and the unevaluated arguments.
                if (name == null || name.isEmpty() || !context.has(name))
                    throw new IllegalArgumentException(String.format("Command not found: %s", name));
                n_2 command = context.get(name);
                if (!(command instanceof j_2))
                    throw new IllegalArgumentException(String.format("Function %s is not defined", name));
                return ((j_2) command).a(context, arguments);
            }
            default:
                switch (Helpers.parseOperation(name)) {
                    // ASSIGN only updates an existing variable: an undeclared name is rejected
                    // instead of being created. The assigned value is returned.
                    case ASSIGN: {
                        Helpers.checkArgCount(f0_2.ASSIGN, 2, arguments);
                        n_2 assign0 = context.evaluate((n_2) arguments.get(0));
                        if (!(assign0 instanceof p))
                            throw new IllegalArgumentException(String.format("Expected string for assign var. got %s",
                                    assign0.getClass().getCanonicalName()));
                        if (!context.has(assign0.g()))
                            throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", assign0.g()));
                        n_2 valAssign = context.evaluate((n_2) arguments.get(1));
                        context.set(assign0.g(), valAssign);
                        return valAssign;
                    }
                    case CONST: {
                        Helpers.checkMinArgCount(f0_2.CONST, 2, arguments);
                        // Arguments come in name/value pairs: CONST("a", 1, "b", 2) declares a and
                        // b and marks both in the scope's constants map. An odd count is rejected
                        // before anything is declared.
                        if (arguments.size() % 2 != 0)
                            throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s", arguments.size()));
                        for (int index = 0; index < arguments.size() - 1; index += 2) {
                            n_2 assignConst = context.evaluate((n_2) arguments.get(index));
                            if (!(assignConst instanceof p))
                                throw new IllegalArgumentException(String.format("Expected string for const name. got %s",
                                        assignConst.getClass().getCanonicalName()));
                            String key = assignConst.g();
                            context.declare(key, context.evaluate((n_2) arguments.get(index + 1)));
                            ((Map) context.constants).put(key, Boolean.TRUE);
                        }
                        break;
                    }
                    case CREATE_ARRAY: {
                        if (arguments.isEmpty()) return new e_2();
                        e_2 arInit = new e_2();
                        int index = 0;
                        // Elements are evaluated in order and stored at positions 0, 1, 2 and so
                        // on. A control value, such as a return result, is rejected.
                        for (n_2 argument : (ArrayList<n_2>) arguments) {
                            n_2 argInit = context.evaluate(argument);
                            if (argInit instanceof h_2)
                                throw new IllegalStateException("Failed to evaluate array element");
                            arInit.w(index, argInit);
                            index++;
                        }
                        return arInit;
                    }
                    case CREATE_OBJECT: {
                        // No arguments give an empty m_2. Otherwise, keys are evaluated and
                        // converted with g() before m_2.f stores each pair, and an odd argument
                        // count is rejected.
                        if (arguments.isEmpty()) return new m_2();
                        if (arguments.size() % 2 != 0)
                            throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s", arguments.size()));
                        m_2 objInit = new m_2();
                        for (int index = 0; index < arguments.size() - 1; index += 2) {
                            n_2 key = context.evaluate((n_2) arguments.get(index));
                            n_2 value1 = context.evaluate((n_2) arguments.get(index + 1));
                            if (key instanceof h_2 || value1 instanceof h_2)
                                throw new IllegalStateException("Failed to evaluate map entry");
                            objInit.f(key.g(), value1);
                        }
                        return objInit;
                    }
                    case EXPRESSION_LIST: {
                        // Evaluates every argument in order and returns the last value. Control
                        // values are not allowed inside the list.
                        Helpers.checkMinArgCount(f0_2.EXPRESSION_LIST, 1, arguments);
                        n_2 res = n_2.h;
                        for (int index = 0; index < arguments.size(); index++) {
                            res = context.evaluate((n_2) arguments.get(index));
                            if (res instanceof h_2)
                                throw new IllegalStateException("ControlValue cannot be in an expression list");
                        }
                        return res;
                    }
                    case GET: {
                        Helpers.checkArgCount(f0_2.GET, 1, arguments);
                        n_2 get0 = context.evaluate((n_2) arguments.get(0));
                        if (!(get0 instanceof p))
                            throw new IllegalArgumentException(String.format("Expected string for get var. got %s",
                                    get0.getClass().getCanonicalName()));
                        return context.get(get0.g());
                    }
                    case GET_INDEX:
                    case GET_PROPERTY: {
                        Helpers.checkArgCount(f0_2.GET_PROPERTY, 2, arguments);
                        n_2 get0 = context.evaluate((n_2) arguments.get(0));
                        n_2 getIndex = context.evaluate((n_2) arguments.get(1));
                        // Shared by GET_INDEX and GET_PROPERTY. An e_2 with an integer index
                        // returns that element, an i_2 looks up the property by its text, and a p
                        // supports length and single characters, so "abc" with index 1 gives "b".
                        // Any other combination falls out to n_2.h.
                        if (get0 instanceof e_2 && Helpers.isInteger(getIndex))
                            return ((e_2) get0).r(getIndex.b().intValue());
                        if (get0 instanceof i_2)
                            return ((i_2) get0).i(getIndex.g());
                        if (get0 instanceof p) {
                            if ("length".equals(getIndex.g()))
                                return new g_2((double) get0.g().length());
                            if (Helpers.isInteger(getIndex) && getIndex.b() < get0.g().length())
                                return new p(String.valueOf(get0.g().charAt(getIndex.b().intValue())));
                        }
                        break;
                    }
                    case NULL:
                        Helpers.checkArgCount(f0_2.NULL, 0, arguments);
                        return n_2.i;
                    case SET_PROPERTY: {
                        Helpers.checkArgCount(f0_2.SET_PROPERTY, 3, arguments);
                        n_2 setTarget = context.evaluate((n_2) arguments.get(0));
                        n_2 setProperty = context.evaluate((n_2) arguments.get(1));
                        n_2 setValue = context.evaluate((n_2) arguments.get(2));
                        // The n_2.h and n_2.i targets cannot take properties. An e_2 with a g_2
                        // index stores at the truncated index, so 1.7 writes position 1, and an
                        // i_2 stores by the property's text. Other targets change nothing, but the
                        // value is still returned.
                        if (setTarget == n_2.h || setTarget == n_2.i)
                            throw new IllegalStateException(String.format("Can't set property %s of %s", setProperty.g(), setTarget.g()));
                        if (setTarget instanceof e_2 && setProperty instanceof g_2) {
                            ((e_2) setTarget).w(setProperty.b().intValue(), setValue);
                            return setValue;
                        }
                        if (setTarget instanceof i_2)
                            ((i_2) setTarget).f(setProperty.g(), setValue);
                        return setValue;
                    }
                    case TYPEOF: {
                        Helpers.checkArgCount(f0_2.TYPEOF, 1, arguments);
                        n_2 typeof0 = context.evaluate((n_2) arguments.get(0));
                        String typeName;
                        // Maps t_2 to undefined, f_2 to boolean, g_2 to number, p to string and
                        // o_2 to function. q_2 and h_2 are rejected, and every other value reports
                        // object.
                        if (typeof0 instanceof t_2) {
                            typeName = "undefined";
                        } else if (typeof0 instanceof f_2) {
                            typeName = "boolean";
                        } else if (typeof0 instanceof g_2) {
                            typeName = "number";
                        } else if (typeof0 instanceof p) {
                            typeName = "string";
                        } else if (typeof0 instanceof o_2) {
                            typeName = "function";
                        } else {
                            if (typeof0 instanceof q_2 || typeof0 instanceof h_2) {
                                throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", typeof0));
                            }
                            typeName = "object";
                        }
                        return new p(typeName);
                    }
                    case UNDEFINED:
                        // UNDEFINED takes no arguments and yields n_2.h through the shared return
                        // below.
                        Helpers.checkArgCount(f0_2.UNDEFINED, 0, arguments);
                        break;
                    case VAR:
                        Helpers.checkMinArgCount(f0_2.VAR, 1, arguments);
                        // Each argument must evaluate to a p name, and each name is declared with
                        // n_2.h as its initial value.
                        for (n_2 argument : (ArrayList<n_2>) arguments) {
                            n_2 varName = context.evaluate(argument);
                            if (!(varName instanceof p))
                                throw new IllegalArgumentException(String.format("Expected string for var name. got %s",
                                        varName.getClass().getCanonicalName()));
                            context.declare(varName.g(), n_2.h);
                        }
                        break;
                    default: ops.a(name); throw null;
                }
                return n_2.h;
        }
    }

    // Reads a Gservices value; results are cached until the content observer invalidates them.
    public final Object getGservicesValue() {
        // Primary is a w4_2 whose x field holds a Context, and secondary is the key to read. The
        // cache lives in the shared tracker k4_2.a, so every instance reads and fills the same
        // cache.
        w4_2 holder = (w4_2) primary;
        String key = (String) secondary;
        ContentResolver contentResolver = ((Context) holder.x).getContentResolver();
        o4_2 tracker = (o4_2) k4_2.a;
        if (contentResolver == null) {
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object generation;
        // All cache reads and writes happen under the tracker's monitor. The first call creates
        // the cache and a generation token, then registers a ChangeObserver on n4_2.a and its
        // descendants.
        synchronized (tracker) {
            if (tracker.b == null) {
                tracker.a.set(false);
                tracker.b = new HashMap<>(16, 1.0F);
                tracker.g = new Object();
                contentResolver.registerContentObserver(n4_2.a, true, new ChangeObserver(tracker, 2));
            } else if (tracker.a.getAndSet(false)) {
                tracker.b.clear();
                tracker.c.clear();
                tracker.d.clear();
                tracker.e.clear();
                tracker.f.clear();
                tracker.g = new Object();
                tracker.h = false;
            }
            generation = tracker.g;
            // A key already in the cache, even with a null value, is answered from the cache
            // without touching the resolver.
            if (!tracker.b.containsKey(key)) {
                String[] prefixes = tracker.i;
                int length = prefixes.length;
                for (int i = 0; i < length; i++) {
                    // A key that starts with any prefix in i is served only by the bulk load. The
                    // first such call queries n4_2.b once, with the prefixes as selection
                    // arguments, and merges the result. Later prefixed keys missing from the cache
                    // return null without another query.
                    if (key.startsWith(prefixes[i])) {
                        if (!tracker.h) {
                            String[] selectionArgs = tracker.i;
                            HashMap map;
                            try {
                                Cursor query = contentResolver.query(n4_2.b, null, null, selectionArgs, null);
                                try {
                                    if (query == null) {
                                        throw new q4_2();
                                    }
                                    int count = query.getCount();
                                    map = new HashMap<>(count, 1.0F);
                                    while (query.moveToNext()) {
                                        map.put(query.getString(0), query.getString(1));
                                    }
                                } catch (Throwable th) {
                                    if (query != null) {
                                        try {
                                            query.close();
                                        } catch (Throwable th2) {
                                            th.addSuppressed(th2);
                                        }
                                    }
                                    throw th;
                                }
                                query.close();
                            } catch (q4_2 e) {
                                map = null;
                            }
                            if (map != null) {
                                if (!map.isEmpty()) {
                                    Set keySet = map.keySet();
                                    // Keys already present in maps c, d, e or f are removed from
                                    // the loaded map before it is merged into b.
                                    keySet.removeAll(tracker.c.keySet());
                                    keySet.removeAll(tracker.d.keySet());
                                    keySet.removeAll(tracker.e.keySet());
                                    keySet.removeAll(tracker.f.keySet());
                                }
                                if (!map.isEmpty()) {
                                    // An empty cache is replaced by the loaded map itself; a
                                    // non-empty one receives its entries through putAll.
                                    if (tracker.b.isEmpty()) {
                                        tracker.b = map;
                                    } else {
                                        tracker.b.putAll(map);
                                    }
                                }
                                // h is set only when the query produced a map. A q4_2 failure
                                // leaves it false, so the bulk load is retried on the next
                                // prefixed call.
                                tracker.h = true;
                            }
                            if (tracker.b.containsKey(key)) {
                                String cached = (String) tracker.b.get(key);
                                if (cached != null) {
                                    return cached;
                                }
                                return null;
                            }
                        }
                        return null;
                    }
                }
            } else {
                String cached = (String) tracker.b.get(key);
                if (cached != null) {
                    return cached;
                }
                return null;
            }
        }

        // Keys with no matching prefix are fetched one at a time, outside the lock, so a slow
        // resolver query does not hold the monitor.
        String fetched;
        try {
            fetched = n0_2.e(contentResolver, key);
        } catch (q4_2 e) {
            // A q4_2 during the single fetch returns null and caches nothing.
            return null;
        }
        if (fetched != null && fetched.equals(null)) {
            fetched = null;
        }
        String result = null;
        synchronized (tracker) {
            // The value is cached only if no invalidation happened during the fetch. A new token
            // means the value may predate the change, so it is returned but not stored. Null
            // results are cached too, so a missing key is not queried again until invalidation.
            if (generation == tracker.g) {
                tracker.b.put(key, fetched);
            }
            if (fetched != null) {
                result = fetched;
            }
        }
        return result;
    }

    /**
     * Maps every operation the group lists, keyed by its toString, to that group in primary. A
     * name already present is replaced.
     */
    public final void registerFunctions(s_2 ops) {
        for (f0_2 operation : (ArrayList<f0_2>) ops.a) {
            String operationKey = operation.toString();
            ((Map) this.primary).put(operationKey, ops);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Kind 9 prints the target's simple class name followed by the addParam entries in
            // order. For example, a String target with entries a=1 and b=2 gives String{a=1, b=2}.
            // Every other kind uses Object.toString.
            case 9:
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(secondary.getClass().getSimpleName());
                stringBuilder.append('{');
                int size = ((List<?>) primary).size();
                for (int i = 0; i < size; i++) {
                    stringBuilder.append((String) ((List<?>) primary).get(i));
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }
}
