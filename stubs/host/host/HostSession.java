package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The host's session (run by Launcher; not a test): launches the app on the Device and reads the
 * commands of DESIGN.md from stdin, one a line, until EOF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port")
public class HostSession {
    @Test
    public void run() throws Exception {
        Device device = new Device();
        device.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.flush();
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) device.run(line.trim());
        }
    }
}
