/*
 * Static helpers for the profile API: the base address, plain GET requests, UUID conversion
 * between dashed and undashed text, quote stripping, and resolving a player name to a UUID.
 * getUUID chains sendGetRequest, JSON parsing and convStringToUUID, and returns null if the
 * request or the parse fails.
 */
package de.ixvano.namelookup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Utils {

	/**
	 * Base address of the profile API; the system property namelookup.api points it elsewhere.
	 */
	public static String api() {
		return System.getProperty("namelookup.api", "https://api.mojang.com");
	}
	
	public static UUID convStringToUUID(String input) {
		UUID uuid = null;
		try {
			uuid = UUID.fromString(input);
		} catch (Exception e) {
			// undashed hex form
			BigInteger big = new BigInteger(input, 16);
			// The 128-bit value is split in two: the low 64 bits become the least significant
			// long, the bits above them the most significant long.
			long lsb = big.longValue();
			long msb = big.shiftRight(64).longValue();
			
			uuid = new UUID(msb, lsb);
		}
		return uuid;
	}
	
	public static String convUUIDtoString(UUID input) {
		String uuid = input.toString();
		
		// Removing the dashes yields the 32-character hex form used in API paths.
		String[] temp = uuid.split("-");
		
		uuid = "";
		for(String t : temp) {
			uuid = uuid + t;
		}
		
		return uuid;
	}
	
	public static String removeEscape(String input) {
		// Splitting on double quotes and rejoining removes every quote character, so "\"abc\""
		// becomes abc.
		String[] temp = input.split("\"");
		
		input = "";
		for(String t : temp) {
			input = input + t;
		}
		
		return input;
	}
	
	public static String sendGetRequest(String url) throws Exception {

		String USER_AGENT = "Mozilla/5.0";
		
		URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();

 
        con.setRequestMethod("GET");

        con.setRequestProperty("User-Agent", USER_AGENT);

 
        // HttpURLConnection throws from getInputStream on error responses, so a failed request
        // reaches the caller as an exception.
        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        
        String inputLine;
        StringBuffer response = new StringBuffer();
 
        try {
            // Lines are joined without separators.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
        } finally {
            in.close();
        }

        return response.toString();
	}
	
	public static UUID getUUID(String name) {
		String res = "";
		JSONObject o;
		try {
			// The name is URL-encoded so spaces or special characters cannot alter the path.
			res = Utils.sendGetRequest(api() + "/users/profiles/minecraft/" + URLEncoder.encode(name, "UTF-8"));
		} catch (Exception e) {
			return null;
		}
		
		try {
			o = (JSONObject) new JSONParser().parse(res);
		} catch (Exception e) {
			return null;
		}
		
		// An undashed id fails UUID.fromString and is then parsed by convStringToUUID as hex.
		return Utils.convStringToUUID(o.get("id").toString());
	}
}
