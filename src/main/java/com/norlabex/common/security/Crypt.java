/*
 * Reversibly scrambles strings byte by byte, mirroring each byte across the printable ASCII range
 * 33 to 126 so that the lowest code maps to the highest. decrypt applies the same mirror formula
 * after undoing the swap that encrypt makes from colon to '@'. encryptString exposes encrypt
 * through the instance interface, and since no state is kept, calls may happen in any order.
 */
package com.norlabex.common.security;

public class Crypt implements IEncryptionAlgorithm 
{
    /**
     * HIGH - b + LOW maps 33 to 126 and 126 to 33; a byte outside this range also lands outside
     * it, so space (32) becomes 127.
     */
    private static final byte LOW = 33;
    private static final byte HIGH = 126;
    private static final byte COLON = 58;
    /**
     * Byte 64 is '@'; decrypt turns it back into a colon before mirroring.
     */
    private static final byte COLON_REPLACEMENT = 64;
    
  /**
    Encrypt a string.

    @param in The string to encrypt.  
    */
    public static String encrypt(String in) 
    {
        // getBytes uses the platform default charset; a null input throws NullPointerException
        // here.
        byte[] bytes = in.getBytes();
        byte[] encrypted = new byte[bytes.length];
        // Example: 'a' is 97, so 126 - 97 + 33 = 62, which is '>'.
        for (int i=0; i < bytes.length; i++)
        {
            // mirror the byte within the printable range
            encrypted[i] = (byte) ( HIGH - bytes[i] + LOW );

            // Input 'e' (101) mirrors to 58, a colon, so it is stored as '@' and the output never
            // holds a colon.
            if(encrypted[i] == COLON)
                encrypted[i] = COLON_REPLACEMENT;
        }
        return new String(encrypted);
    }


    /**
     * Lets this class be exchanged with other encryption algorithms;
     * delegates to the static encrypt method.
     */
    public String encryptString(String in)
    {
      return Crypt.encrypt(in);
    }


    /**
      Decrypt a string.
      
      @param in The string to decrypt.  
      */
    public static String decrypt(String in) 
    {
        // Unlike encrypt, decrypt returns null for a null input.
        if(in == null) return null;

        byte[] bytes = in.getBytes();
        byte[] decrypted = new byte[bytes.length];
        for (int i=0; i < bytes.length; i++) 
        {
            // The swap is undone before mirroring, because mirroring '@' directly would give 95
            // instead of 101.
            if(bytes[i] == COLON_REPLACEMENT)
                bytes[i] = COLON;
            decrypted[i] = (byte) ( HIGH - bytes[i] + LOW);
        }
        return new String(decrypted);
    }
    
  /**
    For testing this class.
    */
    public static void main(String args[]) 
    {
        System.out.print("jordan ---> encrypt ---> ");
        System.out.println(encrypt("jordan"));
        
        System.out.print("bob ---> encrypt ---> ");
        System.out.println(encrypt("bob"));

        System.out.print("fred ---> encrypt ---> ");
        System.out.println(encrypt("fred"));

        System.out.print("jordan ---> encrypt ---> ");
        System.out.println(encrypt("jordan"));

        System.out.print("JORDAN ---> encrypt ---> ");
        System.out.println(encrypt("JORDAN"));

        System.out.print("ellery ---> encrypt ---> ");
        System.out.println(encrypt("ellery"));

        System.out.print("ELLERY ---> encrypt ---> ");
        System.out.println(encrypt("ELLERY"));

        System.out.print("a996dfg778hhdw663632sgdhhjjsuu9829dhnc ---> encrypt ---> ");
        System.out.println(encrypt("a996dfg778hhdw663632sgdhhjjsuu9829dhnc"));
        System.out.println("-----------------------------------------");
        System.out.print("/@+-0, ---> decrypt ---> ");
        System.out.println(decrypt("/@+-0,"));

        System.out.print("OZKMPL ---> decrypt ---> ");
        System.out.println(decrypt("OZKMPL"));

        System.out.print("+,016, ---> decrypt ---> ");
        System.out.println(decrypt("+,016,"));

        System.out.print("KLPQVL ---> decrypt ---> ");
        System.out.println(decrypt("KLPQVL"));

        System.out.print(">ffi;98hhg77;(iililm,8;7755,**fgmf;71< ---> decrypt ---> ");
        System.out.println(decrypt(">ffi;98hhg77;(iililm,8;7755,**fgmf;71<"));

        StringBuffer sb = new StringBuffer();
        // Builds every code from 32 to 126 to print a round trip over the whole printable set,
        // space included.
        for(int i=32; i<127;i++)
          sb.append((char) i);

        System.out.println("ascii["+sb.toString()+"] vvvv decrypt vvvvv");
        System.out.println("     ["+encrypt(sb.toString())+"]");
        System.out.println("     ["+decrypt(encrypt(sb.toString()))+"]");
        
        // Space is below LOW, so the code printed for its encrypted form is 127.
        String encodedSpace = Crypt.encrypt(" ");
        System.out.println("Space encrypted = " + (int) encodedSpace.charAt(0));
    }
    
}
