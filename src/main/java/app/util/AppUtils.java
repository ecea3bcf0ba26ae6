/*
 * Collects static helpers used across the app, plus abstract hooks that subclasses fill in. Six
 * ad-unit getters read a value from the default shared preferences and decode it.
 * putEncodedPreference writes values the other way: Base64 first, then encryption. The remaining
 * statics cover byte handling (hex, concatenation, XOR), preference-location parsing, executor and
 * proxy creation, component registrations, network state, small list helpers and a lock-free walk
 * over a linked segment list. The abstract methods declare drag-helper callbacks, activity-result
 * contract steps and atomic field updates for PendingFuture, which each subclass supplies.
 */
package app.util;

import app.compat.VersionReader;
import app.compat.ViewCallbacks;
import app.components.ComponentDependency;
import app.components.ComponentSpec;
import app.components.InstanceFactory;
import app.config.ComponentBuilder;
import app.config.ConsentSettings;
import common.DeviceUtils;
import app.core.ComponentDispatcher;
import app.functions.SegmentFactory;
import app.futures.FutureListener;
import app.futures.FutureWaiter;
import app.futures.PendingFuture;
import app.measurement.MeasurementFlags;
import app.platform.PlatformSupport;
import app.segments.LinkedNode;
import app.segments.ListSegment;
import app.symbols.NamedSymbol;
import app.threads.NamedThreadFactory;
import app.versions.ContextVersionFactory;
import app.versions.VersionInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.tc0;
import com.google.android.gms.internal.ads.ys0;
import com.syrobex.safetyseedvpn.helpers.MPower;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppUtils implements ViewCallbacks {
    public static final ys0 cache = new ys0(16);
    /**
     * Has no initializer, so it stays null until some code assigns it.
     */
    public static ComponentDispatcher sharedConfig;
    public static final tc0 pool5 = new tc0(5);
    public static final tc0 pool23 = new tc0(23);
    // Marker stored as the next link of a closed segment list.
    public static final NamedSymbol closedSentinel = new NamedSymbol("CLOSED");

    public AppUtils() {
    }

    public AppUtils(int i) {
    }

    public AppUtils(Object obj) {
    }

    /**
     * Reads the preference under a fixed key with a fixed default. If the stored value differs
     * from a fixed marker string, it is passed through DeviceUtils.decodeValue, Base64-decoded
     * with NO_WRAP and returned as UTF-8 text. Otherwise a fixed fallback string is returned. The
     * five getters below follow the same path, each with its own key, default, marker and
     * fallback.
     */
    public static String getAppOpenPrimaryConfig(Context context) {
        String string = be1.u(-3856488900342226260L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856488926112030036L));
        return !string2.equals(be1.u(-3856488930406997332L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856488934701964628L);
    }

    public static String getAppOpenSecondaryConfig(Context context) {
        String string = be1.u(-3856488797263011156L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856488818737847636L));
        return !string2.equals(be1.u(-3856488823032814932L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856488827327782228L);
    }

    public static String getInterstitialPrimaryConfig(Context context) {
        String string = be1.u(-3856488938996931924L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856488964766735700L));
        return !string2.equals(be1.u(-3856488969061702996L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856488973356670292L);
    }

    public static String getInterstitialSecondaryConfig(Context context) {
        String string = be1.u(-3856488831622749524L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856488853097586004L));
        return !string2.equals(be1.u(-3856488857392553300L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856488861687520596L);
    }

    public static String getRewardedPrimaryConfig(Context context) {
        String string = be1.u(-3856488977651637588L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856489003421441364L));
        return !string2.equals(be1.u(-3856489007716408660L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856489012011375956L);
    }

    public static String getRewardedSecondaryConfig(Context context) {
        String string = be1.u(-3856488865982487892L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856488887457324372L));
        return !string2.equals(be1.u(-3856488891752291668L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856488896047258964L);
    }

    public static String getBannerPrimaryConfig(Context context) {
        String string = be1.u(-3856489016306343252L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856489042076147028L));
        return !string2.equals(be1.u(-3856489046371114324L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856489050666081620L);
    }

    public static String getBannerSecondaryConfig(Context context) {
        String string = be1.u(-3856488762903272788L);
        String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString(string, be1.u(-3856488784378109268L));
        return !string2.equals(be1.u(-3856488788673076564L)) ? new String(Base64.decode(DeviceUtils.decodeValue(string2).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8) : be1.u(-3856488792968043860L);
    }

    /**
     * The value's bytes are Base64-encoded with NO_WRAP and then passed to MPower.encrypt. apply()
     * commits the edit asynchronously, so a read right after this call may run before the write
     * reaches disk.
     */
    public static void putEncodedPreference(Context context, String key, String value) {
        String encodeToString = Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
        String u;
        try {
            u = MPower.encrypt(encodeToString);
        } catch (Exception e) {
            // Encryption failure does not skip the write: a fixed fallback string replaces
            // whatever was stored under the key.
            u = be1.u(-3856500213286083924L);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, u).apply();
    }

    /**
     * Maps integer codes to blend modes: 3→SRC_OVER, 5→SRC_IN, 9→SRC_ATOP, 14→MULTIPLY, 15→SCREEN,
     * 16→ADD. Any other code returns the caller's mode unchanged; for example, 7 returns mode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i != 5) {
            if (i != 9) {
                switch (i) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                    default:
                        return mode;
                }
            }
            return PorterDuff.Mode.SRC_ATOP;
        }
        return PorterDuff.Mode.SRC_IN;
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    // Parses "file/key" or "key" (stored in the default preferences file).
    public static ConsentSettings parsePreferenceLocation(Context context, String location) {
        String fileName;
        if (!TextUtils.isEmpty(location)) {
            // A limit of -1 keeps trailing empty parts. So "file/" splits into two parts with an
            // empty key and returns null, while "a/b/c" gives three parts and also returns null.
            String[] split = location.split("/", -1);
            if (split.length == 1) {
                // A bare key goes to the default preferences file, named after the package plus
                // "_preferences".
                fileName = String.valueOf(context.getPackageName()).concat("_preferences");
            } else {
                if (split.length != 2) {
                    return null;
                }
                fileName = split[0];
                // Reuses split so that the key read below is the part after the slash.
                split = new String[]{split[1]};
            }
            String key = split[0];
            // Input such as "/key" has an empty file name and yields null.
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(key)) {
                return new ConsentSettings(fileName, key);
            }
        }
        return null;
    }

    public static void checkNonNullProvided(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Writes i bytes into byteBuffer, each the XOR of the next bytes of byteBuffer2 and
     * byteBuffer3; for example, 0x0F ^ 0xF0 gives 0xFF. All three buffers advance by i. The check
     * runs first, so a short buffer throws before anything is written.
     */
    public static final void xorBuffers(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i) {
        if (i < 0 || byteBuffer2.remaining() < i || byteBuffer3.remaining() < i || byteBuffer.remaining() < i) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i2 = 0; i2 < i; i2++) {
            byteBuffer.put((byte) (byteBuffer2.get() ^ byteBuffer3.get()));
        }
    }

    public void onViewCaptured(View view, int i) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetach() {
    }

    /**
     * Returning null means, under the ActivityResultContract convention, that no result is
     * available without launching; the caller then goes through createIntent and parseResult.
     */
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public int getDragDirection(View view) {
        return 0;
    }

    public int getDefaultDragState() {
        return 0;
    }

    /**
     * Each pair of characters becomes one byte, high digit first, and either letter case is
     * accepted. For example, "0aFF" gives {10, -1}. An empty string gives an empty array.
     */
    public static byte[] hexToBytes(String str) {
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i + i;
            int digit = Character.digit(str.charAt(i2), 16);
            int digit2 = Character.digit(str.charAt(i2 + 1), 16);
            if (digit == -1 || digit2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            bArr[i] = (byte) ((digit * 16) + digit2);
        }
        return bArr;
    }

    /**
     * The first pass sums the lengths. It checks each addition against Integer.MAX_VALUE before
     * making it, so the total cannot wrap negative. The second pass copies the arrays in argument
     * order: {1,2} and {3} give {1,2,3}. No arguments give an empty array.
     */
    public static byte[] concatByteArrays(byte[]... bArr) throws GeneralSecurityException {
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < bArr.length; i3++) {
            int length = bArr[i3].length;
            if (i2 > Integer.MAX_VALUE - length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            i2 += length;
        }
        byte[] bArr2 = new byte[i2];
        for (int i4 = 0; i4 < bArr.length; i4++) {
            byte[] bArr3 = bArr[i4];
            int length2 = bArr3.length;
            System.arraycopy(bArr3, 0, bArr2, i, length2);
            i += length2;
        }
        return bArr2;
    }

    public static final byte[] xorByteArrays(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        // Written as length minus count so the check itself does not add offset and count
        // together.
        if (bArr.length - i3 < i || bArr2.length - i3 < i2) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] bArr3 = new byte[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            // Output byte k combines bArr[i+k] with bArr2[i2+k]; the input arrays are not
            // modified.
            bArr3[i4] = (byte) (bArr[i4 + i] ^ bArr2[i4 + i2]);
        }
        return bArr3;
    }

    public static final void addSuppressedException(Throwable th, Throwable th2) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(th2, "exception");
        // A throwable cannot suppress itself (Throwable.addSuppressed rejects that), so passing
        // the same instance twice is ignored.
        if (th != th2) {
            PlatformSupport.instance.addSuppressed(th, th2);
        }
    }

    /**
     * Builds a pool with exactly one thread and an unbounded queue, so tasks run one at a time in
     * submission order. DiscardPolicy silently drops tasks the pool rejects. The unconfigurable
     * wrapper stops callers from resizing the pool. A JVM shutdown hook runs MeasurementFlags with
     * the name, the executor and TimeUnit.SECONDS.
     */
    public static ExecutorService createShutdownAwareExecutor(String str) {
        AtomicLong atomicLong = new AtomicLong(1L);
        NamedThreadFactory threadFactory = new NamedThreadFactory(str, atomicLong);
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, discardPolicy));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new MeasurementFlags(str, unconfigurableExecutorService, timeUnit), "Crashlytics Shutdown Hook for ".concat(str)));
        return unconfigurableExecutorService;
    }

    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        // A null handler returns null rather than a proxy, so callers must handle null.
        if (invocationHandler == null) {
            return null;
        }
        // The proxy implements only cls and is defined in AppUtils's class loader. Proxy requires
        // cls to be an interface that this loader can see.
        return cls.cast(Proxy.newProxyInstance(AppUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * Registers a fixed VersionInfo instance built from the two strings; nothing is resolved at
     * lookup time.
     */
    public static ComponentSpec createPreferenceRegistration(String str, String str2) {
        VersionInfo versionInfo = new VersionInfo(str, str2);
        ComponentBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(0, versionInfo);
        return builder.build();
    }

    public static float dpToPx(Context context, int dp) {
        // For example, 8 dp at density 2.0 gives 16.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Both null gives true through the identity test; if only obj is null, the result is
        // false.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    // Walks to the first live segment whose id is at least targetId, appending new segments as needed.
    public static final Object findOrCreateSegment(ListSegment segment, long targetId, SegmentFactory factory) {
        // Keeps walking while the segment's id is below the target or the segment is marked
        // removed. For example, starting at id 3 with target 5 and no successors, the loop appends
        // 4, then 5, and returns segment 5.
        while (segment.id < targetId || segment.isRemoved()) {
            Object next = LinkedNode.nextUpdater.get(segment);
            NamedSymbol closed = closedSentinel;
            // A closed list returns the sentinel instead of a segment, so callers must test for
            // closedSentinel before casting.
            if (next == closed) {
                return closed;
            }
            ListSegment nextSegment = (ListSegment) ((LinkedNode) next);
            if (nextSegment == null) {
                // The candidate gets the next id and the current segment as its predecessor; it is
                // linked only if the CAS below succeeds.
                nextSegment = (ListSegment) factory.create(segment.id + 1L, segment);
                boolean linked;
                while (true) {
                    AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
                    if (updater.compareAndSet(segment, null, nextSegment)) {
                        linked = true;
                        break;
                    }
                    // Leaves the retry loop only when another thread has set the link. A failed
                    // CAS with the link still null is retried.
                    if (updater.get(segment) != null) {
                        linked = false;
                        break;
                    }
                }
                if (!linked) {
                    // Losing the race discards the candidate. The outer loop re-reads next and
                    // follows the winner's segment.
                    continue;
                }
                // If the current segment counts as removed, remove() is called once it has a
                // successor linked.
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = nextSegment;
        }
        return segment;
    }

    /**
     * Unlike createPreferenceRegistration, the value is produced by ContextVersionFactory from the
     * reader and name, and the spec declares a required Context dependency.
     */
    public static ComponentSpec createContextRegistration(String str, VersionReader versionReader) {
        ComponentBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.add(ComponentDependency.required(Context.class));
        builder.factory = new ContextVersionFactory(0, versionReader, str);
        return builder.build();
    }

    public static String getNetworkState(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which the next line maps to
        // 0.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Other network types and no active network both report no_connection.
        int i = activeNetworkInfo != null ? activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ? 1 : activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 0 : 0;
        if (i == 1) {
            return "wifi_enabled";
        }
        if (i == 2) {
            return "mobile_enabled";
        }
        if (i == 0) {
            return "no_connection";
        }
        return null;
    }

    public static final int getLastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final List listOfOne(Object obj) {
        // The list is immutable and accepts a null element.
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final List immutableListOf(Object... objArr) {
        // A non-empty array is wrapped by ArraysKt.asList; an empty one yields Kotlin's shared
        // empty list.
        if (objArr.length > 0) {
            return ArraysKt.asList(objArr);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Subclasses supply the drag-helper callbacks: state changes, position changes, release with
     * velocity, capture, and clamping.
     */
    public abstract void onDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int x, int y);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    /**
     * Converts the result code and returned Intent into the contract's output; createIntent builds
     * the launch Intent from the input.
     */
    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * These five operations let a subclass decide how PendingFuture's waiter links, listeners,
     * value and waiters are updated atomically. Each compareAndSet takes the expected and new
     * values.
     */
    public abstract void setNextWaiter(FutureWaiter waiter, FutureWaiter next);

    public abstract void setWaiterThread(FutureWaiter waiter, Thread thread);

    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract boolean compareAndSetListeners(PendingFuture future, FutureListener expect, FutureListener update);

    public abstract boolean compareAndSetValue(PendingFuture future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(PendingFuture future, FutureWaiter expect, FutureWaiter update);

    /**
     * Receives the proposed left or top edge and returns the position the view should actually
     * take.
     */
    public abstract int clampHorizontal(View view, int left);

    public abstract int clampVertical(View view, int top);

    public abstract Intent createIntent(Context context, Object input);
}
