/*
 * Builds a question definition from a DOM element and writes it back out, both as text in a
 * StringBuffer and as DOM nodes. The question holds a history-visibility flag, up to three form
 * areas, an ordered array of answers and a tree of inner Locale records. The DOM constructor reads
 * the attribute, then walks the child nodes. Each child is converted through the shared
 * getConverted/putConverted cache and stored in a field chosen by its runtime type. Children named
 * with "_loc" become a Locale tree through buildLocale and then populateLocale. Serialisation
 * (addAttributes/addElements, getElementContents) and findReferences visit the same members in the
 * same order: response, info, main, answers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.QuestionInitialiser;
import com.norlabex.common.bpd.interfaces.IAnswer;
import com.norlabex.common.bpd.interfaces.IFullColour;
import com.norlabex.common.bpd.interfaces.IInfoAreaForm;
import com.norlabex.common.bpd.interfaces.IInfoColour;
import com.norlabex.common.bpd.interfaces.IMainAreaForm;
import com.norlabex.common.bpd.interfaces.IQuestion;
import com.norlabex.common.bpd.interfaces.IResponseAreaForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Question
    extends ProcessDefinition
    implements IQuestion
{
  public Question() {}
  public Question(Node n, Converter c)
  {
    super(n, c);

    // add the attributes
    NamedNodeMap nam = n.getAttributes();
    Node curAttr = null;
    String nn;
    // Boolean.valueOf is true only for "true" in any letter case; any other value, or a missing
    // attribute, leaves visibleInHistory false.
    curAttr = nam.getNamedItem("visibleInHistory");
    if (curAttr != null)
      visibleInHistory = Boolean.valueOf( curAttr.getNodeValue() ).booleanValue();

    // add the binary elements
    Vector answersV = new Vector();
    // A zero-length Answer array is the toArray target, so the result has type Answer[] and is
    // empty rather than null when there are no answer children.
    answers = new Answer[0];
    Node curNode;
    Object curNodeObj;
    curNode = n.getFirstChild();
    while (curNode != null)
    {
      nn = curNode.getNodeName();
      // Locales are not subelements per se. They will be attached as local items
      if (nn.endsWith("_loc"))
      {
        // Locale children are built only when the runtime class is exactly Question, so instances
        // of subclasses skip locale building in this loop.
        if (getClass().getName().equals("com.norlabex.common.bpd.base.Question"))
        {
          // buildLocale builds the whole variant tree first, and populateLocale then copies each
          // unset member down from parent to variant before the tree is attached.
          Locale tLoc = (Locale)buildLocale(null,curNode,c);
          tLoc.populateLocale(tLoc);
          setLocale(tLoc);
        }
      } // "if" end
      else
        if ((nn.charAt(0) != '#')) // comments are not elements
        {
          // The cache is checked first, so the same DOM node always maps to the same converted
          // object.
          curNodeObj = getConverted(curNode);
          if (curNodeObj == null)
          {
            curNodeObj = c.elementToObject(nn, curNode);
            putConverted(curNode, curNodeObj);
          }
          // When top-level conversion fails or gives something other than a Definition, the name
          // is prefixed with "Question$", so child "Foo" becomes "Question$Foo". It is then
          // converted as a nested object with this question as the owner, but only if nothing was
          // produced yet.
          if ((curNodeObj == null) || !(curNodeObj instanceof Definition))
          {
            nn = "Question$" + nn;
            if (curNodeObj == null)
            {
              curNodeObj = c.
                  elementToNestedObject(this, Question.class, nn, curNode);
              putConverted(curNode, curNodeObj);
            }
          }
          // A later child of the same form type replaces an earlier one. Answers accumulate in
          // document order, and objects of any other type are dropped.
          if (curNodeObj instanceof ResponseAreaForm)
            responseAreaForm = (ResponseAreaForm) curNodeObj;
          else if (curNodeObj instanceof InfoAreaForm)
            infoAreaForm = (InfoAreaForm) curNodeObj;
          else
          if (curNodeObj instanceof MainAreaForm)
             mainAreaForm = (MainAreaForm) curNodeObj;
          else
          if (curNodeObj instanceof Answer)
          {
            answersV.addElement(curNodeObj);
          }
        } // "else" end
      curNode = curNode.getNextSibling();
    } // "while" end
    answers = (Answer[]) answersV.toArray(answers);
  }

  /**
   * Recursively builds a Locale for n. Direct children with the same node name as n are treated as
   * variants. For example, a Question_loc holding two Question_loc children gives a root with two
   * variants, each of which can hold variants of its own.
   */
  public LocalisedData buildLocale(LocalisedData topL, Node n, Converter c)
  {
    NodeList nl = n.getChildNodes();
    String tn = n.getNodeName();
    Vector tmpEV = new Vector();
    Node curN;
    for (int i = 0; i < nl.getLength(); i++)
    {
         curN = nl.item(i);
         if (curN.getNodeName().equals(tn)) tmpEV.addElement(curN);
    } // "for" end
    if (tmpEV.size() == 0)
    {
      topL = new Locale(n,c);
      return topL;
    }
    topL = new Locale(n,c);
    for (int i = 0; i < tmpEV.size(); i++)
            topL.addVariant(buildLocale(topL, (Node) tmpEV.elementAt(i),c));
    return topL;
  }


  public String getTypeName()
  {
    return "Question";
  }

  /**
   * Copies references only, so both questions share the same form objects and the same answers
   * array. setAnswer on one is seen by the other until addAnswer or removeAnswer replaces the
   * array.
   */
  public void copyFrom(Object o)
  {
    // inherited
    super.copyFrom(o);
    // new members
    Question fremo = (Question)o;
    visibleInHistory = fremo.visibleInHistory;
    responseAreaForm = fremo.responseAreaForm;
    infoAreaForm = fremo.infoAreaForm;
    mainAreaForm = fremo.mainAreaForm;
    answers = fremo.answers;
  }

  /**
   * Always creates a plain Question, even when called on a subclass that does not override this
   * method.
   */
  public Question cloneShallow()
  {
    // Choose the class to instantiate
    Question newCObj = new Question();
    newCObj.copyFrom(this);
    return newCObj;
  }

  protected void addAttributes(StringBuffer outS)
  {
    // inherited
    super.addAttributes(outS);
    // new attributes
    addAttribute(outS, "visibleInHistory", visibleInHistory);
  }

  /**
   * Passes true upward regardless of the caller's flag. This method then appends getLocale()
   * itself, after the answers, only when the caller's localeWritten is false.
   */
  protected void addElements(StringBuffer outS, boolean localeWritten)
  {
    // inherited
    super.addElements(outS, true); // Always true

    addElement(outS, responseAreaForm);
    addElement(outS, infoAreaForm);
    addElement(outS, mainAreaForm);
    addArrayOfElements(outS, answers);
    if (!localeWritten)
      addElement(outS, getLocale());
}

  /**
   * One initialiser instance is shared by all Question objects.
   */
  private static Initialiser initialiser = new QuestionInitialiser();


  protected void initialiseDefinition() throws InitialisationException{
    if (!initialised)
    {
      // Superclass initialisation runs before the question-specific initialiser, and neither runs
      // once initialised is true.
      super.initialiseDefinition();
      initialiser.initialise(this);
    }
  }
  /*-------------------------------------------------*/

  public Node getElementNode(Document d)
  {
    Element newElemNode = d.createElement("Question");
    getElementContents(d, newElemNode);
    return newElemNode;
  }
  protected void getElementContents(Document d, Element current)
  {
    // inherited
    super.getElementContents(d, current);
    // visibleInHistory is always written, as "true" or "false". Null form areas are skipped, and
    // answers are appended in array order.
    current.setAttribute("visibleInHistory", visibleInHistory + "");
    if (responseAreaForm != null)
      current.appendChild(responseAreaForm.getElementNode(d));
    if (infoAreaForm != null)
      current.appendChild(infoAreaForm.getElementNode(d));
    if (mainAreaForm != null)
      current.appendChild(mainAreaForm.getElementNode(d));
    if (answers != null)
      for (int i = 0; i < answers.length; i++)
        current.appendChild(answers[i].getElementNode(d));
  }

  /**
   * Every answer is reported under the same location suffix ".answers", with no index to tell them
   * apart.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
     List<IReference> _results = new ArrayList<IReference>();
     _results.addAll(super.findReferences(criterion,  analyserFactory, location,  objectType));

     addToResults(criterion, analyserFactory, _results, responseAreaForm, location+".responseAreaForm", objectType);
     addToResults(criterion, analyserFactory, _results, infoAreaForm, location+".infoAreaForm", objectType);
     addToResults(criterion, analyserFactory, _results, mainAreaForm, location+".mainAreaForm", objectType);
     if (answers != null)
     for (int i=0;i<answers.length;i++){
       addToResults(criterion, analyserFactory, _results, answers[i], location+".answers", objectType);
     }
     return _results;
  }

  /**
   * Equality and hashing come entirely from the superclass; no field declared in this class takes
   * part.
   */
  public boolean equals(Object other) {
     return super.equals(other);
  }
  public int hashCode(){
    return super.hashCode();
  }

  /* --------------------------------------------------------------------------
   * Execution
   */

  /**
   * The ESProjectClass name.
   */
  private static final String esClassname = "GTQuestion";

  /**
   * The empty set of signatures of the static methods of the ESProjectClass.
   */
  private static final Set esClassMethodParams     = new HashSet();

  /**
   * <p>Returns the String name of this ESProjectClass</p>
   *
   * @return   The name of this class
   */
  public static String getESClassname() {  return esClassname; }

  /**
   * Returns <code>true</code> if this ESProjectClass has a STATIC method
   * with a signature matching the given String.
   *
   * @param sig the candidate method name and signature to check
   * @return <code>true</code> if the method exists, otherwise
   * <code>false</code>
   */
  public boolean esHasClassMethod(String sig)
  {
      // The set of static-method signatures for this class is empty, so the result comes from the
      // superclass lookup.
      return esClassMethodParams.contains(sig) ||
             super.esHasClassMethod(sig);
  }

  /**
   * The empty set of signatures of the instance methods of this object.
   */
  private static final Set esInstanceMethodParams  = new HashSet();


  /**
   * Returns <code>true</code> if this <code>ProcessDefinition</code> has an
   * instance method with a signature matching the given String.
   *
   * @param sig the candidate method name and signature to check
   * @return <code>true</code> if the method exists, otherwise
   * <code>false</code>
   */
  public boolean esHasInstanceMethod(String sig)
  {
      return
          esInstanceMethodParams.contains(sig) ||
          super.esHasInstanceMethod(sig);
  }


  public static final String esIFmainAreaString= "mainArea";

  /**
   * The hash code of this ESProjectClass's
   * <code>mainArea</code> member function name.
   */
  public static final int esIFmainAreaHash = esIFmainAreaString.hashCode();

  /* --------------------------------------------------------------------------
   *
   */
  private boolean visibleInHistory;

  public boolean getVisibleInHistory()                     {
    return visibleInHistory;
  }
  public void setVisibleInHistory(boolean a)               {
    visibleInHistory=a;
  }


  private ResponseAreaForm responseAreaForm = null;
  public ResponseAreaForm getResponseAreaForm()                     {
    return responseAreaForm;
  }
  public void setResponseAreaForm(ResponseAreaForm a)               {
    responseAreaForm=a;
  }
  public IResponseAreaForm getIResponseAreaForm()                     {
    return (IResponseAreaForm) getResponseAreaForm();
  }


  private InfoAreaForm infoAreaForm = null;
  public InfoAreaForm getInfoAreaForm()                     {
    return infoAreaForm;
  }
  public void setInfoAreaForm(InfoAreaForm a)               {
    infoAreaForm=a;
  }
  public IInfoAreaForm getIInfoAreaForm()                     {
    return (IInfoAreaForm) getInfoAreaForm();
  }

  private MainAreaForm mainAreaForm = null;
  public MainAreaForm getMainAreaForm()                     {
    return mainAreaForm;
  }
  public void setMainAreaForm(MainAreaForm a)               {
    mainAreaForm=a;
  }
  public IMainAreaForm getIMainAreaForm()                     {
    return (IMainAreaForm) getMainAreaForm();
  }

  /**
   * Null after the no-arg constructor, but never null after the DOM constructor; getNumberAnswers
   * reports null as 0.
   */
  private Answer[] answers;
  public Answer[] getAnswers()                               {
    return answers;
  }
  public void setAnswers(Answer[] a)                         {
    answers=a;
  }
  public IAnswer[] getIAnswers()                         {
    return (IAnswer[]) getAnswers();
  }
  /**
   * Replaces the array with n null slots, which callers fill through setAnswer.
   */
  public Answer[] newAnswers(int n)                          {
    return answers=new Answer[n];
  }
  /**
   * Grows the array by one on every call, copying the old entries. For example, two answers become
   * a new array of three with c at index 2, and a null array becomes a one-element array.
   */
  public void addAnswer(Answer c)
  {
    Answer[] tmpExp;
    if (answers == null) tmpExp = new Answer[1];
    else {
            tmpExp = new Answer[answers.length + 1];
            System.arraycopy(answers, 0, tmpExp, 0, answers.length);
    }
    answers = tmpExp;
    answers[answers.length - 1] = c;
  }

  /**
   * Throws if n is out of range, or if answers is null.
   */
  public Answer getAnswer(int n)                             {
    return answers[n];
  }
  public IAnswer getIAnswer(int n)                             {
    return (IAnswer) getAnswer(n);
  }

  /**
   * Vector.remove(Object) drops only the first element equal to a, so removing a from [a, b, a]
   * gives [b, a]. If a is absent, the contents stay the same but a new array is still made. The
   * result is never null.
   */
  public void removeAnswer(Answer a)
  {
    Vector tmpV= new Vector();
    if (answers != null)
      for (int i=0; i<answers.length; i++) tmpV.addElement(answers[i]);
    tmpV.remove(a);
    answers= new Answer[0];
    answers= (Answer[]) tmpV.toArray(answers);
  }
  public void setAnswer(int i, Answer a)                     {
    answers[i]=a;
  }
  public int getNumberAnswers(){
   return answers!=null ? answers.length : 0;
  }
  /* Locale */
  public class Locale
    extends ObjectDefinition.Locale
      implements Serializable, IQuestion.ILocale
  {
    public Locale() { super(); }
    /**
     * Each attribute found is stored and marked with memberSet, so populateLocale later leaves it
     * alone. Only FullColour and InfoColour children are kept. "_loc" children are skipped here
     * because buildLocale attaches them as variants.
     */
    public Locale(Node n, Converter c) {

      super(n,c);
      // add the attributes of this Locale....
      NamedNodeMap nam = n.getAttributes();
      Node curAttr = null;
      curAttr = nam.getNamedItem("locale");
      if (curAttr != null)
        setLocaleString(curAttr.getNodeValue());
      curAttr = nam.getNamedItem("shortDescription");
      if (curAttr != null)
      {
        shortDescription = curAttr.getNodeValue();
        memberSet("shortDescription", true);
      }
      curAttr = nam.getNamedItem("questionText");
      if (curAttr != null)
      {
        questionText = curAttr.getNodeValue();
        memberSet("questionText", true);
      }
      curAttr = nam.getNamedItem("infoText");
      if (curAttr != null)
      {
        infoText = curAttr.getNodeValue();
        memberSet("infoText", true);
      }
      // add the elements of this Locale....
      Node curNode;
      Object curNodeObj;
      String nn;
      curNode = n.getFirstChild();
      while (curNode != null)
      {
        // check to see if  Locale variants sneak in here
        nn = curNode.getNodeName();
        if (!nn.endsWith("_loc") && (nn.charAt(0) != '#'))
        {
          curNodeObj = Question.this.getConverted(curNode);
          if (curNodeObj == null)
          {
          curNodeObj = c.elementToObject(nn, curNode);
          Question.this.putConverted(curNode, curNodeObj);
          }
          if ((curNodeObj == null) || !(curNodeObj instanceof Definition))
          {
            // Unconverted children fall back to a nested lookup under the name "Locale$" plus the
            // element name, with this locale as the owner.
            nn = "Locale$" + nn;
            if (curNodeObj == null)
            {
            curNodeObj = c.
                          elementToNestedObject(this,
                                                Question.Locale.class,
                                                nn,
                                                curNode);
            Question.this.putConverted(curNode, curNodeObj);
            }
          }

    if (curNodeObj instanceof FullColour)
          {
            fullColour = (FullColour) curNodeObj;
            memberSet("fullColour", true);
          }
          else
          if (curNodeObj instanceof InfoColour)
          {
            infoColour = (InfoColour) curNodeObj;
            memberSet("infoColour", true);
          }
        } // "if" end
        curNode = curNode.getNextSibling();
      } // "while" end

    }
    /**
     * For each direct variant of topL, fills every member the variant did not set itself with
     * topL's value, then recurses with that variant as the new top. For example, a root with
     * questionText "Q" and a variant that sets only infoText leaves the variant with questionText
     * "Q". The copied values are not marked with memberSet.
     */
    public void populateLocale(LocalisedData topL) {
            super.populateLocale(topL);
            int len = topL.getVariantsSize();
            if (len == 0) return;
            Locale tLoc;
            Locale vLoc;
            for (int i = 0; i < len; i++) {
              tLoc = (Locale) topL;
              vLoc = (Locale) tLoc.getVariant(i);
              if (!vLoc.isSet("shortDescription")) vLoc.setShortDescription(tLoc.getShortDescription());
              if (!vLoc.isSet("questionText")) vLoc.setQuestionText(tLoc.getQuestionText());
              if (!vLoc.isSet("infoText")) vLoc.setInfoText(tLoc.getInfoText());
              if (!vLoc.isSet("fullColour")) vLoc.setFullColour(tLoc.getFullColour());
              if (!vLoc.isSet("infoColour")) vLoc.setInfoColour(tLoc.getInfoColour());

              populateLocale(vLoc);
            } // "for" end
    }

    /**
     * Copies only the shape of fromL's variant tree, giving empty Locales of the same enclosing
     * question. copyLocaleData indexes this tree by position, so the shape must exist before it
     * runs, as in cloneLocale.
     */
    public void createVariants(Question.Locale fromL) {
      int len = fromL.getVariantsSize();
      if (len == 0) return;
      newVariants(len);
      Question.Locale lt;
      for (int i = 0; i < len; i++) {
        lt = Question.this.new Locale();
        this.addVariant(lt);
        lt.createVariants((Question.Locale) fromL.getVariant(i));
      }
    }
    /**
     * Values are read through the getters, so a value that fromL only inherits from its parent
     * becomes an explicit value in the copy. The recursion relies on this locale already having
     * one variant per variant of fromL.
     */
    protected void copyLocaleData(Question.Locale fromL)
    {
      super.copyLocaleData(fromL);
      this.setShortDescription(fromL.getShortDescription());
      this.setQuestionText(fromL.getQuestionText());
      this.setInfoText(fromL.getInfoText());
      this.setFullColour(fromL.getFullColour());
      this.setInfoColour(fromL.getInfoColour());
      int len = fromL.getVariantsSize();
      Question.Locale fL;
      Question.Locale toL;
      for (int i = 0; i < len; i++) {
        fL = (Question.Locale) fromL.getVariant(i);
        toL = (Question.Locale) getVariant(i);
        toL.copyLocaleData(fL);
      } // "for" end
    }

    public Node getElementNode(Document d)
    {
      Element newElemNode = d.createElement("Question_loc");
      this.getElementContents(d, newElemNode);
      return newElemNode;
    }

    /**
     * Fields are read directly rather than through the getters, so inherited fallback values are
     * not written; only values held by this locale appear.
     */
    protected void getElementContents(Document d, Element current)
    {
      super.getElementContents(d, current);
      if (shortDescription != null)
        current.setAttribute("shortDescription", shortDescription + "");
      if (questionText != null)
        current.setAttribute("questionText", questionText + "");
      if (infoText != null)
        current.setAttribute("infoText", infoText + "");
      if (fullColour != null)
        current.appendChild(fullColour.getElementNode(d));
      if (infoColour != null)
        current.appendChild(infoColour.getElementNode(d));
    }

    // Allow the correct class to be returned on get.
    public final Question.Locale getQuestionVariant(int i)
    { return (Question.Locale)getVariant(i); }
    public final Question.Locale matchQuestionVariant(String loc)
    { return (Question.Locale) matchVariant(loc); }
    public final IQuestion.ILocale matchIQuestionVariant(String loc)
    { return (IQuestion.ILocale) matchQuestionVariant(loc); }

    public String getTypeName()
  {
    return "Question_loc";
  }
  protected void addAttributes(StringBuffer outS)
  {
    // inherited
    super.addAttributes(outS);
    // add the attributes of this class
    addAttribute(outS, "shortDescription", shortDescription);
    addAttribute(outS, "questionText",  questionText);
    addAttribute(outS, "infoText", infoText);
  }
  protected void addElements(StringBuffer outS, boolean localeWritten)
  {
    // inherited
    super.addElements(outS,true);
    addElement(outS, fullColour);
    addElement(outS, infoColour);

  }

    /**
     * Every slot gets n fresh Locale tied to the same enclosing Question.
     */
    public void allocateVariants(int n) {
      allocateVariantArray(n);
      for (int i = 0; i < n; i++) setVariant(i, new Question.Locale());
    }
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion,  analyserFactory, location,  objectType));
      addToResults(criterion, analyserFactory,_results, fullColour, location+".fullColour", objectType);
      addToResults(criterion, analyserFactory,_results, infoColour, location+".infoColour", objectType);

      return _results;
    }

    // Class specific methods
    private String shortDescription=null;
    /**
     * Walks up parentLocalisedData until it finds a non-null value or reaches a locale with no
     * parent. A variant with no shortDescription under a root holding "S" returns "S".
     */
    public String getShortDescription()
    {
      if ((parentLocalisedData != null) && (shortDescription == null))
        return (((Question.Locale) parentLocalisedData).getShortDescription());
      else return shortDescription;
    }

    public void setShortDescription(String s) { this.shortDescription = s;   }
    private String questionText=null;
    public String getQuestionText()
    {
      if ((parentLocalisedData != null) && (questionText == null))
        return (((Question.Locale) parentLocalisedData).getQuestionText());
      else return questionText;
    }
    public void setQuestionText(String s) { this.questionText = s;   }
    private String infoText=null;
    public String getInfoText()
    {
      if ((parentLocalisedData != null) && (infoText == null))
        return (((Question.Locale) parentLocalisedData).getInfoText());
      else return infoText;
    }
    public void setInfoText(String s) { this.infoText = s;   }

    private FullColour fullColour=null;
    /**
     * The colour getters use the same parent fallback as the text getters, so a variant with no
     * colour of its own shares its parent's colour object.
     */
    public FullColour getFullColour()
    {
      if ((parentLocalisedData != null) && (fullColour == null))
        return (((Question.Locale) parentLocalisedData).getFullColour());
      else return fullColour;
    }
    public void setFullColour(FullColour a)               {
      fullColour=a;
    }
    public IFullColour getIFullColour()                     {
      return (IFullColour) getFullColour();
    }
    private InfoColour infoColour=null;
    public InfoColour getInfoColour()
    {
      if ((parentLocalisedData != null) && (infoColour == null))
        return (((Question.Locale) parentLocalisedData).getInfoColour());
      else return infoColour;
    }
    public void setInfoColour(InfoColour a)               {
      infoColour=a;
    }
    public IInfoColour getIInfoColour()                     {
      return (IInfoColour) getInfoColour();
    }

  }
  public final Question.Locale getQuestionLocale()
  { return (Question.Locale)getLocale(); }
  public final IQuestion.ILocale getIQuestionLocale()
  { return (IQuestion.ILocale)getLocale(); }
  /**
   * The new Locale belongs to this question, whichever question owns fl. Variants are created
   * before the data is copied, because copyLocaleData matches variants by index.
   */
  public Question.Locale cloneLocale(LocalisedData fl)        {
    Question.Locale tLoc = this.new Locale();
    tLoc.createVariants((Question.Locale) fl);
    tLoc.copyLocaleData((Question.Locale) fl);
    return tLoc;
  }

}
