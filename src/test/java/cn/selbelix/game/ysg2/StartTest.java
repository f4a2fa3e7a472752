package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import host.Device;

/** The start job: the splash, then the game view under its loading cover until the game runs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheGameWhoseCoverGoesWhenItRuns() {
        Device device = new Device();
        device.launch();
        assertTrue(device.activity() instanceof FirstActivity);

        device.run("wait 2200");
        assertTrue(device.activity() instanceof MainActivity);
        ViewGroup game = (ViewGroup) ((ViewGroup) device.activity().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(game.getChildAt(0) instanceof ImageView);

        device.run("js @onState {\"state\":\"running\"}");
        assertEquals(0, game.getChildCount());
        device.run("js sendToNative hello");
        assertTrue(EgretNativeAndroid.CALLS.contains("sendToJS Get message: hello"));

        // No server runs here: the SDK's init fails and is tried again now and then, not at once.
        device.run("js egretIsReady ok");
        device.run("js initSdk {}");
        device.run("wait 3000");
        int fails = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("MainActivity")) {
            if (l.msg.equals("初始化sdk失败")) fails++;
        }
        assertTrue(fails + " failed inits", fails <= 3);
    }
}
