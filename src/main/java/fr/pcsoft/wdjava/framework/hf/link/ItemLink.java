package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFDataSource;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFItem;
import fr.pcsoft.wdjava.framework.hf.HFSession;

/**
 * This class manages a link between a file and its item.
 * <p>
 * This form consists of several parts:
 * * OwnerName * ElementName
 */
public class ItemLink
        implements Link
{
    //---------------------------------------------------------------------------

    /**
     * Default value that will be returned if the link is incorrect.
     */
    protected static final WDChaine defaultValue = new WDChaine(decode(prepareChars("")));

    //---------------------------------------------------------------------------

    /**
     * The separator used to conjugate the different links.
     */
    private static final String separator = decode(prepareChars(""));

    protected String ownerName = null;//Nom de la table.
    protected String itemName = null;//Nom de l'élément.
    protected String label;//Le label à associer à ce lien

    /**
     * Enable the link.
     */
    private boolean enabled = true;//Défini si le lien est activé ou non.

    //---------------------------------------------------------------------------

    /**
     * Constructor.
     * Creates an empty link.
     */
    public ItemLink()
    {
    }

    //---------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * @param link the expected link.
     */
    public ItemLink(String link)
    {
        // Splits a formatted string into the owner name and the item name.
        if (link != null) {
            String parts[] = link.split(separator);
            if (parts.length > 1) {
                ownerName = StringUtils.normalize(parts[0].toLowerCase());
                itemName = StringUtils.normalize(parts[1].toLowerCase());
            }
        }
    }

    public ItemLink(String ownerName, String itemName)
    {
        this.ownerName = ownerName;
        this.itemName = itemName;
    }

    //---------------------------------------------------------------------------

    /**
     * This function decodes a lexel by making a XOR on the value of each character.
     *
     * @param lexel the expected lexel.
     * @return the decoded lexel.
     */
    private static String decode(char lexel[])
    {
        int cpt = lexel.length;
        int mask;
        for (int i = 0; cpt > i; ++i) {
            int code = lexel[i];
            switch (i % 5) {
                case 0:
                    mask = 3;
                    break;
                case 1:
                    mask = 100;
                    break;
                case 2:
                    mask = 124;
                    break;
                case 3:
                    mask = 31;
                    break;
                default:
                    mask = 21;
            }
            lexel[i] = (char) (code ^ mask);
        }
        return new String(lexel).intern();
    }

    //---------------------------------------------------------------------------

    /**
     * Function responsible for converting a string into a table of characters.
     * A single character is XORed on the way.
     *
     * @param lexel the lexel to change to a character array.
     * @return the character array.
     */
    private static char[] prepareChars(String lexel)
    {
        char chars[] = lexel.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 0x15);
        }
        return chars;
    }
    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#reset()
     */
    @Override
    public void reset()
    {
        ownerName = null;
        itemName = null;
        label = null;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#exists(java.lang.String)
     */
    @Override
    public boolean exists(String ownerName)
    {
        boolean ok = false;
        if (ownerName != null && !ownerName.equals("")) {
            HFDataFile owner = HFSession.get().getRequete(ownerName, false);

            if (owner != null) {
                if (StringUtils.compare(owner.getName(), getOwnerName(), 20) == 0) {
                    ok = true;
                }
            }

        }
        return ok;
    }

    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#getItem()
     */
    @Override
    public HFItem getItem()
    {
        return this.findItem();
    }

    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#setItemName(java.lang.String)
     */
    @Override
    public void setItemName(String itemName)
    {
        this.itemName = StringUtils.normalize(itemName.toLowerCase());
        HFDataFile source = (HFDataFile) findOwnerSource();
        this.setEnabled(source != null && (HFField) source.getField(itemName) != null);
        this.label = null; // Le label sera à recalculer chaque fois si l'item change
    }

    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#isMultiPart()
     */
    @Override
    public boolean isMultiPart()
    {
        return false;
    }

    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#setOwnerName(java.lang.String)
     */
    @Override
    public void setOwnerName(String ownerName)
    {
        this.ownerName = StringUtils.normalize(ownerName.toLowerCase());
        setEnabled(findOwner() != null);
        this.label = null; // Le label sera à recalculer chaque fois si l'owner change
    }

    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#getValue()
     */
    @Override
    public WDObjet getValue()
    {
        WDObjet value = defaultValue;
        HFItem item = findItem();
        if (item != null) {
            value = ((WDObjet) item).getValeur();
        }
        return value;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#isEnabled()
     */
    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#getDisplayName()
     */
    @Override
    public String getDisplayName()
    {
        return label != null ? label : toKey();
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#getOwnerName()
     */
    @Override
    public final String getOwnerName()
    {
        return ownerName;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#getItemName()
     */
    @Override
    public String getItemName()
    {
        return itemName;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#findItem()
     */
    @Override
    public HFItem findItem()
    {
        HFDataFile owner = (HFDataFile) findOwner();
        return owner != null ? owner.getField(itemName) : null;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see Link#findOwner()
     */
    @Override
    public final HFDataSource findOwner()
    {
        HFDataSource owner = HFSession.get().getStatementByName(ownerName);
        if (owner == null) {
            owner = HFSession.get().getRequeteOrNull(ownerName);
            if (owner == null) {
                owner = null;
            }
        }
        return owner;
    }

    //---------------------------------------------------------------------------

    /**
     * Recover the table source containing the item.
     * This table is useful when the link is multi-parts. Each link multi-parts may have a specific owner.
     *
     * @return the source table that contains the source item of the link.
     */
    public HFDataSource findOwnerSource()
    {
        return findOwner();
    }
    //---------------------------------------------------------------------------

    /**
     * Returns a key for the link.
     *
     * @return the links key.
     */
    protected String toKey()
    {
        return new StringBuffer().append(ownerName).append("").append(itemName).toString();
    }
}
