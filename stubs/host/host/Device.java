package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.selbelix.game.ysg2.FirstActivity;

/**
 * The host's device and user around the app (used by HostSession, the launcher's session, and by
 * the tests): it launches FirstActivity as Android does, starts each activity the app starts
 * (and creates, starts and destroys the services it starts and stops, which Robolectric leaves to it),
 * answers permission requests as a user who allows, prints toasts, started activities and
 * MainActivity's log lines, and runs the commands of DESIGN.md (js, tap, type, item, back, wait,
 * screen, shot). Views are found by id name in the top-most window that shows them. Runs inside Robolectric.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private int toastsSeen;
    private int logsSeen;
    private final List<Object> answered = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();

    /** Launches the app from its launcher icon. */
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, FirstActivity.class));
        try {
            start(launch);
            settle();
        } catch (Throwable e) {
            report(e);
        }
    }

    /** Runs one command line; an error is printed and the session goes on. */
    public void run(String line) {
        System.out.println("> " + line);
        try {
            command(line.split(" ", 3));
            settle();
        } catch (Throwable e) {
            report(e);
        }
        System.out.flush();
    }

    /** The activity on top of the stack. */
    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    private void command(String[] c) throws Exception {
        String arg = c.length > 1 ? c[1] : "";
        String rest = c.length > 2 ? c[2] : "";
        switch (c[0]) {
            case "js":
                if (!EgretNativeAndroid.deliver(arg, rest)) System.out.println("no interface " + arg);
                break;
            case "tap":
                touch(find(arg));
                break;
            case "type":
                View v = find(arg);
                v.requestFocus();
                ((TextView) v).setText(rest);
                break;
            case "item":
                AdapterView<?> list = (AdapterView<?>) find(arg);
                int n = Integer.parseInt(rest.trim());
                list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
                break;
            case "back":
                View root = keyWindow();
                long now = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                break;
            case "wait":
                long end = System.currentTimeMillis() + Long.parseLong(arg);
                for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                    long step = Math.min(50, left);
                    Thread.sleep(step);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                    pump();
                }
                break;
            case "screen":
                View t = top();
                System.out.println("window: " + windowName(t));
                View content = t.findViewById(android.R.id.content);
                print(content != null ? content : t, 1);
                break;
            case "shot":
                View s = top();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, s.getWidth()), Math.max(1, s.getHeight()), Bitmap.Config.ARGB_8888);
                s.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("shot: " + arg + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
                break;
            default:
                System.out.println("commands: js NAME MESSAGE | tap ID | type ID TEXT | item ID N | back | wait MS | screen | shot FILE");
        }
    }

    /** A finger's tap on the view's centre (down, then up), with the screen's coordinates as raw. */
    private void touch(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            e.offsetLocation(-at[0], -at[1]);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Lets the main looper run what is due (and a few frames), then follows what happened. */
    private void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pump();
        }
    }

    private void pump() {
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            List<Toast> toasts = shadowOf(app).getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
                System.out.println("toast: " + text);
            }
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MainActivity");
            for (; logsSeen < logs.size(); logsSeen++) {
                ShadowLog.LogItem l = logs.get(logsSeen);
                System.out.println("log " + "??VDIWEA".charAt(l.type) + "/MainActivity: " + l.msg);
            }
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                start(started);
                changed = true;
            }
            while ((started = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<?> s = services.remove(started.getComponent().getClassName());
                if (s != null) s.destroy();
            }
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                String name = started.getComponent().getClassName();
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService(
                        ReflectionHelpers.loadClass(Device.class.getClassLoader(), name).asSubclass(Service.class), started).create());
                services.get(name).startCommand(0, 0);
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    finish(c);
                    changed = true;
                }
            }
            if (!stack.isEmpty()) {
                Activity a = stack.get(stack.size() - 1).get();
                ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
                if (req != null && !answered.contains(req)) {
                    answered.add(req);
                    System.out.println("permission allowed: " + Arrays.toString(req.requestedPermissions));
                    shadowOf(app).grantPermissions(req.requestedPermissions);
                    int[] granted = new int[req.requestedPermissions.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    // As Android answers: through the activity's dispatch, which ends the pending request.
                    Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", req.requestedPermissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted);
                    ReflectionHelpers.callInstanceMethod(a, "dispatchRequestPermissionsResult",
                            ReflectionHelpers.ClassParameter.from(int.class, req.requestCode),
                            ReflectionHelpers.ClassParameter.from(Intent.class, answer));
                    changed = true;
                }
            }
        }
        System.out.flush();
    }

    /** An error of a command, or a crash of the app: the error and the app's frames. */
    private void report(Throwable e) {
        System.out.println("error: " + e);
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t != e) System.out.println("  caused by: " + t);
            for (StackTraceElement f : t.getStackTrace()) {
                if (f.getClassName().matches("(cn\\.selbelix|com\\.zalrator)\\..*")) System.out.println("    at " + f);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName cn = intent.getComponent();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return; // answered in pump
        System.out.println("started activity: " + (cn != null ? cn.getClassName() : intent));
        if (cn == null) return;
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("no such activity: " + cn.getClassName());
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) below.stop();
    }

    private void finish(ActivityController<? extends Activity> c) {
        boolean wasTop = stack.get(stack.size() - 1) == c;
        if (wasTop) c.pause().stop();
        c.destroy();
        stack.remove(c);
        System.out.println("finished activity: " + c.get().getClass().getName());
        if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
    }

    /** The top-most shown window's root view (activity, dialog or popup window), passing over the float ball's. */
    public View top() {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            boolean ball = lp.type == WindowManager.LayoutParams.TYPE_APPLICATION
                    && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0;
            if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && !ball) return v;
        }
        throw new IllegalStateException("no window shown");
    }

    /** The top-most shown window that takes key input (a FLAG_NOT_FOCUSABLE window, the float ball, does not). */
    private View keyWindow() {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i);
            boolean keys = (((WindowManager.LayoutParams) v.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
            if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && keys) return v;
        }
        throw new IllegalStateException("no window takes keys");
    }

    private String windowName(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().getDecorView() == root) return c.get().getClass().getName();
        }
        return root.getClass().getName().contains("Popup") ? "popup window" : "dialog";
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        View v = null;
        // the top-most window that shows it: a small window on top (the float ball) leaves the one below reachable
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0 && v == null && id != 0; i--) {
            if (roots.get(i).isAttachedToWindow()) v = shown(roots.get(i), id);
        }
        if (v == null) throw new IllegalArgumentException("no view shown with id " + idName);
        return v;
    }

    private View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(View v, int depth) {
        if (!v.isShown()) return;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < depth; i++) s.append("  ");
        s.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                s.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) s.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
