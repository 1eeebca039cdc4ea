package com.norlabex.common.dialogue.SRGSParser.grammar;

import com.norlabex.common.dialogue.SRGSParser.cache.ParserCache;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.GlobalTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagUtils;
import com.norlabex.common.parser.Unparser;
import com.norlabex.common.util.XML;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Grammar loading and parsing utilities. They turn an SRGS grammar document (with the dialoguetag,
 * regex, builtin and pos extensions) into GrammarRules, and build grammar elements from lists of
 * options for dynamic grammars.
 * 
 * Rule heads are the rule ids with a leading "#" (as in a ruleref uri), the rule names are the
 * plain ids.
 */
public class GrammarUtils {

    private static GrammarUtils theInstance = new GrammarUtils();

    /**
     * Directory that external grammars are read from when no grammar loader is given.
     */
    private static String baseDir = null;

    private static final String BUILT_IN_GRAMMARS = "/Resources/DialogueResources/BuiltInGrammars/";

    private static final String PARSE_GRAMMAR = "parseGrammar=";

    private GrammarUtils() {
    }

    public static GrammarUtils getInstance() {
        return theInstance;
    }

    /**
     * Sets the directory that external grammars are read from when no grammar loader is given.
     * @param dir the directory, ending with a separator
     */
    public static void setBaseDir(String dir) {
        baseDir = dir;
    }

    /**
     * Parses the text of a grammar.
     * @param grammar the grammar text
     * @return the grammar document, or null if there is no text or it is not well formed
     */
    public Document loadSRGSGrammar(String grammar) {
        if (grammar == null) {
            return null;
        }
        try {
            return XML.parse(grammar);
        } catch (Exception e) {
            ShipsLog.out.asError(e);
            return null;
        }
    }

    /**
     * Parses a grammar from a stream.
     * @param grammar the stream holding the grammar
     * @return the grammar document, or null if it is not well formed
     */
    public Document loadSRGSGrammar(InputStream grammar) {
        try {
            return XML.parse(new InputSource(grammar));
        } catch (Exception e) {
            ShipsLog.out.asError(e);
            return null;
        }
    }

    /**
     * Gets the global semantic tags of a grammar: the dialoguetag elements directly inside the
     * grammar element, in document order.
     * @param doc the grammar document
     * @return the global tags
     */
    public List<GlobalTag> getGlobalTags(Document doc) {
        List<GlobalTag> tags = new ArrayList<GlobalTag>();
        NodeList children = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeName().equals("dialoguetag")) {
                tags.add(new GlobalTag(getStringFromTagNode(child)));
            }
        }
        return tags;
    }

    /**
     * Gets the script of a dialoguetag element.
     * @param tagNode the dialoguetag element
     * @return its text, trimmed
     */
    public String getStringFromTagNode(Node tagNode) {
        return tagNode.getTextContent().trim();
    }

    /**
     * Turns a rule element into GrammarRules. Each rule gets the head "#" + id and the name id.
     * @param ruleNode the rule element
     * @param loader the loader for grammars referenced by the rule
     * @param grammar the grammar the rules belong to
     * @return the rules
     */
    public List<GrammarRule> processRule(Node ruleNode, IGrammarLoader loader, Grammar grammar) {
        String id = ((Element) ruleNode).getAttribute("id");
        List<GrammarRule> groupOfRules = new ArrayList<GrammarRule>();
        groupOfRules.add(new GrammarRule(id, grammar));
        NodeList children = ruleNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            List<IGrammarRuleItem> items = processNode(child, loader, grammar);
            if (child.getNodeName().equals("one-of")) {
                groupOfRules = spawnRulesFrom(groupOfRules, id, items);
            } else {
                groupOfRules = addItemsToRules(items, groupOfRules, id);
            }
        }
        Iterator<GrammarRule> iter = groupOfRules.iterator();
        while (iter.hasNext()) {
            iter.next().replaceSymbol(id, "#" + id);
        }
        return groupOfRules;
    }

    /**
     * Turns one node of a rule or item into rule items; nodes that are not part of the
     * expansion give none.
     */
    private List<IGrammarRuleItem> processNode(Node node, IGrammarLoader loader, Grammar grammar) {
        List<IGrammarRuleItem> items = new ArrayList<IGrammarRuleItem>();
        String name = node.getNodeName();
        if (node.getNodeType() == Node.TEXT_NODE) {
            items.addAll(processText(node));
        } else if (name.equals("item")) {
            items.addAll(processItem(node, loader, grammar));
        } else if (name.equals("one-of")) {
            items.addAll(processOneof(node, loader, grammar));
        } else if (name.equals("ruleref")) {
            items.add(processRuleref(node, loader, grammar));
        } else if (name.equals("builtin")) {
            items.add(processBuiltin(node, loader, grammar));
        } else if (name.equals("regex")) {
            items.add(processRegex(node));
        } else if (name.equals("dialoguetag")) {
            items.add(processTagNode(node));
        }
        return items;
    }

    /**
     * Turns an item element into a ComplexItem holding its contents, with the bounds of its repeat
     * attribute and the tags of its pos attribute.
     * @return a list holding the ComplexItem
     */
    public List<IGrammarRuleItem> processItem(Node itemNode, IGrammarLoader loader, Grammar grammar) {
        List<IGrammarRuleItem> children = new ArrayList<IGrammarRuleItem>();
        NodeList nodes = itemNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            children.addAll(processNode(nodes.item(i), loader, grammar));
        }
        String POSTags = processPOSTagAttribute(itemNode);
        // The pos tags are for the words of an item; an item holding further items or one-ofs
        // is a phrase, so its own words are not held to them.
        Iterator<IGrammarRuleItem> iter = children.iterator();
        while (iter.hasNext()) {
            if (iter.next().hasChildren()) {
                POSTags = "";
            }
        }
        List<IGrammarRuleItem> items = new ArrayList<IGrammarRuleItem>();
        items.add(new ComplexItem(children, POSTags, processRepeatAttribute(itemNode)));
        return items;
    }

    /**
     * Reads the repeat attribute of an item: "n", "m-n" or "m-" (no upper bound); 1-1 without it.
     */
    private RepeatBounds processRepeatAttribute(Node itemNode) {
        String repeat = ((Element) itemNode).getAttribute("repeat").trim();
        if (repeat.equals("")) {
            return new RepeatBounds(1, 1);
        }
        int dash = repeat.indexOf('-');
        if (dash < 0) {
            int times = Integer.parseInt(repeat);
            return new RepeatBounds(times, times);
        }
        int lower = Integer.parseInt(repeat.substring(0, dash));
        String upper = repeat.substring(dash + 1);
        if (upper.equals("")) {
            return new RepeatBounds(lower, RepeatBounds.UNBOUNDED);
        }
        return new RepeatBounds(lower, Integer.parseInt(upper));
    }

    /**
     * Gets the part of speech tags of an item.
     * @param itemNode the item element
     * @return the pos attribute, or "" if there is none
     */
    public String processPOSTagAttribute(Node itemNode) {
        return ((Element) itemNode).getAttribute("pos");
    }

    /**
     * Turns a one-of element into a OneOfItem whose alternatives are its items.
     * @return a list holding the OneOfItem
     */
    public List<IGrammarRuleItem> processOneof(Node oneOfNode, IGrammarLoader loader, Grammar grammar) {
        List<IGrammarRuleItem> alternatives = new ArrayList<IGrammarRuleItem>();
        NodeList nodes = oneOfNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeName().equals("item")) {
                alternatives.addAll(processItem(node, loader, grammar));
            }
        }
        List<IGrammarRuleItem> items = new ArrayList<IGrammarRuleItem>();
        items.add(new OneOfItem(alternatives));
        return items;
    }

    /**
     * Turns a ruleref element into a RulerefItem. A uri "#rule" refers to a rule of this grammar;
     * a uri "file#rule" refers to a rule of the external grammar file (its root rule if the uri is
     * just "file"), which is loaded.
     */
    public IGrammarRuleItem processRuleref(Node rulerefNode, IGrammarLoader loader, Grammar grammar) {
        String uri = ((Element) rulerefNode).getAttribute("uri");
        int hashPos = uri.indexOf('#');
        if (hashPos == 0) {
            return new RulerefItem(uri, grammar, "");
        }
        Grammar externalGrammar = getExternalGrammar(uri, hashPos, loader, grammar);
        if (hashPos < 0) {
            // a grammar uri alone refers to the root rule of that grammar
            return new RulerefItem(externalGrammar == null ? "" : externalGrammar.getRootCategory(), externalGrammar, uri);
        }
        return new RulerefItem(uri.substring(hashPos), externalGrammar, uri.substring(0, hashPos));
    }

    /**
     * Turns a builtin element (e.g. &lt;builtin type="date"/&gt;) into a reference to the root rule
     * of that built-in grammar.
     */
    public IGrammarRuleItem processBuiltin(Node builtinNode, IGrammarLoader loader, Grammar grammar) {
        String grammarPath = getBuiltInGrammarPath(((Element) builtinNode).getAttribute("type"));
        Grammar builtInGrammar = getExternalGrammar(grammarPath, -1, loader, grammar);
        return new RulerefItem("#root", builtInGrammar, grammarPath);
    }

    /**
     * Gets the path of a built-in grammar, e.g. date gives
     * /Resources/DialogueResources/BuiltInGrammars/date/date.grxml.
     */
    public String getBuiltInGrammarPath(String name) {
        return BUILT_IN_GRAMMARS + name + "/" + name + ".grxml";
    }

    /**
     * Gets the url of the grammar named by the parseGrammar parameter.
     * @param params parameters such as "parseGrammar=VPA.Grammars.DateGram;"
     * @return the grammar url, or null if there is no parseGrammar parameter
     */
    public String getParseGrammarParameter(String params) {
        int start = params.indexOf(PARSE_GRAMMAR);
        if (start < 0) {
            return null;
        }
        start += PARSE_GRAMMAR.length();
        int end = params.indexOf(';', start);
        if (end < 0) {
            end = params.length();
        }
        return formatGrammarURL(params.substring(start, end));
    }

    /**
     * Turns a dotted grammar name into its url: VPA.Grammars.DateGram gives
     * /VPA/Grammars/DateGram/DateGram.grxml.
     */
    public String formatGrammarURL(String grammarName) {
        String name = grammarName.substring(grammarName.lastIndexOf('.') + 1);
        return "/" + grammarName.replace('.', '/') + "/" + name + ".grxml";
    }

    /**
     * Gets an external grammar, from the parser cache if its text has been built before.
     * @param uri the uri of the reference
     * @param hashPos where the rule part ("#rule") of the uri starts, or -1 if it has none
     * @param loader the loader of the grammar text; if null, the text is read from the base
     * directory
     * @param grammar the grammar holding the reference
     * @return the external grammar, or null if its text could not be loaded
     */
    public Grammar getExternalGrammar(String uri, int hashPos, IGrammarLoader loader, Grammar grammar) {
        String grammarURI = (hashPos < 0) ? uri : uri.substring(0, hashPos);
        if (loader == null) {
            loader = new FileSystemGrammarLoader(baseDir);
        }
        String grammarText = loader.loadGrammar(grammarURI);
        if (grammarText == null) {
            return null;
        }
        ParserCache cache = ParserCache.instance();
        Grammar externalGrammar = cache.getGrammar(grammarText);
        if (externalGrammar == null) {
            externalGrammar = new Grammar(grammarText, loader);
            cache.putGrammar(grammarText, externalGrammar);
        }
        return externalGrammar;
    }

    /**
     * Turns a text node into one TextItem per word.
     */
    public List<IGrammarRuleItem> processText(Node textNode) {
        List<IGrammarRuleItem> items = new ArrayList<IGrammarRuleItem>();
        String[] words = cleanText(textNode.getNodeValue().toCharArray());
        for (int i = 0; i < words.length; i++) {
            items.add(new TextItem(words[i]));
        }
        return items;
    }

    /**
     * Turns a regex element into a RegexItem for its value attribute.
     */
    public IGrammarRuleItem processRegex(Node regexNode) {
        return new RegexItem(((Element) regexNode).getAttribute("value"));
    }

    /**
     * Turns a dialoguetag element into a TagItem holding its script.
     */
    public IGrammarRuleItem processTagNode(Node tagNode) {
        return new TagItem(getStringFromTagNode(tagNode));
    }

    /**
     * Splits text into words at runs of whitespace.
     * @return the words; empty if the text is all whitespace
     */
    public String[] cleanText(char[] text) {
        String trimmed = new String(text).trim();
        if (trimmed.length() == 0) {
            return new String[0];
        }
        return trimmed.split("\\s+");
    }

    /**
     * Adds an item to the end of each rule of a group.
     * @param head the head of the rules
     * @return the group
     */
    public List<GrammarRule> addItemToRules(IGrammarRuleItem item, List<GrammarRule> groupOfRules, String head) {
        Iterator<GrammarRule> iter = groupOfRules.iterator();
        while (iter.hasNext()) {
            iter.next().addBodyItem(item);
        }
        return groupOfRules;
    }

    /**
     * Adds items, in order, to the end of each rule of a group.
     * @param head the head of the rules
     * @return the group
     */
    public List<GrammarRule> addItemsToRules(List<IGrammarRuleItem> items, List<GrammarRule> groupOfRules, String head) {
        Iterator<IGrammarRuleItem> iter = items.iterator();
        while (iter.hasNext()) {
            groupOfRules = addItemToRules(iter.next(), groupOfRules, head);
        }
        return groupOfRules;
    }

    /**
     * Makes, for each of the alternative items, a copy of the group of rules with that item added.
     * @param head the head of the rules
     * @return the new rules
     */
    public List<GrammarRule> spawnRulesFrom(List<GrammarRule> groupOfRules, String head, List<IGrammarRuleItem> items) {
        List<GrammarRule> newRules = new ArrayList<GrammarRule>();
        Iterator<IGrammarRuleItem> iter = items.iterator();
        while (iter.hasNext()) {
            newRules.addAll(addItemToRules(iter.next(), cloneGroupOfRules(groupOfRules), head));
        }
        return newRules;
    }

    /**
     * Copies a group of rules.
     * @return a new list of copies of the rules
     */
    public List<GrammarRule> cloneGroupOfRules(List<GrammarRule> groupOfRules) {
        List<GrammarRule> newRules = new ArrayList<GrammarRule>();
        Iterator<GrammarRule> iter = groupOfRules.iterator();
        while (iter.hasNext()) {
            newRules.add(iter.next().clone());
        }
        return newRules;
    }

    /**
     * Generates the expansions of a sequence of items: each way of choosing one expansion of each
     * item, joined by spaces. Items without expansions (tags, regexes) add nothing.
     * @param items the items
     * @param description what the items belong to, for the log
     * @return the expansions
     */
    public Set<String> generateExpansions(List<IGrammarRuleItem> items, String description) {
        ShipsLog.out.asDebug("Generating expansions for " + description);
        Set<String> expansions = new HashSet<String>();
        expansions.add("");
        Iterator<IGrammarRuleItem> iter = items.iterator();
        while (iter.hasNext()) {
            Set<String> itemExpansions = iter.next().getExpansions();
            if (itemExpansions.isEmpty()) {
                continue;
            }
            Set<String> newExpansions = new HashSet<String>();
            Iterator<String> expansionsIter = expansions.iterator();
            while (expansionsIter.hasNext()) {
                String expansion = expansionsIter.next();
                Iterator<String> itemIter = itemExpansions.iterator();
                while (itemIter.hasNext()) {
                    newExpansions.add((expansion + " " + itemIter.next()).trim());
                }
            }
            expansions = newExpansions;
        }
        return expansions;
    }

    /**
     * Sets the grammar of the local rule references (those without a grammar uri) among the items
     * and the items inside them.
     * @param items the items
     * @param grammar the grammar holding the referenced rules
     */
    public void replaceRulerefGrammars(List<IGrammarRuleItem> items, Grammar grammar) {
        Iterator<IGrammarRuleItem> iter = items.iterator();
        while (iter.hasNext()) {
            IGrammarRuleItem item = iter.next();
            if (item instanceof RulerefItem) {
                RulerefItem ruleref = (RulerefItem) item;
                String grammarURI = ruleref.getGrammarURI();
                if (grammarURI == null || grammarURI.trim().equals("")) {
                    ruleref.setGrammar(grammar);
                }
            } else if (item.hasChildren()) {
                replaceRulerefGrammars(item.getChildren(), grammar);
            }
        }
    }

    /**
     * Puts the options into a grammar: the dialoguetag that calls rules.add(...) is replaced by
     * a one-of of the options, whose tags set value to the option said. With repeat, one to all
     * of the options may be said, and value is an array of them.
     * @param grammar the grammar text
     * @param options the options
     * @param repeat whether several options may be said
     * @param exactLastWord false to also accept the last word of an option followed by a comma
     * @return the new grammar text
     */
    public String dynamicSubstitution(String grammar, List<String> options, boolean repeat, boolean exactLastWord) {
        Document doc = loadSRGSGrammar(grammar);
        NodeList tags = doc.getElementsByTagName("dialoguetag");
        for (int i = 0; i < tags.getLength(); i++) {
            Node tag = tags.item(i);
            if (getStringFromTagNode(tag).indexOf("rules.add(") >= 0) {
                OptionTree tree = OptionTree.buildTree(options);
                Element replacement = createElementFromOptionTree(doc, tree, true, false, repeat, exactLastWord);
                if (repeat) {
                    Element repeatItem = doc.createElement("item");
                    repeatItem.setAttribute("repeat", "1-" + options.size());
                    repeatItem.appendChild(replacement);
                    repeatItem.appendChild(createTag(doc, "index++;"));
                    replacement = doc.createElement("item");
                    replacement.appendChild(createTag(doc, "value = new Array(); index = 0;"));
                    replacement.appendChild(repeatItem);
                }
                tag.getParentNode().replaceChild(replacement, tag);
                break;
            }
        }
        return Unparser.getInstance().unparse(doc).toString();
    }

    private Element createTag(Document doc, String script) {
        Element tag = doc.createElement("dialoguetag");
        tag.appendChild(doc.createTextNode(script));
        return tag;
    }

    /**
     * Creates a regex element matching variants of a word.
     * @param unModifiedData whether the word itself matches
     * @param apostrophesAllowed whether the possessive forms (word's, words) match
     * @param exactLastWord false to also match the word followed by a comma, if it is the last word
     * @param lastWord whether the word is the last of an option
     */
    public Element createRegexEl(Document doc, boolean unModifiedData, boolean apostrophesAllowed, String text,
            boolean exactLastWord, boolean lastWord) {
        StringBuilder regex = new StringBuilder();
        if (unModifiedData) {
            regex.append(text).append("|");
            if (!exactLastWord && lastWord) {
                regex.append(text).append(",|");
            }
        }
        if (apostrophesAllowed) {
            regex.append(text).append("'s|");
            if (text.toLowerCase().endsWith("s")) {
                regex.append(text).append("'");
            } else {
                regex.append(text).append("s");
            }
        }
        Element regexEl = doc.createElement("regex");
        regexEl.setAttribute("value", regex.toString());
        return regexEl;
    }

    /**
     * Creates a dialoguetag that sets value to the last words said followed by a word: the depth - 1
     * words said before the word's own token (without apostrophes), then the word.
     * @param text the word
     * @param depth the number of words of the option up to and including this one
     * @param repeat whether value is an array indexed by index
     */
    public Element createDialogueTagFromTextVar(Document doc, String text, int depth, boolean repeat) {
        String value = repeat ? "value[index]" : "value";
        StringBuilder script = new StringBuilder(value + " = ''; ");
        if (depth > 1) {
            script.append("var tokens = meta.current().text.split(' '); ");
            script.append("var length = tokens.length; ");
            script.append("for(var i = length - " + depth + "; i < (length - 1); i++) { ");
            script.append("  if (i >= 0) {");
            script.append("     var split = tokens[i].split('\\'');");
            script.append("     var token = split[0];");
            script.append("     for(var j=1; j<split.length; j++)");
            script.append("       token += split[j];");
            script.append("     " + value + " += token + ' ';");
            script.append("  }");
            script.append("} ");
        }
        script.append(value + " += '" + TagUtils.escapeApostrophes(text) + "'; ");
        return createTag(doc, script.toString());
    }

    /**
     * Creates a one-of with an item for each option, whose tag sets value to the option. Unless
     * the data is unmodified and no apostrophes are allowed, the last word is a regex of its
     * variants.
     */
    public Element createOneOfElementFromOptions(Document doc, List<String> options, boolean unModifiedData,
            boolean apostrophesAllowed) {
        Element oneOf = doc.createElement("one-of");
        Iterator<String> iter = options.iterator();
        while (iter.hasNext()) {
            String option = iter.next();
            Element item = doc.createElement("item");
            if (unModifiedData && !apostrophesAllowed) {
                item.appendChild(doc.createTextNode(option));
            } else {
                String[] words = cleanText(option.toCharArray());
                StringBuilder firstWords = new StringBuilder();
                for (int i = 0; i < words.length - 1; i++) {
                    firstWords.append(words[i]).append(" ");
                }
                if (firstWords.length() > 0) {
                    item.appendChild(doc.createTextNode(firstWords.toString().trim()));
                }
                item.appendChild(createRegexEl(doc, unModifiedData, apostrophesAllowed, words[words.length - 1], true, true));
            }
            item.appendChild(createTag(doc, "value = '" + TagUtils.escapeApostrophes(option) + "';"));
            oneOf.appendChild(item);
        }
        return oneOf;
    }

    /**
     * Creates a one-of of the options of a tree. Options starting with the same words share the
     * items of those words; words followed by the same endings share one item (a regex of the
     * words). The tag after the last word of each option sets value to the words said.
     * @param unModifiedData whether the last words match as they are
     * @param apostrophesAllowed whether the possessive forms of the last words match
     * @param repeat whether value is an array indexed by index
     * @param exactLastWord false to also accept the last words followed by a comma
     */
    public Element createElementFromOptionTree(Document doc, OptionTree tree, boolean unModifiedData,
            boolean apostrophesAllowed, boolean repeat, boolean exactLastWord) {
        Element oneOf = doc.createElement("one-of");
        List<Element> items = createAlternatives(doc, tree, 0, unModifiedData, apostrophesAllowed, repeat, exactLastWord);
        Iterator<Element> iter = items.iterator();
        while (iter.hasNext()) {
            oneOf.appendChild(iter.next());
        }
        return oneOf;
    }

    /**
     * Creates the element for what may follow the word of a tree: a single item, or a one-of.
     */
    private Element createContinuation(Document doc, OptionTree tree, int depth, boolean unModifiedData,
            boolean apostrophesAllowed, boolean repeat, boolean exactLastWord) {
        List<Element> items = createAlternatives(doc, tree, depth, unModifiedData, apostrophesAllowed, repeat, exactLastWord);
        if (items.size() == 1) {
            return items.get(0);
        }
        Element oneOf = doc.createElement("one-of");
        Iterator<Element> iter = items.iterator();
        while (iter.hasNext()) {
            oneOf.appendChild(iter.next());
        }
        return oneOf;
    }

    /**
     * Creates the items for what may follow the word of a tree (at the given depth): for each
     * group of sub-trees having the same sub-trees, an item matching their words (one text, or a
     * regex of several) followed by what may follow them; and the items of the options ending at
     * a sub-tree's word.
     */
    private List<Element> createAlternatives(Document doc, OptionTree tree, int depth, boolean unModifiedData,
            boolean apostrophesAllowed, boolean repeat, boolean exactLastWord) {
        List<Element> items = new ArrayList<Element>();
        Map<List<OptionTree>, List<OptionTree>> subTreeMap = createSubTreeMap(tree.getSubTrees());
        Iterator<Map.Entry<List<OptionTree>, List<OptionTree>>> iter = subTreeMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<List<OptionTree>, List<OptionTree>> entry = iter.next();
            List<OptionTree> trees = entry.getValue();
            if (!entry.getKey().isEmpty()) {
                List<String> tokens = new ArrayList<String>();
                Iterator<OptionTree> treeIter = trees.iterator();
                while (treeIter.hasNext()) {
                    tokens.add(treeIter.next().getToken());
                }
                Element item = doc.createElement("item");
                createTextOrRegexFromTokens(doc, tokens, item);
                item.appendChild(createContinuation(doc, trees.get(0), depth + 1, unModifiedData, apostrophesAllowed, repeat, exactLastWord));
                items.add(item);
            }
            Iterator<OptionTree> treeIter = trees.iterator();
            while (treeIter.hasNext()) {
                OptionTree subTree = treeIter.next();
                if (subTree.areSubTreesOptional()) {
                    items.addAll(createLastWordItems(doc, subTree.getToken(), depth + 1, unModifiedData, apostrophesAllowed, repeat, exactLastWord));
                }
            }
        }
        return items;
    }

    /**
     * Creates the items for the last word of an option, each ending with the tag that sets the
     * value. A word unmodified and without apostrophes, but not exact, gives two items: the word
     * followed by a comma, and the word; otherwise there is one item, a regex of the word's
     * variants unless the word is unmodified without apostrophes.
     */
    private List<Element> createLastWordItems(Document doc, String token, int depth, boolean unModifiedData,
            boolean apostrophesAllowed, boolean repeat, boolean exactLastWord) {
        List<Element> items = new ArrayList<Element>();
        if (unModifiedData && !apostrophesAllowed) {
            if (!exactLastWord) {
                Element item = doc.createElement("item");
                item.appendChild(doc.createTextNode(token + ","));
                item.appendChild(createDialogueTagFromTextVar(doc, token, depth, repeat));
                items.add(item);
            }
            Element item = doc.createElement("item");
            item.appendChild(doc.createTextNode(token));
            item.appendChild(createDialogueTagFromTextVar(doc, token, depth, repeat));
            items.add(item);
        } else {
            Element item = doc.createElement("item");
            item.appendChild(createRegexEl(doc, unModifiedData, apostrophesAllowed, token, exactLastWord, true));
            item.appendChild(createDialogueTagFromTextVar(doc, token, depth, repeat));
            items.add(item);
        }
        return items;
    }

    /**
     * Groups trees by their sub-trees.
     * @param trees the trees
     * @return for each list of sub-trees, the trees having it, in their order
     */
    public Map<List<OptionTree>, List<OptionTree>> createSubTreeMap(List<OptionTree> trees) {
        Map<List<OptionTree>, List<OptionTree>> map = new HashMap<List<OptionTree>, List<OptionTree>>();
        Iterator<OptionTree> iter = trees.iterator();
        while (iter.hasNext()) {
            OptionTree tree = iter.next();
            List<OptionTree> group = map.get(tree.getSubTrees());
            if (group == null) {
                group = new ArrayList<OptionTree>();
                map.put(tree.getSubTrees(), group);
            }
            group.add(tree);
        }
        return map;
    }

    /**
     * Adds the tokens to an item: a single token as text, several as a regex matching any of them.
     */
    public void createTextOrRegexFromTokens(Document doc, List<String> tokens, Element item) {
        if (tokens.size() == 1) {
            item.appendChild(doc.createTextNode(tokens.get(0)));
            return;
        }
        StringBuilder regex = new StringBuilder();
        Iterator<String> iter = tokens.iterator();
        while (iter.hasNext()) {
            // Regex metacharacters in a word are escaped, so each word matches only itself.
            regex.append(iter.next().replaceAll("[\\\\^$.|?*+()\\[\\]{}]", "\\\\$0"));
            if (iter.hasNext()) {
                regex.append("|");
            }
        }
        Element regexEl = doc.createElement("regex");
        regexEl.setAttribute("value", regex.toString());
        item.appendChild(regexEl);
    }
}
