/*
 * Stand-in for the UC (user-center) server's JSON interface, which can't be had here: a small
 * in-memory store seeded from uc-store.json, answering each action of the UC client from the store
 * and the request. Every reply carries error: {code, info}, code 0 on success.
 */
package tv.huan.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

class UCStore
{
	static final int OK = 0, DENIED = 1, NOT_FOUND = 2, BAD_VERIFYCODE = 3, BAD_REQUEST = 4;
	private static final String[] INFO = {"ok", "denied", "not found", "wrong verify code", "bad request"};
	private final Map<String, JSONObject> devices = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
	private final Map<String, String> verifycodes = new HashMap<String, String>();
	private final Random random = new SecureRandom();

	UCStore()
	{
		try (InputStream is = UCStore.class.getResourceAsStream("/uc-store.json"))
		{
			JSONObject seed = new JSONObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
			JSONArray list = seed.getJSONArray("devices");
			for (int i = 0; i < list.length(); i++)
				devices.put(list.getJSONObject(i).getString("dnum"), list.getJSONObject(i));
			list = seed.getJSONArray("users");
			for (int i = 0; i < list.length(); i++)
				users.put(list.getJSONObject(i).getString("huanid"), list.getJSONObject(i));
		}
		catch (IOException | JSONException e)
		{
			throw new IllegalStateException("uc-store.json", e);
		}
	}

	synchronized String answer(String body)
	{
		JSONObject reply = new JSONObject();
		try
		{
			int code;
			try
			{
				code = answer(new JSONObject(body), reply);
			}
			catch (JSONException e)
			{
				code = BAD_REQUEST;
			}
			return reply.put("error", new JSONObject().put("code", code).put("info", INFO[code])).toString();
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private int answer(JSONObject request, JSONObject reply) throws JSONException
	{
		JSONObject user = find(users, request.optJSONObject("user"), "huanid", "token");
		switch (request.optString("action"))
		{
		case "AuthDevice":
			return find(devices, request.optJSONObject("device"), "dnum", "didtoken") == null ? DENIED : OK;
		case "AuthUser":
			return user == null ? DENIED : OK;
		case "GetDevmodelList":
			reply.put("devmodel", new JSONArray(values("devmodel", null)));
			return OK;
		case "GetDevBrandList":
			JSONArray brands = new JSONArray();
			for (String brand : values("devbrand", null))
				brands.put(new JSONObject().put("bname", brand).put("bmodels", new JSONArray(values("devmodel", brand))));
			reply.put("devbrand", brands);
			return OK;
		case "GetDeviceInfo":
			JSONObject device = devices.get(request.optString("dnum"));
			if (device == null)
				return NOT_FOUND;
			reply.put("device", without(device, "didtoken"));
			return OK;
		case "GetUserInfo":
			if (user == null)
				return DENIED;
			reply.put("user", without(user, "token"));
			return OK;
		case "SendMobileVerifycode":
			String mobile = request.optString("mobile").trim();
			if (mobile.isEmpty())
				return BAD_REQUEST;
			String code = String.format("%06d", random.nextInt(1000000));
			verifycodes.put(mobile, code);
			System.out.println("verify code for " + mobile + ": " + code);
			return OK;
		case "UpdateUserProfile":
			JSONObject param = request.optJSONObject("param");
			if (user == null || param == null)
				return DENIED;
			String newMobile = param.optString("mobile");
			if (newMobile.length() > 0 && !newMobile.equals(user.optString("mobile")))
			{
				if (!param.optString("verifycode").equals(verifycodes.get(newMobile)))
					return BAD_VERIFYCODE;
				verifycodes.remove(newMobile);
			}
			param.remove("verifycode");
			for (Iterator<?> keys = param.keys(); keys.hasNext();)
			{
				String key = (String) keys.next();
				user.put(key, param.get(key));
			}
			return OK;
		default:
			return BAD_REQUEST;
		}
	}

	/** the stored object whose id and secret both match the given one, else null */
	private static JSONObject find(Map<String, JSONObject> store, JSONObject given, String id, String secret)
	{
		JSONObject stored = given == null ? null : store.get(given.optString(id));
		return stored != null && stored.optString(secret).equals(given.optString(secret)) ? stored : null;
	}

	/** the distinct values of a field over the devices of one brand, or of all brands (null) */
	private Set<String> values(String field, String brand)
	{
		Set<String> values = new LinkedHashSet<String>();
		for (JSONObject device : devices.values())
		{
			if (brand == null || brand.equals(device.optString("devbrand")))
				values.add(device.optString(field));
		}
		return values;
	}

	private static JSONObject without(JSONObject stored, String secret) throws JSONException
	{
		JSONObject copy = new JSONObject(stored.toString());
		copy.remove(secret);
		return copy;
	}
}
