/*
 * Robolectric tests of AllTestActivity's lists and of the grid adapter's price label, run against
 * the lab server's catalogue. They cover paging, filtering by department, the offline toast,
 * search over all loaded tests, favourites, and the cart with its total. Each test is driven
 * through the real screens and read back from the activity's fields or the local database.
 */
package com.ixroto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.adapter.GridItem;
import com.android.volley.RequestQueue;
import com.models.testListModels;
import com.tools.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CatalogueTest extends LabTestBase {

    @Test
    public void browseLoadsPagesUntilAnEmptyPage() throws Exception {
        AllTestActivity activity = start(AllTestActivity.class, "data_type", "T");
        // The first page holds five tests.
        waitFor(() -> activity.listItem.size() == 5);
        assertEquals("Complete Blood Count", activity.listItem.get(0).gettestName());
        List<Object> asked = new ArrayList<>();
        // Counts each TESTLIST request queued while the list scrolls, to prove exactly one more
        // page is asked for.
        RequestQueue.RequestEventListener pages = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().equals(Constants.TESTLIST)) {
                asked.add(request);
            }
        };
        MainActivity.requestQueue(context).addRequestEventListener(pages);
        try {
            // Scrolling to the last row and nudging the list up and back again triggers the
            // load-more check; the empty page that answers sets isOver.
            activity.recyclerView.scrollToPosition(4);
            shadowOf(getMainLooper()).idle();
            activity.recyclerView.scrollBy(0, -10);
            activity.recyclerView.scrollBy(0, 10);
            waitFor(() -> activity.isOver);
        } finally {
            MainActivity.requestQueue(context).removeRequestEventListener(pages);
        }
        // One page request only: the empty page must stop further loading, add no rows and keep
        // the no-result view hidden.
        assertEquals(1, asked.size());
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.noresult.getVisibility());
    }

    @Test
    public void departmentListsItsTestsAndEmptyShowsNoResult() throws Exception {
        // iddept narrows the list: department 2 has two tests, and department 3 has none of type
        // F, which must show the no-result view.
        AllTestActivity activity = start(AllTestActivity.class, "data_type", "T", "iddept", "2");
        waitFor(() -> activity.listItem.size() == 2);
        assertEquals("Biochemistry", activity.listItem.get(1).getDeptName());

        AllTestActivity none = start(AllTestActivity.class, "data_type", "F", "iddept", "3");
        waitFor(() -> none.noresult.getVisibility() == View.VISIBLE);
        assertEquals(0, none.listItem.size());
    }

    @Test
    public void lostNetworkIsSaid() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what CheckNetwork reads as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        start(AllTestActivity.class, "data_type", "P");
        assertEquals("Internet connection lost.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFiltersAllTestsByName() throws Exception {
        AllTestActivity activity = start(AllTestActivity.class, "data_type", "T");
        // listItemAll holds all nine tests while listItem shows the first page of five. The
        // uppercase query matching "Lipid Profile" shows that the match ignores case, and an empty
        // query brings back the five-row page.
        waitFor(() -> activity.listItemAll.size() == 9 && activity.listItem.size() == 5);
        activity.editsearch.setText("PROFILE");
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Lipid Profile", activity.searchItem.get(0).gettestName());
        activity.editsearch.setText("");
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void heartedTestsAreTheFavourites() throws Exception {
        // With nothing hearted yet, the favourites list shows its not-found view.
        assertEquals(View.VISIBLE, start(AllTestActivity.class, "data_type", "A").notFound.getVisibility());
        AllTestActivity tests = start(AllTestActivity.class, "data_type", "T");
        waitFor(() -> tests.listItem.size() == 5);
        // Row 1 is ESR. The favourites screen is read straight after it starts, with no waiting,
        // so it lists ESR from local storage.
        row(tests.recyclerView, 1).findViewById(R.id.favourite).performClick();
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());

        AllTestActivity favourites = start(AllTestActivity.class, "data_type", "A");
        assertEquals(1, favourites.listItem.size());
        assertEquals("ESR", favourites.listItem.get(0).gettestName());
        // A second tap on the same heart removes the favourite.
        row(favourites.recyclerView, 0).findViewById(R.id.favourite).performClick();
        assertEquals("Remove To Favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, start(AllTestActivity.class, "data_type", "A").listItem.size());
    }

    @Test
    public void cartTogglesTotalsAndLoadsTheAccountsPatients() throws Exception {
        registerPatient("Asha Rao", "asha@example.com");
        AllTestActivity tests = start(AllTestActivity.class, "data_type", "T");
        waitFor(() -> tests.listItem.size() == 5);
        row(tests.recyclerView, 0).findViewById(R.id.lytaddtocart).performClick();
        row(tests.recyclerView, 1).findViewById(R.id.lytaddtocart).performClick();
        DatabaseHelper db = new DatabaseHelper(context);
        // The two tests total 350 + 150 = 500; tapping row 0 again takes it out of the cart and
        // leaves 150.
        assertEquals(Integer.valueOf(500), db.getCartTotal());
        row(tests.recyclerView, 0).findViewById(R.id.lytaddtocart).performClick();
        assertEquals("Removed from Cart", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(150), db.getCartTotal());

        AllTestActivity cart = start(AllTestActivity.class, "data_type", "B");
        assertEquals(1, cart.listItem.size());
        // The cart screen puts the total on its filter text and shows the bottom bar; its patients
        // arrive from the server afterwards, hence the wait.
        assertEquals("Pay : 150", cart.llFilterText.getText().toString());
        assertEquals(View.VISIBLE, cart.llbottomnavi.getVisibility());
        waitFor(() -> cart.patientarray.size() == 1);
        assertEquals("Asha Rao", cart.patientarray.get(0).getName());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void priceShowsFreeFullOrStruckOutMrp() {
        // Four label forms: both prices zero give "Free", equal prices give one price, a lower
        // offer shows the MRP and then the offer, and a zero offer shows the MRP and then "Free".
        assertEquals("Free", price("0", "0"));
        assertEquals("\u20B9150", price("150", "150"));
        assertEquals("\u20B9 400 350", price("400", "350"));
        assertEquals("\u20B9 250 Free", price("250", "0"));
    }

    /**
     * Binds one test to a fresh GridItem holder and reads its price text; only the fields the
     * binding needs are set.
     */
    private String price(String mrp, String offer) {
        testListModels test = new testListModels();
        test.setTestid("1");
        test.settestName("Test");
        test.setmrp(mrp);
        test.setofferPice(offer);
        test.setRating("4");
        test.settestType("T");
        ArrayList<testListModels> list = new ArrayList<>();
        list.add(test);
        RecyclerView.Adapter adapter = new GridItem(context, list, R.layout.item_grid);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return ((android.widget.TextView) holder.itemView.findViewById(R.id.price)).getText().toString();
    }
}
