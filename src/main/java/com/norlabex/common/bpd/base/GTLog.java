/*
 * Models a log definition that carries one enumerated setting, its log level, on top of
 * ObjectDefinition. When built from a node, the level is read from the logLevel XML attribute;
 * copyFrom copies it, and it is written back both to the StringBuffer form through addAttributes
 * and to DOM elements through getElementContents. The level is stored as an index into
 * LOGLEVEL_ENUMS: convertEnumForLogLevel maps text to an index, and getStringEnumForLogLevel maps
 * it back, clamping unknown indexes to DEBUG. The class also registers the script-visible instance
 * method names asError through getLogFileName.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GTLog
    extends com.norlabex.common.bpd.implementation.ObjectDefinition
    implements IGTLog
{

    public GTLog()
    {

    }


    public GTLog( Node node, Converter converter )
    {
        // The superclass reads its part of the node first; field initializers run after it
        // returns, so logLevel holds DEBUG before the attribute check.
        super( node, converter );

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

        //PROCESS ATTRIBUTES
        attribute = attributes.getNamedItem( "logLevel" );
        // A missing attribute keeps the DEBUG default; text that matches no level, such as
        // lower-case 'debug', stores -1.
        if ( attribute != null )
            logLevel = convertEnumForLogLevel( attribute.getNodeValue() );
    }

    @Override
    public String getTypeName()
    {
        return "GTLog";
    }

    @Override
    public void copyFrom( Object sourceAsObject )
    {
        super.copyFrom( sourceAsObject );

        // Throws ClassCastException unless the source is a GTLog; the superclass fields are copied
        // before the level.
        GTLog sourceObject = (GTLog) sourceAsObject;
        logLevel = sourceObject.logLevel;
    }

    @Override
    public GTLog cloneShallow()
    {
        // Built through the no-arg constructor and copyFrom, so the copy gets the superclass
        // fields plus logLevel.
        GTLog copiedObject = new GTLog();
        copiedObject.copyFrom( this );

        return copiedObject;
    }

    @Override
    protected void addAttributes( StringBuffer sb )
    {
        // After the superclass attributes, logLevel is written by name, so a stored -1 is written
        // as DEBUG.
        super.addAttributes( sb );

        //ENUM
        addAttribute( sb, "logLevel", getStringEnumForLogLevel( logLevel ) );


    }

    @Override
    protected void addElements( StringBuffer sb, boolean localeWritten )
    {
        // The superclass receives false for localeWritten whatever the caller passed.
        super.addElements( sb, false );


    }

    @Override
    public Node getElementNode( Document doc )
    {
        Element e = doc.createElement( "GTLog" );

        getElementContents( doc, e );

        return e;
    }

    @Override
    protected void getElementContents( Document doc, Element e )
    {
        // Superclass content goes first, then the logLevel attribute, using the same clamped name
        // as addAttributes so both output forms agree.
        super.getElementContents( doc, e );

        //ENUM
        e.setAttribute( "logLevel", getStringEnumForLogLevel( logLevel ) );



    }

    @Override
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType )
    {
        List<IReference> _results = new ArrayList<IReference>();



        _results.addAll( super.findReferences( criterion, analyserFactory, scope, objectType ) );



        return _results;
    }

    @Override
    public boolean equals( Object o )
    {
        // logLevel is not compared here; equality and hashing are whatever ObjectDefinition
        // decides.
        return super.equals( o );
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * An index into LOGLEVEL_ENUMS, or -1 after parsing unknown text; setLogLevel stores any int
     * as given, and out-of-range values are written out as DEBUG.
     */
    private int logLevel = LOGLEVEL_DEBUG;

    @Override
    public int getLogLevel()
    {
        return logLevel;
    }

    public void setLogLevel( int logLevel )
    {
        this.logLevel = logLevel;
    }

    private static final String esClassname = "GTLog";

    public static String getESClassname()
    {
        return "GTLog";
    }

    /**
     * Never filled, so esHasClassMethod defers wholly to the superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    @Override
    public boolean esHasClassMethod( String methodName_ )
    {
        return esClassMethodParams.contains( methodName_ ) || super.esHasClassMethod( methodName_ );
    }


    /**
     * Static initializers run in textual order, so this set must stay declared above the static
     * blocks that fill it.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMasErrorString = "asError";
    /**
     * The String hash of the name, computed at class load; each pair below repeats this pattern
     * and registers its name.
     */
    public static final int esIMasErrorHash = esIMasErrorString.hashCode();

    static
    {
        esInstanceMethodParams.add( esIMasErrorString );
    }

    public static final String esIMasDebugString = "asDebug";
    public static final int esIMasDebugHash;

    static
    {
        esIMasDebugHash = esIMasDebugString.hashCode();
        esInstanceMethodParams.add( esIMasDebugString );
    }

    public static final String esIMasInfoString = "asInfo";
    public static final int esIMasInfoHash;

    static
    {
        esIMasInfoHash = esIMasInfoString.hashCode();
        esInstanceMethodParams.add( esIMasInfoString );
    }

    public static final String esIMasFatalString = "asFatal";
    public static final int esIMasFatalHash;

    static
    {
        esIMasFatalHash = esIMasFatalString.hashCode();
        esInstanceMethodParams.add( esIMasFatalString );
    }

    public static final String esIMasWarningString = "asWarning";
    public static final int esIMasWarningHash;

    static
    {
        esIMasWarningHash = esIMasWarningString.hashCode();
        esInstanceMethodParams.add( esIMasWarningString );
    }

    public static final String esIMasTraceString = "asTrace";
    public static final int esIMasTraceHash;

    static
    {
        esIMasTraceHash = esIMasTraceString.hashCode();
        esInstanceMethodParams.add( esIMasTraceString );
    }

    public static final String esIMgetLogFileNameString = "getLogFileName";
    public static final int esIMgetLogFileNameHash;

    static
    {
        esIMgetLogFileNameHash = esIMgetLogFileNameString.hashCode();
        esInstanceMethodParams.add( esIMgetLogFileNameString );
    }


    @Override
    public boolean esHasInstanceMethod( String methodName_ )
    {
        return esInstanceMethodParams.contains( methodName_ ) || super.esHasInstanceMethod( methodName_ );
    }



    //ENUM FIELD: logLevel
    public static final int LOGLEVEL_DEBUG = 0;
    public static final int LOGLEVEL_ERROR = 1;
    public static final int LOGLEVEL_INFO = 2;
    public static final int LOGLEVEL_FATAL = 3;
    public static final int LOGLEVEL_WARNING = 4;
    public static final int LOGLEVEL_TRACE = 5;
    /**
     * The constants above are positions in this array, so their values and this order must stay in
     * step: LOGLEVEL_WARNING is 4 because WARNING sits at index 4.
     */
    private static final String[] LOGLEVEL_ENUMS = { "DEBUG", "ERROR", "INFO", "FATAL", "WARNING", "TRACE" };

    /**
     * A linear, case-sensitive search that returns the matching index, or -1 when none matches;
     * 'FATAL' gives 3. A null value throws NullPointerException, because equals is called on it.
     */
    public static int convertEnumForLogLevel( String value )
    {
        for ( int i = 0; i < LOGLEVEL_ENUMS.length; i++ )
        {
            if ( value.equals( LOGLEVEL_ENUMS[ i ] ) )
            {
                return i;
            }
        }

        return -1;
    }

    public static String getStringEnumForLogLevel( int value )
    {
        // Out-of-range indexes, including the -1 from a failed parse, fall back to DEBUG: both 6
        // and -1 give DEBUG, while 2 gives INFO.
        if ( ( value < 0 ) || ( value >= LOGLEVEL_ENUMS.length ) )
        {
            value = LOGLEVEL_DEBUG;
        }

        return LOGLEVEL_ENUMS[ value ];
    }


}
