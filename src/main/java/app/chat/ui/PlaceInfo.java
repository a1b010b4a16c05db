/*
 * Plain holder for one place: its name, vicinity text, coordinates and a boxed distance that may
 * be null.
 */
package app.chat.ui;

public class PlaceInfo {
    public String name,vicinity;
    public double latitude,longitude;
    public Double distance;

    public PlaceInfo(String name, String vicinity, double latitude, double longitude,Double distance) {
        this.name = name;
        this.vicinity = vicinity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }


    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    /**
     * Unboxes distance, so a null distance throws here; the value passes through float and keeps
     * only float precision.
     */
    public double getDistance() {
        return distance.floatValue();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
