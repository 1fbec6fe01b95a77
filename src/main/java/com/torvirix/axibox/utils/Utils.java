/*
 * Static helpers for reading streams and files into bytes or strings, and for hex-encoding bytes.
 * Two more helpers resolve message codes to localized string resources by building resource names
 * at runtime. If no resource matches a code, they fall back to the raw code. Both toString
 * overloads build on toByteArray.
 */
package com.torvirix.axibox.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Utils {

    /**
     * Reads the stream in 1024-byte chunks until read returns 0 or -1. Any exception makes the
     * method return null instead of partial data. The stream is not closed.
     */
    public static byte[] toByteArray(InputStream is) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int r = 0;
        try {
        while ((r = is.read(b)) > 0) {
            bos.write(b, 0, r);
        }
        } catch (Exception ex) {
            return null;
        }
        return bos.toByteArray();
    }

    public static String toString(InputStream is, String encoding) {
        byte[] data = toByteArray(is);
        String result = null;
        try {
        // The encoding name must be one the platform supports; otherwise the stack trace is
        // printed and null is returned.
        result = new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
    
    public static String toString(InputStream is) {
        byte[] data = toByteArray(is);
        String result = null;
        try {
        result = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


    /**
     *	Copy stream, the  streams are not closed after the operation
     *
     * @param in            <code>InputStream</code> to read from
     * @param out            <code>OutputStream</code> to write to
     * @throws Exception file can not be readed or writed
     */
    public static void copyStream (InputStream in, OutputStream out) throws Exception
    {
        byte[] b = new byte[1024];
        int bytesRead;
        // Stops when read returns -1 at end of stream or 0.
        while((bytesRead = in.read(b, 0, b.length))>0) {
           out.write(b,0,bytesRead);
        }
    }

    public static String getMessage(Context ctx, String code) {
		// getIdentifier returns 0 when no string resource with this name exists in the app
		// package.
		int idRes = ctx.getResources().getIdentifier("com.torvirix.axibox:string/"+code, null, null);
		String message;
		if (idRes!=0) {
			message =  ctx.getString(idRes);
		}
		else {
			// Falls back to the code itself, so callers always get printable text.
			message = code;
		}
		return message;
	}

    /**
     * Looks for the most specific message first: "error.<module>.<code>", then "error.<code>", and
     * finally the bare code. For example, module "net" and code "timeout" tries error.net.timeout,
     * then error.timeout, then "timeout".
     */
    static String getErrorMessage(Context ctx, String module, String errorcode) {
        int idRes = ctx.getResources().getIdentifier("com.torvirix.axibox:string/error."+module+"."+ errorcode, null, null);
        String message;
        if (idRes!=0) {
            message =  ctx.getString(idRes);
        }
        else {
            idRes = ctx.getResources().getIdentifier("com.torvirix.axibox:string/error."+ errorcode, null, null);
            if (idRes!=0) {
                message =  ctx.getString(idRes);
            }
            else {
                message = errorcode;
            }
        }

        return message;
    }

    public static String bytesToHex(byte[] bytes) {
    StringBuilder sbuf = new StringBuilder();
    for (int idx = 0; idx < bytes.length; idx++) {
        // Masking turns a signed byte into 0..255; for example, byte -1 becomes 255, which gives
        // "FF".
        int intVal = bytes[idx] & 0xff;
        // Pads single-digit values so each byte yields exactly two characters; for example, {0x0A,
        // 0xFF} gives "0AFF".
        if (intVal < 0x10) {
            sbuf.append("0");
        }
        sbuf.append(Integer.toHexString(intVal).toUpperCase());
    }
    return sbuf.toString();
	}

    public static byte[] getUTF8Bytes(String str) {
    try {
    // Returns null if the conversion throws.
    return str.getBytes("UTF-8");
    } 
    catch (Exception ex) {
    return null;
    }
	}

public static String loadFileAsString(String filename) throws IOException {
    final int BUFLEN=1024;
    BufferedInputStream is =new BufferedInputStream(new FileInputStream(filename), BUFLEN);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFLEN);
            byte[] bytes = new byte[BUFLEN];
            boolean isUTF8=false;
            int read,count=0;
            while((read=is.read(bytes)) != -1) {
                // Only the first chunk read is checked for the three-byte UTF-8 byte order mark
                // (EF BB BF), since it can only appear at the start of the file.
                if (count==0){
                    if(bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF ) {
                        isUTF8=true;
                        baos.write(bytes, 3, read-3); // drop UTF-8 BOM
                    }
                    else {
                        baos.write(bytes, 0, read);
                    }
                }
                else {
                    baos.write(bytes, 0, read);
                }
                count+=read;
            }
            // With a byte order mark the content is decoded as UTF-8; without one, the platform
            // default charset is used.
            return isUTF8 ? new String(baos.toByteArray(), "UTF-8") : new String(baos.toByteArray());
        } finally {
            // Closing errors are swallowed so they cannot replace the returned string or the
            // original read exception.
            try{ is.close(); } catch(Exception ex){}
        }
   }
 

}
