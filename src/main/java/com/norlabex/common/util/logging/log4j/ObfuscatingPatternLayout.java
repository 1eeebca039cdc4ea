package com.norlabex.common.util.logging.log4j;

import com.norlabex.systemProperties.SystemProperties;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The ObfuscatingPatternLayout extends the log4j PatternLayout, and in
 * addition applies the given pattern replacement pairs to output messages
 */
public class ObfuscatingPatternLayout extends PatternLayout
{
  /* A property for defining pattern replacement pairs to be applied to logged messages */
  public static final String OBFUSCATION_OPTIONS = "log.obfuscation.patternreplacementpairs";

  //Stays empty when no pattern replacement pairs are configured.
  private List<PatternReplacementPair> patternReplacementPairs = Collections.emptyList();

  /**
   * Create a new ObfuscatingPatternLayout.  The SystemProperty
   * log.obfuscation.patternreplacementpairs is read here, and any
   * pattern replacement pairs defined, will be used to replace text
   * in the logging output.
   *
   * See SystemProperties documentation for syntax
   *
   * @param layoutPattern The pattern string to pass up to log4j
   */
  public ObfuscatingPatternLayout(String layoutPattern)
  {
    super(layoutPattern);

    // Each entry is one pair: the key is compiled as a regex and the value is its replacement
    // text.
    Map<String, String> map = SystemProperties.getPropertyMap(OBFUSCATION_OPTIONS);

    // With no entries the shared empty list is kept, so format() applies no replacements.
    if (map.size() > 0)
    {
      patternReplacementPairs = new LinkedList<PatternReplacementPair>();
  
      Set<Map.Entry<String, String>> set = map.entrySet();
      for (Map.Entry<String, String> entry : set)
      {
          PatternReplacementPair pair = new PatternReplacementPair();
          // An invalid regex in a key throws PatternSyntaxException from this constructor.
          pair.pattern = Pattern.compile(entry.getKey());
          pair.replacement = entry.getValue();
  
          patternReplacementPairs.add(pair);
      }
    }
  }

  /**
   * Format the LoggingEvent using log4j, and then use the
   * PatternReplacmentPairs, if any specified.
   *
   * @param event The Event to be formatted
   *
   * @return String representation of the LoggingEvent
   */
  public String format(LoggingEvent event)
  {
    String formattedString = super.format(event);

    // Pairs run in the map's iteration order, each on the previous pair's output, and over the
    // whole formatted line, including date and level fields from the layout.
    for(PatternReplacementPair pair : patternReplacementPairs)
    {
      Matcher matcher = pair.pattern.matcher(formattedString);
      // Matcher.replaceAll reads "$" and "\" in the replacement as group references and escapes,
      // not as literal text.
      formattedString = matcher.replaceAll(pair.replacement);
    }

    return formattedString;
  }

  /**
   * Holder for pairs of regex patterns / replacement strings
   */
  private static class PatternReplacementPair
  {
    public Pattern pattern;
    public String replacement;

    public PatternReplacementPair()
    {
    }
  }
}
