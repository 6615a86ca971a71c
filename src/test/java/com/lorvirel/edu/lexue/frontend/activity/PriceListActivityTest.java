/*
 * Opens the price list of zone Z1 and checks it in several ways. It expects the four prices of the
 * data file, and key moves to the third card start payment with that card's buy id, type and
 * price. It checks the cell width once pictures are removed and the sale price when a picture
 * fails to load. A fragment built from a one-item list must show one course, and one RIGHT plus
 * CENTER opens the agreement. The fixed TV screen and native drawing set the focus paths the key
 * sequences rely on.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.PriceListAdapter;
import com.lorvirel.edu.lexue.frontend.fragment.PriceListFragment;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.StartHarness;

/** A zone's price list: each price of the data file, and a picked price goes to pay for the zone's first class. */
@RunWith(StartHarness.Runner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi") // the start's TV screen and drawing: RIGHT from the class tab reaches 购买协议
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceListActivityTest {

    @Test
    public void pickedPriceOpensThePaymentOfThatClass() throws Exception {
        PriceListActivity prices = (PriceListActivity) StartHarness.open(PriceListActivity.class.getName(), "keyId=Z1,mediaProperty=zone");
        androidx.recyclerview.widget.RecyclerView list = prices.findViewById(R.id.lv_price_list);
        // Four is the number of prices in the data file for this zone.
        assertEquals(4, list.getAdapter().getItemCount());
        // from the class tab to the agreement, up to the cards (the monthly card, the month), then the third
        for (String key : new String[]{"DPAD_RIGHT", "DPAD_UP", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER"}) StartHarness.press(prices, key);
        Intent pay = shadowOf(prices).getNextStartedActivity();
        assertEquals(PayMethodOttActivity.class.getName(), pay.getComponent().getClassName());
        // The expected values belong to the third card: buy id "31", type "season", price 68.
        PayInfoModel info = (PayInfoModel) pay.getSerializableExtra("payInfoModel");
        assertEquals("31", info.buyId);
        assertEquals("season", info.payType);
        // Delta 0 because the price must match exactly.
        assertEquals(68f, info.price, 0f);
    }

    @Test
    public void priceWithoutPictureGetsTheLayoutsCell() throws Exception {
        PriceListActivity prices = (PriceListActivity) StartHarness.open(PriceListActivity.class.getName(), "keyId=Z1,mediaProperty=zone");
        androidx.recyclerview.widget.RecyclerView list = prices.findViewById(R.id.lv_price_list);
        PriceListAdapter adapter = (PriceListAdapter) list.getAdapter();
        // Changes the adapter's own price objects in place, so notifyDataSetChanged rebinds every
        // cell without the picture.
        for (PriceModel price : adapter.getDatas()) price.payImg = null; // the prices again, now without their pictures
        adapter.notifyDataSetChanged();
        StartHarness.settle();
        // The check is that the first cell, now without a picture, spans the list's full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, list.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void discountStaysWhenThePriceImageFailsToLoad() throws Exception {
        PriceListActivity prices = (PriceListActivity) StartHarness.open(PriceListActivity.class.getName(), "keyId=Z1,mediaProperty=zone");
        androidx.recyclerview.widget.RecyclerView list = prices.findViewById(R.id.lv_price_list);
        PriceListAdapter adapter = (PriceListAdapter) list.getAdapter();
        PriceListModel sale = new PriceListModel();
        sale.saleType = "isDiscount";
        // Setting the "isDiscount" sale type makes the next bind show sale prices.
        adapter.setPackageInfo(sale, "zone");
        for (PriceModel price : adapter.getDatas()) {
            // Worked case: the monthly card costs 19, and at a discount of 50 it shows 9.5, that
            // is 19 × 50 / 100.
            price.discount = 50;
            // Each price must already have a payImg here; the changed extension points at a
            // picture the server lacks.
            price.payImg = price.payImg.replace(".png", ".jpg"); // the server has no such picture
        }
        adapter.notifyDataSetChanged();
        StartHarness.settle();
        android.widget.TextView salePrice = list.getChildAt(0).findViewById(R.id.tv_sale_price); // the monthly card, 19
        assertEquals("9.5", salePrice.getText().toString());
    }

    @Test
    public void eachPriceListPageShowsItsOwnCourses() throws Exception {
        PriceListActivity prices = (PriceListActivity) StartHarness.open(PriceListActivity.class.getName(), "keyId=Z1,mediaProperty=zone");
        // Two lists of different sizes, 1 and 2, so the count shows which list the page used.
        List<PriceListModel> first = new ArrayList<>(), second = new ArrayList<>();
        first.add(new PriceListModel());
        second.add(new PriceListModel());
        second.add(new PriceListModel());
        PriceListFragment page = PriceListFragment.newInstance(first, "PINDAOGOU", "Z1", "zone", null, false);
        // The second fragment is only built, never added; the added page must still show its own
        // list.
        PriceListFragment.newInstance(second, "PINDAOGOU", "Z1", "zone", null, false); // the next tab's page
        prices.getSupportFragmentManager().beginTransaction().add(R.id.fl_price_list_activity, page).commitNow();
        StartHarness.settle();
        androidx.recyclerview.widget.RecyclerView courses = page.getView().findViewById(R.id.lv_course_list);
        // 1 is the size of the first list; 2 would mean the page took the later fragment's list.
        assertEquals(1, courses.getAdapter().getItemCount());
    }

    @Test
    public void agreementOpensByKeys() throws Exception {
        PriceListActivity prices = (PriceListActivity) StartHarness.open(PriceListActivity.class.getName(), "keyId=Z1,mediaProperty=zone");
        StartHarness.press(prices, "DPAD_RIGHT"); // from the class tab
        StartHarness.press(prices, "DPAD_CENTER");
        android.app.Activity page = StartHarness.follow(prices); // the agreement page
        // The agreement page must open with its agree button focused.
        assertEquals(R.id.btn_isagree, page.getWindow().getDecorView().findFocus().getId());
    }
}
