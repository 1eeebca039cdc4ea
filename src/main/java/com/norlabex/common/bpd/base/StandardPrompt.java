/*
 * Models a prompt with a timeout, a repeat count, prompt text, an audio source, a session-handover
 * flag and an optional nested AvatarPrompt. The constructor parses these from a DOM node and its
 * children, using the converter and the inherited converted-node cache to turn child elements into
 * objects. addAttributes, addElements and getElementContents write them back out, and copyFrom and
 * cloneShallow duplicate them. findReferences searches the audio source as a string and descends
 * into the avatar prompt under a dotted location path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IAvatarPrompt;
import com.norlabex.common.bpd.interfaces.IStandardPrompt;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StandardPrompt extends Definition implements IStandardPrompt{

    public StandardPrompt() {
    }

    public StandardPrompt(Node n, Converter converter) {
        NamedNodeMap nnm = n.getAttributes();
        Node nm = null;
                     // Integer.parseInt throws NumberFormatException for a non-numeric value such
                     // as "5s"; a missing attribute leaves the field at 0.
                     nm = nnm.getNamedItem("timeout"); if (nm != null){String s=nm.getNodeValue();timeout = Integer.parseInt(s);}
                     nm = nnm.getNamedItem("count"); if (nm != null){String s=nm.getNodeValue();count = Integer.parseInt(s);}
                      nm = nnm.getNamedItem("promptText"); if (nm != null)promptText = nm.getNodeValue();
                      nm = nnm.getNamedItem("audioSource"); if (nm != null)audioSource = nm.getNodeValue();
                                              // Boolean.valueOf gives true only for "true" in any
                                              // letter case; any other text, such as "yes", gives
                                              // false.
                                              nm = nnm.getNamedItem("sessionHandoverFlag"); if (nm != null)sessionHandoverFlag = Boolean.valueOf(nm.getNodeValue());
      Node nestedContent = n.getFirstChild();
      while (nestedContent != null) {
	     String eName = nestedContent.getNodeName();
		 // Skips locale elements whose names end in _loc, and DOM pseudo-nodes such as #text or
		 // #comment, whose names begin with '#'.
		 if (!eName.endsWith("_loc") && eName.charAt(0)!='#'){ // ignore locales
            // Reuses an object already converted for this node if the cache holds one; otherwise
            // converts it and stores the result so later lookups return the same instance.
            Object result = getConverted(nestedContent);
   	         if (result == null){
	            result = converter.elementToObject(eName, nestedContent);
                putConverted(nestedContent, result);
            }
            // When top-level conversion yields nothing or a non-Definition, the name is qualified
            // as a nested type: a child named Foo is looked up as StandardPrompt$Foo, with this
            // prompt and its class handed to the converter.
            if ((result == null)||(!(result instanceof Definition))){ // may be a nested type
               eName = "StandardPrompt"+"$"+eName;
               if (result == null){
			      result = converter.elementToNestedObject(this,StandardPrompt.class, eName, nestedContent);
                  putConverted(nestedContent, result);
               }
   	        }
            // Only AvatarPrompt results are kept; other converted children are cached but not
            // stored in a field, and if several AvatarPrompt children occur, the last one wins.
            if (result instanceof AvatarPrompt){
	            avatarPrompt = (AvatarPrompt)result;
	        }
         }
         nestedContent = nestedContent.getNextSibling();
      }
    }

    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName() {
        return "StandardPrompt";
    }

    /**
     * Assigns fields directly, so the copy and the original share the same AvatarPrompt instance.
     */
    public void copyFrom(Object o)
    {
      StandardPrompt other = (StandardPrompt)o;

      timeout = other.timeout;
      count = other.count;
      promptText = other.promptText;
      audioSource = other.audioSource;
           sessionHandoverFlag = other.sessionHandoverFlag;
           avatarPrompt = other.avatarPrompt;
    }

    public StandardPrompt cloneShallow() {
        StandardPrompt result = new StandardPrompt();
        result.copyFrom(this); // copy property values
        return result;        
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb,"timeout", timeout);
        addAttribute(sb,"count", count);
        addAttribute(sb,"promptText", promptText);
        addAttribute(sb,"audioSource", audioSource);
        addAttribute(sb,"sessionHandoverFlag", sessionHandoverFlag);
    }

    protected void addElements(StringBuffer sb, boolean filterEmbeddedLocales) {
      super.addElements(sb, false);
        addElement(sb,avatarPrompt);
}    

    public Node getElementNode(Document doc)
    {
      Element e = doc.createElement("StandardPrompt");
        getElementContents(doc,e);
      return e;
    }
    
    protected void getElementContents(Document doc,Element e)    
    {
       // timeout and count are always written, even when 0, while null strings are left out; the
       // flag is written as true or false.
       e.setAttribute("timeout", timeout+ "");
       e.setAttribute("count", count+ "");
       if (promptText != null) e.setAttribute("promptText", promptText+ "");
       if (audioSource != null) e.setAttribute("audioSource", audioSource+ "");
          e.setAttribute("sessionHandoverFlag", sessionHandoverFlag + "");
          if (avatarPrompt != null) e.appendChild(avatarPrompt.getElementNode(doc));
    
    }
    
    public List<IReference> findReferences(final ISearchCriterion sc, final IAnalyserFactory af, final String location,
    final String parentMetaTypeName)
    {
      final List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(sc, af, location, parentMetaTypeName));
      
      // Searches audioSource with the TypeString analyser and passes a setter, so the criterion
      // can write a replacement value back into this prompt through setAudioSource.
      _results.addAll(sc.findReferences(af.getAnalyser("TypeString"), getAudioSource(), new ISetter() {
  public void set(String value){
   setAudioSource(value);
  }
}, location, parentMetaTypeName, ""));

   // Extends the location path, so for flow.prompt1 the avatar prompt is searched under
   // flow.prompt1.avatarPrompt.
   addToResults(sc, af, _results, ((Definition)avatarPrompt), location + ".avatarPrompt", parentMetaTypeName );

      return _results;
    }        

    public boolean equals(Object other)
    {
        return super.equals(other);
    }
    public int hashCode()
    {
        return super.hashCode();
    }

      public int getTimeout()     {return timeout;}
      public void setTimeout(int timeout) {this.timeout = timeout;}

      public int getCount()     {return count;}
      public void setCount(int count) {this.count = count;}

      public String getPromptText()     {return promptText;}
      public void setPromptText(String promptText) {this.promptText = promptText;}

      public String getAudioSource()     {return audioSource;}
      public void setAudioSource(String audioSource) {this.audioSource = audioSource;}

        public boolean getSessionHandoverFlag(){return sessionHandoverFlag;}
        public void setSessionHandoverFlag(boolean aSessionHandoverFlag){sessionHandoverFlag = aSessionHandoverFlag;}
        private boolean sessionHandoverFlag = false;
        public static final int SESSIONHANDOVERFLAG_BIT = 1;

      public AvatarPrompt getAvatarPrompt()     {return avatarPrompt;}
      public void setAvatarPrompt(AvatarPrompt avatarPrompt) {this.avatarPrompt = avatarPrompt;}

    public IAvatarPrompt getIAvatarPrompt()     {return getAvatarPrompt();}

    private int timeout;

    private int count;

    private String promptText;

    private String audioSource;

    private AvatarPrompt avatarPrompt;

}
