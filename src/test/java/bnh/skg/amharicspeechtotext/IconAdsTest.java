/*
 * Each test points DallaTiaConfig.SERVER_LINK at a JDK HttpServer on a free loopback port. Its
 * handler records any POST body and replies with the status and JSON the test set. With AsyncTask
 * work run inline, idling the main looper delivers the fetch results, and the strip is then
 * checked for visibility, rows, labels and the store link. tearDown stops the server and restores
 * the static link, since DallaTiaConfig fields are shared by every test in the JVM.
 */
package bnh.skg.amharicspeechtotext;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import dallatia.ad.com.iconadslibrary.AdRecyclerView;
import dallatia.ad.com.iconadslibrary.iconadsutility.DallaTiaConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * The icon-ad strip against an ad server on loopback that answers what each test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class IconAdsTest {

    /**
     * Captured when the test instance is created, before setUp overwrites the static field.
     */
    private final String defaultLink = DallaTiaConfig.SERVER_LINK;
    private HttpServer server;
    /**
     * Volatile because the server handler reads these fields on its own thread; each test sets
     * answer before any fetch, and status stays 200 unless a test changes it.
     */
    private volatile int status = 200;
    private volatile String answer;
    private volatile String posted;
    private Speechtext_TextSpeechActivity activity;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below when building the
        // link.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                posted = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            }
            byte[] body = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The trailing slash matters because ad() appends icon.png straight after this link.
        DallaTiaConfig.SERVER_LINK = "http://localhost:" + server.getAddress().getPort() + "/";
        // The fetch runs where it is started, so its result is posted before the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Created last, so its fetches already see the loopback link and the inline executor.
        activity = Robolectric.setupActivity(Speechtext_TextSpeechActivity.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
        DallaTiaConfig.SERVER_LINK = defaultLink;
    }

    private String ad(String name, String pkg) {
        return "{\"app_destination_name\":\"" + name + "\",\"app_destination_icon\":\"" + DallaTiaConfig.SERVER_LINK
                + "icon.png\",\"app_destination_package_name\":\"" + pkg + "\"}";
    }

    /**
     * Building an AdRecyclerView starts a fetch; idling the main looper runs whatever the fetch
     * posted back, so the returned strip already shows its final visibility.
     */
    private AdRecyclerView fetchStrip() {
        AdRecyclerView strip = new AdRecyclerView(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return strip;
    }

    @Test
    public void exitDialogShowsTheAdsInARowAndAConfirmedTapOpensTheStorePage() {
        answer = "{\"error\":false,\"app_data\":[" + ad("Keyboard", "com.example.keyboard") + ","
                + ad("Bible", "com.example.bible") + "]}";
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The POST body carries the get_app_detail action and this app's package name.
        assertTrue(posted.contains("get_app_detail"));
        assertTrue(posted.contains("bnh.skg.amharicspeechtotext"));

        AdRecyclerView strip = exit.findViewById(R.id.iconAds);
        assertEquals(View.VISIBLE, strip.getVisibility());
        RecyclerView row = (RecyclerView) strip.getChildAt(0);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) row.getLayoutManager()).getOrientation());
        assertEquals(2, row.getChildCount());
        assertEquals("Bible", ((TextView) row.getChildAt(1).findViewById(R.id.ad_text_name)).getText().toString());
        assertEquals("Ads by: " + activity.getString(R.string.developer_id),
                ((TextView) strip.findViewById(R.id.tv_adserviceownername)).getText().toString());

        row.getChildAt(1).performClick();
        // Tapping an ad first asks for confirmation, and only the positive button leads to the
        // store page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bible",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void stripStaysHiddenOnAnErrorAFailedAnswerOrNoServer() {
        answer = "{\"error\":true}";
        assertEquals(View.GONE, fetchStrip().getVisibility());

        // A 500 status hides the strip even when the body is well formed.
        status = 500;
        answer = "{\"error\":false,\"app_data\":[" + ad("Keyboard", "com.example.keyboard") + "]}";
        assertEquals(View.GONE, fetchStrip().getVisibility());

        // With the server stopped, the connection fails, which also leaves the strip hidden.
        server.stop(0);
        assertEquals(View.GONE, fetchStrip().getVisibility());
    }

    @Test
    public void anEntryMissingAKeyEndsTheListKeepingTheEntriesBeforeIt() {
        // The middle entry lacks the icon and package keys: Keyboard is kept, Bible after the
        // broken entry is dropped, and one item remains.
        answer = "{\"error\":false,\"app_data\":[" + ad("Keyboard", "com.example.keyboard")
                + ",{\"app_destination_name\":\"Broken\"}," + ad("Bible", "com.example.bible") + "]}";
        AdRecyclerView strip = fetchStrip();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(1, ((RecyclerView) strip.getChildAt(0)).getAdapter().getItemCount());
    }
}
