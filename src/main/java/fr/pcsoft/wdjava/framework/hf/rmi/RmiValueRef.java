/*
 * Describes a key reference by key, position and size, and caches the long that WDHF.lookupKey
 * returns for it. The value -1 marks the cache as not loaded. All four fields travel through
 * externalization.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RmiValueRef
        implements Externalizable
{
    private static final long serialVersionUID=1L;
    /**
     * writeUTF throws NullPointerException on null, so a key must be set before writeExternal is
     * called.
     */
    private String key = null;
    private int    position = 0;
    private int    size = 0;
    /**
     * A lookup that itself returns -1 is indistinguishable from no value, so getValueOrLoad looks
     * it up again on each call.
     */
    private long   cachedValue = -1L;
    public String getKey()
    {
        return this.key;
    }
    public void setKey(String key)
    {
        this.key=key;
    }
    public int getPosition()
    {
        return position;
    }
    public void setPosition(int position)
    {
        this.position=position;
    }
    public int getSize()
    {
        return size;
    }
    public void setSize(int size)
    {
        this.size=size;
    }
    public long getCachedValue()
    {
        return this.cachedValue;
    }
    /**
     * Once a value is cached it is returned unchanged, even if a later call passes a different
     * rootPosition.
     */
    public long getValueOrLoad(WDHF vhf, long rootPosition)
            throws IOFailureException
    {
        if (this.cachedValue == -1L) {
            return fetchValue(vhf, rootPosition);
        }
        return this.cachedValue;
    }
    /**
     * Always looks the key up again and overwrites the cache.
     */
    public long fetchValue(WDHF vhf, long rootPosition)
            throws IOFailureException
    {
        this.cachedValue=vhf.lookupKey(rootPosition,this.key);
        return this.cachedValue;
    }
    @Override
    public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
    {
        // The field order must match writeExternal. The cached value travels with the object, so a
        // receiver does not need to repeat the lookup.
        key=in.readUTF();
        position=in.readInt();
        size=in.readInt();
        this.cachedValue=in.readLong();
    }
    @Override
    public void writeExternal(ObjectOutput out)
    throws IOException
    {
        out.writeUTF(key);
        out.writeInt(position);
        out.writeInt(size);
        out.writeLong(this.cachedValue);
    }
}
