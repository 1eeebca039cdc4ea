package com.norlabex.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

/**
 * Utility class providing access to version properties file.
 *
 */
public class ProductInfo {

    private static final String PRODUCT_NAME = "product.name";
    private static final String COMPANY_NAME = "company.name";
    
    public static final String VERSION_NUMBER = "version.number";
    public static final String VERSION_VCSTAG = "version.vcstag";
    public static final String VERSION_VCSDATE = "version.vcsdate";
    public static final String VERSION_RELEASE_DATE = "version.release.date";
    
    public static final String BUILD_NUMBER =     "build.number";
    public static final String BUILD_VCS_NUMBER = "build.vcs.number";
    public static final String BUILD_REVISION =   "build.revision";
    public static final String BUILD_DATE =       "build.date";
    public static final String BUILD_TIME =       "build.time";
    public static final String BUILD_ID =         "build.id";

    public static final String BUILD_OS =         "os.name";
    public static final String BUILD_OS_ARCH =    "os.arch";
    public static final String BUILD_OS_VERSION = "os.version";

    /**
     * Loaded on first access and cached for the life of the class.
     */
    private static Properties props;

    /**
     * Return the version number.
     * @return String version string.
     */
    public static String getVersion() {
    	// The key must be present, since a missing one makes length() throw. An empty value
    	// reports "DEVELOPMENT BUILD".
    	String version = getProperties().getProperty(VERSION_VCSTAG);
    	if(version.length()==0)
    		return "DEVELOPMENT BUILD";
    	else
	    	return version;
    }


    /**
     * Return the version number.
     * @return String version string.
     */
    public static String getProductReleaseVersion() {
    	// Returns null when the key is absent from the properties.
    	String version = getProperties().getProperty(VERSION_NUMBER);
    	return version;
    }
    /**
     * Return the release date.
     * @return String release date string.
     */
    public static String getReleaseDate() {

    	// the VCS date keyword has the form "$Date: <date> <time> $"
    	String vcsDate = getProperties().getProperty(VERSION_VCSDATE);
    	
    	// Splits on single spaces. "$Date: <date> <time> $" gives four parts with the date at
    	// index 1. An unexpanded "$Date$" gives one part and falls back.
    	String[] strings = vcsDate.split(" ");
    	String versionDate="";
    	if( strings.length>2)
    		versionDate= strings[1];
    	else
    		versionDate = "DEVELOPMENT BUILD";
    	    	
    	return versionDate;
    }
    
    public static Date getProductReleaseDate(){
    	String releaseDateString = getProperties().getProperty(VERSION_RELEASE_DATE, "");
    	// Expects year/month/day separated by slashes. Any unparsable value falls back to the
    	// current date and time.
    	DateFormat formatter = new SimpleDateFormat ("yyyy/MM/dd");
    	Date releaseDate;
		try {
			releaseDate = formatter.parse (releaseDateString);
		} catch (ParseException e) {
			releaseDate = new Date();
		}
    	return releaseDate;
    }

    public static String getProductName(){
    	return getProperties().getProperty(PRODUCT_NAME);
    }
    
    /**
     * Return the Company Info (Company Name along with Company Copyright Date)
     * @return String
     */
    public static String getCompanyInfo() {
        return(getCompanyName() + " " + getCopyrightDate());
    }

    /**
     * Return the Company Name
     * @return String Company Name
     */
    public static String getCompanyName() {
        return(getProperties().getProperty(COMPANY_NAME));
    }

    /**
     * Return the Copyright date range, from 2001 to the release year
     * @return String - copyright date info
     */
    public static String getCopyrightDate() {
    	// The end year is the release year. When the release date cannot be parsed, the current
    	// year is used, because of the fallback in getProductReleaseDate. The start year is fixed.
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(getProductReleaseDate());
        String currentYear = "" + calendar.get(Calendar.YEAR);
        return ( "2001" + " - " + currentYear );
    }

    /**
     * Return the build number.
     * @return String build number string.
     */
    public static String getBuildNumber() {
        return(getProperties().getProperty(BUILD_NUMBER));
    }
    
    /**
     * Return the build VCS number.
     * @return String build VCS number string.
     */
    public static String getBuildVcsNumber() {
        return(getProperties().getProperty(BUILD_VCS_NUMBER));
    }

    /**
     * Return the build revision.
     * @return String build revision string.
     */
    public static String getBuildRevision() {
        return(getProperties().getProperty(BUILD_REVISION));
    }

    /**
     * Return the build date.
     * @return String build date string.
     */
    public static String getBuildDate() {
        return(getProperties().getProperty(BUILD_DATE));
    }

    /**
     * Return the build time.
     * @return String build time string.
     */
    public static String getBuildTime() {
        return(getProperties().getProperty(BUILD_TIME));
    }

    /**
     * Return a String describing the build.
     * @return build id string.
     */
    public static String getBuildId() {
        return(getProperties().getProperty(BUILD_ID));
    }
    
    /**
     * Return a String describing the Build OS.
     * @return OS string.
     */
    public static String getBuildOS() {
    	Properties properties = getProperties();
    	String os = properties.getProperty(BUILD_OS);
    	String arch = properties.getProperty(BUILD_OS_ARCH);
    	String version = properties.getProperty(BUILD_OS_VERSION);
        // Produces "<os>(<arch>,<version>)". Absent properties appear as the text "null".
        return(os+'('+arch+','+version+')');
    }

    public static void main(String[] args) {
    	System.out.println("Version: " + getVersion());
    	System.out.println("Release date: " + getReleaseDate());
        System.out.println("Build number: " + getBuildNumber());
        System.out.println("Build VCS number: "  + getBuildVcsNumber());
        System.out.println("Build revision: " + getBuildRevision());
        System.out.println("Build date: " + getBuildDate()+" "+getBuildTime());
        System.out.println("Build OS: " + getBuildOS());
    }

    /**
     * Not synchronized. Concurrent first calls may each load the file, and the last assignment
     * wins.
     */
    private static Properties getProperties() {
        if (props == null) {
            props = loadProperties();
        }
        return(props);
    }

    private static Properties loadProperties() {
        Properties p = new Properties();
        InputStream in;
        try {
            in = ProductInfo.class.getResourceAsStream("/com/norlabex/common/version.properties");
            if (in != null) {
                p.load(in);
                in.close();
            }
        } catch (IOException e) {
                throw new Error("Missing version.properties");
        }
        return(p);
    }
}
