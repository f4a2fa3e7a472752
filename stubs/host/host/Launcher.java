package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Properties;

import server.SdkServer;

/**
 * The host's start (`mvn -q -B test-compile exec:java`): starts the SDK server stand-in on the
 * port of the app's setting (assets/game_sdk_conf.properties, server_url), then runs
 * HostSession.run under Robolectric, which launches the app and reads commands from stdin.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        SdkServer server = SdkServer.start(port());
        Result result;
        try {
            result = new JUnitCore().run(Request.method(HostSession.class, "run"));
        } finally {
            server.stop();
        }
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The port of the server address in the app's setting. */
    public static int port() throws IOException {
        Properties conf = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/game_sdk_conf.properties")) {
            conf.load(in);
        }
        return URI.create(conf.getProperty("server_url").trim()).getPort();
    }
}
