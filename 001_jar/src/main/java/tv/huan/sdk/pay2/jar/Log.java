/*
 * Thin wrappers over android.util.Log and System.out that output nothing, because debug is a
 * constant false. e1 uses the fixed class tag, while the other methods take the caller's tag.
 */
package tv.huan.sdk.pay2.jar;

public class Log {

	private static final String TAG = "HuanPay2 ==> ";
	
	public static final boolean debug = false;

	public static void v(String TAG, String msg) {
		if(debug){
			android.util.Log.v(TAG, msg);
		}
	}

	public static void i(final String TAG, final String msg) {
		if(debug){
			android.util.Log.i(TAG, msg);
		}
	}
	
	public static void e(final String TAG, final String msg) {
		if (debug) {
			android.util.Log.e(TAG, msg);
		}
	}
	
	public static void e1(final String msg) {
		if (debug) {
			android.util.Log.e(TAG, msg);
		}
	}

	public static void print(Object obj) {
		if (debug) {
			System.out.println(obj);
		}
	}

}
