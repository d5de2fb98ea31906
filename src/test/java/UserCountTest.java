/*
 * Checks the IMEI report: a local HTTP server captures the query the app sends on start, and
 * getIMEI is checked against system properties and its fallback.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class UserCountTest
{
	@Test
	public void startSendsThePhonesImeiToTheUserCountServer() throws Exception
	{
		CompletableFuture<String> query = new CompletableFuture<String>();
		// Port 0 lets the system pick a free port, which is then handed to the app as
		// UserCount-URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
		server.createContext("/ApplicationUserCount/setUserDetails", exchange -> {
			query.complete(exchange.getRequestURI().getQuery());
			// Length -1 sends the 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("com.imei", "356938035643809");
		try
		{
			Host.start("http://localhost:" + server.getAddress().getPort());
			// A reply that has not come within ten seconds makes get throw and fails the test.
			String sent = query.get(10, TimeUnit.SECONDS);
			// The ampersands make these match whole parameters rather than parts of longer values.
			assertTrue(sent, sent.contains("uniqueId=356938035643809&"));
			assertTrue(sent, sent.contains("&platformId=4&"));
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void theImeiComesFromAnyVendorsPropertyElseItIsAllOnes()
	{
		System.clearProperty("com.imei");
		System.setProperty("imei", "356938035643810");
		assertEquals("356938035643810", new BipashaBasu.Imeithread(null).getIMEI());
		System.clearProperty("imei");
		// With neither property set, getIMEI falls back to fifteen 1s.
		assertEquals("111111111111111", new BipashaBasu.Imeithread(null).getIMEI());
	}
}
