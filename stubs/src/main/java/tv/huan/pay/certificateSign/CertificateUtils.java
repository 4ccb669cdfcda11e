/*
 * Stand-in for the maker's certificate jar, which can't be had here: it hands out the two halves of a
 * real RSA key pair, made once per process with java.security and Base64-encoded.
 */
package tv.huan.pay.certificateSign;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class CertificateUtils
{
	private static final KeyPair KEYS;
	static
	{
		try
		{
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			KEYS = generator.generateKeyPair();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public String getPublicKey()
	{
		return Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());
	}

	public String getPrivateKey()
	{
		return Base64.getEncoder().encodeToString(KEYS.getPrivate().getEncoded());
	}
}
