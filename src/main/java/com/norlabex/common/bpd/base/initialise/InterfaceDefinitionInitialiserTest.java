/*
 * JUnit 3 tests for InterfaceDefinitionInitialiser. They check that, after initialise, the type
 * references of fields, procedure parameters and procedure results hold the interface definition
 * as scoping type. setUp builds a fresh interface for each test with empty field and procedure
 * signature containers. Each test then adds one field or one signature and runs the initialiser
 * once. The checks compare with ==, so the reference must hold the very same interface object.
 * Parent interfaces are left unset, so that branch of the initialiser is skipped.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ClassFieldSignatures;
import com.norlabex.common.bpd.base.ClassProcedureSignatures;
import com.norlabex.common.bpd.base.InstanceFieldSignatures;
import com.norlabex.common.bpd.base.InstanceProcedureSignatures;
import com.norlabex.common.bpd.base.InterfaceDefinition;
import com.norlabex.common.bpd.base.ObjectField;
import com.norlabex.common.bpd.base.ParameterList;
import com.norlabex.common.bpd.base.ProcedureResult;
import com.norlabex.common.bpd.base.ProcedureSignature;
import com.norlabex.common.bpd.base.TypeDefinitionReference;

import junit.framework.TestCase;

public class InterfaceDefinitionInitialiserTest extends TestCase {

    private InterfaceDefinition interfaceDef;
    private InterfaceDefinitionInitialiser initialiser;
    private ObjectField parameter;
    private ObjectField result;

    /**
     * Empty procedure arrays are set because the initialiser iterates getProceduress on each
     * container it finds. The field signature containers keep their defaults.
     */
    @Override
    public void setUp()
    {
        interfaceDef = new InterfaceDefinition();
        initialiser = new InterfaceDefinitionInitialiser();

        ClassProcedureSignatures classProcedures = new ClassProcedureSignatures();
        classProcedures.setProceduress(new ProcedureSignature[0]);

        InstanceProcedureSignatures instanceProcedures = new InstanceProcedureSignatures();
        instanceProcedures.setProceduress(new ProcedureSignature[0]);

        interfaceDef.setClassFieldSignatures(new ClassFieldSignatures());
        interfaceDef.setInstanceFieldSignatures(new InstanceFieldSignatures());

        interfaceDef.setClassProcedureSignatures(classProcedures);
        interfaceDef.setInstanceProcedureSignatures(instanceProcedures);
    }

    /**
     * A field added to the instance field signatures must end up with the interface as the scoping
     * type of its TypeDefinitionReference.
     */
    public void testInstanceFieldsInitialised() throws Exception
    {
        ObjectField fieldDef = new ObjectField();
        fieldDef.setTypeDefinition(new TypeDefinitionReference());

        interfaceDef.getInstanceFieldSignatures().addField(fieldDef);
        initialiser.initialise(interfaceDef);

        assertTrue(
                "Scoping type of instance field signature types should be interface the definition",
                interfaceDef == fieldDef.getTypeDefinition().getScopingType());
    }

    /**
     * Same check as the instance case, but through the class field signatures.
     */
    public void testStaticFieldInitialied() throws Exception
    {
        ObjectField fieldDef = new ObjectField();
        fieldDef.setTypeDefinition(new TypeDefinitionReference());

        interfaceDef.getClassFieldSignatures().addField(fieldDef);
        initialiser.initialise(interfaceDef);

        assertTrue("Scoping type of class field signature types should be interface the definition",
                interfaceDef == fieldDef.getTypeDefinition().getScopingType());
    }

    /**
     * A signature registered as an instance procedure must have both its parameter type and its
     * result type scoped to the interface.
     */
    public void testInstanceProcedureFieldsInitialised() throws Exception
    {
        ProcedureSignature signature = createSignature();
        interfaceDef.getInstanceProcedureSignatures().addProcedures(signature);
        initialiser.initialise(interfaceDef);

        assertTrue(
                "Scoping type of instance procedure signature parameter fields should be interface the definition",
                interfaceDef == parameter.getTypeDefinition().getScopingType());
        assertTrue(
                "Scoping type of instance procedure signature result should be interface the definition",
                interfaceDef == result.getTypeDefinition().getScopingType());
    }

    /**
     * Builds a signature with one parameter and one result, each holding a fresh
     * TypeDefinitionReference. Both fields are kept in the test's fields so the assertions can
     * reach them after initialise.
     */
    private ProcedureSignature createSignature()
    {
        parameter = new ObjectField();
        parameter.setTypeDefinition(new TypeDefinitionReference());
        result = new ObjectField();
        result.setTypeDefinition(new TypeDefinitionReference());

        ProcedureSignature signature = new ProcedureSignature();
        signature.setParameterList(new ParameterList());
        signature.getParameterList().addParameters(parameter);

        signature.setResult(new ProcedureResult());
        signature.getResult().setResultType(result);
        return signature;
    }

    /**
     * Repeats the procedure check through the class procedure signatures, using a freshly built
     * signature.
     */
    public void testClassProcedureFieldsInitialised() throws Exception
    {
        ProcedureSignature signature = createSignature();
        interfaceDef.getClassProcedureSignatures().addProcedures(signature);
        initialiser.initialise(interfaceDef);

        assertTrue(
                "Scoping type of instance procedure signature parameter fields should be interface the definition",
                interfaceDef == parameter.getTypeDefinition().getScopingType());
        assertTrue(
                "Scoping type of instance procedure signature result should be interface the definition",
                interfaceDef == result.getTypeDefinition().getScopingType());
    }
}
