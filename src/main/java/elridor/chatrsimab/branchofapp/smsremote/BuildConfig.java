package elridor.chatrsimab.branchofapp.smsremote;

/* Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
	public final static boolean DEBUG = true;
}
