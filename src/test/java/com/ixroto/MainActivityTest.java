/*
 * Robolectric tests of the home screen against the lab server. They cover the department strip and
 * test list, the buttons that open other screens, the cached list shown offline, the scanner round
 * trip, the single shared request queue, and how the department adapter handles a reused row whose
 * new department has no picture. home() starts MainActivity and waits until both network answers
 * are shown.
 */
package com.ixroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.adapter.DeptItem;
import com.android.volley.NetworkDispatcher;
import com.models.departmentModels;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends LabTestBase {

    private MainActivity home() throws Exception {
        MainActivity home = start(MainActivity.class);
        // Five is the size of the first page the home screen asks for.
        waitFor(() -> home.rvDepartment.getAdapter() != null && home.recyclerView.getAdapter() != null
                && home.recyclerView.getAdapter().getItemCount() == 5);
        return home;
    }

    @Test
    public void homeShowsDepartmentsAndTestsAndADepartmentOpensItsTests() throws Exception {
        MainActivity home = home();
        // There are three departments; tapping the second one, iddept 2, must open that
        // department's test list.
        assertEquals(3, home.rvDepartment.getAdapter().getItemCount());
        assertEquals("Biochemistry", home.departmentModels.get(1).getDeptName());
        row(home.rvDepartment, 1).findViewById(R.id.image).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(AllTestActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("T", list.getStringExtra("data_type"));
        assertEquals("2", list.getStringExtra("iddept"));
    }

    @Test
    public void heartOnAHomeTestTogglesItsFavourite() throws Exception {
        MainActivity home = home();
        // The heart works straight from the home grid; a second tap on the same row removes the
        // favourite.
        row(home.recyclerView, 1).findViewById(R.id.favourite).performClick();
        AllTestActivity favourites = start(AllTestActivity.class, "data_type", "A");
        assertEquals(1, favourites.listItem.size());
        assertEquals("ESR", favourites.listItem.get(0).gettestName());
        row(home.recyclerView, 1).findViewById(R.id.favourite).performClick();
        assertEquals(0, start(AllTestActivity.class, "data_type", "A").listItem.size());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        MainActivity home = home();
        int[] lists = {R.id.moretest, R.id.moreProfile, R.id.morePackage, R.id.favourite, R.id.lytaddtocart};
        String[] types = {"T", "F", "P", "A", "B"};
        for (int i = 0; i < lists.length; i++) {
            home.findViewById(lists[i]).performClick();
            Intent list = shadowOf(home).getNextStartedActivity();
            assertEquals(AllTestActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(types[i], list.getStringExtra("data_type"));
        }
        home.findViewById(R.id.nav_profile).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.editprofile).performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTestsComeFromTheHomeTableWhenOffline() throws Exception {
        // The first start fills the home table, so the offline start must show those five tests
        // from the cache alongside the toast.
        home();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity offline = start(MainActivity.class);
        assertEquals("Internet connection lost.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, offline.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void scannerOpensAndItsTextIsShown() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.barcode).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivityPortrait.class.getName(), scan.getComponent().getClassName());
        // The capture screen is built with camera permission granted so that it can start; the
        // scan result is then delivered under ZXing's SCAN_RESULT extra.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(CaptureActivityPortrait.class, new Intent(scan)).setup();
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "LAB-0042"));
        assertEquals("LAB-0042", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeRequestsShareOneQueue() throws Exception {
        home();
        // Volley starts four NetworkDispatcher threads for each queue by default, so four means
        // one queue; a second queue would make eight.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        assertEquals(4, dispatchers);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aDepartmentWithoutAPictureDropsTheRowsPendingPicture() throws Exception {
        ArrayList<departmentModels> departments = new ArrayList<>();
        // Row 0 gets a loadable resource picture and row 1 an empty one.
        for (String picture : new String[]{"android.resource://com.ixroto/" + R.mipmap.ic_launcher, ""}) {
            departmentModels department = new departmentModels();
            department.setDeptImage(picture);
            departments.add(department);
        }
        RecyclerView.Adapter adapter = new DeptItem(context, departments, R.layout.item_square);
        RecyclerView.ViewHolder other = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(other, 0);
        // The reused holder first starts loading row 0's picture and is then rebound to row 1,
        // which has none. That pending load must be dropped, leaving the placeholder, while the
        // other holder's load of the same picture completes.
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        ImageView loaded = other.itemView.findViewById(R.id.image);
        Drawable.ConstantState placeholder = context.getDrawable(R.drawable.image_placeholder).getConstantState();
        waitFor(() -> loaded.getDrawable().getConstantState() != placeholder);
        assertSame(placeholder, ((ImageView) recycled.itemView.findViewById(R.id.image)).getDrawable().getConstantState());
    }
}
