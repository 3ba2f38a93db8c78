/*
 * Stores one password and one pair of phone numbers in two SQLite tables, each read and updated
 * only at the row whose _id is 1. Inserts do not set _id, so on an empty table the first insert
 * gets 1, and later inserts add rows that the readers and updaters never touch. Each public method
 * opens its own database handle.
 */
package elridor.chatrsimab.smsremote.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper
{

	static final String KEY_PASS_ID = "_id";
	static final String KEY_PASSWORD = "password";
	/**
	 * Column holding "has" once a password is saved; the constant's own value, "hasNot", also
	 * serves as the default that getPWState returns when no password row exists.
	 */
	static final String KEY_PW_STATE = "hasNot";

	static final String KEY_CONTACT_ID = "_id";
	static final String KEY_FIRSTNUMBER = "firstNum";
	static final String KEY_SECONDNUMBER = "secondNum";

	private static final String DATABASE_NAME = "database";
	private static final String DATABASE_PASS_TABLE = "pass_table";
	private static final String DATABASE_CONTACT_TABLE = "contact_table";
	private static final int DATABASE_VERSION = 1;

	public static final String CREATE_TABLE_PASS =

	"CREATE TABLE IF NOT EXISTS " + DATABASE_PASS_TABLE + " ("

	+ KEY_PASS_ID + " INTEGER PRIMARY KEY, " + KEY_PASSWORD + " TEXT NOT NULL, "
			+ KEY_PW_STATE + " TEXT NOT NULL" + ");";

	public static final String CREATE_TABLE_CONTACT =

	"CREATE TABLE IF NOT EXISTS " + DATABASE_CONTACT_TABLE + " ( "

	+ KEY_CONTACT_ID + " INTEGER PRIMARY KEY, " + KEY_FIRSTNUMBER + " TEXT NOT NULL, "
			+ KEY_SECONDNUMBER + " TEXT NOT NULL" + ");";

	public Database(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(CREATE_TABLE_CONTACT);
		db.execSQL(CREATE_TABLE_PASS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Dropping both tables discards the saved password and contact numbers before recreating
		// them empty; this runs only when DATABASE_VERSION is raised above the stored version.
		db.execSQL("DROP TABLE IF EXISTS " + DATABASE_CONTACT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + DATABASE_PASS_TABLE);
		onCreate(db);
	}

	public void addPassword(String pass)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_PASSWORD, pass);
		// Marks that a password exists; getPWState reads this value back.
		cv.put(KEY_PW_STATE, "has");
		db.insert(DATABASE_PASS_TABLE, "_id" + "=" + 1, cv);
		db.close();
	}

	public String getPWState()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = new String[] { KEY_PASS_ID, KEY_PASSWORD, KEY_PW_STATE };
		Cursor c = db
				.query(DATABASE_PASS_TABLE, columns, "_id" + "=" + 1,
						null, null, null, null);
		// With no matching row the result is "hasNot"; after addPassword it is "has".
		String goodPWState = KEY_PW_STATE;
		if (c != null)
		{
			// With no password row the cursor is empty and the default is kept.
			if (c.moveToFirst())
				goodPWState = c.getString(2);

			c.close();
			db.close();
		} else
		{
			db.close();
		}

		return goodPWState;
	}

	public String getPassword()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = new String[] { KEY_PASS_ID, KEY_PASSWORD, KEY_PW_STATE };
		Cursor c = db
				.query(DATABASE_PASS_TABLE, columns, "_id" + "=" + 1,
						null, null, null, null);
		// Assumes the password row exists; on an empty table, getString on the cursor throws.
		c.moveToFirst();
		String pass = c.getString(1);
		c.close();
		db.close();
		return pass;
	}

	public boolean hasContact()
	{
		boolean exists = false;
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = new String[] { KEY_CONTACT_ID, KEY_FIRSTNUMBER,
				KEY_SECONDNUMBER };
		Cursor c = db.query(DATABASE_CONTACT_TABLE, columns, "_id" + "="
				+ 1, null, null, null, null);
		try
		{
			c.moveToFirst();
			// Throws when no contact row exists
			String firstNumber = c.getString(1);

			if (firstNumber != null)
			{
				c.close();
			}
			// Reached only if getString did not throw, so row 1 exists; the NOT NULL column keeps
			// firstNumber from being null.
			exists = true;
		} catch (Exception e)
		{

		}

		c.close();
		return exists;
	}

	public String getContacts()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = new String[] { KEY_CONTACT_ID, KEY_FIRSTNUMBER,
				KEY_SECONDNUMBER };
		Cursor c = db.query(DATABASE_CONTACT_TABLE, columns, "_id" + "="
				+ 1, null, null, null, null);
		// Same precondition as getPassword: with no contact row the getString calls throw, so
		// check hasContact first.
		c.moveToFirst();
		String firstNum = c.getString(1);
		String secondNum = c.getString(2);

		String toToast = "First number: " + firstNum + "\nSecond number: "
				+ secondNum;
		c.close();
		db.close();
		return toToast;
	}

	public void setContacts(String firstNumber, String secondNumber)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_FIRSTNUMBER, firstNumber);
		cv.put(KEY_SECONDNUMBER, secondNumber);
		// Adds a new row; on an empty table it becomes row 1, while a second call adds row 2,
		// which getContacts and updateContacts ignore.
		db.insert(DATABASE_CONTACT_TABLE, "_id" + "=" + 1, cv);
		db.close();
	}

	public void updateContacts(String fstNum, String secondNum)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues updateCv = new ContentValues();
		updateCv.put(KEY_FIRSTNUMBER, fstNum);
		updateCv.put(KEY_SECONDNUMBER, secondNum);
		// Changes nothing if row 1 does not exist yet, since update only rewrites matching rows.
		db.update(DATABASE_CONTACT_TABLE, updateCv, "_id" + "=" + 1,
				null);
		db.close();
	}

	public void updatePassword(String PW)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues updateCv = new ContentValues();
		updateCv.put(KEY_PASSWORD, PW);
		// Changes only the password text and leaves the "has" state column as it is.
		db.update(DATABASE_PASS_TABLE, updateCv, "_id" + "=" + 1, null);
		db.close();
	}
}
