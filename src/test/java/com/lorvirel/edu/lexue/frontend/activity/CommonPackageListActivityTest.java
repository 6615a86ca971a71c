/*
 * Opens the collect list once to sign the box in, posts a collection of course 2001 straight to
 * the ADD_COLLECTION URL under the signed-in account, then opens the list again and expects that
 * course as the grid's only item.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import start.StartHarness;

/** The oldest favourites list: a course collected for the box's Huan account is listed from the server. */
@RunWith(StartHarness.Runner.class)
public class CommonPackageListActivityTest {

    @Test
    public void collectedCourseIsListed() throws Exception {
        // This first open is needed only for its side effect: it fills HUAN_ID, which the request
        // body below uses.
        StartHarness.open(CommonPackageListActivity.class.getName(), "commonPackageListUI=collect"); // signs the box in by its mac
        HttpURLConnection collect = (HttpURLConnection) new URL(Param.Url.ADD_COLLECTION).openConnection();
        // setDoOutput makes HttpURLConnection send a POST carrying the form body written next.
        collect.setDoOutput(true);
        collect.getOutputStream().write(("huanId=" + ConstantUtil.HUAN_ID + "&pid=2001").getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the reply. Requiring 200 means the
        // collection exists before the list is opened again.
        assertEquals(200, collect.getResponseCode());

        // A fresh activity, so the list it loads includes the new collection.
        CommonPackageListActivity list = (CommonPackageListActivity) StartHarness.open(CommonPackageListActivity.class.getName(), "commonPackageListUI=collect");
        GridView grid = list.findViewById(R.id.child_gridView);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("三年级数学同步课", ((PackageInfo) grid.getAdapter().getItem(0)).pname);
    }
}
