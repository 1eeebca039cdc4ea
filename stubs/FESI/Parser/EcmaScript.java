// Stand-in for the FESI ECMAScript interpreter API (FESI.Parser.EcmaScript): parses a statement
// list with Rhino's parser.
package FESI.Parser;

import FESI.AST.ASTStatementList;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Parser;

public class EcmaScript
{
    private Reader reader;

    public EcmaScript(Reader reader)
    {
        this.reader = reader;
    }

    public ASTStatementList StatementList() throws ParseException
    {
        StringWriter text = new StringWriter();
        try
        {
            reader.transferTo(text);
        }
        catch (IOException e)
        {
            throw new ParseException(e.toString());
        }
        CompilerEnvirons env = new CompilerEnvirons();
        // Rhino parses ES6 here, so this stub accepts newer syntax than FESI's own ECMAScript
        // parser does.
        env.setLanguageVersion(Context.VERSION_ES6);
        env.setRecordingComments(false);
        env.setRecoverFromErrors(false);
        ErrorReporter reporter = new ErrorReporter() {
            public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) {}
            public void error(String message, String sourceName, int line, String lineSource, int lineOffset)
            {
                throw runtimeError(message, sourceName, line, lineSource, lineOffset);
            }
            public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource, int lineOffset)
            {
                return new EvaluatorException(message, sourceName, line, lineSource, lineOffset);
            }
        };
        try
        {
            return new ASTStatementList(new Parser(env, reporter).parse(text.toString(), "script", 1));
        }
        catch (EvaluatorException e)
        {
            String message = e.getMessage();
            // Lexical errors are told apart only by the start of Rhino's message, whereas FESI's
            // JavaCC lexer throws TokenMgrError itself.
            if (message.startsWith("illegal character") || message.startsWith("unterminated"))
                throw new TokenMgrError(message);
            throw new ParseException(message);
        }
    }
}
