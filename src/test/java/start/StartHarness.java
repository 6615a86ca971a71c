package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the program under Robolectric from its own manifest, against the stand-in server.
 * mvn test -Dtest=StartHarness [-Dstart.app=Application class] [-Dstart.activity=Activity class]
 *   [-Dstart.extras=key=value,...] [-Dstart.wait=SECONDS] [-Dstart.keys=DPAD_DOWN,DPAD_CENTER,BACK,...]
 *   [-Dstart.png=screen.png]
 * Without start.activity it opens the manifest's (leanback) launcher activity, on a 1920x1080 TV screen.
 */
@RunWith(StartHarness.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartHarness {

    /** Takes the Application named by -Dstart.app, else the manifest's; the TV's storage is mounted. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(configure(testClass));
            startServer();
        }

        /** Sets Robolectric's global config: its runner no longer calls buildGlobalConfig(), it reads this field. */
        private static Class<?> configure(Class<?> testClass) {
            Config.Builder config = new Config.Builder().setShadows(Storage.class);
            String app = System.getProperty("start.app", "");
            try {
                if (!app.isEmpty()) {
                    config.setApplication(Class.forName(app, false, Runner.class.getClassLoader()).asSubclass(android.app.Application.class));
                }
                java.lang.reflect.Field global = Class.forName(RobolectricTestRunner.class.getName()
                        + "$DeprecatedTestRunnerDefaultConfigProvider").getDeclaredField("globalConfig");
                global.setAccessible(true);
                global.set(null, config.build());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no Application " + app, e);
            }
            return testClass;
        }
    }

    /** A TV has its external storage: it reads as mounted. */
    @Implements(Environment.class)
    public static class Storage extends ShadowEnvironment {
        @Implementation
        protected static String getExternalStorageState() {
            return Environment.MEDIA_MOUNTED;
        }
    }

    /**
     * Starts the stand-in backends on free ports of this machine and points the programs at them (once): the app's
     * (lexue.server) and the game SDK's (ju.server); the Hippy debug host (hippy.debug.host) is this machine too.
     */
    public static synchronized void startServer() {
        if (System.getProperty("lexue.server") != null) return;
        try {
            System.setProperty("lexue.server", standin.server.StandInServer.start(0));
            com.ju.lib.server.StandInServer.start(0);
            if (System.getProperty("hippy.debug.host") == null) System.setProperty("hippy.debug.host", "127.0.0.1:38989");
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the stand-in server doesn't start", e);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = follow(open(System.getProperty("start.activity", ""), System.getProperty("start.extras", "")));
        for (int i = Integer.parseInt(System.getProperty("start.wait", "0")); i > 0; i--) {
            waitFor(1);
            activity = follow(activity);
        }
        String keys = System.getProperty("start.keys", "");
        for (String key : keys.split(",")) {
            if (!key.trim().isEmpty()) {
                press(activity, key.trim());
                activity = follow(activity);
            }
        }
        print(activity, System.out);
        save(activity, System.getProperty("start.png", "target/screen.png"));
    }

    /**
     * Opens an activity by class name (empty: the manifest's launcher) with extras "k=v,k=v" (v as "int:5": an int);
     * a comma splits only before the next "key=", so a value may hold commas (JSON).
     */
    public static Activity open(String activityClass, String extras) throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV has no touch mode
        Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        if (activityClass.isEmpty()) {
            intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(context.getPackageName());
            if (intent == null) intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) throw new IllegalStateException("the manifest has no launcher activity");
        } else {
            intent = new Intent(context, Class.forName(activityClass));
        }
        for (String pair : extras.split(",(?=[\\w.]+=)")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq).trim(), value = pair.substring(eq + 1).trim();
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else intent.putExtra(key, value);
        }
        return show(intent.getComponent().getClassName(), intent);
    }

    /** The activities opened, the top one last: the system's back stack. */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Who started an activity for a result (the top then), and how: it gets the result when that one finishes. */
    private record Caller(ActivityController<? extends Activity> activity, Intent intent) {}

    private static final Map<Activity, Caller> callers = new HashMap<>();

    /** The top of this test's back stack (an earlier test's activities drop out), or null. */
    private static ActivityController<? extends Activity> top() {
        stack.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Creates and resumes the activity, shows its window and gives it the window focus, as the system does; the one
     * it covers pauses, loses the focus and stops.
     */
    private static Activity show(String activityClass, Intent intent) throws Exception {
        ActivityController<? extends Activity> beneath = top();
        if (beneath != null) beneath.pause();
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(activityClass).asSubclass(Activity.class), intent).setup();
        controller.windowFocusChanged(true);
        if (beneath != null) beneath.windowFocusChanged(false).stop();
        stack.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Opens, as the system does, the activities that the program started meanwhile; then those that finished pause,
     * stop and are destroyed, each giving its result to the one that started it for one, and the top one left
     * restarts, takes its result and resumes with the window focus; then follows what that did. Gives the top one.
     */
    public static Activity follow(Activity current) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            if (info == null) {
                System.out.println("No activity takes " + next);
                continue;
            }
            ShadowActivity.IntentForResult started; // the same start as next, with its request code
            do started = shadowOf(current).getNextStartedActivityForResult(); while (started != null && started.intent != next);
            ActivityController<? extends Activity> caller = top();
            System.out.println("Opens " + info.activityInfo.name);
            current = show(info.activityInfo.name, next);
            if (caller != null && started != null && started.requestCode >= 0) callers.put(current, new Caller(caller, next));
        }
        ActivityController<? extends Activity> top = top();
        List<ActivityController<? extends Activity>> finished = new ArrayList<>(stack);
        finished.removeIf(c -> !c.get().isFinishing());
        stack.removeAll(finished);
        if (finished.contains(top)) top.pause();
        if (finished.contains(top) && top() != null) top().restart();
        for (ActivityController<? extends Activity> c : finished) {
            Caller caller = callers.remove(c.get());
            if (caller != null && stack.contains(caller.activity())) shadowOf(caller.activity().get())
                    .receiveResult(caller.intent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        }
        if (finished.contains(top) && top() != null) top().resume().windowFocusChanged(true);
        finished.forEach(ActivityController::close);
        if (!finished.isEmpty()) settle();
        current = top() == null ? current : top().get();
        boolean more = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || stack.stream().anyMatch(c -> c.get().isFinishing());
        return more ? follow(current) : current;
    }

    /**
     * Sends one key (a KeyEvent name without KEYCODE_, e.g. DPAD_DOWN) to the top window that takes keys (the
     * activity's or a dialog over it), then waits. A direction key that no view takes moves the focus, or, when no
     * view has it, gives it to the window's default view, as the window system does on a device.
     */
    public static void press(Activity activity, String key) throws Exception {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        View window = null;
        for (View w : windows(activity)) if (window == null || (params(w).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) window = w;
        boolean taken = window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = window.findFocus();
        if (!taken && direction != 0 && focused == null) window.restoreDefaultFocus();
        else if (!taken && direction != 0) {
            View next = focused.focusSearch(direction);
            if (next != null && next != focused) next.requestFocus(direction);
        }
        settle();
    }

    /** Waits for the main looper and for background work to come back to it (two seconds of its clock). */
    public static void settle() throws InterruptedException {
        waitFor(2);
    }

    /** Lets the main looper's clock run for some seconds, giving background work real time beside it. */
    public static void waitFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The windows that the screen shows, the top one last: the activity's, then, as they were added, its dialogs
     * (its token), the menus over those (their window's token) and system windows.
     */
    public static List<View> windows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<View> shown = new ArrayList<>(List.of(decor));
        Set<IBinder> owners = new HashSet<>(Arrays.asList(params(decor).token, decor.getWindowToken()));
        owners.remove(null);
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams p = params(w);
            if (w != decor && w.isShown() && (owners.contains(p.token) || p.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW)) {
                shown.add(w);
                owners.add(w.getWindowToken());
            }
        }
        return shown;
    }

    private static WindowManager.LayoutParams params(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams p ? p : new WindowManager.LayoutParams();
    }

    /** Prints the view tree of each window of the screen, the top one last: class, id, visible text. */
    public static void print(Activity activity, PrintStream out) {
        out.println("Screen " + activity.getClass().getName());
        for (View window : windows(activity)) print(window, 0, out);
    }

    private static void print(View view, int depth, PrintStream out) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            String id;
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = String.valueOf(view.getId());
            }
            line.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isFocused()) line.append(" [focused]");
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1, out);
        }
    }

    /** Draws the screen's windows into a PNG, each where it stands, the top one last (with the dim a dialog asks). */
    public static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows(activity)) {
            WindowManager.LayoutParams p = params(window);
            if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(p.dimAmount, 0, 0, 0));
            Rect at = new Rect(); // where the window manager puts it: by its gravity and offset
            Gravity.apply(p.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, w, h), p.x, p.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        new java.io.File(path).getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("Saved " + path + " (" + w + "x" + h + ")");
    }
}
