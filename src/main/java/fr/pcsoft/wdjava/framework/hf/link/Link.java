package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.HFDataSource;
import fr.pcsoft.wdjava.framework.hf.HFItem;

/**
 * An interface that abstracts the link, since several types of links exist.
 */
public interface Link
{
    /**
     * Clear the names held by the link.
     */
    void reset();

    //------------------------------------------------------------------------------

    /**
     * Check if the link is enabled.
     *
     * @return Enable.
     */
    boolean isEnabled();

    //------------------------------------------------------------------------------

    /**
     * Get the display name of the link.
     *
     * @return the name.
     */
    String getDisplayName();

    //------------------------------------------------------------------------------

    /**
     * Enable the link.
     *
     * @param enabled Enable.
     */
    void setEnabled(boolean enabled);

    //------------------------------------------------------------------------------

    /**
     * Tell us if the given name designates the owner of this link.
     *
     * @param name Name to look up.
     * @return True if the name designates the owner.
     */
    boolean exists(String name);

    //------------------------------------------------------------------------------

    /**
     * Get the linking item in the source table.
     *
     * @return the item of the table source.
     */
    HFItem getItem();

    //------------------------------------------------------------------------------

    /**
     * Set the item name.
     *
     * @param item the name of the item.
     */
    void setItemName(String item);

    //------------------------------------------------------------------------------

    /**
     * Checks if the link is between several tables ({@link TripleLink} or {@link SixPartLink} for example).
     *
     * @return True if the link is a link between two tables or more.
     */
    public boolean isMultiPart();

    //------------------------------------------------------------------------------

    /**
     * Set the name of the table.
     *
     * @param ownerName the name of the table.
     */
    void setOwnerName(String ownerName);

    //------------------------------------------------------------------------------

    /**
     * Recover the value of the application link.
     *
     * @return the value behind the link.
     */
    WDObjet getValue();

    //------------------------------------------------------------------------------

    /**
     * Get the name of the item.
     *
     * @return the name of the item.
     */
    String getItemName();

    //------------------------------------------------------------------------------

    /**
     * Get the name of the table.
     *
     * @return the name of the table.
     */
    String getOwnerName();

    //------------------------------------------------------------------------------

    /**
     * Find the item of the link in its owner table.
     *
     * @return the item, or null if it can't be found.
     */
    HFItem findItem();

    //------------------------------------------------------------------------------

    /**
     * Recover the table in which the link is stored.
     *
     * @return the storage table.
     */
    HFDataSource findOwner();

//------------------------------------------------------------------------------

}
