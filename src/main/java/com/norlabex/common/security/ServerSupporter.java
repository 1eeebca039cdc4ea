/*
 * Loads host, user, group and repository settings from comma-separated text files in a settings
 * directory into lists the caller supplies. generateHostsSets reads hosts.dat, and
 * generateUsersAndGroupsSets reads users.dat, passwd.dat, groups.dat and usrhst.dat in that order,
 * each through its own parser. Every parser skips blank lines, splits lines on commas and trims
 * the fields. The users.dat pass creates the User objects, and the later passes only update users
 * whose names are already in the list, so that order is required. A missing file raises
 * SettingsImportException with a code for that file, and a read error raises it with code 10.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.Crypt;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class ServerSupporter {
	/**
	 * Builds one Host per non-blank line from seven fields in this order: name, HTTP address, IP
	 * address, Apache port, server classpath, root path and system path. Any field a line lacks is
	 * passed on as null.
	 */
	public static void generateHostsSetFrom(BufferedReader reader,ArrayList<Host> hosts) throws SettingsImportException {
        String line;
        
		try {
			line = reader.readLine();
			while( line != null ) {
				if( line.trim().length() == 0 ) {
					line = reader.readLine();
					if( line == null )
						break;
					continue;
				}
					
				// StringTokenizer drops empty fields, so "a,,b" gives two tokens and every later
				// value moves one place to the left.
				StringTokenizer st = new StringTokenizer(line,",");
				String[] tokens = new String[7];
				int i = 0;
					
				while( st.hasMoreTokens() ) {
					tokens[i] = st.nextToken().trim();
					i++;
				}
					
				Host temp = new Host(tokens[0]);
				temp.setHttpAddress(tokens[1]);
				temp.setIpAddress(tokens[2]);
				temp.setApachePort(tokens[3]);
				temp.setServerClasspath(tokens[4]);
				temp.setRootPath(tokens[5]);
				temp.setSystemPath(tokens[6]);
				hosts.add(temp);
					
				line = reader.readLine();
				if( line == null )
					break;
			}
		}
		catch( IOException ioe ) {
			throw new SettingsImportException(10);
		}
	}
	
	/**
	 * Creates a User per line from its name, full name and description. These are the only objects
	 * that the later passes attach passwords, groups and repositories to.
	 */
	public static void generateUsersAndGroupsSetsFromUSERS(BufferedReader reader,ArrayList<User> users) throws SettingsImportException {
        String line;
        
		try {
            line = reader.readLine();
            while( line != null ) {
            	if( line.trim().length() == 0 ) {
            		line = reader.readLine();
            		if( line == null )
            			break;
            		continue;
            	}
            			
            	StringTokenizer st = new StringTokenizer(line,",");
            	String[] tokens = new String[3];
            	int i = 0;
            			
            	while( st.hasMoreTokens() ) {
            		tokens[i] = st.nextToken().trim();
            		i++;
            	}
        		User temp = new User(tokens[0]);
            	temp.setFullName(tokens[1]);
            	temp.setDescription(tokens[2]);
            	users.add(temp);
            			
            	line = reader.readLine();
            	if( line == null )
            		break;
            }
		}
		catch( IOException ioe ) {
            throw new SettingsImportException(10);
		}
	}
	
	/**
	 * Only users already in the list get a password, and a name that matches no user is ignored.
	 */
	public static void generateUsersAndGroupsSetsFromPASSWD(BufferedReader reader,ArrayList<User> users) throws SettingsImportException {
		String line;
		
		try {
			line = reader.readLine();
			while( line != null ) {
				if( line.trim().length() == 0 ) {
					line = reader.readLine();
					if( line == null )
						break;
					continue;
				}
						
				StringTokenizer st = new StringTokenizer(line,",");
				String[] tokens = new String[2];
				int i = 0;
						
				while( st.hasMoreTokens() ) {
					tokens[i] = st.nextToken().trim();
					i++;
				}
						
				for(int j = 0;j < users.size();j++)
					if( users.get(j).getObjName().equals(tokens[0]) ) {
						String passwd = tokens[1];
						// The second field is read as hex text, converted, then passed through
						// Crypt with the user name and its length. User.setPasswd(String) rejects
						// a result longer than 40 characters.
						passwd = Crypt.hexToText(passwd);
						passwd = Crypt.gtpUnmakeEencrypted("passwdfile",tokens[0],passwd,passwd.length());
						users.get(j).setPasswd(passwd);
					}
				line = reader.readLine();
				if( line == null )
					break;
			}
		}
		catch( IOException ioe ) {
			throw new SettingsImportException(10);
		}				
	}
	
	/**
	 * Each non-blank line is one group: the first field is skipped and the remaining fields are
	 * member user names.
	 */
	public static void generateUsersAndGroupsSetsFromGROUPS(BufferedReader reader,ArrayList<User> users,ArrayList<Group> groups) throws SettingsImportException {
		String line;
		// The counter starts at 1 and goes up once per non-blank line, so it also serves as the
		// group index. The first group line uses groups.get(1) and the third uses groups.get(3),
		// so groups must have an entry at every index reached.
		int groupTypeCounter = 1;
		
		try {
			line = reader.readLine();
			while( line != null ) {
				if( line.trim().length() == 0 ) {
					line = reader.readLine();
					if( line == null )
						break;
					continue;
				}
						
				StringTokenizer st = new StringTokenizer(line,",");
				if (st.hasMoreTokens()) {
					st.nextToken();
				}
				while( st.hasMoreTokens() ) {
					String userName = st.nextToken().trim();
                    for (int i = 0; i < users.size(); i++) {
						if( users.get(i).getObjName().equals(userName) ) {
							// A user named on several lines keeps the counter of the last such
							// line but is added as a child of every group that names it.
							users.get(i).setGroupType(groupTypeCounter);
							groups.get(groupTypeCounter).addChild(users.get(i));
						}
                    }
                }
				groupTypeCounter++;  // Decide group type after computed current group members
				line = reader.readLine();
				if( line == null )
					break;
			}
		}
		catch( IOException ioe ) {
			throw new SettingsImportException(10);
		}
	}
	
	/**
	 * Each line holds a user name and two repository fields. A Repository is added to every user
	 * with that name, and User.addRepository drops one equal to an existing entry.
	 */
	public static void generateUsersAndGroupsSetsFromUSRHST(BufferedReader reader,ArrayList<User> users) throws SettingsImportException {
        String line;
        
		try {
        	line = reader.readLine();
        	while( line != null ) {
        		if( line.trim().length() == 0 ) {
        			line = reader.readLine();
        			if( line == null )
        				break;
        			continue;
        		}
        				
        		StringTokenizer st = new StringTokenizer(line,",");
				String[] tokens = new String[3];
				int j = 0;
				
				while( st.hasMoreTokens() ) {
					tokens[j] = st.nextToken().trim();
					j++;
				}
        		String userName = tokens[0].trim();
				for (int i = 0; i < users.size(); i++) {
					User user = users.get(i);
					if( user.getObjName().equals(userName) ) {
						user.addRepository(new Repository(tokens[1],tokens[2]));
					}
                }
        				
        		line = reader.readLine();
        		if( line == null )
        			break;
        	}
		}
		catch( IOException ioe ) {
            throw new SettingsImportException(10);
		}
	}

	/**
	 * settingsFilePath is prepended as it is, so it must end with a separator; for example "conf/"
	 * gives "conf/hosts.dat".
	 */
	public static void generateHostsSets(String settingsFilePath,ArrayList<Host> hosts) throws SettingsImportException {			
		FileReader in = null;
		try {
			in = new FileReader(settingsFilePath+"hosts.dat");
		}
		catch( FileNotFoundException fnfe ) {
			throw new SettingsImportException(1);
		}
		BufferedReader reader = new BufferedReader(in);	
		try {
			generateHostsSetFrom(reader,hosts);
		}
		finally {
			// The reader is closed even when parsing throws, and an error while closing is
			// ignored.
			try {
				reader.close();
			}
			catch( IOException ioe ) {
			}
		}		
	}
	
	/**
	 * Runs the four passes in a fixed order on the same users list. If a later file is missing,
	 * the lists keep what the earlier passes added.
	 */
	public static void generateUsersAndGroupsSets(String settingsFilePath,ArrayList<User> users,ArrayList<Group> groups) throws SettingsImportException {			
		FileReader in = null;
        try {
        	in = new FileReader(settingsFilePath+"users.dat");
        }
        catch( FileNotFoundException fnfe ) {
        	throw new SettingsImportException(2);
        }      
        BufferedReader reader = new BufferedReader(in);	
        try {
        	generateUsersAndGroupsSetsFromUSERS(reader,users);
        }
        finally {
        	try {
        		reader.close();
        	}
        	catch( IOException ioe ) {
        	}
        }

        try {
        	in = new FileReader(settingsFilePath+"passwd.dat");
        }
        catch( FileNotFoundException fnfe ) {
        	throw new SettingsImportException(3);
        }
        reader = new BufferedReader(in);
        try {
        	generateUsersAndGroupsSetsFromPASSWD(reader,users);
        }
        finally {
        	try {
        		reader.close();
        	}
        	catch( IOException ioe ) {
        	}
        }

        try {
        	in = new FileReader(settingsFilePath+"groups.dat");
        }
        catch( FileNotFoundException fnfe ) {
        	throw new SettingsImportException(4);
        }
        reader = new BufferedReader(in);
        try {
        	generateUsersAndGroupsSetsFromGROUPS(reader,users,groups);
        }
        finally {
        	try {
        		reader.close();
        	}
        	catch( IOException ioe ) {
        	}
        }

        try {
        	in = new FileReader(settingsFilePath+"usrhst.dat");
        }
        catch( FileNotFoundException fnfe ) {
        	throw new SettingsImportException(5);
        }
        reader = new BufferedReader(in);
        try {
        	generateUsersAndGroupsSetsFromUSRHST(reader, users);
        }
        finally {
        	try {
        		reader.close();
        	}
        	catch( IOException ioe ) {
        	}
        }
	}
}
