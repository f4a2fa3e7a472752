package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.FileInputStream;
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
        Properties conf = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/game_sdk_conf.properties")) {
            conf.load(in);
        }
        int port = URI.create(conf.getProperty("server_url", "http://127.0.0.1:18611").trim()).getPort();
        SdkServer server = SdkServer.start(port);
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
}
