package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFDataSource;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFItem;
import fr.pcsoft.wdjava.framework.hf.HFSession;
import fr.pcsoft.wdjava.framework.hf.HyperFileFunctions;

/**
 * This class manages a link between several files and their element.
 * The link names an owner and its item, then a second table, its key item
 * and the item holding the value.
 * <p>
 * The value to return is located in the last element.
 */
public class TripleLink extends ItemLink
{
    /**
     * The separator used to conjugate the different links.
     */
    private static final String separator2 = decode(prepareChars(""));

    //En plus du parent de base
    protected String secondaryOwner = null;//Nom de la seconde table.
    protected String secondaryItem = null;//Nom de la seconde cellule.
    protected String thirdItem = null;//Nom de la troisième cellule.

    public TripleLink()
    {
        super();
    }

    /**
     * Constructor.
     *
     * @param nomCellule1 the name of the first cell containing the link.
     * @param nomCellule2 the cell name containing the value to return.
     */
    public TripleLink(String nomCellule1, String nomCellule2)
    {
        super();
        // Splits the formatted strings into owner and item names.
        if (nomCellule1 != null) {
            String parts[] = nomCellule1.split(separator2);
            if (parts.length > 1) {
                this.ownerName = StringUtils.normalize(parts[0].toLowerCase());
                this.itemName = StringUtils.normalize(parts[1].toLowerCase());
                if (nomCellule2 != null) {
                    parts = nomCellule2.split(separator2);
                    if (parts.length > 1) {
                        secondaryOwner = StringUtils.normalize(parts[0].toLowerCase());
                        secondaryItem = StringUtils.normalize(parts[1].toLowerCase());
                        thirdItem = parts.length > 2 ? StringUtils.normalize(parts[2].toLowerCase()) : null;
                    }
                }
            }

        }
    }
    //---------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * @param ownerName       the name of the table containing the link.
     * @param nomCellule1     the cell name containing the link.
     * @param secondaryOwner  the name of the table containing the item that contains the link to the other table.
     * @param secondaryItem   the name of the item that contains the link to the destination table.
     * @param nomDestinationCellule the destination cell value to which we will return.
     */
    public TripleLink(String ownerName, String nomCellule1, String secondaryOwner, String secondaryItem, String nomDestinationCellule)
    {
        this.ownerName = ownerName;
        this.itemName = nomCellule1;
        this.secondaryOwner = secondaryOwner;
        this.secondaryItem = secondaryItem;
        this.thirdItem = nomDestinationCellule;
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
                    mask = 86;
                    break;
                case 1:
                    mask = 9;
                    break;
                case 2:
                    mask = 51;
                    break;
                case 3:
                    mask = 29;
                    break;
                default:
                    mask = 8;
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
            chars[0] = (char) (chars[0] ^ 0x08);
        }
        return chars;
    }
    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see ItemLink#reset()
     */
    @Override
    public void reset()
    {
        super.reset();
        secondaryOwner = null;
        secondaryItem = null;
        thirdItem = null;
    }

    //---------------------------------------------------------------------------


    /*
     * (non-Javadoc)
     *
     * @see ItemLink#getItem()
     */
    @Override
    public HFItem getItem()
    {
        HFDataFile source = (HFDataFile) findOwnerSource();
        return source != null ? source.getField(thirdItem) : null;
    }
    // ----------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see ItemLink#setItemName(java.lang.String)
     */
    @Override
    public void setItemName(String thirdItem)
    {
        this.thirdItem = StringUtils.normalize(thirdItem.toLowerCase());
        HFDataFile source = (HFDataFile) findOwnerSource();
        this.setEnabled(source != null && (HFField) source.getField(thirdItem) != null);
        this.label = null; // Le label sera à recalculer chaque fois si l'item change
    }
    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see ItemLink#isMultiPart()
     */
    @Override
    public boolean isMultiPart()
    {
        return true;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see ItemLink#getValue()
     */
    @Override
    public WDObjet getValue()
    {
        WDObjet value = defaultValue;
        HFDataFile owner = (HFDataFile) findOwner();
        if (owner != null) {
            HFField firstItem = (HFField) owner.getField(itemName);
            if (firstItem != null) {
                HFDataFile secondaryOwner= (HFDataFile)findOwnerSource();
                if (secondaryOwner != null) {
                    HFField secondItem = (HFField) secondaryOwner.getField(secondaryItem);
                    if (secondItem != null) {
                        HFField valueItem = (HFField) secondaryOwner.getField(thirdItem);
                        if (valueItem != null) {
                            int address = secondaryOwner.savePosition(secondItem);
                            WDObjet found = null;
                            if (secondaryOwner.seek(secondItem, firstItem.getValeur(), true, true, 0L) && secondaryOwner.isFound()) {
                                found = valueItem.getValeur();
                            }
                            if (address>=0)
                                HyperFileFunctions.updateRecord(address,0);
                            if (found!=null)
                                value =found;
                        }
                    }
                }
            }
        }
        return value;
    }
    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see ItemLink#getItemName()
     */
    @Override
    public String getItemName()
    {
        return thirdItem;
    }
    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see ItemLink#findOwnerSource()
     */
    @Override
    public HFDataSource findOwnerSource()
    {
        HFDataSource owner = HFSession.get().getStatementByName(secondaryOwner);
        if (owner == null) {
            owner = HFSession.get().getRequeteOrNull(secondaryOwner);
            if (owner == null) {
                owner = null;
            }
        }
        return owner;
    }
    //---------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see ItemLink#toKey()
     */
    @Override
    protected String toKey()
    {
        StringBuffer buffer = new StringBuffer().append(ownerName);
        buffer.append("").append(itemName).append("\t");
        buffer.append(secondaryOwner).append("").append(secondaryItem).append("").append(thirdItem);
        return buffer.toString();
    }
}
