/*
 * Holds services attached to one context, keyed by their class, and offers static entry points
 * that tell the current call context a WL function is running. Every static runFunction variant
 * ends in runFunctionFlags, which fetches the WDContexte from WDAppelContexte, notifies it with
 * the name and flags, and returns it; runFunctionChecked adds a project version check. errorKeys
 * is built once at class load and supplies the message keys and the class name used below.
 * getOrCreateService creates services lazily, getService looks them up, and releaseAll releases
 * them all and drops the map.
 */
package fr.pcsoft.wdjava.framework.util;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.FileBrowser;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;

import java.util.HashMap;
import java.util.Iterator;

public class WDContext
{    
    /**
     * Index 0 prefixes the creation-failure message, 1 names the class loaded for FileBrowser, 2
     * is the duplicate-registration message, and 3 is the incompatible-version message key.
     */
    private static final String[] errorKeys = new String[]
              {
                 decodeString(stringToChars("")), 
                 decodeString(stringToChars("")),
                 decodeString(stringToChars("")), 
                 decodeString(stringToChars("")) };

	public static WDContexte runFunction(String psNomFonction)
	{
        // Defaults: bUseEventration true, pbDontWaitMappingMsg false.
        return runFunctionFlags(psNomFonction,true,false);
	}

	public static WDContexte runFunctionOption(String psNomFonction, boolean bUseEventration)
	{
        return runFunctionFlags(psNomFonction,bUseEventration,false);
	}

	public static WDContexte runFunctionFlags(String psNomFonction, boolean bUseEventration, boolean pbDontWaitMappingMsg)
	{
		WDContexte loContexte = WDAppelContexte.getContexte();
		loContexte.notifExecFoncWL(psNomFonction,bUseEventration,pbDontWaitMappingMsg);
		return loContexte;
	}

	public static WDContexte runFunctionChecked(String psNomFonction, boolean bUseEventration, boolean pbDontWaitMappingMsg, int id)
	{
        WDContexte loContexte = runFunctionFlags(psNomFonction,bUseEventration,pbDontWaitMappingMsg);
        // An id of -1 skips the version check; any other id is checked through
        // WDProjet.isVersionCompatible.
        if( id != -1 )
        {
	        try
	        {
	        	if( !WDProjet.getInstance().isVersionCompatible(id))
	        	{
		            WDErreurManager.throwError(new String[] {WDMSG
		                                                    .getFormattedMessage(errorKeys[3])});
	        	}
	        }catch(IllegalArgumentException e)
	        {
	        	throw e;
	        }
        }
		return loContexte;
	}

    /**
     * XORs each char in place with an offset chosen by index modulo 5; e.g. index 7 gives 7 % 5 =
     * 2, so offset 0x71.
     */
    private static String decodeString(char[] data) {    	 	 
        final int dataLength = data.length;
        for (int i = 0; i < dataLength; i++) {
        	final char c = data[i];
        	final int offset;        	
        	switch (i % 5) {		
        	case 0:
        		offset = 0x53;
        		break;
        	case 1:
        		offset = 0x51;
        		break;
        	case 2:
        		offset = 0x71;
        		break;
        	case 3:
        		offset = 0x34;
        		break;
    		default:
        		offset = 0x2E;
        	}
            data[i] = (char) (c ^ offset);
        }
        // intern makes equal keys share one String instance.
        return new String(data).intern();
    }

    private static char[] stringToChars(String plDataToDecrypt) {
        final char[] data = plDataToDecrypt.toCharArray();
        // Only a one-char input gets this extra XOR with 0x2E before decodeString.
        if (data.length == 1) {
            data[0] = (char) (data[0] ^ 0x2E);
        }
        return data;
    }    

    // La liste des services accrochés au contexte.
    private HashMap<Class<? extends IReleasable>, IReleasable> services = new HashMap<Class<? extends IReleasable>, IReleasable>(6);
    
	/**
	 * Renvoie le service du contexte demandé, null s'il n'existe pas
	 */      
    public <T extends IReleasable> T getService(Class<T> classeService) throws IllegalArgumentException
    {
    	// The lookup needs the exact class used at registration, since a subclass is a different
    	// key; null means no service was registered.
    	return (T)services.get(classeService);
    }
    
    /**
     * Libère les services du contexte.
     */
	public void releaseAll()
	{
        // Because the map is set to null below, a second call does nothing, and releaseAll must be
        // the last call on this context.
        if( services != null)
		{
			try
			{
				// If one release throws IllegalArgumentException, it propagates and the map is
				// neither cleared nor dropped.
				for(Iterator<IReleasable> iter = services.values().iterator();iter.hasNext();)
					((IReleasable)iter.next()).release();
			}catch(IllegalArgumentException iae)
			{
				throw iae;
			}
			services.clear();
			services = null;
		}
	}
	
    public void setCoreService(FileBrowser wdHttpService) 
    {
		try
		{
			// A second FileBrowser is reported through ErrorLogger.check with errorKeys[2]; if
			// check returns, the put replaces the earlier one.
			ErrorLogger.check(( services.get(FileBrowser.class) == null),errorKeys[2]);
		}catch(IllegalArgumentException iae)
		{
			throw iae;
		}        
		services.put(FileBrowser.class,wdHttpService);
	}
	
	/**
	 * Renvoie le service demandé, en le créant s'il n'existe pas encore
	 * @param classeService classe du service.
	 * @return loService
	 * @throws IllegalArgumentException si le service ne peut pas être créé
	 */        
	public <T extends IReleasable> T getOrCreateService(Class<T> classeService) throws IllegalArgumentException
	{
		IReleasable loService = services.get(classeService);
		if( loService == null )
		{
			try
			{
				// A FileBrowser is built by a reflective static call on the class named by
				// errorKeys[1], with true as its boolean argument; any other service needs a
				// public no-argument constructor.
				if( classeService == FileBrowser.class )
					loService = (IReleasable)Class.forName(errorKeys[1]).getMethod("",Boolean.TYPE).invoke(null,Boolean.TRUE);
				else 
					loService = (IReleasable)classeService.getConstructor((Class[])null).newInstance((Object[])null);
			}catch (Exception e)
			{	
				// Any reflection failure is logged with the class name and replaced by an
				// IllegalArgumentException that carries no cause.
				ErrorLogger.log(errorKeys[0] + classeService.getName(), e);
    			throw new IllegalArgumentException();    			
			}
			ErrorLogger.check((loService != null),errorKeys[0] + classeService.getName());
			// A null service is not cached, so the next call tries to create it again.
			if( loService != null )
				services.put(classeService,loService);
		}
		return (T)loService;
	}    	
}
