/*
 * Record definition type that lists the names of agent operations and fields on top of what
 * RecordDefinition provides, and adds no instance state. The data methods delegate to the
 * superclass: copying, cloning, writing attributes, elements and DOM content, and reference
 * search. getTypeName and getElementNode supply the GTAgent name. Five names with the esCM prefix
 * go into the static class-method set and fourteen with the esIM prefix into the instance-method
 * set, both filled once by the static block. The esCF and esIF names are declared with their
 * hashes but placed in neither set, so this class's own sets never answer true for them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTAgent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Extends the RecordDefinition from the implementation package, not the base package's Definition
 * used by GTAccessibility and GTAllPrompts.
 */
public class GTAgent
  extends com.norlabex.common.bpd.implementation.RecordDefinition
  implements IGTAgent
{
    
    private static final String esClassname = "GTAgent";



  public GTAgent()
  {
  }

  /**
   * Hands the whole node to RecordDefinition; no attributes are read in this class.
   */
  public GTAgent(Node node, Converter converter)
  {
    super(node, converter);
  }


  public String getTypeName()
  {
    return "GTAgent";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  /**
   * A fresh GTAgent filled by copyFrom, which copies only what RecordDefinition copies.
   */
  public GTAgent cloneShallow()
  {
    GTAgent copiedObject = new GTAgent();
    copiedObject.copyFrom(this);
    return copiedObject;
  }



  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    // Always passes false on, ignoring localeWritten.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    org.w3c.dom.Element element = document.createElement("GTAgent");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, org.w3c.dom.Element element)
  {
    super.getElementContents(document, element);
  }

  /**
   * Called to recursively search the descendants and return all
   * occurrences matching a given search criterion.  Each reference
   * should include the path object (which includes all ancestors up the
   * path) and a reference to this object.
   */
  public java.util.List<IReference> findReferences( 
      ISearchCriterion criterion,
      IAnalyserFactory analyserFactory, 
      final String location,
      final String objectType) {
    final List<IReference> _results = new ArrayList<IReference>();

    // The result is a new list holding the superclass's matches and nothing more.
    _results.addAll( super.findReferences(criterion, analyserFactory, location, objectType));


    return _results;
  }


    /**
     * Equality and hashing rest entirely on RecordDefinition.
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }
    public int hashCode()
    {
        return super.hashCode();
    }








    /**
     * Static, so GTAgent.getESClassname() returns GTAgent; the value is not chosen through an
     * instance's runtime type.
     */
    public static String getESClassname() { return esClassname; }

    /**
     * Holds the five esCM names after class initialization and is shared by all instances.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

    /**
     * Checks this class's set, then the superclass; e.g. listAllAgents returns true here, while
     * USERNAME is in neither set here, so its answer depends on the superclass alone.
     */
    public boolean esHasClassMethod(String methodname) { 
        return (esClassMethodParams.contains(methodname) || super.esHasClassMethod(methodname));
    }
    /**
     * Holds the fourteen esIM names; the raw Set type would accept any object, though only Strings
     * are added.
     */
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

    public boolean esHasInstanceMethod(String methodname) { 
        return (esInstanceMethodParams.contains(methodname) || super.esHasInstanceMethod(methodname)); 
    } 
    /**
     * Declared with a hash but added to no set in this class.
     */
    public static final String esCFUSERNAMEString = "USERNAME";

    /**
     * Computed once from String.hashCode at class initialization; like every Hash constant here it
     * equals the hashCode of its paired String, while two different names may still share a hash.
     */
    public static final int esCFUSERNAMEHash = esCFUSERNAMEString.hashCode();
    public static final String esCFFULLNAMEString = "FULLNAME";

    public static final int esCFFULLNAMEHash = esCFFULLNAMEString.hashCode();
    /**
     * First of the five class-level names added to esClassMethodParams.
     */
    public static final String esCMlistAgentsByAttributeString = "listAgentsByAttribute";

    public static final int esCMlistAgentsByAttributeHash = esCMlistAgentsByAttributeString.hashCode();
    public static final String esCMlistAllAgentsString = "listAllAgents";

    public static final int esCMlistAllAgentsHash = esCMlistAllAgentsString.hashCode();
    public static final String esCMgetAgentString = "getAgent";

    public static final int esCMgetAgentHash = esCMgetAgentString.hashCode();
    public static final String esCMlistAgentsPagedString = "listAgentsPaged";

    public static final int esCMlistAgentsPagedHash = esCMlistAgentsPagedString.hashCode();
    public static final String esCMlistAgentsByAttributePagedString = "listAgentsByAttributePaged";

    public static final int esCMlistAgentsByAttributePagedHash = esCMlistAgentsByAttributePagedString.hashCode();
    /**
     * First of the fourteen instance-level names added to esInstanceMethodParams.
     */
    public static final String esIMgetAttributeValueString = "getAttributeValue";

    public static final int esIMgetAttributeValueHash = esIMgetAttributeValueString.hashCode();
    public static final String esIMgetAttributesString = "getAttributes";

    public static final int esIMgetAttributesHash = esIMgetAttributesString.hashCode();
    public static final String esIMgetAttributesWithValuesString = "getAttributesWithValues";

    public static final int esIMgetAttributesWithValuesHash = esIMgetAttributesWithValuesString.hashCode();
    public static final String esIMremoveFromGroupString = "removeFromGroup";

    public static final int esIMremoveFromGroupHash = esIMremoveFromGroupString.hashCode();
    public static final String esIMlistImmediateGroupsString = "listImmediateGroups";

    public static final int esIMlistImmediateGroupsHash = esIMlistImmediateGroupsString.hashCode();
    public static final String esIMlistImmediateGroupsWithAttributeString = "listImmediateGroupsWithAttribute";

    public static final int esIMlistImmediateGroupsWithAttributeHash = esIMlistImmediateGroupsWithAttributeString.hashCode();
    public static final String esIMlistParentGroupsString = "listParentGroups";

    public static final int esIMlistParentGroupsHash = esIMlistParentGroupsString.hashCode();
    public static final String esIMlistSubGroupsString = "listSubGroups";

    public static final int esIMlistSubGroupsHash = esIMlistSubGroupsString.hashCode();
    public static final String esIMaddString = "add";

    public static final int esIMaddHash = esIMaddString.hashCode();
    public static final String esIMupdateString = "update";

    public static final int esIMupdateHash = esIMupdateString.hashCode();
    public static final String esIMremoveString = "remove";

    public static final int esIMremoveHash = esIMremoveString.hashCode();
    public static final String esIMsetAttributeString = "setAttribute";

    public static final int esIMsetAttributeHash = esIMsetAttributeString.hashCode();
    public static final String esIMremoveAttributeString = "removeAttribute";

    public static final int esIMremoveAttributeHash = esIMremoveAttributeString.hashCode();
    public static final String esIMaddToGroupString = "addToGroup";

    public static final int esIMaddToGroupHash = esIMaddToGroupString.hashCode();
    /**
     * The esIF names, from userName through created, get hashes but are never added to a set here,
     * so esHasInstanceMethod reports them only if the superclass does.
     */
    public static final String esIFuserNameString = "userName";

    public static final int esIFuserNameHash = esIFuserNameString.hashCode();
    public static final String esIFpasswordString = "password";

    public static final int esIFpasswordHash = esIFpasswordString.hashCode();
    public static final String esIFfullNameString = "fullName";

    public static final int esIFfullNameHash = esIFfullNameString.hashCode();
    public static final String esIFdisabledString = "disabled";

    public static final int esIFdisabledHash = esIFdisabledString.hashCode();
    public static final String esIFgraceString = "grace";

    public static final int esIFgraceHash = esIFgraceString.hashCode();
    public static final String esIFloginFailuresString = "loginFailures";

    public static final int esIFloginFailuresHash = esIFloginFailuresString.hashCode();
    public static final String esIFallowsConcurrentSessionsString = "allowsConcurrentSessions";

    public static final int esIFallowsConcurrentSessionsHash = esIFallowsConcurrentSessionsString.hashCode();
    public static final String esIFconsistentIPOnlyString = "consistentIPOnly";

    public static final int esIFconsistentIPOnlyHash = esIFconsistentIPOnlyString.hashCode();
    public static final String esIFexpiresString = "expires";

    public static final int esIFexpiresHash = esIFexpiresString.hashCode();
    public static final String esIFcreatedString = "created";

    public static final int esIFcreatedHash = esIFcreatedString.hashCode();
    static {
        // Runs once, after every field above is initialized; it must stay below the set and string
        // declarations, since static initializers run in textual order.
        esClassMethodParams.add(esCMlistAgentsByAttributeString );
        esClassMethodParams.add(esCMlistAllAgentsString );
        esClassMethodParams.add(esCMgetAgentString );
        esClassMethodParams.add(esCMlistAgentsPagedString );
        esClassMethodParams.add(esCMlistAgentsByAttributePagedString );
        esInstanceMethodParams.add(esIMgetAttributeValueString );
        esInstanceMethodParams.add(esIMgetAttributesString );
        esInstanceMethodParams.add(esIMgetAttributesWithValuesString );
        esInstanceMethodParams.add(esIMremoveFromGroupString );
        esInstanceMethodParams.add(esIMlistImmediateGroupsString );
        esInstanceMethodParams.add(esIMlistImmediateGroupsWithAttributeString );
        esInstanceMethodParams.add(esIMlistParentGroupsString );
        esInstanceMethodParams.add(esIMlistSubGroupsString );
        // add, update and remove are plain instance names here; a set keeps each string once, so
        // adding a name twice changes nothing.
        esInstanceMethodParams.add(esIMaddString );
        esInstanceMethodParams.add(esIMupdateString );
        esInstanceMethodParams.add(esIMremoveString );
        esInstanceMethodParams.add(esIMsetAttributeString );
        esInstanceMethodParams.add(esIMremoveAttributeString );
        esInstanceMethodParams.add(esIMaddToGroupString );
    }
}
