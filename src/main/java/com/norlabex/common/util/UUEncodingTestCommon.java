/*
 * Holds paired plain and uuencoded samples shared by the decoder tests. Each encoded string has a
 * begin line with mode 600 and the matching file name, and ends with the end line.
 */
package com.norlabex.common.util;

public class UUEncodingTestCommon {
    public static final String simpleOriginal = "this is a test\n";
    public static final String simpleFileName = "simpleFilename.ext";
    public static final String simpleEncoded = "begin 600 simpleFilename.ext\n"
            + "/=&AI<R!I<R!A('1E<W0*\n" + "end\n";

    public static final byte[] longerOriginal = new byte[256];
    
    static {
        // Fills bytes 0 through 255 in order, and the cast wraps values above 127; for example 200
        // becomes -56.
        for (char i = 0; i < 256; i++) {
            longerOriginal[i] = (byte) i;
        }
    }

    public static final String longerFileName = "longerFilename.ext";
    public static final String longerEncoded = "begin 600 longerFilename.ext\n"
            + "M  $\" P0%!@<(\"0H+# T.#Q 1$A,4%187&!D:&QP='A\\@(2(C)\"4F)R@I*BLL\n"
            + "M+2XO,#$R,S0U-C<X.3H[/#T^/T!!0D-$149'2$E*2TQ-3D]045)35%565UA9\n"
            + "M6EM<75Y?8&%B8V1E9F=H:6IK;&UN;W!Q<G-T=79W>'EZ>WQ]?G^ @8*#A(6&\n"
            + "MAXB)BHN,C8Z/D)&2DY25EI>8F9J;G)V>GZ\"AHJ.DI::GJ*FJJZRMKJ^PL;*S\n"
            + "MM+6VM[BYNKN\\O;Z_P,'\"P\\3%QL?(R<K+S,W.S]#1TM/4U=;7V-G:V]S=WM_@\n"
            + "?X>+CY.7FY^CIZNOL[>[O\\/'R\\_3U]O?X^?K[_/W^_]/4\n" + "end\n";
}
