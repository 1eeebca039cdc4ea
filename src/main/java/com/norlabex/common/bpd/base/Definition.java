package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.ReInitialiseException;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.CDATASection;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base class for all Definition* classes.
 * Provides common functionality for all Definition* classes.
 */
public class Definition extends XMLWriter
{

   private static final long serialVersionUID = -115662626834461476L;
   protected static final String NEW_LINE_CHARACTER = "\n";
   private int initialisationCount = 0;

   /**
    * This is used mainly with supporting class reading in Package files.
    * Whenever a node is converted into Object, the conversion is cached
    * in this HashMap.
    */
   private transient HashMap<Object, Object> converted;

   protected boolean initialisationPending = false;
   protected boolean initialising = false;
   protected boolean initialised = false;

   public Definition() {}

   public Definition( Node index ) {}


   /**
    * Stores this Node - Object conversion for later use.
    */
   protected void putConverted( Object key, Object val )
   {
      // The map is created lazily and is transient. After clearConverterCache() or
      // deserialisation, the next put recreates it.
      if ( converted == null ) converted = new HashMap<>();
      converted.put( key, val );
   }


   protected Object getConverted( Object key )
   {
      // Null here means either no cache or no entry for this node.
      if ( converted == null )
         return null;
      return converted.get( key );
   }


   /**
    * Clears the cached conversion info.
    */
   public void clearConverterCache()
   {
      converted = null;
   }

   /**
    * Marks this definition as being initialised and counts the attempt. If it is already
    * initialising, this throws instead of recursing. The loop resets initialising once this
    * returns or throws.
    */
   protected void initialiseDefinition() throws InitialisationException
   {
      if ( initialising == true )
      {
         throw new InitialisationException( "Recursive initialisation detected" );
      }
      initialisationCount++;
      initialising = true;
      initialisationPending = false;
   }

   /**
    * @throws InitialisationException
    * Initialise an definition object if it has not been initialised yet
    */
   public final void initialise() throws InitialisationException
   {
      // Initialisation is serialised on the Locator singleton because the three queues below are
      // static and shared by every Definition.
      synchronized( Locator.getInstance() )
      {
         synchedInitialise();
      }
   }


   /**
    * Queues this definition only if it is not already initialised or queued. It must also be
    * non-Referenceable, already loaded, or a JavaBeanObject.
    */
   private void synchedInitialise() throws InitialisationException
   {
      // if not initialised and is loaded OR is not referencable.
      if ( !initialised && !initialisationPending
            && ( !( this instanceof Referenceable )
                  || ( ( Referenceable ) this ).getLoaded() ||
                  this instanceof JavaBeanObject ) )
      {
         // Views and fetches get their own queues so the loop can run them after all plain
         // definitions.
         if ( this instanceof ViewDefinition || this instanceof ObjectViewDefinition )
            viewQueue.add( this );
         else if ( this instanceof Fetch )
            fetchQueue.add( this );
         else
            defQueue.add( this );
         // Pending is set before the loop runs, so a nested initialise() on the same object does
         // nothing.
         initialisationPending = true;
         runInitialisationLoop();
      }
   }


   private static List<Definition>defQueue = new LinkedList<Definition>();
   private static List<Definition>viewQueue = new LinkedList<Definition>();
   private static List<Definition>fetchQueue = new LinkedList<Definition>();


   /**
    * Only the outermost call drains the queues. If A's initialisation calls B.initialise(), B is
    * queued and the queues hold 2 items. The nested call then returns, and this loop reaches B
    * after A is removed.
    */
   private static void runInitialisationLoop() throws InitialisationException
   {
      // if there are more the 1 item in the queue then we have already been on here, meaning recursion!
      if ( defQueue.size() + viewQueue.size() + fetchQueue.size() > 1 ) return;
      List<Definition>activeQueue;

      do
      {
         activeQueue = null;

         // Priority is re-checked every pass: plain definitions first, then fetches, then views. A
         // definition queued while a view initialises runs before the remaining views.
         if ( defQueue.size() > 0 )
         {
            activeQueue = defQueue;
         }
         else if ( fetchQueue.size() > 0 )
         {
            activeQueue = fetchQueue;
         }
         else if ( viewQueue.size() > 0 )
         {
            activeQueue = viewQueue;
         }

         if ( activeQueue != null )
         {
            // The head stays in its queue until it is processed. Nested calls therefore see it in
            // the size check and return early.
            Definition def = activeQueue.get( 0 );

            try
            {
               def.initialiseDefinition();
               def.initialising = false;
               def.initialisationPending = false;
               def.initialised = true;
            }
            catch ( ReInitialiseException rie )
            {
               ShipsLog.kernel.asDebug( rie.getReason() );
               // Because this loop is already running, the nested initialise() only queues the
               // named definition, if it qualifies. This one ends neither initialised nor pending,
               // so a later initialise() can queue it again.
               rie.getDefinition().initialise();
               def.initialising = false;
            }
            catch ( Exception e )
            {
               ShipsLog.kernel.asError( "DEF001", def, "Initialisation error for [{0}]" );
               ShipsLog.out.asError( e );
               def.initialising = false;
               def.initialisationPending = false;
               // Any other failure is logged and treated as done, so this definition is never
               // retried.
               def.initialised = true; // so that it won't try initialising this one again
            }

            activeQueue.remove( 0 );
         }
      }
      while ( activeQueue != null );
   }

   /**
    * This bypasses the queue. Setting false lets a later initialise() queue the definition again.
    */
   public final void setInitialised( boolean value )
   {
      initialised = value;
   }

   public final boolean getInitialised()
   {
      return initialised;
   }

   public final boolean getInitialisationPending()
   {
      return initialisationPending;
   }


   protected final void logError( String msg )
   {
      ShipsLog.out.asError( "DEF000", msg );
   }


   public int getInitialisationCount()
   {
      return initialisationCount;
   }


   /**
    * @return  True if this class implements the given class-method.
    */
   public boolean esHasClassMethod( String method )
   {
      // The base class reports no class methods.
      return false;
   }


   /**
    * @return  True if this class implements the given instance-method.
    */
   public boolean esHasInstanceMethod( String method )
   {
      return false;
   }


   /**
    * Returns the CDATA text of the first unconverted Verbatim child whose fieldName matches, or
    * null if there is none. An empty Verbatim gives "".
    */
   protected String getVerbatimValue( Node node, String fieldName )
   {
      String value = null;
      Node childNode;

      for ( childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
      {
         String nodeName = childNode.getNodeName();

         Object obj = getConverted( childNode );

         if ( obj == null && nodeName.equals( "Verbatim" ) )
         {
            // Get attributes
            NamedNodeMap childNodeAttributes = childNode.getAttributes();
            // Every Verbatim element is expected to carry a fieldName attribute.
            Node attribute = childNodeAttributes.getNamedItem( "fieldName" );

            if ( attribute.getNodeValue().equals( fieldName ) )
            {
               Node rawDataNode = childNode.getFirstChild();

               if ( rawDataNode == null )
               {
                  value = "";
               }
               else if ( rawDataNode.getNodeName().equals( "#text" ) )
               {
                  if ( rawDataNode.getNextSibling() == null )
                  {
                     value = "";
                  }
                  else
                  {
                     value = (( CDATASection ) rawDataNode.getNextSibling()).getData();
                  }
               }
               else
               {
                  value = (( CDATASection ) rawDataNode).getData();
               }

               // The CDATA content may begin with a line feed, which is
               // not part of the value and is trimmed off

               if ( null != value )
               {
                  int startIndex = 0;
                  int endIndex = value.length();

                  // Example: "\nabc\n" becomes "abc\n" for most types, and "abc" for a
                  // ParameterAssignment.
                  if ( value.startsWith( NEW_LINE_CHARACTER ) )
                  {
                     startIndex = 1;
                  }

                  // Additionally for a paramaters verbatim (where this method is called
                  // from ParameterAssignment node) we need to check whether the CDATA end
                  // tag is on a new line
                  if ( getTypeName().equals( "ParameterAssignment" ) )
                  {
                     if ( value.endsWith( NEW_LINE_CHARACTER ) )
                     {
                        endIndex--;
                     }
                  }

                  if ( startIndex != 0 || endIndex != value.length() )
                  {
                     value = value.substring( startIndex, endIndex );
                  }

                  putConverted( childNode, value );
               }

               return value;
            }
         }
      }

      return value;
   }

   private boolean validated = false;

   /**
    * Marks whether this Definition has been semantic checked.
    * @param newValue
    */
   public void setValidated( boolean newValue )
   {
      validated = newValue;
   }

   /**
    * @return true if this Definition has already been semantic checked.
    */
   public boolean isValidated()
   {
      return validated;
   }

   /**
    * The base class has no localised data.
    */
   public LocalisedData createLocale()
   {
      return null;
   }

}
