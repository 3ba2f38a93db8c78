/*
 * Covers password storage: Main's redirect to PassActivity until a password exists, the
 * first-password rules, ChangePassword's checks with the field clearing after each refusal, and
 * Database's contact storage. submit fills the EditTexts listed in fields with texts of the same
 * index, taps a button and returns the latest toast. change joins that toast with the three
 * ChangePassword fields as toast|current|new|confirm, so one string captures both the message and
 * which fields were cleared.
 */
package elridor.chatrsimab.smsremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.activities.ChangePassword;
import elridor.chatrsimab.smsremote.activities.Main;
import elridor.chatrsimab.smsremote.activities.PassActivity;
import elridor.chatrsimab.smsremote.classes.Database;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest
{
	static Database db()
	{
		// The tests rely on separate Database instances sharing one store: a password added
		// through one is read back through another.
		return new Database(RuntimeEnvironment.getApplication());
	}

	static String text(Activity a, int id)
	{
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	/** Types the texts into the fields, taps the button and returns the toast. */
	static String submit(Activity a, int button, int[] fields, String... texts)
	{
		// texts must hold at least fields.length entries; any extra texts are ignored.
		for (int i = 0; i < fields.length; i++)
			((EditText) a.findViewById(fields[i])).setText(texts[i]);
		a.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void mainAsksForAPasswordUntilOneIsStored()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(PassActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		db().addPassword("secret1");
		main = Robolectric.buildActivity(Main.class).setup().get();
		// Once getPWState returns "has", onResume starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	static final int[] PASS_FIELDS = { R.id.passAct_et_enterPass, R.id.passAct_et_confirmPass };

	@Test
	public void firstPasswordFollowsTheRules()
	{
		Activity a = Robolectric.buildActivity(PassActivity.class).setup().get();
		String[][] refused = { { "", "secret1", "Please enter password!" },
				{ "secret1", "", "Please confirm your password!" },
				{ "secret1", "secret2", "Password doesn't equals to its confirm. Try again!" },
				{ "abcde", "abcde", "Password must have 6 or more characters." },
				{ "sec*et1", "sec*et1", "You should not use \"*\" in password!" } };
		for (String[] r : refused)
		{
			assertEquals(r[2], submit(a, R.id.passAct_btn_done, PASS_FIELDS, r[0], r[1]));
			// After every refusal the state stays "hasNot", so no password is written.
			assertEquals("hasNot", db().getPWState());
		}
		assertFalse(a.isFinishing());
		assertEquals("Password stored successfully!",
				submit(a, R.id.passAct_btn_done, PASS_FIELDS, "abcdef", "abcdef"));
		assertEquals("has", db().getPWState());
		assertEquals("abcdef", db().getPassword());
		assertTrue(a.isFinishing());
	}

	static final int[] CP_FIELDS = { R.id.cp_curPass_et, R.id.cp_newPass_et, R.id.cp_conNewPass_et };

	/** Submits ChangePassword and returns the toast and the three fields after it. */
	static String change(Activity a, String cp, String np, String cnp)
	{
		String toast = submit(a, R.id.cp_done_btn, CP_FIELDS, cp, np, cnp);
		return toast + "|" + text(a, CP_FIELDS[0]) + "|" + text(a, CP_FIELDS[1]) + "|"
				+ text(a, CP_FIELDS[2]);
	}

	@Test
	public void changePasswordChecksEachRuleThenStores()
	{
		db().addPassword("secret1");
		Activity a = Robolectric.buildActivity(ChangePassword.class).setup().get();
		// The expected strings show which fields survive. A wrong current password clears only the
		// first field; a too-short new password or a mismatch clears the new and confirm fields;
		// the star case and an empty current password clear all three.
		assertEquals("Please enter your current password!|||",
				change(a, "", "newpass1", "newpass1"));
		assertEquals("Entered password doesn't equals to current password.||newpass1|newpass1",
				change(a, "wrong1", "newpass1", "newpass1"));
		assertEquals("Please enter password!|secret1||newpass1",
				change(a, "secret1", "", "newpass1"));
		assertEquals("Please confirm your password!|secret1|newpass1|",
				change(a, "secret1", "newpass1", ""));
		assertEquals("Password must have 6 or more characters.|secret1||",
				change(a, "secret1", "abcde", "abcde"));
		assertEquals("You should not use \"*\" in password!|||",
				change(a, "secret1", "new*pass", "new*pass"));
		// The mismatch case uses a valid length and no star, so only the equality rule can refuse
		// it.
		assertEquals("Password doesn't equals to its confirm. Try again!|secret1||",
				change(a, "secret1", "newpass1", "newpass2"));
		// None of the seven refusals changed the stored password or closed the screen.
		assertEquals("secret1", db().getPassword());
		assertFalse(a.isFinishing());

		assertTrue(change(a, "secret1", "newpass1", "newpass1")
				.startsWith("Password stored successfully!|"));
		assertEquals("newpass1", db().getPassword());
		assertTrue(a.isFinishing());
	}

	@Test
	public void contactsAreStoredReadAndChanged()
	{
		assertFalse(db().hasContact());
		// setContacts stores two numbers, and getContacts returns them on two labelled lines;
		// updateContacts replaces both.
		db().setContacts("5551234", "5556789");
		assertTrue(db().hasContact());
		assertEquals("First number: 5551234\nSecond number: 5556789", db().getContacts());
		db().updateContacts("5550000", "5551111");
		assertEquals("First number: 5550000\nSecond number: 5551111", db().getContacts());
	}
}
