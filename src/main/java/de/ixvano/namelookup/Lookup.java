/*
 * Queries the profile API for one UUID's name history and turns the returned JSON array into a
 * LookupResult holding the current name, the UUID and a map from change time in seconds to name.
 * The constructor does all the work, so getResult can be called right after construction. Every
 * array entry is read for a name field, and every entry after the first is also read for
 * changedToAt.
 */
package de.ixvano.namelookup;

import java.util.HashMap;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Lookup {

	LookupResult result = new LookupResult();
	
	/**
	 * Fills result from the name history endpoint; on a request failure success stays false and
	 * history stays empty.
	 */
	public Lookup(UUID uuid) {
		String res = "";
		String u = Utils.convUUIDtoString(uuid);
		
		try {
			// The UUID goes into the path in undashed form, as produced by convUUIDtoString.
			res = Utils.sendGetRequest(Utils.api() + "/user/profiles/" + u + "/names");
		} catch (Exception e) {
			return;
		}

		JSONArray jsona;
		try {
			jsona = (JSONArray) new JSONParser().parse(res);
		} catch (ParseException e) {
			result.setSuccess(false);
			return;
		}
		
		HashMap<Integer, String> history = new HashMap<Integer, String>();
		result.setSuccess(true);
		result.setUUID(uuid);
		// A single entry means the name never changed, so it is stored under key 0, the same key
		// used for the first name below.
		if(jsona.size() == 1) {
			JSONObject jsono = (JSONObject) jsona.get(0);
			String name = Utils.removeEscape(jsono.get("name").toString());
			result.setName(name);
			history.put(0, name);
		} else {
			// The last array entry is taken as the current name.
			JSONObject jsono = (JSONObject) jsona.get(jsona.size()-1);
			result.setName(Utils.removeEscape(jsono.get("name").toString()));
			
			for(int i = 0; i < jsona.size(); i++) {
				JSONObject o = (JSONObject) jsona.get(i);
				String name = Utils.removeEscape(o.get("name").toString());
				
				int time = 0;
				
				// The first entry keeps key 0, which the command prints as the name the account
				// was created with.
				if(i != 0) {
					String temp = Utils.removeEscape(o.get("changedToAt").toString());
					// drop the milliseconds so the timestamp fits into an int
					temp = temp.substring(0, temp.length()-3);
					// For example "1423059891000" is cut to "1423059891" and parsed as seconds.
					time = new Integer(temp);
				}
				
				history.put(time, name);
			}
		}
		
		result.setHistory(history);
	}
	
	public LookupResult getResult() {
		return result;
	}
}
