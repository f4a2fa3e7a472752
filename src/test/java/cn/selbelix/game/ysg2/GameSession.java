package cn.selbelix.game.ysg2;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Device;
import host.Launcher;
import server.SdkServer;

/**
 * The app started from its launcher icon, on the server stand-in at the app's setting, as a job
 * test needs it. Each test class runs in a fresh JVM (surefire), as after a new start of the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameSession {
    protected SdkServer server;
    protected Device device;

    @Before
    public void startApp() throws Exception {
        EgretNativeAndroid.CALLS.clear();
        server = SdkServer.start(Launcher.port());
        device = new Device();
        device.launch();
        device.run("wait 2200");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void run(String... lines) {
        for (String line : lines) {
            device.run(line);
        }
    }

    /** The game starts the SDK; the user logs in with an account in the login dialog. */
    protected void login(String user, String password) {
        run("js egretIsReady ok", "js initSdk {}", "wait 1000",
                "type et_username " + user, "type et_password " + password, "tap btn_login", "wait 1500");
    }

    /** Whether a live thread is in code of the class or of its inner classes. */
    protected static boolean threadRunsIn(Class<?> c) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getClassName().startsWith(c.getName())) return true;
            }
        }
        return false;
    }

    /** The last message of the app's calls to the game under name, or null. */
    protected String gameCall(String name) {
        String found = null;
        for (String call : EgretNativeAndroid.CALLS) {
            if (call.startsWith(name + " ")) {
                found = call.substring(name.length() + 1);
            }
        }
        return found;
    }
}
