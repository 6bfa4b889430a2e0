package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.AllocatedObject;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.framework.poo.WDInstanceHolder;
import fr.pcsoft.wdjava.framework.poo.WDInstanceMarker;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDObjectFactory
{
	private final static String[] messageKeys = {
		decrypt(prepareChars("")),
		decrypt(prepareChars("")),
		decrypt(prepareChars("")),
		decrypt(prepareChars("")),
		decrypt(prepareChars("")),
		decrypt(prepareChars(""))
	};
	
	/**
	 * Permet d'allouer le bon type de chaine en fonction du mode d'execution.
	 * @param pValue Valeur à utilisé pour l'initialisation de la chaine
	 * @return La chaine créé
	 */
	public final static WDChaine createString(String pValue)
	{
		return WDProjet.getInstance().isModeAnsi() ? new AnsiChaine(pValue) : new UnicodeChaine(pValue);
	}

	/**
	 * Permet d'allouer l'objet voulu
	 * @param pType Le type d'objet à allouer
	 * @return Le nouvel objet créé
	 */
	public static WDObjet createObject(int pType)
	{
		return allocateObject(pType,null);
	}
	
	/**
	 * Permet d'envelopper l'objet WD demandé dans la classe appropriée.
	 * @param pType Le type d'objet demandée
	 * @param pObjet L'objet à envelopper, ou null pour en créer un vide
	 * @return L'objet demandé
	 */
	public final static WDObjet wrapObject(int pType, WDObjet pObjet)
	{
		AllocatedObject val=null;
		switch (pType)
		{
			case 16:
			case 81:
				val = pObjet!=null ? new UnicodeStringWrapper(pObjet) : new UnicodeStringCreator();
			break;
			case 17:
			case 19:
				val = pObjet!=null ? new AnsiStringWrapper(pObjet) : new AnsiStringCreator();
			break;				

			case 1:
				val = pObjet!=null ? new BooleanWrapper(pObjet) : new BooleanCreator();
			break;
						
			case 10:
				val = pObjet!=null ? new CurrencyWrapper(pObjet) : new CurrencyCreator();
			break;		
			case 4:
			case 8:
				val = pObjet!=null ? new IntegerWrapper(pObjet) : new IntegerCreator();
			break;
			case 12:
				val = pObjet!=null ? new RealWrapper(pObjet) : new RealCreator();
			break;
			case 24:
				val = pObjet!=null ? new DateWrapper(pObjet) : new DateCreator();
			break;
			case 25:
				val = pObjet!=null ? new TimeWrapper(pObjet) : new TimeCreator();
			break;
            case 26:
            	val = pObjet!=null ? new DateTimeWrapper(pObjet) : new DateTimeCreator();
            break;
			case 27:
				val = pObjet!=null ? new DurationWrapper(pObjet) : new DurationCreator();
			break;

			case 28:
			case 30:
				val = pObjet!=null ? new BufferWrapper(pObjet) : new BufferCreator();
			break;
			case 5:
			case 9:
			case 14:
				val = pObjet!=null ? new LongWrapper(pObjet): new LongCreator();
			break;
			default:
				ErrorLogger.logError(messageKeys[1]);
			return null;
		}
		return val;
	}

	/**
	 * Crée l'objet WX correspondant au type voulu
	 * @param pType Le type d'objet à allouer
	 * @param pAllocateur Le constructeur
	 * @return L'objet en place
	 */
	public static WDObjet allocateObject(int pType, IWDAllocateur pAllocateur)
	{
		WDObjet lObjet = null;
		switch(pType)
		{				
			case 36:
			case 37:
			case 111:
				lObjet = allocateInstance(pAllocateur);
			break;
			case 16:
			case 81:
				lObjet = new WDChaineU();
			break;
			case 17:
			case 19:
				lObjet = new WDChaineA();
			break;
			case 1:
				lObjet = new WDBooleen();
			break;
						
			case 28:
			case 30:
				lObjet = new WDBuffer();
			break;
							
			case 10:
				lObjet = new WDMonetaire();
			break;
		
			case 4:
			case 8:
				lObjet = new WDEntier();
			break;
			case 12:
				lObjet = new WDReel();
			break;


			case 24:
				lObjet = new WDDate();
			break;
			case 26:
				lObjet = new WDDateHeure();
			break;
			case 25:
				lObjet = new WDHeure();
			break;
			case 27:					
				lObjet = new WDDuree();
			break;

			case 5:
			case 9:
			case 14:
				lObjet = new WDEntier8();
			break;

			case 20:
			{
				try
				{
					Class<? extends WDObjet> classe = (Class<? extends WDObjet>) Class.forName(messageKeys[4]);
					Constructor<? extends WDObjet> constructorText = classe.getConstructor(new Class[]{String.class});
					lObjet = constructorText.newInstance(new Object[]{""});
				}
				catch (Exception e)
				{
					ErrorLogger.logError(messageKeys[5],e);
					lObjet = new WDChaine();
				}
			}
			break;
			case 70:
			{
				try
				{
					Class<? extends WDObjet> classe = (Class<? extends WDObjet>) Class.forName(messageKeys[3]);
					Constructor<? extends WDObjet> constructorText = classe.getConstructor(new Class[]{String.class});
					lObjet = constructorText.newInstance(new Object[]{""});
				}
				catch (Exception e)
				{
					ErrorLogger.logError(messageKeys[5],e);
					lObjet = new WDChaine();
				}
			}
			break;
			default:
				WDErreurManager.throwError(WDMSG.formatText(messageKeys[2], ValueConverter.getTypeLabel(pType)));
			break;
		}
		return lObjet;
	}
	
	private static WDObjet allocateInstance(IWDAllocateur pAllocateur)
	{
		WDObjet lInstance = null;
		try
		{
			if (pAllocateur==null)
				lInstance = new WDInstanceDynamique();
			else
			{
				if (pAllocateur.isDynamique())
					lInstance = new WDInstanceDynamique(pAllocateur.getClasseWD());
				else									
				{
					WDObjet lNouvelleInstance = pAllocateur.creerInstance();
					if (lNouvelleInstance==null)
						lInstance = new WDInstanceDynamique();
					else
					{
						if (!WDInstanceMarker.class.isAssignableFrom(pAllocateur.getClasseWD()) && ( lNouvelleInstance instanceof WDInstanceHolder))
							lInstance = new WDInstance((WDInstanceHolder)lNouvelleInstance);
						else
							lInstance = lNouvelleInstance;
					}
				}
			}
		}
		catch (Exception e)
		{
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messageKeys[0]));
		}
		return lInstance;
	}
	
	
	
	/**
	 * Permet d'obtenir l'objet par défaut correspondant au type demandé
	 * @param pType Le type d'objet à allouer
	 * @return Le nouvel objet créé par défaut ayant le même type que celui demandé en argument
	 */
	public final static WDObjet createDefaultObject(int pType)
	{
		return wrapObject(pType, null);
	}

	/**
	 * Décodage des chaines de caractères de la classe
	 */
	private final static String decrypt(char[] pValue)
	{
		char car;
		for(int i=0,len=pValue.length;len>i;i++)
		{
			car = pValue[i];
			int cle = 0;
			switch(i % 5)
			{
				case 0:cle=0x61;break;
				case 1:cle=0x45;break;
				case 2:cle=0x5a;break;
				case 3:cle=0x01;break;
				default:cle=0x1a;break;
			}
			car = (char) (car ^ cle);
			pValue[i] = car;
		}
		return new String(pValue).intern();
	}
	
	/**
	 * Préparation de la clé utilisée pour le décryptage.
	 */
	private final static char[] prepareChars(String pKey)
	{
		char[] lValue = pKey.toCharArray();
		// Si la clé a moins de deux caractères, on modifie son premier caractère
		if (lValue.length==1)
			lValue[0]=(char)(lValue[0]^0x1a);
		return lValue;
	}

}
