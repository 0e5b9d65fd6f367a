package com.evrinix.ccser.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its start as a device would: the Application from the manifest, then the launcher Activity
 * (or the given intent). Each Activity that the app starts is started in turn; time runs on so splash timers fire.
 * For each screen shown it writes target/start/NN-Name.png and prints the Activity, its fragments and visible texts.
 * Started by AppStart (not a surefire test: the name matches none of surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    private static final int STEPS = Integer.getInteger("start.seconds", 25);
    private final File out = new File("target/start");
    /** a person taps a thing once, then waits */
    private final Set<View> tapped = new java.util.HashSet<>();
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // what a person grants when the app asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        // the device's position fix (start.location = lat,lng,province,city,district)
        String[] fix = setting("start.location", "39.9087,116.3975,北京市,北京市,东城区").split(",");
        com.baidu.location.BDLocation location = new com.baidu.location.BDLocation();
        location.setLocType(com.baidu.location.BDLocation.TypeGpsLocation);
        location.setLatitude(Double.parseDouble(fix[0]));
        location.setLongitude(Double.parseDouble(fix[1]));
        location.setAddress("中国", fix[2], fix[3], fix[4], "", fix[2] + fix[3] + fix[4], "");
        com.baidu.location.LocationClient.setTestLocation(location);
        Intent intent = firstIntent();
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        running.add(launch(intent));
        for (int second = 0; second < STEPS; second++) {
            runOneSecond();
            Activity top = running.get(running.size() - 1).get();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                for (ActivityController<? extends Activity> c : running) {
                    Intent n = shadowOf(c.get()).getNextStartedActivity();
                    if (n != null) {
                        next = n;
                        break;
                    }
                }
            }
            if (next != null && next.getComponent() != null) {
                running.add(launch(next));
            } else if (tapWaitingDialog()) {
                show(top, "tapped");
            } else if (swipeOrTap(top)) {
                show(top, "person");
            } else if (top.isFinishing() && running.size() == 1) {
                System.out.println("[start] " + top.getClass().getName() + " finished");
                break;
            }
        }
        Activity last = running.get(running.size() - 1).get();
        show(last, "final");
    }

    /** A start.* setting, or its default where it is not given (the pom hands each one on, empty when not set). */
    private static String setting(String name, String byDefault) {
        String value = System.getProperty(name, "");
        return value.isEmpty() ? byDefault : value;
    }

    /**
     * One second of the app's clock that is a real second too: the app's requests answer on OkHttp's threads in real
     * time. While requests are still in flight, waits for them (at most 8 s more) and hands their answers on.
     */
    private static void runOneSecond() throws InterruptedException {
        okhttp3.Dispatcher http = com.evrinix.baselib.network.HttpClient.getInstance().getOkHttpClient().dispatcher();
        for (int tick = 0; tick < 10; tick++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        for (long end = System.currentTimeMillis() + 8000; http.runningCallsCount() + http.queuedCallsCount() > 0
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** What a person does when the app waits on a dialog: taps the word given by start.tap (by default 同意). */
    private boolean tapWaitingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        for (String word : setting("start.tap", "同意,立即体验").split(",")) {
            View target = find(dialog.getWindow().getDecorView(), word);
            if (target != null && tapped.add(target)) {
                System.out.println("[start] tapping \"" + word + "\" on " + dialog.getClass().getName());
                target.performClick();
                ShadowLooper.idleMainLooper();
                return true;
            }
        }
        return false;
    }

    /**
     * On the screens named by start.swipe (by default the guide), a person swipes to the next page,
     * and taps a word of start.tap when one shows.
     */
    private boolean swipeOrTap(Activity activity) {
        if (!("," + setting("start.swipe", "GuideActivity") + ",").contains("," + activity.getClass().getSimpleName() + ",")) {
            return false;
        }
        View root = activity.getWindow().getDecorView();
        for (String word : setting("start.tap", "同意,立即体验").split(",")) {
            View target = find(root, word);
            if (target != null && tapped.add(target)) {
                System.out.println("[start] tapping \"" + word + "\" on " + activity.getClass().getName());
                target.performClick();
                ShadowLooper.idleMainLooper();
                return true;
            }
        }
        androidx.viewpager.widget.ViewPager pager = findPager(root);
        if (pager != null && pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            System.out.println("[start] swiping to page " + (pager.getCurrentItem() + 2));
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            ShadowLooper.idleMainLooper();
            return true;
        }
        return false;
    }

    private static androidx.viewpager.widget.ViewPager findPager(View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager && view.isShown()) {
            return (androidx.viewpager.widget.ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String word) {
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString().trim()) && onScreen(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent firstIntent() throws Exception {
        String raw = System.getProperty("start.args", "");
        String[] args = raw.isEmpty() ? new String[0] : raw.split("\u0001");
        Intent intent;
        if (args.length == 0) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else if (args[0].contains("://") || args[0].contains(":/")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(args[0]))
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args[0]));
            Bundle extras = new Bundle();
            for (int i = 1; i < args.length; i++) {
                String[] kv = args[i].split("=", 2);
                extras.putString(kv[0], kv.length > 1 ? kv[1] : "");
            }
            intent.putExtras(extras);
            return intent;
        }
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no Activity of the manifest handles " + intent);
        }
        intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[start] starting " + cls.getName() + (intent.getData() != null ? " " + intent.getData() : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        show(controller.get(), "started");
        return controller;
    }

    private void show(Activity activity, String when) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("[screen " + name + "] (" + when + ") activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
            System.out.println("  fragments: " + names);
        }
        Set<String> texts = new LinkedHashSet<>();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + dialog.getClass().getName());
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("  texts: " + texts);
        write(root, new File(out, name + ".png"));
        if (dialog != null && dialog.isShowing()) {
            write(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
        }
    }

    private static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment f : list) {
            names.add(f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
            if (f.isAdded()) {
                fragments(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** Shown and within the screen (a pager lays out its other pages beside the one shown). */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static void texts(View view, Set<String> texts) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    private static void write(View view, File file) throws Exception {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  png: " + file.getPath());
    }
}
