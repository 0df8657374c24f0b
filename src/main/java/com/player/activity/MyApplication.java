/*
 * Application subclass whose onCreate runs start-up as a hash-driven state loop: each pass takes a
 * decoded key, switches on its hashCode, runs one step and picks the next key, until a step
 * returns. Along the way it assigns appContext, which the asset handlers read, and installs a
 * CrashHandler for uncaught exceptions. The step order is set entirely by the decoded keys and the
 * case constants, so changing either one reroutes the whole sequence.
 */
package com.player.activity;

import android.content.Context;

import androidx.appcompat.widget.SearchView$d;
import androidx.fragment.app.Fragment$a;

import app.brivovel.ChannelPanel;
import app.lookup.CrashHandler;

import b.b.k.a;
import b.e.e.b.g;
import b.e.k.c_2;
import b.e.l.z.b_2;
import b.l.c.x;
import b.n.a.a.h;

import c.a.a.e$c;
import c.c.a.a.l0.s.o;
import c.c.a.a.m0.d_2;
import c.c.a.a.m0.m;
import c.c.a.a.v;

import com.sadfxg.fasg.App;

import n.NPStringFog;

public class MyApplication extends App {
    /**
     * application context, easy access to the application context
     */
    public static Context appContext;
    /**
     * the running splash activity, set when it starts
     */
    public static LoginActivity loginActivity;

    /**
     * The superclass is built with 0; no static field is set here, so appContext stays null until
     * onCreate reaches the step that assigns it.
     */
    public MyApplication() {
        super(0);
    }

    /**
     * Called when the application is starting, before any activity, service,
     * or receiver objects (excluding content providers) have been created.
     */
    @Override
    public void onCreate() {
        // Holds the handler between steps; it is set only on the branch of the creation step that
        // continues straight to the next state, and stays null otherwise.
        CrashHandler crashHandler = null;
        // Start-up steps run as a state machine; each step is selected by the hash of a state key.
        String stateKey = NPStringFog.decode(new byte[]{}, "", 6.23813025E08);
        // The outer loop restarts whenever stateKey has been replaced, through continue lookup or
        // through the breaks that leave the inner loop after writing stateKey.
        lookup: while (true) {
            // For example, a key whose hashCode is 1743620 selects the step that assigns
            // appContext.
            int state = stateKey.hashCode();
            // The inner loop re-dispatches on state alone: the hashedJump and defaultJump exits,
            // and the continue in the crash-handler step, set state and loop here with stateKey
            // left unchanged.
            while (true) {
                tertiaryKey: {
                    secondaryKey: {
                        String jumpKey;
                        hashedJump: {
                            defaultJump: {
                                // Each case leaves in one of four ways: continue lookup, or a
                                // break to secondaryKey, tertiaryKey or out of the switch, writes
                                // a new stateKey for the outer loop; a break to defaultJump or
                                // hashedJump recomputes only state; return ends start-up.
                                switch (state) {
                                    case 1737860:
                                        // The superclass onCreate runs in this step; the sign of
                                        // ChannelPanel.seedValue chooses the next key.
                                        super.onCreate();
                                        if (ChannelPanel.seedValue >= 0) {
                                            break tertiaryKey;
                                        }
                                        stateKey = NPStringFog.decode(new byte[]{}, "", true);
                                        continue lookup;
                                    case 1739687:
                                        {
                                            a.c_2.c();
                                            if (g.e) {
                                                stateKey = NPStringFog.decode(new byte[]{},
                                                        "", -9.54080449E08);
                                                continue lookup;
                                            }
                                            break secondaryKey;
                                        }
                                    case 1739766:
                                        {
                                            // The singleton gets this application as its context
                                            // before any branch is taken, so the context is set
                                            // even when the instance is not kept in crashHandler.
                                            CrashHandler created = CrashHandler.getInstance();
                                            created.context = this;
                                            if (b_2.b_3.b) {
                                                state = NPStringFog.decode(new byte[]{}, "", -4.93996537E08).hashCode();
                                                crashHandler = created;
                                                continue;
                                            }
                                            break defaultJump;
                                        }
                                    case 1741798:
                                        if (!((o.e) null).m) {
                                            jumpKey = NPStringFog.decode(new byte[]{},
                                                    "", -1.1739232E09F);
                                            break hashedJump;
                                        }
                                        break secondaryKey;
                                    case 1742280:
                                        // Installs whatever crashHandler holds at this point as
                                        // the handler for the current thread, which during
                                        // onCreate is the main thread.
                                        Thread.currentThread().setUncaughtExceptionHandler(crashHandler);
                                        if (d_2.a <= 0) {
                                            break defaultJump;
                                        }
                                        jumpKey = NPStringFog.decode(new byte[]{}, "",
                                                -2045487735L);
                                        break hashedJump;
                                    case 1743533:
                                        {
                                            ((h.e) null).ab();
                                            if (m.n()) {
                                                break secondaryKey;
                                            }
                                            break;
                                        }
                                    case 1743620:
                                        // The asset handlers call
                                        // MyApplication.appContext.getAssets(), so they depend on
                                        // this step having run before they serve a request.
                                        appContext = this;
                                        if (e$c.d == 0) {
                                            stateKey = NPStringFog.decode(new byte[]{}, "",
                                                    1078343435L);
                                            continue lookup;
                                        }
                                        break defaultJump;
                                    case 1743717:
                                        if (!d_2.o()) {
                                            jumpKey = NPStringFog.decode(new byte[]{}, "",
                                                    -1.652409652E09);
                                            break hashedJump;
                                        }
                                        break secondaryKey;
                                    case 1747376:
                                        {
                                            x.p();
                                            if (c.a.a.w.a.i()) {
                                                jumpKey = NPStringFog.decode(new byte[]{},
                                                        "", 26739);
                                                break hashedJump;
                                            }
                                            break secondaryKey;
                                        }
                                    // One of the two steps that end onCreate, after two more
                                    // static calls.
                                    case 1748858:
                                        {
                                            b.a.b_2.p();
                                            Fragment$a.n();
                                            return;
                                        }
                                    case 1749970:
                                        // The last step records the process-wide default handler
                                        // in the crash handler's defaultHandler field, then ends
                                        // onCreate.
                                        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                                        return;
                                    case 1754481:
                                        if (SearchView$d.o()) {
                                            break;
                                        }
                                        break tertiaryKey;
                                    case 1758592:
                                        if (m.a < 0) {
                                            jumpKey = NPStringFog.decode(new byte[]{}, "",
                                                    true, true);
                                            break hashedJump;
                                        }
                                        break defaultJump;
                                    case 1758990:
                                        if (c_2.o() < 0) {
                                            stateKey = NPStringFog.decode(new byte[]{}, "",
                                                    787);
                                            continue lookup;
                                        }
                                        break defaultJump;
                                    case 1759583:
                                        if (b.e.j.a.a_3 < 0) {
                                            stateKey = NPStringFog.decode(new byte[]{}, "",
                                                    1431228363L);
                                            continue lookup;
                                        }
                                        break secondaryKey;
                                    default:
                                        {
                                            v.n();
                                            c.f.a.a.g();
                                            break secondaryKey;
                                        }
                                }
                                // Reached only from the plain breaks inside the switch; the
                                // following break leaves the inner loop so the outer loop hashes
                                // this key.
                                stateKey = NPStringFog.decode(new byte[]{}, "", -674048694L);
                                break;
                            }
                            // Reached from break defaultJump: one fixed jump key is used in place
                            // of a case-specific one, then control falls into the shared
                            // re-dispatch below.
                            jumpKey = NPStringFog.decode(new byte[]{}, "",
                                    1.830957208E09);
                        }
                        // Shared tail of both jump exits; the inner loop dispatches on the new
                        // state directly.
                        state = jumpKey.hashCode();
                        continue;
                    }
                    // Reached from break secondaryKey; the break after it leaves the inner loop,
                    // so the tertiaryKey assignment below is skipped.
                    stateKey = NPStringFog.decode(new byte[]{}, "", 1806944933L);
                    break;
                }
                // Reached only through break tertiaryKey, because the secondaryKey path always
                // breaks out of the loop before this point.
                stateKey = NPStringFog.decode(new byte[]{}, "", 5956);
                break;
            }
        }
    }
}
