/*
 * Builds small, populated BPD model objects for tests: named fields of each kind, getter and
 * setter procedures, and layout-manager mappings added to a platform definition. The string,
 * integer, date, boolean, character and long-string helpers also give the field a locale whose
 * initial value is a JavascriptFunction built by createJSFunction. The initial value is stored as
 * script text and not parsed or checked. Each create method returns a new object, while the set
 * and add methods change the object passed in.
 */
package com.norlabex.common.util.testing;

import com.norlabex.common.bpd.base.BooleanField;
import com.norlabex.common.bpd.base.CharacterField;
import com.norlabex.common.bpd.base.DateField;
import com.norlabex.common.bpd.base.DecimalField;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.FloatField;
import com.norlabex.common.bpd.base.GetterProcedure;
import com.norlabex.common.bpd.base.IntegerField;
import com.norlabex.common.bpd.base.JavascriptFunction;
import com.norlabex.common.bpd.base.LayoutManagerMapping;
import com.norlabex.common.bpd.base.LayoutManagerObject;
import com.norlabex.common.bpd.base.LayoutManagerObjectReference;
import com.norlabex.common.bpd.base.LongStringField;
import com.norlabex.common.bpd.base.NumberField;
import com.norlabex.common.bpd.base.ObjectField;
import com.norlabex.common.bpd.base.SetterProcedure;
import com.norlabex.common.bpd.base.StringField;
import com.norlabex.common.bpd.base.TypeDefinitionReference;
import com.norlabex.common.bpd.base.WebPlatformConfigurationDefinition;

/**
 * Common properties can be setup for objects in BPD
 */
public class BpdTestUtils {
    /**
     * helper to set up a type definition reference
     */
    public static TypeDefinitionReference createTypeDefinitionReference(String name) {
        TypeDefinitionReference typeDefinitionReference = new TypeDefinitionReference();
        typeDefinitionReference.setName(name);

        return typeDefinitionReference;
    }

    /**
     * helper to set up a field
     */
    public static ObjectField createObjectField(String name, String typeName) {
        ObjectField writerParam = new ObjectField();
        writerParam.setName(name);
        // The type is linked only by name, through a new TypeDefinitionReference built by
        // createTypeDefinitionReference.
        writerParam.setTypeDefinition(createTypeDefinitionReference(typeName));

        return writerParam;
    }

    /**
     * helper to set up a field
     */
    public static IntegerField createIntegerField(String name, String initialValue) {
        IntegerField field = new IntegerField();
        // Locale is an inner class, so it is created through the field instance and bound to that
        // field; the initial value is set on the locale, not on the field itself.
        IntegerField.Locale integerLocale = field.new Locale();

        integerLocale.setInitialValue(createJSFunction(initialValue));

        field.setLocale(integerLocale);
        field.setName(name);

        return field;
    }

    /**
     * helper to set up a field
     */
    public static StringField createStringField(String name, String initialValue) {
        StringField field = new StringField();
        field.setName(name);

        StringField.Locale locale = field.new Locale();
        locale.setInitialValue(createJSFunction(initialValue));
        field.setLocale(locale);

        return field;
    }

    /**
     * helper to set up a field
     */
    public static DateField createDateField(String name, String initialValue) {
        DateField field = new DateField();
        field.setName(name);

        DateField.Locale locale = field.new Locale();
        locale.setInitialValue(createJSFunction(initialValue));
        field.setLocale(locale);

        return field;
    }

    /**
     * helper to set up a field initializer
     */
    private static JavascriptFunction createJSFunction(String initialValue) {
        JavascriptFunction javascriptFunction = new JavascriptFunction();
        javascriptFunction.setText(initialValue);

        return javascriptFunction;
    }

    /**
     * Unlike the string, date and integer helpers, this sets only the name, with no locale and so
     * no initial value.
     */
    public static DecimalField createDecimalField(String name) {
        DecimalField field = new DecimalField();
        field.setName(name);

        return field;
    }

    /**
     * Returned as FieldDefinition, so callers see only the base type; like the decimal and float
     * helpers it sets no locale.
     */
    public static FieldDefinition createNumberField(String name) {
        NumberField field = new NumberField();
        field.setName(name);
        return field;
    }

    public static void addlayoutManagerMap(WebPlatformConfigurationDefinition platformDefinition,
            String name, String path) {

        LayoutManagerObject layoutManager = new LayoutManagerObject();
        // The full dotted path is kept as the logical URL of the layout manager object.
        layoutManager.setLogicalUrl(path);

        LayoutManagerObjectReference value = new LayoutManagerObjectReference();
        // split takes a regular expression, hence the escaped dot; the last segment becomes the
        // reference name, e.g. path "ui.layout.Grid" gives "Grid", and a path with no dot gives
        // the whole path.
        String[] splitPath = path.split("\\.");
        value.setName(splitPath[splitPath.length - 1]);
        value.setObject(layoutManager);

        LayoutManagerMapping mapping = new LayoutManagerMapping();
        mapping.setName(name);
        mapping.setValue(value);

        // The mapping pairs the caller's name with the reference, and the given definition is the
        // only object passed in that this method changes.
        platformDefinition.addLayoutManagerMap(mapping);
    }

    public static BooleanField createBooleanField(String name, boolean initialValue) {
        BooleanField field = new BooleanField();
        field.setName(name);

        BooleanField.Locale locale = field.new Locale();
        // Boolean.toString turns true into the script text "true" and false into "false".
        locale.setInitialValue(createJSFunction(Boolean.toString(initialValue)));
        field.setLocale(locale);

        return field;
    }

    public static FieldDefinition createCharacterField(String name, char initialValue) {
        CharacterField field = new CharacterField();
        field.setName(name);

        CharacterField.Locale locale = field.new Locale();
        // The character is wrapped in single quotes so the script text is a quoted literal, e.g. x
        // becomes 'x'.
        locale.setInitialValue(createJSFunction("'" + initialValue + "'"));
        field.setLocale(locale);
        return field;
    }

    public static FieldDefinition createLongStringField(String name, String initialValue) {
        LongStringField field = new LongStringField();
        field.setName(name);

        // The locale is typed as FieldDefinition.Locale but is created through the LongStringField
        // instance, so it is bound to that field.
        FieldDefinition.Locale locale = field.new Locale();
        locale.setInitialValue(createJSFunction(initialValue));
        field.setLocale(locale);
        return field;
    }

    /**
     * Sets only the name, with no locale or initial value.
     */
    public static FieldDefinition createFloatField(String name) {
        FloatField field = new FloatField();
        field.setName(name);
        return field;
    }

    public static void setSetter(FieldDefinition fieldDefinition, String setterText) {
        SetterProcedure setter = new SetterProcedure();
        setter.setText(setterText);
        // Replaces any setter already on the field with a new SetterProcedure holding the given
        // text; setGetter does the same for the getter.
        fieldDefinition.setSetter(setter);
    }

    public static void setGetter(FieldDefinition fieldDefinition, String getterText) {
        GetterProcedure getter = new GetterProcedure();
        getter.setText(getterText);
        fieldDefinition.setGetter(getter);
    }
}
