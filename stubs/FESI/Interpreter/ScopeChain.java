// Stand-in for the FESI ECMAScript interpreter API (FESI.Interpreter.ScopeChain).
package FESI.Interpreter;

public class ScopeChain
{
}
