/*
 * Models a branch prediction as a Reference holding an ordered array of ToNodePrediction children.
 * The Node constructor walks the element's children once, reusing cached conversions and keeping
 * those that convert to ToNodePrediction, while "_loc" children are skipped entirely.
 * Serialisation writes the superclass content first and then each prediction in array order.
 * findReferences searches the predictions under the ".predictions" path after the superclass
 * results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBranchPrediction;
import com.norlabex.common.bpd.interfaces.IToNodePrediction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public
class
BranchPrediction
extends Reference
implements IBranchPrediction
{
   public BranchPrediction()
   {

   }

   public BranchPrediction(final Node node, final Converter converter)
   {
      super(node, converter);
      final Vector predictionsV = new Vector();

      // Empty typed array so toArray returns a ToNodePrediction[]; after this constructor
      // predictions is never null.
      predictions = new ToNodePrediction[0];
      Node _child = node.getFirstChild();
      while (_child != null) {
            String nodeName = _child.getNodeName();

            // Localised children carry no predictions here and are passed over.
            if (nodeName.endsWith("_loc")) {
            } else if (nodeName.charAt(0) != '#') {
               // A child already converted is reused from the cache; otherwise it is converted by
               // element name and the result is stored with putConverted.
               Object value = getConverted(_child);

               if (value == null) {
                  value = converter.elementToObject(nodeName, _child);
                  putConverted(_child, value);
               }

               if ((value == null) || !(value instanceof Definition)) {
                  // Not a global definition: resolve as a nested type of this class
                  nodeName = "BranchPrediction$" + nodeName;

                  // The nested lookup under the "BranchPrediction$" prefix runs only when the
                  // plain lookup gave null.
                  if (value == null) {
                     value = converter.elementToNestedObject(this,
                                                             BranchPrediction.class,
                                                             nodeName, _child);
                     putConverted(_child, value);
                  }
               }

               // Only ToNodePrediction values are kept, in document order; other converted
               // children are not held by this object.
               if (value instanceof ToNodePrediction) {
                  predictionsV.addElement(value);
               }
            }
            _child = _child.getNextSibling();
      }

      predictions = (ToNodePrediction[])predictionsV
        .toArray(predictions);

   }

   public String getTypeName()
   {
      return "BranchPrediction";
   }

   public void copyFrom(final Object object)
   {
      super.copyFrom(object);
      final BranchPrediction source = (BranchPrediction)object;

      // Shares the array object with the source, so setPrediction on either is visible to both,
      // while addPrediction or removePrediction replaces only the caller's array.
      this.predictions = source.predictions;

   }

   public BranchPrediction cloneShallow()
   {
      final BranchPrediction result = new BranchPrediction();

      result.copyFrom(this);
      return result;
   }

   protected void addAttributes(final StringBuffer buffer)
   {
      super.addAttributes(buffer);
   }

   protected void addElements(final StringBuffer buffer,
      final boolean localData)
   {
      // localData is not forwarded: false goes to the superclass before the predictions are
      // appended.
      super.addElements(buffer, false);
      addArrayOfElements(buffer, predictions);

   }

   public Node getElementNode(final Document doc)
   {
      final Element _element = doc.createElement("BranchPrediction");

      getElementContents(doc, _element);
      return _element;
   }

   protected void getElementContents(final Document doc,
      final Element _element)
   {
      super.getElementContents(doc, _element);

      // Superclass content comes first, then one child element per prediction in array order; a
      // null array adds nothing.
      if (predictions != null) {
         for (int i = 0; i < predictions.length; i++) {
            _element.appendChild(predictions[i].getElementNode(doc));
         }
      }

   }

   public List<IReference> findReferences(final ISearchCriterion _criterion,
      final IAnalyserFactory _factory,
      final String _containerXPath,
      final String objectType)
   {
      final List<IReference> _results = new ArrayList<IReference>();

      _results.addAll(super
        .findReferences(_criterion, _factory, _containerXPath, objectType));

      // Each prediction is searched under the container path plus ".predictions", after the
      // superclass results.
      for (int i = 0; i < predictions.length; i++) {
         addToResults(_criterion, _factory, _results, predictions[i],
                      _containerXPath + ".predictions", objectType);
      }

      return _results;
   }

   public boolean equals(final Object obj)
   {
      return super.equals(obj);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

   /**
    * Null only on an instance from the no-argument constructor until a setter, newPredictions or
    * addPrediction runs.
    */
   private ToNodePrediction[] predictions;

   public ToNodePrediction[] getPredictions()
   {
      return predictions;
   }

   public void setPredictions(final ToNodePrediction[] predictions)
   {
      this.predictions = predictions;
   }

   public IToNodePrediction[] getIPredictions()
   {
      return (IToNodePrediction[])getPredictions();
   }

   /**
    * Replaces the array with i null slots, which setPrediction must then fill.
    */
   public ToNodePrediction[] newPredictions(final int i)
   {
      predictions = new ToNodePrediction[i];
      return predictions;
   }

   /**
    * Copies into an array one longer and appends obj; a null array becomes a one-element array.
    */
   public void addPrediction(final ToNodePrediction obj)
   {
      ToNodePrediction[] array;

      if (predictions == null) {
         array = new ToNodePrediction[1];
      } else {
         array = new ToNodePrediction[predictions.length + 1];
         System.arraycopy(predictions, 0, array, 0, predictions.length);
      }
      predictions = array;

      predictions[predictions.length - 1] = obj;

   }

   public ToNodePrediction getPrediction(final int n)
   {
      return predictions[n];
   }

   public IToNodePrediction getIPrediction(final int i)
   {
      return getPrediction(i);
   }

   /**
    * Removes the first entry equal to obj under equals and stores a fresh array; with no match the
    * entries are unchanged, and a null array becomes an empty one.
    */
   public void removePrediction(final ToNodePrediction obj)
   {
      final Vector predictionsV = new Vector();

      if (predictions != null) {
         for (int i = 0; i < predictions.length; i++) {
            predictionsV.addElement(predictions[i]);
         }
      }

      predictionsV.remove(obj);
      this.predictions = new ToNodePrediction[0];
      this.predictions = (ToNodePrediction[])predictionsV
        .toArray(predictions);

   }

   public void setPrediction(final int n, final ToNodePrediction obj)
   {
      predictions[n] = obj;
   }

   /**
    * A null array counts as zero predictions.
    */
   public int getNumberPredictions()
   {
      return (predictions != null) ? predictions.length : 0;
   }

}
