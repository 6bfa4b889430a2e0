/*
 * Fills an HFSession from a configuration XML document as a SAX handler. startElement opens a
 * connection, data file or field and sets the flags for that section. characters applies each
 * element's trimmed text to the open connection or field, choosing the setter by element name.
 * endElement passes the finished object up and clears the flags: connections and data files go to
 * the session, and fields go to their data file. Names are matched against local names by index in
 * tags, and WDException from any setter is displayed while parsing continues.
 */
package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFSession;
import fr.pcsoft.wdjava.framework.hf.HyperFileApi;
import fr.pcsoft.wdjava.framework.hf.WDHF_Connexion;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler SAX qui renseigne une session à partir d'un fichier XML de configuration.
 */
public class XmlConfigHandler extends DefaultHandler implements HyperFileApi {

	/**
	 * Built once at class load by running each literal through prepareChars and then decodeChars.
	 * Entries are compared with element and attribute local names, and entry 11 is used as a
	 * charset name, so code refers to them only by index.
	 */
	private static final String[] tags = {
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")),

	};

	/**
	 * 
	 * @param pCarDecode char[]
	 * @return String
	 */
	private static final String decodeChars(char[] pCarDecode) {
		// Each char is XORed in place with a key that repeats every five positions, so indexes 0,
		// 5 and 10 share one key. Interning the result lets equal strings share one instance.
		final int length = pCarDecode.length;
		char key;
		for (int i = 0; length > i; i++) {
			char Let = pCarDecode[i];
			switch (i % 5) {
			case 0:
				key = 'R';
				break;
			case 1:
				key = 18;
				break;
			case 2:
				key = 'n';
				break;
			case 3:
				key = 'O';
				break;
			default:
				key = 'Q';
				break;
			}
			pCarDecode[i] = (char) (Let ^ key);
		}
		return new String(pCarDecode).intern();
	}

	/**
	 * 
	 * @param pString String
	 * @return char[]
	 */
	private static final char[] prepareChars(String pString){
		char[] pCarDecode = pString.toCharArray();
		if(pCarDecode.length<2){
			// Only arrays shorter than two chars get this extra XOR on their first char, on top of
			// the positional XOR applied afterwards.
			pCarDecode[0] ^= 'Q';
		}
		return pCarDecode;
	}
	
	/**
	 * Each flag is set when startElement meets its element and cleared by the matching endElement.
	 * startElement and characters route on them.
	 */
	private boolean inRoot;
	private boolean inSource;
	private boolean inTable;
	private boolean inConnexion;
	private boolean inOption;
	private boolean inName;

	/**
	 * Holds the local name of the last element opened inside a connection or field, and characters
	 * uses it to pick the setter.
	 */
	private String currentElement;
	private WDHF_Connexion connexion;
	private HFDataFile source = null;
	private HFField table = null;
	/**
	 * Stays 1 unless the root element carries the tags[17] attribute.
	 */
	private int version = 1;
	private String nomField ; 

	private HFSession target = null;

	/**
	 * Le constructeur prend la session cible
	 * 
	 * @param pTarget session à initialiser.
	 */
	public XmlConfigHandler(HFSession pTarget) {
		target = pTarget;
		currentElement = "";
		inRoot = false;
		inSource = false;
		inTable = false;
		inConnexion = false;
		inOption= false;
		inName = false;
		nomField = "";
		source = null;
		table = null;
		connexion = null;
	}
	
		/**
	 * Methode de callBack du SAXParser.
	 * 
	 * <p>
	 * Permet de recuperer le contenu du texte du Tag.
	 * <p>
	 * 
	 * @param pCar char[]
	 * @param start int
	 * @param length int
	 */
	@Override
	public void characters(char[] pCar, int start, int length)			throws SAXException {
		String texte = null;
		try {
			texte = new String(pCar, start, length).trim();
			// Whitespace-only text and anything outside the root are ignored.
			if(!texte.equals("") && inRoot == true){
				if(inConnexion){
					if(connexion != null){
						if(currentElement.equals(tags[12])){
							connexion._setSourceConnexion(texte);
							return;
						}
						if(currentElement.equals(tags[9])){
							connexion._setNomUtilisateur(texte);
							return;
						}
						if(currentElement.equals(tags[8])){
							if(version >=2){
								// From version 2 on, the text is converted to chars with the
								// charset named by tags[11], passed through StringUtils.decode and
								// turned back into a String before being stored.
								final char[] byts = ValueConverter.stringToBytesWithCharset(texte, tags[11]);
								connexion._setMotDePasseConnexion(ValueConverter.bytesToString(StringUtils.decode(byts)));
							}else{
								connexion._setMotDePasseConnexion(texte);
							}
							return;
						}
						if(currentElement.equals(tags[7])){
							connexion._setBaseDeDonneesConnexion(texte);
							return;
						}
					}

					// Text inside a connection section never reaches the field setters below, even
					// when no connection object exists.
					return;
				}
				// Option text is handled first and returns, so position, index, active and kind
				// are never set from inside an option name.
				if(inSource && inTable){
					if(inOption && inName){
						if(currentElement.equals(tags[10])){
							table.setOptionValue(nomField,!Boolean.parseBoolean(texte));
							// Clearing the name stops later text callbacks for the same element
							// from setting the option again.
							currentElement = "";
						}
						return;
					}
					if(currentElement.equals(tags[14])){
						// A non-numeric value makes parseInt throw NumberFormatException, which is
						// not caught here, so parsing stops and the loader returns false.
						table.setPosition(Integer.parseInt(texte));
						return;
					}
					if(currentElement.equals(tags[13])){
						table.setIndex(Integer.parseInt(texte));
						return;
					}
					if(currentElement.equals(tags[10])){
						table.setActive(!Boolean.parseBoolean(texte));
						return;
					}
					if(currentElement.equals(tags[6])){
						table.setKind(Integer.parseInt(texte));
						return;
					}
				}


			}
		} catch (WDException e) {
			e.afficher();
		}

	}

	/**
	 * Vide les éléments referencés.
	 */
	public void reset(){
		// The loader calls this in its finally block, whether or not parsing succeeded.
		currentElement = null;
		connexion = null;
		source = null;
		table = null;
		nomField = null;
		target = null;
	}


	@Override
		public void endElement(String pUri, String pLocalName, String pQName)
			throws SAXException {
		try {
			if(pLocalName.equals(tags[3])){
												inRoot = false;
												return;
											}

			if(pLocalName.equals(tags[5])){
												inConnexion = false;
												if(connexion != null){
												  target.addConnexion( connexion);
												  connexion = null;
												}
												return;
											}
			if(pLocalName.equals(tags[0])){
												inSource = false;
												if(source != null){
												  target.addDataFile( source);
												  source = null;
												}
												return;
											}
			if(pLocalName.equals(tags[2])){
												inTable = false;
												// A field that closes with no open data file is
												// discarded, because table is cleared either way.
												if(source != null){
													source.addField(table);
												}
												table = null;
												return;
											}
			if(pLocalName.equals(tags[4])){
				inOption = false;
				return;
			}
			if(pLocalName.equals(tags[1])){
				inName = false;
				nomField = "";
				return;
			}

		} catch (WDException e) {
			e.afficher();
		}
	}

	@Override
	public void startElement(String pUri, String pLocalName, String pQName,
			Attributes pAttributes) throws SAXException {
		try {
			// Until the root opens, every other element is skipped along with its attributes.
			if (!inRoot) {
				if (pLocalName.equals(tags[3])) {
					inRoot = true;
					String niveau = pAttributes.getValue(tags[17]);
					if(niveau != null){
						try {
							version = ValueConverter.parseIntLenient(niveau);
						} catch (WDException e) {
							throw e;
						}
					}

					String label = pAttributes.getValue(tags[26]);
					if(label != null){
						try {
							target.setLabel(label);
						} catch (WDException e) {
							throw e;
						}
					}

				}
				return;
			}

			// Connections, data files and fields can only open outside a connection or field. Any
			// other element at this level returns before currentElement is set, so its text is
			// ignored.
			if(!inConnexion && !inTable){
				if (pLocalName.equals(tags[5])) {
					if (connexion == null) {
						// A missing or non-numeric tags[18] attribute makes parseInt throw, which
						// ends the parse.
						connexion = new WDHF_Connexion(
								pAttributes.getValue(tags[19]),
								Integer.parseInt(pAttributes.getValue(tags[18])));
						}
						inConnexion = true;
						return;
				}
				if (pLocalName.equals(tags[0])) {
					inSource = true;
					if(source == null){
					source = new HFDataFile(pAttributes.getValue(tags[19]))	;
					// A missing tags[22] attribute gives an empty path instead of null.
					if(pAttributes.getValue(tags[22]) == null){
						source.setPath("");
					}else{
						source.setPath(pAttributes.getValue(tags[22]));
					}
					source.setAlias(pAttributes.getValue(tags[24]));
					if(pAttributes.getValue(tags[15]) != null){
						source.setChecked(pAttributes.getValue(tags[15]).equals(""));
					}
					if(pAttributes.getValue(tags[23]) != null){
						source.setDescription(pAttributes.getValue(tags[23]));
					}
				}
				return;
			}
				// A field can also open outside any data file, and in that case it is dropped when
				// it ends.
				if (pLocalName.equals(tags[2])) {
					inTable = true;
					if(table == null){
						table = new HFField(pAttributes.getValue(tags[19]));
					}
					return;
				}
				return;
			}
			currentElement = pLocalName;
			if(inTable){
				if (pLocalName.equals(tags[16])) {
					// A non-empty tags[25] attribute marks the field as default and skips reading
					// source and required.
					if(!pAttributes.getValue(tags[25]).equals("")){
						table.setDefault(true);
					}else{
						table.setSource(pAttributes.getValue(tags[21]));
						table.setRequired(pAttributes.getValue(tags[20]).equals(""));
					}
					return;
				}
				if (pLocalName.equals(tags[4])) {
					inOption = true;
					return;
				}
				if (pLocalName.equals(tags[1])) {
					inName = true;
					// Keeps only the first name until the tags[1] element ends and endElement
					// resets it to an empty string.
					if(nomField.equals("")){
						nomField = pAttributes.getValue(tags[19]);
					}
					return;
				}

			}


		} catch (WDException e) {
			e.afficher();
		}

	}

}
