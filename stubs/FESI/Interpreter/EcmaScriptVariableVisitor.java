// Stand-in for the FESI ECMAScript interpreter API (FESI.Interpreter.EcmaScriptVariableVisitor):
// lists the var names declared in a statement list, walking the tree Rhino's parser built.
package FESI.Interpreter;

import FESI.AST.ASTStatementList;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.ast.AstNode;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.ast.Name;
import org.mozilla.javascript.ast.NodeVisitor;
import org.mozilla.javascript.ast.VariableDeclaration;
import org.mozilla.javascript.ast.VariableInitializer;

public class EcmaScriptVariableVisitor
{
    public EcmaScriptVariableVisitor()
    {
    }

    /** The names of the var declarations, not counting those inside nested functions. */
    public List<String> processVariableDeclarations(ASTStatementList node, EvaluationSource es)
    {
        final List<String> names = new ArrayList<String>();
        node.getAstRoot().visit(new NodeVisitor() {
            public boolean visit(AstNode n)
            {
                if (n instanceof FunctionNode)
                    return false;
                if (n instanceof VariableDeclaration && ((VariableDeclaration) n).isVar())
                {
                    for (VariableInitializer vi : ((VariableDeclaration) n).getVariables())
                    {
                        if (vi.getTarget() instanceof Name)
                            names.add(((Name) vi.getTarget()).getIdentifier());
                    }
                }
                return true;
            }
        });
        return names;
    }
}
