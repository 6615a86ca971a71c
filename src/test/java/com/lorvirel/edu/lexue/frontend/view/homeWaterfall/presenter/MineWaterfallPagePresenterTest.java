package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ApplicationInfoActivity;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.view.activity.AccountSettingActivity;
import com.lorvirel.edu.lexue.frontend.view.activity.LoginActivity;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.MineDataRefreshHelper;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class MineWaterfallPagePresenterTest {

    /** A user who answered the privacy and study-period dialogs and saw the pop-up message (3 times) at earlier starts (an open one would hold the next). */
    @Before
    public void dialogsAnswered() {
        SharedPreferencesUtils.putInt("privacy_agreement1", 1);
        SharedPreferencesUtils.putInt("period_show_count", 4);
        SharedPreferencesUtils.putInt("message_show_total_count_m1", 3);
    }

    @Test
    public void theMineTabShowsTheGuestState() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        Screens.closeHomeDialogs(home);
        StartHarness.press(home, "DPAD_LEFT");
        String screen = Screens.text(home);
        assertTrue(screen, screen.contains("\"登录\"") && screen.contains("\"播放历史\"") && screen.contains("\"开通VIP\""));
    }

    private static Activity mineDown(int downs) throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        StartHarness.press(home, "DPAD_LEFT");
        for (int i = 0; i < downs; i++) StartHarness.press(home, "DPAD_DOWN");
        StartHarness.press(home, "DPAD_CENTER");
        return home;
    }

    /** The login block tops the tab's grid, over none of the other blocks. */
    @Test
    public void downFromTheTabReachesLoginAndOkOpensIt() throws Exception {
        assertTrue(StartHarness.follow(mineDown(1)) instanceof LoginActivity);
    }

    @Test
    public void okOnLogoutAsksThenSignsOut() throws Exception {
        UserService.getInstance().setUserToken("t1");
        mineDown(9); // the last row
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertTrue(UserService.getInstance().isSignedUp());
        dialog.findViewById(R.id.dialog_btn).performClick();
        StartHarness.settle();
        assertTrue(TextUtils.isEmpty(UserService.getInstance().getUserToken()));
    }

    @Test
    public void okOnAboutOpensTheAboutPage() throws Exception {
        Activity about = StartHarness.follow(mineDown(6));
        assertTrue(about instanceof ApplicationInfoActivity);
    }

    /** A refresh asked while the mine page doesn't exist yet (no page) ends, so the next one runs and takes the history flag. */
    @Test
    public void aRefreshWithoutThePageLetsTheNextRun() {
        MineDataRefreshHelper.INSTANCE.setNeedUpdateHistory(true);
        MineDataRefreshHelper.INSTANCE.startRefreshMine(null);
        MineDataRefreshHelper.INSTANCE.setNeedUpdateHistory(true);
        MineDataRefreshHelper.INSTANCE.startRefreshMine(null);
        assertFalse(MineDataRefreshHelper.INSTANCE.isNeedUpdateHistory());
    }

    /** 账号设置 is offered with the third-party sign-in; its 关联 waits (loading) on the sign-in, which the stand-in refuses, so nothing is linked. */
    @Test
    public void accountLinkIsRefused() throws Exception {
        Activity account = StartHarness.follow(mineDown(7));
        assertTrue(account instanceof AccountSettingActivity);
        StartHarness.press(account, "DPAD_CENTER");
        String screen = Screens.text(account);
        assertTrue(screen, screen.contains("#loading") && screen.contains("\"华为关联账号：未绑定\""));
    }
}
