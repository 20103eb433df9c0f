/*
 * Profile photo editor for the patient whose id is kept in shared preferences. It loads the
 * patient's photo URLs from USERDATA into a three-column grid and appends an empty string as a
 * final "add" cell. Tapping that cell opens a content picker, and the picked image is read whole,
 * Base64-encoded and posted to UPLOADIMAGES. Tapping a photo's button posts that photo's URL to
 * DELETEIMAGES. When either request succeeds, send fetches the list again, so the grid shows the
 * server's list after the change.
 */
package com.ixroto;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.ItemProfile;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 21;
    RecyclerView listphoto;
    ArrayList<String> photos = new ArrayList<>();
    ItemProfile adapter;
    Integer idpat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_editprofile);
        // With nothing stored the id is 0, and body() still sends it, as the string "0".
        idpat = getSharedPreferences(Constants.pref_name, MODE_PRIVATE).getInt("idpat", 0);

        listphoto = findViewById(R.id.listphoto);
        listphoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ItemProfile(this, photos, (item, position, view) -> {
            // The empty string is the placeholder that getPhotos appends last, so an empty item
            // means the add cell rather than a photo.
            if (item.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            } else if (view.getId() == R.id.button) {
                send(Constants.DELETEIMAGES, "url", item);
            }
        });
        listphoto.setAdapter(adapter);
        getPhotos();
    }

    private void getPhotos() {
        MainActivity.post(this, Constants.USERDATA, body(), response -> {
            try {
                // Expects a response shaped {"message":[{"photos":[...]}]} and reads only the
                // first element. On a JSONException the old list and grid stay as they were.
                JSONArray jsonArr = response.getJSONArray("message").getJSONObject(0).getJSONArray("photos");
                photos.clear();
                for (int i = 0; i < jsonArr.length(); i++) {
                    photos.add(jsonArr.getString(i));
                }
                // With two URLs returned, the grid gets three cells, the last being the add cell.
                photos.add("");
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // Copies the stream in 8192-byte chunks until read returns -1, so the whole image
                // is held in memory before encoding.
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                send(Constants.UPLOADIMAGES, "imagedata", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
            } catch (Exception e) {
                // Any failure while opening or reading the image only shows this toast, and
                // nothing is sent.
                Toast.makeText(this, "Could not read the image.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the id body plus one extra key, then posts it. Success reloads the photos, and
     * failure only shows a toast.
     */
    private void send(String url, String key, String value) {
        JSONObject jsonBody = body();
        try {
            jsonBody.put(key, value);
        } catch (JSONException ignored) {
        }
        MainActivity.post(this, url, jsonBody, response -> getPhotos(),
                error -> Toast.makeText(EditProfileActivity.this, "Something Went wrong.", Toast.LENGTH_SHORT).show());
    }

    /**
     * A fresh object is built on each call, so the key that send adds never carries over into
     * another request.
     */
    private JSONObject body() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("idpat", idpat.toString());
        } catch (JSONException ignored) {
        }
        return jsonBody;
    }
}
