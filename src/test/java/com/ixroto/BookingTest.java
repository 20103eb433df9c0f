/*
 * Robolectric tests of booking a cart and paying for it, run against the lab server started by
 * LabTestBase. The booking tests drive the cart screen's patient dialog. They check that a booking
 * starts the payment screen with the server's amount and empties the cart, and that a booking
 * without a patient is refused. The payment tests read the options the checkout screen is started
 * with and call the result callbacks directly.
 */
package com.ixroto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.tools.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends LabTestBase {

    /** The cart screen with two tests in the cart and the account's patients loaded. */
    private AllTestActivity cartWithTests(String email) throws Exception {
        // Registering stores idpat and api_key in preferences, which the cart screen uses to load
        // this account's single patient.
        registerPatient("Ravi Kumar", email);
        AllTestActivity tests = start(AllTestActivity.class, "data_type", "T");
        waitFor(() -> tests.listItem.size() == 5);
        // Rows 0 and 1 cost 350 and 150, as CatalogueTest shows, so the cart totals 500, the
        // amount the booking test expects back.
        row(tests.recyclerView, 0).findViewById(R.id.lytaddtocart).performClick();
        row(tests.recyclerView, 1).findViewById(R.id.lytaddtocart).performClick();
        AllTestActivity cart = start(AllTestActivity.class, "data_type", "B");
        waitFor(() -> cart.patientarray.size() == 1);
        // Opens the booking dialog, which the tests then reach through ShadowDialog.
        cart.llsort.performClick();
        return cart;
    }

    @Test
    public void bookingSendsTheCartAndOpensPaymentForTheServersAmount() throws Exception {
        AllTestActivity cart = cartWithTests("ravi@example.com");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Opening the searchable spinner shows an alert list, and choosing item 0 selects the
        // registered patient.
        dialog.<SingleSpinnerSearch>findViewById(R.id.patient).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        dialog.<EditText>findViewById(R.id.doctor).setText("Dr. Mehta");
        dialog.findViewById(R.id.submit).performClick();

        // The cart screen finishes only after the server accepts the booking, so waiting for that
        // also waits for the answer.
        waitFor(cart::isFinishing);
        Intent payment = shadowOf(cart).getNextStartedActivity();
        assertEquals(paymentActivity.class.getName(), payment.getComponent().getClassName());
        // The amount is the server's figure for the two tests, and the local cart table must be
        // empty after a successful booking.
        assertEquals("500.0", payment.getStringExtra("amount"));
        assertTrue(Integer.parseInt(payment.getStringExtra("ltid")) > 0);
        assertEquals(0, new DatabaseHelper(context).getCart().size());
    }

    @Test
    public void bookingWithoutAPatientSendsNothing() throws Exception {
        AllTestActivity cart = cartWithTests("ravi.k@example.com");
        // Submitting with no patient picked must be refused on the device: a toast, no payment
        // screen, and both cart rows kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("Select patient to proceed", ShadowToast.getTextOfLatestToast());
        assertFalse(cart.isFinishing());
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertEquals(2, new DatabaseHelper(context).getCart().size());
    }

    @Test
    public void payingOpensCheckoutAndRecordsOnlyASuccessfulPayment() throws Exception {
        int idpat = registerPatient("Meera Das", "meera@example.com");
        // Books test 103 directly on the server, as another device would, to get a real ltid and
        // amount for the payment screen.
        JSONObject request = lab("add_test_request", new JSONObject().put("idpat", idpat).put("drname", "Dr. Rao")
                .put("alltest", new JSONArray().put(new JSONObject().put("testid", "103").put("data_type", "T"))));
        paymentActivity pay = start(paymentActivity.class, "amount", request.getString("amount"), "ltid", request.getString("ltid"));
        pay.findViewById(R.id.enable_payment_btn).performClick();
        // Checkout starts its own activity, and idling the main looper lets that start happen
        // before it is read.
        shadowOf(getMainLooper()).idle();
        Intent checkout = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // The server's amount for test 103 must reach checkout as 8000 paise.
        assertTrue(checkout.getStringExtra("OPTIONS").contains("\"amount\":8000"));

        // The callbacks are called the way checkout would call them: a failure must keep the
        // screen open, and a later success must still be recorded and close it.
        pay.onPaymentError(0, "Payment cancelled");
        assertEquals("Payment failed: 0 Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        pay.onPaymentSuccess("pay_TEST123");
        waitFor(pay::isFinishing);
        assertEquals("Order Submitted ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutIsAskedForWholePaise() throws Exception {
        // 19.99 checks rounding: 1998.999… paise must be sent as 1999, not cut down to 1998.
        paymentActivity pay = start(paymentActivity.class, "amount", "19.99", "ltid", "1");
        pay.findViewById(R.id.enable_payment_btn).performClick();
        shadowOf(getMainLooper()).idle();
        JSONObject options = new JSONObject(shadowOf(pay).getNextStartedActivity().getStringExtra("OPTIONS"));
        assertEquals("1999", options.get("amount").toString());
    }
}
