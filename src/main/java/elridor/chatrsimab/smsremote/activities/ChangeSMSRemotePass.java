/*
 * Displays a title-less help screen from activity_change_smsremote_pass, calls
 * Main.showAvailability with it, and selects two text views.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import elridor.chatrsimab.branchofapp.smsremote.R;

public class ChangeSMSRemotePass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Called before setContentView because window features cannot be requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_change_smsremote_pass);
		
		Main.showAvailability(this);
		
		TextView et2 = (TextView) findViewById(R.id.remote_pass_tv_command);
		et2.setSelected(true);
		TextView et = (TextView) findViewById(R.id.call_tv_example);
		et.setSelected(true);
	}
}
