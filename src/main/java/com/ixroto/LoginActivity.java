/*
 * Sign-in gate. A user already signed in to Firebase Auth goes straight to MainActivity. Otherwise
 * the button starts FirebaseUI's sign-in flow, and a successful result with a current user moves
 * on to RegisterActivity. Both paths finish this activity, so back does not return to it.
 */
package com.ixroto;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;

public class LoginActivity extends AppCompatActivity {
    private static final int RC_SIGN_IN = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            // Returning here keeps the login layout from being inflated on an activity that is
            // already finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        Button signIn = findViewById(R.id.email_sign_in_button);
        signIn.setOnClickListener(v ->
                startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().build(), RC_SIGN_IN));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed sign-in leaves the user on this screen to try again.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK && FirebaseAuth.getInstance().getCurrentUser() != null) {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            finish();
        }
    }
}
