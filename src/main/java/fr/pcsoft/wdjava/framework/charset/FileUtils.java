/*
 * Static file-system helpers: resolving relative and drive-style paths against an application
 * directory and its drive root; listing, walking and measuring directory trees; reading and
 * writing whole files; deleting, renaming, comparing and time-stamping files; and URL encoding.
 * Most public methods first pass their path through toFile, so a relative name lands under the
 * application directory and a single-separator name lands under the root found by computeRootPath.
 * The tree walkers share one shape: sort a listing by name, handle each entry, optionally recurse,
 * and return a count. That count is negated when a callback answers false or a control break is
 * seen, and the public entry points undo the sign with Math.abs. Messages come from a fixed string
 * table indexed by number, and errors surface as ErrorException or through WDErreurManager. The
 * shared static state is the application directory, the cached root and the search state used by
 * nextMatchingFileName.
 */
package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.ErrorException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.event.BreakChecker;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Holds only static members, so the application directory, the cached root and the current search
 * state are shared by every caller in the same class loader.
 */
public final class FileUtils {
	
	public static final int ENCODAGE_UNDEF = 0;
	
	public static final int ENCODAGE_UNICODE_LE = 1;
	
	public static final int ENCODAGE_UNICODE_BE = 2;
	
	public static final int ENCODAGE_UTF_8 = 4;
	
	public static final int SEPARATEUR_PLATEFORME = 0;
	
	public static final int SEPARATEUR_WINDOWS = 1;
	
	public static final int SEPARATEUR_UNIX = 2;
	
	private static final String EMPTY_STRING = "";
	
	private static final int BUFFER_SIZE = 8192;
	
	/**
	 * Each entry is built once at class load by passing a literal through toXoredChars and then
	 * decryptChars. The 46 entries, indexes 0 to 45, are looked up by position throughout the
	 * class, so an index used below must stay inside that range and keep its meaning.
	 */
	private static final String[] ENCRYPTED_STRINGS = {
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")), decryptChars(toXoredChars("")),
			decryptChars(toXoredChars("")) };
	
	/**
	 * Taken from the project instance when the class loads. setApplicationDirectory replaces it,
	 * and reads go through the synchronized getApplicationDirectory.
	 */
	private static String applicationDirectory = (WDProjet.getInstance()).getRepertoireApplication();
	
	/**
	 * Filled lazily by getRoot through computeRootPath and recomputed whenever
	 * setApplicationDirectory changes the application directory.
	 */
	private static String rootPath = null;
	
	/**
	 * Reassigned from SearchState.create() on every nextMatchingFileName call; the entries and the
	 * position of the running search are kept through it.
	 */
	private static SearchState searchState;
	
	/**
	 * Calls the callback once per entry of rootPath in name order, then descends into every entry.
	 * Each entry adds one to the count. A false answer or a break ends the walk and negates the
	 * count, for example a false answer at the second of three entries returns -2.
	 */
	private static long traverseDirectory(File rootPath, WDCallback callback, WDObjet userData, boolean recursive, boolean abortOnControlBreak) {
		long count = 0L;
		// The callback receives as many of the four arguments as it declares, capped at four and
		// filled in order. For example, a procedure with two parameters gets only the directory
		// path and the entry name.
		int parameters = callback != null ? Math.min(callback.getNbParametre(), 4) : 0;
		// listFiles yields null when rootPath is a plain file or cannot be listed; entryCount then
		// becomes 0 and the loop is skipped.
		File[] entries = rootPath.listFiles(new AllFilesFilter());
		sortFiles(entries);
		
		int entryCount = entries != null ? entries.length : 0;
		int index = 0;
		WDObjet shouldContinue = null;
		while (index < entryCount) {
			// The break flag is polled only when abortOnControlBreak is set; a detected break
			// returns the count reached so far, negated.
			if (!abortOnControlBreak || !(BreakChecker.isBreakRequested(0))) {
				// The third callback argument is 1 for the first entry of each directory listing
				// and 0 for the rest.
				int firstEntry = index == 0 ? 1 : 0;
				File entry = entries[index];
				count++;
				if (callback != null) {
					WDObjet[] callArgs = new WDObjet[parameters];
					if (parameters > 0) {
						int parameterNumber = 1;
						while (parameterNumber <= parameters) {
							switch (parameterNumber) {
								case 1:
									// The directory argument always ends with a separator, so the
									// procedure can append the name from argument 2 directly.
									callArgs[parameterNumber - 1] = WDCallback.creerParamCallback(withTrailingSeparator(rootPath.getPath()));
									break;
								case 2:
									callArgs[parameterNumber - 1] = WDCallback.creerParamCallback(entry.getName());
									break;
								case 3:
									callArgs[parameterNumber - 1] = WDCallback.creerParamCallback(firstEntry);
									break;
								case 4:
									callArgs[parameterNumber - 1] = userData != null ? userData : WDObjet.NULL;
									break;
								default:
									break;
							}
							
							parameterNumber++;
						}
					}
					try {
						shouldContinue = (WDObjet) callback.executerProcedureCallback(callArgs, 0);
						// A procedure that returns nothing, or a void value, counts as true, so
						// only an explicit false stops the walk.
						if (shouldContinue == null || (shouldContinue) instanceof WDVoid) {
							shouldContinue = new WDBooleen(true);
						}
						if (!(shouldContinue.getBoolean())) {
							return -count;
						}
					} catch (Exception e) {
						WDErreurManager.throwError(e.getMessage());
					}
				}
			} else {
				return -count;
			}
			
			++index;
		}
		
		// Every entry is passed down, files included. listFiles returns null for a file, so such a
		// call returns 0 and adds nothing.
		if (recursive && entries != null) {
			int directoryIndex = 0;
			while (directoryIndex < entries.length) {
				long nestedCount = traverseDirectory(entries[directoryIndex], callback, userData, recursive, abortOnControlBreak);
				// The absolute value keeps entries visited inside a stopped subtree in the total.
				// With count 3 and a nested result of -2, the method returns -5, and the negative
				// sign carries the stop upward.
				count += Math.abs(nestedCount);
				if (nestedCount < 0L) {
					return -count;
				}
				++directoryIndex;
			}
		}
		return count;
	}
	
	/**
	 * Same callback protocol as traverseDirectory, but only entries accepted by a RegexFileFilter
	 * built from the pattern are reported, and recursion follows a separate subdirectory listing.
	 * firstEntryIsRoot is true only for the top call, which sets the first-entry flag to 2 instead
	 * of 1.
	 */
	private static long traverseMatchingFiles(File rootPath, String pattern, WDCallback callback, WDObjet userData, boolean recursive, boolean abortOnControlBreak, boolean firstEntryIsRoot) {
		long count = 0L;
		String filterPattern = null;
		int parameters = callback != null ? Math.min(callback.getNbParametre(), 4) : 0;
		// An empty pattern is replaced by fixed table entry 15. The replaced value is what gets
		// passed down to subdirectories.
		filterPattern = pattern.equals(EMPTY_STRING) ? ENCRYPTED_STRINGS[15] : pattern;
		File[] children = rootPath.listFiles(new RegexFileFilter(filterPattern));
		sortFiles(children);
		
		int childCount = children != null ? children.length : 0;
		int index = 0;
		WDObjet shouldContinue = null;
		while (index < childCount) {
			if (!abortOnControlBreak || !(BreakChecker.isBreakRequested(0))) {
				// Examples of the flag: the first match in the starting directory gets 2, the
				// first match in any subdirectory gets 1, and every later match gets 0.
				int firstFlag = index == 0 ? firstEntryIsRoot ? 2 : 1 : 0;
				File child = children[index];
				count++;
				if (callback != null) {
					WDObjet[] callArgs = new WDObjet[parameters];
					if (parameters > 0) {
						int parameterNumber = 1;
						while (parameterNumber <= parameters) {
							switch (parameterNumber) {
								case 1:
									callArgs[parameterNumber - 1] = WDCallback.creerParamCallback(withTrailingSeparator(rootPath.getPath()));
									break;
								case 2:
									callArgs[parameterNumber - 1] = WDCallback.creerParamCallback(child.getName());
									break;
								case 3:
									callArgs[parameterNumber - 1] = WDCallback.creerParamCallback(firstFlag);
									break;
								case 4:
									callArgs[parameterNumber - 1] = userData != null ? userData : WDObjet.NULL;
									break;
								default:
									break;
							}
							
							parameterNumber++;
						}
					}
					try {
						shouldContinue = (WDObjet) callback.executerProcedureCallback(callArgs, 0);
						if (shouldContinue == null || (shouldContinue) instanceof WDVoid) {
							shouldContinue = new WDBooleen(true);
						}
						if (!(shouldContinue.getBoolean())) {
							return -count;
						}
					} catch (Exception e) {
						WDErreurManager.throwError(e.getMessage());
					}
				}
			} else {
				return -count;
			}
			
			++index;
		}
		
		if (recursive) {
			// The directories to descend into come from a second listing that ignores the pattern,
			// so subdirectories are visited even when their names do not match. This listing is
			// not sorted.
			File[] subdirectories = rootPath.listFiles(new SubdirectoryFilter());
			int directoryCount = subdirectories != null ? subdirectories.length : 0;
			int directoryIndex = 0;
			while (directoryIndex < directoryCount) {
				// The break flag is polled again before each subdirectory, so a break stops the
				// walk between subtrees as well as between files.
				if (!abortOnControlBreak || !(BreakChecker.isBreakRequested(0))) {
					long nestedCount = traverseMatchingFiles(subdirectories[directoryIndex], filterPattern, callback, userData, recursive, abortOnControlBreak, false);
					count += Math.abs(nestedCount);
					if (nestedCount < 0L) {
						return -count;
					}
				} else {
					return -count;
				}
				
				++directoryIndex;
			}
		}
		return count;
	}
	
	/**
	 * Adds the lengths of the non-directory entries under rootPath. Entries that isSymbolicLink
	 * reports are skipped, and subdirectories are added only when recursive is set. A directory
	 * that cannot be listed contributes 0. A break returns -1, and that value propagates unchanged
	 * through every level.
	 */
	private static long accumulateFileSizes(File rootPath, boolean recursive, boolean abortOnControlBreak) {
		File[] entries = rootPath.listFiles();
		if (entries == null) {
			return 0L;
		} else {
			long total = 0L;
			
			int index = 0;
			while (index < entries.length) {
				if (!abortOnControlBreak || !(BreakChecker.isBreakRequested(0))) {
					File entry = entries[index];
					if (!isSymbolicLink(entry)) {
						if (entry.isDirectory()) {
							if (recursive) {
								long nestedSize = accumulateFileSizes(entry, recursive, abortOnControlBreak);
								// A negative nested result can only mean a break, because the
								// sizes themselves are never negative; it is passed up as -1
								// instead of being added.
								if (nestedSize < 0L) {
									return -1L;
								}
								
								total += nestedSize;
							}
						} else {
							total += entry.length();
						}
					}
				} else {
					return -1L;
				}
				
				++index;
			}
			
			return total;
		}
	}
	
	/**
	 * Looks up the procedure by name, splits options into a drive, a directory and a file pattern,
	 * and resolves them into a start directory. It then runs traverseMatchingFiles and returns how
	 * many matching entries were visited, whether the walk finished or was stopped.
	 */
	public static long forEachFile(String options, String procedureName, WDObjet userData, int flags) {
		WDCallback callback = WDCallback.chercherProcedure(procedureName, -1);
		if (callback == null) {
			WDErreurManager.throwError(WDMSG.formatMessage(ENCRYPTED_STRINGS[25], procedureName));
		}
		
		// Bit 2 of flags turns recursion off and bit 4 turns on break polling. For example, flags
		// 6 gives a single-level walk that can be interrupted.
		boolean recursive = (flags & 2) != 2;
		boolean abortOnControlBreak = (flags & 4) == 4;
		// Component flags for getPathPart: 1 is the drive, 2 the directory, and 12 (4 | 8) the
		// file name with its extension.
		String rootHint = withTrailingSeparator(getPathPart(options, 1));
		String directory = withTrailingSeparator(getPathPart(options, 2));
		directory = normalizeSeparators(directory);
		String resolvedPath;
		// Resolution order: with no directory, the application directory is used and options acts
		// only as a pattern; with a drive, the drive and directory are joined; a directory
		// starting with a separator goes under the root; anything else goes under the application
		// directory. For example, "logs\*.txt" walks the logs folder below the application
		// directory with the pattern "*.txt".
		if (directory.equals(EMPTY_STRING)) {
			resolvedPath = getApplicationDirectory();
		} else {
			if (!rootHint.equals(EMPTY_STRING)) {
				resolvedPath = rootHint + directory;
			} else {
				resolvedPath = !directory.startsWith(File.separator) ? getApplicationDirectory() + File.separator + directory : getRoot() + File.separator + directory;
			}
		}
		
		String pattern = getPathPart(options, 12);
		File matchPath = toFile(resolvedPath);
		// A start directory that does not exist yields 0 without calling the procedure.
		return matchPath.exists() ? Math.abs(traverseMatchingFiles(matchPath, pattern, callback, userData, recursive, abortOnControlBreak, true)) : 0L;
		
	}
	
	/**
	 * Returns the byte total of the files in a directory, or -1 when a break interrupts it. A null
	 * or empty path, a missing path and a path that is not a directory each raise ErrorException,
	 * the last two with different detail messages.
	 */
	public static long getDirectorySize(String directoryPath, boolean recursive, boolean abortOnControlBreak) throws ErrorException {
		if (directoryPath == null || directoryPath.equals(EMPTY_STRING)) {
			throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[4]));
		}
		
		File directory = toFile(directoryPath);
		if (!directory.exists()) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[28], directory.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[26]));
		}
		if (!directory.isDirectory()) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[28], directory.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[27]));
		}
		
		return accumulateFileSizes(directory, recursive, abortOnControlBreak);
	}
	
	/**
	 * Appends one line per entry accepted by the pattern to output, separated by table entry 7,
	 * then appends the lines from the subdirectories. It returns the number of entries seen,
	 * negated on a break. A rootPath that is not a directory leaves output untouched and returns
	 * 0.
	 */
	private static long collectNamesRecursively(StringBuffer output, File rootPath, String pattern, boolean recursive, boolean abortOnControlBreak, boolean separatedByTabs, boolean includeHiddenFiles,
			boolean hiddenFileHandling) {
		long count = 0L;
		String filterPattern = null;
		if (pattern.equals(EMPTY_STRING)) {
			filterPattern = ENCRYPTED_STRINGS[15];
		} else {
			filterPattern = pattern;
		}
		if (rootPath.isDirectory()) {
			File[] children = rootPath.listFiles(new RegexFileFilter(filterPattern));
			sortFiles(children);
			int childCount = children != null ? children.length : 0;
			if (childCount > 0) {
				int index = 0;
				while (index < children.length) {
					if (!abortOnControlBreak || !(BreakChecker.isBreakRequested(0))) {
						File child = children[index];
						++count;
						// hidden files are still counted even when they are left out of the list
						if (!includeHiddenFiles || !child.isHidden()) {
							if (index != 0) {
								output.append(ENCRYPTED_STRINGS[7]);
							}
							// With separatedByTabs each line comes from describeFile (path, size,
							// modification stamp and attributes, separated by tabs); otherwise it
							// is the bare absolute path.
							if (separatedByTabs) {
								output.append(describeFile(child));
							} else {
								output.append(child.getAbsolutePath());
							}
						}
					} else {
						return -count;
					}
					++index;
				}
			}
			if (recursive) {
				File[] subdirectories = rootPath.listFiles(new SubdirectoryFilter());
				if (subdirectories != null) {
					int directoryIndex = 0;
					while (directoryIndex < subdirectories.length) {
						if (!abortOnControlBreak || !(BreakChecker.isBreakRequested(0))) {
							File subdirectory = subdirectories[directoryIndex];
							// When hiddenFileHandling is set, hidden subdirectories are skipped
							// whole: none of their content is listed or counted.
							if (!(hiddenFileHandling) || !subdirectory.isHidden()) {
								// Each subtree writes to its own buffer, so the separator is added
								// only when this level and the subtree both produced entries. This
								// avoids a leading or doubled separator.
								StringBuffer nestedOutput = new StringBuffer();
								long nestedCount = collectNamesRecursively(nestedOutput, subdirectory, filterPattern, recursive, abortOnControlBreak, separatedByTabs, includeHiddenFiles, hiddenFileHandling);
								if (count != 0L && nestedCount != 0L) {
									output.append(ENCRYPTED_STRINGS[7]);
								}
								output.append(nestedOutput);
								count += Math.abs(nestedCount);
								if (nestedCount < 0L) {
									return -count;
								}
							}
						} else {
							return -count;
						}
						++directoryIndex;
					}
				}
			}
		}
		return count;
	}
	
	/**
	 * Appends the absolute path of each subdirectory accepted by DirectoryFilter, in name order
	 * and joined by table entry 7, then does the same for each subdirectory's own subdirectories
	 * when recursive is set. It returns the number of directories, negated on a break.
	 */
	private static long collectPathsRecursively(StringBuffer output, File rootPath, boolean recursive, boolean abortOnControlBreak) {
		long count = 0L;
		
		File[] directories = rootPath.listFiles(new DirectoryFilter());
		sortFiles(directories);
		int directoryCount = directories != null ? directories.length : 0;
		if (directoryCount > 0) {
			int index = 0;
			while (index < directories.length) {
				if (!abortOnControlBreak || !(BreakChecker.isBreakRequested(0))) {
					File directory = directories[index];
					++count;
					if (index != 0) {
						output.append(ENCRYPTED_STRINGS[7]);
					}
					output.append(directory.getAbsolutePath());
				} else {
					return -count;
				}
				++index;
			}
		}
		if (recursive && directories != null) {
			// This loop does not poll for breaks itself; each nested call polls before listing its
			// own entries and reports a stop through its negative result.
			int directoryIndex = 0;
			while (directoryIndex < directories.length) {
				File directory = directories[directoryIndex];
				StringBuffer nestedOutput = new StringBuffer();
				long nestedCount = collectPathsRecursively(nestedOutput, directory, recursive, abortOnControlBreak);
				// As in collectNamesRecursively, the nested text is built separately so that a
				// separator goes in only between two non-empty parts.
				if (count != 0L && nestedCount != 0L) {
					output.append(ENCRYPTED_STRINGS[7]);
				}
				output.append(nestedOutput);
				count += Math.abs(nestedCount);
				if (nestedCount < 0L) {
					return -count;
				}
				++directoryIndex;
			}
		}
		return count;
	}
	
	/**
	 * Tests the candidate encodings in a fixed order and returns the first one whose matches
	 * accepts the data, or null when none does. The UTF-32 forms are tried before the UTF-16 ones,
	 * so data accepted by both is reported as UTF-32.
	 */
	public static TextEncoding detectEncoding(byte[] data) {
		if (TextEncoding.UTF_32_LE.matches(data)) {
			return TextEncoding.UTF_32_LE;
		} else if (TextEncoding.UTF_32_BE.matches(data)) {
			return TextEncoding.UTF_32_BE;
		} else if (TextEncoding.UTF_16_LE.matches(data)) {
			return TextEncoding.UTF_16_LE;
		} else if (TextEncoding.UTF_16_BE.matches(data)) {
			return TextEncoding.UTF_16_BE;
		} else {
			return TextEncoding.UTF_8.matches(data) ? TextEncoding.UTF_8 : null;
		}
	}
	
	/**
	 * Returns the File for filePath and creates an empty file when none exists, creating missing
	 * parent directories first if createDirectories is set. An existing file is returned
	 * untouched. Any exception, including a failed creation, is wrapped in ErrorException naming
	 * the path.
	 */
	public static final File createFile(String filePath, boolean createDirectories) throws ErrorException {
		File file = toFile(filePath);
		
		try {
			if (!file.exists()) {
				if (createDirectories) {
					File parentDirectory = file.getParentFile();
					if (!parentDirectory.exists()) {
						parentDirectory.mkdirs();
					}
				}
				
				// The boolean result of createNewFile is not checked; only a thrown exception is
				// reported.
				file.createNewFile();
			}
			
			return file;
		} catch (Exception e) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[45], file.getPath()), e.getMessage());
		}
	}
	
	/**
	 * Computes the root once, on first use, and returns the cached value afterwards until
	 * setApplicationDirectory resets it.
	 */
	public static String getRoot() {
		if (rootPath == null) {
			computeRootPath();
		}
		
		return rootPath;
	}
	
	/**
	 * Builds one tab-separated line: absolute path, length in bytes, modification time in the
	 * timestamp format of ValueConverter, and the attribute string. Any failure is logged and
	 * gives an empty line, so one unreadable entry does not abort a listing.
	 */
	private static String describeFile(File file) {
		StringBuffer result = new StringBuffer();
		try {
			result.append(file.getAbsolutePath());
			result.append("\t").append(file.length());
			Date modifiedDate = new Date(file.lastModified());
			result.append("\t").append(ValueConverter.formatDateTimeStamp(modifiedDate));
			String attributes = getFileAttributes(file);
			result.append("\t").append(attributes);
		} catch (Exception e) {
			ErrorLogger.logError(ENCRYPTED_STRINGS[24], e);
			result = new StringBuffer(EMPTY_STRING);
		}
		
		return result.toString();
	}
	
	/**
	 * Returns getFileAttributes for an existing path. An empty path or a missing file raises
	 * ErrorException.
	 */
	public static final String readFileAttributes(String filePath) throws ErrorException {
		String result = EMPTY_STRING;
		File file = toFile(filePath);
		if (!filePath.equals(EMPTY_STRING) && file.exists()) {
			result = getFileAttributes(file);
		} else {
			throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[2]));
		}
		
		return result;
	}
	
	/**
	 * Builds a path that does not exist yet from a directory, up to three characters of baseName,
	 * a random number and a fixed suffix from table entry 38. The directory defaults to the user
	 * home, or to the application directory when the home cannot be read. A missing or
	 * non-directory target is reported through WDErreurManager.
	 */
	public static final String createUniqueName(String baseName, String directoryHint) {
		if (directoryHint == null || directoryHint.equals(EMPTY_STRING)) {
			try {
				directoryHint = getUserHome();
			} catch (ErrorException e) {
				ErrorLogger.logError(ENCRYPTED_STRINGS[37], e);
			}
			directoryHint = directoryHint != null && !directoryHint.equals(EMPTY_STRING) ? directoryHint : getApplicationDirectory();
		}
		
		File directory = toFile(directoryHint);
		if (!directory.exists() || !directory.isDirectory()) {
			WDErreurManager.throwError(WDMSG.formatMessage(ENCRYPTED_STRINGS[36], directoryHint, baseName) + "\n" + WDMSG.getMessage(ENCRYPTED_STRINGS[27]));
		}
		
		String uniquePath = EMPTY_STRING;
		// Only the first three characters are kept. For example, "report" with a random value of
		// 4242 gives a name beginning "rep4242".
		if (baseName.length() > 3) {
			baseName = baseName.substring(0, 3);
		}
		
		synchronized (FileUtils.class) {
			for (;;) {
				// Masking keeps the low 16 bits, so the number is always between 0 and 65535 and
				// never carries a minus sign.
				int random = new Random().nextInt() & 0xffff;
				uniquePath = withTrailingSeparator(directory.getPath()) + baseName + Integer.toString(random) + ENCRYPTED_STRINGS[38];
				File candidate = new File(uniquePath);
				// The loop draws again until no file exists at the candidate path; the file itself
				// is not created here.
				if (!(candidate != null && candidate.exists())) {
					break;
				}
			}
		}
		
		return uniquePath;
	}
	
	/**
	 * Reads or sets the date of a file's last modification. With an empty desiredDate it returns
	 * the current date in the default format of ValueConverter; otherwise it changes only the
	 * year, month and day, keeps the time of day, and returns the date string of the request. A
	 * null or empty path returns an empty string, and a non-zero reserved is reported as an error.
	 */
	public static String getFileDate(String filePath, String desiredDate, int reserved) {
		if (filePath == null || filePath.equals(EMPTY_STRING)) {
			return EMPTY_STRING;
		}
		
		if (reserved != 0) {
			WDErreurManager.throwError(WDMSG.formatMessage(ENCRYPTED_STRINGS[29], String.valueOf(reserved)));
		}
		
		String result = EMPTY_STRING;
		if (reserved == 0) {
			File file = toFile(normalizeSeparators(filePath));
			if (file.exists()) {
				if (desiredDate != null && !desiredDate.equals(EMPTY_STRING)) {
					WDDate date = new WDDate(desiredDate);
					// An invalid requested date leaves the file untouched and the result empty.
					if (date.estValide()) {
						result = date.getString();
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(file.lastModified());
						// Calendar months count from 0, hence the -1. The existing time of day
						// comes from the setTimeInMillis call just above.
						calendar.set(date.getAnnee().getInt(), date.getMois().getInt() - 1, date.getJour().getInt());
						// A date before 1970 gives a negative time, which File.setLastModified
						// rejects with IllegalArgumentException; such dates return an empty string
						// instead.
						if (calendar.getTimeInMillis() < 0L) {
							return EMPTY_STRING;
						}
						
						file.setLastModified(calendar.getTimeInMillis());
					}
				} else {
					result = ValueConverter.formatDateDefault(new Date(file.lastModified()));
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Adds absolute paths to result: the directory itself, then each child. In recursive mode a
	 * child directory is expanded in place; otherwise it is added as a single entry. A directory
	 * with no children, or one that cannot be listed, adds nothing, not even its own path.
	 */
	public static final void collectPaths(File file, ArrayList result, boolean recursive) {
		File[] children = file.listFiles();
		if (children != null && children.length != 0) {
			result.add(file.getAbsolutePath());
			for (int i = 0; i < children.length; ++i) {
				File child = children[i];
				if (child.isDirectory() && recursive) {
					collectPaths(child, result, recursive);
				} else {
					result.add(child.getAbsolutePath());
				}
			}
		}
	}
	
	/**
	 * Copies the whole stream into outputFile, replacing its content, and always closes both
	 * streams, including the caller's input stream. Errors raised while closing are ignored;
	 * errors raised while copying propagate.
	 */
	public static final void copyStreamToFile(InputStream inputStream, File outputFile) throws IOException {
		BufferedOutputStream bufferedOutputStream = null;
		
		try {
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
			// The char literal gives a 4092-byte buffer.
			byte[] buffer = new byte['\u0ffc'];
			int bytesRead;
			while ((bytesRead = inputStream.read(buffer)) >= 0) {
				bufferedOutputStream.write(buffer, 0, bytesRead);
			}
			
			bufferedOutputStream.flush();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
			
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		
	}
	
	/**
	 * Creates the file and any missing parent directories, then writes contents encoded with
	 * charset, or with ValueConverter.stringToBytes when charset is null, replacing the old
	 * content. An unknown charset raises UnsupportedEncodingException, which is an IOException and
	 * so is caught below and wrapped.
	 */
	public static final void writeTextFile(String contents, String filePath, String charset) throws ErrorException {
		File targetFile = createFile(filePath, true);
		ByteArrayInputStream contentStream = null;
		FileOutputStream fileOutputStream = null;
		
		try {
			contentStream = new ByteArrayInputStream(charset != null ? contents.getBytes(charset) : ValueConverter.stringToBytes(contents));
			fileOutputStream = new FileOutputStream(targetFile);
			byte[] buffer = new byte['\u1000'];
			int bytesRead;
			while ((bytesRead = contentStream.read(buffer)) >= 0) {
				fileOutputStream.write(buffer, 0, bytesRead);
			}
		} catch (IOException e) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[13], filePath), e.getMessage());
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (IOException ignored) {
				}
			}
			
			if (contentStream != null) {
				try {
					contentStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		
	}
	
	/**
	 * Sorts in place with FileNameComparator; a null or single-element array is left as it is.
	 */
	private static final void sortFiles(File[] files) {
		if (files != null && files.length > 1) {
			Arrays.sort(files, new FileNameComparator());
		}
		
	}
	
	/**
	 * Deletes children before the target, because File.delete cannot remove a non-empty directory.
	 * The results of the child deletions are ignored, so the returned value only says whether the
	 * target itself went. Without force, an entry that is readable but not writable is kept and
	 * false is returned.
	 */
	private static boolean deleteRecursive(File target, boolean force) throws IOException {
		boolean deleted = false;
		if (target.isDirectory()) {
			File[] children = target.listFiles();
			int childCount = children == null ? 0 : children.length;
			int index = 0;
			while (index < childCount) {
				deleteRecursive(children[index], force);
				++index;
			}
		}
		
		if (!force) {
			if (target.canRead() && !target.canWrite()) {
				return false;
			}
		}
		
		if (target.delete()) {
			deleted = true;
		}
		
		return deleted;
	}
	
	/**
	 * options 0 means plain, 1 directory mode, 8 forced and 9 forced directory mode; any other
	 * value is reported as an error. Directory mode requires a directory and removes it with its
	 * whole content through deleteRecursive. In plain mode only a directory target reaches
	 * File.delete, and any other target raises ErrorException.
	 */
	public static final boolean deleteFile(String path, int options) throws ErrorException {
		boolean forceDelete = false;
		boolean isDirectory = false;
		if (options == 8) {
			forceDelete = true;
		} else if (options == 1) {
			isDirectory = true;
		} else if (options == 9) {
			isDirectory = true;
			forceDelete = true;
		} else if (options != 0) {
			WDErreurManager.throwError(WDMSG.getMessage(ENCRYPTED_STRINGS[18]));
		}
		
		File targetFile = toFile(path);
		
		try {
			if (isDirectory) {
				if (!targetFile.isDirectory()) {
					throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[16], targetFile.toString()));
				}
				
				if (!deleteRecursive(targetFile, forceDelete)) {
					throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[17]));
				}
				
				return true;
			} else if (targetFile.isDirectory()) {
				if (forceDelete) {
					if (targetFile.delete()) {
						return true;
					}
				} else {
					if (targetFile.canRead() && !targetFile.canWrite()) {
						throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[17]));
					}
					
					if (targetFile.delete()) {
						return true;
					}
				}
			} else {
				throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[16]), targetFile.toString());
			}
		} catch (IOException e) {
			throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[17]), e.getMessage());
		}
		
		// Reached only when File.delete returned false.
		throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[17]));
	}
	
	/**
	 * Scans every entry of the jar and, when the last name segment of an entry matches one of
	 * entryNames ignoring case, writes its bytes to a file named after the requested name,
	 * resolved against the working directory. It returns true once all entries are processed and
	 * false when any exception occurs. A null entryNames extracts nothing but still returns true.
	 */
	public static boolean extractJarEntries(String jarPath, String[] entryNames) {
		try {
			JarFile jarFile = new JarFile(normalizeSeparators(jarPath));
			Enumeration jarEntries = jarFile.entries();
			while (true) {
				while (jarEntries.hasMoreElements()) {
					JarEntry jarEntry = (JarEntry) jarEntries.nextElement();
					File entryFile = new File(jarEntry.getName());
					if (entryNames != null) {
						// retriesLeft is the index into entryNames for the current entry.
						int retriesLeft = 0;
						while (true) {
							try {
								if (retriesLeft >= entryNames.length) {
									break;
								}
								
								if (entryFile.getName().equalsIgnoreCase(entryNames[retriesLeft])) {
									InputStream inputStream = jarFile.getInputStream(jarEntry);
									FileOutputStream fileOutputStream = new FileOutputStream(new File(entryNames[retriesLeft]));
									
									while (inputStream.available() > 0) {
										fileOutputStream.write(inputStream.read());
									}
									
									fileOutputStream.close();
									inputStream.close();
								}
							} catch (Exception e) {
								throw e;
							}
							
							++retriesLeft;
						}
					}
				}
				
				return true;
			}
		} catch (Exception ignored) {
		}
		
		return false;
	}
	
	/**
	 * Reads up to availableHint bytes, or up to available() when the hint is negative, and always
	 * closes the stream. The array keeps the requested size even when the stream ends early. For
	 * example, a hint of 10 with a 6-byte stream returns 6 data bytes followed by 4 zero bytes.
	 */
	public static final byte[] readBytes(InputStream inputStream, long availableHint) throws IOException {
		try {
			byte[] result = new byte[(int) (availableHint < 0L ? inputStream.available() : availableHint)];
			int totalRead = 0;
			while (totalRead < result.length) {
				int bytesRead = inputStream.read(result, totalRead, result.length - totalRead);
				if (bytesRead < 0) {
					break;
				}
				
				totalRead += bytesRead;
			}
			
			byte[] bytes = result;
			return bytes;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		
	}
	
	/**
	 * Loads a whole file into memory, trying ResourceUtils.openRawStream first and the file system
	 * second. When a holder is passed, the encoding detected by EncodingInputStream is stored in
	 * it. A missing file, a file too large for an int-sized array and any IOException each raise
	 * ErrorException.
	 */
	public static byte[] readFileBytes(String path, ObjectHolder<TextEncoding> detectedEncoding) throws ErrorException {
		byte[] result = null;
		long availableBytes;
		InputStream fileStream = null;
		
		try {
			fileStream = ResourceUtils.openRawStream(path);
			if (fileStream == null) {
				File file = toFile(path);
				if (!file.exists()) {
					throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[42], file.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[2]));
				}
				
				fileStream = openBuffered(file);
				availableBytes = file.length();
				// A Java array is indexed by int, so lengths above Integer.MAX_VALUE are refused
				// before the cast below.
				if (availableBytes > Integer.MAX_VALUE) {
					throw new ErrorException(ENCRYPTED_STRINGS[40]);
				}
			} else {
				availableBytes = fileStream.available();
			}
			
			if (detectedEncoding != null) {
				fileStream = new EncodingInputStream(fileStream);
				((EncodingInputStream) fileStream).detect();
				TextEncoding textEncoding = ((EncodingInputStream) fileStream).getEncoding();
				detectedEncoding.set(textEncoding);
				if (textEncoding != null) {
					// The expected length shrinks by the size() of the detected encoding. For
					// example, a 100-byte file with an encoding of size 3 gives a 97-byte array.
					availableBytes -= textEncoding.size();
				}
			}
			
			result = new byte[(int) availableBytes];
			int totalRead = 0;
			while (totalRead < result.length) {
				int bytesRead = fileStream.read(result, totalRead, result.length - totalRead);
				if (bytesRead < 0) {
					break;
				}
				
				totalRead += bytesRead;
			}
		} catch (IOException e) {
			throw new ErrorException(WDMSG.getText(ENCRYPTED_STRINGS[41]), e.getMessage());
		} finally {
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Calls the named procedure for every entry under an existing path, with no pattern filter,
	 * and returns how many entries were visited. flags follow the same bits as forEachFile: 2
	 * turns recursion off and 4 turns on break polling. A missing path raises ErrorException.
	 */
	public static final long walkFiles(String options, String procedureName, WDObjet userData, int flags) throws ErrorException {
		WDCallback callback = WDCallback.chercherProcedure(procedureName, -1);
		if (callback == null) {
			WDErreurManager.throwError(WDMSG.formatMessage(ENCRYPTED_STRINGS[25], procedureName));
		}
		
		boolean recursive = (flags & 2) != 2;
		boolean abortOnControlBreak = (flags & 4) == 4;
		File rootPath = toFile(options);
		if (!rootPath.exists()) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[16], rootPath.getPath()));
		}
		return Math.abs(traverseDirectory(rootPath, callback, userData, recursive, abortOnControlBreak));
		
	}
	
	/**
	 * Tries File.createTempFile first. On any failure it creates prefix + current milliseconds +
	 * suffix, resolved by toFile, and an IOException from that fallback propagates.
	 */
	public static final File createTempFile(String prefix, String suffix) throws IOException {
		File result = null;
		
		try {
			result = File.createTempFile(prefix, suffix);
		} catch (Exception e) {
			result = toFile(prefix + System.currentTimeMillis() + suffix);
			result.createNewFile();
		}
		
		return result;
	}
	
	/**
	 * Reads the system property named by table entry 11 and returns it with a trailing separator;
	 * a missing property raises ErrorException.
	 */
	public static final String getUserHome() throws ErrorException {
		String result = null;
		result = System.getProperty(ENCRYPTED_STRINGS[11]);
		if (result == null) {
			throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[12]));
		} else {
			result = withTrailingSeparator(result);
			return result;
		}
	}
	
	/**
	 * Trims the path and appends the platform separator unless it already ends with '/' or '\', so
	 * both separator styles are accepted. An empty or blank path stays empty. For example, "data"
	 * becomes "data" plus the separator, while "/tmp/" is returned as it is.
	 */
	public static final String withTrailingSeparator(String path) {
		path = path.trim();
		if (path.equals(EMPTY_STRING)) {
			return EMPTY_STRING;
		} else {
			switch (path.charAt(path.length() - 1)) {
				case '/':
				case '\\':
					break;
				default:
					path += File.separator;
			}
			
			return path;
		}
	}
	
	/**
	 * Splits requestedDirectory into drive, directory and pattern as forEachFile does, resolves
	 * the start directory by the same rules, and returns the text built by
	 * collectNamesRecursively. A start directory that does not exist gives an empty string.
	 */
	public static String listFileNames(String requestedDirectory, int options) {
		boolean abortOnControlBreak = false;
		boolean hiddenFileHandling = false;
		// Each option bit is decoded into a local flag; bits 256 and 512 are read only when bit 16
		// is set, and stay false otherwise.
		boolean includeHiddenFiles = (options & 2) != 2;
		boolean recursive = (options & 4) == 4;
		String rootHint = withTrailingSeparator(getPathPart(requestedDirectory, 1));
		String directory = withTrailingSeparator(getPathPart(requestedDirectory, 2));
		directory = normalizeSeparators(directory);
		String resolvedPath;
		if (directory.equals(EMPTY_STRING)) {
			resolvedPath = getApplicationDirectory();
		} else {
			if (!rootHint.equals(EMPTY_STRING)) {
				resolvedPath = rootHint + directory;
			} else {
				resolvedPath = !directory.startsWith(File.separator) ? getApplicationDirectory() + File.separator + directory : getRoot() + File.separator + directory;
			}
		}
		
		String fileSpec = getPathPart(requestedDirectory, 12);
		File rootPath = toFile(resolvedPath);
		boolean includeDetails = (options & 16) == 16;
		if (includeDetails) {
			hiddenFileHandling = (options & 256) == 256;
			abortOnControlBreak = (options & 512) == 512;
		}
		
		StringBuffer result = new StringBuffer();
		if (rootPath.exists()) {
			collectNamesRecursively(result, rootPath, fileSpec, includeHiddenFiles, recursive, includeDetails, hiddenFileHandling, abortOnControlBreak);
		}
		
		return result.toString();
	}
	
	/**
	 * Reads or sets the full modification date and time of a file. With no requested value it
	 * returns the timestamp format of ValueConverter; otherwise it applies the requested fields
	 * and returns the requested value cut to 14 characters. A null or empty path returns an empty
	 * string.
	 */
	public static String getFileDateTime(String path, String desiredDateTime, int reserved) {
		if (path == null || path.equals(EMPTY_STRING)) {
			return EMPTY_STRING;
		}
		
		if (reserved != 0) {
			WDErreurManager.throwError(WDMSG.getMessage(ENCRYPTED_STRINGS[43]));
		}
		
		String result = EMPTY_STRING;
		File file = toFile(path);
		if (file.exists()) {
			if (desiredDateTime != null && !desiredDateTime.equals(EMPTY_STRING)) {
				WDDateHeure dateTime = new WDDateHeure(desiredDateTime);
				result = dateTime.getString();
				if (result.length() >= 14) {
					result = result.substring(0, 14);
				}
				
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(file.lastModified());
				// 11, 12 and 13 are the Calendar field numbers of HOUR_OF_DAY, MINUTE and SECOND.
				calendar.set(11, dateTime.getTHeure().getInt() - 1);
				calendar.set(12, dateTime.getMinute().getInt());
				calendar.set(13, dateTime.getSeconde().getInt());
				calendar.set(dateTime.getAnnee().getInt(), dateTime.getMois().getInt() - 1, dateTime.getJour().getInt());
				// Negative times, before 1970, would make File.setLastModified throw, so they
				// return an empty string instead.
				if (calendar.getTimeInMillis() < 0L) {
					return EMPTY_STRING;
				}
				
				file.setLastModified(calendar.getTimeInMillis());
			} else {
				result = ValueConverter.formatDateTimeStamp(new Date(file.lastModified()));
			}
		}
		
		return result;
	}
	
	/**
	 * Rebuilds the absolute path part by part. Empty parts from doubled separators are dropped,
	 * and a part equal to table entry 5 drops the part held just before it. Each part is appended
	 * only once the next one is known, so that it can still be dropped.
	 */
	public static final String normalizePath(String path, boolean mustExist) {
		File file = toFile(path);
		String separator = File.separator;
		if (separator.equals(EMPTY_STRING)) {
			separator = ENCRYPTED_STRINGS[6];
		}
		
		String[] parts = file.getAbsolutePath().split(separator);
		String previousPart = EMPTY_STRING;
		StringBuffer result = new StringBuffer(parts[0]);
		int length = parts.length;
		// Example: with parts root, a, b, X and c, where X equals table entry 5, a is written, b
		// is held and then dropped by X, and c is written last, giving root, a, c.
		for (int i = 1; i < length; i++) {
			String currentPart = parts[i];
			if (currentPart.equals(ENCRYPTED_STRINGS[5])) {
				previousPart = EMPTY_STRING;
			} else if (!currentPart.equals(EMPTY_STRING)) {
				if (!previousPart.equals(EMPTY_STRING)) {
					result.append(File.separator).append(previousPart);
				}
				
				previousPart = parts[i];
			}
		}
		
		if (!previousPart.equals(EMPTY_STRING)) {
			result.append(File.separator).append(previousPart);
		}
		
		String resultPath = result.toString();
		// A result without any separator, such as a bare drive, gets one appended.
		if (resultPath.indexOf(File.separator) < 0) {
			resultPath = result.toString() + File.separator;
		}
		
		return resultPath;
	}
	
	/**
	 * On non-Windows systems it compares the canonical and absolute forms of the file after
	 * canonicalizing only its parent. A link higher up the path therefore does not count, and only
	 * a link at the last segment makes the two forms differ. On Windows, or when canonicalization
	 * fails (the failure is logged), it returns false.
	 */
	public static boolean isSymbolicLink(File file) {
		boolean isSymlink = false;
		
		try {
			if (!WDProjet.OS_WINDOWS) {
				try {
					File candidate;
					if (file.getParent() == null) {
						candidate = file;
					} else {
						File canonicalParent = file.getParentFile().getCanonicalFile();
						candidate = new File(canonicalParent, file.getName());
					}
					
					if (!candidate.getCanonicalFile().equals(candidate.getAbsoluteFile())) {
						isSymlink = true;
					}
				} catch (Exception e) {
					ErrorLogger.logWarning(ENCRYPTED_STRINGS[44] + file.getPath(), e);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return isSymlink;
	}
	
	public static final BufferedInputStream openBuffered(File file) throws FileNotFoundException {
		long fileLength = file.length();
		if (fileLength <= 0L) {
			fileLength = 1L;
		}
		
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			int bufferSize = fileLength > 8192L ? '\u2000' : (int) fileLength;
			return new BufferedInputStream(fileInputStream, bufferSize);
		} catch (FileNotFoundException e) {
			throw e;
		}
	}
	
	/**
	 * Applies trimSeparators with the platform separator; a null path becomes an empty string.
	 */
	public static final String normalizeSeparators(String path) {
		return trimSeparators(path, File.separator);
	}
	
	/**
	 * A non-empty pattern starts a new search over either one literal path or the matches of a
	 * wildcard. An empty pattern resumes the previous search at the entry after the last one
	 * returned. It returns the name of the next entry of the chosen kind, or an empty string when
	 * none is left.
	 */
	public static final String nextMatchingFileName(String pattern, int options) {
		boolean directoriesOnly;
		// 55 is tested first because every value that contains all the bits of 55 also contains
		// all the bits of 39. 55 differs from 39 only by bit 16, so bit 16 chooses between the two
		// modes.
		if ((options & 55) == 55) {
			directoriesOnly = false;
		} else if ((options & 39) == 39) {
			directoriesOnly = true;
		} else {
			directoriesOnly = true;
			WDErreurManager.throwError(WDMSG.getMessage(ENCRYPTED_STRINGS[14]));
		}
		
		// The lock is the SearchState class object, shared by every call, so searches from several
		// threads do not interleave their index updates.
		synchronized ((searchState = SearchState.create()).getClass()) {
			if (!pattern.equals(EMPTY_STRING)) {
				pattern = normalizeSeparators(pattern);
				SearchState.setFilesOnly(searchState, directoriesOnly);
				int wildcardIndex = pattern.indexOf(42);
				// A pattern with neither '*' (42) nor '?' (63) is treated as one literal path;
				// otherwise listWildcardFiles supplies the candidates, or null when its directory
				// is missing.
				if (wildcardIndex == -1 && pattern.indexOf(63) == -1) {
					SearchState.setEntries(searchState, new File[1]);
					SearchState.getEntries(searchState)[0] = toFile(pattern);
				} else {
					SearchState.setEntries(searchState, listWildcardFiles(pattern));
				}
				
				SearchState.setIndex(searchState, 0);
			} else {
				// an empty pattern continues the previous search
				SearchState.advanceIndex(searchState);
				directoriesOnly = SearchState.isFilesOnly(searchState);
			}
			
			String result = EMPTY_STRING;
			File match = null;
			if (SearchState.getEntries(searchState) != null) {
				// When directoriesOnly is true the scan stops at the first entry for which isFile
				// holds; otherwise it stops at the first entry for which isDirectory holds.
				if (directoriesOnly) {
					// The loop leaves the index on the returned entry, and the next empty-pattern
					// call advances past it first.
					for (int entryCount = SearchState.getEntries(searchState).length; SearchState.getIndex(searchState) < entryCount; SearchState.advanceIndex(searchState)) {
						match = SearchState.getEntries(searchState)[SearchState.getIndex(searchState)];
						if (match.isFile()) {
							break;
						}
					}
					
					// When the scan runs off the end, match is the last entry examined, which
					// failed the test, so the result stays empty.
					if (match != null && match.isFile()) {
						result = match.getName();
					}
				} else {
					for (int entryCount = SearchState.getEntries(searchState).length; SearchState.getIndex(searchState) < entryCount; SearchState.advanceIndex(searchState)) {
						match = SearchState.getEntries(searchState)[SearchState.getIndex(searchState)];
						if (match.isDirectory()) {
							break;
						}
					}
					
					if (match != null && match.isDirectory()) {
						result = match.getName();
					}
				}
			}
			
			return result;
		}
	}
	
	/**
	 * Reads or sets the time of day of the file's modification and keeps its date. A requested
	 * value must be valid; the returned string is cut to 6 characters. Reading without a request
	 * uses formatShortDate of ValueConverter. A null or empty path returns an empty string, and a
	 * non-zero reserved is reported as an error.
	 */
	public static String getFileTime(String path, String desiredTime, int reserved) {
		if (path == null || path.equals(EMPTY_STRING)) {
			return EMPTY_STRING;
		}
		
		if (reserved != 0) {
			WDErreurManager.throwError(WDMSG.formatMessage(ENCRYPTED_STRINGS[31], WDMSG.getText(ENCRYPTED_STRINGS[30])) + "\n" + WDMSG.formatMessage(ENCRYPTED_STRINGS[29], String.valueOf(reserved)));
		}
		
		String result = EMPTY_STRING;
		if (reserved == 0) {
			File file = toFile(path);
			if (file.exists()) {
				if (desiredTime != null && !desiredTime.equals(EMPTY_STRING)) {
					WDHeure time = new WDHeure(desiredTime);
					if (time.estValide()) {
						result = time.getString();
						if (result.length() >= 6) {
							result = result.substring(0, 6);
						}
						
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(file.lastModified());
						calendar.set(11, time.getTHeure().getInt() - 1);
						calendar.set(12, time.getMinute().getInt());
						calendar.set(13, time.getSeconde().getInt());
						file.setLastModified(calendar.getTimeInMillis());
					}
				} else {
					result = ValueConverter.formatShortDate(new Date(file.lastModified()));
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Resolves spec against contextUrl when one is given, otherwise parses spec alone. A malformed
	 * URL is logged as a warning and gives null.
	 */
	public static final URL toUrl(String spec, String contextUrl) {
		try {
			return contextUrl != null ? new URL(new URL(contextUrl), spec) : new URL(spec);
		} catch (MalformedURLException e) {
			ErrorLogger.logWarning(ENCRYPTED_STRINGS[21], e);
			return null;
		}
	}
	
	/**
	 * Climbs from the application directory through getParentFile until no parent is left, then
	 * stores that top path as the root, after cutting a trailing table entry 39 if present.
	 */
	private static final synchronized void computeRootPath() {
		File rootFile = toFile(getApplicationDirectory());
		
		while (true) {
			File parentDirectory;
			if ((parentDirectory = rootFile.getParentFile()) != null) {
				rootFile = parentDirectory;
				continue;
			}
			
			String rootString = rootFile.getPath();
			if (rootString.endsWith(ENCRYPTED_STRINGS[39])) {
				rootString = rootString.substring(0, rootString.lastIndexOf("") + 1);
			}
			
			rootPath = rootString;
			return;
		}
	}
	
	/**
	 * Synchronized together with setApplicationDirectory, so a reader sees either the old or the
	 * new path.
	 */
	public static final synchronized String getApplicationDirectory() {
		return applicationDirectory;
	}
	
	/**
	 * Joins the path into one string by removing every platform separator; for example,
	 * "a/b/c.txt" on Unix gives "abc.txt".
	 */
	public static final String getFileKey(File file) {
		return removeSeparators(file.getPath());
	}
	
	/**
	 * Trims the path and removes at most one trailing '/' or '\'. For example, "data//" becomes
	 * "data/", and an empty or blank path gives an empty string.
	 */
	public static final String trimTrailingSeparator(String path) {
		path = path.trim();
		if (path.equals(EMPTY_STRING)) {
			return EMPTY_STRING;
		} else {
			int lastIndex = path.length();
			switch (path.charAt(lastIndex - 1)) {
				case '/':
				case '\\':
					path = path.substring(0, lastIndex - 1);
					break;
			}
			
			return path;
		}
	}
	
	/**
	 * Returns the absolute paths of the directories under an existing sourcePath as text joined by
	 * table entry 7. Bit 2 of options turns recursion off and bit 4 turns on break polling. A
	 * missing path raises ErrorException.
	 */
	public static final String listRecursive(String sourcePath, int options) throws ErrorException {
		boolean abortOnControlBreak = false;
		boolean recursive = (options & 2) != 2;
		abortOnControlBreak = (options & 4) == 4;
		File rootPath = toFile(sourcePath);
		if (!rootPath.exists()) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[16], rootPath.getPath()));
		} else {
			StringBuffer resultBuffer = new StringBuffer();
			collectPathsRecursively(resultBuffer, rootPath, recursive, abortOnControlBreak);
			return resultBuffer.toString();
		}
	}
	
	/**
	 * Checks, in this order, for an empty argument, a missing source, an existing target, and a
	 * source and target that differ in ResourceUtils.isInProjectDir; each case raises
	 * ErrorException with its own detail. Otherwise it returns the result of File.renameTo, which
	 * can be false without any exception.
	 */
	public static final boolean renameFile(String sourcePath, String targetPath) throws ErrorException {
		File sourceFile = toFile(sourcePath);
		File targetFile = toFile(targetPath);
		if (sourcePath.equals(EMPTY_STRING) || targetPath.equals(EMPTY_STRING)) {
			throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[4]));
		} else if (!sourceFile.exists()) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[3], sourceFile.toString(), targetFile.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[2]));
		} else if (targetFile.exists()) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[3], sourceFile.toString(), targetFile.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[0]));
		} else if (ResourceUtils.isInProjectDir(sourceFile) != ResourceUtils.isInProjectDir(targetFile)) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[3], sourceFile.toString(), targetFile.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[1]));
		} else {
			
			try {
				return sourceFile.renameTo(targetFile);
			} catch (Exception e) {
				throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[3], sourceFile.toString(), targetFile.toString()), e.getMessage());
			}
		}
	}
	
	/**
	 * Tests for a read-only entry (readable but not writable), a hidden entry, an entry
	 * ResourceUtils excludes, and a directory, in that order. Any exception from these tests is
	 * wrapped in ErrorException carrying -1 and the path.
	 */
	public static String getFileAttributes(File file) throws ErrorException {
		StringBuffer result = new StringBuffer();
		
		try {
			if (file.canRead() && !file.canWrite()) {
				result.append(EMPTY_STRING);
			}
			
			if (file.isHidden()) {
				result.append(EMPTY_STRING);
			}
			
			if (ResourceUtils.isExcluded(file)) {
				result.append(EMPTY_STRING);
			}
			
			if (file.isDirectory()) {
				result.append(EMPTY_STRING);
			}
		} catch (Exception e) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[23], String.valueOf(-1), file.getPath()), e.getMessage());
		}
		
		return result.toString();
	}
	
	/**
	 * A null path gives an empty string, which lets normalizeSeparators, and through it toFile and
	 * getPathPart, accept null.
	 */
	public static final String trimSeparators(String path, String separator) {
		if (path == null) {
			return EMPTY_STRING;
		} else {
			path = StringUtils.replace(path, EMPTY_STRING, separator);
			path = StringUtils.replace(path, EMPTY_STRING, separator);
			return path;
		}
	}
	
	/**
	 * Rethrows an IllegalArgumentException unchanged; a missing path or a plain file gives false.
	 */
	public static final boolean isExistingDirectory(String path) {
		File candidate = toFile(path);
		
		try {
			return candidate.exists() && candidate.isDirectory();
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}
	
	/**
	 * Deletes one regular file, or every regular file matching a '*' or '?' pattern, and returns
	 * true if at least one was removed. Bit 8 of options allows read-only files to be deleted. An
	 * empty path returns false, and any refusal or failed deletion raises ErrorException.
	 */
	public static final boolean deleteMatching(String path, int options) throws ErrorException {
		boolean result = false;
		boolean forceDelete;
		if ((options & 8) == 8) {
			forceDelete = true;
		} else {
			forceDelete = false;
		}
		
		if (!(path.equals(EMPTY_STRING))) {
			File targetFile = toFile(path);
			path = targetFile.getAbsolutePath();
			int deletedCount = 0;
			if (path.indexOf(42) == -1 && path.indexOf(63) == -1) {
				targetFile = toFile(path);
				if (!targetFile.exists()) {
					throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[20], targetFile.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[2]));
				}
				
				// && binds tighter than ||: a target that is not a regular file is always refused,
				// and a read-only target is refused only when force is off.
				if (targetFile.canRead() && !targetFile.canWrite() && !forceDelete || !targetFile.isFile()) {
					throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[20], targetFile.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[19]));
				}
				
				if (!targetFile.delete()) {
					throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[20], targetFile.toString()));
				}
				
				++deletedCount;
			} else {
				// In wildcard mode, files deleted before a failure stay deleted; the exception
				// reports only the file that stopped the loop.
				File[] matchingFiles = listWildcardFiles(path);
				if (matchingFiles != null && matchingFiles.length > 0) {
					int index = 0;
					while (index < matchingFiles.length) {
						if (matchingFiles[index].isFile()) {
							targetFile = matchingFiles[index];
							if (targetFile.canRead() && (!targetFile.canWrite() && !forceDelete)) {
								throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[20], targetFile.toString()), WDMSG.getMessage(ENCRYPTED_STRINGS[19]));
							}
							
							if (!targetFile.delete()) {
								throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[20], targetFile.toString()));
							}
							
							++deletedCount;
						}
						
						++index;
					}
				}
			}
			
			result = deletedCount > 0;
		}
		
		return result;
	}
	
	/**
	 * Returns 0 when both files exist and have the same content, or are the same path; -1 when the
	 * first is missing; -2 when the second is missing; and 1 when they differ. Files of different
	 * lengths are reported as different without being read.
	 */
	public static final int compareFiles(String firstPath, String secondPath) throws ErrorException {
		int result = 0;
		File firstFile = toFile(firstPath);
		if (!firstFile.exists()) {
			result = -1;
		} else {
			File secondFile = toFile(secondPath);
			if (!secondFile.exists()) {
				result = -2;
			} else if (!firstFile.equals(secondFile)) {
				if (firstFile.length() != secondFile.length()) {
					result = 1;
				} else {
					byte[] buffer1 = new byte[65536];
					byte[] buffer2 = new byte[65536];
					BufferedInputStream firstStream = null;
					BufferedInputStream secondStream = null;
					
					boolean _continue;
					try {
						firstStream = openBuffered(firstFile);
						secondStream = openBuffered(secondFile);
						
						int firstRead;
						// Both files are read in 64 KiB blocks. The loop ends on the first
						// difference in count or content, or when both reach end of file (-1) with
						// _continue still true, which leaves the result at 0.
						do {
							firstRead = firstStream.read(buffer1);
							int secondRead = secondStream.read(buffer2);
							if (firstRead == secondRead) {
								_continue = Arrays.equals(buffer1, buffer2);
							} else {
								_continue = false;
							}
						} while (_continue && firstRead > -1);
					} catch (IOException e) {
						throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[10], firstFile.toString(), secondFile.toString()), e.getMessage());
					} finally {
						try {
							if (firstStream != null) {
								firstStream.close();
							}
							
							if (secondStream != null) {
								secondStream.close();
							}
						} catch (IOException ignored) {
						}
						
					}
					
					if (!_continue) {
						result = 1;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the parts of the path chosen by componentFlags, concatenated: 1 the drive, 2 the
	 * directory with its trailing separator, 4 the base name, 8 the extension with its dot. Paths
	 * longer than 260 characters give an empty string. For example, on Windows,
	 * "C:\data\report.txt" gives "C:" for 1, "\data\" for 2 and "report.txt" for 12.
	 */
	public static final String getPathPart(String fullPath, int componentFlags) {
		fullPath = normalizeSeparators(fullPath);
		if (fullPath.length() > 260) {
			return EMPTY_STRING;
		} else {
			String driveLetter = EMPTY_STRING;
			String disk = EMPTY_STRING;
			String directory = EMPTY_STRING;
			String extension = EMPTY_STRING;
			if (fullPath.startsWith(File.separator + File.separator)) {
				// UNC path: the drive part is \\server\share
				int secondDoubleSeparator = fullPath.indexOf(File.separator, 2);
				// secondDoubleSeparator is the separator after the server name. If no separator
				// follows the share name, the whole string counts as the drive and nothing else is
				// left.
				if (secondDoubleSeparator != -1) {
					if (fullPath.indexOf(File.separator, secondDoubleSeparator + 1) != -1) {
						if ((componentFlags & 1) == 1) {
							driveLetter = fullPath.substring(0, fullPath.indexOf(File.separator, secondDoubleSeparator + 1));
						}
						
						fullPath = fullPath.substring(fullPath.indexOf(File.separator, secondDoubleSeparator + 1), fullPath.length());
					} else {
						if ((componentFlags & 1) == 1) {
							driveLetter = fullPath.substring(0, fullPath.length());
						}
						
						fullPath = EMPTY_STRING;
					}
				}
			} else if (fullPath.length() > 1 && fullPath.charAt(1) == 58) {
				if ((componentFlags & 1) == 1) {
					driveLetter = fullPath.substring(0, 2);
				}
				
				fullPath = fullPath.substring(2, fullPath.length());
			}
			
			if (fullPath.lastIndexOf(File.separator) != -1) {
				int separatorPosition = fullPath.lastIndexOf(File.separator);
				if ((componentFlags & 2) == 2) {
					disk = fullPath.substring(0, separatorPosition + 1);
				}
				
				fullPath = fullPath.substring(separatorPosition + 1, fullPath.length());
			}
			
			// 46 is '.'; only the last dot splits the base name from the extension, so "a.b.txt"
			// gives "a.b" and ".txt".
			int dotPosition = fullPath.lastIndexOf(46);
			if (dotPosition != -1) {
				if ((componentFlags & 4) == 4) {
					directory = fullPath.substring(0, dotPosition);
				}
				
				if ((componentFlags & 8) == 8) {
					extension = fullPath.substring(dotPosition, fullPath.length());
				}
			} else if ((componentFlags & 4) == 4) {
				directory = fullPath.substring(dotPosition + 1, fullPath.length());
			}
			
			return (new StringBuffer(driveLetter)).append(disk).append(directory).append(extension).toString();
		}
	}
	
	/**
	 * Rethrows an IllegalArgumentException unchanged; a missing path or a directory gives false.
	 */
	public static final boolean isExistingFile(String path) {
		File candidate = toFile(path);
		
		try {
			return candidate.exists() && candidate.isFile();
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}
	
	/**
	 * Read-only means readable but not writable; a missing path raises ErrorException.
	 */
	public static final boolean isReadOnly(String path) throws ErrorException {
		File candidate = toFile(path);
		
		try {
			if (!candidate.exists()) {
				throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[23], String.valueOf(-1), path), WDMSG.getMessage(ENCRYPTED_STRINGS[2]));
			} else {
				return candidate.canRead() && !candidate.canWrite();
			}
		} catch (ErrorException e) {
			throw e;
		}
	}
	
	/**
	 * URL-encodes with the charset named by table entry 9, then applies the replaceAll of table
	 * entries 32 and 33. A null value encodes as empty, and an unsupported charset gives an empty
	 * string.
	 */
	public static final String urlEncode(String value) {
		String result = EMPTY_STRING;
		
		try {
			result = (URLEncoder.encode(value != null ? value : EMPTY_STRING, ENCRYPTED_STRINGS[9])).replaceAll(ENCRYPTED_STRINGS[32], ENCRYPTED_STRINGS[33]);
		} catch (UnsupportedEncodingException ignored) {
		}
		
		return result;
	}
	
	/**
	 * When the platform separator is empty, the path is returned unchanged.
	 */
	public static final String removeSeparators(String path) {
		return !(File.separator.equals(EMPTY_STRING)) ? StringUtils.replace(path, File.separator, EMPTY_STRING) : path;
	}
	
	/**
	 * Accepts only an existing directory. A relative path is resolved by toFile against the
	 * current application directory. The new absolute path is stored, and the root is recomputed
	 * so that getRoot follows the new directory.
	 */
	public static final synchronized String setApplicationDirectory(String path) throws ErrorException {
		File directory = toFile(path);
		
		try {
			if (directory.exists() && directory.isDirectory()) {
				applicationDirectory = directory.getAbsolutePath();
				computeRootPath();
				return applicationDirectory;
			} else {
				throw new ErrorException(WDMSG.getMessage(ENCRYPTED_STRINGS[22]));
			}
		} catch (ErrorException e) {
			throw e;
		}
	}
	
	/**
	 * Keeps an absolute path as it is. A name ending in ':' (58), such as a bare drive, gets a
	 * separator appended. A name with one leading separator is placed under getRoot. Anything else
	 * is placed under the application directory; for example, "logs/a.txt" becomes the file a.txt
	 * in the logs folder there.
	 */
	public static File toFile(String path) {
		File result = null;
		path = normalizeSeparators(path);
		result = new File(path);
		if (!result.isAbsolute()) {
			if (!path.equals(EMPTY_STRING) && path.lastIndexOf(58) == path.length() - 1) {
				result = new File(path + File.separator);
			} else if (path.indexOf(File.separator) == 0 && path.indexOf(File.separator, 1) != 1) {
				// a single leading separator is relative to the root of the application drive
				result = new File(getRoot(), path);
			} else {
				result = new File(getApplicationDirectory(), path);
			}
		}
		
		return result;
	}
	
	/**
	 * Looks the resource up in the system class loader, then in this class's loader. It copies the
	 * resource to a file named by the resource's file name and extension only; FileOutputStream
	 * resolves that name against the process working directory. The result is true only when the
	 * whole copy completed.
	 */
	public static boolean copyResourceToFile(String resourcePath) {
		boolean success = false;
		resourcePath = normalizeSeparators(resourcePath);
		InputStream inputStream = ClassLoader.getSystemClassLoader().getResourceAsStream(resourcePath);
		if (inputStream == null) {
			inputStream = (FileUtils.class.getClassLoader()).getResourceAsStream(resourcePath);
		}
		
		if (inputStream != null) {
			BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
			String fileNameOnly = getPathPart(resourcePath, 12);
			BufferedOutputStream bufferedOutputStream = null;
			
			try {
				bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fileNameOnly));
				byte[] buffer = new byte['\u1000'];
				
				int bytesRead;
				while ((bytesRead = bufferedInputStream.read(buffer)) > 0) {
					bufferedOutputStream.write(buffer, 0, bytesRead);
				}
				
				bufferedOutputStream.flush();
				success = true;
			} catch (IOException ignored) {
			} finally {
				try {
					bufferedInputStream.close();
					if (bufferedOutputStream != null) {
						bufferedOutputStream.close();
					}
				} catch (IOException ignored) {
				}
			}
		}
		
		return success;
	}
	
	/**
	 * Takes the last path segment as the wildcard and everything before its last occurrence as the
	 * directory. For example, "C:\data\*.txt" lists the entries of "C:\data\" that match "*.txt".
	 * It returns null when there is no segment or when the directory is missing or not a
	 * directory.
	 */
	public static File[] listWildcardFiles(String wildcardPath) {
		wildcardPath = normalizeSeparators(wildcardPath);
		StringTokenizer tokenizer = new StringTokenizer(wildcardPath, File.separator);
		String globToken = EMPTY_STRING;
		while (tokenizer.hasMoreTokens()) {
			String nextToken = tokenizer.nextToken();
			if (nextToken.compareTo(EMPTY_STRING) == 0) {
				nextToken = globToken;
			}
			
			globToken = nextToken;
		}
		if (globToken.compareTo(EMPTY_STRING) != 0) {
			File rootDirectory = toFile(wildcardPath.substring(0, wildcardPath.lastIndexOf(globToken)));
			if (!rootDirectory.exists()) {
				return null;
			} else if (!rootDirectory.isDirectory()) {
				return null;
			} else {
				return rootDirectory.listFiles(new RegexFileFilter(globToken));
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Decodes with the charset named by table entry 9; a null value decodes as an empty string.
	 */
	public static final String urlDecode(String value) {
		if (value == null) {
			value = EMPTY_STRING;
		}
		
		String result = EMPTY_STRING;
		
		try {
			result = URLDecoder.decode(value, ENCRYPTED_STRINGS[9]);
		} catch (IllegalArgumentException e) {
			// retry on the part before a NUL character or an invalid escape
			boolean anyDecodingStep = false;
			int nullIndex = value.indexOf(0);
			if (nullIndex >= 0) {
				value = value.substring(0, nullIndex);
				anyDecodingStep = true;
			}
			
			int percentIndex = value.indexOf(37);
			if (percentIndex >= 0) {
				value = value.substring(0, percentIndex);
				anyDecodingStep = true;
			}
			
			result = anyDecodingStep ? urlDecode(value) : EMPTY_STRING;
		} catch (UnsupportedEncodingException ignored) {
		}
		
		return result;
	}
	
	/**
	 * Returns the length in bytes of an existing file. A null or empty path returns -1, and a
	 * missing file or a failing length call raises ErrorException.
	 */
	public static final long getFileLength(String filePath) throws ErrorException {
		if (filePath != null && !filePath.equals(EMPTY_STRING)) {
			File file = toFile(filePath);
			if (!file.exists()) {
				throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[34], file.toString()));
			} else {
				
				try {
					return file.length();
				} catch (Exception e) {
					throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[35], file.toString()), e.getMessage());
				}
			}
		} else {
			return -1L;
		}
	}
	
	/**
	 * Returns true when the path already exists or when mkdirs creates it with its missing
	 * parents; any exception is wrapped in ErrorException naming the path.
	 */
	public static final boolean createDirectories(String path) throws ErrorException {
		File directoryTree = toFile(path);
		
		try {
			return directoryTree.exists() || directoryTree.mkdirs();
		} catch (Exception e) {
			throw new ErrorException(WDMSG.formatMessage(ENCRYPTED_STRINGS[8], directoryTree.toString()), e.getMessage());
		}
	}
	
	/**
	 * Decodes an entry of the obfuscated string table.
	 */
	private static String decryptChars(char[] encryptedChars) {
		// Each character is XORed in place with one of five fixed key values, chosen by its index
		// modulo 5; the resulting string is interned.
		for (int index = 0, length = encryptedChars.length; length > index; ++index) {

			char k;
			switch (index % 5) {
				case 0:
					k = 'N';
					break;
				case 1:
					k = 'z';
					break;
				case 2:
					k = 'B';
					break;
				case 3:
					k = 30;
					break;
				default:
					k = '-';
					break;

			}
			encryptedChars[index] = (char) (encryptedChars[index] ^ k);
		}
		return (new String(encryptedChars)).intern();
	}
	
	/**
	 * A one-character value is XORed with 0x2d before decryptChars runs; longer or empty values
	 * are passed on unchanged as a character array.
	 */
	private static char[] toXoredChars(String value) {
		char[] valueChars = value.toCharArray();
		if (valueChars.length == 1) {
			valueChars[0] = (char) (valueChars[0] ^ 0x2d);
		}
		
		return valueChars;
	}
	
}
