package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.hf.HFSession;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Charge le contenu d'un fichier XML de configuration dans une session.
 */
public class XmlConfigLoader {
	public static void load(HFSession pSession,InputStream pStream) {
		XmlConfigLoader loader = new XmlConfigLoader();
		pSession.setEnabled(loader.parse3(pSession, pStream));
	}

	public static void load(HFSession pSession,String pInputFileName) {		
		XmlConfigLoader loader = new XmlConfigLoader();
		pSession.setEnabled(loader.parse2(pSession, pInputFileName));
	}

	public XmlConfigLoader() {
		super();

	}

	/**
	 * Permet d'enregistrer le contenu du fichier XML dans une session.
	 * 
	 * @param pStream flux du fichier.
	 * @param pSession la session à renseigner.
	 * @return true si OK
	 */
	public boolean parse3(HFSession pSession,InputStream pStream) {
		boolean opeReussie = false;
		if (pStream != null) {

			XmlConfigHandler confHandler = new XmlConfigHandler(pSession);

			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// le gestionnaire lit les noms locaux des éléments
				factory.setNamespaceAware(true);
				// pas de résolution des entités externes
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				SAXParser parser = factory.newSAXParser();

				parser.parse(pStream, confHandler);
				opeReussie = true;
			} catch (Exception e) {
			} finally {
				if (pStream != null) {
					try {
						pStream.close();
					} catch (IOException e) {
					}
				}
				confHandler.reset();
			}
		}
		return opeReussie;
	}

	/**
	 * Permet d'enregistrer le contenu du fichier XML dans une session.
	 * 
	 * @param pFichierXML le fichier.
	 * @param pSession la session à renseigner.
	 * @return true si OK
	 */
	public boolean parse2(HFSession pSession,String pFichierXML) {
		boolean opeReussie = false;
		File fichier = new File(FileUtils.normalizeSeparators(pFichierXML));

		if (fichier.exists()) {
			XmlConfigHandler confHandler = new XmlConfigHandler(pSession);

			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// le gestionnaire lit les noms locaux des éléments
				factory.setNamespaceAware(true);
				// pas de résolution des entités externes
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				SAXParser parser = factory.newSAXParser();

				parser.parse(fichier, confHandler);
				opeReussie = true;
			} catch (Exception e) {
			} finally {
				confHandler.reset();
			}

		}
		return opeReussie;
	}
}
