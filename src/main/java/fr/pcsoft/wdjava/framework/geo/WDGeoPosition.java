/*
 * Plain holder of a measured position: the setters store raw values without any range check, and
 * the getters return them as boxed Doubles.
 */
package fr.pcsoft.wdjava.framework.geo;

import com.google.android.maps.GeoPoint;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.Calendar;

/**
 * Position géographique : latitude, longitude (en degrés), altitude (en mètres) et moment de la mesure.
 */
public class WDGeoPosition extends WDObjet
{
	private double m_dLatitude, m_dLongitude, m_dAltitude;
	/**
	 * Set to the current time at construction; getDateTime returns this same Calendar, so a change
	 * made by a caller alters the position.
	 */
	private final Calendar m_dateHeure = Calendar.getInstance();

	public Double getLatitude()
	{
		return m_dLatitude;
	}

	public Double getLongitude()
	{
		return m_dLongitude;
	}

	public Double getAltitude()
	{
		return m_dAltitude;
	}

	public GeoPoint getGeoPoint()
	{
		return new GeoPoint(m_dLatitude, m_dLongitude);
	}

	public Calendar getDateTime()
	{
		return m_dateHeure;
	}

	public void setLatitude(double latitude)
	{
		m_dLatitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		m_dLongitude = longitude;
	}

	public void setAltitude(double altitude)
	{
		m_dAltitude = altitude;
	}

	/**
	 * @param millisecondes le moment de la mesure, en millisecondes depuis le 1er janvier 1970
	 */
	public void setDateTime(String millisecondes)
	{
		// The text must be a whole decimal number of milliseconds, or Long.parseLong throws
		// NumberFormatException.
		m_dateHeure.setTimeInMillis(Long.parseLong(millisecondes));
	}
}
