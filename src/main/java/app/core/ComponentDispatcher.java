/*
 * Gathers many small, unrelated behaviours behind one class whose final kind field, fixed at
 * construction, picks a branch in each interface method. create returns flag or shared values, get
 * supplies transport settings, k invokes one callback on a target, asInterface turns a binder into
 * an interface, and resolveStatus chooses between local and remote module versions. The same kind
 * number means something different in each method, so an instance only makes sense for the
 * interface it is handed to. The static helpers parse a checksummed transaction log, open an ad
 * overlay and test for the main thread, and none of them reads kind.
 */
package app.core;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;


import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.dq0;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.il0;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.nl0;
import com.google.android.gms.internal.ads.ql0;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.w70;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.y40;
import com.google.android.gms.internal.ads.y50;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.ads.zu;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o7;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.y7_2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import adclient.AdClickListener;
import adclient.AdLoaderBuilderCreator;
import adclient.TriggerHandler;

import adruntime.AdRuntime;

import app.ads.CoreLog;

import adutil.AdLog;
import app.receivers.ScreenState;

import binder.BinderConverter;

import callbacks.AdEventListener;

import config.FlagSupplier;
import config.Flags;

import events.EventConfig;


import overlay.OverlayCallbacks;
import overlay.OverlayInfo;
import overlay.OverlayListener;

import javax.inject.Provider;


import kotlin.text.Charsets;

import transaction.DeleteOperation;
import transaction.Operation;
import transaction.Transaction;
import transaction.UpdateOperation;

import transport.TransportConfig;

import app.util.AppUtils;

import v4.DefaultValue;
import v4.SharedValue;
import v4.SharedValues;
import v4.ValueFactory;
import v4.ValueWrapper;

import versioning.ModuleVersions;
import versioning.VersionPolicy;
import versioning.VersionSource;
import versioning.VersionStatus;

public final class ComponentDispatcher implements Provider, BinderConverter, VersionSource, VersionPolicy, ValueFactory, FlagSupplier, c70, l60 {
    /**
     * Selects the branch taken by every instance method. Each method keeps its own table of values
     * and sends any value it does not list, including negative ones, to its default branch.
     */
    public final int kind;
    /**
     * Returns a value chosen by kind. 19 gives a new DefaultValue, 20 gives the shared
     * SharedValues.DEFAULT itself, and 21 gives that same shared value inside a new ValueWrapper.
     * 23 to 28 and every other kind give a flag value read through the measurement flag holders.
     * Results are boxed, so a caller gets a Long, Integer, Boolean or String depending on kind.
     */
    @Override
    public Object create() {
        switch (kind) {
            case 19:
                return new DefaultValue();
            case 20: {
                SharedValue sharedValue = SharedValues.DEFAULT;
                AppUtils.checkNonNullProvided(sharedValue);
                return sharedValue;
            }
            case 21: {
                SharedValue sharedValue = SharedValues.DEFAULT;
                AppUtils.checkNonNullProvided(sharedValue);
                return new ValueWrapper(sharedValue);
            }
            case 23: {
                // The holder is fetched and getClass is called on it, which throws
                // NullPointerException if the holder is null, before the flag is read; the later
                // cases repeat this step.
                List flags = Flags.ALL;
                ((n7_2) (o7) l7_2.y.get()).getClass();
                return ((Long) n7_2.a.a()).longValue();
            }
            case 24: {
                List flags = Flags.ALL;
                ((n7_2) (o7) l7_2.y.get()).getClass();
                // The long flag is narrowed to int by dropping its high bits, so a value above
                // Integer.MAX_VALUE wraps; for example 2^32 + 5 becomes 5.
                return (int) ((Long) n7_2.T.a()).longValue();
            }
            case 25: {
                List flags = Flags.ALL;
                ((l8_2) (m8_2) j8_2.y.get()).getClass();
                return ((Boolean) l8_2.b.a()).booleanValue();
            }
            case 26: {
                List flags = Flags.ALL;
                ((y7_2) (v7_2) w7_2.y.get()).getClass();
                return ((Boolean) y7_2.a.a()).booleanValue();
            }
            case 27: {
                List flags = Flags.ALL;
                ((n7_2) (o7) l7_2.y.get()).getClass();
                return (int) ((Long) n7_2.n.a()).longValue();
            }
            case 28: {
                List flags = Flags.ALL;
                ((n7_2) (o7) l7_2.y.get()).getClass();
                return (String) n7_2.j.a();
            }
            // Any kind without a case, such as 22 or anything below 19, returns this Long flag.
            default: {
                List flags = Flags.ALL;
                ((n7_2) (o7) l7_2.y.get()).getClass();
                return ((Long) n7_2.Y.a()).longValue();
            }
        }
    }
    /**
     * Fills localVersion and remoteVersion from the supplied source and sets selection to -1 where
     * the local version is taken, 1 where the remote one is taken, and 0 in the comparing branches
     * when both are 0. Passing this dispatcher as versions sends the lookups to ModuleVersions.
     */
    @Override
    public VersionStatus resolveStatus(Context context, String str, VersionSource versions) {
        int compareValue = 0;
        switch (kind) {
            // Any nonzero local version wins at once. The remote lookup runs only when local is 0,
            // and when both are 0 this branch never assigns selection.
            case 15: {
                VersionStatus result = new VersionStatus();
                if ((result.localVersion = versions.getLocalVersion(context, str)) != 0) {
                    result.selection = -1;
                } else if ((result.remoteVersion = versions.getRemoteVersion(context, str, true)) != 0) {
                    result.selection = 1;
                }
                return result;
            }
            // Both lookups always run. With local 0 and remote 3, compareValue stays 0 and 0 < 3
            // gives 1. With equal versions such as 5 and 5 the test fails, so the local one is
            // picked with -1.
            case 16: {
                VersionStatus result = new VersionStatus();
                result.localVersion = versions.getLocalVersion(context, str);
                result.remoteVersion = versions.getRemoteVersion(context, str, true);

                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0;
                } else {
                    // compareValue ends up equal to localVersion either way, because it starts at
                    // 0.
                    if (result.localVersion != 0) compareValue = result.localVersion;
                    result.selection = compareValue < result.remoteVersion ? 1 : -1;
                }

                return result;
            }
            // This matches kind 16 except on ties. Local 5 and remote 5 gives 1, choosing remote,
            // while local 3 and remote 0 gives -1.
            default: {
                VersionStatus result = new VersionStatus();
                result.localVersion = versions.getLocalVersion(context, str);
                result.remoteVersion = versions.getRemoteVersion(context, str, true);

                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0;
                } else {
                    if (result.localVersion != 0) compareValue = result.localVersion;
                    result.selection = result.remoteVersion < compareValue ? -1 : 1;
                }

                return result;
            }
        }
    }

    /**
     * Delegates straight to ModuleVersions, so together with getRemoteVersion an instance can
     * serve as the version source for its own resolveStatus.
     */
    @Override
    public int getLocalVersion(Context context, String name) {
        return ModuleVersions.getLocalVersion(context, name);
    }

    @Override
    public int getRemoteVersion(Context context, String name, boolean refresh) {
        // The refresh flag is passed on unchanged; resolveStatus always passes true.
        return ModuleVersions.getRemoteVersion(context, name, refresh);
    }
    /**
     * Supplies a value by kind: 3 gives a fixed string, 4 gives the shared
     * TransportConfig.DEFAULT, and any other kind gives a new EventConfig built with 0.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 3:
                return "com.google.android.datatransport.events";
            case 4: {
                TransportConfig config = TransportConfig.DEFAULT;
                // Keeps the injection rule that a provider not marked @Nullable must not yield
                // null, so a missing default fails here with NullPointerException.
                if (config == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                return config;
            }
            default:
                return new EventConfig(0);
        }
    }



	/**
	 * With no argument the instance uses kind 13. In k that calls onOverlayClosed, and in the
	 * other methods it falls to their default branches.
	 */
	public ComponentDispatcher() {
		this.kind = 13;
	}

	public ComponentDispatcher(int kind) {
		this.kind = kind;
	}

	public ComponentDispatcher(int kind, Object owner) {
		this.kind = kind;
	}

	/**
	 * Casts target to the type that kind expects and calls one method on it, so a target of the
	 * wrong type fails with ClassCastException. Kinds 9 to 13 call the OverlayCallbacks pause,
	 * resume, hide, show and close methods, 7 calls onAdEvent, and 14 refreshes a banner. Any kind
	 * from 28 up, or below 0, calls W on an xp0.
	 */
	@Override
	public void k(Object target) {
        switch (this.kind) {
            case 0:
                ((k50)target).w();
                return;
            case 1:
                ((y40)target).a();
                return;
            case 2:
                ((y40)target).m();
                return;
            case 3:
                ((y40)target).c();
                return;
            case 4:
                ((y40)target).q();
                return;
            case 5:
                ((y40)target).b();
                return;
            case 6:
                ((r50)target).D();
                return;
            case 7:
                ((AdEventListener)target).onAdEvent();
                return;
            case 8:
                ((y50)target).e();
                return;
            case 9:
                ((OverlayCallbacks)target).onOverlayPaused();
                return;
            case 10:
                ((OverlayCallbacks)target).onOverlayResumed();
                return;
            case 11:
                ((OverlayCallbacks)target).onOverlayHidden();
                return;
            case 12:
                ((OverlayCallbacks)target).onOverlayShown();
                return;
            case 13:
                ((OverlayCallbacks)target).onOverlayClosed();
                return;
            // Works while holding the banner's lock, so the visibility check and the refresh
            // cannot interleave with other code synchronized on the same object.
            case 14: {
                il0 banner = (il0)((e60)target);
                synchronized (banner) {
                    ScreenState screenState;
                    // Only a parent that is a View can be checked; any other parent, or none,
                    // counts as not visible.
                    Object obj = banner.y.C.getParent();
                    boolean visible = false;
                    if (obj instanceof View) {
                        View view = (View)obj;

                        screenState = AdRuntime.INSTANCE.screenState;
                        Context context = view.getContext();
                        Context applicationContext = context.getApplicationContext();
                        // The power service comes from the application context and stays null if
                        // there is none. The keyguard service comes from the view's own context
                        // and is used only if it really is a KeyguardManager.
                        PowerManager powerManager = null;
                        if (applicationContext != null)
                            powerManager = (PowerManager)applicationContext.getSystemService("power");
                        String keyguardService = "keyguard";
                        Object systemService = context.getSystemService(keyguardService);
                        KeyguardManager keyguardManager = null;
                        if (systemService != null && systemService instanceof KeyguardManager)
                            keyguardManager = (KeyguardManager)systemService;
                        visible = screenState.isViewVisible(view, powerManager, keyguardManager);
                    }

                    if (visible) {
                        // Starts from the handler held in banner.C.b. It is replaced by one built
                        // from banner.x and the single entry banner.F.f() only when F and its f()
                        // are non-null and banner.C.q is set.
                        TriggerHandler handler = banner.C.b;
                        a20 adSource = banner.F;
                        if (adSource != null && adSource.f() != null && banner.C.q)
                            handler = CoreLog.createHandler(banner.x, Collections.singletonList(banner.F.f()));
                        banner.X3(handler);
                        // banner.C.p is true only around the Y3 call and is set back to false
                        // afterwards, also when a RemoteException is caught and logged.
                        banner.C.p = true;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            banner.Y3(banner.C.a);
                        }
                        catch (RemoteException e) {
                            AdLog.error("Failed to refresh the banner ad.");
                        }
                        banner.C.p = false;
                    } else {
                        // A banner that is not visible is not refreshed; instead the value of
                        // container.G.a() is passed to container.E.p1.
                        dq0 container = banner.y;
                        container.E.p1(container.G.a());
                    }
                }
                return;
            }
            case 15: {
                nl0 listener = (nl0)target;
                return;
            }
            case 16:
                ((nl0)target).n();
                return;
            case 17:
                ((ql0)target).n();
                return;
            case 18: {
                nl0 listener = (nl0)target;
                return;
            }
            case 19:
                ((dr0)target).q();
                return;
            case 20:
                ((nl0)target).w();
                return;
            case 21: {
                xp0 listener = (xp0)target;
                return;
            }
            case 22:
                ((dr0)target).d();
                return;
            case 23:
                ((nl0)target).c();
                return;
            case 24:
                ((dr0)target).c();
                return;
            case 25:
                ((dr0)target).b();
                return;
            case 26:
                ((nl0)target).G();
                return;
            case 27:
                ((xp0)target).w1();
                return;
            default:
                ((xp0)target).W();
                return;
		}
	}



	/**
	 * Turns a binder into the interface for kind 6, 7 or 8, or into the overlay creator for any
	 * other kind, in the usual binder pattern. A null binder gives null, and an in-process object
	 * found under the descriptor string is returned as it is. Otherwise the binder is wrapped in a
	 * new object of the listed type.
	 */
	@Override
	public Object asInterface(Object binder) {
        switch (this.kind) {
            case 6: {
                int stubMarker = zu.x;
                if (binder == null) return null;
                IInterface queryLocalInterface = ((IBinder)binder).queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                return queryLocalInterface instanceof av ? (av)queryLocalInterface : new yu((IBinder)binder);
            }
            case 7: {
                if (binder == null) return null;
                // Kind 7 uses AdLoaderBuilderCreator both for the local check and as the wrapper.
                IInterface queryLocalInterface2 = ((IBinder)binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                return queryLocalInterface2 instanceof AdLoaderBuilderCreator ? (AdLoaderBuilderCreator)queryLocalInterface2 : new AdLoaderBuilderCreator((IBinder)binder);
            }
            case 8: {
                int stubMarker = bl.x;
                if (binder == null) return null;
                IInterface queryLocalInterface3 = ((IBinder)binder).queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                return queryLocalInterface3 instanceof cl ? (cl)queryLocalInterface3 : new al((IBinder)binder);
            }
            default: {
                int stubMarker = lr.x;
                if (binder == null) return null;
                IInterface queryLocalInterface4 = ((IBinder)binder).queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                return queryLocalInterface4 instanceof mr ? (mr)queryLocalInterface4 : new kr((IBinder)binder);
            }
        }
    }

	// Reads checksummed transactions until the end of the stream; the flag is true when reading stopped early.
	public static Pair readTransaction(BufferedInputStream bufferedInputStream) throws IOException {
        // Collects only transactions that passed their checksum. The TreeSet keeps them in
        // Transaction's natural order, so one that compares equal to a stored one is not added.
        TreeSet transactions = SetsKt.sortedSetOf(new Transaction[0]);

        // Remembers the last fully read transaction, so a failure in the next header can be
        // reported against it.
        Transaction lastTransaction = null;

        Adler32 adler32 = new Adler32();
        // Every byte read through dataInputStream, each leading byte included, feeds adler32. The
        // sum is reset after each match, so every checksum covers one transaction from its leading
        // byte to its end marker.
        DataInputStream dataInputStream = new DataInputStream(new CheckedInputStream(bufferedInputStream, adler32));
        // Each transaction opens with one byte that picks its string format: 127 reads strings
        // with readUTF, and 126 reads them as a length-prefixed UTF-8 byte array. End of stream at
        // this point, -1, ends reading with the flag false.
        int readByte = dataInputStream.read();

        // Layout per transaction: a leading byte, two longs for the UUID, a cleared boolean and a
        // commit-time long. Then, for each entry, a true boolean, the key, a value-type byte, the
        // value and an operation byte. Last come a false boolean and the checksum long.
        while (readByte != -1) {
            // Set once an entry has been stored or failed partway, so the failure report includes
            // the last key, value and operation.
            boolean partialTransaction = false;
            Transaction transaction;
            long expectedChecksum = 0L;
            boolean expectedWasRead = false;
            String currentKey = "";
            Object currentValue = null;
            Operation currentOperation = null;
            Exception failure = null;

            try {
                Transaction header = new Transaction(new UUID(dataInputStream.readLong(), dataInputStream.readLong()));

                header.isCleared = dataInputStream.readBoolean();
                header.commitTime = dataInputStream.readLong();

                transaction = header;
            }
            catch (Exception e) {
                // a broken header is reported against the previously read transaction
                failure = e;
                transaction = lastTransaction;
            }

            // Reads entries until the end marker or a failure. A failure anywhere leaves the loop
            // and falls through to the report below.
            while (failure == null) {
                boolean hasEntry;
                try {
                    hasEntry = dataInputStream.readBoolean();
                }
                catch (Exception e) {
                    failure = e;
                    break;
                }

                if (!hasEntry) {
                    long checksum;
                    long expected;
                    try {
                        // The checksum is taken before the stored long is read, so it covers
                        // everything up to and including the false marker but not the checksum
                        // itself.
                        checksum = adler32.getValue();
                        expected = dataInputStream.readLong();
                    }
                    catch (Exception e) {
                        failure = e;
                        break;
                    }
                    try {
                        if (checksum != expected) {
                            throw new IOException("Transaction checksum failed");
                        }
                        // Only a transaction whose checksum matches is kept, and the sum then
                        // restarts for the next one.
                        transactions.add(transaction);
                        adler32.reset();
                    }
                    catch (Exception e) {
                        failure = e;
                        // Records that the stored checksum was read, so the report can show it
                        // beside the computed one.
                        expectedWasRead = true;
                        expectedChecksum = expected;
                    }
                    break;
                }

                // type is the transaction's leading byte, not a byte per entry, so every entry in
                // a transaction uses the same string format.
                int type = readByte;

                try {
                    switch ((byte)type) {
                        case (byte)127:
                            currentKey = dataInputStream.readUTF();
                            break;
                        case (byte)126:
                            // In format 126 a zero length means a null key. A length too large to
                            // allocate ends reading with the flag true. A negative length throws
                            // NegativeArraySizeException, which is caught below as a failure.
                            int intKey = dataInputStream.readInt();
                            if (intKey != 0) {
                                byte[] payload = null;
                                try {
                                    payload = new byte[intKey];
                                } catch (OutOfMemoryError error) {
                                    return new Pair(transactions, Boolean.TRUE);
                                }

                                dataInputStream.readFully(payload);
                                currentKey = new String(payload, Charsets.UTF_8);
                            }
                            else {
                                currentKey = null;
                            }
                            break;
                        // Any leading byte other than 127 or 126 stops reading at once with the
                        // flag true, skipping the failure report below.
                        default:
                            Intrinsics.checkNotNullParameter("Unable to read key. Incorrect transaction file version " + readByte + ". Expected 126", "msg");
                            return new Pair(transactions, Boolean.TRUE);
                    }
                    // Value-type codes: 0 int, 1 long, 2 float, 3 boolean, 4 string, 5 string set,
                    // 6 null. Any other code stops reading with the flag true.
                    byte byteType = dataInputStream.readByte();

                    if (byteType == 0) {
                        currentValue = dataInputStream.readInt();
                    }
                    else if (byteType == 1) {
                        currentValue = dataInputStream.readLong();
                    }
                    else if (byteType == 2) {
                        currentValue = dataInputStream.readFloat();
                    }
                    else if (byteType == 3) {
                        currentValue = dataInputStream.readBoolean();
                    }
                    else if (byteType == 4) {
                        switch ((byte)type) {
                            case (byte)127:
                                currentValue = dataInputStream.readUTF();
                                break;
                            case (byte)126:
                                // Unlike keys, a zero-length string value becomes an empty string
                                // rather than null.
                                int intValue = dataInputStream.readInt();
                                byte[] payload = null;
                                try {
                                    payload = new byte[intValue];
                                }
                                catch (OutOfMemoryError error) {
                                    return new Pair(transactions, Boolean.TRUE);
                                }
                                dataInputStream.readFully(payload);
                                currentValue = new String(payload, Charsets.UTF_8);
                                break;
                            default:
                                Intrinsics.checkNotNullParameter("Unable to read String value. Incorrect transaction file version " + readByte + ". Expected 126", "msg");
                                return new Pair(transactions, Boolean.TRUE);

                        }
                    }
                    else if (byteType == 5) {
                        // In format 126 a zero-length member is added as null. Equal members
                        // collapse in the HashSet, so a count of 3 with two equal strings gives a
                        // set of 2.
                        int stringSetCount = dataInputStream.readInt();
                        HashSet<String> stringSet = new HashSet<String>();
                        for (int i = 0; i < stringSetCount; i++) {
                            String addedString = null;
                            switch ((byte)type) {
                                case (byte)127:
                                    addedString =  dataInputStream.readUTF();
                                    break;
                                case (byte)126:
                                    int intValue = dataInputStream.readInt();
                                    if (intValue != 0) {
                                        byte[] payload = null;
                                        try {
                                            payload = new byte[intValue];
                                        } catch (OutOfMemoryError error) {
                                            return new Pair(transactions, Boolean.TRUE);
                                        }

                                        dataInputStream.readFully(payload);

                                        addedString =  new String(payload, Charsets.UTF_8);
                                    }
                                    break;
                                default:
                                    Intrinsics.checkNotNullParameter("Unable to read String set. Incorrect transaction file version " + readByte + ". Expected 126", "msg");
                                    return new Pair(transactions, Boolean.TRUE);

                            }
                            stringSet.add(addedString);
                        }
                        currentValue = stringSet;
                    }
                    else if (byteType == 6) {

                        currentValue = null;
                    }
                    else {
                        return new Pair(transactions, Boolean.TRUE);
                    }

                    // Operation byte 0 makes an UpdateOperation carrying the value, and 1 uses the
                    // shared DeleteOperation. Any other byte, or 0 with a null value such as type
                    // 6, gives no operation and stops reading with the flag true.
                    byte keyValue = dataInputStream.readByte();

                    if (keyValue == 0) {
                        currentOperation = (currentValue == null) ? null : new UpdateOperation(currentValue);
                    }
                    else if (keyValue == 1) {
                        currentOperation = DeleteOperation.INSTANCE;
                    }
                    else {
                        currentOperation = null;
                    }

                    Unit outcome;
                    if (currentOperation != null) {
                        // A key seen twice in one transaction keeps only its later operation,
                        // because put replaces the earlier one.
                        transaction.operations.put(currentKey, currentOperation);
                        outcome = Unit.INSTANCE;
                    }
                    else {
                        outcome = null;
                    }

                    if (outcome == null) {
                        return new Pair(transactions, Boolean.TRUE);
                    }
                    partialTransaction = true;
                }
                catch (Exception e) {
                    failure = e;
                    partialTransaction = true;
                }
            }

            // A clean transaction moves on to the next leading byte. End of stream there ends the
            // outer loop with the flag false.
            if (failure == null) {
                readByte = dataInputStream.read();
                lastTransaction = transaction;
                continue;
            }

            // A failure ends the whole read. Details are gathered for diagnostics, and only the
            // transactions already verified are returned, with the flag true, so the failing
            // transaction and everything after it are dropped.
            Intrinsics.checkNotNullExpressionValue(Log.getStackTraceString(failure), "getStackTraceString(it)");
            // transaction is null when the very first header fails, because there is no earlier
            // transaction to report against.
            if (transaction != null) {
                if (partialTransaction) {
                    boolean hasData = (currentValue != null);
                    String operationType;
                    if (currentOperation == null) {
                        operationType = null;
                    } else if (currentOperation instanceof UpdateOperation) {
                        operationType = "Update";
                    } else if (currentOperation instanceof DeleteOperation) {
                        operationType = "Delete";
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // This is the running sum at the point of failure, not one taken at an end
                    // marker.
                    long checksum = adler32.getValue();
                    boolean expectedWasRead3 = expectedWasRead;
                    StringBuilder sb = new StringBuilder();
                    String msg = sb.append("partial transaction={key=").append(currentKey).append(", hasData?=").append(hasData).append(", operation=").append(operationType).append(", checkSum=").append(checksum).append(", expectedWasSet=").append(expectedWasRead3).append(expectedWasRead3 ? (" expected=" + expectedChecksum) : "").append("}").toString();
                    Intrinsics.checkNotNullParameter(msg, "msg");
                }

                // Lists each operation already stored for the transaction as its key and Update or
                // Delete.
                HashMap<String, Operation> operationsMap  = transaction.operations;
                Object binding = new ArrayList<String>(operationsMap.size());

                Iterator<Map.Entry<String, Operation>> iterator = operationsMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Operation> next = iterator.next();
                    String key = next.getKey();
                    Operation value = next.getValue();
                    String operationName = null;

                    if (value instanceof UpdateOperation) {
                        operationName = "Update";
                    } else if (value instanceof DeleteOperation) {
                        operationName = "Delete";
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }

                    ((ArrayList<String>)binding).add("key=" + key + ", operation=" + operationName);
                }

                UUID ID = transaction.id;
                boolean _isCleared = transaction.isCleared;
                long commitTim = transaction.commitTime;

                Intrinsics.checkNotNullParameter("currentTransaction=" + ID + ", transactionMap=" + binding + ", isCleared=" + _isCleared +", commitTime=" + commitTim, "msg");
            }
            return new Pair(transactions, Boolean.TRUE);
        }
        return new Pair(transactions, Boolean.FALSE);
	}

    /**
     * Opens an ad overlay in one of two ways. When the parcel's H is 4 and its z is null, it
     * notifies y and R, picks a launch context and hands off to the runtime's overlay launcher.
     * Otherwise it starts AdActivity with the parcel in an intent. onOverlayOpened is used only on
     * the intent path, as an extra.
     */
    public static final void startOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean onOverlayOpened) {
        if (adOverlayInfoParcel.H == 4 && adOverlayInfoParcel.z == null) {
            AdClickListener clickListener = adOverlayInfoParcel.y;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }

            w70 adListener = adOverlayInfoParcel.R;
            if (adListener != null) {
                adListener.B();
            }

            Activity activity = adOverlayInfoParcel.A.f();

            OverlayInfo overlay = adOverlayInfoParcel.x;

            // The activity from A.f() is used only when overlay asks for an activity context and
            // an activity is there. Otherwise, such as when overlay is null, the caller's context
            // is used.
            Context launchContext = overlay != null && overlay.useActivityContext && activity != null ? activity : context;

            OverlayLauncher overlayLauncher = AdRuntime.INSTANCE.overlayLauncher;

            OverlayListener adOverlayInfoParcel1 = null;
            if (overlay != null) {
                // A null overlay passes a null listener to open.
                adOverlayInfoParcel1 = overlay.listener;
            }

            overlayLauncher.open(launchContext, overlay, adOverlayInfoParcel.F, adOverlayInfoParcel1);

            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.J.A);
        intent.putExtra("shouldCallOnOverlayOpened", onOverlayOpened);
        // The parcel travels inside a one-entry Bundle, stored under the same key as the name of
        // the extra that holds the Bundle.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // A context that is an Activity launches without the extra flag; any other context, such
        // as an application context, gets it added.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        AdRuntime.INSTANCE.screenState.launch(context, intent);
    }

    /**
     * True only on the thread whose Looper is the main one. A thread without a Looper gets null
     * from myLooper and so yields false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
