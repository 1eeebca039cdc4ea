/*
 * Checks that DatabaseObjectInitialiser produces the select string for a minimal database object
 * that has one primary key field and sits in a package entry. setUp installs the test locator
 * before each test, and tearDown clears it before the superclass teardown, so each test runs
 * against that locator.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.DatabaseObject;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.KernelPackage;
import com.norlabex.common.bpd.base.PackageEntry;
import com.norlabex.common.bpd.base.PrimaryKey;
import com.norlabex.common.bpd.base.RecordDefinition;

import junit.framework.TestCase;

public class DatabaseObjectInitialiserTest extends TestCase
{
  /**
   * @see junit.framework.TestCase#setUp()
   */
  protected void setUp() throws Exception
  {
    super.setUp();

    // Initialise the Locator
    TestLocator.setTestLocator();
  }

  /**
   * @see junit.framework.TestCase#tearDown()
   */
  protected void tearDown() throws Exception
  {
    // Reset the Locator
    TestLocator.clearTestLocator();

    super.tearDown();
  }

  public void testInitialise()
    throws InitialisationException
  {
    DatabaseObject dbo = new DatabaseObject();
    dbo.setName("TestDBO");

    // Need to fake being part of a package
    KernelPackage kp = new KernelPackage("TestPackage");
    PackageEntry pe = new PackageEntry();
    pe.setTypeDefinition(dbo);
    kp.addPackageEntry(pe);
    // The object and its package entry point at each other: the entry holds the object as its type
    // definition, and the object holds the entry as its container.
    dbo.setContainingEntry(pe);

    // Construct some fields and primary key
    RecordDefinition.InstanceFields iFields = dbo.new InstanceFields();
    dbo.setInstanceFields(iFields);
    FieldDefinition fd = new FieldDefinition();
    fd.setName("PrimaryKey");
    iFields.addField(fd);

    // This second InstanceFields is not passed to setInstanceFields, and the expected select
    // string lists only PrimaryKey.
    iFields = dbo.new InstanceFields();
    fd = new FieldDefinition();
    fd.setName("TestColumn");
    iFields.addField(fd);

    PrimaryKey pk = new PrimaryKey();
    pk.setName("PrimaryKey");
    dbo.addPrimaryKey(pk);

    // Initialise the DBO
    DatabaseObjectInitialiser dboi = new DatabaseObjectInitialiser();
    dboi.initialise(dbo);

    assertTrue("Select String constructed?",
               dbo.getSelectString().equals("SELECT PrimaryKey FROM TestDBO"));
  }

}
