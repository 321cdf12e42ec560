/*
 * Holds the outcome of one name history lookup; Lookup fills it through the setters, and the
 * defaults (success false, empty name, null UUID, empty history) remain when the lookup stops
 * early.
 */
package de.ixvano.namelookup;

import java.util.HashMap;
import java.util.UUID;

public class LookupResult {

	boolean success = false;
	String name = "";
	UUID uuid = null;
	/**
	 * Keys are change times in seconds, with 0 for the first name.
	 */
	HashMap<Integer, String> history = new HashMap<Integer, String>();
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
	
	public void setHistory(HashMap<Integer, String> history) {
		this.history = history;
	}
	
	public boolean getSuccess() {
		return success;
	}
	
	public String getName() {
		return name;
	}
	
	public UUID getUUID() {
		return uuid;
	}
	
	public HashMap<Integer, String> getHistory() {
		return history;
	}
	
}
