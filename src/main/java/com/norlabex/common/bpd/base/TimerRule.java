/*
 * Reads a timer rule from a DOM element and writes it back as XML text or as a DOM Element. The
 * element holds one Time, any number of AlertAction children gathered in document order into an
 * array, and one EscalateAction. findReferences reports each held object under a location path
 * with a fixed suffix. addAlert and removeAlert always replace the whole alerts array, while
 * setAlert writes into the existing one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAlertAction;
import com.norlabex.common.bpd.interfaces.IEscalateAction;
import com.norlabex.common.bpd.interfaces.ITime;
import com.norlabex.common.bpd.interfaces.ITimerRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TimerRule extends Rule implements ITimerRule
{
    private static final String esClassname = "GTTimerRule";

    public TimerRule()
    {
    }

    public TimerRule(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);

        Vector alertsV = new Vector();
        // An empty starting array keeps alerts non-null when there are no alert children and gives
        // toArray its element type. Vector.toArray returns a new AlertAction array when the vector
        // holds more elements than the given array.
        alerts = new AlertAction[0]; // Force not null

        // Elements...
        for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
            String nodeName = child.getNodeName();

            if (nodeName.endsWith("_loc"))
                continue;
            if (nodeName.charAt(0) == '#')
                continue; // text or comment

            // Converted objects are cached by node. The nested "TimerRule$" conversion is tried
            // only when the plain conversion returns null.
            Object nodeObject = getConverted(child);
            if (nodeObject == null)
            {
                nodeObject = converter.elementToObject(nodeName, child);
                putConverted(child, nodeObject);
            }

            if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition))
            {
                nodeName = "TimerRule$" + nodeName;
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToNestedObject(this, TimerRule.class, nodeName, child);
                    putConverted(child, nodeObject);
                }
            }

            // If there are several Time or EscalateAction children, the last one wins. Alerts
            // accumulate instead, and other converted types are ignored.
            if (nodeObject instanceof Time)
            {
                timer = (Time) nodeObject;
                continue;
            }

            if (nodeObject instanceof AlertAction)
            {
                alertsV.addElement(nodeObject);
                continue;
            }

            if (nodeObject instanceof EscalateAction)
            {
                escalation = (EscalateAction) nodeObject;
                continue;
            }

        }

        alerts = (AlertAction[]) alertsV.toArray(alerts);
    }

    public String getTypeName()
    {
        return "TimerRule";
    }

    /**
     * The alerts array reference is shared rather than duplicated, so setAlert on either object
     * changes both. addAlert and removeAlert replace the array and end the sharing.
     */
    public void copyFrom(Object object)
    {
        super.copyFrom(object);

        TimerRule sourceObject = (TimerRule) object;
        timer = sourceObject.timer;
        alerts = sourceObject.alerts;
        escalation = sourceObject.escalation;
    }

    public TimerRule cloneShallow()
    {
        TimerRule copiedObject = new TimerRule();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    /**
     * Children are written after the superclass's in the order timer, alerts, escalation, the same
     * order getElementContents uses.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);

        addElement(buffer, timer);
        addArrayOfElements(buffer, alerts);
        addElement(buffer, escalation);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element element = document.createElement("TimerRule");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);

        // Elements...
        if (timer != null) element.appendChild(timer.getElementNode(document));

        // Every entry must be non-null, or getElementNode throws NullPointerException; newAlerts
        // leaves the entries null until setAlert fills them.
        if (alerts != null)
        {
            for (int i = 0; i < alerts.length; i++)
                element.appendChild(alerts[i].getElementNode(document));
        }

        if (escalation != null) element.appendChild(escalation.getElementNode(document));
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        // Elements...
        addToResults(criterion, analyserFactory, _results, timer, location + ".timer", objectType);

        // Every alert is reported under the same location plus ".alerts", with no index to tell
        // them apart.
        if (alerts != null)
        {
            for (int i = 0; i < alerts.length; i++)
                addToResults(criterion, analyserFactory, _results, alerts[i], location + ".alerts", objectType);
        }

        addToResults(criterion, analyserFactory, _results, escalation, location + ".escalation", objectType);

        return _results;
    }

    /**
     * Equality and hashing come from the superclass alone, ignoring timer, alerts and escalation.
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public static String getESClassname()
    {
        return esClassname;
    }

    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

    public boolean esHasClassMethod(String name)
    {
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
    }

    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

    public static final String esIMsetTimerString = "setTimer";

    public boolean esHasInstanceMethod(String name)
    {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }

    public static final int esIMsetTimerHash = esIMsetTimerString.hashCode();

    /**
     * These blocks run in textual order after the set above has been assigned, registering
     * "setTimer" and then "getTimer".
     */
    static
    {
        esInstanceMethodParams.add("setTimer");
    }

    public static final String esIMgetTimerString = "getTimer";

    public static final int esIMgetTimerHash = esIMgetTimerString.hashCode();

    static
    {
        esInstanceMethodParams.add("getTimer");
    }

    public static final String esIFtimerString = "timer";

    public static final int esIFtimerHash = esIFtimerString.hashCode();

    public static final String esIFescalationString = "escalation";

    public static final int esIFescalationHash = esIFescalationString.hashCode();

    public static final String esIFalertsString = "alerts";

    public static final int esIFalertsHash = esIFalertsString.hashCode();

    // Elements...
    private Time timer;

    private AlertAction[] alerts;

    private EscalateAction escalation;

    public Time getTimer()
    {
        return timer;
    }

    public void setTimer(Time timer)
    {
        this.timer = timer;
    }

    public ITime getITimer()
    {
        return (ITime) getTimer();
    }

    public AlertAction[] getAlerts()
    {
        return alerts;
    }

    public void setAlerts(AlertAction[] alerts)
    {
        this.alerts = alerts;
    }

    public IAlertAction[] getIAlerts()
    {
        return (IAlertAction[]) getAlerts();
    }

    /**
     * Replaces alerts with an array of size nulls. getNumberAlerts reports size even before
     * setAlert fills the entries.
     */
    public AlertAction[] newAlerts(int size)
    {
        alerts = new AlertAction[size];
        return alerts;
    }

    /**
     * Grows the array by copying it into a new one that is one entry longer. Example: with two
     * alerts, the new array has length 3, the old entries go to indexes 0 and 1, and the new alert
     * goes to index 2. A null array starts a one-entry array.
     */
    public void addAlert(AlertAction alert)
    {
        AlertAction[] newArray = null;
        if (alerts == null)
            newArray = new AlertAction[1];
        else
        {
            newArray = new AlertAction[alerts.length + 1];
            System.arraycopy(alerts, 0, newArray, 0, alerts.length);
        }
        alerts = newArray;

        alerts[alerts.length - 1] = alert;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when n is outside 0 to length-1, and
     * NullPointerException when alerts is null.
     */
    public AlertAction getAlert(int n)
    {
        return alerts[n];
    }

    public IAlertAction getIAlert(int n)
    {
        return (IAlertAction) getAlert(n);
    }

    /**
     * Vector.remove drops only the first entry that is equal by equals(). An alert not found
     * leaves the contents unchanged, but the array is still replaced, and a null array becomes an
     * empty one.
     */
    public void removeAlert(AlertAction alert)
    {
        Vector alertsV = new Vector();
        if (alerts != null)
        {
            for (int i = 0; i < alerts.length; i++)
                alertsV.addElement(alerts[i]);
        }
        alertsV.remove(alert);
        alerts = new AlertAction[0];
        alerts = (AlertAction[]) alertsV.toArray(alerts);
    }

    public void setAlert(int n, AlertAction alert)
    {
        alerts[n] = alert;
    }

    /**
     * A null array counts as zero alerts rather than throwing.
     */
    public int getNumberAlerts()
    {
        return alerts != null ? alerts.length : 0;
    }

    public EscalateAction getEscalation()
    {
        return escalation;
    }

    public void setEscalation(EscalateAction escalation)
    {
        this.escalation = escalation;
    }

    public IEscalateAction getIEscalation()
    {
        return (IEscalateAction) getEscalation();
    }

}
