/*
 * Provides AES/CBC/PKCS5Padding encryption to Base64 text, the matching decryption from Base64
 * text, and a lowercase hex MD5 digest. Encryption and decryption both build the IV as a new byte
 * array of the cipher's block size, with no values written into it, so the two sides agree on it.
 * The AES methods catch any exception, print the stack trace and return null instead of throwing.
 * md5 returns an empty string when the MD5 algorithm is unavailable.
 */
package com.miraLia.util.http_utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncipherUtil {

    /**
     * aes加密
     *
     * @param content    需要加密的内容
     * @param aesKeyText 加密的key
     * @return 加密后的字符串
     */
    public static String aesEncrypt(String content, String aesKeyText) {
        try {
            // The last three characters of the key text are dropped before use. For example, a
            // 19-character ASCII key leaves 16 bytes, which is an AES-128 key. A key shorter than
            // three characters throws here. A key whose byte length is not 16, 24 or 32 fails at
            // cipher init. Both cases end in the catch and return null.
            aesKeyText = aesKeyText.substring(0, aesKeyText.length() - 3);
            SecretKeySpec key = new SecretKeySpec(aesKeyText.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // For AES, getBlockSize() is 16, which gives a 16-byte IV.
            byte[] initParam = new byte[cipher.getBlockSize()];
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            byte[] encryptedData = cipher.doFinal(content.getBytes("UTF-8"));
            // Base64.DEFAULT inserts a newline every 76 output characters and at the end. The loop
            // below removes them.
            byte[] b = Base64.encode(encryptedData, Base64.DEFAULT);
            String aesEncryptedText = new String(b);
            StringBuffer resultData1;
            resultData1 = new StringBuffer();
            // Copies every character except '\n', so the result is one unbroken line. The '='
            // padding is kept, and trim() removes any whitespace left at the ends.
            for (int k = 0; k < aesEncryptedText.length(); k++) {
                char ch = aesEncryptedText.charAt(k);
                if ('=' == ch) {
                    resultData1.append('=');
                } else if ('\n' == ch) {
                    resultData1.append("");
                } else {
                    resultData1.append(ch);
                }
            }
            return resultData1.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * aes 解密
     *
     * @param content    需要解密的字符串
     * @param aesKeyText 解密的key
     * @return 解密后的字符串
     */
    public static String aesDecrypt(String content, String aesKeyText) {

        try {
            // Unlike aesEncrypt, the key text is used whole, with no characters removed, so its
            // UTF-8 bytes must already be 16, 24 or 32 long.
            SecretKeySpec key = new SecretKeySpec(aesKeyText.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Decodes with the URL-safe alphabet, where '-' and '_' take the places of '+' and
            // '/'.
            byte[] base64_decode = Base64.decode(content, Base64.URL_SAFE);
            byte[] initParam = new byte[cipher.getBlockSize()];
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            // doFinal checks and strips the PKCS5 padding. A wrong key or damaged input may raise
            // BadPaddingException here, which makes the method return null.
            byte[] encryptedData = cipher.doFinal(base64_decode);
            String decrypt_result = new String(encryptedData, "UTF-8");
            return decrypt_result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "" for null or empty input. Otherwise it hex-encodes the 16-byte digest into 32
     * lowercase characters.
     */
    public static String md5(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed as
            // encoded in that charset.
            byte arrayOfByte[] = localMessageDigest.digest(paramString.getBytes());
            String str = "";
            for (byte b : arrayOfByte) {
                // Masking maps the signed byte to 0..255, and each value is padded to two digits.
                // For example, byte -1 becomes 255 and then "ff", while byte 10 becomes "a" and
                // then "0a".
                int j = b & 0xFF;
                String hexStr = Integer.toHexString(j);

                if (hexStr.length() == 1) {
                    hexStr = '0' + hexStr;
                }
                str = str + hexStr;
            }
            return str;
        } catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
            localNoSuchAlgorithmException.printStackTrace();
        }
        return "";
    }
}
