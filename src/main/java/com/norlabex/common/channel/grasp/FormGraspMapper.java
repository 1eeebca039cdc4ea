/*
 * Converts one form model into the transportable records sent to a client: a single head record
 * plus per-item, view, layout chain and link, pane, splitter, client-rule and object-definition
 * records, collected in per-type lists. processForm drives the work in a fixed order. It sets head
 * flags and fills the head from the matched locale. Each item then goes through processFormItem,
 * which creates and lists a record and narrows by interface down to a type-specific processor.
 * Layouts, client rules, tab order, panes and the form dialogue extension follow, and everything
 * is combined into one list with the head. formItemsMap, filled as items are processed, lets
 * layouts and rules resolve names to object IDs. Empty model values are filled from the style
 * manager.
 */
package com.norlabex.common.channel.grasp;

import FESI.Exceptions.EcmaScriptException;

import com.norlabex.common.bpd.base.Chain;
import com.norlabex.common.bpd.base.ColourDefinitionReference;
import com.norlabex.common.bpd.base.CustomComponent;
import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.FormItem;
import com.norlabex.common.bpd.base.ImageLabel;
import com.norlabex.common.bpd.base.ImageMap;
import com.norlabex.common.bpd.base.ImageResourceDescriptor;
import com.norlabex.common.bpd.base.KernelPackage;
import com.norlabex.common.bpd.base.Layout;
import com.norlabex.common.bpd.base.Link;
import com.norlabex.common.bpd.base.ListColumn;
import com.norlabex.common.bpd.base.ListDefinition;
import com.norlabex.common.bpd.base.ListDefinitionReference;
import com.norlabex.common.bpd.base.Menu;
import com.norlabex.common.bpd.base.OptionMenu;
import com.norlabex.common.bpd.base.PackageEntry;
import com.norlabex.common.bpd.base.PopdownCombo;
import com.norlabex.common.bpd.base.RadioButton;
import com.norlabex.common.bpd.base.RadioButtonGroup;
import com.norlabex.common.bpd.base.RepresentationReference;
import com.norlabex.common.bpd.base.SpinnerCombo;
import com.norlabex.common.bpd.base.TreeComponent;
import com.norlabex.common.bpd.base.TypeDefinitionReference;
import com.norlabex.common.bpd.base.ViewDefinition;
import com.norlabex.common.bpd.base.ViewDefinitionReference;
import com.norlabex.common.bpd.base.Whenever;
import com.norlabex.common.bpd.interfaces.IAbstractButton;
import com.norlabex.common.bpd.interfaces.IAccordionFormHolder;
import com.norlabex.common.bpd.interfaces.IActiveXFormObject;
import com.norlabex.common.bpd.interfaces.IAnimateFormObject;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IButton;
import com.norlabex.common.bpd.interfaces.IChain;
import com.norlabex.common.bpd.interfaces.ICheckBox;
import com.norlabex.common.bpd.interfaces.IClientObject;
import com.norlabex.common.bpd.interfaces.IClientObjectReference;
import com.norlabex.common.bpd.interfaces.IClientRule;
import com.norlabex.common.bpd.interfaces.IClientRuleAction;
import com.norlabex.common.bpd.interfaces.IClientRuleBook;
import com.norlabex.common.bpd.interfaces.ICombo;
import com.norlabex.common.bpd.interfaces.IComplexConditionalExpression;
import com.norlabex.common.bpd.interfaces.IComponentClientRuleAction;
import com.norlabex.common.bpd.interfaces.IComponentTable;
import com.norlabex.common.bpd.interfaces.ICompoundComponent;
import com.norlabex.common.bpd.interfaces.IConditionalExpression;
import com.norlabex.common.bpd.interfaces.ICustomComponent;
import com.norlabex.common.bpd.interfaces.ICustomComponentType;
import com.norlabex.common.bpd.interfaces.IDataComponent;
import com.norlabex.common.bpd.interfaces.IDateInputField;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.IEventComponent;
import com.norlabex.common.bpd.interfaces.IField;
import com.norlabex.common.bpd.interfaces.IFileUploadButton;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IForm;
import com.norlabex.common.bpd.interfaces.IFormComponent;
import com.norlabex.common.bpd.interfaces.IFormComponentReference;
import com.norlabex.common.bpd.interfaces.IFormHolder;
import com.norlabex.common.bpd.interfaces.IFormItem;
import com.norlabex.common.bpd.interfaces.IFormItemReference;
import com.norlabex.common.bpd.interfaces.IFormObject;
import com.norlabex.common.bpd.interfaces.IFormParagraph;
import com.norlabex.common.bpd.interfaces.IFormat;
import com.norlabex.common.bpd.interfaces.IGTXFormObject;
import com.norlabex.common.bpd.interfaces.IGraphic;
import com.norlabex.common.bpd.interfaces.IGraphicBox;
import com.norlabex.common.bpd.interfaces.IGraphicLine;
import com.norlabex.common.bpd.interfaces.IImageLabel;
import com.norlabex.common.bpd.interfaces.ILabel;
import com.norlabex.common.bpd.interfaces.ILayout;
import com.norlabex.common.bpd.interfaces.ILink;
import com.norlabex.common.bpd.interfaces.IListBox;
import com.norlabex.common.bpd.interfaces.IListColumn;
import com.norlabex.common.bpd.interfaces.IListComponent;
import com.norlabex.common.bpd.interfaces.IListDefinition;
import com.norlabex.common.bpd.interfaces.IListDefinitionReference;
import com.norlabex.common.bpd.interfaces.IMenu;
import com.norlabex.common.bpd.interfaces.IMenuBarMenu;
import com.norlabex.common.bpd.interfaces.IMenuButton;
import com.norlabex.common.bpd.interfaces.IMultipleFormHolder;
import com.norlabex.common.bpd.interfaces.IObjectHolder;
import com.norlabex.common.bpd.interfaces.IPackageEntry;
import com.norlabex.common.bpd.interfaces.IPane;
import com.norlabex.common.bpd.interfaces.IPaneSplitter;
import com.norlabex.common.bpd.interfaces.IPlatform;
import com.norlabex.common.bpd.interfaces.IRadioButton;
import com.norlabex.common.bpd.interfaces.IRadioButtonGroup;
import com.norlabex.common.bpd.interfaces.IRadioLabel;
import com.norlabex.common.bpd.interfaces.IRepresentation;
import com.norlabex.common.bpd.interfaces.IRepresentationReference;
import com.norlabex.common.bpd.interfaces.IScriptTextCatalogue;
import com.norlabex.common.bpd.interfaces.IScriptTextCatalogueReference;
import com.norlabex.common.bpd.interfaces.IScriptTextComponent;
import com.norlabex.common.bpd.interfaces.ISimpleConditionalExpression;
import com.norlabex.common.bpd.interfaces.ITabOrder;
import com.norlabex.common.bpd.interfaces.ITabbedFormHolder;
import com.norlabex.common.bpd.interfaces.ITextField;
import com.norlabex.common.bpd.interfaces.ITextLabel;
import com.norlabex.common.bpd.interfaces.ITimeInputField;
import com.norlabex.common.bpd.interfaces.ITimerComponent;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;
import com.norlabex.common.bpd.interfaces.ITreeComponent;
import com.norlabex.common.bpd.interfaces.ITypeDefinition;
import com.norlabex.common.bpd.interfaces.IValueOperand;
import com.norlabex.common.bpd.interfaces.IViewDefinition;
import com.norlabex.common.bpd.interfaces.IViewDefinitionReference;
import com.norlabex.common.bpd.interfaces.IWebLink;
import com.norlabex.common.channel.IConstants;
import com.norlabex.common.channel.ParsedEcmascripts;
import com.norlabex.common.client.grasp.CLIENT_RULE_ACTION_Transportable;
import com.norlabex.common.client.grasp.CLIENT_RULE_CONDITION_Transportable;
import com.norlabex.common.client.grasp.CLIENT_RULE_Transportable;
import com.norlabex.common.client.grasp.DIALOGUE_EXT_Transportable;
import com.norlabex.common.client.grasp.DataComponentTransportable;
import com.norlabex.common.client.grasp.EventComponentTransportable;
import com.norlabex.common.client.grasp.FORM_BUTTONS_Transportable;
import com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_Transportable;
import com.norlabex.common.client.grasp.FORM_FIELDS_Transportable;
import com.norlabex.common.client.grasp.FORM_GRAPHIC_Transportable;
import com.norlabex.common.client.grasp.FORM_HEAD_Transportable;
import com.norlabex.common.client.grasp.FORM_LABELS_Transportable;
import com.norlabex.common.client.grasp.FORM_LAYOUT_CHAIN_Transportable;
import com.norlabex.common.client.grasp.FORM_LAYOUT_LINK_Transportable;
import com.norlabex.common.client.grasp.FORM_MENU_Transportable;
import com.norlabex.common.client.grasp.FORM_OBJECT_Transportable;
import com.norlabex.common.client.grasp.FORM_PANE_SPLITTER_Transportable;
import com.norlabex.common.client.grasp.FORM_PANE_Transportable;
import com.norlabex.common.client.grasp.FORM_SCROLL_Transportable;
import com.norlabex.common.client.grasp.FORM_TIMER_Transportable;
import com.norlabex.common.client.grasp.FORM_TREE_Transportable;
import com.norlabex.common.client.grasp.FormComponentTransportable;
import com.norlabex.common.client.grasp.FormItemTransportable;
import com.norlabex.common.client.grasp.SCRIPT_TEXT_COMPONENT_Transportable;
import com.norlabex.common.client.grasp.SO_DEFINITION_Transportable;
import com.norlabex.common.client.grasp.Transportable;
import com.norlabex.common.client.grasp.VIEW_DESC_Transportable;
import com.norlabex.common.client.grasp.WEB_LINK_Transportable;
import com.norlabex.common.client.grasp.utils.ClientObjectDefWriter;
import com.norlabex.common.translation.IFormItemTranslation;
import com.norlabex.common.translation.IFormTranslation;
import com.norlabex.common.translation.IStringTranslation;
import com.norlabex.common.translation.MessageCatalogueUtil;
import com.norlabex.common.translation.TranslationUtils;
import com.norlabex.common.util.ColourResolver;
import com.norlabex.common.util.DataHolder;
import com.norlabex.common.util.FontResolver;
import com.norlabex.common.util.FormFont;
import com.norlabex.common.util.IStyleManager;
import com.norlabex.common.util.StyleAttributes;
import com.norlabex.common.util.dynamicResource.DynamicResourceRequest;
import com.norlabex.common.util.key.IntStringStringKey;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.httpClient.utils.TabButtonImageWidthCalculator;
import com.norlabex.systemProperties.SystemProperties;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 *
 * Maps an instance of IForm to a series of corresponding Grasp Transportables.
 *
 */
public class FormGraspMapper implements ILoaderAssistant, IConstants,
        Serializable {

    /**
     * Head flag bit ORed in by setFormHeadFlags when the model provider reports the form as the
     * main screen.
     */
    private static final int MAINSCREEN_BIT = 4096;
    private static final long serialVersionUID = -1559518166803165801L;
    /**
     * Platform name given at construction. It is the context for font resolution, the platform
     * looked up by getPlatform, the GT_WEB test that keeps radio label coordinates box-relative,
     * and the platform passed on by getFormRepresentation.
     */
    private final String basic;

    /**
     * Being static, this uses no mapper state, so callers pass the style-derived border decision
     * in hideBorderForFormItem. Field-level switches are ORed into Flags first, then switches from
     * the locale variant matched for locale. Rows, columns and maximum length are copied as given,
     * with no range check.
     */
    public static void processTextFieldProper(ITextField textField, String locale,
            FORM_FIELDS_Transportable t, IFormItemTranslation tran, boolean hideBorderForFormItem) {

        t.GraphicalType = FIELD_TYPE_TEXT;
        t.ShowHtmlContent = textField.getShowHtmlContent();

        // FLAGS
        if (textField.getHorizontalScroll()) {
            t.Flags |= FIELD_HSCROLL;
        }
        if (textField.getVerticalScroll()) {
            t.Flags |= FIELD_VSCROLL;
        }
        if (textField.getWrapText()) {
            t.Flags |= FIELD_WRAP;
        }
        if (textField.getReadOnly()) {
            t.Flags |= FIELD_READ_ONLY;
        }
        if (textField.getSecret()) {
            t.Flags |= FIELD_SECRET;
        }
        if (textField.getCheckSpelling()) {
            t.Flags |= FIELD_SPELL_CHECKING;
        }
        if (textField.getEagerUpdate()) {
            // Eager update is the one switch here that ORs a literal bit instead of a named
            // constant; keep it apart from the other FIELD_ bits when adding flags.
            t.Flags |= 0x80000;
        }
        // Overwrites the default type that processField already set, so a text field always sends
        // 0.
        t.DefaultType = 0;
        t.MaximumChars = textField.getMaxLength();
        t.Rows = textField.getRows();
        t.Columns = textField.getColumns();

        // translatable attributes
        ITextField.ILocale textFieldLocale = textField.getITextFieldLocale().matchITextFieldVariant(locale);
        // Text case values 0 to 3 select as-is, upper, lower and initial case. Any other value
        // adds no case bit, so the client sees none of the four.
        switch (textFieldLocale.getTextCase()) {
            case 0:
                t.Flags |= FIELD_CASE_AS_IS;
                break;

            case 1:
                t.Flags |= FIELD_CASE_UPPER;
                break;

            case 2:
                t.Flags |= FIELD_CASE_LOWER;
                break;

            case 3:
                t.Flags |= FIELD_CASE_INITIAL;
                break;

            default:
                break;
        }

        if (textFieldLocale.getInvisible()) {
            t.Flags |= FIELD_INVISIBLE;
        }
        if (textFieldLocale.getAutomaticTab()) {
            t.Flags |= FIELD_AUTO_TAB;
        }
        if (textFieldLocale.getAutoSelect()) {
            t.Flags |= FIELD_AUTO_SELECT;
        }
        if (textFieldLocale.getExplainValidation()) {
            t.Flags |= FIELD_EXPLAIN_VALIDATION_FAILURE;
        }
        if (textFieldLocale.getIsPerlTypeValidation()) {
            t.Flags |= FIELD_PERL_TYPE_VALIDATION;
        }

        // A style that hides borders wins outright. Only when the style does not ask for it is the
        // locale's own hideBorder consulted, so neither source can force a border back on.
        if (hideBorderForFormItem) {
            t.Flags |= FIELD_HIDE_BORDER;
        } else if (textFieldLocale.getHideBorder()) {
            t.Flags |= FIELD_HIDE_BORDER;
        }

        // The client validation setting of the matched locale is passed through unchanged as the
        // format.
        t.setFormat(textFieldLocale.getClientValidate());


        // The translation's message wins when present. Example: a tran whose error message is "Bad
        // value" sends that text; tran null, or a tran returning null, falls back to the locale's
        // validation message.
        String errorMsgValidation = null;
        if (tran != null) {
            errorMsgValidation = tran.getErrorMessage();
        }
        if (errorMsgValidation == null) {
            errorMsgValidation = textFieldLocale.getErrorMessageValidation();
        }
        t.setErrorMessageValidation(errorMsgValidation);
        t.setTextAlignment(textFieldLocale.getTextAlignment());

    }
    /**
     * Starts true. processTimer clears it, so any form holding a timer reports false from
     * isFormCacheable after processForm.
     */
    private boolean formCacheable = true;
    /**
     * The one head record for the form, filled by setFormHeadFlags, populateFormHead and
     * processTabImage. Its FormID, LocaleID and ScriptID are copied into every item, pane, view
     * and layout record built afterwards, so the head must be filled before items are processed.
     */
    private final FORM_HEAD_Transportable formHead = new FORM_HEAD_Transportable();
    /**
     * Item name to item, filled as items are processed. Layout links, rule conditions and rule
     * actions resolve object IDs through it, so items must be in the map before processLayout and
     * processClientRules use them. Radio labels are added under "group.label" names. A repeated
     * name replaces the earlier entry.
     */
    private final Map<String, IFormItem> formItemsMap = new HashMap<String, IFormItem>();
    /**
     * Replaced by each processPaneSplitters call, so after processForm it holds only the splitters
     * of the last pane that had any.
     */
    private FORM_PANE_SPLITTER_Transportable[] formSplitterTransportables;
    /**
     * Descriptors keyed by object ID, the mapper's locale and an attribute type such as PICTURE or
     * CLICKED_IMAGE. setImageSources fills it and getImageDescriptor(int, String) reads it; a
     * later put with the same key replaces the earlier descriptor.
     */
    private final Map<IntStringStringKey, ImageDescriptor> imageDescriptorMap = new HashMap<IntStringStringKey, ImageDescriptor>();
    /**
     * Locale given at construction. Key building, pane matching, condition values and image-source
     * matching use it, while processForm and processFormItem also take a locale argument of their
     * own.
     */
    private final String locale;
    final IModelProvider modelProvider;
    /**
     * Created on first need. It holds the generated radio-group layouts keyed by box name, and
     * only when the client platform uses representations.
     */
    private Map<String, Layout> rbgLayouts;
    private final IStyleManager styleManager;
    /**
     * Per-type lists that every processor appends to. Records are listed when created and filled
     * in afterwards.
     */
    private final TransportableLists transportableLists = new TransportableLists();
    /**
     * Null until processForm has finished; getTransportableListsList returns it as is.
     */
    private List<?> transportableListsList;
    /**
     * Created by processForm after the tab order. shouldSendSpringsAndStruts checks it for null,
     * so a pane processed before it exists falls back on the platform test alone.
     */
    private LayoutManagerMapper layoutManagerMapper;
    /**
     * Cached result of looking up basic; filled by the first getPlatform call. A null result is
     * not cached, so the provider is asked again on each call.
     */
    private IPlatform platform;

    /**
     * Constructor.
     *
     * @param target
     * @param locale
     * @param basic
     * @param styleManager
     */
    public FormGraspMapper(IModelProvider target, String locale, String basic, IStyleManager styleManager) {
        // The constructor only stores its arguments; no model is read until processForm or another
        // processing method runs.
        super();
        modelProvider = target;
        this.locale = locale;
        this.basic = basic;
        this.styleManager = styleManager;
    }

    /**
     * Choose the most appropriate representation from the array of
     * representation references supplied, best fit for the supplied target
     * platform.
     */
    public IRepresentation chooseRepresentation(
            IRepresentationReference reps[], String targetPlatform) {
        // Null or empty input gives null. Pass one resolves each reference. An exact
        // target-platform match ends the search at once, and ancestor-platform matches are kept as
        // candidates. A reference without a platform is judged by the platform of the
        // representation it resolves to. Pass two runs only without an exact match. It takes the
        // candidate whose platform is the nearest ancestor, so a parent beats a grandparent
        // whatever the order of the references.
        if (reps == null || reps.length == 0) {
            return null;
        }

        // Nearest ancestor first, as built by getAncestors. The target platform itself is not in
        // the list, so exact matches are handled separately.
        Vector<String> ancestors = getAncestors(targetPlatform);

        // Candidates keep reference order; pass two imposes the ancestor order on them.
        Vector<IRepresentation> matches = new Vector<IRepresentation>(5);
        IRepresentation rep = null;
        for (int i = 0; i < reps.length; i++) {
            IRepresentationReference r = reps[i];

            if (r != null) {
                String rPlatform = r.getPlatform();
                if (rPlatform == null || rPlatform.length() == 0) {
                    IRepresentation found = modelProvider.locateRepresentation(r);
                    if (found != null) {
                        // targetPlatform must be non-null here, since equals is called on it.
                        if (targetPlatform.equals(found.getPlatform())) {
                            rep = found;
                            break;
                        } else if (ancestors.contains(found.getPlatform())) {
                            matches.add(found);
                        }
                    } else {
                        ShipsLog.out.asError("GF000", r.getName(), r.getPlatform(),
                                "Failed to locate representation: [{0}] for platform [{1}]. Ignoring this reference.");
                    }
                } else if (rPlatform.equals(targetPlatform)) {
                    // A reference that names the target but cannot be located is logged and
                    // skipped, and the loop keeps looking for another exact match.
                    rep = modelProvider.locateRepresentation(r);
                    if (rep != null) {
                        break;
                    } else {
                        ShipsLog.out.asError("GF000", r.getName(), r.getPlatform(),
                                "Failed to locate representation: [{0}] for platform [{1}]. Ignoring this reference.");
                    }
                } else if (ancestors.contains(rPlatform)) {
                    IRepresentation found = modelProvider.locateRepresentation(r);
                    if (found != null) {
                        matches.add(found);
                    } else {
                        ShipsLog.out.asError("GF000", r.getName(), r.getPlatform(),
                                "Failed to locate representation: [{0}] for platform [{1}]. Ignoring this reference.");
                    }
                }
            }
        }

        // Example: target P with ancestors [Q, R] and candidates from R then Q. At i = 0 it looks
        // for Q and picks the Q candidate even though the R one came first.
        if (rep == null) {
            for (int i = 0; i < ancestors.size() && rep == null; i++) {
                String p = ancestors.get(i);
                for (int j = 0; j < matches.size(); j++) {
                    IRepresentation r = matches.get(j);
                    if (r.getPlatform().equals(p)) {
                        rep = r;
                        break;
                    }
                }
            }

            // Null is returned after the warning; callers such as processFormItem then try the
            // platform defaults.
            if (rep == null) {
                ShipsLog.out.asWarning("GF006", targetPlatform, "No representation found for the [{0}] platform or any of its ancestors");

            }
        }

        return rep;
    }

    /**
     * FormFont parses the font designation string; the AWT font it builds is used when drawing tab
     * and label images.
     */
    protected Font convertToJavaFont(String property) {
        FormFont fe = new FormFont(property);
        return fe.getFont();

    }

    /**
     * RuleType 0 marks a logic node. Only the logic operator is copied, and its operands are
     * emitted after it by processConditionalExpression.
     */
    private CLIENT_RULE_CONDITION_Transportable createConditionalExpression(IComplexConditionalExpression expr) {
        CLIENT_RULE_CONDITION_Transportable exprT = new CLIENT_RULE_CONDITION_Transportable();
        exprT.RuleType = 0;
        exprT.Logic = expr.getLogic();
        return exprT;
    }

    /**
     * RuleType 1 marks a leaf. The referenced item's object ID is found by name in formItemsMap,
     * so that item must already have been processed or the lookup meets a null item.
     */
    public CLIENT_RULE_CONDITION_Transportable createConditionalExpression(ISimpleConditionalExpression expr) {
        CLIENT_RULE_CONDITION_Transportable exprT = new CLIENT_RULE_CONDITION_Transportable();
        exprT.RuleType = 1;
        exprT.ObjectID = getFormItemObjectID(expr.getIFormItemReference());
        exprT.AttrOperand = expr.getAttributeOperand();
        exprT.Operator = expr.getOperator();

        // Without a value operand, ValueOperand and ValueType keep their defaults. With one, its
        // value is taken from the variant matched for the mapper's locale.
        IValueOperand vo = expr.getIValueOperand();
        if (vo != null) {
            IValueOperand.ILocale voLocale = vo.getILocale().matchIValueOperandVariant(locale);
            exprT.ValueOperand = voLocale.getValue();
            exprT.ValueType = vo.getValueType();
        }
        return exprT;
    }

    /**
     * DialogueTransportableLoader gets this mapper as its loader assistant, and its single result
     * is wrapped in a one-element array.
     */
    protected DIALOGUE_EXT_Transportable[] createDialogueExtTransportable(IDialogueExtension de) {
        DialogueTransportableLoader loader = new DialogueTransportableLoader(de, this);
        return new DIALOGUE_EXT_Transportable[]{loader.getTransportable()};
    }

    /**
     * Builds an in-memory view with four columns labelled TYPE, ACTION, TEXT and URL and links it
     * to a list definition named AUTOGENLIST_ plus the view name. processFormParagraph hands the
     * result to processView.
     */
    private ViewDefinition createFormParagraphView(String viewname) {
        ViewDefinition vd = new ViewDefinition();
        vd.setName(viewname);

        ListColumn.Locale lColLocale;
        ListColumn lCol = new ListColumn();
        (lColLocale = lCol.new Locale()).setLabel("TYPE");
        lCol.setLocale(lColLocale);
        vd.addListColumn(lCol);

        lCol = new ListColumn();
        (lColLocale = lCol.new Locale()).setLabel("ACTION");
        lCol.setLocale(lColLocale);
        vd.addListColumn(lCol);

        lCol = new ListColumn();
        (lColLocale = lCol.new Locale()).setLabel("TEXT");
        lCol.setLocale(lColLocale);
        vd.addListColumn(lCol);

        lCol = new ListColumn();
        (lColLocale = lCol.new Locale()).setLabel("URL");
        lCol.setLocale(lColLocale);
        vd.addListColumn(lCol);

        // The list definition reference gives processView a list to resolve; without one
        // processView returns early and no view description is sent.
        ListDefinitionReference ldr = new ListDefinitionReference();
        String listDefName = "AUTOGENLIST_" + viewname;
        KernelPackage vkp = modelProvider.getVirtualPackage();
        PackageEntry pe = vkp.findPackageEntry(listDefName);
        // Looking up before creating keeps one package entry per paragraph name in the virtual
        // package. A second call for the same name reuses the entry instead of adding a duplicate.
        // The entry and the list definition are made to point at each other.
        if (pe == null) {
            ListDefinition ld = new ListDefinition();
            ld.setName(listDefName);
            ld.setLoaded(true);
            pe = new PackageEntry();
            pe.setTypeDefinition(ld);
            ld.setContainingEntry(pe);
            vkp.addPackageEntry(pe);
        }
        ldr.setObject(pe.getTypeDefinition());
        vd.setListDefinitionReference(ldr);

        return vd;
    }

    /**
     * A null mapper locale becomes the empty string in the key, so storing and reading build equal
     * keys in either case.
     */
    protected IntStringStringKey createImageSourceKey(int objectId, String attributeType) {
        return new IntStringStringKey(objectId, locale == null ? "" : locale, attributeType);
    }

    /**
     * The first matching interface, in this order, picks the record class, and the record goes
     * into its per-type list at once, before any field is set. For an item that implements several
     * of these interfaces, the earlier test decides. Item types matching none of them give null.
     */
    private Transportable createTransportableForFormItem(IFormItem formItem) {
        Transportable t = null;

        if (formItem instanceof IWebLink) {
            t = new WEB_LINK_Transportable();
            transportableLists.WEB_LINKS_list.add(t);
        } else if (formItem instanceof IField) {
            t = new FORM_FIELDS_Transportable();
            transportableLists.FORM_FIELDS_list.add(t);
        } else if (formItem instanceof IAbstractButton) {
            t = new FORM_BUTTONS_Transportable();
            transportableLists.FORM_BUTTONS_list.add(t);
        } else if (formItem instanceof ILabel) {
            t = new FORM_LABELS_Transportable();
            transportableLists.FORM_LABELS_list.add(t);
        } else if (formItem instanceof ITimerComponent) {
            t = new FORM_TIMER_Transportable();
            transportableLists.FORM_TIMER_list.add(t);
        } else if (formItem instanceof IGraphic) {
            t = new FORM_GRAPHIC_Transportable();
            transportableLists.FORM_GRAPHIC_list.add(t);
        } else if (formItem instanceof IListComponent) {
            t = new FORM_SCROLL_Transportable();
            transportableLists.FORM_SCROLL_list.add(t);
        } else if (formItem instanceof IFormObject) {
            t = new FORM_OBJECT_Transportable();
            transportableLists.FORM_OBJECT_list.add(t);
        } else if (formItem instanceof ITreeComponent) {
            t = new FORM_TREE_Transportable();
            transportableLists.FORM_TREE_list.add(t);
        } else if (formItem instanceof IMenu) {
            t = new FORM_MENU_Transportable();
            transportableLists.FORM_MENU_list.add(t);
        } else if (formItem instanceof IObjectHolder) {
            t = new FORM_OBJECT_Transportable();
            transportableLists.FORM_OBJECT_list.add(t);
        } else if (formItem instanceof IScriptTextComponent) {
            t = new SCRIPT_TEXT_COMPONENT_Transportable();
            transportableLists.FORM_SCRIPT_TEXT_list.add(t);
        } else if (formItem instanceof ICustomComponent) {
            t = new FORM_CUSTOM_COMPONENT_Transportable();
            transportableLists.FORM_CUSTOM_COMPONENTS_list.add(t);

        }

        return t;
    }

    /**
     * Example: a logical URL a.b.c gives a/b/c. A null URL gives the empty string. The dot is
     * escaped because replaceAll takes a regular expression.
     */
    private String extractSlashDelineatedPackage(ITypeDefinition parentType) {
        String logicalUrl = parentType.getLogicalUrl();
        if (logicalUrl == null) {
            logicalUrl = "";
        }

        /* We now convert periods to forward slashes */
        return logicalUrl.replaceAll("\\.", "/");
    }

    /**
     * Find a default representation associated with the form item supplied for
     * the specified platform.
     * <p>
     * Form item type plus the platform supplied define the search key.
     */
    public IRepresentation findDefaultRepresentation(IFormItem formItem,
            String targetPlatform) {
        // Tries the default for the target platform first, then each ancestor nearest first. The
        // first representation the provider locates wins; when none is found the last lookup's
        // null is returned.
        IRepresentationReference defaultRef = RepresentationFinder.findDefaultRepresentation(formItem, targetPlatform);
        IRepresentation rep = modelProvider.locateRepresentation(defaultRef);
        if (rep != null) {
            return rep;
        }

        Vector<String> ancestors = getAncestors(targetPlatform);
        for (Iterator<String> it = ancestors.iterator(); it.hasNext();) {
            String ancestor = it.next();
            defaultRef = RepresentationFinder.findDefaultRepresentation(formItem, ancestor);
            rep = modelProvider.locateRepresentation(defaultRef);
            if (rep != null) {
                return rep;
            }
        }
        return rep;
    }

    /**
     * Converts an item's pane-relative X to form coordinates by adding the X of the pane's matched
     * locale. paneId -1 means no pane and the item's own X is returned. A pane without locale data
     * also adds nothing. Example: item X 10 in a pane at X 200 gives 210.
     */
    protected int getAbsoluteX(IFormItem.ILocale iLoc, String locale, int paneId) {

        IPane.ILocale iPaneLocale = null;

        // Any other pane ID must name a pane the form has; getPane resolves it through the form.
        if (paneId != -1) {
            IPane iPane = getPane(paneId);
            if (iPane.getILocale() != null) {
                iPaneLocale = iPane.getILocale().matchIPaneVariant(locale);
            }
        }

        return iPaneLocale == null ? iLoc.getXCoord() : iLoc.getXCoord()
                + iPaneLocale.getXCoord();
    }

    /**
     * Same rule as getAbsoluteX for the Y axis. Example: item Y 15 in a pane at Y 40 gives 55;
     * paneId -1 gives 15.
     */
    protected int getAbsoluteY(IFormItem.ILocale iLoc, String locale, int paneId) {

        IPane.ILocale iPaneLocale = null;

        if (paneId != -1) {
            IPane iPane = getPane(paneId);
            if (iPane.getILocale() != null) {
                iPaneLocale = iPane.getILocale().matchIPaneVariant(locale);
            }
        }

        return iPaneLocale == null ? iLoc.getYCoord() : iLoc.getYCoord()
                + iPaneLocale.getYCoord();
    }

    /**
     * Walks up the mother-family chain from the named platform and collects each parent's name
     * nearest first. The starting platform is not included. The walk ends at a platform with no
     * parent, or at a parent name the provider cannot resolve (that name is still added). Example:
     * P with parent Q, whose parent is R, gives [Q, R].
     */
    protected Vector<String> getAncestors(String platform) {
        Vector<String> res = new Vector<String>(5);

        IPlatform child = modelProvider.getPlatform(platform);

        while (child != null) {
             {
                if (child.getIMotherFamily() != null) {
                    res.add(child.getIMotherFamily().getName());

                    child = modelProvider.getPlatform(child.getIMotherFamily().getName());
                } else {
                    child = null;
                }
            }
        }

        return res;
    }

    /**
     * Return the BG colour designation (String) supplied for the form item
     * supplied.
     */
    protected String getBGColourNameForFormItem(IFormItem formItem,
            IBackgroundColour iBGColour) {
        // The style key is the item's showAs name when non-empty, otherwise its runtime class
        // name.
        if (formItem.getShowAs() == null || formItem.getShowAs().length() == 0) {
            return getBGColourNameForType(formItem.getClass().getName(), iBGColour);
        }
        return getBGColourNameForType(formItem.getShowAs(), iBGColour);
    }

    /**
     * An explicit colour wins. Only when it resolves to an empty name is the style manager
     * consulted: by component type when one is given, else its general attributes. The result can
     * still be empty when no style supplies a colour. A style manager is required whenever the
     * explicit colour is empty.
     */
    protected String getBGColourNameForType(String componentTypeName, IBackgroundColour iBGColour) {
        String sBGColour = ColourResolver.get(iBGColour);
        if (sBGColour.length() == 0) {
            StyleAttributes styleAttrs;
            if (componentTypeName != null) {
                styleAttrs = styleManager.getStyleAttributes(componentTypeName);
            } else {
                styleAttrs = styleManager.getStyleAttributes();
            }

            if (styleAttrs != null) {
                sBGColour = ColourResolver.get(styleAttrs.getBgColour());
            }
        }
        return sBGColour;
    }

    /**
     * Return the awt Color associated with the colour name supplied, or null
     * when no colour name is given.
     * @param colourName
     * @return
     */
    protected Color getColourForColourName(String colourName) {
        // Null or empty names give null without a lookup; callers pass that null on as the colour.
        if (colourName == null || colourName.equals("")) {
            return null;
        }
        ColourDefinitionReference ref = ColourResolver.getColourDefinitionReferenceForColourName(colourName);
        return ColourResolver.getAwtColor(ref);
    }

    /**
     * Style lookups key on this name: showAs when non-empty, else the item's fully qualified class
     * name.
     */
    protected String getComponentName(IFormItem formItem) {
        String componentName;
        if (formItem.getShowAs() == null || formItem.getShowAs().length() == 0) {
            componentName = formItem.getClass().getName();
        } else {
            componentName = formItem.getShowAs();
        }
        return componentName;
    }

    /**
     * Flattens a condition tree into a prefix-order array in which each logic node comes before
     * its left operands and then its right operands. Example: (A AND (B OR C)) gives [AND, A, OR,
     * B, C]. Any other expression type gives an empty array.
     */
    private CLIENT_RULE_CONDITION_Transportable[] getConditionalExpressions(IConditionalExpression expr) {
        List<CLIENT_RULE_CONDITION_Transportable> expressions = new ArrayList<CLIENT_RULE_CONDITION_Transportable>();
        if (expr instanceof ISimpleConditionalExpression) {
            processConditionalExpression((ISimpleConditionalExpression) expr, expressions);
        } else if (expr instanceof IComplexConditionalExpression) {
            processConditionalExpression((IComplexConditionalExpression) expr, expressions);
        }
        return expressions.toArray(new CLIENT_RULE_CONDITION_Transportable[expressions.size()]);
    }

    /**
     * Returns the empty string, never null, when there is no style manager, no style for the
     * component or no class name in the style.
     */
    protected String getCSSClassNameForFormItem(IFormItem component) {
        String className = "";
        if (styleManager != null) {
            String componentName = getComponentName(component);
            StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
            if (styleAttrs != null && styleAttrs.getCssClassName() != null) {
                className = styleAttrs.getCssClassName();
            }
        }
        return className;
    }

    /**
     * Linear search by exact name; null when no type matches. The component table's custom type
     * array must be non-null.
     */
    private ICustomComponentType getCustomType(IComponentTable table, String customType) {
        ICustomComponentType[] customTypes = table.getICustomTypes();
        for (int i = 0; i < customTypes.length; i++) {
            if (customTypes[i].getName().equals(customType)) {
                return customTypes[i];
            }
        }
        return null;
    }

    /**
     * Return the FG colour designation (String) supplied for the form item
     * supplied.
     */
    protected String getFGColourNameForFormItem(IFormItem formItem,
            IForegroundColour iFGColour) {
        // Same name choice as getBGColourNameForFormItem: showAs when set, else the class name.
        if (formItem.getShowAs() == null || formItem.getShowAs().length() == 0) {
            return getFGColourNameForType(formItem.getClass().getName(), iFGColour);
        }
        return getFGColourNameForType(formItem.getShowAs(), iFGColour);
    }

    /**
     * Mirrors getBGColourNameForType for foreground. The model value wins unless it resolves
     * empty; then the component style, or the general style for a null type, supplies it.
     */
    protected String getFGColourNameForType(String componentTypeName, IForegroundColour iFGColour) {
        String sFGColour = ColourResolver.get(iFGColour);
        if (sFGColour.length() == 0) {
            StyleAttributes styleAttrs;
            if (componentTypeName != null) {
                styleAttrs = styleManager.getStyleAttributes(componentTypeName);
            } else {
                styleAttrs = styleManager.getStyleAttributes();
            }

            if (styleAttrs != null) {
                sFGColour = ColourResolver.get(styleAttrs.getFgColour());
            }
        }
        return sFGColour;
    }

    /**
     * Return the Font designation (String) supplied for the form item supplied.
     */
    protected String getFontNameForFormItem(IFormItem formItem,
            IFontTagReference iFont) {
        // The item's own font reference, resolved for the basic platform, wins. When it resolves
        // empty, the style for the item's component name is used, or the general style when
        // formItem is null, as processTabImage passes.
        String sFont = FontResolver.get(iFont, basic);
        if (sFont.length() == 0) {
            String componentName = null;
            if (formItem != null) {
                if (formItem.getShowAs() == null || formItem.getShowAs().length() == 0) {
                    componentName = formItem.getClass().getName();
                } else {
                    componentName = formItem.getShowAs();
                }
            }
            StyleAttributes styleAttrs;
            if (componentName != null) {
                styleAttrs = styleManager.getStyleAttributes(componentName);
            } else {
                styleAttrs = styleManager.getStyleAttributes();
            }

            if (styleAttrs != null) {
                sFont = FontResolver.get(styleAttrs.getFontRef(), basic);
            }
        }
        return sFont;
    }

    /**
     * Same value as getID: the head's FormID, which is meaningful only once populateFormHead has
     * set it.
     */
    public int getFormID() {
        return getID();
    }

    /**
     * An unknown name returns null. The value is cast to the concrete FormItem, so a map entry of
     * another implementation fails the cast.
     */
    public FormItem getFormItem(String componentname) {
        return (FormItem) formItemsMap.get(componentname);
    }

    /**
     * The referenced item must already be processed; an unknown name leaves fi null before
     * getObjectId is called.
     */
    private int getFormItemObjectID(IFormItemReference fir) {
        IFormItem fi = getFormItem(fir.getName());
        return fi.getObjectId();
    }

    /**
     * Verifies whether a certain component, e.g. ILabel, IField etc should have
     * its border visible or hidden.
     *
     * @param component
     * @return
     */
    protected boolean getHideBorderForFormItem(IFormItem component) {
        // Defaults to false. Only a style that explicitly sets hideBorder changes it, so a style
        // can hide a border but a false here does not stop the locale from hiding it.
        boolean hideBorder = false;
        if (styleManager != null) {
            String componentName = null;
            if (component.getShowAs() == null || component.getShowAs().length() == 0) {
                componentName = component.getClass().getName();
            } else {
                componentName = component.getShowAs();
            }
            StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
            if (styleAttrs != null && styleAttrs.getHideBorder() != null) {
                hideBorder = styleAttrs.getHideBorder();
            }
        }
        return hideBorder;
    }

    /**
     * Overload that resolves against the general style attributes instead of a component style.
     */
    private Integer getHorizontalAlignment(int buttonTextAlignment) {
        return getHorizontalAlignment(buttonTextAlignment, null);
    }

    /**
     * Model values 1, 2 and 3 map to render values 0, 1 and 2, and anything else renders 1. Only
     * model value 2 lets the style's alignment replace it. Example: model 2 with style alignment 3
     * renders 2; model 1 renders 0 whatever the style says; model 7 renders 1.
     */
    protected Integer getHorizontalAlignment(int definedTextAlignment, String componentName) {
        int buttonTextAlignment = definedTextAlignment;
        if (buttonTextAlignment == 2 && styleManager != null) {
            StyleAttributes styleAttrs = null;
            if (componentName != null) {
                styleAttrs = styleManager.getStyleAttributes(componentName);
            } else {
                styleAttrs = styleManager.getStyleAttributes();
            }

            if (styleAttrs != null && styleAttrs.getTextAlignment() != null) {
                buttonTextAlignment = styleAttrs.getTextAlignment();
            }
        }

        int renderTextAlignment;
        switch (buttonTextAlignment) {
            case 1:
                renderTextAlignment = 0;
                break;
            case 2:
                renderTextAlignment = 1;
                break;
            case 3:
                renderTextAlignment = 2;
                break;
            default:
                renderTextAlignment = 1;
                break;
        }
        return renderTextAlignment;
    }

    /**
     * The head's FormID, set in populateFormHead from the ID passed to processForm.
     */
    public int getID() {
        return formHead.FormID;
    }

    /**
     * Return the IForm represented by this loader/grasper
     *
     * @return com.norlabex.common.bpd.interfaces.IForm
     */
    protected IForm getIForm() {
        // Helpers such as setFormHeadFlags, processClientRules and getPane read the form through
        // the provider here, not from the form passed to processForm.
        return modelProvider.getForm();
    }

    /**
     * True from the model is final. When the model says false, a style with an image-button
     * setting can still switch image rendering on.
     */
    private boolean getImageButton(IAbstractButton abstractButton) {
        boolean imageButton = abstractButton.getImageButton();
        if (!imageButton && styleManager != null) {
            String componentName = getComponentName(abstractButton);

            StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
            if (styleAttrs != null && styleAttrs.getImageButton() != null) {
                imageButton = styleAttrs.getImageButton();
            }
        }
        return imageButton;
    }

    /**
     * Figures out what image to use (on the client) for an abstract button and
     * the image source string in the StyleAttributes.
     */
    private ImageDescriptor getImageDescriptor(String definedImage, String definedIcon, int imageType, int iconType,
            IAbstractButton button, Integer textAlignment, Integer verticalTextAlignment, Integer padding,
            String buttonLabel, Boolean textAntiAlias, String mnemonic, String defaultImageSource,
            String defaultIconSource, boolean defaultScoped, boolean defaultIconScoped) {
        // Image and icon are each resolved the same way. The defined value is used if not blank.
        // Otherwise the style attribute chosen by imageType or iconType is used and marked
        // unscoped. If that is also blank, the caller's default is used with the caller's scope.
        // Example: a blank rollover with no rollover style falls back to the default image and its
        // scope.
        String icon = definedIcon;
        String image = definedImage;
        boolean scoped = true;
        if (image == null || image.trim().length() == 0) {
            if (styleManager != null) {
                String componentName = getComponentName(button);

                StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
                // getAttribute is indexed by the attribute type number and its value is cast to
                // String.
                if (styleAttrs != null && styleAttrs.getAttribute(imageType) != null) {
                    image = (String) styleAttrs.getAttribute(imageType);
                    scoped = false;
                }
            }
            if (image == null || image.trim().length() == 0) {
                image = defaultImageSource;
                scoped = defaultScoped;
            }
        }
        boolean iconScoped = true;
        if (icon == null || icon.trim().length() == 0) {
            if (styleManager != null) {
                String componentName = getComponentName(button);

                StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
                if (styleAttrs != null && styleAttrs.getAttribute(iconType) != null) {
                    icon = (String) styleAttrs.getAttribute(iconType);
                    iconScoped = false;
                }
            }
            if (icon == null || icon.trim().length() == 0) {
                icon = defaultIconSource;
                iconScoped = defaultIconScoped;
            }
        }
        // The delegate takes its arguments in a different order from this method: label third,
        // padding after mnemonic.
        return getImageDescriptor(image, icon, buttonLabel, textAlignment, verticalTextAlignment, textAntiAlias,
                mnemonic, padding, button, scoped, iconScoped);
    }

    /**
     * Overload whose icons are always treated as scoped.
     */
    private ImageDescriptor getImageDescriptor(String imageName, String iconName, String componentLabel,
            Integer textAlignment, Integer verticalTextAlignment, Boolean textAntiAlias, String mnemonic,
            Integer padding, IFormComponent component, boolean scoped) {
        return getImageDescriptor(imageName, iconName, componentLabel, textAlignment, verticalTextAlignment,
                textAntiAlias, mnemonic, padding, component, scoped, true);
    }

    /**
     * Colours and font are resolved only when there is a label to draw; otherwise they stay null.
     * The provider then builds the descriptor from the image names, label, alignments, styling,
     * mnemonic, padding and scopes.
     */
    protected ImageDescriptor getImageDescriptor(String imageName, String iconName, String componentLabel,
            Integer textAlignment, Integer verticalTextAlignment, Boolean textAntiAlias, String mnemonic,
            Integer padding, IFormComponent component, boolean scoped, boolean iconScoped) {
        // This local hides the mapper's locale field for the rest of the method.
        IFormComponent.ILocale locale = component.getIFormComponentLocale();
        Color backgroundColour = null;
        Color foregroundColour = null;
        Font font = null;

        // colours and font are only needed when a label is drawn
        if (!(componentLabel == null || componentLabel.equals(""))) {
            // Colours follow the same model-then-style rule as every other item, keyed on the
            // component's name.
            String bgColourName = getBGColourNameForFormItem(component, locale.getIBackground());
            backgroundColour = getColourForColourName(bgColourName);
            String fgColourName = getFGColourNameForFormItem(component, locale.getIForeground());
            foregroundColour = getColourForColourName(fgColourName);
            String fontName = getFontNameForFormItem(component, locale.getIFont());

            // An empty font name leaves font null instead of being parsed.
            if (!(fontName == null || fontName.equals(""))) {
                font = convertToJavaFont(fontName);
            }
        }
        // The returned descriptor's string form is what callers store as image URLs on the
        // records.
        return modelProvider.getImageDescriptor(imageName, iconName, componentLabel, textAlignment, verticalTextAlignment,
                textAntiAlias, backgroundColour, foregroundColour, font, mnemonic, padding, scoped, iconScoped);
    }

    /**
     * Same provider call without component-based colour and font resolution and with no mnemonic.
     * The tab image code calls it after resolving colours and font itself.
     */
    private Object getImageString(String imageName, String iconName, String componentLabel, Integer textAlignment,
            Integer verticalTextAlignment, Boolean textAntiAlias, Color bgColour, Color fgColour, Font font,
            Integer padding, boolean scoped, boolean iconScoped) {
        return modelProvider.getImageDescriptor(imageName, iconName, componentLabel, textAlignment, verticalTextAlignment,
                textAntiAlias, bgColour, fgColour, font, null, padding, scoped, iconScoped);
    }

    /**
     * Matches against the provider's locale rather than the locale field. Returns null when the
     * extension has no locale data.
     */
    @Override
    public IDialogueExtension.ILocale getLocale(IDialogueExtension de) {
        String localeString = modelProvider.getLocale();
        IDialogueExtension.ILocale locale = de.getILocale();
        return locale != null ? locale.matchIDialogueExtensionVariant(localeString) : null;
    }

    /**
     * Null when the pane has no locale data; otherwise the variant matched for the mapper's
     * locale.
     */
    private IPane.ILocale getLocale(IPane formPane) {
        IPane.ILocale paneLocale = null;
        IPane.ILocale rootLocale = formPane.getILocale();
        if (rootLocale != null) {
            paneLocale = rootLocale.matchIPaneVariant(locale);
            return paneLocale;
        }
        return null;
    }

    /**
     * Overload that resolves against the general style attributes.
     */
    private Integer getPadding(int padding) {
        return getPadding(padding, null);
    }

    /**
     * Zero counts as unset, and only then does the style's padding apply. Example: defined 0 with
     * style padding 5 gives 5; defined 3 gives 3 whatever the style says.
     */
    protected Integer getPadding(int definedPadding, String componentName) {
        int padding = definedPadding;
        if (padding == 0 && styleManager != null) {
            StyleAttributes styleAttrs = null;
            if (componentName != null) {
                styleAttrs = styleManager.getStyleAttributes(componentName);
            } else {
                styleAttrs = styleManager.getStyleAttributes();
            }

            if (styleAttrs != null && styleAttrs.getPadding() != null) {
                padding = styleAttrs.getPadding();
            }
        }
        return padding;
    }

    /**
     * Return the IPane supplied by the paneIndex supplied on the Form represented.
     *
     * @param paneIndex
     * @return com.norlabex.common.bpd.interfaces.IPane
     */
    protected IPane getPane(int paneIndex) {
        // paneIndex is the pane ID stored on items and panes, resolved by the form.
        return getIForm().getIPane(paneIndex);
    }

    /**
     * Returns the platform representation's parameter text unchanged. The text is first parsed as
     * a script function; a parse failure is printed to standard error and the text is still
     * returned. Null parameters give null.
     */
    public String getRepresentationText(IRepresentation rep) {
        String representationtext = rep.getIPlatformRepresentation().getParameters();
        if (representationtext != null) {
            try {
                ParsedEcmascripts.createFunction(representationtext);
            } catch (EcmaScriptException ese) {
                ese.printStackTrace(System.err);
            }
            return representationtext;
        }
        return null;
    }

    /**
     * When the form has a script text catalogue, the catalogue message for componentName in the
     * mapper's locale replaces the default entirely, whatever it returns. Without a catalogue,
     * defaultScriptText is returned.
     */
    protected final String getScriptTextForComponent(String componentName, String defaultScriptText) {
        IScriptTextCatalogueReference stcr = getIForm().getIScriptTextCatalogueReference();
        if (stcr != null) {
            IScriptTextCatalogue stc = stcr.getIScriptTextCatalogue();
            if (stc != null) {
                return MessageCatalogueUtil.getMessage(stc, componentName, locale, null);
            }
        }
        return defaultScriptText;
    }

    /**
     * True from the model is final. False lets a style switch anti-aliasing on.
     */
    protected Boolean getTextAntiAliasing(boolean defaultTextAntiAliasing, String componentName) {
        boolean textAntiAliasing = defaultTextAntiAliasing;
        if (!textAntiAliasing && styleManager != null) {
            StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
            if (styleAttrs != null && styleAttrs.getTextAntiAliasing() != null) {
                textAntiAliasing = styleAttrs.getTextAntiAliasing();
            }
        }
        return textAntiAliasing;
    }

    /**
     * Same rule as getTextAntiAliasing: only a false model value can be overridden by the style.
     */
    private boolean getTransparentBackground(boolean defaultTransparentBackground, String componentName) {
        boolean transparentBackground = defaultTransparentBackground;
        if (!transparentBackground && styleManager != null) {
            StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
            if (styleAttrs != null && styleAttrs.getTransparentBackground() != null) {
                transparentBackground = styleAttrs.getTransparentBackground();
            }
        }
        return transparentBackground;
    }

    /**
     * Return the unique viewname for the viewDefRef supplied, or null if it
     * references no view definition.
     *
     * @param vdr
     * @return
     */
    protected String getUniqueViewname(IViewDefinitionReference vdr) {

        // The provider gives the view definition its unique name. A reference with no definition
        // gives null, which callers store as the view name.
        if (vdr.getIViewDefinition() != null) {
            return modelProvider.getUniqueViewname(vdr.getIViewDefinition());
        }

        return null;
    }

    /**
     * The locale's own setting wins when true. When it is false, the general style's tab image
     * setting decides if it is set, and the general style attributes must exist in that case.
     */
    protected boolean getUseTabImage(IForm.ILocale formLocale) {
        boolean useTabImage = formLocale.getUseTabImage();
        if (!useTabImage && styleManager != null
                && styleManager.getStyleAttributes().getTabImage() != null) {
            useTabImage = styleManager.getStyleAttributes().getTabImage();
        }
        return useTabImage;
    }

    /**
     * Same mapping as getHorizontalAlignment: 1, 2 and 3 become 0, 1 and 2, and unknown values
     * become 1. Only model value 2 defers to the style's vertical alignment.
     */
    private Integer getVerticalAlignment(int definedVerticalTextAlignment, String componentName) {
        int buttonVerticalTextAlignment = definedVerticalTextAlignment;
        if (buttonVerticalTextAlignment == 2 && styleManager != null) {
            StyleAttributes styleAttrs = null;
            if (componentName != null) {
                styleAttrs = styleManager.getStyleAttributes(componentName);
            } else {
                styleAttrs = styleManager.getStyleAttributes();
            }

            if (styleAttrs != null && styleAttrs.getVerticalTextAlignment() != null) {
                buttonVerticalTextAlignment = styleAttrs.getVerticalTextAlignment();
            }
        }

        int renderVerticalTextAlignment;
        switch (buttonVerticalTextAlignment) {
            case 1:
                renderVerticalTextAlignment = 0;
                break;
            case 2:
                renderVerticalTextAlignment = 1;
                break;
            case 3:
                renderVerticalTextAlignment = 2;
                break;
            default:
                renderVerticalTextAlignment = 1;
                break;
        }
        return renderVerticalTextAlignment;
    }

    /**
     * Return the url associated with the imageLabel supplied
     * <p>
     * The image source is decoded as a dynamic resource request and only the
     * image name after the last '/' is kept.
     *
     * @param imageLabel
     * @return String url associated with the imageLabel
     */
    public String handleLabelUrl(IImageLabel imageLabel) {
        // Reads the raw label locale, not a matched variant. Null or blank sources are returned as
        // they are.
        IImageLabel.ILocale imageLocale = imageLabel.getIImageLabelLocale();
        String imageUrl = imageLocale.getImageSource();
        if (imageUrl != null && imageUrl.trim().length() > 0) {
            // The source is treated as an encoded dynamic resource request, and only its resource
            // name is kept.
            DynamicResourceRequest request = DynamicResourceRequest.decodeRequest(imageUrl);
            imageUrl = request.getResourceName();
            //find last occurrence of '/' which is the real image name
            int index = imageUrl.lastIndexOf('/');

            // Example: resource images/btn/ok.png yields ok.png, and a name without a slash is
            // kept whole. A trailing slash leaves the empty string.
            if (index != -1 && index < imageUrl.length()) {
                imageUrl = imageUrl.substring(index + 1);
            }

            if (imageUrl == null) {
                imageUrl = imageLocale.getImageSource();
            }
        }
        return imageUrl;
    }

    /**
     * Edge values 0 to 3 map to T, B, L and R; anything else falls back to T, the initial value.
     */
    private String linkEdgeChar(int enumVal) {
        String retval = "T";

        switch (enumVal) {
            case 0:
                retval = "T";
                break;
            case 1:
                retval = "B";
                break;
            case 2:
                retval = "L";
                break;
            case 3:
                retval = "R";
                break;
            default:
                break;
        }
        return retval;
    }

    /**
     * Unknown names give object ID 0 instead of failing, so a link to a missing item is still
     * emitted with ID 0.
     */
    private int locateObjectByName(String name) {
        FormItem formItem = (FormItem) formItemsMap.get(name);
        if (formItem != null) {
            return formItem.getObjectId();
        }
        return 0;
    }

    /**
     * Fills the head from the matched locale first, then the fields the locale cannot give. Tab
     * natural sizing runs only when processTabImage produced a selected tab image whose resource
     * DataHolder knows. It also needs the form flag or the style to ask for natural size. The
     * representation is added last.
     */
    protected void populateFormHead(String locale, IForm form, boolean isInFormHolder, IForm.ILocale formLocale, int formId) {
        // Must run first: it sets ShortTitle, Font, IconSource and the three tab images that are
        // read below.
        IForm.ILocale iLoc = populateFormHeadFromLocale(locale, isInFormHolder, formLocale, form.getITranslationKey());

        //Now add the special ones we cannot get from the locale
        formHead.BgImage = getSourceURL(iLoc.getBackgroundImage());
        // Name and locale name come from the arguments; LocaleID is always sent as 0 and is copied
        // into item and view records.
        formHead.Name = form.getName();
        formHead.LocaleID = 0;
        formHead.LocaleName = locale;

        // ScriptID is the constructor index of the form's containing type, later copied into every
        // item, pane and layout record.
        IPackageEntry packageEntry = form.getIContainingEntry();
        ITypeDefinition parentType = packageEntry.getITypeDefinition();
        formHead.ScriptID = parentType.getConstructorIndex();
        formHead.FormID = formId;

        // slash delineated package
        formHead.Package = extractSlashDelineatedPackage(parentType);

        // Both stay null unless a selected tab image exists, and the sizing block runs only when
        // imageDesc is found.
        ImageResourceDescriptor imageDesc = null;
        DynamicResourceRequest request = null;

        // Empty unless processTabImage ran, which needs getUseTabImage to be true.
        String tabSelectedImage = formHead.TabSelectedImage;
        if (!(tabSelectedImage == null || tabSelectedImage.equals(""))) {
            //the image url is a dynamic url
            request = DynamicResourceRequest.decodeRequest(tabSelectedImage);
            // The selected image's resource name is the DataHolder key for its binary descriptor.
            String selectedImagePath = request.getResourceName();
            imageDesc = (ImageResourceDescriptor) DataHolder.getBinaryResourceDescriptor(selectedImagePath);
        }

        // A resource DataHolder does not know skips the natural sizing entirely.
        if (imageDesc != null) {
            // bounds starts at the image size; its width is replaced by the natural width computed
            // below.
            Rectangle bounds = new Rectangle(imageDesc.getWidth(), imageDesc.getHeight());
            Boolean naturalSizeTabImage = styleManager.getStyleAttributes().getNaturalSizeTabImage();
            // Bit 0x40000 is the same bit setFormHeadFlags sets for the form's natural-size tab
            // image setting. Here the style can also turn it on, and it is ORed in so the head
            // carries it in both cases.
            if ((formHead.Flags & 0x40000) != 0
                    || (naturalSizeTabImage != null && naturalSizeTabImage.booleanValue())) {
                formHead.Flags |= 0x40000;
                String fontstring = formHead.Font;
                // Natural width starts from the measured width of the short title in the head
                // font.
                Rectangle ifnatural = calculateTabNaturalSize(fontstring, formHead.ShortTitle);

                //Add on icon and padding and gap width if they were requested
                String iconSource = formHead.IconSource;
                // The selected tab request's ta, icon and pad parameters drive the extra width.
                String align = request.getParameters().getParameterValue("ta");
                // When ta is present and not 1, room is added for the widest icon among the
                // selected, normal and disabled tabs, a fixed 23, and the tab button width.
                // Example: title 80 wide, icons 16 and 20 wide, tab button 0 gives 80 + 20 + 23 =
                // 123.
                if (align != null && !align.equals("1")) {
                    int iconWidth = 0;
                    int paddingWidth = 23;

                    String iconUrlSelected = request.getParameters().getParameterValue("icon");
                    if (iconUrlSelected != null && !iconUrlSelected.equals("")) {
                        ImageResourceDescriptor iconDesc = (ImageResourceDescriptor) DataHolder.getBinaryResourceDescriptor(iconUrlSelected);
                        if (iconDesc != null) {
                            iconWidth = iconDesc.getWidth();
                        }
                    }
                    //Normal image
                    if (!formHead.TabSelectedImage.equals(formHead.TabImage) && iconSource != null && !iconSource.equals(iconUrlSelected)) {
                        // The normal icon is measured only when the normal image differs from the
                        // selected one and its icon differs from the selected icon, so no icon is
                        // counted twice.
                        ImageResourceDescriptor iconDesc = (ImageResourceDescriptor) DataHolder.getBinaryResourceDescriptor(iconSource);
                        if (iconDesc != null) {
                            if (iconWidth < iconDesc.getWidth()) {
                                iconWidth = iconDesc.getWidth();
                            }
                        }
                    }
                    //Disabled image
                    if (!formHead.TabSelectedImage.equals(formHead.TabDisabledImage)) {
                        // The disabled image is decoded separately because its icon parameter can
                        // differ from the selected one.
                        DynamicResourceRequest req = DynamicResourceRequest.decodeRequest(formHead.TabDisabledImage);
                        String iconUrl = req.getParameters().getParameterValue("icon");
                        if (iconUrl != null && !iconUrl.equals(iconUrlSelected)) {

                            ImageResourceDescriptor iconDesc = (ImageResourceDescriptor) DataHolder.getBinaryResourceDescriptor(iconUrl);
                            if (iconDesc != null) {
                                if (iconWidth < iconDesc.getWidth()) {
                                    iconWidth = iconDesc.getWidth();
                                }
                            }
                        }
                    }
                    // Icon, fixed gap and tab button width are added only inside the ta branch.
                    ifnatural.width += (iconWidth + paddingWidth);
                    ifnatural.width += getTabButtonWidth(iLoc.getUseTabButton(), form.getNaturalSizeTabImage());
                }
                //Adjust for Padding if we have it
                String tabPadding = request.getParameters().getParameterValue("pad");
                // An explicit pad parameter is added last, whatever ta says; it must be an integer
                // string or parseInt throws.
                if (tabPadding != null && !tabPadding.equals("")) {
                    ifnatural.width += Integer.parseInt(tabPadding);
                }

                bounds.width = ifnatural.width;
                // Only the width is reported; the natural height computed by
                // calculateTabNaturalSize is not used here.
                formHead.TabNaturalSizeWidth = bounds.width;
            }
        }
        // The target platform, not basic, decides whether a form representation is attached.
        IPlatform resolvedPlatform = modelProvider.getPlatform(modelProvider.getTargetPlatform());
        if (resolvedPlatform != null && resolvedPlatform.getUsesRepresentations()) {
            formHead.Representation = getFormRepresentation();
        }
    }

    /**
     * Matches the locale variant, copies geometry, colours, titles, tab images, script text, font
     * and icon into the head, and returns the matched variant for populateFormHead to reuse.
     */
    private IForm.ILocale populateFormHeadFromLocale(String locale,
            boolean isInFormHolder, IForm.ILocale rawFormLocale,
            ITranslationCatalogueKey translationCatalogueKey) {

        // Every value below comes from the matched variant, not from the raw locale passed in.
        IForm.ILocale formLocale = rawFormLocale.matchIFormVariant(locale);

        formHead.Height = formLocale.getHeight();
        formHead.Width = formLocale.getWidth();
        formHead.Xcoord = formLocale.getXCoord();
        formHead.Ycoord = formLocale.getYCoord();
        // Without a form background, a form inside a holder takes the ObjectHolder style's
        // background when that style exists, and otherwise the general style's. Other forms take
        // the general style's.
        if (formLocale.getIBackground() == null) {
            if (isInFormHolder) {
                StyleAttributes styleAttrs = styleManager.getStyleAttributes("ObjectHolder");
                if (styleAttrs != null) {
                    formHead.Background = ColourResolver.get(styleAttrs.getBgColour());
                } else {
                    formHead.Background = ColourResolver.get(styleManager.getStyleAttributes().getBgColour());
                }
            } else {
                formHead.Background = ColourResolver.get(styleManager.getStyleAttributes().getBgColour());
            }
        } else {
            formHead.Background = ColourResolver.get(formLocale.getIBackground());
        }
        IForegroundColour foreground = formLocale.getIForeground();
        if (foreground == null) {
            formHead.Foreground = ColourResolver.get(styleManager.getStyleAttributes().getFgColour());
        } else {
            formHead.Foreground = ColourResolver.get(foreground);
        }

        // Each title falls back on its own: a translation with a title but no short title still
        // takes the short title from the locale.
        IFormTranslation formTranslation = TranslationUtils.getFormTranslation(translationCatalogueKey, locale);
        formHead.Title = formTranslation != null && formTranslation.getTitle() != null ? formTranslation.getTitle() : formLocale.getTitle();
        formHead.ShortTitle = formTranslation != null && formTranslation.getShortTitle() != null ? formTranslation.getShortTitle() : formLocale.getShortTitle();

        // ShortTitle must already be set, as it is just above, because every tab image draws it.
        if (getUseTabImage(formLocale)) {
            processTabImage(formLocale);
        }

        // "this" is the catalogue key for the form's own script text; the locale's script text is
        // used only without a catalogue.
        formHead.ScriptText = getScriptTextForComponent("this", formLocale.getScriptText());
        // Same explicit-then-style rule as item fonts, but always against the general style.
        String sFont = FontResolver.get(formLocale.getIFont(), basic);
        if (sFont.length() == 0) {
            sFont = FontResolver.get(styleManager.getStyleAttributes().getFontRef(), basic);
        }
        formHead.Font = sFont;
        String imageSource = formLocale.getIconSource();
        // A non-empty source URL from the provider replaces the raw icon source; an empty one
        // keeps the raw value.
        String sourceURL = getSourceURL(imageSource);
        if (!sourceURL.equals("")) {
            formHead.IconSource = sourceURL;
        } else {
            formHead.IconSource = imageSource;
        }
        formHead.FormClassName = formLocale.getFormClassName();

        return formLocale;
    }

    /**
     * The shared calculator decides the extra width from the tab button setting and the
     * natural-size flag.
     */
    private int getTabButtonWidth(Boolean useTabButton, boolean naturallySized) {
        return TabButtonImageWidthCalculator.getInstance().getTabButtonWidth(useTabButton, naturallySized);
    }

    /**
     * A hidden border, from style or locale, sets bit 0x10; single-form-expanded sets bit 1. The
     * heading level is added last, after the flags.
     */
    protected void processAccordionFormHolder(IAccordionFormHolder stfh,
            String locale, FORM_OBJECT_Transportable t) {
        IAccordionFormHolder.ILocale formHolderLocale = stfh.getIAccordionFormHolderLocale().matchIAccordionFormHolderVariant(locale);
        // The style test comes first, so the locale is read only when the style does not hide the
        // border.
        if (getHideBorderForFormItem(stfh)) {
            t.setFlags(t.getFlags() | 0x10);
        } else if (formHolderLocale.getHideBorder()) {
            t.setFlags(t.getFlags() | 0x10);
        }
        if (stfh.getSingleFormExpanded()) {
            t.setFlags(t.getFlags() | 1);
        }
        processMultipleFormHolderInformation(stfh, t);
    }

    /**
     * Logs an error and leaves ClassName unset when there is no object reference or when it
     * resolves to no client object. Otherwise it writes the client object's definitions into a new
     * definition record and names the form object after the client object.
     */
    private void processActiveXFormObject(IActiveXFormObject activeXFormObject, FORM_OBJECT_Transportable t) {
        IActiveXFormObject axObj = activeXFormObject;
        IClientObjectReference coRef = axObj.getIObjectReference();
        if (coRef != null) {
            IClientObject co = coRef.getIClientObject();
            if (co == null) {
                ShipsLog.out.asError("GF007", axObj.getName(),
                        "No reference to a client object for {0}");

            } else {

                ClientObjectDefWriter coWriter = new ClientObjectDefWriter(co);
                String SO_Data = coWriter.getObjectDefinitions();
                {
                    SO_DEFINITION_Transportable ax = new SO_DEFINITION_Transportable();
                    ax.ClassName = co.getName();
                    try {
                        // ISO8859-1 turns each char below 256 into one byte. The catch uses the
                        // platform default charset instead.
                        ax.Data = SO_Data.getBytes("ISO8859-1");
                    } catch (UnsupportedEncodingException uee) {
                        ax.Data = SO_Data.getBytes();   // try and use defaults as alternative
                    }
                    // The definition record goes into its own list, separate from the form object
                    // record.
                    transportableLists.SO_DEFINITION_list.add(ax);
                }
                t.ClassName = co.getName(); // the FORM_OBJECT_Transportable
            }
        } else {
            ShipsLog.out.asError("GF002", axObj.getName(),
                    "No reference to a service object for {0}");
        }
    }

    /**
     * ClassName carries the animation image's source URL, resolved from the matched locale's image
     * source.
     */
    private void processAnimateFormObject(IAnimateFormObject animateFormObject,
            String locale, FORM_OBJECT_Transportable t) {
        IAnimateFormObject.ILocale animateFormObjectLocale = animateFormObject.getIAnimateFormObjectLocale().matchIAnimateFormObjectVariant(locale);
        String str = animateFormObjectLocale.getImageSource();
        t.ClassName = getSourceURL(str);
    }

    /**
     * File upload buttons take their own path. Every other abstract button is cast to IButton, so
     * an abstract button of any other kind fails the cast. The mnemonic prefers the translation's.
     * Image or text rendering is chosen by getImageButton, which a style can switch on. The CSS
     * class is set last.
     */
    protected void processButton(IAbstractButton abstractButton, String locale,
            FORM_BUTTONS_Transportable t, IFormItemTranslation tran) {

        if (abstractButton instanceof IFileUploadButton) {
            processFileUploadButton(abstractButton, t);
        } else {
            IButton button = (IButton) abstractButton;
            if (button.getConfirm()) {
                t.Flags |= BUTTON_CONFIRM;
            }
            if (button.getAbandon()) {
                t.Flags |= BUTTON_ABANDON;
            }
            if (button.getComplete()) {
                t.Flags |= BUTTON_COMPLETE;
            }
            if (button.getHtmlValidate()) {
                t.Flags |= BUTTON_VALIDATE;
            }
        }

        IAbstractButton.ILocale buttonLoc = abstractButton.getIAbstractButtonLocale().matchIAbstractButtonVariant(locale);
        // The translation's mnemonic wins only when it is non-null; otherwise the matched locale's
        // is used.
        t.Accel = tran != null && tran.getMnemonic() != null ?
            tran.getMnemonic() : buttonLoc.getMnemonic();

        // Style first, locale second, as for all border decisions here.
        if (getHideBorderForFormItem(abstractButton)) {
            t.Flags |= BUTTON_HIDE_BORDER;
        } else if (buttonLoc.getHideBorder()) {
            t.Flags |= BUTTON_HIDE_BORDER;
        }
        if (getImageButton(abstractButton)) {
            processImageButton(abstractButton, t, tran);
        } else {
            processTextButton(abstractButton, locale, t, tran);
        }
        t.CSSClassName = getCSSClassNameForFormItem(abstractButton);
    }

    /**
     * When a translation exists, its mnemonic and label are used even if they are null; the locale
     * is read only when tran is null. Format carries the mnemonic.
     */
    private void processCheckBox(ICheckBox checkBox, String locale,
            FORM_FIELDS_Transportable t, IFormItemTranslation tran) {

        t.GraphicalType = FIELD_TYPE_CHECK_BOX;
        t.DefaultValue = checkBox.getDefaultValue();
        ICheckBox.ILocale checkBoxLoc = checkBox.getICheckBoxLocale().matchICheckBoxVariant(locale);

        t.Format = tran != null ? tran.getMnemonic() : checkBoxLoc.getMnemonic();
        t.Label = tran != null ? tran.getLabel() : checkBoxLoc.getLabel();
    }

    /**
     * The rule record is listed before it is filled. Action arrays are sized by getNumberActions.
     * processClientRuleActions fills them index by index and leaves null slots for actions that
     * are not component actions.
     */
    private void processClientRule(IClientRule clientRule) {
        CLIENT_RULE_Transportable crTrans = new CLIENT_RULE_Transportable();
        transportableLists.CLIENT_RULE_list.add(crTrans);

        crTrans.name = clientRule.getName();
        crTrans.FormID = getFormID();
        // A rule without a condition keeps a null condition array.
        if (clientRule.getICondition() != null) {
            crTrans.condition = getConditionalExpressions(clientRule.getICondition());
        }
        if (clientRule.getITrueAction() != null) {
            crTrans.trueActions = new CLIENT_RULE_ACTION_Transportable[clientRule.getITrueAction().getNumberActions()];
            processClientRuleActions(
                    clientRule.getITrueAction().getIActions(), crTrans.trueActions);
        }
        if (clientRule.getIFalseAction() != null) {
            crTrans.falseActions = new CLIENT_RULE_ACTION_Transportable[clientRule.getIFalseAction().getNumberActions()];
            processClientRuleActions(
                    clientRule.getIFalseAction().getIActions(),
                    crTrans.falseActions);

        }

    }

    /**
     * Each component action's referenced item must already be in formItemsMap; its value comes
     * from the variant matched for the mapper's locale.
     */
    private void processClientRuleActions(IClientRuleAction[] actions, CLIENT_RULE_ACTION_Transportable[] actionsTrans) {
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] instanceof IComponentClientRuleAction) {
                IComponentClientRuleAction ccra = (IComponentClientRuleAction) actions[i];
                actionsTrans[i] = new CLIENT_RULE_ACTION_Transportable();

                actionsTrans[i].ObjectID = getFormItem(ccra.getIFormItemReference().getName()).getObjectId();
                actionsTrans[i].AttrOperand = ccra.getComponentAttribute();
                IValueOperand vo = ccra.getINewValue();
                if (vo != null) {
                    actionsTrans[i].ValueType = vo.getValueType();
                    IValueOperand.ILocale voLocale = vo.getILocale().matchIValueOperandVariant(locale);
                    actionsTrans[i].NewValue = voLocale.getValue();

                }
            }
        }

    }

    /**
     * Iterates by the rule book's count, so the rules array must hold at least that many entries.
     */
    protected void processClientRules() {
        IClientRuleBook crb = getIForm().getIClientRuleBook();
        if (crb != null) {
            IClientRule[] clientRules = crb.getIRules();
            int numberRules = crb.getNumberRules();
            for (int i = 0; i < numberRules; i++) {
                processClientRule(clientRules[i]);
            }
        }
    }

    /**
     * A combo without a view is still emitted, after an error is logged, with a null ViewName. The
     * subtype checks use the concrete PopdownCombo and SpinnerCombo classes, so other ICombo
     * implementations keep the plain combo graphical type.
     */
    private void processCombo(ICombo combo, FORM_FIELDS_Transportable t) {

        t.GraphicalType = FIELD_TYPE_COMBO_BOX;
        t.Columns = combo.getColumns();
        if (combo.getMatchToClosest()) {
            t.Flags |= 0x20;
        }
        if( combo.getReadOnly()){
            t.Flags |= 0x4000000;
        }

        // The combo's dialogue extension replaces the one processField already set.
        t.DialogueExt = processDialogueExtensions(combo);
        t.Rows = combo.getRows();
        if (combo.getIViewDefinition() != null) {
            t.ViewName = getUniqueViewname(combo.getIViewDefinition());
        } else {
            ShipsLog.out.asError("GF004", t.getName(),
                    "no view defined for combo-box [{0}]");

        }

        // PopdownCombo is tested first, and OptionMenu is handled inside processPopdownCombo.
        if (combo instanceof PopdownCombo) {
            processPopdownCombo((PopdownCombo) combo, t);
        } else if (combo instanceof SpinnerCombo) {
            processSpinnerCombo(t);
        }

    }

    /**
     * Only radio button groups are expanded; any other compound keeps the settings processField
     * already made.
     */
    private void processCompoundComponent(ICompoundComponent compound, String locale, FORM_FIELDS_Transportable t) {
        // add types here to cover any subclasses of compound components; i.e if not a radiogroup then
        // perhaps a chooser or whatever
        if (compound instanceof IRadioButtonGroup) {
            processRadioButtonGroup((IRadioButtonGroup) compound, locale, t);
        }
    }

    /**
     * Pre-order: the logic node, then its whole left subtree, then its whole right subtree. An
     * empty side is skipped, but both sides must exist as holders.
     */
    private void processConditionalExpression(IComplexConditionalExpression cce, List<CLIENT_RULE_CONDITION_Transportable> expressions) {
        expressions.add(createConditionalExpression(cce));

        IConditionalExpression ce = cce.getILeft().getIExpression();
        if (ce != null) {
            if (ce instanceof ISimpleConditionalExpression) {
                processConditionalExpression((ISimpleConditionalExpression) ce, expressions);
            } else if (ce instanceof IComplexConditionalExpression) {
                processConditionalExpression((IComplexConditionalExpression) ce, expressions);
            }
        }
        ce = cce.getIRight().getIExpression();
        if (ce != null) {
            if (ce instanceof ISimpleConditionalExpression) {
                processConditionalExpression((ISimpleConditionalExpression) ce, expressions);
            } else if (ce instanceof IComplexConditionalExpression) {
                processConditionalExpression((IComplexConditionalExpression) ce, expressions);
            }
        }
    }

    /**
     * Leaves simply append one record.
     */
    private void processConditionalExpression(ISimpleConditionalExpression sce, List<CLIENT_RULE_CONDITION_Transportable> expressions) {
        expressions.add(createConditionalExpression(sce));
    }

    /**
     * A missing custom type is logged and leaves CustomTypeInitFunction unset. Flags are reset
     * here, so for custom components any bits set earlier in processFormComponent are replaced,
     * and only bit 1 for glass-on-event can follow.
     */
    private void processCustomComponent(ICustomComponent dataComponent, FORM_CUSTOM_COMPONENT_Transportable t) {
        TypeDefinitionReference ref = new TypeDefinitionReference();
        ref.setName("Resources.Client.ComponentTable");
        IComponentTable table = modelProvider.getComponentTable();
        ICustomComponentType customType = getCustomType(table, dataComponent.getCustomType());
        // The error uses the component name, and processing continues with the type left null.
        if (customType == null) {
            ShipsLog.out.asError("GF008", dataComponent.getName(),
                    "Could not find custom type declaration for [{0}]");
        }
        if (customType != null) {
            t.CustomTypeInitFunction = customType.getInitFunction();
        }
        t.setFlags(0);
        if (dataComponent.getShowGlassOnEvent()) {
            t.Flags |= 1;
        }
    }

    /**
     * Dispatch uses the IListComponent interface but the concrete TreeComponent, Menu and
     * CustomComponent classes. Anything else is cast to IField and treated as a field.
     */
    private void processDataComponent(IDataComponent dataComponent, String locale,
            DataComponentTransportable t, IFormItemTranslation tran) {
        if (dataComponent instanceof IListComponent) {
            processListComponent((IListComponent) dataComponent, locale, (FORM_SCROLL_Transportable) t);
        } else if (dataComponent instanceof TreeComponent) {
            processTreeComponent((ITreeComponent) dataComponent, (FORM_TREE_Transportable) t);

        } else if (dataComponent instanceof Menu) {
            processMenuComponent(
                    (IMenu) dataComponent, locale, (FORM_MENU_Transportable) t,
                    tran);
        } else if (dataComponent instanceof CustomComponent) {
            processCustomComponent((ICustomComponent) dataComponent, (FORM_CUSTOM_COMPONENT_Transportable) t);
        } else {
            processField((IField) dataComponent, locale, (FORM_FIELDS_Transportable) t, tran);
        }
    }

    /**
     * Field-level switches are ORed in before the locale is matched; the date display switches
     * come from the matched variant.
     */
    private void processDateInputField(IDateInputField dateInputField, String locale,
                                       FORM_FIELDS_Transportable t)
    {
        t.GraphicalType = FIELD_TYPE_DATE;

        // Disabled, allow-nulls and hide-widget are read from the field itself and hold for every
        // locale.
        if( dateInputField.getDisabled()) {
            t.Flags |= FIELD_DISABLED;
        }

        if ( dateInputField.getAllowNulls()){
            t.Flags |= FIELD_ALLOWNULLS;
        }

        if( dateInputField.getHideWidget()) {
            t.Flags |= 0x2000000;
        }

        // Long format, today markers and week numbers can differ per locale.
        IDateInputField.ILocale dateInputFieldLoc = dateInputField.getIDateInputFieldLocale().matchIDateInputFieldVariant(locale);

        if (dateInputFieldLoc.getLongFormat()) {
            t.Flags |= FIELD_LONGFORMAT;
        }

        if (dateInputFieldLoc.getShowToday()) {
            t.Flags |= FIELD_SHOWTODAY;
        }

        if (dateInputFieldLoc.getCircleToday()) {
            t.Flags |= FIELD_CIRCLETODAY;
        }

        if (dateInputFieldLoc.getShowWeekNumbers()) {
            t.Flags |= FIELD_SHOWWEEKNUMBERS;

        }
    }

    /**
     * The provider picks the extension for the component; the result is always a one-element
     * array.
     */
    protected DIALOGUE_EXT_Transportable[] processDialogueExtensions(IFormComponent formComponent) {
        IDialogueExtension de = modelProvider.getDialogueExtensionForComponent(formComponent);
        return createDialogueExtTransportable(de);
    }

    /**
     * Events are copied for every event component first. Timers then go to processTimer, and the
     * rest dispatch by type. An event component of none of the listed kinds gets only its events.
     */
    private void processEventComponent(IEventComponent eventComponent, String locale,
            EventComponentTransportable t, IFormItemTranslation tran) {
        t.setEvents(eventComponent.getEvents());

        if (eventComponent instanceof ITimerComponent) {
            processTimer(
                    (ITimerComponent) eventComponent, locale,
                    (FORM_TIMER_Transportable) t);
        } else {
            if (eventComponent instanceof IAbstractButton) {
                processButton(
                        (IAbstractButton) eventComponent, locale,
                        (FORM_BUTTONS_Transportable) t, tran);
            } else if (eventComponent instanceof IWebLink) {
                processWebLink((IWebLink) eventComponent, locale, (WEB_LINK_Transportable) t);
            } else if (eventComponent instanceof IDataComponent) {
                processDataComponent(
                        (IDataComponent) eventComponent, locale, (DataComponentTransportable) t, tran);
            } else if (eventComponent instanceof IScriptTextComponent) {
                processScriptText(
                        (IScriptTextComponent) eventComponent, locale, (SCRIPT_TEXT_COMPONENT_Transportable) t);
            }
        }
    }

    /**
     * Common field settings come first: event bit 1, the field name, Filename "this", one row, the
     * dialogue extension and the CSS class. The type-specific processor may then overwrite them;
     * for example, radio buttons replace Fieldname and Filename with the group name, and combos
     * and text fields replace Rows.
     */
    protected void processField(IField field, String locale, FORM_FIELDS_Transportable t, IFormItemTranslation tran) {
        // ORed in so event bits already set by processEventComponent are kept.
        t.Events |= 1L;
        t.Fieldname = field.getName();
        t.Filename = "this";
        t.DefaultType = 0;
        t.Rows = 1; // a default
        t.DialogueExt = processDialogueExtensions(field);
        t.CSSClassName = getCSSClassNameForFormItem(field);

        // The first matching type wins, so the order of these tests decides for a field that
        // implements several.
        if (field instanceof ITextField) {
            processTextField((ITextField) field, locale, t, tran);
        } else if (field instanceof ITimeInputField) {
            processTimeInputField((ITimeInputField) field, t);
        } else if (field instanceof ICheckBox) {
            processCheckBox((ICheckBox) field, locale, t, tran);
        } else if (field instanceof IDateInputField) {
            processDateInputField((IDateInputField) field, locale, t);
        } else if (field instanceof ICombo) {
            processCombo((ICombo) field, t);
        } else if (field instanceof IRadioButton) {
            processRadioButton((IRadioButton) field, locale, t, tran);
        } else if (field instanceof IFormParagraph) {
            processFormParagraph((IFormParagraph) field, locale, t);
        } else if (field instanceof ICompoundComponent) {
            processCompoundComponent((ICompoundComponent) field, locale, t);
        }
    }

    /**
     * The upload type reference is copied as given.
     */
    private void processFileUploadButton(IAbstractButton abstractButton,
            FORM_BUTTONS_Transportable t) {
        IFileUploadButton btn = (IFileUploadButton) abstractButton;
        // ORs a literal bit with no named constant, kept next to the BUTTON_ flags.
        t.Flags |= 0x8000;
        t.UploadType = btn.getUploadTypeReference();
    }

    /**
     * Process the IForm referenced within the BPD tree.
     *
     * @param form -
     *            the IForm instance to be processed
     * @param formId -
     *            the unique id associated with this IForm
     * @param locale -
     *            the locale which has been specified by the host
     * @param isInFormHolder -
     *            whether the form is shown inside a form holder
     */
    public void processForm(IForm form, int formId, String locale, boolean isInFormHolder) {

        // Order matters. The head flags come first, because populateFormHead reads the
        // natural-size bit. Next the head, because items copy FormID, LocaleID and ScriptID from
        // it. Then the items, which fill formItemsMap. Only then layout and client rules, which
        // look items up by name.
        setFormHeadFlags();
        // The raw locale is passed on; populateFormHead matches the variant.
        IForm.ILocale formLocale = form.getIFormLocale();
        populateFormHead(locale, form, isInFormHolder, formLocale, formId);
        // process the formItems beneath me
        IFormItem[] formItems = form.getIItems();
        // A null item array counts as empty.
        int len = formItems == null ? 0 : formItems.length;
        for (int i = 0; i < len; i++) {
            processFormItem(formItems[i], locale);
        }
        // The Layout, if any, beneath me
        processFormLayout();

        // The client rules
        processClientRules();

        // sort out the nav order
        ITabOrder[] tabOrders = form.getITabOrders();
        // Navigation numbers run on across all tab orders: each order first uses up one number,
        // then each entry takes the next. Example: orders [A, B] and [C] give A = 1, B = 2, C = 4,
        // with 3 skipped.
        int numOrders = form.getNumberTabOrders();
        int navOrder = 0;

        for (int i = 0; i < numOrders; i++) {
            navOrder++;
            ITabOrder tabOrder = tabOrders[i];
            IFormComponentReference[] fcr = tabOrder.getITabEntrys();
            int numEntries = tabOrder.getNumberTabEntrys();
            for (int j = 0; j < numEntries; j++) {
                IFormComponentReference formComponentReference = fcr[j];
                String componentName = formComponentReference.getName();
                // A component listed in more than one order takes the number from its last
                // listing, as far as setNavOrder overwrites.
                transportableLists.setNavOrder(componentName, navOrder);
                navOrder++;
            }
        }

        // Built before the panes so shouldSendSpringsAndStruts can ask it for each pane's layout
        // manager.
        layoutManagerMapper = new LayoutManagerMapper(modelProvider, getIForm().getIRootLayoutContainer(), formId);
        // now the panes bit
        if (form.getIPanes() != null) {
            // A form with no pane array emits no pane records.
            processFormPanes(form.getIPanes());
        }
        // Layout group records come from the mapper, not from the springs-and-struts layouts.
        transportableLists.FORM_LAYOUT_GROUP_list = layoutManagerMapper.getLayoutGroupTransportables();

        // now the form dialogue extension
        formHead.DialogueExt = processFormDialogueExtensions();
        // The combined list is built last, once every per-type list and the head's dialogue
        // extension are complete.
        transportableListsList = transportableLists.newCombinedList(formHead);
    }

    /**
     * Labels and buttons never get bit 1 for non-natural size. The required bit is the top bit of
     * the flags. Hint and script text come from the translation whenever one exists, and script
     * text then passes through the catalogue lookup. Labels and event components go on to their
     * own processors.
     */
    private void processFormComponent(IFormComponent formComponent,
            String locale, FormComponentTransportable t, IFormItemTranslation tran) {
        IFormComponent.ILocale formComponentlocale = formComponent.getIFormComponentLocale().matchIFormComponentVariant(locale);

        // The record type, not the component type, decides the exclusion.
        if (!formComponentlocale.getNaturalSize() &&
            !(t instanceof FORM_LABELS_Transportable) &&
            !(t instanceof FORM_BUTTONS_Transportable))
        {
            t.setFlags(t.getFlags() | 1);
        }
        if (formComponent.getRequired()) {
            t.setFlags(t.getFlags() | 0x80000000);
        }
        // source from locale
        t.setFont(getFontNameForFormItem(formComponent, formComponentlocale.getIFont()));
        // With a translation present, its hint and script text are used even when null.
        String hint = tran != null ? tran.getHintText() : formComponentlocale.getHintText();
        String scripttext = tran != null ? tran.getScriptText() : formComponentlocale.getScriptText();
        t.setHintText(hint);
        t.setHelpContext(formComponentlocale.getHelpContext());
        // The catalogue, when present, replaces the script text for this component's name.
        t.setScriptText(getScriptTextForComponent(formComponent.getName(), scripttext));
        // Components that are neither labels nor event components keep only the common settings
        // above.
        if (formComponent instanceof ILabel) {
            processLabel((ILabel) formComponent, locale, (FORM_LABELS_Transportable) t, tran);
        } else if (formComponent instanceof IEventComponent) {
            processEventComponent(
                    (IEventComponent) formComponent, locale, (EventComponentTransportable) t,
                    tran);
        }
    }

    /**
     * Same wrapping as for components, using the form's own extension from the provider.
     */
    protected DIALOGUE_EXT_Transportable[] processFormDialogueExtensions() {
        IDialogueExtension de = modelProvider.getDialogueExtensionForForm();
        return createDialogueExtTransportable(de);
    }

    /**
     * Bit 0x10 is set when the style or the matched locale hides the border.
     */
    private void processFormHolder(IFormHolder formHolder, String locale, FORM_OBJECT_Transportable t) {
        IFormHolder.ILocale formHolderLocale = formHolder.getIFormHolderLocale().matchIFormHolderVariant(locale);
        if (getHideBorderForFormItem(formHolder)) {
            t.setFlags(t.getFlags() | 0x10);
        } else if (formHolderLocale.getHideBorder()) {

            t.setFlags(t.getFlags() | 0x10);
        }
    }

    /**
     * A non-blank logical name wins; otherwise the lower-cased name is used. Example: name
     * MyButton with a blank logical name gives mybutton.
     */
    private String determineLogicalName(String name, String logicalName) {
        String result = name.toLowerCase();

        if (logicalName != null && !logicalName.trim().equals("")) {
            result = logicalName;
        }

        return result;
    }

    /**
     * Custom components take their logical name from their custom type in the component table,
     * which stays empty when the table or type is missing. Every other item uses the chosen
     * representation, which must then be non-null.
     */
    private String getLogicalName(IFormItem formItem, IRepresentation representation) {

        String result = "";

        if (formItem instanceof ICustomComponent) {
            // The cast is to the concrete CustomComponent class.
            ICustomComponent customComponent = (CustomComponent) formItem;
            IComponentTable componentTable = modelProvider.getComponentTable();
            if (componentTable != null) {
                ICustomComponentType customType = getCustomType(componentTable, customComponent.getCustomType());
                if (customType != null) {
                    result = determineLogicalName(customType.getName(), customType.getLogicalName());
                }
            }
        } else {
            result = determineLogicalName(representation.getName(), representation.getLogicalName());
        }

        return result;
    }

    /**
     * Process the IFormItem supplied within the context of the locale also
     * provided.
     *
     * @param formItem
     * @param locale
     */
    public void processFormItem(IFormItem formItem, String locale) {
        // Registered first, so later lookups by name can find it, including those made while this
        // item's own radio-group layout is built.
        formItemsMap.put(formItem.getName(), formItem);
        // Geometry, colours and hint all come from the variant matched for the locale argument.
        IFormItem.ILocale formItemLocale = formItem.getIFormItemLocale().matchIFormItemVariant(locale);

        // The record is created and listed before any field is set; later processors fill it in
        // place.
        FormItemTransportable t = (FormItemTransportable) createTransportableForFormItem(formItem);
        // Flags start at zero here, and every processor after this ORs its bits in.
        t.setFlags(0);
        t.setName(formItem.getName());
        t.setObjectID(formItem.getObjectId());
        t.setFormID(formHead.FormID);
        t.setLocaleID(formHead.LocaleID);
        t.setScriptID(formHead.ScriptID);
        // Pane-relative positions become form positions here, so records always carry form
        // coordinates.
        t.setX(getAbsoluteX(formItemLocale, locale, formItem.getPaneId()));
        t.setY(getAbsoluteY(formItemLocale, locale, formItem.getPaneId()));
        t.setWidth(formItemLocale.getWidth());
        t.setHeight(formItemLocale.getHeight());
        // Foreground and background follow the model-then-style rule keyed on the item's component
        // name.
        t.setForeground(getFGColourNameForFormItem(formItem, formItemLocale.getIForeground()));
        t.setBackground(getBGColourNameForFormItem(formItem, formItemLocale.getIBackground()));

        // Stays null unless a representation with parameters is found.
        String representationtext = null;
        IRepresentation rep;
        // All representation work is skipped for platforms that do not use representations,
        // leaving the record's representation unset.
        IPlatform resolvedPlatform = modelProvider.getPlatform(modelProvider.getTargetPlatform());
        if (resolvedPlatform != null && resolvedPlatform.getUsesRepresentations()) {
            // Search order: the item's explicit references, then the platform defaults, then, for
            // radio buttons and groups only, the fixed GT_WEBRadioButton representation.
            rep = chooseRepresentation(formItem.getIRepresentationss(), modelProvider.getTargetPlatform());
            if (rep == null) {
                rep = findDefaultRepresentation(formItem, modelProvider.getTargetPlatform());
            }
            if (rep != null) {
                representationtext = rep.getIPlatformRepresentation().getParameters();
            }

            // The concrete RadioButton and RadioButtonGroup classes are tested, not their
            // interfaces.
            if (representationtext == null && ((formItem instanceof RadioButton) || (formItem instanceof RadioButtonGroup))) {
                rep = modelProvider.getRepresentation("GT_WEBRadioButton");
                if (rep != null) {
                    representationtext = rep.getIPlatformRepresentation().getParameters();
                }
            }
            // The warning is logged whenever no parameter text was found, even when a
            // representation was found.
            if (representationtext == null) {
                ShipsLog.out.asWarning("GF005", formItem.getName(),
                        "Failed to resolve any representation for component [{0}]");
            }

            // Logical name and text are set only from a resolved representation. Otherwise
            // representationtext, which is null whenever rep is null, is stored.
            if (rep!=null) {
                t.setLogicalName(getLogicalName(formItem, rep));
                t.setRepresentation(getRepresentationText(rep));
            } else {
                // No representation could be resolved at all.
                ShipsLog.out.asError("NULL REPRESENTATION!!! [" + formItem.getName() + "]");
                t.setRepresentation(representationtext);
            }
        }

        // The translation is looked up by the item's translation key and the locale argument, and
        // may be null.
        IFormItemTranslation tran = modelProvider.getFormItemTranslation(formItem.getITranslationKey(), locale);

        // IGraphic and IObjectHolder are tested before IFormComponent and IFormObject, so for an
        // item that implements several the earlier test decides.
        if (formItem instanceof IGraphic) {
            processGraphic(
                    (IGraphic) formItem, locale, (FORM_GRAPHIC_Transportable) t,
                    tran);
        } else if (formItem instanceof IObjectHolder) {
            processObjectHolder(
                    (IObjectHolder) formItem, locale, (FORM_OBJECT_Transportable) t);
        } else if (formItem instanceof IFormComponent) {
            processFormComponent(
                    (IFormComponent) formItem, locale, (FormComponentTransportable) t,
                    tran);
        } else if (formItem instanceof IFormObject) {
            processFormObject(
                    (IFormObject) formItem, locale, (FORM_OBJECT_Transportable) t,
                    formItemLocale.getHintText());
        }
    }

    /*
     * Process the springs and struts layout of the IForm, if any.
     */
    protected void processFormLayout() {
        // Pane ID -1 marks the form-level layout in the chain and link records.
        if (getIForm().getILayout() != null) {
            processLayout(getIForm().getILayout(), -1);
        }
    }

    /**
     * Common object settings come first, then the kind-specific ones. IGTX form objects get only
     * the common settings. Tabbed and accordion holders are tested before the general IFormHolder
     * check.
     */
    private void processFormObject(IFormObject formObject, String locale, FORM_OBJECT_Transportable t, String hintText) {
        t.Type = formObject.getComponentType();
        t.Events = formObject.getEvents();
        IFormObject.ILocale formObjectLocale = formObject.getIFormObjectLocale().matchIFormObjectVariant(locale);
        t.Font = getFontNameForFormItem(formObject, formObjectLocale.getIFont());
        // Unlike form components, the script text is taken from the matched locale directly,
        // without the catalogue lookup.
        t.ScriptText = formObjectLocale.getScriptText();
        t.HintText = hintText;
        t.CSSClassName = getCSSClassNameForFormItem(formObject);
        if (formObject instanceof IGTXFormObject) {
            // ignore
        } else if (formObject instanceof IActiveXFormObject) {
            processActiveXFormObject((IActiveXFormObject) formObject, t);

        } else if (formObject instanceof ITabbedFormHolder) {
            processTabbedFormHolder((ITabbedFormHolder) formObject, locale, t);
        } else if (formObject instanceof IAccordionFormHolder) {
            processAccordionFormHolder((IAccordionFormHolder) formObject, locale, t);
        } else if (formObject instanceof IFormHolder) {
            processFormHolder((IFormHolder) formObject, locale, t);
        } else if (formObject instanceof IAnimateFormObject) {
            processAnimateFormObject((IAnimateFormObject) formObject, locale, t);
        }
    }

    /**
     * One pane record per pane, inserted into FORM_PANE_list at the pane's ID. A pane's own layout
     * is emitted only when shouldSendSpringsAndStruts says so. Splitter records come from one
     * generator built over all panes.
     */
    public void processFormPanes(IPane[] formPanes) {
        PaneSplitterTransportableGenerator generator = new PaneSplitterTransportableGenerator(formPanes);

        for (int i = 0; i < formPanes.length; i++) {
            IPane formPane = formPanes[i];
            FORM_PANE_Transportable fpt = new FORM_PANE_Transportable();
            fpt.FormID = getFormID();
            fpt.PaneID = formPane.getPaneID();
            fpt.ParentPaneID = formPane.getParentPaneID();

            // Rows win when set; cols are sent only when rows are empty.
            if (formPane.getRows() == null || formPane.getRows().length() == 0) {
                fpt.cols = formPane.getCols();
            } else {
                fpt.rows = formPane.getRows();
            }

            // Resize policy is copied as given.
            fpt.resizePolicy = formPane.getResizePolicy();

            fpt.Flags = 0;
            // Minimum height sets bit 2 and minimum width bit 1; both are enforced only when the
            // pane asks.
            if (formPane.getEnforceMinimumHeight()) {
                fpt.Flags |= 2;
            }

            if (formPane.getEnforceMinimumWidth()) {
                fpt.Flags |= 1;
            }

            // NavOrder 0 is fixed for panes; tab order numbers go only to components.
            fpt.ScriptID = formHead.ScriptID;
            fpt.NavOrder = 0;


            // Without locale data the size, minimums and name stay unset.
            IPane.ILocale paneLoc = getLocale(formPane);
            if (paneLoc != null) {
                fpt.width = paneLoc.getWidth();
                fpt.height = paneLoc.getHeight();
                fpt.MinimumHeight = paneLoc.getMinimumHeight();
                fpt.MinimumWidth = paneLoc.getMinimumWidth();
                fpt.Name = formPane.getName();
            }
            // The pane's layout records carry its pane ID, so they can be told apart from the
            // form-level ones.
            if (shouldSendSpringsAndStruts(formPane)) {
                processLayout(formPane.getILayout(), formPane.getPaneID());
            }
            if (formPane.getIPaneSplitters() != null) {
                processPaneSplitters(formPane.getName(), formPane.getIPaneSplitters(), generator);
            }

            // The insertion is by pane ID, so panes are expected with IDs that fit the list's
            // current size.
            transportableLists.FORM_PANE_list.add(formPane.getPaneID(), fpt);
        }

    }

    /**
     * The platform is looked up by basic, the platform given at construction, not the target
     * platform.
     */
    private IPlatform getPlatform() {
        if (platform == null) {
            platform = modelProvider.getPlatform(basic);
        }
        return platform;
    }

    /**
     * Indicates, if true, that the springs and struts layout of the given pane should be sent, i.e. the
     * client platform does not use representations or has no layout manager for the pane.
     * @param formPane
     * @return
     */
    private boolean shouldSendSpringsAndStruts(IPane formPane) {
        // True when basic names no known platform, when that platform does not use
        // representations, or when the layout manager mapper reports an empty layout manager name
        // for the pane.
        IPlatform clientPlatform = getPlatform();
        return clientPlatform == null || !clientPlatform.getUsesRepresentations() ||
            (layoutManagerMapper != null && layoutManagerMapper.getLayoutManagerName(formPane.getName()).length() == 0);
    }

    /**
     * ViewName is the paragraph name and DefaultValue its URL from the matched locale. Event bits
     * 6 are ORed in. A generated four-column view goes through processView, which sends it only
     * once per unique view name.
     */
    private void processFormParagraph(IFormParagraph formParagraph, String locale, FORM_FIELDS_Transportable t) {
        t.GraphicalType = FIELD_TYPE_FORM_PARAGRAPH;
        t.ShowHtmlContent = formParagraph.getShowHtmlContent();
        t.ViewName = formParagraph.getName();
        IFormParagraph.ILocale formParagraphLoc = formParagraph.getIFormParagraphLocale().matchIFormParagraphVariant(locale);
        t.DefaultValue = formParagraphLoc.getUrl();
        // generic events for the paragraph
        t.Events |= 6L;

        // an automatically generated view backs the paragraph
        processView(createFormParagraphView(formParagraph.getName()), locale);

        // Horizontal and vertical scroll set bits 2 and 4, the same bits the script text component
        // uses.
        if (formParagraph.getHorizontalScroll()) {
            t.Flags |= 2;
        }
        if (formParagraph.getVerticalScroll()) {
            t.Flags |= 4;
        }
        if (formParagraph.getHideUnderPopup()) {
            t.Flags |= 0x10000;

        }
        // The scroll type string is passed through unchanged.
        String scrollType = formParagraph.getScrollType();

        t.setScrollType(scrollType);

    }

    /**
     * Link target and behaviour hold for every locale, while the text and description come from
     * the matched variant.
     */
    private void processWebLink(IWebLink webLink, String locale,
            WEB_LINK_Transportable t) {

        IWebLink.ILocale webLinkLocale = webLink.getIWebLinkLocale().matchIWebLinkVariant(locale);
        t.Href = webLink.getHref();
        t.Rel = webLink.getRel();
        t.Target = webLink.getTarget();
        t.OnClick = webLink.getOnclick();
        t.Text = webLinkLocale.getText();
        t.Description = webLinkLocale.getDescription();
    }

    /**
     * Any other graphic kind keeps only the settings from processFormItem.
     */
    private void processGraphic(IGraphic graphicComponent, String locale,
            FORM_GRAPHIC_Transportable t, IFormItemTranslation tran) {
        if (graphicComponent instanceof IGraphicLine) {
            processGraphicLine(
                    (IGraphicLine) graphicComponent, locale, t);
        } else if (graphicComponent instanceof IGraphicBox) {
            processGraphicBox(
                    (IGraphicBox) graphicComponent, locale, t, tran);
        }

    }

    /**
     * A style that hides borders clears the border bit. Otherwise the bit is set unless the
     * matched locale hides the border. The title prefers the translation's label whenever a
     * translation exists, even a null one.
     */
    private void processGraphicBox(IGraphicBox graphicBox, String locale,
            FORM_GRAPHIC_Transportable t, IFormItemTranslation tran) {
        t.Type = GRAPHIC_TYPE_BOX;
        IGraphicBox.ILocale graphicBoxLoc = graphicBox.getIGraphicBoxLocale().matchIGraphicBoxVariant(locale);
        // Clearing with AND-NOT matters only if the bit was set before; flags start at zero in
        // processFormItem.
        if (getHideBorderForFormItem(graphicBox)) {
            t.Flags &= ~GRAPHIC_BOX_WITH_BORDER;
        } else if (!graphicBoxLoc.getHideBorder()) {
            t.Flags |= GRAPHIC_BOX_WITH_BORDER;
        }
        if (graphicBoxLoc.getThreeDEffect()) {
            t.Flags |= GRAPHIC_3D_BOX;
        }
        String sFont = getFontNameForFormItem(graphicBox, graphicBoxLoc.getIFont());
        t.setFont(sFont);
        // Unlike buttons, a translation with a null label still replaces the locale title.
        String title = tran != null ? tran.getLabel() : graphicBoxLoc.getTitle();
        t.Title = title;
        t.Thickness = graphicBoxLoc.getBorderThickness();
        t.Depth = graphicBox.getDepthOrder();
        t.CSSClassName = getCSSClassNameForFormItem(graphicBox);
    }

    /**
     * Ascending lines set bit 4; thickness comes from the matched locale and depth from the line
     * itself.
     */
    private void processGraphicLine(IGraphicLine graphicLine, String locale,
            FORM_GRAPHIC_Transportable t) {
        t.Type = GRAPHIC_TYPE_LINE;
        if (graphicLine.getAscending()) {
            t.Flags |= 4;
        }
        IGraphicLine.ILocale graphicLineLoc = graphicLine.getIGraphicLineLocale().matchIGraphicLineVariant(locale);
        t.Thickness = graphicLineLoc.getLineThickness();
        t.Depth = graphicLine.getDepthOrder();
    }

    /**
     * Image buttons get BUTTON_BM and, when the raw locale asks for a repeated background, bit
     * 0x800. Note that the raw button locale is read here, not the matched variant.
     */
    private void processImageButton(IAbstractButton button, FORM_BUTTONS_Transportable t, IFormItemTranslation tran) {
        t.Flags |= BUTTON_BM;
        if (button.getIAbstractButtonLocale().getRepeatBackground()) {
            t.Flags |= 0x800;
        }
        // All four image states are built and recorded before the subtype branch runs.
        setImageSources(t, button, tran);

        if (button instanceof Whenever) {
            processWhenever();
        } else if (button instanceof ImageMap) {
            processImageMap(t);
        }
        // Image buttons set their dialogue extension here; text buttons do it in
        // processTextButton.
        t.DialogueExt = processDialogueExtensions(button);

    }

    /**
     * Uses the image name taken from the label's source; when it is blank, the style's image
     * source is used unscoped. The descriptor's string form becomes the label text. Unless a style
     * supplied the image, it is also written back into the model's base locale as the image
     * source.
     */
    public void processImageLabel(IImageLabel imageLabel, String locale, FORM_LABELS_Transportable t, IFormItemTranslation tran) {
        IImageLabel.ILocale imageLocale = imageLabel.getIImageLabelLocale().matchIImageLabelVariant(locale);
        // Scoped stays true unless the style supplied the image.
        boolean scoped = true;
        t.Flags |= LABEL_BM;
        boolean styleApplied = false;
        // Only the file name after the last slash survives, so any path in the source is dropped.
        String imageUrl = handleLabelUrl(imageLabel);
        String componentName = getComponentName(imageLabel);
        if (imageUrl == null || imageUrl.trim().length() == 0) {
            if (styleManager != null) {
                StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
                if (styleAttrs != null) {
                    imageUrl = styleAttrs.getImageSource();
                    scoped = false;
                    styleApplied = true;
                }
            }
        }

        // Anti-aliasing is read from the raw label locale and can be switched on by the style.
        Boolean textAntiAliasing = getTextAntiAliasing(imageLabel.getIImageLabelLocale().getTextAntiAliasing(), componentName);

        // The translation's label wins only when non-null, otherwise the matched locale's label is
        // used.
        String labelText = tran != null ? tran.getLabel() : null;
        if (labelText == null) {
            labelText = imageLocale.getLabel();
        }
        // No icon, alignments or mnemonic, and zero padding, are used for image labels.
        ImageDescriptor labelString = getImageDescriptor(imageUrl, null, labelText, null, null, textAntiAliasing, null,
                0, imageLabel, scoped);
        // The label carries the descriptor string, not plain text.
        t.setLabel(labelString.toString());
        //Image source set as string in case the image is dynamic
        if (!styleApplied && imageLocale instanceof ImageLabel.Locale) {
            ((ImageLabel.Locale) imageLocale).setImageSource(labelString.toString());
        }

        // Bit 4 marks a transparent background, from the raw locale or the style.
        if (getTransparentBackground(imageLabel.getIImageLabelLocale().getTransparentBackground(), componentName)) {
            t.Flags |= 4;
        }

        // Bit 8 follows the same rule as the graphic box border: a style that hides it clears it,
        // otherwise the locale decides.
        if (getHideBorderForFormItem(imageLabel)) {
            t.Flags &= ~8;
        } else if (!imageLocale.getHideBorder()) {
            t.Flags |= 8;
        }

        t.CSSClassName = getCSSClassNameForFormItem(imageLabel);
    }

    private void processImageMap(FORM_BUTTONS_Transportable t) {
        t.Flags |= 0x100;
        throw new NoSuchMethodError("The method has not been implemented yet");
    }

    /**
     * Every label gets its dialogue extension first, and then the text or image specifics.
     */
    protected void processLabel(ILabel label, String locale, FORM_LABELS_Transportable t, IFormItemTranslation tran) {

        t.DialogueExt = processDialogueExtensions(label);
        if (label instanceof ITextLabel) {
            processTextLabel((ITextLabel) label, locale, t, tran);
        } else if (label instanceof IImageLabel) {
            processImageLabel((IImageLabel) label, locale, t, tran);
        }
    }

    /**
     * A valid layout sets the head's Layout to T and emits one chain record per chain and one link
     * record per link; a null or invalid layout sets it to F. Form, pane and radio-group layouts
     * all call this, so the head keeps the value from the last call.
     */
    protected void processLayout(ILayout layout, int paneId) {
        if (layout != null && layout.getValidLayout()) {
            formHead.Layout = "T";
            IChain[] chains = layout.getIChains();
            int numberChains = layout.getNumberChains();
            for (int i = 0; i < numberChains; i++) {
                IChain chain = chains[i];
                FORM_LAYOUT_CHAIN_Transportable t = new FORM_LAYOUT_CHAIN_Transportable();
                // Chain IDs are the running count of chain records, so they stay unique across
                // every layout of the form. Example: the first chain gets 0 and the second 1, and
                // each link copies its chain's ID.
                t.ChainID = transportableLists.FORM_LAYOUT_CHAIN_list.size();
                t.FormID = formHead.FormID;
                t.PaneID = paneId;
                t.ScriptID = formHead.ScriptID;
                // Level must be integer text or parseInt throws.
                t.Level = Integer.parseInt(chain.getLevel());
                // Axis 1 is sent as V and anything else as H.
                t.Axis = chain.getAxis() == 1 ? "V" : "H";

                // need to match each chain to all its links
                ILink[] links = chain.getILinks();
                // Iterates by the chain's link count, so the links array must hold at least that
                // many.
                int numberLinks = chain.getNumberLinks();
                for (int j = 0; j < numberLinks; j++) {
                    // process each link out
                    FORM_LAYOUT_LINK_Transportable lt = new FORM_LAYOUT_LINK_Transportable();
                    ILink link = links[j];
                    lt.ChainID = t.ChainID;
                    lt.FormID = t.FormID;
                    lt.PaneID = paneId;
                    lt.ScriptID = t.ScriptID;
                    // A model value of 0 sends Y for spring and for shared. Strut type 1 sends N
                    // and anything else F. Owner 0 sends 1 and anything else 2.
                    lt.Spring = link.getSpring() == 0 ? "Y"
                            : "N";
                    lt.Shared = link.getShared() == 0 ? "Y"
                            : "N";
                    lt.StrutType = link.getStrutType() == 1 ? "N"
                            : "F";
                    lt.Owner = link.getOwner() == 0 ? "1" : "2";
                    // Fixed must be integer text or parseInt throws; the radio group builder
                    // writes it as a plain number string.
                    lt.Fixed = Integer.parseInt(link.getFixed());
                    // Unknown start or finish names resolve to 0 instead of failing.
                    lt.StartID = locateObjectByName(link.getStartId());
                    lt.StartEdge = linkEdgeChar(link.getStartEdge());
                    lt.FinishID = locateObjectByName(link.getFinishId());
                    lt.FinishEdge = linkEdgeChar(link.getFinishEdge());

                    // Links are listed before their chain, but they carry the chain's ID taken
                    // from the list size before the chain is added.
                    transportableLists.FORM_LAYOUT_LINK_list.add(lt);
                }
                // Added after its links, so the next chain's ID is one higher.
                transportableLists.FORM_LAYOUT_CHAIN_list.add(t);
            }
        } else {
            // F is set even when a layout exists but is not valid.
            formHead.Layout = "F";
        }

    }

    /**
     * Each true list switch ORs in its own bit. Sorting by column is the one inverted switch:
     * turning it off sets LIST_NO_AUTO_SORT. Scrolls and paginated lists use literal bits with no
     * named constants.
     */
    private void processListBox(IListBox listBox, FORM_SCROLL_Transportable t) {
        t.PreferredGraphType = listBox.getGraphType();
        if (listBox.getMultipleSelect()) {
            t.Flags |= LIST_MULTI;
        }
        if (listBox.getFiltered()) {
            t.Flags |= LIST_FILTERING;
        }
        if (listBox.getGraphable()) {
            t.Flags |= LIST_GRAPHABLE;
        }
        if (listBox.getHorizontalScroll()) {
            t.Flags |= 0x10;
        }
        if (listBox.getVerticalScroll()) {
            t.Flags |= 0x20;
        }
        if (listBox.getShowLines()) {
            t.Flags |= LIST_GRID_LINES;
        }
        if (listBox.getTabulate()) {
            t.Flags |= LIST_TABULAR;
        }
        if (listBox.getRearrangeableColumns()) {
            t.Flags |= LIST_REARRANGE_RULER;
        }
        if (listBox.getDoubleClick()) {
            t.Flags |= LIST_DOUBLE_CLICK;
        }
        if (listBox.getHideGraphControls()) {
            t.Flags |= LIST_HIDE_GRAPH_CONTROLS;
        }
        // Inverted: the bit is set when sorting by column is off.
        if (!listBox.getSortByColumn()) {
            t.Flags |= LIST_NO_AUTO_SORT;
        }
        if (listBox.getThreeDGraphics()) {
            t.Flags |= LIST_USE_3D_GRAPHS;
        }
        if (listBox.getShowGraphLegend()) {
            t.Flags |= LIST_SHOW_GRAPH_LEGEND;
        }
        if (listBox.getSwapAxes()) {
            t.Flags |= LIST_SWAP_GRAPH_AXES;
        }
        if (listBox.getIndividualHtmlLinks()) {
            t.Flags |= LIST_HTML_HREFS;
        }
        if (listBox.getShowAsGrid()) {
            t.Flags |= LIST_SHOW_AS_GRID;
        }
        if (listBox.getHideColumnHeaders()) {
            t.Flags |= LIST_HIDE_COLUMN_HEADERS;
        }
        if (listBox.getCellSelectEnable()) {
            t.Flags |= LIST_USE_CELL_SELECTION;
        }
        if (listBox.getDisableRowResize()) {
            t.Flags |= LIST_DISABLE_ROW_RESIZE;
        }
        if (listBox.getProportionalResize()) {
            t.Flags |= LIST_PROPORTIONAL_RESIZE;
        }
        if (listBox.getDisableTextWrap()) {
            t.Flags |= LIST_DISABLE_TEXT_WRAP;
        }
        if (listBox.getPaginatedList()) {
            t.Flags |= 0x800000;
        }
    }

    /**
     * The view's unique name is stored and the view is sent through processView, which skips views
     * already sent. A list without a view is logged and still emitted with no view name.
     */
    private void processListComponent(IListComponent list, String locale, FORM_SCROLL_Transportable t) {
        if (list.getIViewDefinition() != null) {
            t.Viewname = getUniqueViewname(list.getIViewDefinition());
            processView(list.getIViewDefinition().getIViewDefinition(), locale);
        } else {
            ShipsLog.out.asError("GF003", list.getName(),
                    "No view definition for [{0}]");

        }
        // The row count becomes the visible row count.
        t.setVisible(list.getRows());

        // Only list boxes get the detailed list flags; other list components keep the common
        // settings.
        if (list instanceof IListBox) {
            processListBox((IListBox) list, t);
        }
        t.CSSClassName = getCSSClassNameForFormItem(list);
    }

    /**
     * Menu bars only change the graphical type.
     */
    private void processMenuBarMenu(FORM_MENU_Transportable t) {
        t.GraphicalType = MENU_TYPE_MENUBAR;
    }

    /**
     * Bit 0x2000 is set when the matched locale asks to change the popup background colour.
     */
    private void processMenuButton(IMenuButton menuButton, String locale, FORM_MENU_Transportable t) {

        IMenuButton.ILocale menuButtonLoc = menuButton.getIMenuButtonLocale().matchIMenuButtonVariant(locale);

        if (menuButtonLoc.getChangePopupBGcolour()) {
            t.Flags |= 0x2000;
        }
        t.GraphicalType = MENU_TYPE_BUTTON;
    }

    /**
     * Processes {@link com.norlabex.common.bpd.base.Menu}, and their subclasses, as a menu bar menu
     * or a menu button.
     *
     * @param menu
     * @param locale
     * @param t
     * @param tran
     */
    private void processMenuComponent(IMenu menu, String locale, FORM_MENU_Transportable t, IFormItemTranslation tran) {
        //
        // generic ... all types
        //
        IMenu.ILocale menuLoc = menu.getIMenuLocale().matchIMenuVariant(locale);
        // The label prefers the translation whenever one exists; the mnemonic and image come from
        // the matched locale only.
        String label = tran != null ? tran.getLabel() : menuLoc.getLabel();
        t.setLabel(label);
        t.setMnemonic(menuLoc.getMnemonic());
        t.setImage(getSourceURL(menuLoc.getImageSource()));

        //
        // build and transportise the view used by the menu.
        //
        ViewDefinitionReference gtmenuViewConstructed = GTMenuViewConstructor.createView(menu.getName());
        // Every menu gets a view built from its name, and its unique name and column description
        // are registered like any other view.
        t.setViewName(getUniqueViewname(gtmenuViewConstructed));
        processView(gtmenuViewConstructed.getIViewDefinition(), locale);

        // This changes the model object itself: a concrete Menu is pointed at the generated view.
        if (menu instanceof Menu) {
            Menu impl = (Menu) menu;
            impl.setViewDefinition(gtmenuViewConstructed);
        }

        // Menus of neither kind keep the graphical type the record starts with.
        if (menu instanceof IMenuBarMenu) {
            processMenuBarMenu(t);
        } else if (menu instanceof IMenuButton) {
            processMenuButton((IMenuButton) menu, locale, t);
        }
        t.CSSClassName = getCSSClassNameForFormItem(menu);
    }

    /**
     * Type 1 marks an object holder. Bit 0x10 hides the border, from style or locale, and 0x20 and
     * 0x40 are horizontal and vertical scroll.
     */
    private void processObjectHolder(IObjectHolder objectHolder, String locale, FORM_OBJECT_Transportable t) {
        t.Type = 1;
        t.Events = objectHolder.getEvents();
        IObjectHolder.ILocale objectHolderLoc = objectHolder.getIObjectHolderLocale().matchIObjectHolderVariant(locale);
        if (getHideBorderForFormItem(objectHolder)) {
            t.setFlags(t.getFlags() | 0x10);
        } else if (objectHolderLoc.getHideBorder()) {
            t.setFlags(t.getFlags() | 0x10);
        }
        if (objectHolder.getHorizontalScroll()) {
            t.setFlags(t.getFlags() | 0x20);
        }
        if (objectHolder.getVerticalScroll()) {
            t.setFlags(t.getFlags() | 0x40);
        }
        t.CSSClassName = getCSSClassNameForFormItem(objectHolder);
    }

    /**
     * Replaces the popdown type set just before in processPopdownCombo.
     */
    private void processOptionMenu(FORM_FIELDS_Transportable t) {
        t.GraphicalType = FIELD_TYPE_OPTION_MENU;
    }

    /**
     * Splitter records go to the shared list and are also kept in formSplitterTransportables,
     * which this call replaces with a new array sized to this pane's splitters.
     */
    private void processPaneSplitters(String paneName, IPaneSplitter[] splitters, PaneSplitterTransportableGenerator generator) {
        formSplitterTransportables = new FORM_PANE_SPLITTER_Transportable[splitters.length];
        for (int i = 0; i < splitters.length; i++) {
            IPaneSplitter splitter = splitters[i];
            FORM_PANE_SPLITTER_Transportable formSplitterTransportable = generator.generate(getFormID(), paneName, splitter);
            transportableLists.FORM_PANE_SPLITTER_list.add(formSplitterTransportable);
            formSplitterTransportables[i] = formSplitterTransportable;
        }

    }

    /**
     * Process the PopdownCombo supplied into the transportable also provided.
     *
     * @param combo
     * @param t
     */
    public void processPopdownCombo(PopdownCombo combo, FORM_FIELDS_Transportable t) {
        // Without locale data the error background is sent empty. Force selection and
        // match-contains use literal bits. Option menus end with the option-menu type, replacing
        // the popdown one.
        t.GraphicalType = FIELD_TYPE_POPDOWN_COMBO;
        if (combo.getPopdownComboLocale() != null) {
            t.ErrorBackground = ColourResolver.get(combo.getPopdownComboLocale().getErrorBackground());
        } else {
            t.ErrorBackground = "";
        }

        if (combo.getForceSelection()) {
            t.Flags |= 0x20000000;
        }

        if (combo.getMatchContains()) {
            t.Flags |= 0x40000000;
        }

        // Minimum query length and maximum characters are copied as given, with no range check.
        t.MinimumQuery = combo.getMinQueryLength();

        t.MaximumChars = combo.getMaximumChars();
        if (combo instanceof OptionMenu) {
            processOptionMenu(t);
        }
    }

    /**
     * Fieldname and Filename both become the group name. With a translation present, its label and
     * mnemonic are used even when null.
     */
    private void processRadioButton(IRadioButton radioButton, String locale,
            FORM_FIELDS_Transportable t, IFormItemTranslation tran) {

        t.GraphicalType = FIELD_TYPE_RADIO_BUTTON;
        t.Fieldname = radioButton.getGroupName();
        t.Filename = radioButton.getGroupName();
        IRadioButton.ILocale radioButtonLoc = radioButton.getIRadioButtonLocale().matchIRadioButtonVariant(locale);
        // Format carries the mnemonic, as for check boxes.
        t.Label = tran != null ? tran.getLabel() : radioButtonLoc.getLabel();
        t.DefaultValue = radioButtonLoc.getDefaultValue();
        t.Format = tran != null ? tran.getMnemonic() : radioButtonLoc.getMnemonic();
    }

    /**
     * Expands a group into a box graphic plus one field record per radio label, with a generated
     * layout that pins each label inside the box. The single record t is reused: a clone is listed
     * for every label except the last, and t itself, already listed by
     * createTransportableForFormItem, ends up holding the last label.
     */
    private void processRadioButtonGroup(IRadioButtonGroup group, String locale, FORM_FIELDS_Transportable t) {
        // first to process the group as a pretty box and a set of
        // buttons ...
        FORM_GRAPHIC_Transportable graphicT = new FORM_GRAPHIC_Transportable();
        // The box is built from t before any label overwrites it, so it takes the group's name,
        // IDs, geometry and colours.
        graphicT.Type = GRAPHIC_TYPE_BOX;
        graphicT.Name = t.Name;
        graphicT.ObjectID = t.ObjectID;
        graphicT.ScriptID = t.ScriptID;
        graphicT.FormID = t.FormID;
        graphicT.LocaleID = t.LocaleID;
        // Thickness 1 and bit 2 are fixed for the generated box.
        graphicT.Thickness = 1;
        graphicT.Flags |= 2;
        graphicT.X = t.X;
        graphicT.Y = t.Y;
        graphicT.Width = t.Width;
        graphicT.Height = t.Height;
        graphicT.Background = t.Background;
        graphicT.Foreground = t.Foreground;
        // The box gets its representation text only when the GT_WEBGraphicBox representation
        // exists.
        IRepresentation rep = modelProvider.getRepresentation("GT_WEBGraphicBox");
        if (rep != null) {
            graphicT.Representation = getRepresentationText(rep);
        }
        // The box is listed directly, outside createTransportableForFormItem.
        transportableLists.FORM_GRAPHIC_list.add(graphicT);

        // construct the layout which we are going to create manually ...
        // we want a vertical and horizontal link within each of these
        // sets (radio label for now)
        Layout rbgLayout = new Layout();

        // Each pass overwrites t with one label and builds two chains for that label.
        for (int i = 0; i < group.getNumberRadioLabels(); i++) {
            IRadioLabel rl = group.getIRadioLabel(i);
            // The label's object ID replaces the group's, which the box kept.
            t.setObjectID(rl.getObjectId());
            // create our own labels
            IRadioLabel.ILocale rlLoc = rl.getIRadioLabelLocale().matchIRadioLabelVariant(locale);
            t.GraphicalType = FIELD_TYPE_RADIO_BUTTON;
            t.Fieldname = group.getName();
            t.Filename = group.getName();
            // Example: group Size with label Large is sent as Size.Large and is entered in
            // formItemsMap under that name, so the generated links can resolve it.
            t.Name = group.getName() + "." + rl.getName();
            // because we are re-using these radio labels, and they
            // are already addressable via the group name, we will
            // recreate a reference here.
            formItemsMap.put(t.Name, rl);
            // on the web platform the coordinates stay relative to the group box
            if (basic.equals("GT_WEB")) {
                // On GT_WEB the coordinates stay relative to the box. Elsewhere the box origin is
                // added; example: a label at 5,10 in a box at 100,200 becomes 105,210.
                t.X = rlLoc.getXCoord();
                t.Y = rlLoc.getYCoord();
            } else {
                t.X = rlLoc.getXCoord() + graphicT.X;
                t.Y = rlLoc.getYCoord() + graphicT.Y;
            }
            // Size comes from the label's matched locale, not from the group.
            t.Width = rlLoc.getWidth();
            t.Height = rlLoc.getHeight();
            // The label's name is its value; the locale label and mnemonic fill Label and Format.
            t.DefaultValue = rl.getName();
            t.Label = rlLoc.getLabel();
            t.Format = rlLoc.getMnemonic();
            // Bit 2 is ORed onto t and so carries into every later clone.
            t.Flags |= 2;
            // now create the links used in the layouts; six links and two chains ...
            // the horizontal chain
            Chain hChain = new Chain();
            // Level 1, axis 0 gives an H chain in processLayout.
            hChain.setLevel("1");
            hChain.setAxis(0);
            // now the constituent links ....
            Link leftHLink = new Link();
            // Edges 2 and 3 are L and R in linkEdgeChar, so this link runs from the box's left
            // edge to the label's left edge at the label's X.
            leftHLink.setFinishEdge(2);
            leftHLink.setFinishId(t.Name);
            // Fixed values are written as plain number strings because processLayout parses them
            // back with parseInt.
            leftHLink.setFixed("" + rlLoc.getXCoord());
            leftHLink.setSpring(1);
            leftHLink.setStartEdge(2);
            leftHLink.setStartId(graphicT.Name);
            leftHLink.setStrutType(0);
            // The inner link runs from the label's left edge to its right edge with the label's
            // width, and spring 0 is sent as Y.
            Link innerHLink = new Link();
            innerHLink.setFinishEdge(3);
            innerHLink.setFinishId(t.Name);
            innerHLink.setFixed("" + rlLoc.getWidth());
            innerHLink.setSpring(0);
            innerHLink.setStartEdge(2);
            innerHLink.setStartId(t.Name);
            innerHLink.setStrutType(0);
            Link rightHLink = new Link();
            rightHLink.setFinishEdge(3);
            rightHLink.setFinishId(graphicT.Name);
            // Right gap is the box width minus the label's right edge. Example: box 200 wide,
            // label at X 20 and 50 wide gives 130.
            rightHLink.setFixed("" + (graphicT.Width - (rlLoc.getXCoord() + rlLoc.getWidth())));
            rightHLink.setSpring(1);
            rightHLink.setStartEdge(3);
            rightHLink.setStartId(t.Name);
            rightHLink.setStrutType(0);
            // the vertical chain
            Chain vChain = new Chain();
            // Level 1, axis 1 gives a V chain in processLayout.
            vChain.setLevel("1");
            vChain.setAxis(1);
            // now the constituent links ....
            Link topVLink = new Link();
            // Edges 0 and 1 are T and B, so this link runs from the box top to the label top at
            // the label's Y.
            topVLink.setFinishEdge(0);
            topVLink.setFinishId(t.Name);
            topVLink.setFixed("" + rlLoc.getYCoord());
            topVLink.setSpring(1);
            topVLink.setStartEdge(0);
            topVLink.setStartId(graphicT.Name);
            topVLink.setStrutType(0);
            Link innerVLink = new Link();
            innerVLink.setFinishEdge(1);
            innerVLink.setFinishId(t.Name);
            // The inner vertical link spans the label's height.
            innerVLink.setFixed("" + rlLoc.getHeight());
            innerVLink.setSpring(0);
            innerVLink.setStartEdge(0);
            innerVLink.setStartId(t.Name);
            innerVLink.setStrutType(0);
            Link bottomVLink = new Link();
            bottomVLink.setFinishEdge(1);
            bottomVLink.setFinishId(graphicT.Name);
            // Bottom gap is the box height minus the label's bottom edge. Example: box 120 high,
            // label at Y 30 and 20 high gives 70.
            bottomVLink.setFixed("" + (graphicT.Height - (rlLoc.getYCoord() + rlLoc.getHeight())));
            bottomVLink.setSpring(1);
            bottomVLink.setStrutType(0);
            bottomVLink.setStartId(t.Name);
            bottomVLink.setStartEdge(1);
            // Links are added in left, inner, right and top, inner, bottom order, which is the
            // order processLayout emits them.
            hChain.addLink(leftHLink);
            hChain.addLink(innerHLink);
            hChain.addLink(rightHLink);
            vChain.addLink(topVLink);
            vChain.addLink(innerVLink);
            vChain.addLink(bottomVLink);
            rbgLayout.addChain(hChain);
            rbgLayout.addChain(vChain);
            // A clone is listed before the next label overwrites t; the last label is left in t
            // itself, which is already listed.
            if (i != (group.getNumberRadioLabels() - 1)) {
                try {
                    // clone must give a copy independent of t, or later labels would change listed
                    // records.
                    FORM_FIELDS_Transportable fft = (FORM_FIELDS_Transportable) t.clone();
                    transportableLists.FORM_FIELDS_list.add(fft);
                } catch (CloneNotSupportedException cnse) {
                    ShipsLog.out.asError(
                            "Error cloning radio label for group: "
                            + group.getName());
                }
            }
        }
        // The layout is kept in rbgLayouts only when basic's platform uses representations.
        if (getPlatform() != null && getPlatform().getUsesRepresentations()) {
            if (rbgLayouts == null) {
                rbgLayouts = new Hashtable<String, Layout>();
            }
            // Keyed by the box name, which is the group's name.
            rbgLayouts.put(graphicT.Name, rbgLayout);
        }
        // The generated layout is emitted with the group's pane ID like any other. It also sets
        // the head's Layout, which later layout calls can replace.
        processLayout(rbgLayout, group.getPaneId());
    }

    /**
     * Border thickness, mnemonic, scope, scroll bits 2 and 4 and the CSS class are set here.
     */
    private void processScriptText(IScriptTextComponent scriptTextComponent, String locale, SCRIPT_TEXT_COMPONENT_Transportable t) {

        IScriptTextComponent.ILocale scriptTextLoc = scriptTextComponent.getIScriptTextComponentLocale().matchIScriptTextComponentVariant(locale);

        // Thickness comes from the component itself, the mnemonic from the matched locale.
        t.BorderThickness = scriptTextComponent.getBorderThickness();
        t.Mnemonic = scriptTextLoc.getMnemonic();
        //We don't send the script text.
        t.setScriptText(null);
        // Scope is copied from the component as given.
        t.setScope(scriptTextComponent.getScope());

        // Scroll bits match the ones processFormParagraph uses.
        if (scriptTextComponent.getHorizontalScroll()) {
            t.Flags |= 2;
        }
        if (scriptTextComponent.getVerticalScroll()) {
            t.Flags |= 4;
        }
        t.CSSClassName = getCSSClassNameForFormItem(scriptTextComponent);
    }

    private void processSpinnerCombo(FORM_FIELDS_Transportable t) {
        t.GraphicalType = FIELD_TYPE_SPINNER;
    }

    /**
     * A hidden border sets 0x40, a 3D effect 0x80, variable-size tabs 0x10 and accordion 0x20.
     * Alignment 0 to 3 sets one of bits 1, 2, 4 and 8, and other values set none.
     */
    private void processTabbedFormHolder(ITabbedFormHolder tfh, String locale, FORM_OBJECT_Transportable t) {
        ITabbedFormHolder.ILocale formHolderLocale = tfh.getITabbedFormHolderLocale().matchITabbedFormHolderVariant(locale);
        // Style first, locale second, as for the other holders.
        if (getHideBorderForFormItem(tfh)) {
            t.setFlags(t.getFlags() | 0x40);
        } else if (formHolderLocale.getHideBorder()) {
            t.setFlags(t.getFlags() | 0x40);
        }
        // The 3D effect and border thickness come from the matched locale.
        if (formHolderLocale.getThreeDEffect()) {
            t.setFlags(t.getFlags() | 0x80);
        }
        // Variable-size tabs and accordion are read from the holder itself.
        if (tfh.getVariableSizeTabs()) {
            t.setFlags(t.getFlags() | 0x10);
        }
        // Thickness and foreground are added alongside the common settings from processFormObject.
        t.setThickness(formHolderLocale.getBorderThickness());

        // Foreground follows the model-then-style rule, this time for the tabbed holder's locale
        // colour.
        t.setForeground(getFGColourNameForFormItem(tfh, formHolderLocale.getIForeground()));
        // Alignment is read from the holder itself, not from a locale.
        switch (tfh.getAlignment()) {
            case 0:
                t.setFlags(t.getFlags() | 1);
                break;
            case 1:
                t.setFlags(t.getFlags() | 2);
                break;
            case 2:
                t.setFlags(t.getFlags() | 4);
                break;
            case 3:
                t.setFlags(t.getFlags() | 8);
                break;
            default:
                break;
        }
        // The heading level is added before the accordion bit; the order does not change the
        // result.
        processMultipleFormHolderInformation(tfh, t);

        // Accordion is ORed in last, after the alignment bits.
        if (tfh.getAccordion()) {
            t.setFlags(t.getFlags() | 0x20);
        }
    }

    /**
     * Builds three tab images, normal, selected and disabled, with shared colours, font, alignment
     * and padding, each drawing the head's ShortTitle. Each image and icon falls back from the
     * locale to a style default, which is unscoped. Selected and disabled then fall back to the
     * normal tab's image and icon, with their scopes.
     */
    public void processTabImage(IForm.ILocale formLocale) {
        //Process Normal Tab Image
        String bgColourName = getBGColourNameForType(null, formLocale.getIBackground());
        // Background and foreground are resolved against the general style, since a null type is
        // passed.
        Color tbg = getColourForColourName(bgColourName);
        String fgColourName = getFGColourNameForType(null, formLocale.getIForeground());
        Color tfg = getColourForColourName(fgColourName);
        String fontName = getFontNameForFormItem(null, formLocale.getIFont());
        // FormFont parses the resolved name even when it is empty.
        Font tf = convertToJavaFont(fontName);
        // Example: title alignment 2 with no style override maps to render value 1.
        Integer titleAlignment = getHorizontalAlignment(formLocale.getTitleAlignment());
        // Zero padding defers to the general style's padding.
        Integer padding = getPadding(formLocale.getPadding());

        // A model image is scoped; one taken from the style is not.
        boolean scoped = true;
        String tabImageSource = formLocale.getTabImage();
        // The general style attributes must exist here and in every fallback below.
        if (tabImageSource == null || tabImageSource.trim().length() == 0) {
            if (styleManager.getStyleAttributes().getTabImageDefault() != null) {
            tabImageSource = styleManager.getStyleAttributes().getTabImageDefault();
                scoped = false;
            }
        }
        // Icons use the same scoping rule as images.
        boolean iconScoped = true;
        String iconSource = formLocale.getIconSource();
        if (iconSource == null || iconSource.trim().length() == 0) {
            if (styleManager.getStyleAttributes().getIconSourceDefault() != null) {
                iconSource = styleManager.getStyleAttributes().getIconSourceDefault();
                iconScoped = false;
            }
        }

        // The head stores the descriptor's string form, which populateFormHead decodes again for
        // natural sizing.
        formHead.TabImage = getImageString(tabImageSource, iconSource, formHead.ShortTitle, titleAlignment, null, null,
                tbg, tfg, tf, padding, scoped, iconScoped).toString();

        //Process Selected Tab Image
        boolean tabSelectedScoped = true;
        // The selected image falls back to the style's selected-tab image before the normal image.
        String tabSelectedImageSource = formLocale.getTabSelectedImage();
        if (tabSelectedImageSource == null || tabSelectedImageSource.trim().length() == 0) {
            if (styleManager.getStyleAttributes().getTabImageSelected() != null) {
                tabSelectedImageSource = styleManager.getStyleAttributes().getTabImageSelected();
                tabSelectedScoped = false;
            }
        }
        // Example: no selected image in the locale or the style reuses the normal tab image and
        // its scope.
        if (tabSelectedImageSource == null || tabSelectedImageSource.equals("")) {
            tabSelectedImageSource = tabImageSource;
            tabSelectedScoped = scoped;
        }
        // The selected icon falls back to the style's clicked icon, then to the normal icon.
        boolean iconSelectedScoped = true;
        String iconSourceSelected = formLocale.getIconSourceSelected();
        if (iconSourceSelected == null || iconSourceSelected.trim().length() == 0) {
            if (styleManager.getStyleAttributes().getIconSourceClicked() != null) {
                iconSourceSelected = styleManager.getStyleAttributes().getIconSourceClicked();
                iconSelectedScoped = false;
            }
        }
        // An empty selected icon reuses the normal icon and its scope.
        if (iconSourceSelected == null || iconSourceSelected.equals("")) {
            iconSourceSelected = iconSource;
            iconSelectedScoped = iconScoped;
        }

        // Selected and normal images share colours, font and padding and differ only in image,
        // icon and scopes.
        formHead.TabSelectedImage = getImageString(tabSelectedImageSource, iconSourceSelected, formHead.ShortTitle,
                titleAlignment, null, null, tbg, tfg, tf, padding, tabSelectedScoped, iconSelectedScoped).toString();

        //Process Disabled Tab Image
        boolean tabDisabledScoped = true;
        // The disabled image falls back to the style's disabled tab image, then to the normal
        // image.
        String tabDisabledImageSource = formLocale.getTabDisabledImage();
        if (tabDisabledImageSource == null || tabDisabledImageSource.trim().length() == 0) {
            if (styleManager.getStyleAttributes().getTabImageDisabled() != null) {
                tabDisabledImageSource = styleManager.getStyleAttributes().getTabImageDisabled();
                tabDisabledScoped = false;
            }
        }
        // An empty disabled image reuses the normal image and its scope.
        if (tabDisabledImageSource == null || tabDisabledImageSource.equals("")) {
            tabDisabledImageSource = tabImageSource;
            tabDisabledScoped = scoped;
        }
        boolean iconDisabledScoped = true;
        String iconSourceDisabled = formLocale.getIconSourceDisabled();
        if (iconSourceDisabled == null || iconSourceDisabled.trim().length() == 0) {
            if (styleManager.getStyleAttributes().getIconSourceDisabled() != null) {
                iconSourceDisabled = styleManager.getStyleAttributes().getIconSourceDisabled();
                iconDisabledScoped = false;
            }
        }
        // An empty disabled icon reuses the normal icon and its scope.
        if (iconSourceDisabled == null || iconSourceDisabled.equals("")) {
            iconSourceDisabled = iconSource;
            iconDisabledScoped = iconScoped;
        }
        // The disabled tab keeps the same label, colours and font as the other two.
        formHead.TabDisabledImage = getImageString(tabDisabledImageSource, iconSourceDisabled, formHead.ShortTitle,
                titleAlignment, null, null, tbg, tfg, tf, padding, tabDisabledScoped, iconDisabledScoped).toString();

        // Only the base Form.Locale can record the current URLs; other locale implementations keep
        // only the head values.
        if (formLocale instanceof Form.Locale) {
            Form.Locale baseFormLocale = (Form.Locale) formLocale;
            baseFormLocale.setCurrentDefaultTabImageUrl(formHead.TabImage);
            baseFormLocale.setCurrentSelectedTabImageUrl(formHead.TabSelectedImage);
            baseFormLocale.setCurrentDisabledTabImageUrl(formHead.TabDisabledImage);
        }
        // Tab button values are written to the head after the tab images.
        processTabButton(formLocale, formHead);
    }

    /**
     * Without a tab button, every field is sent empty and the flag is 0. With one, any null value
     * from the locale is sent as an empty string.
     */
    private void processTabButton(IForm.ILocale formLocale, FORM_HEAD_Transportable formHead) {
        String cssClass = "";
        String image = "";
        String rolloverImage = "";
        String hintText = "";
        String mnemonic = "";
        // All five values are read only when the locale uses a tab button.
        if (formLocale.getUseTabButton()) {
            image = formLocale.getTabButtonImage();
            rolloverImage = formLocale.getTabButtonRolloverImage();
            hintText = formLocale.getTabButtonHintText();
            cssClass = formLocale.getTabButtonCSSClass();
            mnemonic = formLocale.getTabButtonMnemonic();
        }
        // Each non-empty image goes through the provider; empty images stay empty.
        image = getSingleImageString(image);
        rolloverImage = getSingleImageString(rolloverImage);

        // The flag is sent as 1 or 0, not as a boolean.
        formHead.setHasTabButton(formLocale.getUseTabButton() ? 1 : 0);
        formHead.setTabButtonImage(image != null ? image : "");
        formHead.setTabButtonRolloverImage(rolloverImage != null ? rolloverImage : "");
        formHead.setTabButtonHintText(hintText != null ? hintText : "");
        formHead.setTabButtonCSSClass(cssClass != null ? cssClass : "");
        formHead.setTabButtonMnemonic(mnemonic != null ? mnemonic : "");
    }

    /**
     * Empty stays empty without a provider call. Anything else, including null, goes through the
     * provider as a scoped image with no icon, label or styling.
     */
    private String getSingleImageString(String image) {
        if ("".equals(image)) {
            return image;
        }

        // The icon scope is false here, although no icon is passed.
        return getImageString(image, null, null, null, null, null, null, null, null, null, true, false).toString();
    }

    /**
     * The translation's label wins only when non-null. The text button's dialogue extension is set
     * here, as image buttons set theirs in processImageButton.
     */
    private void processTextButton(IAbstractButton button, String locale,
            FORM_BUTTONS_Transportable t, IFormItemTranslation tran) {

        IAbstractButton.ILocale textButtonLoc = button.getIAbstractButtonLocale().matchIAbstractButtonVariant(locale);

        // The label and text alignment both come from the matched locale unless the translation
        // supplies a label.
        t.Label = tran != null && tran.getLabel() != null ?
            tran.getLabel() : textButtonLoc.getLabel();
        t.setTextAlignment(textButtonLoc.getTextAlignment());

        // The dialogue extension is looked up for the button component.
        t.DialogueExt = processDialogueExtensions(button);
    }

    /**
     * The style's border decision is worked out here and passed to the static processor.
     */
    private void processTextField(ITextField textField, String locale, FORM_FIELDS_Transportable t, IFormItemTranslation tran) {
        processTextFieldProper(textField, locale, t, tran, getHideBorderForFormItem(textField));
    }

    /**
     * The label prefers a non-null translation label; the final label must be non-null, since its
     * length is read.
     */
    protected void processTextLabel(ITextLabel textLabel, String locale, FORM_LABELS_Transportable t, IFormItemTranslation tran) {
        ITextLabel.ILocale labelLoc = textLabel.getITextLabelLocale().matchITextLabelVariant(locale);
        String label = tran != null ? tran.getLabel() : null;
        if (label == null) {
            label = labelLoc.getLabel();
        }

        // long labels are split into the label and its extension
        if (label.length() >= 57)
        {
            // Labels of 57 characters or more are split, the first 56 into the label and the rest
            // into the extension. Example: a 60-character label sends 56 and 4; a 56-character
            // label is sent whole with an empty extension.
            t.setLabel(label.substring(0, 56));
            t.setLabelExt(label.substring(56));
        }
        else
        {
            // Short labels send an empty extension rather than null.
            t.setLabel(label);
            t.setLabelExt("");
        }
        // Text alignment is sent as the locale gives it, without the style override used for
        // buttons.
        t.setTextAlignment(labelLoc.getTextAlignment());
        // Bit 4 is the transparent-background bit, as for image labels, but here only the locale
        // sets it.
        if (labelLoc.getTransparentBackground()) {
            t.Flags |= 4;

        }

        t.CSSClassName = getCSSClassNameForFormItem(textLabel);
        t.Mnemonic = labelLoc.getMnemonic();
        // LabelFor is copied from the label itself as given.
        t.LabelFor = textLabel.getLabelFor();
    }

    /**
     * Disabled sets a literal bit. The format comes from the raw locale's format, not from a
     * matched variant, and stays unset when there is none.
     */
    public void processTimeInputField(ITimeInputField timeInputField, FORM_FIELDS_Transportable t) {
        t.GraphicalType = FIELD_TYPE_TIME;

        if( timeInputField.getDisabled()) {
            t.Flags |= 0x800000;
        }

        // Without an IFormat the record keeps whatever Format it already had.
        IFormat format = timeInputField.getITimeInputFieldLocale().getIFormat();
        if (format != null) {
            t.Format = format.getFormatParameter();
        }
    }

    /**
     * Copies the limit and timer switches, then the highlight colour, format and CSS class from
     * the matched locale, and finally marks the form as not cacheable.
     */
    private void processTimer(ITimerComponent timer, String locale, FORM_TIMER_Transportable t) {
        t.LimitSeconds = timer.getLimit();
        // LimitProcedure is always this fixed text.
        t.LimitProcedure = "Dummy Proc";
        // Each timer switch ORs in its named bit; edit format uses a literal bit.
        if (timer.getResetOnOpen()) {
            t.Flags |= TIMER_RESET_ON_OPEN;
        }
        if (timer.getHighlight()) {
            t.Flags |= TIMER_HIGHLIGHT_AFTER_LIMIT;
        }
        if (timer.getShowClockAtStart()) {
            t.Flags |= TIMER_SHOW_CLOCK_AS_DEFAULT;
        }
        if (timer.getInvisible()) {
            t.Flags |= TIMER_INVISIBLE;
        }
        if (timer.getRealTime()) {
            t.Flags |= TIMER_WITH_REAL_TIME;
        }
        if (timer.getEditFormat()) {
            t.Flags |= 0x40;
        }
        // The highlight colour resolves to a name without any style fallback.
        ITimerComponent.ILocale timerLoc = timer.getITimerComponentLocale().matchITimerComponentVariant(locale);
        t.Highlight = ColourResolver.get(timerLoc.getIHighlightColour());
        t.Format = timerLoc.getFormat();
        t.CSSClassName = getCSSClassNameForFormItem(timer);

        // forms containing a timer are not cached
        setFormCacheable(false);
    }

    /**
     * Multiple select sets bit 4, wrapped text 0x20 and show root 2.
     */
    protected void processTreeComponent(ITreeComponent treeComponent, FORM_TREE_Transportable t) {
        if (treeComponent.getMultipleSelect()) {
            t.Flags |= 4;
        }
        // Inverted: bit 8 is set when double-click does not expand nodes.
        if (!treeComponent.getExpandNodeOnDoubleClick()) {

            t.Flags |= 8;
        }
        if (treeComponent.getWrapText()) {
            t.Flags |= 0x20;
        }
        if (treeComponent.getShowRoot()) {
            t.Flags |= 2;
        }
        t.CSSClassName = getCSSClassNameForFormItem(treeComponent);
    }

    /**
     * Process the IViewDefinition supplied, dealing with the
     * localisation of its columns.
     *
     * @param viewDefinition
     * @param locale
     */
    public void processView(IViewDefinition viewDefinition, String locale) {

        // Skipped for a null view, for a view with no columns, and for a view whose list reference
        // does not resolve to a list definition.
        if (viewDefinition == null) {
            return;
        }
        int numberColumns = viewDefinition.getNumberListColumns();
        if (numberColumns == 0) {
            return;
        }
        // The reference must be non-null; only a ClassCastException from it is caught.
        IListDefinitionReference ldr = viewDefinition.getIListDefinitionReference();

        IListDefinition listDefinition = null;
        // A ClassCastException means the reference points at something other than a list. It is
        // logged at debug level, and the view is then skipped as if it had no list.
        try {
            listDefinition = ldr.getIListDefinition();
        } catch (ClassCastException e) {
            ShipsLog.out.asDebug("Could not process view definition: " + viewDefinition.getName() + "\\list reference not referencing a list " + ldr.getName());
            ShipsLog.out.asDebug("On form: " + getIForm().getName());
        }

        if (listDefinition == null) {
            return;
        }

        // Views are deduplicated by unique name. Each stored sublist's first record carries the
        // name, so a view sent before returns early, and repeated calls for the same view add
        // nothing.
        String viewname = modelProvider.getUniqueViewname(viewDefinition);

        List<List<Transportable>> views = transportableLists.VIEW_DESC_list_list;
        Iterator<List<Transportable>> iter = views.iterator();
        while (iter.hasNext()) {
            List<Transportable> sublist = iter.next();
            // Empty sublists cannot hold a name and are passed over.
            if (sublist.size() > 0) {
                VIEW_DESC_Transportable t = (VIEW_DESC_Transportable) sublist.get(0);
                if (t.ViewName.equals(viewname)) {
                    return;
                }
            }
        }

        // One record per column, all with the same view name and ViewNumber 0.
        List<Transportable> sublist = new ArrayList<Transportable>(numberColumns);
        for (int i = 0; i < numberColumns; i++) {

            IListColumn listColumn = viewDefinition.getIListColumn(i);
            IListColumn.ILocale listColumnLocale = listColumn.getIListColumnLocale();
            // Labels, background and width come from the variant matched for the locale argument.
            listColumnLocale = listColumnLocale.matchIListColumnVariant(locale);

            // A column translation, when found, replaces the locale label.
            IStringTranslation listColumnTranslation = TranslationUtils.getStringTranslation(listColumn.getITranslationKey(), locale, null);

            VIEW_DESC_Transportable t = new VIEW_DESC_Transportable();
            t.Filename = listColumn.getFileName();
            t.FieldLabel = listColumnTranslation != null ? listColumnTranslation.getStringValue() : listColumnLocale.getLabel();
            t.Background = ColourResolver.get(listColumnLocale.getIBackground());
            t.LocaleID = formHead.LocaleID;
            t.ViewName = viewname;
            t.ViewNumber = 0;
            t.Width = listColumnLocale.getWidth();
            t.Fieldname = listColumn.getFieldName();
            t.FormID = getFormID();
            // Field types are offset by 200. Example: field type 3 is sent as 203.
            t.Fieldtype = listColumn.getFieldType() + 200;
            if (listColumn.getHidden()) {
                t.Flags |= COLUMN_HIDDEN;
            }
            if (listColumn.getEditable()) {
                t.Flags |= COLUMN_EDITABLE;
            }

            if (listColumn.getShowAsImage()) {
                t.Flags |= COLUMN_SHOWASIMAGE;
            }

            if (listColumn.getFrozen()) {
                t.Flags |= COLUMN_FROZEN;
            }

            if (listColumn.getColour()) {
                t.Flags |= COLUMN_COLOUR;
            }

            if (listColumn.getSelectable()) {
                t.Flags |= COLUMN_SELECTABLE;
            }

            if (listColumn.getFgColour()) {
                t.Flags |= COLUMN_FGCOLOUR;
            }

            if (listColumn.getShowAsCheckBox()) {
                t.Flags |= COLUMN_SHOWASCHECKBOX;
            }

            if (listColumn.getRightAlign()) {
                t.Flags |= COLUMN_RIGHTALIGN;
            }

            if (listColumn.getCentreAlign()) {
                t.Flags |= COLUMN_CENTREALIGN;
            }

            if (listColumn.getShowAsButton()) {
                t.Flags |= COLUMN_SHOWASBUTTON;
            }

            if (listColumn.getShowAsOptionMenu()) {
                t.Flags |= 0x800;
            }

            sublist.add(t);
        }
        // The whole view is added as one sublist, which the duplicate check above reads.
        transportableLists.VIEW_DESC_list_list.add(sublist);
    }

    // TODO: Stub!
    private void processWhenever() {
        throw new NoSuchMethodError("The method has not been implemented yet");
    }

    /**
     * processTimer calls this with false; nothing in this code sets it back to true.
     */
    public void setFormCacheable(boolean formCacheable) {
        this.formCacheable = formCacheable;
    }

    /**
     * Meaningful once processForm has run over all items.
     */
    public boolean isFormCacheable() {
        return formCacheable;
    }

    /**
     * Recomputes the head flags from scratch; every value except main screen is read from the form
     * through getIForm.
     */
    protected void setFormHeadFlags() {
        // Resetting first means a second processForm call does not keep flags from the first.
        formHead.Flags = 0;

        // Main-screen status comes from the model provider rather than the form.
        if (modelProvider.getIsMainScreen()) {
            formHead.Flags |= MAINSCREEN_BIT;
        }
        if (!getIForm().getClosable()) {
            formHead.Flags |= FORM_NOT_CLOSABLE;
        }
        if (getIForm().getModal()) {
            formHead.Flags |= FORM_EXCLUSIVE;
        }
        // Bit 0x400 is set for every form, unconditionally.
        formHead.Flags |= 0x400;
        // Bit 4 is set for forms that are not centred.
        if (!getIForm().getCentred()) {
            formHead.Flags |= 4;
        }
        if (getIForm().getScreenRelative()) {
            formHead.Flags |= FORM_SCREEN_RELATIVE;
        }
        if (getIForm().getLockOnAction()) {
            formHead.Flags |= FORM_LOCK_ON_ACTION;
        }
        if (getIForm().getLockAll()) {
            formHead.Flags |= FORM_LOCK_ALL;
        }
        if (!getIForm().getIconisable()) {
            formHead.Flags |= FORM_NOT_ICONISABLE;
        }

        if (getIForm().getShowHints()) {
            formHead.Flags |= FORM_SHOW_HINTS;
        }
        // Inverted switches: non-resizable sets 0x4000 and non-maximisable 0x2000. Maximise and
        // minimise on start, natural-size tab image and popup auto-sizing each set their own
        // literal bit.
        if (!getIForm().getResizable()) {
            formHead.Flags |= 0x4000;
        }
        if (!getIForm().getMaximisable()) {
            formHead.Flags |= 0x2000;
        }
        if (getIForm().getMaximiseOnStart()) {
            formHead.Flags |= 0x8000;
        }
        if (getIForm().getMinimiseOnStart()) {
            formHead.Flags |= 0x10000;
        }
        if (getIForm().getNaturalSizeTabImage()) {
            formHead.Flags |= 0x40000;
        }
        if (getIForm().getAutoSizePopupWidth()) {
            formHead.Flags |= 0x80000;
        }
        if (getIForm().getAutoSizePopupHeight()) {
            formHead.Flags |= 0x100000;
        }

    }

    /**
     * localeId plays no part in the key: it is built from the mapper's locale, the object ID and
     * the attribute type.
     */
    public void setImageDescriptor(int localeId, int objectId, String attributeType, ImageDescriptor descriptor) {
        imageDescriptorMap.put(createImageSourceKey(objectId, attributeType), descriptor);
    }

    /**
     * Sets the default, rollover, disabled and clicked images of an image button.
     *
     * @param t
     * @param button
     * @param tran
     */
    private void setImageSources(FORM_BUTTONS_Transportable t, IAbstractButton button, IFormItemTranslation tran) {
        // Builds and records four descriptors: default (PICTURE), rollover, disabled and clicked.
        // Model image fields count only when the button itself is an image button. Otherwise the
        // style or default sources are used, and the model's icon fields still apply.
        IAbstractButton.ILocale imageButtonLocale = button.getIAbstractButtonLocale().matchIAbstractButtonVariant(locale);

        // One object ID keys all four descriptors; only the attribute type differs.
        int objectId = button.getObjectId();
        String componentName = getComponentName(button);

        // Alignment, padding and anti-aliasing are resolved against the button's component style.
        Integer textAlignment = getHorizontalAlignment(imageButtonLocale.getTextAlignment(), componentName);
        Integer verticalTextAlignment = getVerticalAlignment(imageButtonLocale.getVerticalTextAlignment(), componentName);
        Integer padding = getPadding(imageButtonLocale.getPadding(), componentName);
        // The translation's label wins only when non-null.
        String buttonLabel = tran != null && tran.getLabel() !=null ?
            tran.getLabel() : imageButtonLocale.getLabel();
        Boolean textAntiAlias = getTextAntiAliasing(imageButtonLocale.getTextAntiAliasing(), componentName);
        String mnemonic = imageButtonLocale.getMnemonic();
        // Stays true unless the style supplies the default image.
        boolean scoped = true;
        String defaultImageSource = null;

        if (button.getImageButton()) {
            defaultImageSource = imageButtonLocale.getImageSource();
        }
        // When a style exists, its image source is taken even if null, and the default is then
        // marked unscoped.
        if (defaultImageSource == null || defaultImageSource.trim().length() == 0) {
            if (styleManager != null) {
                StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
                if (styleAttrs != null) {
                    defaultImageSource = styleAttrs.getImageSource();
                    scoped = false;
                }
            }
        }
        // The default icon follows the same rule, using the style's default icon source.
        boolean iconScoped = true;
        String defaultIconSource = imageButtonLocale.getIconSourceDefault();
        if (defaultIconSource == null || defaultIconSource.trim().length() == 0) {
            if (styleManager != null) {
                StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
                if (styleAttrs != null) {
                    defaultIconSource = styleAttrs.getIconSourceDefault();
                    iconScoped = false;
                }
            }
        }

        // The default descriptor also becomes the fallback image and icon for the rollover and
        // disabled states.
        ImageDescriptor defaultImageSourceDescriptor = getImageDescriptor(defaultImageSource, defaultIconSource, buttonLabel,
                textAlignment, verticalTextAlignment, textAntiAlias, mnemonic, padding, button, scoped, iconScoped);
        String defaultImageSourceString = defaultImageSourceDescriptor.toString();
        
        // Label and image both carry the default descriptor's string.
        t.setLabel(defaultImageSourceString);
        t.setImage(defaultImageSourceString);
        // Stored under PICTURE for later getImageDescriptor lookups.
        setImageDescriptor(0, objectId, "PICTURE", defaultImageSourceDescriptor);
       

        // 2. Now a Rollover element

        // need to adjust slight for the moment to deal with the situation where no rollovers are defined
        String rolloverImage = null;

        // A rollover image is read from the model only for image buttons; the rollover icon is
        // always read.
        if (button.getImageButton()) {
            rolloverImage = imageButtonLocale.getRollover();
        }

        String rolloverIcon = imageButtonLocale.getIconSourceRollover();

        // Rollover falls back to the style's ROLLOVER_IMAGE and ICON_SOURCE_ROLLOVER, then to the
        // default image and icon with their scopes.
        ImageDescriptor rolloverSourceDescriptor = getImageDescriptor(rolloverImage, rolloverIcon, StyleAttributes.ROLLOVER_IMAGE.intValue(), StyleAttributes.ICON_SOURCE_ROLLOVER.intValue(),
                button, textAlignment, verticalTextAlignment, padding, buttonLabel,
                textAntiAlias, mnemonic, defaultImageSource, defaultIconSource, scoped, iconScoped);
        t.setRollover(rolloverSourceDescriptor.toString());
        setImageDescriptor(0, objectId, "ROLLOVER_IMAGE", rolloverSourceDescriptor);

        // 3. Now the Disabled element
        String disabledImage = null;

        // The disabled image, like the rollover, is read from the model only for image buttons.
        if (button.getImageButton()) {
            disabledImage = imageButtonLocale.getDisabledImage();
        }

        String disabledIcon = imageButtonLocale.getIconSourceDisabled();

        // Disabled falls back to the style's DISABLED_IMAGE and ICON_SOURCE_DISABLED, then to the
        // defaults.
        ImageDescriptor disabledImageDescriptor = getImageDescriptor(disabledImage, disabledIcon, StyleAttributes.DISABLED_IMAGE.intValue(), StyleAttributes.ICON_SOURCE_DISABLED.intValue(),
                button, textAlignment, verticalTextAlignment, padding, buttonLabel,
                textAntiAlias, mnemonic, defaultImageSource, defaultIconSource, scoped, iconScoped
                );
        t.setDisabledImage(disabledImageDescriptor.toString());
        setImageDescriptor(0, button.getObjectId(), "DISABLED_IMAGE",disabledImageDescriptor);

        // 4. Now the Clicked element
        String clickedImage = null;

        // The clicked image, too, comes from the model only for image buttons.
        if (button.getImageButton()) {
            clickedImage = imageButtonLocale.getClickedImage();
        }

        // Clicked falls back to the style's clicked image, then to the model's rollover image if
        // one was set, else the default image. Example: model rollover r.png and no clicked image
        // anywhere gives r.png with the default's scope.
        boolean clickedScoped = true;
        if (clickedImage == null || clickedImage.trim().length() == 0) {
            if (styleManager != null) {
                StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);

                if (styleAttrs != null) {
                    clickedImage = styleAttrs.getClickedImage();
                    clickedScoped = false;
                }
            }
            // This fallback also runs when a style exists but gives no clicked image, and it
            // resets the scope to the default's.
            if (clickedImage == null || clickedImage.trim().length() == 0) {
                String image = defaultImageSource;
                if (rolloverImage != null && rolloverImage.trim().length() != 0) {
                    image = rolloverImage;
                }
                clickedImage = image;
                clickedScoped = scoped;
            }
        }

        // The clicked icon is read from the model for every button.
        String clickedIcon = imageButtonLocale.getIconSourceClicked();

        boolean clickedIconScoped = true;
        // The clicked icon follows the same pattern. The style's clicked icon counts only when
        // that attribute is present. After that comes the model's rollover icon, and then the
        // default icon.
        if (clickedIcon == null || clickedIcon.trim().length() == 0) {
            if (styleManager != null) {
                StyleAttributes styleAttrs = styleManager.getStyleAttributes(componentName);
                if (styleAttrs != null) {
                    // Presence is checked by attribute before the typed getter is used.
                    if (styleAttrs.getAttribute(StyleAttributes.ICON_SOURCE_CLICKED) != null) {
                        clickedIcon = styleAttrs.getIconSourceClicked();
                        clickedIconScoped = false;
                    }
                }
            }
            if (clickedIcon == null || clickedIcon.trim().length() == 0) {
                String icon = defaultIconSource;
                if (rolloverIcon != null && rolloverIcon.trim().length() != 0) {
                    icon = rolloverIcon;
                }
                clickedIcon = icon;
                clickedIconScoped = iconScoped;
            }
        }

        // The clicked state uses the overload with explicit scopes, since its fallbacks were
        // resolved above.
        ImageDescriptor clickedImageDescriptor = getImageDescriptor(clickedImage, clickedIcon, buttonLabel,
                textAlignment, verticalTextAlignment, textAntiAlias, mnemonic, padding, button, clickedScoped, clickedIconScoped
                );
        t.setClickedImage(clickedImageDescriptor.toString());
        setImageDescriptor(0, button.getObjectId(), "CLICKED_IMAGE",clickedImageDescriptor);
    }

    /**
     * Delegates to the provider; callers treat an empty result as no URL.
     */
    @Override
    public String getSourceURL(String str) {
        return modelProvider.getSourceURL(str);
    }

    /**
     * Null until processForm has finished.
     */
    public List<?> getTransportableListsList() {
        return transportableListsList;
    }

    /**
     * The live lists are returned, so callers see later additions.
     */
    public TransportableLists getTransportableLists() {
        return transportableLists;
    }

    /**
     * The live head record is returned.
     */
    public FORM_HEAD_Transportable getFormHead() {
        return formHead;
    }

    /**
     * Looks up a representation named after the platform plus Form on the target platform, then on
     * each ancestor, nearest first. Example: target P with parent Q tries PForm, then QForm.
     */
    private IRepresentation findDefaultFormRepresentation(String targetPlatform) {
        RepresentationReference defaultRef = new RepresentationReference();
        defaultRef.setPlatform(targetPlatform);
        defaultRef.setName(targetPlatform + "Form");
        IRepresentation rep = modelProvider.locateRepresentation(defaultRef);
        if (rep != null) {
            return rep;
        }

        // Ancestors are tried only when the target has no default form representation.
        Vector<String> ancestors = getAncestors(targetPlatform);
        for (Iterator<String> it = ancestors.iterator(); it.hasNext();) {
            String ancestor = it.next();
            defaultRef = new RepresentationReference();
            defaultRef.setPlatform(ancestor);
            defaultRef.setName(ancestor + "Form");
            rep = modelProvider.locateRepresentation(defaultRef);
            if (rep != null) {
                return rep;
            }
        }
        return rep;
    }

    public String findFormPlatformRepresentation(String basicPlatform)
    {
      // The form's explicit representations are tried first. Only when basicPlatform is GT_XML is
      // a default form representation sought when none is found.
      String repString = null;
      // The search uses the target platform; basicPlatform only gates the fallback.
      IRepresentation rep = chooseRepresentation(getIForm().getIRepresentationss(), modelProvider.getTargetPlatform());
      if (rep != null) {
        repString = getRepresentationText(rep);
      }

      // If no representation has been found AND this is an XML form being generated, then
      // we go looking for a default representation on the appropriate platform.
      if (repString == null && basicPlatform.equals("GT_XML") ) {
        // The default is looked up for the target platform and its ancestors, not for
        // basicPlatform.
        rep = findDefaultFormRepresentation(modelProvider.getTargetPlatform());
        if (rep != null) {
          repString = getRepresentationText(rep);
        }
      }
      return repString;
    }

    /**
     * Passes basic, so only a GT_XML basic platform gets the default form fallback.
     */
    public String getFormRepresentation(){
       return findFormPlatformRepresentation(basic);
    }

    /**
     * The live map is returned, including the radio label entries.
     */
    public Map<String, IFormItem> getFormItemsMap() {

        return formItemsMap;
    }

    /**
     * The key is built the same way as in setImageDescriptor; unknown keys give null.
     */
    public ImageDescriptor getImageDescriptor(int objectId, String attributeType) {
        ImageDescriptor imageDescriptor = imageDescriptorMap.get(createImageSourceKey(objectId, attributeType));
        return imageDescriptor;
    }

    /**
     * Heading levels outside 0 to 9 become 0, and the level is sent as a single digit character.
     * Example: 3 gives '3' and 12 gives '0'.
     */
    private void processMultipleFormHolderInformation(IMultipleFormHolder mfh, FORM_OBJECT_Transportable t) {
        int headingLevel = mfh.getHeadingLevel();
        if (headingLevel < 0 || headingLevel > 9) {
            headingLevel = 0;
        }
        char headingLevelChar = Character.forDigit(headingLevel, 10);
        t.setHeadingLevel(headingLevelChar);
    }

    /**
     * Calculate the natural size of the tab based on the font and the short title of the form.
     */
    private Rectangle calculateTabNaturalSize(String font , String shortTitle) {
        // Measures the short title with an identity transform, no anti-aliasing and fractional
        // metrics.
        final FontRenderContext DEFAULT_CONTEXT = new FontRenderContext(null, false, true);
        // Added to the measured text height.
        double paddingHeight = 7.0;
        int style = 0;
        int size = 0;
        FormFont fontToken = new FormFont(font);
        // An empty style means plain (0); an empty size uses the configured default size.
        // Non-empty values must be integers or parseInt throws.
        style =fontToken.style.equals("")?style:Integer.parseInt(fontToken.style);
        size= fontToken.size.equals("")?getDefaultFontSize():Integer.parseInt(fontToken.size);
        // Unless backwards-compatible natural sizing is configured, FontSizeUtil adjusts the size
        // before measuring.
        if (!SystemProperties.getInstance().getValueAsBoolean("webClient.layout.naturalSizingBackwardsCompatible")) {
            size = FontSizeUtil.adjustForJavaError(size);
        }
        Font baseFont = fontToken.getFont();
        // When FormFont gives no font, the raw designation is used as the font name.
        Font myFont = new Font(baseFont != null ? baseFont.getName() : font , style , size);

        // Bounds come from the string's advance and line metrics, not from the glyph outlines.
        Rectangle2D bounds = myFont.getStringBounds(shortTitle , DEFAULT_CONTEXT);
        // Example: bounds 80.6 by 14.2 give width 80 and height 21, both truncated towards zero.
        int naturalHeight = (int) (bounds.getHeight() + paddingHeight);
        int naturalWidth = (int) bounds.getWidth();
        return new Rectangle(0, 0,naturalWidth, naturalHeight);
    }

    /**
     * Defaults to 12. A missing property makes parseInt throw NumberFormatException like a
     * malformed one, and both keep 12.
     */
    private int getDefaultFontSize() {
        String value = SystemProperties.getInstance().getValue("webClient.layout.defaultFontSize");
        int fontSize = 12;
        try {
            fontSize = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            //do nothing
        }
        return fontSize;
    }
}
