package fr.pcsoft.wdjava.framework.geo;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import com.google.android.maps.GeoPoint;

import fr.pcsoft.compat.AndroidVersion;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.SystemInfo;
import fr.pcsoft.wdjava.framework.dialogue.DialogRunner;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Classe utilitaire pour gérer l'ouverture de pages/application tierces
 */
public class GeoHelper {

	/**
	 * Mode carte 2D
	 */
	public static final int MODE_CARTE_2D = 1;

	/**
	 * Mode Street View
	 */
	public static final int MODE_STREET_VIEW = 2;

	/**
	 * Type d'itinéraire défini manuellement
	 */
	public static final int ITINERAIRE_MANUEL = 1;

	/**
	 * Type d'itinéraire à pied
	 */
	public static final int ITINERAIRE_PIETON = 2;

	/**
	 * Type d'itinéraire à vélo
	 */
	public static final int ITINERAIRE_CYCLISTE = 3;

	/**
	 * Type d'itinéraire en voiture
	 */
	public static final int ITINERAIRE_AUTOMOBILE = 4;

	public static final int ZOOM_MAX_GOOGLE_MAPS = 23;
	
	/**
	 * Géocode une adresse avec l'API Geocoder de Android.
	 *
	 * @param vsAdresse L'adresse à localiser.
	 * @return Adresse résultat du géocodage.
	 */
	public final static Address geocodeAddress(String vsAdresse) throws GeoException {
		List<Address> adresses = queryGeocoder(vsAdresse, 10);
		Address address = null;
		if (adresses == null || adresses.isEmpty()) {
			throw new GeoException(WDMSG.getFormattedMessage(DICO[5]));
		}
		if (adresses.size() > 1) {
			final String[] szAddresses = new String[adresses.size()];
			int idx = 0;
			for(Address adr : adresses) {
				szAddresses[idx++] = formatAddress(adr);
			}
			idx = DialogRunner.getInstance().selectIndex(szAddresses);
			if (idx < 0) {
				throw new GeoException(WDMSG.getFormattedMessage(DICO[19]));
			}
			address = adresses.get(idx);
		}
		else {
			address = adresses.get(0);
		}
		return address;
	}

	// Formate et renvoie une adresse de géocodage en chaine de caractères
	private final static String formatAddress(Address vAddress) {
		StringBuilder sbAddress = new StringBuilder();
		int max = vAddress.getMaxAddressLineIndex();
		for(int i=0; i<=max; ++i) {
			if (i > 0) {
				sbAddress.append(DICO[26]);
			}
			sbAddress.append(vAddress.getAddressLine(i));
		}
		String country = vAddress.getCountryName();
		if (country != null) {
			if (sbAddress.length() > 0) {
				sbAddress.append(DICO[26]);
			}
			sbAddress.append(country);
		}
		return sbAddress.toString();
	}
	
	/**
	 * Géocode une adresse avec l'API Geocoder de Android.
	 *
	 * @param vsAdresse L'adresse à localiser.
	 * @param vnNombreResultats Le nombre maximum de résultats souhaités.
	 * @return Liste des adresses retournées par le géocodage.
	 */
	public final static List<Address> geocodeAddresses(String vsAdresse, int vnNombreResultats) throws GeoException {
		List<Address> adresses = queryGeocoder(vsAdresse, vnNombreResultats);
		if (adresses == null || adresses.isEmpty()) {
			throw new GeoException(WDMSG.getFormattedMessage(DICO[5]));
		}
		return adresses;
	}

	/**
	 * Ouvre une carte centrée sur une position.
	 *
	 * @param vAdresseCentre	Position au centre de la carte
	 *
	 * @param vnZoom		Le niveau de zoom, ramené entre 1 et {@link #ZOOM_MAX_GOOGLE_MAPS}
	 *
	 * @param vnMapType	Type de représentation de la carte : {@link #MODE_CARTE_2D} ou {@link #MODE_STREET_VIEW}
	 */
	public final static void showPositionMap(WDGeoPosition vAdresseCentre, int vnZoom, int vnMapType) throws GeoException {

		// -- Le niveau de zoom est borné entre 1 et 23
		int zoom = Math.max(1, Math.min(ZOOM_MAX_GOOGLE_MAPS, vnZoom));

		String mapURI = "";

		switch(vnMapType) {
			case MODE_CARTE_2D: {
				mapURI = StringUtils.format(
						DICO[0],
						new String[] {
								String.valueOf(vAdresseCentre.getGeoPoint().getLatitude()),
								String.valueOf(vAdresseCentre.getGeoPoint().getLongitude()),
								String.valueOf(zoom)
						});
			}
			break;
			case MODE_STREET_VIEW: {
				mapURI = StringUtils.format(
						DICO[4],
						new String[] {
								String.valueOf(vAdresseCentre.getGeoPoint().getLatitude()),
								String.valueOf(vAdresseCentre.getGeoPoint().getLongitude()),
								String.valueOf(zoom)
						});
			}
			break;
			default: {
				WDErreurManager.throwError(new String[] {WDMSG.getFormattedMessage(DICO[3])});
			}
		}
		try {
			Intent mapIntent = new Intent(DICO[1], Uri.parse(mapURI));
			ActivityRegistry.getCurrentActivity().startActivity(mapIntent);
		}
		catch (ActivityNotFoundException activityErr) {
			WDErreurManager.throwError(new String[] {WDMSG.getFormattedMessage(DICO[2])});
		}
	}

	/**
	 * Ouvre la navigation entre 2 positions géographiques
	 *
	 * @param vAdresseDepart	Position géographique de départ
	 *
	 * @param vAdresseArrivee	Position géographique d'arrivée
	 */
	public final static void showRouteBetween(WDGeoPosition vAdresseDepart, WDGeoPosition vAdresseArrivee) throws GeoException {
		try {
			String mapURI = StringUtils.format(
					DICO[18],
					new String[] {
							String.valueOf(vAdresseDepart.getGeoPoint().getLatitude()),
							String.valueOf(vAdresseDepart.getGeoPoint().getLongitude()),
							String.valueOf(vAdresseArrivee.getGeoPoint().getLatitude()),
							String.valueOf(vAdresseArrivee.getGeoPoint().getLongitude())
					});
			Intent mapIntent = new Intent(DICO[1], Uri.parse(mapURI));
			mapIntent.setComponent(new ComponentName(DICO[17], DICO[16]));
			ActivityRegistry.getCurrentActivity().startActivity(mapIntent);
		}
		catch (ActivityNotFoundException activityErr) {
			WDErreurManager.throwError(new String[] {WDMSG.getFormattedMessage(DICO[2])});
		}
	}

	/**
	 * Lance une recherche à proximité d'une position donnée.
	 *
	 * @param vAdresseDepart	Position géographique de départ
	 *
	 * @param vsMotCle			Mot ou expression clé à rechercher
	 */
	public final static void showPositionQuery(WDGeoPosition vAdresseDepart, String vsMotCle) throws GeoException {
		String mapURI = StringUtils.format((vsMotCle.equals(""))? DICO[25]:DICO[24],
				new String[] {
						String.valueOf(vAdresseDepart.getGeoPoint().getLatitude()),
						String.valueOf(vAdresseDepart.getGeoPoint().getLongitude()),
						vsMotCle
				});
		try {
			Intent mapIntent = new Intent(DICO[1], Uri.parse(mapURI));
			ActivityRegistry.getCurrentActivity().startActivity(mapIntent);
		}
		catch (ActivityNotFoundException activityErr) {
			WDErreurManager.throwError(new String[] {WDMSG.getFormattedMessage(DICO[2])});
		}
	}

	/**
	 * Géocodage d'une adresse avec l'API Geocoder de Android.
	 *
	 * @param vsAdresse La chaine d'adresse.
	 * @param vnNombreResultats le nombre maximal de résultats souhaités.
	 * @return Liste des adresses retournées par le géocodage.
	 * @throws GeoException en cas d'échec du géocodage
	 */
	private final static List<Address> queryGeocoder(String vsAdresse, int vnNombreResultats) throws GeoException {
		if (SystemInfo.getSdkVersion() >= AndroidVersion.GINGERBREAD.getNumero()) {
			try {
				// Vérification par réflexion avant l'appel au géocodeur
				Method m = Geocoder.class.getMethod(DICO[22]);
				boolean supported = (Boolean) m.invoke(null);
				if (!supported) {
					throw new GeoException(WDMSG.getFormattedMessage(DICO[21]));
				}
			}
			catch (GeoException e) {
				throw e;
			}
			catch (Exception e) {
				ErrorLogger.logError(DICO[23]);
			}
		}
		Geocoder geocoder = new Geocoder(ActivityRegistry.getCurrentActivity());
		try {
			return geocoder.getFromLocationName(vsAdresse, Math.max(1, vnNombreResultats));
		}
		catch (IOException e) {
			throw new GeoException(
					WDMSG.getFormattedMessage(DICO[20]),
					e.getMessage());
		}
	}
	
	/**
	 * Construit l'URI d'itinéraire entre autant de lieux que l'on souhaite
	 *
	 * @param vsAdressesItineraire	Les adresses de l'itinéraire (départ, étapes, arrivée)
	 *
	 * @param vnTypeIntineraire		ceci est une énumération qui peut prendre une des valeurs suivante :
	 * {@link #ITINERAIRE_AUTOMOBILE}, {@link #ITINERAIRE_MANUEL}, {@link #ITINERAIRE_CYCLISTE} ou {@link #ITINERAIRE_PIETON}
	 *
	 * @return toujours null
	 */
	public final static List<GeoPoint> showRoute(String[] vsAdressesItineraire, int vnTypeIntineraire) throws GeoException {
		if (vsAdressesItineraire == null || vsAdressesItineraire.length < 2) {
			throw new GeoException(WDMSG.getFormattedMessage(DICO[10]));
		}
		final int nMaxAdr = vsAdressesItineraire.length;
		final StringBuilder sbGeoURI = new StringBuilder(DICO[15]);
		// -- Ajout de l'origine

		sbGeoURI	.append(DICO[8])
				.append(vsAdressesItineraire[0]);
		// -- Ajout de la destination
		sbGeoURI	.append(DICO[6])
				.append(vsAdressesItineraire[nMaxAdr-1]);
		// -- Ajout des étapes
		if (nMaxAdr > 2) {
			sbGeoURI.append(DICO[9]);
			for(int i=1; i<nMaxAdr-1;i++) {
				if (i > 1) {
					sbGeoURI.append('|');
				}
				sbGeoURI.append(vsAdressesItineraire[i]);
			}
		}
		// -- Type d'itinéraire souhaité
		sbGeoURI.append(DICO[11]);
		switch(vnTypeIntineraire) {
			case ITINERAIRE_MANUEL: {
				ErrorLogger.logError(DICO[13]);
				sbGeoURI.append(DICO[14]);
			}
			break;
			case ITINERAIRE_CYCLISTE: {
				sbGeoURI.append(DICO[7]);
			}
			break;
			default: {
				sbGeoURI.append(DICO[14]);
			}
			break;
			case ITINERAIRE_PIETON: {
				sbGeoURI.append(DICO[12]);
			}
			break;
		}

		return null;
	}

	private static final String[] DICO = {//
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")),
			decodeString(toDecodeChars(""))};


	private static String decodeString(char[] vszTexte) {
		char c;
		final int nTailleChaine = vszTexte.length;
		int nKeyChar = 9;
		for(int i=0;nTailleChaine>i;i++) {
			switch(i%5) {
				case 0: {
					nKeyChar = 127;
					break;
				}
				case 1: {
					nKeyChar = 101;
					break;
				}
				case 2: {
					nKeyChar = 123;
					break;
				}
				case 3: {
					nKeyChar = 96;
					break;
				}
				default: {
					nKeyChar = 9;
					break;
				}
			}
			c = vszTexte[i];
			c = (char)(c ^ nKeyChar);
			vszTexte[i] = c;
		}
		return new String(vszTexte).intern();
	}

	private static char[] toDecodeChars(String vszTexte) {
		final char[] tabClairAEncoder = vszTexte.toCharArray();
		if (tabClairAEncoder.length < 2) {
			final char c = tabClairAEncoder[0];
			tabClairAEncoder[0] = (char)(c ^ 9);
		}
		return tabClairAEncoder;
	}
}
