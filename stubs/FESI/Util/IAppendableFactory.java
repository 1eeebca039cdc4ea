// Stand-in for the FESI ECMAScript interpreter API (FESI.Util.IAppendableFactory).
package FESI.Util;

public interface IAppendableFactory
{
    IAppendable create(int estimatedNumberOfAppends, int estimatedNumberOfCharacters);
}
