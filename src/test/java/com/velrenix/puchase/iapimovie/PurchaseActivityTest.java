/*
 * Checks PurchaseActivity's three product rows (remove_ads, remove_wm, remove_all) against what
 * IAPP reports as owned, which the tests set through TestBilling before building each activity. An
 * unpaid row should be enabled, keep its mask hidden and request a purchase on click; an owned row
 * should be disabled with its mask shown.
 */
package com.velrenix.puchase.iapimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Before
    public void setUp() throws Exception {
        // Ownership sits in a static set, so each test clears it before building its first
        // activity.
        TestBilling.reset();
    }

    /** Asserts the mask's visibility and the row's enabled state of one product. */
    private static void assertRow(Activity activity, int row, int mask, boolean owned) {
        // With owned true the mask must be VISIBLE and the row disabled; with false the mask must
        // be GONE and the row enabled.
        assertEquals(owned ? View.VISIBLE : View.GONE, activity.findViewById(mask).getVisibility());
        assertEquals(!owned, activity.findViewById(row).isEnabled());
    }

    @Test
    public void unpaidRowsPurchaseAndBackFinishes() {
        Activity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertRow(activity, R.id.rlt_remove_ads, R.id.rlt_mask_remove_ads, false);
        assertRow(activity, R.id.rlt_remove_wm, R.id.rlt_mask_remove_wm, false);
        assertRow(activity, R.id.rlt_remove_all, R.id.rlt_mask_remove_all, false);

        activity.findViewById(R.id.rlt_remove_ads).performClick();
        activity.findViewById(R.id.rlt_remove_wm).performClick();
        activity.findViewById(R.id.rlt_remove_all).performClick();
        // logged comes from MainActivityTest; each click should log IAPP's purchase line with its
        // product id.
        assertTrue(MainActivityTest.logged("IAPP", "purchase remove_ads"));
        assertTrue(MainActivityTest.logged("IAPP", "purchase remove_wm"));
        assertTrue(MainActivityTest.logged("IAPP", "purchase remove_all"));

        assertFalse(activity.isFinishing());
        // Back should call finish, which isFinishing reports at once.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidProductShowsItsMask() throws Exception {
        TestBilling.markPaid("remove_wm");
        Activity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Only remove_wm is owned, so its row is masked while remove_ads stays open.
        assertRow(activity, R.id.rlt_remove_wm, R.id.rlt_mask_remove_wm, true);
        assertRow(activity, R.id.rlt_remove_ads, R.id.rlt_mask_remove_ads, false);

        // remove_all owned: only its own mask, and its row is disabled.
        TestBilling.reset();
        // The reset above drops remove_wm, so only remove_all is owned for the second activity.
        TestBilling.markPaid("remove_all");
        activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertRow(activity, R.id.rlt_remove_all, R.id.rlt_mask_remove_all, true);
        // Owning remove_all is not expected to mask the two single products.
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_mask_remove_ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_mask_remove_wm).getVisibility());
    }
}
