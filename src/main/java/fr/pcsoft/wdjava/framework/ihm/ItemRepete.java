package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.AllocatedObject;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.Couleur;
import fr.pcsoft.wdjava.framework.ihm.style.infos.StyleInfos;
import fr.pcsoft.wdjava.framework.ihm.style.infos.TableStyleInfos;
import fr.pcsoft.wdjava.framework.ihm.zr.AttributItemZR;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.Objects;

public class ItemRepete extends ObjetIHM implements LigneZoneRepetee {
	private WDObjet[] valeursAttributs = null;
	private int indiceItem = -1;
	final ZoneRepeteeBase zone;
	private StyleInfos styles=null;
	private boolean celluleAffichee = false;
	private int etat = 0;
	private InfoRupture[] infosRupture = null;

	public ItemRepete(ZoneRepeteeBase zone, WDObjet [] t) {
		super();
		this.zone = zone;
		WDObjet o=null;
		for(int i=0; i<t.length; ++i) {
			o = t[i];
			if(o!=null) o = o.getClone();
			t[i] = o;
		}
		this.valeursAttributs = t;
	}

	@Override
	public String _getNom() {
		String s = zone.getNom() + ""
				+ (indiceItem +1)+ "";
		return s;
	}

	@Override
	public WDObjet get(String nomRelatif) {
		ObjetIHM ch = zone.getFils(nomRelatif);
		if (ch != null && ch.isChamp()) {
			return new ChampItemZR(zone, (FieldComponent) ch, indiceItem);
		}
		WDAttributZR attribut = zone.getAttributByName(nomRelatif);
		if(attribut!=null) {
			return new AttributItemZR(Objects.requireNonNull(attribut),indiceItem);
		}
		WDErreurManager.throwError(WDMSG.getFormattedMessage(encodedStrings[0]));
		return null;
	}

	@Override
	public WDEntier getCouleur() {
		Couleur c=getCouleurItem();		
		return c!=null ? new WDEntier(c.getValeur())
				: zone.getCouleur();
	}

	@Override
	public WDEntier getCouleurFond() {
		Couleur c=getCouleurFondItem();
		return c!=null ? new WDEntier(c.getValeur())
				: zone.getCouleurFond();
	}
	
	/**
	 * Couleur de fond propre à cet item, ou null.
	 * @return
	 */
	public Couleur getCouleurFondItem() {
		return (Couleur)getInfoStyle(3);
	}
	
	/**
	 * Couleur propre à cet item, ou null.
	 * @return
	 */
	public Couleur getCouleurItem() {
		return (Couleur)getInfoStyle(2);
	}

	@Override
	public WDEntier getEtat() {
		return new WDEntier(etat);
	}
	
	/**
	 * Returns the start index of the given rupture
	 * @param index index number of the rupture
	 * @return start index, or -1 if unknown
	 */
	public final int getIndiceDebutRupture(int index ) {
		return infosRupture!=null && index < infosRupture.length && infosRupture[index]!=null ? infosRupture[index].indiceDebut : -1;
	}

	public int getIndiceItem() {
		return indiceItem;
	}

	public final InfoRupture getInfoRupture(int index) {
		int size = -1;
		InfoRupture rupture = null;
		if (index >= (size = zone.ruptures.size())) {
			ErrorLogger.logError(encodedStrings[1]);
			rupture = new InfoRupture();
		}
		else {
			if(this.infosRupture==null) {
				this.infosRupture = new InfoRupture[size];
			}
			if((rupture = this.infosRupture[index])==null) {
				this.infosRupture[index] = rupture = new InfoRupture();
			}
		}
		return rupture;
	}
	
	public Object getInfoStyle(int typeInfo) {
		return this.styles!=null ? this.styles.getInfo(typeInfo, false) : null;
	}

	@Override
	public String getNomType() {
		return WDMSG.getFormattedText(encodedStrings[2]);
	}

	@Override
	public WDObjet getValeur() {
		WDObjet o = new WDChaine(zone.getValeurItem(this));
		return o;
	}
	
	@Override
	public AllocatedObject getValeurAffichee() {
		return (AllocatedObject)getValeur();
	}
	
	/**
	 * Permet de récupérer la valeur d'un attribut interne associé au modèle.<br>
	 * @param indiceAttribut l'indice de l'attribut a récupérer (commence à 0)
	 */
	public WDObjet getValeurAttribut(int indiceAttribut) {
		if(indiceAttribut >=0 && indiceAttribut < valeursAttributs.length) return valeursAttributs[indiceAttribut];
		return null;
	}

	public final boolean isBasRuptureAffiche(int index) {
		return infosRupture!=null && infosRupture[index]!=null && infosRupture[index].basAffiche;
	}

	public final boolean isCelluleAffichee() {
		return celluleAffichee;
	}
	
	/**
	 * Permet de savoir si une rupture est enroulée
	 * @param index index number of the rupture the query is about (if -1 check if any rupture is folded)
	 * @return true if the rupture is folded, else false
	 */
	public final boolean isEnroule(int index) {
		boolean b = false;
		if(this.infosRupture!=null) {
			if(index==-1) {
				for(int i=0; i<infosRupture.length; ++i) {
					if(infosRupture[i]!=null && infosRupture[i].enroule) {
						b=true;
						break;
					}				
				}
			}
			else {
				if(infosRupture[index]!=null && infosRupture[index].enroule) {
					b=true;						
				}
			}
		}
		return b;
	}
	
	public final boolean isHautRuptureAffiche(int index) {
		return infosRupture!=null && infosRupture[index]!=null && infosRupture[index].hautAffiche;
	}

	public boolean isItemFichier() {
		return false;
	}

	/**
	 * Reset the complete break infos array
	 */
	public final void razInfoRupture() {
		this.infosRupture = null;
	}
	
	@Override
	public void release() {
		super.release();
		if(this.valeursAttributs!=null) {
			int len=this.valeursAttributs.length;
			for(int i=0; i<len; ++i) {
				this.valeursAttributs[i] = null;
			}
			this.valeursAttributs = null;
		}
		if(this.styles!=null) {
			this.styles.liberer();
			this.styles = null;
		}
	}

	/**
	 * To specify that the bottom header was shown.
	 * @param indexRupture
	 */
	public final void setBasRuptureAffiche(int indexRupture) {
		getInfoRupture(indexRupture).basAffiche=true;
	}

	public void setCelluleAffichee(boolean celluleAffichee) {
		this.celluleAffichee = celluleAffichee;
	}

	@Override
	public void setCouleur(int couleur) {
		setInfoStyle(2, ColorUtils.toColorObject(couleur));
		zone.repeindreChamp();
	}

	@Override
	public void setCouleurFond(int couleur) {
		setInfoStyle(3, ColorUtils.toColorObject(couleur));
		zone.repeindreChamp();
	}

	@Override
	public void setEtat(int val) {
		this.etat = val;
		Iterator it = zone.getLstFils();
		while (it.hasNext()) {
			new ChampItemZR(zone, (FieldComponent) it.next(), indiceItem).setEtat(this.etat);
		}
	}

	/**
	 * To specify that the top header was shown.
	 * @param indexRupture
	 */
	public final void setHautRuptureAffiche(int indexRupture) {
		getInfoRupture(indexRupture).hautAffiche=true;
	}

	public void setIndiceItem(int indice, boolean bIndiceModele) {
		indiceItem = bIndiceModele && indice>=0 ? zone.convertirIndiceModeleVersVue(indice)
				: indice;
	}

	/**
	 * Stores in the item the state of the rupture concerned.
	 * @param indiceRupture
	 * @param info
	 */
	public final void setInfoRupture(int indiceRupture, InfoRupture info) {
		int size = -1;
		if (indiceRupture >= (size = zone.ruptures.size())) {
			ErrorLogger.logError(encodedStrings[1]);
		}
		else {
			if(this.infosRupture==null) {
				this.infosRupture = new InfoRupture[size];
			}
			this.infosRupture[indiceRupture] = info;
		}
	}

	public void setInfoStyle(int typeInfo,Object val) {
		if(this.styles==null) {
			this.styles = new TableStyleInfos();
		}
		this.styles.setInfo(typeInfo, val);
	}

	@Override
	public void setValeur(WDObjet val) {
		String s = val.getString();
		valeursAttributs = zone.construireValeurItem(s);
		zone.notifModificationModele(indiceItem, indiceItem);
	}
	
	/**
	 * Permet d'affecter une valeur (clonée) à un attribut interne associé au modèle.<br>
	 * Si l'indice dépasse le nombre d'attributs, le tableau est agrandi jusqu'à indiceAttribut<br>
	 * @param indiceAttribut L'indice de l'attribut a affecter (commence à 0).
	 */
	public void setValeurAttribut(int indiceAttribut,WDObjet itemValue) {
		if(itemValue!=null) itemValue = itemValue.getClone();
		if(indiceAttribut >=0 && indiceAttribut < valeursAttributs.length)
			valeursAttributs[indiceAttribut] = itemValue;
		else if(indiceAttribut >= valeursAttributs.length) {
			WDObjet [] t = new WDObjet[indiceAttribut+1];
			System.arraycopy(valeursAttributs, 0, t, 0, valeursAttributs.length);
			valeursAttributs = t;
			valeursAttributs[indiceAttribut]= itemValue;
		}
	}
	
	private static String decrypt(char [] t) {
    	int nLen = t.length;
		char a=0;
       	for(int i=0; nLen > i; ++i) {
       		a = t[i];
    		switch(i%5) {
				case 0:a^= 106;break;
				case 1:a^= 61;break;
				case 2:a^= 50;break;
				case 3:a^= 109;break;
				default:a^= 20;break;
	    	}
    		t[i]=a;
    	}
    	return new String(t).intern();
	}
	
    private static char [] toKeyChars(String sChaine) {
		char [] t = sChaine.toCharArray();
		if(t.length == 1) t[0]^=(char)20 ;
		return t;
	}	 
	
	private final static String [] encodedStrings = {
		decrypt(toKeyChars(""))
		,decrypt(toKeyChars(""))
		,decrypt(toKeyChars(""))
	};


}
