/*
 * Robolectric tests of the photo list on the edit-profile screen. Picking a picture through the
 * system picker uploads it to the lab server, and cancelling a photo deletes it there. The picked
 * image comes from a registered content-resolver stream. Results are checked by fetching the
 * served URL and by asking the server for the patient's info.
 */
package com.ixroto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;

public class EditProfileTest extends LabTestBase {

    /**
     * Arbitrary bytes; the tests only check that the server hands them back unchanged.
     */
    private final byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};

    /** The photos screen after the patient picked and uploaded one picture. */
    private EditProfileActivity screenWithAPhoto() throws Exception {
        registerPatient("Sara Paul", "sara@example.com");
        EditProfileActivity screen = start(EditProfileActivity.class);
        // Before any upload the list holds one entry. After an upload the new URL comes first and
        // the empty entry stays last, and row 0 is what is tapped to pick.
        waitFor(() -> screen.photos.size() == 1);
        row(screen.listphoto, 0).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The picked content URI serves the picture bytes, so the screen reads them as it would a
        // gallery image.
        shadowOf(context.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(picture));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        waitFor(() -> screen.photos.size() == 2);
        return screen;
    }

    @Test
    public void aPickedPictureIsUploadedAndListed() throws Exception {
        EditProfileActivity screen = screenWithAPhoto();
        assertEquals("", screen.photos.get(1));
        // The URL listed for the photo must serve exactly the uploaded bytes.
        HttpURLConnection served = (HttpURLConnection) new URL(screen.photos.get(0)).openConnection();
        assertArrayEquals(picture, served.getInputStream().readAllBytes());
        assertEquals(2, screen.listphoto.getAdapter().getItemCount());
    }

    @Test
    public void cancelRemovesThePhotoFromListAndServer() throws Exception {
        EditProfileActivity screen = screenWithAPhoto();
        String url = screen.photos.get(0);
        row(screen.listphoto, 0).findViewById(R.id.button).performClick();
        waitFor(() -> screen.photos.size() == 1);
        // After cancelling, the file is gone (404) and the patient's record lists no photos.
        assertEquals(404, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        JSONObject info = lab("get_pat_info", new JSONObject().put("idpat", screen.idpat));
        assertTrue(info.getJSONArray("message").getJSONObject(0).getJSONArray("photos").length() == 0);
    }
}
