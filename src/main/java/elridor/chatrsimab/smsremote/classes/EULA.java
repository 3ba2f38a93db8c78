/*
 * Shows a license dialog on each call until the user agrees, and stores agreement as the boolean
 * "eula.accepted" in the private preferences file "eula". Agree stores true, so later calls show
 * nothing. Exit finishes the calling activity without storing anything, so the dialog appears
 * again the next time showEULA runs.
 */
package elridor.chatrsimab.smsremote.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class EULA
{

	public void showEULA(final Activity activity)
	{

		final SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"eula", Context.MODE_PRIVATE);

		// Defaults to false, so a fresh install or cleared app data shows the dialog.
		final boolean agreed = sharedPreferences.getBoolean("eula.accepted", false);

		if (!agreed)
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(activity);
			alert.setTitle("End-User License Agreement");
			alert.setMessage("*** END USER LICENSE AGREEMENT ***\n\n"
					+ "IMPORTANT: PLEASE READ THIS LICENSE CAREFULLY BEFORE USING THIS SOFTWARE.\n\n"
					+ "Developer team:\n"
					+ "Technical support : Alex Sample\nFinancial and legal advisor : Jordan Example\n\n"
					+ "1. This software is intended for private usage. Any illegal usage of the software, which may result"
					+ " in breaking privacy of a third person, is prohibited. The developer team DISCLAIMs any responsibility"
					+ " in cases as such.\n\n2. Some remote features of this software results in removing data from cell"
					+ " phone. The user should read the instructions of each remote feature and be aware of the consequence "
					+ "of each remote command. The developer team DISCLAIMs any responsibility in case of loss of data "
					+ "which may be resulted from careless usage of remote commands.");

			alert.setPositiveButton("Agree",
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{

							// commit writes the preference synchronously before the click handler
							// returns.
							sharedPreferences.edit()
									.putBoolean("eula.accepted", true).commit();

						}
					});

			alert.setNegativeButton("Exit",
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// Only the passed-in activity is finished; the stored flag stays
							// false.
							activity.finish();
						}
					});

			alert.create().show();
		}

	}

}
