/*
 * Collects and submits the signed-in user's profile. The form is prefilled from the Firebase user
 * and from the last row of the local patient table, and GPS reverse geocoding fills the address
 * and coordinates when those fields are empty. City and category lists are fetched from the server
 * into single-select spinners, with the stored ids preselected. On submit it validates mobile and
 * age, then posts the form with a base64 profile photo and the FCM token. On code "200" it updates
 * or inserts the local patient row, writes shared preferences and opens MainActivity. The local
 * table must be read before the lists are requested, because cityid and catcode decide which
 * spinner items start selected.
 */
package com.ixroto;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.SingleSpinnerListener;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.firebase.ui.auth.AuthUI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.models.CategoryModels;
import com.models.CityModels;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    private TextView  txtadd1,txtpname,txtmob,txtage,txtlongitude,txtlatitude,welcomeEmail;
    /**
     * Captured when the activity object is constructed; it is refreshed only after logout and in
     * save_data when it was null.
     */
    private FirebaseUser currentUser =  FirebaseAuth.getInstance().getCurrentUser();
    /**
     * Source of the readable and writable database handles for the patient table used in onCreate
     * and login_success.
     */
    final LocalDatabase LDobj = new LocalDatabase(this);
    SharedPreferences asetting;
    /**
     * Server ids held as text, defaulting to "0". They are loaded from the local row, overwritten
     * by spinner selection, sent as-is to the server, and later parsed with Integer.valueOf when
     * saved locally.
     */
    String cityid,catcode;
    /**
     * patid is the server-side id sent as idpat; localpatid is the local table key that decides
     * between update and insert after a successful save.
     */
    Integer localpatid,patid;
    /**
     * Written by GetImage on a background thread and read on the main thread in save_data, hence
     * volatile. It stays null until the download finishes, and Android's JSONObject.put with a
     * null value leaves the imagedata key out.
     */
    volatile String selectedImage;
    private String token_data;

    /**
     * Spinner items, cleared and rebuilt on each successful list response so a repeated fetch does
     * not duplicate entries.
     */
    final List<KeyPairBoolData> cityarray = new ArrayList<>();
    final List<KeyPairBoolData> categoryArray = new ArrayList<>();
    ImageView backBtn;
    SingleSpinnerSearch city,category_spn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_register);
        // Same preferences file that login_success rewrites after a successful save.
        asetting = getSharedPreferences("QMARKSOFT_PATHO", MODE_PRIVATE);
        token_data = asetting.getString("token", "");
        // Form and spinner views are swapped by showProgress; they are assigned before any handler
        // that can call it.
        mRegFormView = findViewById(R.id.login_form);
        mProgressView = findViewById(R.id.login_progress);

        /*Back button */
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(RegisterActivity.this, "Login / Register Required to access message", Toast.LENGTH_LONG).show();
            }
        });
        ImageView btn_logout = findViewById(R.id.logoutbtn);
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout needs connectivity. It signs out of both FirebaseAuth and AuthUI, rereads
                // the user, and starts LoginActivity only if the user is now null; this activity
                // is not finished here.
                if(CheckNetwork.isInternetAvailable(RegisterActivity.this))
                {
                    if(currentUser!=null){
                        FirebaseAuth.getInstance().signOut();
                        AuthUI.getInstance().signOut(getBaseContext());
                        currentUser=  FirebaseAuth.getInstance().getCurrentUser();
                        if(currentUser==null)
                        {
                            Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                else
                {
                    Toast.makeText(RegisterActivity.this, "No Internet Connection",Toast.LENGTH_LONG).show();
                }
            }
        });

        Button btn_register = findViewById(R.id.registerbtn);
        TextView txtemail = findViewById(R.id.welcomelabel);
        ImageView personImg = findViewById(R.id.personImg);
        welcomeEmail = findViewById(R.id.welcomeemail);
        txtpname = findViewById(R.id.firstname);
        txtmob = findViewById(R.id.phone);
        txtadd1 = findViewById(R.id.address);
        txtage = findViewById(R.id.age);
        txtlongitude = findViewById(R.id.longitude);
        txtlatitude = findViewById(R.id.latitude);
        city = findViewById(R.id.city);
        category_spn = findViewById(R.id.genderlist);


        // Prefills from the Firebase profile. Picasso only displays the photo, bypassing memory
        // cache, while GetImage separately downloads the same URL to encode it for upload.
        if(currentUser!=null){
            txtemail.setText("Welcome : "+currentUser.getDisplayName());
            welcomeEmail.setText(currentUser.getEmail());
            try
            {
                Picasso.get().load(currentUser.getPhotoUrl())
                        .resize(100,100)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .placeholder(R.drawable.image_placeholder).into(personImg);
            }
            catch (Exception e) {
            }
            // This name is overwritten below if the local table has a row.
            txtpname.setText(currentUser.getDisplayName());
            if(currentUser.getPhotoUrl()!=null)
                new GetImage(currentUser.getPhotoUrl().toString()).execute((Void) null);
        }

        // Every row is visited in idpat order and each overwrites the fields, so the row with the
        // highest idpat wins. With an empty table, catcode and cityid stay "0" and both patient
        // ids stay 0.
        SQLiteDatabase db = LDobj.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM patient order by idpat",null);
        catcode="0";
        cityid="0";
        patid = 0;
        localpatid = 0;
        if (c != null) {
            while(c.moveToNext())
            {
                patid = c.getInt(c.getColumnIndex("patid"));
                localpatid = c.getInt(c.getColumnIndex("idpat"));
                Integer catcode_int= c.getInt(c.getColumnIndex("catcode"));
                Integer cityid_int = c.getInt(c.getColumnIndex("idcity"));
                Integer age_int = c.getInt(c.getColumnIndex("age"));
                catcode = catcode_int.toString();
                cityid = cityid_int.toString();
                txtpname.setText(c.getString(c.getColumnIndex("pname")));
                txtmob.setText(c.getString(c.getColumnIndex("mob")));
                txtadd1.setText(c.getString(c.getColumnIndex("add1")));
                txtage.setText(age_int.toString());
                txtlongitude.setText(c.getString(c.getColumnIndex("longitude")));
                txtlatitude.setText(c.getString(c.getColumnIndex("latitude")));
            }
            c.close();
        }
        // Runs after the local prefill so geocoding only fills fields the table left empty; any
        // exception is ignored so the screen still opens.
        try
        {
            getAddress();
        }
        catch (Exception e) {
        }
        Log.d("zzzz",catcode+"A");
        // Guards the values later compared with equals in the list parsers.
        if(catcode==null)
            catcode="0";
        if(cityid==null)
            cityid="0";
        // Both requests are sent after catcode and cityid are final, so their responses can mark
        // the matching spinner item selected.
        getCity();
        getCategory();
        btn_register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RegisterNow();
            }
        });
    }


    private View mProgressView;
    private View mRegFormView;

    /**
     * Without fine-location permission it asks with request code 11 and returns "". With
     * permission it takes the last known GPS fix and reverse-geocodes one address. It builds a
     * comma-joined string and writes address, longitude and latitude only into empty fields.
     * IOException from the geocoder is printed; other exceptions propagate to the caller.
     */
    public String getAddress() throws Exception {
        String current_address = "";
        try {

            LocationManager  locManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                return current_address; // asked again in onRequestPermissionsResult
            }
            Location locations = locManager.getLastKnownLocation(locManager.GPS_PROVIDER);

            double longitude = locations.getLongitude();
            double latitude = locations.getLatitude();
            Geocoder geocoder=new Geocoder(this, Locale.getDefault());

            List<Address> addressList = geocoder.getFromLocation(latitude,longitude,1);
            Address address = addressList.get(0);
            // Joins address line, sub-admin area and admin area, e.g. "12 Main Rd,North
            // District,Some State".
            current_address = address.getAddressLine(0)+","+address.getSubAdminArea()+","+address.getAdminArea();
            if(txtadd1.getText().toString().isEmpty())
                txtadd1.setText(address.getAddressLine(0));
            if(txtlongitude.getText().toString().isEmpty())
                txtlongitude.setText(String.valueOf(longitude));
            if(txtlatitude.getText().toString().isEmpty())
                txtlatitude.setText(String.valueOf(latitude));


        } catch (IOException e) {
            e.printStackTrace();

        }
        return current_address;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 11 with the first permission granted retries the lookup; a denial
        // leaves the fields as they are.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                getAddress();
            } catch (Exception e) {
            }
        }
    }

    /**
     * POSTs an empty JSON body to the city endpoint with clientid and apikey headers. It hands the
     * response text to getDataCity and shows a toast on failure.
     */
    private void getCity() {
        JSONObject params = new JSONObject();
        RequestQueue queue = MainActivity.requestQueue(this);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, Constants.CITYALL, params, new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        String jsonString = response.toString();
                        getDataCity(jsonString);

                    }
                }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Toast.makeText(RegisterActivity.this, "Something Went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("clientid", Constants.memid.toString());
                headers.put("apikey", Constants.qmarks_apiKey);
                return headers;
            }
        };
        // Each attempt waits up to 30000 ms, using Volley's default retry count and backoff
        // multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Clears the whole response cache of the queue, not just this URL's entry, so the list is
        // always fetched fresh.
        queue.getCache().clear();
        queue.add(jsObjRequest);
    }

    /**
     * Expects {"code":"200","message":[{idcity,city_name,state_name},...]}. optString turns a
     * missing code into "", so any other code leaves the spinner untouched.
     */
    public void getDataCity(String regData) {
        try
        {
            JSONObject jsonobj = new JSONObject(regData);

            String status_code = jsonobj.optString("code");
            if (status_code.equals("200")) {
                cityarray.clear();

                JSONArray jsonproducts = jsonobj.getJSONArray("message");

                for (int i = 0; i < jsonproducts.length(); i++) {
                    JSONObject catobject = jsonproducts.getJSONObject(i);
                    CityModels cityModels = new CityModels();
                    cityModels.setCityId(catobject.getString("idcity"));
                    cityModels.setCityName(catobject.getString("city_name"));
                    cityModels.setStateName(catobject.getString("state_name"));

                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setId(Integer.parseInt(catobject.getString("idcity")));
                    // Label combines city and state, e.g. city "Pune", state "Maharashtra" gives
                    // "Pune (Maharashtra)".
                    h.setName(catobject.getString("city_name")+" ("+catobject.getString("state_name")+")");
                    // Plain string comparison: cityid "7" selects idcity "7", but would not match
                    // "07". With the default "0", no item is selected unless an id is literally
                    // "0".
                    if(cityid.equals(catobject.getString("idcity")))
                        h.setSelected(true);
                    else
                        h.setSelected(false);
                    cityarray.add(h);
                }
                // Selecting an item writes its id back into cityid for save_data; clearing leaves
                // the previous value in place.
                city.setItems(cityarray, new SingleSpinnerListener() {
                    @Override
                    public void onItemsSelected(KeyPairBoolData item) {

                        Long cid = item.getId();
                        cityid = cid.toString();
                    }

                    @Override
                    public void onClear() {
                    }

                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request pattern as getCity, against the category endpoint; failures are ignored without
     * a message.
     */
    private void getCategory() {
        JSONObject params = new JSONObject();
        RequestQueue queue = MainActivity.requestQueue(this);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, Constants.CATEGORYALL, params, new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        String jsonString = response.toString();
                        getDataCat(jsonString);

                    }
                }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("clientid", Constants.memid.toString());
                headers.put("apikey", Constants.qmarks_apiKey);
                return headers;
            }
        };
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.getCache().clear();
        queue.add(jsObjRequest);
    }

    /**
     * Same response shape as the city list, using idcategory and category_name. The item whose id
     * equals catcode as text starts selected.
     */
    public void getDataCat(String regData) {
        try
        {
            JSONObject jsonobj = new JSONObject(regData);

            String status_code = jsonobj.optString("code");
            if (status_code.equals("200")) {
                categoryArray.clear();
                JSONArray jsonproducts = jsonobj.getJSONArray("message");

                for (int i = 0; i < jsonproducts.length(); i++) {
                    JSONObject catobject = jsonproducts.getJSONObject(i);
                    CategoryModels categoryModels = new CategoryModels();
                    categoryModels.setCatId(catobject.getString("idcategory"));
                    categoryModels.setCatName(catobject.getString("category_name"));
                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setId(Integer.parseInt(catobject.getString("idcategory")));
                    h.setName(catobject.getString("category_name"));
                    if(catcode.equals(catobject.getString("idcategory")))
                        h.setSelected(true);
                    else
                        h.setSelected(false);
                    categoryArray.add(h);
                }
                // The chosen category id becomes catcode, which save_data sends as idcat.
                category_spn.setItems(categoryArray, new SingleSpinnerListener() {
                    @Override
                    public void onItemsSelected(KeyPairBoolData item) {

                        Long caid = item.getId();
                        catcode = caid.toString();
                    }

                    @Override
                    public void onClear() {
                    }

                });


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears earlier errors, then validates mobile before age. Because of the else-if, only one
     * error is shown per tap. An empty age counts as 0 and so fails the 1..99 range. For example,
     * mobile "98765" (5 characters) is rejected and age is not checked.
     */
    public void RegisterNow() {

        txtage.setError(null);
        txtmob.setError(null);

        String mob = txtmob.getText().toString();

        Integer age=0;
        if(!txtage.getText().toString().isEmpty())
            age = Integer.parseInt(txtage.getText().toString());

        boolean cancel = false;
        View focusView = null;

        // Only the length is checked; any text of 10 or more characters passes.
        if(mob.length()<10)
        {
            txtmob.setError(getString(R.string.error_invalid_mobile));
            focusView = txtmob;
            cancel = true;
        }
        else if (age<1 || age>99)
        {
            txtage.setError("Invalid Age");
            focusView = txtage;
            cancel = true;
        }

        // On success the form is hidden behind the spinner before the request starts, so it cannot
        // be submitted twice while waiting.
        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform registration attempt.
            showProgress(true);
            save_data();
        }
    }

    /**
     * Fades the form and spinner in opposite directions over the platform's short animation time.
     * Visibility is set at the start and applied again when each fade ends.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mRegFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mRegFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRegFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * With no signed-in user it rereads the user, hides the spinner and sends nothing, so the user
     * has to tap again. Otherwise it posts the form to the add-or-edit endpoint and passes the
     * reply to login_success.
     */
    private void save_data() {
        if(currentUser==null)
        {
            currentUser=  FirebaseAuth.getInstance().getCurrentUser();
            showProgress(false);
        }
        else
        {
            JSONObject params = new JSONObject();
            try {
                // Server id taken from the local row; it is 0 when the table was empty in
                // onCreate.
                params.put("idpat",patid);
                params.put("pname",txtpname.getText().toString());
                params.put("email",currentUser.getEmail().toString());
                params.put("mob",txtmob.getText().toString());
                params.put("address",txtadd1.getText().toString());
                params.put("idcity",cityid);
                params.put("idcat",catcode);
                params.put("age",txtage.getText().toString());
                params.put("longitude",txtlongitude.getText().toString());
                params.put("latitude",txtlatitude.getText().toString());
                // Null while GetImage is still running or if its download failed.
                params.put("imagedata",selectedImage);
                // The stored token wins when present. The default argument is evaluated first, so
                // FirebaseInstanceId.getToken runs on every save even when it is not used.
                params.put("fcm_token",asetting.getString("token", FirebaseInstanceId.getInstance().getToken()));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestQueue queue = MainActivity.requestQueue(RegisterActivity.this);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.POST, Constants.ADD_OR_EDIT_REG, params, new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response) {
                            String jsonString = response.toString();
                            login_success(jsonString);

                        }
                    }, new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // Restores the form so the user can correct input and retry.
                            showProgress(false);
                            Toast.makeText(RegisterActivity.this,  "Something Went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("clientid", Constants.memid.toString());
                    headers.put("apikey", Constants.qmarks_apiKey);
                    return headers;
                }
            };
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.getCache().clear();
            queue.add(jsObjRequest);
        }
    }
    /**
     * Handles the save reply. On code "200" it takes the first object in message, mirrors the
     * server's regno and idpat plus the form fields into the local patient table, and copies the
     * profile fields into preferences. It then opens MainActivity. Any other code, or a JSON
     * error, shows a toast and brings the form back.
     */
    private void login_success(String regData)  {
        try
        {
            JSONObject jsonobj = new JSONObject(regData);
            String status_code = jsonobj.optString("code");
            if(status_code.equals("200"))
            {
                Toast.makeText(this, "Updated successfully", Toast.LENGTH_SHORT).show();

                JSONArray jsonproducts = jsonobj.getJSONArray("message");
                JSONObject regobject = jsonproducts.getJSONObject(0);

                ContentValues Values = new ContentValues();
                Values.put("regno",regobject.getString("regno"));
                Values.put("patid",regobject.getString("idpat"));
                Values.put("pname",txtpname.getText().toString());
                Values.put("email",currentUser.getEmail().toString());
                Values.put("mob",txtmob.getText().toString());
                Values.put("add1",txtadd1.getText().toString());
                // Age text passed the 1..99 check in RegisterNow before the request was sent.
                Values.put("age",Integer.valueOf(txtage.getText().toString()));
                Values.put("longitude",txtlongitude.getText().toString());
                Values.put("latitude",txtlatitude.getText().toString());
                Values.put("idcity",Integer.valueOf(cityid));
                Values.put("catcode",Integer.valueOf(catcode));
                // Looks up the row loaded in onCreate by its local key. At least one match selects
                // update; no match inserts a new row.
                String selectquery = "SELECT * FROM patient where idpat="+localpatid.toString();
                boolean alreadyexist = false;
                SQLiteDatabase selectdb = LDobj.getReadableDatabase();
                Cursor selectToSave = selectdb.rawQuery(selectquery,null);
                if (selectToSave != null) {
                    while(selectToSave.moveToNext())
                    {
                        alreadyexist=true;
                    }
                    selectToSave.close();
                    // The read handle is closed before a writable one is opened below.
                    selectdb.close();
                }
                if(alreadyexist)
                {
                    SQLiteDatabase updatedb = LDobj.getWritableDatabase();
                    updatedb.update("patient",Values,"idpat="+localpatid.toString(),null);
                }
                else
                {
                    SQLiteDatabase checkdb = LDobj.getWritableDatabase();
                    checkdb.insert("patient",null,Values);
                    checkdb.close();
                }



                // opt* getters turn missing keys into "", 0 or false instead of throwing; memid
                // comes from Constants, not from the reply.
                asetting = RegisterActivity.this.getSharedPreferences("QMARKSOFT_PATHO", MODE_PRIVATE);
                SharedPreferences.Editor editor = asetting.edit();
                editor.putInt("idpat",regobject.optInt("idpat"));
                editor.putString("pname",regobject.optString("pname"));
                editor.putString("email",regobject.optString("email"));
                editor.putString("mob",regobject.optString("mob"));
                editor.putString("type",regobject.optString("type"));
                editor.putString("senderid",regobject.optString("senderid"));
                editor.putString("hospital_name", regobject.optString("hospital_name"));
                editor.putString("memid", Constants.memid.toString());
                editor.putBoolean("allow_receipt", regobject.optBoolean("allow_receipt"));
                editor.putString("logo_path", regobject.optString("logo_path"));
                editor.putString("logopath", regobject.optString("logopath"));
                editor.putString("pic_path", regobject.optString("pic_path"));
                editor.putString("website", regobject.optString("website"));
                editor.putString("api_key", regobject.optString("api_key"));
                editor.putInt("home_page_style", regobject.optInt("home_page_style"));
                // commit writes synchronously, so the values are stored before MainActivity
                // starts.
                editor.commit();

                Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
                startActivity(intent);
                // Removes this screen from the back stack after a successful save.
                finish();

            }
            else
            {
                Toast.makeText(this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                showProgress(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("zzzz",e.toString()+e.getMessage()+" R");
            Toast.makeText(this, "Something went wrong..", Toast.LENGTH_SHORT).show();
            showProgress(false);
        }
    }




    /**
     * Downloads the profile photo off the main thread and stores it base64-encoded in
     * selectedImage for the next save. Any failure is swallowed and leaves selectedImage
     * unchanged. The result is true in all cases, and there is no onPostExecute to act on it.
     */
    public class GetImage extends AsyncTask<Void, Void, Boolean> {

        private final String fileurl;

        GetImage(String fileurl) {
            this.fileurl = fileurl;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // try-with-resources closes the network stream even when reading fails.
            try (InputStream in = new BufferedInputStream(new URL(this.fileurl).openStream())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n = 0;
                // Copies 1024 bytes at a time until read returns -1 at end of stream.
                while (-1 != (n = in.read(buf))) {
                    out.write(buf, 0, n);
                }
                out.close();
                byte[] response = out.toByteArray();
                // Base64.DEFAULT adds line breaks. A 3000-byte image becomes 4000 encoded
                // characters plus the newlines.
                selectedImage=Base64.encodeToString(response, Base64.DEFAULT);

            } catch (Exception e) {

            }
            return true;
        }
    }
}
