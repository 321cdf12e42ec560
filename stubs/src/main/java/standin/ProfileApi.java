// Stand-in for the Mojang profile API: answers its two profile requests on localhost from a data file.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ProfileApi {
	/** Serves the players in the data file on the port (0: any free one). */
	public static HttpServer start(String data, int port) throws Exception {
		JSONArray players = (JSONArray) new JSONParser().parse(new FileReader(data));
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", exchange -> {
			// /users/profiles/minecraft/NAME or /user/profiles/UUID/names
			String[] path = exchange.getRequestURI().getPath().split("/");
			String body = null;
			for (Object player : players) {
				JSONObject p = (JSONObject) player;
				JSONArray names = (JSONArray) p.get("names");
				Object name = ((JSONObject) names.get(names.size() - 1)).get("name");
				if (path[1].equals("users") && name.toString().equalsIgnoreCase(path[4]))
					body = "{\"id\": \"" + p.get("id") + "\", \"name\": \"" + name + "\"}";
				if (path[1].equals("user") && p.get("id").equals(path[3]))
					body = names.toJSONString();
			}
			byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		http.start();
		return http;
	}
}
