/*
 * Stand-in for the pay server and the UC server, which can't be had here: one JDK HTTP server on
 * this machine's loopback, on the port it is given (0 for a free one).
 * - GET /tvpay/queryPayOrderAction.action?appSerialNo=…&appPayKey=… gives XML with that order's
 *   number and its query code: 2 (unpaid) unless a test's own markPaid call made it 1 (paid).
 * - GET /tvpay/tv.huan.sdk.pay2.apk serves a placeholder plug-in file, with its length.
 * - POST /uc/json answers a UC request object from UCStore.
 * Start: mvn -q -pl stubs compile exec:java -Dexec.args=PORT
 */
package tv.huan.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StubServer
{
	public static final String PLUGIN_FILE = "tv.huan.sdk.pay2.apk";
	public static final int PAID = 1;
	public static final int UNPAID = 2;
	private final HttpServer server;
	private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
	private final UCStore store = new UCStore();
	private final byte[] plugin = new byte[64 * 1024];

	public StubServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/tvpay/queryPayOrderAction.action", exchange -> {
			String order = query(exchange.getRequestURI().getRawQuery()).getOrDefault("appSerialNo", "");
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><payOrderState><orderNum>" + order
					+ "</orderNum><queryCode>" + (paidOrders.contains(order) ? PAID : UNPAID) + "</queryCode></payOrderState>";
			reply(exchange, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/tvpay/" + PLUGIN_FILE, exchange -> reply(exchange, "application/vnd.android.package-archive", plugin));
		server.createContext("/uc/json", exchange -> {
			String answer = store.answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			reply(exchange, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
		});
		server.start();
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	public void markPaid(String appSerialNo)
	{
		paidOrders.add(appSerialNo);
	}

	public void stop()
	{
		server.stop(0);
	}

	private static Map<String, String> query(String rawQuery)
	{
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&"))
		{
			String[] kv = pair.split("=", 2);
			values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return values;
	}

	private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream os = exchange.getResponseBody())
		{
			os.write(body);
		}
	}

	public static void main(String[] args) throws IOException
	{
		StubServer server = new StubServer(Integer.parseInt(args[0]));
		System.out.println("stand-in server on http://localhost:" + server.getPort() + "/ (pay: /tvpay/, UC: /uc/json)");
	}
}
