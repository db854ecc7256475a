/*
 * Plain holder pairing an IWXAPI handle with a Context behind a static instance field.
 */
package app.ui;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxApiHolder{
	  public IWXAPI api;
	  public Context context;
	  public static WxApiHolder instance;
}
