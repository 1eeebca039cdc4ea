package com.norlabex.common.security.pwencrypter;

import com.norlabex.common.util.logging.ShipsLog;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Simple Blowfish implementation for one simple task: return an encrypted
 * String for any supplied password.
 */
public class SimpleBlowfish {
	private static final BigInteger DEFAULT_KEY = new BigInteger("00441415334309");
	private static final String BLOWFISH_ENCRYPTION = "Blowfish";
	public static byte[] debugInput;
	public static byte[] debugOutput;
	
	/**
	 * Initialize a blowfish cipher object and encrypt the passed password 
	 * using Blowfish.
	 * @param password
	 * @return the Base64 encoded cipher text
	 */
	protected static String encode (String password){
		// input = the String used as a password
		byte[] inputInBytes = null;
		try {
			inputInBytes = (password.getBytes("ISO8859-1"));
		} catch ( UnsupportedEncodingException e ) {
			e.printStackTrace();
		}
		
		debugInput = inputInBytes;
		byte[] outputInBytes = runBlowFish(inputInBytes, Cipher.ENCRYPT_MODE);
		
		return new String ( Base64.encodeBase64(outputInBytes) );
	}
	
	/**
	 * Initialize a blowfish cipher object and decrypt the passed password using Blowfish
	 * @param password
	 * @return the plain text, or an empty string if it could not be decrypted
	 */
	protected static String decode ( String password ){
		
		String decryptedPassword = "";
		
		// decode encrypted password from Base64 string
		byte[] inputInBytes = Base64.decodeBase64(password.getBytes());
		byte[] outputInBytes = runBlowFish(inputInBytes, Cipher.DECRYPT_MODE);
		
		debugOutput = outputInBytes;
		
		try {
			decryptedPassword = new String(outputInBytes, "ISO8859-1");
		} catch ( Exception e ) {
			ShipsLog.out.asError(e);
		}
	   
		return decryptedPassword;
	}
	
	/**
	 * Initialize a blowfish cipher object and use it in a specific mode.
	 * No string encoding/decoding is done.  This method should be seen as
	 * private to this class.  If you need a a blowfish ciphered Password either encrypted
	 * or decrypted then use the encode/decode methods.  
	 * @param inputInBytes the bytes to process
	 * @param operationMode (should be cipher.ENCRYPT_MODE or cipher.DECRYPT_MODE
	 */
	private static byte[] runBlowFish ( byte[] inputInBytes, int operationMode )
	{
		byte[] outputInBytes = null;

		try {
			Cipher blowfishCipher = Cipher.getInstance (BLOWFISH_ENCRYPTION);
			byte[] byte_bi = DEFAULT_KEY.toByteArray ();
			SecretKeySpec skeySpec = new SecretKeySpec (byte_bi, BLOWFISH_ENCRYPTION);
			blowfishCipher.init (operationMode, skeySpec);
			outputInBytes = blowfishCipher.doFinal (inputInBytes);

		} catch ( NoSuchAlgorithmException e ) {
			ShipsLog.out.asError(e);
		} catch ( NoSuchPaddingException e ) {
			ShipsLog.out.asError(e);
		} catch ( InvalidKeyException e ) {
			ShipsLog.out.asError(e);
		} catch ( IllegalStateException e ) {
			ShipsLog.out.asError(e);
		} catch ( IllegalBlockSizeException e ) {
			ShipsLog.out.asError(e);
		} catch ( BadPaddingException e ) {
			ShipsLog.out.asError(e);
		}
		
		return outputInBytes;
	}

}
