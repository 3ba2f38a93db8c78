/*
 * Collects the first password twice and validates it with check. When check returns null, it
 * stores the password through Database.addPassword, toasts success and finishes, which returns the
 * user to the screen that started it. Any problem is shown as a long toast, and the screen stays
 * open for another try.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.classes.Database;

/**
 * Asks for the app's first password; it follows the new-password rules of ChangePassword.
 */
public class PassActivity extends Activity {
	EditText et_pass, et_confirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pass_activity);

		et_pass = (EditText) findViewById(R.id.passAct_et_enterPass);
		et_confirm = (EditText) findViewById(R.id.passAct_et_confirmPass);

		findViewById(R.id.passAct_btn_done).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String pass = et_pass.getText().toString();
				// check works on the raw field text, so leading or trailing spaces count as
				// characters.
				String problem = check(pass, et_confirm.getText().toString());
				if (problem != null) {
					Toast.makeText(PassActivity.this, problem, Toast.LENGTH_LONG).show();
					return;
				}
				new Database(PassActivity.this).addPassword(pass);
				Toast.makeText(PassActivity.this, "Password stored successfully!", Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}

	/**
	 * Returns what is wrong with the password and its confirmation, or null when it may be stored.
	 */
	static String check(String pass, String confirm) {
		// The order of the tests decides which message appears: "abcde" confirmed as "abcdf"
		// reports the mismatch, not the length, because equality is checked first.
		if (pass.equals(""))
			return "Please enter password!";
		if (confirm.equals(""))
			return "Please confirm your password!";
		if (!pass.equals(confirm))
			return "Password doesn't equals to its confirm. Try again!";
		// A length of five or less is refused, so six characters is the minimum.
		if (pass.length() <= 5)
			return "Password must have 6 or more characters.";
		if (pass.contains("*"))
			return "You should not use \"*\" in password!";
		return null;
	}
}
