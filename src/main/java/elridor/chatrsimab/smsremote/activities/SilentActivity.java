/*
 * Shows the silent-mode screen without a title bar, calls Main.showAvailability with this
 * activity, and selects two text views so they can scroll if their layout sets marquee
 * ellipsizing.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import elridor.chatrsimab.branchofapp.smsremote.R;

public class SilentActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_silent);

		Main.showAvailability(this);

		TextView tv = (TextView) findViewById(R.id.remote_pass_tv_command);
		tv.setSelected(true);
		tv = (TextView) findViewById(R.id.call_tv_example);
		tv.setSelected(true);
	}

}
