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
 * The link goes from an item of the owner table through a second table
 * to a third table.
 * <p> The value to return is located in the last element.
 */
public class SixPartLink extends TripleLink
{
    private static final String separator3 = decode(prepareChars(""));

    protected String fourthOwner = null;//Nom de la troisième table.
    protected String fifthItem = null;//Nom du cinquième élément
    protected String sixthItem = null;//Nom du sixième élément

    /**
     * Constructor.
     *
     * @param nomCellule1 the name of the first cell containing the link.
     * @param nomCellule2 the cell name containing the value to return.
     * @param nomCellule3 the destination cell value to which we will return.
     */
    public SixPartLink(String nomCellule1, String nomCellule2, String nomCellule3)
    {
        super();
        if (nomCellule1 != null) {
            String parts[] = nomCellule1.split(separator3);
            if (parts.length > 1) {
                this.ownerName = StringUtils.normalize(parts[0].toLowerCase());
                this.itemName = StringUtils.normalize(parts[1].toLowerCase());
                if (nomCellule2 != null) {
                    parts = nomCellule2.split(separator3);
                    if (parts.length > 1) {
                        this.secondaryOwner = StringUtils.normalize(parts[0].toLowerCase());
                        this.secondaryItem = StringUtils.normalize(parts[1].toLowerCase());
                        this.thirdItem = parts.length > 2 ? StringUtils.normalize(parts[2].toLowerCase()) : null;
                        if (nomCellule3 != null) {
                            parts = nomCellule3.split(separator3);
                            if (parts.length > 1) {
                                fourthOwner = StringUtils.normalize(parts[0].toLowerCase());
                                fifthItem = StringUtils.normalize(parts[1].toLowerCase());
                                sixthItem = parts.length > 2 ? StringUtils.normalize(parts[2].toLowerCase()) : null;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Constructor.
     *
     * @param cellule           the name of the cell containing the link.
     * @param ownerName         the name of the table containing the cell containing the link.
     * @param secondaryOwner    the name of the table containing the item that contains the link to the other table.
     * @param secondaryItem     the name of the item that contains the link to the destination table.
     * @param thirdItem         the name of the item that contains the link to the table.
     * @param fourthOwner       the name of the destination table.
     * @param fifthItem         the name of the item of the destination table matched against the link.
     * @param nomDestinationCellule the destination cell value to which we will return.
     */
    public SixPartLink(String ownerName, String cellule, String secondaryOwner, String secondaryItem,
                       String thirdItem, String fourthOwner, String fifthItem, String nomDestinationCellule)
    {
        super();
        this.ownerName = ownerName;
        this.itemName = cellule;
        this.secondaryOwner = secondaryOwner;
        this.secondaryItem = secondaryItem;
        this.thirdItem = thirdItem;
        this.fourthOwner = fourthOwner;
        this.fifthItem = fifthItem;
        this.sixthItem = nomDestinationCellule;
    }

    private HFDataFile findSecondaryOwnerSource()
    {
        HFDataFile owner = HFSession.get().getStatementByName(secondaryOwner);
        if (owner == null) {
            owner = HFSession.get().getRequeteOrNull(secondaryOwner);
            if (owner == null) {
                owner = null;
            }
        }
        return owner;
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
                    mask = 106;
                    break;
                case 1:
                    mask = 71;
                    break;
                case 2:
                    mask = 95;
                    break;
                case 3:
                    mask = 33;
                    break;
                default:
                    mask = 127;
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
            chars[0] = (char) (chars[0] ^ 0x7F);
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
        fourthOwner = null;
        fifthItem = null;
        sixthItem = null;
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
        return source != null ? source.getField(sixthItem) : null;
    }
    // --------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see ItemLink#setItemName(java.lang.String)
     */
    @Override
    public void setItemName(String sixthItem)
    {
        this.sixthItem = StringUtils.normalize(sixthItem.toLowerCase());
        HFDataFile source = (HFDataFile) findOwnerSource();
        setEnabled(source != null && (HFField) source.getField(sixthItem) != null);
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
                HFDataFile secondaryOwner = findSecondaryOwnerSource();
                if (secondaryOwner != null) {
                    HFField secondItem = (HFField) secondaryOwner.getField(secondaryItem);
                    if (secondItem != null) {
                        // ------------------------ (Item, Table1.Item) -------------------------------
                        HFField table1SecondItem = (HFField) secondaryOwner.getField(thirdItem);
                        if (table1SecondItem != null) {
                            HFDataFile fourthOwner = (HFDataFile) findOwnerSource();
                            if (fourthOwner != null) {
                                HFField fifthItemSource = (HFField) fourthOwner.getField(fifthItem);
                                if (fifthItemSource != null) {
                                    HFField sixthItemSource = (HFField) fourthOwner.getField(sixthItem);
                                    if (sixthItemSource != null) {

                                        // --------------------- On teste si la valeur de secondItem correspond à firstItem -------------------
                                        int address = secondaryOwner.savePosition(secondItem);
                                        WDObjet found = null;
                                        if (secondaryOwner.seek(secondItem, firstItem.getValeur(), true, true, 0L)&& secondaryOwner.isFound() ) {
                                            // ---------------- Dernière partie (FourthOwner.FifthItemSource) -----------------
                                            int addressSecondItem = fourthOwner.savePosition(fifthItemSource);
                                            if (fourthOwner.seek(fifthItemSource, table1SecondItem.getValeur(), true, true, 0L)&& fourthOwner.isFound() ) {
                                                // On récupère l'item final
                                                found = sixthItemSource.getValeur();
                                            }
                                            if (addressSecondItem>=0)
                                                HyperFileFunctions.updateRecord(addressSecondItem,0);
                                        }
                                        if (address>=0)
                                            HyperFileFunctions.updateRecord(address,0);
                                        if (found!=null)
                                            value = found;
                                    }
                                }
                            }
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
        return sixthItem;
    }

    //---------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     *
     * @see TripleLink#findOwnerSource()
     */
    @Override
    public HFDataSource findOwnerSource()
    {
        HFDataSource owner = HFSession.get().getStatementByName(fourthOwner);
        if (owner == null) {
            owner = HFSession.get().getRequeteOrNull(fourthOwner);
            if (owner == null) {
                owner = null;
            }
        }
        return owner;
    }
    //---------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see TripleLink#toKey()
     */
    @Override
    protected String toKey()
    {
        StringBuffer buffer = new StringBuffer().append(ownerName);
        buffer.append("").append(itemName).append("\t");
        buffer.append(secondaryOwner).append("").append(secondaryItem).append("").append(thirdItem).append("\t");
        buffer.append(fourthOwner).append("").append(fifthItem).append("").append(sixthItem);
        return buffer.toString();
    }
}
