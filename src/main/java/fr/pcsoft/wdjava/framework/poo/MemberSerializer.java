/*
 * Serializes one member of a WDClasse through a shared Serialiseur. For each member that has a
 * reference, it removes a fixed leading prefix from the member name, then passes the name and
 * value to the serializer. The serializer's current member name is set only for that call. An
 * IOException is not thrown but stored in the caller's array, so the caller has to read that array
 * to learn of a failure.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.serialisation.Serialiseur;

import java.io.IOException;

class MemberSerializer extends WDClasse.Membre {
	private static final String prefix = decode (stringToChars("")); 
		
	final WDClasse owner;
	final Serialiseur serialiser;
	/**
	 * One-element out-parameter: action() cannot throw IOException, so a failure is stored at
	 * index 0. A later failure overwrites an earlier one.
	 */
	final IOException[] exceptions;
	
	MemberSerializer(WDClasse owner, Serialiseur serialiser, IOException[] exceptions) {
		this.owner = owner;
		this.serialiser = serialiser;
		this.exceptions = exceptions;
	}

	private static String decode(char arrayOfChar[])
	{
		for (int i = 0, j = arrayOfChar.length; j > i; i++)
		{
			switch (i % 5)
			{
				case 0:
					arrayOfChar[i] = (char)(0x76 ^ arrayOfChar[i]);
		            break;
			          
		         case 1:
		        	 arrayOfChar[i] = (char)(0x4B ^ arrayOfChar[i]);
		        	 break;
			          
		         case 2:
		        	 arrayOfChar[i] = (char)(0x6D ^ arrayOfChar[i]);
		        	 break;
			          
		         case 3:
		        	 arrayOfChar[i] = (char) (0x57 ^ arrayOfChar[i]);
			         break;
			          
		         default:
		        	 arrayOfChar[i] = (char) (0x2A ^ arrayOfChar[i]);
			    }
		}
	
		return new String (arrayOfChar).intern ();
	}
		  
	
	private static char[] stringToChars(String paramString)
	  {
	    char arrayOfChar[] = paramString.toCharArray ();
	    
	    if (arrayOfChar.length < 2)
	    {
	        arrayOfChar[0] = (char) (0x2A ^ arrayOfChar[0]);
	    }
	    return arrayOfChar;
	  }
 		
	@Override
	protected void action() {
		if (m_refMembre != null)
		{
			String nomMembre = m_strNomMembre;
			
			// The prefix is removed once, only at the start of the name; a name without it is
			// passed through unchanged.
			if (nomMembre.startsWith (prefix))
			{
				nomMembre = nomMembre.substring (prefix.length ());
			}
			
			try
			{
				serialiser.setNomMembre (nomMembre);
				serialiser.serialiserMembre (nomMembre, m_refMembre);
			}
			catch (IOException e) {exceptions[0] = e;}
			finally {serialiser.setNomMembre (null);}
		}
	}		
}
