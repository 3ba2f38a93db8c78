/*
 * Shows the list of remote commands, where each row opens the screen at the same index of SCREENS,
 * and offers menu entries for changing the password and reading tips. onCreate wires the list and
 * hands the activity to EULA.showEULA. On every resume, onResume then checks the stored password
 * state and sends the user to PassActivity while it is not "has". showAvailability is a static
 * helper that any Activity can call to toast whether the SIM is ready.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.classes.Database;
import elridor.chatrsimab.smsremote.classes.EULA;

/**
 * The start screen: lists the remote commands and opens the screen that explains each one.
 */
public class Main extends Activity
{
	// In the order of the labels in R.array.Actions.
	static final Class<?>[] SCREENS = { CallNumActivity.class, ChangePassActivity.class,
			ChangeSMSRemotePass.class, DelAllMsgActivity.class, FacResetActivity.class,
			LastMCActivity.class, Locknow.class, ShowLocationActivity.class, SilentActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The adapter keeps the label array in order, so a row's position is its index into
		// SCREENS. Both arrays must keep the same length and order, or a tap opens the wrong
		// screen or throws ArrayIndexOutOfBoundsException.
		ListView list = (ListView) findViewById(R.id.main_listView);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.Actions)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// For example, position 0 opens CallNumActivity and position 8 opens
				// SilentActivity.
				startActivity(new Intent(Main.this, SCREENS[position]));
			}
		});

		new EULA().showEULA(this);
	}

	@Override
	protected void onResume()
	{
		// onResume also runs right after onCreate, so on a first launch the PassActivity start is
		// requested in the same pass that called showEULA.
		super.onResume();
		// Asks again on every return until a password is stored.
		if (!"has".equals(new Database(this).getPWState()))
			startActivity(new Intent(this, PassActivity.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// A handled item returns true to consume the event; any other id goes on to the
		// superclass.
		switch (item.getItemId())
		{
		case R.id.main_change_password:
			startActivity(new Intent(this, ChangePassword.class));
			return true;
		case R.id.menu_tipsAndWarnings:
			startActivity(new Intent(this, TipsAndWarnings.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Tells the user whether this phone can take SMS commands now, that is whether its SIM is
	 * ready.
	 */
	public static void showAvailability(Activity activity)
	{
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts as available; absent, locked or unknown states all give the
		// second message.
		if (tm.getSimState() == TelephonyManager.SIM_STATE_READY)
			Toast.makeText(activity, "SIM ready: this phone can take SMS commands now.",
					Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, "No SIM ready: this phone can't take SMS commands now.",
					Toast.LENGTH_SHORT).show();
	}
}
