/*
 * Shows lab tests, profiles, packages, favorites or cart items on one screen. The "data_type"
 * intent extra picks which of these is shown. The catalog modes fetch server pages as the user
 * scrolls and search either on the server or in a full list fetched once. Favorites and cart are
 * read from the local database helper. In cart mode a dialog collects a patient and doctor name,
 * the cart lines are posted as a test request, and the returned amount and ltid go to the payment
 * screen before the cart is emptied. Razorpay callbacks either report the payment id to the server
 * or clear the cart and finish.
 */
package com.ixroto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.testListItem;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.SingleSpinnerListener;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.models.testListModels;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.tools.DatabaseHelper;

import customfonts.TextViewSFProDisplayMedium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that the Razorpay checkout opened by start_payment reports
 * back through onPaymentSuccess and onPaymentError.
 */
public class AllTestActivity extends AppCompatActivity implements PaymentResultListener {
    DatabaseHelper databaseHelper;
    EditText editsearch;
    LinearLayout noresult,llfilter,llsort,llbottomnavi;
    public RecyclerView recyclerView;
    RelativeLayout progress;
    /**
     * searchStr is the current search text and is sent as search_str with each page request;
     * data_type is the mode letter from the intent and is also sent as test_type.
     */
    String searchStr, data_type;
    /**
     * listItem backs the main adapter and holds paged server rows or favorites or cart rows;
     * searchItem holds the current filter matches; listItemAll holds the full catalog from
     * getAllTest for method-2 search.
     */
    ArrayList<testListModels> listItem, searchItem,listItemAll;
    SharedPreferences asetting;
    ImageView backbtn;
    /**
     * True until the first page response is handled; getDataAll uses it to build the adapter once
     * and afterwards only notify it of appended rows.
     */
    boolean isFirst = true;
    /**
     * Set once a page request returns an empty array, after which the scroll listener stops asking
     * for more pages.
     */
    boolean isOver = false;
    /**
     * One-based page number sent with each getData call; the scroll listener advances it and
     * server-side search resets it to 1.
     */
    private int pageIndex = 1;
    testListItem adapter;
    testListItem searchAdapter;
    TextViewSFProDisplayMedium toolbartext;
    /**
     * notFound and noresult are both bound to R.id.noresult, so either field toggles the same
     * empty-state view.
     */
    LinearLayout notFound;
    /**
     * Logged-in patient id from preferences, 0 when absent; it is sent with the patient list
     * request and used to pre-select that patient in the spinner.
     */
    Integer idpat;

    //filter and sort
    CardView filterandsort;
    private View bottom_sheet;
    private BottomSheetBehavior mBehavior;
    /**
     * Static, so every instance shares the choice: 0 searches on the server, 1 filters the pages
     * already loaded, and 2 filters the full list that onCreate fetches only when this value is 2.
     */
    static Integer searchMethod = 2;
    String iddept;
    /**
     * Spinner entries built by setup_patient; it is only ever appended to, so the dialog offers
     * whatever has arrived by the time it opens.
     */
    final List<KeyPairBoolData> patientarray = new ArrayList<>();
    /**
     * Patient chosen in the booking dialog; the string "0" means none is chosen and blocks
     * submission.
     */
    String idpatient="0";
    /**
     * amount is strAmount parsed by proceed_to_payment and converted to paise in start_payment;
     * ltid and strAmount come from the test request response and are sent back in PayFee.
     */
    Double amount;
    String ltid,strAmount;
    TextViewSFProDisplayMedium llFilterText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these two calls
        // come first.
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_recycle_test);
        LinearLayout bannerContainer = findViewById(R.id.adView);
        // This preferences file supplies the patient id here and the clientid and apikey headers
        // for every request below.
        asetting = getSharedPreferences("QMARKSOFT_PATHO", MODE_PRIVATE);

        idpat = asetting.getInt("idpat", 0);
        databaseHelper= new DatabaseHelper(AllTestActivity.this);

        // The mode letter T, F, P, A or B drives the title and which loader runs; iddept is
        // forwarded to the page request.
        data_type = getIntent().getStringExtra("data_type");
        iddept = getIntent().getStringExtra("iddept");

        toolbartext = findViewById(R.id.toolbartext);

        if (data_type.equals("T")) {
            toolbartext.setText("Test List");
        }else if (data_type.equals("F")) {
            toolbartext.setText("Profile List");
        }else if (data_type.equals("P")) {
            toolbartext.setText("Package List");
        }
        else if (data_type.equals("A")) {
            toolbartext.setText("Favorite List");
        }
        else if (data_type.equals("B")) {
            toolbartext.setText("My Cart");
        }

        bottom_sheet = findViewById(R.id.bottom_sheet);
        mBehavior = BottomSheetBehavior.from(bottom_sheet);
        listItem = new ArrayList<>();
        searchItem = new ArrayList<>();
        listItemAll = new ArrayList<>();

        recyclerView = findViewById(R.id.recycle);
        filterandsort = findViewById(R.id.rlfilter);
        notFound = findViewById(R.id.noresult);
        progress = findViewById(R.id.progress);
        backbtn = findViewById(R.id.back_btn);
        llbottomnavi=findViewById(R.id.llbottomnavi);
        llfilter=findViewById(R.id.llfilter);
        llsort=findViewById(R.id.llsort);
        // The bottom bar with the pay and booking actions stays hidden unless cart mode shows it
        // below.
        llbottomnavi.setVisibility(View.GONE);
        llFilterText=findViewById(R.id.llfiltertext);

        noresult = findViewById(R.id.noresult);
        editsearch = findViewById(R.id.search);
        editsearch.setVisibility(View.GONE);
        searchStr = "";

        backbtn.setOnClickListener(v -> AllTestActivity.this.finish());

        // The spinner stays up until a loader hides it, and its visibility also serves as the
        // scroll listener's guard against a second page request.
        progress.setVisibility(View.VISIBLE);

        // In cart mode llsort opens the booking dialog, while llfilter reloads the cart and its
        // total.
        llsort.setOnClickListener(v -> {
            book_now();
        });
        // Preloads the Razorpay checkout so that start_payment can open it quickly later.
        Checkout.preload(getApplicationContext());
        llfilter.setOnClickListener(v -> {
            get_mycart();
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A one-column grid, which lays rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(AllTestActivity.this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // Favorites and cart come only from the local database; the other modes fetch from the
        // server and add paging and search.
        if (data_type.equals("A")) {
            progress.setVisibility(View.VISIBLE);
                get_favorite();

        }else if(data_type.equals("B")){
            llbottomnavi.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            get_mycart();
            // The patient list loads in the background so the booking dialog's spinner has entries
            // by the time the user opens it.
            get_patient();
        }else {
            editsearch.setVisibility(View.VISIBLE);
            if (CheckNetwork.isInternetAvailable(AllTestActivity.this)) {
                progress.setVisibility(View.VISIBLE);
                getData();
                // Method 2 needs the whole catalog up front, so it is requested alongside the
                // first page.
                if(searchMethod.equals(2)){
                    getAllTest();
                }
            } else {
                progress.setVisibility(View.GONE);
                Toast.makeText(AllTestActivity.this, "Internet connection lost.", Toast.LENGTH_SHORT).show();
            }
            // Endless scrolling is attached only in the server-backed modes.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // canScrollVertically(1) is false once no more content lies below, which
                    // counts as reaching the end of the list.
                    boolean isListEnd = !recyclerView.canScrollVertically(1);
                    if (isListEnd && progress.getVisibility() != View.VISIBLE) { // not while a page is on its way
                        if (!isOver) {
                            progress.setVisibility(View.VISIBLE);
                            final Handler handler = new Handler();
                            // The spinner is made visible before this one-second delay, so further
                            // scroll events during the wait cannot queue a second request before
                            // pageIndex moves.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageIndex += 1;
                                    getData();
                                }
                            }, 1000);
                        } else
                            progress.setVisibility(View.GONE);
                        // DO Pagination.
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored so that a later scroll-triggered page request carries the same search
                // text.
                searchStr = s.toString();
                // Server-side search restarts paging with page 1, a fresh adapter, isOver cleared
                // and the old rows dropped before fetching again.
                if (searchMethod.equals(0)) {
                    pageIndex = 1;
                    isFirst = true;
                    isOver = false;
                    listItem.clear();
                    getData();
                }else if (searchMethod.equals(1)) {
                    // Clearing the text rebuilds the adapter over listItem so the unfiltered rows
                    // come back.
                    if (s.toString().isEmpty()) {
                        adapter = new testListItem(AllTestActivity.this, listItem, R.layout.item_test_list);
                        recyclerView.setAdapter(adapter);
                    } else {
                        searchItem.clear();
                        for (int j = 0; j < listItem.size(); j++) {
                            // Case-insensitive substring match on the test name; for example "thy"
                            // matches "Thyroid Profile".
                            if (listItem.get(j).gettestName().toLowerCase().contains(s.toString().toLowerCase())) {
                                searchItem.add(listItem.get(j));
                            }
                        }
                        searchAdapter = new testListItem(AllTestActivity.this, searchItem, R.layout.item_test_list);
                        recyclerView.setAdapter(searchAdapter);
                    }
                }else if (searchMethod.equals(2)) {
                    if (s.toString().isEmpty()) {
                        adapter = new testListItem(AllTestActivity.this, listItem, R.layout.item_test_list);
                        recyclerView.setAdapter(adapter);
                    } else {
                        searchItem.clear();
                        // Same match as method 1, but over listItemAll, so rows from pages not yet
                        // scrolled to can be found; zero matches give an empty list.
                        for (int j = 0; j < listItemAll.size(); j++) {
                            if (listItemAll.get(j).gettestName().toLowerCase().contains(s.toString().toLowerCase())) {
                                searchItem.add(listItemAll.get(j));
                            }
                        }
                        searchAdapter = new testListItem(AllTestActivity.this, searchItem, R.layout.item_test_list);
                        recyclerView.setAdapter(searchAdapter);
                    }
                }
            }
        });
    }

    /**
     * Requests one page for the current mode, department and search text; getDataAll appends the
     * rows and the spinner is hidden afterwards.
     */
    private void getData() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("page", pageIndex);
            jsonBody.put("page_limit", Constants.PAGE_LIMIT);
            jsonBody.put("idtest", "0");
            jsonBody.put("idwing", "0");
            jsonBody.put("iddept", iddept);
            jsonBody.put("wing", "");
            jsonBody.put("test_type", data_type);
            jsonBody.put("search_str", searchStr);

        } catch (Exception ignored) {

        }

        RequestQueue requestQueue = MainActivity.requestQueue(AllTestActivity.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constants.TESTLIST, jsonBody,
                response -> {
                    String str = response.toString();
                    getDataAll(str);
                    progress.setVisibility(View.GONE);

                }, error -> {
            // On failure the empty-state view is shown even if earlier pages are already on
            // screen.
            noresult.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Each request sends the stored member id and api key, falling back to the values
                // in Constants when preferences lack them.
                params.put("clientid", asetting.getString("memid", Constants.memid.toString()));
                params.put("apikey", asetting.getString("api_key", Constants.qmarks_apiKey));
                return params;
            }
        };

                int socketTimeout = 30000; // 30 seconds. You can change it
                // One retry is allowed; Volley grows the timeout by timeout times the multiplier,
                // so the retry waits up to 30000 + 30000 × 1.0 = 60000 ms.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        1,
                        1.0f);

                jsonObjectRequest.setRetryPolicy(policy);

                // This clears the whole response cache of the queue from MainActivity.requestQueue
                // before adding the request.
                requestQueue.getCache().clear();
                requestQueue.add(jsonObjectRequest);
    }

    /**
     * Parses a page response: with code "200" each element of message becomes a testListModels row
     * appended to listItem, and any other code leaves the list unchanged.
     */
    public void getDataAll(String s) {

        try {

            JSONObject object = new JSONObject(s);
            String msg = object.optString("code");
            if (msg.equals("200")) {
                JSONArray jsonArr = object.getJSONArray("message");
                // getString throws when a key is missing, which jumps to the catch and drops the
                // rest of the page while rows already added stay.
                for (int i = 0; i < jsonArr.length(); i++) {

                    JSONObject jsonObj = jsonArr.getJSONObject(i);

                    testListModels listData = new testListModels();
                    listData.setTestid(jsonObj.getString("idtest"));
                    listData.settestName(jsonObj.getString("test_name"));
                    listData.settestPic(jsonObj.getString("pic_url"));
                    listData.settestDescr(jsonObj.getString("description"));

                    listData.setmrp(jsonObj.getString("mrp"));
                    listData.setofferPice(jsonObj.getString("offer_price"));
                    listData.setidDept(jsonObj.getString("departmentid"));
                    listData.setWingid(jsonObj.getString("idwing"));
                    listData.setWingName(jsonObj.getString("wing_name"));
                    listData.setWingType(jsonObj.getString("wing"));
                    listData.setDeptName(jsonObj.getString("dept_name"));
                    listData.settestType(jsonObj.getString("test_type"));
                    listData.setView(jsonObj.getString("total_view"));
                    listData.setLikes(jsonObj.getString("total_like"));
                    listData.setRating(jsonObj.getString("average_rating"));
                    listData.setreportAfter(jsonObj.getString("report_after"));

                    listItem.add(listData);

                }

                // Only an empty page ends paging, so after a last partial page one more request is
                // made and comes back empty.
                if (jsonArr.length() == 0) {
                    isOver = true;
                }

                if (listItem.isEmpty()) {
                    noresult.setVisibility(View.VISIBLE);
                } else {
                    noresult.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure or a non-200 code, so the adapter exists once the first
        // response has been handled.
        if (isFirst) {
            isFirst = false;

            adapter = new testListItem(AllTestActivity.this, listItem, R.layout.item_test_list);
            recyclerView.setAdapter(adapter);
        } else {
            // Later pages only notify the existing adapter, which was built over listItem.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Fetches the full catalog with an empty body for method-2 search; it changes no views apart
     * from a toast on error.
     */
    private void getAllTest() {
        JSONObject jsonBody = new JSONObject();
        RequestQueue requestQueue = MainActivity.requestQueue(AllTestActivity.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constants.TESTLISTALL, jsonBody,
                response -> {
                    String str = response.toString();
                    parepareAllData(str);
                }, error -> {
            Toast.makeText(AllTestActivity.this, "Something Went wrong.", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("clientid", asetting.getString("memid", Constants.memid.toString()));
                params.put("apikey", asetting.getString("api_key", Constants.qmarks_apiKey));
                return params;
            }
        };

        int socketTimeout = 30000; // 30 seconds. You can change it
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1,
                1.0f);

        jsonObjectRequest.setRetryPolicy(policy);

        requestQueue.getCache().clear();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fills listItemAll with the same field mapping as getDataAll, and nothing is shown until the
     * user types.
     */
    public void parepareAllData(String s) {
        try {

            JSONObject object = new JSONObject(s);
            String msg = object.optString("code");
            if (msg.equals("200")) {
                JSONArray jsonArr = object.getJSONArray("message");
                for (int i = 0; i < jsonArr.length(); i++) {

                    JSONObject jsonObj = jsonArr.getJSONObject(i);

                    testListModels listData = new testListModels();
                    listData.setTestid(jsonObj.getString("idtest"));
                    listData.settestName(jsonObj.getString("test_name"));
                    listData.settestPic(jsonObj.getString("pic_url"));
                    listData.settestDescr(jsonObj.getString("description"));

                    listData.setmrp(jsonObj.getString("mrp"));
                    listData.setofferPice(jsonObj.getString("offer_price"));
                    listData.setidDept(jsonObj.getString("departmentid"));
                    listData.setWingid(jsonObj.getString("idwing"));
                    listData.setWingName(jsonObj.getString("wing_name"));
                    listData.setWingType(jsonObj.getString("wing"));
                    listData.setDeptName(jsonObj.getString("dept_name"));
                    listData.settestType(jsonObj.getString("test_type"));
                    listData.setView(jsonObj.getString("total_view"));
                    listData.setLikes(jsonObj.getString("total_like"));
                    listData.setRating(jsonObj.getString("average_rating"));
                    listData.setreportAfter(jsonObj.getString("report_after"));

                    listItemAll.add(listData);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces listItem with the favorites from the local database and shows them at once; isFirst
     * is cleared because no page response builds the adapter in this mode.
     */
    private void get_favorite() {

        listItem = databaseHelper.getFavourite();

            isFirst = false;
            adapter = new testListItem(AllTestActivity.this, listItem, R.layout.item_test_list);
            recyclerView.setAdapter(adapter);

        if (adapter.getItemCount() == 0) {
            notFound.setVisibility(View.VISIBLE);
        } else {
            notFound.setVisibility(View.GONE);
        }
        progress.setVisibility(View.GONE);

    }
    /**
     * Reloads the cart from the local database into listItem, which save_test_request later sends,
     * and writes the getCartTotal value onto the pay label.
     */
    private void get_mycart() {

        listItem = databaseHelper.getCart();

        isFirst = false;
        adapter = new testListItem(AllTestActivity.this, listItem, R.layout.item_test_list);
        recyclerView.setAdapter(adapter);
        llFilterText.setText("Pay : "+databaseHelper.getCartTotal().toString());
        // An empty cart hides the bottom bar so booking cannot start; a non-empty cart leaves the
        // bar as onCreate set it.
        if (adapter.getItemCount() == 0) {
            notFound.setVisibility(View.VISIBLE);
            llbottomnavi.setVisibility(View.GONE);
        } else {
            notFound.setVisibility(View.GONE);
        }
        progress.setVisibility(View.GONE);

    }
    /**
     * Opens the booking dialog: the spinner lists patientarray, a doctor name is typed, and submit
     * posts the cart through save_test_request once a patient is chosen.
     */
    private void book_now() {

        final Dialog dialog = new Dialog(AllTestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_testbook);
        dialog.setCancelable(true);
        // Copies the dialog's window attributes so only width and height change; they are applied
        // after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button submit = dialog.findViewById(R.id.submit);
        ImageView bt_close = dialog.findViewById(R.id.bt_close);

        EditText docotor=dialog.findViewById(R.id.doctor);

        SingleSpinnerSearch patient = dialog.findViewById(R.id.patient);

        patient.setItems(patientarray, new SingleSpinnerListener() {
            @Override
            public void onItemsSelected(KeyPairBoolData items) {

                // The id is the patid parsed in setup_patient, kept as a string for the request
                // body.
                Long selected = items.getId();
                idpatient=selected.toString();
            }

            @Override
            public void onClear() {

            }
        });

        bt_close.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
                    // Without a selection idpatient is still "0", so nothing is sent.
                    if (idpatient.equals("0")) {
                        Toast.makeText(AllTestActivity.this, "Select patient to proceed", Toast.LENGTH_SHORT).show();
                    } else {
                        save_test_request(docotor.getText().toString());
                    }
               });

                dialog.show();
                dialog.getWindow().setAttributes(lp);
        }

        /**
         * Posts the logged-in idpat and passes the reply to setup_patient; the spinner is hidden
         * on success and on error alike.
         */
        private void get_patient() {

            JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("idpat", idpat.toString());
        } catch (Exception ignored) {

        }
        RequestQueue requestQueue = MainActivity.requestQueue(AllTestActivity.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constants.PATIENTLIST, jsonBody,
                response -> {
                    String str = response.toString();
                    setup_patient(str);
                    progress.setVisibility(View.GONE);


                }, error -> {

            progress.setVisibility(View.GONE);

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("clientid", asetting.getString("memid", Constants.memid.toString()));
                params.put("apikey", asetting.getString("api_key", Constants.qmarks_apiKey));
                return params;
            }
        };

        int socketTimeout = 30000; // 30 seconds. You can change it
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1,
                1.0f);

        jsonObjectRequest.setRetryPolicy(policy);

        requestQueue.getCache().clear();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Turns each element of message into a spinner item with patid as id and pname as label,
     * marking the one whose patid equals idpat as selected; with idpat 42 only the row with patid
     * "42" starts selected.
     */
    private void setup_patient(String s) {

        try {

            JSONObject object = new JSONObject(s);
            String msg = object.optString("code");
            if (msg.equals("200")) {
                JSONArray jsonArr = object.getJSONArray("message");
                for (int i = 0; i < jsonArr.length(); i++) {

                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    KeyPairBoolData h = new KeyPairBoolData();


                    h.setId(Integer.parseInt(jsonObj.getString("patid")));
                    h.setName(jsonObj.getString("pname"));
                    if(idpat.toString().equals(jsonObj.getString("patid"))){
                        h.setSelected(true);
                    }else {
                        h.setSelected(false);
                    }

                    patientarray.add(h);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        }

        /**
         * Sends one line per item in listItem with its test id, type, offer price as rate and mrp,
         * together with the chosen patient and doctor name; the reply goes to proceed_to_payment.
         */
        private void save_test_request(String dr_name) {

            progress.setVisibility(View.VISIBLE);
            JSONArray alltest=new JSONArray();
            try {
                for (int i = 0; i < listItem.size(); i++) {

                    JSONObject scheduleob = new JSONObject();
                    scheduleob.put("testid", listItem.get(i).getTestid().toString());
                    scheduleob.put("data_type", listItem.get(i).gettestType());
                    scheduleob.put("rate", listItem.get(i).getofferPrice());
                    scheduleob.put("mrp", listItem.get(i).getmrp());

                    alltest.put(scheduleob);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("idpat", idpatient);
                jsonBody.put("drname", dr_name);
                jsonBody.put("alltest", alltest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestQueue requestQueue = MainActivity.requestQueue(AllTestActivity.this);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constants.TESTREQUEST, jsonBody,
                    response -> {

                        progress.setVisibility(View.GONE);
                        String str = response.toString();
                        proceed_to_payment(str);
                    }, error -> {
                progress.setVisibility(View.GONE);
                Toast.makeText(AllTestActivity.this, "Something Went wrong.", Toast.LENGTH_SHORT).show();
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("clientid", asetting.getString("memid", Constants.memid.toString()));
                    params.put("apikey", asetting.getString("api_key", Constants.qmarks_apiKey));
                    return params;
                }
            };

            int socketTimeout = 30000; // 30 seconds. You can change it
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    1,
                    1.0f);

            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.getCache().clear();
            requestQueue.add(jsonObjectRequest);
        }

    /**
     * On code "200" it shows the server message, keeps amount and ltid, opens paymentActivity with
     * both as strings, and then clears the cart and finishes this screen.
     */
    private void proceed_to_payment(String s) {

        try {

            JSONObject object = new JSONObject(s);
            String msg = object.optString("code");
            if (msg.equals("200")) {

                Toast.makeText(AllTestActivity.this,object.getString("message") , Toast.LENGTH_SHORT).show();
                strAmount = object.getString("amount");
                ltid=object.getString("ltid");
                try {
                    // A malformed amount only leaves the amount field unset, since the payment
                    // screen receives the raw string.
                    amount = Double.parseDouble(strAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(AllTestActivity.this,paymentActivity.class);
                intent.putExtra("amount",strAmount);
                intent.putExtra("ltid",ltid);
                startActivity(intent);

                // Because the cart is cleared here, the payment screen works only from the extras
                // passed above.
                close_this_activity();

            } else {
                Toast.makeText(AllTestActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("zzzz", e.toString() + e.getMessage() + " R");
        }


    }

    /**
     * Opens Razorpay checkout for the current amount with the patient's name, email and mobile
     * from preferences, using "Demo" and "Demo Lab" when the name or hospital name is absent.
     */
    private void start_payment() {
        asetting = getSharedPreferences("QMARKSOFT_PATHO", MODE_PRIVATE);
        String patientName = asetting.getString("pname", "Demo");
        String mobile = asetting.getString("mob", "");
        String email = asetting.getString("email", "");
        String hospitalName = asetting.getString("hospital_name", "Demo Lab");

        final Activity activity = this;

        final Checkout co = new Checkout();
        co.setKeyID(getString(R.string.razor_api_key));
        co.setImage(R.mipmap.ic_launcher_round);


        try {
            JSONObject options = new JSONObject();
            options.put("name", hospitalName);
            options.put("description", "fee");
            options.put("image", R.mipmap.ic_launcher_round);
            options.put("currency", "INR");
            // Amounts go in the smallest currency unit: 499.5 rupees becomes Math.round(49950.0) =
            // 49950 paise, and an unset amount throws on unboxing so the catch shows the error
            // toast.
            options.put("amount", Math.round(amount * 100.0)); // paise

            JSONObject prefill = new JSONObject();
            prefill.put("name", patientName);
            prefill.put("email", email);
            prefill.put("contact", mobile);
            options.put("prefill", prefill);

            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            Toast.makeText(this, "Payment Successful: " + razorpayPaymentID, Toast.LENGTH_SHORT).show();
            PayFee(razorpayPaymentID);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            close_this_activity();
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Posts ltid, the amount string and the Razorpay payment id; a reply shows a toast and closes
     * the screen, while an error does nothing.
     */
    public void PayFee(String razorpayPaymentID) {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("ltid",ltid);
            jsonBody.put("amount",strAmount);
            jsonBody.put("paymentid",razorpayPaymentID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue requestQueue = MainActivity.requestQueue(AllTestActivity.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constants.SAVEPAYMENT, jsonBody,
                response -> {
                    Toast.makeText(AllTestActivity.this, "Order Submitted ", Toast.LENGTH_SHORT).show();
                    close_this_activity();

                }, error -> {
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("clientid", asetting.getString("memid", Constants.memid.toString()));
                params.put("apikey", asetting.getString("api_key", Constants.qmarks_apiKey));
                return params;
            }
        };

        int socketTimeout = 30000; // 30 seconds. You can change it
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1,
                1.0f);

        jsonObjectRequest.setRetryPolicy(policy);

        requestQueue.getCache().clear();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Empties the local cart before finishing, so every path that ends here leaves the cart empty.
     */
    private void close_this_activity() {
        databaseHelper.removeCartAll();
        AllTestActivity.this.finish();
    }
}
