// Stand-in for the FESI ECMAScript interpreter API (FESI.AST.EcmaScriptTreeConstants).
package FESI.AST;

public interface EcmaScriptTreeConstants
{
    public int JJTLITERAL = 3;
}
