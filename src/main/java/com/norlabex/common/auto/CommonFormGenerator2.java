/*
 * Builds form descriptors in two ways: createForm lays out an object view's items, and the two
 * generateDefaultForm methods build a standard form for a process, with description and title
 * labels, input and output fields, and event buttons. In both paths each item adds its components
 * to the form and appends a ComponentGroupEntry to a per-pane list. layoutComponents then replays
 * those lists in order to place the components on each pane. The instance keeps running state
 * across calls: componentCount numbers labels, buttons and field components, and objectCount and
 * the parameter and result counts feed calcFormHeight. bindMapping, the procedures and the
 * form-holder binds collect what callers read back through the getters.
 */
package com.norlabex.common.auto;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Nothing in the create methods resets componentCount, objectCount, procedures or formHolderBinds.
 * Reusing one generator for several forms therefore keeps numbering upward, grows later form
 * heights, and accumulates procedures and binds from every form.
 */
public class CommonFormGenerator2
{
   /**
    * Index passed to form.addButton and form.addLabel, and bumped once for each label, button and
    * field component added.
    */
   private int    componentCount       = 1;
   /**
    * Overwritten by processParameters with the number of parameter fields rendered; calcFormHeight
    * uses the larger of this and numberOfResults.
    */
   private int    numberOfParameters   = 0;
   private int    numberOfResults      = 0;
   /**
    * Counts object-typed fields not shown as FormHolder, whether in-lined or not; each adds 275 to
    * the height from calcFormHeight.
    */
   private int    objectCount          = 0;

   /**
    * Compared with field.getExpansionPolicy(); only this value makes processObjectViewField
    * in-line an object's child fields, and any other value renders the field's own components.
    */
   public static final int EXPANSIONPOLICY_EXPAND_INLINE    = 1;
   public static final int EXPANSIONPOLICY_EXPAND_IN_HOLDER = 0;

   /**
    * Compared with IObjectViewGraphicsLine.getType(): this value gives a separator entry, and
    * every other value gives a divider.
    */
   public static final int SEPERATOR                        = 0;
   public static final int DIVIDER                          = 1;


// The bindMapping is a map from the component name to the bind expression
//  for the component.

   private Map<String, String> bindMapping = new Hashtable<String, String>();

   /**
    * Gets one bind for each FormHolder component placed by processObjectViewField.
    */
   private final Collection <ICommonFormHolderBind> formHolderBinds = new Vector<ICommonFormHolderBind>();
   
   /**
    * Gets an event handler for each object view procedure that has a procedure signature; the
    * handler body is bindPath + signature + "();".
    */
   private final Collection <EventProcedureDescriptor> procedures = new Vector<EventProcedureDescriptor>();

   /**
    * The *_PANE_NAME strings are the title texts shown, and the *_PANE strings are the pane
    * identifiers passed to the form descriptor.
    */
   private final static String DESCRIPTION_PANE = "Pane1";
   private final static String INPUTS_PANE_NAME = "Inputs";
   private final static String INPUTS_PANE = "pane3";
   private final static String OUTPUTS_PANE_NAME = "Outputs";
   private final static String OUTPUTS_PANE = "pane4";
   private final static String EVENTS_PANE_NAME = "Events";
   private final static String EVENTS_PANE = "pane5";
   /**
    * Used both as the button text and as the event procedure name when a single process defines no
    * event signatures.
    */
   private final static String CONTINUE = "Continue";


/**
 * Method createForm creates the form from the given object view.
 * 
 * @param formDescriptor
 * @param objectView
 * @return the initialised form descriptor
 */
   public ICommonFormDescriptor createForm(
      ICommonFormDescriptor formDescriptor,
      ICommonObjectView objectView)
   {
      // A fresh map per form means the mapping returned by getCurrentBindMapping covers only this
      // form's components; a map handed out earlier keeps its old contents.
      bindMapping = new Hashtable<String, String>();

      formDescriptor.initialise(objectView);

      // Width and height come from the object view only when it has no template.
      if (!objectView.hasTemplate())
      {
         formDescriptor.setWidth(objectView.getFormWidth());
         formDescriptor.setHeight(objectView.getFormHeight());
      }
      // An empty pane name makes each item use its own pane, or the default pane. An empty bind
      // path makes bind expressions start at the field name.
      processObjectView(objectView, formDescriptor, "", "");

      // Runs after every item has been placed and laid out.
      formDescriptor.performPostProcessingConfiguration();

      return formDescriptor;
   }
   
   /**
    * Method generateDefaultForm creates the default form for a child process.
    * 
    * @param form
    * @param childProcess
    * @param objectView
    * @return the generated form descriptor
    */
   public ICommonFormDescriptor generateDefaultForm(ICommonFormDescriptor form, ICommonChildProcess childProcess, ICommonObjectView objectView)
   {
      bindMapping = new Hashtable<String, String>();
      
      ICommonProcessDescriptor formProcess = childProcess.getProcessDescriptor();
      ICommonFormFieldDescriptor formField = formProcess.getFormField();
      
     // Selects the initialise overload that takes a defaults flag; createForm uses the
     // one-argument form instead.
     boolean useDefaults = true;

      form.initialise(objectView, useDefaults);
      
      form.setTitle(childProcess.getDisplayName());
      
      addDescription(form, formProcess.getDescription());
      
      addTitles(form);

      // Parameters and results must be processed before the height calculation, because they set
      // numberOfParameters and numberOfResults.
      processParameters(form, formProcess, formField, objectView);
      
      processResults(form, formProcess, formField, objectView);
      
      // Uses the process's event signatures when defined, and otherwise one button per transition
      // of the child process.
      processEvents(form, formProcess, childProcess);
      
      CommonFormProperties commonFormProperties = objectView.getCommonFormProperties();

      // Example with start Y 20, row height 30, 5 parameters, 3 results and no objects: 20 + 30 *
      // (5 / 2 = 2) + 75 = 155.
      form.setHeight(this.calcFormHeight(commonFormProperties, Math.max(numberOfParameters, numberOfResults)));
      
      formProcess.setForm(form);
      
      form.performPostProcessingConfiguration();
      

      return form;
   }
   
   /**
    * Same sequence as generateDefaultForm, but without a child process. The title is the process
    * name, and with no event signatures a single Continue button with an "Action" procedure
    * replaces transition buttons.
    */
   public ICommonFormDescriptor generateDefaultFormForSingleProcess(ICommonFormDescriptor form, ICommonProcessDescriptor formProcess, ICommonObjectView objectView)
   {
      bindMapping = new Hashtable<String, String>();
      
      ICommonFormFieldDescriptor formField = formProcess.getFormField();
      
      boolean useDefaults = true;

      form.initialise(objectView, useDefaults);
      
      form.setTitle(formProcess.getName());
      
      addDescription(form, formProcess.getDescription());
      
      addTitles(form);
      
      processParameters(form, formProcess, formField, objectView);
      
      processResults(form, formProcess, formField, objectView);
      
      List<ICommonEventDescriptor> eventsList = formProcess.getEventSignatureList();
      
      // A null or empty list both lead to the Continue button, so processEventSignatures is only
      // reached with a non-empty list.
      if ((eventsList == null)||(eventsList.size() == 0))
      {
         form.addButton(CommonFormGenerator2.CONTINUE, CommonFormGenerator2.EVENTS_PANE, componentCount++);
         // The pane is given the fixed name "ContinueButton", not the name returned by addButton.
         form.setComponentOnPane(CommonFormGenerator2.EVENTS_PANE, "ContinueButton", false, false);
         formProcess.addEventProcedure(CommonFormGenerator2.CONTINUE, "Action");
      }
      else
      {
         processEventSignatures(form, formProcess);
      }

      
      CommonFormProperties commonFormProperties = objectView.getCommonFormProperties();

      form.setHeight(this.calcFormHeight(commonFormProperties, Math.max(numberOfParameters, numberOfResults)));
      
      formProcess.setForm(form);
      
      form.performPostProcessingConfiguration();
      

      return form;         
      
   }
   
   private void addDescription(ICommonFormDescriptor form, String description)
   {
      // Turning null into an empty string means the description pane always gets a label, which
      // uses up one componentCount.
      if (description == null)
      {
         description = "";
      }
      
      addTitleLabel(form, description, CommonFormGenerator2.DESCRIPTION_PANE);
   }
   
   /**
    * Adds three labels, one each on the Inputs, Outputs and Events panes; each placed without
    * horizontal or vertical fill.
    */
   private void addTitles(ICommonFormDescriptor form)
   {
      
      addTitleLabel(form, CommonFormGenerator2.INPUTS_PANE_NAME, CommonFormGenerator2.INPUTS_PANE);
      
      addTitleLabel(form, CommonFormGenerator2.OUTPUTS_PANE_NAME, CommonFormGenerator2.OUTPUTS_PANE);

      addTitleLabel(form, CommonFormGenerator2.EVENTS_PANE_NAME, CommonFormGenerator2.EVENTS_PANE);

   }
   
   private void addTitleLabel(ICommonFormDescriptor form, String titleLabel, String pane)
   {
      // addLabel takes the current componentCount as the label's index and then increments it.
      String labelName = this.addLabel(form, titleLabel, pane);
      form.setComponentOnPane(pane, labelName, false, false);
      
   }
   
   public void processParameters(ICommonFormDescriptor form, ICommonProcessDescriptor process, ICommonFormFieldDescriptor formField, ICommonObjectView objectView)
   {
      List<ICommonFieldDescriptor> params = process.getParameters();

      // Parameters pass isParam true, so each parameter binds to the first view field that
      // references it.
      numberOfParameters = processFieldAsObjectViewField(form, params, formField, CommonFormGenerator2.INPUTS_PANE, objectView, true);  
   }
   
   public void processResults(ICommonFormDescriptor form, ICommonProcessDescriptor process, ICommonFormFieldDescriptor formField, ICommonObjectView objectView)
   {  
      List<ICommonFieldDescriptor> results = process.getResults();
      
      // Results pass isParam false, so a result takes the second matching view field when there is
      // one.
      numberOfResults = processFieldAsObjectViewField(form, results, formField, CommonFormGenerator2.OUTPUTS_PANE, objectView, false);
   }
   
   public void processEvents(ICommonFormDescriptor form, ICommonProcessDescriptor formProcess, ICommonChildProcess childProcess)
   {
      if (formProcess.eventSignaturesDefined())
      {
         processEventSignatures(form, formProcess);
      }
      else
      {
         processTransitions(form, formProcess, childProcess);
      }
   }
   
   /**
    * The list must be non-null because size() is called on it directly. Each signature yields a
    * button on the events pane and an event procedure whose name and event are both the signature
    * name.
    */
   public void processEventSignatures(ICommonFormDescriptor form, ICommonProcessDescriptor process)
   {
      List<ICommonEventDescriptor> eventList = process.getEventSignatureList();
      
      for(int i = 0; i <  eventList.size(); i++)
      {
         ICommonEventDescriptor eventSignature = eventList.get(i);
         String buttonName = form.addButton(eventSignature.getName(), CommonFormGenerator2.EVENTS_PANE, componentCount++);
         form.setComponentOnPane(CommonFormGenerator2.EVENTS_PANE, buttonName, false, false);
         process.addEventProcedure(eventSignature.getName(), eventSignature.getName());
      }
   }
   
   public void processTransitions(ICommonFormDescriptor form, ICommonProcessDescriptor formProcess, ICommonChildProcess childProcess)
   {
      List<ICommonTransition> transitions = childProcess.getTransitions();
      Iterator<ICommonTransition> it = transitions.iterator();
            
      while(it.hasNext())
      {
         ICommonTransition transition = it.next();
         // A fork is replaced by its pre-transition. A join uses the overload that takes the child
         // process. Either way, one button is added per listed transition.
         if (transition.isFork())
         {
            transition = transition.getPreTransition();
         }
         else if (transition.isJoin())
         {
            transition = transition.getPreTransition(childProcess);         
         }
                     
         addEventAndButtonForTransition(transition, form, formProcess, childProcess);
       
      }
      
   }
   
   /**
    * The button label is "to " plus the target child's display name when the parent knows the
    * child and it has a display name, and otherwise "to " plus the target process name. For
    * example, a target "Approve" with display name "Approval step" gives "to Approval step".
    */
   private void addEventAndButtonForTransition(ICommonTransition transition, ICommonFormDescriptor form, ICommonProcessDescriptor formProcess, ICommonChildProcess childProcess)
   {
      
      ICommonProcessDescriptor parentDescriptor = childProcess.getParent();
      
      ICommonChildProcess childProcessDescriptor = parentDescriptor.getChildProcessDescriptor(transition.getToProcessName());

      String displayName = null;
      
      if (childProcessDescriptor !=  null)
      {
         displayName = childProcessDescriptor.getDisplayName();
      }
      
      String toProcessButtonName = "to "+ transition.getToProcessName();
      
      if (displayName != null)
      {
         toProcessButtonName = "to "+ displayName;
      }
      
      ICommonEventDescriptor event = transition.getEvent();
      String fromProcessName = transition.getFromProcessName();
      
      String buttonName;
      
      // A transition without an event gets a default "Action" event registered under the button
      // label, and no procedure is added to the form process.
      if (transition.getEvent() == null)
      {
         buttonName = toProcessButtonName;   
         transition.addDefaultEvent("Action", buttonName, fromProcessName);
      }
      else if (transition.defaultEventAlreadyGenerated(toProcessButtonName, fromProcessName))
      {
         buttonName = toProcessButtonName;
      }
      else
      {
         // Otherwise an explicit event gets its own procedure, and the button is named after the
         // event.
         formProcess.addEventProcedure(event.getName(), event.getName());
         buttonName = event.getName();
      }
      
      addButton(buttonName, form);
      
   }
   
   private void addButton(String buttonName, ICommonFormDescriptor form)
   {
      // Each button consumes one componentCount and is placed without fill.
      String addedButtonName = form.addButton(buttonName, CommonFormGenerator2.EVENTS_PANE, componentCount++);
      form.setComponentOnPane(CommonFormGenerator2.EVENTS_PANE, addedButtonName, false, false);

   }

   /**
    * Method processObjectView creates a runtime form using an object view
    * 
    * @param objectView
    * @param formDescriptor
    * @param paneName
    * @param bindPath
    * @return the number of items processed
    */
   private int processObjectView(ICommonObjectView objectView, ICommonFormDescriptor formDescriptor,
      String paneName, String bindPath)
   {
      // Validates the view before any item is read. The count returned is the sum of
      // processObjectViewItem results, so procedures and graphics add 1, fields add 1 or their
      // in-lined children's total, and layout modifiers add 0.
      objectView.validateView();
      int count = 0;
      Collection<ICommonObjectViewItem> viewItems = objectView.getObjectViewItems();
      Iterator<ICommonObjectViewItem> items = viewItems.iterator();

      // The per-pane lists must exist before the items are processed, since each item appends its
      // entry to one of them.
      Map<String, Vector<ComponentGroupEntry>> compGroupsHash = setupCompGroupHashTable(objectView);

      while (items.hasNext())
      {
         ICommonObjectViewItem item = items.next();

         count += processObjectViewItem(formDescriptor, item, objectView, paneName, bindPath, compGroupsHash);
      }
      // With a layout manager the collected entries are not replayed; only the components added to
      // the form remain.
      if (!objectView.hasLayoutManager())
      {
         layoutComponents(formDescriptor, compGroupsHash);
      }
      // Now we set the tab order on the form
      ICommonTabOrder tabOrder = objectView.getTabOrder();

      if (tabOrder != null)
      {
         formDescriptor.setTabOrder(tabOrder);
      }

      return count;
   }

   private Map<String, Vector<ComponentGroupEntry>> setupCompGroupHashTable(ICommonObjectView objectView)
   {
      // Keys are pane view names, or just the default pane name when there are no pane views.
      // Hashtable rejects null keys, so a null name throws NullPointerException here.
      Map<String, Vector<ComponentGroupEntry>> compGroupsHash = new Hashtable<String, Vector<ComponentGroupEntry>>();
      Collection<IPaneView> views = objectView.getPaneViews();

      if ((views == null) || (views.isEmpty()))
      {
         compGroupsHash.put(objectView.getDefaultPaneToAddTo(), new Vector<ComponentGroupEntry>());
      }
      else
      {
         Iterator<IPaneView> paneViews = objectView.getPaneViews().iterator();

         while (paneViews.hasNext())
         {
            compGroupsHash.put(paneViews.next().getName(), new Vector<ComponentGroupEntry>());
         }
      }
      return compGroupsHash;
   }

   private void layoutComponents(ICommonFormDescriptor formDescriptor,
      Map<String, Vector<ComponentGroupEntry>> compGroupsHash)
   {
      // The cast holds because setupCompGroupHashTable always builds a Hashtable. Key enumeration
      // order is unspecified, so panes are laid out in no fixed order, while entries within a pane
      // replay in append order.
      Enumeration<String> enumeration = ((Hashtable<String, Vector<ComponentGroupEntry>>) compGroupsHash).keys();

      while (enumeration.hasMoreElements())
      {
         String paneName = enumeration.nextElement();
         ICommonPane pane = formDescriptor.resolvePaneDescriptor(paneName);
         ICommonLayout layout = formDescriptor.getLayoutForPane(pane.getPaneName());
         pane.repaint(true);
         
         Iterator<ComponentGroupEntry> componentGroupIter = compGroupsHash.get(
            paneName).iterator();

         while (componentGroupIter.hasNext())
         {
            ComponentGroupEntry entry = componentGroupIter.next();
            
            // Compound entries are placed with their layout policy, single entries use their first
            // name, and separators and dividers use their one name. NEW_LINE and PADDING only act
            // on the pane's layout.
            if (entry.getType() == ComponentGroupEntry.COMP_COMPONENT)
            {
               formDescriptor.setCompoundComponentOnPane(paneName, entry.getComponentNames(), entry
                  .getLayoutPolicy(), entry.isFillHoriz(), entry.isFillVert());
            }
            else if (entry.getType() == ComponentGroupEntry.SINGLE_COMPONENT)
            {
               formDescriptor.setComponentOnPane(paneName, entry.getComponentNames()[0], entry.isFillHoriz(), entry.isFillVert());
            }
            else if (entry.getType() == ComponentGroupEntry.CGE_SEPERATOR)
            {
               formDescriptor.setSeperatorOnPane(paneName, entry.getComponentName());
            }
            else if (entry.getType() == ComponentGroupEntry.CGE_DIVIDER)
            {
               formDescriptor.setDividerOnPane(paneName, entry.getComponentName());
            }
            else if (entry.getType() == ComponentGroupEntry.NEW_LINE)
            {
               layout.wrapLayout();
            }
            else if (entry.getType() == ComponentGroupEntry.PADDING)
            {
               layout.addPadding();
            }
         }
       
         // Called once per pane, including panes whose entry list is empty.
         layout.finalizeLayout();
      }
   }

   /**
    * Method processObjectViewItem adds the appropriate FormComponent to the frame
    * 
    * @param formDescriptor
    * @param item
    * @param objectView
    * @param paneName
    * @param bindPath
    * @param compGroupsHash
    * @return the number of items processed
    */
   private int processObjectViewItem(ICommonFormDescriptor formDescriptor, ICommonObjectViewItem item,
      ICommonObjectView objectView, String paneName, String bindPath,
      Map<String, Vector<ComponentGroupEntry>> compGroupsHash)
   {
      // Any item that is not a field, procedure or graphic is handed to
      // processObjectViewLayoutModifier, which casts it to IObjectViewLayoutModifier, and it
      // counts 0.
      if (item instanceof ICommonObjectViewField)
      {
         return processObjectViewField(formDescriptor, (ICommonObjectViewField)item, objectView, paneName,
            bindPath, compGroupsHash, null);
      }
      else if (item instanceof IObjectViewProcedure)
      {
         return processObjectViewProcedure(formDescriptor, (IObjectViewProcedure)item, objectView, paneName,
            bindPath, compGroupsHash);
      }
      else if (item instanceof IObjectViewGraphicsComponent)
      {
         return processObjectViewGraphic(formDescriptor, (IObjectViewGraphicsComponent)item, objectView,
            paneName, compGroupsHash);
      }
      else
      {
         processObjectViewLayoutModifier(item, objectView, paneName, compGroupsHash);
         return 0;
      }
   }

   private int processObjectViewProcedure(ICommonFormDescriptor form, IObjectViewProcedure procedure,
      ICommonObjectView objectView, String paneName, String bindPath,
      Map<String, Vector<ComponentGroupEntry>> compGroups)
   {
      String componentPaneName = procedure.getPaneName();

      // A missing or empty pane name on the procedure falls back to the pane passed in by the
      // caller.
      if ((componentPaneName == null) || (componentPaneName.equals("")))
      {
         componentPaneName = paneName;
      }
      ICommonFormCompDescriptor button = procedure.getButton();

      // The generated name is made unique by the form before the button is renamed with it.
      CommonComponentNameGenerator nameGen = new CommonComponentNameGenerator(procedure.getName(), true);
      String name = form.getUniqueComponentName(nameGen.getNextComponentName());
      button.setName(name);
      // Now we create the event handler if the procedure is associated with one of the Model's procedures

      if (procedure.getProcedureSignature() != null)
      {
         // Example: bind path "customer." with signature "save" gives a handler body
         // "customer.save();" on the button's Action event.
         EventProcedureDescriptor eventProcedure = new EventProcedureDescriptor(button.getName(),
            "Action", button.getName(), bindPath + procedure.getProcedureSignature() + "();");
         procedures.add(eventProcedure);
      }

      ICommonPane pane = form.resolvePaneDescriptor(componentPaneName);
      form.getLayoutForPane(pane.getPaneName());
      form.addItem(button, componentPaneName);
      ComponentGroupEntry entry = new ComponentGroupEntry(
         ComponentGroupEntry.SINGLE_COMPONENT, name);
      entry.setFillHoriz(procedure.isFillHorzontally());
      entry.setFillVert(procedure.isFillVertically());
      // Goes to the pane's list, or to the default pane's list when the pane has none.
      getCompGroupListForPane(componentPaneName, objectView, compGroups).add(entry);
      return 1;
   }

   private void processObjectViewLayoutModifier(ICommonObjectViewItem component,
      ICommonObjectView objectView, String paneName, Map<String, Vector<ComponentGroupEntry>> compGroups)
   {
      String componentPaneName = component.getPaneName();
      if ((componentPaneName == null) || (componentPaneName.equals("")))
      {
         componentPaneName = paneName;
      }
      List<ComponentGroupEntry> paneList = getCompGroupListForPane(componentPaneName, objectView, compGroups);

      // Type 0 gives a line break in the layout, and any other type gives padding; no component is
      // added to the form.
      if (((IObjectViewLayoutModifier)component).getType() == 0)
      {
         paneList.add(new ComponentGroupEntry(ComponentGroupEntry.NEW_LINE));
      }
      else
      {
         paneList.add(new ComponentGroupEntry(ComponentGroupEntry.PADDING));
      }
   }
   
   /**
    * Adds the graphic's form component under a unique name. Lines become separator or divider
    * entries, and every other graphic becomes a single-component entry carrying its fill flags.
    */
   private int processObjectViewGraphic(ICommonFormDescriptor form, IObjectViewGraphicsComponent component,
      ICommonObjectView objectView, String paneName, Map<String, Vector<ComponentGroupEntry>> compGroups)
   {
      String componentPaneName = component.getPaneName();
      if ((componentPaneName == null) || (componentPaneName.equals("")))
      {
         componentPaneName = paneName;
      }

      ICommonFormCompDescriptor formComp = component.getFormComponent();

      CommonComponentNameGenerator nameGen = new CommonComponentNameGenerator(component.getName(), true);
      String name = form.getUniqueComponentName(nameGen.getNextComponentName());

      formComp.setName(name);
      ICommonPane pane = form.resolvePaneDescriptor(componentPaneName);
      form.getLayoutForPane(pane.getPaneName());
      form.addItem(formComp, componentPaneName);

      // Now we add it to the list of Component Groups
      List<ComponentGroupEntry> paneList = getCompGroupListForPane(componentPaneName, objectView, compGroups);

      ComponentGroupEntry entry;

      if (component instanceof IObjectViewGraphicsLine)
      {
         int type = ((IObjectViewGraphicsLine)component).getType();

         if (type == SEPERATOR)
         {
            entry = new ComponentGroupEntry(ComponentGroupEntry.CGE_SEPERATOR, name);
         }
         else
         {
            entry = new ComponentGroupEntry(ComponentGroupEntry.CGE_DIVIDER, name);
         }
      }
      else
      {
         entry = new ComponentGroupEntry(ComponentGroupEntry.SINGLE_COMPONENT, name);
      }
      entry.setFillHoriz(component.isFillHorzontally());
      entry.setFillVert(component.isFillVertically());
      paneList.add(entry);
      return 1;
   }

   /**
    * Uses the pane's own list when present, and otherwise the default pane's list; if neither
    * exists the result is null.
    */
   private List<ComponentGroupEntry> getCompGroupListForPane(String componentPaneName,
      ICommonObjectView objectView, Map<String, Vector<ComponentGroupEntry>> compGroups)
   {
      List<ComponentGroupEntry> paneList = null;

      if (compGroups.get(componentPaneName) != null)
      {
         paneList = compGroups.get(componentPaneName);
      }
      else
      {
         paneList = compGroups.get(objectView.getDefaultPaneToAddTo());
      }
      return paneList;
   }

   private int processObjectViewField(ICommonFormDescriptor form, ICommonObjectViewField field,
      ICommonObjectView objectView, String paneName, String bindPath,
      Map<String, Vector<ComponentGroupEntry>> compGroups, ICommonFormFieldDescriptor formField)
   {
      ICommonFieldDescriptor fieldDescriptor = field.getReferencedField();
      // A view field that references no field is reported on the form and adds nothing, returning
      // 0.
      if (fieldDescriptor == null)
      {
         form.reportError("Invalid ObjectViewField! - " + field.getName());
         return 0;
      }

      ICommonObjectView fieldsObjectView = field.getView();
      
      String fieldPaneName = field.getPaneName();
      // The caller's pane replaces the field's pane only when the field has none, an empty one or
      // "Root Pane", and the caller's pane is non-empty. For example, "Root Pane" inside an
      // expansion into "Details" becomes "Details", but at top level with "" it stays "Root Pane".
      if (((fieldPaneName == null) || (fieldPaneName.equals("") || fieldPaneName.equals("Root Pane")))
         && (paneName != null && (!paneName.equals(""))))
      {
         fieldPaneName = paneName;
      }
      
      int expPolicy = field.getExpansionPolicy();
      int count = 0;

      ICommonCompComponentDescriptor compComponent = field.getCompoundComponent();

      Collection<ICommonFormCompDescriptor> components = new Vector<ICommonFormCompDescriptor>();

      // The label is added first, so it is the first component iterated below and becomes
      // labelComponent.
      if (field.getShowComponentLabel())
      {
         components.add(compComponent.getLabel());
      }
      components.addAll(compComponent.getComponents());

      // it it is an object that we can in-line, then do so
      if (fieldDescriptor.isObject() && !(field.getShowAsType().equals("FormHolder")))
      {
         // Counts every object field not shown as FormHolder, even when it is not in-lined.
         objectCount++;
         if (expPolicy == CommonFormGenerator2.EXPANSIONPOLICY_EXPAND_INLINE)
         {
            // Then we have to in-line the fields in the object
            if (fieldsObjectView == null)
            {
               // The created dummy view is stored on the field, so later calls reuse it.
               fieldsObjectView = objectView.createDummyChildView(fieldDescriptor);
               field.setView(fieldsObjectView);
            }
            Iterator<ICommonObjectViewItem> iter = fieldsObjectView.getObjectViewItems().iterator();
            // Children bind relative to this object. For example, bind path "" and field "address"
            // give "address.", so child field "street" binds as "address.street".
            bindPath = bindPath + fieldDescriptor.getName() + ".";
            while (iter.hasNext())
            {
               ICommonObjectViewItem viewField = iter.next();

               // Forces each child item's pane to this field's pane, changing the child item
               // itself. The method then returns the children's total count rather than 1.
               viewField.setPaneName(fieldPaneName);
               count += processObjectViewItem(form, viewField, fieldsObjectView, fieldPaneName, bindPath, compGroups);
            }
            return count;
         }
      }
      String name = null;

      Vector<String> componentsAdded = new Vector<String>();
      Iterator<ICommonFormCompDescriptor> formItems = components.iterator();
      ICommonPane pane = form.resolvePaneDescriptor(fieldPaneName);
      form.getLayoutForPane(pane.getPaneName());
      CommonComponentNameGenerator nameGen = new CommonComponentNameGenerator(field.getName(), false);
      boolean processingLabel = true;
      ICommonFormCompDescriptor labelComponent = null;

      while (formItems.hasNext())
      {
         ICommonFormCompDescriptor formComp = formItems.next();

         // With a label, names come from the generator's sequence; without one, each component is
         // named from field name + "_sc", made unique by the form.
         if (field.getShowComponentLabel())
         {
            name = form.getUniqueComponentName(nameGen.getNextComponentName());
         }
         else
         {
            name = form.getUniqueComponentName(field.getName() + "_sc");
         }

         // A component with no name is renamed in place. A component with a different name is
         // cloned first, so the descriptor held by the compound component keeps its name. In both
         // cases the view records the old name against the new one.
         if (formComp.getName() == null)
         {
            objectView.addUniqueNameMapper(formComp.getName(), name);
            formComp.setName(name);
         }
         else if (!formComp.getName().equals(name))
         {
            formComp = (ICommonFormCompDescriptor) formComp.clone();
            objectView.addUniqueNameMapper(formComp.getName(), name);
            formComp.setName(name);
         }
         // if the field is readonly then we make the formComponent readonly
         if ((formComp.getType().equals("TextField"))
            && (objectView.isReadOnly(field.getReferencedField().getName())))
         {
            formComp.setReadOnly(true);
         }
        
 
         if (formComp.getType().equals("ObjectHolder"))
         {
            // Unlike the in-line case, a dummy child view created here is not stored on the field;
            // an existing view is reparented to this view instead.
            if (fieldsObjectView == null)
            {
               fieldsObjectView = objectView.createDummyChildView(fieldDescriptor);
            }
            else
            {
               fieldsObjectView.setParent(objectView);
            }
            form.addObjectHolder(formComp, fieldPaneName, fieldsObjectView);
         }
         else if (count == 1)
         {
            if (field.getShowComponentLabel())
            {
               form.addCompCompLabel(formComp, fieldPaneName);
            }
         }
         else
         {
            form.addItem(formComp, fieldPaneName);
         }

         // A FormHolder has its bind data flow updated with the current bind path, and its bind is
         // collected for getFormHolderBinds.
         if (formComp.getType().equals("FormHolder"))
         {
            field.updateFormHolderBindDataFlowEntries(form, bindPath, formComp);    
            formHolderBinds.add(field.getCommonFormHolderBind());
            
         }

         if (formField != null)
         {
            // Every component of the field, label included, maps to the same bind expression. For
            // example, bind path "address." and field "street" give "address.street".
            formField.addBind(bindPath + fieldDescriptor.getName(), name);
         }
         bindMapping.put(name, bindPath + fieldDescriptor.getName());
         componentsAdded.add(name);
         componentCount++;
         // Only the first component is kept as the label component, and only when a label is
         // shown.
         if ((processingLabel)&&(field.getShowComponentLabel()))
         {
            labelComponent = formComp;
            processingLabel = false;
         }
      }
      if (field.getShowComponentLabel())
      {
         // After the loop, name holds the last component's name, so with a label and two other
         // components the label points at the last one.
         setLabelForProperty(labelComponent, name);
      }

      String[] compsAdded = new String[componentsAdded.size()];
      for (int i = 0; i < componentsAdded.size(); i++)
      {
         compsAdded[i] = componentsAdded.get(i).toString();
      }

      // More than one name makes a compound entry laid out with the compound component's policy;
      // one name makes a single entry. The field counts 1 however many components it added.
      ComponentGroupEntry entry = new ComponentGroupEntry(compsAdded, compComponent.getLayoutPolicy());

      entry.setFillHoriz(field.isFillHorzontally());
      entry.setFillVert(field.isFillVertically());
      getCompGroupListForPane(fieldPaneName, objectView, compGroups).add(entry);

      return 1;
   }
   
   private void setLabelForProperty(ICommonFormCompDescriptor labelComponent, String labelFor)
   {
      if (labelComponent != null)
      {
         labelComponent.setLabelFor(labelFor);
      }
      
   }

   private int processFieldAsObjectViewField(ICommonFormDescriptor form,
      List<ICommonFieldDescriptor> fields, ICommonFormFieldDescriptor formField, String paneName, ICommonObjectView objectView, boolean isParam)
   {   
      
      // Gives each rendered field its own fresh set of pane lists and lays them out immediately.
      // Fields are therefore placed one after another in list order, and GTFormHolderControl
      // fields are skipped entirely.
      int count = 0;
      // Every primary item is cast to ICommonObjectViewField in getObjectViewFieldForField, so the
      // primaries must all be view fields.
      Collection<IPrimaryObjectViewItem> viewFields = objectView.getObjectViewPrimaries();

      
      for(int i = 0; i < fields.size(); i++)
      {
         ICommonFieldDescriptor objectFieldFieldDesc = fields.get(i);
         
         // form holder controls get no view field on the form
         if (!objectFieldFieldDesc.getType().equals("GTFormHolderControl"))
         {
            ICommonObjectViewField viewField = getObjectViewFieldForField(viewFields, objectFieldFieldDesc, isParam);
            Map<String, Vector<ComponentGroupEntry>> compGroupsHash = setupCompGroupHashTable(objectView);
            
            if (viewField != null)
            {
               // An empty bind path is passed, and formField receives a bind for every component
               // added.
               count +=processObjectViewField(form, viewField, objectView, paneName, "", compGroupsHash, formField);
               layoutComponents(form, compGroupsHash);
            }
         }
      }

      
      return count;
   }
   
   // Parameters use the first matching view field, results the second one if present
   private ICommonObjectViewField getObjectViewFieldForField(Collection<IPrimaryObjectViewItem> viewFields, ICommonFieldDescriptor objectFieldFieldDesc, boolean isParam)
   {
      // Example: with two view fields referencing "amount", a parameter gets the first and a
      // result the second. With one, both get it, and with none the result is null and the field
      // is skipped.
      ICommonObjectViewField correctViewField = null;
      boolean firstFieldFound = false;
      Iterator<IPrimaryObjectViewItem> iter = viewFields.iterator();
      while (iter.hasNext())
      {
         ICommonObjectViewField viewField  = (ICommonObjectViewField)iter.next();
         if (viewField.getReferencedField().getName().equals(objectFieldFieldDesc.getName()))
         {
            if (isParam)
            {
               return viewField;
            }
            if (firstFieldFound)
            {
               return viewField;
            }
            
            firstFieldFound = true;
            correctViewField = viewField;
         }
      }
      
      return correctViewField;
   }
  
   public String addLabel(ICommonFormDescriptor form, String labelText, String paneName)
   {

      String labelName = form.addLabel(labelText, paneName, componentCount);
      componentCount++;
      
      return labelName;

   }
   
   /**
    * Integer division halves the field count, so 7 fields count as 3 rows. For example, start Y
    * 10, row height 25, 7 fields and 2 objects give 10 + 75 + 550 = 635; with no objects the extra
    * is a flat 75.
    */
   private int calcFormHeight(CommonFormProperties commonProperties, int numberFields)
   {
      if (objectCount > 0)
      {
         return commonProperties.getStartYCoord() + (commonProperties.getRowHeight() * (numberFields / 2)) + (275 * objectCount);
      }
      else
      {
         return commonProperties.getStartYCoord() + (commonProperties.getRowHeight() * (numberFields / 2)) + 75;
      }
      
   }

   public int getComponentCount()
   {
      return componentCount;
   }

   /**
    * Returns the live map; the next create call replaces it rather than clearing it.
    */
   public Map<String, String> getCurrentBindMapping()
   {
      return bindMapping;
   }
   
   /**
    * Returns the live collection, which keeps growing across forms built by this instance.
    */
   public Collection <EventProcedureDescriptor> getCurrentProcedures()
   {
      return procedures;
   }
   
   public Collection <ICommonFormHolderBind> getFormHolderBinds()
   {
      return formHolderBinds;
   }

   /**
    * Records one placement step for a pane, which layoutComponents replays after all items have
    * been processed.
    */
   private static class ComponentGroupEntry
   {
      String[]    componentNames;
      int         layoutPolicy;
      int         type;
      boolean     fillHoriz;
      boolean     fillVert;

      // valid types are
      public static final int COMP_COMPONENT      = 0;
      public static final int SINGLE_COMPONENT    = 1;
      public static final int CGE_SEPERATOR          = 2;
      public static final int CGE_DIVIDER         = 3;
      public static final int NEW_LINE            = 4;
      public static final int PADDING             = 5;

      /**
       * For NEW_LINE and PADDING only; the names stay null, so getComponentName must not be called
       * on these.
       */
      public ComponentGroupEntry(int type)
      {
         this.type = type;
      }
      public ComponentGroupEntry(int type, String componentName)
      {
         this.type = type;
         componentNames = new String[1];
         componentNames[0] = componentName;
      }

      /**
       * Only this constructor sets layoutPolicy; other entries keep 0. An array with more than one
       * name gives a compound entry, and a single name, or none, gives a single entry.
       */
      public ComponentGroupEntry(String[] componentNames, int layoutPolicy)
      {
         this.componentNames = componentNames;
         this.layoutPolicy = layoutPolicy;
         if (componentNames.length > 1)
            type = COMP_COMPONENT;
         else
            type = SINGLE_COMPONENT;
      }

      public String[] getComponentNames()
      {
         return componentNames;
      }

      /**
       * Returns the first name, which is the only one for separator, divider and single entries.
       */
      public String getComponentName()
      {
         return componentNames[0];
      }

      public int getLayoutPolicy()
      {
         return layoutPolicy;
      }

      public int getType()
      {
         return type;
      }

      public boolean isFillHoriz()
      {
         return fillHoriz;
      }

      public void setFillHoriz(boolean fillHoriz)
      {
         this.fillHoriz = fillHoriz;
      }

      public boolean isFillVert()
      {
         return fillVert;
      }

      public void setFillVert(boolean fillVert)
      {
         this.fillVert = fillVert;
      }

   }
}
