/*
 * Holds the signed-in user's profile and token in one process-wide instance, backed by
 * shared-preference keys so the values survive restarts. Setters write the in-memory field and,
 * for most values, the matching preference. Getters return the field and, when it is empty or
 * zero, refill it from preferences, so the first read after a restart comes from storage.
 * modifyUser copies a server User into both layers and hands the token and id to EduApi, and
 * logout overwrites the same values with empty strings and zeros. The four experience values reach
 * preferences only through the private setLocal methods, which modifyUser and logout call next to
 * each public setter.
 */
package com.lorvirel.edu.lexue.frontend.user;

import android.text.TextUtils;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;

import tv.huan.port_library.ReportManager;

public class UserService {

    /**
     * Prefix for per-package boolean flags; setInstalledExpSp and getInstalledExpSp append the
     * package name directly to it, with no separator.
     */
    public static final String EXP_APK_INSTALLED = "EXP_APK_INSTALLED";
    public static final String EXP_APK_OPENED = "EXP_APK_OPENED";
    private final String TAG = UserService.class.getSimpleName();
    /**
     * Preference keys, each used by one private getLocal/setLocal pair below.
     */
    private static final String USER_ID = "user_id";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_GENDER = "user_gender";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_SCREEN_NAME = "user_screen_name";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_EXP = "user_exp";
    private static final String USER_EXP_LEVEL = "user_exp_level";
    private static final String USER_CURR_LEVEL_EXP = "user_curr_level_exp";
    private static final String USER_NEXT_LEVEL_EXP = "user_next_level_exp";
    /**
     * In-memory copies; an empty string or 0 counts as not yet loaded, which makes the getters
     * read preferences.
     */
    private String avatar;
    private String userToken;
    private String userId;
    private int gender;
    private String userPhone;
    private String screenName;
    private int exp;
    private int expLevel;
    private int currLevelExp;
    private int nextLevelExp;

    private static UserService instance;

    public UserService() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static UserService getInstance() {
        if (instance == null)
            instance = new UserService();
        return instance;
    }

    /**
     * A null user changes nothing stored but still reaches the last line, so the reporting call
     * gets whatever token getUserToken finds in memory or preferences.
     */
    public void modifyUser(User user) {
        if (null != user) {
            Log.d("===wk====", "modifyUser: ======登陆信息=="+user.getUserId());
            setAvatar(user.getHeadImage());
            setLocalAvatar(user.getHeadImage());
            setGender(user.getSex());
            setLocalGender(user.getSex());
            setUserToken(user.getUserToken());
            setUserId(user.getUserId());
            setNickName(user.getNickname());
            // setExp and the other experience setters only touch the field, so the paired setLocal
            // call is what makes the value survive a restart.
            setExp(user.getExp());
            setLocalExp(user.getExp());
            setExpLevel(user.getExplevel());
            setLocalExpLevel(user.getExplevel());
            setCurrLevelExp(user.getCurrLevelExp());
            setLocalCurrLevelExp(user.getCurrLevelExp());
            setNextLevelExp(user.getNextLevelExp());
            setLocalNextLevelExp(user.getNextLevelExp());
            setUserPhone(user.getPhone());
            EduApi.setUserToken(getUserToken());
            EduApi.setUseId(getUserId());
        }
        ReportManager.getInstance().setUserId(UserService.getInstance().getUserToken());
    }

    /**
     * Clears each value in memory and in preferences. Because the getters treat empty and zero as
     * unloaded, later reads fall back to preferences and also get empty or zero.
     */
    public void logout() {
        setUserToken("");
        setUserId("");
        setGender(0);
        setLocalGender(0);
        setNickName("");
        setAvatar("");
        setLocalAvatar("");
        setExp(0);
        setLocalExp(0);
        setExpLevel(0);
        setLocalExpLevel(0);
        setCurrLevelExp(0);
        setLocalCurrLevelExp(0);
        setNextLevelExp(0);
        setLocalNextLevelExp(0);
        setUserPhone("");
        EduApi.setUserToken("");
        EduApi.setUseId("");
    }

    /**
     * getUserToken is called for its side effect of loading userToken from preferences when the
     * field is empty. The check then reads the field, so a token saved in an earlier run counts as
     * signed up.
     */
    public boolean isSignedUp() {
        getUserToken();
        return !TextUtils.isEmpty(userToken);
    }

    private String getLocalUserId() {
        return SharedPreferencesUtils.getString(USER_ID, "");
    }

    /**
     * Unlike the other setLocal methods, this one also sets the field.
     */
    private void setLocalUserId(String userId) {
        this.userId = userId;
        SharedPreferencesUtils.putString(USER_ID, userId);
    }

    private String getLocalAvatar() {
        return SharedPreferencesUtils.getString(USER_AVATAR, "");
    }

    private void setLocalAvatar(String avatar) {
        SharedPreferencesUtils.putString(USER_AVATAR, avatar);
    }

    private int getLocalGender() {
        return SharedPreferencesUtils.getInt(USER_GENDER, 0);
    }

    private void setLocalGender(int gender) {
        SharedPreferencesUtils.putInt(USER_GENDER, gender);
    }

    private String getLocalPhone() {
        return SharedPreferencesUtils.getString(USER_PHONE, "");
    }

    private void setLocalPhone(String phone) {
        SharedPreferencesUtils.putString(USER_PHONE, phone);
    }

    private String getLocalNickName() {
        return SharedPreferencesUtils.getString(USER_SCREEN_NAME, "");
    }

    private void setLocalNickName(String screenName) {
        SharedPreferencesUtils.putString(USER_SCREEN_NAME, screenName);
    }

    private String getLocalUserToken() {
        return SharedPreferencesUtils.getString(USER_TOKEN, "");
    }

    private void setLocalUserToken(String userToken) {
        SharedPreferencesUtils.putString(USER_TOKEN, userToken);
    }

    private int getLocalExp() {
        return SharedPreferencesUtils.getInt(USER_EXP, 0);
    }

    private void setLocalExp(int exp) {
        SharedPreferencesUtils.putInt(USER_EXP, exp);
    }

    private int getLocalExpLevel() {
        return SharedPreferencesUtils.getInt(USER_EXP_LEVEL, 0);
    }

    private void setLocalExpLevel(int expLevel) {
        SharedPreferencesUtils.putInt(USER_EXP_LEVEL, expLevel);
    }

    private void setLocalCurrLevelExp(int currLevelExp) {
        SharedPreferencesUtils.putInt(USER_CURR_LEVEL_EXP, currLevelExp);
    }

    private int getLocalCurrLevelExp() {
        return SharedPreferencesUtils.getInt(USER_CURR_LEVEL_EXP, 0);
    }

    private void setLocalNextLevelExp(int nextLevelExp) {
        SharedPreferencesUtils.putInt(USER_NEXT_LEVEL_EXP, nextLevelExp);
    }

    private int getLocalNextLevelExp() {
        return SharedPreferencesUtils.getInt(USER_NEXT_LEVEL_EXP, 0);
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            // When nothing is stored, the empty default leaves userId empty, so the next call
            // reads preferences again.
            userId = String.valueOf(getLocalUserId());
        }
        return userId;
    }

    public String getUserToken() {
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        // An empty field triggers a read of the stored token. If the stored token is also empty,
        // the field stays empty and each call repeats the read until a token is set.
        if (TextUtils.isEmpty(userToken)) {
            userToken = getLocalUserToken();
        }
        return userToken;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        setLocalPhone(userPhone);
    }

    public String getUserPhone() {
        if (TextUtils.isEmpty(userPhone))
            userPhone = getLocalPhone();
        return userPhone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        setLocalUserId(userId);
        EduApi.setUseId(userId);
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
        setLocalUserToken(userToken);
        EduApi.setUserToken(userToken);
    }

    /**
     * Changes the token for this process and for EduApi without writing preferences, so after a
     * restart getUserToken returns the last value saved by setUserToken.
     */
    public void setCacheUserToken(String userToken) {
        this.userToken = userToken;
        EduApi.setUserToken(userToken);
    }

    /**
     * Memory-only, like setCacheUserToken; unlike setUserId, it does not pass the id to EduApi.
     */
    public void setCacheUserId(String userId) {
        this.userId = userId;
    }

    public void fetchUserInfo(long userId) {

    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar))
            avatar = getLocalAvatar();
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        setLocalAvatar(avatar);
    }

    /**
     * Reads preferences on every call rather than only when the field is unset, so a gender of 0
     * is handled like any other value.
     */
    public int getGender() {
        gender = getLocalGender();
        return gender;
    }

    public void setGender(int gender) {
        setLocalGender(gender);
        this.gender = gender;
    }

    public String getNickName() {
        if (TextUtils.isEmpty(screenName)) {
            screenName = getLocalNickName();
        }
        return screenName;
    }

    public void setNickName(String screenName) {
        this.screenName = screenName;
        setLocalNickName(screenName);
    }

    /**
     * 0 doubles as the not-loaded marker, here and in the other experience getters. A real value
     * of 0 makes each call read preferences again, which also returns 0 after logout.
     */
    public int getExpLevel() {
        if (expLevel == 0) {
            expLevel = getLocalExpLevel();
        }
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public int getExp() {
        if (exp == 0) {
            exp = getLocalExp();
        }
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getCurrLevelExp() {
        if (currLevelExp == 0) {
            currLevelExp = getLocalCurrLevelExp();
        }
        return currLevelExp;
    }

    public void setCurrLevelExp(int currLevelExp) {
        this.currLevelExp = currLevelExp;
    }

    public int getNextLevelExp() {
        if (nextLevelExp == 0) {
            nextLevelExp = getLocalNextLevelExp();
        }
        return nextLevelExp;
    }

    public void setNextLevelExp(int nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
    }

    /**
     * Stores true under EXP_APK_INSTALLED followed by the package name; getInstalledExpSp reads
     * the same key and returns false when it was never set.
     */
    public void setInstalledExpSp(String packageName) {
        SharedPreferencesUtils.putBoolean(EXP_APK_INSTALLED + packageName, true);
    }

    public boolean getInstalledExpSp(String packageName) {
        return SharedPreferencesUtils.getBoolean(EXP_APK_INSTALLED + packageName, false);
    }
}
