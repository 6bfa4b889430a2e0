/*
 * Static helpers for the WD date, time and duration types. They provide weekday and month
 * constants and their mapping to java.util.Calendar, mask-driven formatting of dates, times and
 * durations, month and day names, and date arithmetic: start or end of a week or month,
 * year/month/day differences and the Easter date. Labels and mask tokens come from stringTable,
 * which is filled once at class load and read by fixed index. WDProjet.getInstance() supplies the
 * default masks, the current language and the optional name lists. The methods that shift a date
 * copy it first unless it reports isVariableInterne, in which case they change it in place.
 */
package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DateUtils
{
	/**
	 * Months are numbered 1 to 12, the range that createStartOfMonthDate and createEndOfMonthDate
	 * accept.
	 */
	public static final byte	JANVIER						= 1; 
	public static final byte	FEVRIER						= 2;
	public static final byte	MARS						= 3;
	public static final byte	AVRIL						= 4;
	public static final byte	MAI							= 5;
	public static final byte	JUIN						= 6;
	public static final byte	JUILLET						= 7;
	public static final byte	AOUT						= 8;
	public static final byte	SEPTEMBRE					= 9;
	public static final byte	OCTOBRE						= 10;
	public static final byte	NOVEMBRE					= 11;
	public static final byte	DECEMBRE					= 12;
	/**
	 * Weekdays here run from Monday = 1 to Sunday = 7, unlike Calendar, whose week starts at
	 * Sunday = 1; toCalendarDayOfWeek and fromCalendarDayOfWeek convert between the two.
	 */
	public static final byte	LUNDI						= 1;
	public static final byte	MARDI						= 2;
	public static final byte	MERCREDI					= 3;
	public static final byte	JEUDI						= 4;
	public static final byte	VENDREDI					= 5;
	public static final byte	SAMEDI						= 6;
	public static final byte	DIMANCHE					= 7;
	public static final int		NB_JOUR_SEMAINE				= 7;
	public static String		ms_strDateDefaut			= null;
	public static String		ms_strHeureDefaut			= null;
	/**
	 * Text table built at class load by passing each entry through stringToXorChars and then
	 * decodeString; every user reads it by fixed index, so entries must not be reordered or
	 * removed.
	 */
	private static final String[] stringTable= { 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars("")), //$NON-NLS-1$ 
		decodeString(stringToXorChars(""))}; //$NON-NLS-1$
	private static final int[]					daysInMonth					= {};

	public static final int getCurrentYear()
	{
		return (new WDDate())._getAnnee();
	}

	/**
	 * Any value outside 1..7 falls into the default branch and maps to Calendar.SUNDAY, the same
	 * as DIMANCHE.
	 */
	public static final int toCalendarDayOfWeek(int i_nDay)
	{
		switch (i_nDay)
		{
		case DIMANCHE:
		default:
			return Calendar.SUNDAY;
		case LUNDI:
			return Calendar.MONDAY;
		case MARDI:
			return Calendar.TUESDAY;
		case MERCREDI:
			return Calendar.WEDNESDAY;
		case JEUDI:
			return Calendar.THURSDAY;
		case VENDREDI:
			return Calendar.FRIDAY;
		case SAMEDI:
			return Calendar.SATURDAY;
		}
	}

	/**
	 * Returns the second date's getInt minus the first's, so swapping the arguments flips the
	 * sign.
	 */
	public static final int getDaysBetween(WDDate i_date, WDDate o_date)
	{
		return o_date.getInt() - i_date.getInt();
	}

	/**
	 * Same ordering as getDaysBetween: the second time's value minus the first's.
	 */
	public static int getTimeBetween(WDHeure i_date, WDHeure o_date)
	{
		return o_date.getValeur().getInt() - i_date.getValeur().getInt();
	}

	/**
	 * Both the zone offset and the DST offset are read from a default-zone Calendar set to the
	 * input instant, so the amount subtracted depends on the date being converted.
	 */
	public static final long removeTimeZoneOffset(long i_millis)
	{
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(i_millis);
		
		int offset = c.get(Calendar.DST_OFFSET);
		offset+=c.get(Calendar.ZONE_OFFSET);
		
		return i_millis-offset;
	}

	public static final WDDate createEndOfMonthDate(int i_nYear, int i_nMonthOfYear)
	{
		// A month outside 1..12 is reported through WDErreurManager before any date is built.
		if ( (i_nMonthOfYear<1)||(i_nMonthOfYear>12))
		{
			WDErreurManager.throwError(new String[]{WDMSG.getFormattedMessage(stringTable[7])});
		}
		
		WDDate wdDate = (WDDate)WDObjectFactory.createDefaultObject(24);
		wdDate.setAnnee(i_nYear);
		wdDate.setMois(i_nMonthOfYear);
		// The day is set to 31 whatever the month; what a shorter month ends up with is left to
		// WDDate.setJour.
		wdDate.setJour(31);
		
		return wdDate;
	}

	public static final WDDate toEndOfMonth(WDDate i_date)
	{
		WDDate cloneDate=i_date;
		// An internal variable is changed in place and returned, while any other date is cloned
		// first so the caller's object is left unchanged.
		if (!cloneDate.isVariableInterne())
		{
			cloneDate=(WDDate)cloneDate.getClone();			
		}
		cloneDate.setJour(31);
		return cloneDate;
	}
	

	/**
	 * Walks the mask left to right and replaces each year, month or day token with the date's
	 * value. Any other character is copied unchanged.
	 */
	public final static String formatDate(WDDate i_date,String i_strMask)
	{
		i_date.verifDate(true);
		
		StringBuffer sb = new StringBuffer("");
		
		// A mask equal to table entry 8 is replaced by the project's default date mask, the same
		// substitution formatTime makes for times.
		if (i_strMask.equals(stringTable[8]))
		{
			i_strMask=WDProjet.getInstance().getFormatMasqueDate();
		}
		
		// Tokens are matched on an upper-cased copy, so they ignore case, while literal characters
		// are copied from the original mask and keep their case.
		String strUCaseMask=i_strMask.toUpperCase();
        
        // Scratch buffer filled with the current letter, so that runs of 4, 3, 2 or 1 of that
        // letter can be built and tested.
        char[] format = new char[4];
        
        int length=i_strMask.length();
        char c;
        int i=0;
        while (i<length)
        {
        	c=strUCaseMask.charAt(i);
        	
        	switch (c)
        	{
        		//
        		// Traitement des annees
        		//
        		case 'Y':
        		case 'A':
        			Arrays.fill(format, c);
        			// Checking indexOf(...,i)==i means the run must start exactly at i. Longer
        			// runs are tried first: with the mask YY-MM, YYYY is not found at 0, YY is,
        			// and two year digits are written.
        			if (strUCaseMask.indexOf(new String(format, 0,4),i)==i)
        			{
        				sb.append(i_date.getChaineAnnee());
        				i+=4;
        			}
        			else
        			if (strUCaseMask.indexOf(new String(format, 0,2),i)==i)
        			{
        				// Keeps the third and fourth characters of the year string, so a year
        				// string of 2024 gives 24.
        				sb.append(i_date.getChaineAnnee().substring(2,4));
        				i+=2;
        			}
        			else
        			{
        				// A lone Y or A is not a token and is copied literally.
        				sb.append(i_strMask.charAt(i));
        				i++;
        			}
        		break;
        		//
        		// Traitement des mois
        		//
        		case 'M':
        				// Month tokens are tried from longest to shortest: the 4-character entry
        				// gives the full name, the 3-character entry the short name and the
        				// 2-character entry two digits. Each branch advances i by its token
        				// length.
        				if (strUCaseMask.indexOf(stringTable[11],i)==i)
        				{
        					// Mois en toutes lettres
        					sb.append(i_date.getMoisEnLettre());
        					i+=4;
        				}
        				else
        				if (strUCaseMask.indexOf(stringTable[9],i)==i)
        				{
									// Mois en lettres abrege
        					sb.append(i_date.getMoisEnLettreSur3());
        					i+=3;
        				}
        				else
        				if (strUCaseMask.indexOf(stringTable[10],i)==i)
        				{
									// Mois sur 2 chiffres
        					sb.append(i_date.getChaineMois());
	        				i+=2;
	        			}
        				else
	        			if (i_strMask.indexOf("", i)==i)
	        			{
									// Mois sans zero de tete
        					sb.append(i_date._getMois());
	        				i++;
	        			}
	        			else
	        			{
									// un caractere quelconque
        					sb.append(i_strMask.charAt(i));
	        				i++;
	        			}
        		break;
        		//
        		// Traitement des jours
        		//
        		case 'J':
        		case 'D':
        				Arrays.fill(format, c);
        			// Day runs are tried longest first: four letters give the day name, three the
        			// short name and two the zero-padded number.
        			if (strUCaseMask.indexOf(new String(format, 0,4),i)==i)
        				{
        					sb.append(i_date.getJourEnLettre());
        					i+=4;
        				}else
        					if (strUCaseMask.indexOf(new String(format, 0,3),i)==i)
            				{
            					sb.append(i_date.getJourEnLettreSur3());
            					i+=3;
            				} 
            				else
            					if (strUCaseMask.indexOf(new String(format, 0,2),i)==i)
                				{
                					sb.append(i_date.getChaineJour());
                					i+=2;
                				}else
                				if (i_strMask.indexOf(new String(format, 0,1),i)==i)
                				{
                					sb.append(i_date._getJour());
                					i++;
                				}
                				else
            					{
                					sb.append(i_strMask.charAt(i));
                					i++;
                				}
        					break;
        		default:
        				sb.append(i_strMask.charAt(i));
            			i++;
        	}
        }
        
        
        return sb.toString();
	}
	/**
	 * Builds a signed fixed-width string from dt2 minus dt1: the sign, then 7 digits of days and 2
	 * each of hours, minutes, seconds and hundredths. For example 1 day 2 h 3 min 4 s 50 cs gives
	 * +000000102030450, filling the 16-character buffer.
	 */
	public static String getDurationString(WDDateHeure dt1, WDDateHeure dt2){
			
			long l_dif = dt2.getNbMillisecondesDepuisOrigine() - dt1.getNbMillisecondesDepuisOrigine();
			
			WDDuree d = new WDDuree(l_dif);
			StringBuffer sb = new StringBuffer(16);
			int nMultiplier = 1;
			
			// The sign is written once up front, and each component is then multiplied by
			// nMultiplier (-1 for a negative duration) before padding.
			if (d.isDureeNegative()){
				nMultiplier=-1;
				sb.append('-');
			}
			else sb.append('+');
			
			sb.append(ValueConverter.padWithZeros(d._getJour()*nMultiplier,7));
			sb.append(ValueConverter.padWithZeros(d._getHeure()*nMultiplier,2));
			sb.append(ValueConverter.padWithZeros(d._getMinute()*nMultiplier,2));
			sb.append(ValueConverter.padWithZeros(d._getSeconde()*nMultiplier,2));
			sb.append(ValueConverter.padWithZeros(d._getCentiemeSeconde()*nMultiplier,2));
			
			return sb.toString();
	}
	
	/**
	 * Formats a duration by walking the mask with a character iterator. Only upper-case letters
	 * act as tokens and everything else is copied; an empty mask returns an empty string because
	 * the loop never starts.
	 */
	public final static String formatDuration(WDDuree duree,String i_strMask)
	{
		StringBuffer sb = new StringBuffer("");	
		int nMultiplier = 1;
			
		if (duree.isDureeNegative()){
			nMultiplier=-1;
		}
		StringCharacterIterator sci = new StringCharacterIterator (i_strMask);
		char c = sci.first();
		int pos = sci.getIndex();
		// next() at the last character moves the index to getEndIndex and returns DONE, which ends
		// the loop.
		while(pos<sci.getEndIndex()){
			switch(c){
				// A plus sign becomes a minus for a negative duration and writes nothing for a
				// positive one, so a mask can show the sign only when it is needed.
				case '+':{
					//Si valeur negative on ajoute un -
					if (nMultiplier<0)
						sb.append('-');
					c=sci.next();
					pos = sci.getIndex();
					break;
				}
				case 'J':{
					// Days are written without padding, so 123 days give 123.
					sb.append(duree._getJour()*nMultiplier);
					c=sci.next();
					pos = sci.getIndex();
					break;
				}
				case 'H':{
					if (i_strMask.indexOf(stringTable[27],pos)==pos){
						// heures sur 2 chiffres
						sb.append(ValueConverter.padWithZeros(duree._getHeure()*nMultiplier,2));
						pos+=2;
						// The jump by two happens only after the token was found at pos, so
						// setIndex never goes past the end of the mask.
						c=sci.setIndex(pos);
					} else {
						sb.append(c);
						c=sci.next();
						pos = sci.getIndex();
					}
					break;
				}
				case 'M':{
					if (i_strMask.indexOf(stringTable[10],pos)==pos){
						// minutes sur 2 chiffres
						sb.append(ValueConverter.padWithZeros(duree._getMinute()*nMultiplier,2));
						pos+=2;
						c=sci.setIndex(pos);
					} else {
						sb.append(c);
						c=sci.next();
						pos = sci.getIndex();
					}
					break;
				}
				case 'S':{
					if(i_strMask.indexOf(stringTable[24],pos)==pos){
						// secondes sur 2 chiffres
						sb.append(ValueConverter.padWithZeros(duree._getSeconde()*nMultiplier,2));
						pos+=2;
						c=sci.setIndex(pos);
					} else {
						sb.append(c);
						c=sci.next();
						pos = sci.getIndex();
					}
					break;
				}
				case 'L':{
					// The three-character token gives milliseconds modulo 1000 padded to 3 digits
					// and is checked before the two-character hundredths token. A lone L gives
					// tenths of a second as a single unpadded value.
					if(i_strMask.indexOf(stringTable[26],pos)==pos){
						// millisecondes sur 3 chiffres
						sb.append(ValueConverter.padWithZeros((int)(duree._getMilliSeconde()%1000*nMultiplier),3));
						pos+=3;
						c=sci.setIndex(pos);
					} else if(i_strMask.indexOf(stringTable[25],pos)==pos){
						// centiemes sur 2 chiffres
						sb.append(ValueConverter.padWithZeros(duree._getCentiemeSeconde()*nMultiplier,2));
						pos+=2;
						c=sci.setIndex(pos);
					} else {
						sb.append(String.valueOf(duree._getDixiemeSeconde()*nMultiplier));
						c=sci.next();
						pos = sci.getIndex();
					}
					break;
				}
				default:{
					sb.append(c);
					c=sci.next();
					pos = sci.getIndex();	
				}
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Fills a time mask by successive token replacement rather than a character walk. A null or
	 * empty mask returns an empty string before any project default is looked up.
	 */
	public final static String formatTime(WDHeure heure,String i_strMask)
	{
		String strHour=new String("");
		// At most the first two characters of the millisecond string are later put in place of the
		// millisecond token.
		int nMillisecond=Math.min(heure.getChaineMilliseconde().length(),2);
		if (i_strMask == null || i_strMask.equals(""))
		{
			return strHour;
		}
		
		if (i_strMask.equals(stringTable[8]))
		{
			i_strMask=WDProjet.getInstance().getFormatMasqueHeure();
		}
		
		int i=heure._getHeure();
		
		String strPartOfDay=stringTable[36];
		//
		// Affichage sur 12 heures si le masque contient la partie du jour
		//
		int idx=i_strMask.toUpperCase().indexOf(stringTable[34]);
		if (idx>=0)
		{
			if (i>=12)
			{
				if (i>12)
				{
					i-=12;
				}
				strPartOfDay=stringTable[37];
			}
			else 
				if (i==0)
				{
					i=12;
				}
			
			//On remplace strPartOfDay par les caracteres du masque de saisie
			i_strMask=StringUtils.replaceToken(i_strMask, stringTable[34], strPartOfDay,true);
		}
		
		// The hour is padded to two digits whichever clock is used, so 3 p.m. on the 12-hour clock
		// gives 03.
		i_strMask=StringUtils.replaceToken(i_strMask, stringTable[27], ValueConverter.padWithZeros(i,2),true);
		i_strMask=StringUtils.replaceToken(i_strMask, stringTable[10], heure.getChaineMinute(),true);
		i_strMask=StringUtils.replaceToken(i_strMask, stringTable[24], heure.getChaineSeconde(),true);
		i_strMask=StringUtils.replaceToken(i_strMask, stringTable[35], heure.getChaineMilliseconde().substring(0,nMillisecond),true);
		return i_strMask;
	}
	

	
	/**
	 * Finds the last occurrence of strPattern in strToSearch and cuts the same index range out of
	 * strWDDate, clipped to its length. It returns an empty string when the pattern is not found.
	 */
	public final static String findLastMatch(String strWDDate,String strToSearch,String strPattern)
	{
		String strValue="";
		
		int idx=strToSearch.lastIndexOf(strPattern);
		if (idx!=-1)
		{
			strValue="";
			// If the match starts at or past the end of strWDDate, the value stays empty.
			if (idx<strWDDate.length())
			{
				if (strPattern.length()+idx<strWDDate.length())
				{
					strValue=strWDDate.substring(idx, strPattern.length()+idx);
				}
				else
				{
					strValue=strWDDate.substring(idx, strWDDate.length());
				}
			}
			
			// For the two table entries 41 and 40, the extracted digits get a century prefix: a
			// value up to 50 takes entry 38, for example 49, and a value above 50 takes entry 39,
			// for example 51.
			if (strPattern.compareTo(stringTable[41])==0 || strPattern.compareTo(stringTable[40])==0)
			{
				//
				// Ajout du prefixe de siecle
				//
				int n=ValueConverter.parseIntLenient(strValue);
				if (n<=50)
				{
					strValue=stringTable[38]+strValue;
				}
				else
				{
					strValue=stringTable[39]+strValue;
				}
			}
		}

		
		return strValue;
	}
	
	/**
	 * True only when the pattern has one of the four day-or-year markers (two substrings, two
	 * regular expressions), contains entry 10 (the same entry formatDate uses as the two-letter
	 * month token), and contains entry 30 or entry 32.
	 */
	public final static boolean isDatePattern(String strPattern)
	{
		return (	(strPattern.lastIndexOf(stringTable[33])!=-1|| 
						 strPattern.matches(stringTable[29]) 	) || 
						strPattern.lastIndexOf(stringTable[28])!=-1|| 
						strPattern.matches(stringTable[31])	)
				    &&        
				   ( strPattern.indexOf(stringTable[10])!=-1 && (
				   ( strPattern.indexOf(stringTable[30]) !=-1) ||
				   ( strPattern.indexOf(stringTable[32])!=-1)
				   ));
	}
	
	public final static int getPreviousIndex(int i_nIndex)
	{
		return i_nIndex-1;
	}
	
	

	/**
	 * Mirror of removeTimeZoneOffset. In a zone one hour ahead of UTC, while DST adds another
	 * hour, the offset is 7,200,000 ms and is added.
	 */
	public final static long addTimeZoneOffset(long i_millis)
	{
		Calendar c = Calendar.getInstance();
		
		c.setTimeInMillis(i_millis);
		int offset = c.get(Calendar.DST_OFFSET);
		offset+=c.get(Calendar.ZONE_OFFSET);
		
		return i_millis+offset;
	}
	

	/**
	 * Same validation as createEndOfMonthDate, but the day is set to 1.
	 */
	public final static WDDate createStartOfMonthDate(int i_nYear, int i_nMonthOfYear)
	{
		if ( (i_nMonthOfYear<1)||(i_nMonthOfYear>12))
		{
			WDErreurManager.throwError(new String[]{WDMSG.getFormattedMessage(stringTable[7])});
		}
		
		WDDate wdDate = (WDDate)WDObjectFactory.createDefaultObject(24);
		wdDate.setAnnee(i_nYear);
		wdDate.setMois(i_nMonthOfYear);
		wdDate.setJour(1);
		
		return wdDate;
	}

	public final static WDDate toEndOfWeek(WDDate i_date)
	{
		WDDate endOfWeekDate=i_date;
		if (!endOfWeekDate.isVariableInterne())
		{
			endOfWeekDate=(WDDate)endOfWeekDate.getClone();			
		}
		
		// The day number is assumed to be in 1..7; adding 7 minus it moves to day 7, so day 3
		// moves forward 4 days.
		int nWeekOfDay=endOfWeekDate.getNumeroJour();
		
		endOfWeekDate.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(7-nWeekOfDay));
		
		return endOfWeekDate;
	}

	public final static String getCurrentDate()
	{
		// Keeps only the first 8 characters of the compact date text.
		return ValueConverter.formatCompactDate(new Date()).substring(0, 8);
	}

	/**
	 * Returns the gap from date1 to date2 as 4 digits of years, 2 of months and 2 of days. It
	 * returns an empty string if either date is invalid or date2 is before date1, and equal dates
	 * give 00000000.
	 */
	public final static String getDateDifferenceString(WDDate i_date1,WDDate i_date2)
	{
		String strDiff="";
		
		if (i_date1.estValide() && i_date2.estValide())
		{
			if (i_date2.opInf(i_date1))
			{
				// Aucune difference de date
			}
			else
			{
				int nNbYear=i_date2._getAnnee()-i_date1._getAnnee();
				int nNbMonth=0;
				int nNbDay=0;

				// When date2's month is earlier than date1's, one year is borrowed. For 2020-11-10
				// to 2023-02-15 this gives 2 years and 12-11+2 = 3 months, the days add 5, and the
				// result is 00020305.
				if (i_date2._getMois()>=i_date1._getMois())
				{
					nNbMonth=i_date2._getMois() - i_date1._getMois();
				}
				else
				{
					nNbYear--;
					nNbMonth=12-i_date1._getMois() + i_date2._getMois();
				}

				if (i_date2._getJour()>=i_date1._getJour())
				{
					nNbDay=i_date2._getJour()-i_date1._getJour();
				}
				else
				{
					// The days borrowed come from the month before date2's month, with January
					// wrapping to 12. The lookup is 0-based, hence nMonth-1.
					int nMonth=i_date2._getMois()-1;
					if (nMonth==0)
					{
						nMonth=12;
					}
					// Copie locale pour ne pas modifier la table partagee
					int[] nDaysOfMonth=daysInMonth.clone();
					if (i_date2.isBissextile())
					{
						nDaysOfMonth[1]=29;
					}
					nNbDay=nDaysOfMonth[nMonth-1]-i_date1._getJour()+i_date2._getJour();
					// The day borrow takes one month, or when there are no months left, one year
					// with 11 months.
					if (nNbMonth!=0)
					{
						nNbMonth--;
					}
					else
					{
						nNbYear--;
						nNbMonth=11;
					}
				}
				
				//Ecart hors limites : chaine vide
				if (nNbYear>9999||nNbMonth>=12||nNbDay>=31){
					strDiff="";
				} else {
					StringBuffer sb = new StringBuffer(8);
					sb.append(ValueConverter.padWithZeros(nNbYear,4));
					sb.append(ValueConverter.padWithZeros(nNbMonth,2));
					sb.append(ValueConverter.padWithZeros(nNbDay,2));
					strDiff=sb.toString();
				}
			}
		}
		else
		{
			// Aucune difference de date
		}


		return strDiff;
	}

	public final static int getCurrentMonth()
	{
		return (new WDDate())._getMois();
	}
	
	public final static String getShortMonthName(int i_nMonth)
	{
		String strMonthName=getMonthName(i_nMonth);
	
		// The name is cut to 3 characters, or to 4 for June and July when the project's current
		// language code is 5. Names already short enough are kept whole.
		if (WDProjet.getInstance().getLangueCourante()==5 &&
				(i_nMonth==JUIN || i_nMonth==JUILLET))
		{
			if (strMonthName.length()>4)
			{
				strMonthName=strMonthName.substring(0,4)+"";	
			}
			
		}
		else
			if (strMonthName.length()>3)
			{
				strMonthName=strMonthName.substring(0,3)+"";
			}
		return strMonthName;
	}

	public final static boolean isValidDate(WDDate i_date)
	{
		// The date's string form must be exactly 8 characters before estValide is even consulted.
		if (i_date.getString().length()!=8)
		{
			return false;
		}
		
		return i_date.estValide();
	}

	public final static WDDate toStartOfWeek(WDDate i_date)
	{
		WDDate startOfWeekDate=i_date;
		if (!startOfWeekDate.isVariableInterne())
		{
			startOfWeekDate=(WDDate)startOfWeekDate.getClone();			
		}

		int nWeekOfDay=startOfWeekDate.getNumeroJour();

		// Moves back by the day number minus one, so day 3 goes back 2 days to day 1, and day 1
		// does not move.
		startOfWeekDate.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(nWeekOfDay-1));
		
		return startOfWeekDate;
	}

	public final static String getCurrentDateTime()
	{
		return ValueConverter.formatDateDefault(new Date());
	}

	public final static String getMonthName(int i_nMonth)
	{
		String moisAnneeProjet=WDProjet.getInstance().getMoisAnnee();
		String[] monthNames=null;
		
		// A project list of month names overrides the built-in labels position by position. A list
		// that is too short falls back to the message table entry for each missing month only.
		if (moisAnneeProjet!=null)
		{
			monthNames=StringUtils.splitItems(moisAnneeProjet);
		}
		
		String monthName="";
		
		switch (i_nMonth)
		{
		case 1:
			monthName=(monthNames!=null&&monthNames.length>=1?monthNames[0]:WDMSG.formatMessage(stringTable[16]));
				break;
		case 2:
			monthName=(monthNames!=null&&monthNames.length>=2?monthNames[1]:WDMSG.formatMessage(stringTable[13]));
			break;
		case 3:
			monthName=(monthNames!=null&&monthNames.length>=3?monthNames[2]:WDMSG.formatMessage(stringTable[20]));
			break;
		case 4:
			monthName=(monthNames!=null&&monthNames.length>=4?monthNames[3]:WDMSG.formatMessage(stringTable[14]));
			break;
		case 5:
			monthName=(monthNames!=null&&monthNames.length>=5?monthNames[4]:WDMSG.formatMessage(stringTable[17]));
			break;
		case 6:
			monthName=(monthNames!=null&&monthNames.length>=6?monthNames[5]:WDMSG.formatMessage(stringTable[19]));
			break;
		case 7:
			monthName=(monthNames!=null&&monthNames.length>=7?monthNames[6]:WDMSG.formatMessage(stringTable[23]));
			break;
		case 8:
			monthName=(monthNames!=null&&monthNames.length>=8?monthNames[7]:WDMSG.formatMessage(stringTable[12]));
			break;
		case 9:
			monthName=(monthNames!=null&&monthNames.length>=9?monthNames[8]:WDMSG.formatMessage(stringTable[15]));
			break;
		case 10:
			monthName=(monthNames!=null&&monthNames.length>=10?monthNames[9]:WDMSG.formatMessage(stringTable[22]));
			break;
		case 11:
			monthName=(monthNames!=null&&monthNames.length>=11?monthNames[10]:WDMSG.formatMessage(stringTable[18]));
			break;
		// December and every value outside 1..11, such as 0 or 13, land here and get the twelfth
		// name.
		default:
			monthName=(monthNames!=null&&monthNames.length>=12?monthNames[11]:WDMSG.formatMessage(stringTable[21]));
		}

		return monthName;
	}
	
	
	public final static int getNextIndex(int i_nIndex)
	{
		return i_nIndex+1;
	}
	

	public final static WDDate toStartOfMonth(WDDate i_date)
	{
		WDDate startOfMonthDate=i_date;
		if (!startOfMonthDate.isVariableInterne())
		{
			startOfMonthDate=(WDDate)startOfMonthDate.getClone();			
		}
		startOfMonthDate.setJour(1);
		return startOfMonthDate;
	}
	
	public final static String getDayInitial(int i_nDay)
	{
		String strDayName=getDayName(i_nDay);
	
		// A name of zero or one character is returned as is.
		return strDayName.length()>1?strDayName.substring(0,1):strDayName;
	}
	
	public final static String getShortDayName(int i_nDay)
	{
		String strDayName=getDayName(i_nDay);
	
		return strDayName.length()>3?strDayName.substring(0,3)+"":strDayName;
	}
	
	/**
	 * Returns the Easter date as year, then month and day padded to two digits, such as 20240331.
	 * It returns an empty string for years computeEasterDate rejects.
	 */
	public static String getEasterDateString(int i_nYear){
		
		short[] date = computeEasterDate(i_nYear);
		if (date==null) {
			return "";
		} 
		
		StringBuffer sb = new StringBuffer(8);
		sb.append(date[0]);
		sb.append(ValueConverter.padWithZeros(date[1],2));
		sb.append(ValueConverter.padWithZeros(date[2],2));
		return sb.toString();
	}
	
	/**
	 * Inverse of toCalendarDayOfWeek; any value Calendar does not use for a weekday maps to
	 * DIMANCHE.
	 */
	public final static byte fromCalendarDayOfWeek(int i_nDay)
	{
		switch (i_nDay)
		{
		case Calendar.SUNDAY:
		default:
			return DIMANCHE;
		case Calendar.MONDAY:
			return LUNDI;
		case Calendar.TUESDAY:
			return MARDI;
		case Calendar.WEDNESDAY:
			return MERCREDI;
		case Calendar.THURSDAY:
			return JEUDI;
		case Calendar.FRIDAY:
			return VENDREDI;
		case Calendar.SATURDAY:
			return SAMEDI;
		}
	}
	/**
	 * Computes Easter Sunday in the Gregorian calendar from the lunar cycle, the century
	 * corrections and the epact. It returns {year, month, day}, or null for years up to 1583 and
	 * above 9999.
	 */
	static short[] computeEasterDate(int year) {
	  if (year<=1583||year>9999){
		return null;
	  }
	         // Nombre d'or : rang de l'annee dans le cycle lunaire de 19 ans
	  int GoldenNumber=year%19+1;
	         // Siecle
	  int GregorianNumber=year/100+1;
	         // Correction gregorienne des annees seculaires
	  int LeapYears=(3*GregorianNumber)/4-12;
	         // Correction lunaire
	  int Corrector=(8*GregorianNumber+5)/25-5; 
	         // Decalage servant a trouver le jour de la semaine
	  int Doom=year*5/4-LeapYears-10;
	         // Epacte
	  int Epact=(11*GoldenNumber+20+Corrector-LeapYears)%30;
	         // Date de la pleine lune pascale, comptee en jours de mars
	  int Moon;
	  // Only the increment is guarded by this if; Moon is computed on every path whatever the
	  // indentation suggests.
	  if (Epact==25 && GoldenNumber>11 || Epact==24)
	    Epact++;
	    Moon=44-Epact;
	  // Moon is a day count from the start of March, kept at 21 or more. For 2024 the epact is 19
	  // and Moon is 25.
	  if (Moon<21)
	    Moon+=30;
	         // Dimanche suivant la pleine lune, compte en jours de mars
	  int YDays=Moon+7-(Moon+Doom)%7;
	 
	  short[] dt;
	  // A count above 31 runs past March, so 31 is taken off and the date falls in April.
	  if (YDays>31) //Si au delà de 31 jours alors on est en avril
	  {
		  YDays-=31;
		  dt = new short[]{(short)year,(short)4,(short)YDays};
	  }  
	  else
	  {
		  dt = new short[]{(short)year,(short)3,(short)YDays};
	  }
	 
	  return dt;
	}
	
	/**
	 * Project day names are listed Monday first, so LUNDI reads index 0 and DIMANCHE index 6. When
	 * the list is too short, the message table supplies the label.
	 */
	public final static String getDayName(int i_nDay)
	{
		String strJourSemaineProjet=WDProjet.getInstance().getJourSemaine();
		String[] dayNames=null;
		if (strJourSemaineProjet!=null)
		{
		   dayNames=StringUtils.splitItems(strJourSemaineProjet);
		}

		
		String dayName="";
		
		switch (i_nDay)
		{
		case DIMANCHE:
			dayName=(dayNames!=null&&dayNames.length>=7?dayNames[6]:WDMSG.formatMessage(stringTable[0]));
			break;
		case JEUDI:
			dayName=(dayNames!=null&&dayNames.length>=4?dayNames[3]:WDMSG.formatMessage(stringTable[3]));
			break;
		case LUNDI:
			dayName=(dayNames!=null&&dayNames.length>=1?dayNames[0]:WDMSG.formatMessage(stringTable[2]));
			break;
		case MARDI:
			dayName=(dayNames!=null&&dayNames.length>=2?dayNames[1]:WDMSG.formatMessage(stringTable[5]));
			break;
		case MERCREDI:
			dayName=(dayNames!=null&&dayNames.length>=3?dayNames[2]:WDMSG.formatMessage(stringTable[4]));
			break;
		case SAMEDI:
			dayName=(dayNames!=null&&dayNames.length>=6?dayNames[5]:WDMSG.formatMessage(stringTable[1]));
			break;
		case VENDREDI:
			dayName=(dayNames!=null&&dayNames.length>=5?dayNames[4]:WDMSG.formatMessage(stringTable[6]));
			break;
		// Values outside 1..7 give an empty name, so getShortDayName and getDayInitial return an
		// empty string too.
		default:
			dayName="";
		}
		
		return dayName;
	  }
	/**
	 * XORs each character with a key that repeats every five positions, working in place on the
	 * given array. The interned result lets equal table entries share one String.
	 */
	private static String decodeString(char[] i_str)// dechiffrement XOR des chaines de la table
	{
		char c;
		final int n=i_str.length;
		int nKey=0;
		for(int i=0;n>i;i++)
		{
			c=i_str[i];
			switch(i%5)
			{
			case 0:nKey=0x7b;break;
			case 1:nKey=0x6c;break;
			case 2:nKey=0x31;break;
			case 3:nKey=0x07;break;
			default:nKey=0x30;
			}
			i_str[i]=(char)(c^nKey);
		}
		return new String(i_str).intern();
	}
	/**
	 * One-character inputs get an extra XOR before decodeString applies its own.
	 */
	private static char[] stringToXorChars(final String i_string)// les chaines d'un seul caractere ont un masque supplementaire
	{
		char[] tabChar=i_string.toCharArray();
		if (tabChar.length==1)
		{
			tabChar[0]^=0x30;
		}
		return tabChar;
	}

}
