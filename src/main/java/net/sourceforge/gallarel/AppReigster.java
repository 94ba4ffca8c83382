/*
 * On each broadcast it receives, it creates a WeChat SDK API object and registers the app ID with
 * it.
 */
package net.sourceforge.gallarel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppReigster extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

}
