/*
 * Per-key record for StateTracker: a sign flag and a count starting at 1.
 */
package fr.pcsoft.wdjava.framework.util;

class FlagEntry
{
    final StateTracker owner;
	boolean positive = true;
	int count = 1;

	public FlagEntry(StateTracker st, boolean pbPositive)
	{
		owner = st;
		positive = pbPositive;
	}
}
