/*
 * Builds access tokens as uppercase MD5 hex digests over the stored password, a file name and the
 * current Unix time in seconds: generateToken returns a path form, generateTokenM3u8 a query
 * string.
 */
package com.tortadex.k2iptv;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class TokenGenerator {
	String password;
	private final static String HEX = "0123456789ABCDEF";
	
	public TokenGenerator(String password) {
		this.password = password;
	}
	
	public static String toHex(byte[] buf) {
	    if (buf != null) {
	    	StringBuffer result = new StringBuffer(2*buf.length);
	        for (int i=0;i<buf.length;i++) {
	            appendHex(result, buf[i]);
	        }
	        
	        return result.toString();
	    }
	    else {
	    	return "";
	    }
    }
   
    private static void appendHex(StringBuffer sb, byte b) {
        // Masking undoes sign extension: byte -89 (0xA7) gives -89>>4 = -6, &0x0f = 10 for 'A',
        // then -89&0x0f = 7, so "A7".
        sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
    }
   
    public String generateToken(String filename) {
    	Log.d("File Name", filename);
    	String token = "";
    	
    	try {
            MessageDigest md = MessageDigest.getInstance("MD5");
        	// Seconds since the epoch, cast to int, then written as 8 lowercase hex digits, e.g.
        	// 1700000000 becomes 6553f100.
        	int time = (int) (new Date().getTime() / 1000);
        	
        	String pwd = password + filename + String.format("%08x", time);
        	byte[] result = md.digest(pwd.getBytes());
        	// Digest, a slash, the hex time, then the file name with no separator; stays empty if
        	// MD5 is unavailable.
        	token = toHex(result).trim() + "/" + String.format("%08x", time) + filename;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    	
		return token;
    }
   
    public String generateTokenM3u8(String filename) {
    	String token = "";
    	
    	int time = (int) (new Date().getTime() / 1000);
		
    	try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			
			// The time is hashed in decimal after a fixed 63, but the returned time omits that
			// prefix.
			String pwd = password + filename + String.format("63%d", time);
			byte[] result = md.digest(pwd.getBytes());
			token = toHex(result).trim();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
    	
		return "?token=" + token + "&time=" + String.format("%d", time);
    }
}
