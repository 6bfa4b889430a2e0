/*
 * Tracks a state with three settings (active, suspended, or neither) and a counter, plus a map
 * from keys to positive or negative entries. activate, suspend and reset each set both flags and
 * the counter together.
 */
package fr.pcsoft.wdjava.framework.util;

import java.util.HashMap;

public class StateTracker implements IReleasable
{	
    private HashMap<String, FlagEntry> entries = null;
	private boolean suspended = false;
	private boolean active = false;
	private int counter = 0;
	
	public void addPositiveKey(String plKey)
	{
		if (entries == null)
			entries = new HashMap<String, FlagEntry>();
		// put replaces any entry already stored for the key, so its count goes back to 1 and its
		// sign can flip.
		entries.put(plKey, new FlagEntry(this, true));
	}
	
	public boolean isActive()
	{
		return active;
	}
	
	public int incrementCounter()
	{
		return ++counter;
	}
	public void removeKey(String plKey)
	{
		if (entries != null)
			entries.remove(plKey);
	}

	public void activate()
	{
		suspended = false;
		active = true;
		counter = 1;
	}
	
	public boolean isPositiveKey(String plKey)
	{
    	FlagEntry flagEntry;
		// A missing key makes both isPositiveKey and isNegativeKey return false.
		return (entries != null && (flagEntry = entries.get(plKey)) != null && flagEntry.positive);
	} 
	
	public void reset()
	{
		suspended = false;
		active = false;
		counter = 0;
	}	
	
	public boolean isNegativeKey(String plKey)
	{
    	FlagEntry flagEntry;
		return (entries != null && (flagEntry = entries.get(plKey)) != null && !flagEntry.positive);
	} 

	public void suspend()
	{
		suspended = true;
		active = false;
		counter = 1;
	}

	public void addNegativeKey(String plKey)
	{
		if (entries == null)
			entries = new HashMap<String, FlagEntry>();
		entries.put(plKey, new FlagEntry(this, false));
	}
	
	/**
	 * For a stored key the first call returns 2. A missing key returns 1 and stores nothing.
	 */
	public int incrementKeyCount(String plKey)
	{
    	FlagEntry flagEntry;
		if ((entries != null) && ((flagEntry = entries.get(plKey)) != null))
		{
			return ++flagEntry.count;
		}
		return 1;
	}
	
	public boolean isSuspended()
	{
		return suspended;
	}

	public int getCounter()
	{
		return counter;
	}

	@Override
	public void release()
	{
        // Only the key map is released; flags and counter keep their values.
        if (entries != null)
        {
            entries.clear();
            entries = null;
        }
	}
}
