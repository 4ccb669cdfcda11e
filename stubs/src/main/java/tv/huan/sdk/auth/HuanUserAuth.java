/*
 * Stand-in for the maker's device-info ("UA") jar, which can't be had here: the device information
 * it gives is the brand that the system reports.
 */
package tv.huan.sdk.auth;

import android.content.Context;
import android.os.Build;

public class HuanUserAuth
{
	public static UserAuth getdevicesinfo(Context context, String key)
	{
		return new UserAuth(Build.BRAND);
	}
}
