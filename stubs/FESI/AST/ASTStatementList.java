// Stand-in for the FESI ECMAScript interpreter API (FESI.AST.ASTStatementList): holds the tree Rhino's parser builds.
package FESI.AST;

import org.mozilla.javascript.ast.AstRoot;

public class ASTStatementList
{
    private AstRoot root;

    public ASTStatementList(AstRoot root)
    {
        this.root = root;
    }

    public AstRoot getAstRoot()
    {
        return root;
    }
}
