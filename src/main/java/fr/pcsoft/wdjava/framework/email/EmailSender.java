/*
 * Builds an Android Intent that carries an email's recipients, subject, body and attachments, then
 * starts it from the current activity. When sendEmail receives arguments, it takes the recipient,
 * subject and body from them. With no arguments, it reads everything from the WDAPIEmail state,
 * which gives counts and 1-based indexed lists. The action, MIME type and extra keys come from
 * static strings that decodeString fills at class load. The several-attachments action is used
 * only when there is more than one attachment and some activity resolves it; otherwise the single
 * action is used, and an error is thrown if nothing resolves it.
 */
package fr.pcsoft.wdjava.framework.email;

import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.exception.DefaultException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.ArrayList;

public class EmailSender
{
    /**
     * Argument 0 is the recipient, 1 the subject and 2 the body, and a missing or null entry
     * becomes empty. A null or empty argument array switches to the WDAPIEmail path. Only that
     * path checks resolveActivity and throws DefaultException.
     */
    public static final void sendEmail(String      ... sVariable)
            throws DefaultException
    {
        DefaultException vException                  = null;
        String sAdrDest                              = "";           //$NON-NLS-1$
        String sTemp                                 = "";           //$NON-NLS-1$
        String sMessage                              = "";           //$NON-NLS-1$
        String[] sAdrArrayDest                       = null;
        String[] sAdrArrayCC                         = null;
        String[] sAdrArrayBCC                        = null;
        ArrayList<Uri> aPiecesJointes                = null;
        Uri URIFichier                               = null;
        File fFichier                                = null;
        Intent intent                                = new Intent();
        // The type is set before any resolveActivity call, so resolution matches the same MIME
        // type that is later sent.
        intent.setType(mimeType);
        boolean bSupportMultiFile                    = false;

        // Cas 1 : Appel direct avec paramètres
        if (sVariable != null && sVariable.length > 0)
        {
            // ouvre l'Email avec les données passées en paramètre (adresse dest.,sujet,contenu)
            intent.setAction(strings[2]);
            sAdrDest                            = strings[6];
            // The recipient is always wrapped in a one-element array, even when it is empty, so
            // this path always adds the recipient extra.
            sAdrArrayDest                       = new String[]{ (sVariable[0] != null)? sVariable[0]:""} ;
            intent.putExtra(sAdrDest,sAdrArrayDest);

            if (sVariable.length > 1 &&
                    sVariable[1] != null)
            {
                sTemp                             = sVariable[1];
            } else
            {
                sTemp                             = "";
            }
            // An empty subject adds no extra at all rather than an empty one.
            if (!sTemp.equals(""))
            {
                intent.putExtra(strings[1],sTemp);
            }

            if (sVariable.length > 2 &&
                    sVariable[2] != null)
            {
                sTemp                             = sVariable[2];
            } else
            {
                sTemp                             = "";
            }
            if (!sTemp.equals(""))
            {
                intent.putExtra(strings[4],sTemp);
            }
        } else
        {
            // Cas 2 : Si possibilité d'envoyer des att.multiples
            //  Création d'un Intent contenant toutes les pièces jointes
            if (WDAPIEmail.NbAttache.getInt() > 1)
            {
                // If resolveActivity returns null, bSupportMultiFile stays false and the code
                // below replaces the action.
                intent.setAction(actionSendMultiple);
                if (intent.resolveActivity(ActivityRegistry.getCurrentActivity().getPackageManager()) != null)
                {
                    bSupportMultiFile         = true;
                }
            }

            // On essaye d'envoyer l'Email en 1 seule fois par Intent (1 seul attachement)
            //  Création d'un Intent contenant le 1er attachement
            if (!bSupportMultiFile)
            {
                // If nothing handles the fallback action, the error built from strings[3] is
                // thrown before any extra is added, so no activity is started.
                intent.setAction(strings[2]);
                if (intent.resolveActivity(ActivityRegistry.getCurrentActivity().getPackageManager()) != null)
                {
                    
                } else
                {
                    vException                = new DefaultException(WDMSG.getFormattedMessage(strings[3]));
                    throw vException;
                }
            }

            // On recherche les adresses destinataires
            int iNbOk                         = WDAPIEmail.NbDestinataire.getInt();
            // The lists are 1-based, so entry iI goes to slot iI-1; for example, 3 recipients fill
            // slots 0 to 2. A count of zero adds no extra.
            if (iNbOk > 0)
            {
                sAdrArrayDest                 = new String[iNbOk];
                for(int iI=1;iI<=iNbOk;iI++)
                {
                    sAdrArrayDest[iI-1]       = WDAPIEmail.Destinataire.get(iI).getString();
                }
                intent.putExtra(strings[6],sAdrArrayDest);
            }
            iNbOk                             = WDAPIEmail.NbCc.getInt();
            if (iNbOk > 0)
            {
                sAdrArrayCC                   = new String[iNbOk];
                for(int iI=1;iI<=iNbOk;iI++)
                {
                    sAdrArrayCC[iI-1]         = WDAPIEmail.Cc.get(iI).getString();
                }
                intent.putExtra(strings[7],sAdrArrayCC);
            }

            // Gestion des CCI
            //CCI (Carbone Copie Invisible) = BCC (Blind Carbon Copy).
            iNbOk                             = WDAPIEmail.NbCci.getInt()+WDAPIEmail.NbBcc.getInt();
            // Cci and Bcc entries share one array under strings[5]. Cci fills slots 0 to NbCci-1
            // and Bcc follows at offset NbCci; for example, 2 Cci and 1 Bcc fill slots 0, 1 and
            // then 2.
            if (iNbOk > 0)
            {
                sAdrArrayBCC                  = new String[iNbOk];
                // The counts are read again here, so they must not change after the size sum is
                // taken, or the indexes would not fit the array.
                int iNbCci                    = WDAPIEmail.NbCci.getInt();
                for(int iI=1;iI<=iNbCci;iI++)
                {
                    sAdrArrayBCC[iI-1]        = WDAPIEmail.Cci.get(iI).getString();
                }

                int iNbBcc                    = WDAPIEmail.NbBcc.getInt();
                for(int iI=1;iI<=iNbBcc;iI++)
                {
                    sAdrArrayBCC[iNbCci+iI-1] = WDAPIEmail.Bcc.get(iI).getString();
                }
                intent.putExtra(strings[5],sAdrArrayBCC);
            }

            // le sujet
            sTemp                             = WDAPIEmail.Sujet.getString();
            if (!sTemp.equals(""))
            {
                intent.putExtra(strings[1],sTemp);
            }

            // corps du message
            sMessage                          = WDAPIEmail.Message.getString();
            if (!sMessage.equals(""))
            {
                intent.putExtra(strings[4],sMessage);
            }

            if (bSupportMultiFile)
            {
                String strAdrAttach;
                iNbOk                         = WDAPIEmail.NbAttache.getInt();
                // The size is only the initial capacity. Entries with an empty path or a missing
                // file are skipped, so the list can end up shorter than NbAttache.
                aPiecesJointes                = new ArrayList<Uri>(iNbOk);
                for(int iI=1;iI<=iNbOk;iI++)
                {
                    strAdrAttach              = WDAPIEmail.Attache.get(iI).getString();
                    if (!strAdrAttach.equals(""))
                    {
                        fFichier              = FileUtils.toFile(strAdrAttach);
                        if (fFichier.exists())
                        {
                            URIFichier        = Uri.fromFile(fFichier);
                            aPiecesJointes.add(URIFichier);
                        }
                    }
                }
                // If every attachment was skipped, no list extra is added.
                if (aPiecesJointes.size() > 0)
                {
                    intent.putParcelableArrayListExtra(strings[0],aPiecesJointes);
                }
            } else
            {
                // On the single-action path only the first attachment is sent, even when NbAttache
                // is greater than 1 but the multiple action did not resolve.
                iNbOk                         = WDAPIEmail.NbAttache.getInt();
                if (iNbOk > 0)
                {
                    // Traitement du PREMIER attachement
                    String strAdrAttach       = WDAPIEmail.Attache.get(1).getString();
                    if (!strAdrAttach.equals(""))
                    {
                        fFichier              = FileUtils.toFile(strAdrAttach);
                        if (fFichier.exists())
                        {
                            URIFichier        = Uri.fromFile(fFichier);
                            // The single attachment goes in as one Uri extra under the same key
                            // that the multiple path uses for its list.
                            intent.putExtra(strings[0],URIFichier);
                        }
                    }
                }
            }
        }

        // In the direct-argument path nothing has checked beforehand that an activity can handle
        // the intent.
        ActivityRegistry.getCurrentActivity().startActivity(intent);
    }

    /**
     * Decoded once at class load, like mimeType below.
     */
    private static final String actionSendMultiple   = decodeString(stringToChars(""));

    private static final String mimeType   = decodeString(stringToChars(""));

    /**
     * The static block below fills all eight slots. By use, they hold: 0 the attachment key, 1 the
     * subject key, 2 the single action, 3 the error message key, 4 the body key, 5 the Cci/Bcc
     * key, 6 the recipient key and 7 the Cc key.
     */
    private static final String[] strings = new String[8];

    /**
     * XORs each character in place with a key that repeats every five positions; for example,
     * position 7 uses the key for 7 % 5 = 2. The passed array is modified. The result is interned.
     */
    private static String decodeString(char[] p)
    {String i="";
        
        for(int x=0,y=p.length;x<y;x++)
        {
            int a=0;
            switch(x%5)
          {
  case 0:a=78;break;
  case 1:a=96;break;
  case 2:a=8;break;
  case 3:a=69;break;
  default:a=28;break;
          } 
         p[x]=(char)(p[x]^a);
        }
        i=new String(p);
        return i.intern();    }

    /**
     * Input shorter than two characters has its first character XORed with 28 before decodeString
     * applies its own cycle.
     */
    private static char[] stringToChars(String s)
    {
        char p[]=s.toCharArray();
        if(p.length<2)
      {
     p[0]=(char)(p[0]^28);
  }

        return p;
    }

    /**
     * Static initializers run in textual order, so the strings array already exists when this
     * block fills it.
     */
    static
    {

        for(int i=0;i<strings.length;i++)
      {
       strings[i] = decodeString(stringToChars(""));
      }

    }
}
