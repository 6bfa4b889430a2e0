package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Convertisseur des valeurs et des types.
 */
public class ValueConverter {
	private static final String[] stringTable;
	private static GregorianCalendar calendar;
	private static SimpleDateFormat dateFormat;
	private static Pattern timePattern;
	private static Pattern dateTimePattern;
	private static SimpleDateFormat compactDateTimeFormat;
	private static SimpleDateFormat compactDateFormat;
	private static Pattern datePattern;

	/**
	 * Convertit une chaine en double selon la base donnée.
	 * 
	 * @param chaine
	 *            La chaine à convertir en double.
	 * @param base
	 *            La base du chiffre.
	 * @return Le double associé à la chaine.
	 * @throws NumberFormatException
	 */
	public static final double parseRadixNumber(String chaine, int base) {
		if (base < 2) {
			base = 2;
		} else if (base > 36) {
			base = 36;
		} else if (base == 10) {
			/*
			 * En base 10 on utilise directement parseDecimal.
			 */
			try {
				return parseDecimal(chaine);
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		chaine = chaine.toLowerCase();
		String str = stringTable[88];
		StringBuffer sb = new StringBuffer("");
		String s = chaine;
		char c;
		int i;
		/* On parcourt la chaine */
		for (StringCharacterIterator iterator = new StringCharacterIterator(s); iterator
				.getIndex() < iterator.getEndIndex(); iterator.next()) {
			/* On récupère le caractère de la chaine */
			c = iterator.current();
			/* On vérifie si on peut récupérer sa valeur selon la base */
			if ((i = str.indexOf(c)) != -1 && i < base) {
				/* On le stocke si oui */
				sb.append(c);
			} else {
				/* Et on arrête dès qu'on ne peut plus obtenir un nombre valide */
				break;
			}
		}
		/* Au cas où, la chaine est vide, le nombre est 0 */
		double val = 0;
		/* Si ce n'est pas le cas on détermine le nombre */
		try {
			if (!sb.toString().equals("")) {
				val = Integer.parseInt(sb.toString(), base);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return val;
	}

	/**
	 * Retourne le code du caractère donné, en majuscule pour les lettres ; 0 pour les autres caractères que les
	 * lettres et les chiffres.
	 * 
	 * @param ch
	 * @return Le code du caractère.
	 */
	public static final int charToDigitValue(char ch) {
		int num = ch;
		if (num >= 'a' && num <= 'z')// lettres minuscules
		{
			num = num + 'A' - 'a';
		} else if ((num >= 'A' && num <= 'Z') || (num >= '0' && num <= '9'))// lettres majuscules+chiffres
		{
			// inchangé
		} else {
			num = 0;
		}
		return num;
	}

	/**
	 * Retourne le numéro de jour (1 pour le 1er janvier 1800) à partir d'une date grégorienne.
	 * 
	 * @param anneeGre
	 *            année grégorienne
	 * @param moisGre
	 *            mois grégorien (1:Janvier,...12)
	 * @param jourGre
	 *            jour grégorien
	 * @return Le numéro de jour correspondant à la date donnée.
	 */
	public static final int julianDayNumber(int anneeGre, int moisGre,
			int jourGre) {
		int nbj = 0;
		GregorianCalendar gc = getCalendar();
		int i, anneeJulienne, jourJulien, correction;
		/* on compte le nombre d'années bissextiles */
		i = (anneeGre - 1) / 4 - (anneeGre - 1) / 100 + (anneeGre - 1) / 400;
		/* on ne garde que celles postérieures à 1800 */
		i -= 436;
		/* nombre d'années non bissextiles depuis 1800 */
		anneeJulienne = anneeGre - 1800 - i;
		/* on fait le reset du calendrier */
		gc.clear();
		/* et la conversion */
		gc.set(anneeGre, moisGre - 1, jourGre);
		/* jour dans l'année (1 pour le 1er janvier) */
		jourJulien = gc.get(gc.DAY_OF_YEAR);
		/* correction du calendrier julien */
		if (anneeGre <= 1582 && moisGre <= 11 && jourGre <= 4) {
			int h = (anneeGre - 1500) / 100;
			correction = h - h / 4;
			correction = 10 - correction;
		} else {
			correction = 0;
		}
		/* et on ajoute la correction */
		nbj = correction + (i * 366 + anneeJulienne * 365 + jourJulien);
		return nbj;
	}

	/**
	 * Retourne le numéro du jour dans l'année de la date <code>datePrm</code> si
	 * <code>bPrmPrendreEnCompteCalendrier</code> est vrai, sa valeur entière sinon.
	 * 
	 * @param datePrm
	 *            la date
	 * @return
	 * @throws NumberFormatException
	 */
	public static int getDayOfYearValue(WDDate datePrm, boolean bPrmPrendreEnCompteCalendrier) {
		try {
			if (bPrmPrendreEnCompteCalendrier) {
				return datePrm.nbJourAnneeCourante();
			}
			return datePrm.getInt();
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * Conversion d'un objet en date.
	 * 
	 * @param wdPrm
	 * @param bPrmVerifierDate
	 * @param bPrmVerifierAnneeBisextile
	 * @return La date associée à l'objet.
	 * @throws NumberFormatException
	 */
	public static final WDDate toDate(WDObjet wdPrm,
			boolean bPrmVerifierDate, boolean bPrmVerifierAnneeBisextile) {
		WDDate dtRes = null;
		if (wdPrm.getValeur().isDate()) {
			dtRes = (WDDate) wdPrm.getValeur();
		} else {
			dtRes = (WDDate) WDObjectFactory.wrapObject(
					24, wdPrm);
		}
		if (bPrmVerifierDate) {
			try {
				dtRes.verifDate(bPrmVerifierAnneeBisextile);
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		return dtRes;
	}

	/**
	 * Parse une date d'après la chaine donnée et la stocke dans
	 * <code>date</code>.
	 * 
	 * @param dateAtraiter
	 *            Chaine contenant l'année, le mois et le jour.
	 * @param date
	 *            date à modifier
	 */
	public static final WDDate parseDateInto(String dateAtraiter,
			WDDate date) {
		String[] tdDonneesDate = dateAtraiter.split("");
		try {
			if (tdDonneesDate.length > 0) {
				date.setAnneeSansVerif(ValueConverter.parseIntLenient(tdDonneesDate[0]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		try {
			if (tdDonneesDate.length > 1) {
				date.setMoisSansVerif(ValueConverter.parseIntLenient(tdDonneesDate[1]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		try {
			if (tdDonneesDate.length > 2) {
				date.setJourSansVerif(ValueConverter.parseIntLenient(tdDonneesDate[2]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return date;
	}

	/**
	 * Parse une date-heure d'après la chaine donnée et la stocke dans la
	 * variable <code>dateHeure</code>.
	 * 
	 * @param dateHeureAtraiter
	 *            Chaine contenant la date (année, mois, jour) puis l'heure.
	 * @param dateHeure
	 *            date à modifier
	 */
	public static final WDDateHeure parseDateTimeInto(String dateHeureAtraiter,
			WDDateHeure dateHeure) {
		String[] tdDonnees = dateHeureAtraiter.split("");
		String dateAtraiter = "";
		String heureAtraiter = "";
		if (tdDonnees.length > 0) {
			dateAtraiter = tdDonnees[0];
		}
		if (tdDonnees.length > 1) {
			heureAtraiter = tdDonnees[1];
		}
		if (!dateAtraiter.equals("")) {
			String[] tdDonneesDate = dateAtraiter.split("");
			try {
				if (tdDonneesDate.length > 0) {
					dateHeure
							.setAnneeSansVerif(ValueConverter.parseIntLenient(tdDonneesDate[0]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			try {
				if (tdDonneesDate.length > 1) {
					dateHeure
							.setMoisSansVerif(ValueConverter.parseIntLenient(tdDonneesDate[1]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			try {
				if (tdDonneesDate.length > 2) {
					dateHeure
							.setJourSansVerif(ValueConverter.parseIntLenient(tdDonneesDate[2]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		if (!heureAtraiter.equals("")) {
			String[] tdDonneesHeure = heureAtraiter.split("");
			try {
				if (tdDonneesHeure.length > 0) {
					dateHeure
							.setHeureSansVerif(ValueConverter.parseIntLenient(tdDonneesHeure[0]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			try {
				if (tdDonneesHeure.length > 1) {
					dateHeure
							.setMinuteSansVerif(ValueConverter.parseIntLenient(tdDonneesHeure[1]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			if (tdDonneesHeure.length > 2) {
				String[] tdSousSplit = tdDonneesHeure[2]
						.split(stringTable[0]);
				int valSecondes = 0;
				int valMs = 0;
				try {
					if (tdSousSplit.length > 0) {
						valSecondes = ValueConverter.parseIntLenient(tdSousSplit[0]);
					}
				} catch (NumberFormatException e) {
					throw e;
				}
				try {
					dateHeure.setSecondeSansVerif(valSecondes);
					if (tdSousSplit.length > 1) {
						valMs = ValueConverter.parseIntLenient(tdSousSplit[1]);
					}
				} catch (NumberFormatException e) {
					throw e;
				}
				dateHeure.setMillisecondeSansVerif(valMs);
			}
		}
		return dateHeure;
	}

	/**
	 * Conversion d'un objet en durée.
	 * 
	 * @param wdDObj
	 * @return La durée associée à l'objet.
	 * @throws NumberFormatException
	 */
	public static WDDuree toDuree(WDObjet wdDObj) {
		try {
			if (wdDObj.getValeur().isDuree()) {
				return (WDDuree) wdDObj.getValeur();
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return (WDDuree) WDObjectFactory.wrapObject(
				27, wdDObj);
	}

	/**
	 * Conversion d'un objet en heure.
	 * 
	 * @param objet
	 * @param bVerficationHeure
	 * @return L'heure associée à l'objet.
	 * @throws NumberFormatException
	 */
	public static WDHeure toHeure(WDObjet objet, boolean bVerficationHeure) {
		WDHeure heure = null;
		if (objet.getValeur().isHeure()) {
			heure = (WDHeure) objet.getValeur();
		} else {
			heure = (WDHeure) WDObjectFactory.wrapObject(
					25, objet);
		}
		if (bVerficationHeure) {
			try {
				heure.verifHeure();
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		return heure;
	}

	/**
	 * Parse une heure d'après la chaine donnée et la stocke dans la variable
	 * <code>heure</code>.
	 * 
	 * @param heureAtraiter
	 *            Chaine contenant les heures, minutes, secondes et millisecondes.
	 * @param heure
	 *            Heure à modifier
	 */
	public static final WDHeure parseTimeInto(String heureAtraiter,
			WDHeure heure) {
		String[] tdDonnees = heureAtraiter.split("");
		try {
			if (tdDonnees.length > 0) {
				heure.setHeureSansVerif(ValueConverter.parseIntLenient(tdDonnees[0]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		try {
			if (tdDonnees.length > 1) {
				heure.setMinuteSansVerif(ValueConverter.parseIntLenient(tdDonnees[1]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		if (tdDonnees.length > 2) {
			String[] tdSousSplit = tdDonnees[2].split(stringTable[0]);
			int valSecondes = 0;
			int valMs = 0;
			try {
				if (tdSousSplit.length > 0) {
					valSecondes = ValueConverter.parseIntLenient(tdSousSplit[0]);
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			try {
				heure.setSecondeSansVerif(valSecondes);
				if (tdSousSplit.length > 1) {
					valMs = ValueConverter.parseIntLenient(tdSousSplit[1]);
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			heure.setMillisecondeSansVerif(valMs);
		}
		return heure;
	}

	/**
	 * Formatage d'un nombre.
	 * 
	 * @param dNumber
	 * @param nombreChar
	 * @return Le nombre formaté.
	 * @throws NumberFormatException
	 */
	public static String formatNumber(double dNumber,
			int nombreChar) {
		try {
			if (Double.isInfinite(dNumber)) {
				// La valeur est infinie
				return stringTable[72];
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		String strPartieEntiere = "";
		String strSigne = "";
		String chaineRes = "";
		int position = -1;
		long longPartieEntiere = 0;
		String resRound;
		NumberFormat nfFormatteur = null;
		if (dNumber < 0) {
			// Le nombre est négatif, on note le préfixe et on le rend
			// positif
			strSigne = "";
			dNumber = Math.abs(dNumber);
		}
		// On cree le NumberFormat qui permet de convertir le nombre en
		// chaine
		nfFormatteur = NumberFormat.getInstance(Locale.ENGLISH);
		nfFormatteur
				.setMaximumFractionDigits(15);
		nfFormatteur.setMinimumFractionDigits(0);
		nfFormatteur.setGroupingUsed(false);
		// on le transforme en chaine
		chaineRes = nfFormatteur.format(dNumber);
		// On verifie si c'est un nombre entier ou decimal.
		position = chaineRes.indexOf("");
		// si on trouve le séparateur on ne garde que ce qui le précède
		if (position != -1) {
			chaineRes = chaineRes.substring(0, position);
		}
		// On contrôle si la partie entière du nombre dépasse le nombre
		// de caractères demandé.
		if (chaineRes.length() > nombreChar) {
			strPartieEntiere = chaineRes.substring(0, nombreChar) + ""
					+ chaineRes.substring(nombreChar, chaineRes.length());
			longPartieEntiere = (long) Math.round(Double
					.parseDouble(strPartieEntiere));
			resRound = Long.toString(longPartieEntiere);

			resRound = StringUtils.insertAt(resRound,
					strPartieEntiere.length() - 1, "");
			chaineRes = strSigne + resRound;
		} else {
			// La partie entière contient moins de caractères que prévu, on
			// peut traiter normalement.
			if (position == -1) {
				try {
					chaineRes = strSigne + chaineRes;
				} catch (NumberFormatException e) {
					throw e;
				}
			} else {
				nfFormatteur.setMaximumFractionDigits(nombreChar
						- chaineRes.length());
				chaineRes = strSigne + nfFormatteur.format(dNumber);
			}
		}
		return chaineRes;
	}

	/**
	 * Retourne une chaine représentant le nombre donné paddé à gauche de 0 si sa longueur est inférieure à size.
	 * @param m
	 * @param size
	 * @return
	 * @throws NumberFormatException
	 */
	public static String padWithZeros(int m, int size){
	    String s = String.valueOf(m);
	    try {
			if (s.length() < size) {
			    StringBuffer result = new StringBuffer(size);
			    for (int i = 0, c = size-s.length(); i < c; i++) {
			    	try {
						result.append('0');
					} catch (NumberFormatException e) {
						throw e;
					}
				}
			    result.append(s);
			    s = result.toString();
			}
		} catch (NumberFormatException e) {
			throw e;
		}
	    return s;
	}

	/**
	 * @param dateNumerique
	 *            la date à formater.
	 * @param strPartieDate
	 *            Partie de la date à récupérer ("JJ", "MM" ou "AA" ou "AAAA").
	 * @return Une unité de la date sous la forme d'une chaine.
	 */
	public static String formatDatePart(int dateNumerique,
			String strPartieDate) {
		Date dateAconvertir = dayNumberToDate(dateNumerique);
		String chaineRes = formatDateDefault(dateAconvertir);
		/* Et on calcule la partie de la date qu'on souhaite */
		if (strPartieDate != null && !strPartieDate.equals("")) {
			WDDate dateRes = new WDDate(chaineRes);
			switch (strPartieDate.charAt(0)) {
			case 'J':
			case 'j':
			case 'D':
			case 'd':
				chaineRes = dateRes.getChaineJour();
				break;
			case 'M':
			case 'm':
				chaineRes = dateRes.getChaineMois();
				break;
			case 'Y':
			case 'y':
			case 'A':
			case 'a':
				chaineRes = dateRes.getChaineAnnee();
				break;
			default:
				chaineRes = dateRes.getString();
				break;
			}
		}
		return chaineRes;
	}

	/**
	 * Retourne la date sous la forme jour, mois, année.
	 * 
	 * @return
	 */
	public static final String formatDayMonthYear(WDDate dateEntree) {
		return dateEntree.getChaineJour() + ""
				+ dateEntree.getChaineMois() + ""
				+ dateEntree.getChaineAnnee();
	}

	/**
	 * Retourne une date et l'heure au un format ISO
	 * ("AAAA-MM-JJTHH:MM:SS.MMM").
	 * 
	 * @param dateHeureFormatter
	 * @return
	 */
	public static final String formatIsoDateTime(WDDateHeure dateHeureFormatter) {
		StringBuffer buff = new StringBuffer(23);
		buff.append(dateHeureFormatter.getChaineAnnee()).append('-')
				.append(dateHeureFormatter.getChaineMois()).append('-')
				.append(dateHeureFormatter.getChaineJour()).append('T');
		buff.append(dateHeureFormatter.getChaineHeure()).append(':')
				.append(dateHeureFormatter.getChaineMinute()).append(':')
				.append(dateHeureFormatter.getChaineSeconde()).append('.')
				.append(dateHeureFormatter.getChaineMilliseconde());
		return buff.toString();
	}

	/**
	 * Retourne l'heure au format suivant : "HH:MM:SS.MMM".
	 * 
	 * @param heureFormatter
	 * @return
	 */
	public static final String formatTimeWithMillis(WDHeure heureFormatter) {
		return new StringBuffer(12).append(heureFormatter.getChaineHeure())
				.append(':').append(heureFormatter.getChaineMinute()).append(':')
				.append(heureFormatter.getChaineSeconde()).append('.')
				.append(heureFormatter.getChaineMilliseconde()).toString();
	}

	/**
	 * Retourne la valeur de l'objet spécifié en hexa.
	 * @param wdOArg
	 * @param nbCaractDemande
	 * @return
	 */
	public static final String formatHexValue(WDObjet wdOArg, int nbCaractDemande){
		StringBuilder sbRes = new StringBuilder();
		int nbCaracts;
		if(wdOArg.getValeur().checkType(WDEntier8.class)!=null){
			nbCaracts = 16;
			sbRes.append(Long.toHexString(wdOArg.getLong()).toUpperCase());
		}else{
			nbCaracts = 8;
			sbRes.append(Integer.toHexString(wdOArg.getInt()).toUpperCase());
		}
		try {
			while(sbRes.length()<nbCaracts){
				sbRes.insert(0, '0');
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		nbCaractDemande = Math.max(0, nbCaractDemande);
		if(nbCaractDemande>0 && nbCaractDemande<nbCaracts){
			int posInsertion = nbCaracts % nbCaractDemande;
			if(posInsertion>0){
				try {
					sbRes.insert(posInsertion++, ' ');
				} catch (NumberFormatException e) {
					throw e;
				}
			}
			try {
				while((posInsertion+=nbCaractDemande)<sbRes.length()){
					sbRes.insert(posInsertion++, ' ');
				}
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		return sbRes.toString();
	}

	/**
	 * Convertit la chaine str en une chaine ne contenant que des caractères
	 * définissant un identificateur valide. <br>
	 * Si bSensible est vrai, le premier caractère est mis en minuscule.
	 * 
	 * @param str
	 * @param bSensible
	 * @return str en tant qu'identificateur valide.<br>
	 *         Les espaces et certains caractères spéciaux sont remplacés par '_'.
	 */
	public static String toIdentifier(String str, boolean bSensible) {
		str = StringUtils.normalizeForIdentifier(str);
		StringBuffer sbRet = new StringBuffer();
		char caractPosition;
		for (int nPos = 0; nPos < str.length(); nPos++) {
			caractPosition = str.charAt(nPos);
			switch (caractPosition) {
			case '@':
				sbRet.append('A');
				break;
			case '$':
				sbRet.append('S');
				break;
			case '_':
			case '!':
			case ' ':
				try {
					sbRet.append('_');
				} catch (NumberFormatException e) {
					throw e;
				}
				break;
			default:
				try {
					if (Character.isLetterOrDigit(caractPosition)) {
						sbRet.append(caractPosition);
					} else if (nPos > 0
							&& str.charAt(nPos - 1) != '_') {
						sbRet.append('_');
					}
				} catch (NumberFormatException e) {
					throw e;
				}
				break;
			}
		}
		try {
			if (sbRet.length() == 0) {
				return "";
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		caractPosition = sbRet.charAt(0);
		try {
			if (Character.isDigit(caractPosition)) {
				sbRet.setCharAt(0, '_');
			} else if (bSensible) {
				try {
					sbRet
							.setCharAt(0, Character.toLowerCase(caractPosition));
				} catch (NumberFormatException e) {
					throw e;
				}
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return sbRet.toString();
	}

	/**
	 * Convertit la date spécifiée en une chaine compacte (8 premiers caractères du format compact).
	 * 
	 * @param dtDateNumerique
	 *            date à convertir
	 * @return
	 */
	public static final String formatCompactDate(Date dtDateNumerique) {
		String strDateCompacte;
		if (dtDateNumerique == null) {
			try {
				strDateCompacte = stringTable[85];
			} catch (NumberFormatException e) {
				throw e;
			}
		} else {
			strDateCompacte = getCompactDateFormat().format(
					dtDateNumerique);
			// On ne garde que les 8 premiers caractères
			strDateCompacte = strDateCompacte.substring(0, 8);
		}
		return strDateCompacte;
	}

	/**
	 * @param arrayOfByte
	 * @return
	 */
	public final static String bytesToString(byte[] arrayOfByte) {
		return bytesToStringWithCharset(arrayOfByte, CharsetLocales.getCharsetName());
	}

	public final static String bytesToStringWithCharset(byte[] arrayOfByte, String strPrmCharset) {
		String cdpage;
		try {
			cdpage = new String(arrayOfByte, strPrmCharset);
		} catch (UnsupportedEncodingException e) {
			ErrorLogger.logError(stringTable[2], e);
			cdpage = new String(arrayOfByte);
		}
		return cdpage;
	}

	/**
	 * Retourne le {@link SimpleDateFormat} du format compact.
	 * 
	 * @return
	 */
	private final static SimpleDateFormat getCompactDateFormat() {
		try {
			if (compactDateFormat == null) {
				compactDateFormat = new SimpleDateFormat(
						stringTable[79]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return compactDateFormat;
	}

	/**
	 * Retourne la date associée au nombre donné. Pour bien
	 * représenter les nombres de plus de {@link Integer#MAX_VALUE} on les ajoute
	 * de 2147483647 en 2147483647.
	 * 
	 * @param nbMillisecondesPrm
	 *            Nombre à convertir.
	 * @param enMillisecondes
	 *            Vrai si le nombre est en millisecondes, faux s'il est en centièmes de seconde.
	 * @return La date correspondante.
	 */
	public final static Date millisToDate(long nbMillisecondesPrm,
			boolean enMillisecondes) {
		GregorianCalendar calendar = getCalendar();
		calendar.clear();
		int time;
		do {
			if (nbMillisecondesPrm > Integer.MAX_VALUE) {
				time = Integer.MAX_VALUE;
				nbMillisecondesPrm -= Integer.MAX_VALUE;
			} else {
				time = (int) nbMillisecondesPrm;
				nbMillisecondesPrm = 0;
			}
			if (!enMillisecondes) {
				int ms;
				try {
					// en secondes puis en millisecondes, pour que time * 10 ne dépasse pas un int
					calendar.add(Calendar.SECOND, time / 100);
					ms = (time % 100) * 10;
					calendar.add(Calendar.MILLISECOND, ms);
				} catch (NumberFormatException e) {
					throw e;
				}
			} else {
				calendar.add(Calendar.MILLISECOND, time);
			}
		} while (nbMillisecondesPrm > 0);
		return calendar.getTime();
	}

	/**
	 * Tableau d'octets d'un réel, à partir de sa représentation en bits.
	 */
	public static byte[] doubleToBytes(double dValeur) {
		return longToBytes(Double.doubleToLongBits(dValeur));
	}

	/**
	 * Tableau d'octets d'un entier 64 bits.
	 */
	public static byte[] longToBytes(long lValeur) {
		byte[] b = new byte[] {};
		return b;
	}

	/**
	 * Tableau d'octets d'un entier 32 bits.
	 */
	public static byte[] intToBytes(int iValeur) {
		byte[] b = new byte[] {};
		return b;
	}

	/**
	 * Conversion d'une chaine en tableau d'octets avec le charset par défaut.
	 * @param strAconvertir la chaine à convertir
	 * @return le tableau d'octets
	 */
	public final static byte[] stringToBytes(String strAconvertir) {
		return stringToBytesWithCharset(strAconvertir, CharsetLocales.getCharsetName());
	}

	public final static byte[] stringToBytesWithCharset(
			String strAconvertir, String strPrmCharset) {
		byte[] tableConvertie;
		try {
			tableConvertie = strAconvertir.getBytes(strPrmCharset);
		} catch (UnsupportedEncodingException e) {
			ErrorLogger.logError(stringTable[1]
					+ strPrmCharset, e);
			tableConvertie = strAconvertir.getBytes();
		}		
		return tableConvertie;
	}

	/**
	 * Retourne le tableau de la valeur encodée.
	 * @param bPrmValue
	 * @return
	 */
	public static byte[] booleanToBytes(boolean bPrmValue) {
		try {
			byte[] b = new byte[1];
			b[0] = (byte) (bPrmValue ? 1 : 0);
			return b;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * @param wdoPrm
	 * @return
	 */
	public static String[] objectsToStrings(WDObjet[] wdoPrm) {
		int size = wdoPrm.length;
		String[] r = new String[size];
		for (int i = 0; i < size; i++) {
			try {
				r[i] = wdoPrm[i].getString();
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		return r;
	}

	/**
	 * Conversion d'un objet en date/heure.
	 * 
	 * @return La date/heure associée à l'objet.
	 * @throws NumberFormatException
	 */
	public static final WDDateHeure toDateTime(WDObjet wdPrm,
	        boolean verifierDate, boolean strictementIdentique) {
		WDDateHeure wdDateHRes = null;
		if (wdPrm.getValeur().isDateHeure()) {
			wdDateHRes = (WDDateHeure) wdPrm.getValeur();
		} else {
			wdDateHRes = (WDDateHeure) WDObjectFactory.wrapObject(
			        26, wdPrm);
		}
		if (verifierDate) {
			try {
				wdDateHRes.verifDateHeure(strictementIdentique);
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		return wdDateHRes;
	}

	/**
	 * Retourne une durée à la lecture de la chaine selon le format donné.
	 * 
	 * @param str
	 * @param format 
	 * @return
	 */
	public static WDDuree parseDuration(final String str, String format) {
		final int formatLength = format.length();
		final int strLength = str.length();
		if(formatLength==0){
			try {
				return new WDDuree();
			} catch (NumberFormatException e1) {
				throw e1;
			}
		}
		/* Position courante dans la chaine, parcourue depuis la fin */
		int p = strLength-1;
		
		int days = 0;
		int hours = 0;
		int mins = 0;
		int secs = 0;
		int ms = 0;
		
		int signe = 1;
		
		for(int fp=formatLength-1; fp>=0;){
			char c = format.charAt(fp);
			
			/* Début de la chaine atteint : c'est la fin */
			if (p<0){
				break;
			}
			
			/* On teste la lettre */
			switch(c){
				case 'J': {
					StringBuffer temp = new StringBuffer();
					try {
						/* On parcourt la chaine à l'envers pour récupérer les chiffres */
						while(p>=0 && Character.isDigit(str.charAt(p))){
							temp.append(str.charAt(p));
							p--;
						}
					} catch (NumberFormatException e) {
						throw e;
					}
					days = ValueConverter.parseIntLenient(temp.reverse().toString());
					fp--;
					break;
				}
				case 'H':
					if(fp>=1){
						int pos;
						try {
							pos = format.indexOf(stringTable[80], fp - 1);
						} catch (NumberFormatException e) {
							throw e;
						}
						/* On vérifie la présence du motif à cette position */
						if(pos==fp-1){
							int posChaine = p-1;
							/* On borne l'indice à 0 */
							posChaine = Math.max(0, posChaine);
							/* On récupère la chaine */
							String temp = str.substring(posChaine, Math.min(strLength, p+1));
							hours = ValueConverter.parseIntLenient(temp);
							/* On recule de deux caractères dans la chaine et dans le format */
							p -= 2;
							fp -= 2;
							break;
						}
					}
					/* Sinon on passe au caractère précédent */
					p--;
					fp--;
					break;
				case 'M':
					if(fp>=1){
						int pos;
						try {
							pos = format.indexOf(stringTable[84], fp - 1);
						} catch (NumberFormatException e) {
							throw e;
						}
						/* On vérifie la présence du motif à cette position */
						if(pos==fp-1){
							int posChaine = p-1;
							/* On borne l'indice à 0 */
							posChaine = Math.max(0, posChaine);
							/* On récupère la chaine */
							String temp = str.substring(posChaine, Math.min(strLength, p+1));
							mins = ValueConverter.parseIntLenient(temp);
							/* On recule de deux caractères dans la chaine et dans le format */
							p -= 2;
							fp -= 2;
							break;
						}
					}
					/* Sinon on passe au caractère précédent */
					p--;
					fp--;
					break;
				case 'S':
					if(fp>=1){
						int pos;
						try {
							pos = format.indexOf(stringTable[82], fp - 1);
						} catch (NumberFormatException e) {
							throw e;
						}
						/* On vérifie la présence du motif à cette position */
						if(pos==fp-1){
							int posChaine = p-1;
							/* On borne l'indice à 0 */
							posChaine = Math.max(0, posChaine);
							/* On récupère la chaine */
							String temp = str.substring(posChaine, Math.min(strLength, p+1));
							secs = ValueConverter.parseIntLenient(temp);
							/* On recule de deux caractères dans la chaine et dans le format */
							p -= 2;
							fp -= 2;
							break;
						}
					}
					/* Sinon on passe au caractère précédent */
					p--;
					fp--;
					break;
				case 'L':
					if(fp>=2){
						int pos;
						try {
							pos = format.indexOf(stringTable[83], fp - 2);
						} catch (NumberFormatException e) {
							throw e;
						}
						/* On vérifie la présence du motif à cette position */
						if(pos==fp-2){
							int posChaine = p-2;
							/* On borne l'indice à 0 */
							posChaine = Math.max(posChaine, 0);
							/* On récupère la chaine */
							String temp = str.substring(posChaine, Math.min(strLength, p+1));
							ms = ValueConverter.parseIntLenient(temp);
							/* On recule de trois caractères dans la chaine et dans le format */
							p -= 3;
							fp -= 3;
							break;
						}
					}
					if(fp>=1){
						int pos;
						try {
							pos = format.indexOf(stringTable[81], fp - 1);
						} catch (NumberFormatException e) {
							throw e;
						}
						/* On vérifie la présence du motif à cette position */
						if(pos==fp-1){
							int posChaine = p-1;
							/* On borne l'indice à 0 */
							posChaine = Math.max(posChaine, 0);
							/* On récupère la chaine */
							String temp = str.substring(posChaine, Math.min(strLength, p+1));
							ms = ValueConverter.parseIntLenient(temp) * 10;
							/* On recule de deux caractères dans la chaine et dans le format */
							p -= 2;
							fp -= 2;
							break;
						}
					}
					/* Sinon on ne lit que le caractère courant */
					int posChaine = p;
					/* On borne l'indice à 0 */
					posChaine = Math.max(posChaine, 0);
					/* On récupère la chaine */
					String temp = str.substring(posChaine, Math.min(strLength, p+1));
					ms = ValueConverter.parseIntLenient(temp) * 100;
					p--;
					fp--;
					break;
				case '+':
					if(p>=0){
						int pos;
						try {
							pos = str.indexOf('-', p);
						} catch (NumberFormatException e) {
							throw e;
						}
						if(pos==p){
							signe = -1;
						}
					}
					/* On passe au caractère précédent */
					p--;
					fp--;
					break;
				default:
					/* On passe au caractère précédent */
					p--;
					fp--;
					break;
			}
		}
		WDDuree res = new WDDuree(days, hours, mins, secs, ms, signe);
		return res;
	}

	public static String getTypeLabel(int nattype)
	{
		String r;
		switch(nattype)
		{
			case 1:
				r = WDMSG.getFormattedText (stringTable[52]);
				break;
			case 4:
			case 8:
				r = WDMSG.getFormattedText (stringTable[55]);
				break;
			case 5:
			case 9:
				r = WDMSG.getFormattedText (stringTable[34]);
				break;
			case 10:
				r = WDMSG.getFormattedText (stringTable[38]);
				break;
			case 12:
				r = WDMSG.getFormattedText (stringTable[37]);
				break;
			case 14:
				r = WDMSG.getFormattedText (stringTable[51]);
				break;
			case 16:
			case 17:
			case 21:
			case 22:
			case 23:
			case 81:
				r = WDMSG.getFormattedText (stringTable[63]);
				break;
			case 19:
				r = WDMSG.getFormattedText (stringTable[63]);
				break;
			case 20:
				r = WDMSG.getFormattedText (stringTable[57]);
				break;
			case 24:
				r = WDMSG.getFormattedText (stringTable[16]);
				break;
			case 25:
				r = WDMSG.getFormattedText (stringTable[4]);
				break;
			case 26:
				r = WDMSG.getFormattedText (stringTable[17]);
				break;
			case 27:
				r = WDMSG.getFormattedText (stringTable[60]);
				break;
			case 28:
				r = WDMSG.getFormattedText (stringTable[50]);
				break;
			case 30:
				r = WDMSG.getFormattedText (stringTable[31]);
				break;
			case 34:
				r = WDMSG.getFormattedText (stringTable[42]);
				break;
			case 36:
				r = WDMSG.getFormattedText (stringTable[33]);
				break;
			case 37:
				r = WDMSG.getFormattedText (stringTable[29]);
				break;
			case 62:
				r = WDMSG.getFormattedText (stringTable[25]);
				break;
			case 70:
				r = WDMSG.getFormattedText (stringTable[58]);
				break;
			case 111:
				r = WDMSG.getFormattedText (stringTable[20]);
				break;
			case 1000:
				r = WDMSG.getFormattedText (stringTable[13]);
				break;
			case 1001:
				r = WDMSG.getFormattedText (stringTable[6]);
				break;
			case 1002:
				r = WDMSG.getFormattedText (stringTable[7]);
				break;
			case 1003:
				r = WDMSG.getFormattedText (stringTable[12]);
				break;
			case 1004:
				r = WDMSG.getFormattedText (stringTable[45]);
				break;
			case 1005:
				r = WDMSG.getFormattedText (stringTable[7]);
				break;
			case 1006:
				r = WDMSG.getFormattedText (stringTable[45]);
				break;
			case 1007:
				r = WDMSG.getFormattedText (stringTable[32]);
				break;
			case 1008:
				r = WDMSG.getFormattedText (stringTable[41]);
				break;
			case 1009:
				r = WDMSG.getFormattedText (stringTable[19]);
				break;
			case 1010:
				r = WDMSG.getFormattedText (stringTable[23]);
				break;
			case 1011:
				r = WDMSG.getFormattedText (stringTable[44]);
				break;
			case 1012:
				r = WDMSG.getFormattedText (stringTable[36]);
				break;
			case 1013:
				r = WDMSG.getFormattedText (stringTable[65]);
				break;
			case 1014:
				r = WDMSG.getFormattedText (stringTable[18]);
				break;
			case 1015:
				r = WDMSG.getFormattedText (stringTable[46]);
				break;
			case 1016:
				r = WDMSG.getFormattedText (stringTable[12]);
				break;
			case 1017:
				r = WDMSG.getFormattedText (stringTable[39]);
				break;
			case 1018:
				r = WDMSG.getFormattedText (stringTable[54]);
				break;
			case 1019:
				r = WDMSG.getFormattedText (stringTable[44]);
				break;
			case 1020:
				r = WDMSG.getFormattedText (stringTable[59]);
				break;
			case 1021:
				r = WDMSG.getFormattedText (stringTable[5]);
				break;
			case 1022:
				r = WDMSG.getFormattedText (stringTable[22]);
				break;
			case 1023:
				r = WDMSG.getFormattedText (stringTable[14]);
				break;
			case 1024:
				r = WDMSG.getFormattedText (stringTable[53]);
				break;
			case 1025:
				r = WDMSG.getFormattedText (stringTable[15]);
				break;
			case 1026:
				r = WDMSG.getFormattedText (stringTable[40]);
				break;
			case 2001:
				r = WDMSG.getFormattedText (stringTable[24]);
				break;
			case 2002:
				r = WDMSG.getFormattedText (stringTable[48]);
				break;
			case 2003:
				r = WDMSG.getFormattedText (stringTable[21]);
				break;
			case 2004:
				r = WDMSG.getFormattedText (stringTable[11]);
				break;
			case 2005:
				r = WDMSG.getFormattedText (stringTable[66]);
				break;
			case 2006:
				r = WDMSG.getFormattedText (stringTable[9]);
				break;
			case 2007:
				r = WDMSG.getFormattedText (stringTable[10]);
				break;
			case 2008:
				r = WDMSG.getFormattedText (stringTable[56]);
				break;
			case 2009:
				r = WDMSG.getFormattedText (stringTable[35]);
				break;
			case 2010:
				r = WDMSG.getFormattedText (stringTable[27]);
				break;
			case 2011:
				r = WDMSG.getFormattedText (stringTable[28]);
				break;
			case 2012:
				r = WDMSG.getFormattedText (stringTable[47]);
				break;
			case 2013:
				r = WDMSG.getFormattedText (stringTable[43]);
				break;
			case 2014:
				r = WDMSG.getFormattedText (stringTable[30]);
				break;
			case 2015:
				r = WDMSG.getFormattedText (stringTable[26]);
				break;
			case 2016:
				r = WDMSG.getFormattedText (stringTable[62]);
				break;
			case 2017:
				r = WDMSG.getFormattedText (stringTable[64]);
				break;
			case 2018:
				r = WDMSG.getFormattedText (stringTable[49]);
				break;
			case 2019:
				r = WDMSG.getFormattedText (stringTable[8]);
				break;
			case 2020:
				r = WDMSG.getFormattedText (stringTable[43]);
				break;
			default:
				r = WDMSG.getFormattedText (stringTable[61]);
				break;
		}
		return r;
	}

	
	/**
	 * Format une date en chaine au format "AAAA-MM-JJ".
	 * @param dateAformater
	 * @return
	 */
	public static final String formatDateDashed(WDDate dateAformater){
	    StringBuffer b = new StringBuffer(10);
	    b.append(dateAformater.getChaineAnnee()).append('-').append(
	        dateAformater.getChaineMois()).append('-').append(
	        dateAformater.getChaineJour());
	    return b.toString();
	}

	/**
	 * Format une date-heure en chaine au format "AAAA-MM-JJTHH:MM:SS.MMM".
	 * @param dateHeureFormatter
	 * @return
	 */
	public static final String formatFullDateTime(WDDateHeure dateHeureFormatter) {
		final StringBuffer buff = new StringBuffer(23);
		buff.append(dateHeureFormatter.getChaineAnnee()).append('-').append(
				dateHeureFormatter.getChaineMois()).append('-').append(
				dateHeureFormatter.getChaineJour()).append('T').append(
				dateHeureFormatter.getChaineHeure()).append(':').append(
				dateHeureFormatter.getChaineMinute()).append(':').append(
				dateHeureFormatter.getChaineSeconde()).append('.').append(
				dateHeureFormatter.getChaineMilliseconde());
		return buff.toString();
	}

	/**
	 * Format l'heure en chaine : heures, minutes, secondes et les deux premiers chiffres des millisecondes.
	 * @param heureFormatter
	 * @return
	 */
	public static final String formatTimeCompact(WDHeure heureFormatter) {
		final String millis = heureFormatter.getChaineMilliseconde();
		final int length = millis.length();
		final int index = Math.min(length, 2);
		final StringBuffer buff = new StringBuffer(11);
		buff.append(heureFormatter.getChaineHeure()).append("").append(
				heureFormatter.getChaineMinute()).append("").append(
				heureFormatter.getChaineSeconde()).append("").append(
				heureFormatter.getChaineMilliseconde().substring(0, index));
		return buff.toString();
	}

	/**
	 * Retourne la date formatée avec le format compact.
	 * 
	 * @param dateAformater
	 * @return
	 * @throws NumberFormatException
	 */
	public static final String formatDateTimeDefault(Date dateAformater) {
		String dateFormatee;
		if (dateAformater == null) {
			try {
				dateFormatee = stringTable[71];
			} catch (NumberFormatException e) {
				throw e;
			}
		} else {
			dateFormatee = getCompactDateFormat().format(dateAformater);
		}
		return dateFormatee;
	}

	/**
	 * @param value
	 * @return un {@link BigDecimal} correspondant à la chaine.
	 */
	public static final BigDecimal parseBigDecimal(String value) {
		try {
			Double.parseDouble(value);
			return new BigDecimal(value);
		} catch (NumberFormatException e) {
			return new BigDecimal(new WDChaine(value).atof());
		}
	}

	/**
	 * Retourne le {@link SimpleDateFormat} du format de date par défaut.
	 * 
	 * @return
	 */
	private static SimpleDateFormat getDateFormat() {
		try {
			if (dateFormat == null) {
				dateFormat = new SimpleDateFormat(stringTable[100]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return dateFormat;
	}

	/**
	 * Format une date en chaine au format "AAAA-MM-JJ".
	 * @param dateAformater
	 * @return
	 */
	public static final String formatIsoDate(WDDate dateAformater) {
		return new StringBuffer(10).append(dateAformater.getChaineAnnee()).append('-')
				.append(dateAformater.getChaineMois()).append('-')
				.append(dateAformater.getChaineJour()).toString();
	}

	/**
	 * Format l'heure en chaine : heures, minutes, secondes et millisecondes.
	 * @param heureFormatter
	 * @return
	 */
	public static final String formatTimeFull(WDHeure heureFormatter) {
		final StringBuffer buff = new StringBuffer(12);
		buff.append(heureFormatter.getChaineHeure()).append("").append(
				heureFormatter.getChaineMinute()).append("").append(
				heureFormatter.getChaineSeconde()).append("").append(
				heureFormatter.getChaineMilliseconde());
		return buff.toString();
	}

	public final static String parseDateByMask(String p_inputDate, String p_dateMask) {
		String result = "";
		 // Début des indices de la date à récupérer
		try {
			int year = 0;
			int month = 0;
			int day = 0;
			int yDeb = 0;
			int mDeb = 0;
			int dDeb = 0;
			int offsetSpace = 0;// Décalage dû aux champs saisis sur deux chiffres alors que le masque n'en prévoit qu'un
			char[] tmp = new char[4];
			String inputDate = p_inputDate;
			String dateMask = p_dateMask.toUpperCase();
			// La chaine pour le format du masque de saisie de la date doit etre en majuscule
			// Afin de pouvoir etre parsée
			int dateMaskLength = dateMask.length();
			for (int i = 0; i < dateMaskLength; i++) {
				switch (dateMask.charAt(i)) {
					case 'A':
					case 'Y':
						try {
							Arrays.fill(tmp, dateMask.charAt(i)); // On cherche le masque de l'année sur quatre caractères
						} catch (IndexOutOfBoundsException e) {
							throw e;
						}
						int indexOf = -1;
						try {
							indexOf = dateMask.indexOf(new String(tmp, 0, 4));
						} catch (IndexOutOfBoundsException e) {
							throw e;
						}
						if (indexOf == i) {
							yDeb = i;
							year = parseIntLenient(inputDate.substring(yDeb + offsetSpace,
														yDeb + offsetSpace + 4));
							i += 3;
						} else {
							// Année sur deux caractères
							if (dateMask.indexOf(new String(tmp, 0, 2), i) == i) {
								yDeb = i;
								String tmpy = inputDate.substring(yDeb + offsetSpace,
																  yDeb + offsetSpace + 2);
								// Le préfixe de l'année dépend de la valeur saisie
								year = parseIntLenient((parseIntLenient(tmpy) <= 50 ? stringTable[87] : stringTable[86]) + tmpy);
								i += 1;
							}
						}
						break;
					case 'J':
					case 'D':
						Arrays.fill(tmp, dateMask.charAt(i)); // On cherche le masque du jour sur deux caractères
						if (dateMask.indexOf(new String(tmp, 0, 2), i) == i) {
							dDeb = i;
							day = parseIntLenient(inputDate.substring(dDeb + offsetSpace,
																 dDeb + offsetSpace + 2));
							i++;
						} else {
							// Le jour n'occupe qu'un seul caractère dans le masque
							if (dateMask.indexOf(dateMask.charAt(i), i) == i) {
								dDeb = i;
								String tmpd1 = inputDate.substring(dDeb + offsetSpace,
																							   dDeb + offsetSpace + 1); // lecture sur un chiffre
								String tmpd2 = inputDate.substring(dDeb + offsetSpace,
																							   dDeb + offsetSpace + 2); // lecture sur deux chiffres
								day = parseIntLenient(tmpd1);
								int day2 = parseIntLenient(tmpd2);
								// Si la saisie comporte deux chiffres on les garde et on décale la suite
								if (day != day2) {
									offsetSpace++;
									day = day2;
								}
							}
						}
						break;
					case 'M':
						if (dateMask.indexOf(stringTable[84], i) == i) {
							mDeb = i;
							month = parseIntLenient(inputDate.substring(mDeb + offsetSpace,
																   mDeb + offsetSpace + 2));
							i++;
						} else {
							// Le mois n'occupe qu'un seul caractère dans le masque
							if (dateMask.indexOf("", i) == i) {
								mDeb = i; // Sa position dans la chaine du paramètre
								String tmpm1 = inputDate.substring(mDeb + offsetSpace,
																						   mDeb + offsetSpace + 1); // lecture sur un chiffre
								String tmpm2 = inputDate.substring(mDeb + offsetSpace,
																						   mDeb + offsetSpace + 2); // lecture sur deux chiffres
								int m1a = parseIntLenient(tmpm1);
								int m2a = parseIntLenient(tmpm2);
								month = m2a;
								// Gestion des caractères en trop dans la saisie
								if (m1a != m2a) {
									offsetSpace++;
								} else {
									month = m1a;
								}
							}
						}
						break;
				}
			}
			if (year == 0 || month == 0 || day == 0) {
				result = "";
			} else {
				try {
					if (inputDate.length() != offsetSpace + dateMaskLength) {
						result = "";
					} else {
						try {
							StringBuffer tabResult = new StringBuffer(8);
							tabResult.append(padWithZeros(year, 4))
									 .append(padWithZeros(month, 2))
									 .append(padWithZeros(day, 2));
							result = tabResult.toString();
						} catch (IndexOutOfBoundsException e) {
							throw e;
						}
					}
				} catch (NumberFormatException e) {
					throw e;
				}
			}
		} catch (IndexOutOfBoundsException e) {
			// saisie trop courte pour le masque : résultat vide
		}
		return result;
	}
	
	/**
	 * Retourne la date formatée avec le format compact de date-heure.
	 * 
	 * @param dtDateNumerique
	 * @return
	 * @throws NumberFormatException
	 */
	public static final String formatDateStamp(Date dtDateNumerique) {
		String strDateCompacte;
		if (dtDateNumerique == null) {
			try {
				strDateCompacte = stringTable[3];
			} catch (NumberFormatException e) {
				throw e;
			}
		} else {
			strDateCompacte = getCompactDateTimeFormat().format(dtDateNumerique);
		}
		return strDateCompacte;
	}

	/**
	 * Retourne la date correspondant au numéro de jour donné (1 pour le 1er janvier 1800).
	 * 
	 * @param dateNumerique
	 * @return
	 * @throws NumberFormatException
	 */
	public static Date dayNumberToDate(int dateNumerique) {
		int i, h;
		GregorianCalendar gc = getCalendar();
		// on fixe une base au calendrier
		gc.clear();
		gc.set(1800, gc.JANUARY, 1);
		/* et dessus on rajoute le nbre de jours */
		gc.add(gc.DATE, dateNumerique - 1);
		int anneeGregorienne;
		try {
			anneeGregorienne = gc.get(gc.YEAR);
		} catch (NumberFormatException e) {
			throw e;
		}
		if (
		// pas de correction à partir de 1582, sauf jusqu'au 4 novembre 1582
		(anneeGregorienne >= 1582)
				&& !((gc.get(gc.YEAR) == 1582) && (gc.get(gc.MONTH) <= 10) && (gc.get(gc.DATE) <= 4))) {
			i = 0;
		} else {
			/* correction du calendrier julien */
			h = (gc.get(gc.YEAR) - 1500) / 100;
			i = h - h / 4;
			i = 10 - i;
		}
		// on retire la correction
		gc.add(gc.DATE, -i);
		return gc.getTime();
	}

	/**
	 * @return le motif des date-heures.
	 */
	private static Pattern getDateTimePattern() {
		try {
			if (dateTimePattern == null) {
				dateTimePattern = Pattern.compile(stringTable[102]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return dateTimePattern;
	}

	/**
	 * @return vrai pour un nombre différent de 0 ou pour "Vrai" / "True"
	 */
	public static boolean toBoolean(String valeur) {
		return new WDChaine(valeur).getBoolean();
	}

	/**
	 * Indique si valeur est la chaine de référence ou un nombre différent de 0.
	 * 
	 * @param valeur
	 * @return True dans ces deux cas.
	 * @throws NumberFormatException
	 */
	public static final boolean isNonZeroNumber(String valeur) {
		try {
			return valeur.equals(stringTable[70])
					|| (ValueConverter.parseIntLenient(valeur) != 0);
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * Normalisation d'une chaine contenant une date. (transforme la chaine également si la séparation, même si la
	 * chaine est incohérente)
	 * 
	 * @param dateATraiter
	 * @return
	 */
	public static final String normalizeDateString(String dateATraiter) {
		if(dateATraiter == null){
			return stringTable[85];
		}
		try {
			if (dateATraiter.equals("")) {
				return "";
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		StringBuffer sBuff = new StringBuffer(8);
		Pattern patternDate = getDatePattern();
		Matcher matchDate = patternDate.matcher(dateATraiter);
		if (matchDate.find()) {
			int gc = matchDate.groupCount();

			String value;
			for (int x = 1; x <= 3; x++) {
				if (x <= gc) {
					value = matchDate.group(x);
				} else {
					value = null;
				}
				try {
					if (value == null || value.equals("")) {
						switch (x) {
							case 1:
								sBuff.append(stringTable[76]);
								break;
							case 2:
							case 3:
								try {
									sBuff.append(stringTable[77]);
								} catch (NumberFormatException e) {
									throw e;
								}
								break;
						}
					} else {
						sBuff.append(value);
					}
				} catch (NumberFormatException e) {
					throw e;
				}
			}
			return sBuff.toString();
		}
		return stringTable[85];
	}

	/**
	 * Retourne la date-heure au format compact tronqué à 14 caractères.
	 * 
	 * @param dtDateNumerique
	 * @return
	 * @throws NumberFormatException
	 */
	public static final String formatDateTimeStamp(Date dtDateNumerique) {
		String strDateCompacte;
		if (dtDateNumerique == null) {
			try {
				strDateCompacte = stringTable[3];
			} catch (NumberFormatException e) {
				throw e;
			}
		} else {
			strDateCompacte = getCompactDateTimeFormat().format(dtDateNumerique);
			// On ne garde que les 14 premiers caractères
			strDateCompacte = strDateCompacte.substring(0, 14);
		}
		return strDateCompacte;
	}
	
	/**
	 * @return le motif des heures.
	 * @throws NumberFormatException
	 */
	private static Pattern getTimePattern() {
		try {
			if (timePattern == null) {
				timePattern = Pattern.compile(stringTable[89]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return timePattern;
	}

	/**
	 * Parse un nombre décimal en fonction de la chaine donnée.
	 * 
	 * @param strPrmNombre
	 * @return
	 * @throws NumberFormatException
	 */
	public static final double parseDecimal(String strPrmNombre){
		char[] texte = strPrmNombre.trim().toCharArray();
		double result = 0.0;
		int i = 0;
		int nombreDecimal = 0;
		int sign = 1;
		int power = 0;
		if (texte.length != 0) {
			if (texte[0] == '+') {
				i++;
			} else if (texte[0] == '-') {
				sign = -1;
				i++;
			}
			while (i < texte.length && Character.isDigit(texte[i])) {
				try {
					result = result * 10 + Character.digit(texte[i], 10);
				} catch (NumberFormatException e) {
					throw e;
				}
				i++;
			}
			try {
				if (i < texte.length && texte[i] == '.') {
					i++;
					while (i < texte.length && Character.isDigit(texte[i])) {
						try {
							result = result * 10 + Character.digit(texte[i], 10);
						} catch (NumberFormatException e) {
							throw e;
						}
						i++;
						nombreDecimal++;
					}
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			try {
				if (i < texte.length
						&& (texte[i] == 'e' || texte[i] == 'E' || texte[i] == 'd' || texte[i] == 'D')) {
					int exponentSign = 1;
					i++;
					int exp = 0;
					if (i < texte.length && texte[i] == '+') {
						i++;
					} else if (i < texte.length && texte[i] == '-') {
						exponentSign = -1;
						i++;
					}
					while (i < texte.length && Character.isDigit(texte[i])) {
						try {
							exp = exp * 10 + Character.digit(texte[i], 10);
						} catch (NumberFormatException e) {
							throw e;
						}
						i++;
					}
					try {
						power = exponentSign * exp;
					} catch (NumberFormatException e) {
						throw e;
					}
				}
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		/* La puissance correspond à power diminué du nombre de décimaux déjà récupéré */
		return sign * result * Math.pow(10.0, power - nombreDecimal);
	}

	

	/**
	 * Retourne les 6 premiers caractères de la date au format compact.
	 * 
	 * @param dtDateNumerique
	 * @return
	 * @throws NumberFormatException
	 */
	public static final String formatShortDate(Date dtDateNumerique) {
		String strDateCompacte;
		if (dtDateNumerique == null) {
			try {
				strDateCompacte = stringTable[73];
			} catch (NumberFormatException e) {
				throw e;
			}
		} else {
			strDateCompacte = getCompactDateFormat()
					.format(dtDateNumerique);
			strDateCompacte = strDateCompacte.substring(0, 6);
		}
		return strDateCompacte;
	}

	/**
	 * @return
	 */
	private final static SimpleDateFormat getCompactDateTimeFormat() {
		try {
			if (compactDateTimeFormat == null) {
				compactDateTimeFormat = new SimpleDateFormat(stringTable[101]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return compactDateTimeFormat;
	}

	/**
	 * Retourne la date sous le format de date par défaut.
	 * 
	 * @param dateAformater
	 *            la date à formater.
	 * @return La date formatée.
	 * @throws NumberFormatException
	 */
	public static final String formatDateDefault(Date dateAformater) {
		String dateFormattee;
		if (dateAformater == null) {
			try {
				dateFormattee = stringTable[85];
			} catch (NumberFormatException e) {
				throw e;
			}
		} else {
			dateFormattee = getDateFormat().format(dateAformater);
		}
		return dateFormattee;
	}

	/**
	 * @return le motif des dates.
	 */
	private static Pattern getDatePattern() {
		try {
			if (datePattern == null) {
				datePattern = Pattern.compile(stringTable[68]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return datePattern;
	}

	/**
	 * Indique si la chaine donné est composée d'un nombre.
	 * 
	 * @param valeur
	 *            la valeur dont on veut savoir si elle représente un nombre.
	 * @return Vrai si la chaine représente un nombre et faux sinon.
	 */
	public final static boolean isNumeric(String valeur) {
		if (valeur != null && !valeur.equals("")) {
			char c = valeur.charAt(0);
			try {
				if (Character.isDigit(c)) {
					return true;
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			switch (c) {
				case '+':
				case '-':
					if (valeur.length() > 1) {
						char c2 = valeur.charAt(1);
						try {
							if (Character.isDigit(c2)) {
								return true;
							}
						} catch (NumberFormatException e) {
							throw e;
						}
						//-.1234
						if (c2 == '.') {
							try {
								if (valeur.length() > 2
										&& Character.isDigit(valeur.charAt(2)))
									return true;
							} catch (NumberFormatException e) {
								throw e;
							}
						}
					}
					return false;
					//.123
				case '.':
					try {
						if (valeur.length() > 1 && Character.isDigit(valeur.charAt(1)))
							return true;
					} catch (NumberFormatException e) {
						throw e;
					}
			}
		}
		return false;
	}

	/**
	 * Retourne le Calendrier grégorien.
	 * 
	 * @return Le Calendrier grégorien.
	 * @throws NumberFormatException
	 */
	public final static GregorianCalendar getCalendar() {
		try {
			if (calendar == null) {
				calendar = new GregorianCalendar(Locale.FRANCE);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return calendar;
	}

	/**
	 * Formate une chaine en tableau d'octets.
	 * <p>
	 * Utilise le charset par défaut si le projet est en mode ANSI, un autre jeu de caractères sinon.
	 * 
	 * @param strAconvertir
	 *            la chaine à convertir.
	 * @return Le tableau d'octets.
	 */
	public final static byte[] stringToBytesProjectCharset(
			String strAconvertir) {
		String cdpage;
		try {
			if (WDProjet.getInstance().isModeAnsi()) {
				cdpage = CharsetLocales.getCharsetName();
			} else {
				cdpage = stringTable[67];
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return stringToBytesWithCharset(strAconvertir, cdpage);
	}

	/**
	 * Parse le nombre donnée en hexadécimal.<br>
	 * Retourne 0 si la chaine n'est pas valide ; une erreur est levée pour chaque caractère non hexadécimal.
	 * 
	 * @param hex
	 * @return
	 * @throws NumberFormatException
	 */
	public final static long parseHexLong(String hex) {
		long tmpRet = 0L;
		try {
			tmpRet = Long.parseLong(hex, 16);
		} catch (NumberFormatException e1) {
			int tmpLength = hex.length();
			char tmpC;
			for (int i = 0; i < tmpLength; i++) {
				tmpC = hex.charAt(i);
				switch (tmpC) {
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
					case 'a':
					case 'A':
					case 'b':
					case 'B':
					case 'c':
					case 'C':
					case 'd':
					case 'D':
					case 'e':
					case 'E':
					case 'f':
					case 'F':
						break;
					default:
						WDErreurManager.throwError(new String[] { WDMSG.formatText(stringTable[69],
								String.valueOf(tmpC))});
				}
			}
			return tmpLength == 16 ? Long.parseUnsignedLong(hex, 16) : 0L;
		}
		return tmpRet;
	}

	/**
	 * Normalisation d'une chaine contenant l'heure. (transforme la chaine également si la séparation, même si la chaine
	 * est incohérente)
	 * 
	 * @param heureATraiter
	 * @return
	 */
	public static final String normalizeTimeString(String heureATraiter) {
		if(heureATraiter == null){
			return stringTable[71];
		}
		try {
			if (heureATraiter.equals("")) {
				return "";
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		StringBuffer sBuff = new StringBuffer(9);
		Pattern patternTime = getTimePattern();
		Matcher matchDate = patternTime.matcher(heureATraiter);
		if (matchDate.find()) {
			int gc = matchDate.groupCount();
			String value;
			for (int x = 1; x <= 4; x++) {
				if (x <= gc) {
					value = matchDate.group(x);
				} else {
					value = null;
				}
				try {
					if (value == null || value.equals("")) {
						switch (x) {
							case 1:
							case 2:
							case 3:
								try {
									sBuff.append(stringTable[75]);
								} catch (NumberFormatException e) {
									throw e;
								}
								break;
							case 4:
								sBuff.append(stringTable[74]);
								break;
						}
					} else {
						sBuff.append(value);
					}
				} catch (NumberFormatException e) {
					throw e;
				}
			}
			return sBuff.toString();
		}
		return stringTable[71];
	}

	/**
	 * Normalisation d'une chaine contenant une date-heure.
	 * 
	 * @param dateHeureATraiter
	 * @return
	 */
	public static final String normalizeDateTimeString(
			String dateHeureATraiter) {
		if(dateHeureATraiter == null){
			return stringTable[78];
		}
		try {
			if (dateHeureATraiter.equals("")) {
				return "";
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		StringBuffer sBuff = new StringBuffer(17);
		Pattern patternDateTime = getDateTimePattern();
		Matcher mDateTime = patternDateTime.matcher(dateHeureATraiter);
		if (mDateTime.find()) {
			int gc = mDateTime.groupCount();
			String value;
			for (int x = 1; x <= 7; x++) {
				if (x <= gc) {
					value = mDateTime.group(x);
				} else {
					value = null;
				}
				try {
					if (value == null || value.equals("")) {
						switch (x) {
						
							case 1:
								sBuff.append(stringTable[76]);
								break;
							case 2:
							case 3:
								sBuff.append(stringTable[77]);
								break;
							case 4:
							case 5:
							case 6:
								sBuff.append(stringTable[75]);
								break;
							case 7:
								sBuff.append(stringTable[74]);
								break;
						}
					} else {
						sBuff.append(value);
					}
				} catch (NumberFormatException e) {
					throw e;
				}
			}
			return sBuff.toString();
		}
		return stringTable[78];
	}

	/**
	 * Parse un entier selon la chaine donnée. <br> S'arrête au premier caractère non numérique.
	 * 
	 * @param strPrmNombre
	 * @return
	 * @throws NumberFormatException
	 */
	public static final int parseIntLenient(String strPrmNombre){
		char[] texte = strPrmNombre.trim().toCharArray();
		int result = 0;
		int i = 0;
		int sign = 1;
		if (texte.length != 0) {
			if (texte[0] == '+') {
				i++;
			} else if (texte[0] == '-') {
				sign = -1;
				i++;
			}
			while (i < texte.length && Character.isDigit(texte[i])) {
				try {
					result = result * 10 + Character.digit(texte[i], 10);
				} catch (NumberFormatException e) {
					throw e;
				}
				i++;
			}
		}
		return sign * result;
	}

	/**
	 * Détermine, d'après le nom du type spécifié, l'entier identifiant le type correspondant.
	 * 
	 * @param strTypeVariable
	 * @return
	 * @throws NumberFormatException
	 */
	public static int typeCodeFromName(final String strTypeVariable){
		try {
			if (strTypeVariable.equals(stringTable[91])) {
				return 1;
			} else if (strTypeVariable.equals(stringTable[90])) {
				return WDChaine.getTypeChaineAnsiOuUnicode();
			} else if (strTypeVariable.equals(stringTable[92])) {
				return 24;
			} else if (strTypeVariable.equals(stringTable[97])) {
				return 26;
			} else if (strTypeVariable.equals(stringTable[98])) {
				return 27;
			} else if (strTypeVariable.equals(stringTable[96])) {
				return 8;
			} else if (strTypeVariable.equals(stringTable[93])) {
				return 9;
			} else if (strTypeVariable.equals(stringTable[99])) {
				return 25;
			} else if (strTypeVariable.equals(stringTable[94])) {
				return 10;
			} else if (strTypeVariable.equals(stringTable[95])) {
				return 12;
			} else {
				return WDChaine.getTypeChaineAnsiOuUnicode();
			}
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * Parse un entier long selon la chaine donnée. <br> S'arrête au premier caractère non numérique.
	 * 
	 * @param strPrmNombre
	 * @return
	 * @throws NumberFormatException
	 */
	public static final long parseLongLenient(String strPrmNombre){
		char[] texte = strPrmNombre.trim().toCharArray();
		long result = 0;
		int i = 0;
		int sign = 1;
		if (texte.length != 0) {
			if (texte[0] == '+') {
				i++;
			} else if (texte[0] == '-') {
				sign = -1;
				i++;
			}
			while (i < texte.length && Character.isDigit(texte[i])) {
				try {
					result = result * 10L + Character.digit(texte[i], 10);
				} catch (NumberFormatException e) {
					throw e;
				}
				i++;
			}
		}
		return sign * result;
	}

	/**
	 * Convertit la chaine str en une chaine minuscule ne contenant que des caractères définissant un identificateur
	 * valide.<br>
	 * Les points sont conservés.
	 * 
	 * @param str
	 * @return str en tant qu'identificateur valide.
	 */
	public static String toLowerIdentifier(String str) {
		str = StringUtils.normalizeForIdentifier(str).toLowerCase();
		StringBuffer sbRet = new StringBuffer();
		char caractPosition;
		for (int nPos = 0; nPos < str.length(); nPos++) {
			caractPosition = str.charAt(nPos);
			switch (caractPosition) {
			case '@':
				sbRet.append('A');
				break;
			case '$':
				sbRet.append('S');
				break;
			case '.':
				sbRet.append('.');
				break;
			case '_':
			case '!':
			case ' ':
				sbRet.append('_');
				break;
			default:
				if (Character.isLetterOrDigit(caractPosition)) {
					sbRet.append(caractPosition);
				} else if (nPos > 0
						&& str.charAt(nPos - 1) != '_') {
					sbRet.append('_');
				}
				break;
			}
		}
		String ret = sbRet.toString();
		if (ret.equals(""))
			ret = "";
		if (Character.isDigit(ret.charAt(0)))
			ret = "" + ret.substring(1, ret.length());
		return ret;
	}
	
	private static String xorDecode(final char[] _str) {
		final int slen = _str.length;
		char c,key;
		for (int i=0; slen > i; i++) {
			c = _str[i];
			switch (i%5) {
			case 0:
				key = 120;
				break;
			case 1:
				key = 113;
				break;
			case 2:
				key = 105;
				break;
			case 3:
				key = 124;
				break;
			default:
				key = 44;
			}
			_str[i] = (char)(key ^ c);
		}
		return new String(_str).intern();
	}
	
	private static char[] toXorChars(final String _str) {
		final char[] tempc = _str.toCharArray();
		int slen = tempc.length;
		if(slen == 1) {
			tempc[0] ^= 44;
		}
		return tempc;
	}
	// initialisation
	static{
		stringTable = new String[] {
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
		};
	}

	
	}
