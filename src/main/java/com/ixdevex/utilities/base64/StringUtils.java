package com.ixdevex.utilities.base64;

import java.nio.charset.Charset;

/**
 * Operations on {@link String}.
 * 
 */
public class StringUtils {
  
  private static byte[] getBytes(String string, Charset charset) {
    // A null string yields null instead of throwing.
    return string == null ? null : string.getBytes(charset);
  }

  /**
   * Encodes the given string into a sequence of bytes using the UTF-8 charset, storing the result
   * into a new byte array.
   * 
   * @param string
   *            the String to encode, may be {@code null}
   * @return encoded bytes, or {@code null} if the input string was {@code null}
   */
  public static byte[] getBytesUtf8(String string) {
      return getBytes(string, Charsets.UTF_8);
  }
  
  private static  String newString(byte[] bytes, Charset charset) {
      return bytes == null ? null : new String(bytes, charset);
  }

  /**
   * Constructs a new <code>String</code> by decoding the specified array of bytes using the UTF-8
   * charset.
   *
   * @param bytes
   *            The bytes to be decoded into characters, may be <code>null</code>
   * @return A new <code>String</code> decoded from the specified array of bytes using the UTF-8
   *         charset, or <code>null</code> if the input byte array was <code>null</code>.
   */
  public static String newStringUtf8(byte[] bytes) {
      return newString(bytes, Charsets.UTF_8);
  }
  
  public static String removeHtml(String content) {
	  if(content!=null)
	  return content.replaceAll("<[^>]+>","");
	  return null;
  }
  
  public static String appendHTTP(String url){
    if(!url.startsWith("http://") && !url.startsWith("https://"))
       return "http://"+url;
     return url;
  }
}
