package com.norlabex.common.channel;

import FESI.AST.ASTStatementList;
import FESI.AST.EcmaScriptTreeConstants;
import FESI.Exceptions.EcmaScriptParseException;
import FESI.Interpreter.EcmaScriptVariableVisitor;
import FESI.Interpreter.EvaluationSource;
import FESI.Interpreter.StringEvaluationSource;
import FESI.Parser.EcmaScript;
import FESI.Parser.ParseException;
import FESI.Parser.TokenMgrError;

import com.norlabex.common.util.logging.ShipsLog;

import java.io.StringReader;
import java.util.List;

/**
* This class is responsible for parsing script text into a statement list
* and its declared variable names for later execution in ECMAScript
*/
public class ParsedFunction implements EcmaScriptTreeConstants
{
  private static final boolean debugParse = false;

  private String fullFunctionText=null;
  private String functionText=null;
  private List<String> variableNames=null;
  private ASTStatementList sl=null;
  public ParsedFunction(String functionText) throws EcmaScriptParseException
  {
    String name = "RepresentationScript";
    this.functionText = functionText;

    StringReader is = null;
    EcmaScript parser = null;
    EvaluationSource fes = null;
    // Null or empty text becomes ";", so the parser always sees at least one empty statement.
    this.functionText = ((functionText==null) || functionText.equals("") ? ";" : functionText);
	// This wrapped text serves here only as the error source at 348; the statement list is parsed
	// from the bare text.
	fullFunctionText =
            "function " + name + "() {\n" +
            functionText + "\n" +
            "}\n";
    is = new StringReader(this.functionText);
    parser = new EcmaScript(is);
    try
    {
      // Parses the text as a plain statement list, not a function body. The variable names are
      // collected from that list next.
      sl = parser.StatementList();
        // process var decl;
    EcmaScriptVariableVisitor varDeclarationVisitor =
          new EcmaScriptVariableVisitor();
      variableNames =
          varDeclarationVisitor.processVariableDeclarations(
              sl, fes);
      is.close();
    }
    catch (ParseException e) {
	    // Converts the parser's ParseException into EcmaScriptParseException, carrying the wrapped
	    // function text as its source.
	    throw new EcmaScriptParseException(e, new StringEvaluationSource(fullFunctionText, null));
    }
    catch (TokenMgrError tme) {
        // TokenMgrError is an Error, not a checked exception. The text is logged first, then the
        // same error is rethrown unchanged.
        ShipsLog.out.asError("Token error in function: \n" + functionText);
        throw tme;
    }
  }

  public ASTStatementList getStatementList() {
    return sl;
  }

  public String getFullFunctionText() {
	return fullFunctionText;
  }

  /**
   * Returns the script text of the function.
   * @return functionText the script text of the function.
   */
  public String getFunctionText() {
	return functionText;
}

/**
 * Returns the variableNames in the function.
 * @return variableNames the variable names in the function.
 */
  public List<String> getVariableNames() {
	return variableNames;
}

}
