package com.google.android.maps;

/**
 * Stand-in for the GeoPoint of Google's Maps add-on for Android, which no package registry serves: a point on the
 * map given by its latitude and longitude, in degrees. Only what the runtime calls.
 */
public class GeoPoint
{
	private final double latitude;
	private final double longitude;

	/**
	 * The Maps add-on's GeoPoint takes int microdegrees here instead and reads them back with
	 * getLatitudeE6 and getLongitudeE6.
	 */
	public GeoPoint(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}
}
