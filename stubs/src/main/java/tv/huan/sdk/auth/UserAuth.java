/*
 * Stand-in for the device information of the maker's UA jar (see HuanUserAuth): TM is the brand.
 */
package tv.huan.sdk.auth;

public class UserAuth
{
	private final String tm;

	UserAuth(String tm)
	{
		this.tm = tm;
	}

	public String getTM()
	{
		return tm;
	}
}
