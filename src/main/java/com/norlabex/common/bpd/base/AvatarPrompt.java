package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAvatarPrompt;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A Definition whose settings are all XML attributes; it has no nested elements.
 */
public class AvatarPrompt extends Definition implements IAvatarPrompt {

    public AvatarPrompt() {
        super();
    }

    /**
     * Only the implicit no-argument Definition constructor runs, so no inherited state is read
     * from element. Absent attributes keep their defaults: null for strings, false for booleans, 0
     * for ints.
     */
    public AvatarPrompt(Node element, Converter context) {
        // Attributes
        NamedNodeMap attributes = element.getAttributes();
        Node node = null;

        // Simple attribute
        node = attributes.getNamedItem("allowInterrupt");
        if (node != null) {
            // Boolean.valueOf yields true only for "true" in any letter case. Any other text, such
            // as "yes", gives false.
            this.allowInterrupt = Boolean.valueOf(node.getNodeValue()).booleanValue();
        }

        // Simple attribute
        node = attributes.getNamedItem("promptText");
        if (node != null) {
            this.promptText = node.getNodeValue();
        }

        // Simple attribute
        node = attributes.getNamedItem("hideEmotion");
        if (node != null) {
            this.hideEmotion = Boolean.valueOf(node.getNodeValue()).booleanValue();
        }

        // Simple attribute
        node = attributes.getNamedItem("emotion");
        if (node != null) {
            // Integer.parseInt throws NumberFormatException for a non-integer value such as "2.5",
            // which ends construction.
            this.emotion = Integer.parseInt(node.getNodeValue());
        }

        // Simple attribute
        node = attributes.getNamedItem("timeout");
        if (node != null) {
            // Any integer is accepted as it stands, including negative values.
            this.timeout = Integer.parseInt(node.getNodeValue());
        }

        // Simple attribute
        node = attributes.getNamedItem("timedPrompt");
        if (node != null) {
            this.timedPrompt = node.getNodeValue();
        }

        // Simple attribute
        node = attributes.getNamedItem("useRandomBehaviour");
        if (node != null) {
            this.useRandomBehaviour = Boolean.valueOf(node.getNodeValue()).booleanValue();
        }

        // Simple attribute
        node = attributes.getNamedItem("camera");
        if (node != null) {
            this.camera = Integer.parseInt(node.getNodeValue());
        }

    }

    public String getTypeName() {
        return "AvatarPrompt";
    }

    /**
     * Copies all properties of the supplied object into this object.
     */
    public void copyFrom(Object source) {
        // Only the fields declared in this class are copied; there is no super.copyFrom call.
        AvatarPrompt sourceObject = (AvatarPrompt)source;

        // Simple attribute
        this.allowInterrupt = sourceObject.allowInterrupt;

        // Simple attribute
        this.promptText = sourceObject.promptText;

        // Simple attribute
        this.hideEmotion = sourceObject.hideEmotion;

        // Simple attribute
        this.emotion = sourceObject.emotion;

        // Simple attribute
        this.timeout = sourceObject.timeout;

        // Simple attribute
        this.timedPrompt = sourceObject.timedPrompt;

        // Simple attribute
        this.useRandomBehaviour = sourceObject.useRandomBehaviour;

        // Simple attribute
        this.camera = sourceObject.camera;

    }

    /**
     * Creates and returns a copy of this object.
     */
    public AvatarPrompt cloneShallow() {
        AvatarPrompt newObject = new AvatarPrompt();
        // Every field here is a primitive or an immutable String, so the copy shares nothing
        // mutable that this class declares.
        newObject.copyFrom(this);
        return(newObject);
    }

    /**
     * Adds save strings for all XML attributes.
     */
    protected void addAttributes(StringBuffer str) {
        // Superclass attributes are written before this class's own.
        super.addAttributes(str);
        // Simple attribute
        addAttribute(str, "allowInterrupt", allowInterrupt);

        // Simple attribute
        addAttribute(str, "promptText", promptText);

        // Simple attribute
        addAttribute(str, "hideEmotion", hideEmotion);

        // Simple attribute
        addAttribute(str, "emotion", emotion);

        // Simple attribute
        addAttribute(str, "timeout", timeout);

        // Simple attribute
        addAttribute(str, "timedPrompt", timedPrompt);

        // Simple attribute
        addAttribute(str, "useRandomBehaviour", useRandomBehaviour);

        // Simple attribute
        addAttribute(str, "camera", camera);

    }

    /**
     * Adds save strings for all nested elements.
     */
    protected void addElements(StringBuffer str, boolean isForLocaleFile) {
        // Adds no nested elements of its own; isForLocaleFile is not passed on.
        super.addElements(str, false);
    }

    /**
     * Returns an XML element node which corresponds to this node.
     */
    public Node getElementNode(Document doc) {
        // The tag name is the same string that getTypeName returns.
        Element result = doc.createElement("AvatarPrompt");
        getElementContents(doc, result);
        return result;
    }

    /**
     * Adds contents of this node to an XML element node.
     */
    protected void getElementContents(Document doc, Element result) {
        // Simple attribute
        result.setAttribute("allowInterrupt", allowInterrupt + "");

        // Simple attribute
        if (promptText != null) {
            // Written only when set, so a null promptText reads back as null. The primitive fields
            // are always written.
            result.setAttribute("promptText", promptText + "");
        }


        // Simple attribute
        result.setAttribute("hideEmotion", hideEmotion + "");

        // Simple attribute
        result.setAttribute("emotion", emotion + "");

        // Simple attribute
        result.setAttribute("timeout", timeout + "");

        // Simple attribute
        if (timedPrompt != null) {
            // Follows the same null rule as promptText.
            result.setAttribute("timedPrompt", timedPrompt + "");
        }


        // Simple attribute
        result.setAttribute("useRandomBehaviour", useRandomBehaviour + "");

        // Simple attribute
        result.setAttribute("camera", camera + "");

    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location,
            String searchType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, searchType));
        // Contributes no references beyond the superclass, since this class holds no nested
        // definitions.
        return _results;
    }

    public boolean equals(Object other) {
        // Equality and hash come from Definition alone; none of the fields declared here take
        // part.
        return super.equals(other);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Declaration of the field allowInterrupt.
     */
    private boolean allowInterrupt;

    /**
     * Declaration of the field promptText.
     */
    private String promptText;

    /**
     * Declaration of the field hideEmotion.
     */
    private boolean hideEmotion;

    /**
     * Declaration of the field emotion.
     */
    private int emotion;

    /**
     * Declaration of the field timeout.
     */
    private int timeout;

    /**
     * Declaration of the field timedPrompt.
     */
    private String timedPrompt;

    /**
     * Declaration of the field useRandomBehaviour.
     */
    private boolean useRandomBehaviour;

    /**
     * Declaration of the field camera.
     */
    private int camera;

    /**
     * Access method for the allowInterrupt property.
     *
     * @return   the current value of the allowInterrupt property
     */
    public boolean getAllowInterrupt() {
        return allowInterrupt;
    }

    /**
     * Sets the value of the allowInterrupt property.
     *
     * @param aAllowInterrupt the new value of the allowInterrupt property
     */
    public void setAllowInterrupt(boolean aAllowInterrupt) {
        allowInterrupt = aAllowInterrupt;
    }

    /**
     * Access method for the promptText property.
     *
     * @return   the current value of the promptText property
     */
    public String getPromptText() {
        return promptText;
    }

    /**
     * Sets the value of the promptText property.
     *
     * @param aPromptText the new value of the promptText property
     */
    public void setPromptText(String aPromptText) {
        promptText = aPromptText;
    }

    /**
     * Access method for the hideEmotion property.
     *
     * @return   the current value of the hideEmotion property
     */
    public boolean getHideEmotion() {
        return hideEmotion;
    }

    /**
     * Sets the value of the hideEmotion property.
     *
     * @param aHideEmotion the new value of the hideEmotion property
     */
    public void setHideEmotion(boolean aHideEmotion) {
        hideEmotion = aHideEmotion;
    }

    /**
     * Access method for the emotion property.
     *
     * @return   the current value of the emotion property
     */
    public int getEmotion() {
        return emotion;
    }

    /**
     * Sets the value of the emotion property.
     *
     * @param aEmotion the new value of the emotion property
     */
    public void setEmotion(int aEmotion) {
        emotion = aEmotion;
    }

    /**
     * Access method for the timeout property.
     *
     * @return   the current value of the timeout property
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Sets the value of the timeout property.
     *
     * @param aTimeout the new value of the timeout property
     */
    public void setTimeout(int aTimeout) {
        timeout = aTimeout;
    }

    /**
     * Access method for the timedPrompt property.
     *
     * @return   the current value of the timedPrompt property
     */
    public String getTimedPrompt() {
        return timedPrompt;
    }

    /**
     * Sets the value of the timedPrompt property.
     *
     * @param aTimedPrompt the new value of the timedPrompt property
     */
    public void setTimedPrompt(String aTimedPrompt) {
        timedPrompt = aTimedPrompt;
    }

    /**
     * Access method for the useRandomBehaviour property.
     *
     * @return   the current value of the useRandomBehaviour property
     */
    public boolean getUseRandomBehaviour() {
        return useRandomBehaviour;
    }

    /**
     * Sets the value of the useRandomBehaviour property.
     *
     * @param aUseRandomBehaviour the new value of the useRandomBehaviour property
     */
    public void setUseRandomBehaviour(boolean aUseRandomBehaviour) {
        useRandomBehaviour = aUseRandomBehaviour;
    }

    /**
     * Access method for the camera property.
     *
     * @return   the current value of the camera property
     */
    public int getCamera() {
        return camera;
    }

    /**
     * Sets the value of the camera property.
     *
     * @param aCamera the new value of the camera property
     */
    public void setCamera(int aCamera) {
        camera = aCamera;
    }

}
