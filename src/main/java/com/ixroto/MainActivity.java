/*
 * Builds the home screen: a horizontal strip of departments and a list of tests of type "T", each
 * refreshed from the server when the device is online. Tests are cached in the home table. A
 * cached copy is shown at once and replaced when the network answer arrives; offline, only the
 * cache is shown. The static post and requestQueue helpers are the request path that
 * paymentActivity also uses: one Volley queue, the account's headers from shared preferences, and
 * only answers whose code is "200" reach the caller's listener.
 */
package com.ixroto;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.DeptItem;
import com.adapter.GridItem;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.models.departmentModels;
import com.tools.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /* home table columns, and the get_test fields they are filled from */
    static final String[] HOME_COLUMNS = {DatabaseHelper.KEY_ID, DatabaseHelper.KEY_NAME, DatabaseHelper.KEY_PICURL,
            DatabaseHelper.KEY_DESCR, DatabaseHelper.KEY_MRP, DatabaseHelper.KEY_OFFER_PRICE, DatabaseHelper.KEY_IDDEPT,
            DatabaseHelper.KEY_IDWING, DatabaseHelper.KEY_WING_NAME, DatabaseHelper.KEY_WING_TYPE, DatabaseHelper.KEY_DEPT_NAME,
            DatabaseHelper.KEY_TEST_TYPE, DatabaseHelper.KEY_VIEW, DatabaseHelper.KEY_LIKES, DatabaseHelper.KEY_RATING,
            DatabaseHelper.KEY_REPORT_AFTER};
    /**
     * Must keep the same length and order as HOME_COLUMNS, because getHomeTests pairs the two by
     * index: TEST_FIELDS[c] fills HOME_COLUMNS[c], so index 9 takes "wing" into KEY_WING_TYPE.
     */
    static final String[] TEST_FIELDS = {"idtest", "test_name", "pic_url", "description", "mrp", "offer_price", "departmentid", "idwing",
            "wing_name", "wing", "dept_name", "test_type", "total_view", "total_like", "average_rating", "report_after"};
    /**
     * Created on first use by requestQueue(Context) and then kept in this static field, so every
     * caller of post shares it.
     */
    private static RequestQueue requestQueue;
    DatabaseHelper databaseHelper;
    RecyclerView rvDepartment, recyclerView;
    /**
     * Refilled by each department answer and handed as-is to the department adapter.
     */
    ArrayList<departmentModels> departmentModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        databaseHelper = new DatabaseHelper(MainActivity.this);

        rvDepartment = findViewById(R.id.rvDepartment);
        rvDepartment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView = findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The letter each button passes (T, F, P, A or B) tells AllTestActivity which list to
        // show; the tests use A for favourites and B for the cart.
        openList(R.id.moretest, "T");
        openList(R.id.moreProfile, "F");
        openList(R.id.morePackage, "P");
        openList(R.id.favourite, "A");
        openList(R.id.lytaddtocart, "B");
        findViewById(R.id.nav_profile).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, RegisterActivity.class)));
        findViewById(R.id.editprofile).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, EditProfileActivity.class)));
        // Opens the ZXing scanner in the portrait capture screen; the scanned text comes back
        // through onActivityResult.
        findViewById(R.id.barcode).setOnClickListener(v ->
                new IntentIntegrator(MainActivity.this).setCaptureActivity(CaptureActivityPortrait.class).initiateScan());

        // Cached tests are shown before any request is made, so the list is filled at once and
        // stays filled when offline.
        if (databaseHelper.isHomeDataExists("T")) {
            showHomeTests();
        }
        // Both requests go to the shared queue together; their answers arrive later on the main
        // thread and replace what is shown.
        if (CheckNetwork.isInternetAvailable(MainActivity.this)) {
            getDepartment();
            getHomeTests();
        } else {
            Toast.makeText(MainActivity.this, "Internet connection lost.", Toast.LENGTH_SHORT).show();
        }
    }

    private void openList(int id, String data_type) {
        findViewById(id).setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, AllTestActivity.class);
            intent.putExtra("data_type", data_type);
            startActivity(intent);
        });
    }

    /**
     * Clearing the list before each answer keeps a repeated answer from doubling the rows. No
     * error listener is given, so a non-"200" answer or a network failure leaves the strip as it
     * was, and a JSONException is only printed.
     */
    private void getDepartment() {
        post(this, Constants.ALL_DEPARTMENT, new JSONObject(), response -> {
            try {
                JSONArray jsonArr = response.getJSONArray("message");
                departmentModels.clear();
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    departmentModels dept = new departmentModels();
                    dept.setDeptId(jsonObj.getString("iddept"));
                    dept.setDeptName(jsonObj.getString("dept_name"));
                    dept.setDeptImage(jsonObj.getString("pic_url"));
                    departmentModels.add(dept);
                }
                rvDepartment.setAdapter(new DeptItem(MainActivity.this, departmentModels, R.layout.item_square));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, null);
    }

    /**
     * Only page 1, with Constants.PAGE_LIMIT rows, is fetched; the home list never asks for more
     * pages.
     */
    private void getHomeTests() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("page", 1);
            jsonBody.put("page_limit", Constants.PAGE_LIMIT);
            jsonBody.put("idtest", "0");
            jsonBody.put("idwing", "0");
            jsonBody.put("wing", "");
            jsonBody.put("test_type", "T");
            jsonBody.put("search_str", "");
        } catch (JSONException ignored) {
        }
        post(this, Constants.TESTLIST, jsonBody, response -> {
            try {
                JSONArray jsonArr = response.getJSONArray("message");
                // The old T rows are removed only after the message array has parsed, so a failed
                // or non-"200" answer keeps the cache. A missing field in a later row throws,
                // stops inserting at that row and skips showHomeTests.
                databaseHelper.removeHomeDataByType("T");
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (int c = 0; c < HOME_COLUMNS.length; c++) {
                        values.put(HOME_COLUMNS[c], jsonObj.getString(TEST_FIELDS[c]));
                    }
                    databaseHelper.addHome(DatabaseHelper.TABLE_HOME, values, null);
                }
                // The list is redrawn from the table, not from the JSON, so it always shows what
                // was just cached.
                showHomeTests();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, null);
    }

    /**
     * A new adapter is built each time over a fresh read of the table's T rows.
     */
    private void showHomeTests() {
        recyclerView.setAdapter(new GridItem(MainActivity.this, databaseHelper.getHomeByType("T"), R.layout.item_grid));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null when the request code is not the scanner's, and
        // getContents is null when the scan was cancelled; both cases fall through to the default
        // handling.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            Toast.makeText(MainActivity.this, result.getContents(), Toast.LENGTH_LONG).show();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* the one request queue that every screen's requests share */
    static RequestQueue requestQueue(Context context) {
        // The queue is built with the application context, so this long-lived static field does
        // not hold on to whichever activity called first.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /* POST to the lab's api with the client's headers; answers with code 200 reach the listener */
    static void post(Context context, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        // Header values are read inside getHeaders, so they follow the preferences as they are
        // when Volley sends the request.
        SharedPreferences asetting = context.getSharedPreferences(Constants.pref_name, MODE_PRIVATE);
        RequestQueue requestQueue = requestQueue(context);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            // optString gives "" for a missing code, so an answer without a code counts as a
            // failure. Failures reach error with the server's message text, or are dropped when
            // error is null.
            if (response.optString("code").equals("200")) {
                listener.onResponse(response);
            } else if (error != null) {
                error.onErrorResponse(new VolleyError(response.optString("message")));
            }
        }, error) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Falls back to Constants.memid and Constants.qmarks_apiKey when the account has
                // not stored its own memid or api_key.
                params.put("clientid", asetting.getString("memid", Constants.memid.toString()));
                params.put("apikey", asetting.getString("api_key", Constants.qmarks_apiKey));
                return params;
            }
        };
        // Each try has a 30000 ms timeout with one retry; with multiplier 1.0 the retry's timeout
        // grows to 30000 + 30000 × 1.0 = 60000 ms, so a silent server can hold a request about 90
        // s before error runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The whole shared cache is cleared before each request is added, for every screen that
        // uses this queue.
        requestQueue.getCache().clear();
        requestQueue.add(jsonObjectRequest);
    }
}
