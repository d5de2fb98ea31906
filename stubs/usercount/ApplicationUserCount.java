// Small working replacement for the publisher's ApplicationUserCount server, which
// the app reports its users to. It keeps the distinct users of each application in
// memory. Start: java stubs/usercount/ApplicationUserCount.java [port] (8080 by default)
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ApplicationUserCount
{
	static final Map<String, Set<String>> users = new HashMap<>();

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/ApplicationUserCount/setUserDetails", ApplicationUserCount::setUserDetails);
		server.start();
		System.out.println("ApplicationUserCount on port " + port);
	}

	// GET ...?uniqueId=..&platformId=..&applicationId=.. answers the number of distinct users.
	static void setUserDetails(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
			{
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String uniqueId = query.get("uniqueId");
		String applicationId = query.get("applicationId");
		int status = 400;
		String answer = "uniqueId and applicationId are required";
		if (uniqueId != null && applicationId != null)
		{
			int count;
			synchronized (users)
			{
				Set<String> ids = users.computeIfAbsent(applicationId, id -> new HashSet<>());
				ids.add(uniqueId);
				count = ids.size();
			}
			System.out.println("user " + uniqueId + " (platform " + query.get("platformId") + ") of " + applicationId
					+ ": " + count + " users");
			status = 200;
			answer = String.valueOf(count);
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
