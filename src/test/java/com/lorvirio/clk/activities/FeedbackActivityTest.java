/*
 * Tests FeedbackActivity against a local HTTP server whose address is passed in through the
 * api.host system property. The first test uses StubServer with stub.feedback naming a temporary
 * file, which the test reads back as one JSON line per posted submission. The second test uses a
 * server that always answers 500. tearDown stops whichever server was set and clears both
 * properties so later tests don't inherit them.
 */
package com.lorvirio.clk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sue.alarm.clock.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private FeedbackActivity activity;

    @Before
    public void setUp() {
        // Each test gets its own fully set up activity.
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("api.host");
        System.clearProperty("stub.feedback");
    }

    private void pointAt(HttpServer server) {
        // The server is kept so tearDown can stop it even when an assertion fails.
        this.server = server;
        // The server was bound to port 0, so the real port is known only from its bound address.
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Both inputs are set on every call, so text from an earlier submit can't carry over.
     */
    private void submit(String content, String contact) {
        FeedbackActivity.getContentInput(activity).setText(content);
        FeedbackActivity.getContactInput(activity).setText(contact);
        activity.findViewById(R.id.feedback_submit).performClick();
    }

    @Test
    public void submitChecksContentThenContactThenPostsToServer() throws Exception {
        File records = tmp.newFile();
        System.setProperty("stub.feedback", records.getPath());
        pointAt(StubServer.start(0));

        // Content is checked first: the contact is filled in here, yet the toast is dq.
        submit("", "me@example.org");
        assertEquals(activity.getString(R.string.dq), ShadowToast.getTextOfLatestToast());
        // With content present and the contact empty, the toast becomes dp, so content is checked
        // before contact.
        submit("Snooze is too short", "");
        assertEquals(activity.getString(R.string.dp), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        submit("Snooze is too short", "me@example.org");
        // The post completes off the main thread. The loop polls up to 200 times at 50 ms, about
        // 10 seconds, and idles the main looper each time so the completion can run and finish the
        // activity.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.dr), ShadowToast.getTextOfLatestToast());
        // Only one line is expected, because the two rejected submits never reach the server.
        List<String> lines = Files.readAllLines(records.toPath());
        assertEquals("only the filled-in submit is sent", 1, lines.size());
        JSONObject posted = new JSONObject(lines.get(0));
        assertEquals(activity.getString(R.string.ee), posted.getString("app"));
        assertEquals("Snooze is too short", posted.getString("content"));
        assertEquals("me@example.org", posted.getString("contact"));
    }

    @Test
    public void serverErrorKeepsScreenOpen() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        pointAt(failing);

        submit("Snooze is too short", "me@example.org");
        // The failure shows up only as a log entry under the ApiClient tag, so this loop waits on
        // the log rather than on the activity.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("ApiClient").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // One idle afterwards runs anything posted to the main thread before the screen and toast
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ApiClient").get(0).msg.endsWith("answered 500"));
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesScreen() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
