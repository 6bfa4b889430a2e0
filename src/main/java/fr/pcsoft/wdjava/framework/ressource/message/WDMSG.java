package fr.pcsoft.wdjava.framework.ressource.message;

import fr.pcsoft.wdjava.framework.projet.WDPropManager;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG {
	private static final String[] bundleNames = {decodeString(toKeyChars("")),decodeString(toKeyChars("")),decodeString(toKeyChars("")),decodeString(toKeyChars("")),decodeString(toKeyChars("")),decodeString(toKeyChars("")),};

	private static Locale locale;
	private static ResourceBundle messagesFormat1;
	private static ResourceBundle messagesFormat2;
	private static ResourceBundle messagesPlain1;
	private static ResourceBundle messagesPlain2;
	private static ResourceBundle messagesPlain3;
	private static ResourceBundle messagesFormat3;
	
	static
	{
		locale = new Locale(decodeString(toKeyChars("")));
		String strlocalisation = WDPropManager.getValeurString(WDPropManager.PropType.BUILD, 
					decodeString(toKeyChars("")));
		
		if (strlocalisation == null)
		{
			ErrorLogger.log(decodeString(toKeyChars("")));
			strlocalisation = decodeString(toKeyChars(""));
		}
		// On commence par charger la localisation des chaines 
		locale = new Locale(strlocalisation);
	}

	/**
     * Rechercher une chaine de caractere et la formater sans valeur de formatage.<br>
     * @param p_message la cle de la chaine de caractere a rechercher.
     * @return la chaine de caractere trouvee, ou une chaine vide si elle est absente.
     */
	public static String formatMessage(String p_message)
	{
		String msg = "";
		try
		{
			if (messagesFormat1 == null)
				messagesFormat1 = ResourceBundle.getBundle(bundleNames[3], locale);
			msg = MessageFormat.format(messagesFormat1.getString(p_message), (Object[])null);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String formatMessage(String p_message, String p_valeurFormatage0)
	{
		String[] o = {p_valeurFormatage0};
		String msg = "";
		try
		{
			if (messagesFormat1 == null)
				messagesFormat1 = ResourceBundle.getBundle(bundleNames[3], locale);
			msg = MessageFormat.format(messagesFormat1.getString(p_message), o);
		}
		catch (MissingResourceException exc)
		{ } 
		return msg;
	}

	public static String formatMessage(String p_message, String p_valeurFormatage0, String p_valeurFormatage1)
	{
        String[] objectArray = new String[2];
        objectArray[0] = p_valeurFormatage0;
        objectArray[1] = p_valeurFormatage1;
        
        String[] o = objectArray;
               
		String msg = "";
		try
		{
			if (messagesFormat1 == null)
				messagesFormat1 = ResourceBundle.getBundle(bundleNames[3], locale);
			msg = MessageFormat.format(messagesFormat1.getString(p_message), o);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String formatMessage(String p_message, String p_valeurFormatage0, String p_valeurFormatage1, String p_valeurFormatage2)
	 {
        String[] objectArray = new String[3];
        objectArray[0] = p_valeurFormatage0;
        objectArray[1] = p_valeurFormatage1;
        objectArray[2] = p_valeurFormatage2;
        String[] o = objectArray;
        String msg = "";
        try {
            if (WDMSG.messagesFormat2 == null) {
                WDMSG.messagesFormat2 = ResourceBundle.getBundle(WDMSG.bundleNames[1], WDMSG.locale);
            }
            msg = MessageFormat.format(WDMSG.messagesFormat2.getString(p_message), o);
        }
        catch (MissingResourceException exc) {
		}
        return msg;
    }
	
	public static String formatMessage(String p_message, String p_valeurFormatage0, String p_valeurFormatage1, String p_valeurFormatage2, String p_valeurFormatage3)
	{
		String[] o = {p_valeurFormatage0, p_valeurFormatage1, p_valeurFormatage2, p_valeurFormatage3};
		String msg = "";
		try
		{
			if (messagesFormat2 == null)
				messagesFormat2 = ResourceBundle.getBundle(bundleNames[1], locale);
			msg = MessageFormat.format(messagesFormat2.getString(p_message), o);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String getText(String p_message)
	{
		String msg = "";
		try
		{
			if (messagesPlain1 == null)
				messagesPlain1 = ResourceBundle.getBundle(bundleNames[2], locale);
			msg = messagesPlain1.getString(p_message);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String formatText(String p_message, String p_valeurFormatage0)
	{
		String[] o = {p_valeurFormatage0};
		String msg = "";
		try
		{
			if (messagesFormat2 == null)
				messagesFormat2 = ResourceBundle.getBundle(bundleNames[1], locale);
			msg = MessageFormat.format(messagesFormat2.getString(p_message), o);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String formatText(String p_message, String p_valeurFormatage0, String p_valeurFormatage1)
	{
		String[] o = {p_valeurFormatage0, p_valeurFormatage1};
		String msg = "";
		try
		{
			if (messagesFormat2 == null)
				messagesFormat2 = ResourceBundle.getBundle(bundleNames[1], locale);
			msg = MessageFormat.format(messagesFormat2.getString(p_message), o);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String getFormattedText(String p_message)
	{
		String msg = "";
		try
		{
			if (messagesFormat3 == null)
				messagesFormat3 = ResourceBundle.getBundle(bundleNames[5], locale);
			msg = MessageFormat.format(messagesFormat3.getString(p_message), (Object[])null);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String lookupMessage(String p_message)
	{
		String msg = "";
		try
		{
			if (messagesPlain3 == null)
				messagesPlain3 = ResourceBundle.getBundle(bundleNames[4], locale);
			msg = messagesPlain3.getString(p_message);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String lookupLabel(String p_message)
	{
		String msg = "";
		try
		{
			if (messagesPlain2 == null)
				messagesPlain2 = ResourceBundle.getBundle(bundleNames[0], locale);
			msg = messagesPlain2.getString(p_message);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}
	
	public static String getFormattedMessage(String p_message)
	{
		String msg = "";
		try
		{
			if (messagesFormat2 == null)
				messagesFormat2 = ResourceBundle.getBundle(bundleNames[1], locale);
			msg = MessageFormat.format(messagesFormat2.getString(p_message), (Object[])null);
		}
		catch (MissingResourceException exc)
		{}
		return msg;
	}

	
	/**
	 * Message sans valeur de formatage (même table que formatMessage).
	 */
	public static String getMessage(String p_message)
	{
		return formatMessage(p_message);
	}

	public static String getErrorMessage(String p_message)
	{
		return formatMessage(p_message);
	}

	private static char[] toKeyChars(String str)
	{
		char[] ch = str.toCharArray();
		
		if (ch.length == 1) 
		{ 
			ch[0] = (char) ((ch[0]) ^ (char) 0x55);
		}
		
		return ch;
	}
	
	// Decode array.
	private static String decodeString(char ch[])
	{
		char _KEY[] = { 'P','\u0007','x','\\','U' };
		final int len = ch.length;

		for(int i=0; len > i; i++)
		{
			char chresult = ch[i];
			char chkey;
			
			// On applique l'index courant de la cle au caractere / application de 'xor'
			switch(i % _KEY.length)
			{
				case 0: chkey = _KEY[0]; break;
				case 1: chkey = _KEY[1]; break;
				case 2: chkey = _KEY[2]; break;
				case 3: chkey = _KEY[3]; break;
				default: chkey = _KEY[4];
			}
			ch[i] = (char) ((chresult) ^ (char) chkey);
		}
		return new String(ch).intern();
	}
}
