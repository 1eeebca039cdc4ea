/*
 * Tests FormGraspMapper by building one form in code, running it through processForm with a jMock
 * model provider and inspecting the resulting transportable lists. createPopulatedMapper puts a
 * springs-and-struts chain on pane0 and builds a layout tree: a root pane referring to pane0, a
 * nested pane1, MainGroup holding formbutton0, and SubGroup, each with layout manager references
 * and some name-value pairs. configureMockModelProvider answers the mapper's queries, including
 * platform lookup and layout manager resolution. Each test takes the list of one transportable
 * type and checks names, layout managers, properties, form ID, pane flags or whether chains are
 * sent for a platform.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.base.Chain;
import com.norlabex.common.bpd.base.FormComponentReference;
import com.norlabex.common.bpd.base.Layout;
import com.norlabex.common.bpd.base.LayoutChildFormComponent;
import com.norlabex.common.bpd.base.LayoutGroup;
import com.norlabex.common.bpd.base.LayoutPane;
import com.norlabex.common.bpd.base.Link;
import com.norlabex.common.bpd.base.NameValuePair;
import com.norlabex.common.bpd.base.PackageEntry;
import com.norlabex.common.bpd.base.Pane;
import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.implementation.Form;
import com.norlabex.common.bpd.interfaces.IPane;
import com.norlabex.common.client.grasp.FORM_HEAD_Transportable;
import com.norlabex.common.client.grasp.FORM_LAYOUT_CHAIN_Transportable;
import com.norlabex.common.client.grasp.FORM_LAYOUT_GROUP_ITEM_Transportable;
import com.norlabex.common.client.grasp.FORM_LAYOUT_GROUP_Transportable;
import com.norlabex.common.client.grasp.FORM_PANE_Transportable;
import com.norlabex.common.client.grasp.Transportable;
import com.norlabex.common.util.StyleManager;

import java.util.Iterator;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class FormGraspMapperTest extends MockObjectTestCase
{

   /**
    * Passed to processForm and expected back as FormID in the group transportables.
    */
   private static final int FORM_ID = 1;

   @Override
   protected void setUp() throws Exception
   {
      super.setUp();
   }

   public void testShouldSetLayoutNameOnAPane() throws Exception
   {
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(0);
      // Group 0 is the root layout pane: its name comes from the pane reference, and its layout
      // manager from resolving "LayoutObject" through the mock.
      assertEquals("pane0", groupTransportable.Name);
      assertEquals("Resources.LayoutManager.LayoutObject", groupTransportable.LayoutManagerName);
   }

   public void testShouldSetLayoutNameOnGroupTransportables() throws Exception
   {
      // Index 2 is MainGroup, whose "LayoutObject" reference resolves to the same full name as the
      // root pane's.
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(2);
      assertEquals("Resources.LayoutManager.LayoutObject", groupTransportable.LayoutManagerName);
   }

   public void testShouldAddComponentItemsToGroupTransportable() throws Exception
   {
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(2);
      FORM_LAYOUT_GROUP_ITEM_Transportable[] items_Transportables = groupTransportable.getItems_Transportables();
      // Items follow the order children were added to MainGroup: the formbutton0 component first,
      // then SubGroup.
      assertEquals("formbutton0", items_Transportables[0].Name);
   }

   public void testShouldAddGroupItemsToGroupTransportable() throws Exception
   {
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(2);
      FORM_LAYOUT_GROUP_ITEM_Transportable[] items_Transportables = groupTransportable.getItems_Transportables();
      // A nested group item is named by the dotted path of its parents: pane0, pane1, MainGroup,
      // then the group's own name.
      assertEquals("pane0.pane1.MainGroup.SubGroup", items_Transportables[1].Name);
   }

   public void testShouldAddNameValuePairToGroupTransportable() throws Exception
   {
      // Index 3 is SubGroup, the only group given the bob/alice pair.
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(3);
      assertEquals("bob", groupTransportable.Properties[0].Name);
      assertEquals("alice", groupTransportable.Properties[0].Value);
   }

   public void testShouldSetLayoutPropertiesOnAPane() throws Exception
   {
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(0);
      // The root pane's pair is read through getProperties_Transportables, while the subgroup test
      // reads the Properties field directly.
      assertEquals("rob", groupTransportable.getProperties_Transportables()[0].Name);
      assertEquals("malice", groupTransportable.getProperties_Transportables()[0].Value);
   }

   public void testShouldSetFormIDInGroupTransportable() throws Exception
   {
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(0);
      assertEquals(FORM_ID, groupTransportable.FormID);
   }

   public void testShouldSetNameOnAPane() throws Exception
   {
      FORM_LAYOUT_GROUP_Transportable groupTransportable = getGroupTransportable(0);
      FORM_LAYOUT_GROUP_ITEM_Transportable item = groupTransportable.Items[0];
      // The root pane's first item is the nested pane, named by joining the two pane references
      // with a dot.
      assertEquals("pane0.pane1", item.Name);
   }

   /**
    * When a web client is used the mapper should not send out the springs and struts
    * @throws Exception
    */
   public void testShouldNotSendSpringsAndStrutsWithWebClientAndLayoutManager() throws Exception
   {
      // "GT_WEB" makes the mock return the platform that uses representations; the mapper then
      // emits no chain list, so the finder returns null.
      FormGraspMapper mapper = createPopulatedMapper( "GT_WEB" );
      List<Transportable> found = getTransportableListForType( mapper, FORM_LAYOUT_CHAIN_Transportable.class );
      assertNull(found);
   }

   /**
    * When a windows client is used the mapper should send out the springs and struts
    * @throws Exception
    */
   public void testShouldSendSpringsAndStrutsWithWindowsClientAndLayoutManager() throws Exception
   {
      // Any other name, here "GT_WINDOWS", gets the platform without representations, and the
      // chain from createSpringsAndStruts reaches the output.
      FormGraspMapper mapper = createPopulatedMapper( "GT_WINDOWS" );
      List<Transportable> found = getTransportableListForType( mapper, FORM_LAYOUT_CHAIN_Transportable.class );
      assertNotNull(found);
   }

   private FORM_LAYOUT_GROUP_Transportable getGroupTransportable(int groupNumber)
   {
      // Every group test uses the web platform; the index picks a group in the order the mapper
      // emits them.
      FormGraspMapper mapper = createPopulatedMapper( "GT_WEB" );

      List<Transportable> found = getTransportableListForType( mapper, FORM_LAYOUT_GROUP_Transportable.class );
      // The cast holds because the finder returns only a list whose first entry is of the
      // requested type.
      FORM_LAYOUT_GROUP_Transportable groupTransportable = (FORM_LAYOUT_GROUP_Transportable)found.get(groupNumber);
      return groupTransportable;
   }

   private FormGraspMapper createPopulatedMapper(String platformName)
   {
      com.norlabex.common.bpd.implementation.Form form = createForm();

      Pane pane = new Pane();
      pane.setName("pane0");
      form.addPane(pane);
      // The chain goes on the pane itself, apart from the layout tree built below.
      createSpringsAndStruts( pane );


      // Tree built here: root pane (pane0, "LayoutObject", rob/malice) contains pane1
      // ("SubLayoutObject"), which holds MainGroup ("LayoutObject") with formbutton0 and SubGroup
      // ("SubLayoutObject", bob/alice).
      LayoutPane rootLayoutContainer = new LayoutPane();
      rootLayoutContainer.setPaneReference("pane0");
      rootLayoutContainer.setLayoutManagerObjectReference( "LayoutObject");

      NameValuePair nvpair1 = new NameValuePair();
      nvpair1.setName("rob");
      nvpair1.setValue("malice");
      rootLayoutContainer.addNvpair(nvpair1);

      LayoutPane subPane = new LayoutPane();
      subPane.setPaneReference("pane1");
      subPane.setLayoutManagerObjectReference( "SubLayoutObject");

      LayoutGroup group = new LayoutGroup();
      group.setName("MainGroup");
      group.setLayoutManagerObjectReference( "LayoutObject");

      LayoutChildFormComponent component = new LayoutChildFormComponent();
      FormComponentReference componentReference = new FormComponentReference();
      componentReference.setName("formbutton0");
      component.setComponent(componentReference);
      group.addChildren(component);

      LayoutGroup subgroup = new LayoutGroup();
      subgroup.setName("SubGroup");
      subgroup.setLayoutManagerObjectReference( "SubLayoutObject");

      NameValuePair nameValuePair = new NameValuePair();
      nameValuePair.setName("bob");
      nameValuePair.setValue("alice");

      subgroup.addNvpair(nameValuePair);

      group.addChildren(subgroup);
      subPane.addChildren(group);

      rootLayoutContainer.addChildren(subPane);

      // Attached only once the whole tree is built.
      form.setRootLayoutContainer(rootLayoutContainer);

      Mock mockModelProvider = mock(IModelProvider.class);
      configureMockModelProvider(form, mockModelProvider);
      // Only the platform name differs between tests; the other string arguments are empty.
      FormGraspMapper mapper = new FormGraspMapper((IModelProvider) mockModelProvider.proxy(), "", platformName, new StyleManager() );
      // The form is processed here, so the tests only read the resulting lists.
      mapper.processForm(form, FORM_ID, "", false);
      return mapper;
   }

   private void createSpringsAndStruts(Pane pane)
   {
      // One chain on axis 0 with three links: from an empty start id to formbutton0, from one edge
      // of formbutton0 to its other edge, and from formbutton0 to an empty finish id.
      Chain chain = new Chain();
      chain.setAxis(0);
      chain.setLevel("0");

      Link link = new Link();
      link.setFinishEdge(0);
      link.setFinishId("formbutton0");
      link.setFixed("0");
      link.setOwner(1);
      link.setShared(1);
      link.setSpring(1);
      link.setStartEdge(0);
      link.setStartId("");
      link.setStrutType(0);

      chain.addLink(link);

      link = new Link();
      link.setFinishEdge(1);
      link.setFinishId("formbutton0");
      link.setFixed("0");
      link.setOwner(0);
      link.setShared(1);
      link.setSpring(1);
      link.setStartEdge(0);
      link.setStartId("formbutton0");
      link.setStrutType(1);

      chain.addLink(link);

      link = new Link();
      link.setFinishEdge(1);
      link.setFinishId("");
      link.setFixed("0");
      link.setOwner(0);
      link.setShared(1);
      link.setSpring(0);
      link.setStartEdge(1);
      link.setStartId("formbutton0");
      link.setStrutType(0);
      chain.addLink(link);


      Layout layout = new Layout();

      pane.setLayout(layout);
      // The layout is marked valid and holds the single chain.
      layout.setValidLayout(true);
      layout.addChain( chain );
   }

   private List<Transportable> getTransportableListForType(FormGraspMapper mapper, Class<?> toCheck)
   {
      TransportableLists transportableLists = mapper.getTransportableLists();
      // The head transportable seeds the combined list; only entries that are lists are examined
      // below.
      List<Object> transportablesLists = transportableLists.newCombinedList(new FORM_HEAD_Transportable());
      // Find the last non-empty list whose entries are of the requested type.
      final Iterator<Object> it = transportablesLists.iterator();
      List<Transportable> found = null;
      while (it.hasNext())
      {
         final Object object = it.next();
         if( object instanceof List )
         {
            final List<Transportable> transportableList = (List)object;
            // Empty lists are skipped, because their type can't be read from a first element.
            if( transportableList.size() > 0 && toCheck.isInstance( transportableList.get(0)) )
            {
               found = transportableList;
            }
         }
      }
      return found;
   }

   private Form createForm()
   {
      Form form = new Form();
      // Locale is an inner class, so it is created through the form instance.
      form.setLocale( form.new Locale() );
      PackageEntry entry = new PackageEntry();
      TypeDefinition typeDefinition = new TypeDefinition();
      typeDefinition.setConstructorIndex(1);
      entry.setTypeDefinition(typeDefinition);
      form.setContainingEntry( entry );
      return form;
   }

   private void configureMockModelProvider(Form form, Mock mockModelProvider)
   {
      // stubs() allows any number of calls, so the tests do not depend on how often the mapper
      // queries the provider.
      mockModelProvider.stubs().method( "getForm" ).will(returnValue(form));
      mockModelProvider.stubs().method( "getIsMainScreen" ).will(returnValue(false));
      // Every source resolves to an empty string.
      mockModelProvider.stubs().method( "getSourceURL" ).will(returnValue(""));
      mockModelProvider.stubs().method( "getTargetPlatform" ).will(returnValue(""));

        Platform windowsPlatform = new Platform();
      windowsPlatform.setUsesRepresentations(false);
      // Catch-all lookup: any platform name gets a platform without representations.
      mockModelProvider.stubs().method( "getPlatform" ).withAnyArguments().will(returnValue( windowsPlatform ) );

        Platform webPlatform = new Platform();
      webPlatform.setUsesRepresentations(true);
      // This more specific stub is added after the catch-all; the springs-and-struts tests need
      // GT_WEB to get this platform and other names the one above.
      mockModelProvider.stubs().method( "getPlatform" ).with(eq("GT_WEB")).will(returnValue(webPlatform));
      // No dialogue extension is offered for the form.
      mockModelProvider.stubs().method( "getDialogueExtensionForForm" ).will(returnValue(null));
      // Only these two names are resolved; the layout-name assertions compare against the strings
      // returned here.
      mockModelProvider.stubs().method( "resolveLayoutManager" )
              .with(eq("LayoutObject"))
              .will(returnValue("Resources.LayoutManager.LayoutObject") );
      mockModelProvider.stubs().method( "resolveLayoutManager" )
              .with(eq("SubLayoutObject"))
              .will(returnValue("Resources.LayoutManager.SubLayoutObject") );
   }

    /**
     * Test FormGraspMapper.processFormPanes for the pane flags
     */
    public void testProcessFormPanes_setFlags()
    {
        FormGraspMapper mapper = createPopulatedMapper( "GT_WEB" );
        Pane pane = new Pane();
        pane.setEnforceMinimumHeight( true );
        pane.setEnforceMinimumWidth( true );
        pane.setPaneID( 1 );
        IPane[] panes = {pane};

        // The mapper has already processed the form, so the new pane is appended after pane0.
        mapper.processFormPanes( panes );

        TransportableLists transportableLists = mapper.getTransportableLists();
        List<Transportable> paneTransportables = transportableLists.FORM_PANE_list;
        assertEquals( 2, paneTransportables.size() ); //pane0 set up by createPopulatedMapper
        // Index 1 is the pane just processed.
        FORM_PANE_Transportable fpt = (FORM_PANE_Transportable)paneTransportables.get( 1 );

        // The expected mask is 2 | 1, which is 3.
        int flags = 0;
        flags |= 2;
        flags |= 1;

        //Both enforce-minimum flags should be set
        assertEquals( flags, fpt.Flags );
    }
}
