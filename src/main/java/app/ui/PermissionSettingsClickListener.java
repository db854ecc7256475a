/*
 * Dialog button handler that dismisses the dialog and opens a permission screen for this app: for
 * manufacturers recognised by an exact Build.MANUFACTURER match it starts a vendor security or
 * permission activity by component name or action, and for any other value it opens the standard
 * application-details settings page. Each branch builds and starts one intent.
 */
package app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PermissionSettingsClickListener implements DialogInterface.OnClickListener{
	public final Activity activity;

	public PermissionSettingsClickListener(Activity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog,int which){
		dialog.dismiss();

		// The match is case-sensitive, so a manufacturer string whose capitalisation differs from
		// a case label falls through to default.
		switch(Build.MANUFACTURER){
			case "HUAWEI":
				// intent is declared here but scoped to the whole switch body, so later cases
				// reassign it instead of declaring their own.
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Vendor branches send the fixed name com.dorronor.zmt, while default uses
				// getPackageName(). They only agree while the application id stays the same.
				intent.putExtra("packageName","com.dorronor.zmt");
				ComponentName comp=new ComponentName("com.huawei.systemmanager","com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
				intent.setComponent(comp);
				activity.startActivity(intent);
				break;
			case "MEIZU":
				// This branch addresses the screen by action plus default category rather than by
				// component name.
				Intent myint = new Intent("com.meizu.safe.security.SHOW_APPSEC");
				myint.addCategory(Intent.CATEGORY_DEFAULT);
				myint.putExtra("packageName","com.dorronor.zmt");
				activity.startActivity(myint);
				break;
			case "XIAOMI":
				Intent miintent = new Intent("miui.intent.action.APP_PERM_EDITOR");
				miintent.setComponent(
						  new ComponentName(
									 "com.miui.securitycenter",
									 "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
						  )
				);
				// This screen reads the package from extra_pkgname rather than packageName.
				miintent.putExtra("extra_pkgname","com.dorronor.zmt");
				activity.startActivity(miintent);
				break;
			case "Sony":
				Intent sonyintent = new Intent();
				sonyintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sonyintent.putExtra("packageName","com.dorronor.zmt");
				ComponentName cmp=new ComponentName("com.sonymobile.cta","com.sonymobile.cta.SomcCTAMainActivity");
				sonyintent.setComponent(cmp);
				activity.startActivity(sonyintent);
				break;
			case "OPPO":
				intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("packageName","com.dorronor.zmt");
				ComponentName componentName = new ComponentName("com.color.safecenter","com.color.safecenter.permission.PermissionManagerActivity");
				intent.setComponent(componentName);
				activity.startActivity(intent);
				break;
			case "LG":
				Intent lgintent = new Intent(Intent.ACTION_MAIN);
				lgintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				lgintent.putExtra("packageName","com.dorronor.zmt");
				lgintent.setComponent(
						  new ComponentName(
									 "com.android.settings",
									 "com.android.settings.Settings$AccessLockSummaryActivity"
						  )
				);
				activity.startActivity(lgintent);
				break;
			case "Letv":
				Intent letintent = new Intent();
				letintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				letintent.putExtra("packageName","com.dorronor.zmt");
				ComponentName cn = new ComponentName(
						  "com.letv.android.letvsafe",
						  "com.letv.android.letvsafe.PermissionAndApps"
				);
				letintent.setComponent(cn);
				activity.startActivity(letintent);
				break;
			default:
				intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// Builds a package: URI from the running app's own package name, which the details
				// settings screen uses to select the app.
				Uri uri = Uri.fromParts("package",activity.getPackageName(),null);
				intent.setData(uri);
				activity.startActivity(intent);
				break;
		}
	}
}
