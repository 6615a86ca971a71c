/*
 * Renders real data-bound screens inside started activities and checks that hand-built view model
 * data reaches the views. Each test inflates a layout with open, sets its view model and calls
 * show. show runs pending bindings, idles the main looper and lays the root out at 1920×1080, so
 * RecyclerViews create child rows. The assertions read bound fields, list children or the joined
 * texts of a whole tree from allText. Binding adapters are covered through their visible effects,
 * such as list rows, item tags and the QR bitmap.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.models.About;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.models.PayTypeModel;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.viewModel.AboutViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.CardSettingViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.MenuContentViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.PayTypeViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.PlayHistoryViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.SplashViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.VideoListViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each bound screen family: its view model's data reaches the bound views, and its binding
 * adapters fill its lists and images.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EduApp.class)
public class BoundScreensTest {

    /**
     * Each call builds a new activity, so two screens in one test never share a window. The theme
     * is set before inflation so theme attributes resolve, and setContentView attaches the root so
     * it can be laid out.
     */
    private <T extends ViewDataBinding> T open(int layoutId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar);
        T binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false);
        activity.setContentView(binding.getRoot());
        return binding;
    }

    /** Binds, runs what the bindings posted and lays the screen out, so that lists hold rows. */
    private static void show(ViewDataBinding binding) {
        binding.executePendingBindings();
        shadowOf(getMainLooper()).idle();
        View root = binding.getRoot();
        // An exact 1920×1080 measure gives the lists a size. Without measure and layout a
        // RecyclerView has no children, and getChildAt would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        // The second idle runs whatever measuring or layout posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of a view tree, each followed by a space. */
    private static String allText(View view) {
        // A TextView is treated as a leaf and its children, if any, are not visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are joined in index order. An About row with "Device" and "TV-1" gives
            // "Device TV-1 ".
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void playHistoryListsTheRecordsAndHidesTheEmptyViewOnceLoaded() {
        ActivityPlayHistoryBinding binding = open(R.layout.activity_play_history);
        PlayHistoryViewModel viewModel = new PlayHistoryViewModel();
        for (String name : new String[]{"Algebra", "Poems"}) {
            PlayHistoryModel record = new PlayHistoryModel();
            record.setPackagename(name);
            record.setMusicvideoname(name + " 1");
            viewModel.historys.add(record);
        }
        // success set to true is what the empty-view check below relies on.
        viewModel.success.setValue(true);
        binding.setViewModel(viewModel);
        show(binding);

        RecyclerView list = binding.playHistoryTvRecyclerView;
        // Both records must reach the adapter and show their package names in the order they were
        // added.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Algebra", text(list.getChildAt(0), R.id.item_his_name_tv));
        assertEquals("Poems", text(list.getChildAt(1), R.id.item_his_name_tv));
        // The empty view is taken as the third child of the list's parent and must be INVISIBLE,
        // not GONE.
        assertEquals(View.INVISIBLE, ((ViewGroup) list.getParent()).getChildAt(2).getVisibility());
    }

    @Test
    public void payStandardShowsTheProductAndItsPriceAndPayTypeListsThePriceCards() {
        ActivityPayStandardBinding binding = open(R.layout.activity_pay_standard);
        PayStandardViewModel viewModel = new PayStandardViewModel();
        PayBaseInfoEntry entry = new PayBaseInfoEntry();
        entry.setBuyName("Maths year 3");
        viewModel.payInfo.setValue(entry);
        PayStandardViewModel.PriceTextInfo price = new PayStandardViewModel.PriceTextInfo();
        price.setFrontText("pay");
        price.setFrontColor("FA6400");
        price.setPriceColor("FA6400");
        price.setPriceText("99");
        viewModel.realPayInfo.setValue(price);
        // The same price text object fills both realPayInfo and scanPayInfo.
        viewModel.scanPayInfo.setValue(price);
        binding.setViewModel(viewModel);
        show(binding);
        assertEquals("Maths year 3", binding.buyName.getText().toString());
        // allText puts a space after each TextView. This passes when "pay" ends one view and "99元"
        // begins the next, or when the whole phrase sits in one view.
        assertTrue(allText(binding.getRoot()).contains("pay 99元"));

        ActivityPayTypeBinding types = open(R.layout.activity_pay_type);
        PayTypeViewModel typeModel = new PayTypeViewModel();
        for (String cardPrice : new String[]{"30", "88", "298"}) {
            PayTypeModel.PriceList card = new PayTypeModel.PriceList();
            card.setPrice(cardPrice);
            typeModel.dataList.add(card);
        }
        types.setViewModel(typeModel);
        show(types);
        RecyclerView cards = types.payTypeContentRv;
        assertEquals(3, cards.getAdapter().getItemCount());
        // Each price card carries its price string as its tag, so the third child holds "298".
        assertEquals("298", cards.getChildAt(2).getTag());
    }

    @Test
    public void menuContentListsItsPlatesUnderTheirNames() {
        FragmentMenuContentBinding binding = open(R.layout.fragment_menu_content);
        MenuContentViewModel viewModel = new MenuContentViewModel();
        PlateModel plate = new PlateModel();
        plate.setPlateName("Hot courses");
        // showName 1 is what the visible title check below relies on. The plate has an empty
        // detail list, so it makes exactly one child.
        plate.setShowName(1);
        plate.setPlateDetails(new ArrayList<>());
        viewModel.datas.add(plate);
        binding.setData(viewModel);
        show(binding);

        ViewGroup list = binding.recyclerCommon;
        // recyclerCommon is read only as a ViewGroup, so the count is of laid-out children.
        assertEquals(1, list.getChildCount());
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Hot courses", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void detailVideosListsTheEpisodesNumberedFromOne() {
        FragmentDetailVideosBinding binding = open(R.layout.fragment_detail_videos);
        VideoListViewModel viewModel = new VideoListViewModel();
        // The episodes come from JSON through Gson, with index starting at 0.
        viewModel.datas.add(new Gson().fromJson("{\"name\":\"Intro\",\"index\":0}", MediaModel.class));
        viewModel.datas.add(new Gson().fromJson("{\"name\":\"Fractions\",\"index\":1}", MediaModel.class));
        binding.setData(viewModel);
        show(binding);

        // The item with index 1 is titled "2. Fractions", so the shown number is index + 1.
        assertEquals("2. Fractions", text(binding.recycler.getChildAt(1), R.id.text_media_title));
    }

    @Test
    public void aboutShowsTheVersionAndItsRowsAndCardSettingDrawsItsQrCode() {
        ActivityAboutBinding about = open(R.layout.activity_about);
        AboutViewModel aboutModel = new AboutViewModel();
        aboutModel.verCode.setValue("V 5.0");
        About row = new About();
        row.setLeft("Device");
        row.setRight("TV-1");
        aboutModel.data.add(row);
        about.setViewModel(aboutModel);
        show(about);
        assertTrue(allText(about.getRoot()).contains("V 5.0"));
        // The row's left and right texts must be adjacent in the tree, joined by the single space
        // allText adds.
        assertTrue(allText(about.getRoot()).contains("Device TV-1"));

        ActivityCardSettingBinding card = open(R.layout.activity_card_setting);
        CardSettingViewModel cardModel = new CardSettingViewModel();
        // The string only serves as the QR content; any drawable that is a BitmapDrawable passes
        // the check below.
        cardModel.qrCode.setValue("http://pay.example/bind?card=1");
        card.setViewModel(cardModel);
        show(card);
        assertTrue(card.codeImg.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void splashShowsTheVersion() {
        ActivitySplashBinding binding = open(R.layout.activity_splash);
        SplashViewModel viewModel = new SplashViewModel();
        viewModel.versionCode.setValue("5.0.1");
        binding.setData(viewModel);
        show(binding);
        // The version string must appear exactly as set, with no prefix added.
        assertEquals("5.0.1", binding.splashVersionNumber.getText().toString());
    }
}
