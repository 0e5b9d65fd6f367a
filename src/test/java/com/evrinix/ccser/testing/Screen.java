package com.evrinix.ccser.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.HttpClient;
import com.evrinix.baselib.singclick.SingleClickAspect;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens a screen the way the app does and works it as a person would:
 * <pre>
 *   Activity login = Screen.open(Screen.launched(a -> LoginFragment.launch(a)));
 *   Screen.type(login, R.id.et_user_phone, "13900000001");
 *   Screen.click(login, R.id.halobtn_login);
 *   Screen.waitFor(login::isFinishing);
 * </pre>
 */
public final class Screen {
    private Screen() {
    }

    /** The intent a launch(...) call starts from a plain Activity. */
    public static Intent launched(Consumer<FragmentActivity> launch) {
        FragmentActivity host = track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        launch.accept(host);
        return next();
    }

    /** The next Activity intent the app started (from any Context), or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits (as waitFor) for the app to start an Activity and returns its intent. */
    public static Intent waitNext() {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = next()) != null)) {
            throw new AssertionError("no screen was started");
        }
        return next[0];
    }

    /** Opens the next screen the app starts. */
    public static Activity openNext() {
        return open(waitNext());
    }

    /** Builds, creates, starts and resumes the container Activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = track(Robolectric.buildActivity(c, intent)).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens that have finished, as a device does once they close (so they leave EventBus). */
    public static void destroyFinished() {
        for (ActivityController<?> c : sOpened) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Hands the result a finished screen set back to the screen that started it (with startActivityForResult). */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs the main looper (time goes on) until the condition holds, at most 8 s; returns whether it held. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets requests in flight and the work they post finish (quiet twice in a row, at most 8 s). */
    public static void idle() {
        okhttp3.Dispatcher http = HttpClient.getInstance().getOkHttpClient().dispatcher();
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = http.runningCallsCount() == 0 && http.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) > 2);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Clicks a view, a little over a second after the last click (the app drops faster repeat clicks), as a person
     * would: only where it lies within its window (a row a test binds off screen stands for one scrolled to).
     */
    public static void click(View v) {
        if (v == null) {
            throw new AssertionError("no such view");
        }
        settle();
        if (v.isAttachedToWindow() && !inWindow(v)) {
            throw new AssertionError("not within the window, where a person could tap it: "
                    + (v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceName(v.getId())));
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Whether a person sees v: shown, not 0 px, and within its window once the scroll views holding it have
     * scrolled to it (a view pushed below the window, or squeezed to nothing by its siblings, is not).
     */
    public static boolean inWindow(View v) {
        if (v == null) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            finishScrolls(v.getRootView());
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // a frame: the layout that follows
        }
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && !r.isEmpty();
    }

    /**
     * Ends the scrolls that a device ends as it draws (a pager's page change, a drawer opening): their views step them
     * in computeScroll, which only drawing calls, and nothing draws here. Their time has passed (see settle).
     */
    private static void finishScrolls(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            finishScrolls(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Lets a little over a second pass since the last click (the app drops faster repeat clicks). */
    private static void settle() {
        newTest();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        try {
            // version A's screens drop repeat clicks by the wall clock (ClickUtils), and so does the picture library a
            // second gallery opened within 800 ms (DoubleUtils)
            java.lang.reflect.Field last = com.evrinix.ccser.viewutil.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            java.lang.reflect.Field picked = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            picked.setAccessible(true);
            picked.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object sTestApp;
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    private static <C extends ActivityController<?>> C track(C controller) {
        newTest();
        sOpened.add(controller);
        return controller;
    }

    /**
     * Each test has its own Application, but statics live for the run: the screens an earlier test left open would
     * still receive the app's events (EventBus), and SingleClickAspect would still hold that test's last click (each
     * test starts the clock again, so it could drop this test's first click). Closes those screens, forgets the click.
     */
    private static void newTest() {
        if (sTestApp == RuntimeEnvironment.getApplication()) {
            return;
        }
        sTestApp = RuntimeEnvironment.getApplication();
        for (ActivityController<?> c : sOpened) {
            try {
                c.destroy();
            } catch (Throwable e) {
                // a screen of an earlier test that can no longer close cleanly
            }
        }
        sOpened.clear();
        try {
            java.lang.reflect.Field last = SingleClickAspect.class.getDeclaredField("mLastClickTime");
            last.setAccessible(true);
            last.setLong(SingleClickAspect.aspectOf(), -1);
            // the picture library drops a second gallery opened within 800 ms of the (per test restarted) clock
            java.lang.reflect.Field picked = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            picked.setAccessible(true);
            picked.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view whose text is exactly the given text, under root, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /** The row of a recycler, bound as the list binds it, that shows this text (see text), or null. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            if (text(h.itemView, text) != null) {
                return h.itemView;
            }
        }
        return null;
    }

    /** The row of a version A list (support RecyclerView), bound as the list binds it, that shows this text, or null. */
    @SuppressWarnings("unchecked")
    public static View row(android.support.v7.widget.RecyclerView list, String text) {
        android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            if (text(h.itemView, text) != null) {
                return h.itemView;
            }
        }
        return null;
    }

    /** The row of a list that shows this text (see text): a row on screen, else one made as the list makes it; or null. */
    public static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && text(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** A view under root whose text is exactly this text, shown on screen or not, looking into the rows of nested lists too; or null. */
    public static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getChildCount() == 0) {
            return row((RecyclerView) root, text);
        }
        // version A's nested lists are often laid out in part (a row's grid inside a list's footer)
        if (root instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) root).getAdapter() != null
                && ((ViewGroup) root).getChildCount() < ((android.support.v7.widget.RecyclerView) root).getAdapter().getItemCount()) {
            View row = row((android.support.v7.widget.RecyclerView) root, text);
            return row == null ? null : text(row, text);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches the row on screen that shows this text in a list whose rows answer touches (an item touch listener), or fails. */
    public static void touch(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, text) != null) {
                settle();
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long t = android.os.SystemClock.uptimeMillis();
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" on screen");
    }

    /** Clicks v or, where v only shows a text inside a clickable row, that row. */
    public static void tap(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Draws one stroke on a signature pad, as a finger does. */
    public static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_UP, 60}}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], e[1], 0));
        }
    }

    /** The first fragment of this class in the Activity, looking into child fragments too. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        List<FragmentManager> todo = new ArrayList<>();
        todo.add(a.getSupportFragmentManager());
        while (!todo.isEmpty()) {
            for (Fragment f : todo.remove(0).getFragments()) {
                if (c.isInstance(f)) {
                    return (T) f;
                }
                if (f.isAdded()) {
                    todo.add(f.getChildFragmentManager());
                }
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The first fragment of this class in a version A screen (support FragmentActivity), looking into child fragments too. */
    @SuppressWarnings("unchecked")
    public static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> c) {
        List<android.support.v4.app.FragmentManager> todo = new ArrayList<>();
        todo.add(a.getSupportFragmentManager());
        while (!todo.isEmpty()) {
            for (android.support.v4.app.Fragment f : todo.remove(0).getFragments()) {
                if (c.isInstance(f)) {
                    return (T) f;
                }
                if (f.isAdded()) {
                    todo.add(f.getChildFragmentManager());
                }
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The view with this id in any window (popups included, newest window first), or null. */
    @SuppressWarnings("unchecked")
    public static View anyWindow(int id) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(global));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), id);
                if (v != null) {
                    return v;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A VISIBLE view with this id under v, looking into nested window roots too (findViewById skips them). */
    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of this class under root (e.g. a page's WebView), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits (as waitFor) for a showing dialog with a view of this text and taps that view. */
    public static void tapOnDialog(String text) {
        View[] target = new View[1];
        if (!waitFor(() -> dialog() != null && (target[0] = withText(dialog().getWindow().getDecorView(), text)) != null)) {
            throw new AssertionError("no dialog showing \"" + text + "\"");
        }
        tap(target[0]);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
