/*
 * Turns an error code and the WDObjet it concerns into a formatted message string. The templates
 * sit in a static table decoded once when the class loads. buildMessage picks a template by code
 * and fills it through WDMSG.formatText with the source's type name, its _getNom() display name,
 * another decoded template or ValueConverter.getTypeLabel. Codes 1000 to 1999 get per-code wording
 * only when source.isObjetAPCode() is true; other codes, and other sources, fall back to a generic
 * template built from the type name. The exception's own message is always empty.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ErrorMessageBuilder extends AbstractDetailException
{
	/**
	 * buildMessage refers to entries by fixed index, so entries must keep their positions: 14 is
	 * passed with the null-source check, 13 is the generic type template, and 18 is the
	 * name-plus-text template shared by several codes.
	 */
	private final static String messages[] = new String[]
	{
		// 0
		decodeString(toChars(""))
		// 1
		,decodeString(toChars(""))
		// 2
		,decodeString(toChars(""))
		// 3
		,decodeString(toChars(""))
		// 4
		,decodeString(toChars(""))
		// 5
		,decodeString(toChars(""))
		// 6
		,decodeString(toChars(""))
		// 7
		,decodeString(toChars(""))
		// 8
		,decodeString(toChars(""))
		// 9
		,decodeString(toChars(""))
		// 10
		,decodeString(toChars(""))
		// 11
		,decodeString(toChars(""))
		// 12
		,decodeString(toChars(""))
		// 13
		,decodeString(toChars(""))
		// 14
		,decodeString(toChars(""))
		// 15
		,decodeString(toChars(""))
		// 16
		,decodeString(toChars(""))
		// 17
		,decodeString(toChars(""))
		// 18
		,decodeString(toChars(""))
		// 19
		,decodeString(toChars(""))
	};

	/**
	 * Set only by the constructor and may be null; buildMessage then returns an empty string.
	 */
	private WDObjet	source	= null;

	public ErrorMessageBuilder(WDObjet p_source)
	{
		super("");
		source = p_source;
	}

	/**
	 * Example: code 1005 on a code-accessible source fills template 17 with its name. Code 1500
	 * has no case and goes to default with ValueConverter.getTypeLabel(1500). Code 2500 takes the
	 * outer else branch with template 13.
	 */
	public String buildMessage(int p_nTypeErreur)
	{
		// Controle de l'objet source
		ErrorLogger.check(source!=null, messages[14]);
		String sMessage = "";
		if (source != null)
		{
			if (p_nTypeErreur >= 1000 && p_nTypeErreur < 2000)
			{
				// A source that is not code-accessible reports through template 13, whatever the
				// in-range code.
				if (!source.isObjetAPCode())
				{
					sMessage = WDMSG.formatText(
												messages[13],
												source.getNomType(),
												WDMSG.getFormattedText(messages[2]));
				}
				else
				{
					// Every case except 1000 casts source to ObjetIHM to read _getNom(), so those
					// codes need an ObjetIHM source or the cast throws ClassCastException.
					switch (p_nTypeErreur)
					{
					case 1000:
						sMessage = WDMSG.formatText(messages[0],
														source.getString());
						break;
					case 1001:
						sMessage = WDMSG.formatText(
													messages[18],
													((ObjetIHM) source)._getNom(),
													WDMSG
															.getFormattedText(messages[16]));
						break;
					// Joins two formatted lines with a newline: the name line first, then the
					// type-name line.
					case 1004:
						sMessage = WDMSG.formatText(
													messages[11],
													((ObjetIHM) source)._getNom())
									+ "\n"
									+ WDMSG.formatText(messages[3],
														source.getNomType());
						break;
					case 1005:
						sMessage = WDMSG.formatText(messages[17],
														((ObjetIHM) source)._getNom());
						break;
					case 1007:
						sMessage = WDMSG.formatText(
													messages[18],
													((ObjetIHM) source)._getNom(),
													WDMSG
															.getFormattedText(messages[19]));
						break;
					case 1008:
						sMessage = WDMSG.formatText(messages[12],
														((ObjetIHM) source)._getNom());
						break;
					case 1010:
						sMessage = WDMSG.formatText(
													messages[18],
													((ObjetIHM) source)._getNom(),
													WDMSG
															.getFormattedText(messages[9]));
						break;
					case 1011:
						// Codes 1011, 1019 and 1020 all produce the same template-10 text; each
						// break sits inside its block and leaves the switch.
						if (true)
						{
							sMessage = WDMSG.formatText(messages[10],
															((ObjetIHM) source)._getNom(),
															source.getNomType());
							break;
						}
					case 1019:
						if (true)
						{
							sMessage = WDMSG.formatText(messages[10],
															((ObjetIHM) source)._getNom(),
															source.getNomType());
							break;
						}
					case 1020:
						if (true)
						{
							sMessage = WDMSG.formatText(messages[10],
															((ObjetIHM) source)._getNom(),
															source.getNomType());
							break;
						}
					case 1012:
						sMessage = WDMSG.formatText(
													messages[18],
													((ObjetIHM) source)._getNom(),
													WDMSG
															.getFormattedText(messages[6]));
						break;
					case 1014:
						sMessage = WDMSG.formatText(messages[1],
														((ObjetIHM) source)._getNom(),
														source.getNomType());
						break;
					case 1015:
						sMessage = WDMSG.formatText(messages[15],
														((ObjetIHM) source)._getNom(),
														source.getNomType());
						break;
					case 1016:
						sMessage = WDMSG.formatText(messages[4],
														((ObjetIHM) source)._getNom(),
														source.getNomType());
						break;
					case 1017:
						sMessage = WDMSG.formatText(
													messages[8],
													((ObjetIHM) source)._getNom(),
													WDMSG
															.getFormattedText(messages[5]));
						break;
					case 1018:
						sMessage = WDMSG.formatText(messages[7],
														((ObjetIHM) source)._getNom(),
														source.getNomType());
						break;
					default:
						sMessage = WDMSG.formatText(
													messages[18],
													((ObjetIHM) source)._getNom(),
													ValueConverter.getTypeLabel(p_nTypeErreur));
						break;
					}
				}
			}
			else
			{
				sMessage = WDMSG.formatText(
											messages[13],
											source.getNomType(),
											ValueConverter.getTypeLabel(p_nTypeErreur));
			}
		}
		return sMessage;
	}

	/**
	 * XORs each character in place with a key that cycles through five values by index modulo 5,
	 * so the caller's array is modified; the result is interned.
	 */
	private static String decodeString(char[] enc)
	{
		int i=0,len=enc.length;
		char b=0;
		while (len>i)
		{
			switch (i%5)
			{
				case 0:
					b=106;
					break;
				case 1:
					b=29;
					break;
				case 2:
					b=73;
					break;
				case 3:
					b=53;
					break;
				default:
					b=20;
					break;
			}
			enc[i++]^=b;
		}
		return new String(enc).intern();
	}

	/**
	 * A single-character input has that character XORed with 0x14 before decodeString runs.
	 */
	private static char[] toChars(String p_string)
	{
		char[] chars=p_string.toCharArray();
		if (chars.length<2)
			chars[0]^=0x14;
		return chars;
	}
}
