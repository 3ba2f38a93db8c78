/*
 * Lets the user change the locally stored password after checking the current one against
 * Database.getPassword. On Done, checks run in a fixed order: empty current password, wrong
 * current password, a missing new or confirm field, too short, an asterisk, and a mismatch between
 * new and confirm. The first check that fails shows a toast and usually vibrates and clears or
 * refocuses fields. Only when all pass is the new value written with updatePassword, a sound
 * played and the activity closed.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.classes.Database;

public class ChangePassword extends Activity{
	EditText et_cp, et_np, et_cnp;
	Button btn_done;
	Database db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		
		et_cp = (EditText) findViewById(R.id.cp_curPass_et);
		et_np = (EditText) findViewById(R.id.cp_newPass_et);
		et_cnp = (EditText) findViewById(R.id.cp_conNewPass_et);
		btn_done = (Button) findViewById(R.id.cp_done_btn);
		// Built on the base context; each click reads the stored password afresh through this
		// instance.
		db = new Database(getBaseContext());
		
		btn_done.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String cp = et_cp.getText().toString(); // current pass
				String np = et_np.getText().toString(); // new pass
				String cnp = et_cnp.getText().toString(); // confirm new pass
				
				//check to find empty fields.
				if (cp.equals("")){
					makeToast("Please enter your current password!");
					et_np.setText("");
					et_cnp.setText("");
					
					//vibrate.
					Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(500);
				}
				//if entered password is wrong.
				else if (!cp.equals(db.getPassword())){
					Log.i("CHANGE PASS", "current pass is incorrect.");
					makeToast("Entered password doesn't equals to current password.");
					et_cp.setText("");
					et_cp.requestFocus();
					
					//vibrate.
					Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(500);					
				}
				//in other hands, it's correct and we must update password.
				else{
					// Reached when the new-password field is empty; only focus moves and no field
					// is cleared.
					if(np.equals("") && cnp != ""){
						Toast.makeText(getBaseContext(), "Please enter password!", Toast.LENGTH_LONG).show();
						Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(500);
						et_np.requestFocus();
					}					
					else if(cnp.equals("") && np != ""){
						Toast.makeText(getBaseContext(), "Please confirm your password!", Toast.LENGTH_LONG).show();
						Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(500);
						et_cnp.requestFocus();
					}					
					else if(np.equals(cnp)){
						// Rejects five characters or fewer: "abc12" (length 5) fails, while
						// "abc123" (length 6) passes.
						if (np.length() <= 5){
							Toast.makeText(getBaseContext(), "Password must have 6 or more characters.", Toast.LENGTH_LONG).show();
							et_cnp.setText("");
							et_np.setText("");
							et_np.requestFocus();
							Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
							vibrator.vibrate(500);
						}
						else if(hasAsterisk(np)){
							Toast.makeText(getBaseContext(), "You should not use \"*\" in password!", Toast.LENGTH_LONG).show();
							et_cnp.setText("");
							et_cp.setText("");
							et_np.setText("");
							et_cp.requestFocus();
						}
						else{
							// The store happens before the sound, so a failure in the sound code
							// cannot undo or skip the update.
							db.updatePassword(np);
							try{
								MediaPlayer mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.done);
								// Frees the player once playback ends, since each save creates a
								// new one.
								mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
									@Override
									public void onCompletion(MediaPlayer mp){
										mp.release();
									}
								});
								mediaPlayer.start();
							}
							catch(Exception e){};
							Toast.makeText(ChangePassword.this, "Password stored successfully!", Toast.LENGTH_LONG).show();
							ChangePassword.this.finish();
						}
					}					
					else{
						// Reached when the new password and its confirmation differ; both are
						// cleared for re-entry.
						Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(500);
					
						Toast.makeText(getBaseContext(), "Password doesn't equals to its confirm. Try again!",
								Toast.LENGTH_LONG).show();
						et_np.setText("");
						et_cnp.setText("");
						et_np.requestFocus();
					}
				}
			}
		});
	}
	
	public void makeToast(String toToast){
		Toast.makeText(getBaseContext(), toToast, Toast.LENGTH_LONG).show();
	}
	
	boolean hasAsterisk(final String pass){
		return pass.contains("*");
	}
}
