package fr.pcsoft.wdjava.api.WDOBJ;

import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.network.UrlHelper;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.keyboard.KeyboardUtils;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.WDContext;

/**
 * Divers fonctions de l'API Objet WM (diverses de l'API WinDev Mobile)
 *  
 */
public class WDAPIDivers extends WDAPIDivers_Commun {

	private static final String[] FUNCTION_NAMES=
			{
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
			};

	public static void champClone(WDObjet objet,String nouveauNom){
		champClone(objet,nouveauNom,-1,-1);
	}

	public static void champClone(WDObjet objet,String nouveauNom,int x){
		champClone(objet,nouveauNom,x,-1);
	}

	public static void champClone(WDObjet objet,String nouveauNom,int x,int y) {
		WDContexte contexte=WDContext.runFunction(FUNCTION_NAMES[0]);
		try	{
			try	{
				ObjetIHM objetIHM=checkObjectType(objet,1,ObjetIHM.class);
				if(objetIHM.isChamp()==false) 
					return;
				((FieldComponent)objetIHM).clonerChamp(nouveauNom,x,y);
			} catch(IllegalArgumentException e)	{
				throw e;
			}
		} catch(IllegalArgumentException e)	{
			WDErreurManager.throwError(e.getMessage());
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	/**
	 *  Gestion de l'affichage du clavier virtuel.<br>
	 * 
	 * @param visible : permet d'afficher le clavier virtuel<br>
	 *            - Vrai : le clavier est affiché<br>
	 *            - Faux : le clavier est masqué<br>
	 * 
	 * @return toujours Vrai<br>
	 */
	public static WDBooleen clavierVisible(boolean visible) {
		WDContexte contexte=WDContext.runFunction(FUNCTION_NAMES[3]);
		try	{
			if(visible) {
				KeyboardUtils.show();
			} else {
				KeyboardUtils.hide();
			}
			return(new WDBooleen(true));
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Masque une jauge pour une barre de progression
	 */
	public static void jauge() {
		WDContexte contexte=WDContext.runFunction(FUNCTION_NAMES[2]);
		try	{
			ParentWindow fenetre=(ParentWindow)contexte.getFenetreEnCours();
			if(fenetre!=null) {
				try	{
					fenetre.masquerJauge();
				} catch(IllegalArgumentException e)	{
					throw e;
				}
			}
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Modifie l'état d'une jauge gérée dans une fenêtre.
	 * 
	 * @param position
	 *            Valeur de la position de la jauge
	 */
	public static void jauge(int position){
		jauge(position,100);
	}

	/**
	 * Modifie l'état d'une jauge gérée dans une fenêtre.
	 * 
	 * @param position
	 *            Valeur de la position de la jauge
	 * @param maximum
	 *            Valeur maximum de la jauge
	 */
	public static void jauge(int position,int maximum) {
		WDContexte contexte=WDContext.runFunction(FUNCTION_NAMES[2]);
		try	{
			ParentWindow fenetre=(ParentWindow)contexte.getFenetreEnCours();
			if(fenetre!=null) {
				try	{
					fenetre.afficherJauge("",maximum,position);
				} catch(IllegalArgumentException e)	{
					throw e;
				}
			}
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Permet de lancer le navigateur pour afficher le site Web précisé
	 */
	public static final void navigateurLanceAppli(String url) {
		WDContexte contexte=WDContext.runFunction(FUNCTION_NAMES[1]);
		try	{
			// UrlHelper.openUrl's intent action stands in a hidden string: the intent is made here
			ActivityRegistry.getActivityOrCurrent(true).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	// Déchiffrement XOR des chaînes
	private static String decode(char[] a) { for(int i1=0,i2=a.length;i2>i1;i1++) { a[i1]=(char) (a[i1]^(i1%5==0?115:i1%5==1?33:i1%5==2?13:i1%5==3?125:60)); } return new String(a).intern(); }
	private static char[] prepareChars(String z) { char[] a=z.toCharArray(); if(a.length==1) a[0]=(char) (a[0]^0x3c); return a;}

}
