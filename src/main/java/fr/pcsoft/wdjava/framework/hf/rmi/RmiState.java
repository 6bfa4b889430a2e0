/*
 * Holds a values array and three flags (loaded, dirty, pending), with its own Externalizable wire
 * format. The format is a count, where -1 means null, then each value, then dirty, loaded and
 * pending in that order. The fields are marked transient, but Externalizable ignores transient, so
 * all of them are still written.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RmiState
        implements Externalizable
{
    private static final long serialVersionUID=8603198793102410886L;

    /**
     * Marking these transient does not stop writeExternal from sending them.
     */
    private transient Object[] values = null;
    private transient boolean  loaded = false;
    private transient boolean  dirty  = false;
    private transient boolean  pending = false;
    public final void setLoaded(boolean loaded)
    {
        this.loaded=loaded;
    }
    public final void setValues(Object[] values)
    {
        // The array is stored as given, so later changes the caller makes to it show here.
        this.values=values;
    }
    public final boolean isPending()
    {
        return this.pending;
    }
    public final void setDirty(boolean dirty)
    {
        this.dirty=dirty;
    }
    public final Object[] getValues()
    {
        return values;
    }
    public final void setPending(boolean pending)
    {
        this.pending=pending;
    }
    public final boolean isDirty()
    {
        return this.dirty;
    }
    public final boolean isLoaded()
    {
        return this.loaded;
    }
    @Override
    public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
    {
        int i=-1,j=0;

        i=in.readInt();
        // A count of -1 reads back as null, while 0 gives an empty array, so the two stay
        // distinct.
        if (i>=0)
        {
            values=new Object[i];
            for(j=0;j<i;j++)
            {
                values[j]=in.readObject();
            }
        } else
        {
            values=null;
        }
        // The flag order must match the order writeExternal writes them.
        dirty=in.readBoolean();
        loaded=in.readBoolean();
        pending=in.readBoolean();
    }
    @Override
    public void writeExternal(ObjectOutput out)
    throws IOException
    {
        int i=-1,j=0;

        if (values!=null)
        {
            i=values.length;
        } 
        out.writeInt(i);
        if (values!=null)
        { 
            for(j=0;j<i;j++)
            {
                out.writeObject(values[j]);
            }
        }
        out.writeBoolean(dirty);
        out.writeBoolean(loaded);
        out.writeBoolean(pending);
        // Flushes so the state is pushed out as soon as it has been written.
        out.flush();
    }
}
