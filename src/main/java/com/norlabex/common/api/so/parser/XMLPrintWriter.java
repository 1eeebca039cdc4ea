/*
 * Writes a vector of service objects as indented XML text to a PrintWriter. The single-argument
 * print emits the XML declaration, a DOCTYPE and a PackageEntry root, then hands each service
 * object to the overloads. Those overloads descend through instance fields, remote data, inner
 * types, remote procedures, remote events and implementations. Every overload shares the mutable
 * indent counter: it raises the counter before writing children and lowers it before its closing
 * tag. After a normal return the counter is therefore back where it started, and the next element
 * lines up with its siblings.
 */
package com.norlabex.common.api.so.parser;

import com.norlabex.common.bpd.base.ClientObject;
import com.norlabex.common.bpd.base.EventDefinition;
import com.norlabex.common.bpd.base.EventDefinitionReference;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.FieldDefinitionReference;
import com.norlabex.common.bpd.base.FloatField;
import com.norlabex.common.bpd.base.Implementation;
import com.norlabex.common.bpd.base.IntegerField;
import com.norlabex.common.bpd.base.ListDefinition;
import com.norlabex.common.bpd.base.ObjectField;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.RemoteData;
import com.norlabex.common.bpd.base.RemoteEvent;
import com.norlabex.common.bpd.base.RemoteParameter;
import com.norlabex.common.bpd.base.RemoteProcedure;
import com.norlabex.common.bpd.base.RemoteRecord;
import com.norlabex.common.bpd.base.ServiceObject;
import com.norlabex.common.bpd.base.StringField;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.base.TypeDefinitionReference;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

public class XMLPrintWriter {

    /**
     * The constructor stores the caller's vector itself, so entries the caller adds or removes
     * later show up in the next print.
     */
    private final Vector<ServiceObject> serviceObjects;

    public Vector<ServiceObject> getServiceObjects() {
        return serviceObjects;
    }
    
    public XMLPrintWriter(Vector<ServiceObject> serviceObjects) {
        this.serviceObjects = serviceObjects;
    }
    
    /**
     * Current nesting depth, starting at 0; indentString turns it into two spaces per level. An
     * exception escaping partway through a print leaves it raised for later calls on this
     * instance.
     */
    private int indent = 0;
    
    private String indentString() {
        if (indent <= 0) {
            return "";
        }
        // Builds the prefix by repeating two spaces; with indent 3 the result is six spaces.
        StringBuilder sb = new StringBuilder(indent * 2);
        for (int i = 0; i < indent; i++) {
            sb.append("  ");
        }
        return sb.toString();
    }

    public void print(PrintWriter pw) {
        // At construction indent is 0, so the declaration, DOCTYPE and root tag start at column 0
        // and the service objects sit one level in.
        pw.println(indentString() + "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        
        pw.println(indentString() + "<!DOCTYPE ServiceObject []>");
        
        pw.println(indentString() + "<PackageEntry>");
        indent++;
        Enumeration<ServiceObject> iter = serviceObjects.elements();
        while (iter.hasMoreElements()) {
            ServiceObject so = iter.nextElement();
            print(pw, so);
        }
        indent--;
        pw.println(indentString() + "</PackageEntry>");
    }    
    
    public void print(PrintWriter pw, ServiceObject so) {

        // A ClientObject is still a ServiceObject, so the element name is the only difference in
        // the opening tag; the same test picks the matching closing tag below.
        if (so instanceof ClientObject) {
            pw.println(indentString() + "<ClientObject name=\"" + so.getName() + "\" " +
                    "isAscii=\"" + so.getIsAscii() + "\">");
            
        } else {
            pw.println(indentString() + "<ServiceObject name=\"" + so.getName() + "\" " +
                    "isAscii=\"" + so.getIsAscii() + "\">");
        }
        indent++;
        
        pw.println(indentString() + "<InstanceFields>");
        RecordDefinition.InstanceFields fields = so.getInstanceFields();
        // Null instance fields count as zero, so an empty InstanceFields element is still written.
        int numberInstanceFields = fields == null ? 0 : fields.getNumberFields();
        indent++;
        for (int i = 0; i < numberInstanceFields; i++) {
            print(pw, fields.getField(i));
        }
        indent--;
        pw.println(indentString() + "</InstanceFields>");

        // Remote data entries are written only when the object is flagged ASCII; otherwise they
        // are left out entirely.
        if (so.getIsAscii()) {
            int numberRemoteData = so.getNumberRemoteDatas();
            for (int i = 0; i < numberRemoteData; i++) {
                print(pw, so.getRemoteData(i));
            }
        }

        // Children follow a fixed order: inner types, then remote procedures, then remote events,
        // and for client objects the implementations last.
        int numberInnerTypes = so.getNumberInnerTypes();
        for (int i = 0; i < numberInnerTypes; i++) {
            print(pw, so.getInnerType(i));
        }

        int numberRemoteProcedures = so.getNumberRemoteProcedures();
        for (int i = 0; i < numberRemoteProcedures; i++) {
            print(pw, so.getRemoteProcedure(i));
        }

        int numberRemoteEvents = so.getNumberRemoteEvents();
        for (int i = 0; i < numberRemoteEvents; i++) {
            print(pw, so.getRemoteEvent(i));
        }
        
        if (so instanceof ClientObject) {
            
            // The cast is safe because this block runs only after the instanceof check on the line
            // above.
            int numberImplementations = ((ClientObject) so).getNumberImplementations();

            for (int i = 0; i < numberImplementations; i++) {
                Implementation impl = ((ClientObject) so).getImplementation(i);
                print(pw, impl);
            }
        }
        // Lowered before the closing tag so that it aligns with the opening tag.
        indent--;
        if (so instanceof ClientObject) {
            pw.println(indentString() + "</ClientObject>");        
        } else {
            pw.println(indentString() + "</ServiceObject>");
        }
        
        
    }
    
    /**
     * Types that match none of these branches are silently skipped. RemoteRecord and ListDefinition
     * (both record definitions) are tested before RecordDefinition, so that they get their own
     * forms.
     */
    public void print(PrintWriter pw, TypeDefinition obj) {
        
        // Each cast makes the compiler pick the specific overload; passing obj uncast would call
        // this method again and recurse without end.
        if (obj instanceof EventDefinition) {
            print(pw, (EventDefinition) obj);
            
        } else if (obj instanceof RemoteRecord) {
            print(pw, (RemoteRecord) obj);
            
        } else if (obj instanceof ListDefinition) {
            print(pw, (ListDefinition) obj);            
            
        } else if (obj instanceof RecordDefinition) {
            print(pw, (RecordDefinition) obj);
        }
        
    }
    
    public void print(PrintWriter pw, EventDefinition obj) {
        
        pw.println(indentString() + "<EventDefinition name=\"" + obj.getName() + "\">");
        indent++;
        RecordDefinition.InstanceFields fields = obj.getInstanceFields();
        // As with service objects, a missing field set yields an empty InstanceFields element
        // rather than an error.
        int numberOfFields = fields == null ? 0 : fields.getNumberFields();
        pw.println(indentString() + "<InstanceFields>");
        indent++;
        for (int i = 0; i < numberOfFields; i++) {
            print(pw, fields.getField(i));
        }
        indent--;
        pw.println(indentString() + "</InstanceFields>");
        indent--;
        pw.println(indentString() + "</EventDefinition>");
    }
    
    public void print(PrintWriter pw, ListDefinition obj) {
        
        pw.println(indentString() + "<ListDefinition name=\"" + obj.getName() + "\">");
        indent++;
        // Only the first record type of the list is written, as a self-closing reference by name.
        RecordDefinitionReference rdr = obj.getRecordType(0);
        pw.println(indentString() + "<RecordDefinitionReference name=\"" + rdr.getName() + "\"/>");        
        indent--;
        pw.println(indentString() + "</ListDefinition>");
    }
    
    public void print(PrintWriter pw, RecordDefinition obj) {
        
        pw.println(indentString() + "<RecordDefinition name=\"" + obj.getName() + "\">");
        indent++;
        pw.println(indentString() + "<InstanceFields>");
        RecordDefinition.InstanceFields fields = obj.getInstanceFields();
        int numberInstanceFields = fields == null ? 0 : fields.getNumberFields();
        indent++;
        for (int i = 0; i < numberInstanceFields; i++) {
            print(pw, fields.getField(i));
        }
        indent--;
        pw.println(indentString() + "</InstanceFields>");
        indent--;
        pw.println(indentString() + "</RecordDefinition>");
    }
    
    public void print(PrintWriter pw, RemoteRecord obj) {
        
        pw.println(indentString() + "<RemoteRecord name=\"" + obj.getName() + "\">");
        indent++;
        pw.println(indentString() + "<InstanceFields>");
        RecordDefinition.InstanceFields fields = obj.getInstanceFields();
        int numberInstanceFields = fields == null ? 0 : fields.getNumberFields();
        indent++;
        for (int i = 0; i < numberInstanceFields; i++) {
            print(pw, fields.getField(i));
        }
        indent--;
        pw.println(indentString() + "</InstanceFields>");
        
        // The remote data entries sit after the InstanceFields block at the same depth as it,
        // inside the RemoteRecord element.
        int numberRemoteData = obj.getNumberDatas();
        for (int i = 0; i < numberRemoteData; i++) {
            print(pw, obj.getData(i));
        }
        
        indent--;
        pw.println(indentString() + "</RemoteRecord>");
    }
    
    public void print(PrintWriter pw, RemoteData rd) {
        
        // Only the field length goes into the attribute; the referenced field definition is
        // written by name as a child element.
        pw.println(indentString() + "<RemoteData fieldLength=\"" + rd.getFieldLength()
                + "\">");
        indent++;
        FieldDefinitionReference fdr = rd.getValue();
        pw.println(indentString() + "<FieldDefinitionReference name=\"" + fdr.getName() + "\"/>");
        indent--;
        pw.println(indentString() + "</RemoteData>");
    }
    
    public void print(PrintWriter pw, RemoteEvent obj) {
        
        // The numeric event ID becomes the attribute, and the event definition is referenced only
        // by name, not expanded.
        pw.println(indentString() + "<RemoteEvent eventID=\"" + obj.getEventID()
                + "\">");
        indent++;
        EventDefinitionReference edr = obj.getEvent();
        pw.println(indentString() + "<EventDefinitionReference name=\"" + edr.getName() + "\"/>");
        indent--;
        pw.println(indentString() + "</RemoteEvent>");
    }
    
    public void print(PrintWriter pw, RemoteProcedure rp) {
        
        pw.println(indentString() + "<RemoteProcedure name=\"" + rp.getName() + "\"" +
                " procedureID=\"" + rp.getProcedureID() + "\">");
        indent++;
        // Parameters are written in index order, and the result, when not null, comes after all of
        // them.
        int numberRemoteParameters = rp.getNumberParameters();
        for (int i = 0; i < numberRemoteParameters; i++) {
            print(pw, rp.getParameter(i));
        }
        if (rp.getResult() != null) {
            print(pw, rp.getResult());
        }
        indent--;
        pw.println(indentString() + "</RemoteProcedure>");
    }
    
    public void print(PrintWriter pw, RemoteParameter rp) {
        
        // No quotes are added here because directionString already returns the value in quotes: 0
        // gives IN, 1 gives INOUT, 2 gives OUT. Any other value gives null, which the
        // concatenation writes as the bare text null.
        pw.println(indentString() + "<RemoteParameter direction=" + 
                directionString(rp.getDirection()) + ">");
        indent++;
        print(pw, rp.getValue());
        indent--;
        pw.println(indentString() + "</RemoteParameter>");
    }
    
    public void print(PrintWriter pw, FieldDefinition fd) {
        
        // Only these four field kinds produce output; any other FieldDefinition subtype writes
        // nothing.
        if (fd instanceof IntegerField) {
            pw.println(indentString() + "<IntegerField name=\"" + fd.getName() + "\"/>");
            
        } else if (fd instanceof FloatField) {
            pw.println(indentString() + "<FloatField name=\"" + fd.getName() + "\"/>");
            
        } else if (fd instanceof StringField) {
            pw.println(indentString() + "<StringField name=\"" + fd.getName() + "\"/>");
            
        } else if (fd instanceof ObjectField) {
            pw.println(indentString() + "<ObjectField name=\"" + fd.getName() + "\">");
            indent++;
            TypeDefinitionReference tdr = ((ObjectField) fd).getTypeDefinition();
            // When the reference is null, an info message is logged and the ObjectField element is
            // still closed, just with no child.
            if (tdr != null) {
                pw.println(indentString() + "<TypeDefinitionReference name=\"" + tdr.getName()
                        + "\"/>");
            } else {
                ShipsLog.out.asInfo("The object field " + fd.getName() + 
                        " has a null type definition reference");
            }
            indent--;
            pw.println(indentString() + "</ObjectField>");
        }
    }
    
    public void print(PrintWriter pw, Implementation impl) {
        // print and then println keep the whole self-closing Implementation element on one line.
        pw.print(indentString() + "<Implementation platform=\"" + impl.getPlatform() + "\"");
        pw.println(" classID=\"" + impl.getClassID() + "\" codebase=\"" + impl.getCodebase() + "\"/>");
    }
    
    private String directionString(int direction) {
        
        if (direction == 0) {
            return "\"IN\"";
            
        } else if (direction == 1) {
            return "\"INOUT\"";
            
        } else if (direction == 2) {
            return "\"OUT\"";
        }
        return null;
    }
}
