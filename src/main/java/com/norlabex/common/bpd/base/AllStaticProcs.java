/*
 * Builds a sorted table of procedure descriptors once, when the class initialises, and publishes
 * it through one public static field. Each descriptor holds a parent name, a procedure name, a
 * result type and argument types. The initialiser hands each group of names to a helper, which
 * resolves every type name to a Class by trying the name as given and then three package prefixes.
 * If any type name cannot be resolved, the helper returns null and that entry is left out, so one
 * bad name does not stop the build. The kept descriptors are copied into an array and sorted in
 * their natural order before the field is set.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bizrules.util.BasicProcedureDescriptor;
import com.norlabex.common.bizrules.util.IBasicProcedureDescriptor;

import java.util.Arrays;
import java.util.Vector;

/**
 * Holds only static members. No constructor is declared, so the compiler supplies a public
 * no-argument one. An instance would carry no state, because the descriptor table lives in the
 * class itself.
 */
public class AllStaticProcs
{

  /**
   * Set by the static initialiser, which the JVM runs once per class loader. A thread that touches
   * this class while another thread is initialising it waits until the table is built. The
   * declared type is the interface array, but the stored object is a BasicProcedureDescriptor[],
   * so storing any other implementation into an element throws ArrayStoreException. The field is
   * public and not final, so other code can replace the array or change its elements, and later
   * readers see those changes.
   */
  public static IBasicProcedureDescriptor[] staticProcs = initialise();
  
  /**
   * Sends each fixed entry through the helper, keeps the non-null results in call order, then
   * copies them to an array and sorts it. A failed lookup drops only its own entry. Anything other
   * than ClassNotFoundException is not caught, for example an ExceptionInInitializerError raised
   * while a looked-up class initialises. Such an error aborts initialisation of this class, and
   * later uses of the class then fail with NoClassDefFoundError. There are 853 calls, so the
   * result holds at most 853 descriptors.
   */
  private static IBasicProcedureDescriptor[] initialise()
  {
    // Starts with 100 slots and grows by a fixed 50 each time it fills, rather than doubling. If
    // all 853 calls produce a descriptor, the capacity steps 100, 150, up to 900. That is sixteen
    // growths, leaving 47 unused slots before the trim at the end. Vector locks on every add, but
    // this list is local to the initialising thread.
    Vector<BasicProcedureDescriptor> allStaticProcs = new Vector<BasicProcedureDescriptor>( 100 , 50 );
    // Reused for every entry. Each call overwrites it before the null check, so the check always
    // tests the descriptor just built, never one left over from an earlier entry.
    BasicProcedureDescriptor bpd ;
    // Worked lookup: the result name Boolean is first tried as a bare top-level class name. That
    // fails unless such a class exists in the unnamed package, and the name is then found as
    // java.lang.Boolean. Object follows the same two steps to java.lang.Object. The descriptor
    // therefore records the wrapper Boolean.class, not primitive boolean, plus a one-element
    // argument array holding Object.class. In the usual case this entry costs four Class.forName
    // calls.
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    // A null here means at least one type name for this entry was not found by any lookup.
    // Skipping it keeps every element that reaches the sort, and the published field, a real
    // descriptor.
    if ( null != bpd )
    {
      // Insertion order survives only between entries that the later stable sort treats as equal.
      // Everything else is reordered, so where a call sits in this list does not decide where its
      // descriptor ends up.
      allStaticProcs.add( bpd );
    }
    // Same result and argument names as the entry above, so the same two lookup chains run again;
    // nothing caches resolved names between calls. Class.forName with the same loader returns the
    // same Class object each time, so both descriptors hold identical Class references.
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Differs from the two entries above only in the procedure name string. The helper never
    // checks procedure names against any real method, so any spelling passes as long as the type
    // names resolve.
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // A null result name skips the result lookup, so this descriptor's result class is null. The
    // only lookup is GTException, which is neither a java.lang nor a java.util class. It can
    // therefore only be found on the fourth, package-prefixed attempt, after three misses.
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The four GTObject descriptors above are requested again here with identical arguments.
    // Nothing removes repeats, so every repetition that resolves adds another element to the
    // table. The stable sort keeps copies that compare equal in the order they were added.
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // If GTException cannot be resolved, every throwException request in the table is dropped the
    // same way, since each repeats that single lookup. The isNull, isUndefined and
    // isNullOrUndefined entries never look that name up and are unaffected.
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTHttpRequest is the parent name, and parent names are stored as plain strings without any
    // lookup. The entry therefore survives whether or not a class of that name exists, provided
    // its String result and String argument resolve.
    bpd = createBasicProcedureDescriptor( "GTHttpRequest" , "encode" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Mirrors the encode entry above: one String argument and a String result, with two lookup
    // chains that both end in java.lang.
    bpd = createBasicProcedureDescriptor( "GTHttpRequest" , "decode" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Another full GTObject group. In the usual case its four entries cost sixteen Class.forName
    // calls: four for each of the three Boolean-and-Object entries, and four for GTException,
    // whose chain only ends at the package prefix.
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // No result and one String argument. The result lookup is skipped, the argument array has
    // length one, and the single chain ends at java.lang.String on its second attempt.
    bpd = createBasicProcedureDescriptor( "GTClient" , "loadResource" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // List is not in java.lang, so its chain takes three attempts: the bare name, java.lang.List,
    // then java.util.List. The argument becomes the List interface, not any concrete list class.
    bpd = createBasicProcedureDescriptor( "GTClient" , "loadResources" , null , new String[] { "List" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Both the result and the argument list are null, so no lookup runs and no
    // ClassNotFoundException can occur. The helper always reaches the constructor for such an
    // entry, passing null for the result class and null for the argument array.
    bpd = createBasicProcedureDescriptor( "GTClient" , "forward" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTClient" , "back" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Two String arguments give a two-element array in the order given, and both slots hold the
    // same String class. Argument order is kept exactly, so reordering the names would describe a
    // different signature.
    bpd = createBasicProcedureDescriptor( "GTClient" , "pushState" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The result GTList is looked up before the three String arguments and needs the
    // package-prefixed attempt. If that fails, the argument lookups never run. If it succeeds, the
    // argument array holds the same String class three times.
    bpd = createBasicProcedureDescriptor( "GTCampaignProcess" , "createList" , "GTList" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // StringList here and GTStringList in later entries are different names, resolved
    // independently. Each must exist in its own right for the entries that use it to survive.
    bpd = createBasicProcedureDescriptor( "GTCampaignProcess" , "createStringList" , "StringList" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // No result and no arguments, so this entry needs no lookup and survives regardless of which
    // classes are loadable.
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "listAvailableCampaigns" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The Boolean argument becomes java.lang.Boolean. The lookup maps only the names long and byte
    // to primitives, and boolean is not among them.
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "listCallFields" , null , new String[] { "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "attachCampaign" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "detachCampaign" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTList is the only name looked up here, and its chain runs all four attempts. If the
    // package-prefixed attempt also fails, the exception leaves the lookup and this entry is
    // dropped.
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "prepareForCallback" , null , new String[] { "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Arguments are resolved left to right: String, String, then Boolean. The loop stops at the
    // first name that cannot be found, so in that case later names in the same entry are never
    // looked up.
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "setCallField" , null , new String[] { "String" , "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // String then Boolean, with no result: two chains, each ending at java.lang on the second
    // attempt.
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "includeInCampaignRecord" , null , new String[] { "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Same argument shape as the entry above; the two descriptors differ only in the procedure
    // name string.
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "readField" , null , new String[] { "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This entry and the next carry no type names at all, so neither depends on any lookup.
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "disconnectHeadset" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDiallerManager" , "connectHeadset" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // If every earlier call produced a descriptor, this is the 101st add. It is the first that
      // does not fit the initial 100 slots, so the vector grows to 150 and copies the existing 100
      // references.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTList result with two String arguments. The result is looked up first, so if GTList were
    // missing, neither String lookup would run for this entry.
    bpd = createBasicProcedureDescriptor( "GTGroup" , "listGroupsByAttribute" , "GTList" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer resolves to the wrapper java.lang.Integer, not primitive int, after the bare-name
    // attempt. The result GTGroup is the same string as the parent, but unlike the parent it is
    // resolved as a class.
    bpd = createBasicProcedureDescriptor( "GTGroup" , "getGroupByID" , "GTGroup" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTGroup" , "getGroup" , "GTGroup" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTGroup" , "listBaseGroupsByAttribute" , "GTList" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // A result name with a null argument list. Only the result is resolved, and the descriptor
    // gets a null argument array, the same form used when an entry names no types at all.
    bpd = createBasicProcedureDescriptor( "GTGroup" , "listAllGroups" , "GTList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Four arguments of two kinds: two chains end at java.lang.Integer and two at
    // java.lang.String. That is eight Class.forName calls in the usual case, plus the chain for
    // the GTList result.
    bpd = createBasicProcedureDescriptor( "GTGroup" , "listGroupsPaged" , "GTList" , new String[] { "Integer" , "Integer" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Six argument names plus a result make seven lookup chains for this one entry: two Integer,
    // four String and the GTList result.
    bpd = createBasicProcedureDescriptor( "GTGroup" , "listGroupsByAttributePaged" , "GTList" , new String[] { "Integer" , "Integer" , "String" , "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTBase64 reuses the procedure names encode and decode, already used under GTHttpRequest with
    // the same types. The parent string is the only field that tells these descriptors apart.
    bpd = createBasicProcedureDescriptor( "GTBase64" , "encode" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTBase64" , "decode" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Arguments String then Boolean, both resolved through java.lang, giving String.class and
    // Boolean.class in that order, with a String result.
    bpd = createBasicProcedureDescriptor( "GTHtmlParserUtils" , "trimAllTags" , "String" , new String[] { "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 151st add under the same assumption: capacity steps from 150 to 200.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Two String arguments and no result; the entry below has exactly the same shape.
    bpd = createBasicProcedureDescriptor( "GTRecognitionGrammarManager" , "disableRule" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRecognitionGrammarManager" , "enableRule" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Object result, then a String and a GTList argument. The result and the first argument
    // resolve through java.lang; the second argument needs the package fallback.
    bpd = createBasicProcedureDescriptor( "GTCacheManager" , "create" , "Object" , new String[] { "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // First of two lookup entries that differ only in argument count. They become separate
    // descriptors, one with a one-element and one with a two-element argument array.
    bpd = createBasicProcedureDescriptor( "GTCacheManager" , "lookup" , "Object" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTCacheManager" , "lookup" , "Object" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Two String arguments and no result. This is the shape of the two-argument lookup without its
    // Object result.
    bpd = createBasicProcedureDescriptor( "GTCacheManager" , "invalidate" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTMap, like GTList, is outside java.lang and java.util, so its chain runs all four attempts.
    // It is resolved last, after both String arguments.
    bpd = createBasicProcedureDescriptor( "GTRuleEngineDesigntime" , "getRulesAndFacts" , null , new String[] { "String" , "String" , "GTMap" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTStringList result with no arguments: one lookup chain that reaches the package prefix
    // after three misses, and a null argument array.
    bpd = createBasicProcedureDescriptor( "GTRepository" , "getChildNames" , "GTStringList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRepository" , "getChildPaths" , "GTStringList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This entry and the next share a Boolean result and a String argument; both resolve fully
    // through java.lang.
    bpd = createBasicProcedureDescriptor( "GTRepository" , "isFile" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRepository" , "isDirectory" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRepository" , "loadLocation" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The parent name also appears as the first argument type. The parent string is not resolved
    // but the argument is, so this entry survives only if GTPermissionMap and
    // GTPermissionEnumeration both exist as classes.
    bpd = createBasicProcedureDescriptor( "GTPermissionMap" , "grants" , "Boolean" , new String[] { "GTPermissionMap" , "GTPermissionEnumeration" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 201st add if nothing was dropped: capacity grows from 200 to 250.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTWClient is a different parent string from GTClient. Parent strings are never compared or
    // checked here, so each spelling yields its own descriptors.
    bpd = createBasicProcedureDescriptor( "GTWClient" , "setProperty" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTList result with null arguments: one chain and a null argument array.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "getConfiguredChannels" , "GTList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "isOutOfService" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // String then GTList, with no result. The login and activate entries below use this exact
    // shape, so a missing GTList drops all three together.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "connect" , null , new String[] { "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "disconnect" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "login" , null , new String[] { "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "logout" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "activate" , null , new String[] { "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "configureChannelPolling" , null , new String[] { "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "configureWorkflowTargets" , null , new String[] { "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // setAvailable appears in two shapes that differ only in the first argument, Integer or
    // String. Each shape is its own descriptor, built from three lookups.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setAvailable" , null , new String[] { "Integer" , "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setAvailable" , null , new String[] { "String" , "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Three setUnavailable shapes follow, with first argument Integer, String or GTList. If GTList
    // cannot be resolved, only the third is dropped; the first two need nothing beyond java.lang.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setUnavailable" , null , new String[] { "Integer" , "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setUnavailable" , null , new String[] { "String" , "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setUnavailable" , null , new String[] { "GTList" , "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This entry and the two pending-state entries below have neither result nor arguments, so
    // none of them depends on a lookup.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setPendingAvailable" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setPendingUnavailable" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "cancelSetPendingUnavailable" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Boolean result and no arguments: a single lookup and a null argument array.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "isAvailable" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // String then Integer arguments with a Boolean result: three chains, all ending in java.lang.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "hasCapability" , "Boolean" , new String[] { "String" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTInteraction result from one String argument. GTInteraction and GTTelephonyInteraction are
    // unrelated strings to the lookup, each resolved on its own.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "createInteraction" , "GTInteraction" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTTelephonyInteraction is the only name looked up here, and it goes through the full chain.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "alternate" , null , new String[] { "GTTelephonyInteraction" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "execute" , null , new String[] { "String" , "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "swingOut" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // A single GTStringList argument, resolved through the full chain.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "swingIn" , null , new String[] { "GTStringList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTTextChatTranscript as the result, then one String argument.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "getTextChatTranscriptById" , "GTTextChatTranscript" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "startMonitoring" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "startSessionMonitoring" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // String then Boolean, with no result; the entry below has the same shape.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "stopSessionMonitoring" , null , new String[] { "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "setIChannelStatus" , null , new String[] { "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "sendGetAgentToGroupAssignmentRequest" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "getAgentsToMonitor" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTList then String, with a Boolean result; the GTList chain runs before the String one.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "sendSetAgentToGroupAssignmentRequest" , "Boolean" , new String[] { "GTList" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // List here resolves on the third attempt to java.util.List, while the entry above uses
    // GTList. The two names are looked up separately and end at different classes.
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "sendSetAgentGroupToIChannelAssignmentRequest" , "Boolean" , new String[] { "List" , "List" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "sendGetAgentGroupToIChannelAssignmentRequest" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "startCoBrowse" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTInteractionManager" , "wakeUpPollingThread" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Within each repeated GTObject group, only the throwException entry depends on a name outside
    // java.lang; the other three resolve entirely from standard classes.
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      // The 251st add: capacity grows from 250 to 300.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Objects is not in java.lang, so its chain reaches java.util.Objects on the third attempt.
    // The argument array holds String.class, then that class.
    bpd = createBasicProcedureDescriptor( "GTMessageCatalogue" , "getMessage" , "String" , new String[] { "String" , "Objects" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Both this entry and the next map one String to a String. Only the type names are recorded,
    // nothing about what the procedures do.
    bpd = createBasicProcedureDescriptor( "GTEncryption" , "encrypt" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncryption" , "decrypt" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // One String argument and no result; the two entries below need no lookup at all.
    bpd = createBasicProcedureDescriptor( "GTAccessibility" , "playSound" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAccessibility" , "turnOffSounds" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAccessibility" , "turnOnSounds" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTList asList is requested here and again just below with the same arguments, and more
    // copies follow further down. Each copy that resolves adds its own element.
    bpd = createBasicProcedureDescriptor( "GTList" , "asList" , "GTList" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTList" , "asList" , "GTList" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Number resolves to java.lang.Number, the common superclass of the numeric wrappers, so this
    // result type is broader than the Integer results around it. GTCache is a separate parent
    // string from GTCacheManager.
    bpd = createBasicProcedureDescriptor( "GTCache" , "lastCheckTime" , "Number" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer result and Integer argument: two chains, each ending at java.lang.Integer.
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getNoMatchCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getNoInputCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getMisMatchCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Number result from an Integer argument; this result class differs from the Integer results
    // of the neighbouring entries.
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getAvgConfidence" , "Number" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getHangupCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Two Integer arguments with a GTList result. The result needs the package fallback, while
    // both arguments end at java.lang.
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getNoMatchList" , "GTList" , new String[] { "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getNoInputList" , "GTList" , new String[] { "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getMisMatchList" , "GTList" , new String[] { "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // One Integer argument, where the neighbouring list entries take two. Each argument array is
    // sized from its own entry's names.
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getConfidenceLevelList" , "GTList" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      // The 301st add: capacity grows from 300 to 350.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getHangupList" , "GTList" , new String[] { "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "setDialsTimeInterval" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getDialsTimeInterval" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getPreviousDialsTimeInterval" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This setter-shaped entry records Integer as its result. The result string alone decides the
    // recorded type, whatever the procedure name suggests.
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "setPreviousDialsTimeInterval" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "setChartsTimeInterval" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getChartsTimeInterval" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getPreviousNoMatchCount" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "setPreviousNoMatchCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getPreviousNoInputCount" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "setPreviousNoInputCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getPreviousMisMatchCount" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "setPreviousMisMatchCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "getPreviousHangupCount" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTVXMLAnalyticProvider" , "setPreviousHangupCount" , "Integer" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Five arguments, starting with String. The next entry drops that String and keeps the other
    // four, giving argument arrays of length five and four.
    bpd = createBasicProcedureDescriptor( "GTRouter" , "register" , null , new String[] { "String" , "Boolean" , "GTList" , "GTList" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRouter" , "register" , null , new String[] { "Boolean" , "GTList" , "GTList" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRouter" , "unregister" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // long maps straight to the primitive long.class through the early check in the lookup, with
    // no Class.forName call, so this argument is distinct from java.lang.Long. GTRouterInvite
    // before it takes the full chain.
    bpd = createBasicProcedureDescriptor( "GTRouter" , "transfer" , null , new String[] { "GTRouterInvite" , "long" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRouter" , "sendRefer" , null , new String[] { "GTRouterInvite" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // A single Object argument, resolved the same way as the Object arguments of the GTObject
    // entries.
    bpd = createBasicProcedureDescriptor( "GTRouter" , "accept" , null , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRouter" , "sendBye" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRouter" , "setStatus" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRouter" , "update" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This entry and the next both record a String result and no arguments.
    bpd = createBasicProcedureDescriptor( "GTRouter" , "getAddress" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRouter" , "getRouterAddress" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer result and two GTList arguments. The result resolves through java.lang and each
    // argument takes the full chain, so GTList is looked up twice.
    bpd = createBasicProcedureDescriptor( "GTRouter" , "getQueueLength" , "Integer" , new String[] { "GTList" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer result and no arguments: a single lookup.
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "login" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "loginAs" , "Integer" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listAllGroups" , "GTStringList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listGroupsForSelf" , "GTStringList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listGroupsForAgent" , "GTStringList" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listAgentsForGroup" , "GTStringList" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getFullName" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // changePassword appears with one and then two String arguments; the two shapes become
    // separate descriptors.
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "changePassword" , "Integer" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "changePassword" , "Integer" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "resetPassword" , "Integer" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "encryptPassword" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "logout" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "setParameter" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getParameter" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getAttribute" , "GTList" , new String[] { "String" } );
    if ( null != bpd )
    {
      // The 351st add: capacity grows from 350 to 400.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getMaster" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "isGroup" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "isAgent" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listSubGroupsForGroup" , "GTStringList" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getAgentAttribute" , "String" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getGroupAttribute" , "String" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listAttributesForAgent" , "GTStringList" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listAttributesForGroup" , "GTStringList" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getGrace" , "Integer" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getAttibutesForAgent" , "GTList" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "listGroupObjectsForSelf" , "GTList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "setURLEventToken" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "validatePassword" , "Integer" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTObject as an argument type is resolved like any other name. Its use as a parent string
    // elsewhere never triggers a lookup, so only entries like this one depend on it existing as a
    // class.
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "setDefaultValidationSubtype" , null , new String[] { "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The entry next to the one above, with GTObject as the result and no arguments.
    bpd = createBasicProcedureDescriptor( "GTSecurity" , "getDefaultValidationSubtype" , "GTObject" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // ListDefinition is named for the result and for two of the three arguments, so its chain runs
    // three times for this one entry, each time beyond java.lang and java.util.
    bpd = createBasicProcedureDescriptor( "GTRuleEngineRuntime" , "execute" , "ListDefinition" , new String[] { "String" , "ListDefinition" , "ListDefinition" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRuleEngineRuntime" , "unregisterRuleSet" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTRuleEngineRuntime" , "registerRuleSet" , "String" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTBroker" , "executeCommand" , "String" , new String[] { "Integer" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Array is neither a java.lang nor a java.util class, so it resolves only if the
    // package-prefixed attempt finds it; java.lang.reflect is not among the tried prefixes.
    bpd = createBasicProcedureDescriptor( "GTBroker" , "quaryAllInstances" , "Array" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTBroker" , "queryInstance" , "Array" , new String[] { "Integer" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer then String, with no result.
    bpd = createBasicProcedureDescriptor( "GTBroker" , "setAttribute" , null , new String[] { "Integer" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTList result and no arguments.
    bpd = createBasicProcedureDescriptor( "GTEnumerationSubtype" , "getValues" , "GTList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEnumerationSubtype" , "getValue" , "Object" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer result with an Object argument, the reverse of the entry above.
    bpd = createBasicProcedureDescriptor( "GTEnumerationSubtype" , "indexOf" , "Integer" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEnumerationSubtype" , "first" , "Object" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEnumerationSubtype" , "last" , "Object" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEnumerationSubtype" , "getNext" , "Object" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEnumerationSubtype" , "getPrevious" , "Object" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The four GTSubtype entries here are requested again just below with identical arguments, so
    // each shape can occur twice in the table.
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "checkValue" , "Object" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "isValid" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This entry and the next take no arguments and return Boolean: one lookup each.
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "allowsNull" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "allowsUndefined" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "checkValue" , "Object" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "isValid" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "allowsNull" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSubtype" , "allowsUndefined" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 401st add: capacity grows from 400 to 450.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Number first, then two Strings, with a String result. The three entries below share this
    // exact shape and differ only in procedure name.
    bpd = createBasicProcedureDescriptor( "GTNumberFormat" , "format" , "String" , new String[] { "Number" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTNumberFormat" , "formatToCurrency" , "String" , new String[] { "Number" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTNumberFormat" , "formatToDecimal" , "String" , new String[] { "Number" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTNumberFormat" , "formatToPercent" , "String" , new String[] { "Number" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Reverses the shape of the entries above: two String arguments and a Number result.
    bpd = createBasicProcedureDescriptor( "GTNumberFormat" , "parseToDecimal" , "Number" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // sortOnColumn has four shapes, growing from two to four names, all starting with GTList. A
    // failure to resolve GTList drops all four together.
    bpd = createBasicProcedureDescriptor( "GTSorter" , "sortOnColumn" , "Boolean" , new String[] { "GTList" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSorter" , "sortOnColumn" , "Boolean" , new String[] { "GTList" , "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSorter" , "sortOnColumn" , "Boolean" , new String[] { "GTList" , "String" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSorter" , "sortOnColumn" , "Boolean" , new String[] { "GTList" , "String" , "Integer" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // IComparator is looked up only here, after GTList.
    bpd = createBasicProcedureDescriptor( "GTSorter" , "sort" , "Boolean" , new String[] { "GTList" , "IComparator" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // No result and no arguments, so, like the other such entries under this parent, it needs no
    // lookup.
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "commit" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "rollback" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer result with String and GTList arguments; the result and the first argument resolve
    // through java.lang.
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "execute" , "Integer" , new String[] { "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTResultSet is the result here, and again for getColumns further down.
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "executeQuery" , "GTResultSet" , new String[] { "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "setTimeout" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "startTransaction" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "endTransaction" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "isConnected" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "close" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // createBatch is listed with one String argument here and with none in the next entry. The
    // no-argument form passes null, so its descriptor holds a null argument array, not an empty
    // one.
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "createBatch" , "GTBatchSqlObject" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "createBatch" , "GTBatchSqlObject" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Four String arguments and a GTResultSet result: five chains.
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "getColumns" , "GTResultSet" , new String[] { "String" , "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseConnection" , "isColumnPartOfPrimaryKey" , "Boolean" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTObject then Boolean: the first needs the package fallback, the second ends at java.lang.
    bpd = createBasicProcedureDescriptor( "GTJson" , "stringify" , "String" , new String[] { "GTObject" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTJson" , "parse" , "GTObject" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Arguments String, GTObject and Boolean, with no result; only GTObject goes past the
    // java.lang attempt.
    bpd = createBasicProcedureDescriptor( "GTJson" , "toFile" , null , new String[] { "String" , "GTObject" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTJson" , "fromFile" , "GTObject" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "createXML" , "String" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "createBizTalkXML" , "String" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "createObject" , "Object" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The second createObject shape adds XMLObjectDefinition, which is looked up only here. If it
    // is missing, the one-argument shape above still survives.
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "createObject" , "Object" , new String[] { "String" , "XMLObjectDefinition" } );
    if ( null != bpd )
    {
      // The 451st add: capacity grows from 450 to 500.
      allStaticProcs.add( bpd );
    }
    // This entry and the next three have String results and no arguments; each costs one chain
    // ending at java.lang.String.
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "getFaultCode" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "getFaultString" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "getFaultActor" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTXSIParser" , "getFaultDetail" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // String and Integer arguments with an Integer result: three chains, all ending in java.lang.
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "getKeyProcessHitsCount" , "Integer" , new String[] { "String" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "getKeyProcessHitsList" , "GTList" , new String[] { "String" , "Integer" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "setDialsTimeInterval" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "getDialsTimeInterval" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "getPreviousDialsTimeInterval" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This setter records a null result, while the setter of the same name under the other
    // analytic provider parent records Integer. Each descriptor keeps exactly the result string it
    // was given.
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "setPreviousDialsTimeInterval" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "setChartsTimeInterval" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "getChartsTimeInterval" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "getPreviousKeyProcessHitsCount" , "Integer" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAnalyticProvider" , "setPreviousKeyProcessHitsCount" , "Integer" , new String[] { "String" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Mixes all three successful endings of the lookup: String ends in java.lang, List in
    // java.util, and TypeDefinition only at the package prefix.
    bpd = createBasicProcedureDescriptor( "GTReflection" , "createInstance" , "Object" , new String[] { "String" , "List" , "TypeDefinition" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTReflection" , "invokeStaticMethod" , "Object" , new String[] { "TypeDefinition" , "String" , "List" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTRecordType is looked up only here, as the result.
    bpd = createBasicProcedureDescriptor( "GTReflection" , "getType" , "GTRecordType" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTReflection" , "getConstructor" , "TypeDefinition" , new String[] { "String" , "TypeDefinition" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // TypeDefinition then List, with an Object result.
    bpd = createBasicProcedureDescriptor( "GTReflection" , "createInstanceFromConstructor" , "Object" , new String[] { "TypeDefinition" , "List" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAgent" , "listAgentsByAttribute" , "GTList" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAgent" , "listAllAgents" , "GTList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTAgent is both the parent string and the result type; only the result is resolved.
    bpd = createBasicProcedureDescriptor( "GTAgent" , "getAgent" , "GTAgent" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Same four-argument shape as the paged group listing earlier, under a different parent.
    bpd = createBasicProcedureDescriptor( "GTAgent" , "listAgentsPaged" , "GTList" , new String[] { "Integer" , "Integer" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAgent" , "listAgentsByAttributePaged" , "GTList" , new String[] { "Integer" , "Integer" , "String" , "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 501st add: capacity grows from 500 to 550.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // String then Boolean arguments, with a GTBlob result.
    bpd = createBasicProcedureDescriptor( "GTBlob" , "fromFile" , "GTBlob" , new String[] { "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTHttpRequest is an argument type here. Unlike its earlier use as a parent name, it must
    // resolve as a class for this entry and the one-argument shape below to survive.
    bpd = createBasicProcedureDescriptor( "GTBlob" , "fromHttpRequest" , "GTBlob" , new String[] { "GTHttpRequest" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTBlob" , "fromHttpRequest" , "GTBlob" , new String[] { "GTHttpRequest" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTBlob" , "fromString" , "GTBlob" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Object then Integer arguments.
    bpd = createBasicProcedureDescriptor( "GTBlob" , "fromObject" , "GTBlob" , new String[] { "Object" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // byte maps to the primitive byte.class, a single byte, not byte[] and not java.lang.Byte.
    bpd = createBasicProcedureDescriptor( "GTBlob" , "fromBytes" , "GTBlob" , new String[] { "byte" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTBlob" , "setCompression" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // No type names. setCompression, two entries up, takes one Integer.
    bpd = createBasicProcedureDescriptor( "GTBlob" , "setNoCompression" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Blob is neither a java.lang nor a java.util class, so it resolves only at the package
    // prefix; java.sql is not among the tried prefixes. It is looked up for the result and again
    // for the first argument.
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "decode" , "Blob" , new String[] { "Blob" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "encode" , "Blob" , new String[] { "Blob" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "encodeXML" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "decodeXML" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "encodeString" , "String" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "decodeString" , "String" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "encodeHTML" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "decodeHTML" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "encodeURL" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "decodeURL" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Two String arguments and a String result: three chains, each two attempts long.
    bpd = createBasicProcedureDescriptor( "GTEncoding" , "sanitiseUsingOwasp" , "String" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 551st add: capacity grows from 550 to 600.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Four String arguments and no result.
    bpd = createBasicProcedureDescriptor( "GTPBX" , "register" , null , new String[] { "String" , "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "unregister" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTPhone is named twice, each occurrence is looked up separately, and both slots hold the
    // same Class. GTNameValuePair is looked up only here.
    bpd = createBasicProcedureDescriptor( "GTPBX" , "makeCall" , null , new String[] { "GTPhone" , "GTPhone" , "GTNameValuePair" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTPhoneCall then GTPhone recur in the next four entries, so if either name fails to resolve,
    // all five are dropped together.
    bpd = createBasicProcedureDescriptor( "GTPBX" , "answerCall" , null , new String[] { "GTPhoneCall" , "GTPhone" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "holdCall" , null , new String[] { "GTPhoneCall" , "GTPhone" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "retrieveCall" , null , new String[] { "GTPhoneCall" , "GTPhone" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "clearCall" , null , new String[] { "GTPhoneCall" , "GTPhone" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "clearConnection" , null , new String[] { "GTPhoneCall" , "GTPhone" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "transferStart" , null , new String[] { "GTPhone" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "transferExecute" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // redirectCall has two shapes, with two and with three String arguments.
    bpd = createBasicProcedureDescriptor( "GTPBX" , "redirectCall" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPBX" , "redirectCall" , null , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTMetricProvider" , "isEnabled" , "Boolean" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer then String, with no result; the entry below adds a second String.
    bpd = createBasicProcedureDescriptor( "GTMetricProvider" , "log" , null , new String[] { "Integer" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTMetricProvider" , "logKeyed" , null , new String[] { "Integer" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTMetricProvider" , "getMetricFlags" , "GTList" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTZip" , "zip" , "String" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // StringArray resolves only at the package prefix. It sits fifth of six arguments, so four
    // String lookups run before it.
    bpd = createBasicProcedureDescriptor( "GTZip" , "createJarFromDirectory" , "String" , new String[] { "String" , "String" , "String" , "String" , "StringArray" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTZip" , "deflateJarToDirectory" , "String" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTTreeComponent is looked up only here, before a String.
    bpd = createBasicProcedureDescriptor( "GTPluginStructure" , "runPlugin" , null , new String[] { "GTTreeComponent" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTMessageFormat" , "format" , "String" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 601st add: capacity grows from 600 to 650.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Two String arguments and no result; the two entries below need no lookup.
    bpd = createBasicProcedureDescriptor( "GTDisplay" , "executeCommand" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDisplay" , "lower" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDisplay" , "raise" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDisplay" , "setTitle" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Date is not in java.lang, so it resolves on the third attempt to java.util.Date, not to a
    // java.sql or java.time type.
    bpd = createBasicProcedureDescriptor( "GTDateFormat" , "format" , "String" , new String[] { "Date" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Four-argument format shape; argument arrays of length three and four keep the two
    // descriptors apart.
    bpd = createBasicProcedureDescriptor( "GTDateFormat" , "format" , "String" , new String[] { "Date" , "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Date as the result: it takes three attempts before the three String arguments are resolved.
    bpd = createBasicProcedureDescriptor( "GTDateFormat" , "parse" , "Date" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 651st add: capacity grows from 650 to 700.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This entry and the next swap Object and String between result and argument.
    bpd = createBasicProcedureDescriptor( "GTSoapParser" , "toSoap" , "String" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSoapParser" , "fromSoap" , "Object" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "clear" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Two GTObject arguments become a two-element array that holds the same Class twice.
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "createRangeQuery" , "String" , new String[] { "GTObject" , "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "createSubsetQuery" , "String" , new String[] { "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // index has a GTObject shape and a GTList shape; beyond String, each depends only on its own
    // second argument.
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "index" , "Boolean" , new String[] { "String" , "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "index" , "Boolean" , new String[] { "String" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "importCSV" , "String" , new String[] { "String" , "String" , "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "optimise" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "rebuild" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "getSize" , "Integer" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "removeByExample" , "Boolean" , new String[] { "String" , "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "countByExample" , "Integer" , new String[] { "String" , "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "searchByExample" , "GTList" , new String[] { "String" , "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "searchByExample" , "GTList" , new String[] { "String" , "GTObject" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The fourth argument name is in, written in lower case. It is not one of the two primitive
    // names the lookup maps, so it is tried as given and with each of the three prefixes. The
    // entry survives only if one of those four names is a loadable class.
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "searchByExample" , "GTList" , new String[] { "String" , "GTObject" , "Integer" , "in" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "update" , "Boolean" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTIndexing" , "connectToIndex" , "Boolean" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTEventPublisher" , "publish" , null , new String[] { "String" , "GTList" , "GTList" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "expandPlaceholders" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getClientRuntimeParam" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // This entry and the five below take one String and return nothing; they differ only in
    // procedure name.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "logFatal" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "logError" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "logWarning" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "logInfo" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "logTrace" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "logDebug" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getSessionLogPath" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTProcess as the result with no arguments; GTProcess is also an argument type in later
    // entries under this parent.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "callingProcess" , "GTProcess" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getGtUsername" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getGtPassword" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getSecurityProviderConfig" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getSystemProperty" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "setSystemProperty" , null , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "exit" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The second exit shape adds a Boolean argument; the first has no type names and needs no
    // lookup.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "exit" , null , new String[] { "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "suspendSession" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "waitOnNextEvent" , "Boolean" , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "pause" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Date result, resolved to java.util.Date on the third attempt.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getCurrentDate" , "Date" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getCurrentDayName" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getSessionID" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getOid" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "sendMessage" , "Boolean" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "setSecureMode" , "Boolean" , new String[] { "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "updateClient" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "trimString" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      // The 701st add: capacity grows from 700 to 750.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "setNamedValue" , "String" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getNamedValue" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // DataZone is looked up for both setDataZone shapes and both getDataZone shapes; the second of
    // each pair adds GTProcess.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "setDataZone" , null , new String[] { "DataZone" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "setDataZone" , null , new String[] { "DataZone" , "GTProcess" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getDataZone" , "DataZone" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getDataZone" , "DataZone" , new String[] { "GTProcess" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "setLocale" , null , new String[] { "String" , "GTProcess" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getLocale" , "String" , new String[] { "GTProcess" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getWebSessionID" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getReleaseID" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "isBatch" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // List result, found as java.util.List on the third attempt.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getInitialParameters" , "List" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getInitialParameterValue" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getKernelID" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "clearEventCache" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "removeEntityInterfaceFromCaches" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "isRecovering" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // GTSessionData appears only here, as the result.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getSessionData" , "GTSessionData" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Three String arguments and a String result: four chains.
    bpd = createBasicProcedureDescriptor( "GTSystem" , "replaceAll" , "String" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getConstantSessionID" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getUrlForState" , "String" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "createUuid" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getTimezoneOffset" , "Integer" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "getTimezoneString" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "setTimezoneOffset" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTSystem" , "isSearchResultsDebugOn" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDisplayMessage" , "clearAll" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Integer result from one String; the next entry has the same shape.
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "find" , "Integer" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "removeWhere" , "Integer" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "update" , "Integer" , new String[] { "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "setTimeout" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "getDataSourceName" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // configureExpando has four shapes, all starting with GTExpando, so a missing GTExpando drops
    // all four.
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "configureExpando" , "Boolean" , new String[] { "GTExpando" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "configureExpando" , "Boolean" , new String[] { "GTExpando" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "configureExpando" , "Boolean" , new String[] { "GTExpando" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "configureExpando" , "Boolean" , new String[] { "GTExpando" , "String" , "Boolean" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Without arguments this needs no lookup; the one-String shape below needs one.
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "unconfigureExpando" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "unconfigureExpando" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Maps GTObject to GTObject; the second shape adds a String.
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "addFieldsFromExpando" , "GTObject" , new String[] { "GTObject" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDatabaseObject" , "addFieldsFromExpando" , "GTObject" , new String[] { "GTObject" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Three String arguments and no result; the entry below has the same shape.
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "addAspect" , null , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "removeAspect" , null , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      // The 751st add: capacity grows from 750 to 800.
      allStaticProcs.add( bpd );
    }
    // The aspect entries from here carry no type names, except for the Boolean result of the next
    // one.
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "removeAllAspects" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "aspectsEnabledForCurrentSession" , "Boolean" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "enableAspectsForCurrentSession" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "disableAspectsForCurrentSession" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "enableAspectsForAllSessions" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTAspectManager" , "disableAspectsForAllSessions" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // format in two shapes that differ only in the first argument, Number or String; all of its
    // types resolve through java.lang.
    bpd = createBasicProcedureDescriptor( "GTPrintFormat" , "format" , "String" , new String[] { "Number" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTPrintFormat" , "format" , "String" , new String[] { "String" , "String" , "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTList" , "asList" , "GTList" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTFetch" , "setWhere" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      // The 801st add: capacity grows from 800 to 850.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTFetch" , "getWhere" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTFetch" , "setOrderBy" , null , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTFetch" , "getOrderBy" , "String" , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTFetch" , "setMaxRecords" , null , new String[] { "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTFetch" , "resetMaxRecords" , null , null );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Fetch as the result resolves only at the package prefix; the argument is a String.
    bpd = createBasicProcedureDescriptor( "GTFetch" , "fetchWhere" , "Fetch" , new String[] { "String" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTList" , "asList" , "GTList" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTList" , "asList" , "GTList" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTList" , "asList" , "GTList" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTList" , "asList" , "GTList" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // valueOf with Number here, and with Number and Integer in the next entry. GTDecimal is both
    // the parent string and the result type.
    bpd = createBasicProcedureDescriptor( "GTDecimal" , "valueOf" , "GTDecimal" , new String[] { "Number" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTDecimal" , "valueOf" , "GTDecimal" , new String[] { "Number" , "Integer" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNull" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      // The 851st add, and the last growth: capacity goes from 850 to 900. The two remaining adds
      // bring the count to 853 when nothing was dropped.
      allStaticProcs.add( bpd );
    }
    bpd = createBasicProcedureDescriptor( "GTObject" , "isNullOrUndefined" , "Boolean" , new String[] { "Object" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // The last of the 853 calls.
    bpd = createBasicProcedureDescriptor( "GTObject" , "throwException" , null , new String[] { "GTException" } );
    if ( null != bpd )
    {
      allStaticProcs.add( bpd );
    }
    // Shrinks the vector's internal storage to its element count. The count and the order of
    // elements are unchanged, and the array copy below does not depend on this step.
    allStaticProcs.trimToSize();
    // Sized exactly to the kept descriptors, so toArray fills it in place: 853 elements when none
    // were dropped, zero when all were. The element type here sets the runtime type of the
    // published array.
    BasicProcedureDescriptor[] asp = new BasicProcedureDescriptor[ allStaticProcs.size() ];
    // With an array of exactly the right size, toArray copies the elements into it and returns
    // that same array, so the reassignment keeps the same object.
    asp = allStaticProcs.toArray( asp );
    // Orders by the descriptors' own compareTo, so the published order is defined by
    // BasicProcedureDescriptor, not by the order of the calls. The object sort is stable, so
    // repeated entries that compare equal keep their insertion order relative to each other. An
    // empty array is left as it is.
    Arrays.sort( asp );
    // Returned as BasicProcedureDescriptor[] into the interface-typed field; array covariance
    // allows the assignment without a copy.
    return asp;
  }
  
  
  /**
   * Turns one group of names into a descriptor, or returns null when any type name cannot be
   * resolved. The parent and procedure names pass through as strings; only the result and argument
   * names are looked up.
   */
  private static BasicProcedureDescriptor createBasicProcedureDescriptor( String parentName
                                                                        , String name
                                                                        , String resultString
                                                                        , String[] argStrings )
  {
    // Stays null unless every lookup succeeds and the constructor returns; that null is the signal
    // the initialiser checks for.
    BasicProcedureDescriptor bpd = null;
    // Only ClassNotFoundException is caught. An error raised while initialising a found class, or
    // any exception from the descriptor constructor, passes up to the initialiser and aborts it.
    try
    {
      // A null result string leaves this null, so a procedure with no result is described by a
      // null class, not by void.class.
      Class<?> resultClass = null;
      if ( null != resultString)
      {
        // Runs before any argument lookup, so a missing result type stops the entry before its
        // arguments are examined.
        resultClass = findClass( resultString );
      }
      // Stays null for both a null and an empty argument list, so this helper never passes an
      // empty array to the constructor.
      Class<?>[] argClasses = null;
      if ( null != argStrings && argStrings.length > 0 )
      {
        int count = argStrings.length;
        // A fresh array per call, so descriptors never share argument arrays, even when their type
        // names match.
        argClasses = new Class<?>[ count ];
        for ( int i = 0; i < count; i++ )
        {
          // If this throws, the partly filled array is abandoned: the remaining names are not
          // looked up and the method returns null. A descriptor with missing argument types is
          // never built.
          argClasses[i] = findClass( argStrings[ i ] );
        }
      }
      // Reached only when every lookup succeeded; the parent and procedure names go in unchanged.
      bpd = new BasicProcedureDescriptor( parentName , name , resultClass , argClasses );
    }
    catch ( ClassNotFoundException e )
    {
      // Ignore: staticProc will be unusable
    }
    // Null after a failed lookup, otherwise the new descriptor.
    return bpd;
  }
  
  
  // Tries the name as given, then in java.lang, java.util and this package.
  private static Class<?> findClass( String className ) throws ClassNotFoundException
  {
    // Every path below either assigns a Class or throws, so this null never reaches the return.
    Class<?> foundClass = null;
    // Primitive names are not class names, so they map straight to their primitive types.
    if ( "long".equals( className ) )
    {
      // long.class is the primitive type, distinct from java.lang.Long, which the name Long would
      // produce through the java.lang fallback.
      return long.class;
    }
    if ( "byte".equals( className ) )
    {
      // byte.class is a single primitive byte, not byte[] and not java.lang.Byte.
      return byte.class;
    }
    try
    {
      // The name is tried first as given, so a fully qualified name wins over the fallbacks.
      // Class.forName initialises the class it finds, so that class's static initialisers run now,
      // in the middle of AllStaticProcs initialisation. If one of them reads staticProcs on this
      // thread, it sees null. Class.forName does not accept primitive names such as long or byte,
      // so those two are matched above before any lookup.
      foundClass = Class.forName( className );
    }
    catch ( ClassNotFoundException e )
    {
      try
      {
        // The second attempt. Simple names such as String, Integer, Boolean, Number and Object
        // resolve here to their java.lang classes.
        foundClass = Class.forName( "java.lang." + className );
      }
      catch ( ClassNotFoundException e1 )
      {
        try
        {
          // The third attempt. List, Date and Objects resolve here. Because java.lang is tried
          // first, a java.lang class would win over a java.util class with the same simple name.
          foundClass = Class.forName( "java.util." + className );
        }
        catch ( ClassNotFoundException e2 )
        {
          // The last attempt, with no catch of its own. If this name is missing too, its
          // ClassNotFoundException leaves the method and the caller drops the entry. The earlier
          // failures are discarded, so the exception names only the package-prefixed class.
          foundClass = Class.forName( "com.norlabex.common.bpd.base." + className );
        }
      }
    }
    // Returns the class from the earliest attempt that succeeded.
    return foundClass;
  }
  
  
}
