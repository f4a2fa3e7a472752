package cn.selbelix.game.ysg2;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The game activity's lifecycle reaches ELManager without throwing, before and after SDK init;
 * so does Back before init.
 */
public class LifecycleTest extends GameSession {
    @Test
    public void lifecycleBeforeAndAfterInit() {
        Instrumentation system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        MainActivity game = (MainActivity) device.activity();
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        cycle(system, game);
        login("player1", "123456");
        cycle(system, game);
        system.callActivityOnDestroy(game);
        run("wait 300");
    }

    private void cycle(Instrumentation system, MainActivity game) {
        system.callActivityOnPause(game);
        system.callActivityOnStop(game);
        system.callActivityOnRestart(game);
        system.callActivityOnStart(game);
        system.callActivityOnResume(game);
        system.callActivityOnNewIntent(game, new Intent());
        game.onActivityResult(1, Activity.RESULT_OK, null);
    }
}
