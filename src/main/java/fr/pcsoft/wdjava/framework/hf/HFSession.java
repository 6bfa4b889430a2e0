/*
 * Keeps a per-thread session of named connections, data files (statements) and queries, with a
 * current and a default data file, an error context and a lazily opened remote data access.
 * getSession searches the parent threads for a session stored as thread data, falls back to a
 * lazily created shared instance, and installs a deep copy on the thread, so each thread changes
 * only its own maps and data files. Names are keyed by the lowercased then normalized string, and
 * lookups fall back from statements to queries and from cached queries to loading one from the
 * project. release empties and nulls every map after releasing its members.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.link.ItemLink;
import fr.pcsoft.wdjava.framework.hf.link.Link;
import fr.pcsoft.wdjava.framework.hf.link.SixPartLink;
import fr.pcsoft.wdjava.framework.hf.link.TripleLink;
import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.thread.WDThread;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HFSession implements FileBrowser, Cloneable
{
	/**
	 * Message table built once at class load; its entries serve as log messages and as the
	 * patterns and separators used by getInfo.
	 */
	private static final String[] strings = new String[] {
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ) };
	/**
	 * Shared fallback session, created by createInstance; non-WDThread callers get it as is, while
	 * WDThreads only ever receive a copy of it.
	 */
	private static HFSession instance = null;
	/**
	 * Connections keyed by lowercased then normalized name; insertion order is kept, so
	 * iterateConnexions and closeAll visit them in the order they were added.
	 */
	private LinkedHashMap connections = new LinkedHashMap();
	/**
	 * Data files keyed the same way as connections by addStatement; getStatementByName and
	 * removeStatement use the given key unchanged.
	 */
	private HashMap statements = new HashMap();
	/**
	 * Queries keyed by normalized lowercase name through addRequete; getRequeteOrNull and
	 * removeRequete look up the key exactly as given.
	 */
	private HashMap requetes = new HashMap();
	/**
	 * Last error stored by setProjectContext; while it is non-null, getInfo answers from it
	 * instead of from the data access.
	 */
	private HFError projectContext;
	private final int zero = 0;
	private boolean locked = false;
	private boolean released = false;
	private boolean enabled = false;
	private String name = "";
	/**
	 * Changed only by setCurrentRequete with setAsDefault true; getRequete returns it for an empty
	 * name.
	 */
	private HFDataFile defaultRequete = null;
	/**
	 * Data file whose items LOCATION lookups in getData read; set by getRequete with setAsDefault,
	 * by setCurrentRequete and by setDefaultRequete.
	 */
	private HFDataFile currentRequete = null;
	private String label = "";
	private int counter = 0;

	/**
	 * Opened on first need by getDataAccess or openDataAccess, closed and nulled by closeAll.
	 */
	private WDHFRemote dataAccess = null;

	/**
	 * <p>
	 * Obtenir la session d'analyse associée au thread en cours d'exécution.
	 * S'il n'y a pas de session particulière pour ce thread prendre la session par défaut.
	 * </p>
	 * @param wdThread le thread sur lequel on souhaite récupérer la session d'analyse associée.
	 */
	public static HFSession getSession( WDThread wdThread )
	{
		// The search starts at the parent, so the thread's own data is not consulted, and the
		// nearest ancestor holding a session wins.
		WDThread thread = wdThread.getParentThread();
		HFSession session = null;
		while( thread != null && session == null )
		{
			session = (HFSession)thread.getData();
			thread = thread.getParentThread();
		}

		// Both branches copy, so the new thread never shares maps or data files with its ancestor
		// or with the shared instance.
		if( session != null )
			session = session.copy();
		else
		{
			if( instance == null )
				createInstance();
			session = instance.copy();
		}

		// Stores the copy as the thread's context and registers it as that context's core service.
		wdThread.setContext( session );

		wdThread.getContext().setCoreService( session );

		return session;
	}

	private HFSession copy()
	{
		try
		{
			// Shallow clone first: flags, name, label and counter are carried over by value, and
			// every collection and shared reference below is replaced to isolate the copy.
			HFSession toReturn = (HFSession)super.clone();
			try
			{
				// Créer un clone du dataAccess
				if( this.dataAccess != null )
					toReturn.dataAccess = this.dataAccess.copy();
			}
			catch( IOFailureException e )
			{
				// If copying fails the clone keeps the original's data access reference, and the
				// connections rebuilt below are bound to it.
				WDErreurManager.handleThrowable( e );
			}

			// Regénérer et isoler les connexions
			toReturn.connections = new LinkedHashMap( (int)( (double)this.connections.size() / 0.75d ), (float)0.75 );
			for( Object element : this.connections.keySet() )
			{
				String key = element.toString();
				// Each connection is copied against the copy's data access rather than the
				// original's.
				toReturn.connections.put( key, ((WDHF_Connexion)connections.get( key ))
						.getCopieConnexion( toReturn.dataAccess ) );
			}

			// Regénérer et isoler les statements
			toReturn.statements = new HashMap( (int)( (double)statements.size() / 0.75d ), (float)0.75 );
			for( Object element : this.statements.keySet() )
			{
				String key = element.toString();
				HFDataFile firstStatement = (HFDataFile)statements.get( key );
				HFDataFile secondStatement = (HFDataFile)firstStatement.copier();
				toReturn.statements.put( key, secondStatement );
			}

			// Regénérer et isoler les requêtes
			toReturn.requetes = new HashMap( (int)( (this.requetes.size() / 0.75d) ), (float)0.75 );
			for( Object element : this.requetes.keySet() )
			{
				String key = element.toString();
				toReturn.requetes.put( key, ((HFDataFile)this.requetes.get( key )).copier() );
			}

			// Les parents se cherchent parmi les copies, une fois toutes faites
			for( Object element : this.statements.keySet() )
			{
				HFDataFile firstStatement = (HFDataFile)statements.get( element );
				if( firstStatement.parent != null )
					((HFDataFile)toReturn.statements.get( element )).parent = toReturn.getStatement( firstStatement.parent.getName() );
			}

			if( this.projectContext != null )
				toReturn.projectContext = this.projectContext.copy();

			// Current and default files are looked up again by name in the copy; when they were
			// the same object they stay the same object.
			if( this.currentRequete != null )
				toReturn.currentRequete = toReturn.getStatement( this.currentRequete.getName() );
			if( this.defaultRequete != null )
			{
				if( this.defaultRequete == this.currentRequete )
					toReturn.defaultRequete = toReturn.currentRequete;
				else
					toReturn.defaultRequete = toReturn.getStatement( this.defaultRequete.getName() );
			}
			return toReturn;
		}
		catch( CloneNotSupportedException e )
		{
			// If cloning fails the original itself is returned, so the caller ends up sharing it.
			ErrorLogger.logError( strings[1], e );
			return this;
		}
	}

	/**
	 * <p>
	 * Autre signature possible pour obtenir la session d'analyse associée au thread en cours d'exécution.
	 * </p>
	 * @param create indique s'il faut ou non créer la session et l'ajouter comme contexte au thread si aucune n'existe.
	 */
	public static HFSession getInstance( boolean create )
	{
		Thread thread = Thread.currentThread();
		// Threads that are not WDThreads always get the shared instance, which is created here
		// only when create is true.
		if( !( thread instanceof WDThread ) )
		{
			if( instance == null && create )
				createInstance();
			return instance;
		}
		WDThread wdThread = (WDThread)thread;
		// A WDThread reads its own stored session; only when there is none and create is true does
		// it go through getSession.
		HFSession session = (HFSession)wdThread.getData();

		if( session == null && create )
			session = getSession( wdThread );

		return session;
	}

	public static HFSession get()
	{
		return getInstance( true );
	}
	
	@Override
	public final String getInfo( int info )
	{
		// A stored error takes priority; codes outside this switch then give the empty string
		// instead of reaching the data access.
		HFError err = getProjectContext();
		if( err != null )
		{
			switch( info )
			{
				case 1072 :
					return err.getMessage();
				case 1071 :
					return err.getDetail();
				case 1083 :
					return String.valueOf( err.getNativeCode() );
				case 1090 :
					return err.getNativeMessage();
				case 1091 :
					return err.getExtraInfo();
				case 1086 :
					return err.getSystemMessage();
					
				case 1089 :
					// Builds a multi-line report from formatted lines, the name of the running WL
					// function, the error number, the description and the system message, joined
					// by the strings[9] separator.
					StringBuffer b = new StringBuffer( "" );
					b.append( StringUtils.format( strings[6], new String[]{ strings[5] } ) ).append( strings[9] );
					b.append( StringUtils.format( strings[8], new String[]{ WDAppelContexte.getContexte().getNomFonctionWLEnCours() } ) ).append( strings[9] );
					b.append( StringUtils.format( strings[10], new String[]{ String.valueOf( err.getErrorNumber() ) } ) ).append( strings[9] );
					b.append( strings[4] ).append( strings[3] ).append( "\n" ).append( strings[7] ).append( strings[9] );
					b.append( err.getDescription() ).append( strings[9] ).append( err.getSystemMessage() );
					return b.toString();
					
				case 1070 :
					// Shorter report with the error number, a fixed line, the description and the
					// system message.
					b = new StringBuffer( "" );
					b.append( StringUtils.format( strings[10], new String[]{ String.valueOf( err.getErrorNumber() ) } ) ).append( strings[9] );
					b.append( strings[7] ).append( strings[9] );
					b.append( err.getDescription() ).append( strings[9] ).append( err.getSystemMessage() );
					return b.toString();

				case 1073 : return getName();					
			}
		}
		else if( isReleased() )
		{
			// With no stored error, the data access is asked only after markReleased;
			// getDataAccess may open it first.
			try
			{
				return getDataAccess().getInfo( info );
			}
			catch( IOFailureException e )
			{
				WDErreurManager.handleThrowable( e );
			}
			catch( WDSerializableException e )
			{
				WDErreurManager.showError( e );
			}
		}
		// Also returned when the data access call fails or when the session is neither in error
		// nor released.
		return "";
	}

	public HFSession()
	{
	}
	
	private void closeAll()
	{
		// Only active connections are released; a failing release is logged and the loop goes on
		// with the next one.
		Iterator iter = this.connections.values().iterator();
		while( iter.hasNext() )
		{
			try
			{
				WDHF_Connexion connex = (WDHF_Connexion)iter.next();
				if( connex.isConnexionActive() )
					connex.release();
			}
			catch( WDException ex )
			{
				ErrorLogger.log( strings[12], ex );
			}
		}
		this.connections.clear();
		// After this the maps are null, so adding, looking up or iterating on this session throws
		// NullPointerException.
		this.connections = null;

		if( this.statements != null )
		{
			HFDataFile file;
			iter = this.statements.values().iterator();
			while( iter.hasNext() )
			{
				file = (HFDataFile)iter.next();
				if( file != null )
					file.release();
			}
			this.statements.clear();
			this.statements = null;
		}

		if( this.requetes != null )
		{
			HFQuery requete;
			iter = this.requetes.values().iterator();
			while( iter.hasNext() )
			{
				requete = (HFQuery)iter.next();
				if( requete != null )
					requete.release();
			}
			this.requetes.clear();
			this.requetes = null;
		}

		if( this.dataAccess != null )
		{
			try
			{
				// If close throws, dataAccess keeps its reference; a WDException is passed to
				// throwError with its message.
				this.dataAccess.close();
				this.dataAccess = null;
			}
			catch( IllegalArgumentException e )
			{
				// Erreur ignorée
			}
			catch( IOFailureException e )
			{
				WDErreurManager.handleThrowable( e );
			}
			catch( WDException e )
			{
				WDErreurManager.throwError( e.getMessage() );
			}
		}

		if( this.projectContext != null )
		{
			this.projectContext.release();
			this.projectContext = null;
		}

		// Name and label become null rather than empty.
		this.name = null;
		this.defaultRequete = null;
		this.currentRequete = null;
		this.label = null;
	}

	@Override
	public boolean compare( int mode, WDObjet value, WDObjet file )
	{
		// Modes 16 to 19 select the equal, different, lower and greater comparisons, all with the
		// same fixed trailing arguments; any other mode is logged and gives false.
		switch( mode )
		{
			case 16 :
				return HyperFileFunctions.compareEqual( value, file, true, 0L );
			case 17 :
				return HyperFileFunctions.compareDifferent( value, file, true, 0L );
			case 18 :
				return HyperFileFunctions.compareLower( value, file, true, 0L );
			case 19 :
				return HyperFileFunctions.compareGreater( value, file, true, 0L );
		}
		ErrorLogger.log( strings[2] );
		return false;
	}

	private static final HFSession createInstance()
	{
		// The static field is set before the project is loaded, so code reached from
		// loadAnalysisProject that calls getInstance on a non-WD thread already finds this
		// session.
		instance = new HFSession();
		HyperFileFunctions.loadAnalysisProject( instance );
		WDAppelContexte.getCtxManagerThreadPrincipal().setCoreService( instance );
		return instance;
	}

	private static String decodeString( char[] parameter )
	{
		// Each char is XORed in place with one of five keys chosen by its position modulo 5, and
		// the result is interned.
		for( int i = 0, l = parameter.length; l > i; ++i )
		{
			char c = parameter[i];

			switch( i % 5 )
			{
				case 0 :
					c ^= 86;
					break;
				case 1 :
					c ^= 121;
					break;
				case 2 :
					c ^= 8;
					break;
				case 3 :
					c ^= 37;
					break;
				default :
					c ^= 30;
					break;
			}
			parameter[i] = c;
		}
		return new String( parameter ).intern();
	}

	private static char[] toCharArray( String parameter )
	{
		char[] result = parameter.toCharArray();
		// A one-char input gets an extra XOR with 30 before it is decoded.
		if( result.length == 1 )
			result[0] ^= 30;
		return result;
	}

	@Override
	public WDDataAccess getData( String value, DataKind type )
	{
		// CONNECTION reads the connection map, RELATION resolves a data file and makes it current,
		// FILE_LOCATION finds or loads a query, and LOCATION reads an item of the current data
		// file; any other kind is logged and gives null.
		switch( type )
		{
			case CONNECTION :
				return this.getConnexion( value );
			case RELATION :
				return getRequete( value, true );
			case FILE_LOCATION :
				return this.findRequete( value );
			case LOCATION :
			{
				HFDataFile currentRequete = this.getCurrentRequete();
				if( currentRequete != null )
					return currentRequete.getRubrique( value );
				return null;
			}
		}
		ErrorLogger.log( strings[11] );
		return null;
	}

	@Override
	public Link createRequete( String query )
	{
		if( query != null && !query.equals( "" ) )
		{
			ItemLink requete = null;
			// The number of tab-separated parts picks the link type: one part, or none for a
			// string made only of tabs, gives an ItemLink over the whole text, two give a
			// TripleLink, and three or more give a SixPartLink from the first three only; for
			// example "a\tb\tc\td" yields SixPartLink(a, b, c).
			String[] array = query.split( "\t" );
			switch( array.length )
			{
				case 2 :
					requete = new TripleLink( array[0], array[1] );
					break;
				case 0 :
				case 1 :
					requete = new ItemLink( query );
					break;
				default :
					requete = new SixPartLink( array[0], array[1], array[2] );
					break;
			}
			if( requete != null )
				requete.setLabel( query );
			return requete;
		}
		return null;
	}

	@Override
	public Link createRequeteFromStrings( String project, String item )
	{
		return new ItemLink( project, item );
	}

	@Override
	public Link createRequeteFromTriple( String project, String statement, String index, String parameter, String item )
	{
		return new TripleLink( project, statement, index, parameter, item );
	}

	@Override
	public Link createRequeteFromSix( String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8 )
	{
		return new SixPartLink( p1, p2, p3, p4, p5, p6, p7, p8 );
	}

	public final HFDataFile getRequete( String value, boolean setAsDefault )
	{
		HFDataFile requete = null;
		// An empty name means the default file; otherwise an exact key lookup, then for names of
		// one or two chars a case-insensitive abbreviation scan, then a query found or loaded
		// under that name.
		if( value.equals( "" ) )
			requete = getDefaultRequete();
		else
		{
			requete = getStatementOrNull( StringUtils.normalize( value.toLowerCase() ) );
			if( requete == null && value.length() <= 2 )
			{
				for( Iterator iter = statements.values().iterator(); iter.hasNext(); )
				{
					HFDataFile f = (HFDataFile)iter.next();
					if( f.getAbbreviation().equalsIgnoreCase( value ) )
					{
						requete = f;
						break;
					}
				}
			}
			if( requete == null )
				requete = findRequete( value );
		}
		// Only a resolved file becomes current; a failed lookup leaves the current file unchanged.
		if( setAsDefault == true && requete != null )
			setCurrentRequete( requete, false );
		return requete;
	}

	public String getName()
	{
		return this.name;
	}

	public void reset()
	{
		// Drops the error context without releasing it, unlike setProjectContext, and clears both
		// flags; the maps, name and data access are kept.
		this.projectContext = null;
		this.locked = false;
		this.released = false;
	}

	public void setDefaultRequete( HFDataFile requete )
	{
		// Sets the current file; the default file changes only through setCurrentRequete with
		// setAsDefault true.
		this.currentRequete = requete;
	}

	public final void setLabel( String label )
	{
		this.label = label;
	}

	@Override
	public boolean isEnabled()
	{
		return this.enabled;
	}

	public WDHFRemote getDataAccess()
	{
		// Opens with an empty name on first use; unlike openDataAccess, no isOpen check is made on
		// later calls.
		if( this.dataAccess == null )
			this.dataAccess = HyperFileFunctions.openHF( "" );

		return this.dataAccess;
	}

	/**
	 * Les actions prédéfinies de fichier (boîtes de choix de fichier ou de répertoire) n'ont pas de sens pour une
	 * base SQLite de l'application : aucune n'est exécutée.
	 */
	@Override
	public boolean executeAction(int action, String fichier, String rubrique)
	{
		return false;
	}

	@Override
	public void begin()
	{
		// Passes the not-enabled condition to ErrorLogger.check, then loads the analysis project
		// into this session.
		ErrorLogger.check( !this.isEnabled(), strings[0] );
		HyperFileFunctions.loadAnalysisProject( this );
	}

	public void addConnexion( WDHF_Connexion connexion )
	{
		// Built the same way as the getConnexion key, so lookups ignore case; a duplicate name
		// replaces the earlier connection without releasing it.
		String key = StringUtils.normalize( connexion._getNomConnexion().toLowerCase() );
		this.connections.put( key, connexion );
	}

	public WDHF_Connexion getConnexion( String name )
	{
		String key = StringUtils.normalize( name.toLowerCase() );
		return (WDHF_Connexion)this.connections.get( key );
	}

	public Iterator iterateConnexions()
	{
		Collection values = this.connections.values();
		return values.iterator();
	}

	public void addRequete( HFQuery requete )
	{
		String key = StringUtils.normalize( requete.getName().toLowerCase() );
		this.requetes.put( key, requete );
	}

	public HFQuery getRequeteOrNull( String name )
	{
		// Raw key: callers must pass the normalized lowercase form, as getStatement and
		// findRequete do.
		return (HFQuery)this.requetes.get( name );
	}

	public HFQuery getRequeteByName( String name )
	{
		String key = StringUtils.normalize( name.toLowerCase() );
		return (HFQuery)this.requetes.get( key );
	}

	public int statementCount()
	{
		return this.statements.size();
	}

	public void addStatement( HFDataFile statement )
	{
		String key = StringUtils.normalize( statement.getName().toLowerCase() );
		this.statements.put( key, statement );
	}

	public HFDataFile getStatementOrNull( String name )
	{
		String key = StringUtils.normalize( name.toLowerCase() );
		return (HFDataFile)this.statements.get( key );
	}

	public HFDataFile getStatement( String name )
	{
		String key = StringUtils.normalize( name.toLowerCase() );
		HFDataFile s = (HFDataFile)this.statements.get( key );
		// Falls back to a query under the same key, so one name can resolve to either kind.
		if( s == null )
			return this.getRequeteOrNull( key );
		return s;
	}

	public HFDataFile findStatement( String name )
	{
		// Uses the name unchanged as the key, unlike getStatement.
		HFDataFile s = (HFDataFile)this.statements.get( name );
		if( s == null )
			return this.getRequeteOrNull( name );
		return s;
	}

	public HFDataFile findStatementLowercase( String name )
	{
		// Normalizes before lowercasing, the reverse of the other lookups; a key matches only when
		// both orders give the same string.
		String key = StringUtils.normalize( name ).toLowerCase();
		HFDataFile s = (HFDataFile)this.statements.get( key );
		if( s == null )
			return this.getRequeteOrNull( key );
		return s;
	}

	public HFDataFile getStatementByName( String name )
	{
		return (HFDataFile)this.statements.get( name );
	}

	public Iterator iterateStatements()
	{
		Collection values = this.statements.values();
		return values.iterator();
	}

	public boolean isLocked()
	{
		return this.locked;
	}

	public HFDataFile getCurrentRequete()
	{
		return this.currentRequete;
	}

	public void setLocked( boolean locked )
	{
		this.locked = locked;
	}

	public void setCurrentRequete( HFDataFile requete, boolean setAsDefault )
	{
		this.currentRequete = requete;
		if( setAsDefault == true )
			this.defaultRequete = requete;
	}

	public void setProjectContext( HFError error )
	{
		// The previous error is released before it is replaced, and every new error is reported as
		// non-fatal with its description.
		if( this.projectContext != null )
			this.projectContext.release();
		this.projectContext = error;
		WDErreurManager.reportNonFatalError( WDAppelContexte.getContexte(), error.getDescription() );
	}

	public HFError getProjectContext()
	{
		return this.projectContext;
	}

	public HFDataFile getDefaultRequete()
	{
		return this.defaultRequete;
	}

	public void removeRequete( String alias )
	{
		// Uses the alias as the raw key; removal is attempted even when no query was found.
		HFQuery q = this.getRequeteOrNull( alias );
		if( q != null )
			q.release();
		this.requetes.remove( alias );
	}

	public void removeStatement( String name )
	{
		// Uses the name as the raw key; the file is released before its entry is removed.
		HFDataFile q = this.getStatementByName( name );
		if( q != null )
			q.release();
		this.statements.remove( name );
	}

	public final String getLabel()
	{
		return this.label;
	}

	public int nextCounter()
	{
		// Pre-increment, so the first call returns 1; a copied session continues from the
		// original's count.
		return ++this.counter;
	}

	public HFQuery loadRequete( String alias )
	{
		// Builds a query from the project's description and caches it under its own normalized
		// name; gives null when the project has no such alias.
		WDDescRequeteWDR requete = WDProjet.getInstance().getRequeteWDR( alias );
		if( requete != null )
		{
			HFQuery obj = new HFQuery( requete );
			this.addRequete( obj );
			return obj;
		}
		return null;
	}

	@Override
	public void release()
	{
		this.closeAll();
	}

	public final void markReleased()
	{
		this.released = true;
	}

	public boolean hasDataAccess()
	{
		return this.dataAccess != null;
	}

	public final boolean isReleased()
	{
		return this.released;
	}

	public void setEnabled( boolean enable )
	{
		this.enabled = enable;
	}

	public WDHFRemote openDataAccess( String name )
	{
		try
		{
			// Opens when none exists, and reopens only for a non-empty name when the current
			// access is closed; an open access is kept even if a different name is passed.
			if( this.dataAccess == null )
			{
				this.dataAccess = HyperFileFunctions.openHF( name );
			}
			else if( !name.equals( "" ) && ! this.dataAccess.isOpen() )
			{
				this.dataAccess = HyperFileFunctions.openHF( name );
			}
			return this.dataAccess;
		}
		catch( IOFailureException e )
		{
			// On failure the current access, possibly still null, is returned.
			WDErreurManager.handleThrowable( e );
		} 
		return this.dataAccess;
	}

	public Iterator iterateRequetes()
	{
		Collection values = this.requetes.values();
		return values.iterator();
	}

	public HFQuery findRequete( String request )
	{
		// Cached query first, otherwise it is loaded from the project and cached under the key of
		// its own name.
		String key = StringUtils.normalize( request.toLowerCase() );
		HFQuery q = this.getRequeteOrNull( key );
		if( q == null )
			q = this.loadRequete( key );
		return q;
	}

	public int getZero()
	{
		return zero;
	}
}
