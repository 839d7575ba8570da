/*
 * Routes billing events to a transport and also answers action-mode, listener and provider calls,
 * depending on which constructor filled its two untyped fields. Each constructor stores a
 * different pair of objects in clientInfo and transport, and each method casts those fields to the
 * types that one constructor stored, so callers must pair the methods with the matching
 * constructor. The five logging methods share one pattern: start a builder, set the stored client
 * data, attach one event, and pass the built record to the transport holder, catching every
 * failure.
 */
package billing.log;

import android.animation.Animator;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.y_2;
import com.google.android.gms.internal.play_billing.a5;
import com.google.android.gms.internal.play_billing.e5;
import com.google.android.gms.internal.play_billing.k5;
import com.google.android.gms.internal.play_billing.l5;
import com.google.android.gms.internal.play_billing.o5;
import com.google.android.gms.internal.play_billing.p5;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.u4;
import com.google.android.gms.internal.play_billing.w4;

import e.r_2;

import i.b0_2;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import billing.log.b_2;
import billing.log.i_2;
import billing.log.m_2;
import billing.log.q_2;

import z.l0_2;
import z.q0_2;
import z.z_2;

public final class BillingEventLogger implements y_2, e3.b_2, a2.b_2 {
    /**
     * Holds the client data for logging, the callback wrapper for action modes, the provider for
     * get(), or another object, depending on the constructor used.
     */
    public Object clientInfo;
    /**
     * Holds the transport holder for logging, the window for action modes, or the dependency for
     * get(), among other roles set by the constructors.
     */
    public final Object transport;

    public BillingEventLogger(Object transport, Object clientInfo) {
        this.transport = transport;
        this.clientInfo = clientInfo;
    }

    /**
     * Failures during setup never escape: any Throwable leaves the holder flagged through field a
     * instead of stopping construction.
     */
    public BillingEventLogger(Context context, e5 clientData) {
        a0_2 transportHolder = new a0_2();
        try {
            y1.n_2.b(context);
            y1.n_2 runtime = y1.n_2.a();
            w1.a_2 destination = w1.a_2.e;
            // The runtime must be initialised with the context before a() returns it, which is why
            // b(context) runs first.
            m_2 factory = runtime.c(destination);
            v1.b_2 encoding = new v1.b_2("proto");
            n2.c transformer = new n2.c();
            Set supportedEncodings = (Set) factory.d;
            // The "proto" encoding must be one the factory lists in its field d; if it is missing,
            // the exception thrown here is caught below, so the holder is only flagged and
            // construction still completes.
            if (!supportedEncodings.contains(encoding)) {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
            }
            // Reached only after the encoding check passes, so field b is set only when setup
            // fully succeeds.
            transportHolder.b = new m_2((y1.i_2) factory.e, encoding, transformer, (y1.n_2) factory.f_2);
        } catch (Throwable error) {
            // The transport could not be set up; mark it as unavailable.
            transportHolder.a = true;
        }
        transport = transportHolder;
        clientInfo = clientData;
    }

    public BillingEventLogger() {
        this.clientInfo = new SparseIntArray();
        this.transport = k2.b_2.d;
    }

    public BillingEventLogger(a2.c contextProvider, f2.e_2 dependencyProvider) {
        this.clientInfo = contextProvider;
        this.transport = dependencyProvider;
    }

    public BillingEventLogger(WorkDatabase_Impl database) {
        this.clientInfo = database;
        this.transport = new b_2(database, 3);
    }

    public BillingEventLogger(String[] tables, g4.d_2 observer) {
        this.transport = observer;
        x3.h_2.e(tables, "tables");
        this.clientInfo = tables;
    }

    public BillingEventLogger(Animation animation) {
        this.clientInfo = animation;
        this.transport = null;
    }

    public BillingEventLogger(Animator animator) {
        this.clientInfo = null;
        this.transport = animator;
    }

    /**
     * Removes the entry keyed by clientInfo from the map in the transport's field d; the event
     * argument is not read.
     */
    @Override
    public void a(e3.g_2 evt) {
        ((Map) ((q_2) transport).d).remove((e3.c) clientInfo);
    }

    /**
     * The wrapped mode goes to the callback first, so the client sees the destroy before the
     * window's state is cleared.
     */
    public void closeActionMode(h.a_2 mode) {
        i_2 client = (i_2) clientInfo;
        h.e_2 customMode = client.g(mode);
        ActionMode.Callback loaded = (ActionMode.Callback) client.c;
        loaded.onDestroyActionMode(customMode);
        e.a0_2 window = (e.a0_2) transport;
        // Removes a pending callback from the decor view only when y is set.
        if (window.y != null) {
            window.n.getDecorView().removeCallbacks(window.z_3);
        }
        // Calls b() on any earlier animation in A, then starts a new one on x toward 0.0f and
        // keeps it in A with a listener attached.
        if (window.x != null) {
            q0_2 property = window.A;
            if (property != null) {
                property.b();
            }
            q0_2 fadeOut = l0_2.a(window.x);
            fadeOut.a(0.0f);
            window.A = fadeOut;
            fadeOut.d(new r_2(2, this));
        }
        window.w = null;
        ViewGroup viewGroup = window.C;
        WeakHashMap weakHashMap = l0_2.a;
        z_2.c(viewGroup);
        window.H();
    }

    /**
     * Menus are wrapped once and cached in client.f, keyed by the original menu, so repeated
     * prepare calls reuse the same wrapper.
     */
    public boolean prepareActionMode(h.a_2 mode, i.m_2 menu) {
        ViewGroup viewGroup = ((e.a0_2) transport).C;
        WeakHashMap weakHashMap = l0_2.a;
        z_2.c(viewGroup);

        i_2 client = (i_2) clientInfo;

        h.e_2 wrappedMode = client.g(mode);
        l.l_2 menus = (l.l_2) client.f;
        Menu menu2 = (Menu) menus.getOrDefault(menu, null);
        if (menu2 == null) {
            menu2 = new b0_2((Context) client.d, menu);
            menus.put(menu, menu2);
        }
        return ((ActionMode.Callback) client.c).onPrepareActionMode(wrappedMode, menu2);
    }

    /**
     * A null event is dropped silently; any exception while building or sending is reported under
     * the "BillingLogger" tag and never reaches the caller.
     */
    public final void logEvent(u4 rawEvent) {
        if (rawEvent == null) {
            return;
        }

        try {
            k5 builder = l5.t();
            builder.e((e5) this.clientInfo);
            builder.d();
            l5.n((l5) builder.d, rawEvent);
            ((a0_2) transport).a((l5) builder.b());
        } catch (Throwable exn) {
            q1_2.g("BillingLogger", "Unable to log.", exn);
        }
    }

    public final void logEventWithDetails(w4 rawEvent) {
        if (rawEvent == null) {
            return;
        }

        try {
            k5 builder = l5.t();
            builder.e((e5) this.clientInfo);
            builder.d();
            l5.o((l5) builder.d, rawEvent);
            ((a0_2) transport).a((l5) builder.b());
        } catch (Throwable exn) {
            q1_2.g("BillingLogger", "Unable to log.", exn);
        }
    }

    /**
     * Unlike logEvent there is no null guard here, so a null event reaches l5.p, and anything it
     * throws is caught below.
     */
    public final void logClientEvent(a5 rawEvent) {
        try {
            k5 builder = l5.t();
            builder.e((e5) this.clientInfo);
            builder.d();
            l5.p((l5) builder.d, rawEvent);
            l5 entry = (l5) builder.b();
            ((a0_2) transport).a(entry);
        } catch (Throwable exn) {
            q1_2.g("BillingLogger", "Unable to log.", exn);
        }
    }

    /**
     * Follows the same build-and-send steps as the other logging methods; the only difference is
     * that l5.r attaches the event.
     */
    public final void logPurchaseEvent(o5 rawEvent) {
        try {
            a0_2 transport = (a0_2) this.transport;
            k5 builder = l5.t();
            builder.e((e5) this.clientInfo);
            builder.d();
            l5.r((l5) builder.d, rawEvent);
            transport.a((l5) builder.b());
        } catch (Throwable exn) {
            q1_2.g("BillingLogger", "Unable to log.", exn);
        }
    }

    public final void logErrorEvent(p5 rawEvent) {
        if (rawEvent == null) {
            return;
        }

        try {
            k5 builder = l5.t();
            builder.e((e5) this.clientInfo);
            builder.d();
            l5.s((l5) builder.d, rawEvent);
            ((a0_2) transport).a((l5) builder.b());
        } catch (Throwable exn) {
            q1_2.g("BillingLogger", "Unable to log.", exn);
        }
    }

    /**
     * Valid only after the constructor that takes a context provider and a dependency provider;
     * every call builds a new instance.
     */
    @Override
    public Object get() {
        Context context = (Context) ((a2.c) clientInfo).c;
        Object obj = ((f2.e_2) this.transport).get();
        return new z1.e_2(context, (z1.d_2) obj);
    }
}
