/*
 * Formats keyboard input for a date or time field against an edit mask, and converts between the
 * typed text and the internal value. setValue resolves the mask, then analyserMasque walks it and,
 * through ajouterElement, builds elements (one IndexRange reference per editable character, null
 * for a literal) plus the placeholder text cut to the span of the groups. Each keystroke reaches
 * formatText, where formaterCaractere sends the character to a per-group formatter that checks it
 * and moves the selection. The text is then parsed by parserDate/parserHeure, and
 * formaterDateHeure pushes the internal value to the InputField. appliquerValeur does the reverse,
 * and formater renders the display text; setTypeRetour sets modeHeure, which setValue and
 * analyserMasque read.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

public class DateTimeMask implements MaskHandler
{
  /**
   * Group code of the four-character group that analyserMasque creates for the year tokens
   * (libelles[11] or libelles[16]); formaterChiffre fills it and parserDate copies it into the
   * year.
   */
  private static final int CODE_SANS_MASQUE        = 0;

  private final int                  origine;

  /**
   * caractére utilisé pour les zones non saisies dans le mask.
   */
  public static final char           CARACTERE_VIDE           = '_';

  /**
   * Group codes stored in each IndexRange and read back through getUpper(); ajouterElement,
   * formaterCaractere, parserDate and parserHeure switch on them. Several share numeric values
   * with TYPE_RETOUR_ constants, but the two sets are compared against different things (group
   * codes versus typeRetour) and must not be mixed.
   */
  private static final int           CODE_JJMMAAAA            = 4;
  private static final int           CODE_AMPM                = 16;
  private static final int           CODE_AAAAMMJJHHMMSSCCC   = 14;
  private static final int           CODE_HHMMSSCC            = 11;
  private static final int           CODE_AAAAMMJJHHMMSS      = 8;

  private static final int           CODE_HHMM                = 9;
  private static final int           CODE_HHMMSS              = 10;
  private static final int           ANNEE_BASE               = 1900;
  private static final int           CODE_MILLIEMES           = 17;

  /**
   * Return-type codes produced by getTypeRetour from a type label; typeRetour picks the digit
   * layout that appliquerValeur parses and that formaterDateHeure writes back to the field.
   */
  public static final int TYPE_RETOUR_AAAAMMJJ         = 1;

  public static final int TYPE_RETOUR_AAAAMMJJ2        = 3;

  public static final int TYPE_RETOUR_AAAAMMJJHHmmSS   = 8;

  public static final int TYPE_RETOUR_AAAAMMJJHHmmSSCCC = 14;

  public static final int TYPE_RETOUR_AAMMJJ           = 2;

  public static final int TYPE_RETOUR_HHMM             = 9;
  public static final int TYPE_RETOUR_HHMMSS           = 10;
  public static final int TYPE_RETOUR_HHMMSS2          = 12;
  public static final int TYPE_RETOUR_HHMMSSCC         = 11;

  public static final int TYPE_RETOUR_JJMMAA           = 5;

  public static final int TYPE_RETOUR_JJMMAAAA         = 4;

  public static final int TYPE_RETOUR_JJMMAAAA2        = 13;

  public static final int TYPE_RETOUR_MMJJAA           = 7;

  public static final int TYPE_RETOUR_MMJJAAAA         = 6;
  /**
   * type de retour : le texte saisi est renvoyé tel quel.
   */
  public static final int TYPE_RETOUR_TEL_QUEL         = 0;

  private static final int           CODE_JJMMAAAA_2          = 13;
  private static final int           CODE_MMJJAAAA            = 6;
  private static final int           CODE_AAMMJJ              = 2;
  private static final int           CODE_HHMMSS_ALT          = 12;
  private static final int           CODE_AAAAMMJJ_2          = 3;
  private static final int           ANNEE_MAX                = 2089;
  private static final int           CODE_MMJJAA              = 7;
  private static final int           CODE_AAAAMMJJ            = 1;

  private static final int           CODE_TYPE_15             = 15;

  private static final int           CODE_JJMMAA              = 5;

  /**
   * Sentinel masks compared by setValue: each is replaced by the project's date format, time
   * format, or both joined by a space; the date-only and time-only pickers also switch
   * modeCalendrier on.
   */
  public static final String         MASQUE_DATETIME_PICKER                     = dechiffrer(convertirEnTableau(""));
  public static final String         MASQUE_DATE_PICKER      = dechiffrer(convertirEnTableau(""));
  public static final String         MASQUE_TIME_PICKER                       =
    dechiffrer(convertirEnTableau(""));
  /**
   * Label table built once at class load by dechiffrer; entries are reached only by index, and the
   * same index may serve as a mask token (analyserMasque, formater), a type label (getTypeRetour,
   * libelleDuType), a placeholder, or a digit bound for formaterChiffreBorne.
   */
  private static final String[]      libelles                                 =
    { dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau("")),
      dechiffrer(convertirEnTableau(""))
    };

  /**
   * masque courant.
   */
  private String                     masque                 = "";

  /**
   * texte formaté.
   */
  private StringBuffer               texte                  =
                                        new StringBuffer("");

  /**
   * Set only by the constructor: true makes date the primary value and activates the date letters
   * in the mask, false makes heure primary and activates the time letters.
   */
  private boolean                    estDate                  = true;

  /**
   * indique si le type de retour contient une date et une heure.
   */
  private boolean modeHeure                = false;

  /**
   * One entry per editable character of the display text: every character of a group holds the
   * same IndexRange instance, literal characters hold null. After analyserMasque it is cut to
   * decalage..finElements, so entry i matches display character i, which is what formaterCaractere
   * relies on.
   */
  private ArrayList<IndexRange>      elements               = new ArrayList<IndexRange>();

  /**
   * Index, in the untrimmed element list, of the first group's first character.
   * IndexRange.getIndex() keeps untrimmed indexes, so parserDate, parserHeure and the formatters
   * subtract decalage to get a display offset.
   */
  private int                        decalage               = -1;

  /**
   * Offset in the untrimmed texte where the first group starts; analyserMasque cuts texte from
   * here.
   */
  private int                        debutTexte             = -1;

  /**
   * Exclusive end of the last group in the untrimmed element list; each new group overwrites it,
   * so after analysis it bounds the last group.
   */
  private int                        finElements            = -1;

  /**
   * Exclusive end of the last group in the untrimmed texte, updated like finElements.
   */
  private int                        finTexte               = -1;
  /**
   * Selection the field should show after an edit: formatters move it onto the next character or
   * group, getCursorPosition reports the start and getLength reports the end.
   */
  private int                        debutSelection         = 0;
  private int                        finSelection           = 0;

  /**
   * Date parsed from the current text; null when it could not be built, in which case
   * formaterDateHeure and formater yield "" for a date field.
   */
  private WDDate                     date                   = null;

  /**
   * Time parsed from the current text; null when no hour has been typed or parsing failed.
   */
  private WDHeure                    heure                  = null;
  /**
   * Defaults to TYPE_RETOUR_AAAAMMJJ; the constructor and setTypeRetour replace it.
   */
  private int                        typeRetour             = TYPE_RETOUR_AAAAMMJJ;
  /**
   * Derived by setValue from contientMarqueAM; switches hour bounds in formaterHeure, accepts
   * 'A'/'P' keys in formaterCaractere and applies 12-hour conversion when parsing.
   */
  private boolean                    format12h              = false;
  /**
   * Set by setValue when the whole mask matches libelles[62] or libelles[66]; in analyserMasque it
   * turns month tokens into CODE_AAMMJJ or CODE_AAAAMMJJ_2 groups, and in formater it keeps the
   * month number out of the effective value.
   */
  private boolean                    complet                = false;

  private int                        indexMaxDate           = -1;

  /**
   * Highest time-side group code met in the mask, reset to -1 by setValue; formaterDateHeure
   * compares it with 12, 13, 14 and 17 to decide whether minutes, seconds, hundredths and
   * milliseconds come from heure or are filled with a label.
   */
  private int                        indexMaxHeure          = -1;

  /**
   * Switched on by the picker sentinels in setValue and not reset by any shown code.
   */
  private boolean                    modeCalendrier         = false;

  /**
   * champ propriétaire du mask.
   */
  private InputField                 controle               = null;

  /**
   * Editable display text: setValue seeds it with the placeholder from analyserMasque, formatText
   * inserts into it, and appliquerValeur/formater replace it with the effective value.
   */
  private MaskedText                 texteMasque;

  /**
   * constructeur du masque date/heure.
   * 
   * @param controleSaisie
   *          champ propriétaire du mask.
   * @param estDate
   *          true pour une date, false pour une heure.
   */
  public DateTimeMask(InputField controleSaisie, boolean estDate)
  {
    origine = 0;
    this.estDate = estDate;
    controle = controleSaisie;
    // A date starts as TYPE_RETOUR_AAAAMMJJ and a time as TYPE_RETOUR_HHMMSS until setTypeRetour
    // is called.
    if (this.estDate)
    {
      typeRetour = TYPE_RETOUR_AAAAMMJJ;
    }
    else
    {
      typeRetour = TYPE_RETOUR_HHMMSS;
    }
    // Starts empty; setValue must run before any input so that elements and the placeholder text
    // exist.
    texteMasque = new MaskedText();
  }

  /**
   * Turns one typed character at a display position into the text to insert, or "" to reject it.
   * The separators '/', ' ' and ':' insert nothing: they jump the selection to the next group and
   * return libelles[47], which formatText uses as a skip signal. Digits, and 'A'/'P' of either
   * case when format12h, go to the formatter chosen by the group code. Positions outside elements
   * and all other keys return "".
   */
  private String formaterCaractere(char carNouveau, int position)
  {
    String retour = "";
    if (position >= 0 && position < this.elements.size())
    {
      IndexRange ligne = this.elements.get(position);

      if (carNouveau == '/' || carNouveau == ' '|| carNouveau == ':')
      {
        majPosition(position, ligne);
        retour = libelles[47];
      } else
      
      if (Character.isDigit(carNouveau) || (format12h && (Character.toUpperCase(carNouveau) == 'P' || Character.toUpperCase(carNouveau) == 'A')))
      {

        // A null entry is a literal mask character, so nothing can be typed there.
        if (ligne == null)
        {
          retour = "";
        }
        else
        {
          // position2 is the offset of the key inside its group: position plus decalage gives the
          // untrimmed index, and getIndex() is the untrimmed start of the group. For example, a
          // group starting at untrimmed index 5 with decalage 3 and a key at position 3 gives
          // 3+3-5 = 1, the group's second character.
          int position2 = this.decalage + position - ligne.getIndex();
          // CODE_AAAAMMJJ uses year bounds, CODE_JJMMAAAA/CODE_JJMMAA accept 01 to 12 through
          // formaterHeure12, CODE_AAAAMMJJHHMMSS/CODE_HHMM accept 01 to 31 through formaterHeures,
          // and the hour, minute, second, AM/PM and millisecond codes use their own formatters;
          // other codes reject the key.
          switch (ligne.getUpper())
          {
            case CODE_AAAAMMJJ :
              retour = formaterAnnee(carNouveau, ligne, position, position2);
              break;
            case CODE_JJMMAAAA :
            case CODE_JJMMAA :
              retour = formaterHeure12(carNouveau, ligne, position, position2);
              break;
            case CODE_AAAAMMJJHHMMSS :
            case CODE_HHMM :
              retour = formaterHeures(carNouveau, ligne, position, position2);
              break;
            case CODE_HHMMSS :
            case CODE_HHMMSSCC :
              retour = formaterHeure(carNouveau, ligne, position, position2);
              break;
            case CODE_HHMMSS_ALT :
            case CODE_JJMMAAAA_2 :
              retour = formaterMinute(carNouveau, ligne, position, position2);
              break;
            case CODE_AAAAMMJJHHMMSSCCC :
              retour = formaterSecondes(carNouveau, ligne, position, position2);
              break;
            case CODE_AMPM :
              retour = formaterAmPm(carNouveau, ligne, position, position2);
              break;
            case CODE_MILLIEMES :
              retour =
                formaterMillisecondes(carNouveau, ligne, position, position2);
              break;
            case CODE_SANS_MASQUE :
              retour = formaterChiffre(carNouveau, ligne, position, position2);
              break;
            default :
              retour = "";
              break;
          }
        }
      }
      else
      {
        retour = "";
      }
    }

    return retour;
  }

  /**
   * retourne le libellé du type demandé.
   * 
   * @param typeRetourDemande
   *          {int} le type de retour.
   * @return {String} le libellé du type demandé.
   */
  public static String libelleDuType(int typeRetourDemande)
  {
    // Returns the libelles entry for a return type. TYPE_RETOUR_TEL_QUEL gives "".
    // TYPE_RETOUR_AAAAMMJJ has no case of its own, so it falls to the default libelles[31]
    // together with any unknown code; getTypeRetour maps libelles[31] back to
    // TYPE_RETOUR_AAAAMMJJ.
    String retour = "";

    switch (typeRetourDemande)
    {
      case TYPE_RETOUR_AAMMJJ :
        retour = libelles[32];
        break;
      case TYPE_RETOUR_AAAAMMJJ2 :
        retour = libelles[33];
        break;
      case TYPE_RETOUR_JJMMAAAA :
        retour = libelles[35];
        break;
      case TYPE_RETOUR_JJMMAA :
        retour = libelles[43];
        break;
      case TYPE_RETOUR_MMJJAAAA :
        retour = libelles[42];
        break;
      case TYPE_RETOUR_MMJJAA :
        retour = libelles[41];
        break;
      case TYPE_RETOUR_AAAAMMJJHHmmSS :
        retour = libelles[40];
        break;
      case TYPE_RETOUR_HHMM :
        retour = libelles[36];
        break;
      case TYPE_RETOUR_HHMMSS :
        retour = libelles[38];
        break;
      case TYPE_RETOUR_HHMMSSCC :
        retour = libelles[39];
        break;
      case TYPE_RETOUR_HHMMSS2 :
        retour = libelles[44];
        break;
      case TYPE_RETOUR_JJMMAAAA2 :
        retour = libelles[37];
        break;
      case TYPE_RETOUR_AAAAMMJJHHmmSSCCC :
        retour = libelles[34];
        break;
      case TYPE_RETOUR_TEL_QUEL :
        retour = "";
        break;
      default :
        retour = libelles[31];
        break;
    }
    return retour;
  }

  /**
   * Formate la date et/ou l'heure en fonction du type de retour.
   * 
   * @param masquerEltIncomplet
   *          true : les éléments d'heure non encore saisis sont remplacés.
   * @return {String} La chaine formatée.
   */
  private String formaterDateHeure(boolean masquerEltIncomplet)
  {
    // Builds the internal value from date and heure as the digit string of typeRetour. It returns
    // "" when the value primary for estDate is null. With masquerEltIncomplet true, a time part
    // beyond the groups in the mask (indexMaxHeure below its code) is written as libelles[4], or
    // libelles[51] for milliseconds. The stored value is used instead when the mask has that group
    // or the flag is false.
    StringBuffer retour = new StringBuffer("");
    if (estDate && date == null || !estDate && heure == null)
    {
      return "";
    }
    else
    {
      String tmpAMPM = "";
      // tmpAMPM starts as the stored hour string. With the libelles[9] marker, an hour below 12
      // gets 12 added (3 gives "15"). With the libelles[5] marker, an hour of 12 is replaced by
      // libelles[4]. If parsing fails, the raw hour string stays.
      if (heure != null)
      {
        tmpAMPM = heure.getChaineHeure();
        try
        {
          if (heure.getAMPM().equals(libelles[9]))
          {

            int nouvelle = Integer.parseInt(heure.getChaineHeure());

            if (nouvelle < 12)
            {
              nouvelle += 12;
              tmpAMPM = "" + nouvelle;
            }
          }
          else
          {
            if (heure.getAMPM().equals(libelles[5]))
            {
              if (Integer.parseInt(heure.getChaineHeure()) == 12)
              {
                tmpAMPM = libelles[4];
              }
            }
          }
        }
        catch (Exception e)
        {
        }

      }

      switch (typeRetour)
      {
        // Two-digit years take characters 2 and 3 of the year string ("2024" gives "24"), which
        // needs getChaineAnnee to return at least four characters.
        case TYPE_RETOUR_JJMMAA :
          retour.append(this.date.getChaineJour()).append(this.date.getChaineMois())
            .append(this.date.getChaineAnnee().substring(2, 4));
          break;
        case TYPE_RETOUR_JJMMAAAA :
          retour.append(this.date.getChaineJour()).append(this.date.getChaineMois())
            .append(this.date.getChaineAnnee());
          break;
        case TYPE_RETOUR_MMJJAA :
          retour.append(this.date.getChaineMois()).append(this.date.getChaineJour())
            .append(this.date.getChaineAnnee().substring(2, 4));
          break;
        case TYPE_RETOUR_MMJJAAAA :
          retour.append(this.date.getChaineMois()).append(this.date.getChaineJour())
            .append(this.date.getChaineAnnee());
          break;
        case TYPE_RETOUR_AAMMJJ :
          retour.append(this.date.getChaineAnnee().substring(2, 4)).append(this.date.getChaineMois())
            .append(this.date.getChaineJour());
          break;
        case TYPE_RETOUR_HHMMSS :
          retour.append(tmpAMPM);
          // A group with code 12 or higher in the mask lets the stored minutes through; 13 does
          // the same for seconds and 14 for hundredths below.
          if (indexMaxHeure >= 12 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineMinute());
          }
          else
          {
            retour.append(libelles[4]);
          }
          if (indexMaxHeure >= 13 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineSeconde());
          }
          else
          {
            retour.append(libelles[4]);
          }
          break;
        case TYPE_RETOUR_HHMMSSCC :
          retour.append(tmpAMPM);
          if (indexMaxHeure >= 12 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineMinute());
          }
          else
          {
            retour.append(libelles[4]);
          }
          if (indexMaxHeure >= 13 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineSeconde());
          }
          else
          {
            retour.append(libelles[4]);
          }
          if (indexMaxHeure >= 14 || !masquerEltIncomplet)
          {
            // Only the first two digits of the millisecond string are written, so "450" becomes
            // "45".
            retour.append(heure.getChaineMilliseconde().substring(0, 2));
          }
          else
          {
            retour.append(libelles[4]);
          }
          break;
        case TYPE_RETOUR_AAAAMMJJ :
          retour.append(this.date.getChaineAnnee()).append(this.date.getChaineMois())
            .append(this.date.getChaineJour());
          break;
        case TYPE_RETOUR_AAAAMMJJ2 :
          retour.append(this.date.getChaineAnnee()).append('-')
            .append(this.date.getChaineMois()).append('-')
            .append(this.date.getChaineJour());
          break;
        case TYPE_RETOUR_TEL_QUEL :
          // The display text is returned as typed, placeholders included.
          retour.append(this.texteMasque.getDisplayText());
          break;
        case TYPE_RETOUR_HHMM :
          retour.append(tmpAMPM);
          if (indexMaxHeure >= 12 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineMinute());
          }
          else
          {
            retour.append(libelles[4]);
          }
          break;
        case TYPE_RETOUR_HHMMSS2 :
          // The same parts as TYPE_RETOUR_HHMMSS, separated by ':' (for example "09:05:00").
          retour.append(tmpAMPM).append(':');
          if (indexMaxHeure >= 12 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineMinute());
          }
          else
          {
            retour.append(libelles[4]);
          }
          retour.append(':');
          if (indexMaxHeure >= 13 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineSeconde());
          }
          else
          {
            retour.append(libelles[4]);
          }
          break;
        case TYPE_RETOUR_JJMMAAAA2 :
        {
          retour.append(this.date.getChaineJour()).append('-')
            .append(this.date.getChaineMois()).append('-')
            .append(this.date.getChaineAnnee());
          break;
        }
        case TYPE_RETOUR_AAAAMMJJHHmmSS :
        case TYPE_RETOUR_AAAAMMJJHHmmSSCCC :
          retour.append(date.getChaineAnnee()).append(date.getChaineMois()).append(date.getChaineJour());

          // A date-time value with no heure ends after the date with libelles[61] in place of the
          // time digits.
          if (heure == null)
          {
            retour.append(libelles[61]);
            break;
          }
          retour.append(tmpAMPM);
          if (indexMaxHeure >= 12 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineMinute());
          }
          else
          {
            retour.append(libelles[4]);
          }
          if (indexMaxHeure >= 13 || !masquerEltIncomplet)
          {
            retour.append(heure.getChaineSeconde());
          }
          else
          {
            retour.append(libelles[4]);
          }

          // Milliseconds exist only in the CCC layout and need a CODE_MILLIEMES group (17) in the
          // mask to be written from heure.
          if (typeRetour == TYPE_RETOUR_AAAAMMJJHHmmSSCCC)
          {
            if (indexMaxHeure >= 17 || !masquerEltIncomplet)
            {
              retour.append(heure.getChaineMilliseconde());
            }
            else
            {
              retour.append(libelles[51]);
            }
          }
          break;
        default :
          break;
      }

      return retour.toString();
    }
  }

  /**
   * selectionne le prochain groupe successif.
   * 
   * @param position
   *          position courante.
   * @param ligne
   *          groupe en cours.
   */
  private void majPosition(int position, IndexRange ligne)
  {
    // Moves the selection onto the next group after position. It scans elements for the first
    // non-null entry that is a different IndexRange instance, so the remaining characters of the
    // current group are skipped, then selects getLower() characters from there. For
    // [g1,g1,null,g2,g2] and position 0, the selection becomes 3..5 when g2 spans two characters.
    int position2 = position;
    for (; (position2) < elements.size(); position2++)
    {
      IndexRange ligne2 = this.elements.get(position2);
      if (ligne2 != null && ligne2 != ligne)
      {
        debutSelection = position2;
        finSelection = position2 + ligne2.getLower();
        break;
      }

    }
    // The loop ran to the end without finding another group, so the selection collapses to
    // position plus the current group's getLower().
    if (position2 == elements.size())
    {
      debutSelection = position + ligne.getLower();
      finSelection = position + ligne.getLower();
    }
  }

  /**
   * Ajoute un groupe (ou un caractère fixe si ligne est null) au masque analysé.
   */
  private void ajouterElement(IndexRange ligne, char car)
  {
    // Adds one mask item to elements and texte: either a null entry with the literal character, or
    // the group's entries and placeholder. The first group records decalage and debutTexte. Every
    // group overwrites finElements and finTexte, so after the whole mask these bound the span from
    // the first to the last group, which analyserMasque keeps.
    if (ligne != null)
    {
      // This first switch only records the highest date-side and time-side codes; indexMaxHeure
      // later gates which time parts formaterDateHeure takes from heure.
      switch (ligne.getUpper())
      {
        case CODE_SANS_MASQUE:
        case CODE_AAAAMMJJ:
        case CODE_MMJJAAAA:
        case CODE_MMJJAA:
        case CODE_AAMMJJ:
        case CODE_JJMMAAAA:
        case CODE_JJMMAA:
        case CODE_AAAAMMJJ_2:
        case CODE_AAAAMMJJHHMMSS:
        case CODE_HHMM:
          indexMaxDate = Math.max(indexMaxDate, ligne.getUpper());
          break;

        case CODE_MILLIEMES:
        case CODE_HHMMSSCC:
        case CODE_HHMMSS_ALT:
        case CODE_HHMMSS:
        case CODE_JJMMAAAA_2:
        case CODE_AAAAMMJJHHMMSSCCC:
          indexMaxHeure = Math.max(indexMaxHeure, ligne.getUpper());
          break;
        default:
          break;
      }
    }
    if (ligne == null)
    {
      this.elements.add(null);
      // Both branches add the character itself; the null entry is what makes formaterCaractere
      // reject typing at this position.
      if (estCaractereMasque(car))
      {
        this.texte.append("").append(car);
      }
      else
      {
        this.texte.append(car);
      }
    }
    else
    {
      switch (ligne.getUpper())
      {
        case CODE_AAAAMMJJ :
        case CODE_JJMMAAAA :
        case CODE_AAAAMMJJHHMMSS :
        case CODE_HHMMSS :
        case CODE_HHMMSS_ALT :
        case CODE_JJMMAAAA_2 :
        case CODE_AAAAMMJJHHMMSSCCC :
        case CODE_MILLIEMES :
          // decalage and debutTexte are still -1 only before the first group, so only that group
          // sets them.
          if (decalage == -1)
          {
            decalage = elements.size();
            debutTexte = texte.length();
          }
          finElements = elements.size() + ligne.getLower();
          finTexte = texte.length() + ligne.getLower();

          // setIndex stores the group's first untrimmed index; the formatters and parsers subtract
          // decalage from it to locate the group in the display text.
          ligne.setIndex(elements.size());
          for (int i = 0; i < ligne.getLower(); i++)
          {
            elements.add(ligne);
            texte.append("");
          }
          break;
        // An AM/PM group always takes two entries and libelles[0] as its placeholder.
        case CODE_AMPM :
          if (decalage == -1)
          {
            decalage = elements.size();
            debutTexte = ((texte.length()));
          }
          finElements = elements.size() + ligne.getLower();
          finTexte = (((texte.length())) + ligne.getLower());
          ligne.setIndex(elements.size());
          this.elements.add(ligne);
          this.elements.add(ligne);
          texte.append(libelles[0]);
          break;
        // These codes always take two entries and libelles[2] as placeholder.
        case CODE_JJMMAA :
        case CODE_HHMM :
        case CODE_HHMMSSCC :
          if (decalage == -1)
          {
            decalage = elements.size();
            debutTexte = ((texte.length()));
          }
          finElements = elements.size() + ligne.getLower();
          finTexte = (((texte.length())) + ligne.getLower());
          ligne.setIndex(elements.size());
          this.elements.add(ligne);
          this.elements.add(ligne);
          texte.append(libelles[2]);
          break;
        // The year group always takes four entries and libelles[1] as placeholder; parserDate
        // skips three entries after reading it, to match this count.
        case CODE_SANS_MASQUE :
          if (decalage == -1)
          {
            decalage = elements.size();
            debutTexte = ((texte.length()));
          }
          finElements = elements.size() + ligne.getLower();
          finTexte = (((texte.length())) + ligne.getLower());
          ligne.setIndex(elements.size());
          this.elements.add(ligne);
          this.elements.add(ligne);
          this.elements.add(ligne);
          this.elements.add(ligne);
          texte.append(libelles[1]);
          break;
        default :
          break;
      }
    }
  }

  /**
   * True for characters with a meaning in mask syntax; ajouterElement calls it for literal
   * characters, but both of its branches add the same character.
   */
  private boolean estCaractereMasque(char car)
  {
    boolean retour;
    switch (car)
    {
      case '*' :
      case '?' :
      case 'L' :
      case 'U' :
      case '#' :
      case '\'' :
      case 'H' :
      case 'A' :
        retour = true;
        break;
      default :
        retour = false;
        break;
    }
    return retour;
  }

  /**
   * Verifie la longueur du texte.
   * 
   * @param chaine
   *          {String} La chaine à tester.
   * @return {boolean} true : le texte a une longueur suffisante pour être validé.
   */
  private boolean longueurValide(String chaine)
  {
    boolean retour = false;
    int longueur = 8;
    switch (typeRetour)
    {
      case TYPE_RETOUR_TEL_QUEL :
        longueur = 0;
        break;
      case TYPE_RETOUR_AAMMJJ :
        longueur = 6;
        break;
      case TYPE_RETOUR_AAAAMMJJ2 :
        longueur = 10;
        break;
      case TYPE_RETOUR_JJMMAAAA :
        longueur = 8;
        break;
      case TYPE_RETOUR_MMJJAAAA :
        longueur = 8;
        break;
      case TYPE_RETOUR_AAAAMMJJHHmmSS :
        longueur = 14;
        break;
      case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
        longueur = 17;
        break;
      case TYPE_RETOUR_HHMM :
        longueur = 4;
        break;
      case TYPE_RETOUR_JJMMAAAA2 :
        longueur = 10;
        break;
      case TYPE_RETOUR_JJMMAA :
        longueur = 6;
        break;
      case TYPE_RETOUR_MMJJAA :
        longueur = 6;
        break;
      case TYPE_RETOUR_HHMMSS :
        longueur = 6;
        break;
      case TYPE_RETOUR_AAAAMMJJ :
      case TYPE_RETOUR_HHMMSSCC :
      case TYPE_RETOUR_HHMMSS2 :
        break;
      default :
        longueur = 0;
        break;
    }
    if (chaine.length() >= longueur)
    {
      retour = true;
    }
    return retour;
  }

  /**
   * Fonction statique pour récupérer le type de retour du masque de l'objet mask
   * 
   * @param chaine
   *          {String} Le masque dont le type de retour est désiré.
   * @return {int} Le type de retour : TYPE_RETOUR_XXXX.
   */
  public static int getTypeRetour(String chaine)
  {
    // Maps a type label to a TYPE_RETOUR_ code by comparing the upper-cased label with libelles
    // entries in a fixed order. The first match wins, "" gives TYPE_RETOUR_TEL_QUEL, and a label
    // that matches nothing is logged through ErrorLogger and yields TYPE_RETOUR_AAAAMMJJ. A null
    // label throws at toUpperCase.
    int type = TYPE_RETOUR_AAAAMMJJ;
    String chaineMajuscule = chaine.toUpperCase();

    // Traitement du sans masque
    if (chaineMajuscule.equals(""))
    {
      type = TYPE_RETOUR_TEL_QUEL;
    }
    else
    {
      if (chaineMajuscule.equals(libelles[31]))
      {
        type = TYPE_RETOUR_AAAAMMJJ;
      }
      else
      {
        if (chaineMajuscule.equals(libelles[32]))
        {
          type = TYPE_RETOUR_AAMMJJ;
        }
        else
        {
          if (chaineMajuscule.equals(libelles[33]))
          {
            type = TYPE_RETOUR_AAAAMMJJ2;
          }
          else
          {
            if (chaineMajuscule.equals(libelles[35]))
            {
              type = TYPE_RETOUR_JJMMAAAA;
            }
            else
            {
              if (chaineMajuscule.equals(libelles[37]))
              {
                type = TYPE_RETOUR_JJMMAAAA2;
              }
              else
              {
                if (chaineMajuscule.equals(libelles[43]))
                {
                  type = TYPE_RETOUR_JJMMAA;
                }
                else
                {
                  if (chaineMajuscule.equals(libelles[42]))
                  {
                    type = TYPE_RETOUR_MMJJAAAA;
                  }
                  else
                  {
                    if (chaineMajuscule.equals(libelles[41]))
                    {
                      type = TYPE_RETOUR_MMJJAA;
                    }else
                      
                      if (chaineMajuscule.equals(libelles[65]))
                      {
                        type = TYPE_RETOUR_AAAAMMJJHHmmSS;
                      }else
                    
                    if (chaineMajuscule.equals(libelles[64]))
                    {
                      type = TYPE_RETOUR_AAAAMMJJHHmmSSCCC;
                    }
                    else
                    {
                      if (chaineMajuscule.equals(libelles[36]))
                      {
                        type = TYPE_RETOUR_HHMM;
                      }
                      else
                      {
                        if (chaineMajuscule.equals(libelles[38]))
                        {
                          type = TYPE_RETOUR_HHMMSS;
                        }
                        else
                        {
                          if (chaineMajuscule.equals(libelles[39]))
                          {
                            type = TYPE_RETOUR_HHMMSSCC;
                          }
                          else
                          {
                            if (chaineMajuscule.equals(libelles[44]))
                            {
                              type = TYPE_RETOUR_HHMMSS2;
                            }
                            else
                            {
                              ErrorLogger.logError(libelles[63]);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return type;
  }

  /**
   * Indique si le type de retour contient une date et une heure.
   * 
   * @return {boolean} true pour les types date + heure.
   */
  private boolean contientHeure()
  {
    // True only for the two date-plus-time types; setTypeRetour stores the result in modeHeure.
    return this.typeRetour == TYPE_RETOUR_AAAAMMJJHHmmSS || typeRetour == TYPE_RETOUR_AAAAMMJJHHmmSSCCC;
  }

  /**
   * Découpe le masque en groupes et renvoie le texte de saisie correspondant.
   */
  private String analyserMasque(String nouveauMasque)
  {
    // Walks the mask once. At each index it tests whether a libelles token starts there
    // (indexOf(token, i) == i). A match creates a group and moves the iterator past the token's
    // extra characters, since the next() at the end of the loop advances once more. For example,
    // setIndex(i + 3) then next() resumes at i + 4, consuming four mask characters. Characters
    // with no match become literals. estDate, modeHeure and complet decide which tokens are tried.
    String retour;
    StringCharacterIterator decoupage =
      new StringCharacterIterator(nouveauMasque);
    char caractere = decoupage.first();

    while (decoupage.getIndex() < decoupage.getEndIndex())
    {
      switch (caractere)
      {
        case 'M' :
        case 'm' :
        {
          // In a time mask only the minute tokens libelles[23] and libelles[27] make a group
          // (CODE_HHMMSS_ALT); any other M is a literal.
          if (!estDate)
          {
            if (nouveauMasque.indexOf(libelles[23], decoupage.getIndex()) == decoupage.getIndex() || nouveauMasque.indexOf(libelles[27], decoupage.getIndex()) == decoupage.getIndex())
            {
              ajouterElement(new IndexRange(this, "", 0, CODE_HHMMSS_ALT, 2), caractere);
              decoupage.setIndex(decoupage.getIndex() + 1);
            }
            else
            {
              this.ajouterElement(null, caractere);
            }
          }
          else
          {
            if (nouveauMasque.indexOf(libelles[18], decoupage.getIndex()) == decoupage.getIndex() 
             || nouveauMasque.indexOf(libelles[28], decoupage.getIndex()) == decoupage.getIndex()
            || nouveauMasque.indexOf(libelles[54], decoupage.getIndex()) == decoupage.getIndex())
            {
              // complet turns the long month tokens into a CODE_AAMMJJ group instead of the usual
              // editable month group.
              if (!complet)
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_JJMMAAAA, 2), caractere);
              }
              else
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_AAMMJJ, 0), caractere);
              }
              decoupage.setIndex(decoupage.getIndex() + 3);
            }
            else
            {
              if (nouveauMasque.indexOf(libelles[13], decoupage.getIndex()) == decoupage.getIndex()
                 || nouveauMasque.indexOf(libelles[24], decoupage.getIndex()) == decoupage.getIndex()
                || nouveauMasque.indexOf(libelles[55], decoupage.getIndex()) == decoupage.getIndex())
              {
                if (!this.complet)
                {
                  this.ajouterElement(new IndexRange(this, "", 0, CODE_JJMMAAAA, 2), caractere);
                }
                else
                {
                  this.ajouterElement(new IndexRange(this, "", 0, CODE_AAAAMMJJ_2, 0), caractere);
                }
                decoupage.setIndex(decoupage.getIndex() + 2);
              }
              else
              {
                if (nouveauMasque.indexOf(libelles[23], decoupage.getIndex()) == decoupage.getIndex())
                {
                  this.ajouterElement(new IndexRange(this, "", 0, CODE_JJMMAAAA, 2), caractere);
                  decoupage.setIndex(decoupage.getIndex() + 1);
                }
                else
                {
                  // Inside a date mask, libelles[27] becomes a minute group only for
                  // date-plus-time types.
                  if (nouveauMasque.indexOf(libelles[27], decoupage.getIndex()) == decoupage.getIndex() && modeHeure )
                  {
                    this.ajouterElement(new IndexRange(this, "", 0, CODE_HHMMSS_ALT, 2), caractere);
                    decoupage.setIndex(decoupage.getIndex() + 1);
                  }
                  else
                    
                  if (nouveauMasque.indexOf("", decoupage.getIndex()) == decoupage.getIndex())
                  {
                    ajouterElement(new IndexRange(this, "", 0, CODE_JJMMAA, 2), caractere);
                  }
                  else
                  {
                    ajouterElement(null, caractere);
                  }
                }
              }
            }
          }
        }
          break;
        case 'J' :
        case 'j' :
          if (estDate)
          {
            if (nouveauMasque.indexOf(libelles[26], decoupage.getIndex()) == decoupage.getIndex() 
              || nouveauMasque.indexOf(libelles[12], decoupage.getIndex()) == decoupage.getIndex()
              || nouveauMasque.indexOf(libelles[58], decoupage.getIndex()) == decoupage.getIndex())
            {
              this.ajouterElement(new IndexRange(this, "", 0, CODE_MMJJAAAA, 0), caractere);
              decoupage.setIndex(decoupage.getIndex() + 3);
            }
            else
            {
              if (nouveauMasque.indexOf(libelles[7], decoupage.getIndex()) == decoupage.getIndex() 
                || nouveauMasque.indexOf(libelles[22], decoupage.getIndex()) == decoupage.getIndex()
                || nouveauMasque.indexOf(libelles[59], decoupage.getIndex()) == decoupage.getIndex())
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_MMJJAA, 0), caractere);
                decoupage.setIndex(decoupage.getIndex() + 2);
              }
              else
              {
                if (nouveauMasque.indexOf(libelles[17], decoupage.getIndex()) == decoupage.getIndex())
                {
                  this.ajouterElement(new IndexRange(this, "", 0, CODE_AAAAMMJJHHMMSS, 2), caractere);
                  decoupage.setIndex(decoupage.getIndex() + 1);
                }
                else
                {
                  if (nouveauMasque.indexOf("", decoupage.getIndex()) == decoupage.getIndex())
                  {
                    ajouterElement(new IndexRange(this, "", 0, CODE_HHMM, 2), caractere);
                  }
                  else
                  {
                    ajouterElement(null, caractere);
                  }
                }
              }
            }
          }
          else
          {
            this.ajouterElement(null, caractere);
          }
          break;
          case 'C':
            // C, H and S make time groups only in a time field or a date-plus-time type; otherwise
            // they are literals.
            if (!estDate || modeHeure)
            {
              if (nouveauMasque.indexOf(libelles[29], decoupage.getIndex()) == decoupage.getIndex())
              {
                // The millisecond token consumes three mask characters and creates a
                // CODE_MILLIEMES group; libelles[15] gives the two-character
                // CODE_AAAAMMJJHHMMSSCCC group instead.
                ajouterElement(new IndexRange(this, "", 0, CODE_MILLIEMES, 3), caractere);
                decoupage.setIndex(decoupage.getIndex() + 2);
              }
              else
              {
                if (nouveauMasque.indexOf(libelles[15], decoupage.getIndex()) == decoupage.getIndex())
                {
                  ajouterElement(new IndexRange(this, "", 0, CODE_AAAAMMJJHHMMSSCCC, 2), caractere);
                  decoupage.setIndex(decoupage.getIndex() + 1);
                }
                else
                {
                  ajouterElement(null, caractere);
                }
              }
            }
            else
            {
              this.ajouterElement(null, caractere);
            }
            break;
          case 'H':
            if (!estDate || modeHeure)
            {
              if (nouveauMasque.indexOf(libelles[30], decoupage.getIndex()) == decoupage.getIndex())
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_HHMMSS, 2), caractere);
                decoupage.setIndex(decoupage.getIndex() + 1);
              }
              else
              {
                // An H not followed by the libelles[30] token still becomes an hour group, coded
                // CODE_HHMMSSCC instead of CODE_HHMMSS, which changes its formatter in 12-hour
                // mode.
                this.ajouterElement(new IndexRange(this, "", 0, CODE_HHMMSSCC, 2), caractere);
              }
            }
            else
            {
              this.ajouterElement(null, 'H');
            }
            break;
          case 'S':
           
            if (!estDate || modeHeure)
            {
              if (nouveauMasque.indexOf(libelles[25], decoupage.getIndex()) == decoupage.getIndex())
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_JJMMAAAA_2, 2), caractere);
                decoupage.setIndex(decoupage.getIndex() + 1);
              }
              else
              {
                ajouterElement(null, caractere);
              }
            }
            else
            {
              this.ajouterElement(null, caractere);
            }
            break;
        case 'D' :
        case 'd' :
        {
          if (estDate)
          {
            if (nouveauMasque.indexOf(libelles[6], decoupage.getIndex()) == decoupage.getIndex() 
              || nouveauMasque.indexOf(libelles[19], decoupage.getIndex()) == decoupage.getIndex() 
              || nouveauMasque.indexOf(libelles[56], decoupage.getIndex()) == decoupage.getIndex() )
            {
              ajouterElement(new IndexRange(this, "", 0, CODE_MMJJAAAA, 0), caractere);
              decoupage.setIndex(decoupage.getIndex() + 3);
            }
            else
            {
              if (nouveauMasque.indexOf(libelles[8], decoupage.getIndex()) == decoupage.getIndex() 
                || nouveauMasque.indexOf(libelles[20], decoupage.getIndex()) == decoupage.getIndex()
                || nouveauMasque.indexOf(libelles[57], decoupage.getIndex()) == decoupage.getIndex())
              {
                ajouterElement(new IndexRange(this, "", 0, CODE_MMJJAA, 0), caractere);
                decoupage.setIndex(decoupage.getIndex() + 2);
              }
              else
              {
                if (nouveauMasque.indexOf(libelles[21], decoupage.getIndex()) == decoupage.getIndex())
                {
                  ajouterElement(new IndexRange(this, "", 0, CODE_AAAAMMJJHHMMSS, 2), caractere);
                  decoupage.setIndex(decoupage.getIndex() + 1);
                }
                else
                {
                  if (nouveauMasque.indexOf("", decoupage.getIndex()) == decoupage.getIndex())
                  {
                    ajouterElement(new IndexRange(this, "", 0, CODE_HHMM, 2), caractere);
                  }
                  else
                  {
                    ajouterElement(null, caractere);
                  }
                }
              }
            }
          }
          else
          {
            ajouterElement(null, caractere);
          }
        }
          break;
          case 'A' :              
            if (estDate)
            {
              if ( nouveauMasque.indexOf(libelles[11], decoupage.getIndex()) == decoupage.getIndex())
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_SANS_MASQUE, 4), caractere);                
                decoupage.setIndex(decoupage.getIndex() + 3);
              }
              else
              {
                if ( nouveauMasque.indexOf(libelles[14], decoupage.getIndex()) == decoupage.getIndex())
                {
                  this.ajouterElement(new IndexRange(this, "", 0, CODE_AAAAMMJJ, 2), caractere);                
                  decoupage.setIndex(decoupage.getIndex() + 1);
                }
                else
                {
                  // In a date mask the libelles[5] marker becomes an AM/PM group only when
                  // modeHeure; in a time mask it always does.
                  if (modeHeure && nouveauMasque.indexOf(libelles[5], decoupage.getIndex()) == decoupage.getIndex())
                  {
                    this.ajouterElement(new IndexRange(this, "", 0, CODE_AMPM, 2), caractere);                                    
                    decoupage.setIndex(decoupage.getIndex() + 1);                  
                  }
                  else
                  {
                    this.ajouterElement(null, 'A');
                  }
                }
              }
            }
            else
            {
              if ( nouveauMasque.indexOf(libelles[5], decoupage.getIndex()) == decoupage.getIndex())
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_AMPM, 2), caractere);                                    
                decoupage.setIndex(decoupage.getIndex() + 1);
              }
              else
              {
                this.ajouterElement(null, 'A');
              }
            }
            break;
        case 'Y' :
          if (estDate)
          {
            if (nouveauMasque.indexOf(libelles[16], decoupage.getIndex()) == decoupage.getIndex())
            {
              this.ajouterElement(new IndexRange(this, "", 0, CODE_SANS_MASQUE, 4), caractere);
              decoupage.setIndex(decoupage.getIndex() + 3);
            }
            else
            {
              if ((nouveauMasque.indexOf(libelles[10], decoupage.getIndex()) == decoupage.getIndex()))
              {
                this.ajouterElement(new IndexRange(this, "", 0, CODE_AAAAMMJJ, 2), caractere);
                decoupage.setIndex(decoupage.getIndex() + 1);
              }
              else
              {
                this.ajouterElement(null, 'Y');
              }
            }
          }
          else
          {
            this.ajouterElement(null, 'Y');
          }
          break;
        default :
          this.ajouterElement(null, caractere);
          break;

      }
      caractere = decoupage.next();
    }
    // With no group at all, both markers fall back to 0 so that the subList and substring below
    // produce empty results instead of failing on -1.
    if (decalage == -1)
    {
      decalage = 0;
      debutTexte = 0;
    }

    if (finElements == -1)
    {
      this.finElements = 0;
      finTexte = 0;
    }
    // Literal characters before the first group and after the last are dropped here, so display
    // offset 0 is the first editable character. For a mask with one literal before its first
    // group, decalage is 1 and element 1 becomes element 0.
    this.elements =
      new ArrayList<IndexRange>(elements.subList(decalage,
        finElements));
    this.texte = new StringBuffer(texte.toString().substring(debutTexte,
      finTexte));
    retour = texte.toString();
    return retour;
  }

  /**
   * @return le mois courant.
   */
  private String getMoisCourant()
  {
    // Today's month, used by parserDate when the mask has no month group or it is still empty.
    WDDate aujourdhui = new WDDate();
    return aujourdhui.getChaineMois();
  }

  /**
   * Indique si le masque contient un marqueur AM/PM.
   * 
   * @return true si le masque est au format 12 heures.
   */
  private boolean contientMarqueAM()
  {
    // True when the first occurrence of libelles[5] in the mask either ends the mask (index
    // length-2) or is not followed by 'M' two characters later. For an 8-character mask with the
    // marker at index 6, it returns true without reading past the end.
    boolean retour = false;
    int position = masque.indexOf(libelles[5]);
    if (position != -1)
    {
      if (position != masque.length() - 2)
      {
        if (masque.charAt(position + 2) != 'M')
        {
          retour = true;
        }
      }
      else
      {
        retour = true;
      }
    }

    return retour;
  }

  /**
   * @return l'année courante.
   */
  private String getAnneeCourante()
  {
    // Today's year, used by parserDate when no year was typed.
    WDDate aujourdhui = new WDDate();
    return aujourdhui.getChaineAnnee();
  }

  /**
   * Rebuilds a label in place by XOR-ing character i with one of five fixed keys chosen by i % 5,
   * then interns the String, so equal labels share one instance and identity comparisons between
   * them hold.
   */
  private static String dechiffrer(char[] c)
  {
    for (int i = 0, j = c.length; j > i; ++i)
    {
      char c1 = c[i];
      int k;
      switch (i % 5)
      {
        case 0 :
          k = 0x5f;
          break;
        case 1 :
          k = 0x32;
          break;
        case 2 :
          k = 0x64;
          break;
        case 3 :
          k = 0x3;
          break;
        default :
          k = 82;
      }
      c1 = (char) (c1 ^ k);
      c[i] = c1;
    }
    return new String(c).intern();
  }

  /**
   * Copies the label's characters into a new array for dechiffrer; an array shorter than two
   * characters also has its first character XOR-ed with 82 before dechiffrer applies its own key.
   */
  private static char[] convertirEnTableau(String libelleTableau)
  {
    char[] c = libelleTableau.toCharArray();
    if (c.length < 2)
      c[0] ^= 82;
    return c;
  }

  /**
   * Accepts a key only at the group's first character: 'A' or 'P' in either case returns
   * libelles[5] or libelles[9] and moves the selection to the next group. Anything else, or any
   * key on the second character, returns "", which formatText treats as a rejection that restores
   * the field's selection.
   */
  public String formaterAmPm(char carNouveau, IndexRange ligne, int position,
    int position2)
  {
    if (position2 == 0)
    {
      if (Character.toUpperCase(carNouveau) == 'A')
      {
        majPosition(position, ligne);
        return libelles[5];
      }
      else
      {
        if (Character.toUpperCase(carNouveau) == 'P')
        {
          majPosition(position, ligne);
          return libelles[9];
        }

      }
    }

    return ("");
  }

  /**
   * Checks one digit against two bound strings read character by character: position2 selects the
   * lowest and highest digit allowed at that offset. The first character is checked against those
   * two digits. Later characters are checked by rebuilding the group's value from the display text
   * and comparing it as a number with the whole upper bound. Every failure, including exceptions,
   * returns "" so the key is refused.
   */
  public String formaterChiffreBorne(char carNouveau, IndexRange ligne,
    int position, int position2, String limiteInferieure, String limiteSuperieure)
  {
    String retour = "";
    try
    {
      int taille = ligne.getLower();
      char mini = limiteInferieure.charAt(position2);
      char maxi = limiteSuperieure.charAt(position2);

      if (position2 == 0)
      {
        // premier chiffre du groupe : on vérifie qu'il est entre les bornes.
        if (carNouveau >= mini && carNouveau <= maxi)
        {
          this.debutSelection = position + 1;
          this.finSelection = (position + 2);
          retour = carNouveau + "";
        }
        else
        {
          // A first digit out of range is not refused in a multi-character group: it is padded
          // with the lower bound's first character. For a lower bound starting '0' and a
          // first-digit maximum of '1', typing '7' returns "07" and both characters are filled at
          // once.
          if (taille == 1)
          {
            retour = "";
          }
          else
          {
            // Two characters were filled, so a group wider than two continues at position+2; a
            // two-character group is complete and the selection moves on to the next group.
            if (taille > 2)
            {
              debutSelection = position + 2;
              finSelection = position + 3;
            }
            else
            {
              majPosition(position, ligne);
            }
            retour = "" + limiteInferieure.charAt(0) + carNouveau;
          }
        }
      }
      else
      {
        // on refait la valeur du groupe et on la compare à la borne supérieure.
        StringBuffer m_Chaine = new StringBuffer();
        // The group's characters typed so far are taken from the display text just before
        // position. With a group showing "1_" and an upper bound "12", typing '5' makes 15 and is
        // refused, while '2' makes 12 and is accepted.
        String chainePrecedent =
          this.texteMasque.getDisplayText().substring(position - position2, position);
        m_Chaine.append(chainePrecedent).append(carNouveau);

        if (Integer.parseInt(StringUtils.ajusterLongueur(m_Chaine.toString(), taille, ""))
          > Integer.parseInt(limiteSuperieure))
          {
            retour = "";
          }
          else
          {
            // More characters remain in the group, so the selection stays inside it; after the
            // last character it jumps to the next group.
            if (position2 + 1 < taille)
            {
              debutSelection = position + 1;
              finSelection = position + 2;
            }
            else
            {
              majPosition(position, ligne);
            }
            retour = carNouveau + "";
          }
      }
    }
    catch (Exception e)
    {
    }

    return retour;

  }

  /**
   * formate la valeur courante suivant ce masque ou un autre mask.
   * 
   * @param masque
   *          le masque à utiliser, ou null pour le masque courant.
   */
  public String formater(DateTimeMask masque)
  {
    // Renders date and heure as display text following a mask, the given one (through its
    // toString) or this.masque. In the same walk it collects in valeurEffective the digits the
    // editable groups hold, which becomes the new content of the used mask's texteMasque. Day and
    // month names appear only in the returned text. When another mask is given, this mask is first
    // re-rendered with its own pattern, so its texteMasque is refreshed too.
    if (masque != null)
    {
      formater((DateTimeMask) null);
    }
    // With no primary value there is nothing to render: the editable text is emptied and ""
    // returned.
    if ((estDate && date == null) || (!estDate && heure == null))
    {
      texteMasque.replaceText("");
      return "";
    }
    else
    {
      StringBuffer retour = new StringBuffer();
      // valeurEffective : utilisée pour les caractères masqués.
      StringBuffer valeurEffective = new StringBuffer();
      String masqueUtilise;
      if (masque != null)
      {
        masqueUtilise = masque.toString();
      }
      else
      {
        masqueUtilise = this.masque;
      }
      String majusucule = masqueUtilise.toUpperCase();
      StringCharacterIterator decoupage =
        new StringCharacterIterator(masqueUtilise);
      char caractere = decoupage.first();
      while (decoupage.getIndex() < decoupage.getEndIndex())
      {
        switch (caractere)
        {
          case 'A' :
          {
            // The marker branch below runs only when the libelles[5] marker starts here and the
            // field is a time or modeHeure; otherwise year tokens are tried in a date field, and
            // in a time field a plain 'A' is copied.
            if ((estDate && !modeHeure) || masqueUtilise.indexOf(libelles[5], decoupage.getIndex()) != decoupage.getIndex())
            {
              if (estDate)
              {
                if (masqueUtilise.indexOf(libelles[11], decoupage.getIndex()) == decoupage.getIndex())
                {
                  retour.append(date.getChaineAnnee());
                  valeurEffective.append(date.getChaineAnnee());
                  decoupage.setIndex(decoupage.getIndex() + 3);
                  break;
                }
                if (masqueUtilise.indexOf(libelles[14], decoupage.getIndex()) == decoupage.getIndex())
                {
                  retour.append(date.getChaineAnnee().substring(2, 4));
                  valeurEffective.append(date.getChaineAnnee().substring(2, 4));
                  decoupage.setIndex(decoupage.getIndex() + 1);
                  break;
                }
                retour.append('A');
                break;
              }
              retour.append('A');
              valeurEffective.append(libelles[5]);
              break;
            }
            // In date-plus-time mode with no heure, the marker shows two CARACTERE_VIDE; both
            // branches other than libelles[5] write libelles[9].
            if (modeHeure && heure == null)
            {
              retour.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
            }
            else if (heure.getAMPM().equals(libelles[5]))
            {
              retour.append(libelles[5]);
              valeurEffective.append(libelles[5]);
            }
            else
            {
              if (heure.getAMPM().equals(libelles[9]))
              {
                retour.append(libelles[9]);
                valeurEffective.append(libelles[9]);
              }
              else
              {
                retour.append(libelles[9]);
                valeurEffective.append(libelles[9]);
              }
            }
            decoupage.setIndex(decoupage.getIndex() + 1);
          }
            break;
          case 'Y' :
          {
            if (estDate)
            {
              if (masqueUtilise.indexOf(libelles[16], decoupage.getIndex()) == decoupage.getIndex())
              {
                retour.append(date.getChaineAnnee());
                valeurEffective.append(date.getChaineAnnee());
                decoupage.setIndex(decoupage.getIndex() + 3);
                break;
              }
              else
              {
                if (masqueUtilise.indexOf(libelles[10], decoupage.getIndex()) == decoupage.getIndex())
                {
                  retour.append(date.getChaineAnnee().substring(2, 4));
                  valeurEffective.append(date.getChaineAnnee().substring(2, 4));
                  decoupage.setIndex(decoupage.getIndex() + 1);
                  break;
                }
              }
            }
            retour.append('Y');
          }
            break;
          case 'D' :
          case 'd' :
          {
            if (estDate)
            {
              if (masqueUtilise.indexOf(libelles[19], decoupage.getIndex()) == decoupage.getIndex())
              {
                retour.append(StringUtils.formaterLibelle(date.getJourEnLettre()));
                decoupage.setIndex(decoupage.getIndex() + 3);
                break;
              }
              else
              {
                // Each name token is tried first as written in the mask, with
                // StringUtils.formaterLibelle applied, and then in the upper-cased mask without
                // it, so the case of the mask letters decides the casing of the output.
                if (majusucule.indexOf(libelles[6], decoupage.getIndex()) == decoupage.getIndex())
                {
                  retour.append(date.getJourEnLettre());
                  decoupage.setIndex(decoupage.getIndex() + 3);
                  break;
                }
                else
                {
                  if (masqueUtilise.indexOf(libelles[20], decoupage.getIndex()) == decoupage.getIndex())
                  {
                    retour.append(StringUtils.formaterLibelle(date.getJourEnLettreSur3()));
                    decoupage.setIndex(decoupage.getIndex() + 2);
                    break;
                  }
                  else
                  {
                    if (majusucule.indexOf(libelles[8], decoupage.getIndex()) == decoupage.getIndex())
                    {
                      retour.append(date.getJourEnLettreSur3());
                      decoupage.setIndex(decoupage.getIndex() + 2);
                      break;
                    }
                    else
                    {
                      if (masqueUtilise.indexOf(libelles[21], decoupage.getIndex()) == decoupage.getIndex())
                      {
                        retour.append(date.getChaineJour());
                        valeurEffective.append(date.getChaineJour());
                        decoupage.setIndex(decoupage.getIndex() + 1);
                        break;
                      }
                      else
                      {
                        // A day below 10 is shown as one digit ("05" gives "5") while
                        // valeurEffective keeps both digits, so the editable text keeps a fixed
                        // width.
                        if (masqueUtilise.indexOf("", decoupage.getIndex()) == decoupage.getIndex())
                        {
                          int numero = Integer.parseInt(date.getChaineJour());
                          if (numero < 10)
                          {
                            retour.append(this.date.getChaineJour().charAt(1));
                          }
                          else
                          {
                            retour.append(date.getChaineJour());
                          }
                          valeurEffective.append(date.getChaineJour());
                          break;
                        }
                      }
                    }
                  }
                }
              }
            }
            retour.append(caractere);
          }
            break;
          case 'J' :
          case 'j' :
          {
            if (estDate)
            {
              if (masqueUtilise.indexOf(libelles[12], decoupage.getIndex()) == decoupage.getIndex())
              {
                retour.append(StringUtils.formaterLibelle(date.getJourEnLettre()));
                decoupage.setIndex(decoupage.getIndex() + 3);
                break;
              }
              else
              {
                if (majusucule.indexOf(libelles[26], decoupage.getIndex()) == decoupage.getIndex())
                {
                  retour.append(date.getJourEnLettre());
                  decoupage.setIndex(decoupage.getIndex() + 3);
                  break;
                }
                else
                {
                  if (masqueUtilise.indexOf(libelles[22], decoupage.getIndex()) == decoupage.getIndex())
                  {
                    // A short name whose only '.' is its last character loses it (for example
                    // "abc." becomes "abc").
                    String valeur =
                      StringUtils.formaterLibelle(date.getJourEnLettreSur3());
                    int position = valeur.indexOf('.');
                    if (position == valeur.length() - 1)
                    {
                      valeur = valeur.substring(0, valeur.length() - 1);
                    }
                    retour.append(valeur);
                    decoupage.setIndex(decoupage.getIndex() + 2);
                    break;
                  }
                  else
                  {
                    if (majusucule.indexOf(libelles[7], decoupage.getIndex()) == decoupage.getIndex())
                    {
                      String valeur = date.getJourEnLettreSur3();
                      int position = valeur.indexOf('.');
                      if (position == valeur.length() - 1)
                      {
                        valeur = valeur.substring(0, valeur.length() - 1);
                      }
                      retour.append(valeur);
                      decoupage.setIndex(decoupage.getIndex() + 2);
                      break;
                    }
                    else
                    {
                      if (masqueUtilise.indexOf(libelles[17], decoupage.getIndex()) == decoupage.getIndex())
                      {
                        retour.append(date.getChaineJour());
                        valeurEffective.append(date.getChaineJour());
                        decoupage.setIndex(decoupage.getIndex() + 1);
                        break;
                      }
                      else
                      {
                        if (masqueUtilise.indexOf("", decoupage.getIndex()) == decoupage.getIndex())
                        {
                          int numero = Integer.parseInt(date.getChaineJour());
                          if (numero < 10)
                          {
                            retour.append(this.date.getChaineJour().charAt(1));
                          }
                          else
                          {
                            retour.append(date.getChaineJour());
                          }
                          valeurEffective.append(date.getChaineJour());
                          break;
                        }
                      }
                    }
                  }
                }
              }
            }
            retour.append(caractere);
          }
            break;
          case 'M' :
          case 'm' :
          {
            if (estDate)
            {
              if (masqueUtilise.indexOf(libelles[28], decoupage.getIndex()) == decoupage.getIndex())
              {
                retour.append(StringUtils.formaterLibelle(date.getMoisEnLettre()));
                // With complet the month number is kept out of valeurEffective, matching the
                // width-less month group created by analyserMasque.
                if (!complet)
                {
                  valeurEffective.append(date.getChaineMois());
                }
                decoupage.setIndex(decoupage.getIndex() + 3);
                break;
              }
              else
              {
                if (majusucule.indexOf(libelles[18], decoupage.getIndex()) == decoupage.getIndex())
                {
                  retour.append(date.getMoisEnLettre());
                  if (!complet)
                  {
                    valeurEffective.append(date.getChaineMois());
                  }
                  decoupage.setIndex(decoupage.getIndex() + 3);
                  break;
                }
                else
                {
                  if (masqueUtilise.indexOf(libelles[24], decoupage.getIndex()) == decoupage.getIndex())
                  {
                    String valeur =
                      StringUtils.formaterLibelle(date.getMoisEnLettreSur3());
                    int position = valeur.indexOf('.');
                    if (position == valeur.length() - 1)
                    {
                      valeur = valeur.substring(0, valeur.length() - 1);
                    }
                    retour.append(valeur);
                    if (!complet)
                    {
                      valeurEffective.append(date.getChaineMois());
                    }
                    decoupage.setIndex(decoupage.getIndex() + 2);
                    break;
                  }
                  else
                  {
                    if (majusucule.indexOf(libelles[13], decoupage.getIndex()) == decoupage.getIndex())
                    {
                      String valeur = date.getMoisEnLettreSur3();
                      int position = valeur.indexOf('.');
                      if (position == valeur.length() - 1)
                      {
                        valeur = valeur.substring(0, valeur.length() - 1);
                      }
                      retour.append(valeur);
                      if (!complet)
                      {
                        valeurEffective.append(date.getChaineMois());
                      }
                      decoupage.setIndex(decoupage.getIndex() + 2);
                      break;
                    }
                    else
                    {
                      if (masqueUtilise.indexOf(libelles[23], decoupage.getIndex()) == decoupage.getIndex())
                      {
                        retour.append(date.getChaineMois());
                        valeurEffective.append(date.getChaineMois());
                        decoupage.setIndex(decoupage.getIndex() + 1);
                        break;
                      }
                      else
                      {                        
                        // Minutes in a date mask only for date-plus-time types; with no heure yet,
                        // two underscores keep the place.
                        if (masqueUtilise.indexOf(libelles[27], decoupage.getIndex()) == decoupage.getIndex()  && modeHeure )
                        {
                          if (heure == null)
                          {
                            retour.append('_').append('_');
                          }
                          else
                          {
                            retour.append(heure.getChaineMinute());
                            valeurEffective.append(heure.getChaineMinute());
                          }
                          decoupage.setIndex(decoupage.getIndex() + 1);                        
                          break;
                        }else
                          
                        if (masqueUtilise.indexOf("", decoupage.getIndex()) == decoupage.getIndex())
                        {
                          int numero = Integer.parseInt(date.getChaineMois());
                          if (numero < 10)
                          {
                            retour.append(this.date.getChaineMois().charAt(1));
                          }
                          else
                          {
                            retour.append(date.getChaineMois());
                          }
                          valeurEffective.append(date.getChaineMois());
                          break;
                        }
                      }
                    }
                  }
                }
              }
              retour.append(caractere);
            }
            else
            {
              // In a time mask the minute token is matched against the upper-cased mask, so either
              // case of the letters works.
              if (majusucule.indexOf(libelles[23], decoupage.getIndex()) == decoupage.getIndex())
              {
                retour.append(this.heure.getChaineMinute());
                valeurEffective.append(heure.getChaineMinute());
                decoupage.setIndex(decoupage.getIndex() + 1);
                break;
              }
              else
              {
                retour.append(caractere);
              }
            }
          }
            break;
          case 'C' :
          {
            // In a pure date mask C, S and H are copied as literal text.
            if (estDate && !modeHeure)
            {
              retour.append(caractere);
              break;
            }
            if (masqueUtilise.indexOf(libelles[29], decoupage.getIndex()) == decoupage.getIndex())
            {
              if (modeHeure && heure == null)
              {
                retour.append(CARACTERE_VIDE).append(CARACTERE_VIDE).append(CARACTERE_VIDE);
              }
              else
              {
                retour.append(this.heure.getChaineMilliseconde());
                valeurEffective.append(heure.getChaineMilliseconde());
              }
              decoupage.setIndex(decoupage.getIndex() + 2);
              break;
            }
            else
            {
              if (masqueUtilise.indexOf(libelles[15], decoupage.getIndex()) == decoupage.getIndex())
              {                
                if (modeHeure && heure == null)
                {
                  retour.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
                }
                else
                {
                  retour.append(this.heure.getChaineMilliseconde().substring(0, 2));
                  valeurEffective.append(heure.getChaineMilliseconde().substring(0, 2));
                }
                decoupage.setIndex(decoupage.getIndex() + 1);
                break;
              }
            }
            retour.append(caractere);
          }
            break;
          case 'S' :
           
            if (estDate && !modeHeure)
            {
              retour.append(caractere);
              break;
            }
            else
            {
              if (masqueUtilise.indexOf(libelles[25], decoupage.getIndex()) == decoupage.getIndex())
              {                
                if (modeHeure && heure == null)
                {
                  retour.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
                }
                else
                {
                  retour.append(this.heure.getChaineSeconde());
                  valeurEffective.append(heure.getChaineSeconde());
                }
                decoupage.setIndex(decoupage.getIndex() + 1);
                break;
              }
            }
            retour.append(caractere);
            break;
          case 'H' :
          {
            if (estDate && !modeHeure)
            {
              retour.append(caractere);
              break;
            }
            else
            {
              if (masqueUtilise.indexOf(libelles[30], decoupage.getIndex()) == decoupage.getIndex())
              {                
                if (modeHeure && heure == null)
                {
                  retour.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
                }
                else
                {
                  retour.append(this.heure.getChaineHeure());
                  valeurEffective.append(heure.getChaineHeure());
                }
                decoupage.setIndex(decoupage.getIndex() + 1);
                break;
              }
              else
              {                                
                if ( modeHeure && heure == null)
                {
                  retour.append(CARACTERE_VIDE);            
                }
                else
                {
                  // A single H shows hours below 10 as one digit, while valeurEffective keeps both
                  // digits.
                  final int heureNombre = Integer.parseInt(heure.getChaineHeure());
                  if (heureNombre < 10)
                  {
                    retour.append(heure.getChaineHeure().charAt(1));
                  }
                  else
                  {
                    retour.append(heure.getChaineHeure());
                  }
                  valeurEffective.append(heure.getChaineHeure());
                }
            
              }
            }
          }
            break;
          default :
          {
            retour.append(caractere);
          }
            break;
        }
        caractere = decoupage.next();
      }
      // The effective digits go into the texteMasque of whichever mask was used, keeping that
      // mask's editable text in step with its value.
      if (masque != null)
      {
        masque.texteMasque.replaceText(valeurEffective.toString());
      }
      else
      {
        texteMasque.replaceText(valeurEffective.toString());
      }
      return retour.toString();
    }
  }

  /**
   * Called by the field for each edit. A non-empty text is treated as one typed character (only
   * its first character counts) and passed through formaterCaractere. A rejected key restores the
   * field's own selection, the separator signal only moves the selection, and an accepted value
   * replaces longueur characters at position. An empty text deletes the range. In both change
   * cases date/heure are re-parsed from the whole display text and the internal value is pushed to
   * the field. Any exception returns "".
   */
  @Override
  public String formatText(InputField controle, String texte, int position, int longueur)
  {
    try
    {
      if (!texte.equals(""))
      {
        // The selection is reset to the caret first, so formatters that accept without moving it
        // leave the caret where the key was typed.
        debutSelection = position;
        finSelection = position;
        final String value = formaterCaractere(texte.charAt(0), position);
        if (value.equals(""))
        {
          debutSelection = controle.getDebutSelection();
          finSelection = controle.getFinSelection();
        }
        else if (value.equals(libelles[47]))
        {
          // ne rien faire.
        }
        else
        {
          texteMasque.insertText(position, longueur, value);
          // A date field also parses the time when the type carries both; a time field parses only
          // heure.
          if (estDate)
          {
            this.date = parserDate(texteMasque.getDisplayText());
            if ( modeHeure )
            {
              this.heure = parserHeure(texteMasque.getDisplayText());
            }
          }
          else
          {
            this.heure = parserHeure(texteMasque.getDisplayText());
          }
          this.controle.modifValeurInterne(formaterDateHeure(true));
        }
      }
      else
      {
        texteMasque.insertText(position, longueur, texte);
        if (estDate)
        {
          date = parserDate(texteMasque.getDisplayText());
          if ( modeHeure )
          {
            this.heure = parserHeure(texteMasque.getDisplayText());
          }
        }
        else
        {
          this.heure = parserHeure(texteMasque.getDisplayText());
        }
        this.controle.modifValeurInterne(formaterDateHeure(true));
        // After a deletion the caret follows texteMasque's own cursor position.
        debutSelection = texteMasque.getCursorPosition();
        finSelection = texteMasque.getCursorPosition();
      }
    }
    catch (Exception e)
    {
      return "";
    }
    return texteMasque.getDisplayText();
  }

  @Override
  public String formatTextWithOptions(InputField controle, String texte, int position,
    int longueur, boolean ajouterCaractereEntree, boolean actionAdhoc)
  {

    return (null);
  }

  /**
   * applique la valeur puis renvoie le texte du champ.
   * 
   * @param valeurInterne
   *          la valeur à appliquer.
   * @param valeurEffective
   *          true : les éléments incomplets sont masqués.
   * @return String, texte du champ
   */
  public String getTexteFormate(String valeurInterne,
    boolean valeurEffective)
  {
    // Applies the value, ignores the string appliquerValeur returns, and reads the field's text
    // instead; controle must be a FieldComponent or the cast throws ClassCastException.
    String retour = "";
    retour = this.appliquerValeur(valeurInterne, valeurEffective, null);
    retour = ((FieldComponent) controle).getString();
    return retour;
  }

  /**
   * Applique une valeur au mask suivant le type de retour, met à jour la valeur
   * interne du champ et renvoie le texte formaté.
   * 
   * @param chaineFormatee
   *          {String} La valeur à appliquer.
   * @param afficheEspaceSiZero
   *          {boolean} true : les éléments incomplets sont masqués dans la
   *          valeur interne.
   * @param masque
   *          le masque à utiliser pour le formatage, ou null.
   * 
   * @return {String} Le texte formaté.
   */
  public String appliquerValeur(String chaineFormatee, boolean afficheEspaceSiZero, DateTimeMask masque)
  {
    // Parses an internal value in the layout of typeRetour into date and/or heure, both cleared
    // first so a value that cannot be read leaves them null. The normalized value is then written
    // back to the field and the display text is rendered through formater(masque). Most layouts
    // read only the leading digit run from extraireChiffres, so "20240131xyz" gives "20240131"
    // while "2024-01-31" gives "2024" and no date.
    heure = null;
    date = null;

    switch (this.typeRetour)
    {
      case TYPE_RETOUR_TEL_QUEL:
        if (estDate)
        {
          texteMasque.replaceText(chaineFormatee);
          date = parserDate(texteMasque.getDisplayText());
        }
        else
        {
          texteMasque.replaceText(chaineFormatee);
          heure = parserHeure(texteMasque.getDisplayText());
        }
        break;
      case TYPE_RETOUR_AAAAMMJJ:
      {
        String texte = extraireChiffres(chaineFormatee);
        // Fewer than 8 leading digits means year, month and day cannot all be read.
        if (texte.length() < 8)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          date = new WDDate();
          date.setAnneeSansVerif(Integer.parseInt(texte.substring(0, 4)));
          date.setMoisSansVerif(Integer.parseInt(texte.substring(4, 6)));
          date.setJourSansVerif(Integer.parseInt(texte.substring(6, 8)));
        }
        break;
      }
      case TYPE_RETOUR_AAAAMMJJ2:
        if (chaineFormatee.length() < 10)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          date = new WDDate();
          try
          {
            // The dashed layout is read at fixed positions: "2024-01-31" gives year 0..4, month
            // 5..7 and day 8..10; any parse failure is caught and leaves date null.
            date.setAnneeSansVerif(Integer.parseInt(chaineFormatee.substring(0, 4)));
            date.setMoisSansVerif(Integer.parseInt(chaineFormatee.substring(5, 7)));
            date.setJourSansVerif(Integer.parseInt(chaineFormatee.substring(8, 10)));
          }
          catch (Exception e)
          {
            date = null;
          }
        }
        break;
      case TYPE_RETOUR_AAMMJJ:
      {
        String texte = extraireChiffres(chaineFormatee);
        if (texte.length() < 6)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          date = new WDDate();
          // Two-digit years are placed in the 2000s: "24" gives 2024.
          date.setAnneeSansVerif(Integer.parseInt(texte.substring(0, 2)) + 2000);
          date.setMoisSansVerif(Integer.parseInt(texte.substring(2, 4)));
          date.setJourSansVerif(Integer.parseInt(texte.substring(4, 6)));

        }
        break;
      }

      case TYPE_RETOUR_JJMMAAAA :           
      {
        final String texte = extraireChiffres(chaineFormatee);

        // Partial input is accepted: 2 digits set only the day, 4 add the month and 8 add the
        // year; parts not given keep whatever new WDDate() holds.
        if (texte.length() < 2)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          date = new WDDate();
          try
          {
            date.setJourSansVerif(Integer.parseInt(texte.substring(0, 2)));
            if (texte.length() >= 4)
            {
              date.setMoisSansVerif(Integer.parseInt(texte.substring(2, 4)));
              if (texte.length() >= 8)
              {
                date.setAnneeSansVerif(Integer.parseInt(texte.substring(4, 8)));
              }
            }
          }
          catch (Exception e)
          {
            // The exception is rethrown, so a parse failure here propagates out of
            // appliquerValeur.
            throw e;
          }
        }
        break;
      }
      case TYPE_RETOUR_JJMMAAAA2:
        // Fixed positions with separators: "31-01-2024" gives day 0..2, month 3..5 and year 6..10;
        // this branch has no try, so a non-numeric part throws to the caller.
        if (chaineFormatee.length() < 2)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          date = new WDDate();
          date.setJourSansVerif(Integer.parseInt(chaineFormatee.substring(0, 2)));
          if (chaineFormatee.length() >= 5)
          {
            date.setMoisSansVerif(Integer.parseInt(chaineFormatee.substring(3, 5)));
            if (chaineFormatee.length() >= 10)
            {
              date.setAnneeSansVerif(Integer.parseInt(chaineFormatee.substring(6, 10)));
            }
          }
        }
        break;
      
      case TYPE_RETOUR_JJMMAA :  
      {
        final String texte = extraireChiffres(chaineFormatee);
        if (texte.length() < 2)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          date = new WDDate();
          date.setJourSansVerif(Integer.parseInt(texte.substring(0, 2)));
          if (texte.length() >= 4)
          {
            date.setMoisSansVerif(Integer.parseInt(texte.substring(2, 4)));
            if (texte.length() >= 6)
            {
              date.setAnneeSansVerif(Integer.parseInt(texte.substring(4, 6)) + 2000);
            }
          }
        }
      }
        break;
      case TYPE_RETOUR_MMJJAAAA:
      {
        final String texte = extraireChiffres(chaineFormatee);
        if (texte.length() < 4)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          try
          {
            date = new WDDate();
            date.setMoisSansVerif(Integer.parseInt(texte.substring(0, 2)));            
            date.setJourSansVerif(Integer.parseInt(texte.substring(2, 4)));
            if (texte.length() >= 8)
            {
              date.setAnneeSansVerif(Integer.parseInt(texte.substring(4, 8)));
            }
          }
          catch (Exception e)
          {
            throw e;
          }
        }
      }
        break;
      case TYPE_RETOUR_MMJJAA:
      {
        final String texte = extraireChiffres(chaineFormatee);
        if (texte.length() < 4)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          try
          {
            date = new WDDate();
            date.setMoisSansVerif(Integer.parseInt(texte.substring(0, 2)));            
            date.setJourSansVerif(Integer.parseInt(texte.substring(2, 4)));
            if (texte.length() >= 6)
            {
              date.setAnneeSansVerif(Integer.parseInt(texte.substring(4, 6)) + 2000);
            }
          }
          catch (Exception e)
          {
            throw e;
          }
        }
      }
        break;
      case TYPE_RETOUR_AAAAMMJJHHmmSS:
      case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
      {
        final String texte = extraireChiffres(chaineFormatee);
        // The date needs 8 digits and the time is read from digit 8 on, independently:
        // "2024013114" gives the date 2024-01-31 and hour 14 with minutes and seconds 0.
        if (texte.length() < 8)
        {
          // Date invalide.
          date = null;
        }
        else
        {
          date = new WDDate();
          date.setAnneeSansVerif(Integer.parseInt(texte.substring(0, 4)));
          date.setMoisSansVerif(Integer.parseInt(texte.substring(4, 6)));
          date.setJourSansVerif(Integer.parseInt(texte.substring(6, 8)));
        }

        if (texte.length() < 10)
        {
          // l'heure est invalide.
          heure = null;
        }
        else
        {
          heure = new WDHeure();
          // The 12-hour conversion used in every time layout: 0 becomes 12 with libelles[5], 12
          // stays 12 with libelles[9], 13 to 23 lose 12 with libelles[9] (15 gives 3), and 1 to 11
          // keep their value with libelles[5].
          if (format12h)
          {
            int heureSaisie =
              Integer.parseInt(texte.substring(8, 10));
            if (heureSaisie == 0)
            {
              heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[5]);
            }
            else if (heureSaisie == 12)
            {
              heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[9]);
            }
            else
            {
              if (heureSaisie > 12)
              {
                heure.setHeureSansVerif(heureSaisie - 12);
                heure.setAMPM(libelles[9]);
              }
              else
              {
                heure.setHeureSansVerif(heureSaisie);
                heure.setAMPM(libelles[5]);
              }
            }
          }
          else
          {
            heure.setHeureSansVerif(Integer.parseInt(texte.substring(8, 10)));
          }
          if (texte.length() >= 12)
          {
            heure.setMinuteSansVerif(Integer.parseInt(texte.substring(10, 12)));
            if (texte.length() >= 14)
            {
              heure.setSecondeSansVerif(Integer.parseInt(texte.substring(12, 14)));
              if ( typeRetour == TYPE_RETOUR_AAAAMMJJHHmmSSCCC )
              {
                // The CCC layout takes three millisecond digits when present, otherwise 0.
                if (texte.length() >= 17)                
                {
                  heure.setMillisecondeSansVerif(Integer.parseInt(texte.substring(14, 17)));
                }
                else
                {
                  heure.setMillisecondeSansVerif(0);
                }
              }
            }
            else
            {
              heure.setSecondeSansVerif(0);
            }
          }
          else
          {
            heure.setMinuteSansVerif(0);
            heure.setSecondeSansVerif(0);
          }
        }
        break;
      }
    
      case TYPE_RETOUR_HHMMSS2:
        // Colon layout read at fixed positions, "09:30:15" giving hour 0..2, minute 3..5 and
        // second 6..8; any failure is caught and leaves heure null.
        if (chaineFormatee.length() < 2)
        {
          heure = null;
        }
        else
        {
          try
          {
            heure = new WDHeure();
            if (format12h)
            {
              int heureSaisie =
                Integer.parseInt(chaineFormatee.substring(0, 2));
              if (heureSaisie == 0)
              {
                heure.setHeureSansVerif(12);
                heure.setAMPM(libelles[5]);
              }
              else if (heureSaisie == 12)
              {
                heure.setHeureSansVerif(12);
                heure.setAMPM(libelles[9]);
              }
              else
              {
                if (heureSaisie > 12)
                {
                  heure.setHeureSansVerif(heureSaisie - 12);
                  heure.setAMPM(libelles[9]);
                }
                else
                {
                  heure.setHeureSansVerif(heureSaisie);
                  heure.setAMPM(libelles[5]);
                }
              }
            }
            else
            {
              heure.setHeureSansVerif(Integer.parseInt(chaineFormatee.substring(0, 2)));
            }
            if (chaineFormatee.length() >= 5)
            {
              heure.setMinuteSansVerif(Integer.parseInt(chaineFormatee.substring(3, 5)));
              if (chaineFormatee.length() >= 8)
              {
                heure.setSecondeSansVerif(Integer.parseInt(chaineFormatee.substring(6, 8)));
              }
              else
              {
                heure.setSecondeSansVerif(0);
              }
            }
            else
            {
              heure.setMinuteSansVerif(0);
              heure.setSecondeSansVerif(0);
            }
            heure.setMillisecondeSansVerif(0);
          }
          catch (Exception e)
          {
            heure = null;
          }
        }
        break;
      case TYPE_RETOUR_HHMM:
      {
        final String texte = extraireChiffres(chaineFormatee);
        // Two digits are enough for an hour; missing minutes, seconds and milliseconds are set to
        // 0.
        if (texte.length() < 2)
        {
          heure = null;
        }
        else
        {
          heure = new WDHeure();
          if (format12h)
          {
            int heureSaisie = Integer.parseInt(texte.substring(0, 2));
            if (heureSaisie == 0)
            {
              heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[5]);
            }
            else if (heureSaisie == 12)
            {
              heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[9]);
            }
            else
            {
              if (heureSaisie > 12)
              {
                heure.setHeureSansVerif(heureSaisie - 12);
                heure.setAMPM(libelles[9]);
              }
              else
              {
                heure.setHeureSansVerif(heureSaisie);
                heure.setAMPM(libelles[5]);
              }
            }
          }
          else
          {
            heure.setHeureSansVerif(Integer.parseInt(texte.substring(0, 2)));
          }
          if (texte.length() >= 4)
          {
            heure.setMinuteSansVerif(Integer.parseInt(texte.substring(2, 4)));
          }
          else
          {
            heure.setMinuteSansVerif(0);
          }
          heure.setSecondeSansVerif(0);
          heure.setMillisecondeSansVerif(0);
        }
        break;
      }
      case TYPE_RETOUR_HHMMSS:
      {
        final String texte = extraireChiffres(chaineFormatee);
        if (texte.length() < 2)
        {
          this.heure = null;
        }
        else
        {
          heure = new WDHeure();
          if (format12h)
          {
            int heureSaisie = Integer.parseInt(texte.substring(0, 2));
            if (heureSaisie == 0)
            {
              this.heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[5]);
            }
            else if (heureSaisie == 12)
            {
              heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[9]);
            }
            else
            {
              if (heureSaisie > 12)
              {
                heure.setHeureSansVerif(heureSaisie - 12);
                heure.setAMPM(libelles[9]);
              }
              else
              {
                heure.setHeureSansVerif(heureSaisie);
                heure.setAMPM(libelles[5]);
              }
            }
          }
          else
          {
            heure.setHeureSansVerif(Integer.parseInt(texte.substring(0, 2)));
          }
          if (texte.length() >= 4)
          {
            heure.setMinuteSansVerif(Integer.parseInt(texte.substring(2, 4)));
            if (texte.length() >= 6)
            {
              heure.setSecondeSansVerif(Integer.parseInt(texte.substring(4, 6)));
            }
            else
            {
              heure.setSecondeSansVerif(0);
            }
          }
          else
          {
            heure.setMinuteSansVerif(0);
            heure.setSecondeSansVerif(0);
          }
          heure.setMillisecondeSansVerif(0);
        }
        break;
      }
      case TYPE_RETOUR_HHMMSSCC:
      {
        final String texte = extraireChiffres(chaineFormatee);
        // Digits 6 and 7 are the hundredths part; shorter input sets the missing parts to 0.
        if (texte.length() < 2)
        {
          heure = null;
        }
        else
        {
          heure = new WDHeure();
          if (format12h)
          {
            int heureSaisie = Integer.parseInt(texte.substring(0, 2));
            if (heureSaisie == 0)
            {
              heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[5]);
            }
            else if (heureSaisie == 12)
            {
              heure.setHeureSansVerif(12);
              heure.setAMPM(libelles[9]);
            }
            else
            {
              if (heureSaisie > 12)
              {
                heure.setHeureSansVerif(heureSaisie - 12);
                heure.setAMPM(libelles[9]);
              }
              else
              {
                heure.setHeureSansVerif(heureSaisie);
                heure.setAMPM(libelles[5]);
              }
            }
          }
          else
          {
            heure.setHeureSansVerif(Integer.parseInt(texte.substring(0, 2)));
          }
          if (texte.length() >= 4)
          {
            heure.setMinuteSansVerif(Integer.parseInt(texte.substring(2, 4)));
            if (texte.length() >= 6)
            {
              heure.setSecondeSansVerif(Integer.parseInt(texte.substring(4, 6)));
              if (texte.length() >= 8)
              {
                heure.setMillisecondeSansVerif(Integer.parseInt(texte.substring(6, 8) + ""));                
              }
              else
              {
                heure.setMillisecondeSansVerif(0);
              }
            }
            else
            {
              heure.setSecondeSansVerif(0);
              heure.setMillisecondeSansVerif(0);
            }
          }
          else
          {
            heure.setMinuteSansVerif(0);
            heure.setSecondeSansVerif(0);
            heure.setMillisecondeSansVerif(0);
          }
        }
      }
        break;
      default :
        break;
    }
    // afficheEspaceSiZero becomes masquerEltIncomplet, so time parts absent from the mask are
    // filled with the label in the internal value.
    controle.modifValeurInterne(formaterDateHeure(afficheEspaceSiZero));
    return formater(masque);
  }

  @Override
  public void setValue(String nouveauMasque)
  {
    // Resets the analysis state so that ajouterElement treats the next group as the first one. The
    // label libelles[60] and the three picker constants are replaced by formats from WDProjet, a
    // date-plus-time type getting both joined by a space. complet, the groups and placeholder, the
    // raw text and format12h are then derived in this order: analyserMasque reads complet, and
    // contientMarqueAM reads the masque field.
    if (!texte.equals(""))
    {
      texte = new StringBuffer();
      elements.clear();
    }
    indexMaxDate = -1;
    indexMaxHeure = -1;
    decalage = -1;
    debutTexte = -1;
    finElements = -1;
    finTexte = -1;
    // date et heure : on mets le mask qui convient -> fusion mask
    // date et heure projet.
    if (nouveauMasque.equals(libelles[60]))
    {
      if (modeHeure)
      {
        nouveauMasque =
          (WDProjet.getInstance().getFormatMasqueDate()) + " "
            + (WDProjet.getInstance().getFormatMasqueHeure());
      }
      else
      {
        if (estDate)
        {
          nouveauMasque = WDProjet.getInstance().getFormatMasqueDate();
        }
        else
        {
          nouveauMasque = WDProjet.getInstance().getFormatMasqueHeure();
        }
      }
    }
    else if (nouveauMasque.equals(MASQUE_DATE_PICKER))
    {
      nouveauMasque = WDProjet.getInstance().getFormatMasqueDate();
      modeCalendrier = true;
    }
    else if (nouveauMasque.equals(MASQUE_TIME_PICKER))
    {
      nouveauMasque = WDProjet.getInstance().getFormatMasqueHeure();
      modeCalendrier = true;
    }
    else if (nouveauMasque.equals(MASQUE_DATETIME_PICKER))
    {
      nouveauMasque =
        (WDProjet.getInstance().getFormatMasqueDate()) + " "
          + (WDProjet.getInstance().getFormatMasqueHeure());
    }
    // masque must be assigned before estMasqueHeure/estMasqueDate and contientMarqueAM, which all
    // read the field rather than the parameter.
    masque = nouveauMasque;
    this.complet = estMasqueHeure() || estMasqueDate();
    String texteAffiche = analyserMasque(nouveauMasque);
    // The placeholder from analyserMasque becomes the editable text, so offsets in texteMasque
    // match entries in elements.
    texteMasque.setRawText(texteAffiche);
    format12h = contientMarqueAM();
  }

  @Override
  public boolean isEmpty()
  {
    return (false);
  }

  @Override
  public int getCursorPosition()
  {
    // Selection start chosen by the last formatter or edit.
    return this.debutSelection;
  }

  /**
   * Bounds libelles[4] and libelles[53], also used by formaterSecondes; formaterCaractere uses it
   * for CODE_AAAAMMJJ groups.
   */
  public String formaterAnnee(char carNouveau, IndexRange ligne, int position,
    int position2)
  {
    return formaterChiffreBorne(carNouveau, ligne, position, position2, libelles[4], libelles[53]);
  }

  /**
   * Définit le type de retour à partir de son libellé.
   * 
   * @param chaine
   *          {String} libellé du type de retour.
   */
  public void setTypeRetour(String chaine)
  {
    // modeHeure follows the new type; setValue must run afterwards for the mask groups and the
    // project mask choice to reflect it.
    typeRetour = getTypeRetour(chaine);
    modeHeure = contientHeure();
  }

  @Override
  public int getLength()
  {
    // Returns finSelection, the end offset set alongside debutSelection.
    return this.finSelection;
  }

  /**
   * parse une chaine contenant une date en fonction du mask.
   * 
   * @param chaine
   *          {String} la chaine a parcourir.
   * @return {WDDate} l'objet WDDate qui contient la date ou null si la date est
   *         invalide.
   */
  public WDDate parserDate(String chaine)
  {
    // Reads each group's characters from the display text at offset getIndex()-decalage and fills
    // the year, month or day depending on the group code. Because elements repeats a group once
    // per character, the iterator skips the remaining entries after reading one (three for the
    // year group, one for two-character groups). Month and year left empty come from today. The
    // date is built from the concatenated strings; any exception yields null.
    WDDate retour = null;
    try
    {
      String annee = "", jourNum = "", moisNum = "";
      Iterator<IndexRange> parcours = elements.iterator();
      while (parcours.hasNext())
      {
        IndexRange element = parcours.next();
        if (element != null)
        {      
          String tampon =
            chaine.substring(element.getIndex() - decalage,
              element.getIndex() - decalage + element.getLower());

          switch (element.getUpper())
          {
            case CODE_SANS_MASQUE:
              if (tampon.indexOf(CARACTERE_VIDE) == -1)
              {
                annee = tampon;
              }
              else
              {
                // A year with only its last character missing keeps its first three digits.
                if (tampon.indexOf(CARACTERE_VIDE) == 3)
                {
                  annee = tampon.substring(0, 3) + "";
                }
              }
              // on saute les autres positions du groupe.
              parcours.next();
              parcours.next();
              parcours.next();
              break;
            case CODE_AAAAMMJJ:
              if (tampon.indexOf(CARACTERE_VIDE) == -1)
              {
                // A two-digit year is prefixed with libelles[45] before use.
                annee = libelles[45] + tampon;
              }
              parcours.next();
              break;
            case CODE_JJMMAA:
            case CODE_JJMMAAAA:
              // A month that is only half typed keeps its first digit ("1_" gives "1"); a group
              // still empty leaves the month to today's value.
              if (tampon.indexOf(CARACTERE_VIDE) == -1)
              {
                moisNum = tampon;
              }
              else
              {
                if (tampon.charAt(0) != CARACTERE_VIDE)
                {
                  moisNum = "" + tampon.charAt(0);
                }
              }
              parcours.next();
              break;
            case CODE_AAAAMMJJHHMMSS:
            case CODE_HHMM:
              if (tampon.indexOf(CARACTERE_VIDE) == -1)
              {
                jourNum = tampon;
              }
              else
              {
                if (tampon.charAt(0) != CARACTERE_VIDE)
                {
                  jourNum = "" + tampon.charAt(0);
                }
              }
              parcours.next();
              break;
            default:
              break;
          }
        }
      }
      if (jourNum.equals(""))
      {
        if (masque.indexOf("") != -1)
        {
          return null;
        }
        jourNum = libelles[48];
      }

      if (moisNum.equals(""))
      {
        moisNum = getMoisCourant();
      }

      if (annee.equals(""))
      {
        annee = getAnneeCourante();
      }
      retour =
        new WDDate(annee + moisNum + jourNum);
    }
    catch (Exception lgE)
    {
    }
    return retour;
  }

  public String formaterHeure(char carNouveau, IndexRange ligne, int position,
    int position2)
  {
    // In 24-hour mode the bounds are libelles[4] and libelles[49]. In 12-hour mode CODE_HHMMSSCC
    // groups use formaterHeure12 (01 to 12) and CODE_HHMMSS groups use the bounds libelles[48] and
    // libelles[50].
    if (!format12h)
    {
      return formaterChiffreBorne(carNouveau, ligne, position, position2, libelles[4], libelles[49]);
    }
    else
    {
      if (ligne.getUpper() == CODE_HHMMSSCC)
      {
        return formaterHeure12(carNouveau, ligne, position, position2);
      }
    }
    return (formaterChiffreBorne(carNouveau, ligne, position, position2, libelles[48], libelles[50]));
  }

  public String formaterSecondes(char carNouveau, IndexRange ligne,
    int position, int position2)
  {
    return formaterChiffreBorne(carNouveau, ligne, position, position2, libelles[4], libelles[53]);
  }

  @Override
  public void clear()
  {
    // Releases the mask, buffers, values, field and editable text; after this, any method reading
    // masque, elements or texteMasque throws NullPointerException.
    masque = null;
    texte = null;

    if (elements != null)
    {
      elements.clear();
      elements = null;
    }

    date = null;

    heure = null;
    controle = null;

    if (texteMasque != null)
    {
      texteMasque.clear();
      texteMasque = null;
    }

  }

  public String getValeurBrute()
  {
    // The display text as stored, placeholders included.
    return this.texteMasque.getDisplayText();
  }

  public String formaterMillisecondes(char carNouveau, IndexRange ligne,
    int position, int position2)
  {
    // Millisecond groups use the bounds libelles[51] and libelles[52], three characters wide.
    return formaterChiffreBorne(carNouveau, ligne, position, position2, libelles[51], libelles[52]);
  }

  /**
   * renvoie une chaine contenant la séquence de chiffre au début d'une chaine
   * passée en paramètre.
   * 
   * @param chaine
   *          la chaine a étudier.
   * @return la chaine contenant la séqeunce de chiffre.
   */
  public String extraireChiffres(String chaine)
  {
    // Returns the run of digits at the start of the string and stops at the first non-digit:
    // "12:30" gives "12", ":12" and "" give "".
    String retour;
    StringBuffer temp = new StringBuffer("");
    for (int i = 0; i < chaine.length(); i++)
    {
      char car = chaine.charAt(i);
      if (!Character.isDigit(car))
      {
        retour = temp.toString();
        return retour;
      }
      temp.append(car);
    }
    retour = temp.toString();

    return retour;
  }

  /**
   * parse une chaine contenant une heure en fonction du mask.
   * 
   * @param chaine
   *          la chaine a parcourir.
   * @return {WDHeure} l'objet WDHeure qui contient l'heure ou null si l'heure
   *         est invalide.
   */
  public WDHeure parserHeure(String chaine)
  {
    // Reads the hour, minute, second, hundredth, millisecond and marker groups from the display
    // text at getIndex()-decalage. Every entry of a group re-reads the same substring, so the
    // result does not depend on the repetition. Text shorter than elements, no hour typed, or any
    // exception gives null. Missing minutes, seconds and hundredths become libelles[4].
    // Milliseconds come from the millisecond group when typed, otherwise from hundredths times 10
    // ("45" gives 450).
    WDHeure retour = null;
    try
    {
      String heureNum = "";
      String minuteNum = "";
      String secondeNum = "";
      String centiemesNum = "";
      String milliemesNum = "";
      String AMPM = "";
      String tampon;

      if (chaine.length() < elements.size())
      {
        retour = null;
      }
      else
      {
        for (IndexRange element : elements)
        {

          if (element != null)
          {
            tampon = chaine.substring(element.getIndex() - decalage, element.getIndex()
                - decalage + element.getLower());

            switch (element.getUpper())
            {
              case CODE_HHMMSSCC :
              case CODE_HHMMSS :
                if (tampon.indexOf(CARACTERE_VIDE) == -1)
                {
                  heureNum = tampon;
                }
                else
                {
                  if (tampon.charAt(0) != CARACTERE_VIDE)
                  {
                    heureNum = "" + tampon.charAt(0);
                  }
                }
                // In 12-hour mode an hour of 0 becomes libelles[50] and one above 12 loses 12 (15
                // gives "3"); a value that does not parse clears the hour, so the whole result
                // becomes null.
                if (format12h && !heureNum.equals(""))
                {
                  try
                  {
                    int heureEntree = Integer.parseInt(heureNum);
                    if (heureEntree == 0)
                    {
                      heureNum = libelles[50];
                    }
                    else
                    {
                      if (heureEntree > 12)
                      {
                        heureEntree = heureEntree - 12;
                        heureNum = "" + heureEntree;
                      }
                    }
                  }
                  catch (Exception e)
                  {
                    heureNum = "";
                  }
                }
                break;
              case CODE_HHMMSS_ALT:
                if (tampon.indexOf(CARACTERE_VIDE) == -1)
                {
                  minuteNum = tampon;
                }
                else
                {
                  if (tampon.charAt(0) != CARACTERE_VIDE)
                  {
                    minuteNum = "" + tampon.charAt(0);
                  }
                }
                break;
              case CODE_JJMMAAAA_2:
                if (tampon.indexOf(CARACTERE_VIDE) == -1)
                {
                  secondeNum = tampon;
                }
                else
                {
                  if (tampon.charAt(0) != CARACTERE_VIDE)
                  {
                    secondeNum = "" + tampon.charAt(0);
                  }
                }
                break;
              case CODE_AAAAMMJJHHMMSSCCC:
                if (tampon.indexOf(CARACTERE_VIDE) == -1)
                {
                  centiemesNum = tampon;
                }
                else
                {
                  if (tampon.charAt(0) != CARACTERE_VIDE)
                  {
                    centiemesNum = "" + tampon.charAt(0);
                  }
                }
                break;
              case CODE_MILLIEMES:
                if (tampon.indexOf(CARACTERE_VIDE) == -1)
                {
                  milliemesNum = tampon;
                }
                else
                {
                  if (tampon.charAt(0) != CARACTERE_VIDE)
                  {
                    milliemesNum = libelles[4] + tampon.charAt(0);
                  }
                  else
                  {
                    if (tampon.charAt(1) != CARACTERE_VIDE)
                    {
                      milliemesNum = "" + tampon.charAt(0) + tampon.charAt(1);
                    }
                  }
                }
                break;
              case CODE_AMPM:
                if (tampon.equals(libelles[5]))
                {
                  AMPM = libelles[5];
                }
                else
                {
                  if (tampon.equals(libelles[9]))
                  {
                    AMPM = libelles[9];
                  }
                  else
                  {                    
                    AMPM = "";
                  }
                }
                break;
              default :
                break;
            }
          }
        }
        // Without an hour there is no time at all, even if other groups are filled.
        if (heureNum.equals(""))
        {
          retour = null;
        }
        else
        {
          if (minuteNum.equals(""))
          {
            minuteNum = libelles[4];
          }
          if (secondeNum.equals(""))
          {
            secondeNum = libelles[4];
          }
          if (centiemesNum.equals(""))
          {
            centiemesNum = libelles[4];
          }        
          // WDHeure is built from the concatenated hour, minute and second strings; the marker and
          // milliseconds are set afterwards, and any failure there makes the method return null.
          retour = new WDHeure(heureNum + minuteNum + secondeNum);          
          try
          {
            retour.setAMPM(AMPM);
            retour.setMillisecondeSansVerif(!milliemesNum.equals("") ? Integer.parseInt(milliemesNum) : (Integer.parseInt(centiemesNum) * 10));
          }
          catch (Exception e)
          {
            throw e;
          }                  
        }
      }
    }
    catch (Exception lgE)
    {
      retour = null;
    }
    return retour;
  }

  /**
   * Fonction d'ajout/modification du groupe quelconque dans le masque, suivant
   * un caractére passée en paramètre et la position du curseur en abscisse par
   * rapport à la zone de saisie.
   * 
   * @param carNouveau
   *          {char} Caractére à ajouter au mask.
   * @param ligne
   *          {IndexRange} Groupe quelconque à modifier/ajouter au mask.
   * @param position
   *          {int} Position du curseur en abscisse par rapport à la zone de saisie.
   * @param position2
   *          {int} position2 : position par rapport au debut de la ligne
   * @return {String} Le caractére ajouté dans le formatage du groupe.
   */
  public String formaterChiffre(char carNouveau, IndexRange ligne, int position,
    int position2)
  {
    // Formats the four-character year group. As the first character, 1 or 2 is kept and the caret
    // moves one right. 0 is prefixed with libelles[45] and 3 to 9 with libelles[46], and the
    // selection jumps to the fourth character, e.g. typing '7' inserts libelles[46] plus "7". Any
    // other first key, and keys at offsets 1 and 2, are inserted as typed with the caret moving
    // one right. The key at offset 3 completes the group and moves to the next one.
    if (position2 == 0)
    {
      switch (carNouveau)
      {
        case '0' :
          
          this.debutSelection = position + 3;
          finSelection = position + 4;
          return libelles[45] + carNouveau;
        case '1' :
        case '2' :
          this.debutSelection = position + 1;
          finSelection = position + 2;
          return "" + carNouveau;
        case '3' :
        case '4' :
        case '5' :
        case '6' :
        case '7' :
        case '8' :
        case '9' :
        
          this.debutSelection = position + 3;
          finSelection = position + 4;
          return libelles[46] + carNouveau;
        default :
          break;
      }
    }
    if (position2 < 3)
    {
      this.debutSelection = position + 1;
      finSelection = position + 2;
    }
    else
    {
      majPosition(position, ligne);
    }
    return "" + carNouveau;
  }

  public boolean estMasqueDate()
  {   
    // String.matches requires the whole mask to match the libelles[66] pattern; setValue uses this
    // with estMasqueHeure to set complet.
    return masque.matches(libelles[66]);
  }

  public String formaterMinute(char carNouveau, IndexRange ligne, int position,
    int position2)
  {
    // Bounds libelles[4] and libelles[3]; formaterCaractere uses it for CODE_HHMMSS_ALT and
    // CODE_JJMMAAAA_2 groups.
    return formaterChiffreBorne(carNouveau, ligne, position, position2, libelles[4], libelles[3]);
  }

  public WDHeure getHeure()
  {
    // Time parsed from the latest edit or appliquerValeur; null while incomplete.
    return this.heure;
  }

  /**
   * Two-character field accepting 01 to 31. As the first digit, 0 to 3 is kept and the caret moves
   * one right, while 4 to 9 is padded to "0" plus the digit and the selection jumps to the next
   * group ('5' gives "05"). The second digit is combined with the group's first displayed
   * character: 3 then 2 makes 32 and is refused, and 0 then 0 is refused. A first character still
   * '_' or any exception refuses the key.
   */
  public String formaterHeures(char carNouveau, IndexRange ligne, int position,
    int position2)
  {
    String retour = "";
    try
    {
      if (position2 == 0)
      {
        boolean test =
          carNouveau == '1' || carNouveau == '2' || carNouveau == '3'
            || carNouveau == '0';

        if (test)
        {
          debutSelection = position + 1;
          finSelection = position + 2;
          retour = "" + carNouveau;
        }
        else
        {
          majPosition(position, ligne);
          retour = "0" + carNouveau;
        }
      }
      else
      {
        char precedent = texteMasque.getDisplayText().charAt(ligne.getIndex() - this.decalage);
        if (precedent != '_')
        {
          String construit = "" + precedent + carNouveau;
          int value = Integer.parseInt(construit);
          if (value > 0 && value <= 31)
          {
            majPosition(position, ligne);
            retour = "" + carNouveau;
          }
          else
          {
            retour = "";
          }
        }
        else
        {
          retour = "";
        }
      }
    }
    catch (Exception e)
    {
    }
    return retour;
  }

  /**
   * Same scheme as formaterHeures with the range 01 to 12: only 0 or 1 is kept as the first digit,
   * 2 to 9 becomes "0" plus the digit, and a second digit giving 13 or 0 is refused. When the
   * first character is still '_', the selection is pinned at position and the key refused.
   */
  public String formaterHeure12(char carNouveau, IndexRange ligne,
      int position, int position2)
  {
    try
    {
      if (position2 == 0)
      {
        boolean test = carNouveau == '0' || carNouveau == '1';

        if (test)
        {
          debutSelection = position + 1;
          finSelection = position + 2;
          return "" + carNouveau;
        }
        else
        {
          majPosition(position, ligne);
          return "0" + carNouveau;
        }
      }
      else
      {
        String groupe =
            texteMasque.getDisplayText();
        char precedent =
          groupe.charAt(ligne.getIndex() - this.decalage);
        if (precedent != '_')
        {
          int valeur = Integer.parseInt("" + precedent + carNouveau);
          if (valeur > 0 && valeur <= 12)
          {
            majPosition(position, ligne);
            return "" + carNouveau;
          }
          else
          {
            return "";
          }
        }
        else
        {
          this.debutSelection = position;
          this.finSelection = position;
        }
      }
    }
    catch (Exception lgE)
    {
      this.debutSelection = position;
      this.finSelection = position;
      return "";
    }

    return "";
  }

  /**
   * retourne si on est en mode calendrier.
   */
  public final boolean isModeCalendrier()
  {
    // True once a date or time picker sentinel has been passed to setValue.
    return modeCalendrier;
  }

  public WDDate getDate()
  {
    // Date parsed from the latest edit or appliquerValeur; null while it cannot be built.
    return date;
  }
  
  public boolean estMasqueHeure()
  {   
    // Whole-mask match against the libelles[62] pattern, read by setValue to set complet.
    return masque.matches(libelles[62]);
  }

  public int getTypeCourant()
  {
        return 0;
  }

  @Override
  public String toString()
  {
    // Returns the resolved mask, which formater uses as the pattern when this object is passed as
    // another mask.
    return this.masque;
  }
}
