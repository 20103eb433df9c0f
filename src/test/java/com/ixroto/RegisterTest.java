/*
 * Exercises patient registration, validation, logout and sign-in through RegisterActivity and
 * LoginActivity under Robolectric. The first three tests sign a user in through FirebaseAuth
 * before opening the form. The save test checks the saved patient in two places: the "idpat" entry
 * in shared preferences and the row in the local patient table. It then saves a second time and
 * expects the same row to be updated. The last test starts from the launcher, signs in through
 * SignInActivity, and follows the activities each screen starts next.
 */
package com.ixroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.firebase.ui.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RegisterTest extends LabTestBase {

    /**
     * Starts the form and waits until both the city list and the category list hold three entries,
     * so the picks by position below have items to choose from.
     */
    private RegisterActivity openForm() throws Exception {
        RegisterActivity form = start(RegisterActivity.class);
        waitFor(() -> form.cityarray.size() == 3 && form.categoryArray.size() == 3);
        return form;
    }

    /**
     * Uses the generic findViewById so that any TextView subclass, including the EditText fields,
     * can be filled without a cast.
     */
    private static void type(Activity activity, int id, String text) {
        activity.<TextView>findViewById(id).setText(text);
    }

    /**
     * Clicks the view to open its list dialog, then clicks the entry at the zero-based position in
     * the newest AlertDialog that Robolectric has recorded.
     */
    private static void pick(Activity activity, int id, int position) {
        activity.findViewById(id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }

    @Test
    public void registeringSavesThePatientAndSavingAgainUpdatesIt() throws Exception {
        // Signs in first, because the welcome label is expected to read "Welcome : " followed by
        // this display name.
        FirebaseAuth.getInstance().signIn("Kiran Shah", "kiran@example.com");
        RegisterActivity form = openForm();
        assertEquals("Welcome : Kiran Shah", form.<TextView>findViewById(R.id.welcomelabel).getText().toString());
        type(form, R.id.phone, "9812345678");
        type(form, R.id.age, "34");
        type(form, R.id.address, "12 MG Road");
        // Picking city position 1 is expected to show "Jaipur (Rajasthan)" on reopening and to
        // store idcity 2, so position 1 maps to id 2.
        pick(form, R.id.city, 1);
        pick(form, R.id.genderlist, 1);
        form.findViewById(R.id.registerbtn).performClick();
        // The next started activity is read only after the form is finishing, so the save has
        // already handed off to MainActivity.
        waitFor(form::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = context.getSharedPreferences(Constants.pref_name, 0);
        int idpat = prefs.getInt("idpat", 0);
        // getInt defaults to 0, so any positive id means the save stored one.
        assertTrue(idpat > 0);
        assertEquals("YOUR_API_KEY", prefs.getString("api_key", ""));

        // Reopening the form is expected to prefill the saved phone and city.
        RegisterActivity again = openForm();
        assertEquals("9812345678", again.<TextView>findViewById(R.id.phone).getText().toString());
        assertEquals("Jaipur (Rajasthan)", again.city.getText().toString());
        type(again, R.id.phone, "9800000000");
        again.findViewById(R.id.registerbtn).performClick();
        waitFor(again::isFinishing);
        // The id must not change, which means the second save updated the existing patient instead
        // of making a new one.
        assertEquals(idpat, prefs.getInt("idpat", 0));
        Cursor saved = new LocalDatabase(context).getReadableDatabase().rawQuery("SELECT patid, mob, idcity, catcode FROM patient", null);
        // Exactly one row confirms the second save replaced the first rather than adding a row.
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals(idpat, saved.getInt(0));
        assertEquals("9800000000", saved.getString(1));
        assertEquals(2, saved.getInt(2));
        // catcode is expected to be 2 even though this test never picks a category.
        assertEquals(2, saved.getInt(3));
    }

    @Test
    public void shortMobileOrOutOfRangeAgeIsRefused() throws Exception {
        FirebaseAuth.getInstance().signIn("Kiran Shah", "kiran@example.com");
        RegisterActivity form = openForm();
        // A five-digit number must be refused; the age is valid here, so only the phone error is
        // checked.
        type(form, R.id.phone, "98123");
        type(form, R.id.age, "34");
        form.findViewById(R.id.registerbtn).performClick();
        assertEquals("This mobile number is invalid", form.<EditText>findViewById(R.id.phone).getError().toString());
        type(form, R.id.phone, "9812345678");
        type(form, R.id.age, "100");
        form.findViewById(R.id.registerbtn).performClick();
        assertEquals("Invalid Age", form.<EditText>findViewById(R.id.age).getError().toString());
        // Both refusals must leave the progress view hidden and the form open.
        assertEquals(View.GONE, form.findViewById(R.id.login_progress).getVisibility());
        assertFalse(form.isFinishing());
    }

    @Test
    public void logoutSignsOutAndReturnsToSignIn() throws Exception {
        FirebaseAuth.getInstance().signIn("Kiran Shah", "kiran@example.com");
        RegisterActivity form = openForm();
        form.findViewById(R.id.logoutbtn).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A fresh LoginActivity, started after sign-out, must show its sign-in button.
        LoginActivity login = start(LoginActivity.class);
        assertTrue(login.findViewById(R.id.email_sign_in_button).isShown());
    }

    @Test
    public void signingInFromTheLauncherOpensRegistration() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.email_sign_in_button).performClick();
        Intent signInIntent = shadowOf(login).getNextStartedActivity();
        // Builds the sign-in screen from a copy of the intent that LoginActivity started.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent(signInIntent)).setup().get();
        // The test expects the content view's first child to hold the name field, the e-mail field
        // and the submit view, in that order.
        ViewGroup fields = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("Nila Iyer");
        ((EditText) fields.getChildAt(1)).setText("nila@example.com");
        fields.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertEquals("nila@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());

        // Delivers RESULT_OK to LoginActivity as the result of its sign-in intent, which must then
        // open RegisterActivity.
        shadowOf(login).receiveResult(signInIntent, Activity.RESULT_OK, null);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        LoginActivity again = start(LoginActivity.class);
        // Once a user is signed in, launching LoginActivity again must go straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
