/*
 * Shows the tips and warnings layout with the default title bar and does nothing else.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.os.Bundle;

import elridor.chatrsimab.branchofapp.smsremote.R;

public class TipsAndWarnings extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips_and_warnings);
	}
}
