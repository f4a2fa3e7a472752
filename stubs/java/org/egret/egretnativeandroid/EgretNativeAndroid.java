package org.egret.egretnativeandroid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the Egret Native Android runtime (not served; it needs native code and a
 * GL surface). The game view is an empty FrameLayout. Calls from the app to the game are printed
 * as "game <- NAME MESSAGE" and kept in CALLS; the host (or a test) plays the game's JS side with
 * deliver(name, message), which runs the interface registered under that name on the main thread.
 */
public class EgretNativeAndroid {
    /** Every call the app made to the game, as "NAME MESSAGE", oldest first. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());
    private static EgretNativeAndroid current;

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public final Config config = new Config();
    private final FrameLayout rootLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<String, INativePlayer.INativeInterface>();

    public EgretNativeAndroid(Activity activity) {
        rootLayout = new FrameLayout(activity);
        current = this;
    }

    /**
     * Always true here; Egret's version checks the device for OpenGL ES 2.0.
     */
    public boolean checkGlEsVersion() {
        return true;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        CALLS.add(name + " " + message);
        System.out.println("game <- " + name + " " + message);
    }

    /**
     * gameUrl is ignored and nothing loads; Egret's initialize starts the runtime with it.
     */
    public boolean initialize(String gameUrl) {
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootLayout;
    }

    public void exitGame() {
        if (current == this) {
            current = null;
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * The game's JS calls the interface registered under name; it runs on the main thread.
     * Returns false when the current game has no such interface.
     */
    public static boolean deliver(final String name, final String message) {
        final EgretNativeAndroid game = current;
        if (game == null || !game.interfaces.containsKey(name)) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                game.interfaces.get(name).callback(message);
            }
        });
        return true;
    }
}
