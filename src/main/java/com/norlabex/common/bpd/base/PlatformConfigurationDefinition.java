/*
 * Represents a platform configuration type definition that adds no fields of its own.
 * Construction, copying, XML and DOM serialisation, reference search, equality and hashing all
 * delegate to TypeDefinition. What it adds is a static script-facing description: a fixed class
 * name returned by getESClassname and a registry of instance method names. The static block fills
 * that registry, and esHasInstanceMethod checks it before falling back to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPlatformConfigurationDefinition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlatformConfigurationDefinition extends TypeDefinition implements IPlatformConfigurationDefinition {
    public PlatformConfigurationDefinition() {}
	
    public PlatformConfigurationDefinition( Node node, Converter converter ) {
		super( node, converter );
	
    }
	
	
    public String getTypeName() {
		return "PlatformConfigurationDefinition";
	}
	
	
    @Override
    public void copyFrom( Object other ) {
		super.copyFrom( other );
	}
	
    /**
     * Builds an empty instance and fills it through copyFrom, which copies only superclass state.
     */
    public PlatformConfigurationDefinition cloneShallow() {
		PlatformConfigurationDefinition newObject = new PlatformConfigurationDefinition();
		newObject.copyFrom( this );
		return newObject;
	}
	
	
    @Override
    protected void addAttributes( StringBuffer xml) {
		super.addAttributes( xml );
	}
	
	
    @Override
    protected void addElements( StringBuffer xml, boolean generateLoc ) {
		super.addElements( xml, false );
	}
	
	
    public Node getElementNode( Document doc ) {
		Element element = doc.createElement( "PlatformConfigurationDefinition" );
		getElementContents( doc, element );
		return element;
	}
	
	
    protected void getElementContents( Document doc, Element element ) {
		super.getElementContents( doc, element );
	}
	
	
	
    public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType ) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );

		return _results;
	}
	
    public boolean equals( Object other ) {
		return super.equals( other );	
	}
	
	
    public int hashCode() {
		return super.hashCode();	
	}
	
	
	private static final String esClassname="GTPlatformConfiguration";

	public static String getESClassname() {
		return esClassname;
	}
    /**
     * Nothing in this class adds to this set, so esHasClassMethod answers only through the
     * superclass.
     */
    private final static Set esClassMethodParams=new HashSet();

    /**
     * HashSet.contains matches names exactly and case-sensitively; e.g. "redirect" is found here,
     * while "Redirect" goes on to the superclass.
     */
    public boolean esHasClassMethod( String methodName ) {
        return esClassMethodParams.contains( methodName ) || super.esHasClassMethod( methodName );
    }


    /**
     * Declared above the static block because static initialisers run in textual order, so the set
     * exists when the block adds to it.
     */
    private final static Set esInstanceMethodParams=new HashSet();

    public boolean esHasInstanceMethod( String methodName ) {
        return esInstanceMethodParams.contains( methodName ) || super.esHasInstanceMethod( methodName );
    }

    public final static String esIMgetHeaderNamesString="getHeaderNames";

    
    /**
     * Precomputed String.hashCode of the matching name constant, evaluated once at class
     * initialisation; each method name below has the same string and hash pair.
     */
    public final static int esIMgetHeaderNamesHash=esIMgetHeaderNamesString.hashCode();
    public final static String esIMgetHeadersString="getHeaders";

    
    public final static int esIMgetHeadersHash=esIMgetHeadersString.hashCode();
    public final static String esIMgetHeaderString="getHeader";

    
    public final static int esIMgetHeaderHash=esIMgetHeaderString.hashCode();
    public final static String esIMredirectString="redirect";

    
    public final static int esIMredirectHash=esIMredirectString.hashCode();
    public final static String esIMredirectParentPageString="redirectParentPage";

    
    public final static int esIMredirectParentPageHash=esIMredirectParentPageString.hashCode();
    public final static String esIMclientRedirectString="clientRedirect";

    
    public final static int esIMclientRedirectHash=esIMclientRedirectString.hashCode();

    // Register the instance method names reported by esHasInstanceMethod
    static {
        esInstanceMethodParams.add( esIMgetHeaderNamesString );
        esInstanceMethodParams.add( esIMgetHeadersString );
        esInstanceMethodParams.add( esIMgetHeaderString );
        esInstanceMethodParams.add( esIMredirectString );
        esInstanceMethodParams.add( esIMredirectParentPageString );
        esInstanceMethodParams.add( esIMclientRedirectString );
    }
}
