/*
 * Records account sign-in and sign-off as JSON strings, logs them and saves them to the collection
 * data file. A single shared instance, built lazily by the holder class on the first getInstance
 * call, serves every caller.
 */
package com.ralsadex.userdatacollection;

import com.ralsadex.userdatacollection.utils.DataUtils;
import com.ralsadex.userdatacollection.utils.DebugUtils;
import com.ralsadex.userdatacollection.utils.JSONUtils;

public class AccountManager {

    private static class SingletonHolder {
        public static final AccountManager INSTANCE = new AccountManager();
    }
    
    public static AccountManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

	
	public void onAccountSignIn(String userType, String userID) {
		// 1: sign in
		String account_str = JSONUtils.createAccountInfo(userType, userID, 1);
		DebugUtils.debug(account_str);
		// Records are saved to UserDataCollection.data_path, which AppStateManager sets when a
		// session starts.
		DataUtils.saveDataToFile(account_str, UserDataCollection.data_path);
	} 

	public void onAccountSignOff() {
		// 2: sign off
		String account_str = JSONUtils.createAccountInfo(null, null, 2);
		DebugUtils.debug(account_str);
		DataUtils.saveDataToFile(account_str, UserDataCollection.data_path);
	}

}
