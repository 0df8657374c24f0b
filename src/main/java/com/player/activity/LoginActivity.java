/*
 * Runs a startup screen and leads from it to PlayerActivity. onCreate sets the layout and loads a
 * background image from one of three file paths. It sizes and spins a logo, styles a label and
 * starts two services. It also creates a Startup worker whose init runs on a new thread, and on
 * API 23 and up it can ask for five runtime permissions. When the worker reports ready, its
 * callback measures the time since startTime and posts a runnable on the handler built by the
 * constructor. The post is delayed so the screen stays up for at least one second, and the
 * runnable can open PlayerActivity and finish this activity. onRequestPermissionsResult checks the
 * answers to that request and can start the worker thread or PlayerActivity itself.
 */
package com.player.activity;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionBarOverlayLayout$b;
import androidx.appcompat.widget.SearchView$d;
import androidx.appcompat.widget.Toolbar$g$a;
import androidx.fragment.app.Fragment$a;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b.b.d_2;
import b.b.k.k;
import b.b.p.w$d_2$b;
import b.e.k.c_2;
import b.e.l.n_2;
import b.h.a.b_2$a;
import b.h.a.e;
import b.h.a.j$b;
import b.h.a.q;
import b.l.c.s;
import b.l.c.x;

import c.a.a.e$g;
import c.a.a.w.k.l;
import c.c.a.a.j0.e$c;
import c.c.a.a.l0.s.o;
import c.c.a.a.m0.m;
import c.c.a.a.r0.r$a;
import c.c.a.a.r0.t$a;
import c.c.a.a.v;
import app.brivovel.ChannelPanel;
import app.brivovel.e1;
import app.brivovel.f0;
import app.brivovel.Dimens;
import app.brivovel.q0;
import app.playlist.Channel;
import widget.indicator.ViewBridge;
import app.lookup.Startup;

import com.gsoft.mitv.MainActivity;
import com.tvbus.engine.TVService;

import n.NPStringFog;

public class LoginActivity extends AppCompatActivity {
    /**
     * Shared table that every buildXorString call in this class slices by offset and length,
     * together with the current key. Slices (1,3), (4,3), (19,3) and (22,3) yield view or layout
     * ids. Slices (7,12) and (34,12) yield image file names under the files directory, and slice
     * (25,9) gives the label text. Slices (46,41), (87,41), (128,35), (163,40) and (203,32) are
     * passed as permission names to checkPermission and requestPermissions.
     */
    private static final short[] encodedStrings = {};
    /**
     * Root of the inflated layout. onCreate looks it up by an id derived from slice (4,3), and it
     * then receives whichever background drawable was read from disk.
     */
    public RelativeLayout rootLayout;
    /**
     * Label found through the id derived from slice (22,3). onCreate sets its size in pixels from
     * Dimens.textSize, its color to -1 (opaque white as an ARGB int) and its text to slice (25,9).
     */
    public TextView textView;
    /**
     * Holds the result of the latest Drawable.createFromPath attempt, so it is null when the last
     * path tried could not be read as an image.
     */
    public Drawable iconDrawable;
    /**
     * Logo view, resized to a square of one eighth of the screen height and, on one branch of
     * onCreate, rotated without end.
     */
    public ImageView logoView;
    /**
     * Created in onCreate with its ready and error callbacks set. Both onCreate and
     * onRequestPermissionsResult read it and, when it is not null, call init on a freshly started
     * thread.
     */
    public Startup worker;
    /**
     * Wall-clock milliseconds taken right after setContentView. The ready callback subtracts this
     * from the current time to learn how long the screen has already been visible.
     */
    public long startTime;
    /**
     * Assigned at the end of the constructor. A no-argument Handler binds to the looper of the
     * thread running the constructor, so the ready callback's delayed runnable runs on that looper
     * no matter which thread reports ready.
     */
    public Handler handler;

    // Every method runs as a state machine: the hash of the current state string selects the next case.
    public LoginActivity() {
        // Keeps the Handler built in case 1748476 until case 1749330 copies it into the handler
        // field and returns. If 1749330 runs before 1748476 has stored one, the field is set to
        // null.
        Handler pendingHandler = null;
        // Starting state; its hashCode selects the first case when the outer loop begins.
        String state = NPStringFog.decode(new byte[]{}, "", 5746);
        // The outer loop rehashes state. It is re-entered by cases that assign state and continue
        // outer, and by every path that reaches the plain-break exit below the switch. Cases that
        // set code directly only repeat the inner loop.
        outer: while (true) {
            int code = state.hashCode();
            while (true) {
                String next;
                resolve: {
                    reset: {
                        // There are three ways out of the switch. break resolve jumps to the
                        // bottom with next chosen. break reset falls to a fixed next string. A
                        // plain break assigns a fixed state and restarts the outer loop.
                        switch (code) {
                            // This case and most below only read a flag or counter owned by
                            // another class to pick the next state. Among all constructor cases,
                            // only 1749330 writes a field of this activity.
                            case 1740110:
                                if (!m.n()) {
                                    next = NPStringFog.decode(new byte[]{}, "",
                                            2.732773E08F);
                                    break resolve;
                                }
                                break reset;
                            case 1741302:
                                {
                                    k.i.ak();
                                    throw new RuntimeException();
                                }
                            case 1742121:
                                if (e1.q < 0) {
                                    next = NPStringFog.decode(new byte[]{}, "", 27429);
                                    break resolve;
                                }
                                break reset;
                            case 1742608:
                                if (SearchView$d.a_3) {
                                    state = NPStringFog.decode(new byte[]{}, "",
                                            -6.69298506E08);
                                    continue outer;
                                }
                                next = NPStringFog.decode(new byte[]{}, "", 27429);
                                break resolve;
                            case 1742725:
                                if (!StaggeredGridLayoutManager.d_2.e) {
                                    next = NPStringFog.decode(new byte[]{}, "", -20897);
                                    break resolve;
                                }
                                break reset;
                            case 1744167:
                                if (!Toolbar$g$a.a) {
                                    state = NPStringFog.decode(new byte[]{}, "",
                                            1.334835013E09);
                                    continue outer;
                                }
                                next = NPStringFog.decode(new byte[]{}, "", 27429);
                                break resolve;
                            case 1747675:
                                if (e1.q < 0) {
                                    next = NPStringFog.decode(new byte[]{}, "",
                                            8.80775461E08);
                                    break resolve;
                                }
                                break;
                            case 1747858:
                                if (t$a.m() == 0) {
                                    next = NPStringFog.decode(new byte[]{}, "", false,
                                            true);
                                    break resolve;
                                }
                                next = NPStringFog.decode(new byte[]{}, "",
                                        2.732773E08F);
                                break resolve;
                            case 1748414:
                                if (t$a.m() == 0) {
                                    break;
                                }
                                next = NPStringFog.decode(new byte[]{}, "", 27429);
                                break resolve;
                            case 1748476:
                                {
                                    // The Handler is built before the test, but it is kept in
                                    // pendingHandler only when c.c.a.a.l0.s.k.h() is positive. On
                                    // the other branch it is dropped and pendingHandler keeps its
                                    // earlier value.
                                    Handler created = new Handler();
                                    if (c.c.a.a.l0.s.k.h() > 0) {
                                        // Assigning code directly and continuing the inner loop
                                        // dispatches the next case without going through the
                                        // resolve or reset exits.
                                        code = NPStringFog.decode(new byte[]{}, "", -2.132962541E09).hashCode();
                                        pendingHandler = created;
                                        continue;
                                    }
                                    next = NPStringFog.decode(new byte[]{}, "",
                                            2.732773E08F);
                                    break resolve;
                                }
                            case 1749330:
                                // The constructor's single normal return. Every other case either
                                // loops on, or, in case 1741302, throws.
                                handler = pendingHandler;
                                return;
                            case 1753513:
                                if (!d_2.a) {
                                    next = NPStringFog.decode(new byte[]{}, "", 21148);
                                    break resolve;
                                }
                                next = NPStringFog.decode(new byte[]{}, "", true, false);
                                break resolve;
                            case 1755070:
                                {
                                    // Calls c.e.a.g.c(), then takes the plain break, which
                                    // replaces state and sends control back to the outer loop.
                                    c.e.a.g.c();
                                    break;
                                }
                            case 1755203:
                                if (!e1.w()) {
                                    next = NPStringFog.decode(new byte[]{}, "", true,
                                            false);
                                    break resolve;
                                }
                                state = NPStringFog.decode(new byte[]{}, "", true);
                                continue outer;
                            case 1758418:
                                if (!d_2.a) {
                                    next = NPStringFog.decode(new byte[]{}, "",
                                            1.13391956E09);
                                    break resolve;
                                }
                                break;
                            default:
                                // Any hash that matches no case above lands here. x.p() then
                                // decides between the reset string and a fresh next value.
                                if (x.p() <= 0) {
                                    break reset;
                                }
                                next = NPStringFog.decode(new byte[]{}, "", -290922111L);
                                break resolve;
                        }
                        // Reached only by a plain break from the switch. state is replaced, and
                        // the inner loop is left so the outer loop hashes the new state.
                        state = NPStringFog.decode(new byte[]{}, "", false);
                        break;
                    }
                    // Reached by break reset. Execution then leaves the resolve block and runs the
                    // selector update below.
                    next = NPStringFog.decode(new byte[]{}, "", false);
                }
                // Every break resolve and the fall-through from reset end here. The chosen string
                // becomes the next case selector while state stays unchanged.
                code = next.hashCode();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // These locals carry values between cases, because each step runs in a separate switch
        // arm. logoParams and screenSize pass from case 1754388 to 1743646, and loader from
        // 1743011 to 1759586. permissions, requestCode, slot and missingPermission build up the
        // permission request across several cases, and layoutData and imageData hold the table for
        // the id lookups.
        ViewGroup.LayoutParams logoParams = null;
        Point screenSize = null;
        Startup loader = null;
        String[] permissions = null;
        int requestCode = 0;
        short[] layoutData = null;
        short[] imageData = null;
        String textIdKey = null;
        // Starting state of the creation sequence.
        String state = NPStringFog.decode(new byte[]{}, "", false, false);
        String missingPermission = null;
        Drawable background = null;
        int slot = 0;
        int textColor = 0;
        // Passed to every buildXorString call. It starts at 0, and cases 1739367 and 1744043 set
        // it to 49222 or 29211, so the order in which those cases run decides the key later slices
        // are built with.
        int key = 0;
        // Unlike the constructor there is no labelled outer loop. Cases that set code and continue
        // stay in the inner loop, break dispatch ends at the selector update from next, and a
        // plain break assigns a fixed state and leaves the inner loop so the state is hashed
        // afresh.
        while (true) {
            int code = state.hashCode();
            while (true) {
                String next;
                dispatch: {
                    String target;
                    String jump;
                    String retry;
                    Drawable loaded;
                    String after;
                    switch (code) {
                        // The test reduces to -(first - 14686)^2 in 32-bit arithmetic, because
                        // 14686 squared is 215678596. For example, with first = 0, sum*sum is
                        // 215678596, square is 215678596 and the result is -215678596. For any
                        // first from -31654 upward, the value is zero or negative, so the second
                        // string is chosen.
                        case 1738402:
                            {
                                short first = LoginActivity.encodedStrings[0];
                                int sum = first + 14686;
                                int square = first * first + 215678596;
                                next = sum * sum - (square + square) > 0
                                        ? NPStringFog.decode(new byte[]{}, "",
                                        -29665)
                                        : NPStringFog.decode(new byte[]{}, "",
                                        299552756L);
                                break dispatch;
                            }
                        case 1738788:
                            {
                                // Calls StaggeredGridLayoutManager.d_2.p(), then either jumps on
                                // when e.o() is nonzero or takes the plain break that resets
                                // state.
                                StaggeredGridLayoutManager.d_2.p();
                                if (e.o() != 0) {
                                    code = NPStringFog.decode(new byte[]{},
                                            "", true, true).hashCode();
                                    continue;
                                }
                                break;
                            }
                        case 1738908:
                            // Applies the color chosen in case 1747370 and the text from slice
                            // (25,9). From API level 23, permissions are granted at run time, so
                            // newer and older platforms continue to different states.
                            textView.setTextColor(textColor);
                            textView.setText(ChannelPanel.buildXorString(LoginActivity.encodedStrings, 25, 9, key));
                            if (Build.VERSION.SDK_INT >= 23) {
                                jump = NPStringFog.decode(new byte[]{}, "", 20453);
                                code = jump.hashCode();
                                continue;
                            }
                            retry = NPStringFog.decode(new byte[]{}, "", false, false);
                            code = retry.hashCode();
                            continue;
                        case 1739260:
                            {
                                // First of three image candidates: the app's files directory
                                // joined with slice (7,12). createFromPath returns null when
                                // nothing readable is there. A hit is kept in background for the
                                // later setRelativeBackground step.
                                StringBuilder builder = new StringBuilder();
                                builder.append(getFilesDir());
                                builder.append(ChannelPanel.buildXorString(LoginActivity.encodedStrings, 7, 12, key));
                                loaded = Drawable.createFromPath(builder.toString());
                                iconDrawable = loaded;
                                if (loaded == null) {
                                    after = NPStringFog.decode(new byte[]{}, "", 8315);
                                    code = after.hashCode();
                                    continue;
                                }
                                code = NPStringFog.decode(new byte[]{}, "",
                                        1002327505L).hashCode();
                                background = loaded;
                                continue;
                            }
                        case 1739367:
                            // One of the two key values; every later buildXorString call receives
                            // 49222 until something changes it.
                            key = 49222;
                            next = NPStringFog.decode(new byte[]{}, "", true);
                            break dispatch;
                        case 1740354:
                            {
                                ((b.n.a.a.h.e) null).ab();
                                if (b.b.o.i.d_2.d_3.d > 0) {
                                    target = NPStringFog.decode(new byte[]{}, "",
                                            8.6090566E08F);
                                    code = target.hashCode();
                                    continue;
                                }
                                code = NPStringFog.decode(new byte[]{},
                                        "", true, true).hashCode();
                                continue;
                            }
                        case 1742257:
                            // Completes the five-entry request. Index 0 comes from case 1748993
                            // and index 1 from case 1753829 via requestCode. Index slot (2 when
                            // 1753829 set it) comes from slice (163,40). Index 3 is the name that
                            // failed checkPermission, and index 4 comes from slice (203,32).
                            permissions[slot] = ChannelPanel.buildXorString(LoginActivity.encodedStrings, 163, 40, key);
                            permissions[3] = missingPermission;
                            permissions[4] = ChannelPanel.buildXorString(LoginActivity.encodedStrings, 203, 32, key);
                            // requestPermissions returns at once. The user's answer arrives later
                            // in onRequestPermissionsResult together with requestCode, which also
                            // served as the array index 1 above.
                            requestPermissions(permissions, requestCode);
                            jump = NPStringFog.decode(new byte[]{}, "", true);
                            code = jump.hashCode();
                            continue;
                        case 1742666:
                            {
                                // The superclass setup runs before the layout is installed. The
                                // layout id is the hashCode of slice (1,3) XORed with 0x7e3de354,
                                // and startTime is taken right after, so the one-second minimum
                                // counts from here.
                                super.onCreate(bundle);
                                setContentView(ChannelPanel.buildXorString(LoginActivity.encodedStrings, 1, 3, key).hashCode()
                                        ^ 0x7e3de354);
                                startTime = System.currentTimeMillis();
                                // The same table reference is saved in layoutData so case 1749387
                                // can derive the root layout id from it.
                                short[] data = LoginActivity.encodedStrings;
                                if (!b.e.e.b.g.k()) {
                                    code = NPStringFog.decode(new byte[]{},
                                            "", -1.759118901E09).hashCode();
                                    loaded = background;
                                    layoutData = data;
                                    background = loaded;
                                    continue;
                                }
                                code = NPStringFog.decode(new byte[]{},
                                        "", true, true).hashCode();
                                continue;
                            }
                        case 1742942:
                            {
                                // A nonzero result from ViewBridge.checkPermission sends this name
                                // into missingPermission, which case 1742257 then places at index
                                // 3 of the request. A zero result skips that step.
                                String permission = ChannelPanel.buildXorString(LoginActivity.encodedStrings, 46, 41, key);
                                if (ViewBridge.checkPermission(this, permission) != 0) {
                                    code = NPStringFog.decode(new byte[]{},
                                            "", false).hashCode();
                                    missingPermission = permission;
                                    continue;
                                }
                                retry = NPStringFog.decode(new byte[]{}, "", false,
                                        false);
                                code = retry.hashCode();
                                continue;
                            }
                        case 1743011:
                            {
                                // A worker set in case 1758067 is handed to loader so case 1759586
                                // can start its init on a new thread. With no worker, control
                                // takes another state.
                                Startup current = this.worker;
                                if (current != null) {
                                    code = NPStringFog.decode(new byte[]{}, "", -1882337467L).hashCode();
                                    loader = current;
                                    continue;
                                }
                                retry = NPStringFog.decode(new byte[]{}, "",
                                        4.33116573E08);
                                code = retry.hashCode();
                                continue;
                            }
                        case 1743646:
                            {
                                // The logo takes an eighth of the screen height on both sides.
                                int y = screenSize.y;
                                // Both sides are a whole-number eighth of the height; for a screen
                                // 1080 pixels tall, y / 8 gives a 135 by 135 logo.
                                logoParams.width = y / 8;
                                logoParams.height = y / 8;
                                // Changing fields of the params object does not by itself relayout
                                // the view; passing it back through setLayoutParams requests the
                                // new size.
                                logoView.setLayoutParams(logoParams);
                                if (b.b.o.i.d_2.d_3.g() > 0) {
                                    target = NPStringFog.decode(new byte[]{}, "", false);
                                    code = target.hashCode();
                                    continue;
                                }
                                target = NPStringFog.decode(new byte[]{}, "", true);
                                code = target.hashCode();
                                continue;
                            }
                        case 1743720:
                            {
                                // One of the two return points of onCreate, reached after x.p().
                                x.p();
                                return;
                            }
                        case 1743842:
                            {
                                // Publishes this activity in a static field of MyApplication. It
                                // then starts two services by explicit intent, one naming the
                                // MainActivity class and one naming TVService. The new Dimens
                                // instance is discarded, and later cases read the static
                                // Dimens.screenSize and Dimens.textSize.
                                MyApplication.loginActivity = this;
                                startService(new Intent(this, MainActivity.class));
                                e$c.d();
                                startService(new Intent(this, TVService.class));
                                new Dimens(this);
                                if (k.i.ak() > 0) {
                                    target = NPStringFog.decode(new byte[]{}, "", true,
                                            false);
                                    code = target.hashCode();
                                    continue;
                                }
                                target = NPStringFog.decode(new byte[]{}, "", -32145);
                                code = target.hashCode();
                                continue;
                            }
                        case 1744022:
                            {
                                j$b.n();
                                if (b.i.a.a.d_2.d <= 0) {
                                    code = NPStringFog.decode(new byte[]{},
                                            "", true, true).hashCode();
                                    continue;
                                }
                                target = NPStringFog.decode(new byte[]{}, "", -32145);
                                code = target.hashCode();
                                continue;
                            }
                        case 1744043:
                            // The other key value; buildXorString calls after this point receive
                            // 29211.
                            key = 29211;
                            next = NPStringFog.decode(new byte[]{}, "", true);
                            break dispatch;
                        case 1746440:
                            {
                                j$b.n();
                                if (!l.p()) {
                                    target = NPStringFog.decode(new byte[]{}, "", -32145);
                                    code = target.hashCode();
                                    continue;
                                }
                                retry = NPStringFog.decode(new byte[]{}, "", false,
                                        true);
                                code = retry.hashCode();
                                continue;
                            }
                        case 1747370:
                            {
                                // Pivot type 1 with 0.5 on both axes spins the logo about its own
                                // center from 0 to 360 degrees over 1000 ms. A repeat count of -1
                                // repeats without end, and AccelerateInterpolator makes each turn
                                // start slowly and speed up. When c.a.a.e$c.d is not 0, no
                                // animation is started.
                                RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                                animation.setDuration(1000L);
                                if (c.a.a.e$c.d == 0) {
                                    animation.setInterpolator(new AccelerateInterpolator());
                                    animation.setRepeatCount(-1);
                                    logoView.startAnimation(animation);
                                    // Slice (22,3) is kept as textIdKey so case 1758430 can derive
                                    // the label id from it, and textColor becomes -1, opaque
                                    // white.
                                    String textKey = ChannelPanel.buildXorString(LoginActivity.encodedStrings, 22, 3, key);
                                    if (c.g.a.h.g() > 0) {
                                        code = NPStringFog.decode(new byte[]{},
                                                "", -4.33451352E08).hashCode();
                                        textColor = -1;
                                        textIdKey = textKey;
                                        continue;
                                    }
                                    target = NPStringFog.decode(new byte[]{}, "", -32145);
                                    code = target.hashCode();
                                    continue;
                                }
                                target = NPStringFog.decode(new byte[]{}, "",
                                        8.6090566E08F);
                                code = target.hashCode();
                                continue;
                            }
                        case 1747797:
                            // Sets the drawable found by one of the three load cases as the root
                            // layout's background.
                            ViewBridge.setRelativeBackground(rootLayout, background);
                            after = NPStringFog.decode(new byte[]{}, "", 10629);
                            code = after.hashCode();
                            continue;
                        case 1748370:
                            {
                                SearchView$d.o();
                                if (b.a.b_2.p() < 0) {
                                    break;
                                }
                                code = NPStringFog.decode(new byte[]{},
                                        "", -1928166640L).hashCode();
                                continue;
                            }
                        case 1748993:
                            {
                                // Starts the five-slot permission array with index 0. requestCode
                                // is set to 1 only on the branch that keeps the array, and it
                                // later serves both as index 1 and as the request code.
                                String[] requested = new String[5];
                                requested[0] = ChannelPanel.buildXorString(LoginActivity.encodedStrings, 87, 41, key);
                                if (c.a.a.e$c.d != 0) {
                                    retry = NPStringFog.decode(new byte[]{}, "", false,
                                            true);
                                    code = retry.hashCode();
                                    continue;
                                }
                                code = NPStringFog.decode(new byte[]{}, "",
                                        -5.96377E08F).hashCode();
                                requestCode = 1;
                                permissions = requested;
                                continue;
                            }
                        case 1749387:
                            {
                                // The root layout id is the hashCode of slice (4,3), taken from
                                // layoutData, XORed with 0x7ebc98da.
                                rootLayout = (RelativeLayout) Channel.findView(this,
                                        ChannelPanel.buildXorString(layoutData, 4, 3, key).hashCode() ^ 0x7ebc98da);
                                String savedValue = ((c.d.a.h.a) null).b(r$a.j());
                                // A null or empty stored value is replaced by a fixed fallback
                                // string before b.b.o.i.d_2.d_3.f tests it and picks the next
                                // state.
                                if (TextUtils.isEmpty(savedValue)) {
                                    savedValue = NPStringFog.decode(new byte[]{}, "", false, false);
                                }
                                code = (!b.b.o.i.d_2.d_3.f(savedValue)
                                        ? NPStringFog.decode(new byte[]{}, "", -562)
                                        : NPStringFog.decode(new byte[]{}, "", true,
                                        true)).hashCode();
                                continue;
                            }
                        case 1751586:
                            {
                                // Second image candidate: the files directory joined with slice
                                // (34,12). It is handled the same way as case 1739260.
                                StringBuilder builder = new StringBuilder();
                                builder.append(getFilesDir());
                                builder.append(ChannelPanel.buildXorString(LoginActivity.encodedStrings, 34, 12, key));
                                loaded = Drawable.createFromPath(builder.toString());
                                iconDrawable = loaded;
                                if (loaded != null) {
                                    code = NPStringFog.decode(new byte[]{}, "",
                                            1002327505L).hashCode();
                                    background = loaded;
                                    continue;
                                }
                                after = NPStringFog.decode(new byte[]{}, "", 10629);
                                code = after.hashCode();
                                continue;
                            }
                        case 1752338:
                            throw null;
                        case 1753224:
                            // Third image candidate: the path held in Startup.baseDir, used
                            // without joining anything to it.
                            loaded = Drawable.createFromPath(Startup.baseDir);
                            iconDrawable = loaded;
                            if (loaded != null) {
                                code = NPStringFog.decode(new byte[]{}, "",
                                        1002327505L).hashCode();
                                background = loaded;
                                continue;
                            }
                            after = NPStringFog.decode(new byte[]{}, "", 10629);
                            code = after.hashCode();
                            continue;
                        case 1753829:
                            // Fills index 1 of the request, since requestCode was set to 1
                            // together with the array. slot is set to 2 only on the branch that
                            // continues filling the array.
                            permissions[requestCode] = ChannelPanel.buildXorString(LoginActivity.encodedStrings, 128, 35, key);
                            if (!((b.n.a.a.h.e) null).ab()) {
                                target = NPStringFog.decode(new byte[]{}, "", true);
                                code = target.hashCode();
                                continue;
                            }
                            code = NPStringFog.decode(new byte[]{}, "",
                                    true, true).hashCode();
                            slot = 2;
                            continue;
                        case 1754388:
                            {
                                // Finds the logo by the id from slice (19,3) of imageData XORed
                                // with 0x7ee6c017 and keeps its current layout params. The screen
                                // size is saved so case 1743646 can resize the logo.
                                ViewGroup.LayoutParams params = (logoView = (ImageView) Channel.findView(this,
                                        ChannelPanel.buildXorString(imageData, 19, 3, key).hashCode() ^ 0x7ee6c017)).getLayoutParams();
                                Point size = Dimens.screenSize;
                                if (!ActionBarOverlayLayout$b.a) {
                                    code = NPStringFog.decode(new byte[]{}, "",
                                            1.35336107E09).hashCode();
                                    logoParams = params;
                                    screenSize = size;
                                    continue;
                                }
                                code = NPStringFog.decode(new byte[]{},
                                        "", true, true).hashCode();
                                continue;
                            }
                        case 1755513:
                            return;
                        case 1758067:
                            {
                                (this.worker = new Startup(this)).readyCallback = value -> {
                                    long now = 0L;
                                    long startedAt = 0L;
                                    long elapsed = 0L;
                                    long minimum = 0L;
                                    long remaining = 0L;
                                    long delay = 0L;
                                    Handler postHandler = null;
                                    // Starting state of the callback's own dispatch loop.
                                    String flow = NPStringFog.decode(new byte[]{}, "",
                                            2.98118024E08);
                                    flowLoop: while (true) {
                                        int flowCode = flow.hashCode();
                                        while (true) {
                                            flowReset: {
                                                flowResume: {
                                                    String flowNext;
                                                    flowJump: {
                                                        flowSkip: {
                                                            // Exits: a plain break sets flow and restarts
                                                            // flowLoop. flowSkip assigns a fixed flowNext,
                                                            // flowJump uses the flowNext just chosen, and both
                                                            // rehash it in the inner loop. flowResume and
                                                            // flowReset each assign a fixed flow and restart
                                                            // flowLoop.
                                                            switch (flowCode) {
                                                                case 1739181:
                                                                    {
                                                                        // Copies startTime into startedAt; it is kept only
                                                                        // on the branch that continues dispatching directly.
                                                                        long saved = this.startTime;
                                                                        if (n_2.o() < 0) {
                                                                            flowCode = NPStringFog.decode(new byte[]{}, "",
                                                                                    -1350060344L).hashCode();
                                                                            startedAt = saved;
                                                                            continue;
                                                                        }
                                                                        break flowReset;
                                                                    }
                                                                case 1739780:
                                                                    {
                                                                        // This path returns from the callback without
                                                                        // posting anything.
                                                                        c.c.a.a.i0.b_2.b_3.v();
                                                                        b.e.j.a.h();
                                                                        return;
                                                                    }
                                                                case 1740120:
                                                                    if (f0.m() < 0) {
                                                                        flowNext = NPStringFog.decode(new byte[]{}, "", false);
                                                                        break flowJump;
                                                                    }
                                                                    break flowResume;
                                                                case 1742062:
                                                                    if (c.f.a.a.a >= 0) {
                                                                        break flowResume;
                                                                    }
                                                                    break flowSkip;
                                                                case 1746898:
                                                                    if (d_2.e() > 0) {
                                                                        flowCode = NPStringFog.decode(new byte[]{}, "",
                                                                                3.0757766E08F).hashCode();
                                                                        // remaining is the part of the one-second minimum
                                                                        // not yet spent, worked out from minimum and elapsed
                                                                        // set in the default case.
                                                                        remaining = minimum - elapsed;
                                                                        continue;
                                                                    }
                                                                    flowNext = NPStringFog.decode(new byte[]{}, "", -5.9865075E08F);
                                                                    break flowJump;
                                                                case 1747519:
                                                                    if (r$a.a) {
                                                                        break flowSkip;
                                                                    }
                                                                    break;
                                                                case 1751253:
                                                                    if (e1.w()) {
                                                                        flowNext = NPStringFog.decode(new byte[]{}, "", false);
                                                                        break flowJump;
                                                                    }
                                                                    break;
                                                                case 1751350:
                                                                    {
                                                                        // Reads the handler the constructor stored; on one
                                                                        // branch it becomes postHandler for the delayed
                                                                        // post.
                                                                        Handler pending = this.handler;
                                                                        if (e$c.a_3) {
                                                                            flowCode = NPStringFog.decode(new byte[]{}, "",
                                                                                    -1.1396604E09F).hashCode();
                                                                            postHandler = pending;
                                                                            continue;
                                                                        }
                                                                        break flowReset;
                                                                    }
                                                                case 1751399:
                                                                    if (!c.c.a.a.q0.a.c) {
                                                                        break;
                                                                    }
                                                                    break flowReset;
                                                                case 1751872:
                                                                    {
                                                                        k.i.ak();
                                                                        r$a.g();
                                                                        break flowSkip;
                                                                    }
                                                                case 1754759:
                                                                    {
                                                                        // Current time in milliseconds, kept in now when
                                                                        // q0.a is 0; the default case subtracts startedAt
                                                                        // from it.
                                                                        long current = System.currentTimeMillis();
                                                                        if (q0.a == 0) {
                                                                            flowCode = NPStringFog.decode(new byte[]{}, "", false).hashCode();
                                                                            now = current;
                                                                            continue;
                                                                        }
                                                                        break flowSkip;
                                                                    }
                                                                case 1755111:
                                                                    if (e$c.a_3) {
                                                                        flow = NPStringFog.decode(new byte[]{}, "",
                                                                                -1.129813E09F);
                                                                        continue flowLoop;
                                                                    }
                                                                    break flowReset;
                                                                case 1755527:
                                                                    {
                                                                        // The remaining splash time never goes below zero.
                                                                        long clamped = Math.max(0L, remaining);
                                                                        // Keeps the clamped value in delay on one branch;
                                                                        // otherwise the fixed string sends flow to another
                                                                        // step.
                                                                        if (b.b.o.i.d_2.d_3.d <= 0) {
                                                                            flowNext = NPStringFog.decode(new byte[]{}, "",
                                                                                    -5.9865075E08F);
                                                                            break flowJump;
                                                                        }
                                                                        flowCode = NPStringFog.decode(new byte[]{}, "",
                                                                                -1.9001539E09F).hashCode();
                                                                        delay = clamped;
                                                                        continue;
                                                                    }
                                                                case 1758314:
                                                                    if (!StaggeredGridLayoutManager.d_2.e) {
                                                                        flowNext = NPStringFog.decode(new byte[]{}, "",
                                                                                -2074971124L);
                                                                        break flowJump;
                                                                    }
                                                                    flowNext = NPStringFog.decode(new byte[]{}, "", -5.9865075E08F);
                                                                    break flowJump;
                                                                case 1758582:
                                                                    {
                                                                        // postDelayed runs the runnable on postHandler's
                                                                        // looper after delay milliseconds. A delay of 0 runs
                                                                        // it on that looper's next pass rather than inline.
                                                                        postHandler.postDelayed((Runnable) () -> {
                                                                            // Starting state of the runnable's dispatch loop.
                                                                            // Its exits are the return after j$b.n() and the
                                                                            // return after opening PlayerActivity.
                                                                            String route = NPStringFog.decode(new byte[]{}, "",
                                                                                    false, true);
                                                                            while (true) {
                                                                                int routeCode = route.hashCode();
                                                                                while (true) {
                                                                                    String routeNext;
                                                                                    routeJump: {
                                                                                        routeRetry: {
                                                                                            routeReset: {
                                                                                                // Exits: a plain break sets one fixed route,
                                                                                                // routeReset and routeRetry each set another, and
                                                                                                // all three restart the outer loop. routeJump
                                                                                                // rehashes routeNext within the inner loop.
                                                                                                switch (routeCode) {
                                                                                                case 1738435:
                                                                                                {
                                                                                                j$b.n();
                                                                                                return;
                                                                                                }
                                                                                                case 1747862:
                                                                                                {
                                                                                                b.e.l.z.b_2.b_3.c();
                                                                                                if (!x.c_4) {
                                                                                                break routeRetry;
                                                                                                }
                                                                                                routeNext = NPStringFog.decode(new byte[]{}, "", -3590);
                                                                                                break routeJump;
                                                                                                }
                                                                                                case 1752331:
                                                                                                {
                                                                                                ((c.d.a.h.a) null).d();
                                                                                                if (j$b.n()) {
                                                                                                break routeReset;
                                                                                                }
                                                                                                break routeRetry;
                                                                                                }
                                                                                                case 1753255:
                                                                                                {
                                                                                                c.c.a.a.l0.s.k.h();
                                                                                                e1.w();
                                                                                                break routeReset;
                                                                                                }
                                                                                                case 1753820:
                                                                                                if (ActionBarOverlayLayout$b.a) {
                                                                                                break;
                                                                                                }
                                                                                                if (e$g.b_4 == 0) {
                                                                                                // PlayerActivity is reached only when every guard
                                                                                                // above lets control through, ending with
                                                                                                // b.a.b_2.p() below zero. Each other outcome picks a
                                                                                                // new route and loops.
                                                                                                if (!c.c.a.a.m0.d_2.o() && !Toolbar$g$a.a) {
                                                                                                if (c.f.a.a.a >= 0) {
                                                                                                break;
                                                                                                }
                                                                                                if (c_2.o() >= 0) {
                                                                                                break routeReset;
                                                                                                }
                                                                                                if (!b_2$a.a || e$c.m() || !k.i.x_2) {
                                                                                                break routeRetry;
                                                                                                }
                                                                                                if (b.a.b_2.p() < 0) {
                                                                                                // Opens the player and finishes this activity, so
                                                                                                // pressing Back in the player does not come back to
                                                                                                // the startup screen.
                                                                                                startActivity(new Intent(this, PlayerActivity.class));
                                                                                                finish();
                                                                                                return;
                                                                                                }
                                                                                                }
                                                                                                routeNext = NPStringFog.decode(new byte[]{}, "",
                                                                                                        -1.18052249E09);
                                                                                                break routeJump;
                                                                                                }
                                                                                                break routeReset;
                                                                                                default:
                                                                                                {
                                                                                                s.l.ad();
                                                                                                if (r$a.a) {
                                                                                                break routeReset;
                                                                                                }
                                                                                                break;
                                                                                                }
                                                                                                }
                                                                                                route = NPStringFog.decode(new byte[]{}, "",
                                                                                                        -1.09080672E09);
                                                                                                break;
                                                                                            }
                                                                                            route = NPStringFog.decode(new byte[]{}, "", false);
                                                                                            break;
                                                                                        }
                                                                                        route = NPStringFog.decode(new byte[]{}, "",
                                                                                                -947293548L);
                                                                                        break;
                                                                                    }
                                                                                    routeCode = routeNext.hashCode();
                                                                                }
                                                                            }
                                                                        }, delay);
                                                                        // The callback ends once the runnable is posted; the
                                                                        // move to the player, if any, happens later on the
                                                                        // handler's looper.
                                                                        return;
                                                                    }
                                                                default:
                                                                    if (w$d_2$b.a != 0) {
                                                                        break flowReset;
                                                                    }
                                                                    flowCode = NPStringFog.decode(new byte[]{}, "", false).hashCode();
                                                                    // Sets the one-second minimum and the time already
                                                                    // shown. If init reports ready 400 ms after
                                                                    // startTime, elapsed is 400, remaining is 600 and
                                                                    // the runnable is posted 600 ms later. At 1500 ms,
                                                                    // remaining is -500, which is clamped to 0.
                                                                    minimum = 1000L;
                                                                    elapsed = now - startedAt;
                                                                    continue;
                                                            }
                                                            flow = NPStringFog.decode(new byte[]{}, "", -634305667L);
                                                            break;
                                                        }
                                                        flowNext = NPStringFog.decode(new byte[]{},
                                                                "", -8522);
                                                    }
                                                    flowCode = flowNext.hashCode();
                                                    continue;
                                                }
                                                flow = NPStringFog.decode(new byte[]{},
                                                        "", true);
                                                break;
                                            }
                                            flow = NPStringFog.decode(new byte[]{}, "",
                                                    false, true);
                                            break;
                                        }
                                    }
                                };
                                // An empty lambda, so errors the worker reports through this
                                // callback cause no action on this screen.
                                this.worker.errorCallback = value -> {};
                                // Keeps the table reference in imageData for the logo id lookup in
                                // case 1754388.
                                short[] data = LoginActivity.encodedStrings;
                                if (e$g.b_4 == 0) {
                                    code = NPStringFog.decode(new byte[]{},
                                            "", true).hashCode();
                                    imageData = data;
                                    continue;
                                }
                                code = NPStringFog.decode(new byte[]{},
                                        "", true, true).hashCode();
                                continue;
                            }
                        case 1758430:
                            (textView = (TextView) Channel.findView(this, textIdKey.hashCode() ^ 0x7e27d532)).setTextSize(0, Dimens.textSize);
                            if (t$a.m() == 0) {
                                code = NPStringFog.decode(new byte[]{}, "",
                                        -1.319073964E09).hashCode();
                                continue;
                            }
                            retry = NPStringFog.decode(new byte[]{}, "", false, true);
                            code = retry.hashCode();
                            continue;
                        case 1759586:
                            {
                                // init runs on its own thread, so onCreate goes on without waiting
                                // for it. The worker reports back through readyCallback.
                                Startup ready = loader;
                                Runnable runnable = () -> ready.init();
                                new Thread(runnable).start();
                                jump = NPStringFog.decode(new byte[]{}, "", true);
                                code = jump.hashCode();
                                continue;
                            }
                        default:
                            {
                                // Unmatched hashes call t$a.m() and continue with a fixed next
                                // state.
                                t$a.m();
                                code = NPStringFog.decode(new byte[]{},
                                        "", true, true).hashCode();
                                continue;
                            }
                    }
                    // Reached by a plain break from the switch: state is replaced and the inner
                    // loop is left to rehash it.
                    state = NPStringFog.decode(new byte[]{}, "", -1773111177L);
                    break;
                }
                // Every break dispatch ends here, turning next into the following case selector.
                code = next.hashCode();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starting state. loader carries the worker from case 1739973 to case 1749968.
        String state = NPStringFog.decode(new byte[]{}, "", -26401);
        Startup loader = null;
        // Exits: break dispatch rehashes next within the inner loop. A plain break, break restart
        // and break fallback each lead to a fixed string: the first two restart the outer loop
        // through state, and the last goes to the inner selector through next.
        outer: while (true) {
            int code = state.hashCode();
            while (true) {
                String next;
                dispatch: {
                    fallback: {
                        restart: {
                            switch (code) {
                                case 1737853:
                                    // The superclass is told of the result first. Only an answer
                                    // with all five entries continues to the per-index checks. Any
                                    // other length, such as an empty array when the request was
                                    // interrupted, goes to the fallback step.
                                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                                    if (grantResults.length == 5) {
                                        state = NPStringFog.decode(new byte[]{}, "",
                                                true);
                                        continue outer;
                                    }
                                    break fallback;
                                case 1739973:
                                    {
                                        // Same start step as in onCreate: a present worker is
                                        // passed to case 1749968, which runs its init on a new
                                        // thread.
                                        Startup current = this.worker;
                                        if (current != null) {
                                            code = NPStringFog.decode(new byte[]{}, "", 1112558936L).hashCode();
                                            loader = current;
                                            continue;
                                        }
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                -29041);
                                        break dispatch;
                                    }
                                case 1740974:
                                    if (e$c.a_3) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                false);
                                        break dispatch;
                                    }
                                    next = NPStringFog.decode(new byte[]{}, "", false);
                                    break dispatch;
                                case 1741130:
                                    if (b.e.j.a.h()) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                false);
                                        break dispatch;
                                    }
                                    next = NPStringFog.decode(new byte[]{}, "", false);
                                    break dispatch;
                                case 1742561:
                                    {
                                        // One of the two return points of this method.
                                        c.a.a.e$c.g();
                                        c.c.a.a.l0.s.k.h();
                                        return;
                                    }
                                case 1742635:
                                    if (Fragment$a.n()) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                -2.9634995E08F);
                                        break dispatch;
                                    }
                                    next = NPStringFog.decode(new byte[]{}, "", false);
                                    break dispatch;
                                case 1742722:
                                    // A value of 0 means granted. Indices 0 to 3 are each checked
                                    // in their own case, and a refusal at any of them takes the
                                    // fallback exit.
                                    if (grantResults[3] == 0) {
                                        state = NPStringFog.decode(new byte[]{}, "",
                                                false);
                                        continue outer;
                                    }
                                    break fallback;
                                case 1746898:
                                    if (!((o.e) null).m) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                true);
                                        break dispatch;
                                    }
                                    next = NPStringFog.decode(new byte[]{}, "", true);
                                    break dispatch;
                                case 1747750:
                                    return;
                                case 1747754:
                                    if (grantResults[1] == 0) {
                                        state = NPStringFog.decode(new byte[]{}, "",
                                                1809775804L);
                                        continue outer;
                                    }
                                    break fallback;
                                case 1749601:
                                    // Opens the player. Unlike the posted runnable in onCreate,
                                    // this path does not call finish.
                                    startActivity(new Intent(this, PlayerActivity.class));
                                    next = NPStringFog.decode(new byte[]{}, "", true);
                                    break dispatch;
                                case 1749968:
                                    {
                                        // Starts the worker's init on a new thread, the same way
                                        // case 1759586 does.
                                        Startup ready = loader;
                                        new Thread(() -> ready.init()).start();
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                true);
                                        break dispatch;
                                    }
                                case 1751394:
                                    if (!e$c.a_3) {
                                        break restart;
                                    }
                                    next = NPStringFog.decode(new byte[]{}, "", true,
                                            false);
                                    break dispatch;
                                case 1751405:
                                    if (b.e.e.b.g.e) {
                                        break;
                                    }
                                    break restart;
                                case 1751523:
                                    if (grantResults[0] == 0) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                -3781);
                                        break dispatch;
                                    }
                                    break fallback;
                                case 1752862:
                                    {
                                        StaggeredGridLayoutManager.d_2.p();
                                        if (!b.e.j.a.h()) {
                                            state = NPStringFog.decode(new byte[]{},
                                                    "", -24268);
                                            continue outer;
                                        }
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                true);
                                        break dispatch;
                                    }
                                case 1753414:
                                    if (e$g.b_4 == 0) {
                                        state = NPStringFog.decode(new byte[]{}, "",
                                                1.1556545E09F);
                                        continue outer;
                                    }
                                    break;
                                case 1753675:
                                    {
                                        q.a.j();
                                        if (k.i.ak() > 0) {
                                            break;
                                        }
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                true);
                                        break dispatch;
                                    }
                                case 1753700:
                                    {
                                        x.p();
                                        e.o();
                                        break;
                                    }
                                case 1754401:
                                    if (grantResults[2] == 0) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                true);
                                        break dispatch;
                                    }
                                    break fallback;
                                case 1754567:
                                    if (c.f.a.a.a < 0) {
                                        state = NPStringFog.decode(new byte[]{}, "",
                                                2.7734228E07F);
                                        continue outer;
                                    }
                                    break;
                                case 1754636:
                                    if (q0.a == 0) {
                                        state = NPStringFog.decode(new byte[]{}, "",
                                                2492);
                                        continue outer;
                                    }
                                    next = NPStringFog.decode(new byte[]{}, "", false);
                                    break dispatch;
                                case 1755152:
                                    throw null;
                                case 1759078:
                                    if (!StaggeredGridLayoutManager.d_2.p()) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                -26266);
                                        break dispatch;
                                    }
                                    break;
                                default:
                                    // Unmatched hashes go to one of two fixed strings, depending
                                    // on b.b.o.i.d_2.d_3.d.
                                    if (b.b.o.i.d_2.d_3.d <= 0) {
                                        next = NPStringFog.decode(new byte[]{}, "",
                                                true);
                                        break dispatch;
                                    }
                                    state = NPStringFog.decode(new byte[]{}, "", true);
                                    continue outer;
                            }
                            // Reached by a plain break from the switch: state is replaced and the
                            // outer loop rehashes it.
                            state = NPStringFog.decode(new byte[]{}, "", true);
                            break;
                        }
                        // Reached by break restart: this fixed state is hashed by the outer loop.
                        state = NPStringFog.decode(new byte[]{}, "", true);
                        break;
                    }
                    // Reached by break fallback, which the grant checks use when a result is not 0
                    // or the array length is not 5.
                    next = NPStringFog.decode(new byte[]{}, "", -1310579188L);
                }
                // Every break dispatch and the fall-through from fallback end here, turning next
                // into the next case selector.
                code = next.hashCode();
            }
        }
    }
}
