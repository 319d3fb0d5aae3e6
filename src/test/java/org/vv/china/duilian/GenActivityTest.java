/*
 * Runs GenActivity against a local HTTP server that answers couplet requests, with the screen's
 * plain HTTP traffic sent there through the JVM proxy properties. Each test clicks the 下联 or 横批
 * button and pumps the main looper until a list dialog or a toast appears. It then checks which
 * buttons the screen enables as the three fields fill. Saving is checked against save.xml through
 * CacheService. The failure cases cover bad input, no network, a stopped server and an unreadable
 * reply.
 */
package org.vv.china.duilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import cn.msra.couplet.CoupletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.vv.business.CacheService;
import org.vv.vo.DL;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A couplet made through the couplet service's stand-in and saved, with the error paths the
 * screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class GenActivityTest {
    private HttpServer server;
    private GenActivity activity;

    @Before
    public void setUp() throws IOException {
        // The port the server ends up on is read back from its address in proxyTo, not taken from
        // the argument.
        server = CoupletServer.start(0);
        proxyTo(server);
        activity = Robolectric.buildActivity(GenActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so later tests do not send HTTP through a port that is now closed.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * The JVM's default proxy selector reads these properties, so requests to any plain http host
     * go to the local server instead.
     */
    private static void proxyTo(HttpServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * Runs the main looper until the reply has come back: a list dialog or a toast.
     */
    static void awaitReply() {
        // At most 1000 rounds of idling and a 10 ms sleep, so roughly ten seconds pass before the
        // test fails.
        for (int i = 0; i < 1000; i++) {
            // The HTTP call completes off the main thread, and the work it leaves for the main
            // looper runs only when the looper is idled here.
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The progress dialog is itself an AlertDialog shown while waiting, so it is excluded;
            // only a list dialog or any toast counts as a reply.
            if (ShadowToast.getLatestToast() != null
                    || dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no reply from the couplet service");
    }

    private List<String> askAndList(int buttonId) {
        // Cleared first so that a dialog or toast from an earlier step cannot end awaitReply
        // early.
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        activity.findViewById(buttonId).performClick();
        awaitReply();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // When the reply was only a toast, the latest dialog is still the progress one and this
        // check fails.
        assertFalse(dialog instanceof ProgressDialog);
        return Arrays.stream(shadowOf(dialog).getItems()).map(CharSequence::toString).collect(Collectors.toList());
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    private String toastAfterClick(int buttonId) {
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        activity.findViewById(buttonId).performClick();
        awaitReply();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void picksXialianThenHengpiFromTheService() {
        field(R.id.et_shanglian).setText("天上春风");
        List<String> xialians = askAndList(R.id.btn_xialian);
        assertEquals("地下秋雨", xialians.get(0));
        // The 横批 button stays disabled until a 下联 has been picked from the list.
        assertFalse(activity.findViewById(R.id.btn_hengpi).isEnabled());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("地下秋雨", text(R.id.tv_xialian));
        assertTrue(activity.findViewById(R.id.btn_hengpi).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_save).isEnabled());

        assertEquals(Arrays.asList("天上地下", "春风秋雨", "天地风雨"), askAndList(R.id.btn_hengpi));
        // Item 1 is the second entry, 春风秋雨; with all three fields filled, save and show become
        // enabled.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("春风秋雨", text(R.id.tv_hengpi));
        assertTrue(activity.findViewById(R.id.btn_save).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_show2).isEnabled());
    }

    @Test
    public void replyAfterTheScreenIsLeftShowsNoList() throws InterruptedException {
        field(R.id.et_shanglian).setText("天上春风");
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.btn_xialian).performClick();
        activity.finish();
        // Waits up to about ten seconds for the client's in-flight call to finish, so its callback
        // has run before the looper is idled.
        for (int i = 0; i < 1000 && activity.client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        // The latest dialog is still the progress dialog, so the late reply opened no list on the
        // finished screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void saveAppendsToSaveXmlAndRefusesAnEmptyPart() {
        field(R.id.et_shanglian).setText("天上春风");
        field(R.id.tv_xialian).setText("地下秋雨");
        field(R.id.tv_hengpi).setText("春风秋雨");
        Button save = activity.findViewById(R.id.btn_save);
        assertTrue(save.isEnabled());
        save.performClick();
        // Each click appends one couplet, so two clicks leave two entries and get(1) is the
        // second.
        save.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File file = new File(activity.getFilesDir(), "save.xml");
        List<DL> saved = CacheService.read(file);
        assertEquals(2, saved.size());
        assertEquals("天上春风", saved.get(1).getS());
        assertEquals("地下秋雨", saved.get(1).getX());
        assertEquals("春风秋雨", saved.get(1).getH());

        // The 上联 has no watcher, so save stays enabled while it is emptied.
        field(R.id.et_shanglian).setText("");
        save.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the file at two entries.
        assertEquals(2, CacheService.read(file).size());
    }

    @Test
    public void badInputShowsItsMessageAndSendsNothing() {
        field(R.id.et_shanglian).setText("");
        activity.findViewById(R.id.btn_xialian).performClick();
        assertEquals(activity.getString(R.string.tip5), ShadowToast.getTextOfLatestToast());
        // Eleven characters count as bad input just like an empty line, with the same tip5 toast.
        field(R.id.et_shanglian).setText("一二三四五六七八九十百");
        activity.findViewById(R.id.btn_xialian).performClick();
        assertEquals(activity.getString(R.string.tip5), ShadowToast.getTextOfLatestToast());
        field(R.id.tv_xialian).setText("");
        activity.findViewById(R.id.btn_hengpi).performClick();
        assertEquals(activity.getString(R.string.tip6), ShadowToast.getTextOfLatestToast());
        // No dialog at all means no progress dialog was opened, so none of the three clicks
        // started a request.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noNetworkShowsTip4OnBothButtons() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkDetector.detect returns false, and both buttons stop at
        // tip4 before any request.
        shadowOf(manager).setActiveNetworkInfo(null);
        field(R.id.et_shanglian).setText("天上春风");
        field(R.id.tv_xialian).setText("地下秋雨");
        activity.findViewById(R.id.btn_xialian).performClick();
        assertEquals(activity.getString(R.string.tip4), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.btn_hengpi).performClick();
        assertEquals(activity.getString(R.string.tip4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceDownOrBadReplyShowsTip2Alone() throws IOException {
        field(R.id.et_shanglian).setText("天上春风");
        field(R.id.tv_xialian).setText("地下秋雨");
        // With the server stopped the connection fails, and that alone must give tip2.
        server.stop(0);
        assertEquals(activity.getString(R.string.tip2), toastAfterClick(R.id.btn_xialian));

        // A new server on the same address replaces the stopped one and is kept in the field, so
        // tearDown stops it.
        server = HttpServer.create(server.getAddress(), 0);
        server.createContext("/", exchange -> {
            // A JSON object cut off after its first key: the reply comes with status 200 but
            // cannot be parsed.
            byte[] body = "{\"d\":".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        for (int id : new int[]{R.id.btn_xialian, R.id.btn_hengpi}) {
            assertEquals(activity.getString(R.string.tip2), toastAfterClick(id));
            // Extra idling gives any late list dialog the chance to show before the check that
            // none did.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog == null || dialog instanceof ProgressDialog);
        }
    }
}
