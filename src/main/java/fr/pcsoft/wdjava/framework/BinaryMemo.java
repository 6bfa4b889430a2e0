package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * memo binaire windev
 * 
 */
public class BinaryMemo extends WDChaine 
{
   private static final String messageKey = xorDecode(toXorChars(""));
   
   private static String xorDecode(char[] chars){
      int len=chars.length;
      int key=0;
      for (int i = 0; len>i; i++) {
         switch (i%5) {
            case 0:key=40;break;
            case 1:key=25;break;
            case 2:key=33;break;
            case 3:key=122;break;
            case 4:key=84;break;
         }
         chars[i]=(char)((int)chars[i]^key);
      }      
      return new String(chars).intern(); //$NON-NLS-1$
   }
         
   private static char[] toXorChars(String keyValue){
      char[] chars = keyValue.toCharArray();
      if (chars.length== 1) chars[0]^=84;
      return chars;
   }
   
   
	

	/**
	 * flux de stockage des données binaires du memo
	 */
	BufferedInputStream stream;

	/**
	 * renvoie les données binaires du buffer sous forme d'un flux d'octets
	 * @return Flux d'octets
	 */
	public BufferedInputStream getFluxOctet()
	{
		return stream;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomType() {
		return WDMSG.getFormattedText(messageKey);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getTypeVar() {
		return 30;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMemoBinaire() {
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void finalize() throws Throwable {
		// Fermeture du flux si il a été ouvert
		if (stream != null)
		{
			try
			{
				stream.close();
				stream = null;
			}
			catch (IOException e)
			{
				stream = null;
			}
		}
		super.finalize();
	}

	@Override
	public void setValeur(boolean p_valeur) {
		super.setValeur(p_valeur);
		// Fermeture du flux si il a été ouvert
		if (stream != null)
		{
			try
			{
				stream.close();
				stream = null;
			}
			catch (IOException e)
			{
				stream = null;
			}
		}
	}

	@Override
	public void setValeur(double p_valeur) {
		super.setValeur(p_valeur);
		// Fermeture du flux si il a été ouvert
		if (stream != null)
		{
			try
			{
				stream.close();
				stream = null;
			}
			catch (IOException e)
			{
				stream = null;
			}
		}
	}

	@Override
	public void setValeur(int p_valeur) {
		super.setValeur(p_valeur);
		// Fermeture du flux si il a été ouvert
		if (stream != null)
		{
			try
			{
				stream.close();
				stream = null;
			}
			catch (IOException e)
			{
				stream = null;
			}
		}
	}

	@Override
	public void setValeur(String p_valeur) {
		super.setValeur(p_valeur);
		// Fermeture du flux si il a été ouvert
		if (stream != null)
		{
			try
			{
				stream.close();
				stream = null;
			}
			catch (IOException e)
			{
				stream = null;
			}
		}
	}

	/**
	 * Initialisation du buffer avec les données d'un flux
	 * @param p_flux Flux d'octets
	 */
	public BinaryMemo (BufferedInputStream p_flux)
	{
		super("");
		stream = p_flux;
	}
	
	public BinaryMemo ()
	{
	}

	public BinaryMemo (WDObjet p_valeur)
	{
		super(p_valeur);
	}

	public BinaryMemo (boolean p_valeur)
	{
		super(new WDBooleen(p_valeur));
	}
	
	public BinaryMemo (double p_valeur)
	{
		super(new WDReel(p_valeur));
	}
	
	public BinaryMemo (int p_valeur)
	{
		super(new WDEntier(p_valeur));
	}
	
	public BinaryMemo (String p_valeur)
	{
	}
}
