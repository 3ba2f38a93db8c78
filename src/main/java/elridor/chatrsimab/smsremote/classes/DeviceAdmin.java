package elridor.chatrsimab.smsremote.classes;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import elridor.chatrsimab.branchofapp.smsremote.R;

/**
 * The device administrator that the lock, password and reset commands need.
 */
public class DeviceAdmin extends DeviceAdminReceiver
{
	/**
	 * Asks the system to make DeviceAdmin a device administrator, then closes.
	 */
	public static class Controller extends Activity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
					new ComponentName(this, DeviceAdmin.class));
			intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
					getString(R.string.add_admin_extra_app_text));
			startActivity(intent);
			finish();
		}
	}
}
