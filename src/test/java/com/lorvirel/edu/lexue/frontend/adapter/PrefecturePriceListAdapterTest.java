/*
 * Drives the zone price adapter without a screen. A helper builds one zone and one one-year price
 * row, creates and binds a single view holder under a vertical RecyclerView, and returns its item
 * view. The two tests change only the zone's deal flag and discount, then read the sale price, the
 * promotional note and the renewal mark.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PayTypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import start.StartHarness;

import static org.junit.Assert.assertEquals;

/** The zone buy screen's price rows: a discount shows the reduced price beside the original, and an ordered zone is marked for renewal. */
@RunWith(StartHarness.Runner.class)
public class PrefecturePriceListAdapterTest {

    /**
     * Each call makes a new adapter with a single row, so position 0 is the only one bound.
     * setPackageInfo comes before binding because what the row shows depends on the zone's deal,
     * is_free and discount.
     */
    private View bind(String deal, String isFree, int discount, float price) {
        PackageInfo zone = new PackageInfo();
        zone.deal = deal;
        zone.is_free = isFree;
        zone.discount = discount;
        PayTypeInfo row = new PayTypeInfo();
        row.payName = "一年";
        row.payPrice = price;
        row.expirTime = "2027-12-16";
        PrefecturePriceListAdapter adapter = new PrefecturePriceListAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(row));
        adapter.setPackageInfo(zone);
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The RecyclerView with a layout manager serves only as the parent the holder's view is
        // inflated against; view type 0 is passed as it stands.
        CommonRecyclerViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void discountRoundsToOneDecimalAndKeepsTheOriginalPrice() {
        // A discount of 35 on a price of 12 gives 12 × 35 / 100 = 4.2, shown to one decimal. The
        // note keeps the original "12.0", and deal "-1" leaves the renewal mark hidden.
        View row = bind("-1", "isDiscount", 35, 12f);
        assertEquals("4.2", text(row, R.id.tv_sale_price));
        assertEquals("原价12.0元", text(row, R.id.tv_promotional_info));
        assertEquals(View.GONE, row.findViewById(R.id.order_mark).getVisibility());
    }

    @Test
    public void orderedZoneIsMarkedAndFullDiscountIsIgnored() {
        // Deal "0" makes the renewal mark visible. A discount of 100 leaves the price at "12.0"
        // with an empty note, the same as no discount.
        View row = bind("0", "isDiscount", 100, 12f);
        assertEquals("12.0", text(row, R.id.tv_sale_price));
        assertEquals("", text(row, R.id.tv_promotional_info));
        assertEquals(View.VISIBLE, row.findViewById(R.id.order_mark).getVisibility());
    }
}
