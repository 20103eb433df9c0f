/*
 * Shows the amount passed in the intent and, on request, opens the Razorpay checkout for it; the
 * pay-later button just closes the screen. Checkout reports back through the PaymentResultListener
 * methods. A success is recorded with the server under the intent's ltid and closes the screen
 * once the server answers with code 200. A failure only shows a toast and leaves the screen open
 * for another try.
 */
package com.ixroto;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class paymentActivity extends AppCompatActivity implements PaymentResultListener {
    SharedPreferences asetting;
    /**
     * Both come from the intent extras and stay as text; strAmount is the rupee amount the server
     * gave for the booking, such as "500.0".
     */
    String ltid, strAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        asetting = getSharedPreferences(Constants.pref_name, MODE_PRIVATE);
        strAmount = getIntent().getStringExtra("amount");
        ltid = getIntent().getStringExtra("ltid");

        TextView message = findViewById(R.id.payment_message);
        message.setText("Amount to pay : \u20B9" + strAmount);
        Checkout.preload(getApplicationContext());
        findViewById(R.id.enable_payment_btn).setOnClickListener(v -> start_payment());
        // Leaves without paying; no server call is made.
        findViewById(R.id.pay_latter_btn).setOnClickListener(v -> finish());
    }

    private void start_payment() {
        Checkout co = new Checkout();
        co.setKeyID(getString(R.string.razor_api_key));
        co.setImage(R.mipmap.ic_launcher_round);
        try {
            JSONObject options = new JSONObject();
            options.put("name", asetting.getString("hospital_name", "Demo Lab"));
            options.put("description", "fee");
            options.put("currency", "INR");
            // Rupees become whole paise: "19.99" × 100.0 is 1998.9999999999998 in double
            // arithmetic, which Math.round turns into 1999. A missing or non-numeric amount throws
            // and ends in the error toast below.
            options.put("amount", Math.round(Double.parseDouble(strAmount) * 100.0)); // paise

            JSONObject prefill = new JSONObject();
            prefill.put("name", asetting.getString("pname", "Demo"));
            prefill.put("email", asetting.getString("email", ""));
            prefill.put("contact", asetting.getString("mob", ""));
            options.put("prefill", prefill);

            co.open(paymentActivity.this, options);
        } catch (Exception e) {
            Toast.makeText(paymentActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Toast.makeText(this, "Payment Successful: " + razorpayPaymentID, Toast.LENGTH_SHORT).show();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("ltid", ltid);
            jsonBody.put("amount", strAmount);
            jsonBody.put("paymentid", razorpayPaymentID);
        } catch (JSONException ignored) {
        }
        // The payment id is sent with the ltid and the original amount text. The screen closes
        // only when the server answers with code 200; otherwise the user stays here and sees the
        // error toast.
        MainActivity.post(this, Constants.SAVEPAYMENT, jsonBody, response -> {
            Toast.makeText(paymentActivity.this, "Order Submitted ", Toast.LENGTH_SHORT).show();
            finish();
        }, error -> Toast.makeText(paymentActivity.this, "Something Went wrong.", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Nothing is recorded and the screen stays open, so the pay button can be tapped again.
        Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
    }
}
