/*
 * Value holder for a place, with a display name, an address string and an Android Location. All
 * three are set by the constructor and may be null.
 */
package app.chat;

import android.location.Location;

public class PlaceInfo {

	public Location location = null;
	public String address = null;
	public String name = null;
	
	public PlaceInfo(String name, String address, Location loc){
		this.name = name;
		this.address = address;
		this.location = loc;
	}
	
	public Location getLocation(){
		return this.location;
	}
	
	public String getAddress(){
		return this.address;
	}
	
	public String getName(){
		return this.name;
	}
}
