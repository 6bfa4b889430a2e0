/*
 * An immutable record of one data-access error; copy gives a separate instance through clone, and
 * getSystemMessage joins the driver and source text.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * Dernière erreur d'accès aux données de la session, que rendent hErreurInfo et HErreur.
 */
public class HFError implements Cloneable
{
	private final int code;
	private final String message;
	private final int codeNatif;
	private final String detail;
	private final String fichier;
	private final String messageNatif;
	private final String pilote;
	private final String source;

	public HFError(int code, String message, int codeNatif, String detail, String fichier, String messageNatif, String pilote, String source)
	{
		this.code = code;
		this.message = message;
		this.codeNatif = codeNatif;
		this.detail = detail;
		this.fichier = fichier;
		this.messageNatif = messageNatif;
		this.pilote = pilote;
		this.source = source;
	}

	public HFError(int code, String message, String fichier)
	{
		// The native code is 0, and the detail, native message, driver and source are empty.
		this(code, message, 0, "", fichier, "", "", "");
	}

	public int getCode()
	{
		return code;
	}

	public int getErrorNumber()
	{
		return code;
	}

	public String getMessage()
	{
		return message;
	}

	public String getDescription()
	{
		return message;
	}

	public String getDetail()
	{
		return detail;
	}

	public int getNativeCode()
	{
		return codeNatif;
	}

	public String getNativeMessage()
	{
		return messageNatif;
	}

	public String getExtraInfo()
	{
		return fichier;
	}

	public String getSystemMessage()
	{
		// With an empty driver only the source is returned; otherwise the driver and source are
		// joined by a space.
		return pilote.equals("") ? source : pilote + " " + source;
	}

	public HFError copy()
	{
		try
		{
			// The class implements Cloneable, so clone does not throw here; every field is a final
			// int or String, so the shallow copy shares nothing mutable.
			return (HFError) clone();
		}
		catch (CloneNotSupportedException e)
		{
			return this;
		}
	}

	public void release()
	{
	}
}
