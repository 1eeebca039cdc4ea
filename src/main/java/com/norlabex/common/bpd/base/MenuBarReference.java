/*
 * Represents a link to a MenuBar. FormComponentReference handles storing, reading and writing the
 * link, while this class narrows it to MenuBar targets. canReference accepts only MenuBar
 * instances, getReferenceableType names "MenuBar", and getMenuBar casts the stored object back to
 * MenuBar. Its XML element is named "MenuBarReference".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMenuBar;
import com.norlabex.common.bpd.interfaces.IMenuBarReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MenuBarReference extends FormComponentReference implements  IMenuBarReference {

  public MenuBarReference() {
  }

  public MenuBarReference(Node s, Converter converter) {
    super(s, converter);
  }
//special getters and setters
  public final MenuBar getMenuBar() {
        // The stored object is cast, so any target that is not a MenuBar throws
        // ClassCastException.
        return (MenuBar)getObject();
        } 

  public IMenuBar getIMenuBar(){
     return getMenuBar();       
  }

  public boolean canReference(Object o) {
    // MenuBar subclasses also pass this test.
    return o instanceof MenuBar;
  }

  public String getReferenceableType() {
    return "MenuBar";
  }

  public String getTypeName() {
    return "MenuBarReference";
  }

  public void copyFrom(Object o) {
    super.copyFrom(o);

  }

  public MenuBarReference cloneShallow() {
    // Builds an empty reference and fills it through copyFrom, which adds nothing beyond
    // FormComponentReference's copy.
    MenuBarReference result = new MenuBarReference();
    result.copyFrom(this);
    return result;
  }

  protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten) {
    super.addElements(sb, false);
  }
  
  /**
   * Gets a node that represents the entire object.
   * Used for saving in an XML file.
   */
  public Node getElementNode(Document doc) {
      Element result = doc.createElement( "MenuBarReference" );
      getElementContents(doc, result);
      return result;
  }
 
  protected void getElementContents(Document doc, Element result) {
      super.getElementContents(doc, result);
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String rootType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, path, rootType));
 
    
    return _results ;
  }
  
  
  
}
