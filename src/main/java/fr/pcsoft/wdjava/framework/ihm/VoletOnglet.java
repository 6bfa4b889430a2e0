/*
 * Base for one pane of a tab control. It keeps the pane's label, state, visibility and image, the
 * initial values of state and visibility, and its index in the owning tab. Names are built from
 * the owning tab's name plus the one-based pane index, and adding a child is forwarded to that
 * tab. Subclasses apply state and image to the widget through setEtat and appliquerImageVolet.
 * Reading or assigning a value raises a framework error.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class VoletOnglet extends ObjetIHM implements Volet {
	protected WDOnglet onglet;
	/**
	 * Zero-based position in the tab; -1 until setIndice is called.
	 */
	protected int indiceVolet = -1;
	protected String libelle = "";
	protected int etat = 0;
	protected int etatInitial = 0;
	protected boolean visible = true;
	protected boolean visibleInitial = true;
	protected String image = null;

	public VoletOnglet() {
		super();
	}

	public final String _getLibelle() {
		return this.libelle;
	}

	/**
	 * Ajoute un composant fils au volet, par l'intermédiaire de l'onglet.
	 * 
	 * @param nomComplet
	 *            le nom complet du composant ajouté.
	 * @param comp
	 *            le composant ajouté.
	 */
	@Override
	public void ajouterFils(String nomComplet, FieldComponent comp) {
		// Children are registered on the owning tab, not on the pane, so onglet must be set before
		// this is called.
		this.onglet.ajouter(nomComplet, comp);
	}

	protected abstract void appliquerImageVolet(String nom);

	@Override
	public WDEntier getEtat() {
		return new WDEntier(this.etat);
	}

	@Override
	public WDEntier getEtatInitial() {
		return new WDEntier(this.etatInitial);
	}

	@Override
	public WDChaine getImage() {
		// image stays null until setImage is called.
		return new WDChaine(ImageUtils.getNomImage(this.image));
	}

	public int getIndiceVolet() {
		return indiceVolet;
	}

	@Override
	public WDChaine getLibelle() {
		return new WDChaine(this._getLibelle());
	}

	@Override
	public WDChaine getNom() {
		// The one-based index is appended to the tab's name, so a tab named X with indiceVolet 2
		// gives X3; with no tab an empty string is returned.
		return this.onglet != null ? new WDChaine(this.onglet._getNom() + ""
				+ (this.indiceVolet + 1) + "") : new WDChaine("");
	}

	@Override
	public WDChaine getNomComplet() {
		// Same scheme on the tab's full name; an unset index of -1 yields the suffix 0.
		return this.onglet != null ? new WDChaine(
				this.onglet.getNomComplet().getString() + ""
						+ (this.indiceVolet + 1) + "") : new WDChaine("");
	}

	@Override
	public String getNomType() {
		return WDMSG.getFormattedText(encodedStrings[0]);
	}

	public final WDOnglet getOnglet() {
		return this.onglet;
	}

	/**
	 * Signale une erreur : un volet n'a pas de valeur.
	 * 
	 * @return null;
	 */
	@Override
	public WDObjet getValeur() {
		// The error text is two formatted messages on separate lines, each filled with the type
		// name.
		WDErreurManager.throwError(WDMSG.formatText(encodedStrings[2], getNomType()) + "\n"
				+ WDMSG.formatText(encodedStrings[1], getNomType()));
		return null;
	}

	@Override
	public WDBooleen getVisible() {
		return new WDBooleen(this.visible);
	}

	@Override
	public WDBooleen getVisibleInitial() {
		return new WDBooleen(this.visibleInitial);
	}
	
	@Override
	public boolean isVoletOnglet() {
		return true;
	}

	@Override
	public void release() {
		// After release, the name getters return empty strings and _getLibelle returns null.
		super.release();
		this.onglet = null;
		this.libelle = null;
		this.image = null;
	}

	@Override
	public abstract void setEtat(int val);

	@Override
	public void setEtatInitial(int val) {
		// etatInitial is read from etat after the subclass setEtat runs, so it records what the
		// subclass stored rather than val itself.
		this.setEtat(val);
		this.etatInitial = this.etat;
	}

	@Override
	public void setImage(String nom) {
		this.image = nom;
		// The name is stored before the hook runs, so getImage and the subclass see the same
		// value.
		this.appliquerImageVolet(this.image);
	}

	protected void setImage(String nom, int indice) {
		// The index argument is not used by this implementation.
		this.setImage(nom);
	}

	@Override
	public void setIndice(int indice) {
		this.indiceVolet = indice;
	}

	@Override
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public void setOnglet(WDOnglet onglet) {
		this.onglet = onglet;
	}

	/**
	 * Signale une erreur : la valeur d'un volet ne peut pas être affectée.
	 * 
	 */
	@Override
	public void setValeur(WDObjet obj) {
		// The message is two formatted texts on separate lines, the second naming the pane,
		// followed by a further message after a space.
		WDErreurManager.throwError(WDMSG.formatText(encodedStrings[4], getNomType()) + "\n"
				+ WDMSG.formatText(encodedStrings[5], this._getNom(), getNomType()) + " "
				+ WDMSG.getFormattedMessage(encodedStrings[3]));
	}

	@Override
	public void setVisibleInitial(boolean val) {
		// Both current and initial visibility are set directly, with no subclass hook, unlike
		// setEtatInitial.
		this.visible = val;
		this.visibleInitial = val;
	}
	
	
	private static String decrypt(char [] t) {
    	int nLen = t.length;
		char a=0;
       	for(int i=0; nLen > i; ++i) {
       		a = t[i];
    		switch(i%5) {
	    		case 0:a^= 2;break;
	    		case 1:a^= 126;break;
	    		case 2:a^= 77;break;
	    		case 3:a^= 66;break;
	    		default:a^= 34;break;
	    	}
    		t[i]=a;
    	}
    	return new String(t).intern();
	}
	
    private static char [] toKeyChars(String sChaine) {
		char [] t = sChaine.toCharArray();
		if(t.length < 2) t[0]^=(char)34 ;
		return t;
	}	 

	private final static String [] encodedStrings = {  
		decrypt(toKeyChars(""))
		,decrypt(toKeyChars(""))
		,decrypt(toKeyChars(""))
		,decrypt(toKeyChars(""))
		,decrypt(toKeyChars(""))
		,decrypt(toKeyChars(""))
	};

}
