/*
 * Developer screen of buttons that each launch another part of the app through an implicit Intent,
 * built from an action string with sample extras, plus one button that enlarges itself. onCreate
 * routes every button to this activity's onClick. onClick builds at most one Intent from the
 * clicked view id and starts it.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_test)
public class TestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Unlike the other screens, this tag is an instance field, but it is passed to setPageFlag in
     * the same way.
     */
    private String UMENG_TAG = "TestActivity";

    /**
     * Injected by id from activity_test; each button must exist in that layout, or the listener
     * setup in onCreate fails on null.
     */
    @ViewInject(R.id.test_button1)
    Button button1;

    @ViewInject(R.id.test_button2)
    Button button2;

    @ViewInject(R.id.test_button3)
    Button button3;

    @ViewInject(R.id.test_button4)
    Button button4;

    @ViewInject(R.id.test_button5)
    Button button5;

    @ViewInject(R.id.test_button6)
    Button button6;

    @ViewInject(R.id.test_button7)
    Button button7;

    @ViewInject(R.id.test_button8)
    Button button8;

    @ViewInject(R.id.test_button9)
    Button button9;

    @ViewInject(R.id.test_button10)
    Button button10;

    @ViewInject(R.id.test_button11)
    Button button11;

    @ViewInject(R.id.test_button12)
    Button button12;

    @ViewInject(R.id.test_button13)
    Button button13;

    @ViewInject(R.id.btn1)
    Button btn1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);

        // All thirteen test buttons and btn1 share one listener; a button left out here does
        // nothing when clicked.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button10.setOnClickListener(this);
        button11.setOnClickListener(this);
        button12.setOnClickListener(this);
        button13.setOnClickListener(this);

        btn1.setOnClickListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Stays null for btn1 and for unmatched ids, so only the intent-building cases launch
        // anything.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.test_button1:

                // Extras are passed as strings, even numeric values such as page positions and
                // ids, so receivers must read them with getStringExtra.
                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.MAIN");
                intent.putExtra("currentPagePosition3_9", "0");

                break;
            case R.id.test_button2:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.MAIN");
                intent.putExtra("currentPagePosition3_9", "1");

                break;
            case R.id.test_button3:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.MAIN");
                intent.putExtra("currentPagePosition3_9", "2");

                break;
            case R.id.test_button4:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.MAIN");
                intent.putExtra("currentPagePosition3_9", "4");
                // Position 4 is the only page case that also carries a second-class key id.
                intent.putExtra("secondClassKeyId", "935");

                break;
            case R.id.test_button5:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.MAIN");
                intent.putExtra("appid", "YOUR_APP_ID");

                break;
            case R.id.test_button6:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.ACTIVITY");
                // Passes a page address in the webUrl extra.
                intent.putExtra("webUrl", "http://www.baidu.com");

                break;
            case R.id.test_button7:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.PREFECTURE_LIST");
                intent.putExtra("pid", "5518");
                intent.putExtra("secondClassKeyId", "417");

                break;
            case R.id.test_button8:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.COLLECTED");
                // Collected and history share the commonPackageListUI key and differ only in its
                // value.
                intent.putExtra("commonPackageListUI","collect");    //收藏

                break;
            case R.id.test_button9:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.HISTORY");
                intent.putExtra("commonPackageListUI","history");

                break;
            case R.id.test_button10:

                // No extras; the action alone selects the target.
                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.PAID");

                break;
            case R.id.test_button11:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.DETAILS");
                intent.putExtra("pid", "5488");
                intent.putExtra("zoneKeyId", "364");

                break;
            case R.id.test_button12:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.SETTINGS");

                break;
            case R.id.test_button13:

                intent = new Intent("com.lorvirel.edu.lexue.frontend.action.TOPIC");
                intent.putExtra("topicId", "5502");

                break;


            // Enlarges btn1 in place instead of launching anything. It is drawn above its
            // siblings, and its layout width and height grow by half: 200 px becomes 300, and 101
            // px becomes 151 after the int cast drops the fraction. Clicks compound, so two clicks
            // take 200 to 450.
            case R.id.btn1:

                btn1.bringToFront();
                // The cast needs btn1's parent to be a RelativeLayout; any other parent throws
                // ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn1
                        .getLayoutParams();
                layoutParams.width = (int) (layoutParams.width * 1.5);
                layoutParams.height = (int) (layoutParams.height * 1.5);
                btn1.setLayoutParams(layoutParams);

                break;
        }

        if (intent != null) {
            // If no installed activity handles the action, startActivity throws
            // ActivityNotFoundException.
            startActivity(intent);
        }
    }
}
