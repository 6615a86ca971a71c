package com.welrevan.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ju.component.rights.gamesdk.api.IGameActionListener;
import com.ju.component.rights.gamesdk.entity.PayParamsInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The calling game's part: it starts the SDK in rights mode (100), asks for its pay permission and,
 * once that is granted, opens the pay page for one item. Run by GameExampleTest:
 * mvn -B -o test -Dtest=GameExampleTest
 */
public class GameExample implements IGameActionListener {
    /** What the SDK told the game, in order. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private Activity game;

    public void start(Activity game) {
        this.game = game;
        HGameSdk.getInstance().init(game, "example-channel", "example-app", "example-md5-key", "example-product", 100);
        HGameSdk.getInstance().register(this);
        HGameSdk.getInstance().retryCheckPermission();
    }

    @Override
    public void onTokenInfoReady(boolean success, String message) {
        events.add("permission " + success);
        if (success) {
            PayParamsInfo item = new PayParamsInfo();
            item.appName = "Example Game";
            item.tradeNum = "T" + System.currentTimeMillis();
            item.goodsName = "100 gold";
            item.goodsPrice = "6.00";
            item.notifyUrl = "https://game.example/paid";
            HGameSdk.getInstance().toPayPage(game, item);
        }
    }

    @Override
    public void onPayResult(int result) {
        events.add("pay " + result);
    }

    @Override
    public void onDetailInfoReady(String headImagePath, String nickName) {
        events.add("user " + nickName);
    }

    @Override
    public Handler getCallbackHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
