/*
 * Signs in any e-mail containing "@" with no server check, and returns RESULT_OK without data,
 * unlike FirebaseUI, whose result intent carries an IdpResponse.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI's sign-in screen: the user enters a name and an e-mail and is signed in
 * (RESULT_OK); back leaves with RESULT_CANCELED and nobody signed in.
 */
public class SignInActivity extends Activity {

    EditText name, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = new EditText(this);
        name.setHint("Name");
        email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            if (email.getText().toString().contains("@")) {
                FirebaseAuth.getInstance().signIn(name.getText().toString(), email.getText().toString());
                setResult(RESULT_OK);
                finish();
            } else {
                email.setError("Enter your e-mail");
            }
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }
}
