// Stand-in for the FESI ECMAScript interpreter API (FESI.AST.EcmaScriptTreeConstants): the parse
// tree's node kinds; no user of this stand-in reads one.
package FESI.AST;

public interface EcmaScriptTreeConstants
{
}
