package com.ixroto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the lab stand-in once and points the app at it; creates Picasso's provider as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class LabTestBase {

    Context context;

    @Before
    public void startLab() throws Exception {
        // The property ensures the server is started once per JVM and its URL is shared by every
        // test.
        if (System.getProperty("admin_panel") == null) {
            System.setProperty("admin_panel", labserver.LabServer.start());
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixroto.com.squareup.picasso");
        // Signing out keeps a session from an earlier test from carrying into this one.
        FirebaseAuth.getInstance().signOut();
        context = RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, where network answers arrive, until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 15 s of wall time, after which the test fails.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Advancing the looper 50 ms runs delayed and posted callbacks, including network
            // answers.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives Volley's background threads time to deliver.
            Thread.sleep(10);
        }
    }

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at position once the list has laid it out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // Rows exist only after layout, which can follow a network answer.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A call straight to the lab stand-in, as another device of the lab's would make it. */
    static JSONObject lab(String call, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.api_url + call).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Only the API key is sent here; there is no clientid header.
        connection.setRequestProperty("apikey", Constants.qmarks_apiKey);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Registers a patient on the lab stand-in and keeps it in the preferences as RegisterActivity does. */
    int registerPatient(String name, String email) throws Exception {
        JSONObject reg = lab("add_update_reg", new JSONObject().put("idpat", 0).put("pname", name).put("email", email).put("mob", "9876543210"));
        JSONObject patient = reg.getJSONArray("message").getJSONObject(0);
        // commit writes synchronously, so the next screen's requests see the new api_key in their
        // headers.
        context.getSharedPreferences(Constants.pref_name, 0).edit().putInt("idpat", patient.getInt("idpat"))
                .putString("api_key", patient.getString("api_key")).commit();
        return patient.getInt("idpat");
    }
}
