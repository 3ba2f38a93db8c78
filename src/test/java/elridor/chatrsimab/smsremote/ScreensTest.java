/*
 * Checks the nine command screens and their shared views, the device-admin buttons,
 * DeviceAdmin.Controller and two fixed screens. STRINGS rows follow the order of MainTest.SCREENS
 * and give each screen's command hint and example string, so row i is checked against the screen
 * built from SCREENS[i]. ADMIN pairs each screen that needs device admin with its enable button.
 * Each pair is tested once with no active admin and once after the shadow DevicePolicyManager
 * marks DeviceAdmin active.
 */
package elridor.chatrsimab.smsremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.activities.*;
import elridor.chatrsimab.smsremote.classes.DeviceAdmin;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	static final int[][] STRINGS = { { R.string.callNumAct_hint, R.string.example_call },
			{ R.string.changePassAct_hint, R.string.example_changepass },
			{ R.string.changeRemotePassAct_hint, R.string.example_changeRemotePass },
			{ R.string.deleteMSGAct_hint, R.string.example_delmsgs },
			{ R.string.facResetAct_hint, R.string.example_facreset },
			{ R.string.lastMissedAct_hint, R.string.example_lastmissed },
			{ R.string.lockNowAct_hint, R.string.example_locknow },
			{ R.string.showLocationAct_hint, R.string.example_location },
			{ R.string.silentAct_hint, R.string.example_silent } };

	@SuppressWarnings("unchecked")
	@Test
	public void eachCommandScreenShowsItsMarqueeStringsAndAvailability()
	{
		for (int i = 0; i < 9; i++)
		{
			// Resetting the toast record for each screen makes the non-null check below see a
			// toast from this screen, not from an earlier one.
			ShadowToast.reset();
			Activity a = Robolectric.buildActivity((Class<Activity>) MainTest.SCREENS[i]).setup().get();
			assertNull(a.getActionBar());
			// All nine screens are expected to expose these same two ids for the command text and
			// the example text.
			int[] ids = { R.id.remote_pass_tv_command, R.id.call_tv_example };
			for (int j = 0; j < 2; j++)
			{
				TextView tv = (TextView) a.findViewById(ids[j]);
				// A marquee scrolls only while its view is selected, so selection, MARQUEE
				// ellipsizing and a single line are checked together.
				assertTrue(tv.isSelected());
				assertEquals(TextUtils.TruncateAt.MARQUEE, tv.getEllipsize());
				assertEquals(1, tv.getMaxLines());
				assertEquals(a.getString(STRINGS[i][j]), tv.getText().toString());
			}
			// Only the presence of a toast is checked, not its wording.
			assertNotNull(ShadowToast.getTextOfLatestToast());
		}
	}

	static final Object[][] ADMIN = { { ChangePassActivity.class, R.id.changePass_adminBtn },
			{ FacResetActivity.class, R.id.facResetAct_enableAdmin },
			{ Locknow.class, R.id.lockNowAct_enableAdmin } };

	@SuppressWarnings("unchecked")
	@Test
	public void adminButtonsOpenControllerUntilAdminIsActive()
	{
		for (Object[] screen : ADMIN)
		{
			Activity a = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
			// The id was autoboxed to Integer in the Object array, so it is cast back before
			// findViewById.
			Button b = (Button) a.findViewById((Integer) screen[1]);
			assertTrue(b.isEnabled());
			b.performClick();
			assertEquals(DeviceAdmin.Controller.class.getName(),
					shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		DevicePolicyManager dpm = (DevicePolicyManager) context
				.getSystemService(Context.DEVICE_POLICY_SERVICE);
		// New instances are built after the admin is marked active, which shows the buttons take
		// their state when the screen is set up.
		shadowOf(dpm).setActiveAdmin(new ComponentName(context, DeviceAdmin.class));
		for (Object[] screen : ADMIN)
		{
			Activity a = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
			Button b = (Button) a.findViewById((Integer) screen[1]);
			assertFalse(b.isEnabled());
			assertEquals("Already Activated", b.getText().toString());
		}
	}

	@Test
	public void controllerAsksToAddDeviceAdminAndFinishes()
	{
		DeviceAdmin.Controller c = Robolectric.buildActivity(DeviceAdmin.Controller.class).setup().get();
		// Controller starts the system request before it finishes, so the intent is queued even
		// though the activity is already finishing.
		Intent asked = shadowOf(c).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.getAction());
		assertEquals(new ComponentName(c, DeviceAdmin.class),
				asked.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		assertEquals(c.getString(R.string.add_admin_extra_app_text),
				asked.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));
		assertTrue(c.isFinishing());
	}

	@Test
	public void facResetNoteIsRed()
	{
		Activity a = Robolectric.buildActivity(FacResetActivity.class).setup().get();
		TextView note = (TextView) a.findViewById(R.id.facreset_not);
		assertEquals(Color.RED, note.getCurrentTextColor());
		assertEquals(a.getString(R.string.facResetAct_note), note.getText().toString());
	}

	@Test
	public void tipsAndWarningsKeepsItsTitle()
	{
		Activity a = Robolectric.buildActivity(TipsAndWarnings.class).setup().get();
		// This screen keeps an action bar, unlike the command screens, where getActionBar returns
		// null.
		assertEquals(a.getString(R.string.title_activity_tips_and_warnings), a.getTitle().toString());
		assertNotNull(a.getActionBar());
	}
}
