/*
 * Passes the component context to AbsEnv and wraps the API version, app context and licence code
 * in a public SdkEnv for the account module.
 */
package com.ju.component.account.env;

import android.content.Context;

import com.ju.api.component.AbsEnv;
import com.ju.api.component.IComponentContext;

public class AccountEnv extends AbsEnv {
	public SdkEnv sdkEnv;
	public AccountEnv(IComponentContext componentContextArg, String apiVersionArg, Context appContextArg, String licenceCodeArg){
		super(componentContextArg);
		sdkEnv = new SdkEnv(apiVersionArg, appContextArg, licenceCodeArg);
	}
}
