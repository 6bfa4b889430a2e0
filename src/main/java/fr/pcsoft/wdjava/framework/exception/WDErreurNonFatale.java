/*
 * Non-fatal error carried as an Error. It holds the message, the id of the WL function that raised
 * it, an optional detail, a code, an HF-only flag and a return value. getValeurRetour rethrows the
 * error itself while its stack level is positive, lowering it on each throw.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDErreurNonFatale extends Error {
	/**
	 * An empty id makes getMessageText return "" without looking anything up.
	 */
	private String		functionId	= "";				// identifiant servant à retrouver le message de l'erreur
	private String		detail		= null;
	private boolean hfOnly = false;
	private WDObjet		returnValue	= null;
	private int code = 0;


	public int			m_nNiveauPile	= 0;			// tant qu'il est positif, getValeurRetour relance l'erreur

	public WDErreurNonFatale( String p_sMessage, String p_sIdentifiant ) {
		super( p_sMessage );
		functionId = p_sIdentifiant;
	}

	public WDErreurNonFatale( String message, String functionId, int code ){
		super(message);
		this.functionId = functionId;
		this.code = code;
	}

	public final int getCode(){
		return code;
	}

	public final void setNiveauPile( int p_nNiveau ) {
		m_nNiveauPile = p_nNiveau;
	}

	public void setValeurRetour( WDObjet p_oValeur ) {
		returnValue = p_oValeur;
	}

	public WDErreurNonFatale( String message, String functionId, String detail, boolean hfOnly ) {
		// This chains through the detail constructor and then the two-argument one, so the code
		// stays 0.
		this(message, functionId, detail );
		this.hfOnly = hfOnly;
	}

	public final boolean isHfOnly(){
		return hfOnly;
	}

	public WDErreurNonFatale( String p_message, String p_functionId, String p_sDetail ){
		this( p_message, p_functionId );
		detail = p_sDetail;
	}

	public final String getDetail() {
		return detail != null ? detail : "";
	}

	public final int getNiveauPile() {
		return m_nNiveauPile;
	}

	public final String getMessageText() {
		return !functionId.equals( "" ) ? WDMSG.lookupMessage( functionId ) : "";
	}

	public WDObjet getValeurRetour() {
		// For example, with a level of 2 the first two calls throw this error and the third
		// returns the stored value.
		if( m_nNiveauPile > 0 ) {
			m_nNiveauPile--;
			throw this;
		}
		return returnValue;
	}

}
