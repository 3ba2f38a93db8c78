/*
 * Shows a title-less activity_locknow help screen and a button for enabling the DeviceAdmin
 * component. Status is read once in onCreate: when the admin is already active the button is
 * disabled and relabeled; otherwise a click starts DeviceAdmin.Controller.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.classes.DeviceAdmin;

public class Locknow extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_locknow);
		
		Main.showAvailability(this);
		
		TextView et2 = (TextView) findViewById(R.id.remote_pass_tv_command);
		et2.setSelected(true);
		TextView et = (TextView) findViewById(R.id.call_tv_example);
		et.setSelected(true);
		
		final DevicePolicyManager mDPM = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		final ComponentName mDeviceAdminSample = new ComponentName(this, DeviceAdmin.class);
		// Because the label is set only here, returning from the enable screen shows the old state
		// until the activity is recreated.
		Button enableAdmin=(Button)findViewById(R.id.lockNowAct_enableAdmin);
		if(mDPM.isAdminActive(mDeviceAdminSample))
		{
			enableAdmin.setEnabled(false);
			enableAdmin.setText("Already Activated");
		}
		// A disabled button delivers no clicks, so this fires only if the admin was inactive when
		// the activity was created.
		enableAdmin.setOnClickListener(new View.OnClickListener() 
		{
            @Override
            public void onClick(View v) {
            	Intent toEnable = new Intent(Locknow.this, DeviceAdmin.Controller.class);
        		startActivity(toEnable);
            }
		});
	}
}
